package com.ixlara.book.shelf;

import com.ixlara.book.IMReadApplication;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.main.MainActivity;
import com.ixlara.book.main.MainTestBase;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.tianjin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShelfFragmentTest extends MainTestBase {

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

    private static ShelfFragment shelfWithThreeBooks() {
        Database db = Database.create(RuntimeEnvironment.getApplication(), "imread.db");
        addBook(db, "1", "Beta", "2026-01-01 10:00:00", 50, "1000");
        addBook(db, "2", "Alpha", "2026-01-03 10:00:00", 10, "3000");
        addBook(db, "3", "Gamma", "2026-01-02 10:00:00", 90, "2000");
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
        assertEquals(Arrays.asList("Alpha", "Gamma", "Beta"), names(shelf));
        shelf.changeShowStyle(24);
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), names(shelf));
        shelf.changeShowStyle(25);
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), names(shelf));
        shelf.changeShowStyle(31);
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), names(shelf));
    }

    @Test
    public void editModeSelectAllAndDeleteEmptiesTheShelf() {
        ShelfFragment shelf = shelfWithThreeBooks();
        shelf.onItemLongClick(0);
        assertTrue(shelf.isEditMode);
        assertTrue(IMReadApplication.isShelfEditMode);
        shelf.changeShowStyle(28);
        assertTrue(shelf.selectedIds.isEmpty());
        shelf.changeShowStyle(27);
        assertEquals(3, shelf.selectedIds.size());
        shelf.onBookDelClick();
        assertTrue(shelf.books.isEmpty());
        assertFalse(Database.create(RuntimeEnvironment.getApplication(), "imread.db").checkDataExist(BookShelfEntity.class));
        assertFalse(IMReadApplication.isShelfEditMode);
        assertFalse(shelf.isEditMode);
    }

    @Test
    public void deleteRemovesOnlyTheSelectedBook() {
        ShelfFragment shelf = shelfWithThreeBooks();
        shelf.onItemLongClick(1);
        shelf.onBookDelClick();
        assertEquals(Arrays.asList("Alpha", "Beta"), names(shelf));
        assertTrue(shelf.isEditMode);
    }
}
