/*
 * Click handler for the thumb control of SummaryThumbView. It sends 0 to the registered listener
 * when greatState is 1 and 1 for any other state, and does nothing if no listener is set.
 */
package com.ixlara.book.widget;

import android.view.View;

final class ThumbClickListener implements View.OnClickListener {

    final SummaryThumbView summaryThumbView;

    ThumbClickListener(SummaryThumbView summaryThumbView) {
        this.summaryThumbView = summaryThumbView;
    }

    @Override
    public final void onClick(View arg0) {
        if (summaryThumbView.userClickListener != null) {
            if (summaryThumbView.greatState == 1) {
                summaryThumbView.userClickListener.OnThumbClick(0);
            } else {
                summaryThumbView.userClickListener.OnThumbClick(1);
            }
        }
    }
}
