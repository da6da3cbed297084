/*
 * Binds layout ipe_ranking_layout, whose CoordinatorLayout root holds an app bar, a toolbar, a
 * ConstraintLayout title bar, three image views, two text views, a TabLayout and a ViewPager2.
 * Either inflate overload funnels into bind, which looks up ten children by id in a fixed order
 * and builds the holder only when all are found. The root view is stored twice, as the private
 * root returned by getRoot and as the public rootView field, and bind sets both to the same
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class IpeRankingLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same CoordinatorLayout as the public rootView field.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView idSelectCity;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRubbishTop;

  @NonNull
  public final ImageView imgShare;

  /**
   * Public alias of the root, set from the same view in bind, so it never differs from getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout rubbishTablayout;

  @NonNull
  public final ViewPager2 rubbishViewpager;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleName;

  private IpeRankingLayoutBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull TextView idSelectCity, @NonNull ImageView imgBack, @NonNull ImageView imgRubbishTop,
      @NonNull ImageView imgShare, @NonNull CoordinatorLayout rootView,
      @NonNull TabLayout rubbishTablayout, @NonNull ViewPager2 rubbishViewpager,
      @NonNull ConstraintLayout titleBar, @NonNull Toolbar toolbar, @NonNull TextView tvTitleName) {
    this.root = root;
    this.appBar = appBar;
    this.idSelectCity = idSelectCity;
    this.imgBack = imgBack;
    this.imgRubbishTop = imgRubbishTop;
    this.imgShare = imgShare;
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
    return root;
  }

  @NonNull
  public static IpeRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment is done by addView so that bind receives the
    // CoordinatorLayout itself, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_ranking_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeRankingLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id set.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first absent view in the order
    // app_bar through tv_title_name.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.id_select_city;
      TextView idSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (idSelectCity == null) {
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

      // The root is not looked up by id but cast here. A root that is not a CoordinatorLayout
      // throws ClassCastException at this point, after the first five children were found and
      // before the tab layout is searched.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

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
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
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

      // The first argument and rootView_ are casts of the same view, which is why root and
      // rootView hold one object.
      return new IpeRankingLayoutBinding((CoordinatorLayout) rootView, appBar, idSelectCity, imgBack,
          imgRubbishTop, imgShare, rootView_, rubbishTablayout, rubbishViewpager, titleBar, toolbar,
          tvTitleName);
    }
    // Reached only through a break, so id here always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
