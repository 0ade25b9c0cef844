/*
 * Reply handler for posting a comment. Success tells the CommentSendListener through onPosted, and
 * every failure only shows a toast.
 */
package com.ixlara.book.widget;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.ToastUtils;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class CommentPostCallback implements HttpCallback {
    final CommentSendListener sender;

    CommentPostCallback(CommentSendListener sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        sender.onPosted();
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        // Shows the server's own error message; body and network failures use fixed comment-failed
        // texts instead.
        ToastUtils.showToast(error.getError_msg());
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        ToastUtils.showToast("评论失败");
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        ToastUtils.showToast("网络异常，评论失败");
    }
}
