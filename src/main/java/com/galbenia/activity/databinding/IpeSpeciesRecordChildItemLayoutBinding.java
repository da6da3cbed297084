/*
 * Holds typed references to a ConstraintLayout root and four children of
 * ipe_species_record_child_item_layout: two ImageViews, a TextView and a plain View. inflate
 * builds the tree and calls bind, which checks the ids in a fixed order and constructs the object
 * only when all four are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class IpeSpeciesRecordChildItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvCameraTime;

  /**
   * Kept as a plain View, so any widget type under view_line is accepted without a cast.
   */
  @NonNull
  public final View viewLine;

  private IpeSpeciesRecordChildItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView8, @NonNull ImageView imgIcon, @NonNull TextView tvCameraTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.imgIcon = imgIcon;
    this.tvCameraTime = tvCameraTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSpeciesRecordChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSpeciesRecordChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, so the returned view is always
    // the layout's root.
    View root = inflater.inflate(R.layout.ipe_species_record_child_item_layout, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSpeciesRecordChildItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every failed lookup leaves the block through a break, and the throw after it reports the id
    // held at that moment.
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_camera_time;
      TextView tvCameraTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is needed because the field type is View, so only a missing id can fail here.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new IpeSpeciesRecordChildItemLayoutBinding((ConstraintLayout) rootView, imageView8,
          imgIcon, tvCameraTime, viewLine);
    }
    // Example: if img_icon is absent, id is R.id.img_icon, the message names it, and
    // tv_camera_time and view_line are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
