/*
 * Turns the chapter-list HTTP reply into one CatalogsCallback call. On success the content array
 * is parsed into CatalogEntity objects. Every failure path logs and answers an empty list with
 * total 0, so callers can tell a failure only by the empty list.
 */
package com.ixlara.book.util.booksnyc;

import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reply of book/chapterlist: {"content":[{cid,chapterName,chapterIndex,feeType}],"chapter_count":n}.
 * Any failure answers an empty list.
 */
final class CatalogsHttpCallback implements HttpCallback {

    final CatalogsCallback callback;

    CatalogsHttpCallback(CatalogsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        JSONArray array = json.optJSONArray("content");
        // A reply without a content array gives an empty list rather than an error.
        ArrayList<CatalogEntity> list = array == null ? new ArrayList<CatalogEntity>()
                : JsonParser.getInstance().paserArrayObject(array, CatalogEntity.class);
        // When the reply has no chapter_count, the size of this page is used as the total.
        callback.callBack(list, json.optInt("chapter_count", list.size()));
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {
        Logger.e("catalogs " + error);
        callback.callBack(new ArrayList<CatalogEntity>(), 0);
    }

    @Override
    public void onJsonError(int requestCode, Object raw) {
        Logger.e("catalogs json error");
        callback.callBack(new ArrayList<CatalogEntity>(), 0);
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        Logger.e("catalogs " + msg);
        callback.callBack(new ArrayList<CatalogEntity>(), 0);
    }
}
