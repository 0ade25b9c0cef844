/*
 * Each call fetches the default preferences again, and writes use apply, which updates memory at
 * once and saves to disk later.
 */
package com.ixlara.corelibrary.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixlara.corelibrary.BaseApplication;

/**
 * The app's default SharedPreferences, reached through the application context.
 */
public final class PrefsUtil {

    private PrefsUtil() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance().getContext());
    }

    /**
     * A key stored under another type makes these getters throw ClassCastException, for example
     * getInt on a String.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    /**
     * Stores a Boolean, Integer, Long, Float or String under its own type; anything else as its text.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Only the listed types keep their own type. Double, Short and the rest fall to the string
        // branch, so put("k", 2.5) stores "2.5" for getString to read.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            // This class has no float getter, so values stored here can only be read through the
            // preferences directly.
            editor.putFloat(key, (Float) value);
        } else {
            // A null value calls putString with null, which removes the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }
}
