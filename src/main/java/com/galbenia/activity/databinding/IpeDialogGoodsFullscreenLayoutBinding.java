/*
 * Binds the views of a full-screen goods dialog: a share button, a background image, a close
 * image, low and tall images, a tip icon, an update image and a tips text. inflate builds the tree
 * from the layout resource, adds it to a parent only when asked, and passes the root to bind. bind
 * checks eight child ids in a fixed order and fails on the first one that is missing. The
 * dialogView field is not looked up: it is the root itself, so dialogView and getRoot() give back
 * the same ConstraintLayout.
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
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, since the constructor is private, and every public field is final
 * and marked non-null.
 */
public final class IpeDialogGoodsFullscreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLow;

  @NonNull
  public final ImageView imgTall;

  @NonNull
  public final ImageView imgTipIcon;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final TextView tvTips;

  private IpeDialogGoodsFullscreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull ConstraintLayout dialogView,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose, @NonNull ImageView imgLow,
      @NonNull ImageView imgTall, @NonNull ImageView imgTipIcon, @NonNull ImageView imgUpdate,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.dialogView = dialogView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgLow = imgLow;
    this.imgTall = imgTall;
    this.imgTipIcon = imgTipIcon;
    this.imgUpdate = imgUpdate;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeDialogGoodsFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeDialogGoodsFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false still gives the root layout params that fit the
    // parent; attaching happens separately below. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.ipe_dialog_goods_fullscreen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeDialogGoodsFullscreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before it searches, so when the block is left early, id still holds the
    // view that failed. The order below decides which id is reported when several are missing,
    // with btn_share checked first.
    missingId: {
      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // This is the root cast to ConstraintLayout rather than a found child, so it can never be
      // missing and needs no id; a root of another type throws ClassCastException.
      ConstraintLayout dialogView = (ConstraintLayout) rootView;

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_low;
      ImageView imgLow = ViewBindings.findChildViewById(rootView, id);
      if (imgLow == null) {
        break missingId;
      }

      id = R.id.img_tall;
      ImageView imgTall = ViewBindings.findChildViewById(rootView, id);
      if (imgTall == null) {
        break missingId;
      }

      id = R.id.img_tip_icon;
      ImageView imgTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTipIcon == null) {
        break missingId;
      }

      id = R.id.img_update;
      ImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Both the root argument and dialogView refer to the same object, so changes made through
      // either one affect the same view.
      return new IpeDialogGoodsFullscreenLayoutBinding((ConstraintLayout) rootView, btnShare,
          dialogView, imgBg, imgClose, imgLow, imgTall, imgTipIcon, imgUpdate, tvTips);
    }
    // getResourceName turns the numeric id into its readable resource name, which makes the
    // message name the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
