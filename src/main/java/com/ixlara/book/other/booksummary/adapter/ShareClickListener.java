/*
 * Click handler for a row's share button, whose action depends on whether the summary belongs to
 * the current user.
 */
package com.ixlara.book.other.booksummary.adapter;

import android.view.View;

import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.other.booksummary.view.BookSummaryView;

final class ShareClickListener implements View.OnClickListener {
      final SummaryListAdapter.ViewHolder holder;
      final boolean isSelf ;
      final BookSummaryEntity entity;
      final BookSummaryView callback;

      ShareClickListener(SummaryListAdapter.ViewHolder holder,boolean isSelf,BookSummaryEntity entity,
              BookSummaryView callback){
          super();
          this.holder = holder;
          this.isSelf = isSelf;
          this.entity = entity;
          this.callback = callback;
      }
  
        @Override
      public final void onClick(View v) {
          // isSelf comes from setContent. For the user's own summaries the adapter shows a
          // share-and-delete popup anchored at btnShare; for anyone else's the share goes straight
          // to the callback.
          if(isSelf){
              holder.adapter.showPop(holder.btnShare, holder.mContext, entity);
          }else{
              callback.onShare(entity);
          }
      }
}
