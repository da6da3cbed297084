/*
 * Wraps the item_guide_fifth layout in an object whose only reference is its RelativeLayout root.
 * The layout has no bound children, so bind does nothing but check and cast the root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class ItemGuideFifthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemGuideFifthBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideFifthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideFifthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_fifth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideFifthBinding bind(@NonNull View rootView) {
    // The explicit check means a null argument fails here with the message rootView, even though
    // the parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root of item_guide_fifth must be a RelativeLayout, or this cast throws
    // ClassCastException.
    return new ItemGuideFifthBinding((RelativeLayout) rootView);
  }
}
