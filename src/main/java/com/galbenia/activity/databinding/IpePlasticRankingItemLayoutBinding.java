/*
 * Binds ipe_plastic_ranking_item_layout, a ConstraintLayout row with three ImageViews (crown,
 * img_head, img_icon) and four TextViews (tv_next, tv_number, tv_sort, tv_user_name). The inflate
 * overloads inflate the resource and pass the root to bind. bind resolves the seven children in a
 * fixed order and throws naming the first one missing. The itemView field is not a child: it is
 * the root itself.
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

public final class IpePlasticRankingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Refers to the same object as rootView and getRoot(), just under a second name.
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

  private IpePlasticRankingItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static IpePlasticRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is unattached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePlasticRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_plastic_ranking_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePlasticRankingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the missing view. For
    // example, with img_head and tv_sort both absent, the message names img_head, because img_head
    // is looked up first.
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

      // itemView is taken by casting the root rather than by an id lookup, so this step can fail
      // only with ClassCastException, never through the null check.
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

      // The root is cast a second time for rootView, so rootView and itemView always refer to the
      // same ConstraintLayout.
      return new IpePlasticRankingItemLayoutBinding((ConstraintLayout) rootView, crown, imgHead,
          imgIcon, itemView, tvNext, tvNumber, tvSort, tvUserName);
    }
    // getResourceName turns the failed id into "package:id/name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
