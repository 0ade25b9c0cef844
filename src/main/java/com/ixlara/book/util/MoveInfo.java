/*
 * Holds a queued move of the item animator: the holder plus its start and end positions, the start
 * already including any earlier translation.
 */
package com.ixlara.book.util;

import android.support.v7.widget.RecyclerView;

/**
 * A pending move animation of the item animator.
 */
final class MoveInfo {
    RecyclerView.ViewHolder holder;
    int fromX, fromY, toX, toY;

    MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
