/*
 * Holds one fixed action number per entry and hands it to FABMenu.onItemAction, which closes the
 * column and calls the matching listener method.
 */
package com.ixlara.book.widget;

import android.view.View;

/**
 * Runs one action of the menu's column (1 WiFi, 2 SD card, 3 store, 4 bought, 5 read, 6 shelf).
 */
final class FabItemClickListener implements View.OnClickListener {
    final FABMenu menu;
    final int action;

    FabItemClickListener(FABMenu menu, int action) {
        this.menu = menu;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        menu.onItemAction(action);
    }
}
