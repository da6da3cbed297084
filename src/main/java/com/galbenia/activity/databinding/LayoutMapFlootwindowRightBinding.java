/*
 * Binds the inflated floating-window layout to typed fields for a content container, a close
 * button and two mode rows. A caller gets an instance from inflate, which inflates the layout
 * resource and hands the view to bind, or by passing an already inflated view straight to bind.
 * bind resolves every child before it calls the private constructor, so a built instance never
 * holds a null field, and a layout lacking any of the IDs makes bind throw instead.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMapFlootwindowRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final LinearLayout layoutMode2d;

  @NonNull
  public final LinearLayout layoutModeSatellite;

  /**
   * Private so that only bind, after all four lookups succeed, can create an instance.
   */
  private LayoutMapFlootwindowRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageButton ibtnClose,
      @NonNull LinearLayout layoutMode2d, @NonNull LinearLayout layoutModeSatellite) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ibtnClose = ibtnClose;
    this.layoutMode2d = layoutMode2d;
    this.layoutModeSatellite = layoutModeSatellite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapFlootwindowRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootwindowRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent only supplies layout params and the
    // addView below does the attaching; with attachToParent true, a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_map_flootwindow_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapFlootwindowRightBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first missing ID.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_close;
      ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.layout_mode_2d;
      LinearLayout layoutMode2d = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode2d == null) {
        break missingId;
      }

      id = R.id.layout_mode_satellite;
      LinearLayout layoutModeSatellite = ViewBindings.findChildViewById(rootView, id);
      if (layoutModeSatellite == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMapFlootwindowRightBinding((LinearLayout) rootView, contentLayout, ibtnClose,
          layoutMode2d, layoutModeSatellite);
    }
    // id is assigned before each lookup, so it still holds the one that failed; if layout_mode_2d
    // is absent, the message names it and layout_mode_satellite is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
