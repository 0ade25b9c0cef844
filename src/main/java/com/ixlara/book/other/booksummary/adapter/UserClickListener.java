/*
 * Click handler for a row's author area. It sends the summary author's user id to the callback's
 * onUserClick, the same method ThumbClickListener uses for liked users.
 */
package com.ixlara.book.other.booksummary.adapter;

import android.view.View;

import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.other.booksummary.view.BookSummaryView;

final class UserClickListener implements View.OnClickListener {
      final SummaryListAdapter.ViewHolder holder;
      final BookSummaryView callback;
      final BookSummaryEntity entity;

      UserClickListener(SummaryListAdapter.ViewHolder holder,BookSummaryView callback,BookSummaryEntity entity){
          super();
          this.holder = holder;
          this.callback = callback;
          this.entity = entity;
      }
  
        @Override
      public final void onClick(View v) {
          callback.onUserClick(entity.getUser_id());
      }
}
