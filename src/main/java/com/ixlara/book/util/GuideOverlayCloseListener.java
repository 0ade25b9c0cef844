/*
 * Handles clicks on a guide overlay's close control, where the overlay is held in
 * GuideUtils.guideView. It removes that view, clears GuideUtils.isShowing, records the dismissal
 * and then runs the optional callback. With a null window manager the click does nothing.
 */
package com.ixlara.book.util;

import android.view.View;
import android.view.WindowManager;

import com.ixlara.corelibrary.listener.EffectiveClickListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PrefsUtil;

/**
 * Closes the shared guide overlay and stores a preference flag marking guide guideIndex (1 to 6) as
 * dismissed.
 */
final class GuideOverlayCloseListener extends EffectiveClickListener{
    final WindowManager windowManager;
    final int guideIndex;
    final OnClickCallback callback;
    GuideOverlayCloseListener(final WindowManager windowManager,
            final int guideIndex, final OnClickCallback callback) {
        super();
        this.windowManager = windowManager;
        this.guideIndex = guideIndex;
        this.callback = callback;
    }
    @Override
    public final void onClickEffective(final View v) {
        if (windowManager != null) {
            try {
                
                windowManager.removeView(GuideUtils.guideView);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.i("mira----Exception"+e);
            }
            GuideUtils.isShowing = false;
            // Each index maps to its own preference key. Any other index stores nothing, but the
            // callback still runs.
            if (guideIndex == 1) {
                PrefsUtil.putBoolean(
                        "GUIDING_ONE", true);
            } else if (guideIndex == 2) {
                PrefsUtil.putBoolean(
                        "GUIDING_TWO", true);
            } else if (guideIndex == 3) {
                PrefsUtil.putBoolean(
                        "GUIDING_THREE", true);
            } else if (guideIndex == 4) {
                PrefsUtil.putBoolean(
                        "GUIDING_FOUR", true);
            } else if (guideIndex == 5) {
                PrefsUtil.putBoolean(
                        "GUIDING_FIVE", true);
            } else if (guideIndex == 6) {
                PrefsUtil.putBoolean(
                        "GUIDING_SIX", true);
            }    
            // Runs after the flag is stored.
            if(callback!=null){
                callback.onClick();
            }
            
        }
    }
}
