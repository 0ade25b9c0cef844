/*
 * Click handler for the book-info area of a summary row. It forwards the clicked entity's resource
 * info to the screen's callback.
 */
package com.ixlara.book.other.booksummary.adapter;

import android.view.View;

import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.other.booksummary.view.BookSummaryView;

final class BookInfoClickListener implements View.OnClickListener {
      final SummaryListAdapter.ViewHolder holder;
      final BookSummaryView callback;
      final BookSummaryEntity entity;
  
      BookInfoClickListener(SummaryListAdapter.ViewHolder holder,BookSummaryView callback,BookSummaryEntity entity){
        super();
        this.holder = holder;
        this.callback = callback;
        this.entity = entity;
      }
  
        @Override
      public final void onClick(View v) {
        // Reads the entity captured at bind time; setContent installs a fresh listener on every
        // bind, so a recycled row never keeps an old entity.
        callback.onBookInfoClick(entity.getResource_info());
      }
}
