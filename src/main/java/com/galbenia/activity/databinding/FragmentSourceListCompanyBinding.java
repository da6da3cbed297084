/*
 * Binds the fragment_source_list_company layout, whose root must be a RelativeLayout, to a
 * FrameLayout, a BlueListView, a SmartRefreshLayout and a nested binding built from an included
 * filter view. bind looks up ids in the order filter_layout, filter_view, list_view,
 * refreshLayout. The filter view is wrapped in its own binding as soon as it is found, before the
 * last two lookups run. Any missing id ends in a NullPointerException carrying that id's resource
 * name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.BlueListView;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSourceListCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout filterLayout;

  /**
   * Holds a nested binding rather than a view; its root is the view found under filter_view, and
   * its own fields reach that view's children.
   */
  @NonNull
  public final FragmentCompanyFilterBinding filterView;

  @NonNull
  public final BlueListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private; bind passes the nested binding here, not the raw filter view.
   */
  private FragmentSourceListCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout filterLayout, @NonNull FragmentCompanyFilterBinding filterView,
      @NonNull BlueListView listView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.filterView = filterView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceListCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSourceListCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root; attachment to parent, if
    // requested, happens separately.
    View root = inflater.inflate(R.layout.fragment_source_list_company, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSourceListCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter_layout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_view;
      // Found as a plain View because only its presence is checked here; its children are reached
      // through the nested binding.
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }
      // The nested binding is built before list_view is checked, so if list_view is absent, this
      // step has already run before the exception.
      FragmentCompanyFilterBinding binding_filterView = FragmentCompanyFilterBinding.bind(filterView);

      id = R.id.list_view;
      BlueListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This id is camel-case, unlike the others, so renaming it in the layout also changes
      // R.id.refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all four ids resolved; the cast requires a RelativeLayout root.
      return new FragmentSourceListCompanyBinding((RelativeLayout) rootView, filterLayout,
          binding_filterView, listView, refreshLayout);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
