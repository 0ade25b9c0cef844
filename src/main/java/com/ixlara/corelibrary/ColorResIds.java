/*
 * Declares a fixed table of named int constants in a final class with no methods or instance
 * state. Each field is a static final int set from a literal, so it is a compile-time constant:
 * Java copies the value into every class that reads it. Changing a number here therefore only
 * affects callers after they are recompiled. The values follow neither declaration order nor a
 * steady step, so code must refer to fields by name and never compute one value from another.
 */
package com.ixlara.corelibrary;

public final class ColorResIds {
    /**
     * Starts a run that climbs by one from 2131624149. It continues through abc_tint_switch_track
     * at 2131624169, skipping the four fields below that hold much lower values.
     */
    public final static int abc_background_cache_hint_selector_material_dark = 2131624149;

    public final static int abc_background_cache_hint_selector_material_light = 2131624150;

    public final static int abc_btn_colored_borderless_text_material = 2131624151;

    public final static int abc_btn_colored_text_material = 2131624152;

    public final static int abc_color_highlight_material = 2131624153;

    public final static int abc_hint_foreground_material_dark = 2131624154;

    public final static int abc_hint_foreground_material_light = 2131624155;

    /**
     * Breaks the run above: 2131623937 sits next to notification_action_color_filter's 2131623936,
     * not next to its alphabetical neighbours. So numeric order does not follow name order.
     */
    public final static int abc_input_method_navigation_guard = 2131623937;

    public final static int abc_primary_text_disable_only_material_dark = 2131624156;

    public final static int abc_primary_text_disable_only_material_light = 2131624157;

    public final static int abc_primary_text_material_dark = 2131624158;

    public final static int abc_primary_text_material_light = 2131624159;

    public final static int abc_search_url_text = 2131624160;

    /**
     * This field and the next two hold 2131623938 to 2131623940, while abc_search_url_text just
     * above holds 2131624160. Closely related names need not have close values.
     */
    public final static int abc_search_url_text_normal = 2131623938;

    public final static int abc_search_url_text_pressed = 2131623939;

    public final static int abc_search_url_text_selected = 2131623940;

    /**
     * Resumes the high run at 2131624161, exactly one past abc_search_url_text.
     */
    public final static int abc_secondary_text_material_dark = 2131624161;

    public final static int abc_secondary_text_material_light = 2131624162;

    public final static int abc_tint_btn_checkable = 2131624163;

    public final static int abc_tint_default = 2131624164;

    public final static int abc_tint_edittext = 2131624165;

    public final static int abc_tint_seek_thumb = 2131624166;

    public final static int abc_tint_spinner = 2131624167;

    public final static int abc_tint_switch_thumb = 2131624168;

    public final static int abc_tint_switch_track = 2131624169;

    /**
     * From here the values mostly rise with the names. They start at 2131623941, one past
     * abc_search_url_text_selected's 2131623940.
     */
    public final static int accent_material_dark = 2131623941;

    public final static int accent_material_light = 2131623942;

    public final static int auto_reader_selected_color = 2131623943;

    public final static int auto_reader_un_selected_color = 2131623944;

    public final static int background_floating_material_dark = 2131623945;

    public final static int background_floating_material_light = 2131623946;

    public final static int background_material_dark = 2131623947;

    public final static int background_material_light = 2131623948;

    /**
     * Each dark variant sits one above its base name. Here 2131623949 pairs with 2131623950 just
     * below. The same holds for base_bg_gray (2131623953/2131623954) and base_bg_white
     * (2131623955/2131623956).
     */
    public final static int base_bg_cm_pay = 2131623949;

    public final static int base_bg_cm_pay_dark = 2131623950;

    /**
     * The step from 2131623950 jumps to 2131623953, so neighbours do not always differ by one, and
     * no field can be found by adding to another.
     */
    public final static int base_bg_gray = 2131623953;

    public final static int base_bg_gray_dark = 2131623954;

    public final static int base_bg_white = 2131623955;

    public final static int base_bg_white_dark = 2131623956;

    public final static int base_black = 2131623957;

    public final static int base_blue = 2131623958;

    public final static int base_blue_pressed = 2131623959;

    public final static int base_blue_ripple = 2131623960;

    public final static int base_cost_red = 2131623961;

    public final static int base_dark_blue = 2131623962;

    public final static int base_dark_blue_pressed = 2131623963;

    public final static int base_dark_blue_ripple = 2131623964;

    public final static int base_dark_cm_pay = 2131623965;

    public final static int base_dark_cm_pay_dark = 2131623966;

    public final static int base_dark_gray = 2131623967;

    public final static int base_dark_line_divider = 2131623968;

    /**
     * Another uneven step: 2131623970 follows base_dark_line_divider's 2131623968.
     */
    public final static int base_grade_red = 2131623970;

    public final static int base_gray = 2131623971;

    public final static int base_green = 2131623972;

