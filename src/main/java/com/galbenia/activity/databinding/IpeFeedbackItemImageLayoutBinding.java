/*
 * Binds the feedback image item layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, to five typed child views. inflate builds
 * R.layout.ipe_feedback_item_image_layout and passes the root to bind. bind looks up each child by
 * ID and constructs the binding only when all of them are present. A missing child ends bind with
 * a NullPointerException naming that ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.SquareImageView;
import com.galbenia.activity.R;

/**
 * A view binding for a XML layout file.
 * It provides direct and type-safe access to Views from the view hierarchy.
 * It also contains a {@code getRoot()} method that returns a reference to the root View.
 * Most of the time you will want to use one of the static {@code inflate()} method variants to obtain a binding.
 */
public final class IpeFeedbackItemImageLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout before storing it, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coverTag;

  @NonNull
  public final ImageView ibtnDelete;

  /**
   * A separate FrameLayout child found by ID under the root, not the root itself.
   */
  @NonNull
  public final FrameLayout imageLayout;

  /**
   * Typed as SquareImageView, so the view under image_view must be of that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final LinearLayout lltSelectImg;

  private IpeFeedbackItemImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView coverTag, @NonNull ImageView ibtnDelete,
      @NonNull FrameLayout imageLayout, @NonNull SquareImageView imageView,
      @NonNull LinearLayout lltSelectImg) {
    this.rootView = rootView;
    this.coverTag = coverTag;
    this.ibtnDelete = ibtnDelete;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.lltSelectImg = lltSelectImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeFeedbackItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeFeedbackItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by inflate itself; the parent only supplies layout params. addView
    // runs when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_feedback_item_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFeedbackItemImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because each step sets id before its lookup, a break leaves id on the first missing view;
    // for example, if image_layout is absent, cover_tag and ibtn_delete are found and the message
    // names image_layout.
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

      id = R.id.llt_select_img;
      LinearLayout lltSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (lltSelectImg == null) {
        break missingId;
      }

      // Reached only after all five lookups have succeeded.
      return new IpeFeedbackItemImageLayoutBinding((FrameLayout) rootView, coverTag, ibtnDelete,
          imageLayout, imageView, lltSelectImg);
    }
    // Converts the failed ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
