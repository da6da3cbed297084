/*
 * Binds the appwidget_air_layout tree, a FrameLayout root whose seven required children, from
 * widget_aqi to widget_weather, become public final typed fields. Callers either inflate the
 * layout or pass an existing root straight to bind. Both paths end in bind, which checks the
 * children in a fixed order and throws on the first one that is missing, so a returned binding
 * holds a found view in every child field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AppwidgetAirLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView widgetAqi;

  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final TextView widgetDate;

  @NonNull
  public final TextView widgetHumidity;

  @NonNull
  public final TextView widgetTemperature;

  @NonNull
  public final TextView widgetTime;

  @NonNull
  public final TextView widgetWeather;

  private AppwidgetAirLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView widgetAqi,
      @NonNull LinearLayout widgetContainer, @NonNull TextView widgetDate,
      @NonNull TextView widgetHumidity, @NonNull TextView widgetTemperature,
      @NonNull TextView widgetTime, @NonNull TextView widgetWeather) {
    this.rootView = rootView;
    this.widgetAqi = widgetAqi;
    this.widgetContainer = widgetContainer;
    this.widgetDate = widgetDate;
    this.widgetHumidity = widgetHumidity;
    this.widgetTemperature = widgetTemperature;
    this.widgetTime = widgetTime;
    this.widgetWeather = widgetWeather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetAirLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached layout: the same as passing a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetAirLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here, and attaching happens on the next lines. This
    // keeps root as the layout's own top view rather than the parent that inflate would otherwise
    // return.
    View root = inflater.inflate(R.layout.appwidget_air_layout, parent, false);
    // Requires a non-null parent; a null one throws from addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetAirLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is reassigned before each lookup, so whichever break fires, id holds the resource id of
    // the view that came back null.
    missingId: {
      id = R.id.widget_aqi;
      TextView widgetAqi = ViewBindings.findChildViewById(rootView, id);
      if (widgetAqi == null) {
        break missingId;
      }

      id = R.id.widget_container;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // Example: if widget_date is missing but widget_aqi and widget_container are present, the
      // break here exits with id equal to R.id.widget_date.
      id = R.id.widget_date;
      TextView widgetDate = ViewBindings.findChildViewById(rootView, id);
      if (widgetDate == null) {
        break missingId;
      }

      id = R.id.widget_humidity;
      TextView widgetHumidity = ViewBindings.findChildViewById(rootView, id);
      if (widgetHumidity == null) {
        break missingId;
      }

      id = R.id.widget_temperature;
      TextView widgetTemperature = ViewBindings.findChildViewById(rootView, id);
      if (widgetTemperature == null) {
        break missingId;
      }

      id = R.id.widget_time;
      TextView widgetTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetTime == null) {
        break missingId;
      }

      id = R.id.widget_weather;
      TextView widgetWeather = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeather == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated or passed-in root is not a
      // FrameLayout.
      return new AppwidgetAirLayoutBinding((FrameLayout) rootView, widgetAqi, widgetContainer,
          widgetDate, widgetHumidity, widgetTemperature, widgetTime, widgetWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the resource name, for the example above one ending in
    // id/widget_date, instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
