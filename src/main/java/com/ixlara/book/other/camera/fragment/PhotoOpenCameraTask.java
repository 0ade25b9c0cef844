/*
 * Delayed task that opens the photo fragment's camera when the handler that posted it fires.
 */
package com.ixlara.book.other.camera.fragment;

final class PhotoOpenCameraTask implements Runnable {
  final PhotoFragment fragment;

  PhotoOpenCameraTask(PhotoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void run() {
    fragment.openCamera();
  }
}
