/*
 * Removes the temporary fly-to-shelf image when its animation ends, so each run leaves no extra
 * child in the overlay group. BookRoomPresenterImpl adds it to the animator that moves the image.
 */
package com.ixlara.book.other.bookdetail.presenter.impl;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class AnimationEndListener implements Animator.AnimatorListener {

    final BookRoomPresenterImpl presenter;
    final ImageView imageView;
    final ViewGroup parentGroup;

    AnimationEndListener(BookRoomPresenterImpl bookRoomPresenterImpl, ImageView mask, ViewGroup anim_mask) {
        presenter = bookRoomPresenterImpl;
        imageView = mask;
        parentGroup = anim_mask;
    }

    public void onAnimationCancel(Animator animation) {
    }

    /**
     * Hides the image, then removes it from the group it was added to. Cancel, repeat and start do
     * nothing.
     */
    public void onAnimationEnd(Animator animation) {
        imageView.setVisibility(View.GONE);
        parentGroup.removeView(imageView);
    }

    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationStart(Animator animation) {
    }
}
