/*
 * Closes the shelf popup on each tap that reaches onClickEffective, and may report item 6 to the
 * shelf item listener, based on the popup's shelfStyle.
 */
package com.ixlara.book.widget;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

/**
 * 切换书架样式
 */
final class ListStyleClickListener extends EffectiveClickListener {
    final ShelfPopupWindow popupWindow;
    final OnShelfItemClickListener itemListener;
    ListStyleClickListener(ShelfPopupWindow popupWindow, OnShelfItemClickListener itemListener){
        this.popupWindow = popupWindow;
        this.itemListener = itemListener;
    }
    @Override
    public final void onClickEffective(View view) {
        // Dismissed first, so the popup is already gone when the listener acts on item 6.
        popupWindow.dismiss();
        // When shelfStyle is already 22 the popup just closes and no callback is sent.
        if (popupWindow.shelfStyle != 22) {
            itemListener.onItemClick(6);
        }
    }
}
