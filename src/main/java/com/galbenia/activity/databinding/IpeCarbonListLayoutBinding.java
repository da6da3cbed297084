/*
 * Wraps the ipe_carbon_list_layout tree, a LinearLayout root, in an object with typed fields. Its
 * nine children are a guideline, a ConstraintLayout headTitle, a RecyclerView, a
 * SmartRefreshLayout and five text views. inflate creates the tree and calls bind, which resolves
 * every child by id in declaration order. A missing child makes bind throw a NullPointerException
 * naming the first id it cannot find. Unlike the item binding, headTitle here is a descendant
 * found by id, not the root. Once bind succeeds, every field is final and non-null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCarbonListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * headTitle is located through R.id.head_title and is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout headTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvYear;

  private IpeCarbonListLayoutBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout headTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAddressName,
      @NonNull TextView tvIndex, @NonNull TextView tvRanking, @NonNull TextView tvValue,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.headTitle = headTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAddressName = tvAddressName;
    this.tvIndex = tvIndex;
    this.tvRanking = tvRanking;
    this.tvValue = tvValue;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that attaching is decided only by the check below, and parent,
    // when given, supplies layout params for the root.
    View root = inflater.inflate(R.layout.ipe_carbon_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A head_title view of another type throws ClassCastException here instead of reaching the
      // null check.
      id = R.id.head_title;
      ConstraintLayout headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // Nothing in this class configures recyclerView or refreshLayout. Adapters, layout managers
      // and refresh listeners are left for the caller after bind returns.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The search stays inside this root, so these tv_* lookups do not collide with the
      // identically named ids of the item layout, which is a separate tree when bind runs on a
      // freshly inflated root.
      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a LinearLayout.
      return new IpeCarbonListLayoutBinding((LinearLayout) rootView, guideline, headTitle,
          recyclerView, refreshLayout, tvAddressName, tvIndex, tvRanking, tvValue, tvYear);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
