/*
 * Receives the book-detail response for PurchaseBookPresenterImpl and hands the outcome to its
 * view. Every failure path calls showError. Success parses the response's content field into a
 * PubBookEntity and passes it to showList.
 */
package com.ixlara.book.other.bookpay.presenter.impl;

import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class BookDetailCallback implements HttpCallback {
    final PurchaseBookPresenterImpl presenter;

    BookDetailCallback(PurchaseBookPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorMsg(int requestId, ErrorVo error) {
        presenter.view.showError();
    }

    @Override
    public final void onJsonError(int requestId, Object error) {
        presenter.view.showError();
    }

    @Override
    public final void onNetError(int requestId, String error) {
        presenter.view.showError();
    }

    @Override
    public final void onSuccess(int requestId, JSONObject result) {
        // Only the content string is parsed; requestId and the other response fields are not read.
        PubBookEntity bookEntity = JsonParser.getInstance().paserObjcet(result.optString(
                "content")
                , PubBookEntity.class);

        presenter.view.showList(bookEntity);
    }
}
