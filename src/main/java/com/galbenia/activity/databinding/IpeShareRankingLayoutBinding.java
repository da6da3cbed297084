/*
 * Binds the views of the ipe_share_ranking_layout resource, whose root is a CoordinatorLayout,
 * into typed final fields. inflate creates the tree and hands its root to bind. bind resolves each
 * required child by ID in a fixed order and throws, naming the ID, on the first one missing. The
 * root view is kept both as rootView and as rootLayout, which refer to one object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one reference per required view in the ranking layout, all fixed at construction.
 */
public final class IpeShareRankingLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnForward;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ConstraintLayout layoutRank4;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView right;

  /**
   * Same object as rootView: bind casts the root for this ID rather than searching below it.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TabLayout rootLayout4;

  @NonNull
  public final ConstraintLayout rootLayout5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitle7;

  @NonNull
  public final TextView txtApiTitle1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns the views without validation; bind checks each for null before calling this.
   */
  public IpeShareRankingLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnForward,
      @NonNull ImageView imageView22, @NonNull ImageView imageView24, @NonNull ImageView imageView25,
      @NonNull ConstraintLayout layoutRank4, @NonNull ImageView left, @NonNull ImageView right,
      @NonNull CoordinatorLayout rootLayout, @NonNull TabLayout rootLayout4,
      @NonNull ConstraintLayout rootLayout5, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull TextView toolbarTitle7,
      @NonNull TextView txtApiTitle1, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnForward = btnForward;
    this.imageView22 = imageView22;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.layoutRank4 = layoutRank4;
    this.left = left;
    this.right = right;
    this.rootLayout = rootLayout;
    this.rootLayout4 = rootLayout4;
    this.rootLayout5 = rootLayout5;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitle7 = toolbarTitle7;
    this.txtApiTitle1 = txtApiTitle1;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching, so the caller must add the
   * returned root to a hierarchy itself.
   */
  @NonNull
  public static IpeShareRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeShareRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.ipe_share_ranking_layout, parent, false);
    if (attachToParent) {
      // Passing true with a null parent makes this call throw, so a parent is required in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareRankingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor call to the error path below, with id still
    // holding the failed ID.
    missingId: {
      id = R.id.appBar;
      // Searches only below the root, returning null if the ID is absent from the inflated tree.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      MaterialButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.layout_Rank4;
      ConstraintLayout layoutRank4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRank4 == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The root carries this ID itself, which a child search would not match; a
      // non-CoordinatorLayout root throws ClassCastException here.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.rootLayout4;
      TabLayout rootLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout4 == null) {
        break missingId;
      }

      id = R.id.rootLayout5;
      ConstraintLayout rootLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout5 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title7;
      TextView toolbarTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle7 == null) {
        break missingId;
      }

      id = R.id.txtApiTitle1;
      TextView txtApiTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtApiTitle1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded, so every argument is non-null.
      return new IpeShareRankingLayoutBinding((CoordinatorLayout) rootView, appBar, btnForward,
          imageView22, imageView24, imageView25, layoutRank4, left, right, rootLayout, rootLayout4,
          rootLayout5, toolbar, toolbarTitle, toolbarTitle7, txtApiTitle1, viewPager);
    }
    // Resolves the failed ID to its resource name for the message; an ID unknown to the resources
    // would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
