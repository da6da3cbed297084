/*
 * Binds the other-user calendar header layout, rooted in a RelativeLayout, to typed fields for the
 * btnFocus Button, two BTImageButton controls, a RoundImageView and a TextView. inflate inflates
 * the layout resource and delegates to bind, which resolves five children in a fixed order and
 * creates the instance only after all are found. Two fields share the BTImageButton type and
 * differ only by ID, so swapping ibtn_back and ibtn_right_share in the layout would swap the views
 * without any error here.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.bm.pollutionmap.view.bubble.BTImageButton;
import com.galbenia.activity.R;

public final class LayoutOtherUserCalendarHeaderNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFocus;

  @NonNull
  public final BTImageButton ibtnBack;

  @NonNull
  public final BTImageButton ibtnRightShare;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private so that only bind, after all five lookups succeed, can create an instance.
   */
  private LayoutOtherUserCalendarHeaderNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFocus, @NonNull BTImageButton ibtnBack,
      @NonNull BTImageButton ibtnRightShare, @NonNull RoundImageView ivAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.ibtnBack = ibtnBack;
    this.ibtnRightShare = ibtnRightShare;
    this.ivAvatar = ivAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherUserCalendarHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherUserCalendarHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so parent only supplies layout params; the addView below attaches
    // when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_other_user_calendar_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherUserCalendarHeaderNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first missing ID.
    int id;
    missingId: {
      id = R.id.btn_focus;
      Button btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.ibtn_back;
      BTImageButton ibtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtn_right_share;
      BTImageButton ibtnRightShare = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRightShare == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException before
      // the instance exists.
      return new LayoutOtherUserCalendarHeaderNewBinding((RelativeLayout) rootView, btnFocus,
          ibtnBack, ibtnRightShare, ivAvatar, userName);
    }
    // If iv_avatar is missing, for example, id holds iv_avatar, the message names it, and
    // user_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
