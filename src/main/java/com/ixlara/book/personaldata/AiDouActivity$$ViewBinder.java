package com.ixlara.book.personaldata;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class AiDouActivity$$ViewBinder<T extends AiDouActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.aidouTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.aidou_title, "field 'aidouTitle'"), R.id.aidou_title, "field 'aidouTitle'");
        target.aidouRel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.aidou_rel, "field 'aidouRel'"), R.id.aidou_rel, "field 'aidouRel'");
        target.aidouText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.aidou_text, "field 'aidouText'"), R.id.aidou_text, "field 'aidouText'");
        target.aidouImagviewLittle = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.aidou_imagview_little, "field 'aidouImagviewLittle'"), R.id.aidou_imagview_little, "field 'aidouImagviewLittle'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        target.storeViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.store_view_pager, "field 'storeViewPager'"), R.id.store_view_pager, "field 'storeViewPager'");
        target.aidouPhoneKefu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.aidou_phone_kefu, "field 'aidouPhoneKefu'"), R.id.aidou_phone_kefu, "field 'aidouPhoneKefu'");
        target.aidouYun = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.aidou_yun, "field 'aidouYun'"), R.id.aidou_yun, "field 'aidouYun'");
        target.payCloseImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.pay_close_img, "field 'payCloseImg'"), R.id.pay_close_img, "field 'payCloseImg'");
        target.payCloseLl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pay_close_ll, "field 'payCloseLl'"), R.id.pay_close_ll, "field 'payCloseLl'");
        target.payOpen = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.pay_open, "field 'payOpen'"), R.id.pay_open, "field 'payOpen'");
    }

    @Override
    public void unbind(T target) {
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
