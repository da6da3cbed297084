/*
 * Holds int identifiers for Android dimension resources as public static final fields, with no
 * methods and no state. Such an ID is resolved at run time through Android's Resources class, for
 * example getDimensionPixelSize, rather than used as a number itself. Every value here starts with
 * 0x7f07, so only the low 16 bits tell entries apart; the values rise down the list but skip whole
 * ranges between name groups. Because each field is a compile-time constant, Java copies its value
 * into any class that reads it when that class is compiled, so editing a value here does not
 * change callers already compiled.
 */
package per.goweii.layer.keyboard.ktx;

/**
 * The $ is a legal identifier character, and R$dimen is the binary name the JVM gives a member
 * class dimen nested in R; final stops subclassing, and only the static fields carry meaning.
 */
public final class R$dimen {
    /**
     * The abc_ fields from here through abc_text_size_title_material_toolbar take every value from
     * 0x7f070001 to 0x7f070051 with no gap, 81 entries. Under Android's 0xPPTTEEEE layout,
     * 0x7f070001 splits into package byte 0x7f, type byte 0x07 and entry 0x0001; every field in
     * this class has type byte 0x07, so only the entry part varies.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070001;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070002;
    public static final int abc_action_bar_default_height_material = 0x7f070003;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070004;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070005;
    public static final int abc_action_bar_elevation_material = 0x7f070006;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070007;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070008;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070009;
    public static final int abc_action_bar_stacked_max_height = 0x7f07000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07000d;
    public static final int abc_action_button_min_height_material = 0x7f07000e;
    public static final int abc_action_button_min_width_material = 0x7f07000f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070010;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070011;
    public static final int abc_alert_dialog_button_dimen = 0x7f070012;
    public static final int abc_button_inset_horizontal_material = 0x7f070013;
    public static final int abc_button_inset_vertical_material = 0x7f070014;
    public static final int abc_button_padding_horizontal_material = 0x7f070015;
    public static final int abc_button_padding_vertical_material = 0x7f070016;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070017;
    public static final int abc_config_prefDialogWidth = 0x7f070018;
    public static final int abc_control_corner_material = 0x7f070019;
    public static final int abc_control_inset_material = 0x7f07001a;
    public static final int abc_control_padding_material = 0x7f07001b;
    public static final int abc_dialog_corner_radius_material = 0x7f07001c;
    public static final int abc_dialog_fixed_height_major = 0x7f07001d;
    public static final int abc_dialog_fixed_height_minor = 0x7f07001e;
    public static final int abc_dialog_fixed_width_major = 0x7f07001f;
    public static final int abc_dialog_fixed_width_minor = 0x7f070020;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070021;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070022;
    public static final int abc_dialog_min_width_major = 0x7f070023;
    public static final int abc_dialog_min_width_minor = 0x7f070024;
    public static final int abc_dialog_padding_material = 0x7f070025;
    public static final int abc_dialog_padding_top_material = 0x7f070026;
    public static final int abc_dialog_title_divider_material = 0x7f070027;
    public static final int abc_disabled_alpha_material_dark = 0x7f070028;
    public static final int abc_disabled_alpha_material_light = 0x7f070029;
    public static final int abc_dropdownitem_icon_width = 0x7f07002a;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07002b;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07002c;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07002d;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07002e;
    public static final int abc_edit_text_inset_top_material = 0x7f07002f;
    public static final int abc_floating_window_z = 0x7f070030;
    public static final int abc_list_item_height_large_material = 0x7f070031;
    public static final int abc_list_item_height_material = 0x7f070032;
    public static final int abc_list_item_height_small_material = 0x7f070033;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070034;
    public static final int abc_panel_menu_list_width = 0x7f070035;
    public static final int abc_progress_bar_height_material = 0x7f070036;
    public static final int abc_search_view_preferred_height = 0x7f070037;
    public static final int abc_search_view_preferred_width = 0x7f070038;
    public static final int abc_seekbar_track_background_height_material = 0x7f070039;
    public static final int abc_seekbar_track_progress_height_material = 0x7f07003a;
    public static final int abc_select_dialog_padding_start_material = 0x7f07003b;
    public static final int abc_star_big = 0x7f07003c;
    public static final int abc_star_medium = 0x7f07003d;
    public static final int abc_star_small = 0x7f07003e;
    public static final int abc_switch_padding = 0x7f07003f;
    /**
     * The abc_text_size_ entries run 0x7f070040 through 0x7f070051, the tail of the unbroken abc_
     * run.
     */
    public static final int abc_text_size_body_1_material = 0x7f070040;
    public static final int abc_text_size_body_2_material = 0x7f070041;
    public static final int abc_text_size_button_material = 0x7f070042;
    public static final int abc_text_size_caption_material = 0x7f070043;
    public static final int abc_text_size_display_1_material = 0x7f070044;
    public static final int abc_text_size_display_2_material = 0x7f070045;
    public static final int abc_text_size_display_3_material = 0x7f070046;
    public static final int abc_text_size_display_4_material = 0x7f070047;
    public static final int abc_text_size_headline_material = 0x7f070048;
    public static final int abc_text_size_large_material = 0x7f070049;
    public static final int abc_text_size_medium_material = 0x7f07004a;
    public static final int abc_text_size_menu_header_material = 0x7f07004b;
    public static final int abc_text_size_menu_material = 0x7f07004c;
    public static final int abc_text_size_small_material = 0x7f07004d;
    public static final int abc_text_size_subhead_material = 0x7f07004e;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f07004f;
    public static final int abc_text_size_title_material = 0x7f070050;
    public static final int abc_text_size_title_material_toolbar = 0x7f070051;
    /**
     * Values jump here from 0x7f070051 to 0x7f07006d, so an ID must never be derived by adding one
     * to the field before it; the compat_ fields then run 0x7f07006d to 0x7f070073 without a gap.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07006d;
    public static final int compat_button_inset_vertical_material = 0x7f07006e;
    public static final int compat_button_padding_horizontal_material = 0x7f07006f;
    public static final int compat_button_padding_vertical_material = 0x7f070070;
    public static final int compat_control_corner_material = 0x7f070071;
    public static final int compat_notification_large_icon_max_height = 0x7f070072;
    public static final int compat_notification_large_icon_max_width = 0x7f070073;
    /**
     * Another jump, to 0x7f0700a9; these two fields and the highlight_ and hint_ group that
     * follows at 0x7f070252 through 0x7f070258 keep rising in the order the names are listed.
     */
    public static final int disabled_alpha_material_dark = 0x7f0700a9;
    public static final int disabled_alpha_material_light = 0x7f0700aa;
    public static final int highlight_alpha_material_colored = 0x7f070252;
    public static final int highlight_alpha_material_dark = 0x7f070253;
    public static final int highlight_alpha_material_light = 0x7f070254;
    public static final int hint_alpha_material_dark = 0x7f070255;
    public static final int hint_alpha_material_light = 0x7f070256;
    public static final int hint_pressed_alpha_material_dark = 0x7f070257;
    public static final int hint_pressed_alpha_material_light = 0x7f070258;
    /**
     * layer_keyboard_margin_common and layer_keyboard_margin_small are the only fields here whose
     * prefix matches this class's package, and their values 0x7f07029b and 0x7f07029c sit next to
     * each other.
     */
    public static final int layer_keyboard_margin_common = 0x7f07029b;
    public static final int layer_keyboard_margin_small = 0x7f07029c;
    /**
     * The notification_ fields fill 0x7f0705f9 through 0x7f070607, fifteen consecutive entries
     * with no gap between them.
     */
    public static final int notification_action_icon_size = 0x7f0705f9;
    public static final int notification_action_text_size = 0x7f0705fa;
    public static final int notification_big_circle_margin = 0x7f0705fb;
    public static final int notification_content_margin_start = 0x7f0705fc;
    public static final int notification_large_icon_height = 0x7f0705fd;
    public static final int notification_large_icon_width = 0x7f0705fe;
    public static final int notification_main_column_padding_top = 0x7f0705ff;
    public static final int notification_media_narrow_margin = 0x7f070600;
    public static final int notification_right_icon_size = 0x7f070601;
    public static final int notification_right_side_padding_top = 0x7f070602;
    public static final int notification_small_icon_background_padding = 0x7f070603;
    public static final int notification_small_icon_size_as_large = 0x7f070604;
    public static final int notification_subtext_size = 0x7f070605;
    public static final int notification_top_pad = 0x7f070606;
    public static final int notification_top_pad_large_text = 0x7f070607;
    /**
     * The tooltip_ fields close the class with eight consecutive values, 0x7f07065f to 0x7f070666,
     * the largest here; ordering this class by value or by listing gives the same sequence for
     * every field.
     */
    public static final int tooltip_corner_radius = 0x7f07065f;
    public static final int tooltip_horizontal_padding = 0x7f070660;
    public static final int tooltip_margin = 0x7f070661;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070662;
    public static final int tooltip_precise_anchor_threshold = 0x7f070663;
    public static final int tooltip_vertical_padding = 0x7f070664;
    public static final int tooltip_y_offset_non_touch = 0x7f070665;
    public static final int tooltip_y_offset_touch = 0x7f070666;
}
