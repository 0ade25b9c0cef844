/*
 * Handles a tap on the reading-progress entry of the shelf popup. It closes the popup, flips the
 * stored ISPROGRESS preference when the entry's indicator image shows a drawable, then reports
 * item 2 to the shelf listener.
 */
package com.ixlara.book.widget;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;
import com.ixlara.corelibrary.utils.PrefsUtil;

/**
 * 读书进度更新
 */
final class ProgressToggleClickListener extends EffectiveClickListener {
    final ShelfPopupWindow popupWindow;
    final OnShelfItemClickListener itemListener;
    ProgressToggleClickListener(ShelfPopupWindow popupWindow, OnShelfItemClickListener itemListener){
        this.popupWindow = popupWindow;
        this.itemListener = itemListener;
    }
    @Override
    public final void onClickEffective(View view) {
        popupWindow.dismiss();
        // If the indicator image has no drawable the flag is not touched, although item 2 is still
        // reported.
        if (popupWindow.progressReadImg.getDrawable() != null) {
            if (PrefsUtil.getBoolean("ISPROGRESS", false)) {
                PrefsUtil.putBoolean("ISPROGRESS", false);
            } else {
                PrefsUtil.putBoolean("ISPROGRESS", true);
            }
        }
        itemListener.onItemClick(2);
    }
}
