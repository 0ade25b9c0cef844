package com.ixlara.book.other.page;

import android.content.Intent;

import com.ixlara.book.other.OtherTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PageActivityTest extends OtherTestBase {

    @Test
    public void pageShowsItsBlocks() throws Exception {
        final PageActivity a = Robolectric.buildActivity(PageActivity.class,
                new Intent().putExtra("intent_page_id", 1)).setup().get();
        waitFor(() -> a.swipeTarget.getAdapter() != null && a.swipeTarget.getAdapter().getItemCount() > 0);
        assertEquals("书城", a.getSupportActionBar().getTitle().toString());
    }
}
