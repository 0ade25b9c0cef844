/*
 * Handles the add button of the scan result dialog. It closes the dialog and resumes QR spotting.
 * It then asks the presenter to add the scanned book or, when no user is logged in, sends a
 * login-interceptor broadcast instead.
 */
package com.ixlara.book.other.camera.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.PubBookEntity;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.util.logininterceptor.LoginInterceptor;
import com.ixlara.book.widget.dialog.CustomDialog;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class AddBookClickListener extends EffectiveClickListener {
  final ScanFragment fragment;
  final CustomDialog dialog;
  final PubBookEntity entity;

  AddBookClickListener(ScanFragment fragment, CustomDialog dialog, PubBookEntity entity) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.entity = entity;
  }

  @Override public final void onClickEffective(View v) {
    // The dialog is dismissed and scanning resumed before the login check, so both paths return to
    // a live scanner.
    dialog.dismiss();
    if (fragment.mQRCodeView != null) {
      fragment.mQRCodeView.startSpot();
    }

    if (!IMReadApplication.getInstance().isLogin()) {
      Bundle bundle = new Bundle();
      bundle.putInt(BookBroadcasts.BUNDLE_KEY_CODE, 442);
      LoginInterceptor.interceptorBroadcast(fragment.getActivity(), BookBroadcasts.INTERCEPTOR_ACTION, bundle,
          442);
    } else {
      fragment.presenter.addBookHouse(entity);
    }
  }
}
