/*
 * Holds the three child views of the ipe_map_bottom_share_layout layout, along with its
 * ConstraintLayout root, as typed fields. inflate creates the view tree from the resource and
 * delegates to bind, which can also wrap an existing tree. bind checks the ids in the order close,
 * list, title, and throws at the first one missing, naming that id.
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

public final class IpeMapBottomShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as ShapeRecyclerView, so the view found under R.id.recyclerView must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private IpeMapBottomShareLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static IpeMapBottomShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeMapBottomShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root and uses parent only for
    // layout parameters; a true attachToParent with null parent fails on the addView call below.
    View root = inflater.inflate(R.layout.ipe_map_bottom_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeMapBottomShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id before its search, so a break leaves the failing id in place; if
    // recyclerView and img_close resolve but tv_title does not, the message names tv_title.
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

      // Requires the bound root to be a ConstraintLayout, otherwise this cast throws.
      return new IpeMapBottomShareLayoutBinding((ConstraintLayout) rootView, imgClose, recyclerView,
          tvTitle);
    }
    // Only a break leads here; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
