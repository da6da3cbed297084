/*
 * Binds the view_drawable_overlay layout: a RelativeLayout root holding a CropImageView2, a plain
 * ImageView, an ImageViewDrawableOverlay, an ImageStickerView and a tips TextView. inflate builds
 * the tree, optionally attaches it, and passes the root to bind, which must find all five children
 * before the private constructor runs. Four of the five fields use view classes outside
 * android.widget, so the layout must declare those exact classes, or subclasses of them, under the
 * matching ids.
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

public final class ViewDrawableOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a CropImageView2 or a subclass of it; a plain ImageView under crop_image throws
   * ClassCastException in bind.
   */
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

  private ViewDrawableOverlayBinding(@NonNull RelativeLayout rootView,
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
  public static ViewDrawableOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawableOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the RelativeLayout root, not the parent, comes back for
    // bind.
    View root = inflater.inflate(R.layout.view_drawable_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawableOverlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is crop_image, item_image, item_overlay, sticker_panel, tv_crop_tips. For example, if
    // sticker_panel is absent, three views are found, id holds the sticker_panel id at the break,
    // and tv_crop_tips is never searched.
    missingId: {
      id = R.id.crop_image;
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

      // Reached only with all five views non-null; the root must be a RelativeLayout for this
      // cast.
      return new ViewDrawableOverlayBinding((RelativeLayout) rootView, cropImage, itemImage,
          itemOverlay, stickerPanel, tvCropTips);
    }
    // The resource name, not the raw int, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
