/*
 * Wraps the root of the ipe_aqhi_explain_layout layout, which exposes no child views. inflate
 * builds the tree and calls bind, and bind only checks and casts the root before storing it.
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

import java.util.Objects;

public final class IpeAqhiExplainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IpeAqhiExplainLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeAqhiExplainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAqhiExplainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_aqhi_explain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAqhiExplainLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path. A null root fails here with
    // NullPointerException carrying the message rootView, and a root that is not a
    // ConstraintLayout fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new IpeAqhiExplainLayoutBinding((ConstraintLayout) rootView);
  }
}
