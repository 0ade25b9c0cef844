/*
 * Called by SwipeToLoadLayout when a load-more starts, whether by gesture or from code.
 */
package com.ixlara.corelibrary.widget.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
