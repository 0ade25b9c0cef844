/*
 * ButterKnife view binder for StudydetailViewHolder. bind finds each required child view by id in
 * the source and assigns it, cast to the field's type, onto the holder. unbind sets the same five
 * fields back to null. findRequiredView reports a missing id using the quoted field description,
 * so the layout must contain all five ids.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.book.widget.CustomBookView;
import com.ixlara.corelibrary.widget.NightImageView;
import com.ixlara.tianjin.R;

public class StudydetailViewHolder$$ViewBinder<T extends StudydetailViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps, find then cast. castView infers its target type from the
        // field the result is assigned to.
        view = finder.findRequiredView(source, R.id.base_book_icon_1, "field 'baseBookIcon1'");
        target.baseBookIcon1 = finder.castView(view, R.id.base_book_icon_1, "field 'baseBookIcon1'");
        view = finder.findRequiredView(source, R.id.base_book_name, "field 'baseBookName'");
        target.baseBookName = finder.castView(view, R.id.base_book_name, "field 'baseBookName'");
        view = finder.findRequiredView(source, R.id.lt_base_book_1, "field 'ltBaseBook1'");
        target.ltBaseBook1 = finder.castView(view, R.id.lt_base_book_1, "field 'ltBaseBook1'");
        view = finder.findRequiredView(source, R.id.lt_style_three_books, "field 'ltStyleThreeBooks'");
        target.ltStyleThreeBooks = finder.castView(view, R.id.lt_style_three_books, "field 'ltStyleThreeBooks'");
        view = finder.findRequiredView(source, R.id.book, "field 'BookView'");
        target.BookView = finder.castView(view, R.id.book, "field 'BookView'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so the holder lets go of its view references.
        target.baseBookIcon1 = null;
        target.baseBookName = null;
        target.ltBaseBook1 = null;
        target.ltStyleThreeBooks = null;
        target.BookView = null;
    }
}
