/*
 * Holds typed fields for the item_my_zan layout: a LinearLayout root, an ImageButton, an ImageView
 * and four TextViews. inflate builds the view tree and calls bind. bind finds the six children in
 * a fixed order and builds the binding through the private constructor only when all six exist, so
 * every field of a returned instance is non-null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemMyZanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibtnZan;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after checking each child view is non-null.
   */
  private ItemMyZanBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibtnZan,
      @NonNull ImageView ivAvatar, @NonNull TextView tvDesc, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ibtnZan = ibtnZan;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyZanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater ignores the root element's layout_ attributes, so the
    // container must give the view layout params when it adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so LayoutInflater only borrows parent for layout params; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_my_zan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyZanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup returns the declared type, so a view with id ibtn_zan that is not an
      // ImageButton throws ClassCastException instead of being reported as missing.
      id = R.id.ibtn_zan;
      ImageButton ibtnZan = ViewBindings.findChildViewById(rootView, id);
      if (ibtnZan == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The six views are checked in declaration order; with tv_time and tv_type both absent, only
      // tv_time is named, because the first miss ends the block.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so it requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new ItemMyZanBinding((LinearLayout) rootView, ibtnZan, ivAvatar, tvDesc, tvTime,
          tvTitle, tvType);
    }
    // id still holds the id from the failed lookup, so the message names that view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
