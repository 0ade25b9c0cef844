/*
 * Sends taps on the save button to saveName() and taps on the sign-out button to logout(). Other
 * views are ignored, so one instance can serve both buttons.
 */
package com.ixlara.book.personaldata;

import android.view.View;

import com.ixlara.tianjin.R;

final class PersonalClickListener implements View.OnClickListener {
    final PersonalDataActivity activity;

    PersonalClickListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.personal_save) {
            activity.saveName();
        } else if (v.getId() == R.id.personal_logout) {
            activity.logout();
        }
    }
}
