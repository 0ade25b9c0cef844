/*
 * Touch handler that dismisses the shelf popup when a touch ends above the top of the pop_layout
 * child of the held view.
 */
package com.ixlara.book.widget;

import android.view.MotionEvent;
import android.view.View;

import com.ixlara.tianjin.R;

final class OutsideTouchDismissListener implements View.OnTouchListener {
    final ShelfPopupWindow popupWindow;
    final View anchorView;
    OutsideTouchDismissListener(ShelfPopupWindow popupWindow, View anchorView){
        this.popupWindow = popupWindow;
        this.anchorView = anchorView;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final View popupView = anchorView.findViewById(R.id.pop_layout);
        int height = popupView.getTop();
        // Example: a lift at y 120 with the layout's top at 300 dismisses the popup. Presses and
        // moves never dismiss it.
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                popupWindow.dismiss();
            }
        }
        // Returning true consumes every touch event, including those over the layout.
        return true;
    }
}
