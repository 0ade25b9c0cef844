/*
 * Re-exports one of the app's R.style values in this package.
 */
package com.ixlara.corelibrary;

/**
 * Style ids the library's widgets use.
 */
public final class Styles {
    public static final int ActionSheetDialogStyle = com.ixlara.tianjin.R.style.ActionSheetDialogStyle;

    private Styles() {
    }
}
