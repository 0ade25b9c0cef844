/*
 * Confirm-button handler of the delete dialog: it closes the dialog, then asks the adapter's view
 * to delete the summary with the captured id.
 */
package com.ixlara.book.other.booksummary.adapter;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
      final SummaryListAdapter adapter;
      final String summaryId;
  
      DeleteConfirmListener(SummaryListAdapter adapter,String summaryId){
        super();
        this.adapter = adapter;
        this.summaryId = summaryId;
      }
  
        @Override
  public final void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          // The list row is not removed here; notifyItemDel does that when it is called.
          adapter.baseView.onDelSummary(summaryId);
        }
}
