package com.ixlara.book.util;

import com.ixlara.book.bean.ReadLogEntity;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

import java.util.List;

/**
 * Failures leave the logs in the database, so a later run sends them again.
 */
final class ReadLogUploadCallback implements HttpCallback {
    final ReadLogUploadTask task;
    final Database dbHelper;
    final List<ReadLogEntity> logs;

    ReadLogUploadCallback(ReadLogUploadTask task, Database dbHelper, List<ReadLogEntity> logs) {
        this.task = task;
        this.dbHelper = dbHelper;
        this.logs = logs;
    }

    @Override
    public final void onSuccess(int requestCode, JSONObject data) {
        // Deletes the logs that were sent and those never sent (local books, under a second); logs
        // saved after the upload query ran stay for the next upload.
        for (ReadLogEntity log : logs) {
            log.setIs_upload(1);
            dbHelper.update(log);
        }
        dbHelper.deleteByWhere(ReadLogEntity.class, "not (" + BookSql.sqlReadLogNotUpload() + ")");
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
