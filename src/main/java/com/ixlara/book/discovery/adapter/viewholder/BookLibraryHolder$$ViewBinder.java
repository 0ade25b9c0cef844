/*
 * Looks up the rang_image, text_content and lt_rank_new views in a BookLibraryHolder's row, casts
 * each one to its field's type and stores it on the holder; unbind sets the same three fields to
 * null. A missing id makes findRequiredView fail with the quoted field name, so
 * lt_discovery_book_library_view must contain all three ids.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.tianjin.R;

public class BookLibraryHolder$$ViewBinder<T extends BookLibraryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rang_image, "field 'rangImage'");
    target.rangImage = finder.castView(view, R.id.rang_image, "field 'rangImage'");
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.text_content, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.lt_rank_new, "field 'ltRankNew'");
    target.ltRankNew = finder.castView(view, R.id.lt_rank_new, "field 'ltRankNew'");
  }

  @Override public void unbind(T target) {
    target.rangImage = null;
    target.textContent = null;
    target.ltRankNew = null;
  }
}
