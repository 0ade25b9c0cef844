/*
 * Runs delayed scan retries on the Looper of the thread that built the presenter; MSG_RETRY
 * resends the stored code and other messages are ignored.
 */
package com.ixlara.book.other.camera.presenter;

import android.os.Handler;
import android.os.Message;

final class ScanRetryHandler extends Handler {
    final ScanPresenterImpl presenter;

    ScanRetryHandler(ScanPresenterImpl presenter){
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case ScanPresenterImpl.MSG_RETRY: // retry the scan request
                presenter.requestScan(presenter.code);
                break;
        }
    }
}
