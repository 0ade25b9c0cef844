/*
 * Maps the chapter HTTP reply onto ChapterDetailCallback. The reply's top-level keys choose the
 * outcome and are checked in a fixed order. Server and network failures become callError, and a
 * body that cannot be parsed becomes callUnKnow. The source and book ids passed to the chapter
 * callback are those of the request, kept in the fields, not read from the reply.
 */
package com.ixlara.book.util.booksnyc;

import com.ixlara.book.bean.CMChapterEntity;
import com.ixlara.book.bean.cm.CMLoginEntity;
import com.ixlara.book.bean.cm.CMPayEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * Reply of chapter/<source>/<book>/<cid>/index: {"content":{chapter_id,chapter_name,content}} for a
 * readable chapter, {"login":{loginSubmitUrl}} when sign-in is needed, {"pay":{orderMsg,cmccNewType}}
 * when the chapter must be bought.
 */
final class ChapterDetailHttpCallback implements HttpCallback {

    final ChapterDetailCallback callback;
    final String sourceId;
    final String bookId;

    ChapterDetailHttpCallback(ChapterDetailCallback callback, String sourceId, String bookId) {
        this.callback = callback;
        this.sourceId = sourceId;
        this.bookId = bookId;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        JsonParser parser = JsonParser.getInstance();
        // The order matters: a reply carrying pay is treated as a payment demand even if it also
        // has content, and login outranks content in the same way.
        if (json.optJSONObject("pay") != null) {
            callback.callBackWithPay(parser.paserObjcet(json.optJSONObject("pay"), CMPayEntity.class));
        } else if (json.optJSONObject("login") != null) {
            callback.callBackWithLogin(parser.paserObjcet(json.optJSONObject("login"), CMLoginEntity.class));
        } else if (json.optJSONObject("content") != null) {
            callback.callBackWithChapter(parser.paserObjcet(json.optJSONObject("content"), CMChapterEntity.class),
                    sourceId, bookId);
        } else {
            callback.callUnKnow();
        }
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        callback.callError(error);
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        callback.callUnKnow();
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        // A network failure is wrapped as an ErrorVo with code -1 and the message, so callers
        // handle one error type.
        callback.callError(new ErrorVo(-1, msg));
    }
}
