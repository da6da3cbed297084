/*
 * Wraps the share_mark_weather_detail layout, a LinearLayout root with three required text views.
 * inflate builds the root and hands it to bind, which finds each child once or throws, naming the
 * first one that is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ShareMarkWeatherDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markerCity;

  @NonNull
  public final TextView markerWeatherAqi;

  @NonNull
  public final TextView markerWeatherAqiLevel;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private ShareMarkWeatherDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView markerCity, @NonNull TextView markerWeatherAqi,
      @NonNull TextView markerWeatherAqiLevel) {
    this.rootView = rootView;
    this.markerCity = markerCity;
    this.markerWeatherAqi = markerWeatherAqi;
    this.markerWeatherAqiLevel = markerWeatherAqiLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_mark_weather_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkWeatherDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the message. If both marker_weather_aqi and marker_weather_aqi_level
    // are missing, the break happens at marker_weather_aqi and only that id is reported.
    missingId: {
      TextView markerCity = ViewBindings.findChildViewById(rootView, R.id.marker_city);
      if (markerCity == null) {
        id = R.id.marker_city;
        break missingId;
      }

      TextView markerWeatherAqi = ViewBindings.findChildViewById(rootView, R.id.marker_weather_aqi);
      if (markerWeatherAqi == null) {
        id = R.id.marker_weather_aqi;
        break missingId;
      }

      TextView markerWeatherAqiLevel = ViewBindings.findChildViewById(rootView, R.id.marker_weather_aqi_level);
      if (markerWeatherAqiLevel == null) {
        id = R.id.marker_weather_aqi_level;
        break missingId;
      }

      // Reached only when all three lookups are non-null; the root must be a LinearLayout for the
      // cast to succeed.
      return new ShareMarkWeatherDetailBinding((LinearLayout) rootView, markerCity,
          markerWeatherAqi, markerWeatherAqiLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
