/*
 * Turns the article widget's loading start and end into showing and hiding the activity's
 * transparent loading dialog.
 */
package com.ixlara.book.discovery.activity;

import info.bribelor.libraryinformation.article.UiStateListener;

final class TransLoadingCallback implements UiStateListener {
  final CityReadDetailActivity activity;

  TransLoadingCallback(CityReadDetailActivity activity) {
    this.activity = activity;
  }

  @Override public final void end() {
    activity.hideTransLoadingDialog();
  }

  @Override public final void start() {
    activity.showTransLoadingDialog();
  }
}
