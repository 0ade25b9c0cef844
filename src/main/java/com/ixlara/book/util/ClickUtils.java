/*
 * Lets at most one click through per MIN_INTERVAL ms across the whole app, using one shared
 * timestamp.
 */
package com.ixlara.book.util;

/**
 * Guards against double taps: a click within MIN_INTERVAL ms of the last accepted one is fast.
 */
public final class ClickUtils {

    static final long MIN_INTERVAL = 800;
    private static long lastClickTime;

    /**
     * True when the click may go on (the first in MIN_INTERVAL ms); false for a repeated tap.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A rejected tap leaves lastClickTime alone: with the last accepted click at 1000 ms, taps
        // at 1500 and 1800 give false and then true.
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
