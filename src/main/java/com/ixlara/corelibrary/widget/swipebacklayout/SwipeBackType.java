/*
 * Int constants rather than an enum name the swipe-back modes; the private constructor blocks
 * instances.
 */
package com.ixlara.corelibrary.widget.swipebacklayout;

/**
 * What an activity's swipeBackType() returns: no swipe-back, swipe from the left edge, or from the top.
 */
public final class SwipeBackType {
    public static final int SWIP_NULL = 0;
    public static final int SWIP_LEFT = 1;
    public static final int SWIP_TOP = 2;

    private SwipeBackType() {
    }
}
