/*
 * Requests the current user's info using the stored application token, with an optional callback
 * for the outcome. upToken is the variant without a callback.
 */
package com.ixlara.book.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixlara.book.IMReadApplication;
import com.ixlara.corelibrary.http.HttpClient;

public final class UserTokenUtils {

    public static void upToken(Context context) {
        userInfo(context, null);
    }

    /**
     * 获取用户信息
     */
    public static void userInfo(Context context, TokenCallback callback) {
        // With no token no request is made, and only a non-null callback hears about it through
        // error().
        if (TextUtils.isEmpty(IMReadApplication.instance.getToken())) {
            if (callback != null)
                callback.error();
            return;
        }
        // The response, including a null callback, is handled by TokenRequestCallback, which also
        // receives the context.
        HttpClient.getInstance().get("upToken",
                ApiUrls.me(), 0, null,
                ApiUrls.getMapHeaders(null), new TokenRequestCallback(context, callback));

    }


}
