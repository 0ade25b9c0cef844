/*
 * Fills the drawer with the header, the selected tab row, or both on init.
 */
package com.ixlara.book.main.leftmenu.presenter;

public interface LeftMenuPresenter {

    void initLeftMenuView();

    void updateLeftView();

    void updateHeaderView();
}
