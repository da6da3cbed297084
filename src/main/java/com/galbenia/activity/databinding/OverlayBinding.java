/*
 * Wraps the overlay layout, whose root is a RoundedShadowLayout and whose children are not
 * exposed; inflate builds the tree and passes it to bind, which checks for null and casts.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

import per.goweii.roundedshadowlayout.RoundedShadowLayout;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  private final RoundedShadowLayout rootView;

  private OverlayBinding(@NonNull RoundedShadowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout root because attaching is off; it joins parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type fails here with ClassCastException.
    return new OverlayBinding((RoundedShadowLayout) rootView);
  }
}
