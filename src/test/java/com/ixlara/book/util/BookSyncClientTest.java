package com.ixlara.book.util;

import android.app.Activity;

import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.book.util.booksnyc.BookSyncClient;
import com.ixlara.book.util.booksnyc.ProgressCallback;
import com.ixlara.book.util.booksnyc.ProgressEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BookSyncClientTest extends UtilTestBase {

    private final List<ProgressEntity> progress = new ArrayList<ProgressEntity>();

    private final ProgressCallback callback = new ProgressCallback() {
        @Override
        public void loading(String id, ProgressEntity entity) {
            progress.add(entity);
        }
    };

    private ProgressEntity last() {
        return progress.isEmpty() ? null : progress.get(progress.size() - 1);
    }

    @Test
    public void freeBookDownloadsToDoneAndMarksTheShelfRow() throws Exception {
        BookShelfEntity row = new BookShelfEntity();
        row.setContent_id("1001");
        db.save(row);
        BookDetailEntity book = new BookDetailEntity();
        book.setBook_id("1001");
        book.setSource_id("1");
        book.setCharge_mode(0);
        book.setChapter_count(3);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new BookPayHelper(activity, book, 0, null, true).downloadWithDialog(new ProgressListener() {
            @Override
            public void onLoading(String id, ProgressEntity entity) {
                progress.add(entity);
            }
        });
        waitFor(() -> db.findAll(BookShelfEntity.class).get(0).getIsDownLoad() == 1);
        assertEquals(ProgressEntity.STATUS_FINISH, last().getStatus());
        assertEquals(3, last().getCount());
        File dir = new File(BookSyncClient.getInstance().checkLocalBookPath("1001"));
        assertTrue(new File(dir, "100103.txt").exists());
    }

    @Test
    public void paidChaptersStopTheDownloadSignedOut() throws Exception {
        BookSyncClient.getInstance().downloadBook(0, "1", "1002", 4, false, 0, callback);
        waitFor(() -> last() != null && !ProgressEntity.STATUS_LOADING.equals(last().getStatus()));
        assertEquals(ProgressEntity.STATUS_ERROR, last().getStatus());
        // The two free chapters are saved, the paid ones are not.
        assertEquals(2, last().getCount());
        assertEquals(50, last().getProgress());
    }

    @Test
    public void unlockRecordsOnlyReadableChapters() throws Exception {
        BookUtilities.unLockBook("1002", 0);
        String table = BookSql.getCatalogTable("1002");
        waitFor(() -> db.checkDataCountWithTableName(CatalogEntity.class, table, "1 = 1") == 2);
        assertEquals(1, db.checkDataCountWithTableName(CatalogEntity.class, table, BookSql.sqlWhereWithCatalogId("100202")));
        assertEquals(0, db.checkDataCountWithTableName(CatalogEntity.class, table, BookSql.sqlWhereWithCatalogId("100203")));
    }
}
