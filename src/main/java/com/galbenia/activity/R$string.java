/*
 * Maps names to int identifiers of string resources, so code can refer to a piece of text by a
 * compile-time constant and let Android resolve it, for example through Context.getString or
 * Resources.getString. Every field is a public static final int literal. There is no state, no
 * initialization order and nothing to call: a caller reads a field and passes the number on. Each
 * value has the form 0x7f13NNNN, with the same upper two bytes on every line and a low 16-bit
 * entry number that rises with the alphabetical order of the names.
 */
package com.galbenia.activity;

/**
 * Final and holding only static constants, so it works as a namespace that is never subclassed or
 * instantiated in use. Its values must stay in step with the compiled resource table they index,
 * because the platform looks up text by the number alone and never by the field name.
 */
public final class R$string {
	/**
	 * Worked split: 0x7f1303cb is 2131952587 in decimal. Android reads its top byte 0x7f as the
	 * package, the next byte 0x13 as the resource type, and the low half 0x03cb (971) as the
	 * entry. Because the top byte is below 0x80, the id stays a positive int.
	 */
	public static final int dialog_vr_content=0x7f1303cb;
	/**
	 * The entry jumps from 971 to 0x03d6 (982). Ids here rise with the names but are not
	 * consecutive, so no code may derive one id from another by adding an offset.
	 */
	public static final int dictionary=0x7f1303d6;
	/**
	 * Each field is a constant expression, so javac copies the literal into every class that reads
	 * it. Changing a value here without recompiling those classes leaves them holding the old
	 * number.
	 */
	public static final int disagree=0x7f1303d7;
	public static final int discern_name=0x7f1303d8;
	public static final int discern_of_name=0x7f1303d9;
	public static final int discern_values=0x7f1303da;
	public static final int disclaimer=0x7f1303db;
	public static final int discontinued=0x7f1303dc;
	public static final int discover=0x7f1303dd;
	public static final int discover_problems=0x7f1303de;
	public static final int disposal_method=0x7f1303df;
	public static final int disposition=0x7f1303e0;
	/**
	 * Neighbouring names get neighbouring entries, 0x03e1 (993) here and 0x03e2 (994) below, yet
	 * they remain independent resources. Swapping the two fields in a caller compiles and quietly
	 * shows the other text.
	 */
	public static final int distance_km=0x7f1303e1;
	public static final int distance_m=0x7f1303e2;
	public static final int distributed=0x7f1303e3;
	public static final int distribution=0x7f1303e4;
	/**
	 * The entry jumps from 0x03e4 (996) to 0x03ed (1005). If a number is absent from the resource
	 * table, looking it up makes Resources throw Resources.NotFoundException at run time, not at
	 * compile time.
	 */
	public static final int dose_rate=0x7f1303ed;
	public static final int double_carbon=0x7f1303ee;
	public static final int double_carbon_action=0x7f1303ef;
	public static final int download=0x7f1303f0;
	public static final int draft=0x7f1303fa;
	public static final int drag_the_floating_box=0x7f1303fb;
	public static final int draw_record=0x7f1303fc;
	public static final int drink_detail=0x7f1303fd;
	public static final int drink_water=0x7f1303fe;
	/**
	 * 0x0400 is entry 1024, the first one above 0x03ff. The carry stays inside the low 16 bits, so
	 * the 0x7f13 prefix does not change.
	 */
	public static final int duanwu=0x7f130400;
	public static final int dun_unit=0x7f130401;
	public static final int dynamic_items=0x7f130402;
	public static final int eamed=0x7f130403;
	public static final int early_warning=0x7f130404;
	public static final int ecological_red_lines=0x7f130405;
	public static final int edit_observe_info=0x7f130406;
	public static final int edit_report_info=0x7f130407;
	public static final int edit_resources=0x7f130408;
	public static final int editble_write_speak=0x7f130409;
	public static final int editble_write_speak_hint=0x7f13040a;
	public static final int editble_zan_num=0x7f13040b;
	public static final int electric_power=0x7f13040c;
	public static final int email=0x7f13040d;
	public static final int email_authentication=0x7f13040e;
	public static final int emissions=0x7f13040f;
	public static final int encyclopedic_knowledge=0x7f130410;
	public static final int end_address=0x7f130411;
	public static final int end_time=0x7f130412;
	public static final int energy=0x7f130413;
	public static final int energy_storage=0x7f130414;
	public static final int enter_city_river_station=0x7f130416;
	public static final int enter_compound_company=0x7f130417;
	public static final int enter_current_password=0x7f130418;
	public static final int enter_organization_name=0x7f130419;
	public static final int enterprise=0x7f13041a;
	public static final int enterprise_name=0x7f13041b;
	public static final int enterprises_exceeding_standards=0x7f13041c;
	public static final int environment=0x7f13041d;
	public static final int environmental_ecology=0x7f13041e;
	public static final int environmental_protection_fingertips=0x7f13041f;
	public static final int environmental_unit=0x7f130420;
	/**
	 * 0x0422 (1058) follows 0x0420 (1056). Callers bind to this identifier exactly as spelled:
	 * renaming the field breaks each reference at compile time, while changing only the value
	 * compiles but points at different text.
	 */
	public static final int error_caputure_failed=0x7f130422;
	public static final int error_creating_share_pictures=0x7f130423;
	public static final int evaluate=0x7f130426;
	public static final int evaluate_remediation=0x7f130427;
	public static final int exchange=0x7f130428;
	public static final int exchange_date=0x7f130429;
	public static final int exchange_fail=0x7f13042a;
	public static final int exchange_person=0x7f13042b;
	public static final int exchange_record=0x7f13042c;
	public static final int exchange_rules=0x7f13042d;
	public static final int exchange_rules_tips=0x7f13042e;
	public static final int exchange_state=0x7f13042f;
	public static final int exercise_risk=0x7f130430;
	public static final int exercise_time=0x7f130431;
	public static final int exist_app_alert=0x7f130432;
	public static final int experience=0x7f130434;
	public static final int expired=0x7f130435;
	public static final int explain=0x7f130436;
	public static final int express_code=0x7f130438;
	public static final int express_name=0x7f130439;
	/**
	 * Like every field here, this is a compile-time constant, so it may appear as a case label in
	 * a switch over an int resource id.
	 */
	public static final int f_d_max_value=0x7f13043a;
	public static final int fail_l=0x7f13043d;
	public static final int father_day=0x7f13043e;
	public static final int fax=0x7f13043f;
	public static final int fbsr=0x7f130440;
	/**
	 * This entry (0x0441) and feedback1 (0x0442) are separate resources. The trailing digit marks
	 * another entry, not an alias, so the two may resolve to different text.
	 */
	public static final int feedback=0x7f130441;
	public static final int feedback1=0x7f130442;
	public static final int feedback_button=0x7f130443;
	public static final int feedback_content=0x7f130444;
	public static final int feedback_date=0x7f130445;
	public static final int feedback_detail=0x7f130446;
	public static final int feedback_img=0x7f130447;
	public static final int feedback_ins=0x7f130448;
	public static final int feedback_ins_five=0x7f130449;
	public static final int feedback_ins_four=0x7f13044a;
	public static final int feedback_ins_one=0x7f13044b;
	public static final int feedback_ins_seven=0x7f13044c;
	public static final int feedback_ins_six=0x7f13044d;
	public static final int feedback_ins_three=0x7f13044e;
	public static final int feedback_ins_two=0x7f13044f;
	public static final int feedback_my=0x7f130450;
	public static final int feedback_not_pass=0x7f130451;
	public static final int feedback_num=0x7f130452;
	public static final int feedback_passed=0x7f130453;
	public static final int feedback_passing=0x7f130454;
	public static final int feedback_record=0x7f130455;
	public static final int feedback_shuoming=0x7f130456;
	public static final int feedback_time=0x7f130457;
	public static final int feedback_tips=0x7f130458;
	public static final int feedback_type=0x7f130459;
	public static final int feedbook_notice=0x7f13045a;
	public static final int feedbook_type=0x7f13045b;
	public static final int feekback_num=0x7f13045c;
	public static final int feel_free_to_ask=0x7f13045d;
	public static final int female=0x7f13045e;
	/**
	 * 0x045f gives entry 1024 + 95 = 1119. The numbering reflects only position in name order and
	 * carries nothing about the content of the text.
	 */
	public static final int fifteen_day_forecast=0x7f13045f;
	public static final int filter_data_explained_no=0x7f130460;
	public static final int filter_data_explained_yes=0x7f130461;
	public static final int filter_data_have=0x7f130462;
	public static final int filter_data_overfloot_no=0x7f130463;
	public static final int filter_data_overfloot_yes=0x7f130464;
	public static final int filter_title=0x7f130465;
	/**
	 * This id (0x0466) and forget_psw (0x0486) differ by 32 entries. Related wording in two names
	 * puts them nowhere near each other in the numbering, which follows spelling alone.
	 */
	public static final int find_password=0x7f130466;
	public static final int fingertip_snapshots=0x7f130467;
	public static final int finish=0x7f130468;
	public static final int finish_psq=0x7f130469;
	public static final int fire_pixel_details=0x7f13046a;
	public static final int fire_point=0x7f13046b;
	public static final int fire_point_introduction=0x7f13046c;
	public static final int fk=0x7f13046d;
	public static final int float_thing=0x7f13046e;
	public static final int fluorinated_greenhouse_gases=0x7f13046f;
	public static final int focus=0x7f130470;
	public static final int focus_add_fail=0x7f130471;
	public static final int focus_add_success=0x7f130472;
	public static final int focus_c=0x7f130473;
	public static final int focus_cancel=0x7f130474;
	public static final int focus_cancel_fail=0x7f130475;
	public static final int focus_cancel_success=0x7f130476;
	public static final int focus_company=0x7f130477;
	/**
	 * Whether the text behind this id takes format arguments is set by the resource, not here. The
	 * int gives no count of placeholders, so a caller of getString(id, args) must match whatever
	 * the text expects.
	 */
	public static final int focus_count_format=0x7f130478;
	public static final int focus_count_have_format=0x7f130479;
	public static final int focus_failure=0x7f13047a;
	public static final int focus_hch=0x7f13047b;
	public static final int focus_people=0x7f13047c;
	public static final int focus_remove_fail=0x7f13047d;
	public static final int focus_remove_success=0x7f13047e;
	public static final int focus_report_observe=0x7f13047f;
	public static final int focus_success=0x7f130480;
	public static final int focus_water=0x7f130481;
	public static final int folder_all=0x7f130482;
	public static final int font_size=0x7f130483;
	public static final int for_successful=0x7f130484;
	public static final int forestry_carbon_sequestration=0x7f130485;
	public static final int forget_psw=0x7f130486;
	/**
	 * Ids are plain ints with no type tag. Passing one of these to an API that wants a resource of
	 * another type still compiles, and it fails or misresolves only at run time.
	 */
	public static final int format_air_map_long_pm2_5=0x7f130487;
	public static final int format_air_year_pm25=0x7f130488;
	public static final int format_calendar_week_title=0x7f130489;
	public static final int format_day_hour=0x7f13048a;
	public static final int format_distance_km=0x7f13048b;
	public static final int format_distance_m=0x7f13048c;
	public static final int format_publish_calendar=0x7f13048d;
	public static final int format_search_list_point=0x7f13048e;
	public static final int format_search_list_record=0x7f13048f;
	public static final int format_warning_publish_time=0x7f130490;
	public static final int format_year=0x7f130491;
	public static final int format_year_month_day=0x7f130492;
	public static final int format_yesterday=0x7f130493;
	public static final int formator_month_day=0x7f130494;
	public static final int from_brand=0x7f130495;
	public static final int from_where=0x7f130496;
	public static final int frp=0x7f130497;
	public static final int fuel_type_des=0x7f130498;
	public static final int fukushima=0x7f130499;
	public static final int function_feedback=0x7f13049a;
	public static final int functional_area=0x7f13049b;
	public static final int funtion_perfect=0x7f13049c;
	public static final int game_shows=0x7f13049d;
	public static final int garbage_classification=0x7f13049e;
	public static final int garbage_sorting=0x7f13049f;
	public static final int garbage_sorting_des=0x7f1304a0;
	public static final int garbagesearch_error=0x7f1304a1;
	public static final int garbagesearch_no_result=0x7f1304a2;
	public static final int gas_type=0x7f1304a3;
	public static final int ge=0x7f1304a4;
	public static final int general_control_unit=0x7f1304a5;
	public static final int general_report=0x7f1304a6;
	public static final int general_space_sub=0x7f1304a7;
	public static final int generate_certificate=0x7f1304a8;
	public static final int get_certificate=0x7f1304a9;
	public static final int get_code=0x7f1304aa;
	public static final int get_location=0x7f1304ab;
	public static final int get_medal=0x7f1304ac;
	public static final int get_medal_title=0x7f1304ad;
	public static final int get_public_benefit_time=0x7f1304ae;
	public static final int get_record=0x7f1304af;
	public static final int get_zan=0x7f1304b0;
	/**
	 * This value (0x04b1, entry 1201) is unique within the class. Two fields sharing a number
	 * would make both names show the same text, which is why each name has its own entry.
	 */
	public static final int gift_coupons_title=0x7f1304b1;
	public static final int gift_exchange_rules=0x7f1304b2;
	public static final int give_up_using=0x7f1304b3;
	public static final int go_accredit=0x7f1304b4;
	public static final int go_accredit_tips=0x7f1304b5;
	public static final int go_and_check=0x7f1304b6;
	public static final int go_apply=0x7f1304b7;
	public static final int go_camera=0x7f1304b8;
	public static final int go_complete=0x7f1304b9;
	public static final int go_gps_tip=0x7f1304ba;
	public static final int go_gps_tip2=0x7f1304bb;
	public static final int go_publish=0x7f1304bc;
	public static final int go_register=0x7f1304bd;
	public static final int go_to_report=0x7f1304be;
	public static final int good_examples=0x7f1304bf;
	public static final int good_reputation=0x7f1304c0;
	public static final int goods_details=0x7f1304c1;
	public static final int goods_management=0x7f1304c2;
	public static final int govern_time_limit=0x7f1304c3;
	/**
	 * gram, grams and gramss take 0x04c4, 0x04c5 and 0x04c6 (1220, 1221, 1222). They are three
	 * distinct resources despite similar names, so choosing the wrong one gives different text
	 * rather than an error.
	 */
	public static final int gram=0x7f1304c4;
	public static final int grams=0x7f1304c5;
	public static final int gramss=0x7f1304c6;
	public static final int green_brand_performance=0x7f1304c7;
	public static final int green_brand_performance_score_cati=0x7f1304c8;
	public static final int green_brand_performance_score_citi=0x7f1304c9;
	/**
	 * The green_desc_ names run from 0x04ca to 0x04cf, six consecutive entries. Grouping by prefix
	 * is only a result of alphabetical numbering and implies no shared handling.
	 */
	public static final int green_desc_air=0x7f1304ca;
	public static final int green_desc_environ=0x7f1304cb;
	public static final int green_desc_environ_protect=0x7f1304cc;
	public static final int green_desc_rivers=0x7f1304cd;
	public static final int green_desc_scroe=0x7f1304ce;
	public static final int green_desc_soil=0x7f1304cf;
	public static final int green_dynamic=0x7f1304d0;
	public static final int green_format_brand_desc=0x7f1304d1;
	public static final int green_history_dynamic=0x7f1304d2;
	public static final int green_index_content=0x7f1304d3;
	public static final int green_index_content2=0x7f1304d4;
	public static final int green_index_title=0x7f1304d5;
	public static final int green_living=0x7f1304d6;
	public static final int green_new_dynamic=0x7f1304d7;
	public static final int green_other_brands=0x7f1304d8;
	public static final int green_score=0x7f1304d9;
	public static final int green_score_format=0x7f1304da;
	public static final int green_score_format1=0x7f1304db;
	public static final int green_select_brand_emply_1=0x7f1304dc;
	public static final int green_select_brand_emply_2=0x7f1304dd;
	public static final int green_select_brand_performance_title=0x7f1304de;
	public static final int green_select_brand_performance_title_update=0x7f1304df;
	public static final int green_select_brand_title=0x7f1304e0;
	public static final int green_select_title=0x7f1304e1;
	public static final int green_sign=0x7f1304e2;
	public static final int green_sudden_brand=0x7f1304e3;
	/**
	 * The green_type_ block spans 0x04e4 to 0x04f4, 17 fields on 17 consecutive entries. Code that
	 * picks among them must still name each field, since nothing here maps an index to an id.
	 */
	public static final int green_type_carbon_emissions_trading=0x7f1304e4;
	public static final int green_type_energy_efficiency=0x7f1304e5;
	public static final int green_type_feiqi=0x7f1304e6;
	public static final int green_type_feishui=0x7f1304e7;
	public static final int green_type_gufei=0x7f1304e8;
	public static final int green_type_hazardous_waste=0x7f1304e9;
	public static final int green_type_heavy_metals=0x7f1304ea;
	public static final int green_type_illegal=0x7f1304eb;
	public static final int green_type_inaccurate_monitoring_data=0x7f1304ec;
	public static final int green_type_noise=0x7f1304ed;
	public static final int green_type_nuclear_radiation=0x7f1304ee;
	public static final int green_type_prtr_publish=0x7f1304ef;
	public static final int green_type_prtr_upload=0x7f1304f0;
	public static final int green_type_shenhe=0x7f1304f1;
	public static final int green_type_shuoming=0x7f1304f2;
	public static final int green_type_vehicle_exhaust=0x7f1304f3;
	public static final int green_type_zhenggai=0x7f1304f4;
	public static final int green_week_select=0x7f1304f5;
	public static final int greenhouse_gases=0x7f1304f6;
	public static final int greenhouse_gases2=0x7f1304f7;
	public static final int guiji_len=0x7f1304f8;
	public static final int guiji_no_data=0x7f1304f9;
	public static final int guiji_photo_record=0x7f1304fa;
	public static final int half_year=0x7f1304fb;
	public static final int has_change=0x7f1304fc;
	public static final int have=0x7f1304fd;
	public static final int have_a_record=0x7f1304fe;
	public static final int have_also_observed=0x7f1304ff;
	/**
	 * 0x0500 is entry 1280, another carry into the second byte of the low half, and it leaves the
	 * 0x7f13 prefix unchanged.
	 */
	public static final int hazardous_waste_disposal_unit=0x7f130500;
	public static final int haze=0x7f130501;
	/**
	 * The hch-prefixed block runs from 0x0502 (1282) to 0x0565 (1381), 100 fields on 100
	 * consecutive entries with no gaps.
	 */
	public static final int hch=0x7f130502;
	public static final int hch_code=0x7f130503;
	public static final int hch_control_effect=0x7f130504;
	public static final int hch_deal_status=0x7f130505;
	public static final int hch_detail=0x7f130506;
	public static final int hch_detail_area=0x7f130507;
	public static final int hch_detail_componay=0x7f130508;
	public static final int hch_detail_countdown_clock=0x7f130509;
	public static final int hch_detail_deadline=0x7f13050a;
	public static final int hch_detail_descripe=0x7f13050b;
	public static final int hch_detail_duty_job=0x7f13050c;
	public static final int hch_detail_duty_name=0x7f13050d;
	public static final int hch_detail_level=0x7f13050e;
	public static final int hch_detail_location=0x7f13050f;
	public static final int hch_detail_name=0x7f130510;
	public static final int hch_detail_observer=0x7f130511;
	public static final int hch_detail_odor=0x7f130512;
	public static final int hch_detail_person_liable=0x7f130513;
	public static final int hch_detail_reply=0x7f130514;
	public static final int hch_detail_report_status=0x7f130515;
	public static final int hch_detail_report_type=0x7f130516;
	public static final int hch_detail_river_desc=0x7f130517;
	public static final int hch_detail_river_name=0x7f130518;
	public static final int hch_detail_title_name=0x7f130519;
	public static final int hch_detail_type=0x7f13051a;
	public static final int hch_end=0x7f13051b;
	public static final int hch_end2=0x7f13051c;
	public static final int hch_filter_label_type=0x7f13051d;
	public static final int hch_forcus_guanfang=0x7f13051e;
	public static final int hch_forcus_report=0x7f13051f;
	public static final int hch_hint_comment=0x7f130520;
	public static final int hch_image_location_error=0x7f130521;
	public static final int hch_input_report_effect=0x7f130522;
	public static final int hch_input_report_name=0x7f130523;
	public static final int hch_input_report_name_error=0x7f130524;
	/**
	 * This pair and the others like it under the same prefix are each their own resource. A caller
	 * that chooses between them must reference the fields directly, because their ids hold no
	 * level value.
	 */
	public static final int hch_level_color_little=0x7f130525;
	public static final int hch_level_color_more=0x7f130526;
	public static final int hch_level_little=0x7f130527;
	public static final int hch_level_moderate=0x7f130528;
	public static final int hch_level_more=0x7f130529;
	public static final int hch_level_ok=0x7f13052a;
	public static final int hch_level_severe=0x7f13052b;
	public static final int hch_level_sewage_no=0x7f13052c;
	public static final int hch_level_sewage_yes=0x7f13052d;
	public static final int hch_level_smell_little=0x7f13052e;
	public static final int hch_level_smell_more=0x7f13052f;
	public static final int hch_list_marker_format=0x7f130530;
	public static final int hch_list_marker_format_observe=0x7f130531;
	public static final int hch_list_title_focus=0x7f130532;
	public static final int hch_list_title_level=0x7f130533;
	public static final int hch_list_title_name=0x7f130534;
	public static final int hch_list_title_num=0x7f130535;
	public static final int hch_list_title_pos=0x7f130536;
	public static final int hch_list_title_pos1=0x7f130537;
	public static final int hch_map_report=0x7f130538;
	public static final int hch_observe=0x7f130539;
	public static final int hch_observe_alert=0x7f13053a;
	public static final int hch_observe_change=0x7f13053b;
	public static final int hch_observe_change_water=0x7f13053c;
	public static final int hch_observe_renovate=0x7f13053d;
	public static final int hch_observe_repair_water=0x7f13053e;
	public static final int hch_observe_satisfaction=0x7f13053f;
	public static final int hch_observe_select_water=0x7f130540;
	public static final int hch_official=0x7f130541;
	public static final int hch_pop_marker_format=0x7f130542;
	public static final int hch_read_image_location=0x7f130543;
	public static final int hch_reply_new_time=0x7f130544;
	public static final int hch_report=0x7f130545;
	public static final int hch_report_alert=0x7f130546;
	public static final int hch_report_desc=0x7f130547;
	public static final int hch_report_filter_msg=0x7f130548;
	public static final int hch_report_image=0x7f130549;
	public static final int hch_report_location_error=0x7f13054a;
	public static final int hch_report_more_help=0x7f13054b;
	public static final int hch_report_personal=0x7f13054c;
	public static final int hch_report_question_type=0x7f13054d;
	public static final int hch_report_question_type2=0x7f13054e;
	public static final int hch_report_reply=0x7f13054f;
	public static final int hch_report_reply_gf=0x7f130550;
	public static final int hch_report_reply_no=0x7f130551;
	public static final int hch_report_select_water_type=0x7f130552;
	public static final int hch_report_select_wuran=0x7f130553;
	public static final int hch_report_select_wuran2=0x7f130554;
	public static final int hch_report_upcase=0x7f130555;
	public static final int hch_report_wait_reply=0x7f130556;
	public static final int hch_see_other_report=0x7f130557;
	public static final int hch_start=0x7f130558;
	public static final int hch_start2=0x7f130559;
	public static final int hch_type_laji=0x7f13055a;
	public static final int hch_type_laji2=0x7f13055b;
	public static final int hch_type_qiwei=0x7f13055c;
	public static final int hch_type_qiwei2=0x7f13055d;
	public static final int hch_type_wushui=0x7f13055e;
	public static final int hch_type_wushui2=0x7f13055f;
	public static final int hch_type_yanse=0x7f130560;
	public static final int hch_type_yanse2=0x7f130561;
	public static final int hch_upload_success_location_error=0x7f130562;
	public static final int hch_water=0x7f130563;
	public static final int hch_water_category=0x7f130564;
	public static final int hch_will_report=0x7f130565;
	public static final int head_portrait=0x7f130566;
	public static final int health=0x7f130567;
	public static final int hectare=0x7f130568;
	/**
	 * 0x0569 (1385) is followed by 0x056b (1387). The skipped 1386 belongs to no field here, so
	 * treating ids as a dense range would hit a number this class does not name.
	 */
	public static final int hi_ai=0x7f130569;
	public static final int high_intensity_exercise=0x7f13056b;
	public static final int hint_baike_search=0x7f13056c;
	public static final int hint_city_name=0x7f13056d;
	public static final int hint_code=0x7f13056e;
	public static final int hint_comment_news=0x7f13056f;
	public static final int hint_comment_news2=0x7f130570;
	public static final int hint_company_from_industry=0x7f130571;
	public static final int hint_company_search_name=0x7f130572;
	public static final int hint_country_code=0x7f130573;
	public static final int hint_details_info=0x7f130574;
	public static final int hint_input=0x7f130575;
	public static final int hint_input_city_or_pollution=0x7f130576;
	public static final int hint_input_city_or_pollution_water=0x7f130577;
	public static final int hint_input_city_point=0x7f130578;
	public static final int hint_input_city_water=0x7f130579;
	public static final int hint_input_search=0x7f13057a;
	public static final int hint_phone=0x7f13057b;
	public static final int hint_search_key=0x7f13057c;
	public static final int hint_user_email=0x7f13057d;
	public static final int hint_user_name_phone=0x7f13057e;
	public static final int hint_village_name=0x7f13057f;
	public static final int hint_weather_search=0x7f130580;
	public static final int historical_emission_data=0x7f130581;
	public static final int history_air_point=0x7f130582;
	public static final int history_record=0x7f130583;
	public static final int history_select_city=0x7f130584;
	public static final int history_water_point=0x7f130585;
	public static final int hmd_agree=0x7f130586;
	public static final int hmd_cancel=0x7f130587;
	public static final int hmd_ins=0x7f130588;
	public static final int hmd_ins_content=0x7f130589;
	public static final int hmd_name=0x7f13058a;
	public static final int hmd_refuse=0x7f13058b;
	public static final int home_air_alert=0x7f13058c;
	public static final int home_pop_jxh=0x7f13058d;
	public static final int home_pop_share=0x7f13058e;
	public static final int home_rain=0x7f13058f;
	public static final int home_ug=0x7f130590;
	public static final int homepage=0x7f130591;
	public static final int hot=0x7f130592;
	public static final int hot_activity=0x7f130593;
	public static final int hot_quanzi=0x7f130594;
	public static final int hot_tag=0x7f130595;
	public static final int hot_user=0x7f130596;
	public static final int hotel=0x7f130597;
	public static final int hotline_tel=0x7f130598;
	/**
	 * hour (0x0599) and hours (0x059c) are separate entries three apart. A caller needing singular
	 * or plural text must pick the field itself, since the id does no counting.
	 */
	public static final int hour=0x7f130599;
	public static final int hourly_forecast=0x7f13059a;
	public static final int hourly_graph=0x7f13059b;
	public static final int hours=0x7f13059c;
	public static final int hous_report_time=0x7f13059d;
	public static final int how_to_reduce=0x7f13059e;
	/**
	 * The digits in hrs_24 and hrs_48 are part of the identifiers only. Their ids, 0x059f (1439)
	 * and 0x05a0 (1440), carry no hour values.
	 */
	public static final int hrs_24=0x7f13059f;
	public static final int hrs_48=0x7f1305a0;
	public static final int hydrogen=0x7f1305a1;
	public static final int i_agree=0x7f1305a2;
	public static final int i_also_observed=0x7f1305a3;
	public static final int i_think=0x7f1305a4;
	/**
	 * 0x05a6 (1446) follows i_think at 0x05a4 (1444), skipping 1445, which no field here names.
	 */
	public static final int id_game=0x7f1305a6;
	public static final int identification_failure=0x7f1305a7;
	/**
	 * The last and highest entry is 0x05a8 (1448). Entries from 971 to 1448 span 478 numbers for
	 * 440 fields, so 38 numbers in that range have no field in this class.
	 */
	public static final int identify_species=0x7f1305a8;
}
