/*
 * Reads versionCode from the PackageInfo of the context's own package; a NameNotFoundException
 * gives 0.
 */
package com.ixlara.corelibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The app's versionCode, 0 when unknown.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
