/*
 * Wraps the share_mark_air_detail layout. Its LinearLayout root must hold eight required children:
 * a container, six text views and one image view. Both inflate overloads end in bind, and bind can
 * also take a root that was inflated elsewhere. bind resolves every child once, so callers read
 * the public final fields instead of searching the view tree again.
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

public final class ShareMarkAirDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView markerAddress;

  @NonNull
  public final TextView markerAqi;

  @NonNull
  public final ImageView markerAqiLogo;

  @NonNull
  public final TextView markerAqiState;

  @NonNull
  public final TextView markerAqiWeatherShidu;

  @NonNull
  public final TextView markerAqiWeatherSpeed;

  @NonNull
  public final TextView markerCity;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has
   * succeeded, keeping each field non-null.
   */
  private ShareMarkAirDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView markerAddress,
      @NonNull TextView markerAqi, @NonNull ImageView markerAqiLogo,
      @NonNull TextView markerAqiState, @NonNull TextView markerAqiWeatherShidu,
      @NonNull TextView markerAqiWeatherSpeed, @NonNull TextView markerCity) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.markerAddress = markerAddress;
    this.markerAqi = markerAqi;
    this.markerAqiLogo = markerAqiLogo;
    this.markerAqiState = markerAqiState;
    this.markerAqiWeatherShidu = markerAqiWeatherShidu;
    this.markerAqiWeatherSpeed = markerAqiWeatherSpeed;
    this.markerCity = markerCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkAirDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkAirDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params and never attaches the view
    // itself. Attaching happens below, and a true attachToParent needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.share_mark_air_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkAirDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null leaves its id in id and breaks out past the return to the
    // throw, so only the first missing view is reported. For example, if marker_aqi is absent,
    // container_layout and marker_address are found and id holds R.id.marker_aqi on exit.
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.marker_address;
      TextView markerAddress = ViewBindings.findChildViewById(rootView, id);
      if (markerAddress == null) {
        break missingId;
      }

      id = R.id.marker_aqi;
      TextView markerAqi = ViewBindings.findChildViewById(rootView, id);
      if (markerAqi == null) {
        break missingId;
      }

      id = R.id.marker_aqi_logo;
      ImageView markerAqiLogo = ViewBindings.findChildViewById(rootView, id);
      if (markerAqiLogo == null) {
        break missingId;
      }

      id = R.id.marker_aqi_state;
      TextView markerAqiState = ViewBindings.findChildViewById(rootView, id);
      if (markerAqiState == null) {
        break missingId;
      }

      id = R.id.marker_aqi_weather_shidu;
      TextView markerAqiWeatherShidu = ViewBindings.findChildViewById(rootView, id);
      if (markerAqiWeatherShidu == null) {
        break missingId;
      }

      id = R.id.marker_aqi_weather_speed;
      TextView markerAqiWeatherSpeed = ViewBindings.findChildViewById(rootView, id);
      if (markerAqiWeatherSpeed == null) {
        break missingId;
      }

      id = R.id.marker_city;
      TextView markerCity = ViewBindings.findChildViewById(rootView, id);
      if (markerCity == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ShareMarkAirDetailBinding((LinearLayout) rootView, containerLayout,
          markerAddress, markerAqi, markerAqiLogo, markerAqiState, markerAqiWeatherShidu,
          markerAqiWeatherSpeed, markerCity);
    }
    // The resource name turns the numeric id into a readable entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
