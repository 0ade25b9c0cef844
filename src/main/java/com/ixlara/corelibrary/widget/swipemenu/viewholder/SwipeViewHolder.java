/*
 * Base holder for SwipeAdapter rows; it adds nothing to RecyclerView.ViewHolder.
 */
package com.ixlara.corelibrary.widget.swipemenu.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SwipeViewHolder extends RecyclerView.ViewHolder {

    public SwipeViewHolder(View itemView) {
        super(itemView);
    }
}
