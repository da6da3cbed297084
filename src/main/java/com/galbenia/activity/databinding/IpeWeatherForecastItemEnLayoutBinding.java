/*
 * Holds references to the nineteen child views of ipe_weather_forecast_item_en_layout under a
 * FrameLayout root: an AqiGradientView, a TempChart, two ImageViews, a plain View, a nested
 * LinearLayout and thirteen TextViews. Both inflate overloads end in bind, which resolves every
 * child in one pass and passes them to the private constructor in field order. A binding is
 * returned only when all nineteen children are found. The two custom widget classes come from the
 * app's widget.weather package, so renaming them or changing the layout's ids must be matched in
 * this class.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.galbenia.activity.widget.weather.AqiGradientView;
import com.galbenia.activity.widget.weather.TempChart;

public final class IpeWeatherForecastItemEnLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under id aqi_View, spelled with a capital V, is cast to AqiGradientView; renaming
   * that id in the layout requires changing the R.id reference in bind.
   */
  @NonNull
  public final AqiGradientView aqiView;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivNight;

  /**
   * Typed only as View, so whatever widget sits at id line_two is accepted without a cast failure.
   */
  @NonNull
  public final View lineTwo;

  /**
   * A LinearLayout nested inside the FrameLayout root, distinct from the object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout lltRootView;

  @NonNull
  public final TempChart tempChart;

  @NonNull
  public final TextView tvAqiPollutant;

  @NonNull
  public final TextView tvAqiTextLevel;

  @NonNull
  public final TextView tvAqiTypeTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayDesc;

  @NonNull
  public final TextView tvNightDesc;

  @NonNull
  public final TextView tvNightWind;

  @NonNull
  public final TextView tvNightWindScale;

  @NonNull
  public final TextView tvTempMax;

  @NonNull
  public final TextView tvTempMin;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWind;

  @NonNull
  public final TextView tvWindScale;

  /**
   * Arguments arrive in the order bind collects them; since most are TextViews, swapping two
   * TextView parameters would still compile but would attach the wrong views to the fields.
   */
  private IpeWeatherForecastItemEnLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AqiGradientView aqiView, @NonNull ImageView ivDay, @NonNull ImageView ivNight,
      @NonNull View lineTwo, @NonNull LinearLayout lltRootView, @NonNull TempChart tempChart,
      @NonNull TextView tvAqiPollutant, @NonNull TextView tvAqiTextLevel,
      @NonNull TextView tvAqiTypeTitle, @NonNull TextView tvDate, @NonNull TextView tvDayDesc,
      @NonNull TextView tvNightDesc, @NonNull TextView tvNightWind,
      @NonNull TextView tvNightWindScale, @NonNull TextView tvTempMax, @NonNull TextView tvTempMin,
      @NonNull TextView tvWeek, @NonNull TextView tvWind, @NonNull TextView tvWindScale) {
    this.rootView = rootView;
    this.aqiView = aqiView;
    this.ivDay = ivDay;
    this.ivNight = ivNight;
    this.lineTwo = lineTwo;
    this.lltRootView = lltRootView;
    this.tempChart = tempChart;
    this.tvAqiPollutant = tvAqiPollutant;
    this.tvAqiTextLevel = tvAqiTextLevel;
    this.tvAqiTypeTitle = tvAqiTypeTitle;
    this.tvDate = tvDate;
    this.tvDayDesc = tvDayDesc;
    this.tvNightDesc = tvNightDesc;
    this.tvNightWind = tvNightWind;
    this.tvNightWindScale = tvNightWindScale;
    this.tvTempMax = tvTempMax;
    this.tvTempMin = tvTempMin;
    this.tvWeek = tvWeek;
    this.tvWind = tvWind;
    this.tvWindScale = tvWindScale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWeatherForecastItemEnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWeatherForecastItemEnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true the root is added afterwards, so
    // parent must then be non-null, and bind still receives the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.ipe_weather_forecast_item_en_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWeatherForecastItemEnLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The nineteen lookups run in field order. For instance, if tv_week and tv_wind are both
    // absent, sixteen lookups succeed, the seventeenth fails with id left at R.id.tv_week, and
    // tv_wind is never searched.
    missingId: {
      id = R.id.aqi_View;
      AqiGradientView aqiView = ViewBindings.findChildViewById(rootView, id);
      if (aqiView == null) {
        break missingId;
      }

      id = R.id.iv_day;
      ImageView ivDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDay == null) {
        break missingId;
      }

      id = R.id.iv_night;
      ImageView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.llt_root_view;
      LinearLayout lltRootView = ViewBindings.findChildViewById(rootView, id);
      if (lltRootView == null) {
        break missingId;
      }

      id = R.id.tempChart;
      // Resolved to the app's TempChart class; a view of another type under id tempChart throws
      // ClassCastException at this assignment instead of breaking out to the missing-view error.
      TempChart tempChart = ViewBindings.findChildViewById(rootView, id);
      if (tempChart == null) {
        break missingId;
      }

      id = R.id.tv_aqi_pollutant;
      TextView tvAqiPollutant = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiPollutant == null) {
        break missingId;
      }

      id = R.id.tv_aqi_text_level;
      TextView tvAqiTextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiTextLevel == null) {
        break missingId;
      }

      id = R.id.tv_aqi_type_title;
      TextView tvAqiTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView tvDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_night_desc;
      TextView tvNightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNightDesc == null) {
        break missingId;
      }

      id = R.id.tv_night_wind;
      TextView tvNightWind = ViewBindings.findChildViewById(rootView, id);
      if (tvNightWind == null) {
        break missingId;
      }

      id = R.id.tv_night_wind_scale;
      TextView tvNightWindScale = ViewBindings.findChildViewById(rootView, id);
      if (tvNightWindScale == null) {
        break missingId;
      }

      id = R.id.tv_temp_max;
      TextView tvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMax == null) {
        break missingId;
      }

      id = R.id.tv_temp_min;
      TextView tvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTempMin == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      id = R.id.tv_wind_scale;
      TextView tvWindScale = ViewBindings.findChildViewById(rootView, id);
      if (tvWindScale == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new IpeWeatherForecastItemEnLayoutBinding((FrameLayout) rootView, aqiView, ivDay,
          ivNight, lineTwo, lltRootView, tempChart, tvAqiPollutant, tvAqiTextLevel, tvAqiTypeTitle,
          tvDate, tvDayDesc, tvNightDesc, tvNightWind, tvNightWindScale, tvTempMax, tvTempMin,
          tvWeek, tvWind, tvWindScale);
    }
    // getResourceName renders the id saved before the break, in the case above a name ending in
    // id/tv_week, so the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
