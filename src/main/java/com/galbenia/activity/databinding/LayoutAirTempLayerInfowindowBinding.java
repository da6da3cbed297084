/*
 * Holds typed references to the required child views of the air temp layer info window layout,
 * with a FrameLayout as root. Both inflate overloads end in bind, and a caller with an already
 * inflated view can call bind directly. bind builds the holder only when every child is found;
 * otherwise it throws.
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

public final class LayoutAirTempLayerInfowindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnWeather;

  @NonNull
  public final LinearLayout idAirPointBackgroud;

  @NonNull
  public final TextView title;

  private LayoutAirTempLayerInfowindowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnWeather, @NonNull LinearLayout idAirPointBackgroud,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnWeather = btnWeather;
    this.idAirPointBackgroud = idAirPointBackgroud;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirTempLayerInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirTempLayerInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When parent is given, it only shapes the layout params,
    // and addView does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_air_temp_layer_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirTempLayerInfowindowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view. For
    // example, if btn_weather is found but id_air_point_backgroud is not, the message names
    // id_air_point_backgroud and title is never searched.
    missingId: {
      id = R.id.btn_weather;
      ImageView btnWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnWeather == null) {
        break missingId;
      }

      id = R.id.id_air_point_backgroud;
      LinearLayout idAirPointBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (idAirPointBackgroud == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutAirTempLayerInfowindowBinding((FrameLayout) rootView, btnWeather,
          idAirPointBackgroud, title);
    }
    // Reached only through a break; resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
