/*
 * Forwards the outcome of one chapter load to BookReaderActivity, tagged with the token of the
 * request. A loaded chapter goes to onChapter with the saved offset; every other outcome goes to
 * onBlocked with an action and a message: pay and login offer their action, a missing file offers
 * none, and errors and unknown replies share the load-failure text.
 */
package com.ixlara.book.util;

import com.ixlara.book.bean.CMChapterEntity;
import com.ixlara.book.bean.cm.CMLoginEntity;
import com.ixlara.book.bean.cm.CMPayEntity;
import com.ixlara.book.util.booksnyc.ChapterDetailCallback;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.tianjin.R;

/**
 * Shows a chapter's text on the reading screen, or why it cannot be read.
 */
final class ReaderChapterCallback implements ChapterDetailCallback {

    final BookReaderActivity activity;
    final int token;
    final int offset;

    ReaderChapterCallback(BookReaderActivity activity, int token, int offset) {
        this.activity = activity;
        this.token = token;
        this.offset = offset;
    }

    @Override
    public void callBackWithChapter(CMChapterEntity chapterEntity, String sourceId, String chapterBookId) {
        activity.onChapter(token, chapterEntity, offset);
    }

    @Override
    public void callBackWithPay(CMPayEntity payEntity) {
        // The pay and login entities are not inspected; only the kind of reply chooses the action.
        activity.onBlocked(token, BookReaderActivity.ACTION_PAY, R.string.reader_need_pay);
    }

    @Override
    public void callBackWithLogin(CMLoginEntity loginEntity) {
        activity.onBlocked(token, BookReaderActivity.ACTION_LOGIN, R.string.reader_need_login);
    }

    @Override
    public void callFileNoExist() {
        activity.onBlocked(token, BookReaderActivity.ACTION_NONE, R.string.reader_no_file);
    }

    @Override
    public void callError(ErrorVo error) {
        activity.onBlocked(token, BookReaderActivity.ACTION_NONE, R.string.reader_load_fail);
    }

    @Override
    public void callUnKnow() {
        activity.onBlocked(token, BookReaderActivity.ACTION_NONE, R.string.reader_load_fail);
    }
}
