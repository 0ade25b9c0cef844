/*
 * Seeds shelf rows in imread.db or through BookUtilities, then starts MainActivity and reads the
 * order of ShelfFragment.books after each changeShowStyle call. The three seeded books are ordered
 * differently by mark time, progress, name and update_time, so each expected list matches only
 * certain orders. Other tests cover edit mode with select-all and delete, the ADD_TIME pref, and
 * the progress percent the shelf shows after a round trip through the reader.
 */
package com.ixlara.book.shelf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.main.MainActivity;
import com.ixlara.book.main.MainTestBase;
import com.ixlara.book.util.BookReaderActivity;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShelfFragmentTest extends MainTestBase {

    /**
     * Saves one shelf row; update_time carries the added-time value, and type is always 1.
     */
    private static void addBook(Database db, String id, String name, String markTime, double progress, String added) {
        BookShelfEntity book = new BookShelfEntity();
        book.setContent_id(id);
        book.setName(name);
        book.setMark_time(markTime);
        book.setReadProgressbar(progress);
        book.setUpdate_time(added);
        book.setType(1);
        db.save(book);
    }

    /**
     * The books are saved before MainActivity starts, so the shelf finds them on its first load.
     * Mark times run Alpha newest, then Gamma, then Beta; progress runs Alpha 0.1, Beta 0.5, Gamma
     * 0.9; update_time runs Beta 1000, Gamma 2000, Alpha 3000.
     */
    private static ShelfFragment shelfWithThreeBooks() {
        Database db = Database.create(RuntimeEnvironment.getApplication(), "imread.db");
        addBook(db, "1", "Beta", "2026-01-01 10:00:00", 0.5, "1000");
        addBook(db, "2", "Alpha", "2026-01-03 10:00:00", 0.1, "3000");
        addBook(db, "3", "Gamma", "2026-01-02 10:00:00", 0.9, "2000");
        MainActivity activity = startMain();
        return (ShelfFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_shelf);
    }

    private static List<String> names(ShelfFragment shelf) {
        List<String> names = new ArrayList<>();
        for (BookShelfEntity book : shelf.books) {
            names.add(book.getName());
        }
        return names;
    }

    @Test
    public void sortsByRecentProgressNameAndTimeAdded() {
        ShelfFragment shelf = shelfWithThreeBooks();
        // The default order Alpha, Gamma, Beta follows mark time, newest first.
        assertEquals(Arrays.asList("Alpha", "Gamma", "Beta"), names(shelf));
        shelf.changeShowStyle(24);
        // Alpha, Beta, Gamma is both ascending progress (0.1, 0.5, 0.9) and alphabetical order, so
        // this data alone cannot tell those two apart.
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), names(shelf));
        shelf.changeShowStyle(25);
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), names(shelf));
        shelf.changeShowStyle(31);
        // Beta, Gamma, Alpha follows update_time ascending: 1000, 2000, 3000.
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), names(shelf));
    }

    @Test
    public void editModeSelectAllAndDeleteEmptiesTheShelf() {
        ShelfFragment shelf = shelfWithThreeBooks();
        // A long press on the first row enters edit mode and sets both the fragment's flag and the
        // app-wide static flag.
        shelf.onItemLongClick(0);
        assertTrue(shelf.isEditMode);
        assertTrue(IMReadApplication.isShelfEditMode);
        shelf.changeShowStyle(28);
        // 28 empties the selection before 27 fills it, so the later count of 3 comes from that
        // call alone.
        assertTrue(shelf.selectedIds.isEmpty());
        shelf.changeShowStyle(27);
        assertEquals(3, shelf.selectedIds.size());
        shelf.onBookDelClick();
        assertTrue(shelf.books.isEmpty());
        // Deleting removes the rows from imread.db as well as from the list, and leaves edit mode.
        assertFalse(Database.create(RuntimeEnvironment.getApplication(), "imread.db").checkDataExist(BookShelfEntity.class));
        assertFalse(IMReadApplication.isShelfEditMode);
        assertFalse(shelf.isEditMode);
    }

    @Test
    public void importedLocalBooksSortByTimeAdded() throws Exception {
        BookUtilities.saveTempLocalBook("a.txt", "/sdcard/a.txt", 1);
        // The 5 ms sleep keeps the two saves from sharing a timestamp, so the order between them
        // by time added is defined.
        Thread.sleep(5);
        BookUtilities.saveTempLocalBook("b.txt", "/sdcard/b.txt", 1);
        ShelfFragment shelf = (ShelfFragment) startMain().getSupportFragmentManager().findFragmentById(R.id.fragment_shelf);
        shelf.changeShowStyle(31);
        assertEquals(Arrays.asList("a.txt", "b.txt"), names(shelf));
        // With ADD_TIME set to true, the same style reverses the two books, so the pref picks the
        // direction.
        PrefsUtil.put("ADD_TIME", true);
        shelf.changeShowStyle(31);
        assertEquals(Arrays.asList("b.txt", "a.txt"), names(shelf));
    }

    @Test
    public void comingBackFromTheReaderShowsItsProgressAsPercent() throws Exception {
        BookShelfEntity book = new BookShelfEntity();
        book.setContent_id("1002");
        book.setSource_id("1");
        book.setName("星河远航");
        // As the detail screen shelves it: chapter 2 of 4.
        book.setReadProgressbar(0.5);
        Database.create(RuntimeEnvironment.getApplication(), "imread.db").save(book);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View screen = main.get().getWindow().getDecorView();
        // The shelf shows the stored fraction as a percent: 0.5 becomes 50%.
        waitFor(() -> hasText(screen, "已读50%"));

        ((ViewGroup) main.get().findViewById(R.id.shelf_recycler)).getChildAt(0).performClick();
        // Tapping the first shelf row opens the reader; its intent is captured and used to build
        // the reader activity.
        Intent reading = shadowOf(main.get()).getNextStartedActivity();
        // Pausing main before the reader starts, and resuming it after the reader pauses, follows
        // the real screen switch, so the shelf goes through its resume path.
        main.pause();
        ActivityController<BookReaderActivity> reader = Robolectric.buildActivity(BookReaderActivity.class, reading).setup();
        View page = reader.get().getWindow().getDecorView();
        // The test waits until the page shows 1/4 and the loading text is gone, so the reader has
        // settled on position 1 of 4.
        waitFor(() -> hasText(page, "1/4") && !hasText(page, reader.get().getString(R.string.reader_loading)));
        reader.pause();
        main.resume();
        // After the reader leaves at position 1 of 4, the shelf must drop from 50% to 25%.
        waitFor(() -> hasText(screen, "已读25%"));
    }
}
