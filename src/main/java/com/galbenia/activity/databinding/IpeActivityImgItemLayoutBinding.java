/*
 * Wraps the inflated ipe_activity_img_item_layout tree so callers reach its one image through a
 * typed field instead of repeated lookups. The root is a FrameLayout, and the image is an
 * ImageView with id img_activity. Either inflate overload builds the tree and hands it to bind.
 * bind finds the child and builds the holder, or throws when the child is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeActivityImgItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgActivity;

  private IpeActivityImgItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgActivity) {
    this.rootView = rootView;
    this.imgActivity = imgActivity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeActivityImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeActivityImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this root rather than the parent, so bind searches
    // the new tree; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.ipe_activity_img_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeActivityImgItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView imgActivity = ViewBindings.findChildViewById(rootView, R.id.img_activity);
      if (imgActivity == null) {
        id = R.id.img_activity;
        break missingId;
      }

      return new IpeActivityImgItemLayoutBinding((FrameLayout) rootView, imgActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
