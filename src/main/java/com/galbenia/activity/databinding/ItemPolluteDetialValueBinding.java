/*
 * Wraps the root of the item_pollute_detial_value layout, which exposes no child views by id, so
 * bind needs no lookups and only checks and casts the root; the inflate overloads inflate the
 * layout and hand its root to bind.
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

public final class ItemPolluteDetialValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPolluteDetialValueBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolluteDetialValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolluteDetialValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pollute_detial_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolluteDetialValueBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail here with the message rootView, instead of being
    // stored and failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ItemPolluteDetialValueBinding((LinearLayout) rootView);
  }
}
