/*
 * Builds ShelfPopupWindow on a plain activity with a listener that records each reported row. The
 * test checks that the near-read row shows the ISNEARREAD preference and flips it when tapped.
 */
package com.ixlara.book.widget;

import android.app.Activity;

import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shelf sort popup: the current sort row shows its direction, and tapping it flips the
 * direction and reports the row.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfPopupWindowTest {
    /**
     * Holds the argument of each onItemClick in call order.
     */
    private final List<Integer> clicks = new ArrayList<>();

    private ShelfPopupWindow open(Activity activity) {
        return new ShelfPopupWindow(activity, new OnShelfItemClickListener() {
            @Override
            public void onItemClick(int arg) {
                clicks.add(arg);
            }
        });
    }

    @Test
    public void nearReadRowFollowsItsStoredDirectionAndFlipsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both preferences are stored before the popup is built, so its first state comes from
        // them.
        PrefsUtil.putInt("BOOK_SHELF_SORTING_TYPE", 23);
        PrefsUtil.putBoolean("ISNEARREAD", true);

        ShelfPopupWindow popup = open(activity);
        // With ISNEARREAD true, the near-read image starts unselected.
        assertFalse(popup.nearReadImg.isSelected());
        assertFalse(popup.progressReadImg.isSelected());

        popup.getContentView().findViewById(R.id.near_read).performClick();
        // The click stores false and reports row 1.
        assertFalse(PrefsUtil.getBoolean("ISNEARREAD", true));
        assertEquals(1, (int) clicks.get(0));

        // A newly built popup reads the flipped value, so its near-read image is now selected.
        assertTrue(open(activity).nearReadImg.isSelected());
    }
}
