/*
 * Shows a book one chapter at a time. Each load runs in two steps: loadChapter fetches the catalog
 * page that holds the chapter, onCatalog then asks for the chapter text, and onChapter or
 * onBlocked shows the result. A token stamped on each load lets only the newest reply through.
 * chapter is the one asked for and readChapter the one last shown, and progress, bookmarks and
 * read logs are all written against readChapter into the local database.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.bean.BookMarkEntity;
import com.ixlara.book.bean.BookReadEntity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.CMChapterEntity;
import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.book.bean.ReadLogEntity;
import com.ixlara.book.util.booksnyc.BookSyncClient;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.corelibrary.widget.sheet.TtsBottomDialog;
import com.ixlara.corelibrary.widget.sheet.TtsInstallDialog;
import com.ixlara.tianjin.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The reading screen: one chapter's text at a time, previous/next chapter. Each chapter shown is
 * recorded as the book's reading position (BookReadEntity row, and the shelf row when the book is
 * on the shelf); each stay on the screen adds a read log row. A bookmark can be set on the chapter. A chapter that needs sign-in or
 * payment shows a button to the sign-in or pay screen instead of its text.
 */
public class BookReaderActivity extends Activity implements View.OnClickListener {

    /**
     * The number of chapters on one catalog page; loadChapter uses it to turn a chapter index into
     * a page number.
     */
    static final int PAGE_SIZE = 20;
    static final int ACTION_NONE = 0;
    static final int ACTION_LOGIN = 1;
    static final int ACTION_PAY = 2;

