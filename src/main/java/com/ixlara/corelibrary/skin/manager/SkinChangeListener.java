/*
 * Runs on the caller's thread, right after setSkinStyle writes the value.
 */
package com.ixlara.corelibrary.skin.manager;

import com.ixlara.corelibrary.skin.SkinStyle;

/**
 * Told when SkinManager has stored a new skin.
 */
public interface SkinChangeListener {
    void onSkinChanged(SkinStyle style);
}
