/*
 * Routes the answers of the phone-bill payment requests back to PayPhoneActivity. A verify answer
 * ends in paid(), any other success passes the order number to codeSent(), and every failure
 * becomes a single payError message.
 */
package com.ixlara.book.personaldata;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

/**
 * Order / resend answers carry {"content":{"orderno"}}; only a verify answer without error means
 * paid.
 */
final class PayPhoneCallback implements HttpCallback {
    final PayPhoneActivity activity;

    PayPhoneCallback(PayPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        // Any request code other than REQUEST_VERIFY is handled as an order or resend answer.
        if (requestCode == PayPhoneActivity.REQUEST_VERIFY) {
            activity.paid();
        } else {
            JSONObject content = json.optJSONObject("content");
            // A missing content object gives codeSent an empty order number rather than null.
            activity.codeSent(content == null ? "" : content.optString("orderno"));
        }
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        activity.payError(error.getError_msg());
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        activity.payError(activity.getString(R.string.expert_bug));
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        activity.payError(activity.getString(R.string.expert_network_error));
    }
}
