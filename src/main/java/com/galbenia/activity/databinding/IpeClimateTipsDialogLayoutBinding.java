/*
 * Binds the views of the ipe_climate_tips_dialog_layout resource, a ConstraintLayout root plus
 * nine children, to typed public fields. inflate creates the tree, optionally adds it to a parent,
 * and hands the root to bind. bind looks each child up by id and calls the private constructor
 * only when all nine are found, so no field is ever null. A missing view ends in a
 * NullPointerException naming its resource id.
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
import com.google.android.material.button.MaterialButton;

/**
 * 提示窗
 */

public final class IpeClimateTipsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final LinearLayout cltTips;

  @NonNull
  public final ConstraintLayout cltTop;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private IpeClimateTipsDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn, @NonNull LinearLayout cltTips,
      @NonNull ConstraintLayout cltTop, @NonNull ImageView imgClose, @NonNull ImageView imgTop,
      @NonNull TextView tvDes, @NonNull TextView tvTips, @NonNull TextView tvTipsContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.cltTips = cltTips;
    this.cltTop = cltTop;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.tvDes = tvDes;
    this.tvTips = tvTips;
    this.tvTipsContent = tvTipsContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout params; adding the root
    // is done separately so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.ipe_climate_tips_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateTipsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error, with id
    // still holding the view that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first,
      // starting with btn, is reported.
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.clt_tips;
      LinearLayout cltTips = ViewBindings.findChildViewById(rootView, id);
      if (cltTips == null) {
        break missingId;
      }

      id = R.id.clt_top;
      ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
      if (cltTop == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new IpeClimateTipsDialogLayoutBinding((ConstraintLayout) rootView, btn, cltTips,
          cltTop, imgClose, imgTop, tvDes, tvTips, tvTipsContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps the non-null guarantee on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
