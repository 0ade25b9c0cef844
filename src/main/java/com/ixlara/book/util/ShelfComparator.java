/*
 * Sorts shelf entries by mark time text in descending order; a missing time counts as empty and so
 * sorts after every entry that has one.
 */
package com.ixlara.book.util;

import com.ixlara.book.bean.BookShelfEntity;

import java.util.Comparator;

/**
 * Shelf order: most recently marked first (mark_time "yyyy-MM-dd HH:mm:ss" sorts as text).
 */
final class ShelfComparator implements Comparator<BookShelfEntity> {
    @Override
    public int compare(BookShelfEntity a, BookShelfEntity b) {
        String ta = a.getMark_time() == null ? "" : a.getMark_time();
        String tb = b.getMark_time() == null ? "" : b.getMark_time();
        return tb.compareTo(ta);
    }
}
