/*
 * Signed in as the first user, DeleteStudyActivity lists the study's books. A checked book is
 * removed with the delete menu, and the screen finishes with RESULT_OK once none are left. The
 * tests cover paging after a delete with a page size of 1 and replies arriving after the screen is
 * destroyed. They also cover deleting with nothing checked or before the list has arrived.
 * ApiUrls.contentsPerPage is static and shared, so tests that change it put back 20 in a finally
 * block.
 */
package com.ixlara.book.discovery.study.activity;

import android.app.Activity;
import android.view.View;

import com.ixlara.book.ServerTestBase;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deleting the checked books of my study (E J11); the screen closes once the study is empty. */
@RunWith(RobolectricTestRunner.class)
public class DeleteStudyActivityTest extends ServerTestBase {

    private void checkFirstAndDelete(DeleteStudyActivity activity) {
        // Tapping a row's book icon checks it, and the delete menu then removes every checked
        // book.
        activity.swipeTarget.getChildAt(0).findViewById(R.id.base_book_icon_1).performClick();
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_delete));
    }

    @Test
    public void deletesCheckedBooksThenCloses() throws Exception {
        signIn("13800000001", "secret1");
        DeleteStudyActivity activity = Robolectric.buildActivity(DeleteStudyActivity.class).setup().get();
        // Both counts are needed: the adapter must hold two books and two rows must be laid out
        // for getChildAt(0).
        waitFor(() -> count(activity.swipeTarget) == 2 && activity.swipeTarget.getChildCount() == 2);
        checkFirstAndDelete(activity);
        waitFor(() -> count(activity.swipeTarget) == 1 && activity.swipeTarget.getChildCount() == 1);
        checkFirstAndDelete(activity);
        // Deleting the last book finishes the screen, and its result must be RESULT_OK.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A fresh study screen confirms on the server side that the study is empty: it shows the
        // empty texts and hides the edit bar.
        MyStudyDetailActivity mine = Robolectric.buildActivity(MyStudyDetailActivity.class).setup().get();
        waitFor(() -> hasText(mine.getWindow().getDecorView(), "暂无藏书"));
        assertTrue(hasText(mine.getWindow().getDecorView(), "添加藏书"));
        assertEquals(View.GONE, mine.btnRel.getVisibility());
    }

    @Test
    public void loadMoreAfterADeleteGoesOnFromPageTwo() throws Exception {
        signIn("13800000001", "secret1");
        // With one book per page, the first load shows a single row.
        ApiUrls.contentsPerPage = 1;
        try {
            DeleteStudyActivity activity = Robolectric.buildActivity(DeleteStudyActivity.class).setup().get();
            waitFor(() -> count(activity.swipeTarget) == 1);
            // A book is added to the study straight away, so the server now has more books than
            // page one shows.
            BookUtilities.AddTOBookRoom("2003", activity);
            activity.swipeLayout.setLoadingMore(true);
            waitFor(() -> count(activity.swipeTarget) == 2 && activity.swipeTarget.getChildCount() == 2);
            checkFirstAndDelete(activity);
            waitFor(() -> count(activity.swipeTarget) == 1);
            activity.swipeLayout.setLoadingMore(true);
            waitFor(() -> !activity.swipeLayout.isLoadingMore());
            // After the delete, loading more must go on with the next page and bring the list back
            // to 2 rows, instead of stopping or repeating the first page.
            assertEquals(2, count(activity.swipeTarget));
        } finally {
            ApiUrls.contentsPerPage = 20;
        }
    }

    @Test
    public void repliesAfterLeavingAreDropped() throws Exception {
        signIn("13800000001", "secret1");
        // This instance is destroyed before its first load can be answered.
        Robolectric.buildActivity(DeleteStudyActivity.class).create().start().resume().pause().stop().destroy();
        ActivityController<DeleteStudyActivity> left = Robolectric.buildActivity(DeleteStudyActivity.class).setup();
        waitFor(() -> count(left.get().swipeTarget) == 2);
        left.get().swipeLayout.setLoadingMore(true);
        // The load-more request is still pending when the screen is destroyed, so its reply
        // arrives after leaving.
        left.pause().stop().destroy();
        DeleteStudyActivity back = Robolectric.buildActivity(DeleteStudyActivity.class).setup().get();
        // A new instance must still show the two books even though replies for destroyed instances
        // arrived.
        waitFor(() -> count(back.swipeTarget) == 2);
    }

    @Test
    public void nothingCheckedDeletesNothing() throws Exception {
        signIn("13800000001", "secret1");
        DeleteStudyActivity activity = Robolectric.buildActivity(DeleteStudyActivity.class).setup().get();
        waitFor(() -> count(activity.swipeTarget) == 2);
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_delete));
        // One looper slice lets any reaction to the menu run before the count is checked.
        waitFor(() -> true);
        assertEquals(2, count(activity.swipeTarget));
    }

    @Test
    public void deleteBeforeTheListArrivesDoesNothing() throws Exception {
        signIn("13800000001", "secret1");
        // The user is signed in but the network is cut, so the list never arrives before the
        // delete menu is used.
        cutNetwork();
        DeleteStudyActivity activity = Robolectric.buildActivity(DeleteStudyActivity.class).setup().get();
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_delete));
        waitFor(() -> true);
        assertFalse(activity.isFinishing());
    }
}
