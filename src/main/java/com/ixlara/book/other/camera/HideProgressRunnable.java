/*
 * Runnable that hides the activity's progress view when run, and does nothing if the activity has
 * no progress view at that moment.
 */
package com.ixlara.book.other.camera;

import android.view.View;

final class HideProgressRunnable implements Runnable {

    final AssociatedActivity activity;

    HideProgressRunnable(AssociatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.progress != null) {
            activity.progress.setVisibility(View.GONE);
        }
    }
}
