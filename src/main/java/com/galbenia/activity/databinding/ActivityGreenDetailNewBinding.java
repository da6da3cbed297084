/*
 * Wraps a view tree built from the activity_green_detail_new layout, whose root must be a
 * LinearLayout, and exposes the child views it requires as final fields. Both inflate overloads
 * end in bind, which resolves the views by id in declaration order and only then calls the private
 * constructor, so a built binding never holds a null field. The first absent id is turned into its
 * resource name and thrown in a NullPointerException.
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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.galbenia.activity.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGreenDetailNewBinding implements ViewBinding {
  /**
   * The root view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView citiRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ConsecutiveViewPager2 viewPager;

  private ActivityGreenDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView citiRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConsecutiveScrollerLayout scrollView, @NonNull TabLayout tablayout,
      @NonNull ConsecutiveViewPager2 viewPager) {
    this.rootView = rootView;
    this.citiRv = citiRv;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tablayout = tablayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent, which is what bind expects.
    // When attachToParent is true the root is added to parent just below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_green_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenDetailNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.citi_rv;
      RecyclerView citiRv = ViewBindings.findChildViewById(rootView, id);
      if (citiRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ConsecutiveScrollerLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ConsecutiveViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityGreenDetailNewBinding((LinearLayout) rootView, citiRv, refreshLayout,
          scrollView, tablayout, viewPager);
    }
    // For example, if citi_rv and refreshLayout are found but scroll_view is not, id still holds
    // R.id.scroll_view here and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
