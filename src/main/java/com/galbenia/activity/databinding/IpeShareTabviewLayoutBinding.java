/*
 * Binds the ipe_share_tabview_layout layout: a ConstraintLayout root with an ImageView, img_icon,
 * and two TextViews, tv_red_dot and tv_rubbish_title. inflate loads the layout and bind resolves
 * the three views under the root in that order, storing them in final fields. A missing view makes
 * bind throw rather than return a partial binding.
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

public final class IpeShareTabviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvRubbishTitle;

  private IpeShareTabviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull TextView tvRedDot, @NonNull TextView tvRubbishTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvRedDot = tvRedDot;
    this.tvRubbishTitle = tvRubbishTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShareTabviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShareTabviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; addView below attaches, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_share_tabview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareTabviewLayoutBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // Each step sets id before searching; if img_icon and tv_red_dot exist but tv_rubbish_title
    // does not, id ends at R.id.tv_rubbish_title and that name is reported.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_rubbish_title;
      TextView tvRubbishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRubbishTitle == null) {
        break missingId;
      }

      return new IpeShareTabviewLayoutBinding((ConstraintLayout) rootView, imgIcon, tvRedDot,
          tvRubbishTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
