/*
 * Sends a tap on the screen-on line to nextScreenKeep() and a tap on About to openAbout(); other
 * views are ignored.
 */
package com.ixlara.book.personaldata;

import android.view.View;

import com.ixlara.tianjin.R;

final class SetClickListener implements View.OnClickListener {
    final SetActivity activity;

    SetClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.set_screen_keep) {
            activity.nextScreenKeep();
        } else if (v.getId() == R.id.set_about) {
            activity.openAbout();
        }
    }
}
