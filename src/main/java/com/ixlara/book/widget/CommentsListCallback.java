/*
 * Receives the comment-list reply for CommentsWidget.refresh. A success passes the "content" array
 * to showComments; every kind of failure is only logged, so the rows already on screen stay.
 */
package com.ixlara.book.widget;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class CommentsListCallback implements HttpCallback {
    final CommentsWidget widget;

    CommentsListCallback(CommentsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        // optJSONArray gives null when "content" is missing or is not an array, and showComments
        // then only clears the list.
        widget.showComments(json.optJSONArray("content"));
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        Logger.e("comments list: %s", error.getError_msg());
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        Logger.e("comments list: %s", raw);
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        Logger.e("comments list: %s", msg);
    }
}
