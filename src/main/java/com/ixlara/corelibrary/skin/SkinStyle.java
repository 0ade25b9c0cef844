/*
 * The two skins; SkinManager stores their name() text.
 */
package com.ixlara.corelibrary.skin;

public enum SkinStyle {
    Light, Dark
}
