/*
 * Declares int constants, one per view identifier name, for callers to compare against or pass as
 * view ids. There are no methods and no instance state, so nothing depends on call order. Each
 * field is static and final with a literal initializer, which makes it a compile-time constant.
 * The Java compiler copies that value into every class that reads it, so a changed value reaches
 * those classes only when they are recompiled. Names are sorted in ASCII order, with uppercase
 * letters and digits ahead of the underscore. Values rise with the names, mostly by one per step
 * but with some skips.
 */
package com.galbenia.activity;

/**
 * This file is one section of a larger generated class that holds resource identifier constants.
 * This section declares a run of those constants, which are used to look up views in the app.
 */
public final class R$id {
    /**
     * Holds 0x7f0904d4, the lowest value here, and every later field is larger than the one above
     * it. It is a different id from id_user_score_sign_complete_day, which holds 0x7f090585, even
     * though one name contains the other. Swapping the two changes which view is meant.
     */
    public static final int id_id_user_score_sign_complete_day_tv = 0x7f0904d4;
    /**
     * id_image here (0x7f0904d5) and image further down (0x7f0905ff) are 0x12a, or 298, apart.
     * Both are plain ints, so the compiler accepts either one wherever an id is expected. Passing
     * the wrong one shows up only at run time, as a lookup that finds another view or none.
     */
    public static final int id_image = 0x7f0904d5;
    /**
     * As constant variables, these fields can be case labels in a switch on an int id. Two labels
     * with equal values would be a compile error. Every value here is distinct, so any set of
     * these names can share one switch, id_img (0x7f0904d6) and img (0x7f090619) included.
     */
    public static final int id_img = 0x7f0904d6;
    public static final int id_individual_resume = 0x7f0904d7;
    public static final int id_invisible = 0x7f0904d8;
    /**
     * The four id_item_report_ names that follow take the next four values, 0x7f0904da to
     * 0x7f0904dd. A name sorts directly before every longer name that extends it, and nothing else
     * falls between these names in ASCII order.
     */
    public static final int id_item_report = 0x7f0904d9;
    public static final int id_item_report_color = 0x7f0904da;
    public static final int id_item_report_garbage = 0x7f0904db;
    public static final int id_item_report_sewage = 0x7f0904dc;
    public static final int id_item_report_smell = 0x7f0904dd;
    public static final int id_item_weather = 0x7f0904de;
    public static final int id_label_title = 0x7f0904df;
    public static final int id_layout = 0x7f0904e0;
    public static final int id_like_tv = 0x7f0904e1;
    public static final int id_line = 0x7f0904e2;
    public static final int id_linear = 0x7f0904e3;
    public static final int id_location = 0x7f0904e4;
    public static final int id_logo = 0x7f0904e5;
    public static final int id_look_message_more = 0x7f0904e6;
    public static final int id_ma = 0x7f0904e7;
    /**
     * The id_map_ block runs with no skips from 0x7f0904e8 to 0x7f0904f0.
     * id_map_air_weather_bobao_relative lands one above id_map_air_weather_bobao because it only
     * extends that name.
     */
    public static final int id_map_air_weather_bobao = 0x7f0904e8;
    public static final int id_map_air_weather_bobao_relative = 0x7f0904e9;
    public static final int id_map_brand_icon = 0x7f0904ea;
    public static final int id_map_brand_icon_r = 0x7f0904eb;
    public static final int id_map_jv_bobao = 0x7f0904ec;
    public static final int id_map_update_time = 0x7f0904ed;
    public static final int id_map_water_bobao_relative = 0x7f0904ee;
    public static final int id_map_water_scene_bobao = 0x7f0904ef;
    public static final int id_map_wather_points = 0x7f0904f0;
    public static final int id_marker_pm_two_half_tv = 0x7f0904f1;
    public static final int id_message_wall_content = 0x7f0904f2;
    public static final int id_message_wall_name = 0x7f0904f3;
    public static final int id_message_wall_reply_content = 0x7f0904f4;
    public static final int id_message_wall_reply_name = 0x7f0904f5;
    public static final int id_message_wall_reply_name_lieanr = 0x7f0904f6;
    public static final int id_message_wall_reply_time = 0x7f0904f7;
    public static final int id_message_wall_time = 0x7f0904f8;
    public static final int id_message_wall_touxiang = 0x7f0904f9;
    public static final int id_mine_commom_dongtai = 0x7f0904fa;
    public static final int id_mine_commom_three_service_linear = 0x7f0904fb;
    public static final int id_mine_common_member = 0x7f0904fc;
    public static final int id_mine_common_news = 0x7f0904fd;
    public static final int id_mine_common_three_linear = 0x7f0904fe;
    public static final int id_mine_common_to_company = 0x7f0904ff;
    public static final int id_mine_company_title = 0x7f090500;
    /**
     * id_mode holds 0x7f090501 and id_mun, right after it, holds 0x7f090503, so no field here
     * holds 0x7f090502. Values are ordered but not gap-free, which means no id may be computed
     * from another by adding an offset; read each field by name.
     */
    public static final int id_mode = 0x7f090501;
    public static final int id_mun = 0x7f090503;
    /**
     * id_myHorizontalScollView sorts ahead of id_my_feedback because uppercase H is 0x48 in ASCII
     * and the underscore is 0x5f. The values follow that same order, 0x7f090504 then 0x7f090505.
     */
    public static final int id_myHorizontalScollView = 0x7f090504;
    public static final int id_my_feedback = 0x7f090505;
    public static final int id_myfeedback_tv = 0x7f090506;
    public static final int id_name = 0x7f090507;
    public static final int id_new_title = 0x7f090508;
    public static final int id_no_brand_tip = 0x7f090509;
    public static final int id_num = 0x7f09050a;
    public static final int id_one = 0x7f09050b;
    /**
     * The six id_online_data_ ids run from 0x7f09050c to 0x7f090511 in spelling order, with detail
     * first and time last. Their numeric order therefore reflects spelling only, not where the
     * matching views sit.
     */
    public static final int id_online_data_detail = 0x7f09050c;
    public static final int id_online_data_multiple = 0x7f09050d;
    public static final int id_online_data_name = 0x7f09050e;
    public static final int id_online_data_pollutant = 0x7f09050f;
    public static final int id_online_data_potency = 0x7f090510;
    public static final int id_online_data_time = 0x7f090511;
    public static final int id_open_up_logo = 0x7f090512;
    public static final int id_people = 0x7f090513;
    public static final int id_photo = 0x7f090514;
    public static final int id_photo_item_more = 0x7f090515;
    public static final int id_photo_item_num = 0x7f090516;
    public static final int id_photo_item_time = 0x7f090517;
    public static final int id_photo_shenfen = 0x7f090518;
    public static final int id_pic = 0x7f090519;
    public static final int id_pop_bobao_aqi = 0x7f09051a;
    public static final int id_pop_bobao_aqi_linear = 0x7f09051b;
    public static final int id_pop_bobao_comment = 0x7f09051c;
    public static final int id_pop_bobao_temp = 0x7f09051d;
    public static final int id_pop_bobao_tou = 0x7f09051e;
    public static final int id_pop_bobao_tou_linear = 0x7f09051f;
    public static final int id_pop_bobao_zan = 0x7f090520;
    public static final int id_pro = 0x7f090521;
    public static final int id_pro_linear = 0x7f090522;
    public static final int id_pro_tv = 0x7f090523;
    public static final int id_pull_black_success = 0x7f090524;
    public static final int id_qiye_all = 0x7f090525;
    public static final int id_qiye_jcz = 0x7f090526;
    public static final int id_qiye_linear_1 = 0x7f090527;
    public static final int id_qiye_linear_2 = 0x7f090528;
    public static final int id_qiye_ljfsc = 0x7f090529;
    public static final int id_qiye_wsclc = 0x7f09052a;
    public static final int id_qiye_wxcldw = 0x7f09052b;
    public static final int id_radiogroup = 0x7f09052c;
    public static final int id_recyclerView = 0x7f09052d;
    public static final int id_relative = 0x7f09052e;
    public static final int id_reply = 0x7f09052f;
    public static final int id_reply_content = 0x7f090530;
    public static final int id_reply_linar = 0x7f090531;
    public static final int id_reply_name_1 = 0x7f090532;
    public static final int id_reply_name_2 = 0x7f090533;
    public static final int id_report_hui = 0x7f090534;
    public static final int id_report_play = 0x7f090535;
    public static final int id_report_time = 0x7f090536;
    public static final int id_report_title = 0x7f090537;
    public static final int id_report_tou = 0x7f090538;
    public static final int id_result_choose_weather_img = 0x7f090539;
    public static final int id_result_choose_weather_tv = 0x7f09053a;
    public static final int id_result_current_weather_img = 0x7f09053b;
    public static final int id_result_current_weather_tv = 0x7f09053c;
    public static final int id_rivers_Linear = 0x7f09053d;
    public static final int id_rotate_img = 0x7f09053e;
    public static final int id_round_city = 0x7f09053f;
    public static final int id_save = 0x7f090540;
    public static final int id_scrollView = 0x7f090541;
    public static final int id_search = 0x7f090542;
    public static final int id_search_img = 0x7f090543;
    public static final int id_seekbar = 0x7f090544;
    public static final int id_select_city = 0x7f090545;
    public static final int id_setting_aboutus_disclaimer = 0x7f090546;
    public static final int id_share = 0x7f090547;
    public static final int id_share_al_line = 0x7f090548;
    public static final int id_share_al_title = 0x7f090549;
    /**
     * The six id_share_mark_yuan_weather names take six consecutive values, 0x7f09054a to
     * 0x7f09054f. The bare name comes first because a name sorts before every longer name that
     * extends it.
     */
    public static final int id_share_mark_yuan_weather = 0x7f09054a;
    public static final int id_share_mark_yuan_weather_aqi = 0x7f09054b;
    public static final int id_share_mark_yuan_weather_aqi_tv = 0x7f09054c;
    public static final int id_share_mark_yuan_weather_city = 0x7f09054d;
    public static final int id_share_mark_yuan_weather_pm = 0x7f09054e;
    public static final int id_share_mark_yuan_weather_relative = 0x7f09054f;
    /**
     * The seven id_share_my_message_ ids are consecutive, 0x7f090550 to 0x7f090556, with content
     * lowest and type highest, again purely by spelling.
     */
    public static final int id_share_my_message_content = 0x7f090550;
    public static final int id_share_my_message_img = 0x7f090551;
    public static final int id_share_my_message_name = 0x7f090552;
    public static final int id_share_my_message_reply = 0x7f090553;
    public static final int id_share_my_message_time = 0x7f090554;
    public static final int id_share_my_message_touxiang = 0x7f090555;
    public static final int id_share_my_message_type = 0x7f090556;
    public static final int id_share_o = 0x7f090557;
    public static final int id_share_post_item_view = 0x7f090558;
    public static final int id_share_search_delete = 0x7f090559;
    public static final int id_share_simple_weather_city = 0x7f09055a;
    public static final int id_share_simple_weather_date = 0x7f09055b;
    public static final int id_share_simple_weather_temp = 0x7f09055c;
    public static final int id_share_simple_weather_weather = 0x7f09055d;
    /**
     * Numbered names sort as words, not as numbers. id_sign_one is 0x7f09055e, id_sign_three is
     * 0x7f09055f and id_sign_two is 0x7f090564, with the title and tv ids in between. These values
     * cannot be used to put the views in first, second, third order.
     */
    public static final int id_sign_one = 0x7f09055e;
    public static final int id_sign_three = 0x7f09055f;
    public static final int id_sign_title_one = 0x7f090560;
    public static final int id_sign_title_three = 0x7f090561;
    public static final int id_sign_title_two = 0x7f090562;
    public static final int id_sign_tv = 0x7f090563;
    public static final int id_sign_two = 0x7f090564;
    public static final int id_signal_count = 0x7f090565;
    public static final int id_signal_linear = 0x7f090566;
    public static final int id_site = 0x7f090567;
    public static final int id_sort = 0x7f090568;
    public static final int id_submit = 0x7f090569;
    public static final int id_submit_linear = 0x7f09056a;
    public static final int id_tel = 0x7f09056b;
    public static final int id_temp = 0x7f09056c;
    public static final int id_temp_flag = 0x7f09056d;
    public static final int id_temp_line = 0x7f09056e;
    public static final int id_temp_relative = 0x7f09056f;
    public static final int id_three = 0x7f090570;
    public static final int id_time = 0x7f090571;
    public static final int id_tip = 0x7f090572;
    public static final int id_title = 0x7f090573;
    public static final int id_title_HSView = 0x7f090574;
    public static final int id_title_layout = 0x7f090575;
    public static final int id_title_relative = 0x7f090576;
    public static final int id_to_company_img = 0x7f090577;
    public static final int id_touxiang = 0x7f090578;
    public static final int id_two = 0x7f090579;
    public static final int id_update_img = 0x7f09057a;
    public static final int id_user_company_bind_img = 0x7f09057b;
    public static final int id_user_company_online = 0x7f09057c;
    public static final int id_user_company_prtr = 0x7f09057d;
    public static final int id_user_company_supervise = 0x7f09057e;
    public static final int id_user_green_selector_detail = 0x7f09057f;
    public static final int id_user_head_img = 0x7f090580;
    public static final int id_user_head_name = 0x7f090581;
    public static final int id_user_register_time = 0x7f090582;
    public static final int id_user_score_linear = 0x7f090583;
    /**
     * id_user_score_sign (0x7f090584) and id_user_score_sign_complete_day (0x7f090585) sit one
     * apart because the second name extends the first. id_user_score_sign_linear (0x7f090586)
     * comes after them because c sorts before l.
     */
    public static final int id_user_score_sign = 0x7f090584;
    public static final int id_user_score_sign_complete_day = 0x7f090585;
    public static final int id_user_score_sign_linear = 0x7f090586;
    public static final int id_user_touxiang = 0x7f090587;
    public static final int id_user_type = 0x7f090588;
    public static final int id_userinfo_add_chat = 0x7f090589;
    public static final int id_userinfo_add_focus = 0x7f09058a;
    public static final int id_userinfo_focus_num = 0x7f09058b;
    public static final int id_userinfo_name = 0x7f09058c;
    public static final int id_userinfo_shaishai_num = 0x7f09058d;
    public static final int id_userinfo_sign = 0x7f09058e;
    public static final int id_userinfo_touxiang = 0x7f09058f;
    public static final int id_userinfo_zan_num = 0x7f090590;
    public static final int id_userinfo_zan_num_linear = 0x7f090591;
    public static final int id_village_classification = 0x7f090592;
    public static final int id_village_close = 0x7f090593;
    public static final int id_village_crown = 0x7f090594;
    public static final int id_village_good_practice = 0x7f090595;
    public static final int id_village_good_practice_flower = 0x7f090596;
    public static final int id_village_tip_photo = 0x7f090597;
    public static final int id_vr_img = 0x7f090598;
    public static final int id_vr_linear = 0x7f090599;
    /**
     * The History and InfoWindow names start with uppercase letters, so they sort ahead of
     * id_water_class for the same ASCII reason. The six InfoWindow ids run from 0x7f09059b to
     * 0x7f0905a0, just before id_water_class at 0x7f0905a1.
     */
    public static final int id_water_History_img = 0x7f09059a;
    public static final int id_water_InfoWindow_city = 0x7f09059b;
    public static final int id_water_InfoWindow_grade = 0x7f09059c;
    public static final int id_water_InfoWindow_index = 0x7f09059d;
    public static final int id_water_InfoWindow_linear = 0x7f09059e;
    public static final int id_water_InfoWindow_rank = 0x7f09059f;
    public static final int id_water_InfoWindow_value = 0x7f0905a0;
    public static final int id_water_class = 0x7f0905a1;
    public static final int id_water_class_linear = 0x7f0905a2;
    public static final int id_water_detial_location_img = 0x7f0905a3;
    public static final int id_water_groud_img = 0x7f0905a4;
    public static final int id_water_level_linear = 0x7f0905a5;
    public static final int id_water_line = 0x7f0905a6;
    public static final int id_water_location = 0x7f0905a7;
    public static final int id_water_probject = 0x7f0905a8;
    public static final int id_water_probject_linear = 0x7f0905a9;
    /**
     * The id_water_problem_ group spans 0x7f0905aa to 0x7f0905b3. id_water_problem_item_linear
     * (0x7f0905ac) falls between id_water_problem_item and id_water_problem_list.
     * id_water_problem_time_l closes the group, one above id_water_problem_time.
     */
    public static final int id_water_problem_iscomplete = 0x7f0905aa;
    public static final int id_water_problem_item = 0x7f0905ab;
    public static final int id_water_problem_item_linear = 0x7f0905ac;
    public static final int id_water_problem_list = 0x7f0905ad;
    public static final int id_water_problem_list_tv = 0x7f0905ae;
    public static final int id_water_problem_measures = 0x7f0905af;
    public static final int id_water_problem_process = 0x7f0905b0;
    public static final int id_water_problem_situation = 0x7f0905b1;
    public static final int id_water_problem_time = 0x7f0905b2;
    public static final int id_water_problem_time_l = 0x7f0905b3;
    public static final int id_water_source = 0x7f0905b4;
    public static final int id_water_standard_img = 0x7f0905b5;
    public static final int id_water_status = 0x7f0905b6;
    public static final int id_water_supply = 0x7f0905b7;
    public static final int id_water_supply_linear = 0x7f0905b8;
    public static final int id_water_trend_linear = 0x7f0905b9;
    public static final int id_water_type = 0x7f0905ba;
    public static final int id_weaning_dialog_linear = 0x7f0905bb;
    public static final int id_weaning_map_icon = 0x7f0905bc;
    public static final int id_weather_backgroud = 0x7f0905bd;
    /**
     * Each of the eight weather _img names is followed by an _img_state name exactly one higher,
     * as 0x7f0905be and 0x7f0905bf are here. That pairing comes from sort order alone, and values
     * elsewhere can skip, so look each one up by name rather than adding one.
     */
    public static final int id_weather_dafeng_img = 0x7f0905be;
    public static final int id_weather_dafeng_img_state = 0x7f0905bf;
    public static final int id_weather_duoyun_img = 0x7f0905c0;
    public static final int id_weather_duoyun_img_state = 0x7f0905c1;
    public static final int id_weather_item_HS_title = 0x7f0905c2;
    public static final int id_weather_linear = 0x7f0905c3;
    public static final int id_weather_mai_img = 0x7f0905c4;
    public static final int id_weather_mai_img_state = 0x7f0905c5;
    public static final int id_weather_qing_img = 0x7f0905c6;
    public static final int id_weather_qing_img_state = 0x7f0905c7;
    public static final int id_weather_wu_img = 0x7f0905c8;
    public static final int id_weather_wu_img_state = 0x7f0905c9;
    public static final int id_weather_yin_img = 0x7f0905ca;
    public static final int id_weather_yin_img_state = 0x7f0905cb;
    public static final int id_weather_zhongxue_img = 0x7f0905cc;
    public static final int id_weather_zhongxue_img_state = 0x7f0905cd;
    public static final int id_weather_zhongyv_img = 0x7f0905ce;
    public static final int id_weather_zhongyv_img_state = 0x7f0905cf;
    public static final int id_week_score_linear = 0x7f0905d0;
    public static final int id_week_zwx = 0x7f0905d1;
    public static final int id_welecome_name_1 = 0x7f0905d2;
    public static final int id_welecome_name_2 = 0x7f0905d3;
    public static final int id_wet = 0x7f0905d4;
    public static final int id_wet_distance_photo_linear = 0x7f0905d5;
    public static final int id_xiaoxue_linear = 0x7f0905d6;
    public static final int id_xiaoyu_linear = 0x7f0905d7;
    public static final int id_xue_linear = 0x7f0905d8;
    public static final int id_year = 0x7f0905d9;
    public static final int id_yu_linear = 0x7f0905da;
    /**
     * The seven id_yun_ groups each run img, state, tv on three consecutive values, here
     * 0x7f0905db, 0x7f0905dc and 0x7f0905dd. The order comes from i sorting before s and s before
     * t.
     */
    public static final int id_yun_baoyu_img = 0x7f0905db;
    public static final int id_yun_baoyu_state = 0x7f0905dc;
    public static final int id_yun_baoyu_tv = 0x7f0905dd;
    public static final int id_yun_daxue_img = 0x7f0905de;
    public static final int id_yun_daxue_state = 0x7f0905df;
    public static final int id_yun_daxue_tv = 0x7f0905e0;
    public static final int id_yun_dayu_img = 0x7f0905e1;
    public static final int id_yun_dayu_state = 0x7f0905e2;
    public static final int id_yun_dayu_tv = 0x7f0905e3;
    /**
     * id_yun_quan_close (0x7f0905e4) and id_yun_tuli (0x7f0905e5) fall between the dayu and
     * xiaoxue groups, since q and t sort between d and x. That is why the three-step pattern
     * pauses here for two values.
     */
    public static final int id_yun_quan_close = 0x7f0905e4;
    public static final int id_yun_tuli = 0x7f0905e5;
    public static final int id_yun_xiaoxue_img = 0x7f0905e6;
    public static final int id_yun_xiaoxue_state = 0x7f0905e7;
    public static final int id_yun_xiaoxue_tv = 0x7f0905e8;
    public static final int id_yun_xiaoyu_img = 0x7f0905e9;
    public static final int id_yun_xiaoyu_state = 0x7f0905ea;
    public static final int id_yun_xiaoyu_tv = 0x7f0905eb;
    public static final int id_yun_yu_xue_img = 0x7f0905ec;
    public static final int id_yun_yu_xue_state = 0x7f0905ed;
    public static final int id_yun_yu_xue_tv = 0x7f0905ee;
    public static final int id_yun_zhong_img = 0x7f0905ef;
    public static final int id_yun_zhong_state = 0x7f0905f0;
    public static final int id_yun_zhong_tv = 0x7f0905f1;
    public static final int id_yun_zhongxue_img = 0x7f0905f2;
    public static final int id_yun_zhongxue_state = 0x7f0905f3;
    public static final int id_yun_zhongxue_tv = 0x7f0905f4;
    public static final int id_yuxue_linear = 0x7f0905f5;
    public static final int id_zan = 0x7f0905f6;
    public static final int id_zan_num = 0x7f0905f7;
    public static final int id_zan_num_e = 0x7f0905f8;
    public static final int id_zh_layout = 0x7f0905f9;
    public static final int id_zhongxue_linear = 0x7f0905fa;
    public static final int id_zhongyu_linear = 0x7f0905fb;
    /**
     * image, at 0x7f0905ff, is four above id_zhongyu_linear at 0x7f0905fb. No field here holds
     * 0x7f0905fc to 0x7f0905fe, the widest skip so far.
     */
    public static final int image = 0x7f0905ff;
    /**
     * imageView5 to imageView8 sort ahead of image_arrow because uppercase V precedes the
     * underscore. They hold four consecutive values, 0x7f090600 to 0x7f090603.
     */
    public static final int imageView5 = 0x7f090600;
    public static final int imageView6 = 0x7f090601;
    public static final int imageView7 = 0x7f090602;
    public static final int imageView8 = 0x7f090603;
    public static final int image_arrow = 0x7f090604;
    /**
     * Small skips continue through the image_ names. 0x7f090605, 0x7f09060c and 0x7f09060f are
     * held by no field here, so neighbouring names are not always one apart.
     */
    public static final int image_feedback_unread = 0x7f090606;
    public static final int image_gca_unread = 0x7f090607;
    public static final int image_grid = 0x7f090608;
    public static final int image_indicator_layout = 0x7f090609;
    public static final int image_label = 0x7f09060a;
    public static final int image_layout = 0x7f09060b;
    public static final int image_overlay = 0x7f09060d;
    public static final int image_record_unread = 0x7f09060e;
    public static final int image_type = 0x7f090610;
    public static final int image_unread = 0x7f090611;
    public static final int image_view = 0x7f090612;
    /**
     * image_view (0x7f090612) and imageview (0x7f090618) differ only by an underscore, yet they
     * are different ids six apart. imageview sorts later because lowercase v (0x76) follows the
     * underscore (0x5f).
     */
    public static final int imageview = 0x7f090618;
    public static final int img = 0x7f090619;
    /**
     * imgBrandLogo (0x7f09061b) and imgSelect (0x7f09061e) come before every img_ name because
     * uppercase letters sort ahead of the underscore. No field here holds 0x7f09061a, 0x7f09061c,
     * 0x7f09061d or 0x7f09061f.
     */
    public static final int imgBrandLogo = 0x7f09061b;
    public static final int imgSelect = 0x7f09061e;
    public static final int img_activity = 0x7f090620;
    public static final int img_activity_icon = 0x7f090621;
    public static final int img_activity_phone = 0x7f090622;
    public static final int img_ad = 0x7f090623;
    public static final int img_add_biology = 0x7f090624;
    public static final int img_add_label = 0x7f090625;
    public static final int img_address = 0x7f090626;
    public static final int img_age_minus = 0x7f090627;
    public static final int img_age_plus = 0x7f090628;
    public static final int img_anim = 0x7f090629;
    public static final int img_anim_pic = 0x7f09062a;
    /**
     * img_arrow (0x7f09062b) is followed by img_arrow1 to img_arrow4 at 0x7f09062c to 0x7f09062f,
     * in numeric order because each adds a single digit. This img_arrow is not image_arrow, which
     * holds 0x7f090604.
     */
    public static final int img_arrow = 0x7f09062b;
    public static final int img_arrow1 = 0x7f09062c;
    public static final int img_arrow2 = 0x7f09062d;
    public static final int img_arrow3 = 0x7f09062e;
    public static final int img_arrow4 = 0x7f09062f;
    public static final int img_avatar = 0x7f090630;
    public static final int img_back = 0x7f090631;
    public static final int img_badge = 0x7f090632;
    public static final int img_baike = 0x7f090633;
    public static final int img_ball = 0x7f090634;
    public static final int img_banner = 0x7f090635;
    public static final int img_bg = 0x7f090636;
    public static final int img_big = 0x7f090637;
    public static final int img_blue_map_logo = 0x7f090638;
    /**
     * img_camera holds 0x7f09063b, three above img_blue_map_logo at 0x7f090638, so no field here
     * holds 0x7f090639 or 0x7f09063a.
     */
    public static final int img_camera = 0x7f09063b;
    public static final int img_capacity_select = 0x7f09063c;
    public static final int img_car = 0x7f09063d;
    public static final int img_carbon = 0x7f09063e;
    public static final int img_carbon_icon = 0x7f09063f;
    public static final int img_carbon_ranking = 0x7f090640;
    public static final int img_carbon_select = 0x7f090641;
    public static final int img_case1 = 0x7f090642;
    public static final int img_case2 = 0x7f090643;
    public static final int img_category = 0x7f090644;
    public static final int img_center = 0x7f090645;
    public static final int img_certificate = 0x7f090646;
    public static final int img_chat_gpt = 0x7f090647;
    public static final int img_check_icon = 0x7f090648;
    public static final int img_check_status = 0x7f090649;
    public static final int img_city_guide = 0x7f09064a;
    public static final int img_clear = 0x7f09064b;
    public static final int img_climate = 0x7f09064c;
    public static final int img_climate_action = 0x7f09064d;
    public static final int img_climate_select = 0x7f09064e;
    public static final int img_close = 0x7f09064f;
    public static final int img_code = 0x7f090650;
    public static final int img_company = 0x7f090651;
    public static final int img_content = 0x7f090652;
    public static final int img_cover = 0x7f090653;
    public static final int img_crown = 0x7f090654;
    public static final int img_cylinder = 0x7f090655;
    public static final int img_delete = 0x7f090656;
    public static final int img_des = 0x7f090657;
    /**
     * img_dot (0x7f09065c) is five above img_des (0x7f090657), so no field here holds 0x7f090658
     * to 0x7f09065b. The img_down_ names follow img_dot because t sorts before w.
     */
    public static final int img_dot = 0x7f09065c;
    public static final int img_down_arrow1 = 0x7f09065d;
    public static final int img_down_arrow2 = 0x7f09065e;
    /**
     * From img_edit at 0x7f090660 to img_plastic_submit at 0x7f090691 the values have no skips.
     * Fifty names sit on fifty consecutive values, 0x31, or 49, steps apart end to end.
     */
    public static final int img_edit = 0x7f090660;
    public static final int img_end = 0x7f090661;
    public static final int img_feedback = 0x7f090662;
    public static final int img_flag = 0x7f090663;
    public static final int img_garbage_bucket = 0x7f090664;
    public static final int img_garbage_clear = 0x7f090665;
    public static final int img_girl = 0x7f090666;
    public static final int img_goods = 0x7f090667;
    public static final int img_goods_icon = 0x7f090668;
    public static final int img_grid_icon = 0x7f090669;
    public static final int img_head = 0x7f09066a;
    public static final int img_heads = 0x7f09066b;
    /**
     * In each minus and plus pair, minus sorts first because m comes before p, so plus is one
     * higher. The pairs are age at 0x7f090627 and 0x7f090628, high at 0x7f09066c and 0x7f09066d,
     * and middle at 0x7f090683 and 0x7f090684.
     */
    public static final int img_high_minus = 0x7f09066c;
    public static final int img_high_plus = 0x7f09066d;
    /**
     * img_icon1 to img_icon3 (0x7f09066f to 0x7f090671) sit between img_icon and img_icon_type
     * because the digits 0x31 to 0x33 sort ahead of the underscore at 0x5f.
     */
    public static final int img_icon = 0x7f09066e;
    public static final int img_icon1 = 0x7f09066f;
    public static final int img_icon2 = 0x7f090670;
    public static final int img_icon3 = 0x7f090671;
    public static final int img_icon_type = 0x7f090672;
    public static final int img_integral = 0x7f090673;
    public static final int img_left = 0x7f090674;
    public static final int img_left2 = 0x7f090675;
    public static final int img_left3 = 0x7f090676;
    public static final int img_left4 = 0x7f090677;
    public static final int img_legend = 0x7f090678;
    public static final int img_line = 0x7f090679;
    public static final int img_list = 0x7f09067a;
    public static final int img_location = 0x7f09067b;
    public static final int img_logo = 0x7f09067c;
    public static final int img_lottery = 0x7f09067d;
    public static final int img_low = 0x7f09067e;
    public static final int img_man = 0x7f09067f;
    public static final int img_map_type = 0x7f090680;
    public static final int img_mark = 0x7f090681;
    public static final int img_medal_icon = 0x7f090682;
    public static final int img_middle_minus = 0x7f090683;
    public static final int img_middle_plus = 0x7f090684;
    public static final int img_money = 0x7f090685;
    public static final int img_net_icon = 0x7f090686;
    /**
     * img_no (0x7f090687) and img_no_data (0x7f090688) are distinct ids one apart. The shorter
     * name comes first because it is a prefix of the longer one.
     */
    public static final int img_no = 0x7f090687;
    public static final int img_no_data = 0x7f090688;
    public static final int img_now_status = 0x7f090689;
    public static final int img_one = 0x7f09068a;
    public static final int img_open = 0x7f09068b;
    public static final int img_pause = 0x7f09068c;
    public static final int img_person = 0x7f09068d;
    public static final int img_photo = 0x7f09068e;
    /**
     * img_plastic, img_plastic_rank and img_plastic_submit end the run at 0x7f09068f, 0x7f090690
     * and 0x7f090691. img_plastic_submit holds the highest value of any field here.
     */
    public static final int img_plastic = 0x7f09068f;
    public static final int img_plastic_rank = 0x7f090690;
    public static final int img_plastic_submit = 0x7f090691;
}
