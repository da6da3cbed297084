/*
 * Binds the ipe_share_nearby_item_layout layout, whose ConstraintLayout root holds an ImageView
 * and three TextViews: share_address, share_comment and share_praise. Both inflate overloads route
 * through bind, which resolves the four views under the root in a fixed order and keeps them in
 * final fields. Any absent view makes bind throw, so a returned binding has every field set.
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

public final class IpeShareNearbyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShareIcon;

  @NonNull
  public final TextView shareAddress;

  @NonNull
  public final TextView shareComment;

  @NonNull
  public final TextView sharePraise;

  private IpeShareNearbyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShareIcon, @NonNull TextView shareAddress,
      @NonNull TextView shareComment, @NonNull TextView sharePraise) {
    this.rootView = rootView;
    this.imgShareIcon = imgShareIcon;
    this.shareAddress = shareAddress;
    this.shareComment = shareComment;
    this.sharePraise = sharePraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShareNearbyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShareNearbyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_share_nearby_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareNearbyItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id for the error message.
    int id;
    // The order is img_share_icon, share_address, share_comment, share_praise; if only
    // share_praise is absent, the first three lookups succeed and the message names share_praise.
    missingId: {
      id = R.id.img_share_icon;
      ImageView imgShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgShareIcon == null) {
        break missingId;
      }

      id = R.id.share_address;
      TextView shareAddress = ViewBindings.findChildViewById(rootView, id);
      if (shareAddress == null) {
        break missingId;
      }

      id = R.id.share_comment;
      TextView shareComment = ViewBindings.findChildViewById(rootView, id);
      if (shareComment == null) {
        break missingId;
      }

      id = R.id.share_praise;
      TextView sharePraise = ViewBindings.findChildViewById(rootView, id);
      if (sharePraise == null) {
        break missingId;
      }

      return new IpeShareNearbyItemLayoutBinding((ConstraintLayout) rootView, imgShareIcon,
          shareAddress, shareComment, sharePraise);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
