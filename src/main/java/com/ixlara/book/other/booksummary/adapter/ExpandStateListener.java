/*
 * Writes a row's expand or collapse change back into its entity, so the state outlives view
 * recycling.
 */
package com.ixlara.book.other.booksummary.adapter;

import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.widget.ExpandStateCallback;

final class ExpandStateListener implements ExpandStateCallback {
      final SummaryListAdapter.ViewHolder holder;
      final BookSummaryEntity entity;
  
      ExpandStateListener(SummaryListAdapter.ViewHolder holder,BookSummaryEntity entity){
        super();
        this.holder = holder;
        this.entity = entity;
      }
  
        @Override
  public final void onExpandStateChanged(boolean isCollapsed) {
          // setContent passes entity.isCollapsed() to the text view on every bind, which is how
          // this stored value comes back.
          entity.setCollapsed(isCollapsed);
        }
}
