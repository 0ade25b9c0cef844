/*
 * Immutable settings for DownloadManager, made only through Builder. The fields are
 * package-private, so the manager reads them directly, and the constructor turns unset builder
 * values into defaults.
 */
package com.ixlara.corelibrary.downLoadManager;

import android.content.Context;

/**
 * Where downloads are saved, how many run at once and how tasks get their ids.
 */
public class DownloadConfig {
    final String downloadSavePath;
    final int maxDownloadThread;
    final DownloadTaskIDCreator taskIdCreator;

    private DownloadConfig(Builder builder) {
        // With no path set, the app's cache directory is used, taken from the application context
        // the Builder kept.
        downloadSavePath = builder.downloadSavePath != null ? builder.downloadSavePath
                : builder.context.getCacheDir().getAbsolutePath();
        // Clamped to at least one thread, so 0 or -2 becomes 1, because a fixed thread pool needs
        // a positive size.
        maxDownloadThread = Math.max(1, builder.maxDownloadThread);
        taskIdCreator = builder.taskIdCreator != null ? builder.taskIdCreator : new DefaultTaskIdCreator();
    }

    public static class Builder {
        private final Context context;
        private String downloadSavePath;
        private int maxDownloadThread = 3;
        private DownloadTaskIDCreator taskIdCreator;

        public Builder(Context context) {
            // Only the application context is kept, so the Builder holds no Activity.
            this.context = context.getApplicationContext();
        }

        public Builder setDownloadSavePath(String downloadSavePath) {
            this.downloadSavePath = downloadSavePath;
            return this;
        }

        public Builder setMaxDownloadThread(int maxDownloadThread) {
            this.maxDownloadThread = maxDownloadThread;
            return this;
        }

        public Builder setDownloadTaskIDCreator(DownloadTaskIDCreator taskIdCreator) {
            this.taskIdCreator = taskIdCreator;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
