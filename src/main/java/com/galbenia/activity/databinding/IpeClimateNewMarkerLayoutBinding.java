/*
 * Wraps the views of the ipe_climate_new_marker_layout layout in one object with a typed field for
 * each view. Both inflate overloads end in bind. bind checks every required child in a fixed
 * order, then either builds the instance or throws a NullPointerException naming the first missing
 * ID. The root LinearLayout is held twice: once as the private root and once as idBobao.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.galbenia.activity.widget.StrokeTextView;

public final class IpeClimateNewMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idBobao;

  @NonNull
  public final ImageView imgTree;

  @NonNull
  public final ConstraintLayout lltTop;

  @NonNull
  public final StrokeTextView tvDes;

  @NonNull
  public final TextView tvValue;

  private IpeClimateNewMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idBobao, @NonNull ImageView imgTree,
      @NonNull ConstraintLayout lltTop, @NonNull StrokeTextView tvDes, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.idBobao = idBobao;
    this.imgTree = imgTree;
    this.lltTop = lltTop;
    this.tvDes = tvDes;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateNewMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateNewMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root and never the
    // parent. The parent still lets the inflater build the root's layout params. Attaching is done
    // by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ipe_climate_new_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateNewMarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id at the missing view.
    // For example, if img_tree is found but llt_top is not, the thrown message names llt_top.
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException instead of the missing-view error.
      LinearLayout idBobao = (LinearLayout) rootView;

      id = R.id.img_tree;
      ImageView imgTree = ViewBindings.findChildViewById(rootView, id);
      if (imgTree == null) {
        break missingId;
      }

      id = R.id.llt_top;
      ConstraintLayout lltTop = ViewBindings.findChildViewById(rootView, id);
      if (lltTop == null) {
        break missingId;
      }

      id = R.id.tv_des;
      StrokeTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new IpeClimateNewMarkerLayoutBinding((LinearLayout) rootView, idBobao, imgTree, lltTop,
          tvDes, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
