/*
 * HTTP callback for the request made by ShareHelper.shareOkAchieve; on success it logs the reply
 * and passes its achieve array, with the listener and showDialog flag captured at request time, to
 * BookUtilities.initGrad, and on each failure it only logs.
 */
package com.ixlara.book.util;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.LevelInfoDialogListener;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class ShareAchieveCallback implements HttpCallback {
    final Context context;
    final LevelInfoDialogListener listener;
    final boolean showDialog;

    ShareAchieveCallback(Context context, LevelInfoDialogListener listener, boolean showDialog) {
        this.context = context;
        this.listener = listener;
        this.showDialog = showDialog;
    }

    @Override
    public void onSuccess(int taskFlag, JSONObject result) {
        Logger.e(result);
        // optJSONArray returns null when the reply has no achieve array, so initGrad can receive
        // null.
        BookUtilities.initGrad(context, result.optJSONArray("achieve"), listener, showDialog);
    }

    @Override
    public void onJsonError(int taskFlag, Object error) {
        Logger.e(error.toString());
    }

    @Override
    public void onNetError(int taskFlag, String msg) {
        Logger.e(msg.toString());
    }

    @Override
    public void onErrorMsg(int taskFlag, ErrorVo errMsg) {
        Logger.e(errMsg.toString());
    }
}
