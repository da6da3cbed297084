/*
 * Wraps a layout whose whole tree is a single ImageView with no child views, so binding only
 * checks and casts the root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class IpeXbannerItemImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private IpeXbannerItemImageLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeXbannerItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeXbannerItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_xbanner_item_image_layout, parent, false);
    // Same rule as the other inflate variants: attachToParent true needs a non-null parent, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeXbannerItemImageLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, a null view would otherwise pass the cast, since casting null
    // succeeds, and be stored. This check fails fast instead, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new IpeXbannerItemImageLayoutBinding((ImageView) rootView);
  }
}
