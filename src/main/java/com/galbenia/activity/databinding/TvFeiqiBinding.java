/*
 * Binds the tv_feiqi layout, whose root is itself a MapPieView and which exposes no child views.
 * inflate builds the tree, and bind only wraps the root, so no ID lookups take place and no
 * missing-view error can arise.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bm.pollutionmap.view.MapPieView;
import com.galbenia.activity.R;

public final class TvFeiqiBinding implements ViewBinding {
  @NonNull
  private final MapPieView rootView;

  private TvFeiqiBinding(@NonNull MapPieView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MapPieView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvFeiqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFeiqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_feiqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFeiqiBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the cast below unchanged and produce a
    // binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new TvFeiqiBinding((MapPieView) rootView);
  }
}
