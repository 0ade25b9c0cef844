/*
 * Cleans up after the theme fade: the snapshot image view is hidden and its bitmap is released,
 * and drawing cache is turned off on the main layout.
 */
package com.ixlara.book.main;

import android.animation.Animator;
import android.view.View;

/**
 * Hides the snapshot and drops the drawing cache when the theme fade ends.
 */
final class ThemeFadeListener implements Animator.AnimatorListener {

    final MainActivity activity;

    ThemeFadeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.contentView.setVisibility(View.GONE);
        activity.contentView.setImageBitmap(null);
        activity.contentMainLayout.setDrawingCacheEnabled(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled fade cleans up the same way, so the snapshot never stays over the content.
        onAnimationEnd(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
