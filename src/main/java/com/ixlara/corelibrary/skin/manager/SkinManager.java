/*
 * Writes the chosen skin's name under SkinHelper.KEY_SKIN_STYLE, then tells the listener if there
 * is one.
 */
package com.ixlara.corelibrary.skin.manager;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ixlara.corelibrary.skin.SkinHelper;
import com.ixlara.corelibrary.skin.SkinStyle;

/**
 * Stores the day/night skin that SkinHelper reads.
 */
public final class SkinManager {

    private SkinManager() {
    }

    public static void setSkinStyle(Context context, SkinStyle style, SkinChangeListener listener) {
        // apply changes the in-memory preferences at once and saves to disk later, so a SkinHelper
        // read made right after already sees the new skin. style must not be null.
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                .putString(SkinHelper.KEY_SKIN_STYLE, style.name()).apply();
        if (listener != null) {
            listener.onSkinChanged(style);
        }
    }
}
