/*
 * Click handler for the card-style entry of the shelf popup. It always closes the popup, then
 * passes item 5 to the shelf listener.
 */
package com.ixlara.book.widget;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

/**
 * 切换书架样式
 */
final class CardStyleClickListener extends EffectiveClickListener {
    final ShelfPopupWindow popupWindow;
    final OnShelfItemClickListener itemListener;
    CardStyleClickListener(ShelfPopupWindow popupWindow, OnShelfItemClickListener itemListener){
        this.popupWindow = popupWindow;
        this.itemListener = itemListener;
    }
    @Override
    public final void onClickEffective(View view) {
        // The popup is dismissed first, so it is gone before the listener reacts.
        popupWindow.dismiss();
        // When shelfStyle is already 21 the popup just closes and no callback is sent.
        if (popupWindow.shelfStyle != 21) {
            itemListener.onItemClick(5);
        }
    }
}
