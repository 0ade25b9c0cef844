/*
 * Callback for a database whose file has a lower version than the one requested, given both
 * numbers.
 */
package com.ixlara.corelibrary.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Runs when a Database is opened with a higher version than the file has.
 */
public interface DbUpgradeListener {
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
