/*
 * Events that DownloadManager posts through a main-looper Handler, so each runs on the main thread
 * in the order the worker raised them; RESUMED comes before START.
 */
package com.ixlara.corelibrary.downLoadManager;

/**
 * Events of one download, on the main thread.
 */
public interface DownloadListener {
    void onDownloadStart(DownloadTask task);

    void onDownloadUpdated(DownloadTask task, long count, long total);

    void onDownloadSuccessed(DownloadTask task);

    void onDownloadFailed(DownloadTask task);

    void onDownloadPaused(DownloadTask task);

    void onDownloadResumed(DownloadTask task);

    void onDownloadRetry(DownloadTask task);

    void onDownloadCanceled(DownloadTask task);
}
