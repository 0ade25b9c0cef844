/*
 * Handles the photo fragment's two main-thread messages. A focus tick restarts the preview and
 * autofocus, then always reposts itself. A saved-photo message opens AssociatedActivity with the
 * file path and closes the current activity two seconds later.
 */
package com.ixlara.book.other.camera.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixlara.book.other.camera.AssociatedActivity;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.log.Logger;

final class PhotoHandler extends Handler {
  final PhotoFragment fragment;

  PhotoHandler(PhotoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void handleMessage(Message msg) {

    // The loop reposts itself every FOCUS_DELAY_MILLIS until cancelFocus removes it.
    if (msg.what == PhotoFragment.FOCUS_MSG) {

      // Refocusing is skipped when there is no camera, during a capture (canTakePicture false), or
      // when the camera reports no flash mode; the repost below happens in every case.
      if (fragment.camera != null && fragment.canTakePicture && fragment.camera.getParameters() != null
          && !TextUtils.isEmpty(fragment.camera.getParameters().getFlashMode())) {
        fragment.camera.startPreview();
        fragment.camera.autoFocus(null);
      }

      fragment.handler.sendEmptyMessageDelayed(PhotoFragment.FOCUS_MSG, PhotoFragment.FOCUS_DELAY_MILLIS);
    } else if (msg.what == PhotoFragment.SAVE_PHOTO_MSG) {
      // obj carries the saved file path.
      if (msg.obj != null) {
        String filePath = msg.obj.toString();
        Logger.i("dev---filePath=" + filePath);
        Bundle bundle = new Bundle();
        bundle.putString("intent_resource", filePath);
        ContentNavigator.readyGo(fragment.getActivity(), AssociatedActivity.class, bundle);

        new Handler().postDelayed(new FinishActivityTask(this), 2000L);
      }
    }
  }
}
