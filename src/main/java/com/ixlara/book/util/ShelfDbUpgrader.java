/*
 * When the stored version is 1, adds file-related columns to the bookshelf, read, read log and
 * bookmark tables. Each table's name comes from TableInfo for its entity class. A table is altered
 * only if DbUpdater.tableExists finds it, so a missing table does not stop the others. Any other
 * old version leaves the schema unchanged, and newVersion is not consulted.
 */
package com.ixlara.book.util;

import android.database.sqlite.SQLiteDatabase;

import com.ixlara.book.bean.BookMarkEntity;
import com.ixlara.book.bean.BookReadEntity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.bean.ReadLogEntity;
import com.ixlara.corelibrary.db.DbUpgradeListener;
import com.ixlara.corelibrary.db.table.TableInfo;

final class ShelfDbUpgrader implements DbUpgradeListener {
	// 升级数据库
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String bookShelfTable;
		String bookReadTable;
		String readLogTable;
		String bookMarkTable;
		 switch(oldVersion){
		 case 1:
			 bookShelfTable = TableInfo.get(BookShelfEntity.class).getTableName();
			 // SQLite rejects adding a column that already exists, so these statements expect
			 // tables with the version 1 layout.
			 if (DbUpdater.tableExists(db, bookShelfTable)) {
				 // The shelf table gets isTemp where the other three tables receive isLocal. The
				 // remaining four columns are the same in every table.
				 DbUpdater.addColumn(db, bookShelfTable, "book_path varchar");
				 DbUpdater.addColumn(db, bookShelfTable, "extension varchar");
				 DbUpdater.addColumn(db, bookShelfTable, "isTemp integer");
				 DbUpdater.addColumn(db, bookShelfTable, "bookSize long");
				 DbUpdater.addColumn(db, bookShelfTable, "linkFilePath varchar");
			 }
			 bookReadTable = TableInfo.get(BookReadEntity.class).getTableName();
			 if (DbUpdater.tableExists(db, bookReadTable)) {
				 DbUpdater.addColumn(db, bookReadTable, "isLocal integer");
				 DbUpdater.addColumn(db, bookReadTable, "book_path varchar");
				 DbUpdater.addColumn(db, bookReadTable, "extension varchar");
				 DbUpdater.addColumn(db, bookReadTable, "bookSize long");
				 DbUpdater.addColumn(db, bookReadTable, "linkFilePath varchar");
			 }
			 readLogTable = TableInfo.get(ReadLogEntity.class).getTableName();
			 if (DbUpdater.tableExists(db, readLogTable)) {
				 DbUpdater.addColumn(db, readLogTable, "isLocal integer");
				 DbUpdater.addColumn(db, readLogTable, "book_path varchar");
				 DbUpdater.addColumn(db, readLogTable, "extension varchar");
				 DbUpdater.addColumn(db, readLogTable, "bookSize long");
				 DbUpdater.addColumn(db, readLogTable, "linkFilePath varchar");
			 }
			 bookMarkTable = TableInfo.get(BookMarkEntity.class).getTableName();
			 if (DbUpdater.tableExists(db, bookMarkTable)) {
				 DbUpdater.addColumn(db, bookMarkTable, "isLocal integer");
				 DbUpdater.addColumn(db, bookMarkTable, "book_path varchar");
				 DbUpdater.addColumn(db, bookMarkTable, "extension varchar");
				 DbUpdater.addColumn(db, bookMarkTable, "bookSize long");
				 DbUpdater.addColumn(db, bookMarkTable, "linkFilePath varchar");
			 }
			 break;
		default:
			break;
		}		
	}
	
}
