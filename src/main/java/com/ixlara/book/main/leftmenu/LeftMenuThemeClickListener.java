/*
 * Forwards a click on the day/night text to the listener's controllerTheme; it does nothing while
 * no listener is set.
 */
package com.ixlara.book.main.leftmenu;

import android.view.View;

final class LeftMenuThemeClickListener implements View.OnClickListener {

    final LeftMenuView menuView;

    LeftMenuThemeClickListener(LeftMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View v) {
        if (menuView.listener != null) {
            menuView.listener.controllerTheme();
        }
    }
}
