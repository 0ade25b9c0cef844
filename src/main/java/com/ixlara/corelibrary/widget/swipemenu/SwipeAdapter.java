/*
 * Routes the three RecyclerView adapter callbacks straight to the abstract onSwipe* methods, so
 * subclasses give the count, creation and binding under those names, and their holders must extend
 * SwipeViewHolder.
 */
package com.ixlara.corelibrary.widget.swipemenu;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixlara.corelibrary.widget.swipemenu.viewholder.SwipeViewHolder;

/**
 * RecyclerView adapter whose subclasses implement the onSwipe* methods; setSwipe() tells whether
 * the rows may be swiped.
 */
public abstract class SwipeAdapter<VH extends SwipeViewHolder> extends RecyclerView.Adapter<VH> {

    public SwipeAdapter() {
        super();
    }

    /**
     * Its value is the item count the list sees.
     */
    public abstract int getSwipeItemCount();

    public abstract VH onSwipeCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onSwipeBindViewHolder(VH holder, int position);

    /**
     * Only declared here; nothing in this class reads it.
     */
    public abstract boolean setSwipe();

    @Override
    public int getItemCount() {
        return getSwipeItemCount();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onSwipeCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onSwipeBindViewHolder(holder, position);
    }
}
