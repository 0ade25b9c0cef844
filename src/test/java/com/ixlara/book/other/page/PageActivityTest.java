/*
 * Drives PageActivity against the test server from OtherTestBase, always opening page id 1 through
 * the "intent_page_id" extra. Loading finishes after setup returns, so every check polls with
 * waitFor instead of asserting at once. The tests cover three cases: the first load fills the list
 * and sets the bar title, a failed load-more or refresh stops its spinner, and a tap on the error
 * view recovers once the server is reachable again.
 */
package com.ixlara.book.other.page;

import android.content.Intent;
import android.view.View;

import com.ixlara.book.other.OtherTestBase;
import com.ixlara.tianjin.R;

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
        // The adapter is null until data arrives, so it is checked before getItemCount is called
        // on it.
        waitFor(() -> a.swipeTarget.getAdapter() != null && a.swipeTarget.getAdapter().getItemCount() > 0);
        assertEquals("书城", a.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void failedLoadMoreAndRefreshStopTheirIndicators() throws Exception {
        final PageActivity a = Robolectric.buildActivity(PageActivity.class,
                new Intent().putExtra("intent_page_id", 1)).setup().get();
        waitFor(() -> count(a.swipeTarget) > 0);
        // The row count is taken before the network is cut, so the test can show that a failed
        // load-more neither adds nor drops rows.
        int rows = count(a.swipeTarget);
        cutNetwork();
        a.swipeLayout.setLoadingMore(true);
        waitFor(() -> !a.swipeLayout.isLoadingMore());
        assertEquals(rows, count(a.swipeTarget));
        a.swipeLayout.setRefreshing(true);
        // Refresh must both stop its spinner and show the retry message; waiting on only one of
        // them would pass while the other never happens.
        waitFor(() -> !a.swipeLayout.isRefreshing()
                && findText(a.getWindow().getDecorView(), a.getString(R.string.expert_network_fail_again)) != null);
    }

    @Test
    public void tapAfterNetworkBackShowsPage() throws Exception {
        cutNetwork();
        final PageActivity a = Robolectric.buildActivity(PageActivity.class,
                new Intent().putExtra("intent_page_id", 1)).setup().get();
        final String error = a.getString(R.string.expert_network_fail_again);
        waitFor(() -> findText(a.getWindow().getDecorView(), error) != null);
        // The origin is pointed back at the test server before the tap, because the retry request
        // goes out as soon as the view is clicked. The click goes to the parent of the message
        // text, which is the view that takes the tap.
        System.setProperty("readapi.origin", server.origin());
        ((View) findText(a.getWindow().getDecorView(), error).getParent()).performClick();
        waitFor(() -> a.swipeTarget.isShown() && count(a.swipeTarget) > 0);
    }
}
