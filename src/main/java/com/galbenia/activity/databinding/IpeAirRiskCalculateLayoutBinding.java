/*
 * Holds typed references to every view of the air-risk calculation screen, so callers need no
 * repeated ID lookups. Both inflate methods end in bind. bind resolves each child view by ID, and
 * at the first one it cannot find it throws a NullPointerException naming that ID; otherwise it
 * hands every view to the constructor. The constructor stores them in final fields and also points
 * eleven alias fields at some of the same icon views, so one widget can be reached under two
 * names. The object keeps no state beyond these references.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.galbenia.activity.widget.seekbar.RangeSeekBar;

/**
 * Implements ViewBinding so generic code can ask getRoot for the top view; every other view is a
 * public final field fixed once at construction.
 */
public final class IpeAirRiskCalculateLayoutBinding implements ViewBinding {
  @NonNull
  public final Button calculateButton;

  /**
   * This and the other ConstraintLayout fields besides rootView (eleven in all, such as no2Layout,
   * pm25Layout and so2Layout) are each found under their own ID in bind.
   */
  @NonNull
  public final ConstraintLayout coLayout;

  /**
   * The twenty icon fields are declared in text order (icon1, icon10 through icon19, icon2,
   * icon20, icon3 through icon9), and the constructor's parameters and bind's argument list follow
   * the same sequence; because arguments are matched by position and all share the ImageView type,
   * a misplaced one would still compile but bind the wrong widget.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon10;

  @NonNull
  public final ImageView icon11;

  @NonNull
  public final ImageView icon12;

  @NonNull
  public final ImageView icon13;

  @NonNull
  public final ImageView icon14;

  /**
   * Besides its own name, this view is also exposed as ivHealthy; the constructor sets that alias
   * from it.
   */
  @NonNull
  public final ImageView icon15;

  @NonNull
  public final ImageView icon16;

  @NonNull
  public final ImageView icon17;

  @NonNull
  public final ImageView icon18;

  @NonNull
  public final ImageView icon19;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon20;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final ConstraintLayout no2Layout;

  @NonNull
  public final ConstraintLayout o3Layout;

  /**
   * rangeBar1 to rangeBar5 are looked up separately from the five seekBar fields further down, so
   * a screen may hold ten RangeSeekBar references.
   */
  @NonNull
  public final RangeSeekBar rangeBar1;

  @NonNull
  public final RangeSeekBar rangeBar2;

  @NonNull
  public final RangeSeekBar rangeBar3;

  @NonNull
  public final RangeSeekBar rangeBar4;

  @NonNull
  public final RangeSeekBar rangeBar5;

  @NonNull
  public final ConstraintLayout ageLayout;

  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final ConstraintLayout exposureLayout;

  @NonNull
  public final ConstraintLayout pm10Layout;

  @NonNull
  public final ConstraintLayout pm25Layout;

  @NonNull
  public final ConstraintLayout riskLevelLayout;

  @NonNull
  public final ConstraintLayout so2Layout;

  /**
   * Holds a nested binding rather than a raw view: bind locates the title bar view first and wraps
   * it with IpeCommonTitlebarLayoutBinding.bind before constructing this object.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  /**
   * The twelve valueText fields again use text order (1, 10, 11, 12, 2 to 9), and the constructor
   * parameters and bind's call list repeat that order.
   */
  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView valueText10;

  @NonNull
  public final TextView valueText11;

  @NonNull
  public final TextView valueText12;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final TextView valueText6;

  @NonNull
  public final TextView valueText7;

  @NonNull
  public final TextView valueText8;

  @NonNull
  public final TextView valueText9;

  /**
   * From here through weightPlus, bind resolves the fields through named constants in this
   * module's R class instead of numeric literals; otherwise they are required in exactly the same
   * way as the fields above.
   */
  @NonNull
  public final LinearLayout layoutHealthy;

  @NonNull
  public final LinearLayout layoutChronicDisease;

  @NonNull
  public final LinearLayout layoutAcuteDisease;

  @NonNull
  public final LinearLayout layoutMale;

  @NonNull
  public final LinearLayout layoutFemale;

  /**
   * tvMale and tvFemale are TextViews found separately from the layoutMale and layoutFemale
   * containers and the ivMale and ivFemale icons.
   */
  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvFemale;

