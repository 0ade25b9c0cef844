/*
 * Handles a tap on the nearby-reading entry of the shelf popup. It closes the popup, flips the
 * stored ISNEARREAD preference when the entry's indicator image shows a drawable, then reports
 * item 1 to the shelf listener.
 */
package com.ixlara.book.widget;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;
import com.ixlara.corelibrary.utils.PrefsUtil;

/**
 * 附近读书更新
 */
final class NearReadToggleClickListener extends EffectiveClickListener {
    final ShelfPopupWindow popupWindow;
    final OnShelfItemClickListener itemListener;
    NearReadToggleClickListener(ShelfPopupWindow popupWindow, OnShelfItemClickListener itemListener){
        this.popupWindow = popupWindow;
        this.itemListener = itemListener;
    }
    @Override
    public final void onClickEffective(View view) {
        popupWindow.dismiss();
        // With no drawable on the indicator image the flag is left unchanged, yet item 1 is still
        // passed on.
        if (popupWindow.nearReadImg.getDrawable() != null) {
            if (PrefsUtil.getBoolean("ISNEARREAD", false)) {
                PrefsUtil.putBoolean("ISNEARREAD", false);
            } else {
                PrefsUtil.putBoolean("ISNEARREAD", true);
            }
        }
        itemListener.onItemClick(1);
    }
}
