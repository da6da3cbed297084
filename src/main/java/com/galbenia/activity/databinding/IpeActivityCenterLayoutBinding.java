/*
 * Wraps the ipe_activity_center_layout view tree, whose root LinearLayout is also its only bound
 * view. As a result, bind needs no ID lookups and cannot report a missing child.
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

import java.util.Objects;

public final class IpeActivityCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout lltTitle;

  private IpeActivityCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lltTitle) {
    this.rootView = rootView;
    this.lltTitle = lltTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeActivityCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeActivityCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_activity_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeActivityCenterLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding whose fields
    // are null. The NullPointerException message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root doubles as lltTitle; a root of another class fails here with ClassCastException.
    LinearLayout lltTitle = (LinearLayout) rootView;

    return new IpeActivityCenterLayoutBinding((LinearLayout) rootView, lltTitle);
  }
}
