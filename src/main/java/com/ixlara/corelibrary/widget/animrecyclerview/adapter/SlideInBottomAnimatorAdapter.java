/*
 * A decorator adapter: every call is forwarded to the wrapped adapter, and binding a position
 * higher than any bound before starts a 300 ms slide from half the list's height up to rest.
 */
package com.ixlara.corelibrary.widget.animrecyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps an adapter and slides each row in from the bottom the first time it is shown. Data
 * observers are registered on the wrapped adapter, so its notify* calls reach the list.
 */
public class SlideInBottomAnimatorAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private final RecyclerView.Adapter<T> adapter;
    private final RecyclerView recyclerView;
    /**
     * The highest position animated so far; -1 lets position 0 animate, and the value is never
     * lowered, so scrolling back up or a data reset does not replay the slide for positions
     * already reached.
     */
    private int lastAnimatedPosition = -1;

    public SlideInBottomAnimatorAdapter(RecyclerView.Adapter<T> adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        adapter.onBindViewHolder(holder, position);
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            // A 1000 px tall list starts the row 500 px low; a list that has not been measured
            // gives an offset of 0.
            holder.itemView.setTranslationY(recyclerView.getMeasuredHeight() / 2f);
            holder.itemView.animate().translationY(0).setDuration(300).start();
        }
    }

    @Override
    public void onViewRecycled(T holder) {
        // A recycled holder may still be mid-slide; cancelling and zeroing the offset keeps it
        // from showing shifted when it is bound again at a lower position.
        holder.itemView.animate().cancel();
        holder.itemView.setTranslationY(0);
        adapter.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // super keeps this adapter's own observer bookkeeping, and registering on the wrapped
        // adapter makes its notify calls reach the list directly.
        super.registerAdapterDataObserver(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        adapter.unregisterAdapterDataObserver(observer);
    }
}
