package com.ixlara.book.other.bookdetail.presenter.impl;

import com.ixlara.book.util.ProgressListener;
import com.ixlara.book.util.booksnyc.ProgressEntity;

/**
 * Used by payToDownload. It forwards the status and progress value to the view.
 */
final class PayDownloadListener implements ProgressListener {
    final BookDetailPresenterImpl presenter;

    PayDownloadListener(BookDetailPresenterImpl bookDetailPresenterImpl) {
        presenter = bookDetailPresenterImpl;
    }

    @Override
    public void onLoading(String tag, final ProgressEntity entity) {
        presenter.view.showDownloadProgress(entity.getStatus(), entity.getProgress());
    }
}
