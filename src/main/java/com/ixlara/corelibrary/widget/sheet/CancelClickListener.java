/*
 * Click handler for the cancel-labelled button of TtsInstallDialog: it dismisses the owner's
 * dialog, which show assigns before it creates this listener.
 */
package com.ixlara.corelibrary.widget.sheet;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class CancelClickListener extends EffectiveClickListener {
    final TtsInstallDialog owner;

    CancelClickListener(TtsInstallDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClickEffective(View view) {
        owner.dialog.dismiss();
    }
}
