/*
 * Handles the user-info reply: a content object is parsed into UserInfoEntity and stored on the
 * application before the shelf and read-log uploads start, then the optional callback receives
 * IMReadApplication.userInfo. A missing content object and every failure kind go through error,
 * which logs with an upToken prefix and calls callback.error.
 */
package com.ixlara.book.util;

import android.content.Context;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.UserInfoEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * Reply of me ({"content":{user_id,user_name,portraitUrl,message,token}}): stores the signed-in
 * user in the application, uploads the shelf and the read logs, and tells the callback.
 */
final class TokenRequestCallback implements HttpCallback {
    final Context context;
    final TokenCallback callback;

    TokenRequestCallback(Context context, TokenCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject data) {
        JSONObject content = data.optJSONObject("content");
        if (content == null) {
            error("no user");
            return;
        }
        // Only the content object is parsed, not the whole reply.
        UserInfoEntity userInfo = JsonParser.getInstance().paserObjcet(content, UserInfoEntity.class);
        IMReadApplication.getInstance().setUserInfo(userInfo);
        // Signed in: the local shelf goes up to the cloud shelf and the pending read logs follow.
        BookShelfSynchronizer.SubmitData(context);
        BookUtilities.upLoadReadLog();
        if (callback != null) {
            // The callback gets the application's static field rather than the local parse result.
            callback.success(IMReadApplication.userInfo);
        }
    }

    private void error(String msg) {
        Logger.e("upToken " + msg);
        // A null callback is allowed; the failure is then only logged.
        if (callback != null) {
            callback.error();
        }
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo errorVo) {
        error(String.valueOf(errorVo));
    }

    @Override
    public void onNetError(int requestCode, String errorMsg) {
        error(errorMsg);
    }

    @Override
    public void onJsonError(int requestCode, Object data) {
        error("json error");
    }
}
