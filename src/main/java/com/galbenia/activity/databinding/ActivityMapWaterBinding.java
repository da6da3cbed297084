/*
 * Exposes the activity_map_water layout, rooted in a LinearLayout, as a content frame and the
 * binding of an included title bar. Inflating leads to bind, which looks up content_frame and then
 * the include's root. bind wraps that root in a LayoutTitleBinding and builds this object; the
 * first id not found becomes a NullPointerException naming its resource.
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

public final class ActivityMapWaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Nested binding of the included title layout rather than the included view itself.
   */
  @NonNull
  public final LayoutTitleBinding titleBar;

  private ActivityMapWaterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull LayoutTitleBinding titleBar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapWaterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only with a non-null include root, since the null check above breaks out first.
      LayoutTitleBinding binding_titleBar = LayoutTitleBinding.bind(titleBar);

      // Casting to LinearLayout throws ClassCastException if the root has another type, and this
      // happens only after all lookups have succeeded.
      return new ActivityMapWaterBinding((LinearLayout) rootView, contentFrame, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
