/*
 * Exercises StudyListActivity: the first page of studies, taps on a card's title or on a book in
 * its strip, the menu entry for the user's own study, and the list's handling of failed first
 * loads, refreshes and load-more requests. open() waits for two counted items and at least one
 * child view so that row 0 can be clicked. openFirstStudy reads the next started intent from the
 * activity's shadow. Some tests sign in, cut the network or shrink ApiUrls.contentsPerPage first,
 * and each of these must happen before the request it is meant to affect.
 */
package com.ixlara.book.discovery.study.activity;

import android.content.Intent;
import android.view.View;

import com.ixlara.book.ServerTestBase;
import com.ixlara.book.other.bookdetail.PubBookDetailActivity;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The study list (E J1), opening a study (J2) or a book (J3) from it, and "my study" (J4). */
@RunWith(RobolectricTestRunner.class)
public class StudyListActivityTest extends ServerTestBase {

    private StudyListActivity open() throws Exception {
        StudyListActivity activity = Robolectric.buildActivity(StudyListActivity.class).setup().get();
        // One laid-out child is enough because the tests only touch row 0.
        waitFor(() -> count(activity.swipeTarget) == 2 && activity.swipeTarget.getChildCount() > 0);
        return activity;
    }

    private Intent openFirstStudy(StudyListActivity activity) {
        // Clicking the title area of card 0 starts a study screen; which class is chosen depends
        // on whether the signed-in user owns the study, as the next two tests show.
        activity.swipeTarget.getChildAt(0).findViewById(R.id.title_rel).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsStudies() throws Exception {
        StudyListActivity activity = open();
        View root = activity.getWindow().getDecorView();
        assertTrue(hasText(root, "读书人的书房"));
        assertTrue(hasText(root, "总藏书2册"));
    }

    @Test
    public void otherUsersStudyOpensReadOnly() throws Exception {
        Intent started = openFirstStudy(open());
        assertEquals(StudyDetailActivity.class.getName(), started.getComponent().getClassName());
        // The card's id travels as the content_id extra, the same key StudyDetailActivityTest
        // opens with.
        assertEquals("501", started.getStringExtra("content_id"));
    }

    @Test
    public void ownStudyOpensEditable() throws Exception {
        // Signing in before open() makes the first study the user's own, so the editable screen is
        // chosen instead of the read-only one.
        signIn("13800000001", "secret1");
        Intent started = openFirstStudy(open());
        assertEquals(MyStudyDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void bookInStripOpensBook() throws Exception {
        StudyListActivity activity = open();
        View card = activity.swipeTarget.getChildAt(0);
        // The book strip inside a card fills in after the card itself, so the test waits for the
        // book view before clicking it.
        waitFor(() -> card.findViewById(R.id.lt_base_book) != null);
        card.findViewById(R.id.lt_base_book).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PubBookDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void myStudySignedOutAsksForLogin() throws Exception {
        StudyListActivity activity = open();
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_study));
        // Signed out, the menu item starts login for a result rather than with a plain start, so
        // the plain started-activity queue would not hold it.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(IMreadLoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void failedFirstLoadShowsErrorNotEmpty() throws Exception {
        cutNetwork();
        StudyListActivity activity = Robolectric.buildActivity(StudyListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The error text is looked up from resources; the empty-data text must not also appear
        // after a failure.
        waitFor(() -> hasText(root, activity.getString(R.string.expert_network_fail_again)));
        assertEquals(false, hasText(root, "数据为空"));
    }

    @Test
    public void failedRefreshStopsSpinner() throws Exception {
        StudyListActivity activity = open();
        cutNetwork();
        activity.swipeLayout.setRefreshing(true);
        waitFor(() -> !activity.swipeLayout.isRefreshing());
        assertEquals(2, count(activity.swipeTarget));
    }

    @Test
    public void repliesAfterLeavingAreDropped() throws Exception {
        // A full lifecycle with no waiting, so the first-page reply arrives after destroy and must
        // be ignored.
        Robolectric.buildActivity(StudyListActivity.class).create().start().resume().pause().stop().destroy();
        // One item per page makes the first page hold one study and leaves a second page for the
        // load-more, which is then abandoned mid-request.
        ApiUrls.contentsPerPage = 1;
        try {
            ActivityController<StudyListActivity> paged = Robolectric.buildActivity(StudyListActivity.class).setup();
            waitFor(() -> count(paged.get().swipeTarget) == 1);
            paged.get().swipeLayout.setLoadingMore(true);
            paged.pause().stop().destroy();
        } finally {
            // Restored in finally because contentsPerPage is static and would otherwise carry into
            // later tests.
            ApiUrls.contentsPerPage = 20;
        }
        ActivityController<StudyListActivity> left = Robolectric.buildActivity(StudyListActivity.class).setup();
        waitFor(() -> count(left.get().swipeTarget) == 2);
        // The refresh is started and the activity destroyed before its reply arrives; the final
        // open() passes only if none of the dropped replies broke the app.
        left.get().swipeLayout.setRefreshing(true);
        left.pause().stop().destroy();
        open();
    }

    @Test
    public void emptyPageStopsLoadMore() throws Exception {
        StudyListActivity activity = open();
        // With both studies on one page, the next page comes back empty, so load-more must end and
        // leave the two items unchanged.
        activity.swipeLayout.setLoadingMore(true);
        waitFor(() -> !activity.swipeLayout.isLoadingMore());
        assertEquals(2, count(activity.swipeTarget));
    }
}
