/*
 * Click handler for the import button that calls SDCardActivity.importChecked, where all the
 * checking and importing happens.
 */
package com.ixlara.book.other.sdcard;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class ImportClickListener extends EffectiveClickListener {
    final SDCardActivity activity;

    ImportClickListener(SDCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickEffective(View view) {
        activity.importChecked();
    }
}
