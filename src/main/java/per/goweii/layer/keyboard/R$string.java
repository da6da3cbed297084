/*
 * Holds a flat table of named int constants, one per text entry, that other code uses as opaque
 * handles when it asks for a string by key. The class keeps no state and has no methods: every
 * member is a public static final int set to a literal, so each is a compile-time constant. The
 * entries fall into bands whose names share a prefix. Within each band, the values climb by
 * exactly one per name in sorted-name order. Callers read the fields directly, and nothing here
 * needs to be called or set up first.
 */
package per.goweii.layer.keyboard;

/**
 * Declared final, so it cannot be subclassed; it still has the implicit public no-argument
 * constructor, but an instance would carry nothing because every field is static. Because each
 * field is a constant expression, javac copies its value into every class that reads it. A changed
 * number here therefore does not reach code already compiled against the old value until that code
 * is rebuilt.
 */
public final class R$string {

  /**
   * The first band runs without gaps from 2131951621 here to 2131951647 at
   * abc_toolbar_collapse_description: 27 names in alphabetical order, each one apart from the
   * next.
   */
  public static final int abc_action_bar_home_description = 2131951621;

  public static final int abc_action_bar_up_description = 2131951622;

  public static final int abc_action_menu_overflow_description = 2131951623;

  public static final int abc_action_mode_done = 2131951624;

  public static final int abc_activity_chooser_view_see_all = 2131951625;

  public static final int abc_activitychooserview_choose_application = 2131951626;

  public static final int abc_capital_off = 2131951627;

  public static final int abc_capital_on = 2131951628;

  public static final int abc_menu_alt_shortcut_label = 2131951629;

  public static final int abc_menu_ctrl_shortcut_label = 2131951630;

  public static final int abc_menu_delete_shortcut_label = 2131951631;

  public static final int abc_menu_enter_shortcut_label = 2131951632;

  public static final int abc_menu_function_shortcut_label = 2131951633;

  public static final int abc_menu_meta_shortcut_label = 2131951634;

  public static final int abc_menu_shift_shortcut_label = 2131951635;

  public static final int abc_menu_space_shortcut_label = 2131951636;

  public static final int abc_menu_sym_shortcut_label = 2131951637;

  public static final int abc_prepend_shortcut_label = 2131951638;

  public static final int abc_search_hint = 2131951639;

  public static final int abc_searchview_description_clear = 2131951640;

  public static final int abc_searchview_description_query = 2131951641;

  public static final int abc_searchview_description_search = 2131951642;

  public static final int abc_searchview_description_submit = 2131951643;

  public static final int abc_searchview_description_voice = 2131951644;

  public static final int abc_shareactionprovider_share_with = 2131951645;

  public static final int abc_shareactionprovider_share_with_application = 2131951646;

  public static final int abc_toolbar_collapse_description = 2131951647;

  /**
   * The second band starts at 2131953186 and is also contiguous and sorted by name. The ten digit
   * names take 2131953186 through 2131953195, and layer_keyboard_keyname_a follows at 2131953196
   * because digits sort before letters. The band ends at 2131953264 for layer_keyboard_keyname_z,
   * which gives 79 entries, and none of its values overlaps the first band.
   */
  public static final int layer_keyboard_keyname_0 = 2131953186;

  public static final int layer_keyboard_keyname_1 = 2131953187;

  public static final int layer_keyboard_keyname_2 = 2131953188;

  public static final int layer_keyboard_keyname_3 = 2131953189;

  public static final int layer_keyboard_keyname_4 = 2131953190;

  public static final int layer_keyboard_keyname_5 = 2131953191;

  public static final int layer_keyboard_keyname_6 = 2131953192;

  public static final int layer_keyboard_keyname_7 = 2131953193;

  public static final int layer_keyboard_keyname_8 = 2131953194;

  public static final int layer_keyboard_keyname_9 = 2131953195;

  public static final int layer_keyboard_keyname_a = 2131953196;

  /**
   * Multi-letter names sit inside the letter run by plain string order, so add, and and at come
   * between a and b, and b lands at 2131953200 rather than right after a.
   */
  public static final int layer_keyboard_keyname_add = 2131953197;

  public static final int layer_keyboard_keyname_and = 2131953198;

  public static final int layer_keyboard_keyname_at = 2131953199;

  public static final int layer_keyboard_keyname_b = 2131953200;

  public static final int layer_keyboard_keyname_back_quote = 2131953201;

  public static final int layer_keyboard_keyname_backslash = 2131953202;

  public static final int layer_keyboard_keyname_bar = 2131953203;

