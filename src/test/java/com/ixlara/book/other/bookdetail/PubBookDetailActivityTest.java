/*
 * Drives the paper-book detail screen through Robolectric against the shared test data. Each test
 * opens the activity for one ISBN, waits for the title to load, then checks the shown fields, the
 * activity a click starts, or the layout on a fixed-size screen. Sign-in state steers the
 * add-to-study path: signed out, the click must go to the login screen and record a pending add,
 * and a login broadcast with nothing pending must add nothing.
 */
package com.ixlara.book.other.bookdetail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.other.OtherTestBase;
import com.ixlara.book.other.author.AuthorActivty;
import com.ixlara.book.other.bookpay.PurchaseBookActivity;
import com.ixlara.book.personaldata.IMreadLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The paper-book detail screen (data: 2003 家常菜谱, in user 502's study only).
 */
@RunWith(RobolectricTestRunner.class)
public class PubBookDetailActivityTest extends OtherTestBase {

    /**
     * The cast selects the Parcelable overload of putExtra, and type 37 marks the entity as a
     * paper book. Returning only once the book name is non-empty lets callers assert on loaded
     * fields without racing the detail request.
     */
    private PubBookDetailActivity open(String isbn) throws Exception {
        ContentEntity entity = new ContentEntity();
        entity.setContent_id(isbn);
        entity.setType(37);
        final PubBookDetailActivity a = Robolectric.buildActivity(PubBookDetailActivity.class,
                new Intent().putExtra("intent_entity", (android.os.Parcelable) entity)).setup().get();
        waitFor(() -> a.bookName.getText().length() > 0);
        return a;
    }

    @Test
    public void showsPaperBook() throws Exception {
        PubBookDetailActivity a = open("9787000000018");
        assertEquals("江城夜雨", a.bookName.getText().toString());
        assertEquals("ISBN：9787000000018", a.bookIsbn.getText().toString());
    }

    @Test
    public void addToStudySignedOutOpensSignIn() throws Exception {
        IMReadApplication.getInstance().logout();
        PubBookDetailActivity a = open("9787000000032");
        a.btnAddBookroom.performClick();
        assertEquals(IMreadLoginActivity.class.getName(), started(a).getComponent().getClassName());
        // The flag records that an add was asked for before sign-in, so the screen knows there is
        // work to finish after login.
        assertTrue(a.is_add_action);
    }

    @Test
    public void addToStudySignedIn() throws Exception {
        signIn();
        final PubBookDetailActivity a = open("9787000000032");
        a.btnAddBookroom.performClick();
        // Signed in, the click goes straight to the server, and the label flips to 已加入 only after
        // the add succeeds.
        waitFor(() -> "已加入".equals(a.txtAddBookroom.getText().toString()));
    }

    @Test
    public void loginBroadcastWithoutPendingAddSendsNothing() throws Exception {
        PubBookDetailActivity a = open("9787000000032");
        // Event code 5 arrives as a login broadcast would. No add was clicked first, so the label
        // must stay off 已加入.
        a.actionEventBroadCast(5, null);
        settle();
        assertTrue(!"已加入".equals(a.txtAddBookroom.getText().toString()));
    }

    @Test
    public void buyLinksAndAuthor() throws Exception {
        PubBookDetailActivity a = open("9787000000018");
        a.btnGotoBuy.performClick();
        assertEquals(PurchaseBookActivity.class.getName(), started(a).getComponent().getClassName());
        a.author.performClick();
        Intent author = started(a);
        assertEquals(AuthorActivty.class.getName(), author.getComponent().getClassName());
        assertEquals("林远", author.getStringExtra(BookBroadcasts.AUTHOR_NAME));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void tabStripShowsOnScreen() throws Exception {
        PubBookDetailActivity a = open("9787000000018");
        settle();
        int[] at = new int[2];
        a.bookTabLayout.getLocationOnScreen(at);
        // With this qualifier the screen is 360 × 3 = 1080 pixels wide and 640 × 3 = 1920 pixels
        // tall. The strip must have a height, and its bottom edge must lie at or above pixel 1920.
        assertTrue(a.bookTabLayout.getHeight() > 0 && at[1] + a.bookTabLayout.getHeight() <= 1920);
    }

    @Test
    public void twoDigestsShowNoEmptyText() throws Exception {
        PubBookDetailActivity a = open("9787000000018");
        a.bookTabLayout.getTabAt(1).select();
        waitFor(() -> hasText(a.getWindow().getDecorView(), "十年之后，他终于回来了。"));
        View list = findText(a.getWindow().getDecorView(), "十年之后，他终于回来了。");
        // Climbs from the matched text view up to its enclosing RecyclerView, so the scroll acts
        // on the list and not on a row.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(2);
        settle();
        assertNull(findText(list, "暂无书摘"));
    }
}
