/*
 * Checks that ShelfDbUpgrader upgrades a version-1 database file. The test writes the old file by
 * hand with raw SQLite, with a shelf table of three columns and one row, then opens it through
 * Database.create at version 2. It then reopens the file to check the new version, the added shelf
 * columns, the untouched row, and that the read table, which never existed, was not created.
 */
package com.ixlara.book.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixlara.book.bean.BookReadEntity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.corelibrary.db.table.TableInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShelfDbUpgraderTest {

    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<String>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        while (c.moveToNext()) {
            names.add(c.getString(c.getColumnIndex("name")));
        }
        c.close();
        return names;
    }

    @Test
    public void versionOneFileGetsTheLocalBookColumns() {
        Context context = RuntimeEnvironment.getApplication();
        String shelf = TableInfo.get(BookShelfEntity.class).getTableName();
        String read = TableInfo.get(BookReadEntity.class).getTableName();
        // Table names come from TableInfo so the old file uses the same names that the upgrader
        // looks for.
        SQLiteDatabase v1 = context.openOrCreateDatabase("old.db", Context.MODE_PRIVATE, null);
        v1.execSQL("CREATE TABLE " + shelf + " (id INTEGER PRIMARY KEY AUTOINCREMENT, content_id TEXT, name TEXT)");
        v1.execSQL("INSERT INTO " + shelf + " (content_id, name) VALUES ('1001', '江城夜雨')");
        v1.setVersion(1);
        v1.close();

        // Opening a version-1 file at version 2 triggers the upgrade path with ShelfDbUpgrader.
        Database.create(context, "old.db", true, 2, new ShelfDbUpgrader());

        SQLiteDatabase after = context.openOrCreateDatabase("old.db", Context.MODE_PRIVATE, null);
        assertEquals(2, after.getVersion());
        Set<String> shelfColumns = columns(after, shelf);
        // These five columns must exist on the shelf table after the upgrade; each assertion
        // message names the column that is missing.
        for (String column : new String[]{"book_path", "extension", "isTemp", "bookSize", "linkFilePath"}) {
            assertTrue(column, shelfColumns.contains(column));
        }
        // A table the old file never had is left alone; the row kept its data.
        assertTrue(columns(after, read).isEmpty());
        // The row written before the upgrade keeps its name value.
        Cursor c = after.rawQuery("SELECT name FROM " + shelf + " WHERE content_id = ?", new String[]{"1001"});
        assertTrue(c.moveToNext());
        assertEquals("江城夜雨", c.getString(0));
        c.close();
        after.close();
    }
}
