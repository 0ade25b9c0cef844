/*
 * Checks only WRITE_EXTERNAL_STORAGE, but when it is missing asks for both the write and read
 * storage permissions in one request, then hands control back at once through requested.
 */
package com.ixlara.corelibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The storage permission: granted runs when it is held; otherwise the system is asked (the
 * answer goes to the activity's onRequestPermissionsResult) and requested runs.
 */
public final class SdCardPermissons {
    /**
     * onRequestPermissionsResult receives this code for the request that checkGrant makes.
     */
    public static final int REQUEST_CODE = 0x5D;

    private SdCardPermissons() {
    }

    public static void checkGrant(Activity activity, Runnable granted, Runnable requested) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (granted != null) {
                granted.run();
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
        // Runs right after the request is sent, before the user has answered.
        if (requested != null) {
            requested.run();
        }
    }
}
