/*
 * Binds the layout_trail_start_marker tree, rooted at a LinearLayout, to a title TextView and the
 * two ImageViews img and sanjiao. inflate builds the tree and passes its root to bind, which
 * requires all three views and throws if any is absent.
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

public final class LayoutTrailStartMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView sanjiao;

  private LayoutTrailStartMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView idTitle,
      @NonNull ImageView img, @NonNull ImageView sanjiao) {
    this.rootView = rootView;
    this.idTitle = idTitle;
    this.img = img;
    this.sanjiao = sanjiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrailStartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrailStartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, the view bind casts.
    // Attaching happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_trail_start_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrailStartMarkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order is id_title, img, sanjiao. For example, a tree lacking img breaks out with id
    // equal to R.id.img and sanjiao unsearched.
    missingId: {
      id = R.id.id_title;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.sanjiao;
      ImageView sanjiao = ViewBindings.findChildViewById(rootView, id);
      if (sanjiao == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new LayoutTrailStartMarkerBinding((LinearLayout) rootView, idTitle, img, sanjiao);
    }
    // The resource name of the id that failed, such as one ending in id/img, is put in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
