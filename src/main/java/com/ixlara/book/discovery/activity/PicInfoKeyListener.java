/*
 * Key listener for the picture overlay. Back closes the overlay if one is shown and otherwise
 * finishes the activity, and any other key goes to the activity's onKeyDown.
 */
package com.ixlara.book.discovery.activity;

import android.view.KeyEvent;
import android.view.View;

import com.ixlara.corelibrary.log.Logger;

final class PicInfoKeyListener implements View.OnKeyListener {
  final CityReadDetailActivity activity;

  PicInfoKeyListener(CityReadDetailActivity activity) {
    this.activity = activity;
  }

  public final boolean onKey(View view, int keyCode, KeyEvent event) {
    Logger.e("keyCode:" + keyCode);
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (activity.picInfoView != null) {
        activity.removePicView();
      } else {
        activity.finshActivity();
      }
      return true;
    }
    // Returns whatever onKeyDown reports, which for keys other than back is the superclass result.
    return activity.onKeyDown(keyCode, event);
  }
}
