/*
 * Checks MainActivity's tab shell: which fragment and toolbar menu each tab shows, the error
 * view's retry, the menu key toggling the drawer, the back-key sequence out of shelf edit mode,
 * and row taps on the store and discovery tabs. Every test starts through MainTestBase.startMain,
 * which builds the activity and drains the main looper. The tests rely on the base's reset of the
 * static BookBroadcasts.currentTab and IMReadApplication.isShelfEditMode before each run.
 */
package com.ixlara.book.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.discovery.study.activity.StudyListActivity;
import com.ixlara.book.other.page.PageActivity;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends MainTestBase {

    @Test
    public void startShowsTheShelfTab() {
        MainActivity activity = startMain();
        // currentTab is static; the shelf is index 0, and the next test reads 1 after
        // onItemClick(1) selects the store.
        assertEquals(0, BookBroadcasts.currentTab);
        assertEquals("书架", String.valueOf(activity.getSupportActionBar().getTitle()));
        Fragment shelf = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_shelf);
        Fragment store = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_store);
        assertFalse(shelf.isHidden());
        assertTrue(store.isHidden());
        assertNotNull(activity.toolbar.getMenu().findItem(R.id.action_shelf));
        // On the shelf tab the toolbar menu holds the shelf item and nothing else.
        assertEquals(1, activity.toolbar.getMenu().size());
    }

    @Test
    public void storeTabLoadsGroupOnePages() throws Exception {
        MainActivity activity = startMain();
        activity.onItemClick(1);
        ViewPager pager = (ViewPager) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_store).getView().findViewById(R.id.store_view_pager);
        // The store's pager gets its adapter only after its pages load, so the tab state is read
        // after waiting for it.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(1, BookBroadcasts.currentTab);
        assertEquals("书城", String.valueOf(activity.getSupportActionBar().getTitle()));
        assertNotNull(activity.toolbar.getMenu().findItem(R.id.action_search));
    }

    @Test
    public void errorViewRetryReloadsTheTab() {
        MainActivity activity = startMain();
        activity.showError();
        // showError detaches the main content layout; the retry must attach it again and detach
        // the error view.
        assertNull(activity.contentMainLayout.getParent());
        View info = activity.findViewById(R.id.message_info);
        assertNotNull(info);
        View clickable = info;
        // The click listener may sit on an ancestor of message_info, so the loop climbs parents
        // until one has a listener.
        while (!clickable.hasOnClickListeners()) {
            clickable = (View) clickable.getParent();
        }
        clickable.performClick();
        assertNotNull(activity.contentMainLayout.getParent());
        assertNull(clickable.getParent());
    }

    @Test
    public void menuKeyTogglesTheDrawer() {
        MainActivity activity = startMain();
        // Two rounds: the first key press and release opens the drawer, the second closes it.
        for (boolean open : new boolean[]{true, false}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
            // A second of looper clock lets the drawer run the work posted by the key events.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Nothing draws here: one scroll step, as a frame would take, ends the slide.
            activity.drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(open, activity.drawerLayout.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void backKeyLeavesEditModeThenNeedsTwoPresses() {
        MainActivity activity = startMain();
        // Showing the edit menu sets the static edit-mode flag that the back key checks.
        activity.showShelfFabAndMenu(R.menu.menu_shelf_edit, true);
        assertTrue(IMReadApplication.isShelfEditMode);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only leaves edit mode and keeps the activity open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(IMReadApplication.isShelfEditMode);
        assertFalse(activity.isFinishing());
        // The second press alone does not finish the activity; the third press, straight after it,
        // does.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeRowOpensItsPageAndDiscoveryRowOpensTheStudyList() throws Exception {
        MainActivity activity = startMain();
        View root = activity.getWindow().getDecorView();
        activity.onItemClick(1);
        // Store rows appear only once their data loads, and each row is found by its text.
        waitFor(() -> hasText(root, "新书专区"));
        clickRow(findText(root, "新书专区"));
        assertEquals(PageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onItemClick(2);
        waitFor(() -> hasText(activity.getAppBarLayout(), "城市阅读"));
        ((View) findText(activity.getAppBarLayout(), "城市阅读").getParent()).performClick();
        waitFor(() -> hasText(root, "城市书房"));
        clickRow(findText(root, "城市书房"));
        assertEquals(StudyListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Climbs from a text view to the nearest ancestor with a click listener, since rows put their
     * listener on a container.
     */
    private static void clickRow(View text) {
        while (!text.hasOnClickListeners()) {
            text = (View) text.getParent();
        }
        text.performClick();
    }
}
