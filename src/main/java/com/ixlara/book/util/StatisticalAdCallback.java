/*
 * HTTP callback for ad statistics that ignores success replies and logs each failure kind with a
 * statisticalAD prefix; nothing is retried and the request code is not used.
 */
package com.ixlara.book.util;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * Ad statistics reply: only failures are logged.
 */
final class StatisticalAdCallback implements HttpCallback {
    @Override
    public void onSuccess(int requestCode, JSONObject data) {
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo errorVo) {
        Logger.e("statisticalAD " + errorVo);
    }

    @Override
    public void onNetError(int requestCode, String errorMsg) {
        Logger.e("statisticalAD " + errorMsg);
    }

    @Override
    public void onJsonError(int requestCode, Object data) {
        // The malformed body is not logged, only that the error happened.
        Logger.e("statisticalAD json error");
    }
}
