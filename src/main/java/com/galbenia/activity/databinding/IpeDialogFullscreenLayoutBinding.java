/*
 * Binds the views of a full-screen dialog layout that has a close image, a tip icon and a tips
 * text. The inflate methods build the view tree from the layout resource, add it to a parent only
 * when asked, and pass the root to bind. bind looks up the three child views by id and either
 * returns a binding that holds them together with the root RelativeLayout, or throws an exception
 * naming the first view it could not find. Callers therefore get a complete set of non-null views
 * or no object at all.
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

/**
 * The constructor is private, so bind is the only way to create an instance, and the final fields
 * tie each binding to a single inflated tree.
 */
public final class IpeDialogFullscreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTipIcon;

  @NonNull
  public final TextView tvTips;

  private IpeDialogFullscreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgTipIcon, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgTipIcon = imgTipIcon;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeDialogFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeDialogFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // that suit the parent; the view is added by hand afterwards. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ipe_dialog_fullscreen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeDialogFullscreenLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null one breaks out of the block. For example,
    // if both img_close and tv_tips are missing, the exception names img_close.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_tip_icon;
      ImageView imgTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new IpeDialogFullscreenLayoutBinding((RelativeLayout) rootView, imgClose, imgTipIcon,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
