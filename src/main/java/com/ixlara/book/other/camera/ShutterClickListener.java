/*
 * Shutter click handler that asks the photo tab's fragment to take a picture; the shutter is
 * visible only on that tab.
 */
package com.ixlara.book.other.camera;

import android.view.View;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class ShutterClickListener extends EffectiveClickListener {
    final CameraActivity activity;

    ShutterClickListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickEffective(View view) {
        activity.getPhotoFragment().takePicture();
    }
}
