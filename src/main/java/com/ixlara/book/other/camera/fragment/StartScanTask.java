/*
 * Delayed task that starts scanning on the scan fragment when it is posted.
 */
package com.ixlara.book.other.camera.fragment;

final class StartScanTask implements Runnable {
  final ScanFragment fragment;

  StartScanTask(ScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void run() {
    fragment.startScan();
  }
}
