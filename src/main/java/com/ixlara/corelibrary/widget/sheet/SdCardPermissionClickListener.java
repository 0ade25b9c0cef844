/*
 * Click handler for the install_ifly button of TtsBottomDialog: it dismisses the sheet's dialog,
 * then calls SdCardPermissons.checkGrant with the sheet's activity and two null arguments. It
 * reads both fields at click time, so it uses the dialog from the most recent show.
 */
package com.ixlara.corelibrary.widget.sheet;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;
import com.ixlara.corelibrary.utils.SdCardPermissons;

final class SdCardPermissionClickListener extends EffectiveClickListener {
    final TtsBottomDialog sheet;

    SdCardPermissionClickListener(TtsBottomDialog sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public final void onClickEffective(View view) {
        sheet.dialog.dismiss();
        SdCardPermissons.checkGrant(sheet.activity,null,null);
    }
}
