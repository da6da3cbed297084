/*
 * Binds the ipe_climate_type_sub_item_layout resource: inflate builds the tree and bind looks up
 * the type image and action text by id, returning a binding only when both exist under the
 * ConstraintLayout root.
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

/**
 * 类型子条目
 */

public final class IpeClimateTypeSubItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView tvActionType;

  private IpeClimateTypeSubItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgType, @NonNull TextView tvActionType) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.tvActionType = tvActionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateTypeSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateTypeSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; if attachToParent is true it must be
    // non-null for the add below.
    View root = inflater.inflate(R.layout.ipe_climate_type_sub_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateTypeSubItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id on the missing view: img_type if it is absent, otherwise
    // tv_action_type.
    missingId: {
      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.tv_action_type;
      TextView tvActionType = ViewBindings.findChildViewById(rootView, id);
      if (tvActionType == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; another root type throws ClassCastException instead of the
      // missing-view error.
      return new IpeClimateTypeSubItemLayoutBinding((ConstraintLayout) rootView, imgType,
          tvActionType);
    }
    // Converts the id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
