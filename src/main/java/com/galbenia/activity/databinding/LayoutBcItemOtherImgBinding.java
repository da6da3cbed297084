/*
 * Gives typed access to the layout_bc_item_other_img item: a ChatImageView, a time TextView and a
 * header ImageView under a RelativeLayout root. Both inflate overloads delegate to bind, which can
 * also wrap a view inflated elsewhere. bind returns a holder only when every id resolves and
 * throws otherwise, so the public fields are never null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.ChatImageView;
import com.galbenia.activity.R;

public final class LayoutBcItemOtherImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatImageView imageView;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView userHeader;

  private LayoutBcItemOtherImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatImageView imageView, @NonNull TextView messageTime,
      @NonNull ImageView userHeader) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.messageTime = messageTime;
    this.userHeader = userHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBcItemOtherImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBcItemOtherImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets inflation take its layout params without adding the
    // view. The explicit addView follows only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bc_item_other_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBcItemOtherImgBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each search, so the break leaves it on the failing view. If
    // image_view is absent, the message names image_view and the other two views are not looked
    // up.
    missingId: {
      id = R.id.image_view;
      ChatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.user_header;
      ImageView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      return new LayoutBcItemOtherImgBinding((RelativeLayout) rootView, imageView, messageTime,
          userHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
