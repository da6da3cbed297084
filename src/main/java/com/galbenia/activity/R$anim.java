/*
 * Maps each animation name to a fixed int id, so code can pass a name such as push_left_in
 * wherever an int animation resource id is expected. Callers read the fields directly. Each field
 * is a static final int set to a constant, so the compiler copies the number into every class that
 * uses it, and those classes keep the old value until they are recompiled.
 */
package com.galbenia.activity;

/**
 * It is declared final and holds only static fields, so it serves as a namespace and its fields
 * are read without an instance.
 */
public final class R$anim
{
  /**
   * Values rise with the alphabetical order of the names, and no two are equal, so comparing two
   * ids with == tells the animations apart.
   */
  public final static int actionsheet_dialog_in = 2130771980;
  public final static int actionsheet_dialog_out = 2130771981;
  public final static int activity_bottom_close = 2130771982;
  public final static int activity_bottom_open = 2130771983;
  public final static int activity_open_enter = 2130771984;
  public final static int alpha_in = 2130771985;
  public final static int alpha_out = 2130771986;
  /**
   * The numbering jumps here from 2130771986 to 2130772023, so the ids are not contiguous and no
   * id can be found by adding an offset to another.
   */
  public final static int bottom_in_window = 2130772023;
  public final static int bottom_out_window = 2130772024;
  public final static int bp_bottom_bg_in = 2130772025;
  public final static int bp_bottom_bg_out = 2130772026;
  public final static int bp_bottom_view_in = 2130772027;
  public final static int bp_bottom_view_out = 2130772028;
  public final static int dialog_enter_bottom_spring = 2130772046;
  public final static int dialog_enter_fade_scale = 2130772047;
  /**
   * 2130772048 is skipped between the two dialog entries, another gap in the sequence.
   */
  public final static int dialog_exit_bottom_spring = 2130772049;
  public final static int dialog_exit_fade_scale = 2130772050;
  public final static int dialog_hide = 2130772051;
  public final static int dialog_show = 2130772052;
  public final static int in_activity = 2130772058;
  public final static int ios_in_window = 2130772059;
  public final static int ios_out_window = 2130772060;
  public final static int left_in_window = 2130772061;
  public final static int left_out_window = 2130772062;
  public final static int out_activity = 2130772082;
  public final static int popup_enter = 2130772083;
  public final static int popup_exit = 2130772084;
  public final static int powerspinner_dispose_center = 2130772085;
  public final static int powerspinner_elastic_down = 2130772086;
  public final static int powerspinner_elastic_up = 2130772087;
  public final static int powerspinner_fade_in = 2130772088;
  public final static int powerspinner_fade_out = 2130772089;
  public final static int powerspinner_show_down_center = 2130772090;
  public final static int powerspinner_show_up_center = 2130772091;
  public final static int push_bottom_in = 2130772108;
  public final static int push_bottom_out = 2130772109;
  public final static int push_left_in = 2130772110;
  public final static int push_left_out = 2130772111;
  public final static int push_right_in = 2130772112;
  public final static int push_right_out = 2130772113;
  public final static int push_top_in = 2130772114;
  public final static int push_top_out = 2130772115;
  public final static int right_in_window = 2130772118;
  public final static int right_out_window = 2130772119;
  public final static int scale_in_window = 2130772120;
  public final static int scale_out_window = 2130772121;
  public final static int slide_in_bottom = 2130772122;
  public final static int slide_left_in = 2130772123;
  public final static int slide_left_out = 2130772124;
  public final static int slide_out_bottom = 2130772125;
  public final static int slide_right_in = 2130772126;
  public final static int slide_right_out = 2130772127;
  public final static int top_in_window = 2130772128;
  public final static int top_out_window = 2130772129;
}
