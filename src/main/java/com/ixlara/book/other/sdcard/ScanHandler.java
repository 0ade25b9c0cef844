/*
 * Handler on the main looper, so SDCardActivity's list and tip change on the UI thread; a message
 * with what 0 carries a path string, and any other what ends the scan.
 */
package com.ixlara.book.other.sdcard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ScanHandler extends Handler {
    final SDCardActivity activity;

    ScanHandler(SDCardActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.onFileFound((String) msg.obj);
        } else {
            activity.onScanDone();
        }
    }
}
