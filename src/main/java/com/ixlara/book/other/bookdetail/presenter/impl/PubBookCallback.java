/*
 * Turns the result of the public book detail request into calls on BookRoomPresenterImpl's view.
 * Each outcome first hides the loading dialog. Server and JSON errors show the same empty state as
 * a missing book, and network errors show the error state.
 */
package com.ixlara.book.other.bookdetail.presenter.impl;

import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class PubBookCallback implements HttpCallback {
    final BookRoomPresenterImpl presenter;

    PubBookCallback(BookRoomPresenterImpl bookRoomPresenterImpl) {
        presenter = bookRoomPresenterImpl;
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
        // Only the content field is parsed, read as a string, into the entity. When parsing yields
        // null, the empty state is shown instead.
        PubBookEntity entity = JsonParser.getInstance().
                paserObjcet(resultObj.optString("content"), PubBookEntity.class);
        if (entity != null) {
            presenter.view.initMainView(entity);
        } else {
            presenter.view.showEmpty("书籍已下架", "返回");
        }
    }
}
