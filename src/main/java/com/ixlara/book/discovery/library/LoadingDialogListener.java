/*
 * Turns the article widget's loading start and end signals into showing and hiding the activity's
 * translucent loading dialog.
 */
package com.ixlara.book.discovery.library;

import info.bribelor.libraryinformation.article.UiStateListener;

class LoadingDialogListener implements UiStateListener {
  final LibraryDetailActivity activity;

  LoadingDialogListener(LibraryDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void end() {
    activity.hideTransLoadingDialog();
  }

  @Override
  public final void start() {
    activity.showTransLoadingDialog();
  }
}
