/*
 * Tests how BookSyncClient.downloadBook reports progress while signed out. The callback appends
 * every ProgressEntity it receives, so the last entry is the newest status and the test polls
 * until that status stops being loading.
 */
package com.ixlara.book.util;

import com.ixlara.book.util.booksnyc.BookSyncClient;
import com.ixlara.book.util.booksnyc.ProgressCallback;
import com.ixlara.book.util.booksnyc.ProgressEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BookSyncClientTest extends UtilTestBase {

    private final List<ProgressEntity> progress = new ArrayList<ProgressEntity>();

    private final ProgressCallback callback = new ProgressCallback() {
        @Override
        public void loading(String id, ProgressEntity entity) {
            progress.add(entity);
        }
    };

    /**
     * Returns null before the first callback, so the wait condition can run safely from the start.
     */
    private ProgressEntity last() {
        return progress.isEmpty() ? null : progress.get(progress.size() - 1);
    }

    @Test
    public void paidChaptersStopTheDownloadSignedOut() throws Exception {
        // Requests book 1002 of source 1 with a count of 4 chapters.
        BookSyncClient.getInstance().downloadBook(0, "1", "1002", 4, false, 0, callback);
        waitFor(() -> last() != null && !ProgressEntity.STATUS_LOADING.equals(last().getStatus()));
        assertEquals(ProgressEntity.STATUS_ERROR, last().getStatus());
        // The two free chapters are saved, the paid ones are not.
        assertEquals(2, last().getCount());
        // 2 of the 4 chapters were saved before the paid ones stopped the download, giving 50.
        assertEquals(50, last().getProgress());
    }
}
