/*
 * Receives the bitmap that ImageLoadRunnable posts through the presenter's Handler and shows it
 * twice: a blurred copy in the presenter's blurImage and the original in coverImage. Both views
 * are read at the moment the message is handled.
 */
package com.ixlara.book.discovery.presenter;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.utils.BitmapUtils;

final class BlurHandlerCallback implements Handler.Callback {
    final DiscoveryBannerPresenterImpl presenter;

    BlurHandlerCallback(DiscoveryBannerPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean handleMessage(Message message) {
        Bitmap bitmap = (Bitmap) message.obj;
        // Runs only on API 17 and above and only for a non-null bitmap; otherwise neither view
        // changes. Returning false lets the Handler's own handleMessage run as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && bitmap != null) {
            Bitmap blurBitmap = BitmapUtils.blurBitmap(presenter.context, bitmap, 20);
            presenter.blurImage.setImageBitmap(blurBitmap);
            presenter.coverImage.setImageBitmap(bitmap);
        }
        return false;
    }
}
