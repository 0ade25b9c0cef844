/*
 * The page id, block id and position are fixed when the holder is bound, so a click reports where
 * the row sat at bind time. The content entity and the cover view are read from the holder at
 * click time.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.view.View;

/**
 * Forwards a book row click to the holder's base view with the page id, block id and position,
 * plus the holder's bookIcon.
 */
final class BookClickListener implements View.OnClickListener {
  final BookHolder holder;
  final int pageId;
  final int blockId;
  final int position;

  BookClickListener(BookHolder holder, int pageId, int blockId, int position) {
    this.holder = holder;
    this.pageId = pageId;
    this.blockId = blockId;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    holder.getBaseView().onStyleItemClick(pageId, blockId, position, holder.getContentEntity(), holder.bookIcon);
  }
}
