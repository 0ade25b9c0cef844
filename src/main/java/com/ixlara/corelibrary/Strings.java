/*
 * Re-exports three of the app's R.string values in this package, so library code can refer to them
 * without the app's R class.
 */
package com.ixlara.corelibrary;

/**
 * String ids the library's widgets show.
 */
public final class Strings {
    public static final int listenbook_tts_more_install = com.ixlara.tianjin.R.string.listenbook_tts_more_install;
    public static final int listenbook_tts_install = com.ixlara.tianjin.R.string.listenbook_tts_install;
    public static final int listenbook_tts_cancel = com.ixlara.tianjin.R.string.listenbook_tts_cancel;

    private Strings() {
    }
}
