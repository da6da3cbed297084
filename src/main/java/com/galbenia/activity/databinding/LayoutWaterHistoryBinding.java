/*
 * Binds layout_water_history, whose root is a WaterHistoryLayout, to a holder for four custom
 * children: a MyHorizontalScrollView, a WaterHistoryDividerView, a WaterHistoryDataView and a
 * WaterHistoryPopView. Every creation path ends in bind, which validates each child id in turn and
 * throws on the first one absent, so the holder's fields are never null. getRoot returns the
 * WaterHistoryLayout type itself, so callers can use it without casting.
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
import com.bm.pollutionmap.view.mapwater.WaterHistoryDataView;
import com.bm.pollutionmap.view.mapwater.WaterHistoryDividerView;
import com.bm.pollutionmap.view.mapwater.WaterHistoryLayout;
import com.bm.pollutionmap.view.mapwater.WaterHistoryPopView;
import com.galbenia.activity.R;

/**
 * A view binding class for the layout file {@code layout_water_history.xml}
 */
@SuppressWarnings("unchecked")
public final class LayoutWaterHistoryBinding implements ViewBinding {
  /**
   * Typed as WaterHistoryLayout rather than View; this is why bind casts the root and why getRoot
   * can return that type.
   */
  @NonNull
  private final WaterHistoryLayout rootView;

  @NonNull
  public final MyHorizontalScrollView tempHourLayout;

  @NonNull
  public final WaterHistoryDividerView waterDividerView;

  @NonNull
  public final WaterHistoryDataView waterHistoryView;

  @NonNull
  public final WaterHistoryPopView waterValueText;

  private LayoutWaterHistoryBinding(@NonNull WaterHistoryLayout rootView,
      @NonNull MyHorizontalScrollView tempHourLayout,
      @NonNull WaterHistoryDividerView waterDividerView,
      @NonNull WaterHistoryDataView waterHistoryView, @NonNull WaterHistoryPopView waterValueText) {
    this.rootView = rootView;
    this.tempHourLayout = tempHourLayout;
    this.waterDividerView = waterDividerView;
    this.waterHistoryView = waterHistoryView;
    this.waterValueText = waterValueText;
  }

  @Override
  @NonNull
  public WaterHistoryLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated from the root's layout attributes, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_water_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterHistoryBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.temp_hour_layout;
      // Each lookup's declared type must match the view's class in the layout. A mismatch throws
      // ClassCastException at the assignment rather than the NullPointerException below.
      MyHorizontalScrollView tempHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempHourLayout == null) {
        break missingId;
      }

      id = R.id.water_divider_view;
      WaterHistoryDividerView waterDividerView = ViewBindings.findChildViewById(rootView, id);
      if (waterDividerView == null) {
        break missingId;
      }

      id = R.id.water_history_view;
      WaterHistoryDataView waterHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (waterHistoryView == null) {
        break missingId;
      }

      id = R.id.water_value_text;
      WaterHistoryPopView waterValueText = ViewBindings.findChildViewById(rootView, id);
      if (waterValueText == null) {
        break missingId;
      }

      // All four lookups must succeed before this line. If water_history_view is absent, control
      // breaks with id set to R.id.water_history_view and the constructor is skipped.
      return new LayoutWaterHistoryBinding((WaterHistoryLayout) rootView, tempHourLayout,
          waterDividerView, waterHistoryView, waterValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent id surfaces as NullPointerException, while a wrong root or child type surfaces as
    // ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
