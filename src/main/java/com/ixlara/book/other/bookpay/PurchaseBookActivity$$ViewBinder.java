/*
 * Connects the thirteen view fields of a PurchaseBookActivity to the views of its layout and
 * releases them. bind resolves each field's id against source through the ButterKnife Finder.
 * findRequiredView fails when the id is not present, and castView fails when the view is not of
 * the field's type; both errors name the field from the description string. unbind sets the same
 * thirteen fields back to null, so any field read afterwards is null until bind runs again.
 */
package com.ixlara.book.other.bookpay;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlara.book.widget.BookCoverView;
import com.ixlara.corelibrary.widget.NightImageView;
import com.ixlara.tianjin.R;

public class PurchaseBookActivity$$ViewBinder<T extends PurchaseBookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each pair of calls uses the same id and description, so an error points at the one field
        // being bound.
        target.imgBookCover = finder.castView(finder.findRequiredView(
                source, R.id.img_book_cover, "field 'imgBookCover'"), R.id.img_book_cover, "field 'imgBookCover'");
        target.bookCoverView = finder.castView(finder.findRequiredView(
                source, R.id.book_cover_view, "field 'bookCoverView'"), R.id.book_cover_view, "field 'bookCoverView'");
        target.bookName = finder.castView(finder.findRequiredView(
                source, R.id.book_name, "field 'bookName'"), R.id.book_name, "field 'bookName'");
        target.author = finder.castView(finder.findRequiredView(
                source, R.id.author, "field 'author'"), R.id.author, "field 'author'");
        target.publish = finder.castView(finder.findRequiredView(
                source, R.id.publish, "field 'publish'"), R.id.publish, "field 'publish'");
        target.publishPrice = finder.castView(finder.findRequiredView(
                source, R.id.publish_price, "field 'publishPrice'"), R.id.publish_price, "field 'publishPrice'");
        target.headRel = finder.castView(finder.findRequiredView(
                source, R.id.head_rel, "field 'headRel'"), R.id.head_rel, "field 'headRel'");
        target.aidouPhoneKefu = finder.castView(finder.findRequiredView(
                source, R.id.aidou_phone_kefu, "field 'aidouPhoneKefu'"), R.id.aidou_phone_kefu, "field 'aidouPhoneKefu'");
        target.toolbar = finder.castView(finder.findRequiredView(
                source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.appBarLayout = finder.castView(finder.findRequiredView(
                source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
        target.hintString = finder.castView(finder.findRequiredView(
                source, R.id.hint_string, "field 'hintString'"), R.id.hint_string, "field 'hintString'");
        target.priceView = finder.castView(finder.findRequiredView(
                source, R.id.priceView, "field 'priceView'"), R.id.priceView, "field 'priceView'");
        target.ltBgCard = finder.castView(finder.findRequiredView(
                source, R.id.lt_bg_card, "field 'ltBgCard'"), R.id.lt_bg_card, "field 'ltBgCard'");
    }

    /**
     * Clears the fields in the same order bind sets them; a field added to one method must also be
     * added to the other, or the activity keeps that view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.imgBookCover = null;
        target.bookCoverView = null;
        target.bookName = null;
        target.author = null;
        target.publish = null;
        target.publishPrice = null;
        target.headRel = null;
        target.aidouPhoneKefu = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.hintString = null;
        target.priceView = null;
        target.ltBgCard = null;
    }
}
