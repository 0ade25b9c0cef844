/*
 * Routes a page request's reply to PersonalPageActivity. A success passes the request code
 * unchanged to onPageLoaded, along with the "content" array, which may be null. Each failure
 * becomes one message for onPageError, taken from the server's ErrorVo or from the app's strings.
 */
package com.ixlara.book.personaldata;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

final class PageLoadCallback implements HttpCallback {
    final PersonalPageActivity activity;

    PageLoadCallback(PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        activity.onPageLoaded(requestCode, json.optJSONArray("content"));
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        activity.onPageError(error.getError_msg());
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        activity.onPageError(activity.getString(R.string.expert_setver_error));
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        activity.onPageError(activity.getString(R.string.expert_network_error));
    }
}
