/*
 * Builds state-list drawables that switch between two images by view state.
 */
package com.ixlara.book.widget.bookmenu;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public final class SelectorFactory {

    private SelectorFactory() {
    }

    /**
     * A drawable showing selected when the view is selected, checked or pressed, else normal.
     */
    public static Drawable getSelecter(Drawable normal, Drawable selected) {
        // A StateListDrawable uses the first added state set the view matches. The empty set
        // matches every state, so it must be added last; a view that is both pressed and selected
        // shows selected either way.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{android.R.attr.state_checked}, selected);
        drawable.addState(new int[]{android.R.attr.state_pressed}, selected);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }
}
