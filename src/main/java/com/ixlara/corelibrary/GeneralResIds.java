/*
 * Declares ten named int constants in a final class with no state. As compile-time constants,
 * their values are copied into each class that reads them when that class compiles. They run
 * consecutively from 2131492864 to 2131492873 in declaration order.
 */
package com.ixlara.corelibrary;

public final class GeneralResIds {
    public final static int abc_action_bar_embed_tabs = 2131492864;

    public final static int abc_allow_stacked_button_bar = 2131492865;

    public final static int abc_config_actionMenuItemAllCaps = 2131492866;

    public final static int abc_config_closeDialogWhenTouchOutside = 2131492867;

    public final static int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131492868;

    public final static int default_circle_indicator_centered = 2131492869;

    public final static int default_circle_indicator_snap = 2131492870;

    public final static int default_line_indicator_centered = 2131492871;

    public final static int default_title_indicator_selected_bold = 2131492872;

    public final static int default_underline_indicator_fades = 2131492873;

}
