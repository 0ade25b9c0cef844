/*
 * Drives StudyDetailActivity under Robolectric against the test server. Each run opens the screen
 * with a content_id extra, then checks the title, the book rows, a tap through to the book screen,
 * and the error and load-more failure paths. The open helper blocks until both the counted items
 * and the list's child views number two, so tests that start from study 502 begin with their
 * content laid out. The error test uses a subclass that flags showError instead, because an
 * unknown id never fills the list.
 */
package com.ixlara.book.discovery.study.activity;

import android.content.Intent;

import com.ixlara.book.ServerTestBase;
import com.ixlara.book.other.bookdetail.PubBookDetailActivity;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's study (E J5), opening a book from it (J7), its failures; sharing it (J6) is in ShareHelperTest. */
@RunWith(RobolectricTestRunner.class)
public class StudyDetailActivityTest extends ServerTestBase {

    /** Records the error view the first commit's callbacks never reached. */
    public static class RecordingStudyDetailActivity extends StudyDetailActivity {
        /**
         * Set only after the parent's showError has run, so a wait on this flag sees the error
         * view already in place.
         */
        boolean errorShown;

        @Override
        public void showError() {
            super.showError();
            errorShown = true;
        }
    }

    private StudyDetailActivity open(String userId) throws Exception {
        Intent intent = new Intent().putExtra("content_id", userId);
        // setup() runs create, start and resume, so the first load request has already gone out
        // when get() returns.
        StudyDetailActivity activity = Robolectric.buildActivity(StudyDetailActivity.class, intent).setup().get();
        // Both conditions are needed: the counted items come from the reply, and the child views
        // exist only once laid out, which is what makes getChildAt(1) usable later.
        waitFor(() -> count(activity.swipeTarget) == 2 && activity.swipeTarget.getChildCount() == 2);
        return activity;
    }

    @Test
    public void showsOwnerAndBooks() throws Exception {
        StudyDetailActivity activity = open("502");
        assertEquals("小书虫的书房", activity.getSupportActionBar().getTitle().toString());
        assertTrue(hasText(activity.getWindow().getDecorView(), "小书虫"));
    }

    @Test
    public void bookOpensBookScreen() throws Exception {
        StudyDetailActivity activity = open("502");
        // Clicks the book view inside the second row, relying on open's wait having laid that row
        // out.
        activity.swipeTarget.getChildAt(1).findViewById(R.id.lt_base_book_1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PubBookDetailActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void unknownStudyShowsError() throws Exception {
        Intent intent = new Intent().putExtra("content_id", "999");
        RecordingStudyDetailActivity activity =
                Robolectric.buildActivity(RecordingStudyDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.errorShown);
    }

    @Test
    public void failedLoadMoreStopsFooter() throws Exception {
        StudyDetailActivity activity = open("502");
        cutNetwork();
        // Setting loading-more by hand fires the page request, which fails with the network cut;
        // the footer must clear and the two loaded items must stay.
        activity.swipeLayout.setLoadingMore(true);
        waitFor(() -> !activity.swipeLayout.isLoadingMore());
        assertEquals(2, count(activity.swipeTarget));
    }
}
