/*
 * Closes the given ShareDialog when its cancel row is tapped, by calling its dismiss() and nothing
 * else.
 */
package com.ixlara.book.widget.dialog;

import android.view.View;

final class ShareCancelClickListener implements View.OnClickListener {
    final ShareDialog shareDialog;

    ShareCancelClickListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override
    public final void onClick(View v) {
        shareDialog.dismiss();
    }
}
