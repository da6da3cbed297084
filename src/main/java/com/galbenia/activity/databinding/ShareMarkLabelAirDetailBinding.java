/*
 * Binds the share_mark_label_air_detail layout, which has the same four views as
 * share_mark_label_air plus two more TextViews, but under a LinearLayout root instead of a
 * RelativeLayout. inflate creates the tree from this layout and passes it to bind. bind looks up
 * six ids in declaration order and returns a binding only when every one is found; otherwise it
 * throws with the first missing id's resource name. getRoot returns LinearLayout here, so code
 * handling both air bindings cannot share one root type.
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

public final class ShareMarkLabelAirDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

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

  private ShareMarkLabelAirDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView markerAqi,
      @NonNull ImageView markerAqiLogo, @NonNull TextView markerAqiState,
      @NonNull TextView markerAqiWeatherShidu, @NonNull TextView markerAqiWeatherSpeed) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.markerAqi = markerAqi;
    this.markerAqiLogo = markerAqiLogo;
    this.markerAqiState = markerAqiState;
    this.markerAqiWeatherShidu = markerAqiWeatherShidu;
    this.markerAqiWeatherSpeed = markerAqiWeatherSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkLabelAirDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkLabelAirDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.share_mark_label_air_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkLabelAirDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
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

      // The two extra lookups come last, so a layout missing one of them fails only after the four
      // ids it shares with the air binding were found.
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

      return new ShareMarkLabelAirDetailBinding((LinearLayout) rootView, containerLayout, markerAqi,
          markerAqiLogo, markerAqiState, markerAqiWeatherShidu, markerAqiWeatherSpeed);
    }
    // For example, with marker_aqi_weather_speed absent, five lookups succeed, id is left at
    // R.id.marker_aqi_weather_speed, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
