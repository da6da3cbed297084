/*
 * Binds a tv_water layout whose root is itself a MapWaterPieView, so the binding holds no child
 * views and getRoot is its only accessor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.pollutionmap.view.MapWaterPieView;
import com.galbenia.activity.R;

public final class TvWaterBinding implements ViewBinding {
  @NonNull
  private final MapWaterPieView rootView;

  private TvWaterBinding(@NonNull MapWaterPieView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MapWaterPieView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound as is; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.tv_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvWaterBinding bind(@NonNull View rootView) {
    // With no child lookups to report on, this explicit check is the only validation; a root of
    // another class fails later at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvWaterBinding((MapWaterPieView) rootView);
  }
}
