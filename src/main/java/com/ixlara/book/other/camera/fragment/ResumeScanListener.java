/*
 * Dialog button listener that restarts QR spotting on the scan fragment, if its view is still
 * bound, and then dismisses the dialog.
 */
package com.ixlara.book.other.camera.fragment;

import android.content.DialogInterface;

final class ResumeScanListener implements DialogInterface.OnClickListener {
  final ScanFragment fragment;

  ResumeScanListener(ScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    if (fragment.mQRCodeView != null) {
      fragment.mQRCodeView.startSpot();
    }
    dialog.dismiss();
  }
}
