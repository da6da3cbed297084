/*
 * Wraps the ipe_carbon_record_child_item_layout tree in an object with typed fields. It exposes
 * its ConstraintLayout root, two image views, a text view and a plain View. inflate creates the
 * tree and calls bind, which resolves the four children in order. A missing child makes bind throw
 * a NullPointerException naming the first one it cannot find; otherwise bind builds the object
 * through the private constructor.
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

public final class IpeCarbonRecordChildItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvCameraTime;

  @NonNull
  public final View viewLine;

  private IpeCarbonRecordChildItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static IpeCarbonRecordChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonRecordChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only affects layout params, and addView below throws if
    // it is null while attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_carbon_record_child_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonRecordChildItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup. If imageView8 and tv_camera_time are both missing, only
      // imageView8 is reported, because the search stops at the first failure.
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_camera_time;
      TextView tvCameraTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as plain View, so any view under view_line satisfies it and only a
      // missing id can fail here.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new IpeCarbonRecordChildItemLayoutBinding((ConstraintLayout) rootView, imageView8,
          imgIcon, tvCameraTime, viewLine);
    }
    // getResourceName expands the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
