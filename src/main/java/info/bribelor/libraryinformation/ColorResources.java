/*
 * Groups named public static final int values under one final class with no methods or instance
 * state, so other code reads them as ColorResources.name. Most fields get their value in the
 * declaration, which makes each a compile-time constant that javac copies into any class that
 * reads it. Eight fields are blank finals that get their value in the static initializer at the
 * end. Those eight are read from the class at run time, and a read of one of them makes the class
 * initialize first.
 */
package info.bribelor.libraryinformation;

/**
 * The class only provides a namespace for the fields. They are listed in name order, but the
 * values do not follow that order, so look entries up by name and not by position or by the size
 * of the value.
 */
public final class ColorResources {
    /**
     * This entry and the six after it use 2131624149 to 2131624155. That run sits above
     * 2131624148, the highest value used by the larger run that ends with txt_tag_stroke. Entries
     * from the higher run are scattered through the list by name.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131624149;
    public static final int abc_background_cache_hint_selector_material_light = 2131624150;
    public static final int abc_btn_colored_borderless_text_material = 2131624151;
    public static final int abc_btn_colored_text_material = 2131624152;
    public static final int abc_color_highlight_material = 2131624153;
    public static final int abc_hint_foreground_material_dark = 2131624154;
    public static final int abc_hint_foreground_material_light = 2131624155;
    /**
     * The value 2131623937 drops back into the lower run, even though the entries around it belong
     * to the higher run, because the listing is sorted by name rather than by value.
     */
    public static final int abc_input_method_navigation_guard = 2131623937;
    public static final int abc_primary_text_disable_only_material_dark = 2131624156;
    public static final int abc_primary_text_disable_only_material_light = 2131624157;
    public static final int abc_primary_text_material_dark = 2131624158;
    public static final int abc_primary_text_material_light = 2131624159;
    public static final int abc_search_url_text = 2131624160;
    public static final int abc_search_url_text_normal = 2131623938;
    public static final int abc_search_url_text_pressed = 2131623939;
    public static final int abc_search_url_text_selected = 2131623940;
    public static final int abc_secondary_text_material_dark = 2131624161;
    public static final int abc_secondary_text_material_light = 2131624162;
    public static final int abc_tint_btn_checkable = 2131624163;
    public static final int abc_tint_default = 2131624164;
    public static final int abc_tint_edittext = 2131624165;
    public static final int abc_tint_seek_thumb = 2131624166;
    public static final int abc_tint_spinner = 2131624167;
    public static final int abc_tint_switch_thumb = 2131624168;
    public static final int abc_tint_switch_track = 2131624169;
    public static final int accent_material_dark = 2131623941;
    public static final int accent_material_light = 2131623942;
    public static final int auto_reader_selected_color = 2131623943;
    public static final int auto_reader_un_selected_color = 2131623944;
    public static final int background_floating_material_dark = 2131623945;
    public static final int background_floating_material_light = 2131623946;
    public static final int background_material_dark = 2131623947;
    public static final int background_material_light = 2131623948;
    public static final int base_bg_cm_pay = 2131623949;
    public static final int base_bg_cm_pay_dark = 2131623950;
    /**
     * This field has no initializer, so it is a blank final and the static block must assign it
     * exactly once; javac rejects the class if that assignment is removed or repeated. Its value
     * is not copied into callers at compile time, so it cannot be used as a switch case label.
     */
    public static final int base_bg_color;
    public static final int base_bg_color_dark;
    public static final int base_bg_gray = 2131623953;
    public static final int base_bg_gray_dark = 2131623954;
    public static final int base_bg_white = 2131623955;
    public static final int base_bg_white_dark = 2131623956;
    public static final int base_black = 2131623957;
    public static final int base_blue = 2131623958;
    public static final int base_blue_pressed = 2131623959;
    public static final int base_blue_ripple = 2131623960;
    public static final int base_cost_red = 2131623961;
    public static final int base_dark_blue = 2131623962;
    public static final int base_dark_blue_pressed = 2131623963;
    public static final int base_dark_blue_ripple = 2131623964;
    public static final int base_dark_cm_pay = 2131623965;
    public static final int base_dark_cm_pay_dark = 2131623966;
    public static final int base_dark_gray = 2131623967;
    public static final int base_dark_line_divider = 2131623968;
    /**
     * Also a blank final. The static block sets it to 2131623969, between base_dark_line_divider
     * (2131623968) and base_grade_red (2131623970).
     */
    public static final int base_divider;
    public static final int base_grade_red = 2131623970;
    public static final int base_gray = 2131623971;
    public static final int base_green = 2131623972;
    public static final int base_green_dark = 2131623973;
    public static final int base_light_black = 2131623974;
    public static final int base_light_gray = 2131623975;
    public static final int base_light_line_divider = 2131623976;
    public static final int base_red = 2131623977;
    public static final int base_red_pressed = 2131623978;
    public static final int base_red_ripple = 2131623979;
    /**
     * A blank final set to 2131623980 in the static block, one above base_red_ripple (2131623979).
     * Together with base_white_dark at 2131623982, it brackets base_white_block_dark at
     * 2131623981.
     */
    public static final int base_white;
    public static final int base_white_block_dark = 2131623981;
    public static final int base_white_dark;
    public static final int base_white_half = 2131623983;
    public static final int bright_foreground_disabled_material_dark = 2131623986;
    public static final int bright_foreground_disabled_material_light = 2131623987;
    public static final int bright_foreground_inverse_material_dark = 2131623988;
    public static final int bright_foreground_inverse_material_light = 2131623989;
    public static final int bright_foreground_material_dark = 2131623990;
    public static final int bright_foreground_material_light = 2131623991;
    public static final int button_color = 2131623992;
    public static final int button_material_dark = 2131623993;
    public static final int button_material_light = 2131623994;
    public static final int cardview_dark_background = 2131623995;
    public static final int cardview_light_background = 2131623996;
    public static final int cardview_shadow_end_color = 2131623997;
    public static final int cardview_shadow_start_color = 2131623998;
    public static final int comments_bg_dark_color = 2131624003;
    public static final int comments_bg_light_color = 2131624004;
    public static final int comments_item_unread_bg_dark = 2131624005;
    public static final int comments_item_unread_bg_light = 2131624006;
    public static final int comments_tag_color = 2131624007;
    public static final int cpb_default_color = 2131624008;
    public static final int dark_color_check = 2131624009;
    public static final int dark_color_un_check = 2131624010;
    public static final int dark_item_bg_color = 2131624011;
    public static final int dark_red_del = 2131624012;
    public static final int default_circle_indicator_fill_color = 2131624013;
    public static final int default_circle_indicator_page_color = 2131624014;
    public static final int default_circle_indicator_stroke_color = 2131624015;
    public static final int default_line_indicator_selected_color = 2131624016;
    public static final int default_line_indicator_unselected_color = 2131624017;
    public static final int default_title_indicator_footer_color = 2131624018;
    public static final int default_title_indicator_selected_color = 2131624019;
    public static final int default_title_indicator_text_color = 2131624020;
    public static final int default_underline_indicator_selected_color = 2131624021;
    public static final int design_bottom_navigation_shadow_color = 2131624022;
    /**
     * design_error jumps to 2131624170 in the higher run while its neighbours stay in the lower
     * run. Changing any value fixed in a declaration means recompiling every class that reads it,
     * because javac inlines those values.
     */
    public static final int design_error = 2131624170;
    public static final int design_fab_shadow_end_color = 2131624023;
    public static final int design_fab_shadow_mid_color = 2131624024;
    public static final int design_fab_shadow_start_color = 2131624025;
    public static final int design_fab_stroke_end_inner_color = 2131624026;
    public static final int design_fab_stroke_end_outer_color = 2131624027;
    public static final int design_fab_stroke_top_inner_color = 2131624028;
    public static final int design_fab_stroke_top_outer_color = 2131624029;
    public static final int design_snackbar_background_color = 2131624030;
    public static final int design_textinput_error_color_dark = 2131624031;
    public static final int design_textinput_error_color_light = 2131624032;
    public static final int design_tint_password_toggle = 2131624171;
    public static final int dim_foreground_disabled_material_dark = 2131624033;
    public static final int dim_foreground_disabled_material_light = 2131624034;
    public static final int dim_foreground_material_dark = 2131624035;
    public static final int dim_foreground_material_light = 2131624036;
    public static final int fab_mini = 2131624039;
    /**
     * font_color and font_color_dark get 2131624040 and 2131624041 in the static block. These fill
     * the gap between fab_mini (2131624039) and font_tip_color (2131624042).
     */
    public static final int font_color;
    public static final int font_color_dark;
    public static final int font_tip_color = 2131624042;
    public static final int font_tip_color_dark = 2131624043;
    public static final int foreground_material_dark = 2131624044;
    public static final int foreground_material_light = 2131624045;
    public static final int gplus_color_1 = 2131624046;
    public static final int gplus_color_2 = 2131624047;
    public static final int gray_bg = 2131624048;
    public static final int half_black = 2131624049;
    public static final int highlighted_text_material_dark = 2131624050;
    public static final int highlighted_text_material_light = 2131624051;
    public static final int inbox_fab = 2131624055;
    public static final int inbox_fab_pressed = 2131624056;
    public static final int light_item_bg_color = 2131624063;
    public static final int light_red_del = 2131624064;
    public static final int material_blue_grey_800 = 2131624067;
    public static final int material_blue_grey_900 = 2131624068;
    public static final int material_blue_grey_950 = 2131624069;
    public static final int material_deep_teal_200 = 2131624070;
    public static final int material_deep_teal_500 = 2131624071;
    public static final int material_grey_100 = 2131624072;
    public static final int material_grey_300 = 2131624073;
    public static final int material_grey_50 = 2131624074;
    public static final int material_grey_600 = 2131624075;
    public static final int material_grey_800 = 2131624076;
    public static final int material_grey_850 = 2131624077;
    public static final int material_grey_900 = 2131624078;
    public static final int navigation_stroke = 2131624079;
    public static final int no_comments = 2131624080;
    /**
     * At 2131623936 this is the smallest value in the class, one below
     * abc_input_method_navigation_guard.
     */
    public static final int notification_action_color_filter = 2131623936;
    public static final int notification_icon_bg_color = 2131624081;
    public static final int notification_material_background_media_default_color = 2131624082;
    public static final int orange_red = 2131624083;
    public static final int orange_red_dark = 2131624084;
    public static final int primary_dark_material_dark = 2131624085;
    public static final int primary_dark_material_light = 2131624086;
    public static final int primary_material_dark = 2131624087;
    public static final int primary_material_light = 2131624088;
    public static final int primary_text_default_material_dark = 2131624089;
    public static final int primary_text_default_material_light = 2131624090;
    public static final int primary_text_disabled_material_dark = 2131624091;
    public static final int primary_text_disabled_material_light = 2131624092;
    public static final int publish_blue = 2131624093;
    public static final int reader_bg_brown = 2131624094;
    public static final int reader_bg_default = 2131624095;
    public static final int reader_bg_green = 2131624096;
    public static final int reader_blue_light = 2131624097;
    public static final int reader_blue_light_transparent = 2131624098;
    public static final int reader_deep_blue = 2131624099;
    public static final int reader_deep_blue_transparent = 2131624100;
    public static final int reader_default = 2131624101;
    public static final int reader_default_light = 2131624102;
    public static final int reader_default_light_transparent = 2131624103;
    public static final int reader_default_select = 2131624104;
    public static final int reader_default_transparent = 2131624105;
    public static final int reader_gray_night = 2131624106;
    public static final int reader_grey = 2131624107;
    public static final int reader_night = 2131624108;
    public static final int reader_night_bg = 2131624109;
    public static final int reader_night_light = 2131624110;
    public static final int reader_night_light_transparent = 2131624111;
    public static final int reader_night_select = 2131624112;
    public static final int reader_night_transparent = 2131624113;
    public static final int reader_shadow_default = 2131624114;
    public static final int reader_shadow_night = 2131624115;
    public static final int reader_txt_brown = 2131624116;
    public static final int reader_txt_green = 2131624117;
    public static final int reader_white = 2131624118;
    public static final int ripple_material_dark = 2131624119;
    public static final int ripple_material_light = 2131624120;
    public static final int ripple_normal = 2131624121;
    public static final int ripple_selected = 2131624122;
    public static final int secondary_text_default_material_dark = 2131624123;
    public static final int secondary_text_default_material_light = 2131624124;
    public static final int secondary_text_disabled_material_dark = 2131624125;
    public static final int secondary_text_disabled_material_light = 2131624126;
    public static final int selectable_item_background_general_pressed_dark = 2131624127;
    public static final int selectable_item_background_general_pressed_light = 2131624128;
    public static final int selectedtabindicator_color = 2131624129;
    public static final int sky_blue = 2131624130;
    public static final int sky_blue_dark = 2131624131;
    public static final int sky_blue_half = 2131624132;
    public static final int sweet_orange = 2131624133;
    public static final int sweet_orange_dark = 2131624134;
    public static final int switch_thumb_disabled_material_dark = 2131624135;
    public static final int switch_thumb_disabled_material_light = 2131624136;
    /**
     * This entry and switch_thumb_material_light take 2131624173 and 2131624174, the largest
     * values in the class.
     */
    public static final int switch_thumb_material_dark = 2131624173;
    public static final int switch_thumb_material_light = 2131624174;
    public static final int switch_thumb_normal_material_dark = 2131624137;
    public static final int switch_thumb_normal_material_light = 2131624138;
    public static final int tabtext_color = 2131624139;
    /**
     * A blank final assigned 2131624140 in the static block, between tabtext_color (2131624139)
     * and tip_color_dark (2131624141).
     */
    public static final int tip_color;
    public static final int tip_color_dark = 2131624141;
    public static final int toolbar_title_dark_color = 2131624142;
    public static final int toolbar_title_light_color = 2131624143;
    public static final int transparent = 2131624144;
    public static final int txt_bg_stroke = 2131624145;
    public static final int txt_bg_stroke_50p = 2131624146;
    public static final int txt_phone_color = 2131624147;
    /**
     * At 2131624148 this is the last value of the lower run. The next number, 2131624149, belongs
     * to the first entry in the list.
     */
    public static final int txt_tag_stroke = 2131624148;

    static {
        // This block runs once, when the class is initialized, for example on the first read of
        // one of these eight fields. Reading a field that was given its value in the declaration
        // does not trigger the block, because that value is inlined. Each blank final above must
        // be assigned exactly once before the block ends.
        base_bg_color = 2131623951;
        base_bg_color_dark = 2131623952;
        base_divider = 2131623969;
        base_white = 2131623980;
        base_white_dark = 2131623982;
        font_color = 2131624040;
        font_color_dark = 2131624041;
        tip_color = 2131624140;
    }
}
