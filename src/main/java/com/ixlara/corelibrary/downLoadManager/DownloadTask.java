/*
 * Mutable record of one download, shared by the caller, DownloadManager and its worker threads.
 * The manager fills in the id and save path on add, and only code in this package can set the
 * status, size, save path and cancel flag.
 */
package com.ixlara.corelibrary.downLoadManager;

/**
 * One download: its URL, the file it goes to and where it stands (the STATUS_ codes).
 */
public class DownloadTask {
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_FAILED = 8;
    public static final int STATUS_FINISHED = 16;
    public static final int STATUS_CANCELED = 32;

    private String id;
    private String url;
    private String downloadSavePath;
    /**
     * volatile because worker threads write these fields and the main thread reads them in
     * listener callbacks.
     */
    private volatile int status = STATUS_WAITING;
    private volatile long totalSize;
    /**
     * Set by cancelDownload and cleared by each start. The worker checks it before running,
     * between attempts and after each chunk it reads.
     */
    volatile boolean cancelled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownloadSavePath() {
        return downloadSavePath;
    }

    void setDownloadSavePath(String downloadSavePath) {
        this.downloadSavePath = downloadSavePath;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    /**
     * The length the server gave, 0 while unknown.
     */
    public long getTotalSize() {
        return totalSize;
    }

    void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
