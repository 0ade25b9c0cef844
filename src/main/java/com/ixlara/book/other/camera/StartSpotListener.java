/*
 * Dialog click handler for AssociatedActivity; when the activity has no mQRCodeView the spotting
 * step is skipped and the dialog still closes.
 */
package com.ixlara.book.other.camera;

import android.content.DialogInterface;

/**
 * Dialog button handler: resumes spotting, then closes the dialog.
 */
final class StartSpotListener implements DialogInterface.OnClickListener {
    final AssociatedActivity activity;

    StartSpotListener(AssociatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (activity.mQRCodeView != null) {
            activity.mQRCodeView.startSpot();
        }
        dialog.dismiss();
    }
}
