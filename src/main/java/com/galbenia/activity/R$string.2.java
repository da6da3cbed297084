/*
 * Maps string resource names to fixed int ids through public static final int fields only, so
 * there is no state, no method and no call order. Every id has top byte 0x7f and next byte 0x13;
 * only the low 16 bits, the entry number, differ between constants. Ids rise in the order the
 * names sort by character code, so '_', digits and uppercase letters all sort before lowercase
 * letters, and digits are compared one at a time, not as numbers. These are compile-time
 * constants, so Java copies the values into each class that reads them, and a changed value
 * reaches a reader only once that reader is recompiled.
 */
package com.galbenia.activity;

// Generated resource class. It holds string resource identifiers, each a constant integer id.
public final class R$string {

  /**
   * Worked split of the first and lowest id in the class: 0x7f130aac has entry 0x0aac, which is 10
   * × 256 + 172 = 2732. The top byte 0x7f is below 0x80, so the int is positive, and comparing or
   * sorting these ids needs no unsigned handling.
   */
  public static final int search_hint_location=0x7f130aac;

  /**
   * search_history sorts right after search_hint_location because 'n' precedes 's' after the
   * shared "search_hi". Its id is exactly one higher, and the two longer search_history_ names
   * take the next two ids because a name that is a prefix of another sorts first.
   */
  public static final int search_history=0x7f130aad;

  public static final int search_history_data=0x7f130aae;

  public static final int search_history_record=0x7f130aaf;

  /**
   * Each field is a constant expression, so it can serve as a case label in a switch over an id.
   * Two equal labels in one switch would not compile, but every value in this class is distinct.
   */
  public static final int search_hot=0x7f130ab0;

  public static final int search_location=0x7f130ab1;

  public static final int search_map_data=0x7f130ab2;

  /**
   * The id jumps from 0x7f130ab2 to 0x7f130ab4, so 0x7f130ab3 is held by no field here. Always
   * read an id from its own field; never derive it by adding one to a neighbour.
   */
  public static final int search_rb_cagetory=0x7f130ab4;

  public static final int search_result=0x7f130ab5;

  public static final int search_result_none=0x7f130ab6;

  /**
   * secrecy follows the search_ names because "sec" sorts after "sea". The jump from ab6 to aba
   * leaves three values, ab7 to ab9, held by no field here.
   */
  public static final int secrecy=0x7f130aba;

  public static final int sel=0x7f130abb;

  public static final int select_activity_type=0x7f130abc;

  public static final int select_address=0x7f130abd;

  public static final int select_ai_image=0x7f130abe;

  public static final int select_all=0x7f130abf;

  public static final int select_an_image=0x7f130ac0;

  public static final int select_area=0x7f130ac1;

  public static final int select_at_least_one_label=0x7f130ac2;

  public static final int select_city=0x7f130ac3;

  /**
   * select_city_2 sits between select_city and select_city_or_exit. The bare name is a prefix, so
   * it comes first, and then '2' (0x32) sorts before 'o' (0x6f), giving ids ac3, ac4 and ac5 in
   * that order.
   */
  public static final int select_city_2=0x7f130ac4;

  public static final int select_city_or_exit=0x7f130ac5;

  public static final int select_company=0x7f130ac6;

  public static final int select_corporation=0x7f130ac7;

  public static final int select_county=0x7f130ac8;

  public static final int select_date=0x7f130ac9;

  public static final int select_houe_address=0x7f130aca;

  public static final int select_img=0x7f130acb;

  public static final int select_img2=0x7f130acc;

  public static final int select_label=0x7f130acd;

  public static final int select_ngo=0x7f130ace;

  public static final int select_one_label=0x7f130acf;

  public static final int select_position=0x7f130ad0;

  public static final int select_region=0x7f130ad1;

  public static final int select_shop=0x7f130ad2;

  public static final int select_time=0x7f130ad3;

  public static final int select_type2=0x7f130ad4;

