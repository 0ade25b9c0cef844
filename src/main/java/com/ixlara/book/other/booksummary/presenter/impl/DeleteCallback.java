/*
 * Reports the outcome of one summary delete. On success the view removes the row with the stored
 * review id and a success toast shows. Network and parse failures show a generic delete error, and
 * a server error shows the server's own message.
 */
package com.ixlara.book.other.booksummary.presenter.impl;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

final class DeleteCallback implements HttpCallback {
    final BookSummaryPresenterImpl presenter;
    final String reviewId;

    DeleteCallback(BookSummaryPresenterImpl presenter, String reviewId) {
        this.presenter = presenter;
        this.reviewId = reviewId;
    }

    @Override
    public void onSuccess(int requestType, JSONObject data) {
        // The id comes from construction, since the reply body is not read.
        presenter.view.delSummarySuccess(reviewId);
        ToastUtils.showToast(R.string.del_success);
    }

    @Override
    public void onNetError(int requestType, String error) {
        ToastUtils.showToast(R.string.del_error);
    }

    @Override
    public void onErrorMsg(int requestType, ErrorVo errorVo) {
        ToastUtils.showToast(errorVo.getError_msg());
    }

    @Override
    public void onJsonError(int requestType, Object json) {
        ToastUtils.showToast(R.string.del_error);
    }
}
