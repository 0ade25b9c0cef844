/*
 * Receives one outcome per chapter request: the text, a sign-in or payment demand, a missing local
 * file, an error, or an unrecognised reply. BookSyncClient and ChapterDetailHttpCallback call it,
 * and BookDownloadTask implements it.
 */
package com.ixlara.book.util.booksnyc;

import com.ixlara.book.bean.CMChapterEntity;
import com.ixlara.book.bean.cm.CMLoginEntity;
import com.ixlara.book.bean.cm.CMPayEntity;
import com.ixlara.corelibrary.vo.ErrorVo;

/**
 * Answer for one chapter: its text, or that sign-in or payment is needed, or the local file is
 * gone, an error, or a reply of no known form.
 */
public interface ChapterDetailCallback {
    void callBackWithPay(CMPayEntity payEntity);

    void callBackWithLogin(CMLoginEntity loginEntity);

    void callFileNoExist();

    void callError(ErrorVo error);

    void callUnKnow();

    void callBackWithChapter(CMChapterEntity chapterEntity, String sourceId, String chapterBookId);
}
