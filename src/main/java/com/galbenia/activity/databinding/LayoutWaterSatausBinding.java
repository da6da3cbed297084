/*
 * Wraps layout_water_sataus, whose LinearLayout root has no child views bound by ID, so the
 * binding holds only that root.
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

public final class LayoutWaterSatausBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWaterSatausBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterSatausBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterSatausBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate still passes parent for layout parameters and adds the root to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_water_sataus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterSatausBinding bind(@NonNull View rootView) {
    // With no child lookups, this null test is the only check bind makes. A non-null root that is
    // not a LinearLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWaterSatausBinding((LinearLayout) rootView);
  }
}
