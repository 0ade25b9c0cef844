/*
 * Maps color names to int IDs as static final fields. Most fields are compile-time constants;
 * eight are blank finals set in the static block at the end.
 */
package com.ixlara.reader;

public final class ColorRes
{

    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0e00d5; // color:abc_background_cache_hint_selector_material_dark
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0e00d6; // color:abc_background_cache_hint_selector_material_light
    public static final int abc_btn_colored_borderless_text_material = 0x7f0e00d7; // color:abc_btn_colored_borderless_text_material
    public static final int abc_btn_colored_text_material = 0x7f0e00d8; // color:abc_btn_colored_text_material
    public static final int abc_color_highlight_material = 0x7f0e00d9; // color:abc_color_highlight_material
    public static final int abc_hint_foreground_material_dark = 0x7f0e00da; // color:abc_hint_foreground_material_dark
    public static final int abc_hint_foreground_material_light = 0x7f0e00db; // color:abc_hint_foreground_material_light
    /**
     * Fields are sorted by name, not value: this one is 0x7f0e0001 while its neighbours sit near
     * 0x7f0e00d5.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0e0001; // color:abc_input_method_navigation_guard
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0e00dc; // color:abc_primary_text_disable_only_material_dark
    public static final int abc_primary_text_disable_only_material_light = 0x7f0e00dd; // color:abc_primary_text_disable_only_material_light
    public static final int abc_primary_text_material_dark = 0x7f0e00de; // color:abc_primary_text_material_dark
    public static final int abc_primary_text_material_light = 0x7f0e00df; // color:abc_primary_text_material_light
    public static final int abc_search_url_text = 0x7f0e00e0; // color:abc_search_url_text
    public static final int abc_search_url_text_normal = 0x7f0e0002; // color:abc_search_url_text_normal
    public static final int abc_search_url_text_pressed = 0x7f0e0003; // color:abc_search_url_text_pressed
    public static final int abc_search_url_text_selected = 0x7f0e0004; // color:abc_search_url_text_selected
    public static final int abc_secondary_text_material_dark = 0x7f0e00e1; // color:abc_secondary_text_material_dark
    public static final int abc_secondary_text_material_light = 0x7f0e00e2; // color:abc_secondary_text_material_light
    public static final int abc_tint_btn_checkable = 0x7f0e00e3; // color:abc_tint_btn_checkable
    public static final int abc_tint_default = 0x7f0e00e4; // color:abc_tint_default
    public static final int abc_tint_edittext = 0x7f0e00e5; // color:abc_tint_edittext
    public static final int abc_tint_seek_thumb = 0x7f0e00e6; // color:abc_tint_seek_thumb
    public static final int abc_tint_spinner = 0x7f0e00e7; // color:abc_tint_spinner
    public static final int abc_tint_switch_thumb = 0x7f0e00e8; // color:abc_tint_switch_thumb
    public static final int abc_tint_switch_track = 0x7f0e00e9; // color:abc_tint_switch_track
    /**
     * Paired _dark and _light names sit together and here get consecutive values, 0x7f0e0005 and
     * 0x7f0e0006.
     */
    public static final int accent_material_dark = 0x7f0e0005; // color:accent_material_dark
    public static final int accent_material_light = 0x7f0e0006; // color:accent_material_light
    public static final int auto_reader_selected_color = 0x7f0e0007; // color:auto_reader_selected_color
    public static final int auto_reader_un_selected_color = 0x7f0e0008; // color:auto_reader_un_selected_color
    public static final int background_floating_material_dark = 0x7f0e0009; // color:background_floating_material_dark
    public static final int background_floating_material_light = 0x7f0e000a; // color:background_floating_material_light
    public static final int background_material_dark = 0x7f0e000b; // color:background_material_dark
    public static final int background_material_light = 0x7f0e000c; // color:background_material_light
    public static final int base_bg_cm_pay = 0x7f0e000d; // color:base_bg_cm_pay
    public static final int base_bg_cm_pay_dark = 0x7f0e000e; // color:base_bg_cm_pay_dark
    public static final int base_bg_gray = 0x7f0e0011; // color:base_bg_gray
    public static final int base_bg_gray_dark = 0x7f0e0012; // color:base_bg_gray_dark
    public static final int base_bg_white = 0x7f0e0013; // color:base_bg_white
    public static final int base_bg_white_dark = 0x7f0e0014; // color:base_bg_white_dark
    public static final int base_black = 0x7f0e0015; // color:base_black
    public static final int base_blue = 0x7f0e0016; // color:base_blue
    public static final int base_blue_pressed = 0x7f0e0017; // color:base_blue_pressed
    public static final int base_blue_ripple = 0x7f0e0018; // color:base_blue_ripple
    public static final int base_cost_red = 0x7f0e0019; // color:base_cost_red
    /**
     * Blank final assigned in the static block, so it is not a compile-time constant. Other
     * classes read it at run time rather than inlining it, and it cannot be a switch case label.
     */
    public static final int base_dark_blue; // color:base_dark_blue
    public static final int base_dark_blue_pressed = 0x7f0e001b; // color:base_dark_blue_pressed
    public static final int base_dark_blue_ripple = 0x7f0e001c; // color:base_dark_blue_ripple
    public static final int base_dark_cm_pay = 0x7f0e001d; // color:base_dark_cm_pay
    public static final int base_dark_cm_pay_dark = 0x7f0e001e; // color:base_dark_cm_pay_dark
    public static final int base_dark_gray = 0x7f0e001f; // color:base_dark_gray
    public static final int base_dark_line_divider = 0x7f0e0020; // color:base_dark_line_divider
    public static final int base_grade_red = 0x7f0e0022; // color:base_grade_red
    public static final int base_gray = 0x7f0e0023; // color:base_gray
    public static final int base_green = 0x7f0e0024; // color:base_green
    public static final int base_light_black = 0x7f0e0026; // color:base_light_black
    public static final int base_light_gray = 0x7f0e0027; // color:base_light_gray
    public static final int base_light_line_divider = 0x7f0e0028; // color:base_light_line_divider
    public static final int base_red = 0x7f0e0029; // color:base_red
    public static final int base_red_pressed = 0x7f0e002a; // color:base_red_pressed
    public static final int base_red_ripple = 0x7f0e002b; // color:base_red_ripple
    public static final int base_white = 0x7f0e002c; // color:base_white
    public static final int base_white_block_dark = 0x7f0e002d; // color:base_white_block_dark
    public static final int base_white_dark = 0x7f0e002e; // color:base_white_dark
    public static final int base_white_half = 0x7f0e002f; // color:base_white_half
    public static final int bright_foreground_disabled_material_dark = 0x7f0e0032; // color:bright_foreground_disabled_material_dark
    public static final int bright_foreground_disabled_material_light = 0x7f0e0033; // color:bright_foreground_disabled_material_light
    public static final int bright_foreground_inverse_material_dark = 0x7f0e0034; // color:bright_foreground_inverse_material_dark
    public static final int bright_foreground_inverse_material_light = 0x7f0e0035; // color:bright_foreground_inverse_material_light
    public static final int bright_foreground_material_dark = 0x7f0e0036; // color:bright_foreground_material_dark
    public static final int bright_foreground_material_light = 0x7f0e0037; // color:bright_foreground_material_light
    public static final int button_color = 0x7f0e0038; // color:button_color
    public static final int button_material_dark = 0x7f0e0039; // color:button_material_dark
    public static final int button_material_light = 0x7f0e003a; // color:button_material_light
    public static final int cardview_dark_background = 0x7f0e003b; // color:cardview_dark_background
    public static final int cardview_light_background = 0x7f0e003c; // color:cardview_light_background
    public static final int cardview_shadow_end_color = 0x7f0e003d; // color:cardview_shadow_end_color
    public static final int cardview_shadow_start_color = 0x7f0e003e; // color:cardview_shadow_start_color
    public static final int comments_bg_dark_color = 0x7f0e0043; // color:comments_bg_dark_color
    public static final int comments_bg_light_color = 0x7f0e0044; // color:comments_bg_light_color
    public static final int comments_item_unread_bg_dark = 0x7f0e0045; // color:comments_item_unread_bg_dark
    public static final int comments_item_unread_bg_light = 0x7f0e0046; // color:comments_item_unread_bg_light
    public static final int comments_tag_color = 0x7f0e0047; // color:comments_tag_color
    public static final int cpb_default_color = 0x7f0e0048; // color:cpb_default_color
    public static final int dark_color_check = 0x7f0e0049; // color:dark_color_check
    public static final int dark_color_un_check = 0x7f0e004a; // color:dark_color_un_check
    public static final int dark_item_bg_color = 0x7f0e004b; // color:dark_item_bg_color
    public static final int dark_red_del = 0x7f0e004c; // color:dark_red_del
    public static final int default_circle_indicator_fill_color = 0x7f0e004d; // color:default_circle_indicator_fill_color
    public static final int default_circle_indicator_page_color = 0x7f0e004e; // color:default_circle_indicator_page_color
    public static final int default_circle_indicator_stroke_color = 0x7f0e004f; // color:default_circle_indicator_stroke_color
    public static final int default_line_indicator_selected_color = 0x7f0e0050; // color:default_line_indicator_selected_color
    public static final int default_line_indicator_unselected_color = 0x7f0e0051; // color:default_line_indicator_unselected_color
    public static final int default_title_indicator_footer_color = 0x7f0e0052; // color:default_title_indicator_footer_color
    public static final int default_title_indicator_selected_color = 0x7f0e0053; // color:default_title_indicator_selected_color
    public static final int default_title_indicator_text_color = 0x7f0e0054; // color:default_title_indicator_text_color
    public static final int default_underline_indicator_selected_color = 0x7f0e0055; // color:default_underline_indicator_selected_color
    public static final int design_bottom_navigation_shadow_color = 0x7f0e0056; // color:design_bottom_navigation_shadow_color
    /**
     * Another out-of-order value: 0x7f0e00ea between entries at 0x7f0e0056 and 0x7f0e0057.
     */
    public static final int design_error = 0x7f0e00ea; // color:design_error
    public static final int design_fab_shadow_end_color = 0x7f0e0057; // color:design_fab_shadow_end_color
    public static final int design_fab_shadow_mid_color = 0x7f0e0058; // color:design_fab_shadow_mid_color
    public static final int design_fab_shadow_start_color = 0x7f0e0059; // color:design_fab_shadow_start_color
    public static final int design_fab_stroke_end_inner_color = 0x7f0e005a; // color:design_fab_stroke_end_inner_color
    public static final int design_fab_stroke_end_outer_color = 0x7f0e005b; // color:design_fab_stroke_end_outer_color
    public static final int design_fab_stroke_top_inner_color = 0x7f0e005c; // color:design_fab_stroke_top_inner_color
    public static final int design_fab_stroke_top_outer_color = 0x7f0e005d; // color:design_fab_stroke_top_outer_color
    public static final int design_snackbar_background_color = 0x7f0e005e; // color:design_snackbar_background_color
    public static final int design_textinput_error_color_dark = 0x7f0e005f; // color:design_textinput_error_color_dark
    public static final int design_textinput_error_color_light = 0x7f0e0060; // color:design_textinput_error_color_light
    public static final int design_tint_password_toggle = 0x7f0e00eb; // color:design_tint_password_toggle
    public static final int dim_foreground_disabled_material_dark = 0x7f0e0061; // color:dim_foreground_disabled_material_dark
    public static final int dim_foreground_disabled_material_light = 0x7f0e0062; // color:dim_foreground_disabled_material_light
    public static final int dim_foreground_material_dark = 0x7f0e0063; // color:dim_foreground_material_dark
    public static final int dim_foreground_material_light = 0x7f0e0064; // color:dim_foreground_material_light
    public static final int fab_mini = 0x7f0e0067; // color:fab_mini
    public static final int font_color = 0x7f0e0068; // color:font_color
    public static final int font_color_dark = 0x7f0e0069; // color:font_color_dark
    public static final int font_tip_color = 0x7f0e006a; // color:font_tip_color
    public static final int font_tip_color_dark = 0x7f0e006b; // color:font_tip_color_dark
    public static final int foreground_material_dark = 0x7f0e006c; // color:foreground_material_dark
    public static final int foreground_material_light = 0x7f0e006d; // color:foreground_material_light
    public static final int gplus_color_1 = 0x7f0e006e; // color:gplus_color_1
    public static final int gplus_color_2 = 0x7f0e006f; // color:gplus_color_2
    public static final int gray_bg = 0x7f0e0070; // color:gray_bg
    public static final int highlighted_text_material_dark = 0x7f0e0072; // color:highlighted_text_material_dark
    public static final int highlighted_text_material_light = 0x7f0e0073; // color:highlighted_text_material_light
    public static final int inbox_fab = 0x7f0e0077; // color:inbox_fab
    public static final int inbox_fab_pressed = 0x7f0e0078; // color:inbox_fab_pressed
    public static final int light_item_bg_color = 0x7f0e007f; // color:light_item_bg_color
    public static final int light_red_del = 0x7f0e0080; // color:light_red_del
    public static final int material_blue_grey_800 = 0x7f0e0083; // color:material_blue_grey_800
    public static final int material_blue_grey_900 = 0x7f0e0084; // color:material_blue_grey_900
    public static final int material_blue_grey_950 = 0x7f0e0085; // color:material_blue_grey_950
    public static final int material_deep_teal_200 = 0x7f0e0086; // color:material_deep_teal_200
    public static final int material_deep_teal_500 = 0x7f0e0087; // color:material_deep_teal_500
    public static final int material_grey_100 = 0x7f0e0088; // color:material_grey_100
    public static final int material_grey_300 = 0x7f0e0089; // color:material_grey_300
    public static final int material_grey_50 = 0x7f0e008a; // color:material_grey_50
    public static final int material_grey_600 = 0x7f0e008b; // color:material_grey_600
    public static final int material_grey_800 = 0x7f0e008c; // color:material_grey_800
    public static final int material_grey_850 = 0x7f0e008d; // color:material_grey_850
    public static final int material_grey_900 = 0x7f0e008e; // color:material_grey_900
    public static final int navigation_stroke = 0x7f0e008f; // color:navigation_stroke
    public static final int no_comments = 0x7f0e0090; // color:no_comments
    /**
     * This holds the lowest value in the class, 0x7f0e0000.
     */
    public static final int notification_action_color_filter = 0x7f0e0000; // color:notification_action_color_filter
    public static final int notification_icon_bg_color = 0x7f0e0091; // color:notification_icon_bg_color
    public static final int notification_material_background_media_default_color = 0x7f0e0092; // color:notification_material_background_media_default_color
    public static final int primary_dark_material_dark = 0x7f0e0095; // color:primary_dark_material_dark
    public static final int primary_dark_material_light = 0x7f0e0096; // color:primary_dark_material_light
    public static final int primary_material_dark = 0x7f0e0097; // color:primary_material_dark
    public static final int primary_material_light = 0x7f0e0098; // color:primary_material_light
    public static final int primary_text_default_material_dark = 0x7f0e0099; // color:primary_text_default_material_dark
    public static final int primary_text_default_material_light = 0x7f0e009a; // color:primary_text_default_material_light
    public static final int primary_text_disabled_material_dark = 0x7f0e009b; // color:primary_text_disabled_material_dark
    public static final int primary_text_disabled_material_light = 0x7f0e009c; // color:primary_text_disabled_material_light
    public static final int publish_blue = 0x7f0e009d; // color:publish_blue
    public static final int reader_bg_brown = 0x7f0e009e; // color:reader_bg_brown
    /**
     * Also set in the static block; reading it first forces ColorRes's class initialization,
     * unlike the constant fields.
     */
    public static final int reader_bg_default; // color:reader_bg_default
    public static final int reader_bg_green = 0x7f0e00a0; // color:reader_bg_green
    public static final int reader_blue_light = 0x7f0e00a1; // color:reader_blue_light
    public static final int reader_blue_light_transparent = 0x7f0e00a2; // color:reader_blue_light_transparent
    public static final int reader_deep_blue = 0x7f0e00a3; // color:reader_deep_blue
    public static final int reader_deep_blue_transparent = 0x7f0e00a4; // color:reader_deep_blue_transparent
    /**
     * Blank final, set in the static block to 0x7f0e00a5.
     */
    public static final int reader_default; // color:reader_default
    /**
     * Blank final, set in the static block to 0x7f0e00a6.
     */
    public static final int reader_default_light; // color:reader_default_light
    public static final int reader_default_light_transparent = 0x7f0e00a7; // color:reader_default_light_transparent
    /**
     * Blank final, set in the static block to 0x7f0e00a8, between the inline 0x7f0e00a7 above and
     * the transparent entry.
     */
    public static final int reader_default_select; // color:reader_default_select
    /**
     * Blank final, set in the static block to 0x7f0e00a9, just before reader_gray_night at
     * 0x7f0e00aa.
     */
    public static final int reader_default_transparent; // color:reader_default_transparent
    public static final int reader_gray_night = 0x7f0e00aa; // color:reader_gray_night
    public static final int reader_grey = 0x7f0e00ab; // color:reader_grey
    public static final int reader_night = 0x7f0e00ac; // color:reader_night
    public static final int reader_night_bg = 0x7f0e00ad; // color:reader_night_bg
    public static final int reader_night_light = 0x7f0e00ae; // color:reader_night_light
    public static final int reader_night_light_transparent = 0x7f0e00af; // color:reader_night_light_transparent
    public static final int reader_night_select = 0x7f0e00b0; // color:reader_night_select
    public static final int reader_night_transparent = 0x7f0e00b1; // color:reader_night_transparent
    /**
     * Blank final, set in the static block to 0x7f0e00b2.
     */
    public static final int reader_shadow_default; // color:reader_shadow_default
    public static final int reader_shadow_night = 0x7f0e00b3; // color:reader_shadow_night
    public static final int reader_txt_brown = 0x7f0e00b4; // color:reader_txt_brown
    public static final int reader_txt_green = 0x7f0e00b5; // color:reader_txt_green
    public static final int reader_white = 0x7f0e00b6; // color:reader_white
    public static final int ripple_material_dark = 0x7f0e00b7; // color:ripple_material_dark
    public static final int ripple_material_light = 0x7f0e00b8; // color:ripple_material_light
    public static final int ripple_normal = 0x7f0e00b9; // color:ripple_normal
    public static final int ripple_selected = 0x7f0e00ba; // color:ripple_selected
    public static final int secondary_text_default_material_dark = 0x7f0e00bb; // color:secondary_text_default_material_dark
    public static final int secondary_text_default_material_light = 0x7f0e00bc; // color:secondary_text_default_material_light
    public static final int secondary_text_disabled_material_dark = 0x7f0e00bd; // color:secondary_text_disabled_material_dark
    public static final int secondary_text_disabled_material_light = 0x7f0e00be; // color:secondary_text_disabled_material_light
    public static final int selectable_item_background_general_pressed_dark = 0x7f0e00bf; // color:selectable_item_background_general_pressed_dark
    public static final int selectable_item_background_general_pressed_light = 0x7f0e00c0; // color:selectable_item_background_general_pressed_light
    public static final int selectedtabindicator_color = 0x7f0e00c1; // color:selectedtabindicator_color
    public static final int sky_blue = 0x7f0e00c2; // color:sky_blue
    public static final int sky_blue_dark = 0x7f0e00c3; // color:sky_blue_dark
    public static final int sky_blue_half = 0x7f0e00c4; // color:sky_blue_half
    public static final int switch_thumb_disabled_material_dark = 0x7f0e00c7; // color:switch_thumb_disabled_material_dark
    public static final int switch_thumb_disabled_material_light = 0x7f0e00c8; // color:switch_thumb_disabled_material_light
    /**
     * These two jump to 0x7f0e00ed and 0x7f0e00ee, while the switch_thumb entries around them run
     * 0x7f0e00c7 to 0x7f0e00ca. Adjacent names don't imply adjacent values.
     */
    public static final int switch_thumb_material_dark = 0x7f0e00ed; // color:switch_thumb_material_dark
    public static final int switch_thumb_material_light = 0x7f0e00ee; // color:switch_thumb_material_light
    public static final int switch_thumb_normal_material_dark = 0x7f0e00c9; // color:switch_thumb_normal_material_dark
    public static final int switch_thumb_normal_material_light = 0x7f0e00ca; // color:switch_thumb_normal_material_light
    public static final int tabtext_color = 0x7f0e00cb; // color:tabtext_color
    /**
     * Blank final, set in the static block to 0x7f0e00ce, one below toolbar_title_light_color.
     */
    public static final int toolbar_title_dark_color; // color:toolbar_title_dark_color
    public static final int toolbar_title_light_color = 0x7f0e00cf; // color:toolbar_title_light_color
    public static final int transparent = 0x7f0e00d0; // color:transparent
    public static final int txt_bg_stroke = 0x7f0e00d1; // color:txt_bg_stroke
    public static final int txt_bg_stroke_50p = 0x7f0e00d2; // color:txt_bg_stroke_50p
    public static final int txt_phone_color = 0x7f0e00d3; // color:txt_phone_color
    public static final int txt_tag_stroke = 0x7f0e00d4; // color:txt_tag_stroke

