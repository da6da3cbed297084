/*
 * Binds the views of ipe_carbon_car_ev_default_marker_layout to typed fields. inflate builds the
 * tree from the layout, and bind checks that the carbon image, the top row and the category-name
 * text exist under the root. The LinearLayout root is exposed both by getRoot and as idBobao, so
 * both give the same object. Any missing child stops bind with a NullPointerException naming that
 * id.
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

public final class IpeCarbonCarEvDefaultMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idBobao;

  @NonNull
  public final ImageView imgCarbon;

  @NonNull
  public final LinearLayout lltTop;

  @NonNull
  public final TextView tvCategoryName;

  private IpeCarbonCarEvDefaultMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBobao, @NonNull ImageView imgCarbon, @NonNull LinearLayout lltTop,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.idBobao = idBobao;
    this.imgCarbon = imgCarbon;
    this.lltTop = lltTop;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonCarEvDefaultMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonCarEvDefaultMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params while leaving attachment to
    // the addView call below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_carbon_car_ev_default_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonCarEvDefaultMarkerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // idBobao is the root itself, cast, so it needs no lookup or null check. findChildViewById
      // searches only the root's children and would not return the root.
      LinearLayout idBobao = (LinearLayout) rootView;

      id = R.id.img_carbon;
      ImageView imgCarbon = ViewBindings.findChildViewById(rootView, id);
      if (imgCarbon == null) {
        break missingId;
      }

      id = R.id.llt_top;
      LinearLayout lltTop = ViewBindings.findChildViewById(rootView, id);
      if (lltTop == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new IpeCarbonCarEvDefaultMarkerLayoutBinding((LinearLayout) rootView, idBobao,
          imgCarbon, lltTop, tvCategoryName);
    }
    // Only the first missing id gets here. For example, if llt_top is absent, tv_category_name is
    // never looked up and only llt_top is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
