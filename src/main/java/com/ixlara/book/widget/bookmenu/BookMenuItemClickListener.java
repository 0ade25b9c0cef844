/*
 * Callback that receives the value carried by the tapped menu row.
 */
package com.ixlara.book.widget.bookmenu;

public interface BookMenuItemClickListener {
    void onItemClick(int position);
}
