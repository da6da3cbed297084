/*
 * Binds the ipe_feekback_picture_item_layout layout: a FrameLayout root holding an ImageView
 * ibtn_delete, a FrameLayout image_layout and a SquareImageView image_view. bind finds the three
 * children by id in that order and throws a NullPointerException naming the first missing id.
 * inflate creates the tree from the layout and then calls bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.SquareImageView;
import com.galbenia.activity.R;

public final class IpeFeekbackPictureItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ibtnDelete;

  /**
   * Looked up by the id image_layout; it is a separate field from rootView, even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final SquareImageView imageView;

  private IpeFeekbackPictureItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ibtnDelete, @NonNull FrameLayout imageLayout,
      @NonNull SquareImageView imageView) {
    this.rootView = rootView;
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
  public static IpeFeekbackPictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeFeekbackPictureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done below when requested.
    View root = inflater.inflate(R.layout.ipe_feekback_picture_item_layout, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFeekbackPictureItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // If ibtn_delete is missing, image_layout and image_view are never searched and the message
    // names ibtn_delete.
    missingId: {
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

      // Reached only when all three children were found; the cast requires a FrameLayout root.
      return new IpeFeekbackPictureItemLayoutBinding((FrameLayout) rootView, ibtnDelete,
          imageLayout, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
