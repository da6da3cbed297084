/*
 * Gives each array resource name a distinct int constant, rising by one from 2130903040 to
 * 2130903054 with no gaps, in the alphabetical order of the names. The constants are inlined at
 * compile time, so callers built against older values keep them until they are recompiled.
 */
package com.galbenia.activity;

public final class R$array
{
  public final static int air_index = 2130903040;
  public final static int air_index_annual = 2130903041;
  public final static int air_index_level = 2130903042;
  public final static int colors_gradient = 2130903043;
  public final static int engine_colors_sun_light = 2130903044;
  public final static int engine_colors_sun_light_night = 2130903045;
  public final static int engine_colors_sunny = 2130903046;
  public final static int engine_colors_sunny_night = 2130903047;
  public final static int go_out_reminder = 2130903048;
  public final static int incoming_list = 2130903049;
  public final static int industry_list = 2130903050;
  public final static int map_source_standard = 2130903051;
  public final static int markArray3 = 2130903052;
  public final static int meter = 2130903053;
  public final static int week_number_name = 2130903054;
}
