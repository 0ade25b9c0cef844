/*
 * Receives download progress per book id from BookDownloadProgressListener.
 */
package com.ixlara.book.util;

import com.ixlara.book.util.booksnyc.ProgressEntity;

public interface ProgressListener {
	public void onLoading(String id, ProgressEntity progress);
}
