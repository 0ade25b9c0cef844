/*
 * Handles replies to ScanPresenterImpl's scan requests: a success passes the parsed book to the
 * view, a 401 error schedules another request after the retry delay, and any other outcome, or
 * running out of attempts, shows null.
 */
package com.ixlara.book.other.camera.presenter;

import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

final class ScanRetryCallback implements HttpCallback {
    final ScanPresenterImpl presenter;

    ScanRetryCallback(ScanPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject jsonObject) {
        Logger.i("alex-onSuccess=" + jsonObject);
        JSONObject object = jsonObject.optJSONObject("content");

        PubBookEntity bookEntity = JsonParser.getInstance().paserObjcet(object, PubBookEntity.class);

        presenter.view.showScanData(bookEntity);
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo vo) {

        Logger.i("alex-onErrorMsg=" + vo.getError_code());

        // requestCount was already raised past the request just answered, so the tenth request
        // leaves it at 11 and its error ends the retries; a single loadScan chain sends at most
        // ten requests.
        if (presenter.requestCount > 10) {
            presenter.view.showScanData(null);
        } else {
            // 401: retry after two seconds
            if (vo.getError_code() == ScanPresenterImpl.CODE_UNAUTHORIZED) {
                // Each delayed retry raises requestCount again.
                presenter.handler.sendEmptyMessageDelayed(ScanPresenterImpl.MSG_RETRY, ScanPresenterImpl.RETRY_DELAY_MS);
            } else if (vo.getError_code() == ScanPresenterImpl.CODE_FORBIDDEN) {
                presenter.view.showScanData(null);
            } else {
                presenter.view.showScanData(null);
            }
        }
    }

    @Override
    public void onNetError(int requestCode, String msg) {
        // Only server error replies are retried; network and parse failures end the lookup.
        Logger.i("alex-onNetError=" + msg);
        presenter.view.showScanData(null);
    }

    @Override
    public void onJsonError(int requestCode, Object response) {
        Logger.i("alex-onJsonError=" + response);
        presenter.view.showScanData(null);
    }
}
