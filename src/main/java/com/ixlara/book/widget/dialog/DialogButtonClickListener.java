/*
 * Routes a button tap to a DialogInterface listener, passing the dialog and the button id given at
 * construction, then dismisses if told to.
 */
package com.ixlara.book.widget.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Calls a dialog button's listener (if any) with the button's id; closes the dialog only for the
 * buttons that dismiss by themselves.
 */
final class DialogButtonClickListener implements View.OnClickListener {
    final CustomDialog dialog;
    final DialogInterface.OnClickListener listener;
    final int which;
    final boolean dismiss;

    DialogButtonClickListener(CustomDialog dialog, DialogInterface.OnClickListener listener, int which, boolean dismiss) {
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
        this.dismiss = dismiss;
    }

    @Override
    public final void onClick(View v) {
        // The listener runs first, while the dialog is still showing; a null listener goes
        // straight to the dismiss check.
        if (listener != null) {
            listener.onClick(dialog, which);
        }
        if (dismiss) {
            dialog.dismiss();
        }
    }
}
