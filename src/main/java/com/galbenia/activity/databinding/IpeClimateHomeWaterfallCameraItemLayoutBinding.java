/*
 * Binds the ipe_climate_home_waterfall_camera_item_layout resource, whose root is a RelativeLayout
 * containing a ConstraintLayout item_root plus two ImageViews and four TextViews. The inflate
 * overloads build the tree and hand it to bind, which fetches the seven children by id one after
 * another. Any absent child aborts the binding with an exception naming that id, so an instance
 * exists only with all fields set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeClimateHomeWaterfallCameraItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCarbon;

  @NonNull
  public final ImageView imgHead;

  /**
   * A descendant located by the item_root id, so it is a different object from the RelativeLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView tvCameraNum;

  @NonNull
  public final TextView tvClimateValue;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final TextView userName;

  private IpeClimateHomeWaterfallCameraItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCarbon, @NonNull ImageView imgHead,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView tvCameraNum,
      @NonNull TextView tvClimateValue, @NonNull TextView tvTitleType, @NonNull TextView userName) {
    this.rootView = rootView;
    this.imgCarbon = imgCarbon;
    this.imgHead = imgHead;
    this.itemRoot = itemRoot;
    this.tvCameraNum = tvCameraNum;
    this.tvClimateValue = tvClimateValue;
    this.tvTitleType = tvTitleType;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateHomeWaterfallCameraItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateHomeWaterfallCameraItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is left to the addView below so that it
    // happens once.
    View root = inflater.inflate(R.layout.ipe_climate_home_waterfall_camera_item_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateHomeWaterfallCameraItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set, skipping the rest of the
    // lookups and the constructor.
    missingId: {
      id = R.id.img_carbon;
      ImageView imgCarbon = ViewBindings.findChildViewById(rootView, id);
      if (imgCarbon == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.item_root;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.tv_camera_num;
      TextView tvCameraNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraNum == null) {
        break missingId;
      }

      id = R.id.tv_climate_value;
      TextView tvClimateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClimateValue == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // RelativeLayout.
      return new IpeClimateHomeWaterfallCameraItemLayoutBinding((RelativeLayout) rootView, imgCarbon,
          imgHead, itemRoot, tvCameraNum, tvClimateValue, tvTitleType, userName);
    }
    // Example: if img_carbon, img_head and item_root are found but tv_camera_num is not, id is
    // R.id.tv_camera_num and the message ends in id/tv_camera_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
