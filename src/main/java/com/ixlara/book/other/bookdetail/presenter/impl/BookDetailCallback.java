/*
 * Turns the result of the book detail request into calls on the presenter's view. Every outcome
 * first hides the loading dialog that getBookDetailInfo showed. Server and JSON errors show the
 * same empty state as a missing book. Network errors show the error state instead.
 */
package com.ixlara.book.other.bookdetail.presenter.impl;

import com.ixlara.book.bean.BookDetailEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONObject;

final class BookDetailCallback implements HttpCallback {
    final BookDetailPresenterImpl presenter;

    BookDetailCallback(BookDetailPresenterImpl bookDetailPresenterImpl) {
        presenter = bookDetailPresenterImpl;
    }

    @Override
    public void onErrorMsg(int actionId, ErrorVo errorVo) {
        presenter.view.hideTransLoadingDialog();
        presenter.view.showEmpty("书籍已下架", "返回");
    }

    @Override
    public void onJsonError(int actionId, Object data) {
        presenter.view.hideTransLoadingDialog();
        presenter.view.showEmpty("书籍已下架", "返回");
    }

    @Override
    public void onNetError(int type, String errorMsg) {
        presenter.view.hideTransLoadingDialog();
        presenter.view.showError();
    }

    @Override
    public void onSuccess(int actionId, JSONObject resultObj) {
        presenter.view.hideTransLoadingDialog();
        // The whole result is parsed as the detail, and its readList array as the related reads.
        // The list is passed on as parsed. Only a null detail falls back to the empty state.
        BookDetailEntity entity = JsonParser.getInstance().
                paserObjcet(resultObj, BookDetailEntity.class);
        ArrayList<ContentEntity> contentEntities = JsonParser.getInstance().
                paserArrayObject(resultObj.optJSONArray("readList"), ContentEntity.class);
        if (entity != null) {
            presenter.view.initMainView(entity, contentEntities);
        } else {
            presenter.view.showEmpty("书籍已下架", "返回");
        }
    }
}
