/*
 * Binds the ipe_carbon_list_search_layout tree: a search EditText with camera and clear icons, two
 * RecyclerViews and an included title bar. inflate loads the layout and passes the root to bind,
 * which resolves the six children in order and stops at the first absent one. The constructor is
 * private, so bind is the only way to obtain an instance, and every field is non-null once one
 * exists.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonListSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IpeCommonTitlebarLayoutBinding titleLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView leftRecyclerView;

  @NonNull
  public final RecyclerView rightRecyclerView;

  private IpeCarbonListSearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull
      IpeCommonTitlebarLayoutBinding titleLayout, @NonNull
      EditText etSearch, @NonNull ImageView ivCamera, @NonNull
      ImageView ivClear, @NonNull RecyclerView
      leftRecyclerView, @NonNull RecyclerView
      rightRecyclerView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.etSearch = etSearch;
    this.ivCamera = ivCamera;
    this.ivClear = ivClear;
    this.leftRecyclerView = leftRecyclerView;
    this.rightRecyclerView = rightRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root without a parent; the caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonListSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_list_search_layout, parent, false);
    if (attachToParent) {
      // The root is added here rather than by the inflater, so inflate keeps returning the layout
      // root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonListSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_layout;
      // The title_layout child is looked up as a plain View and then rebound by
      // IpeCommonTitlebarLayoutBinding.bind, and this class stores that nested binding instead of
      // the View.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_titleLayout = IpeCommonTitlebarLayoutBinding.bind(titleLayout);

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.left_recycler_view;
      RecyclerView leftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_recycler_view;
      // If the view found has a different class, a typed lookup fails with ClassCastException at
      // this assignment, because the generic return type is erased.
      RecyclerView rightRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecyclerView == null) {
        break missingId;
      }

      return new IpeCarbonListSearchLayoutBinding((ConstraintLayout) rootView, binding_titleLayout,
          etSearch, ivCamera, ivClear, leftRecyclerView, rightRecyclerView);
    }
    // Reports only the first missing view in lookup order; if both iv_camera and iv_clear were
    // absent, the message names iv_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
