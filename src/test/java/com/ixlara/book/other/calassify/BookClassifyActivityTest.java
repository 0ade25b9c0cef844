/*
 * Opens the category screen for category id 1 on page 1 and checks that it lists two books. The
 * bar title must be 都市, not the 分类 name carried in the entity, so the title comes from loaded
 * data. With the network cut, load more must stop and keep both rows, and refresh must stop and
 * show the retry-failure text.
 */
package com.ixlara.book.other.calassify;

import android.content.Intent;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.other.OtherTestBase;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BookClassifyActivityTest extends OtherTestBase {

    /**
     * Type 5 marks the entity as a category. The page id travels as a separate int extra.
     */
    private BookClassifyActivity open() throws Exception {
        ContentEntity category = new ContentEntity();
        category.setContent_id("1");
        category.setName("分类");
        category.setType(5);
        final BookClassifyActivity a = Robolectric.buildActivity(BookClassifyActivity.class,
                new Intent().putExtra("intent_entity", (android.os.Parcelable) category).putExtra("intent_page_id", 1)).setup().get();
        // The adapter stays null until the first response arrives, so both conditions are checked.
        waitFor(() -> a.swipeTarget.getAdapter() != null && a.swipeTarget.getAdapter().getItemCount() > 0);
        return a;
    }

    @Test
    public void categoryListsItsBooks() throws Exception {
        BookClassifyActivity a = open();
        assertEquals(2, a.swipeTarget.getAdapter().getItemCount());
        assertEquals("都市", a.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void failedLoadMoreAndRefreshStopTheirIndicators() throws Exception {
        BookClassifyActivity a = open();
        cutNetwork();
        a.swipeLayout.setLoadingMore(true);
        waitFor(() -> !a.swipeLayout.isLoadingMore());
        assertEquals(2, a.swipeTarget.getAdapter().getItemCount());
        a.swipeLayout.setRefreshing(true);
        // A failed refresh must both stop the spinner and show expert_network_fail_again. Either
        // condition alone does not end the wait.
        waitFor(() -> !a.swipeLayout.isRefreshing()
                && hasText(a.getWindow().getDecorView(), a.getString(R.string.expert_network_fail_again)));
    }
}
