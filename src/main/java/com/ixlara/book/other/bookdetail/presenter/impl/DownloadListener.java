package com.ixlara.book.other.bookdetail.presenter.impl;

import com.ixlara.book.util.ProgressListener;
import com.ixlara.book.util.booksnyc.ProgressEntity;

/**
 * Passed to downloadWithDialog. It forwards the status and progress value to the view.
 */
final class DownloadListener implements ProgressListener {
    final BookDetailPresenterImpl presenter;

    DownloadListener(BookDetailPresenterImpl bookDetailPresenterImpl) {
        presenter = bookDetailPresenterImpl;
    }

    @Override
    public void onLoading(String tag, final ProgressEntity entity) {
        presenter.view.showDownloadProgress(entity.getStatus(), entity.getProgress());
    }
}
