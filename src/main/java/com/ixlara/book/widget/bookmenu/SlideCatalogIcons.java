/*
 * Draws triangle arrows as ShapeDrawables from a Path in a 24-unit square. Each is sized to 24 dp
 * and filled with the textColor attribute of the given theme. The public methods pick one
 * direction, or combine both directions into a state list.
 */
package com.ixlara.book.widget.bookmenu;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.PathShape;

/**
 * Sort-order arrows drawn in the text colour of the given theme: up for ascending, down for
 * descending.
 */
public final class SlideCatalogIcons {
    /**
     * Side of the path's square viewport, and also the icon's size in dp.
     */
    private static final float SIZE = 24f;

    private SlideCatalogIcons() {
    }

    public static Drawable getSlideCatalogsAsc(Context context, Resources.Theme theme) {
        return arrow(context, theme, true);
    }

    public static Drawable getSlideCatalogsDesc(Context context, Resources.Theme theme) {
        return arrow(context, theme, false);
    }

    /**
     * The shelf menu's sort icon: ascending normally, descending when the view is selected.
     */
    public static Drawable getPopSlideCatalogsAsc(Context context, Resources.Theme theme) {
        StateListDrawable drawable = new StateListDrawable();
        // The selected state goes first so it wins; the empty set below catches every other state.
        drawable.addState(new int[]{android.R.attr.state_selected}, arrow(context, theme, false));
        drawable.addState(new int[]{}, arrow(context, theme, true));
        return drawable;
    }

    private static Drawable arrow(Context context, Resources.Theme theme, boolean up) {
        Path path = new Path();
        if (up) {
            // Up arrow: apex at (12, 4), base from (19, 18) to (5, 18).
            path.moveTo(SIZE / 2, 4);
            path.lineTo(SIZE - 5, SIZE - 6);
            path.lineTo(5, SIZE - 6);
        } else {
            // Down arrow: base from (5, 6) to (19, 6), point at (12, 20).
            path.moveTo(5, 6);
            path.lineTo(SIZE - 5, 6);
            path.lineTo(SIZE / 2, SIZE - 4);
        }
        path.close();
        // PathShape scales the 24-unit path to whatever bounds the drawable is given.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, SIZE, SIZE));
        // E.g. density 3.0 gives an intrinsic size of 72 px.
        int size = (int) (SIZE * context.getResources().getDisplayMetrics().density);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        drawable.getPaint().setColor(textColor(theme));
        return drawable;
    }

    private static int textColor(Resources.Theme theme) {
        // Without a theme the arrow is gray.
        if (theme == null) {
            return Color.GRAY;
        }
        TypedArray array = theme.obtainStyledAttributes(new int[]{android.R.attr.textColor});
        // Gray is also the result when the theme sets no textColor; the TypedArray is recycled
        // right after the read.
        int color = array.getColor(0, Color.GRAY);
        array.recycle();
        return color;
    }
}
