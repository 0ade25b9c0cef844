/*
 * Uploads pending reading logs in one background run: it loads the not-yet-uploaded rows from the
 * local "imread.db", serialises them to JSON and posts them as a form field. The same row list and
 * database handle go to ReadLogUploadCallback, which marks the rows uploaded and prunes the table
 * on success and does nothing on any failure.
 */
package com.ixlara.book.util;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.ReadLogEntity;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ReadLogUploadTask implements Runnable {

    @Override
    public final void run() {
        Logger.e("uploadReadLog for server");
        Database dbHelper = Database.create(IMReadApplication.getInstance().getContext(),
                "imread.db");
        // Uses the same not-uploaded condition as the callback's cleanup, so rows saved after this
        // query survive the delete.
        List<ReadLogEntity> data = dbHelper.findAllByWhere(ReadLogEntity.class,
                BookSql.sqlReadLogNotUpload());
        // The whole list is sent as one JSON string under "readLog"; an empty result is still
        // posted.
        String logs = JsonParser.getInstance().paserToString(data);

        Map<String, String> formData = new HashMap<>();
        formData.put("readLog", logs);

        HttpClient.getInstance()
                .post(null, ApiUrls.ReadLogUpload(), 0,
                        formData, ApiUrls.getMapHeaders(null),
                        new ReadLogUploadCallback(this, dbHelper, data));
    }
}
