/*
 * Forwards a tap on a shelf row to ShelfFragment.onItemClick, using the holder's adapter position
 * at tap time rather than the position it was bound at.
 */
package com.ixlara.book.shelf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ShelfItemClickListener implements View.OnClickListener {

    final ShelfFragment fragment;
    final ShelfViewHolder holder;

    ShelfItemClickListener(ShelfFragment fragment, ShelfViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION occurs while the row is being removed or the data is pending a layout; the
        // tap is then dropped.
        if (position != RecyclerView.NO_POSITION) {
            fragment.onItemClick(position);
        }
    }
}
