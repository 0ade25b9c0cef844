/*
 * Forwards every click to PersonalListActivity.backToMain, holding no state beyond the activity it
 * was built with.
 */
package com.ixlara.book.personaldata;

import android.view.View;

final class BackToMainClickListener implements View.OnClickListener {
    final PersonalListActivity activity;

    BackToMainClickListener(PersonalListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backToMain();
    }
}
