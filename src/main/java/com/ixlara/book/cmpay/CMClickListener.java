/*
 * One listener instance can serve several buttons, because it forwards only the clicked view's id
 * to CMPayBaseActivity.onButtonClick, where each screen picks its action.
 */
package com.ixlara.book.cmpay;

import android.view.View;

/**
 * Hands a button of a CM screen to that screen by its id.
 */
final class CMClickListener implements View.OnClickListener {
    final CMPayBaseActivity activity;

    CMClickListener(CMPayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onButtonClick(v.getId());
    }
}
