/*
 * Binds layout_weather_24_hours, whose root is a TempHourLayout, to a holder for that root and
 * four custom children. Unlike the other fields, hourViewLayout is not found by id; it is the root
 * itself, so rootView and hourViewLayout refer to the same object. bind then checks
 * temp_24_hour_view, temp_divider_view, temp_hour_layout and temp_text in that order and throws,
 * naming the first one absent. Both inflate overloads end in bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyHorizontalScrollView;
import com.bm.pollutionmap.view.weather.TempDividerView;
import com.bm.pollutionmap.view.weather.TempHourLayout;
import com.bm.pollutionmap.view.weather.TempHourPopView;
import com.bm.pollutionmap.view.weather.TempHourView;
import com.galbenia.activity.R;

/**
 * A view binding class for the layout file {@code layout_weather_24_hours.xml}
 */
@SuppressWarnings("unchecked")
public final class LayoutWeather24HoursBinding implements ViewBinding {
  @NonNull
  private final TempHourLayout rootView;

  /**
   * Same object as rootView; it is set from the cast root rather than from a child lookup.
   */
  @NonNull
  public final TempHourLayout hourViewLayout;

  @NonNull
  public final TempHourView temp24HourView;

  @NonNull
  public final TempDividerView tempDividerView;

  @NonNull
  public final MyHorizontalScrollView tempHourLayout;

  @NonNull
  public final TempHourPopView tempText;

  private LayoutWeather24HoursBinding(@NonNull TempHourLayout rootView,
      @NonNull TempHourLayout hourViewLayout, @NonNull TempHourView temp24HourView,
      @NonNull TempDividerView tempDividerView, @NonNull MyHorizontalScrollView tempHourLayout,
      @NonNull TempHourPopView tempText) {
    this.rootView = rootView;
    this.hourViewLayout = hourViewLayout;
    this.temp24HourView = temp24HourView;
    this.tempDividerView = tempDividerView;
    this.tempHourLayout = tempHourLayout;
    this.tempText = tempText;
  }

  @Override
  @NonNull
  public TempHourLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeather24HoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeather24HoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weather_24_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeather24HoursBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      // The root view itself is the hour view layout.
      TempHourLayout hourViewLayout = (TempHourLayout) rootView;

      id = R.id.temp_24_hour_view;
      TempHourView temp24HourView = ViewBindings.findChildViewById(rootView, id);
      if (temp24HourView == null) {
        break missingId;
      }

      id = R.id.temp_divider_view;
      TempDividerView tempDividerView = ViewBindings.findChildViewById(rootView, id);
      if (tempDividerView == null) {
        break missingId;
      }

      // temp_hour_layout names a MyHorizontalScrollView child, not the TempHourLayout root. The
      // field tempHourLayout is therefore a different object from hourViewLayout.
      id = R.id.temp_hour_layout;
      MyHorizontalScrollView tempHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempHourLayout == null) {
        break missingId;
      }

      id = R.id.temp_text;
      TempHourPopView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts target the same object, so the constructor
      // receives it twice, once as rootView and once as hourViewLayout.
      return new LayoutWeather24HoursBinding((TempHourLayout) rootView, hourViewLayout,
          temp24HourView, tempDividerView, tempHourLayout, tempText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If temp_text is the only view absent, the three earlier lookups pass and id still holds
    // R.id.temp_text when the block is left, so that name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
