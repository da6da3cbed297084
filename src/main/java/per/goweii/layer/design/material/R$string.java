/*
 * Holds only public static final int constants, one per named entry, with no methods and no other
 * state. Each constant is set from a constant expression, so the Java compiler copies its value
 * into every class that reads it, and a changed value reaches only code recompiled against this
 * class. The values rise strictly in the same order as the names, which are sorted alphabetically.
 * They form runs of consecutive numbers separated by gaps.
 */
package per.goweii.layer.design.material;

/**
 * Declared final, so no subclass can add to or shadow these constants; every member is static, so
 * reading them needs no instance.
 */
public final class R$string {
  /**
   * The 27 abc_ entries take consecutive values from 0x7f130005 to 0x7f13001f with no holes, one
   * step per field in declaration order. Each value is therefore distinct, and the run's length
   * checks out as 0x1f - 0x05 + 1 = 27.
   */
  public static final int abc_action_bar_home_description = 0x7f130005;

  public static final int abc_action_bar_up_description = 0x7f130006;

  public static final int abc_action_menu_overflow_description = 0x7f130007;

  public static final int abc_action_mode_done = 0x7f130008;

  public static final int abc_activity_chooser_view_see_all = 0x7f130009;

  public static final int abc_activitychooserview_choose_application = 0x7f13000a;

  public static final int abc_capital_off = 0x7f13000b;

  public static final int abc_capital_on = 0x7f13000c;

  public static final int abc_menu_alt_shortcut_label = 0x7f13000d;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000e;

  public static final int abc_menu_delete_shortcut_label = 0x7f13000f;

  public static final int abc_menu_enter_shortcut_label = 0x7f130010;

  public static final int abc_menu_function_shortcut_label = 0x7f130011;

  public static final int abc_menu_meta_shortcut_label = 0x7f130012;

  public static final int abc_menu_shift_shortcut_label = 0x7f130013;

  public static final int abc_menu_space_shortcut_label = 0x7f130014;

  public static final int abc_menu_sym_shortcut_label = 0x7f130015;

  public static final int abc_prepend_shortcut_label = 0x7f130016;

  public static final int abc_search_hint = 0x7f130017;

  public static final int abc_searchview_description_clear = 0x7f130018;

  public static final int abc_searchview_description_query = 0x7f130019;

  public static final int abc_searchview_description_search = 0x7f13001a;

  public static final int abc_searchview_description_submit = 0x7f13001b;

  public static final int abc_searchview_description_voice = 0x7f13001c;

  public static final int abc_shareactionprovider_share_with = 0x7f13001d;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13001e;

  /**
   * Last field of the first run. The next value, 0x7f130622, jumps far past 0x7f130020, so numbers
   * between the two runs match no field in this class.
   */
  public static final int abc_toolbar_collapse_description = 0x7f13001f;

  /**
   * The 79 layer_keyboard_keyname_ entries run without holes from 0x7f130622 to 0x7f130670, sorted
   * by name, so the digit names 0 to 9 take the first ten values. Letter and symbol names are
   * interleaved by spelling rather than grouped by kind.
   */
  public static final int layer_keyboard_keyname_0 = 0x7f130622;

  public static final int layer_keyboard_keyname_1 = 0x7f130623;

  public static final int layer_keyboard_keyname_2 = 0x7f130624;

  public static final int layer_keyboard_keyname_3 = 0x7f130625;

  public static final int layer_keyboard_keyname_4 = 0x7f130626;

  public static final int layer_keyboard_keyname_5 = 0x7f130627;

  public static final int layer_keyboard_keyname_6 = 0x7f130628;

  public static final int layer_keyboard_keyname_7 = 0x7f130629;

  public static final int layer_keyboard_keyname_8 = 0x7f13062a;

  public static final int layer_keyboard_keyname_9 = 0x7f13062b;

  /**
   * Worked value: 0x7f13062c = 0x7f130622 + 10, because the ten digit names 0 through 9 come
   * before a in sort order.
   */
  public static final int layer_keyboard_keyname_a = 0x7f13062c;

  public static final int layer_keyboard_keyname_add = 0x7f13062d;

  public static final int layer_keyboard_keyname_and = 0x7f13062e;

  public static final int layer_keyboard_keyname_at = 0x7f13062f;

  public static final int layer_keyboard_keyname_b = 0x7f130630;

  public static final int layer_keyboard_keyname_back_quote = 0x7f130631;

  public static final int layer_keyboard_keyname_backslash = 0x7f130632;

  public static final int layer_keyboard_keyname_bar = 0x7f130633;

  public static final int layer_keyboard_keyname_c = 0x7f130634;

  public static final int layer_keyboard_keyname_caps = 0x7f130635;

  public static final int layer_keyboard_keyname_caret = 0x7f130636;

  public static final int layer_keyboard_keyname_colon = 0x7f130637;

  public static final int layer_keyboard_keyname_comma = 0x7f130638;

  public static final int layer_keyboard_keyname_d = 0x7f130639;

