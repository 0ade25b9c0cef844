/*
 * The null check lets the runnable run without effect when fab was never set or has been cleared.
 */
package com.ixlara.book.discovery.activity;

/**
 * Shows the book list's collect button again after its icon has changed.
 */
final class DelayedShowRunnable implements Runnable {
  final BookListActivity activity;

  DelayedShowRunnable(BookListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    if (activity.fab != null) {
      activity.fab.show();
    }
  }
}
