/*
 * Wraps the ipe_wetlind_track_fgt_layout layout, whose root LinearLayout is the only view exposed;
 * inflate builds the tree and bind casts its root without looking up any children.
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

public final class IpeWetlindTrackFgtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IpeWetlindTrackFgtLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeWetlindTrackFgtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeWetlindTrackFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when asked, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.ipe_wetlind_track_fgt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeWetlindTrackFgtLayoutBinding bind(@NonNull View rootView) {
    // Fails early with the name rootView rather than later; a root that is not a LinearLayout
    // still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IpeWetlindTrackFgtLayoutBinding((LinearLayout) rootView);
  }
}
