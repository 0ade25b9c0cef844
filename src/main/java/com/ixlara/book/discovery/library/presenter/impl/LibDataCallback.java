/*
 * Receives the HTTP response for the request sent by LibraryDataLoaderImpl.loadLibData. A server
 * error, bad JSON and a network error all end in the same failure view. On success, the "content"
 * object is parsed into a LibEntity and handed to the presenter's view.
 */
package com.ixlara.book.discovery.library.presenter.impl;

import com.ixlara.book.discovery.library.entity.LibEntity;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class LibDataCallback implements HttpCallback {
    /**
     * Held to reach the presenter's package-private view field and its showLoadFailure method.
     */
    final LibraryDataLoaderImpl presenter;

    LibDataCallback(LibraryDataLoaderImpl libraryDataLoaderImpl) {
        this.presenter = libraryDataLoaderImpl;
    }

    @Override
    public void onErrorMsg(int requestType, ErrorVo errorVo) {
        presenter.showLoadFailure();
    }

    @Override
    public void onJsonError(int requestType, Object error) {
        presenter.showLoadFailure();
    }

    @Override
    public void onNetError(int requestType, String msg) {
        presenter.showLoadFailure();
    }

    @Override
    public void onSuccess(int requestType, JSONObject obj) {
        Logger.i("dev-lib=" + obj);
        // Only the nested "content" object is parsed, so other top-level keys in the response are
        // ignored.
        JSONObject jsonObject = obj.optJSONObject("content");
        LibEntity result = JsonParser.getInstance().paserObjcet(jsonObject, LibEntity.class);
        presenter.view.showData(result);

    }
}
