/*
 * Handles the reply to one notice delete request for one item at one list position. Every outcome
 * first hides the translucent loading dialog that deleteItem showed. On success the same item and
 * position go back to the view to remove. Every failure kind shows the delete-error toast and
 * leaves the list unchanged.
 */
package com.ixlara.book.comments.contract.presenter;

import com.ixlara.book.comments.bean.NoticeBean;
import com.ixlara.book.comments.view.NoticeView;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

final class NoticeDeleteCallback implements HttpCallback {

    final NoticeView view;
    final NoticeBean.ContentBean item;
    final int position;

    NoticeDeleteCallback(NoticeView view, NoticeBean.ContentBean item, int position) {
        this.view = view;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        view.hideTransLoadingDialog();
        view.deleteItemSuccess(item, position);
    }

    /**
     * All three failure callbacks end here, so a server error, bad JSON and a network failure look
     * the same to the user.
     */
    private void fail() {
        view.hideTransLoadingDialog();
        ToastUtils.showToast(R.string.del_error);
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo errorVo) {
        fail();
    }

    @Override
    public void onJsonError(int requestCode, Object data) {
        fail();
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        fail();
    }
}
