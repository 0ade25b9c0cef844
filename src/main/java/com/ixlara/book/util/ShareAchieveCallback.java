package com.ixlara.book.util;

import android.content.Context;

import com.ixlara.corelibrary.http.RequestCallback;
import com.ixlara.corelibrary.log.LogUtil;
import com.ixlara.corelibrary.utils.GradListener;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class ShareAchieveCallback implements RequestCallback {
    final Context context;
    final GradListener listener;
    final boolean showDialog;

    ShareAchieveCallback(Context context, GradListener listener, boolean showDialog) {
        this.context = context;
        this.listener = listener;
        this.showDialog = showDialog;
    }

    @Override
    public void onSuccess(int taskFlag, JSONObject result) {
        LogUtil.e(result);
        // If "achieve" is missing, optJSONArray returns null and that null goes to initGrad as is.
        BookUtilities.initGrad(context, result.optJSONArray("achieve"), listener, showDialog);
    }

    @Override
    public void onJsonError(int taskFlag, Object error) {
        // Failures are only logged; the listener is never called here and no dialog appears.
        LogUtil.e(error.toString());
    }

    @Override
    public void onNetError(int taskFlag, String msg) {
        LogUtil.e(msg.toString());
    }

    @Override
    public void onErrorMsg(int taskFlag, ErrorVo errMsg) {
        LogUtil.e(errMsg.toString());
    }
}
