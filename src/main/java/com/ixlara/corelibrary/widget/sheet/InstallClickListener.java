/*
 * Click handler for the install-labelled button of TtsInstallDialog: it dismisses the dialog, then
 * calls SdCardPermissons.checkGrant with the owner's activity and two null arguments. The dialog
 * is therefore gone before checkGrant runs.
 */
package com.ixlara.corelibrary.widget.sheet;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;
import com.ixlara.corelibrary.utils.SdCardPermissons;

final class InstallClickListener extends EffectiveClickListener {
    final TtsInstallDialog owner;

    InstallClickListener(TtsInstallDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClickEffective(View view) {
        owner.dialog.dismiss();
        SdCardPermissons.checkGrant(owner.activity,null,null);
    }
}
