/*
 * Binds the survey list item layout: a RelativeLayout root with an image named imageView5 plus
 * report name and report time texts. inflate builds the tree, and bind resolves the three children
 * in that order. The binding is created only when none of them is missing. The first missing child
 * ends the lookups, and its resource name goes into a NullPointerException.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeSurveyListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvReportTime;

  private IpeSurveyListItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView5, @NonNull TextView tvReportName,
      @NonNull TextView tvReportTime) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.tvReportName = tvReportName;
    this.tvReportTime = tvReportTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSurveyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and the root has no layout parameters from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSurveyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_survey_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSurveyListItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // With imageView5 and tv_report_name found but tv_report_time absent, id equals
    // R.id.tv_report_time when the block is left, and that name is reported.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a RelativeLayout or a
      // ClassCastException follows.
      return new IpeSurveyListItemLayoutBinding((RelativeLayout) rootView, imageView5, tvReportName,
          tvReportTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
