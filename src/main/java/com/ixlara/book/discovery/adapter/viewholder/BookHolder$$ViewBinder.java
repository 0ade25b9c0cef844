/*
 * Wires a BookHolder's six view fields to views in its row and clears them again. bind looks up
 * each id in the source, casts the view to the field's declared type and stores it on the target.
 * unbind sets the same six fields back to null, so the holder no longer refers to the row's views.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class BookHolder$$ViewBinder<T extends BookHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so the inflated
   * layout must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_icon, "field 'bookIcon'");
    target.bookIcon = finder.castView(view, R.id.book_icon, "field 'bookIcon'");
    view = finder.findRequiredView(source, R.id.book_name, "field 'bookName'");
    target.bookName = finder.castView(view, R.id.book_name, "field 'bookName'");
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    view = finder.findRequiredView(source, R.id.intro, "field 'intro'");
    target.intro = finder.castView(view, R.id.intro, "field 'intro'");
    view = finder.findRequiredView(source, R.id.lt_single_img_book, "field 'ltSingleImgBook'");
    target.ltSingleImgBook = finder.castView(view, R.id.lt_single_img_book, "field 'ltSingleImgBook'");
    // The lt_bg_discovery view goes into the cardView field, which is declared as a CardView, so
    // that view must be castable to it.
    view = finder.findRequiredView(source, R.id.lt_bg_discovery, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.lt_bg_discovery, "field 'cardView'");
  }

  @Override public void unbind(T target) {
    target.bookIcon = null;
    target.bookName = null;
    target.author = null;
    target.intro = null;
    target.ltSingleImgBook = null;
    target.cardView = null;
  }
}
