/*
 * Wraps a layout rooted at a ConstraintLayout with three ImageViews and four TextViews, each found
 * by id under the root. inflate creates the tree and passes it to bind. bind looks up the children
 * in a fixed order and stops at the first absent one, then throws an exception that names it.
 * itemView and getRoot return the same ConstraintLayout object, so a change made through either
 * one shows in the other.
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

public final class IpeReusableCupRankingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Holds the root itself, not a child: bind fills it by casting rootView, with no id lookup.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvUserName;

  private IpeReusableCupRankingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crown, @NonNull ImageView imgHead, @NonNull ImageView imgIcon,
      @NonNull ConstraintLayout itemView, @NonNull TextView tvNext, @NonNull TextView tvNumber,
      @NonNull TextView tvSort, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.crown = crown;
    this.imgHead = imgHead;
    this.imgIcon = imgIcon;
    this.itemView = itemView;
    this.tvNext = tvNext;
    this.tvNumber = tvNumber;
    this.tvSort = tvSort;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeReusableCupRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeReusableCupRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_reusable_cup_ranking_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeReusableCupRankingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order crown, img_head, img_icon, tv_next, tv_number, tv_sort,
    // tv_user_name. If both crown and tv_sort were absent, id would still hold crown's id at the
    // break, so only crown is reported.
    missingId: {
      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root view itself serves as the item view.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root was already cast once for itemView after the first three lookups. So a root of
      // the wrong type fails with ClassCastException there, before the remaining TextView lookups,
      // and this second cast of the same object cannot fail.
      return new IpeReusableCupRankingItemLayoutBinding((ConstraintLayout) rootView, crown, imgHead,
          imgIcon, itemView, tvNext, tvNumber, tvSort, tvUserName);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