    BookDetailEntity book;
    TextView titleView;
    TextView textView;
    TextView progressView;
    ScrollView scrollView;
    Button actionButton;
    Button markButton;
    /** The chapter asked for (shown, loading or blocked), the last one shown, the chapter count. */
    CatalogEntity chapter;
    CatalogEntity readChapter;
    int chapterTotal;
    int action = ACTION_NONE;
    /** Bumped per load, so a late reply of an earlier load is dropped. */
    int loadToken;
    /**
     * Set on each resume; saveReadLog measures the stay from this value and also writes it as the
     * start time.
     */
    long resumeTime;
    private Database db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_reader);
        titleView = (TextView) findViewById(R.id.reader_title);
        textView = (TextView) findViewById(R.id.reader_text);
        progressView = (TextView) findViewById(R.id.reader_progress);
        scrollView = (ScrollView) findViewById(R.id.reader_scroll);
        actionButton = (Button) findViewById(R.id.reader_action);
        actionButton.setOnClickListener(this);
        findViewById(R.id.reader_prev).setOnClickListener(this);
        findViewById(R.id.reader_next).setOnClickListener(this);
        markButton = (Button) findViewById(R.id.reader_mark);
        markButton.setOnClickListener(this);
        findViewById(R.id.reader_speak).setOnClickListener(this);
        db = Database.create(this, "imread.db");
        book = getIntent().getParcelableExtra(BookReader.INTENT_ENTITY);
        // Without a book there is nothing to load, so the screen closes at once.
        if (book == null) {
            finish();
            return;
        }
        titleView.setText(book.getBook_name());
        // Resumes at the saved chapter and offset. A palyorder of 0 becomes index 1, so a new book
        // starts at its first chapter.
        loadChapter(Math.max(1, book.getPalyorder()), book.getCurrent_chapter_id(), book.getCurrent_chapter_offest());
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nothing is saved until a chapter has been shown, because every saved field comes from
        // readChapter.
        if (book != null && readChapter != null) {
            // When the chapter asked for is still loading or blocked, the screen no longer shows
            // readChapter, so the current scroll position does not belong to it and the offset
            // last written into book is kept instead.
            saveReadProgress(chapter == readChapter ? getOffset() : book.getCurrent_chapter_offest());
            saveReadLog(System.currentTimeMillis() - resumeTime);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, such as a return from sign-in or pay, reloads the current chapter from
        // its top so that its text can now arrive.
        if (resultCode == RESULT_OK && chapter != null) {
            loadChapter(chapter.getChapterIndex(), chapter.getCid(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reader_prev) {
            // Moves stay within 1..chapterTotal. chapterTotal is 0 until a catalog reply arrives,
            // so next does nothing before then.
            if (chapter != null && chapter.getChapterIndex() > 1) {
                // A null cid makes the load pick the chapter by index alone.
                loadChapter(chapter.getChapterIndex() - 1, null, 0);
            }
        } else if (id == R.id.reader_next) {
            if (chapter != null && chapter.getChapterIndex() < chapterTotal) {
                loadChapter(chapter.getChapterIndex() + 1, null, 0);
            }
        } else if (id == R.id.reader_mark) {
            // Only a chapter whose text is on screen can be bookmarked, because markWhere uses
            // readChapter.
            if (readChapter != null && readChapter == chapter) {
                toggleBookMark();
            }
        } else if (id == R.id.reader_speak) {
            toggleSpeak();
        } else if (id == R.id.reader_action) {
            // A new helper is made on each tap for the chapter asked for; action was set by
            // onBlocked.
            BookPayHelper payHelper = new BookPayHelper(this, book, chapter.getChapterIndex(), null, false);
            payHelper.downloadChapterCount = book.getChapter_count();
            if (action == ACTION_LOGIN) {
                payHelper.goLogin();
            } else if (action == ACTION_PAY) {
                payHelper.goImPay(chapter);
            }
        }
    }

    /**
     * Reads the shown text aloud, or stops reading; without a speech engine the install sheet shows,
     * and the speech settings sheet when the engine did not start.
     */
    void toggleSpeak() {
        TTSUtils tts = TTSUtils.getInstance();
        // A tap while speaking stops the speech; the engine checks run only when starting.
        if (tts.isSpeaking()) {
            tts.stop();
        } else if (!tts.hasEngine()) {
            new TtsInstallDialog(this).show();
        } else if (tts.isFailed()) {
            new TtsBottomDialog(this).show();
        } else {
            tts.speak(textView.getText().toString());
        }
    }

    /**
     * Finds the chapter (by cid on the page of chapter index, else by index) and asks for its text.
     */
    void loadChapter(int index, String cid, int offset) {
        // The token is taken before anything else, so replies to older loads fail the check in
        // onCatalog, onChapter and onBlocked.
        int token = ++loadToken;
        textView.setText(R.string.reader_loading);
        actionButton.setVisibility(View.GONE);
        // The page for an index is (index - 1) / PAGE_SIZE + 1, so index 20 is on page 1 and index
        // 21 is on page 2.
        BookSyncClient.getInstance().getCatalogs(book.getBook_id(), (index - 1) / PAGE_SIZE + 1, PAGE_SIZE, "asc",
                book.getIsLocal(), new ReaderCatalogsCallback(this, token, index, cid, offset));
    }

    void onCatalog(int token, CatalogEntity found, int total, int offset) {
        if (token != loadToken) {
            return;
        }
        // When no matching chapter is on that page, the fail text shows and chapter, readChapter
        // and the chapter count stay as they were.
        if (found == null) {
            textView.setText(R.string.reader_load_fail);
            return;
        }
        // chapter changes here, before the text arrives, so prev and next count from the chapter
        // asked for even if it is later blocked.
        chapter = found;
        chapterTotal = total;
        progressView.setText(found.getChapterIndex() + "/" + total);
        // The offset travels to ReaderChapterCallback so that onChapter can restore the scroll
        // position.
        BookSyncClient.getInstance().getChapterDetail(BookUtilities.getAutoPayInfo(this, book.getBook_id()),
                book.getSource_id(), book.getBook_id(), found.getCid(), 0,
                new ReaderChapterCallback(this, token, offset));
    }

    void onChapter(int token, CMChapterEntity entity, int offset) {
        if (token != loadToken) {
            return;
        }
        // readChapter now matches chapter, which enables bookmarks and lets onPause read the live
        // scroll offset.
        readChapter = chapter;
        // A chapter name from the text reply replaces the catalog name, while an empty one keeps
        // the catalog name.
        if (!TextUtils.isEmpty(entity.getChapter_name())) {
            chapter.setChapterName(entity.getChapter_name());
        }
        // A chapter with no name shows the book name as its title.
        titleView.setText(TextUtils.isEmpty(chapter.getChapterName()) ? book.getBook_name() : chapter.getChapterName());
        textView.setText(entity.getContent());
        // The offset is restored through ReaderScrollRunnable posted to scrollView. Progress is
        // saved with the offset asked for, not the position the scroll reaches.
        scrollView.post(new ReaderScrollRunnable(this, offset));
        saveReadProgress(offset);
        showMarkState();
    }

    private String markWhere() {
        return BookSql.sqlWhereWithContentIdAndChapterId(book.getBook_id(), readChapter.getCid());
    }

    void showMarkState() {
        // The label shows whether a bookmark row exists for this book and readChapter.
        markButton.setText(db.checkDataExist(BookMarkEntity.class, markWhere()) ? R.string.reader_mark_del : R.string.reader_mark_add);
    }

    /**
     * Adds a bookmark at the shown chapter and position, or removes the chapter's bookmark; the
     * server's bookmarks follow when signed in.
     */
    void toggleBookMark() {
        List<BookMarkEntity> marks = db.findAllByWhere(BookMarkEntity.class, markWhere());
        // If a bookmark already exists on this chapter it is removed instead of adding a second
        // one, so this screen keeps at most one bookmark per chapter.
        if (marks != null && marks.size() > 0) {
            db.deleteByWhere(BookMarkEntity.class, markWhere());
            // marks.get(0) is passed on, after every local row for the chapter was deleted above.
            BookUtilities.addOrDelBookMark(false, marks.get(0));
        } else {
            // The brief is up to 50 characters starting at the first visible line, clamped to the
            // text: offset 100 in a 120-character text gives characters 100 to 119.
            int offset = getOffset();
            CharSequence text = textView.getText();
            BookMarkEntity mark = new BookMarkEntity();
            mark.setContent_id(book.getBook_id());
            mark.setSource_id(book.getSource_id());
            mark.setName(book.getBook_name());
            mark.setAuthor(book.getAuthor());
            mark.setImage_url(book.getBig_coverlogo());
            mark.setIsLocal(book.getIsLocal());
            mark.setBook_path(book.getBook_path());
            mark.setChapter_id(readChapter.getCid());
            mark.setChapter_name(readChapter.getChapterName());
            mark.setPlayorder(readChapter.getChapterIndex());
            mark.setChapter_offset(offset);
            mark.setBrief(text.subSequence(Math.min(offset, text.length()), Math.min(offset + 50, text.length())).toString());
            mark.setMark_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            db.save(mark);
            BookUtilities.addOrDelBookMark(true, mark);
        }
        showMarkState();
    }

    void onBlocked(int token, int blockAction, int message) {
        if (token != loadToken) {
            return;
        }
        // action stays set until the next block, and onClick reads it when the button is pressed.
        action = blockAction;
        titleView.setText(TextUtils.isEmpty(chapter.getChapterName()) ? book.getBook_name() : chapter.getChapterName());
        textView.setText(message);
        // ACTION_NONE only shows the message, and the button stays hidden since loadChapter hid
        // it.
        if (blockAction != ACTION_NONE) {
            actionButton.setText(blockAction == ACTION_LOGIN ? R.string.reader_login : R.string.reader_pay);
            actionButton.setVisibility(View.VISIBLE);
        }
    }

    void scrollToOffset(int offset) {
        Layout layout = textView.getLayout();
        // An offset of 0 or a missing layout leaves the scroll where it is.
        if (layout != null && offset > 0) {
            // Scrolls to the top of the line that holds offset, measured from the top of the
            // scroll content by adding textView.getTop().
            scrollView.scrollTo(0, textView.getTop() + layout.getLineTop(layout.getLineForOffset(offset)));
        }
    }

    /**
     * The character offset of the first line on screen.
     */
    int getOffset() {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return 0;
        }
        // The inverse of scrollToOffset: the scroll Y minus the text view's top gives a y inside
        // the text, clamped at 0 when the view is scrolled above the text, and the line at that y
        // gives its first character.
        return layout.getLineStart(layout.getLineForVertical(Math.max(0, scrollView.getScrollY() - textView.getTop())));
    }

    /**
     * Writes the position into the BookReadEntity row of the book (made when missing) and into its
     * shelf row when there is one.
     */
    void saveReadProgress(int offset) {
        String where = BookSql.sqlWhereWithContentId(book.getBook_id());
        String markTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The fraction of chapters read, from 0 to 1: chapter 5 of 20 gives 0.25. With no chapter
        // count it is 0 rather than an infinite value.
        double progress = chapterTotal > 0 ? (double) readChapter.getChapterIndex() / chapterTotal : 0;
        // book is updated too, so a later onPause that falls back to book's offset saves this one.
        book.setCurrent_chapter_id(readChapter.getCid());
        book.setPalyorder(readChapter.getChapterIndex());
        book.setCurrent_chapter_offest(offset);

        BookReadEntity read = new BookReadEntity();
        read.setContent_id(book.getBook_id());
        read.setSource_id(book.getSource_id());
        read.setSource_bid(book.getSource_bid());
        read.setName(book.getBook_name());
        read.setAuthor(book.getAuthor());
        read.setBrief(book.getBook_brief());
        read.setImage_url(book.getBig_coverlogo());
        read.setCharge_mode(book.getCharge_mode());
        read.setCount(chapterTotal);
        read.setPrice(book.getPrice());
        read.setFree_chaptercount(book.getFree_chaptercount());
        read.setReview_status(book.getReview_status());
        read.setIsLocal(book.getIsLocal());
        read.setBook_path(book.getBook_path());
        read.setExtension(book.getExtension());
        read.setBookSize(book.getBookSize());
        read.setLinkFilePath(book.getLinkFilePath());
        read.setChapter_id(readChapter.getCid());
        read.setChapter_name(readChapter.getChapterName());
        read.setPlayorder(readChapter.getChapterIndex());
        read.setChapter_offset(offset);
        read.setReadProgressbar(progress);
        read.setMark_time(markTime);
        // There is one reading row per book: it is updated when the where clause matches and
        // inserted otherwise.
        if (db.checkDataExist(BookReadEntity.class, where)) {
            db.update(read, where);
        } else {
            db.save(read);
        }

        List<BookShelfEntity> shelf = db.findAllByWhere(BookShelfEntity.class, where);
        // Only a book already on the shelf is touched; no shelf row is created here.
        if (shelf != null && shelf.size() > 0) {
            BookShelfEntity row = shelf.get(0);
            row.setChapter_id(readChapter.getCid());
            row.setChapter_name(readChapter.getChapterName());
            row.setPlayorder(readChapter.getChapterIndex());
            row.setChapter_offset(offset);
            row.setReadProgressbar(progress);
            row.setMark_time(markTime);
            db.update(row, where);
        }
    }

    /**
     * One read log row for this stay on the screen (read time in ms), uploaded later by
     * BookUtilities.upLoadReadLog.
     */
    void saveReadLog(long readTime) {
        ReadLogEntity log = new ReadLogEntity();
        log.setBook_id(book.getBook_id());
        log.setSource_id(book.getSource_id());
        log.setChapter_id(readChapter.getCid());
        // The start time is the moment of the resume, and readTime is the whole stay in ms, even
        // when it spans several chapters.
        log.setStart_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(resumeTime)));
        log.setCurrent_read_time(readTime);
        log.setIs_upload(0);
        log.setIsLocal(book.getIsLocal());
        log.setBook_path(book.getBook_path());
        log.setExtension(book.getExtension());
        log.setBookSize(book.getBookSize());
        log.setLinkFilePath(book.getLinkFilePath());
        db.save(log);
    }
}
