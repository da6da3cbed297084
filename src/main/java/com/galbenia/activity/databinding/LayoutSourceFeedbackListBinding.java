/*
 * Binds the layout_source_feedback_list tree to typed references for five of its descendants.
 * inflate builds the tree from the layout resource and hands its root to bind, and bind can also
 * be called on a tree built elsewhere. bind checks every lookup before it calls the private
 * constructor, so no returned binding holds a null view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutSourceFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutLabel;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvFeedbackTime;

  private LayoutSourceFeedbackListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutLabel, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCompanyName,
      @NonNull TextView tvFeedbackTime) {
    this.rootView = rootView;
    this.layoutLabel = layoutLabel;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvFeedbackTime = tvFeedbackTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSourceFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSourceFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, because with true LayoutInflater
    // returns parent instead of the new root, and bind would then search and cast the wrong view.
    // parent still supplies layout params, and addView below does the attaching, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_source_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSourceFeedbackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first null. If list_view is absent, id is left
    // holding R.id.list_view, refreshLayout and the two TextViews are never searched, and the
    // layoutLabel already found is dropped.
    missingId: {
      id = R.id.layout_label;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_feedback_time;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. findChildViewById looks only
      // below the root, so the root's own id is never checked.
      return new LayoutSourceFeedbackListBinding((RelativeLayout) rootView, layoutLabel, listView,
          refreshLayout, tvCompanyName, tvFeedbackTime);
    }
    // getResourceName turns the int id into its full resource name, which ends in id/list_view in
    // the example above, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
