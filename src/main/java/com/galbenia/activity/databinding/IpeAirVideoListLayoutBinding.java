/*
 * Binds the air video list screen. bind resolves the list layout, recycler view, refresh layout,
 * title bar and emptyText view by ID and builds the object; at the first ID it cannot find, it
 * throws a NullPointerException naming that ID. The two inflate overloads create the layout and
 * then delegate to bind.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeAirVideoListLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleBar;

  /**
   * emptyText is the last parameter although it is the first declared field; bind must pass it
   * last, after the title bar binding.
   */
  public IpeAirVideoListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull IpeCommonTitlebarLayoutBinding titleBar,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.listLayout = listLayout;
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
  public final ConstraintLayout rootView;

  @NonNull
  public static IpeAirVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeAirVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attachToRoot is false so inflate
    // returns the layout root, and attaching is done below.
    View root = inflater.inflate(2131493175, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeAirVideoListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing ID there for the
    // message after the block.
    missingId: {
      id = 2131298402;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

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

      // R is com.mobile.auth.R by import. The title bar view found under it is wrapped by
      // IpeCommonTitlebarLayoutBinding.bind only after the null check.
      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleBar = IpeCommonTitlebarLayoutBinding.bind(titleBar);

      id = 2131299627;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new IpeAirVideoListLayoutBinding((ConstraintLayout) rootView, listLayout, recyclerView,
          refreshLayout, binding_titleBar, emptyText);
    }
    // Reached only by a break. The numeric ID becomes a resource name for the message, and
    // getResourceName throws if the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
