/*
 * Holds typed references to the views of a CoordinatorLayout-rooted layout, including a tab strip,
 * a ViewPager2 and a RecyclerView. inflate builds the tree and passes it to bind. bind looks up
 * each required child by id and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it did not find. Fields are final and assigned once in
 * the private constructor, so a binding never changes after creation.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** A view binding for ipe_rubbish_index_layout.xml. */
@SuppressWarnings("unused")
public final class IpeRubbishIndexLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it and the public rootView field end up holding the same object, the view
   * given to bind.
   */
  @NonNull private final CoordinatorLayout rootLayout;

  @NonNull public final AppBarLayout appBar;

  @NonNull public final ImageView imgBack;

  @NonNull public final ImageView imgRubbishTop;

  @NonNull public final ImageView imgShare;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SmartRefreshLayout refreshLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to CoordinatorLayout.
   */
  @SuppressWarnings("unused")
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull public final TabLayout rubbishTablayout;

  @NonNull public final ViewPager2 rubbishViewpager;

  @NonNull public final RelativeLayout titleBar;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView tvTitleName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private IpeRubbishIndexLayoutBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull ImageView imgBack, @NonNull ImageView imgRubbishTop,
      @NonNull ImageView imgShare, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CoordinatorLayout rootView,
      @NonNull TabLayout rubbishTablayout, @NonNull ViewPager2 rubbishViewpager,
      @NonNull RelativeLayout titleBar, @NonNull Toolbar toolbar, @NonNull TextView tvTitleName) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.imgBack = imgBack;
    this.imgRubbishTop = imgRubbishTop;
    this.imgShare = imgShare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.rubbishTablayout = rubbishTablayout;
    this.rubbishViewpager = rubbishViewpager;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IpeRubbishIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeRubbishIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params while inflate still
    // returns the layout root, which is the view bind expects.
    View root = inflater.inflate(R.layout.ipe_rubbish_index_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeRubbishIndexLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so any break leaves id on the view that was not found
    // and jumps past the return to the throw.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_rubbish_top;
      ImageView imgRubbishTop = ViewBindings.findChildViewById(rootView, id);
      if (imgRubbishTop == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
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

      // The root is cast here, between the refreshLayout and rubbishTablayout lookups, so a root
      // that is not a CoordinatorLayout throws ClassCastException before the later ids are
      // checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.rubbish_tablayout;
      TabLayout rubbishTablayout = ViewBindings.findChildViewById(rootView, id);
      if (rubbishTablayout == null) {
        break missingId;
      }

      id = R.id.rubbish_viewpager;
      ViewPager2 rubbishViewpager = ViewBindings.findChildViewById(rootView, id);
      if (rubbishViewpager == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root appears twice: this cast becomes rootLayout and the earlier local becomes the
      // rootView field, and both are the same view.
      return new IpeRubbishIndexLayoutBinding((CoordinatorLayout) rootView, appBar, imgBack,
          imgRubbishTop, imgShare, recyclerView, refreshLayout, rootLayout, rubbishTablayout,
          rubbishViewpager, titleBar, toolbar, tvTitleName);
    }
    // Reached only through a break; the message carries the resource name of the id last set, for
    // example the titleBar entry if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
