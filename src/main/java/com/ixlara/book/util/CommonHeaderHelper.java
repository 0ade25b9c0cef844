/*
 * Builds a new header map for each request from fixed values and the sign-in token, merged with
 * the caller's headers.
 */
package com.ixlara.book.util;

import android.text.TextUtils;

import com.ixlara.book.IMReadApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers every API request carries: "token" of the signed-in user (when there is one) and "os",
 * plus the given ones.
 */
public class CommonHeaderHelper {

    public Map<String, String> getMapCommonHeaders(Map<String, String> headers) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("os", "android");
        String token = IMReadApplication.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (headers != null) {
            // The given headers go in last, so a header named os or token replaces the default
            // one.
            map.putAll(headers);
        }
        return map;
    }
}
