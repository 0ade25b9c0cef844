/*
 * Moves the fly-to-shelf image one frame along the measured path for BookRoomPresenterImpl. Each
 * point is written into the presenter's shelfOffset array and applied as the image's translation.
 */
package com.ixlara.book.other.bookdetail.presenter.impl;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;
import android.widget.ImageView;

final class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BookRoomPresenterImpl presenter;
    final PathMeasure measure;
    final ImageView imageView;

    PathUpdateListener(BookRoomPresenterImpl bookRoomPresenterImpl, PathMeasure pathMeasure, ImageView mask) {
        presenter = bookRoomPresenterImpl;
        measure = pathMeasure;
        imageView = mask;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is a distance along the path, from 0 up to its length.
        float distance = (Float) animation.getAnimatedValue();
        measure.getPosTan(distance, presenter.shelfOffset, null);
        imageView.setTranslationX(presenter.shelfOffset[0]);
        imageView.setTranslationY(presenter.shelfOffset[1]);
    }
}
