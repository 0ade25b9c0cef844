/*
 * Runnable for the scan thread that walks from root through BookUtilities with the shared entity;
 * a null root skips the walk.
 */
package com.ixlara.book.other.sdcard;

import com.ixlara.book.bean.HandlerEntity;
import com.ixlara.book.util.BookUtilities;

import java.io.File;

/**
 * Walks the storage for books; each one found arrives as message 0, the end as message 1.
 */
final class ScanFilesTask implements Runnable {
    final HandlerEntity entity;
    final File root;

    ScanFilesTask(HandlerEntity entity, File root) {
        this.entity = entity;
        this.root = root;
    }

    @Override
    public final void run() {
        if (root != null) {
            BookUtilities.getEpubAndTxtFile(root, entity);
        }
        // Sent even with a null root, so the activity's tip always leaves its scanning text.
        entity.getHandler().sendEmptyMessage(1);
    }
}
