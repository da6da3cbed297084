/*
 * Binds the species observation record item layout: a ConstraintLayout root, arrow and head
 * images, and camera date, camera number and species name texts. Instances are created only
 * through the private constructor called from bind, so each one has all five children non-null.
 * Both inflate methods create the view tree and then delegate to bind. A missing child aborts
 * binding with a NullPointerException whose message carries that child's resource name.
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

public final class IpeSpeciesObservationRecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvCameraDate;

  @NonNull
  public final TextView tvCameraNum;

  @NonNull
  public final TextView tvSpeciesName;

  private IpeSpeciesObservationRecordItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgHead, @NonNull TextView tvCameraDate,
      @NonNull TextView tvCameraNum, @NonNull TextView tvSpeciesName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgHead = imgHead;
    this.tvCameraDate = tvCameraDate;
    this.tvCameraNum = tvCameraNum;
    this.tvSpeciesName = tvSpeciesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSpeciesObservationRecordItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSpeciesObservationRecordItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that match
    // parent. addView then attaches it only on request, and requires a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.ipe_species_observation_record_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSpeciesObservationRecordItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // Lookups run in the order img_arrow, img_head, tv_camera_date, tv_camera_num,
    // tv_species_name. The first null result leaves the block with id still pointing at that
    // child, so when two children are missing only the earlier one is reported.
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

      id = R.id.tv_camera_date;
      TextView tvCameraDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDate == null) {
        break missingId;
      }

      id = R.id.tv_camera_num;
      TextView tvCameraNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraNum == null) {
        break missingId;
      }

      id = R.id.tv_species_name;
      TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesName == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded. The root is cast rather than looked
      // up, so a root that is not a ConstraintLayout fails here with ClassCastException.
      return new IpeSpeciesObservationRecordItemLayoutBinding((ConstraintLayout) rootView, imgArrow,
          imgHead, tvCameraDate, tvCameraNum, tvSpeciesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
