/*
 * An ImageView that swings a book cover open around its left edge; CoverCloseRunnable runs when
 * the opening ends.
 */
package com.ixlara.book.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A book cover that can play the "open the book" animation: it swings open around its left edge
 * and then closes again.
 */
public class BookCoverView extends ImageView {
    static final long OPEN_DURATION = 400;

    public BookCoverView(Context context) {
        super(context);
    }

    public BookCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startOpenBookAnimation() {
        // Cancelling any running animation and resetting the rotation makes every call start from
        // a closed cover.
        animate().cancel();
        setPivotX(0);
        // The pivot sits on the left edge at mid-height, so rotating about Y swings the right edge
        // away like a cover.
        setPivotY(getHeight() / 2f);
        setRotationY(0);
        animate().rotationY(-80).setDuration(OPEN_DURATION).withEndAction(new CoverCloseRunnable(this)).start();
    }
}
