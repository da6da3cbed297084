/*
 * Holds typed references to the species list row: a ConstraintLayout root with two images (arrow
 * and head) and two texts (camera date and species name). An instance comes either from one of the
 * inflate overloads, both of which route to bind, or from calling bind directly on an already
 * inflated view. bind checks the four children in declaration order and constructs the binding
 * only once all of them are present.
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

public final class IpeSpeciesListLaypoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvCameraDate;

  @NonNull
  public final TextView tvSpeciesName;

  private IpeSpeciesListLaypoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgHead, @NonNull TextView tvCameraDate,
      @NonNull TextView tvSpeciesName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgHead = imgHead;
    this.tvCameraDate = tvCameraDate;
    this.tvSpeciesName = tvSpeciesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSpeciesListLaypoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent, so the returned root carries no
    // parent-derived layout parameters and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSpeciesListLaypoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_species_list_laypout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSpeciesListLaypoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // Each failed lookup breaks out of the block with id set to that child's id. For example, if
    // img_arrow and img_head exist but tv_camera_date does not, checking stops there and
    // tv_species_name is never looked up.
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

      id = R.id.tv_species_name;
      TextView tvSpeciesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesName == null) {
        break missingId;
      }

      return new IpeSpeciesListLaypoutBinding((ConstraintLayout) rootView, imgArrow, imgHead,
          tvCameraDate, tvSpeciesName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
