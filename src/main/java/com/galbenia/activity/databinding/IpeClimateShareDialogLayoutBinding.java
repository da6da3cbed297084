/*
 * Holds typed references to the FrameLayout root and the twelve required child views of
 * ipe_climate_share_dialog_layout. Callers either inflate through one of the two inflate
 * overloads, which always end in bind, or wrap an existing view with bind directly. bind walks the
 * required IDs in a fixed order and builds the instance only if every one resolves. Otherwise it
 * throws a NullPointerException naming the first missing ID. The root is exposed twice, as the
 * private rootView and as the public dialogView.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;
import com.google.android.material.button.MaterialButton;

public final class IpeClimateShareDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ConstraintLayout cltBottom;

  @NonNull
  public final ConstraintLayout cltTop;

  /**
   * This is not a child view: bind fills it with the root itself, so dialogView and getRoot()
   * refer to the same view.
   */
  @NonNull
  public final FrameLayout dialogView;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgClimate;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout lltClimateBottom;

  /**
   * This is the third-party ConsecutiveScrollerLayout. bind requires it like any other child, so a
   * layout without scroller_layout cannot be bound.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TextView tvCodeTips;

  @NonNull
  public final TextView tvTips;

  /**
   * The constructor is private, so an instance exists only after bind has resolved every view.
   */
  private IpeClimateShareDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull ConstraintLayout cltBottom,
      @NonNull ConstraintLayout cltTop, @NonNull FrameLayout dialogView,
      @NonNull ImageView imgCenter, @NonNull ImageView imgClimate, @NonNull ImageView imgCode,
      @NonNull ImageView imgLogo, @NonNull ImageView imgTop,
      @NonNull LinearLayout lltClimateBottom, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull TextView tvCodeTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cltBottom = cltBottom;
    this.cltTop = cltTop;
    this.dialogView = dialogView;
    this.imgCenter = imgCenter;
    this.imgClimate = imgClimate;
    this.imgCode = imgCode;
    this.imgLogo = imgLogo;
    this.imgTop = imgTop;
    this.lltClimateBottom = lltClimateBottom;
    this.scrollerLayout = scrollerLayout;
    this.tvCodeTips = tvCodeTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root gets no parent-derived layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateShareDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the dialog root and not the
    // parent. Attaching is done by hand with addView, and that step needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_climate_share_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateShareDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break carries the failing ID to the throw. For
    // example, if btn_share and clt_bottom are found but clt_top is not, the message names clt_top
    // and no later view is checked.
    missingId: {
      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clt_bottom;
      ConstraintLayout cltBottom = ViewBindings.findChildViewById(rootView, id);
      if (cltBottom == null) {
        break missingId;
      }

      id = R.id.clt_top;
      ConstraintLayout cltTop = ViewBindings.findChildViewById(rootView, id);
      if (cltTop == null) {
        break missingId;
      }

      // The root is taken by cast between the clt_top and img_center lookups. A root that is not a
      // FrameLayout thus throws ClassCastException only after the first three children were found,
      // and before the rest are checked.
      FrameLayout dialogView = (FrameLayout) rootView;

      id = R.id.img_center;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_climate;
      ImageView imgClimate = ViewBindings.findChildViewById(rootView, id);
      if (imgClimate == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.llt_climate_bottom;
      LinearLayout lltClimateBottom = ViewBindings.findChildViewById(rootView, id);
      if (lltClimateBottom == null) {
        break missingId;
      }

      id = R.id.scroller_layout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.tv_code_tips;
      TextView tvCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is passed twice: as rootView for getRoot and as dialogView.
      return new IpeClimateShareDialogLayoutBinding((FrameLayout) rootView, btnShare, cltBottom,
          cltTop, dialogView, imgCenter, imgClimate, imgCode, imgLogo, imgTop, lltClimateBottom,
          scrollerLayout, tvCodeTips, tvTips);
    }
    // This is reached only through a break, with id holding the resource ID of the view that was
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
