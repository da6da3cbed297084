/*
 * Gives typed access to a layout whose top view is itself a TextView. Both inflate overloads build
 * the view and pass it to bind, which casts that one view and stores it twice, as root and as
 * markerText.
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

public final class ShareMarkTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView markerText;

  private ShareMarkTextBinding(@NonNull TextView rootView, @NonNull TextView markerText) {
    this.rootView = rootView;
    this.markerText = markerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMarkTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareMarkTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching false keeps root as the layout's own top view rather than the parent, while still
    // letting parent shape its layout params; attaching is done by hand next, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.share_mark_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMarkTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup here: markerText is the root itself, and a root that is not a TextView fails
    // with ClassCastException.
    TextView markerText = (TextView) rootView;

    return new ShareMarkTextBinding((TextView) rootView, markerText);
  }
}
