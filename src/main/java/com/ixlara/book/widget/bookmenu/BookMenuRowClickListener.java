/*
 * Turns a view click into a BookMenuItemClickListener call with a value fixed at construction, one
 * instance per row.
 */
package com.ixlara.book.widget.bookmenu;

import android.view.View;

final class BookMenuRowClickListener implements View.OnClickListener {
    final BookMenuItemClickListener listener;
    final int position;

    BookMenuRowClickListener(BookMenuItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        listener.onItemClick(position);
    }
}
