/*
 * Click handler that hands the activity's current book to its prsesnter for download.
 */
package com.ixlara.book.other.bookdetail;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

/**
 * Download goes through BookPayHelper, which decides free, sign-in or payment by charge mode.
 */
final class DownloadClickListener extends EffectiveClickListener {

    final BookDetailActivity activity;

    DownloadClickListener(final BookDetailActivity bda) {
        activity = bda;
    }

    @Override
    public final void onClickEffective(final View view) {
        // Reads bookDetailEntity at click time, so the download uses whatever entity the activity
        // holds at that moment.
        activity.prsesnter.downloadBook(activity.bookDetailEntity);
    }
}
