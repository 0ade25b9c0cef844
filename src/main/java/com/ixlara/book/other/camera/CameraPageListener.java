/*
 * Page-change listener bound to CameraActivity; it reads the activity's btnShutter on each
 * selection, and position 1 is the photo tab by the pager's fragment order.
 */
package com.ixlara.book.other.camera;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the shutter only on the photo tab.
 */
final class CameraPageListener extends ViewPager.SimpleOnPageChangeListener {
    final CameraActivity activity;

    CameraPageListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.btnShutter.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }
}
