/*
 * Keeps a reference to the main activity and, on a click, calls its showShelfMainMenu with the
 * fixed code 26.
 */
package com.ixlara.book.main;

import android.view.View;

/**
 * The close icon of shelf edit mode: leaves edit mode as the back key does.
 */
final class ShelfCloseClickListener implements View.OnClickListener {

    final MainActivity activity;

    ShelfCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showShelfMainMenu(26);
    }
}
