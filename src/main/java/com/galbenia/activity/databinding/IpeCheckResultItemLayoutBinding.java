/*
 * Binds the ipe_check_result_item_layout resource: a ConstraintLayout root with two ImageViews and
 * a TextView. inflate builds the tree and passes it to bind. bind looks up img_check_icon,
 * img_check_status and tv_time in that order and builds the object only if all three are found.
 * Otherwise it throws a NullPointerException naming the first gap.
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

public final class IpeCheckResultItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheckIcon;

  @NonNull
  public final ImageView imgCheckStatus;

  @NonNull
  public final TextView tvTime;

  private IpeCheckResultItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCheckIcon, @NonNull ImageView imgCheckStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgCheckIcon = imgCheckIcon;
    this.imgCheckStatus = imgCheckStatus;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCheckResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with layout params taken from parent when one is given; it is
   * added only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static IpeCheckResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_check_result_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root lacking img_check_status but holding tv_time fails with img_check_status,
   * because tv_time is never reached.
   */
  @NonNull
  public static IpeCheckResultItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_check_icon;
      ImageView imgCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckIcon == null) {
        break missingId;
      }

      id = R.id.img_check_status;
      ImageView imgCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws if rootView is not a
      // ConstraintLayout.
      return new IpeCheckResultItemLayoutBinding((ConstraintLayout) rootView, imgCheckIcon,
          imgCheckStatus, tvTime);
    }
    // Runs only after a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