  /**
   * self_month_ranking comes after every select_ name because its fourth character 'f' sorts above
   * 'e'. The step from ad4 to ad6 leaves 0x7f130ad5 held by no field here.
   */
  public static final int self_month_ranking=0x7f130ad6;

  public static final int send=0x7f130ad7;

  public static final int send_feekback=0x7f130ad8;

  public static final int send_shaishai=0x7f130ad9;

  public static final int senior_citizen=0x7f130ada;

  public static final int separation_guide=0x7f130adb;

  public static final int serial_number=0x7f130adc;

  public static final int set_chars_size=0x7f130add;

  public static final int set_default_address=0x7f130ade;

  public static final int set_must=0x7f130adf;

  public static final int set_new_pwd=0x7f130ae0;

  /**
   * setting sorts after set_new_pwd because '_' (0x5f) is below 't' (0x74) at the fourth
   * character. So every set_ name takes a lower id than setting and every setting_ name.
   */
  public static final int setting=0x7f130ae1;

  public static final int setting_aboutus=0x7f130ae2;

  /**
   * setting_aboutus_NGO takes 0x7f130ae3, below setting_aboutus_cooperative_unit at 0x7f130ae4,
   * since 'N' (0x4e) sorts before 'c' (0x63). Code that expects these ids in case-insensitive name
   * order would be wrong here.
   */
  public static final int setting_aboutus_NGO=0x7f130ae3;

  public static final int setting_aboutus_cooperative_unit=0x7f130ae4;

  public static final int setting_aboutus_disclaimer=0x7f130ae5;

  public static final int setting_aboutus_guangwang=0x7f130ae6;

  public static final int setting_aboutus_service=0x7f130ae7;

  public static final int setting_aboutus_support_org=0x7f130ae8;

  public static final int setting_aboutus_weibo=0x7f130ae9;

  public static final int setting_aboutus_weilan=0x7f130aea;

  public static final int setting_check_version=0x7f130aeb;

  public static final int setting_clean_cache=0x7f130aec;

  /**
   * setting_clean_cache and its _msg and _success forms hold aec, aed and aee. The bare name comes
   * first as the common prefix, and 'm' before 's' orders the other two.
   */
  public static final int setting_clean_cache_msg=0x7f130aed;

  public static final int setting_clean_cache_success=0x7f130aee;

  public static final int setting_disclaimer=0x7f130aef;

  public static final int setting_feedback=0x7f130af0;

  public static final int setting_feedback_failed=0x7f130af1;

  public static final int setting_feedback_hint=0x7f130af2;

  public static final int setting_feedback_input_content=0x7f130af3;

  public static final int setting_feedback_input_count=0x7f130af4;

  public static final int setting_feedback_input_overflow=0x7f130af5;

  public static final int setting_feedback_text_overflow=0x7f130af6;

  public static final int setting_feedback_thanks=0x7f130af7;

  public static final int setting_help=0x7f130af8;

  public static final int setting_help_use=0x7f130af9;

  public static final int setting_hmd=0x7f130afa;

  public static final int setting_language=0x7f130afb;

  public static final int setting_language_default=0x7f130afc;

  public static final int setting_language_english=0x7f130afd;

  public static final int setting_no_cache=0x7f130afe;

  /**
   * The eight setting_push_ ids run without a gap from 0x7f130aff to 0x7f130b06. The step from aff
   * to b00 is an ordinary hex carry, so entries 2815 and 2816 are still adjacent.
   */
  public static final int setting_push_all=0x7f130aff;

  public static final int setting_push_company=0x7f130b00;

  public static final int setting_push_focus_industry=0x7f130b01;

  public static final int setting_push_news=0x7f130b02;

  public static final int setting_push_reply=0x7f130b03;

  public static final int setting_push_statusbar=0x7f130b04;

  public static final int setting_push_system=0x7f130b05;

  public static final int setting_push_weather=0x7f130b06;

  public static final int setting_set_failed=0x7f130b07;

  public static final int setting_set_success=0x7f130b08;

  public static final int setting_system=0x7f130b09;

  public static final int setting_version_code=0x7f130b0a;

