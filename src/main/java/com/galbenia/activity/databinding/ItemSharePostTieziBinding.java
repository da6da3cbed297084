/*
 * Binds the item_share_post_tiezi layout, whose FrameLayout root holds an image container with a
 * SquareImageView, a cover tag text and a delete image. inflate builds and optionally attaches the
 * layout. bind then finds these four children in a fixed order, returning them with the root or
 * throwing on the first one missing.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.SquareImageView;
import com.galbenia.activity.R;

public final class ItemSharePostTieziBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coverTag;

  @NonNull
  public final ImageView ibtnDelete;

  @NonNull
  public final FrameLayout imageLayout;

  /**
   * Declared as SquareImageView, so the layout's image_view must be that class, or assigning it in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SquareImageView imageView;

  private ItemSharePostTieziBinding(@NonNull FrameLayout rootView, @NonNull TextView coverTag,
      @NonNull ImageView ibtnDelete, @NonNull FrameLayout imageLayout,
      @NonNull SquareImageView imageView) {
    this.rootView = rootView;
    this.coverTag = coverTag;
    this.ibtnDelete = ibtnDelete;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePostTieziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePostTieziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.item_share_post_tiezi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePostTieziBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id left at the failing id, jumping to the throw.
    missingId: {
      id = R.id.cover_tag;
      TextView coverTag = ViewBindings.findChildViewById(rootView, id);
      if (coverTag == null) {
        break missingId;
      }

      id = R.id.ibtn_delete;
      ImageView ibtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDelete == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemSharePostTieziBinding((FrameLayout) rootView, coverTag, ibtnDelete,
          imageLayout, imageView);
    }
    // For example, a layout lacking ibtn_delete passes the cover_tag check, breaks at the second
    // lookup, and the message names ibtn_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
