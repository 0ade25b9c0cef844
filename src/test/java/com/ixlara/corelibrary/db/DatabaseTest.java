/*
 * Exercises Database, which maps a bean class's fields to table columns by reflection. Note covers
 * int, String, double, boolean and long fields, with an int id that save assigns. The tests run
 * save, find, update and delete with caller-written where and order clauses, save into a named
 * table, and reopen a file at a higher version to trigger DbUpgradeListener. Instances are cached
 * per file name, so these tests use files other than the app's.
 */
package com.ixlara.corelibrary.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixlara.corelibrary.db.table.TableInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The reflection ORM: one table per bean class, the callers' where/order SQL as given. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * The fields are private and have no accessors, so they are read and written by reflection.
     * save writes id back into the object.
     */
    public static class Note {
        private int id;
        private String content_id;
        private String name;
        private int count;
        private double price;
        private boolean local;
        private long mark_time;
    }

    private static Note note(String contentId, String name, long markTime) {
        Note n = new Note();
        n.content_id = contentId;
        n.name = name;
        n.mark_time = markTime;
        // price and local get values other than their defaults, so the read-back below shows that
        // double and boolean columns round-trip.
        n.price = 1.5;
        n.local = true;
        return n;
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void saveFindUpdateDeleteRoundTrip() {
        Database db = Database.create(context, "core-test.db");
        assertFalse(db.checkDataExist(Note.class));
        Note a = note("1", "甲", 20);
        db.save(a);
        // A name containing an apostrophe must come back unchanged, as the findAllByWhere check
        // below shows.
        db.save(note("2", "乙's", 10));
        // The first row saved into an empty table gets id 1.
        assertEquals(1, a.id);
        assertEquals(2, db.checkDataCount(Note.class));

        // The order clause is used as given. Sorting descending puts mark_time 20 ahead of 10, so
        // content "1" comes first.
        List<Note> byTime = db.findAll(Note.class, " mark_time DESC ");
        assertEquals("1", byTime.get(0).content_id);
        Note read = db.findAllByWhere(Note.class, " content_id = '2' ").get(0);
        assertEquals("乙's", read.name);
        assertEquals(1.5, read.price, 0);
        assertTrue(read.local);
        assertEquals(10, read.mark_time);

        read.count = 7;
        db.update(read);
        assertEquals(7, db.findAllByWhere(Note.class, " id = " + read.id).get(0).count);

        // name is null here. The asserts show the where-update leaves name as before, sets
        // mark_time to 30 and keeps the id, so a null field is left out of the update.
        Note changes = note("1", null, 30);
        db.update(changes, " content_id = '1' ");
        Note updated = db.findAllByWhere(Note.class, " content_id = '1' ").get(0);
        assertEquals("甲", updated.name);
        assertEquals(30, updated.mark_time);
        assertEquals(a.id, updated.id);

        assertTrue(db.checkDataExist(Note.class, " name = '甲' and mark_time = 30 "));
        db.deleteByWhere(Note.class, " content_id = '1' ");
        assertEquals(1, db.findAll(Note.class).size());
        db.deleteAll(Note.class);
        assertFalse(db.checkDataExist(Note.class));
    }

    @Test
    public void tableNamedByCallerCountsSeparately() {
        Database db = Database.create(context, "core-test.db");
        // Rows saved under a caller-given table name are counted only there. The class's own table
        // stays at 0.
        db.saveWithTableName(note("9", "章", 1), "book_catalog_9");
        assertEquals(1, db.checkDataCountWithTableName(Note.class, "book_catalog_9", " content_id = '9' "));
        assertEquals(0, db.checkDataCountWithTableName(Note.class, "book_catalog_9", " content_id = '8' "));
        assertEquals(0, db.checkDataCount(Note.class));
    }

    @Test
    public void sameFileGivesSameDatabaseAndHigherVersionRunsUpgrade() {
        Database first = Database.create(context, "core-up.db");
        // A second create with the same file name returns the cached instance.
        assertSame(first, Database.create(context, "core-up.db"));
        first.save(note("1", "旧", 1));
        final int[] versions = new int[2];
        // Version 2 is higher than the file's version 1, so onUpgrade runs during create with 1
        // and 2. The row saved earlier survives the added column, and later plain create calls
        // return this new instance.
        Database second = Database.create(context, "core-up.db", false, 2, new DbUpgradeListener() {
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                versions[0] = oldVersion;
                versions[1] = newVersion;
                db.execSQL("ALTER TABLE " + TableInfo.get(Note.class).getTableName() + " ADD COLUMN extra TEXT");
            }
        });
        assertEquals(1, versions[0]);
        assertEquals(2, versions[1]);
        assertEquals("旧", second.findAll(Note.class).get(0).name);
        assertSame(second, Database.create(context, "core-up.db"));
    }
}
