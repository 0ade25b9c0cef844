/*
 * Click handler bound to one SummaryThumbEntity. On click it passes that entity to OnUserClick
 * when the owning SummaryThumbView has a listener, reading the listener at click time so a later
 * assignment takes effect.
 */
package com.ixlara.book.widget;

import android.view.View;

import com.ixlara.book.bean.SummaryThumbEntity;

final class UserClickListener implements View.OnClickListener {

    final SummaryThumbView summaryThumbView;
    final SummaryThumbEntity thumbEntity;

    UserClickListener(SummaryThumbView summaryThumbView, SummaryThumbEntity thumbEntity) {
        this.summaryThumbView = summaryThumbView;
        this.thumbEntity = thumbEntity;
    }

    @Override
    public final void onClick(View arg0) {
        if (summaryThumbView.userClickListener != null) {
            summaryThumbView.userClickListener.OnUserClick(thumbEntity);
        }
    }
}
