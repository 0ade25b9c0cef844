/*
 * Sets the theme's selectableItemBackground as the FrameLayout foreground, so the pressed feedback
 * is drawn over the child and not behind it.
 */
package com.ixlara.corelibrary.widget.rippleview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A FrameLayout that shows the platform's touch ripple over its child.
 */
public class MaterialRippleLayout extends FrameLayout {

    public MaterialRippleLayout(Context context) {
        // Both shorter constructors chain to the three-argument one, so the foreground is set on
        // every creation path.
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue value = new TypedValue();
        // When the theme lacks the attribute no foreground is set, and the layout acts as a plain
        // FrameLayout.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            setForeground(ContextCompat.getDrawable(context, value.resourceId));
        }
    }
}
