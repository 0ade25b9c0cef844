/*
 * Item decoration that pads every side of each item by one dimension resource, read in pixels once
 * at construction.
 */
package com.ixlara.book.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same spacing (a dimension resource) on every side of every item.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int itemOffset;

    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        itemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours each add their offset, so an 8 px resource gives 16 px between items and 8 px
        // at the list edges.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
