/*
 * Receives progress reports for payBook and passes each report's status and progress value to the
 * book detail view through the presenter.
 */
package com.ixlara.book.other.bookdetail.presenter.impl;

import com.ixlara.book.util.ProgressListener;
import com.ixlara.book.util.booksnyc.ProgressEntity;

final class PayBookListener implements ProgressListener {
    final BookDetailPresenterImpl presenter;

    PayBookListener(BookDetailPresenterImpl bookDetailPresenterImpl) {
        presenter = bookDetailPresenterImpl;
    }

    @Override
    public void onLoading(String tag, final ProgressEntity entity) {
        presenter.view.showDownloadProgress(entity.getStatus(), entity.getProgress());
    }
}
