/*
 * Sends a click on a notice row or its delete mark to the adapter's NoticeView, reading the item
 * at the holder's adapter position at click time.
 */
package com.ixlara.book.comments.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class NoticeItemClickListener implements View.OnClickListener {

    final NoticeAdapter adapter;
    final NoticeViewHolder holder;
    final boolean isDelete;

    NoticeItemClickListener(NoticeAdapter adapter, NoticeViewHolder holder, boolean isDelete) {
        this.adapter = adapter;
        this.holder = holder;
        this.isDelete = isDelete;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row is being removed or is not laid out yet, so the click is
        // dropped instead of indexing the list.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (isDelete) {
            adapter.view.onDeleteItemClick(adapter.list.get(position), position);
        } else {
            adapter.view.onItemClicked(adapter.list.get(position));
        }
    }
}
