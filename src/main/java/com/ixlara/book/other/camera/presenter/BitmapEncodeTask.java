/*
 * Encodes the presenter's bitmap to bytes on a worker thread and posts them as the message object
 * to the presenter's handler, which does the upload.
 */
package com.ixlara.book.other.camera.presenter;

import android.os.Message;

import com.ixlara.corelibrary.utils.BitmapUtils;

final class BitmapEncodeTask implements Runnable {

    final BookSummaryPresenterImpl presenter;

    BitmapEncodeTask(BookSummaryPresenterImpl presenter){
        this.presenter = presenter;
    }

    @Override
    public void run() {
        byte[] bytes = BitmapUtils.Bitmap2Byte(presenter.bitmap);
        Message msg = new Message();
        msg.obj = bytes;
        presenter.handler.sendMessage(msg);
    }
}
