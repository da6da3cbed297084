/*
 * Wraps the activity_base_comment_header2 layout in an object that holds its two TextViews and its
 * LinearLayout root. The root is stored twice, as rootView and as shareCommentLabelLayout. inflate
 * delegates to bind. bind finds comment_label, then empty_label, and throws a NullPointerException
 * naming whichever of the two it finds missing first.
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

public final class ActivityBaseCommentHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextView emptyLabel;

  /**
   * The same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout shareCommentLabelLayout;

  private ActivityBaseCommentHeader2Binding(@NonNull LinearLayout rootView,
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
  public static ActivityBaseCommentHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseCommentHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a true attachToParent then adds the root itself, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_base_comment_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseCommentHeader2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so if comment_label is found and empty_label is not, the
      // exception names empty_label.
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

      // Taken from the root, because findChildViewById searches only below it; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout shareCommentLabelLayout = (LinearLayout) rootView;

      return new ActivityBaseCommentHeader2Binding((LinearLayout) rootView, commentLabel,
          emptyLabel, shareCommentLabelLayout);
    }
    // getResourceName converts the missing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
