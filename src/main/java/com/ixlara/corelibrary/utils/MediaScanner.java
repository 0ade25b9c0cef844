/*
 * Keeps only the application context, so a long-lived scanner does not hold an activity. Each call
 * asks for one file's scan with no completion callback.
 */
package com.ixlara.corelibrary.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Hands a new file to the system media scanner so galleries see it.
 */
public class MediaScanner {
    private final Context context;

    public MediaScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    public void scanFile(File file, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                new String[]{mimeType}, null);
    }
}
