/*
 * Gives typed access to the five children of the ipe_img_overlay_layout resource under a
 * RelativeLayout root: a CropImageView2, a plain ImageView, an ImageViewDrawableOverlay, an
 * ImageStickerView and a TextView. inflate builds the tree and passes it to bind, which fetches
 * each child by id and builds the holder only after all five are found. The fields are final and
 * set once in the private constructor, so a holder refers to the same views for its whole
 * lifetime.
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

import com.bm.pollutionmap.view.CropImageView2;
import com.bm.pollutionmap.view.carmera.ImageViewDrawableOverlay;
import com.galbenia.activity.R;
import com.lanravex.view.ImageStickerView;

public final class IpeImgOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView2 cropImage;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageViewDrawableOverlay itemOverlay;

  @NonNull
  public final ImageStickerView stickerPanel;

  @NonNull
  public final TextView tvCropTips;

  private IpeImgOverlayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CropImageView2 cropImage, @NonNull ImageView itemImage,
      @NonNull ImageViewDrawableOverlay itemOverlay, @NonNull ImageStickerView stickerPanel,
      @NonNull TextView tvCropTips) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.itemImage = itemImage;
    this.itemOverlay = itemOverlay;
    this.stickerPanel = stickerPanel;
    this.tvCropTips = tvCropTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeImgOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeImgOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_img_overlay_layout, parent, false);
    // attachToParent true adds the root as the parent's last child; a null parent then throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeImgOverlayLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.crop_image;
      // findChildViewById returns a generic type that is cast at this assignment, so a view with
      // this id but another class throws ClassCastException here rather than returning null.
      CropImageView2 cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_overlay;
      ImageViewDrawableOverlay itemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (itemOverlay == null) {
        break missingId;
      }

      id = R.id.sticker_panel;
      ImageStickerView stickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerPanel == null) {
        break missingId;
      }

      id = R.id.tv_crop_tips;
      TextView tvCropTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCropTips == null) {
        break missingId;
      }

      return new IpeImgOverlayLayoutBinding((RelativeLayout) rootView, cropImage, itemImage,
          itemOverlay, stickerPanel, tvCropTips);
    }
    // Reached only through a break, so id names the child that failed; the failure is reported as
    // a NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
