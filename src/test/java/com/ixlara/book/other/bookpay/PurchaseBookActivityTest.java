/*
 * Opens the purchase screen for one ISBN and waits until its price list holds two shop rows.
 * Tapping the first row's shop link must start an ACTION_VIEW intent for that row's address. On a
 * 1080-pixel-wide screen, a price shown without an arrow must start at or right of its shop name's
 * right edge and end inside the screen.
 */
package com.ixlara.book.other.bookpay;

import android.content.Intent;
import android.view.View;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.OtherTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PurchaseBookActivityTest extends OtherTestBase {

    private PurchaseBookActivity open() throws Exception {
        ContentEntity entity = new ContentEntity();
        entity.setContent_id("9787000000018");
        final PurchaseBookActivity a = Robolectric.buildActivity(PurchaseBookActivity.class,
                new Intent().putExtra("intent_entity", (android.os.Parcelable) entity)).setup().get();
        // Both shop rows must be inflated before the tests index into them by child position.
        waitFor(() -> a.priceView.getChildCount() == 2);
        return a;
    }

    @Test
    public void shopLinkOpensInBrowser() throws Exception {
        PurchaseBookActivity a = open();
        a.priceView.getChildAt(0).findViewById(com.ixlara.tianjin.R.id.jindong_rel).performClick();
        Intent browse = started(a);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://shop.example/1", browse.getDataString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void priceWithoutArrowStaysRightOfShopName() throws Exception {
        PurchaseBookActivity a = open();
        settle();
        View name = findText(a.priceView, "书店乙");
        View price = findText(a.priceView, "¥36.50");
        int[] n = new int[2];
        int[] p = new int[2];
        name.getLocationOnScreen(n);
        price.getLocationOnScreen(p);
        // At 360dp and xxhdpi the width is 360 × 3 = 1080 pixels, which sets the right-hand bound
        // for the price.
        assertTrue(p[0] >= n[0] + name.getWidth() && p[0] + price.getWidth() <= 1080);
    }
}
