/*
 * The first six methods match actions 1 to 6 of FABMenu's column; the last two serve the
 * shelf-edit tool bar entries.
 */
package com.ixlara.book.widget;

import android.view.MenuItem;

public interface FabMenuListener {
    void onWifiClick();

    void onSdCardClick();

    void onStoreClick();

    void onBuyClick();

    void onReadClick();

    void onShelfClick();

    void onMenuItemClick(MenuItem item);

    void onMenuItemLongClick(MenuItem item);
}