    public final static int base_light_black = 2131623974;

    public final static int base_light_gray = 2131623975;

    public final static int base_light_line_divider = 2131623976;

    public final static int base_red = 2131623977;

    public final static int base_red_pressed = 2131623978;

    public final static int base_red_ripple = 2131623979;

    public final static int base_white = 2131623980;

    public final static int base_white_block_dark = 2131623981;

    public final static int base_white_dark = 2131623982;

    public final static int base_white_half = 2131623983;

    public final static int bright_foreground_disabled_material_dark = 2131623986;

    public final static int bright_foreground_disabled_material_light = 2131623987;

    public final static int bright_foreground_inverse_material_dark = 2131623988;

    public final static int bright_foreground_inverse_material_light = 2131623989;

    public final static int bright_foreground_material_dark = 2131623990;

    public final static int bright_foreground_material_light = 2131623991;

    public final static int button_color = 2131623992;

    public final static int button_material_dark = 2131623993;

    public final static int button_material_light = 2131623994;

    public final static int cardview_dark_background = 2131623995;

    public final static int cardview_light_background = 2131623996;

    public final static int cardview_shadow_end_color = 2131623997;

    public final static int cardview_shadow_start_color = 2131623998;

    /**
     * Jumps from cardview_shadow_start_color's 2131623998 to 2131624003, a step of five.
     */
    public final static int comments_bg_dark_color = 2131624003;

    public final static int comments_bg_light_color = 2131624004;

    public final static int comments_item_unread_bg_dark = 2131624005;

    public final static int comments_item_unread_bg_light = 2131624006;

    public final static int comments_tag_color = 2131624007;

    public final static int cpb_default_color = 2131624008;

    public final static int dark_color_check = 2131624009;

    public final static int dark_color_un_check = 2131624010;

    public final static int dark_item_bg_color = 2131624011;

    public final static int dark_red_del = 2131624012;

    public final static int default_circle_indicator_fill_color = 2131624013;

    public final static int default_circle_indicator_page_color = 2131624014;

    public final static int default_circle_indicator_stroke_color = 2131624015;

    public final static int default_line_indicator_selected_color = 2131624016;

    public final static int default_line_indicator_unselected_color = 2131624017;

    public final static int default_title_indicator_footer_color = 2131624018;

    public final static int default_title_indicator_selected_color = 2131624019;

    public final static int default_title_indicator_text_color = 2131624020;

    public final static int default_underline_indicator_selected_color = 2131624021;

    public final static int design_bottom_navigation_shadow_color = 2131624022;

    /**
     * Out of step with its neighbours 2131624022 and 2131624023. Its value, 2131624170, is one
     * past the top of the run that began at abc_background_cache_hint_selector_material_dark.
     */
    public final static int design_error = 2131624170;

    public final static int design_fab_shadow_end_color = 2131624023;

    public final static int design_fab_shadow_mid_color = 2131624024;

    public final static int design_fab_shadow_start_color = 2131624025;

    public final static int design_fab_stroke_end_inner_color = 2131624026;

    public final static int design_fab_stroke_end_outer_color = 2131624027;

    public final static int design_fab_stroke_top_inner_color = 2131624028;

    public final static int design_fab_stroke_top_outer_color = 2131624029;

    public final static int design_snackbar_background_color = 2131624030;

    public final static int design_textinput_error_color_dark = 2131624031;

    public final static int design_textinput_error_color_light = 2131624032;

    /**
     * Like design_error, it lies above the high run, at 2131624171, while its neighbours hold
     * 2131624030-range values.
     */
    public final static int design_tint_password_toggle = 2131624171;

    public final static int dim_foreground_disabled_material_dark = 2131624033;

    public final static int dim_foreground_disabled_material_light = 2131624034;

    public final static int dim_foreground_material_dark = 2131624035;

    public final static int dim_foreground_material_light = 2131624036;

    public final static int fab_mini = 2131624039;

    public final static int font_color = 2131624040;

    public final static int font_color_dark = 2131624041;

    public final static int font_tip_color = 2131624042;

    public final static int font_tip_color_dark = 2131624043;

    public final static int foreground_material_dark = 2131624044;

    public final static int foreground_material_light = 2131624045;

    public final static int gplus_color_1 = 2131624046;

    public final static int gplus_color_2 = 2131624047;

    public final static int gray_bg = 2131624048;

    public final static int highlighted_text_material_dark = 2131624050;

    public final static int highlighted_text_material_light = 2131624051;

    public final static int inbox_fab = 2131624055;

    public final static int inbox_fab_pressed = 2131624056;

    public final static int light_item_bg_color = 2131624063;

    public final static int light_red_del = 2131624064;

    public final static int material_blue_grey_800 = 2131624067;

    public final static int material_blue_grey_900 = 2131624068;

    public final static int material_blue_grey_950 = 2131624069;

