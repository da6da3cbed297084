/*
 * Wraps ipe_carbon_car_new_marker_layout in a typed holder for its LinearLayout root, carbon
 * image, top LinearLayout and category-name text. Callers inflate through the two inflate
 * overloads, or call bind on an existing root. bind resolves each child by id in order and throws
 * on the first one missing. The same root object is returned by getRoot and stored in idBobao.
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

public final class IpeCarbonCarNewMarkerLayoutBinding implements ViewBinding {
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

  private IpeCarbonCarNewMarkerLayoutBinding(@NonNull LinearLayout rootView,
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
  public static IpeCarbonCarNewMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching; the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonCarNewMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater only affects the root's layout params. Adding to the
    // parent is a separate step so that bind works on the new root; a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.ipe_carbon_car_new_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonCarNewMarkerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Taken straight from rootView with no null check, since it is the root itself and not one
      // of the children the lookups below search.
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

      return new IpeCarbonCarNewMarkerLayoutBinding((LinearLayout) rootView, idBobao, imgCarbon,
          lltTop, tvCategoryName);
    }
    // If tv_category_name is the only absent view, the two earlier lookups succeed and this
    // message names tv_category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
