/*
 * Orders shelf entries by sort letter using plain string comparison, treating a missing letter as
 * "#" and placing "#" after every other value.
 */
package com.ixlara.book.util;

import com.ixlara.book.bean.BookShelfEntity;

import java.util.Comparator;

/**
 * A–Z index order by sort letter, with "#" (not a letter) last.
 */
final class SortLetterComparator implements Comparator<BookShelfEntity> {
    @Override
    public int compare(BookShelfEntity a, BookShelfEntity b) {
        String la = a.getSortLetters() == null ? "#" : a.getSortLetters();
        String lb = b.getSortLetters() == null ? "#" : b.getSortLetters();
        // Equal letters, two "#" included, compare as 0, which keeps the ordering consistent.
        if (la.equals(lb)) {
            return 0;
        }
        if ("#".equals(la)) {
            return 1;
        }
        if ("#".equals(lb)) {
            return -1;
        }
        return la.compareTo(lb);
    }
}
