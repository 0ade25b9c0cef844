/*
 * Positions are indexes into LeftMenuView's ITEM_IDS (0 to 4) and SUB_ITEM_IDS (0 to 6); userLogin
 * receives the view's current signed-in flag.
 */
package com.ixlara.book.main.leftmenu;

/**
 * Clicks in the drawer: main items 0-5, sub items 0-6, the user header, the grade and the
 * day/night switch.
 */
public interface OnMenuClickListener {

    void onItemClick(int position);

    void onSubItemClick(int position);

    void userLogin(boolean islogin);

    void toGradeAchieve();

    void controllerTheme();
}
