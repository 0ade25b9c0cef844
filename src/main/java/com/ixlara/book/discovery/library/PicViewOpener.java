/*
 * Builds and shows the full-screen picture viewer for the article's images, starting at the tapped
 * position. It runs on the UI thread through openPicInfoView. It replaces any viewer already open,
 * attaches the new one to the activity's WindowManager, and routes the viewer's actions and key
 * presses back to the activity.
 */
package com.ixlara.book.discovery.library;

import android.support.graphics.drawable.VectorDrawableCompat;

import com.ixlara.book.IMReadApplication;
import com.ixlara.tianjin.R;

import info.bribelor.libraryinformation.image.PicInfoView;
import info.bribelor.libraryinformation.image.model.ImageInfo;

import java.util.ArrayList;

class PicViewOpener implements Runnable {
  final LibraryDetailActivity activity;

  final int position;

  PicViewOpener(LibraryDetailActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public final void run() {
    if (activity.articleView != null) {
      ArrayList<ImageInfo> imageurls = activity.articleView.getImageurls();
      // With no images nothing is shown, and any open viewer stays open.
      if (imageurls.size() > 0) {
        // Removing first keeps at most one viewer attached through this path.
        activity.removePicView();
        activity.picInfoView = new PicInfoView(activity.getContext());

        activity.mWindowManager.addView(activity.picInfoView, activity.getDefaultWindowParams());
        activity.picInfoView.initData("test", imageurls, null);
        activity.picInfoView.setShowDownload();
        // position is the index that openImageView passed to openPicInfoView.
        activity.picInfoView.setCurrentPic(position);

        // The day icon is built first and replaced only in night mode.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_single_spark_download, null);
        if (IMReadApplication.isNightMode) {
          vectorDrawableCompat = VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_single_spark_download_dark, null);
        }
        activity.picInfoView.setDownloadIcon(vectorDrawableCompat);
        activity.picInfoView.setOnActionListener(activity);
        activity.picInfoView.setOnKeyListener(activity.onKeyListener);
      }
    }
  }
}
