/*
 * Wraps ipe_carbon_share_type_layout: two RecyclerViews, a SmartRefreshLayout and a calculator
 * image under a ConstraintLayout root. inflate loads the layout and bind resolves rv_left,
 * rv_right, refreshLayout and img_calculator in that order. bind builds the instance only when all
 * four are found, and otherwise throws with the first missing name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCarbonShareTypeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView imgCalculator;

  private IpeCarbonShareTypeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView
      rvLeft, @NonNull RecyclerView rvRight, @NonNull
      SmartRefreshLayout refreshLayout, @NonNull ImageView
      imgCalculator) {
    this.rootView = rootView;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.refreshLayout = refreshLayout;
    this.imgCalculator = imgCalculator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonShareTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonShareTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View the layout root. parent, if any, only supplies
    // layout params until addView attaches it, which needs parent non-null.
    View root = inflater.inflate(R.layout.ipe_carbon_share_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonShareTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated ahead of each lookup, so whatever breaks out of this block leaves it naming
    // the view not found.
    missingId: {
      id = R.id.rv_left;
      // Only children of rootView are searched; the root itself never matches, and a non-ViewGroup
      // root fails at rv_left.
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.img_calculator;
      ImageView imgCalculator = ViewBindings.findChildViewById(rootView, id);
      if (imgCalculator == null) {
        break missingId;
      }

      return new IpeCarbonShareTypeLayoutBinding((ConstraintLayout) rootView, rvLeft, rvRight,
          refreshLayout, imgCalculator);
    }
    // If only img_calculator is absent, the three views already found are dropped and the message
    // ends in id/img_calculator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
