/*
 * Binds the ipe_city_ranking_layout tree, whose root is a CoordinatorLayout, to fourteen typed
 * fields: an app bar with toolbar and title bar, an expanded header with its titles, back and
 * share images, a city text, a RecyclerView and two SmartRefreshLayout containers. Callers either
 * inflate the layout or pass an existing root to bind. bind looks up every child by ID in the
 * order listed and only then calls the private constructor. The first ID not found stops the
 * lookup and is named in a NullPointerException, so every field of a finished binding refers to a
 * real view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeCityRankingLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ConstraintLayout expandedHeader;

  @NonNull
  public final TextView expandedTitle;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final TextView idSelectCity;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  /**
   * Distinct from ivBack: each is looked up under its own ID, and both must be present.
   */
  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView shareView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under refreshLayout, a separate view from smartRefreshLayout, which is looked up under
   * smart_refresh_layout; bind fails unless both IDs exist.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private IpeCityRankingLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout
      appBarLayout, @NonNull Toolbar toolbar, @NonNull TitleBarView
      titleBar, @NonNull ConstraintLayout expandedHeader, @NonNull
      TextView expandedTitle, @NonNull TextView collapsedTitle,
      @NonNull TextView idSelectCity, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull ImageView backView,
      @NonNull ImageView shareView, @NonNull RecyclerView
      recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.titleBar = titleBar;
    this.expandedHeader = expandedHeader;
    this.expandedTitle = expandedTitle;
    this.collapsedTitle = collapsedTitle;
    this.idSelectCity = idSelectCity;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.backView = backView;
    this.shareView = shareView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCityRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCityRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that inflate gets back its own CoordinatorLayout
    // root, which the cast in bind relies on; passing the parent still lets the XML layout params
    // be built, and addView attaches the root afterwards only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ipe_city_ranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCityRankingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so breaking out carries the ID of the first missing view to
    // the message below; with toolbar and share_view both absent, the error names toolbar, since
    // app_bar_layout and toolbar are checked before the rest.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns null rather than throwing when no view has the ID, which is why
      // each result is checked.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.expanded_header;
      ConstraintLayout expandedHeader = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeader == null) {
        break missingId;
      }

      id = R.id.expanded_title;
      TextView expandedTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedTitle == null) {
        break missingId;
      }

      id = R.id.collapsed_title;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
        break missingId;
      }

      id = R.id.id_select_city;
      TextView idSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (idSelectCity == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.back_view;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.share_view;
      ImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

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

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed; a root that is not a
      // CoordinatorLayout throws ClassCastException here instead of the missing-ID error.
      return new IpeCityRankingLayoutBinding((CoordinatorLayout) rootView, appBarLayout, toolbar,
          titleBar, expandedHeader, expandedTitle, collapsedTitle, idSelectCity, ivBack, ivShare,
          backView, shareView, recyclerView, refreshLayout, smartRefreshLayout);
    }
    // getResourceName gives the readable package:id/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
