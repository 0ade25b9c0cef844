/*
 * Opens the book-list screen with an intent carrying a ContentEntity whose content id picks a
 * sheet on the test server. It waits until either rows or the retry text appear. The tests then
 * check the header and row count, collecting signed out and signed in, the share reward toast, a
 * row's brief after scrolling, and the comments strip. Sheets 1, 2 and 3 load. Sheet 99 makes the
 * screen show its network-failure text, as does a cut network until a tap on retry.
 */
package com.ixlara.book.discovery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.ServerTestBase;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The book-list screen (D J3), collecting it (J4), sharing it (J5) and its comments strip (J6). */
@RunWith(RobolectricTestRunner.class)
public class BookListActivityTest extends ServerTestBase {

    private BookListActivity open(String sheetId) throws Exception {
        ContentEntity entity = new ContentEntity();
        entity.setContent_id(sheetId);
        entity.setType(7);
        Intent intent = new Intent().putExtra("intent_page_id", 2).putExtra("intent_block_id", 21)
                .putExtra("intent_spm", "").putExtra("intent_scm", "").putExtra("intent_entity", (Parcelable) entity);
        BookListActivity activity = Robolectric.buildActivity(BookListActivity.class, intent).setup().get();
        // Either outcome ends the wait, so a failed load still returns an activity showing the
        // retry text instead of timing out. Each test asserts which outcome it got.
        waitFor(() -> count(activity.swipeTarget) > 0 || hasText(activity.getWindow().getDecorView(),
                activity.getString(R.string.expert_network_fail_again)));
        return activity;
    }

    @Test
    public void showsHeaderAndBooks() throws Exception {
        BookListActivity activity = open("1");
        assertEquals("雨天读的书", activity.txtName.getText().toString());
        // Sheet 1 holds three books.
        assertEquals(3, count(activity.swipeTarget));
        assertEquals(View.VISIBLE, activity.comments.getVisibility());
    }

    @Test
    public void collectSignedOutAsksForLogin() throws Exception {
        BookListActivity activity = open("1");
        activity.fab.performClick();
        // Signed out, the tap starts login for a result, and the tag stays 0, the uncollected
        // state.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(IMreadLoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, activity.fab.getTag());
    }

    @Test
    public void collectSignedInFlipsStateAndKeepsBooks() throws Exception {
        signIn("13800000001", "secret1");
        BookListActivity activity = open("1");
        activity.fab.performClick();
        // The tag turns to 1 only once the server has answered the collect request, hence the
        // wait.
        waitFor(() -> Integer.valueOf(1).equals(activity.fab.getTag()));
        // The list must settle at the same 3 rows with refreshing finished before the second tap.
        waitFor(() -> count(activity.swipeTarget) == 3 && !activity.swipeLayout.isRefreshing());
        // A second of looper time lets work posted by the first tap run before the second tap,
        // including the click-debounce re-arm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.fab.performClick();
        waitFor(() -> Integer.valueOf(0).equals(activity.fab.getTag()));
    }

    @Test
    public void shareReachingAGradeShowsTheLevelUpToast() throws Exception {
        // The second user's share is the one that reaches a new grade in the expected text.
        signIn("13800000002", "secret2");
        BookListActivity activity = open("1");
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_share));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_sina).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returning RESULT_OK for the started share activity is what leads to the toasts waited
        // for below.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // At least two toasts are expected. The grade toast is the latest one, and its last child
        // view holds the grade name.
        waitFor(() -> ShadowToast.shownToastCount() >= 2);
        ViewGroup grade = (ViewGroup) ShadowToast.getLatestToast().getView();
        assertEquals("举人", ((TextView) grade.getChildAt(grade.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void scrolledToABookWithoutBriefShowsNoBrief() throws Exception {
        BookListActivity activity = open("3");
        // Ten scrolls of 150 px, each followed by a second of looper time, bring later rows into
        // layout so the target row gets bound.
        for (int i = 0; i < 10; i++) {
            activity.swipeTarget.scrollBy(0, 150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The title's parent is the row view. Its intro must be empty, so a row rebound for a book
        // without a brief can't show another book's brief.
        View row = (View) findText(activity.swipeTarget, "读书札记").getParent();
        assertEquals("", ((TextView) row.findViewById(R.id.intro)).getText().toString());
    }

    @Test
    public void shareOfAListThatFailedToLoadDoesNothing() throws Exception {
        BookListActivity activity = open("99");
        // The tap goes through the toolbar's own menu instead of calling onMenuItemClick directly.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void commentsHiddenWhenReviewsClosed() throws Exception {
        BookListActivity activity = open("2");
        // Sheet 2 has reviews closed, so the strip is GONE rather than just hidden.
        assertEquals(View.GONE, activity.comments.getVisibility());
    }

    @Test
    public void unknownListShowsError() throws Exception {
        BookListActivity activity = open("99");
        assertEquals(0, count(activity.swipeTarget));
        assertTrue(hasText(activity.getWindow().getDecorView(), activity.getString(R.string.expert_network_fail_again)));
    }

    @Test
    public void tapAfterNetworkBackShowsList() throws Exception {
        // The network is cut before opening, so the first load fails and open returns once the
        // retry text is shown.
        cutNetwork();
        BookListActivity activity = open("1");
        // The network is restored before the tap so that the retry reaches the server.
        System.setProperty("readapi.origin", server.origin());
        ((View) findText(activity.getWindow().getDecorView(), activity.getString(R.string.expert_network_fail_again)).getParent()).performClick();
        waitFor(() -> activity.swipeTarget.isShown() && count(activity.swipeTarget) == 3);
    }
}
