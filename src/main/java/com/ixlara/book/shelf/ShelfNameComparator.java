/*
 * Compares the names of shelf books with a Chinese-locale Collator. The result is negated for
 * descending order; ShelfFragment passes the ISSORTING pref as desc.
 */
package com.ixlara.book.shelf;

import com.ixlara.book.bean.BookShelfEntity;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders shelf books by name as Chinese readers sort them (pinyin), A-Z or Z-A.
 */
final class ShelfNameComparator implements Comparator<BookShelfEntity> {

    final boolean desc;
    /**
     * Each comparator gets its own collator instance.
     */
    final Collator collator = Collator.getInstance(Locale.CHINA);

    ShelfNameComparator(boolean desc) {
        this.desc = desc;
    }

    @Override
    public int compare(BookShelfEntity a, BookShelfEntity b) {
        // A null name compares as an empty string, so it sorts first ascending and last
        // descending.
        String nameA = a.getName() == null ? "" : a.getName();
        String nameB = b.getName() == null ? "" : b.getName();
        int result = collator.compare(nameA, nameB);
        return desc ? -result : result;
    }
}
