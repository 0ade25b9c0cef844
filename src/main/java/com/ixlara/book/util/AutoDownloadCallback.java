/*
 * Receives the progress of a book download and only writes each id, status and progress value to
 * the info log, so nothing on screen changes.
 */
package com.ixlara.book.util;

import com.ixlara.book.util.booksnyc.ProgressCallback;
import com.ixlara.book.util.booksnyc.ProgressEntity;
import com.ixlara.corelibrary.log.Logger;

/**
 * Background download of free chapters: progress is only logged.
 */
final class AutoDownloadCallback implements ProgressCallback {
    @Override
    public void loading(String id, ProgressEntity progress) {
        Logger.i("auto download " + id + " " + progress.getStatus() + " " + progress.getProgress());
    }
}
