/*
 * Checks for a newer app version and offers it. checkUpdate sends the version request with an
 * UpdateCheckCallback that holds this manager. onVersion takes the server's fields and either
 * shows a dialog whose buttons both go to one UpdateDialogListener, or calls done(). done() is the
 * single way out to the optional callback, used when no dialog is shown and when the user
 * declines.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.ixlara.corelibrary.http.HttpClient;
import com.ixlara.corelibrary.utils.AppUtils;
import com.ixlara.tianjin.R;

/**
 * Asks the server for the newest version (upgrade/version: {version_code,version_name,url,brief})
 * and offers a newer one in a dialog; "update" downloads the apk. The callback, if
 * any, is told when no dialog is shown or the user declines.
 */
public class UpdateManager {

    final Activity activity;
    final OnClickCallback callback;

    public UpdateManager(Activity activity, OnClickCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void checkUpdate(Activity activity) {
        HttpClient.getInstance().get(null, ApiUrls.CheckVersionUrl(), 0, null, ApiUrls.getMapHeaders(null),
                new UpdateCheckCallback(this));
    }

    void onVersion(int versionCode, String versionName, String url, String brief) {
        // No dialog is shown, and done() is called, in three cases: the server's code is not above
        // the installed one (server 12 and installed 12 gives done), there is no download url, or
        // the activity is finishing and cannot host a dialog.
        if (versionCode <= AppUtils.getAppVersionCode(activity) || url == null || url.length() == 0 || activity.isFinishing()) {
            done();
            return;
        }
        UpdateDialogListener listener = new UpdateDialogListener(this, url, versionCode);
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_title) + " " + versionName)
                .setMessage(brief)
                .setPositiveButton(R.string.update_now, listener)
                .setNegativeButton(R.string.update_later, listener)
                .show();
    }

    void done() {
        if (callback != null) {
            callback.onClick();
        }
    }
}