  /**
   * seekBarHigh and seekBarMiddle each pair with step icons that are aliases (highMinus/highPlus,
   * middleMinus/middlePlus), whereas the height and weight bars below get their own step button
   * lookups.
   */
  @NonNull
  public final RangeSeekBar seekBarHigh;

  @NonNull
  public final RangeSeekBar seekBarMiddle;

  @NonNull
  public final RangeSeekBar seekBarAge;

  @NonNull
  public final RangeSeekBar seekBarHeight;

  @NonNull
  public final RangeSeekBar seekBarWeight;

  /**
   * The height and weight step buttons have IDs of their own. The high, middle and age step
   * buttons instead share their views with icon fields.
   */
  @NonNull
  public final ImageView heightMinus;

  @NonNull
  public final ImageView heightPlus;

  @NonNull
  public final ImageView weightMinus;

  @NonNull
  public final ImageView weightPlus;

  /** Second names for the option icons and the step buttons above, as the screen calls them. */
  @NonNull
  public final ImageView ivHealthy;

  /**
   * Refers to the very object held by icon15, so a listener or image set under either name affects
   * the one widget.
   */
  @NonNull
  public final ImageView ivChronicDisease;

  @NonNull
  public final ImageView ivAcuteDisease;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivFemale;

  /**
   * highMinus and highPlus are the icon12 and icon13 views under another name; they get no lookup
   * of their own in bind.
   */
  @NonNull
  public final ImageView highMinus;

  @NonNull
  public final ImageView highPlus;

  @NonNull
  public final ImageView middleMinus;

  @NonNull
  public final ImageView middlePlus;

  /**
   * ageMinus and agePlus reuse icon1 and icon10, which also stand first in the icon sequence.
   */
  @NonNull
  public final ImageView ageMinus;

  @NonNull
  public final ImageView agePlus;

