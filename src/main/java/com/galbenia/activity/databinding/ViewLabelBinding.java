/*
 * Binds the view_label layout, a LinearLayout root with one image child, and exposes the root a
 * second time as labelSelector. inflate builds the tree, attaches it on request, and calls bind,
 * which performs a single lookup.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ViewLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView labelIcon;

  /**
   * The same object as getRoot; bind takes it from the root by a cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout labelSelector;

  private ViewLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView labelIcon,
      @NonNull LinearLayout labelSelector) {
    this.rootView = rootView;
    this.labelIcon = labelIcon;
    this.labelSelector = labelSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the label's root, which bind needs.
    View root = inflater.inflate(R.layout.view_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only label_icon can be missing, so any exception from this block names that id.
    missingId: {
      id = R.id.label_icon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the constructor
      // runs.
      LinearLayout labelSelector = (LinearLayout) rootView;

      return new ViewLabelBinding((LinearLayout) rootView, labelIcon, labelSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
