/*
 * Binds the ipe_home_head_layout resource, whose LinearLayout root is exposed both through getRoot
 * and as homeWeatherLayout. bind performs no child lookups, only a null check and a cast.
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

public final class IpeHomeHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns the root view here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout homeWeatherLayout;

  private IpeHomeHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeWeatherLayout) {
    this.rootView = rootView;
    this.homeWeatherLayout = homeWeatherLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ipe_home_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeHomeHeadLayoutBinding bind(@NonNull View rootView) {
    // Without child lookups there is no missing-id path, so a null root is rejected by name here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    LinearLayout homeWeatherLayout = (LinearLayout) rootView;
    return new IpeHomeHeadLayoutBinding((LinearLayout) rootView, homeWeatherLayout);
  }
}
