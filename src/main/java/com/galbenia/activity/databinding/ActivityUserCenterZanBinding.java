/*
 * Gives typed access to a LinearLayout root that holds a recycler view, a refresh layout and a
 * title bar. The inflate overloads build the view tree and hand its root to bind. bind finds the
 * recycler view, then the refresh layout, then the title, and wraps the title in its own binding.
 * The first view not found ends the search with a NullPointerException naming it.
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

import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserCenterZanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  public ActivityUserCenterZanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IpeCommonTitlebarLayoutBinding title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterZanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493012, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent, and
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterZanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding titleBinding = IpeCommonTitlebarLayoutBinding.bind(title);

      return new ActivityUserCenterZanBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          titleBinding);
    }
    // getResourceName turns the saved numeric id into a readable resource name for the message,
    // and it can itself throw if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
