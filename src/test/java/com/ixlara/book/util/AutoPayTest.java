/*
 * Robolectric tests of the per-book auto-pay flag and the unlocked-chapter record kept by
 * BookUtilities. Each test writes through BookUtilities and then checks both what BookUtilities
 * reads back and how many rows the inherited db actually holds, so duplicate saves and source-wide
 * deletes are caught at the storage level.
 */
package com.ixlara.book.util;

import android.content.Context;

import com.ixlara.book.bean.BookAutoPayEntity;
import com.ixlara.book.bean.CatalogEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The auto-pay flags and the unlocked-chapter record that BookPayHelper and the chapter list read (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class AutoPayTest extends UtilTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Counts the rows in the book's own catalog table that match the chapter id; 1 means the
     * chapter is unlocked and 0 means it is not. The table name is derived from the book id, so
     * the same chapter id under another book is a separate record.
     */
    private long unlocked(String bookId, String cid) {
        return db.checkDataCountWithTableName(CatalogEntity.class, BookSql.getCatalogTable(bookId),
                BookSql.sqlWhereWithCatalogId(cid));
    }

    @Test
    public void autoPayFlagIsSavedOncePerBookAndRead() {
        // Before any save, the flag reads 0.
        assertEquals(0, BookUtilities.getAutoPayInfo(context, "1002"));
        BookUtilities.saveAutoPayInfo(context, "1002", "1");
        // A second identical save must not add a row, which the findAll size of 1 below confirms.
        BookUtilities.saveAutoPayInfo(context, "1002", "1");
        assertEquals(1, BookUtilities.getAutoPayInfo(context, "1002"));
        assertEquals(1, db.findAll(BookAutoPayEntity.class).size());
    }

    @Test
    public void emptyBookIdSavesNoFlag() {
        // An empty book id stores nothing at all.
        BookUtilities.saveAutoPayInfo(context, "", "1");
        assertEquals(0, db.findAll(BookAutoPayEntity.class).size());
    }

    @Test
    public void deletingBySourceClearsOnlyThatSourcesFlags() {
        BookUtilities.saveAutoPayInfo(context, "1002", "1");
        BookUtilities.saveAutoPayInfo(context, "1003", "2");
        // Deleting by source "1" clears only the flag saved with that source for 1002; the flag
        // for 1003, saved with source "2", still reads 1 until its own source is deleted.
        BookUtilities.delAutoPayInfo(context, "1");
        assertEquals(0, BookUtilities.getAutoPayInfo(context, "1002"));
        assertEquals(1, BookUtilities.getAutoPayInfo(context, "1003"));
        BookUtilities.delAutoPayInfo(context, "2");
        assertEquals(0, BookUtilities.getAutoPayInfo(context, "1003"));
    }

    @Test
    public void unlockingAChapterTwiceKeepsOneRow() {
        BookUtilities.unLockCatalog("100203", "1002");
        BookUtilities.unLockCatalog("100203", "1002");
        // Unlocking twice leaves one row, and book 1003's table has none for the same chapter id.
        assertEquals(1, unlocked("1002", "100203"));
        assertEquals(0, unlocked("1003", "100203"));
    }
}
