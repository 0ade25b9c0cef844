/*
 * Connects BaseBookViewHolder's view fields to the views of an inflated book row. bind finds each
 * ID in the source view, casts the view to the field's type and stores it, and unbind sets every
 * field back to null. ButterKnife.bind in the holder's constructor finds this class by name, so
 * these IDs must match the holder's @Bind annotations.
 */
package com.ixlara.book.base.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.tianjin.R;

public class BaseBookViewHolder$$ViewBinder<T extends BaseBookViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing ID makes findRequiredView fail and quote the field description.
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
  }

  @Override public void unbind(T target) {
    target.bookIcon = null;
    target.bookName = null;
    target.author = null;
    target.intro = null;
    target.ltSingleImgBook = null;
  }
}
