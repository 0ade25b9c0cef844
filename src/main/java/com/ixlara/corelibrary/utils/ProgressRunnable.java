/*
 * Is made with a fixed count and run later. It then reads ApkDownloadHelper's package-visible
 * builder, manager and id fields, and skips the update when either the builder or the manager is
 * null.
 */
package com.ixlara.corelibrary.utils;

import com.ixlara.corelibrary.downLoadManager.DownloadTask;

/**
 * Puts a download's progress on ApkDownloadHelper's notification.
 */
final class ProgressRunnable implements Runnable {
    final ApkDownloadHelper helper;
    final long count;
    final DownloadTask task;

    ProgressRunnable(ApkDownloadHelper helper, long count, DownloadTask task) {
        this.helper = helper;
        this.count = count;
        this.task = task;
    }

    @Override
    public void run() {
        if (helper.notificationBuilder == null || helper.notificationManager == null) {
            return;
        }
        long total = task.getTotalSize();
        // The long math avoids overflow: 512 of 2048 gives 25. A total of 0 or less gives an
        // indeterminate bar that shows 0%.
        int percent = total > 0 ? (int) (count * 100 / total) : 0;
        helper.notificationBuilder.setProgress(100, percent, total <= 0).setContentText(percent + "%");
        helper.notificationManager.notify(helper.notificationId, helper.notificationBuilder.build());
    }
}
