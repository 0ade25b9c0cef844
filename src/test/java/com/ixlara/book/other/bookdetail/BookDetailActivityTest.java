/*
 * Drives BookDetailActivity and its chapter fragment for the books the server holds. The tests
 * cover detail fields and tabs, chapter order and paging, lock icons, reading, shelving,
 * downloading and paying, and what survives closing screens. open() passes a ContentEntity as the
 * parcelable intent_entity extra and waits for the detail reply. chapters() switches the pager to
 * tab 1 and waits for the fragment's list adapter, and row() binds a fresh view holder outside
 * layout so any position can be read. Payment tests move through started intents, building the
 * next screen from each and returning results by hand.
 */
package com.ixlara.book.other.bookdetail;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.CatalogEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.cmpay.CMLoginActivity;
import com.ixlara.book.cmpay.CMPayMentActivity;
import com.ixlara.book.cmpay.CMWebViewActivity;
import com.ixlara.book.other.OtherTestBase;
import com.ixlara.book.other.bookdetail.fragment.ChaptersFragment;
import com.ixlara.book.util.BookSql;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.book.util.booksnyc.BookSyncClient;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-book detail screen against the replacement server (data: 1001 free, 1002 per chapter with
 * 2 free of 4, 1003 whole book with 1 free of 2, 1006 per chapter with 2 free of 2, 1007 free with 21
 * chapters).
 */
