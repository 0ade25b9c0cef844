package com.ixlara.book.personaldata;

import com.ixlara.book.util.ApiUrls;
import com.ixlara.tianjin.R;

/**
 * The books the user bought (BoughtBookListUrl).
 */
public class BoughtActivity extends ContentPageActivity {

    @Override
    int titleResId() {
        return R.string.bought_title;
    }

    @Override
    int emptyResId() {
        return R.string.bought_empty;
    }

    @Override
    String pageUrl(int pageIndex) {
        return ApiUrls.BoughtBookListUrl(pageIndex, PAGE_SIZE);
    }
}
