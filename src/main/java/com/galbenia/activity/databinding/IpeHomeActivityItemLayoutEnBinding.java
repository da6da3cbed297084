/*
 * Binds the ipe_home_activity_item_layout_en resource, which this binding expects to carry the
 * same nine child ids as the item layout bound in IpeHomeActivityItemLayoutBinding. The inflate
 * overloads hand the inflated root to bind. bind resolves each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Callers then reach the views through
 * the final public fields, and reach the root through getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeHomeActivityItemLayoutEnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgDes;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Holds the root ConstraintLayout itself rather than a child, so itemView and getRoot refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView tvCameraName;

  @NonNull
  public final TextView tvCameraNum;

  @NonNull
  public final TextView tvGoJoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeNum;

  private IpeHomeActivityItemLayoutEnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgDes, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout itemView, @NonNull TextView tvCameraName,
      @NonNull TextView tvCameraNum, @NonNull TextView tvGoJoin, @NonNull TextView tvName,
      @NonNull TextView tvTypeName, @NonNull TextView tvTypeNum) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgDes = imgDes;
    this.imgIcon = imgIcon;
    this.itemView = itemView;
    this.tvCameraName = tvCameraName;
    this.tvCameraNum = tvCameraNum;
    this.tvGoJoin = tvGoJoin;
    this.tvName = tvName;
    this.tvTypeName = tvTypeName;
    this.tvTypeNum = tvTypeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeHomeActivityItemLayoutEnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeHomeActivityItemLayoutEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; the manual addView below means attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ipe_home_activity_item_layout_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeHomeActivityItemLayoutEnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming exactly the view
    // that failed; if tv_camera_num and tv_type_num are both missing, only tv_camera_num is
    // reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_des;
      ImageView imgDes = ViewBindings.findChildViewById(rootView, id);
      if (imgDes == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // No lookup is needed because this is the root; a wrong root type surfaces as
      // ClassCastException, not as a missing-id message.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      id = R.id.tv_camera_num;
      TextView tvCameraNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraNum == null) {
        break missingId;
      }

      id = R.id.tv_go_join;
      TextView tvGoJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoJoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_num;
      TextView tvTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNum == null) {
        break missingId;
      }

      // Built only after every lookup has returned a non-null view.
      return new IpeHomeActivityItemLayoutEnBinding((ConstraintLayout) rootView, guideline, imgDes,
          imgIcon, itemView, tvCameraName, tvCameraNum, tvGoJoin, tvName, tvTypeName, tvTypeNum);
    }
    // getResourceName expands the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
