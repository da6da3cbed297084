/*
 * Binds the item_river_comment_title layout to a RelativeLayout root with nine child views found
 * by id: text views for content, source, time and user name, a round user image, a user row, an
 * image row and three ImageViews. itemRoot holds the root itself.
 * ItemRiverCommentContentBinding.bind calls bind on its river_comment_title child, and the inflate
 * overloads use it too. Any missing id stops bind with a NullPointerException naming that id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class ItemRiverCommentTitleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentFrom;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final RoundImageView commentUserImage;

  @NonNull
  public final RelativeLayout commentUserLayout;

  @NonNull
  public final TextView commentUserName;

  @NonNull
  public final LinearLayout imageLayout;


  /**
   * Not found by id: bind sets it to the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  private ItemRiverCommentTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentContent, @NonNull TextView commentFrom,
      @NonNull TextView commentTime, @NonNull RoundImageView commentUserImage,
      @NonNull RelativeLayout commentUserLayout, @NonNull TextView commentUserName,
      @NonNull LinearLayout imageLayout,
      @NonNull RelativeLayout itemRoot, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage2, @NonNull ImageView ivImage3) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentFrom = commentFrom;
    this.commentTime = commentTime;
    this.commentUserImage = commentUserImage;
    this.commentUserLayout = commentUserLayout;
    this.commentUserName = commentUserName;
    this.imageLayout = imageLayout;
    this.itemRoot = itemRoot;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiverCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiverCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; the parent, if given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_river_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiverCommentTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // Ten lookups in all, run in this order; the first null ends the block, so later ids are not
      // checked in that call.
      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_from;
      TextView commentFrom = ViewBindings.findChildViewById(rootView, id);
      if (commentFrom == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.comment_user_image;
      RoundImageView commentUserImage = ViewBindings.findChildViewById(rootView, id);
      if (commentUserImage == null) {
        break missingId;
      }

      id = R.id.comment_user_layout;
      RelativeLayout commentUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentUserLayout == null) {
        break missingId;
      }

      id = R.id.comment_user_name;
      TextView commentUserName = ViewBindings.findChildViewById(rootView, id);
      if (commentUserName == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root cast sits between the image_layout and iv_image1 lookups. With a root that is not
      // a RelativeLayout, the seven lookups above still run before a ClassCastException is thrown.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      // Each of the three image views is required, so the row must always contain all three.
      // Example: with iv_image1 present and iv_image2 missing, the message names iv_image2.
      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_image2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.iv_image3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      // The first argument and itemRoot are the same view, cast again; the cast cannot fail here
      // because it already passed above.
      return new ItemRiverCommentTitleBinding((RelativeLayout) rootView, commentContent,
          commentFrom, commentTime, commentUserImage, commentUserLayout, commentUserName,
          imageLayout, itemRoot, ivImage1, ivImage2, ivImage3);
    }
    // Example: called from ItemRiverCommentContentBinding.bind on a child lacking comment_from,
    // this throws naming comment_from, and the outer binding is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
