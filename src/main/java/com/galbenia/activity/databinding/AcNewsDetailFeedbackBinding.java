/*
 * Wraps the ac_news_detail_feedback layout, a LinearLayout root holding five TextViews, behind
 * typed fields. Both inflate overloads funnel into bind, so an inflated view and one supplied by
 * the caller take the same path. bind resolves each child by ID, then builds the object through
 * the private constructor. A missing child throws a NullPointerException naming its ID, so a
 * returned binding never holds a null field.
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
 * Instances come only from bind, because the constructor is private, and each field is assigned
 * once and never reassigned.
 */
public final class AcNewsDetailFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFeedbackLabel;

  @NonNull
  public final TextView tvFeedbackReply;

  @NonNull
  public final TextView tvFeedbackReplyTime;

  @NonNull
  public final TextView tvFeedbackTime;

  private AcNewsDetailFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeedback, @NonNull TextView tvFeedbackLabel,
      @NonNull TextView tvFeedbackReply, @NonNull TextView tvFeedbackReplyTime,
      @NonNull TextView tvFeedbackTime) {
    this.rootView = rootView;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackLabel = tvFeedbackLabel;
    this.tvFeedbackReply = tvFeedbackReply;
    this.tvFeedbackReplyTime = tvFeedbackReplyTime;
    this.tvFeedbackTime = tvFeedbackTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNewsDetailFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the layout's root no parent LayoutParams, so its
    // layout_ attributes take effect only once a caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNewsDetailFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams, and attaching is done by
    // hand below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.ac_news_detail_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNewsDetailFeedbackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported by name.
    int id;
    missingId: {
      // Each step stores its ID in id before searching, so after a break id holds the first
      // missing child's ID, and the children after it are never looked up.
      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_feedback_label;
      TextView tvFeedbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackLabel == null) {
        break missingId;
      }

      id = R.id.tv_feedback_reply;
      TextView tvFeedbackReply = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackReply == null) {
        break missingId;
      }

      id = R.id.tv_feedback_reply_time;
      TextView tvFeedbackReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      // This cast runs only after all five children are found, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new AcNewsDetailFeedbackBinding((LinearLayout) rootView, tvFeedback, tvFeedbackLabel,
          tvFeedbackReply, tvFeedbackReplyTime, tvFeedbackTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
