/*
 * Wraps the item_guide_third layout in an object holding just its RelativeLayout root. With no
 * bound children, bind checks for null and casts, and getRoot returns that same view.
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

public final class ItemGuideThirdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemGuideThirdBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideThirdBinding bind(@NonNull View rootView) {
    // Checked explicitly so that a null argument throws with the message rootView, despite the
    // non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only when the layout's root element is a RelativeLayout.
    return new ItemGuideThirdBinding((RelativeLayout) rootView);
  }
}
