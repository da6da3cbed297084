/*
 * Wraps the share_mark_yuan_weather layout, which has a FrameLayout root, unlike the other
 * share-mark layouts here. Its six required children are five text views and a RelativeLayout.
 * inflate creates the root and passes it to bind, which resolves all six once and exposes them as
 * public final fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ShareMarkYuanWeatherBinding implements ViewBinding {
  /**
   * A FrameLayout, so getRoot returns a FrameLayout and bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idShareMarkYuanWeather;

  @NonNull
  public final TextView idShareMarkYuanWeatherAqi;

  @NonNull
  public final TextView idShareMarkYuanWeatherAqiTv;

  @NonNull
  public final TextView idShareMarkYuanWeatherCity;

  @NonNull
  public final TextView idShareMarkYuanWeatherPm;

  /**
   * A RelativeLayout, so findChildViewById is typed to it; a view of another class under this id
   * fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout idShareMarkYuanWeatherRelative;

  /**
   * Private; bind calls it only after every one of the six lookups succeeds.
   */
  private ShareMarkYuanWeatherBinding(@NonNull FrameLayout rootView,
      @NonNull TextView idShareMarkYuanWeather, @NonNull TextView idShareMarkYuanWeatherAqi,
      @NonNull TextView idShareMarkYuanWeatherAqiTv, @NonNull TextView idShareMarkYuanWeatherCity,
      @NonNull TextView idShareMarkYuanWeatherPm,
      @NonNull RelativeLayout idShareMarkYuanWeatherRelative) {
    this.rootView = rootView;
    this.idShareMarkYuanWeather = idShareMarkYuanWeather;
    this.idShareMarkYuanWeatherAqi = idShareMarkYuanWeatherAqi;
    this.idShareMarkYuanWeatherAqiTv = idShareMarkYuanWeatherAqiTv;
    this.idShareMarkYuanWeatherCity = idShareMarkYuanWeatherCity;
    this.idShareMarkYuanWeatherPm = idShareMarkYuanWeatherPm;
    this.idShareMarkYuanWeatherRelative = idShareMarkYuanWeatherRelative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkYuanWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkYuanWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. A true attachToParent then adds the root to parent,
    // which must be non-null for that.
    View root = inflater.inflate(R.layout.share_mark_yuan_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkYuanWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and the first null wins. If id_share_mark_yuan_weather_pm
    // and id_share_mark_yuan_weather_relative are both missing, four lookups succeed, the fifth
    // breaks with id set to the pm entry, and the relative layout is never searched.
    missingId: {
      TextView idShareMarkYuanWeather = ViewBindings.findChildViewById(rootView, R.id.id_share_mark_yuan_weather);
      if (idShareMarkYuanWeather == null) {
        id = R.id.id_share_mark_yuan_weather;
        break missingId;
      }

      TextView idShareMarkYuanWeatherAqi = ViewBindings.findChildViewById(rootView, R.id.id_share_mark_yuan_weather_aqi);
      if (idShareMarkYuanWeatherAqi == null) {
        id = R.id.id_share_mark_yuan_weather_aqi;
        break missingId;
      }

      TextView idShareMarkYuanWeatherAqiTv = ViewBindings.findChildViewById(rootView, R.id.id_share_mark_yuan_weather_aqi_tv);
      if (idShareMarkYuanWeatherAqiTv == null) {
        id = R.id.id_share_mark_yuan_weather_aqi_tv;
        break missingId;
      }

      TextView idShareMarkYuanWeatherCity = ViewBindings.findChildViewById(rootView, R.id.id_share_mark_yuan_weather_city);
      if (idShareMarkYuanWeatherCity == null) {
        id = R.id.id_share_mark_yuan_weather_city;
        break missingId;
      }

      TextView idShareMarkYuanWeatherPm = ViewBindings.findChildViewById(rootView, R.id.id_share_mark_yuan_weather_pm);
      if (idShareMarkYuanWeatherPm == null) {
        id = R.id.id_share_mark_yuan_weather_pm;
        break missingId;
      }

      RelativeLayout idShareMarkYuanWeatherRelative = ViewBindings.findChildViewById(rootView, R.id.id_share_mark_yuan_weather_relative);
      if (idShareMarkYuanWeatherRelative == null) {
        id = R.id.id_share_mark_yuan_weather_relative;
        break missingId;
      }

      // Any root other than a FrameLayout fails this cast with a ClassCastException.
      return new ShareMarkYuanWeatherBinding((FrameLayout) rootView, idShareMarkYuanWeather,
          idShareMarkYuanWeatherAqi, idShareMarkYuanWeatherAqiTv, idShareMarkYuanWeatherCity,
          idShareMarkYuanWeatherPm, idShareMarkYuanWeatherRelative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