  public static final int layer_keyboard_keyname_del = 0x7f13063a;

  public static final int layer_keyboard_keyname_dollar = 0x7f13063b;

  public static final int layer_keyboard_keyname_dot = 0x7f13063c;

  public static final int layer_keyboard_keyname_double_quote = 0x7f13063d;

  public static final int layer_keyboard_keyname_e = 0x7f13063e;

  public static final int layer_keyboard_keyname_ellipsis = 0x7f13063f;

  public static final int layer_keyboard_keyname_enter = 0x7f130640;

  public static final int layer_keyboard_keyname_equal = 0x7f130641;

  public static final int layer_keyboard_keyname_exclamation = 0x7f130642;

  public static final int layer_keyboard_keyname_f = 0x7f130643;

  public static final int layer_keyboard_keyname_g = 0x7f130644;

  public static final int layer_keyboard_keyname_greater_than = 0x7f130645;

  public static final int layer_keyboard_keyname_h = 0x7f130646;

  public static final int layer_keyboard_keyname_hide = 0x7f130647;

  public static final int layer_keyboard_keyname_i = 0x7f130648;

  /**
   * Being sorted by name, the three input_type_ entries sit between the i and j entries, at
   * 0x7f130649 through 0x7f13064b, rather than beside other control keys such as enter or hide.
   */
  public static final int layer_keyboard_keyname_input_type_latter = 0x7f130649;

  public static final int layer_keyboard_keyname_input_type_number = 0x7f13064a;

  public static final int layer_keyboard_keyname_input_type_symbol = 0x7f13064b;

  public static final int layer_keyboard_keyname_j = 0x7f13064c;

  public static final int layer_keyboard_keyname_k = 0x7f13064d;

  public static final int layer_keyboard_keyname_l = 0x7f13064e;

  public static final int layer_keyboard_keyname_left_braces = 0x7f13064f;

  public static final int layer_keyboard_keyname_left_brackets = 0x7f130650;

  public static final int layer_keyboard_keyname_left_parentheses = 0x7f130651;

  public static final int layer_keyboard_keyname_less_than = 0x7f130652;

  public static final int layer_keyboard_keyname_line_feed = 0x7f130653;

  public static final int layer_keyboard_keyname_m = 0x7f130654;

  public static final int layer_keyboard_keyname_n = 0x7f130655;

  public static final int layer_keyboard_keyname_o = 0x7f130656;

  public static final int layer_keyboard_keyname_p = 0x7f130657;

  public static final int layer_keyboard_keyname_percent = 0x7f130658;

  public static final int layer_keyboard_keyname_pound = 0x7f130659;

  public static final int layer_keyboard_keyname_q = 0x7f13065a;

  public static final int layer_keyboard_keyname_question = 0x7f13065b;

  public static final int layer_keyboard_keyname_r = 0x7f13065c;

  public static final int layer_keyboard_keyname_right_braces = 0x7f13065d;

  public static final int layer_keyboard_keyname_right_brackets = 0x7f13065e;

  public static final int layer_keyboard_keyname_right_parentheses = 0x7f13065f;

  /**
   * Sorted between right_parentheses and s, so its value is one above right_parentheses and one
   * below s like any other member of the run.
   */
  public static final int layer_keyboard_keyname_rmb = 0x7f130660;

  public static final int layer_keyboard_keyname_s = 0x7f130661;

  public static final int layer_keyboard_keyname_semicolon = 0x7f130662;

  public static final int layer_keyboard_keyname_single_quote = 0x7f130663;

  public static final int layer_keyboard_keyname_slash = 0x7f130664;

  public static final int layer_keyboard_keyname_space = 0x7f130665;

  public static final int layer_keyboard_keyname_star = 0x7f130666;

  public static final int layer_keyboard_keyname_subtract = 0x7f130667;

  public static final int layer_keyboard_keyname_t = 0x7f130668;

  public static final int layer_keyboard_keyname_tilde = 0x7f130669;

  public static final int layer_keyboard_keyname_u = 0x7f13066a;

  public static final int layer_keyboard_keyname_underline = 0x7f13066b;

  public static final int layer_keyboard_keyname_v = 0x7f13066c;

  public static final int layer_keyboard_keyname_w = 0x7f13066d;

  public static final int layer_keyboard_keyname_x = 0x7f13066e;

  public static final int layer_keyboard_keyname_y = 0x7f13066f;

  /**
   * Last keyboard entry: 0x7f130670 = 0x7f130622 + 78, which makes it the 79th value of the run.
   */
  public static final int layer_keyboard_keyname_z = 0x7f130670;

  /**
   * The two remaining names each stand alone, far above the keyboard run and apart from each
   * other. They still keep the rule that values ascend with alphabetical position, so
   * search_menu_title comes before status_bar_notification_info_overflow.
   */
  public static final int search_menu_title = 0x7f130ab3;

  /**
   * Highest value in the class, 0x7f130bc9. No field here shares it, as with every other constant.
   */
  public static final int status_bar_notification_info_overflow = 0x7f130bc9;
}
