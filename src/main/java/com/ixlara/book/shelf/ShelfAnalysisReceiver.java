/*
 * Registered by ShelfFragment for ACTION_ANALYSIS_BOOK. Any matching broadcast reloads the shelf
 * rows from the database.
 */
package com.ixlara.book.shelf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A local book finished (or failed) parsing in AnalysisEpubService/AnalysisTxtService: reload
 * the shelf.
 */
final class ShelfAnalysisReceiver extends BroadcastReceiver {

    /**
     * Must match both the action the parsing services broadcast and the IntentFilter in
     * ShelfFragment.onViewCreated.
     */
    static final String ACTION_ANALYSIS_BOOK = "com.ixlara.book.broadcast.action.ACTION_ANALYSIS_BOOK";

    final ShelfFragment fragment;

    ShelfAnalysisReceiver(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // initData returns early if the fragment's view does not exist yet.
        fragment.initData();
    }
}
