package com.ixlara.book.other.calassify;

import android.content.Intent;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.OtherTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BookClassifyActivityTest extends OtherTestBase {

    @Test
    public void categoryListsItsBooks() throws Exception {
        ContentEntity category = new ContentEntity();
        category.setContent_id("1");
        category.setName("分类");
        category.setType(5);
        final BookClassifyActivity a = Robolectric.buildActivity(BookClassifyActivity.class,
                new Intent().putExtra("intent_entity", (android.os.Parcelable) category).putExtra("intent_page_id", 1)).setup().get();
        waitFor(() -> a.swipeTarget.getAdapter() != null && a.swipeTarget.getAdapter().getItemCount() > 0);
        assertEquals(2, a.swipeTarget.getAdapter().getItemCount());
        assertEquals("都市", a.getSupportActionBar().getTitle().toString());
    }
}
