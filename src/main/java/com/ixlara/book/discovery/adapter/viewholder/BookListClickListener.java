/*
 * Reports a click on a book-list item to the holder's base view as a style-item click. It passes
 * the ids stored at construction and the holder's content entity and rangImage as they stand at
 * click time.
 */
package com.ixlara.book.discovery.adapter.viewholder;

import android.view.View;

final class BookListClickListener implements View.OnClickListener {
  final BookListHolder holder;
  final int blockId;
  final int pageId;
  final int styleType;

  BookListClickListener(BookListHolder holder, int blockId, int pageId, int styleType) {
    this.holder = holder;
    this.blockId = blockId;
    this.pageId = pageId;
    this.styleType = styleType;
  }

  @Override
  public final void onClick(View view) {
    holder.getBaseView().onStyleItemClick(blockId, pageId, styleType, holder.getContentEntity(), holder.rangImage);
  }
}
