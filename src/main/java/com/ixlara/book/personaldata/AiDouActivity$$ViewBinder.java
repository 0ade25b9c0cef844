/*
 * Binds AiDouActivity to its inflated layout. bind looks up each of the twelve required views by
 * id, casts it to its field's type and assigns it. unbind sets the same twelve fields back to
 * null. No click listeners are attached here; every binding is field-only.
 */
package com.ixlara.book.personaldata;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class AiDouActivity$$ViewBinder<T extends AiDouActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // findRequiredView fails on a missing id and uses the quoted text to name the field in the
        // error, so a layout lacking any of these views stops binding at that line.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.aidouTitle = finder.castView(finder.findRequiredView(source, R.id.aidou_title, "field 'aidouTitle'"), R.id.aidou_title, "field 'aidouTitle'");
        target.aidouRel = finder.castView(finder.findRequiredView(source, R.id.aidou_rel, "field 'aidouRel'"), R.id.aidou_rel, "field 'aidouRel'");
        target.aidouText = finder.castView(finder.findRequiredView(source, R.id.aidou_text, "field 'aidouText'"), R.id.aidou_text, "field 'aidouText'");
        target.aidouImagviewLittle = finder.castView(finder.findRequiredView(source, R.id.aidou_imagview_little, "field 'aidouImagviewLittle'"), R.id.aidou_imagview_little, "field 'aidouImagviewLittle'");
        target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        // storeViewPager is also the view the activity returns to the base class as its loading
        // target.
        target.storeViewPager = finder.castView(finder.findRequiredView(source, R.id.store_view_pager, "field 'storeViewPager'"), R.id.store_view_pager, "field 'storeViewPager'");
        target.aidouPhoneKefu = finder.castView(finder.findRequiredView(source, R.id.aidou_phone_kefu, "field 'aidouPhoneKefu'"), R.id.aidou_phone_kefu, "field 'aidouPhoneKefu'");
        target.aidouYun = finder.castView(finder.findRequiredView(source, R.id.aidou_yun, "field 'aidouYun'"), R.id.aidou_yun, "field 'aidouYun'");
        target.payCloseImg = finder.castView(finder.findRequiredView(source, R.id.pay_close_img, "field 'payCloseImg'"), R.id.pay_close_img, "field 'payCloseImg'");
        target.payCloseLl = finder.castView(finder.findRequiredView(source, R.id.pay_close_ll, "field 'payCloseLl'"), R.id.pay_close_ll, "field 'payCloseLl'");
        // payOpen and payCloseLl are the two panels the activity switches between, depending on
        // whether any items arrive.
        target.payOpen = finder.castView(finder.findRequiredView(source, R.id.pay_open, "field 'payOpen'"), R.id.pay_open, "field 'payOpen'");
    }

    @Override
    public void unbind(T target) {
        // unbind must list every field bound above; a field left out would keep pointing at the
        // old view.
        target.toolbar = null;
        target.aidouTitle = null;
        target.aidouRel = null;
        target.aidouText = null;
        target.aidouImagviewLittle = null;
        target.appBarLayout = null;
        target.storeViewPager = null;
        target.aidouPhoneKefu = null;
        target.aidouYun = null;
        target.payCloseImg = null;
        target.payCloseLl = null;
        target.payOpen = null;
    }
}
