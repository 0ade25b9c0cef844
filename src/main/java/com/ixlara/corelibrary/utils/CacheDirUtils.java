/*
 * Picks a folder for the app's own files: the external files folder when storage is mounted, else
 * the internal cache, and makes it when missing.
 */
package com.ixlara.corelibrary.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class CacheDirUtils {

    private CacheDirUtils() {
    }

    /**
     * relPath under the app's external files folder when storage is mounted, else under its
     * cache folder; made when missing.
     */
    public static File getOwnCacheDirectory(Context context, String relPath) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = context.getExternalFilesDir(null);
        }
        // getExternalFilesDir can return null even when storage is mounted, so base then falls
        // back to the cache folder.
        File dir = new File(base != null ? base : context.getCacheDir(), relPath);
        if (!dir.exists() && !dir.mkdirs()) {
            // If the external folder can't be made, the path moves under the cache folder, and
            // that path is returned even if this mkdirs also fails.
            dir = new File(context.getCacheDir(), relPath);
            dir.mkdirs();
        }
        return dir;
    }
}
