/*
 * Opens the two TTS bottom sheets on an activity built by Robolectric and drives them by clicking
 * views by id. The first sheet's check_set button must close the sheet and start the system TTS
 * settings. The install sheet reuses the same ids with different labels, and its other button only
 * closes the sheet. ShadowDialog.getLatestDialog returns the dialog shown most recently, so each
 * show is followed directly by reading it.
 */
package com.ixlara.corelibrary.widget.sheet;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.ixlara.tianjin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TtsSheetsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the visible text of the TextView with the given id in the dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void checkSetOfTheBottomSheetOpensTheTtsSettings() {
        new TtsBottomDialog(activity).show();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.check_set).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void installSheetIsRelabelledAndItsInstallIflyButtonOnlyDismisses() {
        new TtsBottomDialog(activity).show();
        // The first sheet's label is kept so the install sheet's new label can be compared against
        // it.
        String bottomCheckSet = text(ShadowDialog.getLatestDialog(), R.id.check_set);
        // Dismissed before the install sheet opens, so only one sheet is showing.
        ShadowDialog.getLatestDialog().dismiss();

        new TtsInstallDialog(activity).show();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals(activity.getString(R.string.listenbook_tts_more_install), text(dialog, R.id.title));
        assertEquals(activity.getString(R.string.listenbook_tts_install), text(dialog, R.id.check_set));
        // On the install sheet, the button with this id carries the cancel label.
        assertEquals(activity.getString(R.string.listenbook_tts_cancel), text(dialog, R.id.install_ifly));
        assertNotEquals(bottomCheckSet, text(dialog, R.id.check_set));

        dialog.findViewById(R.id.install_ifly).performClick();

        assertFalse(dialog.isShowing());
        // Both null checks show that the click neither started an activity nor requested a
        // permission.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
