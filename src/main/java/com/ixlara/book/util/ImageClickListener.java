/*
 * Click listener that removes a given view from the window manager it was added to; removal
 * failures, such as a repeated click after the view is gone, are caught and printed.
 */
package com.ixlara.book.util;

import android.view.View;
import android.view.WindowManager;

/**
 * Closes the full-screen image of BookUtilities.showBigImage.
 */
final class ImageClickListener implements View.OnClickListener {
    final WindowManager windowManager;
    final View view;

    ImageClickListener(WindowManager windowManager, View view) {
        this.windowManager = windowManager;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        try {
            windowManager.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
