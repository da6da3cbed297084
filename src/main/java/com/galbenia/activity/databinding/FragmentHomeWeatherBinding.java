/*
 * Looks up every view of the fragment_home_weather layout once and keeps each one as a final
 * field, so callers reach the views without findViewById. Control always ends in bind, which is
 * called directly or by either inflate. bind searches the ids in a fixed order, stops at the first
 * id that has no view, and throws with that id's resource name. When every id is found, it hands
 * the views to the private constructor, which only stores them. The object holds nothing else and
 * its fields never change, so one binding stays tied to one inflated tree.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.widget.weather.HourlyView;
import com.galbenia.activity.widget.weather.IndexHorizontalScrollView;
import com.galbenia.activity.widget.weather.WeatherView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_home_weather, the weather page of one followed city. The home copies name
 * some views differently.
 */
public final class FragmentHomeWeatherBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout; getRoot returns this same object, so the
   * layout's top element has to be a FrameLayout or bind throws ClassCastException before any
   * binding exists.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found from R.id.refreshLayout, the first id bind checks; when it is absent, no later lookup
   * runs and the error names this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * scroll_view and scroller are two distinct ids, each bound to its own
   * ConsecutiveScrollerLayout; both are required, and changing one does not affect the other.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollView;

  @NonNull
  public final ConsecutiveScrollerLayout scroller;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout cltTopView;

  @NonNull
  public final HourlyView hourlyView;

  /**
   * Both this field and hourlyLayout are IndexHorizontalScrollView views, taken from
   * index_horizontal_scroll_view and hourly_layout; bind checks the type, not the name.
   */
  @NonNull
  public final IndexHorizontalScrollView indexHorizontalScrollView;

  @NonNull
  public final IndexHorizontalScrollView hourlyLayout;

  @NonNull
  public final WeatherView weatherView;

  /**
   * gridLivingIndex and homeLivingGrid come from two ids, grid_living_index and home_living_grid,
   * so the layout must contain both grids even if a caller fills only one.
   */
  @NonNull
  public final IndexGridLayout gridLivingIndex;

  @NonNull
  public final IndexGridLayout homeLivingGrid;

  @NonNull
  public final ImageView idHomeHorn;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final ImageView imgPerson;

  @NonNull
  public final ImageView imgRadiationIcon;

  @NonNull
  public final ImageView ivMore;

  /**
   * bind sets no adapter or layout manager on any of the RecyclerView fields, so whatever the
   * layout file does not declare must be set by the caller before items show.
   */
  @NonNull
  public final RecyclerView rvWeather2day;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvHourWarning;

  @NonNull
  public final RecyclerView rvMinuteWarning;

  @NonNull
  public final RecyclerView rvAqiWarning;

  @NonNull
  public final RecyclerView rvWeatherWarning;

  @NonNull
  public final RecyclerView rvAqi;

  /**
   * A ListView bound like the rest; bind treats every field as required, and no view in this
   * layout is optional.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final ConstraintLayout cltAqi;

  @NonNull
  public final ConstraintLayout cltWeather;

  @NonNull
  public final ConstraintLayout cltActivity;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llAir;

  @NonNull
  public final LinearLayout llBubble;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final LinearLayout lltMark;

  @NonNull
  public final LinearLayout lltBubble;

  @NonNull
  public final LinearLayout lltArbage;

  @NonNull
  public final LinearLayout lltMap;

  @NonNull
  public final LinearLayout locationTipLayout;

  /**
   * Typed as plain View, so any view class under view_func_line satisfies bind; only its absence
   * fails.
   */
  @NonNull
  public final View viewFuncLine;

  @NonNull
  public final TextView aqiForecastButton;

  @NonNull
  public final TextView aqiForecastTip;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvAqiTitle;

  @NonNull
  public final TextView tvAqiLevel;

  @NonNull
  public final TextView tvAqiIndex;

  /**
   * tvAqiValue and tvAqiValues are separate views from tv_aqi_value and tv_aqi_values; because
   * they share a type, using one in place of the other compiles without complaint.
   */
  @NonNull
  public final TextView tvAqiValue;

  @NonNull
  public final TextView tvAqiValues;

  @NonNull
  public final TextView tvBubble;

  @NonNull
  public final TextView tvBubbleAction;

  @NonNull
  public final TextView tvBubbleDetail;

  /**
   * tvDegree and tvDegreeValue are two views with their own ids, as are the humidity, ozone and PM
   * pairs below.
   */
  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDegreeValue;

  @NonNull
  public final TextView tvFootprint;

  @NonNull
  public final TextView tvForecast;

  @NonNull
  public final TextView tvForecastMap;

  @NonNull
  public final TextView tvGoActivity;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvHumidityValues;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvNearShare;

  @NonNull
  public final TextView tvO3;

  @NonNull
  public final TextView tvOzoneValues;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final TextView tvPmValues;

  @NonNull
  public final TextView tvRainfallForecast;

  @NonNull
  public final TextView tvRisk;

  @NonNull
  public final TextView tvSameCity;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  /**
   * tvVoiceText comes from tv_voice_text and voiceText from voice_text; they are different views,
   * and only the position of the constructor argument decides which field gets which.
   */
  @NonNull
  public final TextView tvVoiceText;

  @NonNull
  public final TextView tvVolunteer;

  /**
   * tvWeatherState and tvWeatherStatus are bound from tv_weather_state and tv_weather_status, two
   * separate views.
   */
  @NonNull
  public final TextView tvWeatherState;

  @NonNull
  public final TextView tvWeatherStatus;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindDirection;

  @NonNull
  public final TextView tvWindLevel;

  @NonNull
  public final TextView tvWindSpeed;

  /**
   * sameCityButton is a TextView from same_city_button, separate from tvSameCity; bind checks only
   * that a TextView with each id exists.
   */
  @NonNull
  public final TextView sameCityButton;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView voiceText;

  /**
   * Private, so a binding only comes from bind after every view has been found non-null; it stores
   * each argument in the field of the same name and does nothing else. Parameters are matched by
   * position and many share a type, dozens of them TextView, so swapping two arguments in the call
   * in bind still compiles but wires the wrong views to the fields.
   */
  private FragmentHomeWeatherBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout
      refreshLayout, @NonNull ConsecutiveScrollerLayout scrollView,
      @NonNull ConsecutiveScrollerLayout scroller, @NonNull
      ConstraintLayout headerLayout, @NonNull ConstraintLayout
      cltTopView, @NonNull HourlyView hourlyView, @NonNull
      IndexHorizontalScrollView indexHorizontalScrollView, @NonNull
      IndexHorizontalScrollView hourlyLayout, @NonNull WeatherView
      weatherView, @NonNull IndexGridLayout gridLivingIndex, @NonNull
      IndexGridLayout homeLivingGrid, @NonNull ImageView idHomeHorn,
      @NonNull ImageView imgWeatherIcon, @NonNull ImageView
      imgPerson, @NonNull ImageView imgRadiationIcon, @NonNull
      ImageView ivMore, @NonNull RecyclerView rvWeather2day, @NonNull
      RecyclerView rvActivity, @NonNull RecyclerView rvHourWarning,
      @NonNull RecyclerView rvMinuteWarning, @NonNull RecyclerView
      rvAqiWarning, @NonNull RecyclerView rvWeatherWarning, @NonNull
      RecyclerView rvAqi, @NonNull ListView listView, @NonNull
      ConstraintLayout cltAqi, @NonNull ConstraintLayout cltWeather,
      @NonNull ConstraintLayout cltActivity, @NonNull LinearLayout
      llActivity, @NonNull LinearLayout llAir, @NonNull LinearLayout
      llBubble, @NonNull LinearLayout llWeather, @NonNull
      LinearLayout lltMark, @NonNull LinearLayout lltBubble, @NonNull
      LinearLayout lltArbage, @NonNull LinearLayout lltMap, @NonNull
      LinearLayout locationTipLayout, @NonNull View viewFuncLine,
      @NonNull TextView aqiForecastButton, @NonNull TextView
      aqiForecastTip, @NonNull TextView tvAqi, @NonNull TextView
      tvAqiTitle, @NonNull TextView tvAqiLevel, @NonNull TextView
      tvAqiIndex, @NonNull TextView tvAqiValue, @NonNull TextView
      tvAqiValues, @NonNull TextView tvBubble, @NonNull TextView
      tvBubbleAction, @NonNull TextView tvBubbleDetail, @NonNull
      TextView tvDegree, @NonNull TextView tvDegreeValue, @NonNull
      TextView tvFootprint, @NonNull TextView tvForecast, @NonNull
      TextView tvForecastMap, @NonNull TextView tvGoActivity,
      @NonNull TextView tvHumidity, @NonNull TextView
      tvHumidityValues, @NonNull TextView tvIntro, @NonNull TextView
      tvMap, @NonNull TextView tvNearShare, @NonNull TextView tvO3,
      @NonNull TextView tvOzoneValues, @NonNull TextView tvPm25,
      @NonNull TextView tvPmValues, @NonNull TextView
      tvRainfallForecast, @NonNull TextView tvRisk, @NonNull TextView
      tvSameCity, @NonNull TextView tvSite, @NonNull TextView
      tvStationName, @NonNull TextView tvTemp, @NonNull TextView
      tvTempUnit, @NonNull TextView tvVoiceText, @NonNull TextView
      tvVolunteer, @NonNull TextView tvWeatherState, @NonNull
      TextView tvWeatherStatus, @NonNull TextView tvWind, @NonNull
      TextView tvWindDirection, @NonNull TextView tvWindLevel,
      @NonNull TextView tvWindSpeed, @NonNull TextView
      sameCityButton, @NonNull TextView actionButton, @NonNull
      TextView voiceText) {
    // Only assignments: no listener, text or visibility is set, so building a binding leaves the
    // views exactly as they were inflated.
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.scroller = scroller;
    this.headerLayout = headerLayout;
    this.cltTopView = cltTopView;
    this.hourlyView = hourlyView;
    this.indexHorizontalScrollView = indexHorizontalScrollView;
    this.hourlyLayout = hourlyLayout;
    this.weatherView = weatherView;
    this.gridLivingIndex = gridLivingIndex;
    this.homeLivingGrid = homeLivingGrid;
    this.idHomeHorn = idHomeHorn;
    this.imgWeatherIcon = imgWeatherIcon;
    this.imgPerson = imgPerson;
    this.imgRadiationIcon = imgRadiationIcon;
    this.ivMore = ivMore;
    this.rvWeather2day = rvWeather2day;
    this.rvActivity = rvActivity;
    this.rvHourWarning = rvHourWarning;
    this.rvMinuteWarning = rvMinuteWarning;
    this.rvAqiWarning = rvAqiWarning;
    this.rvWeatherWarning = rvWeatherWarning;
    this.rvAqi = rvAqi;
    this.listView = listView;
    this.cltAqi = cltAqi;
    this.cltWeather = cltWeather;
    this.cltActivity = cltActivity;
    this.llActivity = llActivity;
    this.llAir = llAir;
    this.llBubble = llBubble;
    this.llWeather = llWeather;
    this.lltMark = lltMark;
    this.lltBubble = lltBubble;
    this.lltArbage = lltArbage;
    this.lltMap = lltMap;
    this.locationTipLayout = locationTipLayout;
    this.viewFuncLine = viewFuncLine;
    this.aqiForecastButton = aqiForecastButton;
    this.aqiForecastTip = aqiForecastTip;
    this.tvAqi = tvAqi;
    this.tvAqiTitle = tvAqiTitle;
    this.tvAqiLevel = tvAqiLevel;
    this.tvAqiIndex = tvAqiIndex;
    this.tvAqiValue = tvAqiValue;
    this.tvAqiValues = tvAqiValues;
    this.tvBubble = tvBubble;
    this.tvBubbleAction = tvBubbleAction;
    this.tvBubbleDetail = tvBubbleDetail;
    this.tvDegree = tvDegree;
    this.tvDegreeValue = tvDegreeValue;
    this.tvFootprint = tvFootprint;
    this.tvForecast = tvForecast;
    this.tvForecastMap = tvForecastMap;
    this.tvGoActivity = tvGoActivity;
    this.tvHumidity = tvHumidity;
    this.tvHumidityValues = tvHumidityValues;
    this.tvIntro = tvIntro;
    this.tvMap = tvMap;
    this.tvNearShare = tvNearShare;
    this.tvO3 = tvO3;
    this.tvOzoneValues = tvOzoneValues;
    this.tvPm25 = tvPm25;
    this.tvPmValues = tvPmValues;
    this.tvRainfallForecast = tvRainfallForecast;
    this.tvRisk = tvRisk;
    this.tvSameCity = tvSameCity;
    this.tvSite = tvSite;
    this.tvStationName = tvStationName;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
    this.tvVoiceText = tvVoiceText;
    this.tvVolunteer = tvVolunteer;
    this.tvWeatherState = tvWeatherState;
    this.tvWeatherStatus = tvWeatherStatus;
    this.tvWind = tvWind;
    this.tvWindDirection = tvWindDirection;
    this.tvWindLevel = tvWindLevel;
    this.tvWindSpeed = tvWindSpeed;
    this.sameCityButton = sameCityButton;
    this.actionButton = actionButton;
    this.voiceText = voiceText;
  }

  /**
   * Returns the root kept at construction; ViewBinding asks only for a View, and the narrower
   * FrameLayout return spares callers a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes are not
   * applied, and the caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static FragmentHomeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given. The parent only supplies layout
    // params for the root, and attaching is done by hand below, because inflating with attach set
    // to true would return the parent rather than the new root.
    View root = inflater.inflate(R.layout.fragment_home_weather, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws
    // NullPointerException; parent may be null only when attachToParent is false.
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params the inflater built from
      // that parent.
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is absent, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout. Each step sets id before searching, so when
   * a result is null, the break leaves id naming the view that was not found. Lookups follow field
   * order and stop at the first null. If several views are absent, only the first is reported, and
   * the next one shows up only once that first one is present again.
   */
  @NonNull
  public static FragmentHomeWeatherBinding bind(@NonNull View rootView) {
    // Declared before the block so its last value survives the break and reaches the error
    // message.
    int id;
    // A labeled block, not a loop: break missingId jumps to the line after the block, and reaching
    // the return inside means every lookup succeeded.
    missingId: {
      id = R.id.refreshLayout;
      // findChildViewById returns null when no view beneath rootView has this id. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // id throws ClassCastException here, not the missing-view error.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Every required view repeats this pattern: set id, look up, break on null. Adding a view
      // means one more such step and one more constructor argument in the matching position.
      ConsecutiveScrollerLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scroller;
      ConsecutiveScrollerLayout scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.clt_top_view;
      ConstraintLayout cltTopView = ViewBindings.findChildViewById(rootView, id);
      if (cltTopView == null) {
        break missingId;
      }

      id = R.id.hourly_view;
      HourlyView hourlyView = ViewBindings.findChildViewById(rootView, id);
      if (hourlyView == null) {
        break missingId;
      }

      id = R.id.index_horizontal_scroll_view;
      IndexHorizontalScrollView indexHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (indexHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.hourly_layout;
      // hourly_layout is looked up as IndexHorizontalScrollView, the same class as the lookup just
      // before it, so the layout must declare that class under this id.
      IndexHorizontalScrollView hourlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourlyLayout == null) {
        break missingId;
      }

      id = R.id.weather_view;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      id = R.id.grid_living_index;
      IndexGridLayout gridLivingIndex = ViewBindings.findChildViewById(rootView, id);
      if (gridLivingIndex == null) {
        break missingId;
      }

      id = R.id.home_living_grid;
      IndexGridLayout homeLivingGrid = ViewBindings.findChildViewById(rootView, id);
      if (homeLivingGrid == null) {
        break missingId;
      }

      id = R.id.id_home_horn;
      // The field name idHomeHorn keeps the id's own prefix; bind matches by the R.id constant,
      // not by name.
      ImageView idHomeHorn = ViewBindings.findChildViewById(rootView, id);
      if (idHomeHorn == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.img_person;
      ImageView imgPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgPerson == null) {
        break missingId;
      }

      id = R.id.img_radiation_icon;
      ImageView imgRadiationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRadiationIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_weather2day;
      // rv_weather2day starts the run of seven RecyclerView lookups that ends at rv_aqi.
      RecyclerView rvWeather2day = ViewBindings.findChildViewById(rootView, id);
      if (rvWeather2day == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.rv_hour_warning;
      RecyclerView rvHourWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvHourWarning == null) {
        break missingId;
      }

      id = R.id.rv_minute_warning;
      RecyclerView rvMinuteWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvMinuteWarning == null) {
        break missingId;
      }

      id = R.id.rv_aqi_warning;
      RecyclerView rvAqiWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvAqiWarning == null) {
        break missingId;
      }

      id = R.id.rv_weather_warning;
      RecyclerView rvWeatherWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvWeatherWarning == null) {
        break missingId;
      }

      id = R.id.rv_aqi;
      RecyclerView rvAqi = ViewBindings.findChildViewById(rootView, id);
      if (rvAqi == null) {
        break missingId;
      }

      id = R.id.list_view;
      // Worked case: if the layout had no list_view, every lookup up to rv_aqi would succeed, this
      // one would return null, the break would leave id as R.id.list_view, and the thrown message
      // would end with that id's resource name.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.clt_aqi;
      ConstraintLayout cltAqi = ViewBindings.findChildViewById(rootView, id);
      if (cltAqi == null) {
        break missingId;
      }

      id = R.id.clt_weather;
      ConstraintLayout cltWeather = ViewBindings.findChildViewById(rootView, id);
      if (cltWeather == null) {
        break missingId;
      }

      id = R.id.clt_activity;
      ConstraintLayout cltActivity = ViewBindings.findChildViewById(rootView, id);
      if (cltActivity == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      // ll_activity, clt_activity and rv_activity are three separate ids, each with its own field,
      // and bind requires all of them.
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_air;
      LinearLayout llAir = ViewBindings.findChildViewById(rootView, id);
      if (llAir == null) {
        break missingId;
      }

      id = R.id.ll_bubble;
      LinearLayout llBubble = ViewBindings.findChildViewById(rootView, id);
      if (llBubble == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.llt_mark;
      LinearLayout lltMark = ViewBindings.findChildViewById(rootView, id);
      if (lltMark == null) {
        break missingId;
      }

      id = R.id.llt_bubble;
      LinearLayout lltBubble = ViewBindings.findChildViewById(rootView, id);
      if (lltBubble == null) {
        break missingId;
      }

      id = R.id.llt_arbage;
      LinearLayout lltArbage = ViewBindings.findChildViewById(rootView, id);
      if (lltArbage == null) {
        break missingId;
      }

      id = R.id.llt_map;
      LinearLayout lltMap = ViewBindings.findChildViewById(rootView, id);
      if (lltMap == null) {
        break missingId;
      }

      id = R.id.location_tip_layout;
      // location_tip_layout is required like every other view; bind offers no way to bind the page
      // without it.
      LinearLayout locationTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationTipLayout == null) {
        break missingId;
      }

      id = R.id.view_func_line;
      View viewFuncLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFuncLine == null) {
        break missingId;
      }

      id = R.id.aqi_forecast_button;
      // Cast to TextView, so any TextView subclass under this id, a Button included, passes the
      // check.
      TextView aqiForecastButton = ViewBindings.findChildViewById(rootView, id);
      if (aqiForecastButton == null) {
        break missingId;
      }

      id = R.id.aqi_forecast_tip;
      TextView aqiForecastTip = ViewBindings.findChildViewById(rootView, id);
      if (aqiForecastTip == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_aqi_title;
      TextView tvAqiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiTitle == null) {
        break missingId;
      }

      id = R.id.tv_aqi_level;
      TextView tvAqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiLevel == null) {
        break missingId;
      }

      id = R.id.tv_aqi_index;
      TextView tvAqiIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiIndex == null) {
        break missingId;
      }

      id = R.id.tv_aqi_value;
      TextView tvAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiValue == null) {
        break missingId;
      }

      id = R.id.tv_aqi_values;
      // tv_aqi_values comes right after tv_aqi_value; both are required, so removing either from
      // the layout makes bind throw with that id's name.
      TextView tvAqiValues = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiValues == null) {
        break missingId;
      }

      id = R.id.tv_bubble;
      TextView tvBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvBubble == null) {
        break missingId;
      }

      id = R.id.tv_bubble_action;
      TextView tvBubbleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleAction == null) {
        break missingId;
      }

      id = R.id.tv_bubble_detail;
      TextView tvBubbleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleDetail == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      // tv_degree and tv_degree_value are looked up one after the other, so a layout lacking both
      // reports tv_degree first.
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_degree_value;
      TextView tvDegreeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeValue == null) {
        break missingId;
      }

      id = R.id.tv_footprint;
      TextView tvFootprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFootprint == null) {
        break missingId;
      }

      id = R.id.tv_forecast;
      TextView tvForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvForecast == null) {
        break missingId;
      }

      id = R.id.tv_forecast_map;
      TextView tvForecastMap = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastMap == null) {
        break missingId;
      }

      id = R.id.tv_go_activity;
      TextView tvGoActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoActivity == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_humidity_values;
      TextView tvHumidityValues = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityValues == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_map;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tv_near_share;
      TextView tvNearShare = ViewBindings.findChildViewById(rootView, id);
      if (tvNearShare == null) {
        break missingId;
      }

      id = R.id.tv_o3;
      TextView tvO3 = ViewBindings.findChildViewById(rootView, id);
      if (tvO3 == null) {
        break missingId;
      }

      id = R.id.tv_ozone_values;
      TextView tvOzoneValues = ViewBindings.findChildViewById(rootView, id);
      if (tvOzoneValues == null) {
        break missingId;
      }

      id = R.id.tv_pm25;
      TextView tvPm25 = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25 == null) {
        break missingId;
      }

      id = R.id.tv_pm_values;
      TextView tvPmValues = ViewBindings.findChildViewById(rootView, id);
      if (tvPmValues == null) {
        break missingId;
      }

      id = R.id.tv_rainfall_forecast;
      TextView tvRainfallForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvRainfallForecast == null) {
        break missingId;
      }

      id = R.id.tv_risk;
      TextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tv_same_city;
      TextView tvSameCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSameCity == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_voice_text;
      // tv_voice_text is looked up here and voice_text at the very end; they are separate ids and
      // both must be present.
      TextView tvVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceText == null) {
        break missingId;
      }

      id = R.id.tv_volunteer;
      TextView tvVolunteer = ViewBindings.findChildViewById(rootView, id);
      if (tvVolunteer == null) {
        break missingId;
      }

      id = R.id.tv_weather_state;
      TextView tvWeatherState = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherState == null) {
        break missingId;
      }

      id = R.id.tv_weather_status;
      // tv_weather_status directly follows tv_weather_state; the lookup order only decides which
      // absent id is named first.
      TextView tvWeatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherStatus == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_direction;
      TextView tvWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvWindDirection == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      TextView tvWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindLevel == null) {
        break missingId;
      }

      id = R.id.tv_wind_speed;
      TextView tvWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvWindSpeed == null) {
        break missingId;
      }

      id = R.id.same_city_button;
      // same_city_button is looked up well after tv_same_city; both are TextView and both are
      // required.
      TextView sameCityButton = ViewBindings.findChildViewById(rootView, id);
      if (sameCityButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.voice_text;
      // The last lookup; only when it succeeds does control reach the return, with every local
      // non-null.
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      // rootView is cast only now, after all lookups; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error. The argument list must follow
      // the constructor's parameter order one for one.
      return new FragmentHomeWeatherBinding((FrameLayout) rootView, refreshLayout, scrollView,
          scroller, headerLayout, cltTopView, hourlyView, indexHorizontalScrollView, hourlyLayout,
          weatherView, gridLivingIndex, homeLivingGrid, idHomeHorn, imgWeatherIcon, imgPerson,
          imgRadiationIcon, ivMore, rvWeather2day, rvActivity, rvHourWarning, rvMinuteWarning,
          rvAqiWarning, rvWeatherWarning, rvAqi, listView, cltAqi, cltWeather, cltActivity, llActivity,
          llAir, llBubble, llWeather, lltMark, lltBubble, lltArbage, lltMap, locationTipLayout,
          viewFuncLine, aqiForecastButton, aqiForecastTip, tvAqi, tvAqiTitle, tvAqiLevel, tvAqiIndex,
          tvAqiValue, tvAqiValues, tvBubble, tvBubbleAction, tvBubbleDetail, tvDegree, tvDegreeValue,
          tvFootprint, tvForecast, tvForecastMap, tvGoActivity, tvHumidity, tvHumidityValues, tvIntro,
          tvMap, tvNearShare, tvO3, tvOzoneValues, tvPm25, tvPmValues, tvRainfallForecast, tvRisk,
          tvSameCity, tvSite, tvStationName, tvTemp, tvTempUnit, tvVoiceText, tvVolunteer,
          tvWeatherState, tvWeatherStatus, tvWind, tvWindDirection, tvWindLevel, tvWindSpeed,
          sameCityButton, actionButton, voiceText);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // turns that number into its full resource name, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: bind, and so either inflate, yields an object with
    // every field set or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
