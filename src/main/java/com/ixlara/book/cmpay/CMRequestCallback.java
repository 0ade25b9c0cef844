/*
 * Adapts HttpClient's callback to CMPayBaseActivity. A success stores the JSON as the activity's
 * reply before calling requestDone, so paid() can see it; every kind of failure ends in
 * requestError, with either the server's message or a fixed string resource.
 */
package com.ixlara.book.cmpay;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

final class CMRequestCallback implements HttpCallback {
    final CMPayBaseActivity activity;

    CMRequestCallback(CMPayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        activity.reply = json;
        activity.requestDone(requestCode);
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        activity.requestError(error.getError_msg());
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        activity.requestError(activity.getString(R.string.expert_setver_error));
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        activity.requestError(activity.getString(R.string.expert_network_error));
    }
}
