/*
 * Wraps the sample_line_chart layout, whose FrameLayout root has no child views bound, so the
 * binding carries only the root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenia.activity.R;

public final class SampleLineChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SampleLineChartBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root goes straight to bind, so the null test there never fires on this path.
    View root = inflater.inflate(R.layout.sample_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleLineChartBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; the only checks are this explicit null
    // test and the FrameLayout cast below, which throws ClassCastException for any other root
    // type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SampleLineChartBinding((FrameLayout) rootView);
  }
}
