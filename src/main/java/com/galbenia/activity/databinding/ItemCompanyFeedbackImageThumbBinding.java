/*
 * Binds the item_company_feedback_image_thumb layout: a FrameLayout root holding a FrameLayout, a
 * SquareImageView, an ImageView and a TextView. inflate builds the tree, and bind finds the four
 * children in order. bind either throws with the name of the first missing id or returns a binding
 * that exposes them. getRoot returns the outer FrameLayout.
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

public final class ItemCompanyFeedbackImageThumbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coverTag;

  @NonNull
  public final ImageView ibtnDelete;

  /**
   * A descendant found by id, separate from rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final SquareImageView imageView;

  private ItemCompanyFeedbackImageThumbBinding(@NonNull FrameLayout rootView,
      @NonNull TextView coverTag, @NonNull ImageView ibtnDelete, @NonNull FrameLayout imageLayout,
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
  public static ItemCompanyFeedbackImageThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyFeedbackImageThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so the returned view is
    // this layout's root and not the parent. addView then attaches it, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_company_feedback_image_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyFeedbackImageThumbBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.cover_tag;
      TextView coverTag = ViewBindings.findChildViewById(rootView, id);
      if (coverTag == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so on failure id is the view just missed. For
      // example, it is ibtn_delete if cover_tag was found but this one was not.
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

      return new ItemCompanyFeedbackImageThumbBinding((FrameLayout) rootView, coverTag,
          ibtnDelete, imageLayout, imageView);
    }
    // Runs only after a break, turning the id into a resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
