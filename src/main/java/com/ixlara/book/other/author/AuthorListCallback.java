/*
 * Maps each outcome of the works request to one showList call: books parsed from "content" on
 * success, or null with a message on failure. A success without a "content" array passes null,
 * which showList treats as an empty result. The request code is not used.
 */
package com.ixlara.book.other.author;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Author works reply: "content" holds the books.
 */
final class AuthorListCallback implements HttpCallback {
    final AuthorActivty activity;

    AuthorListCallback(AuthorActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int type, JSONObject result) {
        JSONArray content = result.optJSONArray("content");
        activity.showList(content == null ? null : JsonParser.getInstance().paserArrayObject(content, ContentEntity.class), null);
    }

    @Override
    public void onErrorMsg(int type, ErrorVo errorVo) {
        // If the server message is null, showList falls back to its no-works text.
        activity.showList(null, errorVo.getError_msg());
    }

    @Override
    public void onJsonError(int type, Object data) {
        activity.showList(null, "加载失败");
    }

    @Override
    public void onNetError(int type, String msg) {
        activity.showList(null, "网络不给力，请重试");
    }
}
