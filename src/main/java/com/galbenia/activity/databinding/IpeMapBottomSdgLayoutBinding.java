/*
 * Gives typed access to the three child views of the ipe_map_bottom_sdg_layout layout and to its
 * ConstraintLayout root. inflate builds the tree and then calls bind, while bind can wrap a tree
 * that already exists. Each id is looked up in a fixed order, and the first one that is absent
 * causes a NullPointerException that names it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.hjq.shape.layout.ShapeRecyclerView;

public final class IpeMapBottomSdgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as ShapeRecyclerView, so the view under R.id.recyclerView must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ShapeRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private IpeMapBottomSdgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ShapeRecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeMapBottomSdgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeMapBottomSdgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root for bind, and parent only supplies
    // layout parameters; passing true for attachToParent with a null parent fails on addView
    // below.
    View root = inflater.inflate(R.layout.ipe_map_bottom_sdg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeMapBottomSdgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so after a break it identifies the missing view; if
    // img_close resolves but recyclerView does not, the message names recyclerView.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ShapeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws.
      return new IpeMapBottomSdgLayoutBinding((ConstraintLayout) rootView, imgClose, recyclerView,
          tvTitle);
    }
    // Only reached through a break; turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
