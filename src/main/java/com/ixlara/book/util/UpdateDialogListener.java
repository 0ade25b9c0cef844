/*
 * Handles both buttons of the update dialog. The dialog is always dismissed first; the positive
 * button then queues the apk download, and any other button tells the manager that the check is
 * over.
 */
package com.ixlara.book.util;

import android.content.DialogInterface;

import com.ixlara.corelibrary.utils.ApkDownloadHelper;

/**
 * "Update" downloads the new apk; "later" just closes.
 */
final class UpdateDialogListener implements DialogInterface.OnClickListener {
    final UpdateManager manager;
    final String url;
    final int versionCode;

    UpdateDialogListener(UpdateManager manager, String url, int versionCode) {
        this.manager = manager;
        this.url = url;
        this.versionCode = versionCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The download is named "apk" plus the version code, so version 57 gives "apk57".
            ApkDownloadHelper.getInstance(manager.activity.getApplicationContext()).addDownLoadTask(url, "apk" + versionCode);
        } else {
            manager.done();
        }
    }
}
