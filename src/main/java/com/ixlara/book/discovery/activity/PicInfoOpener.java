/*
 * Runnable that replaces any shown picture overlay with a new PicInfoView listing the article's
 * images, opened at the given page. The new view is stored in the activity's picInfoView, attached
 * through its windowManager and wired to the activity for actions and keys.
 */
package com.ixlara.book.discovery.activity;

import android.support.graphics.drawable.VectorDrawableCompat;

import com.ixlara.book.IMReadApplication;
import com.ixlara.tianjin.R;

import info.bribelor.libraryinformation.image.PicInfoView;
import info.bribelor.libraryinformation.image.model.ImageInfo;

import java.util.ArrayList;

final class PicInfoOpener implements Runnable {
  final CityReadDetailActivity activity;
  final int page;

  PicInfoOpener(CityReadDetailActivity activity, int page) {
    this.activity = activity;
    this.page = page;
  }

  public final void run() {
    if (activity.articleView != null) {
      final ArrayList<ImageInfo> list =
          activity.articleView.getImageurls();
      // Nothing happens when the article has no images. An existing overlay is removed only after
      // this check passes.
      if (list.size() > 0) {
        activity.removePicView();
        activity.picInfoView = new PicInfoView(activity.getContext());
        if (activity.windowManager != null) {
          // The view is attached first, and its data, download button and current page are set
          // after that.
          activity.windowManager.addView(activity.picInfoView, activity.getDefaultWindowParams());
          activity.picInfoView.initData("test", list, null);
          activity.picInfoView.setShowDownload();
          activity.picInfoView.setCurrentPic(page);
          // The day icon is always created, and night mode swaps in the dark variant.
          VectorDrawableCompat dayIcon = VectorDrawableCompat.create(
              activity.getContext().getResources(), R.drawable.ic_single_spark_download, null);
          VectorDrawableCompat vectorDrawableCompat = IMReadApplication.isNightMode
              ? VectorDrawableCompat.create(activity.getContext().getResources(),
              R.drawable.ic_single_spark_download_dark, null) : dayIcon;
          activity.picInfoView.setDownloadIcon(vectorDrawableCompat);
          // The activity handles the overlay's actions, and the shared onKeyListener handles its
          // key events.
          activity.picInfoView.setOnActionListener(activity);
          activity.picInfoView.setOnKeyListener(activity.onKeyListener);
        }
      }
    }
  }
}
