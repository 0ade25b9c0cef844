/*
 * Moves each stored upload from the server thread onto the main looper; every message's obj must
 * be a File for WifiActivity.importFile.
 */
package com.ixlara.book.other.wifitransfer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;

final class UploadHandler extends Handler {
    final WifiActivity activity;

    UploadHandler(WifiActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.importFile((File) msg.obj);
    }
}
