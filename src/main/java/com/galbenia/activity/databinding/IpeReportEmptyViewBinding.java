/*
 * Binds the ipe_report_empty_view layout, a LinearLayout root holding a single TextView, and
 * exposes that label to callers. Both inflate overloads hand the new root to bind, which performs
 * the one id lookup and the root cast.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeReportEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyLabel;

  private IpeReportEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyLabel) {
    this.rootView = rootView;
    this.emptyLabel = emptyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeReportEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeReportEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_report_empty_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeReportEmptyViewBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the id is checked inline and the
    // throw happens straight away.
    TextView emptyLabel = ViewBindings.findChildViewById(rootView, R.id.empty_label);
    if (emptyLabel == null) {
      int id = R.id.empty_label;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new IpeReportEmptyViewBinding((LinearLayout) rootView, emptyLabel);
  }
}
