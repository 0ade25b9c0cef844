/*
 * Dialog button handler that just dismisses the dialog whose button was pressed, whatever the
 * button index.
 */
package com.ixlara.book.widget;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final NavigationMapUtils owner;

    DismissDialogClickListener(NavigationMapUtils owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