  public static final int setting_version_get_failed=0x7f130b0b;

  public static final int setting_version_latest=0x7f130b0c;

  public static final int sewage_treatment_plant=0x7f130b0d;

  public static final int sex=0x7f130b0e;

  public static final int shaishai=0x7f130b0f;

  public static final int shaishai_al_dialog_hint=0x7f130b10;

  /**
   * share follows shaishai and shaishai_al_dialog_hint because 'i' sorts before 'r' after the
   * shared "sha". Every later share_ name sorts after the bare share, their common prefix.
   */
  public static final int share=0x7f130b11;

  public static final int share_action=0x7f130b12;

  public static final int share_al_edit_hint=0x7f130b13;

  public static final int share_al_similarity=0x7f130b14;

  public static final int share_al_title=0x7f130b15;

  public static final int share_bishui=0x7f130b16;

  public static final int share_car=0x7f130b17;

  public static final int share_car_search=0x7f130b18;

  public static final int share_city_search=0x7f130b19;

  public static final int share_comment_hint=0x7f130b1a;

  public static final int share_content_home=0x7f130b1b;

  public static final int share_count_arround=0x7f130b1c;

  public static final int share_delete_confirm=0x7f130b1d;

  public static final int share_detail_comments=0x7f130b1e;

  public static final int share_detail_numbers=0x7f130b1f;

  /**
   * share_detail_numbers_1 is 0x7f130b20, one above share_detail_numbers at 0x7f130b1f. The low
   * byte rolls from 0x1f to 0x20 in ordinary hex counting, which is decimal 2847 to 2848.
   */
  public static final int share_detail_numbers_1=0x7f130b20;

  public static final int share_detail_tag=0x7f130b21;

  /**
   * The five share_detail_time_ ids run from b22 to b26 in the spelling order day, hours, minutes,
   * now, second. The ids therefore do not rank the units by length.
   */
  public static final int share_detail_time_day=0x7f130b22;

  public static final int share_detail_time_hours=0x7f130b23;

  public static final int share_detail_time_minutes=0x7f130b24;

  public static final int share_detail_time_now=0x7f130b25;

  public static final int share_detail_time_second=0x7f130b26;

  public static final int share_detail_view_count=0x7f130b27;

  public static final int share_detail_zan_me=0x7f130b28;

  public static final int share_ding_join=0x7f130b29;

  public static final int share_empty_tips=0x7f130b2a;

  public static final int share_feishui=0x7f130b2b;

  public static final int share_focus=0x7f130b2c;

  public static final int share_go_see=0x7f130b2d;

  public static final int share_hch=0x7f130b2e;

  public static final int share_hot_car=0x7f130b2f;

  public static final int share_image_detail=0x7f130b30;

  public static final int share_image_mun=0x7f130b31;

  public static final int share_label_hch=0x7f130b32;

  public static final int share_label_title=0x7f130b33;

  public static final int share_laji=0x7f130b34;

  public static final int share_lantian=0x7f130b35;

  /**
   * The three share_level_ ids, b36, b37 and b38, follow normal, ok and serious in name order, so
   * their numeric order reflects spelling only.
   */
  public static final int share_level_normal=0x7f130b36;

  public static final int share_level_ok=0x7f130b37;

  public static final int share_level_serious=0x7f130b38;

  public static final int share_like=0x7f130b39;

  public static final int share_liked=0x7f130b3a;

  public static final int share_list_distance=0x7f130b3b;

  public static final int share_list_hot=0x7f130b3c;

  public static final int share_list_reach_title=0x7f130b3d;

  public static final int share_list_time=0x7f130b3e;

  public static final int share_list_time1=0x7f130b3f;

  public static final int share_maoyan=0x7f130b40;

  public static final int share_meijing=0x7f130b41;

  public static final int share_no_data=0x7f130b42;

  public static final int share_qiwei=0x7f130b43;

  public static final int share_rank=0x7f130b44;

  public static final int share_recommend_edit_hint=0x7f130b45;

  public static final int share_reissue_alert=0x7f130b46;

