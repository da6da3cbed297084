/*
 * Wraps the ConstraintLayout inflated from R.layout.ipe_blue_promoter_layout and exposes it only
 * through getRoot, since no child views are looked up. Both inflate overloads go through bind,
 * which null-checks and casts the root.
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

public final class IpeBluePromoterLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  private IpeBluePromoterLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeBluePromoterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeBluePromoterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent only as the source of layout params. The
    // addView below does the attaching, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.ipe_blue_promoter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeBluePromoterLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new IpeBluePromoterLayoutBinding((ConstraintLayout) rootView);
  }
}
