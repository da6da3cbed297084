/*
 * Maps each name in a fixed set to an int ID and holds nothing else. There are no methods, no
 * mutable state and no required call order, because every field is a compile-time constant set
 * where it is declared. A static final int with a constant initializer is inlined by the Java
 * compiler into each class that reads it, so a value changed here reaches other classes only after
 * they are recompiled as well. The fields are listed in name order by character code, and each
 * value is written in hexadecimal.
 */
package com.galbenia.activity;

/**
 * The dollar sign is an ordinary identifier character here, so this is a top-level class referred
 * to as R$attr, not a nested class reached through R. Being final, it cannot be subclassed. With
 * no constructor declared it still gets the implicit public no-argument one, but an instance
 * carries no state of its own.
 */
public final class R$attr {
	/**
	 * Tools that print IDs in base ten show this one differently: 0x7f040010 is 0x7f000000
	 * (2130706432) plus 0x40010 (262160), giving 2130968592. Because each field is a constant
	 * expression, it can also serve as a case label in a switch.
	 */
	public static final int actionDistance = 0x7f040010;
	/**
	 * The five ahv_ constants take the consecutive values 0x7f040030 through 0x7f040034. The field
	 * just above is 0x7f040010, so the values are not one dense run across the class, and no field
	 * here holds anything from 0x7f040011 to 0x7f04002f.
	 */
	public static final int ahv_direction = 0x7f040030;
	public static final int ahv_end_color = 0x7f040031;
	public static final int ahv_height = 0x7f040032;
	public static final int ahv_src = 0x7f040033;
	public static final int ahv_start_color = 0x7f040034;
	public static final int anchorPoint = 0x7f040043;
	public static final int anim_scale_factor = 0x7f040044;
	public static final int appWidgetInnerRadius = 0x7f04004c;
	public static final int appWidgetPadding = 0x7f04004d;
	public static final int appWidgetRadius = 0x7f04004e;
	public static final int aqiCornerSize = 0x7f040050;
	public static final int aqiTextColor = 0x7f040051;
	public static final int arcColor = 0x7f040052;
	public static final int arcEndColor = 0x7f040053;
	public static final int arcStartColor = 0x7f040055;
	public static final int arcWidth = 0x7f040056;
	/**
	 * backgroundColor is one of several similar names, alongside label_backgroundColor,
	 * mv_backgroundColor and float_background_color. Each is a separate field with its own value,
	 * so a reader must use the exact field it means.
	 */
	public static final int backgroundColor = 0x7f04006a;
	public static final int baselineColor = 0x7f04008c;
	public static final int batchSize = 0x7f04008d;
	public static final int blurRadius = 0x7f04009c;
	public static final int border_color = 0x7f0400a0;
	public static final int border_width = 0x7f0400a1;
	public static final int bottomMarginTop = 0x7f0400a5;
	public static final int box_account = 0x7f0400b5;
	public static final int box_drawable = 0x7f0400b6;
	public static final int box_height = 0x7f0400b7;
	public static final int box_inputType = 0x7f0400b8;
	public static final int box_margin = 0x7f0400b9;
	public static final int box_marginLeft = 0x7f0400ba;
	public static final int box_marginRight = 0x7f0400bb;
	public static final int box_padding = 0x7f0400bc;
	public static final int box_textCoclor = 0x7f0400bd;
	public static final int box_textSize = 0x7f0400be;
	public static final int box_width = 0x7f0400bf;
	/**
	 * The fourteen bubble-prefixed constants from here down run from 0x7f0400c1 to 0x7f0400ce with
	 * no gap.
	 */
	public static final int bubbleArrowDownLeftRadius = 0x7f0400c1;
	public static final int bubbleArrowDownRightRadius = 0x7f0400c2;
	public static final int bubbleArrowTopLeftRadius = 0x7f0400c3;
	public static final int bubbleArrowTopRightRadius = 0x7f0400c4;
	public static final int bubbleBgRes = 0x7f0400c5;
	public static final int bubbleBorderColor = 0x7f0400c6;
	public static final int bubbleBorderSize = 0x7f0400c7;
	public static final int bubbleColor = 0x7f0400c8;
	public static final int bubbleLeftDownRadius = 0x7f0400c9;
	public static final int bubbleLeftTopRadius = 0x7f0400ca;
	public static final int bubblePadding = 0x7f0400cb;
	public static final int bubbleRadius = 0x7f0400cc;
	public static final int bubbleRightDownRadius = 0x7f0400cd;
	public static final int bubbleRightTopRadius = 0x7f0400ce;
	/**
	 * cBottomLeftRadius sorts ahead of calendar_enabled because the order is by character code,
	 * and uppercase 'B' (0x42) comes before lowercase 'a' (0x61). The ten c-prefixed fields then
	 * fill 0x7f0400e0 to 0x7f0400e9.
	 */
	public static final int cBottomLeftRadius = 0x7f0400e0;
	public static final int cBottomRightRadius = 0x7f0400e1;
	public static final int cRadius = 0x7f0400e2;
	public static final int cShape = 0x7f0400e3;
	public static final int cSolidNormal = 0x7f0400e4;
	public static final int cSolidSelected = 0x7f0400e5;
	public static final int cStrokeColor = 0x7f0400e6;
	public static final int cStrokeWidth = 0x7f0400e7;
	public static final int cTopLeftRadius = 0x7f0400e8;
	public static final int cTopRightRadius = 0x7f0400e9;
	public static final int calendar_enabled = 0x7f0400ea;
	public static final int catroomTime = 0x7f0400fe;
	public static final int centerCircleColor = 0x7f0400ff;
	public static final int centerTextColor = 0x7f040101;
	public static final int centerTextSize = 0x7f040102;
	public static final int chatShape = 0x7f040105;
	public static final int chatShapeHeight = 0x7f040106;
	public static final int chatShapeOffsetY = 0x7f040107;
	public static final int chatShapeWidth = 0x7f040108;
	public static final int checkBoxHeight = 0x7f040109;
	public static final int checkBoxWidth = 0x7f04010b;
	public static final int checked = 0x7f040110;
	public static final int chipHorizontalSpacing = 0x7f040120;
	public static final int chipPaddingHorizontal = 0x7f040128;
	public static final int chipPaddingVertical = 0x7f040129;
	public static final int chipRadius = 0x7f04012a;
	public static final int chipTextColor = 0x7f040134;
	public static final int chipTextColorSelected = 0x7f040135;
	public static final int chipTextSize = 0x7f040136;
	public static final int chipVerticalSpacing = 0x7f040137;
	/**
	 * circleRadiuss comes before the circle_ group because 'R' (0x52) sorts before '_' (0x5F). It
	 * is a separate field from circle_circle_radius, circle_rect_radius, radius and the other
	 * radius-like names, each with its own value.
	 */
	public static final int circleRadiuss = 0x7f040139;
	public static final int circle_circle_radius = 0x7f04013a;
	public static final int circle_color = 0x7f04013b;
	public static final int circle_end_color = 0x7f04013c;
	public static final int circle_rect_corner = 0x7f04013d;
	public static final int circle_rect_itemHeight = 0x7f04013e;
	public static final int circle_rect_itemWidth = 0x7f04013f;
	public static final int circle_rect_radius = 0x7f040140;
	public static final int circle_start_color = 0x7f040141;
	public static final int clearIcon = 0x7f040148;
	public static final int click_remove_id = 0x7f04014c;
	/**
	 * The eleven code_ constants occupy 0x7f04015d to 0x7f040167 without a gap.
	 */
	public static final int code_bg_color = 0x7f04015d;
	public static final int code_border_color = 0x7f04015e;
	public static final int code_border_radius = 0x7f04015f;
	public static final int code_border_select_color = 0x7f040160;
	public static final int code_border_width = 0x7f040161;
	public static final int code_content_color = 0x7f040162;
	public static final int code_content_size = 0x7f040163;
	public static final int code_item_space = 0x7f040164;
	public static final int code_item_width = 0x7f040165;
	public static final int code_mode = 0x7f040166;
	public static final int code_style = 0x7f040167;
	public static final int collapsed_height = 0x7f040172;
	public static final int colorChecked = 0x7f04017c;
	public static final int colorTick = 0x7f0401b9;
	public static final int colorUnchecked = 0x7f0401ba;
	public static final int colorUncheckedStroke = 0x7f0401bb;
	public static final int containerId = 0x7f0401ca;
	/**
	 * cornerRadius (0x7f0401f3) and corner_radius (0x7f0401fb) are different IDs, as are
	 * mv_cornerRadius, scCornerRadius, tab_cornerRadius and flowLayoutCornerRadius. Swapping one
	 * for another in a reader changes which ID it gets.
	 */
	public static final int cornerRadius = 0x7f0401f3;
	public static final int corner_bottom_left_radius = 0x7f0401f9;
	public static final int corner_bottom_right_radius = 0x7f0401fa;
	public static final int corner_radius = 0x7f0401fb;
	public static final int corner_top_left_radius = 0x7f0401fc;
	public static final int corner_top_right_radius = 0x7f0401fd;
	public static final int cyclic = 0x7f040213;
	public static final int deleteButton = 0x7f040222;
	public static final int deleteButtonImage = 0x7f040223;
	public static final int dots_primary_color = 0x7f040245;
	public static final int dots_secondary_color = 0x7f040246;
	public static final int dragView = 0x7f040278;
	public static final int drag_enabled = 0x7f040279;
	public static final int drag_handle_id = 0x7f04027a;
	public static final int drag_scroll_start = 0x7f04027b;
	public static final int drag_start_mode = 0x7f04027c;
	public static final int draggableTriggerType = 0x7f04027d;
	public static final int drawableWidth = 0x7f040288;
	public static final int drop_animation_duration = 0x7f04028e;
	public static final int duration = 0x7f040291;
	public static final int dv_textColor = 0x7f040292;
	public static final int ellipsis = 0x7f04029c;
	public static final int endProgressColor = 0x7f0402b0;
	public static final int fadeColor = 0x7f0402ef;
	public static final int flingVelocity = 0x7f0402fb;
	public static final int fling_handle_id = 0x7f0402fc;
	public static final int float_alpha = 0x7f0402fd;
	public static final int float_background_color = 0x7f0402fe;
	public static final int floating = 0x7f0402ff;
	/**
	 * The twenty-four flowLayout constants run from 0x7f040312 to 0x7f040329 with no gap. That is
	 * 0x329 - 0x312 + 1 = 0x18 values, one per field.
	 */
	public static final int flowLayoutCornerRadius = 0x7f040312;
	public static final int flowLayoutHorizontalSpacing = 0x7f040313;
	public static final int flowLayoutItemPaddingBottom = 0x7f040314;
	public static final int flowLayoutItemPaddingEnd = 0x7f040315;
	public static final int flowLayoutItemPaddingStart = 0x7f040316;
	public static final int flowLayoutItemPaddingTop = 0x7f040317;
	public static final int flowLayoutMaxSelectedCount = 0x7f040318;
	public static final int flowLayoutMode = 0x7f040319;
	public static final int flowLayoutNormalBgColor = 0x7f04031a;
	public static final int flowLayoutNormalStrokeColor = 0x7f04031b;
	public static final int flowLayoutPaddingBottom = 0x7f04031c;
	public static final int flowLayoutPaddingEnd = 0x7f04031d;
	public static final int flowLayoutPaddingStart = 0x7f04031e;
	public static final int flowLayoutPaddingTop = 0x7f04031f;
	public static final int flowLayoutRandomTextColor = 0x7f040320;
	public static final int flowLayoutRippleColor = 0x7f040321;
	public static final int flowLayoutSelectedBgColor = 0x7f040322;
	public static final int flowLayoutSelectedStrokeColor = 0x7f040323;
	public static final int flowLayoutSelectedTextColor = 0x7f040324;
	public static final int flowLayoutStrokeWidth = 0x7f040325;
	public static final int flowLayoutTextColor = 0x7f040326;
	public static final int flowLayoutTextFontFamily = 0x7f040327;
	public static final int flowLayoutTextSize = 0x7f040328;
	public static final int flowLayoutVerticalSpacing = 0x7f040329;
	public static final int fontWeightValue = 0x7f04034a;
	public static final int gradientColors = 0x7f040353;
	public static final int gradientType = 0x7f040354;
	public static final int grivate = 0x7f040361;
	/**
	 * The twenty-one hlv_ constants fill 0x7f040397 through 0x7f0403ab consecutively.
	 */
	public static final int hlv_absHListViewStyle = 0x7f040397;
	public static final int hlv_childDivider = 0x7f040398;
	public static final int hlv_childIndicator = 0x7f040399;
	public static final int hlv_childIndicatorGravity = 0x7f04039a;
	public static final int hlv_childIndicatorPaddingLeft = 0x7f04039b;
	public static final int hlv_childIndicatorPaddingTop = 0x7f04039c;
	public static final int hlv_dividerWidth = 0x7f04039d;
	public static final int hlv_expandableListViewStyle = 0x7f04039e;
	public static final int hlv_footerDividersEnabled = 0x7f04039f;
	public static final int hlv_groupIndicator = 0x7f0403a0;
	public static final int hlv_headerDividersEnabled = 0x7f0403a1;
	public static final int hlv_indicatorGravity = 0x7f0403a2;
	public static final int hlv_indicatorPaddingLeft = 0x7f0403a3;
	public static final int hlv_indicatorPaddingTop = 0x7f0403a4;
	public static final int hlv_listPreferredItemWidth = 0x7f0403a5;
	public static final int hlv_listViewStyle = 0x7f0403a6;
	public static final int hlv_measureWithChild = 0x7f0403a7;
	public static final int hlv_overScrollFooter = 0x7f0403a8;
	public static final int hlv_overScrollHeader = 0x7f0403a9;
	public static final int hlv_stackFromRight = 0x7f0403aa;
	public static final int hlv_transcriptMode = 0x7f0403ab;
	public static final int horizontal_Space = 0x7f0403b3;
	public static final int icon = 0x7f0403b5;
	public static final int icon_size = 0x7f0403bf;
	public static final int icon_type = 0x7f0403c0;
	public static final int indicator_style2 = 0x7f0403d9;
	public static final int initialState = 0x7f0403dc;
	public static final int inner_border_color = 0x7f0403de;
	public static final int inner_border_width = 0x7f0403df;
	public static final int invalidateTime = 0x7f0403e3;
	public static final int ios = 0x7f0403e4;
	/**
	 * isStartCartoom sorts before is_circle because 'S' (0x53) comes before '_' (0x5F) in
	 * character-code order. That is why the camel-case is-fields sit above the underscore ones.
	 */
	public static final int isFull = 0x7f0403e8;
	public static final int isPermanent = 0x7f0403ee;
	public static final int isStartCartoom = 0x7f0403f3;
	public static final int is_circle = 0x7f0403f5;
	public static final int is_cover_src = 0x7f0403f6;
	public static final int is_enabled = 0x7f0403f7;
	public static final int itemMargin = 0x7f040403;
	public static final int itemMarginHorizontal = 0x7f040404;
	public static final int itemMarginVertical = 0x7f040405;
	public static final int ivRoundHeight = 0x7f04041c;
	public static final int ivRoundWidth = 0x7f04041d;
	/**
	 * labelBackground and labelWidth come before the label_ group, and labels comes after it. '_'
	 * (0x5F) sorts after the uppercase letters but before lowercase 's' (0x73).
	 */
	public static final int labelBackground = 0x7f040424;
	public static final int labelWidth = 0x7f04042b;
	public static final int label_backgroundColor = 0x7f04042c;
	public static final int label_distance = 0x7f04042d;
	public static final int label_height = 0x7f04042e;
	public static final int label_orientation = 0x7f04042f;
	public static final int label_strokeColor = 0x7f040430;
	public static final int label_strokeWidth = 0x7f040431;
	public static final int label_text = 0x7f040432;
	public static final int label_textColor = 0x7f040433;
	public static final int label_textSize = 0x7f040434;
	public static final int label_textStyle = 0x7f040435;
	public static final int label_visual = 0x7f040436;
	public static final int labels = 0x7f040437;
	public static final int layout_align = 0x7f040440;
	public static final int layout_isConsecutive = 0x7f040483;
	public static final int layout_isNestedScroll = 0x7f040484;
	public static final int layout_isSticky = 0x7f040486;
	public static final int leftIcon = 0x7f040498;
	public static final int leftSwipe = 0x7f040499;
	public static final int like_drawable = 0x7f04049e;
	public static final int liked = 0x7f04049f;
	/**
	 * The linear-prefixed values skip one number: linearMeasureWithLargestChild is 0x7f0404a7 and
	 * linearShowDividers is 0x7f0404a9, so no field in this class holds 0x7f0404a8.
	 */
	public static final int linearDivider = 0x7f0404a3;
	public static final int linearDividerHeight = 0x7f0404a4;
	public static final int linearDividerPadding = 0x7f0404a5;
	public static final int linearDividerWidth = 0x7f0404a6;
	public static final int linearMeasureWithLargestChild = 0x7f0404a7;
	public static final int linearShowDividers = 0x7f0404a9;
	public static final int lookAt = 0x7f0404c0;
	public static final int lookLength = 0x7f0404c1;
	public static final int lookPosition = 0x7f0404c2;
	public static final int lookWidth = 0x7f0404c3;
	public static final int mask_color = 0x7f0404ed;
	/**
	 * max, maxValue, rsb_max and sbn_max are four distinct IDs, and likewise min-style names such
	 * as rsb_min and sbn_min. None stands in for another.
	 */
	public static final int max = 0x7f040526;
	public static final int maxLines = 0x7f040530;
	public static final int maxNumber = 0x7f040531;
	public static final int maxRotation = 0x7f040532;
	public static final int maxSelectNum = 0x7f040533;
	public static final int maxValue = 0x7f040534;
	public static final int max_drag_scroll_speed = 0x7f040537;
	public static final int middlePadding = 0x7f04053e;
	public static final int minSelectNum = 0x7f040545;
	/**
	 * The six mv_ constants run from 0x7f040584 to 0x7f040589.
	 */
	public static final int mv_backgroundColor = 0x7f040584;
	public static final int mv_cornerRadius = 0x7f040585;
	public static final int mv_isRadiusHalfHeight = 0x7f040586;
	public static final int mv_isWidthHeightEqual = 0x7f040587;
	public static final int mv_strokeColor = 0x7f040588;
	public static final int mv_strokeWidth = 0x7f040589;
	public static final int navigateTabSelectedTextColor = 0x7f04058b;
	public static final int navigateTabTextColor = 0x7f04058c;
	public static final int navigateTabTextSize = 0x7f04058d;
	public static final int needForeground = 0x7f040594;
	/**
	 * The five ngv_ constants take 0x7f040599 through 0x7f04059d.
	 */
	public static final int ngv_gridSpacing = 0x7f040599;
	public static final int ngv_maxSize = 0x7f04059a;
	public static final int ngv_mode = 0x7f04059b;
	public static final int ngv_singleImageRatio = 0x7f04059c;
	public static final int ngv_singleImageSize = 0x7f04059d;
	public static final int normal_color = 0x7f04059e;
	/**
	 * The twelve one-prefixed constants run from 0x7f0405ac to 0x7f0405b7 with no gap.
	 */
	public static final int oneFloatingEnable = 0x7f0405ac;
	public static final int oneFloatingPadding = 0x7f0405ad;
	public static final int oneFloatingUp = 0x7f0405ae;
	public static final int oneItemIconHeight = 0x7f0405af;
	public static final int oneItemIconTint = 0x7f0405b0;
	public static final int oneItemIconWidth = 0x7f0405b1;
	public static final int oneItemPadding = 0x7f0405b2;
	public static final int oneItemTextColor = 0x7f0405b3;
	public static final int oneItemTextSize = 0x7f0405b4;
	public static final int oneItemTextTopMargin = 0x7f0405b5;
	public static final int oneItemTopLineColor = 0x7f0405b6;
	public static final int oneMenu = 0x7f0405b7;
	public static final int orientation = 0x7f0405bb;
	public static final int overlay = 0x7f0405bd;
	/**
	 * padding (0x7f0405be), paddingHorizontal (0x7f0405c2) and paddingVertical (0x7f0405c9) are
	 * not contiguous. No field in this class uses 0x7f0405bf to 0x7f0405c1. They are also separate
	 * from prefixed names such as box_padding, bubblePadding and chipPaddingHorizontal.
	 */
	public static final int padding = 0x7f0405be;
	public static final int paddingHorizontal = 0x7f0405c2;
	public static final int paddingVertical = 0x7f0405c9;
	public static final int panelHeight = 0x7f0405cd;
	public static final int paralaxOffset = 0x7f0405d0;
	public static final int progressColor = 0x7f040615;
	public static final int progressStrokeWidth = 0x7f040617;
	public static final int radius = 0x7f040627;
	public static final int rect_rect_corner = 0x7f040634;
	public static final int rect_rect_itemHeight = 0x7f040635;
	public static final int rect_rect_itemWidth = 0x7f040636;
	public static final int remove_animation_duration = 0x7f04063d;
	public static final int remove_enabled = 0x7f04063e;
	public static final int remove_mode = 0x7f04063f;
	public static final int roundColor = 0x7f040646;
	public static final int roundWidth = 0x7f040648;
	/**
	 * The rsb_ group is the largest run here: forty-eight constants from 0x7f040650 to 0x7f04067f
	 * with no gap, since 0x67f - 0x650 + 1 = 0x30 = 48.
	 */
	public static final int rsb_gravity = 0x7f040650;
	public static final int rsb_indicator_arrow_size = 0x7f040651;
	public static final int rsb_indicator_background_color = 0x7f040652;
	public static final int rsb_indicator_drawable = 0x7f040653;
	public static final int rsb_indicator_height = 0x7f040654;
	public static final int rsb_indicator_icon_drawable = 0x7f040655;
	public static final int rsb_indicator_margin = 0x7f040656;
	public static final int rsb_indicator_padding_bottom = 0x7f040657;
	public static final int rsb_indicator_padding_left = 0x7f040658;
	public static final int rsb_indicator_padding_right = 0x7f040659;
	public static final int rsb_indicator_padding_top = 0x7f04065a;
	public static final int rsb_indicator_radius = 0x7f04065b;
	public static final int rsb_indicator_show_mode = 0x7f04065c;
	public static final int rsb_indicator_text_color = 0x7f04065d;
	public static final int rsb_indicator_text_size = 0x7f04065e;
	public static final int rsb_indicator_width = 0x7f04065f;
	public static final int rsb_max = 0x7f040660;
	public static final int rsb_min = 0x7f040661;
	public static final int rsb_min_interval = 0x7f040662;
	public static final int rsb_mode = 0x7f040663;
	public static final int rsb_progress_color = 0x7f040664;
	public static final int rsb_progress_default_color = 0x7f040665;
	public static final int rsb_progress_drawable = 0x7f040666;
	public static final int rsb_progress_drawable_default = 0x7f040667;
	public static final int rsb_progress_height = 0x7f040668;
	public static final int rsb_progress_radius = 0x7f040669;
	public static final int rsb_step_auto_bonding = 0x7f04066a;
	public static final int rsb_step_color = 0x7f04066b;
	public static final int rsb_step_drawable = 0x7f04066c;
	public static final int rsb_step_height = 0x7f04066d;
	public static final int rsb_step_radius = 0x7f04066e;
	public static final int rsb_step_width = 0x7f04066f;
	public static final int rsb_steps = 0x7f040670;
	public static final int rsb_thumb_drawable = 0x7f040671;
	public static final int rsb_thumb_height = 0x7f040672;
	public static final int rsb_thumb_inactivated_drawable = 0x7f040673;
	public static final int rsb_thumb_scale_ratio = 0x7f040674;
	public static final int rsb_thumb_width = 0x7f040675;
	public static final int rsb_tick_mark_gravity = 0x7f040676;
	public static final int rsb_tick_mark_in_range_text_color = 0x7f040677;
	public static final int rsb_tick_mark_layout_gravity = 0x7f040678;
	public static final int rsb_tick_mark_mode = 0x7f040679;
	public static final int rsb_tick_mark_number = 0x7f04067a;
	public static final int rsb_tick_mark_text_array = 0x7f04067b;
	public static final int rsb_tick_mark_text_color = 0x7f04067c;
	public static final int rsb_tick_mark_text_margin = 0x7f04067d;
	public static final int rsb_tick_mark_text_size = 0x7f04067e;
	public static final int rsb_value_type = 0x7f04067f;
	/**
	 * sTextColor and sTextSize sort ahead of sb_background because 'T' (0x54) comes before 'b'
	 * (0x62) in character-code order.
	 */
	public static final int sTextColor = 0x7f0406f0;
	public static final int sTextSize = 0x7f0406f1;
	/**
	 * The sb_ group splits in two. Ten fields fill 0x7f0406f3 to 0x7f0406fc, then sb_shadow_color
	 * resumes at 0x7f040701. No field in this class holds 0x7f0406fd through 0x7f040700.
	 */
	public static final int sb_background = 0x7f0406f3;
	public static final int sb_border_width = 0x7f0406f4;
	public static final int sb_button_color = 0x7f0406f5;
	public static final int sb_checked = 0x7f0406f6;
	public static final int sb_checked_color = 0x7f0406f7;
	public static final int sb_checkedbutton_color = 0x7f0406f8;
	public static final int sb_checkline_color = 0x7f0406f9;
	public static final int sb_checkline_width = 0x7f0406fa;
	public static final int sb_effect_duration = 0x7f0406fb;
	public static final int sb_enable_effect = 0x7f0406fc;
	public static final int sb_shadow_color = 0x7f040701;
	public static final int sb_shadow_effect = 0x7f040702;
	public static final int sb_shadow_offset = 0x7f040703;
	public static final int sb_shadow_radius = 0x7f040704;
	public static final int sb_show_indicator = 0x7f040705;
	public static final int sb_uncheck_color = 0x7f040706;
	public static final int sb_uncheckbutton_color = 0x7f040707;
	public static final int sb_uncheckcircle_color = 0x7f040708;
	public static final int sb_uncheckcircle_radius = 0x7f040709;
	public static final int sb_uncheckcircle_width = 0x7f04070a;
	/**
	 * The twenty-nine sbn_ constants run from 0x7f04070b to 0x7f040727, and the sc-prefixed fields
	 * continue directly at 0x7f040728.
	 */
	public static final int sbn_bubbleResource = 0x7f04070b;
	public static final int sbn_circleBitmap = 0x7f04070c;
	public static final int sbn_circleFocusBitmap = 0x7f04070d;
	public static final int sbn_insideRangeLineColor = 0x7f04070e;
	public static final int sbn_insideRangeLineStrokeWidth = 0x7f04070f;
	public static final int sbn_isLineRound = 0x7f040710;
	public static final int sbn_isMaxRange = 0x7f040711;
	public static final int sbn_isMinRange = 0x7f040712;
	public static final int sbn_isRubbleIcon = 0x7f040713;
	public static final int sbn_isRubbleTextBold = 0x7f040714;
	public static final int sbn_isShowBubble = 0x7f040715;
	public static final int sbn_isShowNumber = 0x7f040716;
	public static final int sbn_isShowRuler = 0x7f040717;
	public static final int sbn_max = 0x7f040718;
	public static final int sbn_min = 0x7f040719;
	public static final int sbn_numberMarginBottom = 0x7f04071a;
	public static final int sbn_numberTextColor = 0x7f04071b;
	public static final int sbn_numberTextSize = 0x7f04071c;
	public static final int sbn_outsideRangeLineColor = 0x7f04071d;
	public static final int sbn_outsideRangeLineStrokeWidth = 0x7f04071e;
	public static final int sbn_rulerAndTextMargin = 0x7f04071f;
	public static final int sbn_rulerColor = 0x7f040720;
	public static final int sbn_rulerInterval = 0x7f040721;
	public static final int sbn_rulerMarginTop = 0x7f040722;
	public static final int sbn_rulerTextColor = 0x7f040723;
	public static final int sbn_rulerTextSize = 0x7f040724;
	public static final int sbn_targetColor = 0x7f040725;
	public static final int sbn_unit = 0x7f040726;
	public static final int sbn_valueType = 0x7f040727;
	/**
	 * The eleven sc-prefixed constants take 0x7f040728 through 0x7f040732.
	 */
	public static final int scCornerRadius = 0x7f040728;
	public static final int scDividerColor = 0x7f040729;
	public static final int scDividerHeight = 0x7f04072a;
	public static final int scDividerWidth = 0x7f04072b;
	public static final int scHorizontalPadding = 0x7f04072c;
	public static final int scItemHorizontalPadding = 0x7f04072d;
	public static final int scNormalBackgroundColor = 0x7f04072e;
	public static final int scNormalTextColor = 0x7f04072f;
	public static final int scSelectedBackgroundColor = 0x7f040730;
	public static final int scSelectedTextColor = 0x7f040731;
	public static final int scTextSize = 0x7f040732;
	public static final int scaleDownGravity = 0x7f040733;
	public static final int scaleSize = 0x7f040735;
	public static final int selectBackground = 0x7f040745;
	public static final int selectMode = 0x7f040746;
	public static final int selectTextColor = 0x7f040747;
	public static final int selected_color = 0x7f04074b;
	public static final int shadowColor = 0x7f04074f;
	public static final int shadowDrawable = 0x7f040750;
	public static final int shadowHeight = 0x7f040751;
	public static final int shadowRadius = 0x7f040754;
	public static final int shadowVisible = 0x7f040757;
	public static final int shadowX = 0x7f040758;
	public static final int shadowY = 0x7f040759;
	public static final int shape_box = 0x7f040770;
	public static final int showFragment = 0x7f04077b;
	public static final int sil_bottomMode = 0x7f040786;
	public static final int sil_springDistance = 0x7f040787;
	public static final int sil_swipeAble = 0x7f040788;
	public static final int sil_swipeDirection = 0x7f040789;
	public static final int singleLine = 0x7f04078f;
	public static final int slide_shuffle_speed = 0x7f040793;
	public static final int sort_enabled = 0x7f040798;
	public static final int space = 0x7f040799;
	public static final int spacing = 0x7f04079a;
	/**
	 * The twenty-five spinner_ constants fill 0x7f04079f to 0x7f0407b7 consecutively, since 0x7b7
	 * - 0x79f + 1 = 0x19 = 25.
	 */
	public static final int spinner_arrow_animate = 0x7f04079f;
	public static final int spinner_arrow_animate_duration = 0x7f0407a0;
	public static final int spinner_arrow_drawable = 0x7f0407a1;
	public static final int spinner_arrow_gravity = 0x7f0407a2;
	public static final int spinner_arrow_padding = 0x7f0407a3;
	public static final int spinner_arrow_show = 0x7f0407a4;
	public static final int spinner_arrow_tint = 0x7f0407a5;
	public static final int spinner_debounce_duration = 0x7f0407a6;
	public static final int spinner_dismiss_notified_select = 0x7f0407a7;
	public static final int spinner_divider_color = 0x7f0407a8;
	public static final int spinner_divider_show = 0x7f0407a9;
	public static final int spinner_divider_size = 0x7f0407aa;
	public static final int spinner_item_array = 0x7f0407ab;
	public static final int spinner_item_color = 0x7f0407ac;
	public static final int spinner_item_height = 0x7f0407ad;
	public static final int spinner_left_drawable = 0x7f0407ae;
	public static final int spinner_popup_animation = 0x7f0407af;
	public static final int spinner_popup_animation_style = 0x7f0407b0;
	public static final int spinner_popup_background = 0x7f0407b1;
	public static final int spinner_popup_elevation = 0x7f0407b2;
	public static final int spinner_popup_focusable = 0x7f0407b3;
	public static final int spinner_popup_height = 0x7f0407b4;
	public static final int spinner_popup_max_height = 0x7f0407b5;
	public static final int spinner_popup_width = 0x7f0407b6;
	public static final int spinner_preference_name = 0x7f0407b7;
	public static final int startNumber = 0x7f04080d;
	public static final int startProgressColor = 0x7f04080e;
	/**
	 * strokeColor (0x7f04081f) and stroke_color (0x7f040822) are distinct IDs, as are strokeWidth
	 * and stroke_width. The stv_ fields below are separate again, so each reader must name its
	 * exact field.
	 */
	public static final int strokeColor = 0x7f04081f;
	public static final int strokeWidth = 0x7f040820;
	public static final int stroke_color = 0x7f040822;
	public static final int stroke_width = 0x7f040823;
	public static final int stv_strokeColor = 0x7f040824;
	public static final int stv_strokeIs = 0x7f040825;
	public static final int stv_strokeNumColor = 0x7f040826;
	public static final int stv_strokeTextColor = 0x7f040827;
	public static final int stv_strokeWidth = 0x7f040828;
	/**
	 * style is a separate field from code_style, and type further down is separate from
	 * gradientType and icon_type. The short names share nothing with the prefixed ones.
	 */
	public static final int style = 0x7f040829;
	public static final int sun_circle_color = 0x7f04083e;
	public static final int sun_circle_radius = 0x7f04083f;
	public static final int sun_font_color = 0x7f040840;
	public static final int sun_font_size = 0x7f040841;
	public static final int swipeEnable = 0x7f040842;
	public static final int tab_cornerRadius = 0x7f04086f;
	public static final int tab_selectedColor = 0x7f040873;
	public static final int tab_strokeWidth = 0x7f040874;
	public static final int tab_unselectedColor = 0x7f04087b;
	public static final int text = 0x7f040883;
	/**
	 * textColor (0x7f0408bf) and textColor1 (0x7f0408c0) are separate constants, as are textSize
	 * and textSize1. A trailing digit marks a different ID, not an alias.
	 */
	public static final int textColor = 0x7f0408bf;
	public static final int textColor1 = 0x7f0408c0;
	public static final int textFontWeight = 0x7f0408c5;
	public static final int textSize = 0x7f0408d3;
	public static final int textSize1 = 0x7f0408d4;
	public static final int tikeStrArray = 0x7f0408f5;
	public static final int tikeStrColor = 0x7f0408f6;
	public static final int tikeStrSize = 0x7f0408f7;
	public static final int title = 0x7f0408fe;
	/**
	 * The thirty-seven tl_ constants run from 0x7f040940 to 0x7f040964 with no gap, since 0x964 -
	 * 0x940 + 1 = 0x25 = 37.
	 */
	public static final int tl_bar_color = 0x7f040940;
	public static final int tl_bar_stroke_color = 0x7f040941;
	public static final int tl_bar_stroke_width = 0x7f040942;
	public static final int tl_divider_color = 0x7f040943;
	public static final int tl_divider_padding = 0x7f040944;
	public static final int tl_divider_width = 0x7f040945;
	public static final int tl_iconGravity = 0x7f040946;
	public static final int tl_iconHeight = 0x7f040947;
	public static final int tl_iconMargin = 0x7f040948;
	public static final int tl_iconVisible = 0x7f040949;
	public static final int tl_iconWidth = 0x7f04094a;
	public static final int tl_indicator_anim_duration = 0x7f04094b;
	public static final int tl_indicator_anim_enable = 0x7f04094c;
	public static final int tl_indicator_bounce_enable = 0x7f04094d;
	public static final int tl_indicator_color = 0x7f04094e;
	public static final int tl_indicator_corner_radius = 0x7f04094f;
	public static final int tl_indicator_gravity = 0x7f040950;
	public static final int tl_indicator_height = 0x7f040951;
	public static final int tl_indicator_margin_bottom = 0x7f040952;
	public static final int tl_indicator_margin_left = 0x7f040953;
	public static final int tl_indicator_margin_right = 0x7f040954;
	public static final int tl_indicator_margin_top = 0x7f040955;
	public static final int tl_indicator_style = 0x7f040956;
	public static final int tl_indicator_width = 0x7f040957;
	public static final int tl_indicator_width_equal_title = 0x7f040958;
	public static final int tl_tab_padding = 0x7f040959;
	public static final int tl_tab_space_equal = 0x7f04095a;
	public static final int tl_tab_width = 0x7f04095b;
	public static final int tl_textAllCaps = 0x7f04095c;
	public static final int tl_textBold = 0x7f04095d;
	public static final int tl_textSelectColor = 0x7f04095e;
	public static final int tl_textSelectSize = 0x7f04095f;
	public static final int tl_textSize = 0x7f040960;
	public static final int tl_textUnSelectColor = 0x7f040961;
	public static final int tl_underline_color = 0x7f040962;
	public static final int tl_underline_gravity = 0x7f040963;
	public static final int tl_underline_height = 0x7f040964;
	public static final int track_drag_sort = 0x7f0409b7;
	public static final int triangleCutSize = 0x7f0409be;
	/**
	 * The four ts_ constants take 0x7f0409c2 to 0x7f0409c5. type follows at 0x7f0409c7, so
	 * 0x7f0409c6 is not used by any field here.
	 */
	public static final int ts_activeColor = 0x7f0409c2;
	public static final int ts_labelColor = 0x7f0409c3;
	public static final int ts_labelTextSize = 0x7f0409c4;
	public static final int ts_trackColor = 0x7f0409c5;
	public static final int type = 0x7f0409c7;
	public static final int typingSpeed = 0x7f0409c8;
	public static final int unit = 0x7f0409d9;
	public static final int unlike_drawable = 0x7f0409da;
	public static final int unselectedAlpha = 0x7f0409db;
	public static final int unselectedSaturation = 0x7f0409dc;
	public static final int unselectedScale = 0x7f0409dd;
	public static final int use_default_controller = 0x7f0409e5;
	public static final int valueString = 0x7f0409e7;
	public static final int vertical_Space = 0x7f0409eb;
	public static final int voiceBgColor = 0x7f0409f4;
	public static final int voiceLineColor = 0x7f0409f6;
	public static final int voiceLineWidth = 0x7f0409f7;
	/**
	 * The six vpi constants fill 0x7f0409f8 through 0x7f0409fd consecutively.
	 */
	public static final int vpiCirclePageIndicatorStyle = 0x7f0409f8;
	public static final int vpiIconPageIndicatorStyle = 0x7f0409f9;
	public static final int vpiLinePageIndicatorStyle = 0x7f0409fa;
	public static final int vpiTabPageIndicatorStyle = 0x7f0409fb;
	public static final int vpiTitlePageIndicatorStyle = 0x7f0409fc;
	public static final int vpiUnderlinePageIndicatorStyle = 0x7f0409fd;
	public static final int waveColor = 0x7f040a00;
	public static final int waveStokeWidth = 0x7f040a07;
	public static final int widget_height_percent = 0x7f040a0d;
	public static final int widget_width_percent = 0x7f040a0e;
	/**
	 * yOffsetStep is the last entry by name and holds the highest value listed, 0x7f040a5a. The
	 * widget_ fields just above stop at 0x7f040a0e.
	 */
	public static final int yOffsetStep = 0x7f040a5a;
}
