/*
 * Wraps the empty dialog layout, which exposes nothing but its RelativeLayout root. bind looks up
 * no children: it only rejects a null view and casts it.
 */
package com.kongzue.dialogx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kongzue.dialogx.R;

public final class LayoutDialogxEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutDialogxEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogxEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogxEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachment is done here rather than by the inflater, so bind
    // receives the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialogx_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogxEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only validation. A non-null root of another type
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDialogxEmptyBinding((RelativeLayout) rootView);
  }
}
