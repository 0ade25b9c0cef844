/*
 * Runnable that loads a bitmap from its URL through BitmapUtils. It then sends the result, which
 * may be null, as the obj of a new Message to the book list activity's handler.
 */
package com.ixlara.book.discovery.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.ixlara.corelibrary.utils.BitmapUtils;

final class BookListBitmapLoader implements Runnable {
  final BookListActivity activity;
  final String url;

  BookListBitmapLoader(BookListActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }

  public final void run() {
    final Bitmap bitmap = BitmapUtils.returnBitmap(this.url);
    Message msg = new Message();
    msg.obj = bitmap;
    this.activity.handler.sendMessage(msg);
  }
}
