/*
 * Checks how CustomDialog.Builder wires its buttons and settings. The positive button calls its
 * listener with BUTTON_POSITIVE and does not dismiss the dialog. The negative button, given a null
 * listener, still dismisses it. setCancelable(false) keeps Back from closing the dialog.
 */
package com.ixlara.book.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.ixlara.book.widget.dialog.CustomDialog;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
    /**
     * Counted by the positive listener. JUnit makes a new instance per test, so the count starts
     * at zero.
     */
    private int positiveClicks;

    @Test
    public void positiveButtonCallsItsListenerAndLeavesTheDialogOpen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomDialog dialog = new CustomDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        assertEquals(DialogInterface.BUTTON_POSITIVE, which);
                        positiveClicks++;
                    }
                })
                .create();
        dialog.show();

        dialog.findViewById(R.id.dialog_positive).performClick();
        assertEquals(1, positiveClicks);
        // Clicking positive leaves the dialog showing, so a listener that wants the dialog closed
        // must dismiss it itself.
        assertTrue(dialog.isShowing());

        // A null negative listener still closes the dialog on click.
        dialog.findViewById(R.id.dialog_negative).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelableSettingsReachTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new CustomDialog.Builder(activity).setTitle("t").setCancelable(false).create();
        dialog.show();
        // Because cancelable is false, Back leaves the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
