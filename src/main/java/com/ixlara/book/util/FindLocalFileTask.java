/*
 * Runnable that passes the external storage root and the stored entity to
 * BookUtilities.getEpubAndTxtFile; the entity is fixed at construction and reused on every run.
 */
package com.ixlara.book.util;

import android.os.Environment;

import com.ixlara.book.bean.HandlerEntity;

/**
 * Scans the device storage for .txt/.epub books (see BookUtilities.getEpubAndTxtFile).
 */
final class FindLocalFileTask implements Runnable {
    final HandlerEntity entity;

    FindLocalFileTask(HandlerEntity entity) {
        this.entity = entity;
    }

    @Override
    public void run() {
        BookUtilities.getEpubAndTxtFile(Environment.getExternalStorageDirectory(), entity);
    }
}
