/*
 * Handles key presses on the full-screen picture overlay. Back closes the overlay if one is open
 * and otherwise finishes the activity, while any other key goes to
 * LibraryDetailActivity.onKeyDown.
 */
package com.ixlara.book.discovery.library;

import android.view.KeyEvent;
import android.view.View;

import com.ixlara.corelibrary.log.Logger;

class DetailKeyListener implements View.OnKeyListener {
  final LibraryDetailActivity activity;

  DetailKeyListener(LibraryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    boolean result = true;
    Logger.e("keyCode:" + keyCode);
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (activity.picInfoView != null) {
        activity.removePicView();
        result = false;
      } else {
        activity.finshActivity();
        result = false;
      }
    } else {
      // Non-Back keys return the activity's own onKeyDown result, which for these keys comes from
      // the superclass.
      result = activity.onKeyDown(keyCode, event);
    }
    return result;
  }
}
