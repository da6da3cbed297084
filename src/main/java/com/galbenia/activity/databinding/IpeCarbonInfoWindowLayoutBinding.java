/*
 * Binds the info window layout that pairs an MPAndroidChart BarChart with title, type name and
 * value text views. inflate builds the tree from ipe_carbon_info_window_layout and calls bind,
 * which resolves barChart, tv_title, tv_type_name and tv_value in that order. The holder is
 * created only when all four are found; otherwise a NullPointerException carries the resource name
 * of the first absent ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.github.mikephil.charting.charts.BarChart;

public final class IpeCarbonInfoWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a BarChart so callers can set the chart's data and styling through this field; bind
   * does not configure it.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvValue;

  private IpeCarbonInfoWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull TextView tvTitle, @NonNull TextView tvTypeName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_info_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonInfoWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the snake_case IDs below, this ID is camelCase, and the lookup uses R.id.barChart
      // exactly as the layout declares it.
      BarChart barChart = ViewBindings.findChildViewById(rootView, R.id.barChart);
      if (barChart == null) {
        id = R.id.barChart;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      TextView tvTypeName = ViewBindings.findChildViewById(rootView, R.id.tv_type_name);
      if (tvTypeName == null) {
        id = R.id.tv_type_name;
        break missingId;
      }

      TextView tvValue = ViewBindings.findChildViewById(rootView, R.id.tv_value);
      if (tvValue == null) {
        id = R.id.tv_value;
        break missingId;
      }

      return new IpeCarbonInfoWindowLayoutBinding((ConstraintLayout) rootView, barChart, tvTitle,
          tvTypeName, tvValue);
    }
    // If the ID itself is not a valid resource, getResourceName throws Resources.NotFoundException
    // instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
