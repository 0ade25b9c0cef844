/*
 * Drives the bookshelf floating action menu: it shows the menu, picks a menu mode from which
 * tables hold data, and opens the most recent read book on request. initView must run before
 * startRead, because it creates the database handle that startRead checks. Menu clicks arrive
 * through ShelfFabMenuListener, which calls back into this controller or its fabCallback.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixlara.book.bean.BookReadEntity;
import com.ixlara.book.bean.BookShelfEntity;
import com.ixlara.book.main.view.ShelfFabCallback;
import com.ixlara.book.widget.FABMenu;
import com.ixlara.book.widget.FabMenuListener;
import com.ixlara.corelibrary.db.Database;

import java.util.List;

public final class ShelfFabController {

    /**
     * Package-visible so ShelfFabMenuListener can forward shelf clicks to it.
     */
    ShelfFabCallback fabCallback;
    private Context context;
    /**
     * Null until initView runs; startRead does nothing while it is null.
     */
    private Database dbHelper;
    private FABMenu fabMenu;
    private FabMenuListener fabListener = new ShelfFabMenuListener(this);

    public ShelfFabController(Context context, FABMenu fabMenu, ShelfFabCallback fabCallback) {
        this.context = context;
        this.fabMenu = fabMenu;
        this.fabCallback = fabCallback;
    }

    public final void hideView() {
        if (fabMenu.getVisibility() == View.VISIBLE) {
            fabMenu.setVisibility(View.GONE);
        }
    }

    public final void initView() {
        if (fabMenu.getVisibility() != View.VISIBLE) {
            fabMenu.setVisibility(View.VISIBLE);
        }
        dbHelper = Database.create(context, "imread.db");
        boolean isbook = dbHelper.checkDataExist(BookShelfEntity.class);
        boolean isbookmark = dbHelper.checkDataExist(BookReadEntity.class);
        // Read-history only gives MODE_STORE_READ; shelf only or both empty gives
        // MODE_STORE_SHELF; both present gives MODE_STORE_ALL.
        if (isbookmark && !isbook) {
            fabMenu.initData(FABMenu.MODE_STORE_READ);
        } else if (!isbookmark && isbook) {
            fabMenu.initData(FABMenu.MODE_STORE_SHELF);
        } else if (!isbookmark) {
            fabMenu.initData(FABMenu.MODE_STORE_SHELF);
        } else {
            fabMenu.initData(FABMenu.MODE_STORE_ALL);
        }
        fabMenu.setOnFabMenuListener(fabListener);
    }

    /**
     * The first row under the BookSql.sqlOrderByMarkTime(true) ordering is opened. An empty table
     * throws at get(0), and a context that is not an Activity throws at the cast.
     */
    public final void startRead() {
        if (dbHelper != null) {
            List<BookReadEntity> books = dbHelper.findAll(BookReadEntity.class, BookSql.sqlOrderByMarkTime(true));
            BookReader reader = new BookReader((Activity) context, books.get(0));
            // When the reader reports a deleted file, ShelfFileDeleteListener removes the matching
            // shelf entry.
            reader.start(null, null,
                    books.get(0).getIsLocal(),
                    new ShelfFileDeleteListener(this));
        }
    }
}
