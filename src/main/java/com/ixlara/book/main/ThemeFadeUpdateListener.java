/*
 * Drives the snapshot's alpha from the animation's progress; the activity argument is not kept.
 */
package com.ixlara.book.main;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Fades the snapshot of the old theme out as the animation runs.
 */
final class ThemeFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final View view;

    ThemeFadeUpdateListener(MainActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Fraction 0 gives alpha 1 and fraction 0.25 gives 0.75, so the snapshot is fully clear
        // when the fraction reaches 1.
        view.setAlpha(1.f - animation.getAnimatedFraction());
    }
}
