/*
 * Binds the ipe_climate_dialog_layout resource, whose ConstraintLayout root holds a
 * MaterialButton, a nested ConstraintLayout, three ImageViews and two TextViews. inflate creates
 * the view tree and passes its root to bind, and bind can also be called alone on a root inflated
 * elsewhere. bind looks each child up by id in a fixed order and stops at the first absent one, so
 * callers get either every field set or an exception.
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

public final class IpeClimateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final ConstraintLayout cltTop;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTips;

  private IpeClimateDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btn, @NonNull ConstraintLayout cltTop, @NonNull ImageView imgClose,
      @NonNull ImageView imgIcon, @NonNull ImageView imgTop, @NonNull TextView tvDes,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btn = btn;
    this.cltTop = cltTop;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.imgTop = imgTop;
    this.tvDes = tvDes;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until some parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the view is attached at most once, by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.ipe_climate_dialog_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order btn, clt_top, img_close, img_icon, img_top, tv_des, tv_tips; a
    // break skips every later lookup and the constructor.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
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

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      // The root cast throws ClassCastException, not the missing-view error, when the layout root
      // is not a ConstraintLayout.
      return new IpeClimateDialogLayoutBinding((ConstraintLayout) rootView, btn, cltTop, imgClose,
          imgIcon, imgTop, tvDes, tvTips);
    }
    // Example: with btn through img_close found but img_icon absent, id is R.id.img_icon and the
    // message ends in id/img_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
