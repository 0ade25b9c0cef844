/*
 * Passed to BookReader when a book opens. It removes that book's shelf row once its file is
 * reported deleted.
 */
package com.ixlara.book.shelf;

import com.ixlara.book.util.FileDeleteListener;

/**
 * A local book's file is gone: its shelf row goes too.
 */
final class ShelfBookDeleteListener implements FileDeleteListener {

    final ShelfFragment fragment;
    /**
     * Captured at open time because the callback receives only the file path.
     */
    final String contentId;

    ShelfBookDeleteListener(ShelfFragment fragment, String contentId) {
        this.fragment = fragment;
        this.contentId = contentId;
    }

    @Override
    public void onFileDelete(String path) {
        fragment.onBookFileDeleted(contentId);
    }
}
