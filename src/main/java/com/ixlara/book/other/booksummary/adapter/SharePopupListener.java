/*
 * Handles the share entry of a row's popup menu: it forwards the entity to the adapter's view for
 * sharing and then dismisses the popup.
 */
package com.ixlara.book.other.booksummary.adapter;

import android.view.View;

import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.util.CommentPopup;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class SharePopupListener extends EffectiveClickListener {
      final SummaryListAdapter adapter;
      final BookSummaryEntity entity;
      final CommentPopup popup;
  
      SharePopupListener(SummaryListAdapter adapter, BookSummaryEntity entity, CommentPopup popup) {
        super();
        this.adapter = adapter;
        this.entity = entity;
        this.popup = popup;
      }
  
        @Override
      public final void onClickEffective(View v) {
          // This is the same onShare callback the share button calls directly for summaries that
          // are not the user's own.
          adapter.baseView.onShare(entity);
          popup.dismiss();
      }
}
