/*
 * Keeps references to the open-location button, the icon, and the location, talk-later and tips
 * texts of an inflated ipe_location_dialog_layout under a ConstraintLayout root. The inflate
 * overloads create the tree and always finish in bind. bind searches for the five children in a
 * fixed order. It returns a binding only when all five exist, and otherwise throws with the
 * resource name of the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeLocationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOpenLocation;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTalkLater;

  @NonNull
  public final TextView tvTips;

  private IpeLocationDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOpenLocation, @NonNull ImageView imgIcon, @NonNull TextView tvLocation,
      @NonNull TextView tvTalkLater, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnOpenLocation = btnOpenLocation;
    this.imgIcon = imgIcon;
    this.tvLocation = tvLocation;
    this.tvTalkLater = tvTalkLater;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeLocationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeLocationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the parent supplies layout params only. The root is
    // attached by hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ipe_location_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeLocationDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The order is btn_open_location, img_icon, tv_location, tv_talk_later, tv_tips. Each
      // assignment to id comes before its lookup, so a break leaves the missing view's id in
      // place.
      id = R.id.btn_open_location;
      // A view with this id that is not a Button throws ClassCastException here rather than
      // producing the missing-view error.
      Button btnOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenLocation == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // For example, if the first three views are found but tv_talk_later is absent, the block
      // exits with id equal to R.id.tv_talk_later, and tv_tips is never searched.
      id = R.id.tv_talk_later;
      TextView tvTalkLater = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkLater == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new IpeLocationDialogLayoutBinding((ConstraintLayout) rootView, btnOpenLocation,
          imgIcon, tvLocation, tvTalkLater, tvTips);
    }
    // Reached only after a break. The numeric id is converted to its package:id/name string for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
