/*
 * Turns a version-check reply into one UpdateManager.onVersion call, or into done when the request
 * fails.
 */
package com.ixlara.book.util;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * Reply of the version check: the version fields under "content" or at the top level.
 */
final class UpdateCheckCallback implements HttpCallback {
    final UpdateManager manager;

    UpdateCheckCallback(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject data) {
        // Fields come from content when it is an object, else from the reply itself; missing
        // fields arrive as 0 or empty strings from optInt and optString.
        JSONObject content = data.optJSONObject("content") != null ? data.optJSONObject("content") : data;
        manager.onVersion(content.optInt("version_code"), content.optString("version_name"),
                content.optString("url"), content.optString("brief"));
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo errorVo) {
        Logger.e("checkUpdate " + errorVo);
        manager.done();
    }

    @Override
    public void onNetError(int requestCode, String errorMsg) {
        Logger.e("checkUpdate " + errorMsg);
        manager.done();
    }

    @Override
    public void onJsonError(int requestCode, Object data) {
        // A JSON error ends the check without logging.
        manager.done();
    }
}
