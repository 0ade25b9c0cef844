/*
 * Exactly one of these methods is posted per request. HttpClient.deliver picks it from the status
 * code, whether the body is a JSON object, and the object's error_code.
 */
package com.ixlara.corelibrary.http;

import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * Answer of one HttpClient request, always on the main thread; requestCode is the caller's.
 */
public interface HttpCallback {
    void onSuccess(int requestCode, JSONObject json);

    void onErrorMsg(int requestCode, ErrorVo error);

    void onJsonError(int requestCode, Object raw);

    void onNetError(int requestCode, String msg);
}
