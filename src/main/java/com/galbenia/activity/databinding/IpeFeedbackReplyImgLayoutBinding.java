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

import com.galbenia.activity.R;

/**
 * A view binding for a XML layout file.
 * It provides direct and type-safe access to Views from the view hierarchy.
 * It also contains a {@code getRoot()} method that returns a reference to the root View.
 * Most of the time you will want to use one of the static {@code inflate()} method variants to obtain a binding.
 */
public final class IpeFeedbackReplyImgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView imgFeedback;

  private IpeFeedbackReplyImgLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull ImageView imgFeedback) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imgFeedback = imgFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeFeedbackReplyImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeFeedbackReplyImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is root; the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.ipe_feedback_reply_img_layout, parent, false);
    // addView on a null parent throws NullPointerException, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeFeedbackReplyImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both views are required; whichever is missing first leaves its id in id for the error.
    missingId: {
      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.img_feedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new IpeFeedbackReplyImgLayoutBinding((FrameLayout) rootView, imageLayout, imgFeedback);
    }
    // Turns the id of the missing view into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
