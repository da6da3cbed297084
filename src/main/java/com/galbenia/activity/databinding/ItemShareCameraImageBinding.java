/*
 * Inflates or wraps the item_share_camera_image layout and keeps its RelativeLayout root plus two
 * ImageViews and three TextViews as final fields. The inflate overloads create the view tree and
 * pass it to bind. bind looks up each child by id, stops at the first absent one and throws with
 * its resource name; otherwise it hands all views to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemShareCameraImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shareAddress;

  @NonNull
  public final ImageView shareCoverImage;

  @NonNull
  public final TextView shareName;

  @NonNull
  public final ImageView shareTouxiang;

  @NonNull
  public final TextView tvCameraNum;

  /**
   * Only bind calls this constructor, and only after every view has passed its null check.
   */
  private ItemShareCameraImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shareAddress, @NonNull ImageView shareCoverImage,
      @NonNull TextView shareName, @NonNull ImageView shareTouxiang,
      @NonNull TextView tvCameraNum) {
    this.rootView = rootView;
    this.shareAddress = shareAddress;
    this.shareCoverImage = shareCoverImage;
    this.shareName = shareName;
    this.shareTouxiang = shareTouxiang;
    this.tvCameraNum = tvCameraNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareCameraImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareCameraImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_camera_image, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflating with attach set to false. A true attachToParent
      // with a null parent therefore throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareCameraImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // share_address is checked first. An absent view ends the checks at that point, so the ids
      // after it are not looked up at all.
      id = R.id.share_address;
      TextView shareAddress = ViewBindings.findChildViewById(rootView, id);
      if (shareAddress == null) {
        break missingId;
      }

      id = R.id.share_cover_image;
      ImageView shareCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (shareCoverImage == null) {
        break missingId;
      }

      id = R.id.share_name;
      TextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      id = R.id.share_touxiang;
      ImageView shareTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (shareTouxiang == null) {
        break missingId;
      }

      id = R.id.tv_camera_num;
      TextView tvCameraNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all five lookups have succeeded.
      return new ItemShareCameraImageBinding((RelativeLayout) rootView, shareAddress,
          shareCoverImage, shareName, shareTouxiang, tvCameraNum);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // tv_camera_num gives a message ending in id/tv_camera_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
