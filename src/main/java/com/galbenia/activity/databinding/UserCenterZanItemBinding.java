/*
 * Binds the user_center_zan_item layout, a LinearLayout root with two image views and two text
 * views, to typed public fields. Both inflate overloads inflate the layout without attaching it,
 * add it to the parent only on request, and then call bind. bind is the single path to the private
 * constructor and throws if any of the four ids is absent.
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

public final class UserCenterZanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userCenterZanItemImg;

  @NonNull
  public final TextView userCenterZanItemName;

  @NonNull
  public final TextView userCenterZanItemTime;

  @NonNull
  public final ImageView userCenterZanItemTouxiang;

  private UserCenterZanItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView userCenterZanItemImg, @NonNull TextView userCenterZanItemName,
      @NonNull TextView userCenterZanItemTime, @NonNull ImageView userCenterZanItemTouxiang) {
    this.rootView = rootView;
    this.userCenterZanItemImg = userCenterZanItemImg;
    this.userCenterZanItemName = userCenterZanItemName;
    this.userCenterZanItemTime = userCenterZanItemTime;
    this.userCenterZanItemTouxiang = userCenterZanItemTouxiang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterZanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterZanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the inflater returns the item root rather than the
    // parent.
    View root = inflater.inflate(R.layout.user_center_zan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterZanItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Four lookups: two ImageViews and two TextViews. A view found under the expected id but of
    // another class throws ClassCastException on assignment, not the exception below.
    missingId: {
      id = R.id.user_center_zan_item_img;
      ImageView userCenterZanItemImg = ViewBindings.findChildViewById(rootView, id);
      if (userCenterZanItemImg == null) {
        break missingId;
      }

      id = R.id.user_center_zan_item_name;
      TextView userCenterZanItemName = ViewBindings.findChildViewById(rootView, id);
      if (userCenterZanItemName == null) {
        break missingId;
      }

      id = R.id.user_center_zan_item_time;
      TextView userCenterZanItemTime = ViewBindings.findChildViewById(rootView, id);
      if (userCenterZanItemTime == null) {
        break missingId;
      }

      id = R.id.user_center_zan_item_touxiang;
      ImageView userCenterZanItemTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (userCenterZanItemTouxiang == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null views.
      return new UserCenterZanItemBinding((LinearLayout) rootView, userCenterZanItemImg,
          userCenterZanItemName, userCenterZanItemTime, userCenterZanItemTouxiang);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
