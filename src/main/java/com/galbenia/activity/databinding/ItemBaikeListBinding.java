/*
 * Binds item_baike_list, a layout that is a single TextView, so the root and the baikeName field
 * are the same view and bind needs no child lookup.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class ItemBaikeListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root; setting its text changes the whole item view.
   */
  @NonNull
  public final TextView baikeName;

  private ItemBaikeListBinding(@NonNull TextView rootView, @NonNull TextView baikeName) {
    this.rootView = rootView;
    this.baikeName = baikeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_baike_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaikeListBinding bind(@NonNull View rootView) {
    // Null is rejected by name before any cast; a non-null root of a type other than TextView
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView baikeName = (TextView) rootView;

    return new ItemBaikeListBinding((TextView) rootView, baikeName);
  }
}
