/*
 * Each test starts signed in as the first user with MyStudyDetailActivity showing three rows.
 * Renaming goes through the edit dialog, which refuses an empty or over-long name and otherwise
 * closes and updates the title. The tests also cover adding a book through the camera, menus used
 * before any data, load more after an empty study is filled, and replies arriving after leaving.
 * ApiUrls.contentsPerPage is changed only inside try/finally blocks that put back 20, because the
 * field is static.
 */
package com.ixlara.book.discovery.study.activity;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlara.book.ServerTestBase;
import com.ixlara.book.other.camera.CameraActivity;
import com.ixlara.book.util.ApiUrls;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.tianjin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My study (E J8), renaming it (J9), adding a book (J10), and paging it. */
@RunWith(RobolectricTestRunner.class)
public class MyStudyDetailActivityTest extends ServerTestBase {

    /**
     * Opened by openMyStudy before every test and already showing three rows.
     */
    private MyStudyDetailActivity activity;

    @Before
    public void openMyStudy() throws Exception {
        signIn("13800000001", "secret1");
        activity = Robolectric.buildActivity(MyStudyDetailActivity.class).setup().get();
        waitFor(() -> count(activity.swipeTarget) == 3);
    }

    private Dialog renameTo(String name) {
        // The edit menu opens the rename dialog, which is then read from ShadowDialog.
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_edit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nickname)).setText(name);
        // The positive button submits the name; whether the dialog closes depends on that name.
        dialog.findViewById(R.id.dialog_positive).performClick();
        return dialog;
    }

    @Test
    public void showsMyStudyWithEditBar() throws Exception {
        assertEquals("读书人的书房", activity.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, activity.btnRel.getVisibility());
    }

    @Test
    public void renameShowsTheNewName() throws Exception {
        Dialog dialog = renameTo("晴耕雨读");
        assertTrue(!dialog.isShowing());
        // The title changes only after the server accepts the rename, so it is waited for.
        waitFor(() -> "晴耕雨读".equals(activity.getSupportActionBar().getTitle().toString()));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        Dialog dialog = renameTo("");
        // A refused name keeps the dialog open and shows the error text under the field.
        assertTrue(dialog.isShowing());
        TextView error = (TextView) dialog.findViewById(R.id.nickname_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.study_edit_error), error.getText().toString());
    }

    @Test
    public void tooLongNameIsRefused() throws Exception {
        // Sixteen characters is refused with the over-length message.
        Dialog dialog = renameTo("一二三四五六七八九十一二三四五六");
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.study_edit_error_15),
                ((TextView) dialog.findViewById(R.id.nickname_error)).getText().toString());
    }

    @Test
    public void addBookOpensCamera() throws Exception {
        // The camera permission is granted first so the tap goes straight to starting
        // CameraActivity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.addRel.performClick();
        assertEquals(CameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuBeforeTheStudyArrivesDoesNothing() throws Exception {
        cutNetwork();
        MyStudyDetailActivity offline = Robolectric.buildActivity(MyStudyDetailActivity.class).setup().get();
        // Neither menu action may open a dialog while the study has not arrived.
        offline.onMenuItemClick(new RoboMenuItem(R.id.action_share));
        offline.onMenuItemClick(new RoboMenuItem(R.id.action_edit));
        waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void booksAddedToAnEmptyStudyLoadMoreAgain() throws Exception {
        // Signing in as the third user replaces the session from openMyStudy; this user starts
        // with an empty study.
        signIn("13800000003", "secret3");
        ActivityController<MyStudyDetailActivity> controller = Robolectric.buildActivity(MyStudyDetailActivity.class).setup();
        MyStudyDetailActivity mine = controller.get();
        waitFor(() -> hasText(mine.getWindow().getDecorView(), "暂无藏书"));
        mine.addRel.performClick();
        // Books are added straight to the study while this screen still shows it as empty.
        BookUtilities.AddTOBookRoom("2001", mine);
        BookUtilities.AddTOBookRoom("2002", mine);
        MyStudyDetailActivity other = Robolectric.buildActivity(MyStudyDetailActivity.class).setup().get();
        // A fresh screen showing three rows confirms that the server has the added books before
        // mine reloads.
        waitFor(() -> count(other.swipeTarget) == 3);
        ApiUrls.contentsPerPage = 1;
        try {
            // Pausing and resuming makes the screen reload, and the edit bar shows once the study
            // is no longer empty.
            controller.pause().resume();
            waitFor(() -> mine.btnRel.getVisibility() == View.VISIBLE);
            mine.swipeLayout.setLoadingMore(true);
            waitFor(() -> !mine.swipeLayout.isLoadingMore());
            // With a page size of 1, load more must still work after the study was empty and end
            // with all three rows.
            assertEquals(3, count(mine.swipeTarget));
        } finally {
            ApiUrls.contentsPerPage = 20;
        }
    }

    @Test
    public void repliesAfterLeavingAreDropped() throws Exception {
        // The first instance is destroyed at once, before its load can be answered.
        Robolectric.buildActivity(MyStudyDetailActivity.class).create().start().resume().pause().stop().destroy();
        ActivityController<MyStudyDetailActivity> left = Robolectric.buildActivity(MyStudyDetailActivity.class).setup();
        waitFor(() -> count(left.get().swipeTarget) == 3);
        left.get().swipeLayout.setLoadingMore(true);
        // Destroyed while a load-more request is pending, so that reply comes after leaving.
        left.pause().stop().destroy();
        MyStudyDetailActivity back = Robolectric.buildActivity(MyStudyDetailActivity.class).setup().get();
        waitFor(() -> count(back.swipeTarget) == 3);
    }

    @Test
    public void pullUpLoadsMoreAndStops() throws Exception {
        // The activity itself serves as the load-more listener for swipeLayout.
        assertTrue(activity instanceof OnLoadMoreListener);
        activity.swipeLayout.setLoadingMore(true);
        waitFor(() -> !activity.swipeLayout.isLoadingMore());
        // Load more must stop on its own and leave the three rows, as all of them fit on the first
        // page of 20.
        assertEquals(3, count(activity.swipeTarget));
    }
}
