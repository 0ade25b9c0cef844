/*
 * Binds the three views of an associated-item row onto a ViewHolder's fields and clears them
 * again. bind looks up each id in the source view and fails if it is absent, then casts the view
 * to the field's type. unbind nulls the same three fields.
 */
package com.ixlara.book.other.camera.adapter;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class AssociatedAdapter$ViewHolder$$ViewBinder<T extends AssociatedAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.imgBookCover =
        finder.castView(finder.findRequiredView(source, R.id.img_book_cover, "field 'imgBookCover'"), R.id.img_book_cover,
            "field 'imgBookCover'");
    target.bookName =
        finder.castView(finder.findRequiredView(source, R.id.book_name, "field 'bookName'"), R.id.book_name,
            "field 'bookName'");
    target.book_cover_view =
            finder.castView(finder.findRequiredView(source, R.id.book_cover_view, "field 'book_cover_view'"), R.id.book_cover_view,
                    "field 'book_cover_view'");
  }

  @Override
  public void unbind(T target) {
    target.imgBookCover = null;
    target.bookName = null;
    target.book_cover_view = null;
  }
}
