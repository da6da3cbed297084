/*
 * Holds typed references to the seventeen child views of the ipe_weather_forecast_item_layout
 * resource and to its RelativeLayout root, so callers read widgets as fields instead of looking
 * them up by id. Both inflate overloads build the view tree and hand it to bind. bind is the one
 * place that resolves the children, and the only caller of the private constructor. All fields are
 * final and set once, so a binding stays tied to the tree it was built from; a new tree needs a
 * new instance.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.galbenia.activity.widget.weather.AqiGradientView;
import com.galbenia.activity.widget.weather.TempChart;

public final class IpeWeatherForecastItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AqiGradientView aqiView;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final LinearLayout lltRootView;

  /**
   * Declared as the project's TempChart type, so the view under id tempChart must be that class or
   * a subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final TempChart tempChart;

  @NonNull
  public final TextView tvAqiTextLevel;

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

  private IpeWeatherForecastItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AqiGradientView aqiView, @NonNull ImageView ivDay, @NonNull ImageView ivNight,
      @NonNull View lineTwo, @NonNull LinearLayout lltRootView, @NonNull TempChart tempChart,
      @NonNull TextView tvAqiTextLevel, @NonNull TextView tvDate, @NonNull TextView tvDayDesc,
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
    this.tvAqiTextLevel = tvAqiTextLevel;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the item goes into a list or other parent.
   */
  @NonNull
  public static IpeWeatherForecastItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWeatherForecastItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from the parent without adding the root to it; attaching is done separately just below.
    View root = inflater.inflate(R.layout.ipe_weather_forecast_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id under rootView, in the order below, and throws on the first
   * one absent. The root is cast to RelativeLayout only after all lookups succeed, so a root of
   * the wrong type surfaces as ClassCastException rather than as the missing-view error.
   */
  @NonNull
  public static IpeWeatherForecastItemLayoutBinding bind(@NonNull View rootView) {
    // The first absent child breaks out with its id for the error message.
    int id;
    // Worked case: if both iv_day and tv_wind are absent, the search stops at iv_day and the
    // message names only that id; tv_wind shows up only on a later run.
    missingId: {
      id = R.id.aqi_View;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared field type by generic inference, so a child with this id but another
      // class fails with ClassCastException.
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
      TempChart tempChart = ViewBindings.findChildViewById(rootView, id);
      if (tempChart == null) {
        break missingId;
      }

      id = R.id.tv_aqi_text_level;
      TextView tvAqiTextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiTextLevel == null) {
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

      return new IpeWeatherForecastItemLayoutBinding((RelativeLayout) rootView, aqiView, ivDay,
          ivNight, lineTwo, lltRootView, tempChart, tvAqiTextLevel, tvDate, tvDayDesc, tvNightDesc,
          tvNightWind, tvNightWindScale, tvTempMax, tvTempMin, tvWeek, tvWind, tvWindScale);
    }
    // Reached only through a break. id still holds the value assigned just before the failed
    // check, and getResourceName turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
