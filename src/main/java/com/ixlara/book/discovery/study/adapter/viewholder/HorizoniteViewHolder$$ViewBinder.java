/*
 * Fills the five view fields of a HorizoniteViewHolder from its item layout and clears them again.
 * bind looks each id up with findRequiredView, which fails if the id is absent, then casts the
 * view to the field's declared type. So in the layout, lt_style_three_books must be a
 * MaterialRippleLayout and lt_base_book a RelativeLayout.
 */
package com.ixlara.book.discovery.study.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.ixlara.tianjin.R;

public class HorizoniteViewHolder$$ViewBinder<T extends HorizoniteViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_book_icon_1, "field 'baseBookIcon1'");
        target.baseBookIcon1 = finder.castView(view, R.id.base_book_icon_1, "field 'baseBookIcon1'");
        view = finder.findRequiredView(source, R.id.book, "field 'book'");
        target.book = finder.castView(view, R.id.book, "field 'book'");
        view = finder.findRequiredView(source, R.id.base_book_name, "field 'baseBookName'");
        target.baseBookName = finder.castView(view, R.id.base_book_name, "field 'baseBookName'");
        view = finder.findRequiredView(source, R.id.lt_base_book, "field 'ltBaseBook'");
        target.ltBaseBook = finder.castView(view, R.id.lt_base_book, "field 'ltBaseBook'");
        view = finder.findRequiredView(source, R.id.lt_style_three_books, "field 'ltStyleThreeBooks'");
        target.ltStyleThreeBooks = finder.castView(view, R.id.lt_style_three_books, "field 'ltStyleThreeBooks'");
    }

    /**
     * Nulls the same five fields that bind set, dropping the holder's references to the item
     * views.
     */
    @Override public void unbind(T target) {
        target.baseBookIcon1 = null;
        target.book = null;
        target.baseBookName = null;
        target.ltBaseBook = null;
        target.ltStyleThreeBooks = null;
    }
}
