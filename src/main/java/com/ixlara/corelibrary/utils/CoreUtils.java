package com.ixlara.corelibrary.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.ixlara.corelibrary.log.Logger;

/**
 * Two small Android helpers: converting dp to pixels and opening the text-to-speech settings.
 */
public final class CoreUtils {

    private CoreUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 12.3 dp at density 2 is
        // 24.6, plus 0.5 gives 25.1, cast to 25.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Opens the system text-to-speech settings (the general settings when that screen is absent).
     */
    public static void gotoTtsActivity(Activity activity) {
        try {
            activity.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            // If the general settings screen is missing too, the failure is only logged, so
            // callers never see the exception.
            try {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (ActivityNotFoundException e1) {
                Logger.e("gotoTtsActivity: %s", e1.toString());
            }
        }
    }
}