@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest extends OtherTestBase {

    private BookDetailActivity open(String bookId) throws Exception {
        ContentEntity entity = new ContentEntity();
        entity.setContent_id(bookId);
        // Tests that build their own entity leave the type unset.
        entity.setType(1);
        Intent intent = new Intent().putExtra("intent_entity", (android.os.Parcelable) entity);
        final BookDetailActivity a = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
        // bookDetailEntity is filled only from a detail reply; unknownBookShowsNoDetail shows that
        // it stays null otherwise.
        waitFor(() -> a.bookDetailEntity != null);
        return a;
    }

    private RecyclerView chapters(final BookDetailActivity a) throws Exception {
        // Tab 1 holds the chapter list; passing false skips the smooth scroll so the page is
        // selected at once.
        a.viewpager.setCurrentItem(1, false);
        final ChaptersFragment f = (ChaptersFragment) a.adapter.getItem(1);
        waitFor(() -> f.getView() != null && f.getView().findViewById(R.id.swipe_target) != null
                && ((RecyclerView) f.getView().findViewById(R.id.swipe_target)).getAdapter() != null);
        return (RecyclerView) f.getView().findViewById(R.id.swipe_target);
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder directly reads any position, even one never laid out, and
        // every call rebinds, so it shows the current lock state.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.chapter_name)).getText().toString();
    }

    @Test
    public void showsDetailAndTabs() throws Exception {
        BookDetailActivity a = open("1001");
        assertEquals("江城夜雨", a.bookName.getText().toString());
        assertEquals("1001", a.bookDetailEntity.getBook_id());
        assertEquals(3, a.titles.size());
    }

    @Test
    public void chaptersToggleOrder() throws Exception {
        final BookDetailActivity a = open("1002");
        RecyclerView list = chapters(a);
        // Book 1002 has four chapters, and all of them arrive on the first load.
        assertEquals(4, list.getAdapter().getItemCount());
        final String first = name(list, 0);
        ((ChaptersFragment) a.adapter.getItem(1)).changeOrderType();
        // The reversed list arrives through a reply, so the test waits for row 0's name to change.
        waitFor(() -> !first.equals(name(list, 0)));
        assertEquals("desc", ((ChaptersFragment) a.adapter.getItem(1)).getOrderType());
    }

    @Test
    public void loadMoreAfterOrderChangeGoesOnInTheNewOrder() throws Exception {
        BookDetailActivity a = open("1007");
        RecyclerView list = chapters(a);
        ChaptersFragment f = (ChaptersFragment) a.adapter.getItem(1);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) f.getView().findViewById(R.id.swipe_layout);
        // The first load does not hold all 21 of 1007's chapters; loading more brings the count to
        // 21.
        swipe.setLoadingMore(true);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        f.changeOrderType();
        // After the order switch the first row is the last chapter; a further load-more must keep
        // descending order, so the final row is chapter 1.
        waitFor(() -> "第21章".equals(name(list, 0)));
        swipe.setLoadingMore(true);
        waitFor(() -> !swipe.isLoadingMore());
        assertEquals("第1章", name(list, list.getAdapter().getItemCount() - 1));
    }

    @Test
    public void paidChapterLockedUntilUnlockedLocally() throws Exception {
        BookDetailActivity a = open("1002");
        RecyclerView list = chapters(a);
        // Row 0, a free chapter, shows no lock, while row 3, the fourth and paid chapter, does.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.chapter_lock).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.chapter_lock).getVisibility());
        CatalogEntity unlocked = new CatalogEntity();
        unlocked.setCid("100204");
        // Saving a catalog row with cid 100204 into book 1002's catalog table unlocks the chapter
        // in row 3, and the rebound row then hides the lock without any server call.
        Database.create(a, "imread.db").saveWithTableName(unlocked, BookSql.getCatalogTable("1002"));
        assertEquals(View.INVISIBLE, row(list, 3).findViewById(R.id.chapter_lock).getVisibility());
    }

    @Test
    public void chapterTapOpensTheReader() throws Exception {
        BookDetailActivity a = open("1001");
        RecyclerView list = chapters(a);
        row(list, 1).findViewById(R.id.btn_chapter).performClick();
        assertNotNull(started(a));
    }

    @Test
    public void addToShelfOnWifiDownloadsTheFreeChapters() throws Exception {
        // Auto-download and an active Wi-Fi network are both set before the activity opens.
        PrefsUtil.putBoolean("AUTO_DOWNLOAD", true);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        BookDetailActivity a = open("1004");
        a.btnAddShelf.performClick();
        // The shelf record is written at once, while the free chapter's file arrives later, so
        // only the file is waited for.
        assertTrue(Database.create(a, "imread.db").checkDataExist(BookShelfEntity.class, BookSql.sqlWhereWithContentId("1004")));
        assertEquals("已在书架", a.txtAddShelf.getText().toString());
        File dir = new File(BookSyncClient.getInstance().checkLocalBookPath("1004"));
        waitFor(() -> new File(dir, "100402.txt").exists());
    }

    @Test
    public void closingTheNewerOfTwoDetailScreensUntracksItAndKeepsTheOlder() throws Exception {
        BookDetailActivity older = open("1001");
        ContentEntity entity = new ContentEntity();
        entity.setContent_id("1002");
        // A second detail screen is opened while the first is still alive.
        ActivityController<BookDetailActivity> newer = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent().putExtra("intent_entity", (android.os.Parcelable) entity)).setup();
        waitFor(() -> newer.get().bookDetailEntity != null);
        // Destroying only the newer screen must remove it from the application's activity list and
        // keep the older one there.
        newer.pause().stop().destroy();
        assertTrue(BaseApplication.getInstance().getActivities().contains(older));
        assertFalse(BaseApplication.getInstance().getActivities().contains(newer.get()));
    }

    @Test
    public void unknownBookShowsNoDetail() throws Exception {
        ContentEntity entity = new ContentEntity();
        entity.setContent_id("9999");
        final BookDetailActivity a = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent().putExtra("intent_entity", (android.os.Parcelable) entity)).setup().get();
        // settle gives the failing reply time to arrive; afterwards the detail is still null and
        // no tabs were added.
        settle();
        assertEquals(null, a.bookDetailEntity);
        assertEquals(0, a.titles.size());
    }

    @Test
    public void freeBookDownloadsToTheEnd() throws Exception {
        final BookDetailActivity a = open("1001");
        a.btnDownload.performClick();
        // The button's label ends as the downloaded text only once the whole free book is stored.
        waitFor(() -> "已下载".equals(a.txtDownload.getText().toString()));
    }

    @Test
    public void perChapterBookWithEveryChapterFreeDownloads() throws Exception {
        final BookDetailActivity a = open("1006");
        a.btnDownload.performClick();
        // Book 1006 is sold per chapter, but every chapter is free, so no payment step interrupts
        // the download.
        waitFor(() -> "已下载".equals(a.txtDownload.getText().toString()));
    }

    @Test
    public void downloadCutOffShowsTheFailure() throws Exception {
        final BookDetailActivity a = open("1001");
        cutNetwork();
        // The network is cut before the click, so the chapter requests fail and the label shows
        // the failure text.
        a.btnDownload.performClick();
        waitFor(() -> "下载失败".equals(a.txtDownload.getText().toString()));
    }

    @Test
    public void webPayPageClosedUnpaidDownloadsNothing() throws Exception {
        // Signed in, book 1005's download opens the web pay page.
        signIn();
        BookDetailActivity a = open("1005");
        a.btnDownload.performClick();
        Intent page = started(a);
        assertEquals(CMWebViewActivity.class.getName(), page.getComponent().getClassName());
        CMWebViewActivity web = Robolectric.buildActivity(CMWebViewActivity.class, page).setup().get();
        // Pressing home closes the page without paying, and its result code is then handed back to
        // the detail screen by hand.
        shadowOf(web).clickMenuItem(android.R.id.home);
        shadowOf(a).receiveResult(page, shadowOf(web).getResultCode(), null);
        settle();
        // With no payment made, the label stays at the plain download text.
        assertEquals("下载", a.txtDownload.getText().toString());
    }

    @Test
    public void paidDownloadSignedOutAsksForSignIn() throws Exception {
        BookDetailActivity a = open("1003");
        a.btnDownload.performClick();
        // IMreadLoginActivity or CMLoginActivity, as the book's source pays.
        assertTrue(started(a).getComponent().getClassName().endsWith("LoginActivity"));
        assertFalse("已下载".equals(a.txtDownload.getText().toString()));
    }

    @Test
    public void mobileSourceDownloadOpensMobileSignInThenPayment() throws Exception {
        // checkActivities makes the started classes resolve against the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        BookDetailActivity a = open("1002");
        a.btnDownload.performClick();
        // Signed out, book 1002 first starts the mobile sign-in screen; after signIn the same
        // button starts payment.
        assertEquals(CMLoginActivity.class.getName(), started(a).getComponent().getClassName());
        signIn();
        settle();
        a.btnDownload.performClick();
        Intent payIntent = started(a);
        assertEquals(CMPayMentActivity.class.getName(), payIntent.getComponent().getClassName());

        // An order the billing side holds paid turns auto-pay on for the book.
        server.setPaid("501", "1002");
        CMPayMentActivity pay = Robolectric.buildActivity(CMPayMentActivity.class, payIntent).setup().get();
        pay.findViewById(R.id.cm_pay_btn).performClick();
        // The payment screen finishes once the paid order is confirmed, and auto-pay for 1002 then
        // reads 1.
        waitFor(pay::isFinishing);
        assertEquals(1, BookUtilities.getAutoPayInfo(pay, "1002"));
    }

    @Test
    public void readOpensReaderAndRecordsOnlyFreeChaptersUnlocked() throws Exception {
        BookDetailActivity a = open("1003");
        // Reading 1003 records its free chapter 100301 as unlocked in the catalog table but leaves
        // the paid 100302 out.
        a.btnRead.performClick();
        assertNotNull(started(a));
        Database db = Database.create(a, "imread.db");
        String table = BookSql.getCatalogTable("1003");
        waitFor(() -> db.checkDataCountWithTableName(CatalogEntity.class, table, BookSql.sqlWhereWithCatalogId("100301")) > 0);
        assertEquals(0, db.checkDataCountWithTableName(CatalogEntity.class, table, BookSql.sqlWhereWithCatalogId("100302")));
    }

    @Test
    public void addToShelfFlyAnimationLeavesNoCopy() throws Exception {
        BookDetailActivity a = open("1001");
        FrameLayout parent = a.ltBookParent;
        int before = parent.getChildCount();
        // addShelfAnim adds a flying copy of the cover to the parent at once; after settle the
        // animation has ended and the copy is gone.
        a.prsesnter.addShelfAnim(parent, a.empty, a.imgBookCover);
        assertEquals(before + 1, parent.getChildCount());
        settle();
        assertEquals(before, parent.getChildCount());
    }
}
