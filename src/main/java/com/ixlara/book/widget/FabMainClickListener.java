/*
 * Sends every tap on the round main button to FABMenu.toggle and keeps no state of its own.
 */
package com.ixlara.book.widget;

import android.view.View;

/**
 * Opens or closes the menu's action column.
 */
final class FabMainClickListener implements View.OnClickListener {
    final FABMenu menu;

    FabMainClickListener(FABMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View v) {
        menu.toggle();
    }
}
