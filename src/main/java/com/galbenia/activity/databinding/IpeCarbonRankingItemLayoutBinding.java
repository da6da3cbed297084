/*
 * Wraps the ipe_carbon_ranking_item_layout tree in an object with typed fields. The
 * ConstraintLayout root is exposed both as rootView and as idRelative, alongside three image views
 * and four text views. inflate builds the tree and passes it to bind. bind casts the root, then
 * looks up the seven children in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. After a successful bind, every field is final and non-null.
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

public final class IpeCarbonRankingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * idRelative is the root itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout idRelative;

  @NonNull
  public final ImageView idUserTouxiang;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUserName;

  private IpeCarbonRankingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idRelative, @NonNull ImageView idUserTouxiang,
      @NonNull ImageView imgCrown, @NonNull ImageView imgIcon, @NonNull TextView tvIndex,
      @NonNull TextView tvNum, @NonNull TextView tvUnit, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.idRelative = idRelative;
    this.idUserTouxiang = idUserTouxiang;
    this.imgCrown = imgCrown;
    this.imgIcon = imgIcon;
    this.tvIndex = tvIndex;
    this.tvNum = tvNum;
    this.tvUnit = tvUnit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment gives a standalone root that the caller must place into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that addView below is the only attach step; parent, if
    // given, sets the root's layout params during inflation.
    View root = inflater.inflate(R.layout.ipe_carbon_ranking_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonRankingItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken by cast because the id lookups only search below rootView. A root that
      // is not a ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout idRelative = (ConstraintLayout) rootView;

      // Children are checked in this order: id_user_touxiang, img_crown, img_icon, tv_index,
      // tv_num, tv_unit, tv_userName. The first absent one ends the search and determines the
      // reported id.
      id = R.id.id_user_touxiang;
      ImageView idUserTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (idUserTouxiang == null) {
        break missingId;
      }

      id = R.id.img_crown;
      ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
      if (imgCrown == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The R field keeps the mixed-case resource entry name exactly, so renaming the id in the
      // layout requires the same change here.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The constructor receives rootView twice, once as the root and once as idRelative, so both
      // fields hold one view.
      return new IpeCarbonRankingItemLayoutBinding((ConstraintLayout) rootView, idRelative,
          idUserTouxiang, imgCrown, imgIcon, tvIndex, tvNum, tvUnit, tvUserName);
    }
    // The resource name lookup runs only after a break, so id is guaranteed to hold the missing
    // child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
