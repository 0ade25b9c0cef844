/*
 * Wires the views of a DelStudyCardViewHolder. bind looks up each of six ids in the source, casts
 * each view to the type of the matching field and stores it in the target. unbind sets the same
 * six fields back to null. The string passed with each lookup names the field for the error raised
 * when a view is missing or has the wrong type.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ixlara.tianjin.R;

public class DelStudyCardViewHolder$$ViewBinder<T extends DelStudyCardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null, so the item layout must contain every
        // one of these ids. castView then casts to the declared type of the target field.
        view = finder.findRequiredView(source, R.id.base_book_icon_1, "field 'baseBookIcon1'");
        target.baseBookIcon1 = finder.castView(view, R.id.base_book_icon_1, "field 'baseBookIcon1'");
        view = finder.findRequiredView(source, R.id.book, "field 'book'");
        target.book = finder.castView(view, R.id.book, "field 'book'");
        view = finder.findRequiredView(source, R.id.base_book_name, "field 'baseBookName'");
        target.baseBookName = finder.castView(view, R.id.base_book_name, "field 'baseBookName'");
        view = finder.findRequiredView(source, R.id.lt_base_book_1, "field 'ltBaseBook1'");
        target.ltBaseBook1 = finder.castView(view, R.id.lt_base_book_1, "field 'ltBaseBook1'");
        view = finder.findRequiredView(source, R.id.lt_style_three_books, "field 'ltStyleThreeBooks'");
        target.ltStyleThreeBooks = finder.castView(view, R.id.lt_style_three_books, "field 'ltStyleThreeBooks'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    /**
     * After unbind the holder's view fields are null, so setContent must not run on it until bind
     * runs again.
     */
    @Override public void unbind(T target) {
        target.baseBookIcon1 = null;
        target.book = null;
        target.baseBookName = null;
        target.ltBaseBook1 = null;
        target.ltStyleThreeBooks = null;
        target.checkbox = null;
    }
}
