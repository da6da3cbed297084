/*
 * Binds item_share_select_province, whose root is itself a CheckedTextView, so there are no
 * children to look up. bind checks the root for null, casts it, and stores that one object both as
 * rootView and as tvName.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class ItemShareSelectProvinceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as rootView and getRoot(), so changing its text or checked state changes the
   * root view.
   */
  @NonNull
  public final CheckedTextView tvName;

  private ItemShareSelectProvinceBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareSelectProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareSelectProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_select_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareSelectProvinceBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the ID search the other bindings use. A non-null
    // root that is not a CheckedTextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView tvName = (CheckedTextView) rootView;

    return new ItemShareSelectProvinceBinding((CheckedTextView) rootView, tvName);
  }
}
