/*
 * Lists bookmarks from the "imread.db" table through PersonalListActivity. loadRows fills marks
 * and rows in step, so row i shows mark i, and onRowClick reads marks by that same index.
 */
package com.ixlara.book.personaldata;

import com.ixlara.book.bean.BookMarkEntity;
import com.ixlara.book.util.BookReader;
import com.ixlara.book.util.BookSql;
import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.db.Database;
import com.ixlara.tianjin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarks of the local table, newest first; a tap opens the book at the mark. Empty: a
 * button back to the shelf ("intent_back" 436, MainActivity request 414).
 */
public class BookmarkActivity extends PersonalListActivity {
    /**
     * Kept parallel to rows; both are cleared and refilled together in loadRows.
     */
    final List<BookMarkEntity> marks = new ArrayList<>();

    @Override
    int titleResId() {
        return R.string.bookmark_title;
    }

    @Override
    int emptyResId() {
        return R.string.bookmark_empty;
    }

    @Override
    int emptyButtonResId() {
        return R.string.go_shelf;
    }

    @Override
    void loadRows() {
        marks.clear();
        rows.clear();
        // sqlOrderByMarkTime(true) sets the order. Each row then joins the book name, chapter name
        // and brief through lines.
        marks.addAll(Database.create(this, "imread.db").findAll(BookMarkEntity.class, BookSql.sqlOrderByMarkTime(true)));
        for (BookMarkEntity mark : marks) {
            rows.add(lines(mark.getName(), mark.getChapter_name(), mark.getBrief()));
        }
        updateEmpty();
    }

    @Override
    void onRowClick(int position) {
        BookMarkEntity mark = marks.get(position);
        // The mark becomes a book detail, and the reader starts with the mark's local flag; the
        // other arguments are null.
        new BookReader(this, BookUtilities.getBookDetailEntity(mark)).start(null, null, mark.getIsLocal(), null);
    }
}
