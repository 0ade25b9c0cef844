/*
 * Handles a tap on the add-time entry of the shelf popup. It closes the popup, flips the stored
 * ADD_TIME preference when the entry's indicator image shows a drawable, then reports item 4 to
 * the shelf listener.
 */
package com.ixlara.book.widget;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;
import com.ixlara.corelibrary.utils.PrefsUtil;

/**
 * 时间添加更新
 */
final class AddTimeToggleClickListener extends EffectiveClickListener {
    final ShelfPopupWindow popupWindow;
    final OnShelfItemClickListener itemListener;
    AddTimeToggleClickListener(ShelfPopupWindow popupWindow, OnShelfItemClickListener itemListener){
        this.popupWindow = popupWindow;
        this.itemListener = itemListener;
    }
    @Override
    public final void onClickEffective(View view) {
        popupWindow.dismiss();
        // An empty indicator image leaves the stored flag as it was, but item 4 is still reported.
        if (popupWindow.addTimeImg.getDrawable() != null) {
            if (PrefsUtil.getBoolean("ADD_TIME", false)) {
                PrefsUtil.putBoolean("ADD_TIME", false);
            } else {
                PrefsUtil.putBoolean("ADD_TIME", true);
            }
        }
        itemListener.onItemClick(4);
    }
}