  public static final int share_reissue_alert1=0x7f130b47;

  public static final int share_reissue_publish=0x7f130b48;

  public static final int share_reissue_publish_content=0x7f130b49;

  public static final int share_report_reason=0x7f130b4a;

  public static final int share_search_des=0x7f130b4b;

  public static final int share_search_history=0x7f130b4c;

  public static final int share_search_hot_city=0x7f130b4d;

  public static final int share_search_more_car=0x7f130b4e;

  public static final int share_select_label=0x7f130b4f;

  public static final int share_select_level=0x7f130b50;

  public static final int share_select_meijing=0x7f130b51;

  public static final int share_select_wuran=0x7f130b52;

  public static final int share_shaishai_photo=0x7f130b53;

  public static final int share_sheets=0x7f130b54;

  public static final int share_success=0x7f130b55;

  public static final int share_sync_to=0x7f130b56;

  public static final int share_sync_to_qzone=0x7f130b57;

  public static final int share_sync_to_wechat=0x7f130b58;

  public static final int share_sync_to_wechat_timeline=0x7f130b59;

  public static final int share_sync_to_weibo=0x7f130b5a;

  public static final int share_the=0x7f130b5b;

  public static final int share_tie_comment=0x7f130b5c;

  public static final int share_tie_num=0x7f130b5d;

  public static final int share_tie_zan=0x7f130b5e;

  public static final int share_to=0x7f130b5f;

  public static final int share_type_calendar=0x7f130b60;

  public static final int share_type_city=0x7f130b61;

  public static final int share_type_hot=0x7f130b62;

  public static final int share_type_lantian=0x7f130b63;

  public static final int share_type_nearby=0x7f130b64;

  public static final int share_type_recommend=0x7f130b65;

  public static final int share_type_time=0x7f130b66;

  public static final int share_type_user=0x7f130b67;

  public static final int share_type_wuran=0x7f130b68;

  public static final int share_user_search=0x7f130b69;

  public static final int share_wuran=0x7f130b6a;

  /**
   * sharing takes 0x7f130b6b, above every share_ id, because '_' (0x5f) is below 'i' (0x69) at the
   * sixth character. A scan over the share_ range has to end before this id.
   */
  public static final int sharing=0x7f130b6b;

  public static final int sheet_view_cancel=0x7f130b6c;

  public static final int shi=0x7f130b6d;

  public static final int shipments_state=0x7f130b6e;

  public static final int shipping_instructions=0x7f130b6f;

  public static final int shipping_instructions_des=0x7f130b70;

  public static final int shoot_location=0x7f130b71;

  public static final int shoot_time=0x7f130b72;

  public static final int shop=0x7f130b73;

  public static final int shop_details=0x7f130b74;

  public static final int shop_dialog_tips=0x7f130b75;

  public static final int shop_info_tips=0x7f130b76;

  public static final int shop_search=0x7f130b77;

  public static final int shop_suggest=0x7f130b78;

  public static final int shop_tips_des=0x7f130b79;

  public static final int show_name_blue=0x7f130b7a;

  public static final int show_off=0x7f130b7b;

  /**
   * The ids jump from show_off at b7b to sign_in_to at b7e, so 0x7f130b7c and 0x7f130b7d are held
   * by no field here.
   */
  public static final int sign_in_to=0x7f130b7e;

  public static final int sign_rules_content=0x7f130b7f;

  /**
   * signature (b80) sorts after sign_in_to (b7e) because '_' (0x5f) is below 'a' (0x61) at the
   * fifth character. The value between them, b7f, belongs to sign_rules_content.
   */
  public static final int signature=0x7f130b80;

  public static final int signature_edit=0x7f130b81;

  public static final int signature_hint=0x7f130b82;

  public static final int signature_no=0x7f130b83;

  public static final int signature_title=0x7f130b84;

  public static final int similarity=0x7f130b85;

  public static final int sketch=0x7f130b86;

  public static final int skip_ai_recognition=0x7f130b87;

  public static final int skip_report_remind=0x7f130b88;

  public static final int small=0x7f130b89;

