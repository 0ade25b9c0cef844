/*
 * Runnable that calls BookReaderActivity.scrollToOffset with an offset fixed at construction, so
 * it can be posted and run later unchanged.
 */
package com.ixlara.book.util;

/**
 * Scrolls the reading screen to the saved offset once the chapter text is laid out.
 */
final class ReaderScrollRunnable implements Runnable {

    final BookReaderActivity activity;
    final int offset;

    ReaderScrollRunnable(BookReaderActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public void run() {
        activity.scrollToOffset(offset);
    }
}
