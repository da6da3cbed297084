/*
 * Binds the layout_home_weather5 layout, a LinearLayout root whose ten bound children are seven
 * TextViews, two ImageViews and a TempVerticalView from the com.bm.pollutionmap package. Callers
 * can inflate through either inflate overload, which adds the root to a parent only when asked and
 * then calls bind. They can also pass an existing root to bind directly. bind searches the ten ids
 * in field order and builds the binding only if each is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.bm.pollutionmap.view.weather.TempVerticalView;
import com.galbenia.activity.R;

public final class LayoutHomeWeather5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weatherDayAqiLevel;

  @NonNull
  public final TextView weatherDayDate;

  /**
   * Typed as TempVerticalView, so the view with this id must be that class or a subclass.
   * Otherwise the assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final TempVerticalView weatherDayTemp;

  @NonNull
  public final TextView weatherDayWeather;

  @NonNull
  public final ImageView weatherDayWeatherIcon;

  @NonNull
  public final ImageView weatherDayWeatherIconNight;

  @NonNull
  public final TextView weatherDayWeatherNight;

  @NonNull
  public final TextView weatherDayWeek;

  @NonNull
  public final TextView weatherDayWindy;

  @NonNull
  public final TextView weatherWhiteDayWindy;

  private LayoutHomeWeather5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView weatherDayAqiLevel, @NonNull TextView weatherDayDate,
      @NonNull TempVerticalView weatherDayTemp, @NonNull TextView weatherDayWeather,
      @NonNull ImageView weatherDayWeatherIcon, @NonNull ImageView weatherDayWeatherIconNight,
      @NonNull TextView weatherDayWeatherNight, @NonNull TextView weatherDayWeek,
      @NonNull TextView weatherDayWindy, @NonNull TextView weatherWhiteDayWindy) {
    this.rootView = rootView;
    this.weatherDayAqiLevel = weatherDayAqiLevel;
    this.weatherDayDate = weatherDayDate;
    this.weatherDayTemp = weatherDayTemp;
    this.weatherDayWeather = weatherDayWeather;
    this.weatherDayWeatherIcon = weatherDayWeatherIcon;
    this.weatherDayWeatherIconNight = weatherDayWeatherIconNight;
    this.weatherDayWeatherNight = weatherDayWeatherNight;
    this.weatherDayWeek = weatherDayWeek;
    this.weatherDayWindy = weatherDayWindy;
    this.weatherWhiteDayWindy = weatherWhiteDayWindy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWeather5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container. The
    // three-argument overload supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWeather5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and passing false makes inflate return the
    // layout root rather than the parent. Attaching happens through addView so bind always sees
    // the root.
    View root = inflater.inflate(R.layout.layout_home_weather5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWeather5Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so break carries the missing id out of the block. For example,
    // if weather_day_weather_icon_night is missing, the five lookups before it succeed. The break
    // then leaves id at that id, and the remaining four are skipped.
    missingId: {
      id = R.id.weather_day_aqi_level;
      TextView weatherDayAqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayAqiLevel == null) {
        break missingId;
      }

      id = R.id.weather_day_date;
      TextView weatherDayDate = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayDate == null) {
        break missingId;
      }

      id = R.id.weather_day_temp;
      TempVerticalView weatherDayTemp = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayTemp == null) {
        break missingId;
      }

      id = R.id.weather_day_weather;
      TextView weatherDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayWeather == null) {
        break missingId;
      }

      id = R.id.weather_day_weather_icon;
      ImageView weatherDayWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayWeatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_day_weather_icon_night;
      ImageView weatherDayWeatherIconNight = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayWeatherIconNight == null) {
        break missingId;
      }

      id = R.id.weather_day_weather_night;
      TextView weatherDayWeatherNight = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayWeatherNight == null) {
        break missingId;
      }

      id = R.id.weather_day_week;
      TextView weatherDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayWeek == null) {
        break missingId;
      }

      id = R.id.weather_day_windy;
      TextView weatherDayWindy = ViewBindings.findChildViewById(rootView, id);
      if (weatherDayWindy == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all nine earlier views exist.
      id = R.id.weather_white_day_windy;
      TextView weatherWhiteDayWindy = ViewBindings.findChildViewById(rootView, id);
      if (weatherWhiteDayWindy == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked, so a root of another ViewGroup type that holds all
      // ten children throws ClassCastException here.
      return new LayoutHomeWeather5Binding((LinearLayout) rootView, weatherDayAqiLevel,
          weatherDayDate, weatherDayTemp, weatherDayWeather, weatherDayWeatherIcon,
          weatherDayWeatherIconNight, weatherDayWeatherNight, weatherDayWeek, weatherDayWindy,
          weatherWhiteDayWindy);
    }
    // Reached only by break. getResourceName converts the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
