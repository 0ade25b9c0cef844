/*
 * Forwards a long press on a shelf row to ShelfFragment.onItemLongClick, using the holder's
 * current adapter position.
 */
package com.ixlara.book.shelf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A long press starts the shelf edit mode with the pressed book selected.
 */
final class ShelfItemLongClickListener implements View.OnLongClickListener {

    final ShelfFragment fragment;
    final ShelfViewHolder holder;

    ShelfItemLongClickListener(ShelfFragment fragment, ShelfViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            fragment.onItemLongClick(position);
        }
        // Returns true even when the position is NO_POSITION, so the press is always consumed and
        // no ordinary click follows it.
        return true;
    }
}
