/*
 * Forwards every broadcast to the activity's onBroadcast together with isInitialStickyBroadcast(),
 * so the activity can ignore the connectivity broadcast that is replayed when the receiver is
 * registered.
 */
package com.ixlara.book.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Skin, app-event and network broadcasts for an IMreadActivity.
 */
final class ActivityEventReceiver extends BroadcastReceiver {

    final IMreadActivity activity;

    ActivityEventReceiver(IMreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onBroadcast(intent, isInitialStickyBroadcast());
    }
}
