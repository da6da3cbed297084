/*
 * Inflates a layout with a CoordinatorLayout root and binds its descendants by id. These are an
 * app bar, a toolbar and a title bar, a chip group with two chips, a guideline and an image. They
 * also include two ConstraintLayouts, a RelativeLayout, a list, a SmartRefreshLayout and eleven
 * text views. inflate hands the new tree to bind, which either builds the binding with every field
 * set or throws with the resource name of the first missing id. bind sets coordinator to the root
 * itself rather than looking it up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galbenia.activity.R;

/**
 * Binds a scrolling layout with 26 required views; bind fails on the first one that is absent, in
 * the order of the fields.
 */
public final class IpeCarbonFootprintListLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Chip chip;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  /**
   * Filled from the local named layout in bind; it is found under its own id and is neither the
   * root nor cltTop.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Set from rootView itself, not looked up, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * This field and the next two are found through named ids from this package's R class instead of
   * literal numbers.
   */
  @NonNull
  public final ConstraintLayout cltTop;

  @NonNull
  public final TextView tvCameraCategory;

  @NonNull
  public final TextView tvCameraNum;

  /**
   * Takes the views by position; nine TextView parameters sit in a row, so a swapped pair still
   * compiles, and the argument order in bind must match this list exactly.
   */
  public IpeCarbonFootprintListLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Chip chip, @NonNull Chip chip2,
      @NonNull ChipGroup chipGroup, @NonNull Guideline guideline, @NonNull ImageView image,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull TitleBarView titleBar,
      @NonNull Toolbar toolbar, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8,
      @NonNull TextView text9, @NonNull ConstraintLayout cltTop, @NonNull TextView tvCameraCategory, @NonNull TextView tvCameraNum) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chip = chip;
    this.chip2 = chip2;
    this.chipGroup = chipGroup;
    this.guideline = guideline;
    this.image = image;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.coordinator = coordinator;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.cltTop = cltTop;
    this.tvCameraCategory = tvCameraCategory;
    this.tvCameraNum = tvCameraNum;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonFootprintListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonFootprintListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the new root rather than parent; a true flag
    // then needs a non-null parent for addView.
    View root = inflater.inflate(2131493221, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonFootprintListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks here with id holding its value. rootView and coordinator both
    // come from the argument, so 24 ids are searched, in the order the fields are declared.
    missingId: {
      id = 2131296435;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296691;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = 2131296692;
      Chip chip2 = ViewBindings.findChildViewById(rootView, id);
      if (chip2 == null) {
        break missingId;
      }

      id = 2131296693;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = 2131297163;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131297982;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297983;
      // This local becomes the constraintLayout field.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = 2131298906;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Taken from the root, not searched; the cast throws ClassCastException for any other root
      // type, and since it sits between the RelativeLayout and title bar lookups, a wrong root
      // type is reported before any later view is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131299300;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131299314;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Nine text lookups follow; if text1 through text4 are found but text5 is absent, id holds
      // text5's value when the block breaks and text6 to text9 are never searched.
      id = 2131299596;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131299626;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131299722;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131299981;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131300046;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131300047;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131300073;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131300090;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = 2131300091;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.carbon_footprint_top_layout;
      // A view of another type under this id fails the cast with ClassCastException here rather
      // than reaching the null check.
      ConstraintLayout cltTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cltTop == null) {
        break missingId;
      }

      id = R.id.carbon_footprint_camera_category;
      TextView tvCameraCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraCategory == null) {
        break missingId;
      }

      id = R.id.carbon_footprint_camera_num;
      TextView tvCameraNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraNum == null) {
        break missingId;
      }
      // All 24 lookups succeeded; arguments follow constructor order, with the local layout passed
      // as constraintLayout.
      return new IpeCarbonFootprintListLayoutBinding((CoordinatorLayout) rootView, appBar, chip,
          chip2, chipGroup, guideline, image, layout, recyclerView, refreshLayout, relativeLayout,
          coordinator, titleBar, toolbar, text1, text2, text3, text4, text5, text6, text7, text8,
          text9, cltTop, tvCameraCategory, tvCameraNum);
    }
    // id is the first missing one; if only cltTop is absent, every earlier lookup passes and the
    // message carries the resource name of the carbon_footprint_top_layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
