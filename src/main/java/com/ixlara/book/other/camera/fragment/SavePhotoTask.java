/*
 * Worker-thread body that hands the captured picture bytes to the fragment's savePhoto.
 */
package com.ixlara.book.other.camera.fragment;

final class SavePhotoTask implements Runnable {
  final PhotoFragment fragment;
  final byte[] data;

  SavePhotoTask(PhotoFragment fragment, byte[] data) {
    this.fragment = fragment;
    this.data = data;
  }

  @Override public final void run() {
    fragment.savePhoto(data);
  }
}
