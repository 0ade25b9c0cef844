/*
 * Opens the reading screen for a book. A BookReader wraps one BookDetailEntity, built directly or
 * from a saved BookReadEntity. start checks a local book's file, plays the cover animation and
 * passes the entity to BookReaderActivity under INTENT_ENTITY, where the activity reads it back.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlara.book.base.BaseView;
import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.bean.BookReadEntity;
import com.ixlara.book.widget.BookCoverView;
import com.ixlara.corelibrary.utils.ToastUtils;

import java.io.File;

/**
 * Opens a book in BookReaderActivity at its current chapter (current_chapter_id / palyorder) and
 * offset. A local book whose file is gone is reported to the FileDeleteListener instead.
 */
public final class BookReader {

    public static final String INTENT_ENTITY = "intent_entity";

    private final Activity activity;
    private final BookDetailEntity book;

    public BookReader(Activity activity, BookDetailEntity book) {
        this.activity = activity;
        this.book = book;
    }

    public BookReader(Activity activity, BookReadEntity read) {
        this(activity, BookUtilities.getBookDetailEntity(read));
        // The reading row's playorder replaces whatever getBookDetailEntity set, so reading starts
        // at the saved chapter.
        book.setPalyorder(read.getPlayorder());
    }

    public void start(BaseView view, BookCoverView coverView, int isLocal, FileDeleteListener listener) {
        // isLocal can only turn the flag on; any other value leaves the book's own flag.
        if (isLocal == 1) {
            book.setIsLocal(1);
        }
        if (book.getIsLocal() == 1) {
            String path = book.getBook_path();
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                ToastUtils.showToast("文件不存在");
                if (listener != null) {
                    // path may be empty or null here, and the listener receives it as is.
                    listener.onFileDelete(path);
                }
                return;
            }
        }
        // The animation runs only after the file check, so a missing file never animates the
        // cover.
        if (coverView != null) {
            coverView.startOpenBookAnimation();
        }
        Intent intent = new Intent(activity, BookReaderActivity.class);
        intent.putExtra(INTENT_ENTITY, book);
        activity.startActivity(intent);
    }
}
