/*
 * Turns the reply to an add-to-book-room request into one of two calls on the view. It passes the
 * book id back on success and a message on failure.
 */
package com.ixlara.book.util;

import com.ixlara.book.base.BaseView;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * Tells the view whether the book went into the user's book room.
 */
final class AddBookCallback implements HttpCallback {
    final BaseView view;
    final String book_id;

    AddBookCallback(BaseView view, String book_id) {
        this.view = view;
        this.book_id = book_id;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject data) {
        view.onAddBookRoomSuccess(book_id);
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo errorVo) {
        // The server's own message is shown here, while network and parse failures get fixed texts
        // instead.
        view.onAddBookRoomFailed(errorVo.getError_msg());
    }

    @Override
    public void onNetError(int requestCode, String errorMsg) {
        view.onAddBookRoomFailed("网络错误");
    }

    @Override
    public void onJsonError(int requestCode, Object data) {
        view.onAddBookRoomFailed("解析出错");
    }
}
