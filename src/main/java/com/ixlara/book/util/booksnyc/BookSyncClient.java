/*
 * Serves chapter lists and chapter text for local and online books, and starts whole-book
 * downloads. getCatalogs decides whether a book is local from its isLocal argument;
 * getChapterDetail decides by looking the id up with getLocalBookPath. Local books are read
 * through LocalBookReader. Online ones go through HttpClient, whose reply adapters turn JSON into
 * CatalogsCallback or ChapterDetailCallback calls. Every per-book file lives in the folder from
 * checkLocalBookPath, which online chapter files share with a local book's parsed catalog.
 */
package com.ixlara.book.util.booksnyc;

import android.text.TextUtils;

import com.ixlara.book.bean.AiLocalEntity;
import com.ixlara.book.bean.BookReadEntity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.CMChapterEntity;
import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.BookSql;
import com.ixlara.book.util.FileUtils;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.TextFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Book content: chapter lists, chapter text and whole-book download. Online books come from the
 * server (chapter/list and chapter text; a downloaded chapter is read from its file
 * <book dir>/<cid>.txt); local books (isLocal 1) from their .txt/.epub file.
 */
public final class BookSyncClient {

    private static BookSyncClient instance;

    /**
     * Creates the single instance on first use; the method is synchronized so two threads cannot
     * each create one.
     */
    public static synchronized BookSyncClient getInstance() {
        if (instance == null) {
            instance = new BookSyncClient();
        }
        return instance;
    }

    /**
     * The folder of one book's files (created when missing).
     */
    public String checkLocalBookPath(String contentId) {
        File dir = new File(FileUtils.getCMBookPath(), contentId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    File getCatalogFile(String bookId) {
        // Going through checkLocalBookPath makes sure the book folder exists before the file is
        // read or written.
        return new File(checkLocalBookPath(bookId), "catalog.txt");
    }

    File getChapterFile(String bookId, String cid) {
        return new File(checkLocalBookPath(bookId), cid + ".txt");
    }

    public void getCatalogs(String bookId, int page, int pageSize, String order, int isLocal, CatalogsCallback callback) {
        if (isLocal == 1) {
            List<CMChapterEntity> chapters = LocalBookReader.readChapters(getLocalBookPath(bookId), getCatalogFile(bookId));
            ArrayList<CatalogEntity> list = new ArrayList<CatalogEntity>();
            int total = chapters.size();
            // Local paging works on zero-based positions, so page 2 of size 10 covers positions 10
            // to 19. The i >= 0 test keeps a page below 1 from reading before the start of the
            // list.
            for (int i = (page - 1) * pageSize; i >= 0 && i < page * pageSize && i < total; i++) {
                // Ascending order gives chapter numbers i+1, which is 11 to 20 in that example.
                // Descending order counts back from the total, so with 30 chapters page 1 yields
                // 30 down to 21. The number also serves as the cid, matching LocalBookReader's
                // chapter ids.
                int index = "desc".equals(order) ? total - i : i + 1;
                CatalogEntity entity = new CatalogEntity();
                entity.setCid(String.valueOf(index));
                entity.setChapterIndex(index);
                entity.setChapterName(chapters.get(index - 1).getChapter_name());
                list.add(entity);
            }
            callback.callBack(list, total);
            return;
        }
        HttpClient.getInstance().get(null, ApiUrls.BookChaptersUrl(bookId, page, pageSize, order), 0, null,
                ApiUrls.getMapHeaders(null), new CatalogsHttpCallback(callback));
    }

    /**
     * autoPay and flag go to the server as the chapter request's auto_pay.
     */
    public void getChapterDetail(int autoPay, String sourceId, String bookId, String cid, int flag,
                                 ChapterDetailCallback callback) {
        if (TextUtils.isEmpty(cid)) {
            callback.callUnKnow();
            return;
        }
        String localPath = getLocalBookPath(bookId);
        if (localPath != null) {
            List<CMChapterEntity> chapters = LocalBookReader.readChapters(localPath, getCatalogFile(bookId));
            // For a local book the cid is the 1-based chapter number that getCatalogs assigns.
            int index = TextFilter.parseInt(cid);
            // An empty chapter list means the book file or its catalog could not be read, so it is
            // reported as a missing file rather than a bad id.
            if (chapters.isEmpty()) {
                callback.callFileNoExist();
            } else if (index < 1 || index > chapters.size()) {
                callback.callUnKnow();
            } else {
                callback.callBackWithChapter(chapters.get(index - 1), sourceId, bookId);
            }
            return;
        }
        File file = getChapterFile(bookId, cid);
        // A chapter saved by downloadBook is served from its file, so it can be read without the
        // network.
        if (file.exists()) {
            CMChapterEntity chapter = new CMChapterEntity();
            chapter.setChapter_id(cid);
            chapter.setContent(LocalBookReader.readText(file));
            callback.callBackWithChapter(chapter, sourceId, bookId);
            return;
        }
        // The two flags are combined bitwise, so auto_pay is 1 when either of them is 1.
        HttpClient.getInstance().get(null, ApiUrls.MiguChapter(sourceId, bookId, cid, autoPay | flag), 0, null,
                ApiUrls.getMapHeaders(null), new ChapterDetailHttpCallback(callback, sourceId, bookId));
    }

    /**
     * Saves chapterCount chapters after readChapterIndex to files, one after another, reporting
     * progress; stops at the first chapter that needs sign-in or payment. A local book has
     * nothing to download and reports 100 at once; no chapters to fetch is an error.
     */
    public void downloadBook(int readChapterIndex, String sourceId, String bookId, int chapterCount,
                             boolean isAuto, int isLocal, ProgressCallback callback) {
        // A local book is already on the device, so the callback hears finish at 100 with no
        // chapters counted.
        if (isLocal == 1) {
            callback.loading(bookId, new ProgressEntity(ProgressEntity.STATUS_FINISH, 100, 0));
            return;
        }
        if (chapterCount <= 0) {
            callback.loading(bookId, new ProgressEntity(ProgressEntity.STATUS_ERROR, 0, 0));
            return;
        }
        new BookDownloadTask(this, readChapterIndex, sourceId, bookId, chapterCount, callback).start();
    }

    /**
     * The file of a local book (from its shelf, reading or scanned-file row), or null when bookId
     * is not a local book.
     */
    String getLocalBookPath(String bookId) {
        // Opens the app database by name on every lookup.
        Database db = Database.create(BaseApplication.getInstance().getContext(), "imread.db");
        String where = BookSql.sqlWhereWithContentId(bookId);
        List<BookShelfEntity> shelf = db.findAllByWhere(BookShelfEntity.class, where);
        // The first table that holds a row for the id decides the answer. A shelf row marked not
        // local returns null without looking at the reading or scanned rows.
        if (shelf != null && shelf.size() > 0) {
            return shelf.get(0).getIsLocal() == 1 ? shelf.get(0).getBook_path() : null;
        }
        List<BookReadEntity> read = db.findAllByWhere(BookReadEntity.class, where);
        if (read != null && read.size() > 0) {
            return read.get(0).getIsLocal() == 1 ? read.get(0).getBook_path() : null;
        }
        List<AiLocalEntity> scanned = db.findAllByWhere(AiLocalEntity.class, BookSql.sqlWhereWithAIBookId(bookId));
        // A scanned-file row counts as local, and its path is returned directly.
        return scanned != null && scanned.size() > 0 ? scanned.get(0).getPath() : null;
    }
}
