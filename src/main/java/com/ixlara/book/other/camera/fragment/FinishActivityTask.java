/*
 * Closes the activity hosting the photo fragment; the null check covers a fragment that is already
 * detached when the delayed post runs.
 */
package com.ixlara.book.other.camera.fragment;

final class FinishActivityTask implements Runnable {
  final PhotoHandler handler;

  FinishActivityTask(PhotoHandler handler) {
    this.handler = handler;
  }

  @Override public final void run() {
    if (handler.fragment.getActivity() != null) {
      handler.fragment.getActivity().finish();
    }
  }
}
