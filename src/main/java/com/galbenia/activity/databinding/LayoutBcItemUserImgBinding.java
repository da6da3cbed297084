/*
 * Binds the layout_bc_item_user_img item, a RelativeLayout holding a ChatImageView, a time text
 * and a header image. Callers inflate with an overload or hand an existing view to bind, and both
 * routes end in bind. bind searches the three ids in turn and throws on the first missing one, so
 * a returned holder always has all fields set.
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

public final class LayoutBcItemUserImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatImageView imageView;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView userHeader;

  /**
   * Only bind calls this, with references it has already checked for null.
   */
  private LayoutBcItemUserImgBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutBcItemUserImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBcItemUserImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the attach decision stays with the addView below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bc_item_user_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBcItemUserImgBinding bind(@NonNull View rootView) {
    int id;
    // Order is image_view, message_time, user_header. If message_time is absent, the exception
    // names message_time, since id was set just before that search.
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

      return new LayoutBcItemUserImgBinding((RelativeLayout) rootView, imageView, messageTime,
          userHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
