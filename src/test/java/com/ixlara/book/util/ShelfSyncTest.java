package com.ixlara.book.util;

import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.ReadLogEntity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShelfSyncTest extends UtilTestBase {

    private JSONObject recent(String token, String bookId) throws Exception {
        JSONArray list = new JSONObject(get("/api/v5/me/recentReading?pages=1&contents=20", token)).getJSONArray("content");
        for (int i = 0; i < list.length(); i++) {
            if (bookId.equals(list.getJSONObject(i).optString("content_id"))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static ReadLogEntity log(String bookId, int isLocal, long readTime) {
        ReadLogEntity log = new ReadLogEntity();
        log.setBook_id(bookId);
        log.setChapter_id(bookId + "01");
        log.setIsLocal(isLocal);
        log.setCurrent_read_time(readTime);
        return log;
    }

    @Test
    public void signedInRefreshUploadsShelfAndReadLogs() throws Exception {
        BookShelfEntity row = new BookShelfEntity();
        row.setContent_id("1001");
        row.setChapter_id("100102");
        row.setChapter_name("第二章 旧信");
        row.setPlayorder(2);
        row.setMark_time("2026-03-01 10:00:00");
        db.save(row);
        db.save(log("1003", 0, 5000));
        db.save(log("local9", 1, 5000));
        final String token = signIn("13800000001", "secret1");

        UserTokenUtils.upToken(RuntimeEnvironment.getApplication());
        waitFor(() -> recent(token, "1001") != null && recent(token, "1003") != null
                && db.findAll(ReadLogEntity.class).size() == 1);
        assertEquals(2, recent(token, "1001").getInt("playorder"));
        // The local book's log is never sent, so it stays.
        assertEquals("local9", db.findAll(ReadLogEntity.class).get(0).getBook_id());
    }

    @Test
    public void signedOutRefreshSendsNothing() throws Exception {
        db.save(log("1003", 0, 5000));
        final boolean[] failed = new boolean[1];
        UserTokenUtils.userInfo(RuntimeEnvironment.getApplication(), new TokenCallback() {
            @Override
            public void success(com.ixlara.book.bean.UserInfoEntity userInfo) {
            }

            @Override
            public void error() {
                failed[0] = true;
            }
        });
        assertTrue(failed[0]);
        assertEquals(1, db.findAll(ReadLogEntity.class).size());
    }
}
