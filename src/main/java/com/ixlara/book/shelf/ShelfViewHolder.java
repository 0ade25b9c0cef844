/*
 * Looks up the five row views once per inflated row. Any of them is null when the chosen layout
 * lacks that id; ShelfAdapter checks only author for null.
 */
package com.ixlara.book.shelf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.tianjin.R;

final class ShelfViewHolder extends RecyclerView.ViewHolder {

    final ImageView cover;
    final TextView name;
    final TextView author;
    final TextView progress;
    final ImageView check;

    ShelfViewHolder(View itemView) {
        super(itemView);
        cover = (ImageView) itemView.findViewById(R.id.shelf_cover);
        name = (TextView) itemView.findViewById(R.id.shelf_name);
        author = (TextView) itemView.findViewById(R.id.shelf_author);
        progress = (TextView) itemView.findViewById(R.id.shelf_progress);
        check = (ImageView) itemView.findViewById(R.id.shelf_check);
    }
}
