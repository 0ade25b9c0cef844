/*
 * Schema helpers: a column adder, a sqlite_master check for a table, and updatedDB, which opens
 * the database at version 2 with ShelfDbUpgrader.
 */
package com.ixlara.book.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixlara.corelibrary.db.Database;

public final class DbUpdater {
	
	static void addColumn(SQLiteDatabase db,String tbl, String column) {
		// The column text includes its type, such as "isLocal integer", and is concatenated as
		// given.
		db.execSQL("ALTER TABLE " + tbl + " ADD COLUMN "+ column);
	}
	static boolean tableExists(SQLiteDatabase db,String tableName) {
		boolean result = false;
		Cursor cursor = null;
		try {
			String sql = "SELECT COUNT(*) AS c FROM sqlite_master WHERE type ='table' AND name =?";
			cursor = db.rawQuery(sql, new String[] { tableName });
			if (cursor != null && cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}
	public static void updatedDB(Context context){
		Database.create(context,"imread.db",true,
				2 , new ShelfDbUpgrader());
	}
}
