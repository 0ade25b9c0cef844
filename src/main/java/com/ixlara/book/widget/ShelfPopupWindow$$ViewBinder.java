/*
 * Connects the twelve view fields of ShelfPopupWindow to views found by id in the inflated menu
 * layout, and later clears them. bind looks up each id with findRequiredView, which fails with the
 * quoted field description if the view is missing, and then castView casts the view to the field's
 * type. unbind sets every field back to null so the popup no longer holds the views.
 * ShelfPopupWindow's constructor reaches bind through ButterKnife.bind before it uses any of these
 * fields.
 */
package com.ixlara.book.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class ShelfPopupWindow$$ViewBinder<T extends ShelfPopupWindow> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line passes the id and the same field description to both calls, so a failure names
        // the field; the cast target comes from the field's declared type.
        target.nearRead = finder.castView((View) finder.findRequiredView(source, R.id.near_read, "field 'nearRead'"), R.id.near_read, "field 'nearRead'");
        target.progressRead = finder.castView((View) finder.findRequiredView(source, R.id.progress_read, "field 'progressRead'"), R.id.progress_read, "field 'progressRead'");
        target.bookName = finder.castView((View) finder.findRequiredView(source, R.id.book_name, "field 'bookName'"), R.id.book_name, "field 'bookName'");
        target.add_time = finder.castView((View) finder.findRequiredView(source, R.id.add_time, "field 'add_time'"), R.id.add_time, "field 'add_time'");
        target.popCard = finder.castView((View) finder.findRequiredView(source, R.id.pop_card, "field 'popCard'"), R.id.pop_card, "field 'popCard'");
        target.popList = finder.castView((View) finder.findRequiredView(source, R.id.pop_list, "field 'popList'"), R.id.pop_list, "field 'popList'");
        target.popCardView = finder.castView((View) finder.findRequiredView(source, R.id.pop_card_view, "field 'popCardView'"), R.id.pop_card_view, "field 'popCardView'");
        target.popLayout = finder.castView((View) finder.findRequiredView(source, R.id.pop_layout, "field 'popLayout'"), R.id.pop_layout, "field 'popLayout'");
        target.nearReadImg = finder.castView((View) finder.findRequiredView(source, R.id.near_read_img, "field 'nearReadImg'"), R.id.near_read_img, "field 'nearReadImg'");
        target.progressReadImg = finder.castView((View) finder.findRequiredView(source, R.id.progress_read_img, "field 'progressReadImg'"), R.id.progress_read_img, "field 'progressReadImg'");
        target.bookNameImg = finder.castView((View) finder.findRequiredView(source, R.id.book_name_img, "field 'bookNameImg'"), R.id.book_name_img, "field 'bookNameImg'");
        target.addTimeImg = finder.castView((View) finder.findRequiredView(source, R.id.add_time_img, "field 'addTimeImg'"), R.id.add_time_img, "field 'addTimeImg'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same twelve fields that bind sets; a field added to bind needs a matching
        // line here.
        target.nearRead = null;
        target.progressRead = null;
        target.bookName = null;
        target.add_time = null;
        target.popCard = null;
        target.popList = null;
        target.popCardView = null;
        target.popLayout = null;
        target.nearReadImg = null;
        target.progressReadImg = null;
        target.bookNameImg = null;
        target.addTimeImg = null;
    }
}
