/*
 * Opens each personal screen on its own, seeding state either through the test server or straight
 * into the local imread.db. It checks what each screen lists and how each one ends. It covers
 * recent reading, bookmarks, bought books, tags, settings prefs and sign-out. Screens that load
 * from the server are checked only after a flag or view shows that loading has finished.
 */
package com.ixlara.book.personaldata;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.BookMarkEntity;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's personal screens (A-main J9-J16, issue 7) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest extends PersonalTestBase {

    @Test
    public void emptyRecentReadingGoesToStore() throws Exception {
        NearestReadActivity activity = Robolectric.buildActivity(NearestReadActivity.class).setup().get();
        // With no reading history, the empty-state button is shown.
        assertEquals(View.VISIBLE, activity.emptyButton.getVisibility());
        activity.emptyButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The screen answers RESULT_OK with intent_back set to 436, and the test pins that exact
        // value.
        assertEquals(436, shadowOf(activity).getResultIntent().getIntExtra("intent_back", -1));
    }

    @Test
    public void bookmarksListLocalTable() throws Exception {
        BookMarkEntity mark = new BookMarkEntity();
        mark.setContent_id("1001");
        mark.setName("江城夜雨");
        mark.setChapter_name("第二章 旧信");
        mark.setBrief("抽屉里有一封没有寄出的信");
        mark.setMark_time("2026-12-01 10:00:00");
        // The mark is saved into the local imread.db before the screen opens, so the list is read
        // from the local table.
        Database.create(IMReadApplication.getInstance(), "imread.db").save(mark);
        BookmarkActivity activity = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        assertEquals(1, activity.rows.size());
        // A row joins the name, the chapter name and the brief with newlines; the mark time is
        // left out.
        assertEquals("江城夜雨\n第二章 旧信\n抽屉里有一封没有寄出的信", activity.rows.get(0));
        assertEquals(View.GONE, activity.emptyButton.getVisibility());
    }

    @Test
    public void boughtListsWhatServerSaysIsPaid() throws Exception {
        signIn();
        // setPaid marks content 1001 as bought for user 501, the user id that sign-in yields in
        // the login test.
        server.setPaid("501", "1001");
        BoughtActivity activity = Robolectric.buildActivity(BoughtActivity.class).setup().get();
        // noMore turns true once paging has reached the end, so the list is complete before it is
        // counted.
        waitFor(() -> activity.noMore);
        assertEquals(1, activity.contents.size());
        assertEquals("1001", activity.contents.get(0).getContent_id());
    }

    @Test
    public void nothingBoughtShowsEmpty() throws Exception {
        signIn();
        BoughtActivity activity = Robolectric.buildActivity(BoughtActivity.class).setup().get();
        waitFor(() -> activity.noMore);
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
    }

    @Test
    public void tagAddedThenDeleted() throws Exception {
        signIn();
        MyTagActivity activity = Robolectric.buildActivity(MyTagActivity.class).setup().get();
        // The empty text must appear first, so the initial tag load has finished and cannot
        // overwrite the added tag.
        waitFor(() -> activity.emptyText.getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.tag_edit)).setText("科幻");
        activity.findViewById(R.id.tag_add).performClick();
        waitFor(() -> activity.names.contains("科幻"));
        // deleteTag takes an index into names, found by text so the position of the tag does not
        // matter.
        activity.deleteTag(activity.names.indexOf("科幻"));
        waitFor(() -> !activity.names.contains("科幻"));
    }

    @Test
    public void settingsWritePrefsAndOpenAbout() {
        SetActivity activity = Robolectric.buildActivity(SetActivity.class).setup().get();
        CheckBox call = (CheckBox) activity.findViewById(R.id.set_call);
        // The starting value of the pref is read rather than assumed, so the toggle check works
        // from either state.
        boolean before = BookUtilities.getCall();
        call.performClick();
        assertEquals(!before, BookUtilities.getCall());
        // Starting from 5, one tap must move the value to 10 and update the label to match.
        BookUtilities.setScreenKeepType(5);
        activity.findViewById(R.id.set_screen_keep).performClick();
        assertEquals(10, BookUtilities.getScreenKeepType());
        assertEquals("屏幕常亮：10分钟", ((TextView) activity.findViewById(R.id.set_screen_keep)).getText().toString());
        activity.findViewById(R.id.set_about).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileSignsOut() throws Exception {
        signIn();
        PersonalDataActivity activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        assertEquals("读书人", ((EditText) activity.findViewById(R.id.personal_name)).getText().toString());
        // Sign-out also returns RESULT_OK to the caller.
        activity.findViewById(R.id.personal_logout).performClick();
        assertFalse(IMReadApplication.getInstance().isLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
