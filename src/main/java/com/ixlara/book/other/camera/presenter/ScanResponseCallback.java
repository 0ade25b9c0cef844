/*
 * Turns a scan reply for ContentPresenterImpl into a book entity for its view, read from the
 * reply's content object. Unlike ScanRetryCallback, every failure shows null at once with no
 * retry.
 */
package com.ixlara.book.other.camera.presenter;

import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class ScanResponseCallback implements HttpCallback {
    final ContentPresenterImpl presenter;


    ScanResponseCallback(ContentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject) {
        Logger.i("alex-onSuccess=" + jsonObject);
        // optJSONObject gives null rather than throwing when content is missing or not an object,
        // so no JSON exception escapes here.
        JSONObject object = jsonObject.optJSONObject("content");

        PubBookEntity bookEntity = JsonParser.getInstance().paserObjcet(object, PubBookEntity.class);

        presenter.view.showScanData(bookEntity);
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo vo) {

        Logger.i("alex-onErrorMsg=" + vo);
        presenter.view.showScanData(null);
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        Logger.i("alex-onNetError=" + msg);
        // Network failures are treated the same as server errors.
        presenter.view.showScanData(null);
    }

    @Override
    public void onJsonError(int requestCode, Object response) {
        Logger.i("alex-onJsonError=" + response);
        presenter.view.showScanData(null);
    }
}
