/*
 * Exposes the views of ipe_carbon_car_marker_layout as final typed fields set once through bind.
 * inflate turns the layout into a view tree and hands its root to bind. bind then finds the carbon
 * image, the top LinearLayout and the category-name text among the root's children. idBobao and
 * getRoot both refer to the LinearLayout root. Lookups stop at the first absent id, which is then
 * named in a NullPointerException.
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

public final class IpeCarbonCarMarkerLayoutBinding implements ViewBinding {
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

  private IpeCarbonCarMarkerLayoutBinding(@NonNull LinearLayout rootView,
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
  public static IpeCarbonCarMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonCarMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind always receives the layout's own root
    // and never the parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ipe_carbon_car_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonCarMarkerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root doubles as idBobao without a search, because findChildViewById only looks below
      // the root; the cast fails if the root is not a LinearLayout.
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

      return new IpeCarbonCarMarkerLayoutBinding((LinearLayout) rootView, idBobao, imgCarbon,
          lltTop, tvCategoryName);
    }
    // id still holds the failing lookup. For example, a missing img_carbon ends the search before
    // llt_top and tv_category_name are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
