/*
 * Holds one pending change animation: the outgoing and incoming ViewHolders plus the start and end
 * x and y positions, all kept in public mutable fields. toString prints every field.
 */
package com.ixlara.book.util;

import android.support.v7.widget.RecyclerView;

final class ChangeInfo {
    public RecyclerView.ViewHolder newHolder;
    public RecyclerView.ViewHolder oldHolder;
    public int toX;
    public int toY;
    public int fromX;
    public int fromY;

    private ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
    }

    private ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        this(oldHolder, newHolder);
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    /**
     * The byte argument is never read; it only gives this package-visible constructor a different
     * signature from the private six-argument one it forwards to.
     */
    ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY, byte dummy) {
        this(oldHolder, newHolder, fromX, fromY, toX, toY);
    }

    @Override
    public final String toString() {
        return "ChangeInfo{oldHolder=" + this.oldHolder + ", newHolder=" + this.newHolder + ", fromX=" + this.fromX + ", fromY=" + this.fromY + ", toX=" + this.toX + ", toY=" + this.toY + '}';
    }
}
