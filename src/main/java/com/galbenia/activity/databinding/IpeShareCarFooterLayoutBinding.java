/*
 * Binds a ConstraintLayout root with a single footer TextView; inflate builds the tree, and bind
 * checks for the text and wraps both in a binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IpeShareCarFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  public IpeShareCarFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShareCarFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShareCarFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493601, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareCarFooterLayoutBinding bind(@NonNull View rootView) {
    // With only one child, no labelled block is needed; the id literal here and the one in the
    // error message must stay equal, or the message would name a different resource than the one
    // that failed.
    TextView footerText = ViewBindings.findChildViewById(rootView, 2131299762);
    if (footerText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(2131299762)));
    }

    // The cast comes after the check, so a missing text is reported before a wrong root type could
    // raise ClassCastException.
    return new IpeShareCarFooterLayoutBinding((ConstraintLayout) rootView, footerText);
  }
}
