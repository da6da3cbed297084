/*
 * Wraps the LinearLayout inflated from R.layout.ac_hch_report. Callers reach it through getRoot or
 * the public rootView field. No child views are looked up by id, so bind only casts the root. Both
 * inflate overloads build the view and pass it to bind, which creates the instance.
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

public final class AcHchReportBinding implements ViewBinding {
  @NonNull private final LinearLayout root;

  /**
   * Holds the same LinearLayout object as root, because bind passes the one cast view for both.
   */
  @NonNull public final LinearLayout rootView;

  private AcHchReportBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AcHchReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view, and the addView below attaches it only when asked. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_hch_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootView_ = (LinearLayout) rootView;

    return new AcHchReportBinding((LinearLayout) rootView, rootView_);
  }
}
