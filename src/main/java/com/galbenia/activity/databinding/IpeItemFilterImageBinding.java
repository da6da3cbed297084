/*
 * Connects the ipe_item_filter_image layout to fields for its cover tag text, delete image, image
 * frame and square image view, under a FrameLayout root. Callers either inflate through the
 * overloads, which always finish in bind, or call bind directly on an existing view. bind stops at
 * the first absent child and throws with that child's resource name. A binding is therefore only
 * ever built with all four views present.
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

public final class IpeItemFilterImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coverTag;

  @NonNull
  public final ImageView ibtnDelete;

  @NonNull
  public final FrameLayout imageLayout;

  /**
   * A view found under this id that is not a SquareImageView makes bind throw ClassCastException
   * at the assignment.
   */
  @NonNull
  public final SquareImageView imageView;

  private IpeItemFilterImageBinding(@NonNull FrameLayout rootView, @NonNull TextView coverTag,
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
  public static IpeItemFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeItemFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as attaching
    // directly, while keeping the root in hand for bind. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.ipe_item_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeItemFilterImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The lookup order is cover_tag, ibtn_delete, image_layout, image_view. id is updated just
      // before each lookup so a break leaves the missing one in id.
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

      // The root must be a FrameLayout, since the cast throws ClassCastException otherwise.
      return new IpeItemFilterImageBinding((FrameLayout) rootView, coverTag, ibtnDelete, imageLayout,
          imageView);
    }
    // For example, with only image_view missing, id is R.id.image_view and the message carries its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
