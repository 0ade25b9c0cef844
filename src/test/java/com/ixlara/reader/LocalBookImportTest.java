/*
 * Runs the local TXT import synchronously. A shelf entry describing a file is put into an intent,
 * onHandleIntent is invoked through reflection on a service built by Robolectric, and then the
 * database and the sent broadcasts are checked. A readable file must give exactly one shelf row
 * carrying the book name and chapter count, plus a broadcast of type 0. An empty file must give a
 * broadcast of type -1 and no row. Each test uses its own content id, so rows and broadcasts from
 * other tests cannot match.
 */
package com.ixlara.reader;

import android.app.Application;
import android.content.Intent;

import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.service.AnalysisTxtService;
import com.ixlara.book.util.BookSql;
import com.ixlara.corelibrary.db.Database;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local TXT import job: AnalysisTxtService hands the file to TxtParser and files the parsed
 * book on the shelf, or reports a file that holds no text as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalBookImportTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a shelf entity marked local, with extension txt and the file's absolute path, and
     * sends it as the intent_entity extra.
     */
    private void runImport(String contentId, File file) throws Exception {
        BookShelfEntity entity = new BookShelfEntity();
        entity.setContent_id(contentId);
        entity.setExtension("txt");
        entity.setBook_path(file.getAbsolutePath());
        entity.setIsLocal(1);
        entity.setName(file.getName());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalysisTxtService.class)
                .setAction("com.ixlara.book.intentservice.action.ACTION_ANALYSIS_BOOK_TXT")
                .putExtra("intent_entity", entity);
        AnalysisTxtService service = Robolectric.buildService(AnalysisTxtService.class).create().get();
        // onHandleIntent is called through reflection so the work runs on the test thread and
        // finishes before the asserts. setAccessible lets the call reach it despite its declared
        // access.
        Method handle = AnalysisTxtService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, intent);
    }

    /**
     * Scans the broadcasts newest first for the analysis action carrying this content id and
     * returns its intent_type. 99 means no match, a value distinct from the 0 and -1 the tests
     * expect.
     */
    private int lastBroadcastType(String contentId) {
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            Intent intent = sent.get(i);
            if ("com.ixlara.book.broadcast.action.ACTION_ANALYSIS_BOOK".equals(intent.getAction())
                    && contentId.equals(intent.getStringExtra("content_id"))) {
                return intent.getIntExtra("intent_type", 99);
            }
        }
        return 99;
    }

    @Test
    public void parsedTxtLandsOnTheShelf() throws Exception {
        File file = tmp.newFile("夜雨.txt");
        Files.write(file.toPath(), "第一章 夜\n雨下了一夜\n第二章 晨\n天亮了\n".getBytes(StandardCharsets.UTF_8));

        runImport("LOCAL1", file);

        List<BookShelfEntity> rows = Database.create(RuntimeEnvironment.getApplication(), "imread.db")
                .findAllByWhere(BookShelfEntity.class, BookSql.sqlWhereWithContentId("LOCAL1"));
        assertEquals(1, rows.size());
        // The expected name is the file name without the .txt extension.
        assertEquals("夜雨", rows.get(0).getName());
        // The text opens with a heading and holds two headings, which gives a count of 2.
        assertEquals(2, rows.get(0).getCount());
        assertEquals(0, lastBroadcastType("LOCAL1"));
    }

    @Test
    public void emptyTxtIsReportedAsFailedAndNotShelved() throws Exception {
        // newFile creates a file of zero bytes.
        File file = tmp.newFile("empty.txt");

        runImport("LOCAL2", file);

        assertEquals(-1, lastBroadcastType("LOCAL2"));
        assertTrue(Database.create(RuntimeEnvironment.getApplication(), "imread.db")
                .findAllByWhere(BookShelfEntity.class, BookSql.sqlWhereWithContentId("LOCAL2")).isEmpty());
    }
}
