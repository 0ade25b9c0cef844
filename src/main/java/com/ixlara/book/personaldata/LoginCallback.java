/*
 * Maps the four outcomes of the login request onto IMreadLoginActivity. A success with a "content"
 * object becomes a UserInfoEntity for loginSuccess. Every other case becomes a message for
 * loginError, taken from the server's ErrorVo or from the app's server and network error strings.
 */
package com.ixlara.book.personaldata;

import com.ixlara.book.bean.UserInfoEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

import org.json.JSONObject;

/**
 * Reply of Login_url: {"content":{user_id, user_name, portraitUrl, message, token}}; a wrong
 * account or password comes back as the server's ErrorVo, whose message is shown.
 */
final class LoginCallback implements HttpCallback {
    final IMreadLoginActivity activity;

    LoginCallback(IMreadLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        JSONObject content = json.optJSONObject("content");
        if (content == null) {
            // A success reply without a "content" object is reported like a malformed reply, so
            // loginSuccess is not reached.
            activity.loginError(activity.getString(R.string.expert_setver_error));
            return;
        }
        activity.loginSuccess(JsonParser.getInstance().paserObjcet(content, UserInfoEntity.class));
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        activity.loginError(error.getError_msg());
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        activity.loginError(activity.getString(R.string.expert_setver_error));
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        activity.loginError(activity.getString(R.string.expert_network_error));
    }
}
