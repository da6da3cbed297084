/*
 * Binds the ipe_weather_forecast_layout layout, a LinearLayout root holding an AqiGradientView,
 * two ImageViews, a TempChart and thirteen TextViews. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves seventeen child views by id in a fixed order and constructs
 * the binding only when every one is found. The first lookup that returns null ends the search,
 * and the exception names that view's id. The root itself is exposed twice, as rootView and as
 * lltRootView.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class IpeWeatherForecastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AqiGradientView aqiView;

  @NonNull
  public final ImageView ivDay;

  @NonNull
  public final ImageView ivNight;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout lltRootView;

  @NonNull
  public final TempChart tempChart;

  @NonNull
  public final TextView tvAqiTitle;

  @NonNull
  public final TextView tvAqiType;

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

  private IpeWeatherForecastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AqiGradientView aqiView, @NonNull ImageView ivDay, @NonNull ImageView ivNight,
      @NonNull LinearLayout lltRootView, @NonNull TempChart tempChart,
      @NonNull TextView tvAqiTitle, @NonNull TextView tvAqiType, @NonNull TextView tvAqiTypeTitle,
      @NonNull TextView tvDate, @NonNull TextView tvDayDesc, @NonNull TextView tvNightDesc,
      @NonNull TextView tvNightWind, @NonNull TextView tvNightWindScale,
      @NonNull TextView tvTempMax, @NonNull TextView tvTempMin, @NonNull TextView tvWeek,
      @NonNull TextView tvWind, @NonNull TextView tvWindScale) {
    this.rootView = rootView;
    this.aqiView = aqiView;
    this.ivDay = ivDay;
    this.ivNight = ivNight;
    this.lltRootView = lltRootView;
    this.tempChart = tempChart;
    this.tvAqiTitle = tvAqiTitle;
    this.tvAqiType = tvAqiType;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWeatherForecastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater builds no layout params for the root. The
    // three-argument overload with a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWeatherForecastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Passing false makes inflate return
    // the layout root itself, which bind needs, and attachment happens separately through addView.
    View root = inflater.inflate(R.layout.ipe_weather_forecast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWeatherForecastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit to the error path. id is set before
    // each lookup so that path knows which view was missing. For example, if tv_date is absent,
    // the lookups from aqi_View through tv_aqi_type_title succeed. The break then fires with id
    // equal to R.id.tv_date, and the later text views are never searched.
    missingId: {
      // The id is spelled aqi_View with an uppercase V and must match the layout's id exactly.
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

      // Taken from the root by cast instead of a lookup, since the child search does not match the
      // root itself. It leaves id untouched, so a later tempChart failure still reports tempChart.
      LinearLayout lltRootView = (LinearLayout) rootView;

      id = R.id.tempChart;
      TempChart tempChart = ViewBindings.findChildViewById(rootView, id);
      if (tempChart == null) {
        break missingId;
      }

      id = R.id.tv_aqi_title;
      TextView tvAqiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiTitle == null) {
        break missingId;
      }

      id = R.id.tv_aqi_type;
      TextView tvAqiType = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiType == null) {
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

      // Arguments follow the constructor's parameter order, with rootView and lltRootView both
      // receiving the root. An unchecked cast here throws ClassCastException for a root that is
      // not a LinearLayout.
      return new IpeWeatherForecastLayoutBinding((LinearLayout) rootView, aqiView, ivDay, ivNight,
          lltRootView, tempChart, tvAqiTitle, tvAqiType, tvAqiTypeTitle, tvDate, tvDayDesc,
          tvNightDesc, tvNightWind, tvNightWindScale, tvTempMax, tvTempMin, tvWeek, tvWind,
          tvWindScale);
    }
    // getResourceName gives the full package:id/entry name, which is appended to the message. A
    // NullPointerException is thrown instead of returning a partly bound object, so no field is
    // ever null on a returned binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
