/*
 * Downloads a run of chapters of one online book. start() asks BookSyncClient for the chapter
 * list, and callBack picks the chapters to fetch. next() then fetches them strictly one at a time:
 * each reply arrives at callBackWithChapter, which saves it and calls next() again. The field done
 * is both the position of the chapter being fetched and the count of chapters on disk, so only one
 * chapter request may be in flight. Every outcome reaches the ProgressCallback through report().
 */
package com.ixlara.book.util.booksnyc;

import com.ixlara.book.bean.CMChapterEntity;
import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.book.bean.cm.CMLoginEntity;
import com.ixlara.book.bean.cm.CMPayEntity;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.io.File;
import java.util.ArrayList;

/**
 * One book download: the chapter list, then each chapter in turn saved to its file. A chapter that
 * needs sign-in or payment, or an error, ends the download with status error.
 */
final class BookDownloadTask implements CatalogsCallback, ChapterDetailCallback {

    final BookSyncClient client;
    final int readChapterIndex;
    final String sourceId;
    final String bookId;
    final int chapterCount;
    final ProgressCallback callback;
    final ArrayList<CatalogEntity> chapters = new ArrayList<CatalogEntity>();
    int done;

    BookDownloadTask(BookSyncClient client, int readChapterIndex, String sourceId, String bookId,
                     int chapterCount, ProgressCallback callback) {
        this.client = client;
        this.readChapterIndex = readChapterIndex;
        this.sourceId = sourceId;
        this.bookId = bookId;
        this.chapterCount = chapterCount;
        this.callback = callback;
    }

    void start() {
        // Asks for one ascending page sized to reach the last wanted chapter. With
        // readChapterIndex 10 and chapterCount 5 it asks for page 1 of size 15, and chapters 11 to
        // 15 are kept.
        client.getCatalogs(bookId, 1, readChapterIndex + chapterCount, "asc", 0, this);
    }

    @Override
    public void callBack(ArrayList<CatalogEntity> list, int catalogTotal) {
        for (CatalogEntity entity : list) {
            if (entity.getChapterIndex() > readChapterIndex && chapters.size() < chapterCount) {
                chapters.add(entity);
            }
        }
        // An empty list also covers a failed catalog request, because CatalogsHttpCallback answers
        // every failure with an empty list.
        if (chapters.isEmpty()) {
            report(ProgressEntity.STATUS_ERROR, 0);
            return;
        }
        next();
    }

    private void next() {
        // Chapters already saved are skipped without a request, so running the download again
        // resumes at the first missing file.
        while (done < chapters.size() && client.getChapterFile(bookId, chapters.get(done).getCid()).exists()) {
            done++;
        }
        if (done >= chapters.size()) {
            report(ProgressEntity.STATUS_FINISH, 100);
            return;
        }
        // The percent counts the chapters saved before this one; 2 saved out of 5 gives 40.
        report(ProgressEntity.STATUS_LOADING, done * 100 / chapters.size());
        client.getChapterDetail(0, sourceId, bookId, chapters.get(done).getCid(), 0, this);
    }

    private void report(String status, int progress) {
        if (callback != null) {
            callback.loading(bookId, new ProgressEntity(status, progress, done));
        }
    }

    private void fail(String why) {
        Logger.e("download " + bookId + " stopped: " + why);
        report(ProgressEntity.STATUS_ERROR, done * 100 / chapters.size());
    }

    @Override
    public void callBackWithChapter(CMChapterEntity chapterEntity, String sourceId, String chapterBookId) {
        File file = client.getChapterFile(bookId, chapters.get(done).getCid());
        if (!LocalBookReader.writeText(file, chapterEntity.getContent())) {
            fail("file not written");
            return;
        }
        // done advances only after the file is written, so a failed write leaves progress at that
        // chapter.
        done++;
        next();
    }

    @Override
    public void callBackWithPay(CMPayEntity payEntity) {
        fail("payment needed");
    }

    @Override
    public void callBackWithLogin(CMLoginEntity loginEntity) {
        fail("sign-in needed");
    }

    @Override
    public void callFileNoExist() {
        fail("no file");
    }

    @Override
    public void callError(ErrorVo error) {
        fail(String.valueOf(error));
    }

    @Override
    public void callUnKnow() {
        fail("unknown reply");
    }
}
