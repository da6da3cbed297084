/*
 * Holds typed references to the custom hour views of the air temp point info window layout, whose
 * root is a TempHourLayout. The inflate overloads inflate the layout and hand the root to bind,
 * which also accepts an already inflated view. bind checks four child ids in a fixed order and
 * throws on the first one absent. The root itself needs no lookup and is exposed twice, as
 * rootView and hourViewLayout.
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
import com.bm.pollutionmap.view.mapair.TempDividerView;
import com.bm.pollutionmap.view.mapair.TempHourLayout;
import com.bm.pollutionmap.view.mapair.TempHourPopView;
import com.bm.pollutionmap.view.mapair.TempHourView;
import com.galbenia.activity.R;

public final class LayoutAirTempPointInfowindowBinding implements ViewBinding {
  @NonNull
  private final TempHourLayout rootView;

  /**
   * Same object as rootView: bind fills both from the one cast of the root view.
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

  private LayoutAirTempPointInfowindowBinding(@NonNull TempHourLayout rootView,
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
  public static LayoutAirTempPointInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirTempPointInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can use its layout params. Attaching is left to the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_air_temp_point_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirTempPointInfowindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched, so a root view that is not a TempHourLayout fails
      // here with ClassCastException before any id check.
      TempHourLayout hourViewLayout = (TempHourLayout) rootView;

      // Ids are set before each search so that, on a break, id holds the one that failed. For
      // example, a layout lacking temp_hour_layout reports that name, after temp_24_hour_view and
      // temp_divider_view were found.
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

      return new LayoutAirTempPointInfowindowBinding((TempHourLayout) rootView, hourViewLayout,
          temp24HourView, tempDividerView, tempHourLayout, tempText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
