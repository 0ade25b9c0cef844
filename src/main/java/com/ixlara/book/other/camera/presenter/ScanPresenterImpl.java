/*
 * Looks up a book by scanned code and retries on an unauthorized reply. loadScan stores the code
 * and resets the request counter, requestScan sends the request with a ScanRetryCallback, and that
 * callback schedules MSG_RETRY on the presenter's handler, which calls requestScan again with the
 * stored code.
 */
package com.ixlara.book.other.camera.presenter;

import android.content.Context;
import android.os.Handler;

import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.other.camera.contract.ScanPresenter;
import com.ixlara.book.other.camera.view.ScanView;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.log.Logger;

public final class ScanPresenterImpl implements ScanPresenter {

    private final int STATE_INIT = 1;

    private final int STATE_PENDING = 2;

    static final int MSG_RETRY = 3;

    static final int CODE_UNAUTHORIZED = 401;

    static final int CODE_FORBIDDEN = 403;

    static final int RETRY_DELAY_MS = 2000;

    private Context context;

    ScanView view;

    String code;

    /**
     * Number of the next request; requestScan logs it and then raises it, so after the first call
     * it is 2.
     */
    int requestCount = 1;

    Handler handler;

    public ScanPresenterImpl(Context context, ScanView scanView) {
        this.context = context;

        this.view = scanView;
        initHandler();
    }

    private void initHandler() {
        this.handler = new ScanRetryHandler(this);
    }

    @Override
    public void start() {
    }

    void requestScan(String scancode) {
        Logger.i("alex-请求次数=" + requestCount);
        HttpClient.getInstance().get("cancel", ApiUrls.getScanData(scancode), 0, null, ApiUrls.getMapHeaders(null), new ScanRetryCallback(this));
        requestCount++;
    }

    @Override
    public void loadScan(String scancode) {
        // A retry still pending uses whatever code is stored here when it fires.
        this.code = scancode;
        requestCount = 1;
        requestScan(code);
    }

    @Override
    public void addBookHouse(PubBookEntity bookEntity) {
        BookUtilities.AddTOBookRoom(bookEntity.getId(), view);
    }
}
