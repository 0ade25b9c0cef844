package com.ixlara.book.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private int mItemOffset;
    private int mSpanCount;
    private int mDulItemOffset;
    private boolean mSkipFirstItem = true;

    public GridItemOffsetDecoration(int itemOffset, int spancount , boolean skipFirstItem) {
        mItemOffset = itemOffset;
        mSpanCount = spancount;
        mDulItemOffset = itemOffset * 2;
        mSkipFirstItem = skipFirstItem;
    }

    /**
     * Turns the dimension resource into whole pixels before using it as the offset.
     */
    public GridItemOffsetDecoration(Context context, int itemOffsetId , int spancount , boolean skipFirstItem) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId) , spancount , skipFirstItem);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int childpos = parent.getChildAdapterPosition(view);
        // With mSkipFirstItem set, the item at adapter position 0 keeps an empty rect and gets no spacing.
        // Every other item, or every item when mSkipFirstItem is false, gets mItemOffset on all four
        // sides.
        if(childpos != 0 || !mSkipFirstItem) {
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }

    }
}
