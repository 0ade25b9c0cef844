/*
 * Forwards every click on the login button to IMreadLoginActivity.login, which checks the fields
 * itself.
 */
package com.ixlara.book.personaldata;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    final IMreadLoginActivity activity;

    LoginClickListener(IMreadLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.login();
    }
}
