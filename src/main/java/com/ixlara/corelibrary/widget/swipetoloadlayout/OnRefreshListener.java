/*
 * Called by SwipeToLoadLayout when a refresh starts, whether by gesture or from code.
 */
package com.ixlara.corelibrary.widget.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
