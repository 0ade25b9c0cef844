/*
 * Click handler for the check_set button of TtsBottomDialog: it dismisses the sheet's dialog, then
 * passes the sheet's activity to CoreUtils.gotoTtsActivity. Both fields are read at click time, so
 * they reflect the latest show call.
 */
package com.ixlara.corelibrary.widget.sheet;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;
import com.ixlara.corelibrary.utils.CoreUtils;

final class TtsSettingsClickListener extends EffectiveClickListener {
    final TtsBottomDialog sheet;

    TtsSettingsClickListener(TtsBottomDialog sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public final void onClickEffective(View view) {
        sheet.dialog.dismiss();
        CoreUtils.gotoTtsActivity(sheet.activity);
    }
}
