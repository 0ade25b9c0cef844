/*
 * Sends a click on the grade text to the drawer's listener as toGradeAchieve; before a listener is
 * set, the click does nothing.
 */
package com.ixlara.book.main.leftmenu;

import android.view.View;

final class LeftMenuGradeClickListener implements View.OnClickListener {

    final LeftMenuView menuView;

    LeftMenuGradeClickListener(LeftMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View v) {
        if (menuView.listener != null) {
            menuView.listener.toGradeAchieve();
        }
    }
}