  /**
   * Stores each argument unchanged with no lookup or checks, so it is normally reached through
   * bind, which has already confirmed that every argument was found. Parameter order differs from
   * field order: layouts come first, then icons, range bars, title bar, value texts and the named
   * views. bind's call must match it position by position. The eleven alias fields take no
   * parameter of their own.
   */
  public IpeAirRiskCalculateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button calculateButton, @NonNull ConstraintLayout coLayout,
      @NonNull ConstraintLayout no2Layout, @NonNull ConstraintLayout o3Layout,
      @NonNull ConstraintLayout ageLayout, @NonNull ConstraintLayout activityLayout,
      @NonNull ConstraintLayout durationLayout, @NonNull ConstraintLayout exposureLayout,
      @NonNull ConstraintLayout pm10Layout, @NonNull ConstraintLayout pm25Layout,
      @NonNull ConstraintLayout riskLevelLayout, @NonNull ConstraintLayout so2Layout,
      @NonNull ImageView icon1, @NonNull ImageView icon10, @NonNull ImageView icon11,
      @NonNull ImageView icon12, @NonNull ImageView icon13, @NonNull ImageView icon14,
      @NonNull ImageView icon15, @NonNull ImageView icon16, @NonNull ImageView icon17,
      @NonNull ImageView icon18, @NonNull ImageView icon19, @NonNull ImageView icon2,
      @NonNull ImageView icon20, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull ImageView icon7,
      @NonNull ImageView icon8, @NonNull ImageView icon9, @NonNull RangeSeekBar rangeBar1,
      @NonNull RangeSeekBar rangeBar2, @NonNull RangeSeekBar rangeBar3,
      @NonNull RangeSeekBar rangeBar4, @NonNull RangeSeekBar rangeBar5,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar,
      @NonNull TextView valueText1, @NonNull TextView valueText10, @NonNull TextView valueText11,
      @NonNull TextView valueText12, @NonNull TextView valueText2, @NonNull TextView valueText3,
      @NonNull TextView valueText4, @NonNull TextView valueText5, @NonNull TextView valueText6,
      @NonNull TextView valueText7, @NonNull TextView valueText8, @NonNull TextView valueText9,
      @NonNull LinearLayout layoutHealthy,
      @NonNull LinearLayout layoutChronicDisease,
      @NonNull LinearLayout layoutAcuteDisease,
      @NonNull LinearLayout layoutMale,
      @NonNull LinearLayout layoutFemale,
      @NonNull TextView tvMale,
      @NonNull TextView tvFemale,
      @NonNull RangeSeekBar seekBarHigh,
      @NonNull RangeSeekBar seekBarMiddle,
      @NonNull RangeSeekBar seekBarAge,
      @NonNull RangeSeekBar seekBarHeight,
      @NonNull RangeSeekBar seekBarWeight,
      @NonNull ImageView heightMinus,
      @NonNull ImageView heightPlus,
      @NonNull ImageView weightMinus,
      @NonNull ImageView weightPlus) {
    // rootView is declared below the methods but assigned here, before the child fields.
    this.rootView = rootView;
    this.calculateButton = calculateButton;
    this.coLayout = coLayout;
    this.no2Layout = no2Layout;
    this.o3Layout = o3Layout;
    this.ageLayout = ageLayout;
    this.activityLayout = activityLayout;
    this.durationLayout = durationLayout;
    this.exposureLayout = exposureLayout;
    this.pm10Layout = pm10Layout;
    this.pm25Layout = pm25Layout;
    this.riskLevelLayout = riskLevelLayout;
    this.so2Layout = so2Layout;
    this.icon1 = icon1;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.icon13 = icon13;
    this.icon14 = icon14;
    this.icon15 = icon15;
    this.icon16 = icon16;
    this.icon17 = icon17;
    this.icon18 = icon18;
    this.icon19 = icon19;
    this.icon2 = icon2;
    this.icon20 = icon20;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.rangeBar1 = rangeBar1;
    this.rangeBar2 = rangeBar2;
    this.rangeBar3 = rangeBar3;
    this.rangeBar4 = rangeBar4;
    this.rangeBar5 = rangeBar5;
    this.titleBar = titleBar;
    this.valueText1 = valueText1;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.layoutHealthy = layoutHealthy;
    this.layoutChronicDisease = layoutChronicDisease;
    this.layoutAcuteDisease = layoutAcuteDisease;
    this.layoutMale = layoutMale;
    this.layoutFemale = layoutFemale;
    this.tvMale = tvMale;
    this.tvFemale = tvFemale;
    this.seekBarHigh = seekBarHigh;
    this.seekBarMiddle = seekBarMiddle;
    this.seekBarAge = seekBarAge;
    this.seekBarHeight = seekBarHeight;
    this.seekBarWeight = seekBarWeight;
    this.heightMinus = heightMinus;
    this.heightPlus = heightPlus;
    this.weightMinus = weightMinus;
    this.weightPlus = weightPlus;
    // The alias fields are copied from icon parameters, not looked up. ivHealthy, ivChronicDisease
    // and ivAcuteDisease take icon14 to icon16. ivMale takes icon17 and ivFemale takes icon11.
    // highMinus and highPlus take icon12 and icon13, middleMinus and middlePlus take icon18 and
    // icon19, and ageMinus and agePlus take icon1 and icon10. Changing which view an icon
    // parameter receives therefore moves its alias with it.
    this.ivHealthy = icon14;
    this.ivChronicDisease = icon15;
    this.ivAcuteDisease = icon16;
    this.ivMale = icon17;
    this.ivFemale = icon11;
    this.highMinus = icon12;
    this.highPlus = icon13;
    this.middleMinus = icon18;
    this.middlePlus = icon19;
    this.ageMinus = icon1;
    this.agePlus = icon10;
  }

  /**
   * Returns the same top view that bind received; its ConstraintLayout type comes from the cast
   * bind applies before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Public as well as returned by getRoot, so callers may reach the top view either way.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Inflates with no parent, so layout attributes on the XML root produce no layout parameters;
   * the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static IpeAirRiskCalculateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAirRiskCalculateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be generated for it.
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(2131493170, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation goes through bind, so an inflated layout lacking any required view fails
    // here rather than later.
    return bind(root);
  }

  @NonNull
  public static IpeAirRiskCalculateLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves it holding
    // the ID that just failed; only when every lookup succeeds does control reach the return
    // inside.
    missingId: {
      id = 2131296568;
      // findChildViewById looks for a descendant with the ID and yields null when none exists. Its
      // generic result is cast to the local variable's type, so a view of a different class under
      // this ID throws ClassCastException instead of breaking out.
      Button calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = 2131296662;
      ConstraintLayout coLayout = ViewBindings.findChildViewById(rootView, id);
      if (coLayout == null) {
        break missingId;
      }

      id = 2131296663;
      ConstraintLayout no2Layout = ViewBindings.findChildViewById(rootView, id);
      if (no2Layout == null) {
        break missingId;
      }

      id = 2131296726;
      ConstraintLayout o3Layout = ViewBindings.findChildViewById(rootView, id);
      if (o3Layout == null) {
        break missingId;
      }

      id = 2131296727;
      ConstraintLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = 2131296751;
      ConstraintLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = 2131296752;
      ConstraintLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = 2131296764;
      ConstraintLayout exposureLayout = ViewBindings.findChildViewById(rootView, id);
      if (exposureLayout == null) {
        break missingId;
      }

      id = 2131296775;
      ConstraintLayout pm10Layout = ViewBindings.findChildViewById(rootView, id);
      if (pm10Layout == null) {
        break missingId;
      }

      id = 2131296782;
      ConstraintLayout pm25Layout = ViewBindings.findChildViewById(rootView, id);
      if (pm25Layout == null) {
        break missingId;
      }

      id = 2131296787;
      ConstraintLayout riskLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (riskLevelLayout == null) {
        break missingId;
      }

      id = 2131296799;
      ConstraintLayout so2Layout = ViewBindings.findChildViewById(rootView, id);
      if (so2Layout == null) {
        break missingId;
      }

      // The icon lookups run in the same text order as the constructor parameters, so when several
      // are absent the one reported is the first in that sequence, for example icon10 before
      // icon2.
      id = 2131297831;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131297832;
      ImageView icon10 = ViewBindings.findChildViewById(rootView, id);
      if (icon10 == null) {
        break missingId;
      }

      id = 2131297894;
      ImageView icon11 = ViewBindings.findChildViewById(rootView, id);
      if (icon11 == null) {
        break missingId;
      }

      id = 2131297900;
      ImageView icon12 = ViewBindings.findChildViewById(rootView, id);
      if (icon12 == null) {
        break missingId;
      }

      id = 2131297901;
      ImageView icon13 = ViewBindings.findChildViewById(rootView, id);
      if (icon13 == null) {
        break missingId;
      }

      id = 2131297903;
      ImageView icon14 = ViewBindings.findChildViewById(rootView, id);
      if (icon14 == null) {
        break missingId;
      }

      id = 2131297904;
      ImageView icon15 = ViewBindings.findChildViewById(rootView, id);
      if (icon15 == null) {
        break missingId;
      }

      id = 2131297905;
      ImageView icon16 = ViewBindings.findChildViewById(rootView, id);
      if (icon16 == null) {
        break missingId;
      }

      id = 2131297919;
      ImageView icon17 = ViewBindings.findChildViewById(rootView, id);
      if (icon17 == null) {
        break missingId;
      }

      id = 2131297923;
      ImageView icon18 = ViewBindings.findChildViewById(rootView, id);
      if (icon18 == null) {
        break missingId;
      }

      id = 2131297924;
      ImageView icon19 = ViewBindings.findChildViewById(rootView, id);
      if (icon19 == null) {
        break missingId;
      }

      id = 2131297954;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131297955;
      ImageView icon20 = ViewBindings.findChildViewById(rootView, id);
      if (icon20 == null) {
        break missingId;
      }

      id = 2131297956;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = 2131297957;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = 2131297959;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = 2131297970;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = 2131297971;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = 2131297997;
      ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = 2131297998;
      ImageView icon9 = ViewBindings.findChildViewById(rootView, id);
      if (icon9 == null) {
        break missingId;
      }

      // The five range bars come next, each checked before the title bar is touched.
      id = 2131298991;
      RangeSeekBar rangeBar1 = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar1 == null) {
        break missingId;
      }

      id = 2131298992;
      RangeSeekBar rangeBar2 = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar2 == null) {
        break missingId;
      }

      id = 2131298993;
      RangeSeekBar rangeBar3 = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar3 == null) {
        break missingId;
      }

      id = 2131298994;
      RangeSeekBar rangeBar4 = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar4 == null) {
        break missingId;
      }

      id = 2131298996;
      RangeSeekBar rangeBar5 = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar5 == null) {
        break missingId;
      }

      // The title bar ID is written with the full com.mobile.auth.R class, because this file
      // imports the module's own R for the named IDs further down.
      id = com.mobile.auth.R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so IpeCommonTitlebarLayoutBinding.bind always
      // receives a found view.
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      id = 2131299375;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = 2131299401;
      TextView valueText10 = ViewBindings.findChildViewById(rootView, id);
      if (valueText10 == null) {
        break missingId;
      }

      id = 2131299429;
      TextView valueText11 = ViewBindings.findChildViewById(rootView, id);
      if (valueText11 == null) {
        break missingId;
      }

      id = 2131299655;
      TextView valueText12 = ViewBindings.findChildViewById(rootView, id);
      if (valueText12 == null) {
        break missingId;
      }

      id = 2131299663;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = 2131299664;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = 2131299737;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = 2131299754;
      TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = 2131299909;
      TextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = 2131299985;
      TextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = 2131300013;
      TextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = 2131300118;
      TextView valueText9 = ViewBindings.findChildViewById(rootView, id);
      if (valueText9 == null) {
        break missingId;
      }

      // From here the IDs are named R.id constants. A failed lookup still leaves id set to that
      // constant, so the error message shows its resource name.
      id = R.id.layout_healthy;
      LinearLayout layoutHealthy = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthy == null) {
        break missingId;
      }

      id = R.id.layout_chronic_disease;
      LinearLayout layoutChronicDisease = ViewBindings.findChildViewById(rootView, id);
      if (layoutChronicDisease == null) {
        break missingId;
      }

      id = R.id.layout_acute_disease;
      LinearLayout layoutAcuteDisease = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcuteDisease == null) {
        break missingId;
      }

      id = R.id.layout_male;
      LinearLayout layoutMale = ViewBindings.findChildViewById(rootView, id);
      if (layoutMale == null) {
        break missingId;
      }

      id = R.id.layout_female;
      LinearLayout layoutFemale = ViewBindings.findChildViewById(rootView, id);
      if (layoutFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.seek_bar_high;
      RangeSeekBar seekBarHigh = ViewBindings.findChildViewById(rootView, id);
      if (seekBarHigh == null) {
        break missingId;
      }

      id = R.id.seek_bar_middle;
      RangeSeekBar seekBarMiddle = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMiddle == null) {
        break missingId;
      }

      id = R.id.seek_bar_age;
      RangeSeekBar seekBarAge = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAge == null) {
        break missingId;
      }

      id = R.id.seek_bar_height;
      RangeSeekBar seekBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarHeight == null) {
        break missingId;
      }

      id = R.id.seek_bar_weight;
      RangeSeekBar seekBarWeight = ViewBindings.findChildViewById(rootView, id);
      if (seekBarWeight == null) {
        break missingId;
      }

      id = R.id.img_height_minus;
      ImageView heightMinus = ViewBindings.findChildViewById(rootView, id);
      if (heightMinus == null) {
        break missingId;
      }

      id = R.id.img_height_plus;
      ImageView heightPlus = ViewBindings.findChildViewById(rootView, id);
      if (heightPlus == null) {
        break missingId;
      }

      id = R.id.img_weight_minus;
      ImageView weightMinus = ViewBindings.findChildViewById(rootView, id);
      if (weightMinus == null) {
        break missingId;
      }

      id = R.id.img_weight_plus;
      ImageView weightPlus = ViewBindings.findChildViewById(rootView, id);
      if (weightPlus == null) {
        break missingId;
      }

      // All lookups have succeeded. The cast requires the inflated root to be a ConstraintLayout,
      // and the arguments follow the constructor's parameter order exactly, with binding_titleBar
      // in the titleBar slot.
      return new IpeAirRiskCalculateLayoutBinding((ConstraintLayout) rootView, calculateButton,
          coLayout, no2Layout, o3Layout, ageLayout, activityLayout, durationLayout, exposureLayout,
          pm10Layout, pm25Layout, riskLevelLayout, so2Layout, icon1, icon10, icon11, icon12,
          icon13, icon14, icon15, icon16, icon17, icon18, icon19, icon2, icon20, icon3, icon4,
          icon5, icon6, icon7, icon8, icon9, rangeBar1, rangeBar2, rangeBar3, rangeBar4, rangeBar5,
          binding_titleBar, valueText1, valueText10, valueText11, valueText12, valueText2,
          valueText3, valueText4, valueText5, valueText6, valueText7, valueText8, valueText9,
          layoutHealthy, layoutChronicDisease, layoutAcuteDisease, layoutMale, layoutFemale, tvMale,
          tvFemale, seekBarHigh, seekBarMiddle, seekBarAge, seekBarHeight, seekBarWeight, heightMinus,
          heightPlus, weightMinus, weightPlus);
    }
    // Reached only through a break. getResourceName turns the failed numeric ID into its
    // package:type/name form for the message, and it would itself throw if that ID had no resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate need no catch clause;
    // the layout must keep every ID listed above for binding to succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
