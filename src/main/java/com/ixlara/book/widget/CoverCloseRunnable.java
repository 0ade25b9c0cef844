/*
 * Animates the cover's Y rotation back to 0 degrees over BookCoverView.OPEN_DURATION, as a
 * Runnable that can be posted to run later.
 */
package com.ixlara.book.widget;

/**
 * Turns an opened cover back to its rest position.
 */
final class CoverCloseRunnable implements Runnable {
    final BookCoverView view;

    CoverCloseRunnable(BookCoverView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.animate().rotationY(0).setDuration(BookCoverView.OPEN_DURATION).start();
    }
}
