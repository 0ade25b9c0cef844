/*
 * Hosts DiscoveryFragment in a bare FragmentActivity and gives it a single discovery page (pgid 2,
 * four blocks). That produces one pager tab per block, and each tab is a DiscoveryItemFragment
 * whose list loads from the test server. The tests cover tab titles, a row click opening the
 * book-list screen, load-more and refresh outcomes, and an empty tag block restarted into the
 * server's data. The last test goes through MainActivity and taps each tab title in the app bar.
 */
package com.ixlara.book.discovery.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.PageEntity;
import com.ixlara.book.ServerTestBase;
import com.ixlara.book.discovery.activity.BookListActivity;
import com.ixlara.book.main.MainActivity;
import com.ixlara.book.personaldata.IMreadLoginActivity;
import com.ixlara.book.store.adapter.StoreListPagerAdapter;
import com.ixlara.server.ReadApiServer;
import com.ixlara.tianjin.R;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The discovery tab (D J1), its block grids (J2) and their row clicks (J13). */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest extends ServerTestBase {
    private FragmentActivity activity;
    /**
     * Set by openFirstTab, or taken from MainActivity in eachTabTappedShowsItsItems; tab() always
     * reads through it.
     */
    private DiscoveryFragment fragment;

    private DiscoveryItemFragment tab(int i) {
        StoreListPagerAdapter adapter = (StoreListPagerAdapter) fragment.storeViewPager.getAdapter();
        // A missing adapter gives null, so waitFor can poll before the pager is filled.
        return adapter == null ? null : (DiscoveryItemFragment) adapter.getItem(i);
    }

    private static int pageIndex(DiscoveryItemFragment tab) throws Exception {
        // pageIndex is private, so it is read by reflection.
        Field pageIndex = DiscoveryItemFragment.class.getDeclaredField("pageIndex");
        pageIndex.setAccessible(true);
        return pageIndex.getInt(tab);
    }

    /** The discovery page of the server (pgid 2, four blocks) as MainActivity hands it over. */
    private DiscoveryItemFragment openFirstTab() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new DiscoveryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        PageEntity page = new PageEntity();
        page.setPgid(2);
        // Four blocks on page 2 give the four tabs checked in oneTabPerBlock.
        page.setBlocks(4);
        ArrayList<PageEntity> pages = new ArrayList<>();
        pages.add(page);
        fragment.initData(pages);
        // The first tab's block holds two rows; the wait needs the tab, its list and both rows.
        waitFor(() -> tab(0) != null && tab(0).swipeTarget != null && count(tab(0).swipeTarget) == 2);
        return tab(0);
    }

    @Test
    public void oneTabPerBlock() throws Exception {
        openFirstTab();
        StoreListPagerAdapter adapter = (StoreListPagerAdapter) fragment.storeViewPager.getAdapter();
        assertEquals(4, adapter.getCount());
        assertEquals("书单", adapter.getPageTitle(0));
        assertEquals("新书", adapter.getPageTitle(3));
    }

    @Test
    public void bookListRowOpensBookListScreen() throws Exception {
        DiscoveryItemFragment first = openFirstTab();
        // Laid-out child views are needed as well as the adapter count, because getChildAt(0) must
        // return a row to click.
        waitFor(() -> first.swipeTarget.getChildCount() > 0);
        first.swipeTarget.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookListActivity.class.getName(), started.getComponent().getClassName());
        // The first row is the sheet with content id 1, passed on as the intent's entity.
        assertEquals("1", ((ContentEntity) started.getParcelableExtra("intent_entity")).getContent_id());
    }

    @Test
    public void emptyPageRollsLoadMoreBack() throws Exception {
        DiscoveryItemFragment first = openFirstTab();
        // Requesting more returns an empty page. pageIndex must stay at 1 and the two rows remain.
        first.swipeLayout.setLoadingMore(true);
        waitFor(() -> !first.swipeLayout.isLoadingMore());
        assertEquals(1, pageIndex(first));
        assertEquals(2, count(first.swipeTarget));
    }

    @Test
    public void failedRefreshStopsSpinnerAndKeepsRows() throws Exception {
        DiscoveryItemFragment first = openFirstTab();
        // The network is cut only after the first load, so the refresh fails while the rows are
        // already shown.
        cutNetwork();
        first.swipeLayout.setRefreshing(true);
        // The spinner must stop on failure, or this wait times out.
        waitFor(() -> !first.swipeLayout.isRefreshing());
        assertEquals(2, count(first.swipeTarget));
    }

    /** Restarts the server on its data plus an empty reading-tag block 25 (style 15) on no page. */
    private void serveEmptyTagBlock() throws Exception {
        // The stub data is copied to a temp directory so that only the copy is edited. The path is
        // resolved against the working directory.
        File dir = Files.createTempDirectory("data").toFile();
        for (File f : new File("stubs/server/data").getAbsoluteFile().listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
        }
        File store = new File(dir, "store.json");
        JSONObject data = new JSONObject(new String(Files.readAllBytes(store.toPath()), "UTF-8"));
        // Block 25 has style 15, no items and belongs to no page, which gives the empty-tag case.
        data.getJSONObject("blocks").put("25", new JSONObject().put("name", "我的标签").put("style", 15)
                .put("location", 5).put("category_id", "").put("items", new JSONArray()));
        Files.write(store.toPath(), data.toString().getBytes("UTF-8"));
        server.stop();
        // readapi.data is set only around start and cleared right after, so servers started later
        // use the stub data again.
        System.setProperty("readapi.data", dir.getPath());
        server = ReadApiServer.start();
        System.clearProperty("readapi.data");
        // The restarted server's origin is written again so the app follows it.
        System.setProperty("readapi.origin", server.origin());
    }

    @Test
    public void emptyTagBlockAsksSignedOutUserToLogIn() throws Exception {
        serveEmptyTagBlock();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Block 25 is on no page, so its tab fragment is added on its own instead of through
        // DiscoveryFragment.
        DiscoveryItemFragment tags = DiscoveryItemFragment.newInstance(25, 2, "", "", 15);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tags).commitNow();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> hasText(root, "未添加标签"));
        // The user is signed out from startServer, so the set-tags button leads to login.
        findText(root, "去设置标签").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMreadLoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachTabTappedShowsItsItems() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onItemClick(2);
        // onItemClick(2) brings up the discovery fragment, which is then taken from MainActivity's
        // layout.
        fragment = (DiscoveryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_discovery);
        waitFor(() -> hasText(main.getAppBarLayout(), "新书"));
        // Tab 0 is shown from the start, so only tabs 1 to 3 are tapped.
        for (int i = 1; i < 4; i++) {
            final int page = i;
            // The tab fragment is taken before the click so the wait below checks that tab's own
            // list.
            final DiscoveryItemFragment shown = tab(i);
            String title = fragment.storeViewPager.getAdapter().getPageTitle(i).toString();
            ((View) findText(main.getAppBarLayout(), title).getParent()).performClick();
            waitFor(() -> fragment.storeViewPager.getCurrentItem() == page && shown.swipeTarget != null
                    && shown.swipeTarget.isShown() && shown.swipeTarget.getChildCount() > 0);
        }
    }
}
