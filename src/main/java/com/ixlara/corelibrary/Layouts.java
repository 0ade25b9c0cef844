/*
 * Re-exports the app's R.layout values as constants in this package, so library code can use them
 * without the app's R class.
 */
package com.ixlara.corelibrary;

/**
 * Layout ids the library's widgets inflate.
 */
public final class Layouts {
    public static final int layout_tts_bottom_dialog = com.ixlara.tianjin.R.layout.layout_tts_bottom_dialog;
    public static final int message = com.ixlara.tianjin.R.layout.message;
    public static final int loading = com.ixlara.tianjin.R.layout.loading;

    private Layouts() {
    }
}
