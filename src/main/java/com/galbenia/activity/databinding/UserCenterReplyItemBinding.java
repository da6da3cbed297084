/*
 * Binds the user_center_reply_item layout, a LinearLayout root that holds four text views and one
 * image view, and exposes them as public final fields. inflate builds the view tree, optionally
 * adds it to a parent, and hands the root to bind; bind can also be called directly on a view that
 * already exists. Only bind calls the private constructor, so a binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class UserCenterReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userCenterReplyItemContent;

  @NonNull
  public final TextView userCenterReplyItemName;

  @NonNull
  public final TextView userCenterReplyItemTime;

  @NonNull
  public final ImageView userCenterReplyItemTouxiang;

  @NonNull
  public final TextView userCenterReplyItemType;

  /**
   * Receives views that bind has already checked for null; nothing is looked up or validated here.
   */
  private UserCenterReplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userCenterReplyItemContent, @NonNull TextView userCenterReplyItemName,
      @NonNull TextView userCenterReplyItemTime,
      @NonNull ImageView userCenterReplyItemTouxiang, @NonNull TextView userCenterReplyItemType) {
    this.rootView = rootView;
    this.userCenterReplyItemContent = userCenterReplyItemContent;
    this.userCenterReplyItemName = userCenterReplyItemName;
    this.userCenterReplyItemTime = userCenterReplyItemTime;
    this.userCenterReplyItemTouxiang = userCenterReplyItemTouxiang;
    this.userCenterReplyItemType = userCenterReplyItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item's LinearLayout; attaching is
    // done by addView below so the same root is bound in both cases.
    View root = inflater.inflate(R.layout.user_center_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterReplyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order content, name, time, touxiang, type. If user_center_reply_item_time
    // is absent, content and name are found first, id still holds the time id when the block
    // exits, and the message names that resource; the views after it are not checked.
    missingId: {
      id = R.id.user_center_reply_item_content;
      TextView userCenterReplyItemContent = ViewBindings.findChildViewById(rootView, id);
      if (userCenterReplyItemContent == null) {
        break missingId;
      }

      id = R.id.user_center_reply_item_name;
      TextView userCenterReplyItemName = ViewBindings.findChildViewById(rootView, id);
      if (userCenterReplyItemName == null) {
        break missingId;
      }

      id = R.id.user_center_reply_item_time;
      TextView userCenterReplyItemTime = ViewBindings.findChildViewById(rootView, id);
      if (userCenterReplyItemTime == null) {
        break missingId;
      }

      id = R.id.user_center_reply_item_touxiang;
      ImageView userCenterReplyItemTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (userCenterReplyItemTouxiang == null) {
        break missingId;
      }

      id = R.id.user_center_reply_item_type;
      TextView userCenterReplyItemType = ViewBindings.findChildViewById(rootView, id);
      if (userCenterReplyItemType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type throws
      // ClassCastException here instead of the missing-view exception.
      return new UserCenterReplyItemBinding((LinearLayout) rootView, userCenterReplyItemContent,
          userCenterReplyItemName, userCenterReplyItemTime, userCenterReplyItemTouxiang,
          userCenterReplyItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
