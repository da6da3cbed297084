/*
 * Binds a screen made of a RecyclerView, a SmartRefreshLayout and a title bar under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind requires all three
 * views and throws a NullPointerException naming the first id it cannot find.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeSystemNotificationLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  /**
   * Only stores the references. bind supplies them in this parameter order, with the title bar
   * already wrapped in its own binding.
   */
  public IpeSystemNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull IpeCommonTitlebarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeSystemNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSystemNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(2131493683, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeSystemNotificationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. Order matters only for which id the error reports.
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

      // Unlike the other two title bar lookups, this one uses a numeric id. The view found under
      // it is then bound through IpeCommonTitlebarLayoutBinding.bind.
      id = 2131299303;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      // Casting the root here throws ClassCastException if the tree's root is not a
      // ConstraintLayout, even though all three lookups succeeded.
      return new IpeSystemNotificationLayoutBinding((ConstraintLayout) rootView, recyclerView,
          refreshLayout, binding_titleBar);
    }
    // getResourceName turns the failed id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
