/*
 * Binds the ipe_feekback_camera_item_layout layout, which has no required children. bind only
 * checks the view for null and exposes the root twice, as rootView and as itemRoot. The inflate
 * overloads create the tree and pass it to bind.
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

public final class IpeFeekbackCameraItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, set by bind without any lookup.
   */
  @NonNull
  public final LinearLayout itemRoot;

  private IpeFeekbackCameraItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeFeekbackCameraItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeFeekbackCameraItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_feekback_camera_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFeekbackCameraItemLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout; since no child is
    // looked up, this is the only other way bind can fail.
    LinearLayout itemRoot = (LinearLayout) rootView;

    return new IpeFeekbackCameraItemLayoutBinding((LinearLayout) rootView, itemRoot);
  }
}
