/*
 * Forwards every broadcast to the fragment's onBroadcast together with isInitialStickyBroadcast(),
 * so the fragment can ignore the connectivity broadcast that is replayed when the receiver is
 * registered.
 */
package com.ixlara.book.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Skin, app-event and network broadcasts for a BaseFragment.
 */
final class FragmentEventReceiver extends BroadcastReceiver {

    final BaseFragment fragment;

    FragmentEventReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.onBroadcast(intent, isInitialStickyBroadcast());
    }
}
