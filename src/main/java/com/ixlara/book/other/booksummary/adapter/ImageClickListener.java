/*
 * Click handler for a summary's picture. It hands the entity's content_url to the callback, the
 * same address setContent loads into imgSummary.
 */
package com.ixlara.book.other.booksummary.adapter;

import android.view.View;

import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.other.booksummary.view.BookSummaryView;

final class ImageClickListener implements View.OnClickListener {
      final SummaryListAdapter.ViewHolder holder;
      final BookSummaryView callback;
      final BookSummaryEntity entity;

      ImageClickListener(SummaryListAdapter.ViewHolder holder,BookSummaryView callback,BookSummaryEntity entity){
          super();
          this.holder = holder;
          this.callback = callback;
          this.entity = entity;
      }
  
        @Override
      public final void onClick(View v) {
          // The url is read on click, from the entity captured when the row was bound.
          callback.onImgClick(entity.getContent_url());
      }
}
