/*
 * Static helpers for screen size in pixels, a default full-screen translucent window layout and
 * the system screen-off timeout; the methods share no state and can be called in any order.
 */
package com.ixlara.corelibrary.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.WindowManager;

import com.ixlara.corelibrary.log.Logger;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Read fresh from the context's resources on every call; nothing is cached.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A full-screen, translucent application window, for a view added to an activity's window
     * manager.
     */
    public static WindowManager.LayoutParams getDefaultWindowParams() {
        // MATCH_PARENT on both sides with the TRANSLUCENT format lets what lies under the view
        // show where it draws nothing, and FLAG_FULLSCREEN hides the status bar while the window
        // is shown.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.TRANSLUCENT);
        return params;
    }

    /**
     * The system screen-off timeout in ms; needs WRITE_SETTINGS, and without it nothing changes.
     */
    public static void setScreenOffTime(Context context, int time) {
        // Any exception, such as a SecurityException when the permission is missing, is logged and
        // swallowed, so the caller gets no sign of failure; a time of 30000 asks for 30 seconds.
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, time);
        } catch (Exception e) {
            Logger.e("setScreenOffTime: %s", e.toString());
        }
    }
}
