/*
 * Receives location fixes from the AMap client set up in LibraryDetailActivity.initView. A
 * successful fix is stored on the activity as the navigation start point.
 */
package com.ixlara.book.discovery.library;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class LocationUpdateListener implements AMapLocationListener {
  final LibraryDetailActivity activity;

  LocationUpdateListener(LibraryDetailActivity activity) {
    this.activity = activity;
  }

  //获取定位结果
  @Override
  public final void onLocationChanged(AMapLocation amapLocation) {
    // A null result is ignored.
    if (amapLocation != null) {
      // An error code of 0 means success. Any other code leaves the previous coordinates,
      // initially 0.0, unchanged.
      if (amapLocation.getErrorCode() == 0) {
        //可在其中解析amapLocation获取相应内容。
        amapLocation.getLocationType();
        activity.fromLatitude = amapLocation.getLatitude();//获取纬度
        activity.fromLongitude = amapLocation.getLongitude();//获取经度
      } else {
        //定位失败
        new StringBuilder().append("location Error, ErrCode:")
            .append(amapLocation.getErrorCode())
            .append(", errInfo:")
            .append(amapLocation.getErrorInfo())
            .toString();
      }
    }
  }
}
