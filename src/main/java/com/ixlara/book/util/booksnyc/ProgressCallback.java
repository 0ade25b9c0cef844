/*
 * Receives each progress report of a book download, keyed by the book id.
 */
package com.ixlara.book.util.booksnyc;

/**
 * Progress of BookSyncClient.downloadBook, per book id.
 */
public interface ProgressCallback {
    void loading(String id, ProgressEntity progress);
}
