/*
 * Reports the outcome of one like or unlike request. On success the requested state, comment id
 * and row position go back to the view, which updates the row locally; the reply body is not read.
 * Failures only show a toast, so the row keeps its previous state.
 */
package com.ixlara.book.other.booksummary.presenter.impl;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

final class ThumbCallback implements HttpCallback {
    final BookSummaryPresenterImpl presenter;
    final int isGreat;
    final String commentId;
    final int position;

    ThumbCallback(BookSummaryPresenterImpl presenter, int isGreat, String commentId, int position) {
        this.presenter = presenter;
        this.isGreat = isGreat;
        this.commentId = commentId;
        this.position = position;
    }

    @Override
    public void onSuccess(int requestType, JSONObject data) {
        presenter.view.sendThumbSuccess(isGreat, commentId, position);
    }

    @Override
    public void onNetError(int requestType, String error) {
        ToastUtils.showToast(R.string.so_more_rest);
    }

    @Override
    public void onErrorMsg(int requestType, ErrorVo errorVo) {
        // A server error shows the server's own message, while the other two failures share one
        // fixed string.
        ToastUtils.showToast(errorVo.getError_msg());
    }

    @Override
    public void onJsonError(int requestType, Object json) {
        ToastUtils.showToast(R.string.so_more_rest);
    }
}
