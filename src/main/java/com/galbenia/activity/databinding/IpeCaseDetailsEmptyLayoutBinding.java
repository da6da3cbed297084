/*
 * Wraps the ipe_case_details_empty_layout view tree, which exposes no child views, so the binding
 * holds only its ConstraintLayout root. inflate creates the tree and passes it to bind, which
 * wraps it without any lookup.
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

public final class IpeCaseDetailsEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IpeCaseDetailsEmptyLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCaseDetailsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCaseDetailsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_case_details_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCaseDetailsEmptyLayoutBinding bind(@NonNull View rootView) {
    // No child ids are searched, so the only failures here are a null rootView, reported under the
    // name rootView, and a root that is not a ConstraintLayout, which throws ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IpeCaseDetailsEmptyLayoutBinding((ConstraintLayout) rootView);
  }
}
