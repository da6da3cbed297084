/*
 * Binds a LinearLayout-rooted layout holding a count TextView and an ImageView. inflate builds the
 * tree and hands its root to bind, which looks up marker_count and then marker_image, and throws
 * naming the first ID not found, so a returned binding has both views.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class TvShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markerCount;

  @NonNull
  public final ImageView markerImage;

  /**
   * Private; only bind constructs it, after both lookups succeed.
   */
  private TvShareBinding(@NonNull LinearLayout rootView, @NonNull TextView markerCount,
      @NonNull ImageView markerImage) {
    this.rootView = rootView;
    this.markerCount = markerCount;
    this.markerImage = markerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view; the manual addView
    // afterwards throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.tv_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvShareBinding bind(@NonNull View rootView) {
    // id keeps the ID of the current lookup so the error path can report it.
    int id;
    // Lookup order decides the message: if both views are missing, marker_count is reported
    // because the break happens there first.
    missingId: {
      id = R.id.marker_count;
      TextView markerCount = ViewBindings.findChildViewById(rootView, id);
      if (markerCount == null) {
        break missingId;
      }

      id = R.id.marker_image;
      // A view with this ID that is not an ImageView throws ClassCastException on assignment.
      ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
      if (markerImage == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout.
      return new TvShareBinding((LinearLayout) rootView, markerCount, markerImage);
    }
    // Reached only through a break; the int ID is turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