  public static final int layer_keyboard_keyname_c = 2131953204;

  public static final int layer_keyboard_keyname_caps = 2131953205;

  public static final int layer_keyboard_keyname_caret = 2131953206;

  public static final int layer_keyboard_keyname_colon = 2131953207;

  public static final int layer_keyboard_keyname_comma = 2131953208;

  public static final int layer_keyboard_keyname_d = 2131953209;

  public static final int layer_keyboard_keyname_del = 2131953210;

  public static final int layer_keyboard_keyname_dollar = 2131953211;

  public static final int layer_keyboard_keyname_dot = 2131953212;

  public static final int layer_keyboard_keyname_double_quote = 2131953213;

  public static final int layer_keyboard_keyname_e = 2131953214;

  public static final int layer_keyboard_keyname_ellipsis = 2131953215;

  public static final int layer_keyboard_keyname_enter = 2131953216;

  public static final int layer_keyboard_keyname_equal = 2131953217;

  public static final int layer_keyboard_keyname_exclamation = 2131953218;

  public static final int layer_keyboard_keyname_f = 2131953219;

  public static final int layer_keyboard_keyname_g = 2131953220;

  public static final int layer_keyboard_keyname_greater_than = 2131953221;

  public static final int layer_keyboard_keyname_h = 2131953222;

  public static final int layer_keyboard_keyname_hide = 2131953223;

  public static final int layer_keyboard_keyname_i = 2131953224;

  /**
   * The three input_type names stay together through their shared prefix and sit between i and j,
   * taking 2131953225 to 2131953227.
   */
  public static final int layer_keyboard_keyname_input_type_latter = 2131953225;

  public static final int layer_keyboard_keyname_input_type_number = 2131953226;

  public static final int layer_keyboard_keyname_input_type_symbol = 2131953227;

  public static final int layer_keyboard_keyname_j = 2131953228;

  public static final int layer_keyboard_keyname_k = 2131953229;

  public static final int layer_keyboard_keyname_l = 2131953230;

  public static final int layer_keyboard_keyname_left_braces = 2131953231;

  public static final int layer_keyboard_keyname_left_brackets = 2131953232;

  public static final int layer_keyboard_keyname_left_parentheses = 2131953233;

  public static final int layer_keyboard_keyname_less_than = 2131953234;

  public static final int layer_keyboard_keyname_line_feed = 2131953235;

  public static final int layer_keyboard_keyname_m = 2131953236;

  public static final int layer_keyboard_keyname_n = 2131953237;

  public static final int layer_keyboard_keyname_o = 2131953238;

  public static final int layer_keyboard_keyname_p = 2131953239;

  public static final int layer_keyboard_keyname_percent = 2131953240;

  public static final int layer_keyboard_keyname_pound = 2131953241;

  public static final int layer_keyboard_keyname_q = 2131953242;

  public static final int layer_keyboard_keyname_question = 2131953243;

  public static final int layer_keyboard_keyname_r = 2131953244;

  public static final int layer_keyboard_keyname_right_braces = 2131953245;

  public static final int layer_keyboard_keyname_right_brackets = 2131953246;

  public static final int layer_keyboard_keyname_right_parentheses = 2131953247;

  public static final int layer_keyboard_keyname_rmb = 2131953248;

  public static final int layer_keyboard_keyname_s = 2131953249;

  public static final int layer_keyboard_keyname_semicolon = 2131953250;

  public static final int layer_keyboard_keyname_single_quote = 2131953251;

  public static final int layer_keyboard_keyname_slash = 2131953252;

  public static final int layer_keyboard_keyname_space = 2131953253;

  public static final int layer_keyboard_keyname_star = 2131953254;

  public static final int layer_keyboard_keyname_subtract = 2131953255;

  public static final int layer_keyboard_keyname_t = 2131953256;

  public static final int layer_keyboard_keyname_tilde = 2131953257;

  public static final int layer_keyboard_keyname_u = 2131953258;

  public static final int layer_keyboard_keyname_underline = 2131953259;

  public static final int layer_keyboard_keyname_v = 2131953260;

  public static final int layer_keyboard_keyname_w = 2131953261;

  public static final int layer_keyboard_keyname_x = 2131953262;

  public static final int layer_keyboard_keyname_y = 2131953263;

  public static final int layer_keyboard_keyname_z = 2131953264;

  /**
   * The last two names stand alone, well above the second band: 2131954355 and 2131954633 are 278
   * apart, so unlike the bands, these neighbouring declarations are not one apart.
   */
  public static final int search_menu_title = 2131954355;

  public static final int status_bar_notification_info_overflow = 2131954633;
}
