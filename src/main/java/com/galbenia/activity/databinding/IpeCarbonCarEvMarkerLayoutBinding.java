/*
 * Binds ipe_carbon_car_ev_marker_layout to a typed object holding its LinearLayout root and its
 * single marker image. inflate builds the tree, and bind finds img_mark under the root, throwing a
 * NullPointerException that names the id if it is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonCarEvMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMark;

  private IpeCarbonCarEvMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMark) {
    this.rootView = rootView;
    this.imgMark = imgMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonCarEvMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonCarEvMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ipe_carbon_car_ev_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonCarEvMarkerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException from this
      // cast.
      return new IpeCarbonCarEvMarkerLayoutBinding((LinearLayout) rootView, imgMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
