/*
 * Opens CameraActivity only when the CAMERA permission is granted. If it is not yet granted, the
 * bundle is kept in a static field until IMreadActivity passes the permission result here. Only
 * one pending request is kept, so a second request made before the result arrives replaces the
 * first bundle.
 */
package com.ixlara.book.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.ixlara.book.other.camera.CameraActivity;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.corelibrary.utils.ToastUtils;

/**
 * Opens the camera screen once the CAMERA permission is granted, asking for it first when needed.
 */
public final class CameraPermissons {

    /**
     * Marks this request among the permission results that every IMreadActivity passes in.
     */
    public static final int REQUEST_CODE_CAMERA = 3001;

    private static Bundle pendingBundle;

    private CameraPermissons() {
    }

    public static void checkGrant(Activity activity, Bundle bundle) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ContentNavigator.readyGo(activity, CameraActivity.class, bundle);
        } else {
            pendingBundle = bundle;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE_CAMERA) {
            return;
        }
        Bundle bundle = pendingBundle;
        // Cleared before navigating, so a later result cannot reuse an old bundle.
        pendingBundle = null;
        // An empty results array, as when the request is cancelled, is treated as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ContentNavigator.readyGo(activity, CameraActivity.class, bundle);
        } else {
            ToastUtils.showToast("没有相机权限");
        }
    }
}
