/*
 * End-to-end tests of opening a book: BookReader.start launches BookReaderActivity, and the test
 * captures that intent and builds the activity from it. Content appears only after loading, so
 * each check polls with waitFor before reading the TextViews. The tests cover a local txt file
 * (progress, read record, bookmark toggle, read log on pause), a missing local file, online free
 * and paid chapters for signed-out and signed-in users including the payment screen, and
 * read-aloud through the shared TTSUtils instance.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.bean.BookMarkEntity;
import com.ixlara.book.bean.BookReadEntity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.book.bean.ReadLogEntity;
import com.ixlara.book.cmpay.IMPayMentActivity;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.service.BroadcastReceiverPhoneTest;
import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookReaderTest extends UtilTestBase {

    /**
     * Saves a shelf row flagged local, with type 1, txt extension and the given path. The fixed
     * content id "local1" is what later queries filter on.
     */
    private BookShelfEntity localShelfRow(String path) {
        BookShelfEntity row = new BookShelfEntity();
        row.setContent_id("local1");
        row.setName("本地书");
        row.setIsLocal(1);
        row.setBook_path(path);
        row.setExtension("txt");
        row.setType(1);
        db.save(row);
        return row;
    }

    /**
     * Starts the reader from a plain host activity, asserts that the next started intent targets
     * BookReaderActivity, and builds that activity from the same intent so its extras arrive as in
     * a real launch. It returns the controller, not the activity, so callers can drive lifecycle
     * steps such as pause.
     */
    private ActivityController<BookReaderActivity> open(BookDetailEntity book, int isLocal, FileDeleteListener listener) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new BookReader(host, book).start(null, null, isLocal, listener);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(BookReaderActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BookReaderActivity.class, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void localBookRecordsProgressAndReadLog() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "local1.txt");
        FileOutputStream out = new FileOutputStream(file);
        // Two heading lines split the file into two chapters, so the progress label reads "1/2" on
        // open and the shelf progress later reaches 1.0, which is 2 of 2.
        out.write("第一章 开始\n甲乙丙\n第二章 继续\n丁戊己\n".getBytes("UTF-8"));
        out.close();
        BookShelfEntity row = localShelfRow(file.getAbsolutePath());

        ActivityController<BookReaderActivity> controller = open(BookUtilities.getBookDetailEntity(row), 1, null);
        final BookReaderActivity reader = controller.get();
        // Polls until the first chapter's body is shown, rather than asserting right after setup.
        waitFor(() -> text(reader, R.id.reader_text).contains("甲乙丙"));
        assertEquals("1/2", text(reader, R.id.reader_progress));

        reader.findViewById(R.id.reader_next).performClick();
        waitFor(() -> text(reader, R.id.reader_text).contains("丁戊己"));
        assertEquals("第二章 继续", text(reader, R.id.reader_title));

        // After moving to chapter 2 there is still exactly one read row for the book, updated in
        // place with play order 2 and chapter id "2".
        List<BookReadEntity> read = db.findAllByWhere(BookReadEntity.class, BookSql.sqlWhereWithContentId("local1"));
        assertEquals(1, read.size());
        assertEquals(2, read.get(0).getPlayorder());
        assertEquals("2", read.get(0).getChapter_id());
        BookShelfEntity shelf = db.findAllByWhere(BookShelfEntity.class, BookSql.sqlWhereWithContentId("local1")).get(0);
        assertEquals(2, shelf.getPlayorder());
        // Shelf progress is 2 of 2 chapters, or 1.0, within a tolerance of 0.01.
        assertEquals(1.0, shelf.getReadProgressbar(), 0.01);

        // The first tap stores a bookmark for the current chapter and relabels the button to its
        // delete text; the second tap removes the bookmark.
        reader.findViewById(R.id.reader_mark).performClick();
        List<BookMarkEntity> marks = db.findAll(BookMarkEntity.class);
        assertEquals(1, marks.size());
        assertEquals("2", marks.get(0).getChapter_id());
        assertEquals(reader.getString(R.string.reader_mark_del), text(reader, R.id.reader_mark));
        reader.findViewById(R.id.reader_mark).performClick();
        assertTrue(db.findAll(BookMarkEntity.class).isEmpty());

        // Pausing the reader writes one read-log row carrying the book id and the local flag.
        controller.pause();
        List<ReadLogEntity> logs = db.findAll(ReadLogEntity.class);
        assertEquals(1, logs.size());
        assertEquals("local1", logs.get(0).getBook_id());
        assertEquals(1, logs.get(0).getIsLocal());
    }

    @Test
    public void missingLocalFileIsReportedAndNothingOpens() {
        // The path points to no file, so start must report it to the listener and launch nothing.
        BookShelfEntity row = localShelfRow("/nowhere/gone.txt");
        final String[] reported = new String[1];
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new BookReader(host, BookUtilities.getBookDetailEntity(row)).start(null, null, 1, new FileDeleteListener() {
            @Override
            public void onFileDelete(String path) {
                reported[0] = path;
            }
        });
        assertEquals("/nowhere/gone.txt", reported[0]);
        // No reader intent is started when the file is missing.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void onlineFreeChapterShowsAndPaidChapterAsksForSignIn() throws Exception {
        // An online book of source 1 that opens at chapter 2 of 4. The wait also requires the
        // loading text to be gone, because the progress label can update before the content
        // arrives.
        BookDetailEntity book = new BookDetailEntity();
        book.setBook_id("1002");
        book.setSource_id("1");
        book.setBook_name("星河远航");
        book.setPalyorder(2);
        final BookReaderActivity reader = open(book, 0, null).get();
        waitFor(() -> text(reader, R.id.reader_progress).equals("2/4") && !text(reader, R.id.reader_text).equals(reader.getString(R.string.reader_loading)));
        // The action button stays hidden for a free chapter.
        assertEquals(View.GONE, reader.findViewById(R.id.reader_action).getVisibility());
        assertEquals(2, db.findAllByWhere(BookReadEntity.class, BookSql.sqlWhereWithContentId("1002")).get(0).getPlayorder());

        // Chapter 3 is paid and the user is signed out, so the reader shows the sign-in prompt and
        // the action button. The title still moves to the new chapter.
        reader.findViewById(R.id.reader_next).performClick();
        waitFor(() -> reader.findViewById(R.id.reader_action).getVisibility() == View.VISIBLE);
        assertEquals(reader.getString(R.string.reader_need_login), text(reader, R.id.reader_text));
        assertEquals("第三章 信号", text(reader, R.id.reader_title));
        // The paid chapter is not recorded as read.
        assertEquals(2, db.findAllByWhere(BookReadEntity.class, BookSql.sqlWhereWithContentId("1002")).get(0).getPlayorder());

        // The action button then opens the login screen, and the reader keeps some text on screen.
        reader.findViewById(R.id.reader_action).performClick();
        Intent login = shadowOf(reader).getNextStartedActivity();
        assertEquals(IMreadLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(text(reader, R.id.reader_text).length() > 0);
    }

    @Test
    public void signedInPaidChapterGoesToPaymentWhichAnswersUnpaid() throws Exception {
        // A signed-in reader opens book 1003 of source 2, which has 2 chapters, at chapter 2. An
        // auto-pay flag is stored for the book first; after the unpaid attempt below it must read
        // 0.
        signIn("13800000001", "secret1");
        BookDetailEntity book = new BookDetailEntity();
        book.setBook_id("1003");
        book.setSource_id("2");
        book.setBook_name("山居笔记");
        book.setChapter_count(2);
        book.setPalyorder(2);
        BookUtilities.saveAutoPayInfo(RuntimeEnvironment.getApplication(), "1003", "2");
        final BookReaderActivity reader = open(book, 0, null).get();
        waitFor(() -> reader.findViewById(R.id.reader_action).getVisibility() == View.VISIBLE);
        assertEquals(reader.getString(R.string.reader_need_pay), text(reader, R.id.reader_text));

        // Source 2 pays in-app: the pay screen, whose pay button the billing stand-in answers unpaid.
        shadowOf(reader.getApplication()).checkActivities(true);
        // checkActivities(true) makes Robolectric refuse to start activities that are not declared
        // in the manifest, so starting the pay screen also proves that it resolves.
        reader.findViewById(R.id.reader_action).performClick();
        Intent payIntent = shadowOf(reader).getNextStartedActivity();
        assertEquals(IMPayMentActivity.class.getName(), payIntent.getComponent().getClassName());
        final IMPayMentActivity pay = Robolectric.buildActivity(IMPayMentActivity.class, payIntent).setup().get();
        // The pay info text includes the chapter count of 2 set on the book above.
        assertTrue(text(pay, R.id.cm_pay_info).contains("共2章"));
        pay.findViewById(R.id.cm_pay_btn).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // An unpaid answer shows a toast, leaves the pay screen open with a result other than OK,
        // and clears the book's auto-pay flag.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(0, BookUtilities.getAutoPayInfo(pay, "1003"));

        // The pay screen's result is fed back to the reader. The paid-chapter prompt stays, and no
        // unlock row is written for the chapter.
        shadowOf(reader).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        assertEquals(reader.getString(R.string.reader_need_pay), text(reader, R.id.reader_text));
        assertEquals(0, db.checkDataCountWithTableName(CatalogEntity.class, BookSql.getCatalogTable("1003"), BookSql.sqlWhereWithCatalogId("100302")));

        // Once the billing side holds the book bought, the same chapter opens.
        server.setPaid("501", "1003");
        // Going back to chapter 1 and forward again makes the reader load chapter 2 anew, and this
        // time it opens because the book is now held as paid.
        reader.findViewById(R.id.reader_prev).performClick();
        waitFor(() -> text(reader, R.id.reader_progress).equals("1/2") && text(reader, R.id.reader_text).contains("桃花"));
        reader.findViewById(R.id.reader_next).performClick();
        waitFor(() -> text(reader, R.id.reader_text).contains("蛙声"));
    }

    @Test
    @Config(shadows = BroadcastReceiverPhoneTest.SpeakingTextToSpeech.class)
    public void readAloudAsksForASpeechEngineThenReadsTheChapter() throws Exception {
        // TTSUtils.getInstance() state is shared between tests, so it is reset before any
        // assertion about speaking.
        new BroadcastReceiverPhoneTest().resetTts();
        BookDetailEntity book = new BookDetailEntity();
        book.setBook_id("1001");
        book.setSource_id("1");
        final BookReaderActivity reader = open(book, 0, null).get();
        waitFor(() -> text(reader, R.id.reader_text).contains("码头"));
        View speak = reader.findViewById(R.id.reader_speak);
        speak.performClick();
        // With no speech engine resolvable, tapping speak shows the install dialog.
        assertEquals(reader.getString(R.string.listenbook_tts_more_install), title(ShadowDialog.getLatestDialog()));

        ResolveInfo engine = new ResolveInfo();
        engine.serviceInfo = new ServiceInfo();
        engine.serviceInfo.packageName = "com.example.tts";
        engine.serviceInfo.applicationInfo = new ApplicationInfo();
        // Registers a resolvable engine for the TTS service action so that the next tap no longer
        // asks for an install.
        shadowOf(reader.getPackageManager()).addResolveInfoForIntent(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), engine);
        // An engine that failed to initialise leads to the speech settings dialog instead.
        TTSUtils.getInstance().onInit(TextToSpeech.ERROR);
        speak.performClick();
        assertEquals("语音设置", title(ShadowDialog.getLatestDialog()));

        // After a successful init, tapping speak reads exactly the text shown on screen, and a
        // second tap stops speaking.
        TTSUtils.getInstance().onInit(TextToSpeech.SUCCESS);
        speak.performClick();
        assertEquals(text(reader, R.id.reader_text), TTSUtils.getInstance().getTempRead());
        assertTrue(TTSUtils.getInstance().isSpeaking());
        speak.performClick();
        assertFalse(TTSUtils.getInstance().isSpeaking());
    }

    /**
     * Reads the title view of the latest dialog, which is used to tell the install dialog from the
     * settings dialog.
     */
    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }
}
