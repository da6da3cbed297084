/*
 * Wraps the ac_week_weather layout in an object that holds typed references to its twenty views
 * under a RelativeLayout root. These include a TitleBarView, a RecyclerView and an
 * IndexGridLayout. inflate builds the view tree and always finishes in bind. bind checks each id
 * in the order the fields are declared and returns only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;

public final class AcWeekWeatherBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndexGridLayout homeLivingGrid;

  @NonNull
  public final TextView idBottomTemperature;

  @NonNull
  public final TextView idTempFlag;

  @NonNull
  public final TextView idTempLine;

  @NonNull
  public final RelativeLayout idTempRelative;

  @NonNull
  public final LinearLayout idWeatherLinear;

  @NonNull
  public final TextView idWeekZwx;

  /**
   * Not found by id lookup: bind fills it by casting the root itself, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Only the view reference is held here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView rvWeather;

  /**
   * A TitleBarView found directly by id, and not wrapped in a nested binding object.
   */
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvDataCome;

  @NonNull
  public final TextView tvFx;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeatherAirLevel;

  @NonNull
  public final TextView tvWeatherAirPollution;

  @NonNull
  public final TextView tvWeatherStatus;

  @NonNull
  public final TextView tvWindLevel;

  @NonNull
  public final RelativeLayout weatherDetailLayout;

  @NonNull
  public final ImageView weatherImageBg;

  /**
   * Private, so every instance comes from bind, which has already checked each reference for null;
   * the constructor itself only stores them.
   */
  private AcWeekWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull IndexGridLayout homeLivingGrid, @NonNull TextView idBottomTemperature,
      @NonNull TextView idTempFlag, @NonNull TextView idTempLine,
      @NonNull RelativeLayout idTempRelative, @NonNull LinearLayout idWeatherLinear,
      @NonNull TextView idWeekZwx, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvWeather, @NonNull TitleBarView titleBar, @NonNull TextView tvDataCome,
      @NonNull TextView tvFx, @NonNull TextView tvSd, @NonNull TextView tvTemperature,
      @NonNull TextView tvWeatherAirLevel, @NonNull TextView tvWeatherAirPollution,
      @NonNull TextView tvWeatherStatus, @NonNull TextView tvWindLevel,
      @NonNull RelativeLayout weatherDetailLayout, @NonNull ImageView weatherImageBg) {
    this.rootView = rootView;
    this.homeLivingGrid = homeLivingGrid;
    this.idBottomTemperature = idBottomTemperature;
    this.idTempFlag = idTempFlag;
    this.idTempLine = idTempLine;
    this.idTempRelative = idTempRelative;
    this.idWeatherLinear = idWeatherLinear;
    this.idWeekZwx = idWeekZwx;
    this.rootLayout = rootLayout;
    this.rvWeather = rvWeather;
    this.titleBar = titleBar;
    this.tvDataCome = tvDataCome;
    this.tvFx = tvFx;
    this.tvSd = tvSd;
    this.tvTemperature = tvTemperature;
    this.tvWeatherAirLevel = tvWeatherAirLevel;
    this.tvWeatherAirPollution = tvWeatherAirPollution;
    this.tvWeatherStatus = tvWeatherStatus;
    this.tvWindLevel = tvWindLevel;
    this.weatherDetailLayout = weatherDetailLayout;
    this.weatherImageBg = weatherImageBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWeekWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWeekWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the new root; a true attachToParent
    // then adds it through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_week_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWeekWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out of this labelled block on null. The code
    // after the block then sees the id of the first view that failed. If the first seven lookups
    // succeed but rv_weather is missing, id equals R.id.rv_weather and that is the name reported.
    missingId: {
      id = R.id.home_living_grid;
      // findChildViewById searches the root's descendants, so the match can be any depth below the
      // root; the result is cast to the declared type.
      IndexGridLayout homeLivingGrid = ViewBindings.findChildViewById(rootView, id);
      if (homeLivingGrid == null) {
        break missingId;
      }

      id = R.id.id_bottom_temperature;
      TextView idBottomTemperature = ViewBindings.findChildViewById(rootView, id);
      if (idBottomTemperature == null) {
        break missingId;
      }

      id = R.id.id_temp_flag;
      TextView idTempFlag = ViewBindings.findChildViewById(rootView, id);
      if (idTempFlag == null) {
        break missingId;
      }

      id = R.id.id_temp_line;
      TextView idTempLine = ViewBindings.findChildViewById(rootView, id);
      if (idTempLine == null) {
        break missingId;
      }

      id = R.id.id_temp_relative;
      RelativeLayout idTempRelative = ViewBindings.findChildViewById(rootView, id);
      if (idTempRelative == null) {
        break missingId;
      }

      id = R.id.id_weather_linear;
      LinearLayout idWeatherLinear = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherLinear == null) {
        break missingId;
      }

      id = R.id.id_week_zwx;
      TextView idWeekZwx = ViewBindings.findChildViewById(rootView, id);
      if (idWeekZwx == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only below
      // the root; this cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_weather;
      RecyclerView rvWeather = ViewBindings.findChildViewById(rootView, id);
      if (rvWeather == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_data_come;
      TextView tvDataCome = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCome == null) {
        break missingId;
      }

      id = R.id.tv_fx;
      TextView tvFx = ViewBindings.findChildViewById(rootView, id);
      if (tvFx == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = ViewBindings.findChildViewById(rootView, id);
      if (tvSd == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_air_level;
      TextView tvWeatherAirLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherAirLevel == null) {
        break missingId;
      }

      id = R.id.tv_weather_air_pollution;
      TextView tvWeatherAirPollution = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherAirPollution == null) {
        break missingId;
      }

      id = R.id.tv_weather_status;
      TextView tvWeatherStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherStatus == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      TextView tvWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindLevel == null) {
        break missingId;
      }

      id = R.id.weather_detail_layout;
      RelativeLayout weatherDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherDetailLayout == null) {
        break missingId;
      }

      id = R.id.weather_image_bg;
      ImageView weatherImageBg = ViewBindings.findChildViewById(rootView, id);
      if (weatherImageBg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root is cast again for the
      // rootView field, so rootView and rootLayout are the same object.
      return new AcWeekWeatherBinding((RelativeLayout) rootView, homeLivingGrid,
          idBottomTemperature, idTempFlag, idTempLine, idTempRelative, idWeatherLinear, idWeekZwx,
          rootLayout, rvWeather, titleBar, tvDataCome, tvFx, tvSd, tvTemperature, tvWeatherAirLevel,
          tvWeatherAirPollution, tvWeatherStatus, tvWindLevel, weatherDetailLayout, weatherImageBg);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
