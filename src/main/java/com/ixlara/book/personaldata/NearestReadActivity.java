/*
 * Lists recently read books from the "imread.db" table through PersonalListActivity. loadRows
 * refills books and rows together, so row i shows book i by name and chapter. onRowClick opens the
 * book at that same index.
 */
package com.ixlara.book.personaldata;

import com.ixlara.book.bean.BookReadEntity;
import com.ixlara.book.util.BookReader;
import com.ixlara.book.util.BookSql;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.tianjin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recently read books of the local table, last read first; a tap goes on reading. Empty: a
 * button to the store ("intent_back" 436, MainActivity request 415).
 */
public class NearestReadActivity extends PersonalListActivity {
    final List<BookReadEntity> books = new ArrayList<>();

    @Override
    int titleResId() {
        return R.string.nearest_read_title;
    }

    @Override
    int emptyResId() {
        return R.string.nearest_read_empty;
    }

    @Override
    int emptyButtonResId() {
        return R.string.go_store;
    }

    @Override
    void loadRows() {
        books.clear();
        rows.clear();
        // Ordered by sqlOrderByMarkTime(true), the same order helper BookmarkActivity uses.
        books.addAll(Database.create(this, "imread.db").findAll(BookReadEntity.class, BookSql.sqlOrderByMarkTime(true)));
        for (BookReadEntity book : books) {
            rows.add(lines(book.getName(), book.getChapter_name()));
        }
        updateEmpty();
    }

    @Override
    void onRowClick(int position) {
        BookReadEntity book = books.get(position);
        // The BookReadEntity goes straight to BookReader with its local flag; the other arguments
        // are null.
        new BookReader(this, book).start(null, null, book.getIsLocal(), null);
    }
}