  public static final int smoke_once_again=0x7f130b8a;

  public static final int snapshot_check_tips=0x7f130b8b;

  public static final int snapshot_leaderboard=0x7f130b8c;

  public static final int snapshot_record=0x7f130b8d;

  public static final int snapshot_residential_compound=0x7f130b8e;

  public static final int snapshot_restaurant=0x7f130b8f;

  public static final int snapshot_submit_record=0x7f130b90;

  public static final int snapshots_nearby=0x7f130b91;

  public static final int social_welfare_certificate=0x7f130b92;

  public static final int something_went_wrong=0x7f130b93;

  public static final int sorry=0x7f130b94;

  public static final int sort_all_city=0x7f130b95;

  public static final int source_from=0x7f130b96;

  public static final int speack_name=0x7f130b97;

  public static final int species=0x7f130b98;

  public static final int species_encyclopedia=0x7f130b99;

  public static final int species_identification=0x7f130b9a;

  public static final int species_name=0x7f130b9b;

  public static final int species_observation=0x7f130b9c;

  public static final int species_observation_record=0x7f130b9d;

  public static final int species_ranking=0x7f130b9e;

  public static final int species_record=0x7f130b9f;

  public static final int specific_exercise_programs=0x7f130ba0;

  public static final int specific_measures=0x7f130ba1;

  public static final int specific_problem=0x7f130ba2;

  public static final int specific_process=0x7f130ba3;

  public static final int specific_value=0x7f130ba4;

  public static final int sports_section=0x7f130ba5;

  /**
   * The jump from sports_section at 0x7f130ba5 to ssdk_oks_pull_black at 0x7f130bb7 is the largest
   * gap in the class: entries 2981 to 2999, so 17 values between them are held by no field here.
   */
  public static final int ssdk_oks_pull_black=0x7f130bb7;

  public static final int ssdk_oks_pull_report=0x7f130bb8;

  public static final int standard=0x7f130bb9;

  public static final int standard_edition=0x7f130bba;

  public static final int standard_label=0x7f130bbb;

  public static final int standard_time=0x7f130bbc;

  public static final int standard_value=0x7f130bbd;

  public static final int start=0x7f130bbe;

  public static final int start_address=0x7f130bbf;

  public static final int start_calculate=0x7f130bc0;

  public static final int start_end_tiem_des=0x7f130bc1;

  public static final int start_time=0x7f130bc2;

  public static final int statement=0x7f130bc6;

  public static final int station_of_icon=0x7f130bc7;

  public static final int statistics=0x7f130bc8;

  public static final int stay=0x7f130bca;

  public static final int stop_time=0x7f130bcb;

  public static final int storage=0x7f130bcc;

  public static final int storage_des=0x7f130bcd;

  public static final int storage_info=0x7f130bce;

  public static final int store_plastic_reduction=0x7f130bcf;

  public static final int submit=0x7f130bd0;

  public static final int submit_activity_img=0x7f130bd1;

  public static final int submit_check=0x7f130bd2;

  public static final int submit_data=0x7f130bd3;

  public static final int submit_fail=0x7f130bd4;

  public static final int submit_fail2=0x7f130bd5;

  public static final int submit_grabage_tips=0x7f130bd6;

  public static final int submit_img_des=0x7f130bd7;

  public static final int submit_plastic_tips=0x7f130bd8;

  public static final int submit_success=0x7f130bd9;

  public static final int subordinate_associations=0x7f130bda;

  /**
   * suffix_day1, suffix_day2, suffix_day3 and suffix_day_other hold bdb through bde. The digit
   * forms come first because '1' to '3' (0x31 to 0x33) sort below '_' (0x5f).
   */
  public static final int suffix_day1=0x7f130bdb;

  public static final int suffix_day2=0x7f130bdc;

  public static final int suffix_day3=0x7f130bdd;

  public static final int suffix_day_other=0x7f130bde;

  public static final int suffix_month1=0x7f130bdf;

  public static final int suffix_month2=0x7f130be0;

