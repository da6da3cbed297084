/*
 * Gives typed access to R.layout.activity_ipe_wetlind_track_layout, a LinearLayout holding a
 * FrameLayout container and a title bar. inflate always ends in bind, which checks the container
 * first and then the title bar, and reports the first one missing by resource name. The
 * FrameLayout is exposed as containerLayout, which a caller can fill with other content.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityIpeWetlindTrackLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id R.id.container; the field name and the id name differ.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  /**
   * Stores the references as given; bind is the path that checks them.
   */
  public ActivityIpeWetlindTrackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpeWetlindTrackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpeWetlindTrackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent's layout params apply while inflate returns the
    // layout root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_ipe_wetlind_track_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpeWetlindTrackLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // If the container is missing, the title bar is never looked up and the container's id is
    // reported.
    missingId: {
      id = R.id.container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The title bar view is handed to its own binding class, which binds the title bar's
      // children.
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      // Throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityIpeWetlindTrackLayoutBinding((LinearLayout) rootView, containerLayout,
          binding_titlebar);
    }
    // Resource name of the failing id, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
