/*
 * Wraps a layout rooted at a ConstraintLayout with three ImageViews and two TextViews, all
 * required. inflate builds the tree from the layout resource and passes the root to bind. bind
 * finds each child by id in turn and either returns the filled wrapper or throws
 * NullPointerException naming the first id it could not find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeReusableCupRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView tvCameraDate;

  @NonNull
  public final TextView tvSpeciesName;

  private IpeReusableCupRecordItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgHead, @NonNull ImageView imgState,
      @NonNull TextView tvCameraDate, @NonNull TextView tvSpeciesName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgHead = imgHead;
    this.imgState = imgState;
    this.tvCameraDate = tvCameraDate;
    this.tvSpeciesName = tvSpeciesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeReusableCupRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeReusableCupRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_reusable_cup_record_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeReusableCupRecordItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is img_arrow, img_head, img_state, tv_camera_date, tv_species_name, and the first
    // null result breaks out. For example, if only tv_camera_date is absent, the first three
    // succeed, id is then tv_camera_date's id, and the exception names it.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.tv_camera_date;
      TextView tvCameraDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDate == null) {
        break missingId;
      }

      id = R.id.tv_species_name;
      TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the lookups.
      return new IpeReusableCupRecordItemLayoutBinding((ConstraintLayout) rootView, imgArrow,
          imgHead, imgState, tvCameraDate, tvSpeciesName);
    }
    // getResourceName gives the "package:id/entry" form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