  public static final int suffix_month3=0x7f130be1;

  public static final int suffix_month_other=0x7f130be2;

  /**
   * suffix_year at be3 follows the four suffix_month_ ids (bdf to be2), which follow the
   * suffix_day_ group, because 'd' sorts before 'm' and 'm' before 'y'.
   */
  public static final int suffix_year=0x7f130be3;

  public static final int suggest_hint=0x7f130be4;

  public static final int suggest_put_in=0x7f130be5;

  public static final int suggest_title=0x7f130be6;

  public static final int sunrise=0x7f130be8;

  public static final int sunset=0x7f130be9;

  public static final int super_size=0x7f130bea;

  public static final int supervise=0x7f130beb;

  public static final int supervise_feedbook=0x7f130bec;

  public static final int surface_water=0x7f130bed;

  public static final int surplus_days=0x7f130bee;

  public static final int surrounding_corporations=0x7f130bef;

  public static final int survey=0x7f130bf0;

  public static final int survey_lenght=0x7f130bf1;

  public static final int survey_report=0x7f130bf2;

  public static final int survey_time=0x7f130bf3;

  public static final int switch_standard_time=0x7f130bf5;

  public static final int switch_utc_time=0x7f130bf6;

  public static final int system_notification=0x7f130bf7;

  /**
   * The twelve tab_ ids fill 0x7f130bf9 to 0x7f130c04 with no gap. The run crosses the carry from
   * bff to c00 between tab_plastic and tab_pollution_source.
   */
  public static final int tab_air=0x7f130bf9;

  public static final int tab_blue_index=0x7f130bfa;

  public static final int tab_ecology=0x7f130bfb;

  public static final int tab_home=0x7f130bfc;

  public static final int tab_map=0x7f130bfd;

  public static final int tab_mine=0x7f130bfe;

  public static final int tab_plastic=0x7f130bff;

  public static final int tab_pollution_source=0x7f130c00;

  public static final int tab_rubbish=0x7f130c01;

  public static final int tab_share_ss=0x7f130c02;

  public static final int tab_soil=0x7f130c03;

  public static final int tab_water=0x7f130c04;

  public static final int taday_hourly=0x7f130c05;

  public static final int take=0x7f130c06;

  public static final int take_a_photo_river=0x7f130c07;

  public static final int talk_later=0x7f130c08;

  public static final int target=0x7f130c09;

  public static final int target_water_quality=0x7f130c0a;

  public static final int teacher_day=0x7f130c0b;

  /**
   * The terms ids follow string order, not numeric order: terms0, terms1, terms10 to terms19,
   * terms2, terms20 to terms23, then terms3 to terms9. So terms0 + 2 is 0x7f130c0f, which is
   * terms10, not terms2, and a loop has to read each field by name.
   */
  public static final int terms0=0x7f130c0d;

  public static final int terms1=0x7f130c0e;

  public static final int terms10=0x7f130c0f;

  public static final int terms11=0x7f130c10;

  public static final int terms12=0x7f130c11;

  public static final int terms13=0x7f130c12;

  public static final int terms14=0x7f130c13;

  public static final int terms15=0x7f130c14;

  public static final int terms16=0x7f130c15;

  public static final int terms17=0x7f130c16;

  public static final int terms18=0x7f130c17;

  public static final int terms19=0x7f130c18;

  /**
   * terms2 is 0x7f130c19, eleven above terms1 at 0x7f130c0e, because the ten names terms10 to
   * terms19 sort between them.
   */
  public static final int terms2=0x7f130c19;

  public static final int terms20=0x7f130c1a;

  public static final int terms21=0x7f130c1b;

  public static final int terms22=0x7f130c1c;

  public static final int terms23=0x7f130c1d;

  public static final int terms3=0x7f130c1e;

  public static final int terms4=0x7f130c1f;

  public static final int terms5=0x7f130c20;

  public static final int terms6=0x7f130c21;

  public static final int terms7=0x7f130c22;

  public static final int terms8=0x7f130c23;

  public static final int terms9=0x7f130c24;

