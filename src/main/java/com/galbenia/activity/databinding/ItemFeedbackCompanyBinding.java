/*
 * Binds the item_feedback_company layout, a LinearLayout root with two TextViews, tv_feedback_time
 * and tv_name. The inflate overloads build the tree and defer to bind, which finds both views once
 * and throws naming the first missing id. As a result, the fields are never null on an instance.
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

public final class ItemFeedbackCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvName;

  private ItemFeedbackCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFeedbackTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the item root for bind.
    View root = inflater.inflate(R.layout.item_feedback_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_feedback_time is checked first, so when both views are absent only its name appears in
      // the exception.
      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFeedbackCompanyBinding((LinearLayout) rootView, tvFeedbackTime, tvName);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
