/*
 * Binds an AirCityListLayout root to its data view and divider view. Only bind is offered, so the
 * caller supplies a view that is already inflated. The root is cast first and stored both as
 * rootView and contentLayout, then the two children are looked up, and any absent one aborts with
 * an exception naming its id.
 */
package com.galbenia.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.weather.AirCityListDataView;
import com.bm.pollutionmap.view.weather.AirCityListLayout;
import com.bm.pollutionmap.view.weather.AirHistoryDividerView;

public final class LayoutAirCityLayoutBinding implements ViewBinding {
  @NonNull
  public final AirCityListLayout rootView;

  @NonNull
  public final AirCityListLayout contentLayout;

  @NonNull
  public final AirCityListDataView dataView;

  @NonNull
  public final AirHistoryDividerView dividerView;

  public LayoutAirCityLayoutBinding(@NonNull AirCityListLayout rootView,
      @NonNull AirCityListLayout contentLayout, @NonNull AirCityListDataView dataView,
      @NonNull AirHistoryDividerView dividerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dataView = dataView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public AirCityListLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirCityLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong class throws ClassCastException
      // even when every child is present.
      AirCityListLayout contentLayout = (AirCityListLayout) rootView;

      id = 2131296383;
      AirCityListDataView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      // The divider is looked up after the data view, so when both are absent the message names
      // the data view's id.
      id = 2131296387;
      AirHistoryDividerView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new LayoutAirCityLayoutBinding((AirCityListLayout) rootView, contentLayout, dataView,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
