/*
 * Forwards floating menu events to ShelfFabController: the read click starts reading and the shelf
 * click is passed to the controller's fabCallback, while every other event is ignored.
 */
package com.ixlara.book.util;

import android.view.MenuItem;

import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.widget.FabMenuListener;

final class ShelfFabMenuListener implements FabMenuListener {
    final ShelfFabController controller;

    ShelfFabMenuListener(ShelfFabController controller) {
        this.controller = controller;
    }

    @Override
    public final void onBuyClick() {
    }

    @Override
    public final void onMenuItemClick(MenuItem item) {
    }

    @Override
    public final void onMenuItemLongClick(MenuItem item) {
    }

    @Override
    public final void onReadClick() {
        controller.startRead();
    }

    @Override
    public final void onSdCardClick() {
    }

    @Override
    public final void onShelfClick() {
        // Signals the shelf click with the BookBroadcasts.SHELF_CLICK constant.
        controller.fabCallback.FabControllerCallBack(BookBroadcasts.SHELF_CLICK);
    }

    @Override
    public final void onStoreClick() {

    }

    @Override
    public final void onWifiClick() {
    }
}
