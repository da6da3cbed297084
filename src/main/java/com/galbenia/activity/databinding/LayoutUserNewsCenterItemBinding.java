/*
 * Binds the layout_user_news_center_item tree to six typed views: the CheckBox ckGou, two
 * ImageViews and three TextViews, under a LinearLayout root. The inflate overloads create the tree
 * from the resource and pass it to bind, and bind can also wrap a tree that already exists. bind
 * fills every field before the private constructor runs, so no field of a returned binding is
 * null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutUserNewsCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ckGou;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ImageView imageUnread;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNewTypeName;

  @NonNull
  public final TextView tvTime;

  private LayoutUserNewsCenterItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ckGou,
      @NonNull ImageView imageType, @NonNull ImageView imageUnread, @NonNull TextView tvContent,
      @NonNull TextView tvNewTypeName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ckGou = ckGou;
    this.imageType = imageType;
    this.imageUnread = imageUnread;
    this.tvContent = tvContent;
    this.tvNewTypeName = tvNewTypeName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserNewsCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserNewsCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning parent, so bind gets this layout's root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_user_news_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserNewsCenterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Six lookups run in field order. If image_unread is absent, id is R.id.image_unread when the
    // block is left, ckGou and imageType are dropped, and tv_content, tv_new_type_name and tv_time
    // are not searched.
    missingId: {
      id = R.id.ck_gou;
      CheckBox ckGou = ViewBindings.findChildViewById(rootView, id);
      if (ckGou == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.image_unread;
      ImageView imageUnread = ViewBindings.findChildViewById(rootView, id);
      if (imageUnread == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_new_type_name;
      TextView tvNewTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTypeName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all six views were found; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutUserNewsCenterItemBinding((LinearLayout) rootView, ckGou, imageType,
          imageUnread, tvContent, tvNewTypeName, tvTime);
    }
    // The failing id becomes its full resource name, one ending in id/image_unread in the example,
    // inside the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
