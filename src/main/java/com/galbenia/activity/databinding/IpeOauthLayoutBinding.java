/*
 * Wraps the ipe_oauth_layout tree, whose LinearLayout root is its only exposed view, in an object
 * returned by inflate or bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeOauthLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private IpeOauthLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeOauthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeOauthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned View the layout root that bind needs; addView
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.ipe_oauth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeOauthLayoutBinding bind(@NonNull View rootView) {
    // With no child views to look up, bind checks only the root: null throws NullPointerException
    // with the message rootView, and a root that is not a LinearLayout fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IpeOauthLayoutBinding((LinearLayout) rootView);
  }
}
