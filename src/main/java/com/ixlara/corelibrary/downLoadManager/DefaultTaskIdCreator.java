/*
 * Names a download by the MD5 of its URL, so two tasks for the same URL share an id.
 */
package com.ixlara.corelibrary.downLoadManager;

import com.ixlara.corelibrary.utils.TextFilter;

/**
 * The id of a task is the MD5 of its URL.
 */
public class DefaultTaskIdCreator implements DownloadTaskIDCreator {
    @Override
    public String createId(DownloadTask task) {
        return TextFilter.md5(task.getUrl());
    }
}
