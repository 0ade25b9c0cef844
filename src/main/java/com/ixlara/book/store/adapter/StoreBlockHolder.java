/*
 * Holds a store block's title view and the container that ShelfAdapter's store counterpart,
 * StoreStyleAdapter, refills with book rows on each bind.
 */
package com.ixlara.book.store.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.tianjin.R;

final class StoreBlockHolder extends RecyclerView.ViewHolder {

    final TextView title;
    final LinearLayout contents;

    StoreBlockHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.block_title);
        contents = (LinearLayout) itemView.findViewById(R.id.block_contents);
    }
}
