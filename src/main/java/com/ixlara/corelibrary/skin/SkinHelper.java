/*
 * Looks up the stored skin name in the default SharedPreferences of the application context and
 * maps it to a SkinStyle.
 */
package com.ixlara.corelibrary.skin;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the day/night skin that skin.manager.SkinManager stores (Light until one is set).
 */
public final class SkinHelper {
    public static final String KEY_SKIN_STYLE = "SKIN_STYLE";

    private SkinHelper() {
    }

    public static SkinStyle getSkinStyle(Context context) {
        String name = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getString(KEY_SKIN_STYLE, SkinStyle.Light.name());
        // Only the exact text "Dark" gives Dark; any other stored value reads as Light.
        return SkinStyle.Dark.name().equals(name) ? SkinStyle.Dark : SkinStyle.Light;
    }
}
