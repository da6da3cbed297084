/*
 * Binds ipe_carbon_cylinder_window_layout to a typed object holding its ConstraintLayout root and
 * six children: a status LinearLayout, four text views and a divider view. inflate builds the tree
 * and passes its root to bind. bind resolves the children by id in declaration order and stores
 * them through the private constructor. The first absent id aborts binding with a
 * NullPointerException naming it, so no partly filled instance is ever returned.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonCylinderWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lltStatus;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so the layout may use any widget type for view_line.
   */
  @NonNull
  public final View viewLine;

  private IpeCarbonCylinderWindowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lltStatus, @NonNull TextView tvArea, @NonNull TextView tvMore,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.lltStatus = lltStatus;
    this.tvArea = tvArea;
    this.tvMore = tvMore;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonCylinderWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonCylinderWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is added separately below, and that step needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_carbon_cylinder_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonCylinderWindowLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Order matters for the error. If both tv_more and tv_title were missing, the lookups would
      // stop at tv_more and only tv_more would be named.
      id = R.id.llt_status;
      LinearLayout lltStatus = ViewBindings.findChildViewById(rootView, id);
      if (lltStatus == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // once every lookup has passed.
      return new IpeCarbonCylinderWindowLayoutBinding((ConstraintLayout) rootView, lltStatus,
          tvArea, tvMore, tvStatus, tvTitle, viewLine);
    }
    // id is the lookup that broke out of the block, and getResourceName turns it into the readable
    // name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
