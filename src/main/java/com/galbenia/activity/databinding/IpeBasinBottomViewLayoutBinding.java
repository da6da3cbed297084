/*
 * Binds the ipe_basin_bottom_view_layout resource, pairing its ConstraintLayout root with an
 * ImageView, a StackLabel, a ShapeLinearLayout and a TextView found by id. inflate creates the
 * tree and defers to bind. bind checks each child in turn and throws if one is absent, so the
 * public fields are set together or not at all.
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

import com.mibelix.common.widget.labelview.StackLabel;
import com.galbenia.activity.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class IpeBasinBottomViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as StackLabel, so the view with id label_basin must be that class or a subclass for the
   * assignment in bind to succeed without a ClassCastException.
   */
  @NonNull
  public final StackLabel labelBasin;

  @NonNull
  public final ShapeLinearLayout slltBasin;

  @NonNull
  public final TextView tvTitle;

  private IpeBasinBottomViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull StackLabel labelBasin,
      @NonNull ShapeLinearLayout slltBasin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.labelBasin = labelBasin;
    this.slltBasin = slltBasin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeBasinBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeBasinBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.ipe_basin_bottom_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeBasinBottomViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump to the error path with id naming that view; the checks
    // run in the order img_close, label_basin, sllt_basin, tv_title.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.label_basin;
      StackLabel labelBasin = ViewBindings.findChildViewById(rootView, id);
      if (labelBasin == null) {
        break missingId;
      }

      id = R.id.sllt_basin;
      ShapeLinearLayout slltBasin = ViewBindings.findChildViewById(rootView, id);
      if (slltBasin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IpeBasinBottomViewLayoutBinding((ConstraintLayout) rootView, imgClose, labelBasin,
          slltBasin, tvTitle);
    }
    // getResourceName resolves the id into the package:type/name form that the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
