/*
 * Binds the checkbox layout, whose root is itself the imported CheckBox type and has no children
 * to resolve. inflate builds the view, and bind only null-checks and casts it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.pollutionmap.activity.map.rubbish.view.CheckBox;
import com.galbenia.activity.R;

public final class CheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private CheckboxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one has no id lookup, so this guard is its only check; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type raises ClassCastException.
    return new CheckboxBinding((CheckBox) rootView);
  }
}
