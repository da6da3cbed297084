/*
 * Wraps an inflated header whose root is a RelativeLayout, giving typed, non-null access to a
 * button, two BTImageButton views, an avatar ImageView and a name TextView. Both inflate overloads
 * build the view tree and pass it to bind, which callers can also use on a tree they already hold.
 * bind resolves every child view by id before it constructs the object, so a returned binding
 * never holds a null view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.bubble.BTImageButton;
import com.galbenia.activity.R;

public final class LayoutOtherUserCalendarHeaderNewYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFocus;

  @NonNull
  public final BTImageButton ibtnBack;

  @NonNull
  public final BTImageButton ibtnRightShare;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView userName;

  private LayoutOtherUserCalendarHeaderNewYearBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFocus, @NonNull BTImageButton ibtnBack,
      @NonNull BTImageButton ibtnRightShare, @NonNull ImageView ivAvatar,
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
  public static LayoutOtherUserCalendarHeaderNewYearBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherUserCalendarHeaderNewYearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root. Attaching is left to the check below, and passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_other_user_calendar_header_new_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherUserCalendarHeaderNewYearBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed. Because
    // the lookups run in a fixed order, the first absent view in that order is the one reported.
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
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new LayoutOtherUserCalendarHeaderNewYearBinding((RelativeLayout) rootView, btnFocus,
          ibtnBack, ibtnRightShare, ivAvatar, userName);
    }
    // Example: if btn_focus is found but ibtn_back is not, id holds R.id.ibtn_back and the message
    // ends with its resource name in package:id/ibtn_back form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
