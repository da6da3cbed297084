/*
 * Binds six child views of a LinearLayout-rooted layout into public final fields. inflate creates
 * the tree and passes its root to bind. bind looks up each child by ID in the order
 * container_layout, marker_weather_temp, tv_fx, tv_sd, tv_zwx, wind_level, and stops at the first
 * miss with an exception naming that ID. A binding is built only when all six are found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ShareMarkWeatherTempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView markerWeatherTemp;

  @NonNull
  public final TextView tvFx;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvZwx;

  @NonNull
  public final TextView windLevel;

  /**
   * Private; every instance comes from bind, after all six views were found.
   */
  private ShareMarkWeatherTempBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView markerWeatherTemp,
      @NonNull TextView tvFx, @NonNull TextView tvSd, @NonNull TextView tvZwx,
      @NonNull TextView windLevel) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.markerWeatherTemp = markerWeatherTemp;
    this.tvFx = tvFx;
    this.tvSd = tvSd;
    this.tvZwx = tvZwx;
    this.windLevel = windLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkWeatherTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkWeatherTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below so that root stays the inflated view and not the
    // parent; a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.share_mark_weather_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkWeatherTempBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, which is what the error message reports
    // after a break.
    int id;
    // A break jumps past the return to the throw below; with tv_fx and tv_sd both absent, the loop
    // stops at tv_fx and the message names tv_fx, because it is checked first.
    missingId: {
      id = R.id.container_layout;
      // The assignment target fixes the type: containerLayout must be a RelativeLayout here, and a
      // view of another type with this ID throws ClassCastException.
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.marker_weather_temp;
      TextView markerWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (markerWeatherTemp == null) {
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

      id = R.id.tv_zwx;
      TextView tvZwx = ViewBindings.findChildViewById(rootView, id);
      if (tvZwx == null) {
        break missingId;
      }

      id = R.id.wind_level;
      TextView windLevel = ViewBindings.findChildViewById(rootView, id);
      if (windLevel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that is the layout's top view type.
      return new ShareMarkWeatherTempBinding((LinearLayout) rootView, containerLayout,
          markerWeatherTemp, tvFx, tvSd, tvZwx, windLevel);
    }
    // Reached only through a break, so id is the first missing ID, reported under its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
