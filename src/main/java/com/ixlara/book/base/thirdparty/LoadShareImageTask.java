/*
 * Loads a bitmap in the background from the path or URL given as the first execute argument. Back
 * on the main thread, it hands the bitmap to WeiboShareActivity and starts the share.
 */
package com.ixlara.book.base.thirdparty;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.ixlara.book.util.FileUtils;

final class LoadShareImageTask extends AsyncTask<String, Void, Bitmap> {
    private final WeiboShareActivity activity;

    LoadShareImageTask(WeiboShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final Bitmap doInBackground(String... params) {
        return loadBitmap(params);
    }

    @Override
    protected final void onPostExecute(Bitmap result) {
        onBitmapLoaded(result);
    }

    private static Bitmap loadBitmap(String... params) {
        // Only params[0] is read, so execute must be given at least one argument.
        return FileUtils.GetLocalOrNetBitmap(params[0]);
    }

    private void onBitmapLoaded(Bitmap result) {
        super.onPostExecute(result);
        // A null result is stored as is; createImageObject then falls back to the app logo.
        WeiboShareActivity.sharedBitmap = result;
        activity.sendShare(activity.shareInfo);
    }
}
