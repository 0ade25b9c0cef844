/*
 * Click listener for the book list activity. A logged-out user is sent to IMreadLoginActivity for
 * a result with request code 1002, while a logged-in user triggers the presenter's
 * setCollStatusWithNet.
 */
package com.ixlara.book.discovery.activity;

import android.view.View;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class BookListClickListener extends EffectiveClickListener {
  final BookListActivity activity;

  BookListClickListener(BookListActivity activity) {
    this.activity = activity;
  }

  @Override public final void onClickEffective(View v) {
    if (!IMReadApplication.getInstance().isLogin()) {
      ContentNavigator.readyGoForResult(activity, IMreadLoginActivity.class, 1002);
      // A logged-out click never reaches the presenter, and nothing here repeats the click after
      // login.
      return;
    }
    activity.presenter.setCollStatusWithNet();
  }
}
