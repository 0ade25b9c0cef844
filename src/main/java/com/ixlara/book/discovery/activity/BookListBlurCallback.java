/*
 * Handler callback that reads a Bitmap from the message object and blurs it, passing 20 to
 * BitmapUtils.blurBitmap. It shows the result in the book list activity's imgBookIcon.
 */
package com.ixlara.book.discovery.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.utils.BitmapUtils;

final class BookListBlurCallback implements Handler.Callback {
  final BookListActivity activity;

  BookListBlurCallback(BookListActivity activity) {
    this.activity = activity;
  }

  @Override public final boolean handleMessage(Message msg) {
    Bitmap bitmap = (Bitmap) msg.obj;
    // Blurring runs only on API 17 and up. On older versions, or when the bitmap, the blur result
    // or imgBookIcon is null, the view is left as it is.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      if (bitmap != null) {
        final Bitmap blurBitmap = BitmapUtils.blurBitmap(this.activity, bitmap, 20);
        if (null != blurBitmap && this.activity.imgBookIcon != null) {
          this.activity.imgBookIcon.setImageBitmap(blurBitmap);
          // Every path returns false, so the Handler treats the message as not consumed by this
          // callback and also runs its own handleMessage.
          return false;
        }
      }
    }
    return false;
  }
}
