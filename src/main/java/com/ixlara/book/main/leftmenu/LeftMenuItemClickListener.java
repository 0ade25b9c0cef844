/*
 * One instance is bound per drawer row by setOnMenuClickListener, carrying the row's index in
 * ITEM_IDS or SUB_ITEM_IDS. isSubItem picks which listener method receives that index. The
 * listener is read at click time, so clicks do nothing until it is set.
 */
package com.ixlara.book.main.leftmenu;

import android.view.View;

final class LeftMenuItemClickListener implements View.OnClickListener {

    final LeftMenuView menuView;
    final int position;
    final boolean isSubItem;

    LeftMenuItemClickListener(LeftMenuView menuView, int position, boolean isSubItem) {
        this.menuView = menuView;
        this.position = position;
        this.isSubItem = isSubItem;
    }

    @Override
    public void onClick(View v) {
        if (menuView.listener == null) {
            return;
        }
        if (isSubItem) {
            menuView.listener.onSubItemClick(position);
        } else {
            menuView.listener.onItemClick(position);
        }
    }
}
