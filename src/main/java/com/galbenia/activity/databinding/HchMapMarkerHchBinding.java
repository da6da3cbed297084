/*
 * Binds hch_map_marker_hch, a FrameLayout root with an ImageView ivImage and a TextView tvNum,
 * obtained by inflate or by bind on an existing tree.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class HchMapMarkerHchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvNum;

  private HchMapMarkerHchBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HchMapMarkerHchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HchMapMarkerHchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; the add below handles it and requires parent to
    // be non-null when true.
    View root = inflater.inflate(R.layout.hch_map_marker_hch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HchMapMarkerHchBinding bind(@NonNull View rootView) {
    int id;
    // iv_image is checked before tv_num; id records the one being tried, so the first absent view
    // is the one named in the exception.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a non-FrameLayout root throws ClassCastException
      // instead of the missing-view error.
      return new HchMapMarkerHchBinding((FrameLayout) rootView, ivImage, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
