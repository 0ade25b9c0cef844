/*
 * Turns the search reply into calls on SearchActivity. A success passes the parsed "content" array
 * to showResult, and each kind of failure passes one message to showFailed.
 */
package com.ixlara.book.other.search;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Search reply: "content" holds the matching books.
 */
final class SearchCallback implements HttpCallback {
    final SearchActivity activity;

    SearchCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int type, JSONObject result) {
        JSONArray content = result.optJSONArray("content");
        // A reply with no "content" array passes null to showResult, not an empty list, so
        // showResult must accept null.
        activity.showResult(content == null ? null : JsonParser.getInstance().paserArrayObject(content, ContentEntity.class));
    }

    @Override
    public void onErrorMsg(int type, ErrorVo errorVo) {
        activity.showFailed(errorVo.getError_msg());
    }

    @Override
    public void onJsonError(int type, Object data) {
        activity.showFailed("搜索失败，请重试");
    }

    @Override
    public void onNetError(int type, String msg) {
        activity.showFailed("网络不给力，请重试");
    }
}
