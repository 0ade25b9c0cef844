/*
 * Forwards clicks on the phone icon to LibraryDetailActivity.callPhone. The
 * DebouncingOnClickListener base class filters rapid repeat clicks before doClick runs, and
 * LibraryDetailActivity$$ViewBinder attaches this listener.
 */
package com.ixlara.book.discovery.library;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallPhoneClickListener extends DebouncingOnClickListener {
  final LibraryDetailActivity$$ViewBinder viewBinder;

  final LibraryDetailActivity activity;

  CallPhoneClickListener(LibraryDetailActivity$$ViewBinder viewBinder,
      LibraryDetailActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.callPhone();
  }
}
