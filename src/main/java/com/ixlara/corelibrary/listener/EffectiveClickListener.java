/*
 * Debounces taps: onClick passes a tap on to onClickEffective only when at least 500 ms of
 * elapsedRealtime have gone by since the last tap it passed on, and dropped taps do not restart
 * the wait.
 */
package com.ixlara.corelibrary.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a tap coming within 500 ms of the last one it passed on.
 */
public abstract class EffectiveClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    /**
     * Starting at -500 lets the first tap through, since now minus -500 is always at least 500.
     */
    private long lastClickTime = -MIN_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onClickEffective(v);
    }

    public abstract void onClickEffective(View v);
}
