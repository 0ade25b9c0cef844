package com.ixlara.book.other.bookpay;

import android.content.Intent;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.OtherTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PurchaseBookActivityTest extends OtherTestBase {

    @Test
    public void shopLinkOpensInBrowser() throws Exception {
        ContentEntity entity = new ContentEntity();
        entity.setContent_id("9787000000018");
        final PurchaseBookActivity a = Robolectric.buildActivity(PurchaseBookActivity.class,
                new Intent().putExtra("intent_entity", (android.os.Parcelable) entity)).setup().get();
        waitFor(() -> a.priceView.getChildCount() == 2);
        a.priceView.getChildAt(0).findViewById(com.ixlara.tianjin.R.id.jindong_rel).performClick();
        Intent browse = started(a);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("http://shop.example/1", browse.getDataString());
    }
}
