/*
 * Wraps a PopupWindow that is focusable, full width by default and closed by a touch outside it.
 * One method pins it to the top of a window, and the other places it near the right edge of the
 * screen, level with an anchor.
 */
package com.ixlara.book.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup holding one content view: at the top of the screen (the ad banner) or beside an anchor
 * (the summary actions).
 */
public class CommentPopup extends PopupWindow {

    public CommentPopup(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A PopupWindow needs a background for outside touches to dismiss it on older Android, and
        // a transparent one keeps the content's look.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /**
     * view gives the window: its own when attached, else its activity's.
     */
    public void showFromTop(View view) {
        View parent = view;
        if (view.getWindowToken() == null && view.getContext() instanceof Activity) {
            parent = ((Activity) view.getContext()).getWindow().getDecorView();
        }
        showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows content level with the anchor's middle (moved down by y px), rightMargin px from the
     * right edge of the screen.
     */
    public void showComments(View anchor, View content, int y, int rightMargin) {
        // The width stays WRAP_CONTENT for any later showFromTop call on the same popup.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor top of 400, an anchor height of 100 and a content height of 60 give
        // 400 + 50 - 30 = 420, plus y.
        showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, rightMargin,
                location[1] + anchor.getHeight() / 2 - content.getMeasuredHeight() / 2 + y);
    }
}
