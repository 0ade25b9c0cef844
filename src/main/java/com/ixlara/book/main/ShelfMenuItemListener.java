package com.ixlara.book.main;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ixlara.book.widget.ShelfPopupWindow;
import com.ixlara.tianjin.R;

/**
 * Shelf-tab toolbar menu: closes the FAB menu first, and only action_shelf opens the popup
 * anchored to the toolbar.
 */
class ShelfMenuItemListener implements Toolbar.OnMenuItemClickListener {

    final MainActivity activity;

    ShelfMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        activity.fabMenu.close();
        if (item.getItemId() == R.id.action_shelf) {
            new ShelfPopupWindow(activity, activity.shelfPopupListener).show(activity.toolbar);
        }
        // Always consumes the click, including for other items.
        return true;
    }

}
