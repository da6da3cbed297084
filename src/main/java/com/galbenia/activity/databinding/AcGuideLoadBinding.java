/*
 * Binds the ac_guide_load layout: two image views plus overlayLayout on a RelativeLayout root.
 * inflate builds the hierarchy and hands the root to bind. bind looks up only the two images and
 * throws, naming the first one missing. overlayLayout is the root itself, so rootView and
 * overlayLayout refer to the same view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcGuideLoadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout overlayLayout;

  public AcGuideLoadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull RelativeLayout overlayLayout) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.overlayLayout = overlayLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcGuideLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcGuideLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. It must be non-null if attachToParent is true,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.ac_guide_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcGuideLoadBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView1;
      // The cast to ImageView happens at assignment, so a view of another class with this id
      // throws ClassCastException rather than reaching the missing-id report.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      // Taking the root needs no id and cannot be null, so it is outside the id bookkeeping. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout overlayLayout = (RelativeLayout) rootView;

      return new AcGuideLoadBinding((RelativeLayout) rootView, imageView1, imageView2,
          overlayLayout);
    }
    // Only a missing image view can reach this line, so the message always names imageView1 or
    // imageView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
