/*
 * Binds a layout whose root is a LinearLayout to one FrameLayout and four TextViews. Either
 * inflate overload inflates the resource and delegates to bind, which finds the five children in a
 * fixed order and throws if any is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeFlagInfoWindowLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A FrameLayout container found by id; the binding stores it and adds nothing to it.
   */
  @NonNull
  public final FrameLayout aufMap;

  @NonNull
  public final TextView autv1;

  @NonNull
  public final TextView autv2;

  @NonNull
  public final TextView autv3;

  @NonNull
  public final TextView autv4;

  public IpeFlagInfoWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout aufMap, @NonNull TextView autv1, @NonNull TextView autv2,
      @NonNull TextView autv3, @NonNull TextView autv4) {
    this.rootView = rootView;
    this.aufMap = aufMap;
    this.autv1 = autv1;
    this.autv2 = autv2;
    this.autv3 = autv3;
    this.autv4 = autv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeFlagInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root gets no parent-derived layout params and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeFlagInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching manually keeps the returned root the layout's own root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_flag_info_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up R.id.auf_map first and then the four TextViews in number order. The first missing one
   * is reported and no binding is created.
   */
  @NonNull
  public static IpeFlagInfoWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auf_map;
      FrameLayout aufMap = ViewBindings.findChildViewById(rootView, id);
      if (aufMap == null) {
        break missingId;
      }

      id = R.id.autv_1;
      TextView autv1 = ViewBindings.findChildViewById(rootView, id);
      if (autv1 == null) {
        break missingId;
      }

      id = R.id.autv_2;
      TextView autv2 = ViewBindings.findChildViewById(rootView, id);
      if (autv2 == null) {
        break missingId;
      }

      id = R.id.autv_3;
      TextView autv3 = ViewBindings.findChildViewById(rootView, id);
      if (autv3 == null) {
        break missingId;
      }

      id = R.id.autv_4;
      TextView autv4 = ViewBindings.findChildViewById(rootView, id);
      if (autv4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found; any other root type
      // throws ClassCastException here.
      return new IpeFlagInfoWindowLayoutBinding((LinearLayout) rootView, aufMap, autv1, autv2,
          autv3, autv4);
    }
    // getResourceName supplies the readable id for the message, and throws its own exception if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
