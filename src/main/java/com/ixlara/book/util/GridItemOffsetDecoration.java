package com.ixlara.book.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int mItemOffset;
    private int mSpanCount;
    private int mDulItemOffset;
    private boolean Needcl = true;

    public GridItemOffsetDecoration(int itemOffset, int spancount , boolean needcl) {
        mItemOffset = itemOffset;
        mSpanCount = spancount;
        mDulItemOffset = itemOffset * 2;
        Needcl = needcl;
    }

    /**
     * Turns the dimension resource into whole pixels before using it as the offset.
     */
    public GridItemOffsetDecoration(Context context, int itemOffsetId , int spancount , boolean needcl) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId) , spancount , needcl);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int childpos = parent.getChildAdapterPosition(view);
        // With Needcl set, the item at adapter position 0 keeps an empty rect and gets no spacing.
        // Every other item, or every item when Needcl is false, gets mItemOffset on all four
        // sides.
        if(childpos != 0 || !Needcl) {
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }

    }
}
