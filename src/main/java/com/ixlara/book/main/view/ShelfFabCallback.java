/*
 * The int is a code such as BookBroadcasts.FAB_SHOW_SHELF.
 */
package com.ixlara.book.main.view;

/**
 * Reports a floating-menu action (e.g. "show the shelf") to the screen that hosts the menu.
 */
public interface ShelfFabCallback {

    void FabControllerCallBack(int type);
}
