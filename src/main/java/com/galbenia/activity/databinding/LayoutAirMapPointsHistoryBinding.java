/*
 * Binds the views of layout_air_map_points_history, whose FrameLayout root holds an
 * AirMapPointHistoryDividerView, an AirMapPointHistoryDataView, a FrameLayout and a
 * MyHorizontalScrollView. Callers reach bind either through an inflate overload or with a root
 * they inflated themselves. bind resolves the four children by id in a fixed order and builds the
 * binding only when all four are present; otherwise it throws.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyHorizontalScrollView;
import com.bm.pollutionmap.view.mapair.AirMapPointHistoryDataView;
import com.bm.pollutionmap.view.mapair.AirMapPointHistoryDividerView;
import com.galbenia.activity.R;

/**
 * 点测历史记录
 */
public final class LayoutAirMapPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AirMapPointHistoryDividerView airDividerView;

  @NonNull
  public final AirMapPointHistoryDataView airHistoryView;

  @NonNull
  public final FrameLayout tempDividerLayout;

  @NonNull
  public final MyHorizontalScrollView tempHourLayout;

  private LayoutAirMapPointsHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull AirMapPointHistoryDividerView airDividerView,
      @NonNull AirMapPointHistoryDataView airHistoryView,
      @NonNull FrameLayout tempDividerLayout,
      @NonNull MyHorizontalScrollView tempHourLayout) {
    this.rootView = rootView;
    this.airDividerView = airDividerView;
    this.airHistoryView = airHistoryView;
    this.tempDividerLayout = tempDividerLayout;
    this.tempHourLayout = tempHourLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirMapPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, and the caller is
    // responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirMapPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root instead of parent;
    // when attachToParent is true the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.layout_air_map_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirMapPointsHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup the break skips to the throw below, and id then holds the id of that
    // missing view, for example R.id.air_history_view if only the data view is absent.
    missingId: {
      id = R.id.air_divider_view;
      AirMapPointHistoryDividerView airDividerView = ViewBindings.findChildViewById(rootView, id);
      if (airDividerView == null) {
        break missingId;
      }

      id = R.id.air_history_view;
      AirMapPointHistoryDataView airHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (airHistoryView == null) {
        break missingId;
      }

      id = R.id.temp_divider_layout;
      FrameLayout tempDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempDividerLayout == null) {
        break missingId;
      }

      id = R.id.temp_hour_layout;
      MyHorizontalScrollView tempHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempHourLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new LayoutAirMapPointsHistoryBinding((FrameLayout) rootView, airDividerView,
          airHistoryView, tempDividerLayout, tempHourLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
