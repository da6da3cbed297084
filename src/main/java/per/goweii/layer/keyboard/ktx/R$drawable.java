/*
 * Lists int identifiers for Android drawable resources as public static final constants and
 * nothing else. Each value has 0x7f in its top byte and 0x08 in the next, a type byte shared by
 * all fields here and different from the 0x07 used in R$dimen, so an ID from one class does not
 * name an entry of the other. Values rise down the list but leave gaps between name groups and
 * inside some of them. As compile-time constants they are copied into each class that reads them
 * when that class is compiled, so changing one here alone does not reach callers already compiled.
 */
package per.goweii.layer.keyboard.ktx;

/**
 * R$drawable is the binary name the JVM gives a member class drawable of R; the class is final and
 * carries nothing but the static fields below.
 */
public final class R$drawable {
    /**
     * The abc_ fields from here through abc_vector_test fill every value from 0x7f08002b to
     * 0x7f080079, 79 entries; for 0x7f08002b the entry part is the low 16 bits, 0x002b, while
     * 0x7f08 stays fixed.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002b;
    public static final int abc_action_bar_item_background_material = 0x7f08002c;
    public static final int abc_btn_borderless_material = 0x7f08002d;
    public static final int abc_btn_check_material = 0x7f08002e;
    public static final int abc_btn_check_material_anim = 0x7f08002f;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080030;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080031;
    public static final int abc_btn_colored_material = 0x7f080032;
    public static final int abc_btn_default_mtrl_shape = 0x7f080033;
    public static final int abc_btn_radio_material = 0x7f080034;
    public static final int abc_btn_radio_material_anim = 0x7f080035;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080036;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080037;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080038;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080039;
    public static final int abc_cab_background_internal_bg = 0x7f08003a;
    public static final int abc_cab_background_top_material = 0x7f08003b;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003c;
    public static final int abc_control_background_material = 0x7f08003d;
    public static final int abc_dialog_material_background = 0x7f08003e;
    public static final int abc_edit_text_material = 0x7f08003f;
    public static final int abc_ic_ab_back_material = 0x7f080040;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080041;
    public static final int abc_ic_clear_material = 0x7f080042;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080043;
    public static final int abc_ic_go_search_api_material = 0x7f080044;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080045;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080046;
    public static final int abc_ic_menu_overflow_material = 0x7f080047;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080048;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080049;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004a;
    public static final int abc_ic_search_api_material = 0x7f08004b;
    public static final int abc_ic_voice_search_api_material = 0x7f08004c;
    public static final int abc_item_background_holo_dark = 0x7f08004d;
    public static final int abc_item_background_holo_light = 0x7f08004e;
    public static final int abc_list_divider_material = 0x7f08004f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080050;
    public static final int abc_list_focused_holo = 0x7f080051;
    public static final int abc_list_longpressed_holo = 0x7f080052;
    public static final int abc_list_pressed_holo_dark = 0x7f080053;
    public static final int abc_list_pressed_holo_light = 0x7f080054;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080055;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080056;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080057;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080058;
    public static final int abc_list_selector_holo_dark = 0x7f080059;
    public static final int abc_list_selector_holo_light = 0x7f08005a;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005b;
    public static final int abc_popup_background_mtrl_mult = 0x7f08005c;
    public static final int abc_ratingbar_indicator_material = 0x7f08005d;
    public static final int abc_ratingbar_material = 0x7f08005e;
    public static final int abc_ratingbar_small_material = 0x7f08005f;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080060;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080061;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080062;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080063;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080064;
    public static final int abc_seekbar_thumb_material = 0x7f080065;
    public static final int abc_seekbar_tick_mark_material = 0x7f080066;
    public static final int abc_seekbar_track_material = 0x7f080067;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080068;
    public static final int abc_spinner_textfield_background_material = 0x7f080069;
    public static final int abc_star_black_48dp = 0x7f08006a;
    public static final int abc_star_half_black_48dp = 0x7f08006b;
    public static final int abc_switch_thumb_material = 0x7f08006c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08006d;
    public static final int abc_tab_indicator_material = 0x7f08006e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006f;
    public static final int abc_text_cursor_material = 0x7f080070;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080071;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080072;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080073;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080074;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080075;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080076;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080077;
    public static final int abc_textfield_search_material = 0x7f080078;
    public static final int abc_vector_test = 0x7f080079;
    /**
     * The values leap from 0x7f080079 to 0x7f080196 here, and the four btn_checkbox_ fields then
     * run 0x7f080196 to 0x7f080199.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080196;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080197;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080198;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080199;
    /**
     * No field in this class holds 0x7f08019a, so btn_radio_off_mtrl starts at 0x7f08019b and the
     * four btn_radio_ fields end at 0x7f08019e; code must name each entry by its field, never by
     * an offset from a neighbour.
     */
    public static final int btn_radio_off_mtrl = 0x7f08019b;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08019c;
    public static final int btn_radio_on_mtrl = 0x7f08019d;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08019e;
    /**
     * The ten layer_keyboard_ fields, the only ones whose prefix matches this package, occupy
     * 0x7f0805db through 0x7f0805e4 with no gap.
     */
    public static final int layer_keyboard_btn_bg_normal = 0x7f0805db;
    public static final int layer_keyboard_btn_bg_pressed = 0x7f0805dc;
    public static final int layer_keyboard_btn_bg_selector = 0x7f0805dd;
    public static final int layer_keyboard_ic_arrow_down = 0x7f0805de;
    public static final int layer_keyboard_ic_caps = 0x7f0805df;
    public static final int layer_keyboard_ic_caps_lock = 0x7f0805e0;
    public static final int layer_keyboard_ic_caps_selector = 0x7f0805e1;
    public static final int layer_keyboard_ic_del = 0x7f0805e2;
    public static final int layer_keyboard_ic_enter = 0x7f0805e3;
    public static final int layer_keyboard_ic_space = 0x7f0805e4;
    /**
     * The notification_ values run 0x7f08068f to 0x7f080696 and then skip 0x7f080697, so
     * notification_template_icon_bg is 0x7f080698 rather than the next number in sequence.
     */
    public static final int notification_action_background = 0x7f08068f;
    public static final int notification_bg = 0x7f080690;
    public static final int notification_bg_low = 0x7f080691;
    public static final int notification_bg_low_normal = 0x7f080692;
    public static final int notification_bg_low_pressed = 0x7f080693;
    public static final int notification_bg_normal = 0x7f080694;
    public static final int notification_bg_normal_pressed = 0x7f080695;
    public static final int notification_icon_background = 0x7f080696;
    public static final int notification_template_icon_bg = 0x7f080698;
    public static final int notification_template_icon_low_bg = 0x7f080699;
    public static final int notification_tile_bg = 0x7f08069a;
    /**
     * notify_panel_notification_icon_bg sorts after every notification_ name, and its value
     * 0x7f08069b follows theirs, so listing order and value order still agree.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f08069b;
    /**
     * The two tooltip_ fields, 0x7f08080e and 0x7f08080f, hold the highest values here and end the
     * class.
     */
    public static final int tooltip_frame_dark = 0x7f08080e;
    public static final int tooltip_frame_light = 0x7f08080f;
}
