/*
 * Removes the shared guide view on click. It does not clear GuideUtils.isShowing, stores no
 * dismissal flag, and does not catch a removal exception.
 */
package com.ixlara.book.util;

import android.view.View;
import android.view.WindowManager;

import com.ixlara.corelibrary.listener.EffectiveClickListener;

final class GuideOverlayRemoveListener extends EffectiveClickListener{
    final WindowManager windowManager;
    
    GuideOverlayRemoveListener(final WindowManager windowManager){
        super();
        this.windowManager = windowManager;
    }
    
    @Override
    public final void onClickEffective(final View v) {
        if (windowManager != null) {
            windowManager.removeView(GuideUtils.guideView);
        }
    }

}