  /**
   * The uppercase text_ names, text_COD to text_SO2 (c25 to c2c), all take lower ids than the
   * lowercase ones that start at text_air_city_sort, because capitals sort before lowercase
   * letters.
   */
  public static final int text_COD=0x7f130c25;

  public static final int text_NO2=0x7f130c26;

  public static final int text_NOX=0x7f130c27;

  public static final int text_O3=0x7f130c28;

  public static final int text_O3_mark=0x7f130c29;

  public static final int text_PM10=0x7f130c2a;

  public static final int text_PM25=0x7f130c2b;

  public static final int text_SO2=0x7f130c2c;

  public static final int text_air_city_sort=0x7f130c2d;

  public static final int text_air_local=0x7f130c2e;

  public static final int text_air_sort=0x7f130c2f;

  public static final int text_bind_phone=0x7f130c30;

  public static final int text_co=0x7f130c31;

  public static final int text_edxit=0x7f130c32;

  public static final int text_hot_city=0x7f130c33;

  /**
   * text_no2 (0x7f130c34) and text_NO2 (0x7f130c26) are separate fields 14 apart, because Java
   * names are case-sensitive. The same holds for text_nox and text_NOX, and for text_o3 and
   * text_O3.
   */
  public static final int text_no2=0x7f130c34;

  public static final int text_nox=0x7f130c35;

  public static final int text_o3=0x7f130c36;

  public static final int text_o3_8h=0x7f130c37;

  public static final int text_ph=0x7f130c38;

  /**
   * text_pm_10 and text_pm_25 differ from text_PM10 and text_PM25 both in case and in the extra
   * '_'. Each pair therefore has two distinct ids, and neither can be found from the other.
   */
  public static final int text_pm_10=0x7f130c39;

  public static final int text_pm_25=0x7f130c3a;

  public static final int text_save=0x7f130c3b;

  public static final int text_sd=0x7f130c3c;

  public static final int text_so2=0x7f130c3d;

  public static final int text_zwx=0x7f130c3e;

  public static final int thanks_for_your_participation=0x7f130c3f;

  public static final int the_medal=0x7f130c40;

  public static final int the_number_of=0x7f130c41;

  public static final int third_party_login=0x7f130c42;

  public static final int this_month=0x7f130c43;

  public static final int this_time=0x7f130c44;

  public static final int three_line=0x7f130c45;

  public static final int three_months=0x7f130c46;

  public static final int three_type_standard=0x7f130c47;

  public static final int tiezhi_content=0x7f130c48;

  public static final int tiezhi_image=0x7f130c49;

  public static final int time=0x7f130c4a;

  public static final int time_and_period=0x7f130c4b;

  public static final int time_current=0x7f130c4c;

  public static final int time_day=0x7f130c4d;

  public static final int time_hour=0x7f130c4e;

  public static final int time_last_30_days=0x7f130c4f;

  public static final int time_limit_for=0x7f130c50;

  public static final int time_minute=0x7f130c51;

  /**
   * time_second jumps to 0x7f130c54 from time_minute at 0x7f130c51, so c52 and c53 are held by no
   * field here. times then follows at c55 because '_' sorts below 's'.
   */
  public static final int time_second=0x7f130c54;

  public static final int times=0x7f130c55;

  public static final int title=0x7f130c56;

  /**
   * title1_child_option1 and the other titleN_ names come before title_air_city because the digits
   * '1' to '3' (0x31 to 0x33) sort below '_' (0x5f). The bare title at c56 precedes them all as
   * their common prefix.
   */
  public static final int title1_child_option1=0x7f130c57;

  public static final int title1_child_option2=0x7f130c58;

  public static final int title2_child_option1=0x7f130c59;

  public static final int title2_child_option2=0x7f130c5a;

  public static final int title2_child_option3=0x7f130c5b;

  public static final int title2_child_option4=0x7f130c5c;

  public static final int title3_child_option1=0x7f130c5d;

  public static final int title3_child_option2=0x7f130c5e;

  public static final int title3_child_option3=0x7f130c5f;

