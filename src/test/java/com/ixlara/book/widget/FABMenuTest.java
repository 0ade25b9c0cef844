/*
 * Starts MainActivity through MainTestBase and drives its floating menu by button text. "+" opens
 * the menu, and its items switch BookBroadcasts.currentTab between the shelf (0) and the store
 * (1). The second test saves a shelf book, long-clicks its row to enter edit mode, and deletes the
 * book from the menu's tool bar.
 */
package com.ixlara.book.widget;

import android.view.View;

import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.main.MainActivity;
import com.ixlara.book.main.MainTestBase;
import com.ixlara.corelibrary.db.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** MainActivity's floating menu: the shelf and store modes, and the shelf edit tool bar. */
@RunWith(RobolectricTestRunner.class)
public class FABMenuTest extends MainTestBase {

    @Test
    public void storeItemOpensTheStoreWhoseShelfItemLeadsBack() throws Exception {
        MainActivity activity = startMain();
        findText(activity.getFabMenu(), "+").performClick();
        findText(activity.getFabMenu(), "书城").performClick();
        // The store's FAB mode is set when the store's page arrives, before its blocks show.
        waitFor(() -> BookBroadcasts.currentTab == 1 && hasText(activity.getWindow().getDecorView(), "编辑推荐"));
        // From the store page, the menu's shelf item sets the tab back to 0 without any waiting.
        findText(activity.getFabMenu(), "+").performClick();
        findText(activity.getFabMenu(), "书架").performClick();
        assertEquals(0, BookBroadcasts.currentTab);
    }

    @Test
    public void editToolBarDeletesTheHeldBook() throws Exception {
        BookShelfEntity book = new BookShelfEntity();
        book.setContent_id("1");
        book.setName("Alpha");
        book.setType(1);
        // This is the same file the app uses, so MainActivity's shelf lists this book.
        Database db = Database.create(RuntimeEnvironment.getApplication(), "imread.db");
        db.save(book);
        MainActivity activity = startMain();
        View row = findText(activity.getWindow().getDecorView(), "Alpha");
        // The view holding the text may not take long clicks, so the loop walks up to the first
        // ancestor that does. A row with no such ancestor would end in a ClassCastException or
        // NullPointerException at the root.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        findText(activity.getFabMenu(), "删除").performClick();
        // The only book is deleted, so the shelf table has no rows left.
        assertFalse(db.checkDataExist(BookShelfEntity.class));
    }
}