    public final static int material_deep_teal_200 = 2131624070;

    public final static int material_deep_teal_500 = 2131624071;

    public final static int material_grey_100 = 2131624072;

    public final static int material_grey_300 = 2131624073;

    public final static int material_grey_50 = 2131624074;

    public final static int material_grey_600 = 2131624075;

    public final static int material_grey_800 = 2131624076;

    public final static int material_grey_850 = 2131624077;

    public final static int material_grey_900 = 2131624078;

    public final static int navigation_stroke = 2131624079;

    public final static int no_comments = 2131624080;

    /**
     * Holds 2131623936, the smallest value here. The largest is switch_thumb_material_light at
     * 2131624174, so every value in this class lies within a span whose ends differ by 238.
     */
    public final static int notification_action_color_filter = 2131623936;

    public final static int notification_icon_bg_color = 2131624081;

    public final static int notification_material_background_media_default_color = 2131624082;

    public final static int primary_dark_material_dark = 2131624085;

    public final static int primary_dark_material_light = 2131624086;

    public final static int primary_material_dark = 2131624087;

    public final static int primary_material_light = 2131624088;

    public final static int primary_text_default_material_dark = 2131624089;

    public final static int primary_text_default_material_light = 2131624090;

    public final static int primary_text_disabled_material_dark = 2131624091;

    public final static int primary_text_disabled_material_light = 2131624092;

    /**
     * Continues the rising sequence: 2131624093 is one past primary_text_disabled_material_light.
     */
    public final static int publish_blue = 2131624093;

    public final static int reader_bg_brown = 2131624094;

    public final static int reader_bg_default = 2131624095;

    public final static int reader_bg_green = 2131624096;

    public final static int reader_blue_light = 2131624097;

    public final static int reader_blue_light_transparent = 2131624098;

    public final static int reader_deep_blue = 2131624099;

    public final static int reader_deep_blue_transparent = 2131624100;

    public final static int reader_default = 2131624101;

    public final static int reader_default_light = 2131624102;

    public final static int reader_default_light_transparent = 2131624103;

    public final static int reader_default_select = 2131624104;

    public final static int reader_default_transparent = 2131624105;

    public final static int reader_gray_night = 2131624106;

    public final static int reader_grey = 2131624107;

    public final static int reader_night = 2131624108;

    public final static int reader_night_bg = 2131624109;

    public final static int reader_night_light = 2131624110;

    public final static int reader_night_light_transparent = 2131624111;

    public final static int reader_night_select = 2131624112;

    public final static int reader_night_transparent = 2131624113;

    public final static int reader_shadow_default = 2131624114;

    public final static int reader_shadow_night = 2131624115;

    public final static int reader_txt_brown = 2131624116;

    public final static int reader_txt_green = 2131624117;

    public final static int reader_white = 2131624118;

    public final static int ripple_material_dark = 2131624119;

    public final static int ripple_material_light = 2131624120;

    public final static int ripple_normal = 2131624121;

    public final static int ripple_selected = 2131624122;

    public final static int secondary_text_default_material_dark = 2131624123;

    public final static int secondary_text_default_material_light = 2131624124;

    public final static int secondary_text_disabled_material_dark = 2131624125;

    public final static int secondary_text_disabled_material_light = 2131624126;

    public final static int selectable_item_background_general_pressed_dark = 2131624127;

    public final static int selectable_item_background_general_pressed_light = 2131624128;

    public final static int selectedtabindicator_color = 2131624129;

    public final static int sky_blue = 2131624130;

    public final static int sky_blue_dark = 2131624131;

    public final static int sky_blue_half = 2131624132;

    public final static int switch_thumb_disabled_material_dark = 2131624135;

    public final static int switch_thumb_disabled_material_light = 2131624136;

    /**
     * This field and the next hold 2131624173 and 2131624174, well above their neighbours at
     * 2131624136 and 2131624137.
     */
    public final static int switch_thumb_material_dark = 2131624173;

    public final static int switch_thumb_material_light = 2131624174;

    /**
     * Returns to the rising sequence at 2131624137, one past switch_thumb_disabled_material_light.
     */
    public final static int switch_thumb_normal_material_dark = 2131624137;

    public final static int switch_thumb_normal_material_light = 2131624138;

    public final static int tabtext_color = 2131624139;

    public final static int toolbar_title_dark_color = 2131624142;

    public final static int toolbar_title_light_color = 2131624143;

    public final static int transparent = 2131624144;

    public final static int txt_bg_stroke = 2131624145;

    public final static int txt_bg_stroke_50p = 2131624146;

    public final static int txt_phone_color = 2131624147;

    /**
     * The last value, 2131624148, is one below abc_background_cache_hint_selector_material_dark's
     * 2131624149. So the main rising sequence and the first abc_ run meet without a gap.
     */
    public final static int txt_tag_stroke = 2131624148;
}
