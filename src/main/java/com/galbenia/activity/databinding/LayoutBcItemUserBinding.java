/*
 * Wraps the layout_bc_item_user item, a RelativeLayout with a message text, a time text and a
 * header image, in an object with final typed fields. Inflation through either overload ends in
 * bind, which can also take a view inflated elsewhere. bind builds the object only after all three
 * children are found.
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

import com.galbenia.activity.R;

public final class LayoutBcItemUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ImageView userHeader;

  private LayoutBcItemUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageContent, @NonNull TextView messageTime,
      @NonNull ImageView userHeader) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageTime = messageTime;
    this.userHeader = userHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBcItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBcItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only derives layout params from parent.
    // The view is added by hand when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bc_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBcItemUserBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search keeps the failing id on hand. For example, when user_header is
    // missing, the first two lookups succeed and the exception names user_header.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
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

      return new LayoutBcItemUserBinding((RelativeLayout) rootView, messageContent, messageTime,
          userHeader);
    }
    // Reached only by break; getResourceName turns the id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
