/*
 * Wraps the item_guide_second layout in an object holding only its LinearLayout root. The layout
 * binds no children, so inflate and bind amount to producing and casting the root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class ItemGuideSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGuideSecondBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_second, parent, false);
    // Only reached with attachToParent true, in which case parent must be non-null for addView to
    // succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideSecondBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, so it never reaches the cast and
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if item_guide_second's root is not a LinearLayout.
    return new ItemGuideSecondBinding((LinearLayout) rootView);
  }
}
