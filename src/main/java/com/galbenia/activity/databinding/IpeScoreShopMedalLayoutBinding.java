/*
 * Binds a ConstraintLayout-rooted layout with two ImageViews and two TextViews found by id, plus
 * itemView, which is the root itself rather than a looked-up child. Layouts reach bind either
 * through the inflate overloads or directly. bind checks img_badge, img_medal_icon, tv_name and
 * tv_update in that order and throws for the first one that is absent.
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

public final class IpeScoreShopMedalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgMedalIcon;

  /**
   * Set in bind to the same object as rootView, so itemView and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdate;

  private IpeScoreShopMedalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBadge, @NonNull ImageView imgMedalIcon,
      @NonNull ConstraintLayout itemView, @NonNull TextView tvName, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.imgMedalIcon = imgMedalIcon;
    this.itemView = itemView;
    this.tvName = tvName;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeScoreShopMedalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeScoreShopMedalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the branch below adds the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_score_shop_medal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeScoreShopMedalLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_badge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_medal_icon;
      ImageView imgMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMedalIcon == null) {
        break missingId;
      }

      // No id lookup is needed because itemView is the root cast to ConstraintLayout, so it cannot
      // be missing; a root of another type throws ClassCastException here.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new IpeScoreShopMedalLayoutBinding((ConstraintLayout) rootView, imgBadge, imgMedalIcon,
          itemView, tvName, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
