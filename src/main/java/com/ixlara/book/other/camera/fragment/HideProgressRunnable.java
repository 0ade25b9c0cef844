/*
 * Hides the fragment's progress view by setting it to GONE when run; nothing happens if that view
 * is null.
 */
package com.ixlara.book.other.camera.fragment;

import android.view.View;

final class HideProgressRunnable implements Runnable {

    final ScanFragment fragment;

    HideProgressRunnable(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void run() {
        if (fragment.progress != null) {
            fragment.progress.setVisibility(View.GONE);
        }
    }
}
