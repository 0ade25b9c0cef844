/*
 * Animation that drives SuccessTickView's tick. On each frame it writes the view's reverse,
 * leftTickLength and rightTickLength fields and then invalidates the view so it redraws. Up to 54%
 * of interpolated time nothing is written; the rest of the run splits into three windows.
 */
package com.ixlara.book.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class TickAnimation extends Animation {

    final SuccessTickView successTickView;

    TickAnimation(SuccessTickView successTickView) {
        this.successTickView = successTickView;
    }

    // 按动画进度分段改变勾的左右两段长度
    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // From 0.54 to 0.70, with reverse set, the left stroke grows from 0 to tickX. From 0.65
        // the right stroke starts at spacing times (t - 0.65) / 0.19, so at t 0.70 it is about
        // 0.26 of spacing.
        if (interpolatedTime > 0.54 && interpolatedTime <= 0.70) {
            successTickView.reverse = true;
            successTickView.leftTickLength = successTickView.tickX * ((interpolatedTime - 0.54f) / 0.16f);
            if (interpolatedTime > 0.65) {
                successTickView.rightTickLength = successTickView.spacing * ((interpolatedTime - 0.65f) / 0.19f);
            }
            successTickView.invalidate();
        } else if (interpolatedTime > 0.70 && interpolatedTime <= 0.84) {
            successTickView.reverse = false;
            successTickView.leftTickLength = successTickView.tickX * (1 - ((interpolatedTime - 0.70f) / 0.14f));
            successTickView.leftTickLength = successTickView.leftTickLength < successTickView.gap ? successTickView.gap : successTickView.leftTickLength;
            successTickView.rightTickLength = successTickView.spacing * ((interpolatedTime - 0.65f) / 0.19f);
            successTickView.invalidate();
        } else if (interpolatedTime > 0.84 && interpolatedTime <= 1) {
            successTickView.reverse = false;
            successTickView.leftTickLength = successTickView.gap + (successTickView.shortLength - successTickView.gap) * ((interpolatedTime - 0.84f) / 0.16f);
            successTickView.rightTickLength = successTickView.longLength + (successTickView.spacing - successTickView.longLength) * (1 - ((interpolatedTime - 0.84f) / 0.16f));
            successTickView.invalidate();
        }
    }
}
