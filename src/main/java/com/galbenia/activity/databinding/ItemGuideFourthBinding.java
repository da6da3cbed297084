/*
 * Wraps the item_guide_fourth layout in an object that holds only its RelativeLayout root. Because
 * no child views are bound, bind only verifies the root is present and casts it.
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

public final class ItemGuideFourthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemGuideFourthBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideFourthBinding bind(@NonNull View rootView) {
    // Guards against a null view from callers that ignore the non-null annotation, and reports it
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be a RelativeLayout for this cast to succeed.
    return new ItemGuideFourthBinding((RelativeLayout) rootView);
  }
}
