/*
 * Routes the main screen's floating menu actions. The Wi-Fi and SD card entries open their
 * activities through ContentNavigator, and the store entry switches the main activity to item 1.
 * The bought entry goes through LoginInterceptor, and menu item clicks go to the shelf fragment
 * when one exists. The read, shelf and long-click callbacks do nothing.
 */
package com.ixlara.book.main;

import android.os.Bundle;
import android.view.MenuItem;

import com.ixlara.book.constant.BookBroadcasts;
import com.ixlara.book.other.sdcard.SDCardActivity;
import com.ixlara.book.other.wifitransfer.WifiActivity;
import com.ixlara.book.personaldata.BoughtActivity;
import com.ixlara.book.shelf.ShelfFragment;
import com.ixlara.book.util.ContentNavigator;
import com.ixlara.book.util.logininterceptor.LoginInterceptor;
import com.ixlara.book.widget.FabMenuListener;
import com.ixlara.tianjin.R;

final class MainMenuListener implements FabMenuListener {
    final MainActivity activity;

    MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWifiClick() {
        ContentNavigator.readyGo(activity, WifiActivity.class);
    }

    @Override
    public final void onSdCardClick() {
        ContentNavigator.readyGo(activity, SDCardActivity.class);
    }

    @Override
    public final void onStoreClick() {
        activity.onItemClick(1);
    }

    @Override
    public final void onBuyClick() {
        Bundle bundle = new Bundle();
        // The same 434 goes into the bundle under INTENT_KEY_TYPE and is passed as the
        // interceptor's last argument, so change both together.
        bundle.putInt(BookBroadcasts.INTENT_KEY_TYPE, 434);
        LoginInterceptor.interceptor(activity, BoughtActivity.class.getName(), bundle, 434);
    }

    @Override
    public final void onReadClick() {

    }

    @Override
    public final void onShelfClick() {

    }

    @Override
    public final void onMenuItemLongClick(MenuItem item) {

    }

    @Override
    public final void onMenuItemClick(MenuItem item) {
        // The shelf fragment is fetched on each click, and the click is dropped when there is
        // none. Only the delete and detail ids are handled; any other id returns without effect.
        ShelfFragment shelfFragment = this.activity.getShelfFragment();
        if (shelfFragment != null) {
            switch (item.getItemId()) {
                case R.id.action_delete:
                    shelfFragment.onBookDelClick();
                    return;
                case R.id.action_detail:
                    shelfFragment.onBookDetailClick();
                    return;
                default:
                    return;
            }
        }
    }
}
