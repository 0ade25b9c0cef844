/*
 * Holds the MenuItem behind one tool bar entry and reports it to FABMenu.onToolBarItem, with a
 * flag that tells a click from a long click.
 */
package com.ixlara.book.widget;

import android.view.MenuItem;
import android.view.View;

/**
 * Passes a click or long click on a tool bar entry on as its menu item.
 */
final class FabToolBarClickListener implements View.OnClickListener, View.OnLongClickListener {
    final FABMenu menu;
    final MenuItem item;

    FabToolBarClickListener(FABMenu menu, MenuItem item) {
        this.menu = menu;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        menu.onToolBarItem(item, false);
    }

    @Override
    public final boolean onLongClick(View v) {
        menu.onToolBarItem(item, true);
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }
}
