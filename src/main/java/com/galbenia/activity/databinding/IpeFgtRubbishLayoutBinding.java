/*
 * Binds the views of the ipe_fgt_rubbish_layout resource, whose root is a RelativeLayout, to typed
 * final fields so callers can reach them without repeated findViewById calls. A caller either
 * calls inflate, which inflates the resource and passes the new root to bind, or calls bind
 * directly on a root it already has. bind looks up each required child by resource id in a fixed
 * order and builds the object only when all thirty-five are found; otherwise it throws. After
 * construction the instance holds nothing but these references, all taken from the one view tree
 * given to bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.view.MapScaleView;
import com.galbenia.activity.R;

/**
 * Holds one reference per required view. Every field is final and marked NonNull, and bind upholds
 * that by refusing to construct the object while any lookup returned null.
 */
public final class IpeFgtRubbishLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MapScaleView auilScaleView;

  @NonNull
  public final FrameLayout auilTopFrame;

  @NonNull
  public final AppCompatImageView auivCompassFlag;

  @NonNull
  public final ImageButton auivCompassView;

  @NonNull
  public final ImageView auivCovid;

  @NonNull
  public final ImageView auivRain;

  @NonNull
  public final ImageView auivS;

  @NonNull
  public final ImageView auivTyphoon;

  @NonNull
  public final LinearLayout aull1;

  @NonNull
  public final LinearLayout aull2;

  @NonNull
  public final LinearLayout aull3;

  @NonNull
  public final LinearLayout aull4;

  @NonNull
  public final LinearLayout aullBottom;

  @NonNull
  public final ImageView aulvWind;

  /**
   * The binding only stores this map view reference and calls none of its methods.
   */
  @NonNull
  public final TextureMapView amapMap;

  @NonNull
  public final AppCompatTextView autvAddress;

  @NonNull
  public final AppCompatTextView autvAqi;

  @NonNull
  public final AppCompatTextView autvAqiCau;

  @NonNull
  public final AppCompatTextView autvAqiCauC;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields around it, so only TextView
   * members are available on it without a cast.
   */
  @NonNull
  public final TextView autvDes;

  @NonNull
  public final AppCompatTextView autvO2;

  @NonNull
  public final AppCompatTextView autvO2C;

  @NonNull
  public final AppCompatTextView autvPollution;

  @NonNull
  public final AppCompatTextView autvPollutionC;

  @NonNull
  public final AppCompatTextView autvPressure;

  @NonNull
  public final AppCompatTextView autvPressureC;

  @NonNull
  public final AppCompatTextView autvTemperature;

  @NonNull
  public final AppCompatTextView autvTemperatureC;

  @NonNull
  public final AppCompatTextView autvTime;

  @NonNull
  public final AppCompatTextView autvWeather;

  @NonNull
  public final AppCompatTextView autvWeatherC;

  @NonNull
  public final AppCompatTextView autvWs;

  @NonNull
  public final AppCompatTextView autvWsC;

  @NonNull
  public final FrameLayout auulFrame;

  @NonNull
  public final RelativeLayout auulLayout;

  /**
   * Stores the root and every child in field order and does nothing else: no lookup and no null
   * check. Code that calls it directly must supply non-null views itself, because bind is the only
   * shown path that checks them.
   */
  public IpeFgtRubbishLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MapScaleView auilScaleView, @NonNull FrameLayout auilTopFrame,
      @NonNull AppCompatImageView auivCompassFlag, @NonNull ImageButton auivCompassView,
      @NonNull ImageView auivCovid, @NonNull ImageView auivRain, @NonNull ImageView auivS,
      @NonNull ImageView auivTyphoon, @NonNull LinearLayout aull1, @NonNull LinearLayout aull2,
      @NonNull LinearLayout aull3, @NonNull LinearLayout aull4, @NonNull LinearLayout aullBottom,
      @NonNull ImageView aulvWind, @NonNull TextureMapView amapMap,
      @NonNull AppCompatTextView autvAddress, @NonNull AppCompatTextView autvAqi,
      @NonNull AppCompatTextView autvAqiCau, @NonNull AppCompatTextView autvAqiCauC,
      @NonNull TextView autvDes, @NonNull AppCompatTextView autvO2,
      @NonNull AppCompatTextView autvO2C, @NonNull AppCompatTextView autvPollution,
      @NonNull AppCompatTextView autvPollutionC, @NonNull AppCompatTextView autvPressure,
      @NonNull AppCompatTextView autvPressureC, @NonNull AppCompatTextView autvTemperature,
      @NonNull AppCompatTextView autvTemperatureC, @NonNull AppCompatTextView autvTime,
      @NonNull AppCompatTextView autvWeather, @NonNull AppCompatTextView autvWeatherC,
      @NonNull AppCompatTextView autvWs, @NonNull AppCompatTextView autvWsC,
      @NonNull FrameLayout auulFrame, @NonNull RelativeLayout auulLayout) {
    this.rootView = rootView;
    this.auilScaleView = auilScaleView;
    this.auilTopFrame = auilTopFrame;
    this.auivCompassFlag = auivCompassFlag;
    this.auivCompassView = auivCompassView;
    this.auivCovid = auivCovid;
    this.auivRain = auivRain;
    this.auivS = auivS;
    this.auivTyphoon = auivTyphoon;
    this.aull1 = aull1;
    this.aull2 = aull2;
    this.aull3 = aull3;
    this.aull4 = aull4;
    this.aullBottom = aullBottom;
    this.aulvWind = aulvWind;
    this.amapMap = amapMap;
    this.autvAddress = autvAddress;
    this.autvAqi = autvAqi;
    this.autvAqiCau = autvAqiCau;
    this.autvAqiCauC = autvAqiCauC;
    this.autvDes = autvDes;
    this.autvO2 = autvO2;
    this.autvO2C = autvO2C;
    this.autvPollution = autvPollution;
    this.autvPollutionC = autvPollutionC;
    this.autvPressure = autvPressure;
    this.autvPressureC = autvPressureC;
    this.autvTemperature = autvTemperature;
    this.autvTemperatureC = autvTemperatureC;
    this.autvTime = autvTime;
    this.autvWeather = autvWeather;
    this.autvWeatherC = autvWeatherC;
    this.autvWs = autvWs;
    this.autvWsC = autvWsC;
    this.auulFrame = auulFrame;
    this.auulLayout = auulLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Covariant override of the ViewBinding method: it returns the same root given to bind,
    // already typed as RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static IpeFgtRubbishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it yet.
    View root = inflater.inflate(R.layout.ipe_fgt_rubbish_layout, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps the returned value the layout's own
      // root, because inflating with attachToRoot true would return parent instead. parent must be
      // non-null whenever attachToParent is true, otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    // Routing the new root through bind means a missing view raises the same exception as a direct
    // bind call.
    return bind(root);
  }

  /**
   * Example: if R.id.aull_3 is absent, the eleven lookups before it succeed, the block is left
   * with id equal to R.id.aull_3, and the thrown message ends with that id's resource name. Only
   * the first missing id is ever reported.
   */
  @NonNull
  public static IpeFgtRubbishLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Any failed lookup breaks out to the error path below. The block ends in a return, so control
    // reaches the code after it only through a break.
    missingId: {
      // Each step assigns id before its lookup, so the error path reports exactly the id that just
      // failed.
      id = R.id.auil_scale_view;
      // findChildViewById searches the children of rootView rather than rootView itself. The
      // result is cast to the declared type, so a view with this id but an unrelated class throws
      // ClassCastException here rather than yielding null.
      MapScaleView auilScaleView = ViewBindings.findChildViewById(rootView, id);
      if (auilScaleView == null) {
        break missingId;
      }

      id = R.id.auil_top_frame;
      FrameLayout auilTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (auilTopFrame == null) {
        break missingId;
      }

      id = R.id.auiv_compass_flag;
      AppCompatImageView auivCompassFlag = ViewBindings.findChildViewById(rootView, id);
      if (auivCompassFlag == null) {
        break missingId;
      }

      id = R.id.auiv_compass_view;
      ImageButton auivCompassView = ViewBindings.findChildViewById(rootView, id);
      if (auivCompassView == null) {
        break missingId;
      }

      id = R.id.auiv_covid;
      ImageView auivCovid = ViewBindings.findChildViewById(rootView, id);
      if (auivCovid == null) {
        break missingId;
      }

      id = R.id.auiv_rain;
      ImageView auivRain = ViewBindings.findChildViewById(rootView, id);
      if (auivRain == null) {
        break missingId;
      }

      id = R.id.auiv_s;
      ImageView auivS = ViewBindings.findChildViewById(rootView, id);
      if (auivS == null) {
        break missingId;
      }

      id = R.id.auiv_typhoon;
      ImageView auivTyphoon = ViewBindings.findChildViewById(rootView, id);
      if (auivTyphoon == null) {
        break missingId;
      }

      id = R.id.aull_1;
      LinearLayout aull1 = ViewBindings.findChildViewById(rootView, id);
      if (aull1 == null) {
        break missingId;
      }

      id = R.id.aull_2;
      LinearLayout aull2 = ViewBindings.findChildViewById(rootView, id);
      if (aull2 == null) {
        break missingId;
      }

      id = R.id.aull_3;
      LinearLayout aull3 = ViewBindings.findChildViewById(rootView, id);
      if (aull3 == null) {
        break missingId;
      }

      id = R.id.aull_4;
      LinearLayout aull4 = ViewBindings.findChildViewById(rootView, id);
      if (aull4 == null) {
        break missingId;
      }

      id = R.id.aull_bottom;
      LinearLayout aullBottom = ViewBindings.findChildViewById(rootView, id);
      if (aullBottom == null) {
        break missingId;
      }

      id = R.id.aulv_wind;
      ImageView aulvWind = ViewBindings.findChildViewById(rootView, id);
      if (aulvWind == null) {
        break missingId;
      }

      id = R.id.amap_map;
      // Found like any other child; a missing map view stops the binding just as a missing label
      // would.
      TextureMapView amapMap = ViewBindings.findChildViewById(rootView, id);
      if (amapMap == null) {
        break missingId;
      }

      id = R.id.autv_address;
      AppCompatTextView autvAddress = ViewBindings.findChildViewById(rootView, id);
      if (autvAddress == null) {
        break missingId;
      }

      id = R.id.autv_aqi;
      AppCompatTextView autvAqi = ViewBindings.findChildViewById(rootView, id);
      if (autvAqi == null) {
        break missingId;
      }

      id = R.id.autv_aqi_cau;
      AppCompatTextView autvAqiCau = ViewBindings.findChildViewById(rootView, id);
      if (autvAqiCau == null) {
        break missingId;
      }

      id = R.id.autv_aqi_cau_c;
      AppCompatTextView autvAqiCauC = ViewBindings.findChildViewById(rootView, id);
      if (autvAqiCauC == null) {
        break missingId;
      }

      id = R.id.autv_des;
      // Looked up as a TextView, so any TextView subclass in the layout satisfies it.
      TextView autvDes = ViewBindings.findChildViewById(rootView, id);
      if (autvDes == null) {
        break missingId;
      }

      id = R.id.autv_o2;
      AppCompatTextView autvO2 = ViewBindings.findChildViewById(rootView, id);
      if (autvO2 == null) {
        break missingId;
      }

      id = R.id.autv_o2_c;
      AppCompatTextView autvO2C = ViewBindings.findChildViewById(rootView, id);
      if (autvO2C == null) {
        break missingId;
      }

      id = R.id.autv_pollution;
      AppCompatTextView autvPollution = ViewBindings.findChildViewById(rootView, id);
      if (autvPollution == null) {
        break missingId;
      }

      id = R.id.autv_pollution_c;
      AppCompatTextView autvPollutionC = ViewBindings.findChildViewById(rootView, id);
      if (autvPollutionC == null) {
        break missingId;
      }

      id = R.id.autv_pressure;
      AppCompatTextView autvPressure = ViewBindings.findChildViewById(rootView, id);
      if (autvPressure == null) {
        break missingId;
      }

      id = R.id.autv_pressure_c;
      AppCompatTextView autvPressureC = ViewBindings.findChildViewById(rootView, id);
      if (autvPressureC == null) {
        break missingId;
      }

      id = R.id.autv_temperature;
      AppCompatTextView autvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (autvTemperature == null) {
        break missingId;
      }

      id = R.id.autv_temperature_c;
      AppCompatTextView autvTemperatureC = ViewBindings.findChildViewById(rootView, id);
      if (autvTemperatureC == null) {
        break missingId;
      }

      id = R.id.autv_time;
      AppCompatTextView autvTime = ViewBindings.findChildViewById(rootView, id);
      if (autvTime == null) {
        break missingId;
      }

      id = R.id.autv_weather;
      AppCompatTextView autvWeather = ViewBindings.findChildViewById(rootView, id);
      if (autvWeather == null) {
        break missingId;
      }

      id = R.id.autv_weather_c;
      AppCompatTextView autvWeatherC = ViewBindings.findChildViewById(rootView, id);
      if (autvWeatherC == null) {
        break missingId;
      }

      id = R.id.autv_ws;
      AppCompatTextView autvWs = ViewBindings.findChildViewById(rootView, id);
      if (autvWs == null) {
        break missingId;
      }

      id = R.id.autv_ws_c;
      AppCompatTextView autvWsC = ViewBindings.findChildViewById(rootView, id);
      if (autvWsC == null) {
        break missingId;
      }

      id = R.id.auul_frame;
      FrameLayout auulFrame = ViewBindings.findChildViewById(rootView, id);
      if (auulFrame == null) {
        break missingId;
      }

      id = R.id.auul_layout;
      // The last lookup; past this check every local is non-null.
      RelativeLayout auulLayout = ViewBindings.findChildViewById(rootView, id);
      if (auulLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type that also
      // lacks a child reports the missing id instead of the ClassCastException.
      return new IpeFgtRubbishLayoutBinding((RelativeLayout) rootView, auilScaleView,
          auilTopFrame, auivCompassFlag, auivCompassView, auivCovid, auivRain, auivS, auivTyphoon,
          aull1, aull2, aull3, aull4, aullBottom, aulvWind, amapMap, autvAddress, autvAqi,
          autvAqiCau, autvAqiCauC, autvDes, autvO2, autvO2C, autvPollution, autvPollutionC,
          autvPressure, autvPressureC, autvTemperature, autvTemperatureC, autvTime, autvWeather,
          autvWeatherC, autvWs, autvWsC, auulFrame, auulLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and it throws Resources.NotFoundException itself if
    // the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding exists on this path: the constructor is never reached, so the caller
    // receives either a complete object or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
