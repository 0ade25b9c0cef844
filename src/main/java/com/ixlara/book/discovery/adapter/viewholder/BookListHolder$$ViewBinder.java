/*
 * Attaches the seven view fields of a BookListHolder by looking up each id in the row and casting
 * the view to the field's type; unbind sets them back to null. The fields are the cover, the
 * title, the collect icon and count, the book-count icon and text, and the outer
 * CustomBookListView. findRequiredView stops with the quoted field description if
 * lt_discovery_book_list_view lacks any of these ids.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class BookListHolder$$ViewBinder<T extends BookListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rang_image, "field 'rangImage'");
    target.rangImage = finder.castView(view, R.id.rang_image, "field 'rangImage'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.img_coll, "field 'imgColl'");
    target.imgColl = finder.castView(view, R.id.img_coll, "field 'imgColl'");
    view = finder.findRequiredView(source, R.id.text_coll, "field 'textColl'");
    target.textColl = finder.castView(view, R.id.text_coll, "field 'textColl'");
    view = finder.findRequiredView(source, R.id.img_count, "field 'imgCount'");
    target.imgCount = finder.castView(view, R.id.img_count, "field 'imgCount'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    // Here lt_rank_new is cast to CustomBookListView, while BookLibraryHolder binds the same id as
    // a RelativeLayout. Each layout's view under that id must therefore match its own holder's
    // field type.
    view = finder.findRequiredView(source, R.id.lt_rank_new, "field 'ltRankNew'");
    target.ltRankNew = finder.castView(view, R.id.lt_rank_new, "field 'ltRankNew'");
  }

  @Override public void unbind(T target) {
    target.rangImage = null;
    target.textContent = null;
    target.imgColl = null;
    target.textColl = null;
    target.imgCount = null;
    target.textCount = null;
    target.ltRankNew = null;
  }
}
