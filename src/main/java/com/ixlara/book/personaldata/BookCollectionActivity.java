/*
 * Fills ContentPageActivity's hooks: the title and empty-text strings, and the collection list URL
 * for a page index with PAGE_SIZE rows.
 */
package com.ixlara.book.personaldata;

import com.ixlara.book.util.ApiUrls;
import com.ixlara.tianjin.R;

/**
 * The book lists the user collected (BookCollectionListUrl).
 */
public class BookCollectionActivity extends ContentPageActivity {

    @Override
    int titleResId() {
        return R.string.collection_title;
    }

    @Override
    int emptyResId() {
        return R.string.collection_empty;
    }

    @Override
    String pageUrl(int pageIndex) {
        return ApiUrls.BookCollectionListUrl(pageIndex, PAGE_SIZE);
    }
}
