/*
 * Handles a tap on the book-name sorting entry of the shelf popup. It closes the popup, flips the
 * stored ISSORTING preference when the entry's indicator image shows a drawable, then reports item
 * 3 to the shelf listener.
 */
package com.ixlara.book.widget;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;
import com.ixlara.corelibrary.utils.PrefsUtil;

/**
 *  排序更新
 */
final class SortingToggleClickListener extends EffectiveClickListener {
    final ShelfPopupWindow popupWindow;
    final OnShelfItemClickListener itemListener;
    SortingToggleClickListener(ShelfPopupWindow popupWindow, OnShelfItemClickListener itemListener){
        this.popupWindow = popupWindow;
        this.itemListener = itemListener;
    }
    @Override
    public final void onClickEffective(View view) {
        popupWindow.dismiss();
        // The flag changes only while the book-name indicator image has a drawable. Item 3 is
        // reported either way.
        if (popupWindow.bookNameImg.getDrawable() != null) {
            if (PrefsUtil.getBoolean("ISSORTING", false)) {
                PrefsUtil.putBoolean("ISSORTING", false);
            } else {
                PrefsUtil.put("ISSORTING", true);
            }
        }
        itemListener.onItemClick(3);
    }
}
