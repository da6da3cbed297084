/*
 * Binds the ipe_climate_details_layout layout, whose only bound view is its ConstraintLayout root,
 * exposed both as the root and as the main field. bind has no child lookups, so it has no
 * missing-id path. It only checks the root for null and casts it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class IpeClimateDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private IpeClimateDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_climate_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateDetailsLayoutBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView before this point. This explicit check is therefore what
    // turns a null root into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView end up as the same object.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new IpeClimateDetailsLayoutBinding((ConstraintLayout) rootView, main);
  }
}
