/*
 * Binds the views of the label-item layout. inflate turns the layout resource into a
 * ConstraintLayout tree, and bind then looks up the two TextViews by ID and keeps them in final
 * fields next to the root. Either both children are found and a binding is returned, or bind
 * throws naming the missing ID, so a caller never receives a binding with a null child.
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

public final class IpeWetlandReportDetailsLabelItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnimName;

  @NonNull
  public final TextView tvLabel;

  private IpeWetlandReportDetailsLabelItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnimName, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvAnimName = tvAnimName;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetlandReportDetailsLabelItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetlandReportDetailsLabelItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. Passing attachToParent as true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ipe_wetland_report_details_label_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end in bind, so views created here and views a caller already holds go
    // through the same child checks.
    return bind(root);
  }

  @NonNull
  public static IpeWetlandReportDetailsLabelItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_anim_name;
      TextView tvAnimName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast without a check. A view that is not a ConstraintLayout throws
      // ClassCastException here, but only after both children were found.
      return new IpeWetlandReportDetailsLabelItemLayoutBinding((ConstraintLayout) rootView,
          tvAnimName, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
