/*
 * Handles the delete entry of a row's popup menu. It opens the adapter's delete confirmation for
 * the entity's id and then dismisses the popup.
 */
package com.ixlara.book.other.booksummary.adapter;

import android.content.Context;
import android.view.View;

import com.ixlara.book.bean.BookSummaryEntity;
import com.ixlara.book.util.CommentPopup;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class DeletePopupListener extends EffectiveClickListener  {
      final SummaryListAdapter adapter;
      final Context context;
      final BookSummaryEntity entity;
      final CommentPopup popup;
  
      DeletePopupListener(SummaryListAdapter adapter,Context context,BookSummaryEntity entity,CommentPopup popup){
        super();
        this.adapter = adapter;
        this.context = context;
        this.entity = entity;
        this.popup = popup;
      }
  
        @Override
  public final void onClickEffective(View v) {
          // The id is read at click time, from the entity the popup was built for, and handed to
          // showDialog for the confirm button.
          adapter.showDialog(context, entity.getId());
          popup.dismiss();
        }
}
