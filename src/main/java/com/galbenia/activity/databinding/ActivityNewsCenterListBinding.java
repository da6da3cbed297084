/*
 * Gives typed access to R.layout.activity_news_center_list: a RecyclerView inside a
 * SmartRefreshLayout from the scwang library, plus a title bar, under a LinearLayout root. inflate
 * always ends in bind. bind checks the three views in order and reports the first one missing by
 * resource name, and otherwise returns an instance that holds them.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewsCenterListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refresh container from the scwang library; refresh listeners are set by the caller, not here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titlebar;

  /**
   * Stores the references as given; bind is the path that checks them.
   */
  public ActivityNewsCenterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IpeCommonTitlebarLayoutBinding titlebar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params and makes inflate return the
    // layout root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_news_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsCenterListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // The RecyclerView is checked first, then the refresh layout, then the title bar, and the
    // first one missing is the one reported.
    missingId: {
      id = 2131298810;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298815;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The title bar is found by a literal id rather than R.id.title, then passed to the nested
      // binding's bind like the other title bars.
      id = 2131299303;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titlebar = IpeCommonTitlebarLayoutBinding.bind(titlebar);

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new ActivityNewsCenterListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          binding_titlebar);
    }
    // Resolves the id that failed to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
