/*
 * Maps a shelf display-style menu position to the style code passed to
 * ShelfFragment.changeShowStyle. It does nothing when the main activity has no shelf fragment.
 */
package com.ixlara.book.main;

import com.ixlara.book.shelf.ShelfFragment;
import com.ixlara.book.widget.OnShelfItemClickListener;

final class ShowStyleItemListener implements OnShelfItemClickListener {
    final MainActivity activity;

    ShowStyleItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        ShelfFragment shelfFragment = activity.getShelfFragment();
        if (shelfFragment != null) {
            // Positions 1 to 6 map to codes 23, 24, 25, 31, 21 and 22; for example, position 4
            // gives 31. Position 0 and any other value fall to default and change nothing.
            switch (position) {
                case 1:
                    shelfFragment.changeShowStyle(23);
                    return;
                case 2:
                    shelfFragment.changeShowStyle(24);
                    return;
                case 3:
                    shelfFragment.changeShowStyle(25);
                    return;
                case 4:
                    shelfFragment.changeShowStyle(31);
                    return;
                case 5:
                    shelfFragment.changeShowStyle(21);
                    return;
                case 6:
                    shelfFragment.changeShowStyle(22);
                    return;
                default:
                    return;
            }
        }
    }
}
