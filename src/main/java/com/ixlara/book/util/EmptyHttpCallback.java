/*
 * Implements HttpCallback with every outcome ignored, for requests whose response nobody needs.
 */
package com.ixlara.book.util;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class EmptyHttpCallback implements HttpCallback {
    @Override
    public final void onSuccess(int requestCode, JSONObject data) {
    }

    @Override
    public final void onErrorMsg(int requestCode, ErrorVo errorVo) {
    }

    @Override
    public final void onNetError(int requestCode, String errorMsg) {
    }

    @Override
    public final void onJsonError(int requestCode, Object data) {
    }
}
