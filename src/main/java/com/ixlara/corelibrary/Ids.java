/*
 * Re-exports the app's R.id values as constants in this package, so library code can use them
 * without naming the app's R class.
 */
package com.ixlara.corelibrary;

/**
 * View ids the library's widgets look up.
 */
public final class Ids {
    public static final int title = com.ixlara.tianjin.R.id.title;
    public static final int check_set = com.ixlara.tianjin.R.id.check_set;
    public static final int install_ifly = com.ixlara.tianjin.R.id.install_ifly;
    public static final int message_info = com.ixlara.tianjin.R.id.message_info;
    public static final int message_icon = com.ixlara.tianjin.R.id.message_icon;
    public static final int goto_btn = com.ixlara.tianjin.R.id.goto_btn;
    public static final int bg_button = com.ixlara.tianjin.R.id.bg_button;
    public static final int loading_msg = com.ixlara.tianjin.R.id.loading_msg;

    /**
     * No instances: the class only holds constants.
     */
    private Ids() {
    }
}
