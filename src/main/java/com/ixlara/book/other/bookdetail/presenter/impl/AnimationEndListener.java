package com.ixlara.book.other.bookdetail.presenter.impl;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Removes the flying image once the animation ends. Start, repeat and cancel take no action.
 */
final class AnimationEndListener implements Animator.AnimatorListener {

    final BookRoomPresenterImpl presenter;
    final ImageView imageView;
    final ViewGroup parentGroup;

    AnimationEndListener(BookRoomPresenterImpl bookDetailPresenterImpl, ImageView imageView1, ViewGroup anim_mask) {
        presenter = bookDetailPresenterImpl;
        imageView = imageView1;
        parentGroup = anim_mask;
    }

    public void onAnimationCancel(Animator paramAnimator) {
    }

    public void onAnimationEnd(Animator paramAnimator) {
        imageView.setVisibility(View.GONE);
        // Without this, each add would leave another image in parentGroup.
        parentGroup.removeView(imageView);
    }

    public void onAnimationRepeat(Animator paramAnimator) {
    }

    public void onAnimationStart(Animator paramAnimator) {
    }
}
