/*
 * Passes on the isLogin flag last set by setUser, so the listener, not this class, decides where
 * to go.
 */
package com.ixlara.book.main.leftmenu;

import android.view.View;

/**
 * The user header: the profile when signed in, the login screen otherwise.
 */
final class LeftMenuHeaderClickListener implements View.OnClickListener {

    final LeftMenuView menuView;

    LeftMenuHeaderClickListener(LeftMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void onClick(View v) {
        if (menuView.listener != null) {
            menuView.listener.userLogin(menuView.isLogin);
        }
    }
}
