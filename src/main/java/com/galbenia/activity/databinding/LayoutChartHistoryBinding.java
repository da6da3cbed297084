/*
 * Wraps the tree of layout_chart_history, whose root is a ChartHistoryLayout holding a divider
 * view, a data view, an AirHistoryPopView and a MyHorizontalScrollView, and exposes those four
 * children as fields. The inflate overloads create the tree and pass its root to bind, which
 * resolves all four once and throws if any is missing; bind also accepts a root inflated
 * elsewhere.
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
import com.bm.pollutionmap.view.chart.ChartHistoryDataView;
import com.bm.pollutionmap.view.chart.ChartHistoryDividerView;
import com.bm.pollutionmap.view.chart.ChartHistoryLayout;
import com.bm.pollutionmap.view.weather.AirHistoryPopView;
import com.galbenia.activity.R;

public final class LayoutChartHistoryBinding implements ViewBinding {
  /**
   * Typed as ChartHistoryLayout so getRoot() gives callers that type without a cast.
   */
  @NonNull
  private final ChartHistoryLayout rootView;

  @NonNull
  public final ChartHistoryDividerView airDividerView;

  @NonNull
  public final ChartHistoryDataView airHistoryView;

  @NonNull
  public final AirHistoryPopView chartValueText;

  @NonNull
  public final MyHorizontalScrollView tempHourLayout;

  private LayoutChartHistoryBinding(@NonNull ChartHistoryLayout rootView,
      @NonNull ChartHistoryDividerView airDividerView,
      @NonNull ChartHistoryDataView airHistoryView, @NonNull AirHistoryPopView chartValueText,
      @NonNull MyHorizontalScrollView tempHourLayout) {
    this.rootView = rootView;
    this.airDividerView = airDividerView;
    this.airHistoryView = airHistoryView;
    this.chartValueText = chartValueText;
    this.tempHourLayout = tempHourLayout;
  }

  @Override
  @NonNull
  public ChartHistoryLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand next, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chart_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order air_divider_view, air_history_view, chart_value_text,
    // temp_hour_layout and stop at the first miss, leaving its id in id; with the first two
    // present and chart_value_text absent, temp_hour_layout is never looked up and the exception
    // names chart_value_text.
    missingId: {
      id = R.id.air_divider_view;
      ChartHistoryDividerView airDividerView = ViewBindings.findChildViewById(rootView, id);
      if (airDividerView == null) {
        break missingId;
      }

      id = R.id.air_history_view;
      ChartHistoryDataView airHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (airHistoryView == null) {
        break missingId;
      }

      id = R.id.chart_value_text;
      AirHistoryPopView chartValueText = ViewBindings.findChildViewById(rootView, id);
      if (chartValueText == null) {
        break missingId;
      }

      id = R.id.temp_hour_layout;
      MyHorizontalScrollView tempHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempHourLayout == null) {
        break missingId;
      }

      // A root that is not a ChartHistoryLayout fails this cast with ClassCastException after all
      // four lookups succeed.
      return new LayoutChartHistoryBinding((ChartHistoryLayout) rootView, airDividerView,
          airHistoryView, chartValueText, tempHourLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
