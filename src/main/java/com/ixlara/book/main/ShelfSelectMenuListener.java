package com.ixlara.book.main;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ixlara.book.shelf.ShelfFragment;
import com.ixlara.tianjin.R;

/**
 * Toolbar menu used in shelf edit mode. Choose-all and cancel pass style codes 27 and 28 to the
 * shelf.
 */
class ShelfSelectMenuListener implements Toolbar.OnMenuItemClickListener {

    final MainActivity activity;

    ShelfSelectMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.fabMenu.close();
        ShelfFragment shelf = activity.getShelfFragment();
        // When no shelf fragment is found, the click only closes the FAB menu.
        if(shelf != null) {
            if(item.getItemId() == R.id.action_choose_all) {
                shelf.changeShowStyle(27);
            } else if(item.getItemId() == R.id.action_choose_cancel) {
                shelf.changeShowStyle(28);
            }
        }
        return true;
    }

}
