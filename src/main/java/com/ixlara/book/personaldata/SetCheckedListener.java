/*
 * One listener serves all the setting check boxes, told apart by view id, and writes each change
 * at once. The Wi-Fi download flag goes to the AUTO_DOWNLOAD pref and the rest go through
 * BookUtilities; unknown ids change nothing.
 */
package com.ixlara.book.personaldata;

import android.widget.CompoundButton;

import com.ixlara.book.util.BookUtilities;
import com.ixlara.corelibrary.utils.PrefsUtil;
import com.ixlara.tianjin.R;

final class SetCheckedListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.set_call) {
            BookUtilities.setCall(isChecked);
        } else if (id == R.id.set_headset) {
            BookUtilities.setHeadset(isChecked);
        } else if (id == R.id.set_add_shelf) {
            BookUtilities.setNeedAddShelf(isChecked);
        } else if (id == R.id.set_auto_download) {
            PrefsUtil.putBoolean("AUTO_DOWNLOAD", isChecked);
        }
    }
}
