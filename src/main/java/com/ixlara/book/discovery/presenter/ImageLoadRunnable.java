/*
 * Downloads a bitmap from a URL off the calling thread and posts it, possibly null, to the
 * presenter's handler for BlurHandlerCallback to display.
 */
package com.ixlara.book.discovery.presenter;

import android.graphics.Bitmap;
import android.os.Message;

import com.ixlara.corelibrary.utils.BitmapUtils;

final class ImageLoadRunnable implements Runnable {
    final DiscoveryBannerPresenterImpl presenter;
    final String url;

    ImageLoadRunnable(DiscoveryBannerPresenterImpl presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapUtils.returnBitmap(url);
        Message msg = new Message();
        msg.obj = bitmap;
        presenter.handler.sendMessage(msg);
    }
}