  public static final int title3_child_option4=0x7f130c60;

  public static final int title3_child_option5=0x7f130c61;

  public static final int title_air_city=0x7f130c62;

  /**
   * title_air_city_120 (c63) sorts before title_air_city_74 (c64) because the names are compared
   * one character at a time and '1' precedes '7', even though 120 is the larger number.
   */
  public static final int title_air_city_120=0x7f130c63;

  public static final int title_air_city_74=0x7f130c64;

  public static final int title_annual=0x7f130c65;

  public static final int title_quarter=0x7f130c66;

  public static final int title_text_register=0x7f130c67;

  public static final int title_type1_content=0x7f130c68;

  public static final int title_type2_content=0x7f130c69;

  public static final int title_type3_content=0x7f130c6a;

  public static final int title_type4_content=0x7f130c6b;

  /**
   * title_type_1 to title_type_4 (c6c to c6f) come after title_type1_content to
   * title_type4_content (c68 to c6b). At the eleventh character those names have a digit and these
   * have '_', which sorts above the digits.
   */
  public static final int title_type_1=0x7f130c6c;

  public static final int title_type_2=0x7f130c6d;

  public static final int title_type_3=0x7f130c6e;

  public static final int title_type_4=0x7f130c6f;

  public static final int to_change=0x7f130c70;

  public static final int to_experience=0x7f130c71;

  public static final int to_photograph=0x7f130c72;

  public static final int to_pick_up=0x7f130c73;

  public static final int to_water=0x7f130c74;

  /**
   * today at 0x7f130c7a follows to_water at 0x7f130c74, leaving five values, c75 to c79, held by
   * no field here. The to_ names precede today because '_' sorts below 'd'.
   */
  public static final int today=0x7f130c7a;

  public static final int today_date=0x7f130c7b;

  public static final int tomorrow=0x7f130c7c;

  public static final int tongji_local_day_air=0x7f130c7d;

  public static final int tongji_local_history_air=0x7f130c7e;

  public static final int tongji_local_key_sewage=0x7f130c7f;

  public static final int tongji_pollution_air=0x7f130c80;

  public static final int tongji_pollution_list_air=0x7f130c81;

  public static final int tongji_pollution_list_water=0x7f130c82;

  public static final int tongji_pollution_water=0x7f130c83;

  public static final int tongji_source_gas=0x7f130c84;

  public static final int tongji_source_water=0x7f130c85;

  /**
   * total_carbon_footprint_reduction at c88 follows tongji_source_water at c85, leaving c86 and
   * c87 held by no field here. The tongji_ names sort first because 'n' precedes 't' at the third
   * character.
   */
  public static final int total_carbon_footprint_reduction=0x7f130c88;

  public static final int total_carbon_reduction=0x7f130c89;

  public static final int total_climate=0x7f130c8a;

  public static final int total_colon=0x7f130c8b;

  public static final int total_emission_reduction=0x7f130c8c;

  public static final int total_ghg=0x7f130c8d;

  public static final int total_integral=0x7f130c8e;

  public static final int total_number_of_actions=0x7f130c8f;

  public static final int total_of_issues=0x7f130c90;

  public static final int total_point=0x7f130c91;

  public static final int total_quantity_consumed=0x7f130c92;

  public static final int total_report_observe=0x7f130c93;

  public static final int town=0x7f130c94;

  public static final int track=0x7f130c95;

  public static final int track_name=0x7f130c96;

  public static final int track_resutl=0x7f130c97;

  public static final int track_tips=0x7f130c98;

  public static final int traffic_total=0x7f130c99;

  public static final int trail_al_result=0x7f130c9a;

  public static final int trail_complete=0x7f130c9b;

  public static final int trail_content=0x7f130c9c;

  /**
   * This is the highest id in the class: 0x7f130c9d is entry 12 × 256 + 157 = 3229. The range 2732
   * to 3229 holds 498 values and the class has 457 fields, so 41 of those values belong to no
   * field here.
   */
  public static final int trail_dialog_tip_content=0x7f130c9d;
}
