/*
 * Binds layout_user_center_chat_item, a RelativeLayout root holding three TextViews and a
 * RoundImageView. inflate creates the tree and passes it to bind, which looks up
 * user_center_content, user_center_image, user_center_name and user_center_time in turn. If every
 * lookup succeeds, the private constructor stores them in final fields. The first null instead
 * ends the search and leads to a NullPointerException naming that ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class LayoutUserCenterChatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userCenterContent;

  @NonNull
  public final RoundImageView userCenterImage;

  @NonNull
  public final TextView userCenterName;

  @NonNull
  public final TextView userCenterTime;

  private LayoutUserCenterChatItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userCenterContent, @NonNull RoundImageView userCenterImage,
      @NonNull TextView userCenterName, @NonNull TextView userCenterTime) {
    this.rootView = rootView;
    this.userCenterContent = userCenterContent;
    this.userCenterImage = userCenterImage;
    this.userCenterName = userCenterName;
    this.userCenterTime = userCenterTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCenterChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into layout parameters. The
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCenterChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_center_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCenterChatItemBinding bind(@NonNull View rootView) {
    int id;
    // If user_center_image is missing, id is R.id.user_center_image when the break leaves the
    // block. The message then names it, and the name and time lookups are skipped.
    missingId: {
      id = R.id.user_center_content;
      TextView userCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (userCenterContent == null) {
        break missingId;
      }

      id = R.id.user_center_image;
      RoundImageView userCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (userCenterImage == null) {
        break missingId;
      }

      id = R.id.user_center_name;
      TextView userCenterName = ViewBindings.findChildViewById(rootView, id);
      if (userCenterName == null) {
        break missingId;
      }

      id = R.id.user_center_time;
      TextView userCenterTime = ViewBindings.findChildViewById(rootView, id);
      if (userCenterTime == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout is unchecked; another root type throws
      // ClassCastException here.
      return new LayoutUserCenterChatItemBinding((RelativeLayout) rootView, userCenterContent,
          userCenterImage, userCenterName, userCenterTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
