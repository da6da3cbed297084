/*
 * Wraps the fragment_report_detail layout, a ScrollView holding two required TextViews, tv_call
 * and tv_content. Callers get it from inflate, which hands the freshly built root to bind, or from
 * bind on an existing view; either way both text views are resolved once and kept in final fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class FragmentReportDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvContent;

  private FragmentReportDetailBinding(@NonNull ScrollView rootView, @NonNull TextView tvCall,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_report_detail, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves with its id.
    int id;
    missingId: {
      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both lookups return a view; the root must be a ScrollView or the cast
      // throws.
      return new FragmentReportDetailBinding((ScrollView) rootView, tvCall, tvContent);
    }
    // If tv_call is absent the second lookup never runs, so the message names tv_call even when
    // tv_content is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
