/*
 * Wraps an inflated layout whose root is a LinearLayout holding two TextViews, and exposes those
 * views as final fields. The inflate overloads create the view tree and hand it to bind. bind
 * looks up each required child by ID and either builds the binding or throws, naming the first
 * absent view. bind can also be called directly on a tree that was inflated elsewhere.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * A view Binding object that can always be used to reference the root view of the associated layout.
 */
public final class ActivityBaseCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final LinearLayout shareCommentLabelLayout;

  private ActivityBaseCommentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentLabel, @NonNull TextView emptyLabel,
      @NonNull LinearLayout shareCommentLabelLayout) {
    this.rootView = rootView;
    this.commentLabel = commentLabel;
    this.emptyLabel = emptyLabel;
    this.shareCommentLabelLayout = shareCommentLabelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root with the parent's
    // layout params, while attachment is left to the explicit addView below. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_base_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseCommentHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.comment_label;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.empty_label;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a root of the
      // wrong type raises ClassCastException. This field is the same object that getRoot returns.
      LinearLayout shareCommentLabelLayout = (LinearLayout) rootView;

      return new ActivityBaseCommentHeaderBinding((LinearLayout) rootView, commentLabel, emptyLabel,
          shareCommentLabelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
