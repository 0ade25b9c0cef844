/*
 * Exercises the sync of the local shelf and read logs with the test server, on the signed-in and
 * signed-out paths. Each test seeds the app database through db from UtilTestBase, sets the
 * sign-in state, and then triggers an upload. Uploads finish asynchronously, so the tests poll the
 * server or the database with waitFor. One test steps the paused main looper by hand so that a
 * read log is saved after the server has answered but before that answer is handled.
 */
package com.ixlara.book.util;

import android.os.Looper;

import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.ReadLogEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShelfSyncTest extends UtilTestBase {

    /** The chapter the server keeps for book 1001 on the user's cloud shelf. */
    private int playorder(String token) throws Exception {
        // Sends the token header and reads the field spelled palyorder from the introduce response
        // for bid 1001. A missing field makes getInt throw, which fails the poll that calls it.
        return new JSONObject(get("/api/v5/book/introduce?bid=1001", token)).getInt("palyorder");
    }

    /**
     * Builds an unread-chapter log whose chapter id is the book id with "01" appended; for
     * example, book "1003" gives chapter "100301".
     */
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
        BookShelfEntity imported = new BookShelfEntity();
        imported.setContent_id("local9");
        imported.setIsLocal(1);
        // This row is saved with isLocal 1, so the shelf holds a local book next to the
        // server-backed row at playorder 2.
        db.save(imported);
        db.save(log("1003", 0, 5000));
        final String token = signIn("13800000001", "secret1");

        // upToken returns before the upload ends, so the wait below polls until the server reports
        // playorder 2 for book 1001 and the read-log table is empty.
        UserTokenUtils.upToken(RuntimeEnvironment.getApplication());
        // The imported local book goes up with the shelf; the server keeps the books it holds.
        waitFor(() -> playorder(token) == 2 && db.findAll(ReadLogEntity.class).isEmpty());
    }

    @Test
    public void readLogSavedWhileTheUploadIsOnItsWayStays() throws Exception {
        db.save(log("1003", 0, 5000));
        signIn();
        BookUtilities.upLoadReadLog();
        // The server has answered; its answer waits on the main looper.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        // This log is saved before idle() runs the queued answer. The asserts show that the answer
        // removes only the logs that went up, so this 1001 log stays.
        db.save(log("1001", 0, 3000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db.findAll(ReadLogEntity.class).size());
        assertEquals("1001", db.findAll(ReadLogEntity.class).get(0).getBook_id());
    }

    @Test
    public void signedOutRefreshSendsNothing() throws Exception {
        db.save(log("1003", 0, 5000));
        // A one-element array lets the anonymous callback set a flag that the test reads after the
        // call.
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
        // The flag is checked right after the call, with no waiting, so error() must run before
        // userInfo returns when the user is signed out. The read log stays in the database.
        assertTrue(failed[0]);
        assertEquals(1, db.findAll(ReadLogEntity.class).size());
    }
}