    /**
     * Assigns the eight blank finals. Each must be assigned exactly once here, or the class fails
     * to compile.
     */
    static
    {
        // 0x7f0e001a falls between base_cost_red (0x7f0e0019) and base_dark_blue_pressed
        // (0x7f0e001b), matching name order like its neighbours.
        base_dark_blue = 0x7f0e001a;
        // 0x7f0e009f sits between reader_bg_brown (0x7f0e009e) and reader_bg_green (0x7f0e00a0).
        reader_bg_default = 0x7f0e009f;
        // reader_default, reader_default_light and the inline reader_default_light_transparent run
        // 0x7f0e00a5 to 0x7f0e00a7.
        reader_default = 0x7f0e00a5;
        reader_default_light = 0x7f0e00a6;
        // Select and transparent continue the run at 0x7f0e00a8 and 0x7f0e00a9.
        reader_default_select = 0x7f0e00a8;
        reader_default_transparent = 0x7f0e00a9;
        // 0x7f0e00b2 sits between reader_night_transparent (0x7f0e00b1) and reader_shadow_night
        // (0x7f0e00b3).
        reader_shadow_default = 0x7f0e00b2;
        // 0x7f0e00ce precedes toolbar_title_light_color at 0x7f0e00cf.
        toolbar_title_dark_color = 0x7f0e00ce;
    }
}
