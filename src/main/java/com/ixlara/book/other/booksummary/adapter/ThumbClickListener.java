/*
 * Connects the like strip of a row to the callback. A tap on the like control sends its type with
 * the summary id and row position. A tap on a liked user's entry sends that user's id.
 */
package com.ixlara.book.other.booksummary.adapter;

import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.bean.SummaryThumbEntity;
import com.ixlara.book.other.booksummary.view.BookSummaryView;
import com.ixlara.book.widget.SummaryThumbListener;

final class ThumbClickListener implements SummaryThumbListener {
      final SummaryListAdapter.ViewHolder holder;
      final BookSummaryView callback;
      final BookSummaryEntity entity;
      final int position;
  
      ThumbClickListener(SummaryListAdapter.ViewHolder holder,BookSummaryView callback,BookSummaryEntity entity,int position){
        super();
        this.holder = holder;
        this.callback = callback;
        this.entity = entity;
        this.position = position;
      }
  
        @Override
  public final void OnThumbClick(int type) {
          // position is the one from the bind that created this listener, so it reflects the row's
          // place at that time.
          callback.onThumbClick(type, entity.getId(), position);
    }
  
        @Override
  public final void OnUserClick(final SummaryThumbEntity user) {
          // The user id comes from the tapped SummaryThumbEntity, not from the summary's author.
          callback.onUserClick(user.getUser_id());
        }
}
