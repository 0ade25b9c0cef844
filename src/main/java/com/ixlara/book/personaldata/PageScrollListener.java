/*
 * Asks PersonalPageActivity for more rows whenever the last row is on screen.
 */
package com.ixlara.book.personaldata;

import android.widget.AbsListView;

final class PageScrollListener implements AbsListView.OnScrollListener {
    final PersonalPageActivity activity;

    PageScrollListener(PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 20 rows and rows 12 to 19 visible, 12 + 8 = 20, so loadMore runs. onScroll fires
        // repeatedly, so loadMore is called again while that stays true, and an empty list never
        // calls it.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            activity.loadMore();
        }
    }
}
