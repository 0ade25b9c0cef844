/*
 * Called by DownloadManager to name a task added without an id.
 */
package com.ixlara.corelibrary.downLoadManager;

/**
 * Gives a task without an id its id.
 */
public interface DownloadTaskIDCreator {
    String createId(DownloadTask task);
}
