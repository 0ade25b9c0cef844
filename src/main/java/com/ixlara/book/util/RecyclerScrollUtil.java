/*
 * Static helpers that smoothly scroll a RecyclerView: the grid and list variants move just past
 * the last visible item, and the third returns to the top.
 */
package com.ixlara.book.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class RecyclerScrollUtil {
    public static void GridLoadMoreToScroll(RecyclerView recyclerView, int scrollToPosition) {
        // The cast throws ClassCastException for any other layout manager; a missing manager casts
        // to null and the scroll is skipped. Example: last visible position 10 scrolls to 12.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int lastPostion = layoutManager.findLastVisibleItemPosition();
            recyclerView.smoothScrollToPosition(lastPostion + 2);
        }
    }

    public static void ListLoadMoreToScroll(RecyclerView recyclerView, int scrollToPosition) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int lastPostion = layoutManager.findLastVisibleItemPosition();
            // One past the last visible item, so position 10 scrolls to 11.
            recyclerView.smoothScrollToPosition(lastPostion + 1);
        }
    }

    public static void ListLoadMoreToScrollFrist(RecyclerView recyclerView) {
        recyclerView.smoothScrollToPosition(0);
    }
}
