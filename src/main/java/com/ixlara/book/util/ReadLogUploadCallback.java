package com.ixlara.book.util;

import com.ixlara.book.bean.ReadLogEntity;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * Failures leave the logs in the database, so a later run sends them again.
 */
final class ReadLogUploadCallback implements HttpCallback {
    final ReadLogUploadTask task;
    final Database dbHelper;

    ReadLogUploadCallback(ReadLogUploadTask task, Database dbHelper) {
        this.task = task;
        this.dbHelper = dbHelper;
    }

    @Override
    public final void onSuccess(int requestCode, JSONObject data) {
        // Deletes every ReadLogEntity row, including any added after the upload query ran.
        dbHelper.deleteAll(ReadLogEntity.class);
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
