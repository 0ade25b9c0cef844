/*
 * Drives StickyNavLayout's vertical scroll from a ValueAnimator. Each frame scrolls to the
 * animated integer value, with the horizontal offset held at 0.
 */
package com.ixlara.book.widget;

import android.animation.ValueAnimator;

final class ScrollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final StickyNavLayout stickyNavLayout;

    ScrollAnimatorUpdateListener(StickyNavLayout stickyNavLayout) {
        this.stickyNavLayout = stickyNavLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Non-integer animated values, such as those from a float animator, are ignored instead of
        // cast.
        if (animation.getAnimatedValue() instanceof Integer) {
            stickyNavLayout.scrollTo(0, (Integer) animation.getAnimatedValue());
        }
    }
}
