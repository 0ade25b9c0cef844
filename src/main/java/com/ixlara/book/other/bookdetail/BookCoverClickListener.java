/*
 * Plays the open-book animation on the detail activity's cover view when the cover is tapped; a
 * tap is ignored while that view is null.
 */
package com.ixlara.book.other.bookdetail;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class BookCoverClickListener extends EffectiveClickListener {

    final BookDetailActivity activity;

    BookCoverClickListener(final BookDetailActivity bda) {
        activity = bda;
    }

    @Override
    public final void onClickEffective(final View view) {
        if (activity.bookCoverView != null)
            activity.bookCoverView.startOpenBookAnimation();
    }
}
