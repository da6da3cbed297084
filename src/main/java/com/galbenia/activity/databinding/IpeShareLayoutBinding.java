/*
 * Wraps the views of the ipe_share_layout resource in typed final fields, so callers reach each
 * child without repeated lookups. inflate builds the view tree and passes its root to bind. bind
 * looks up every required child by ID in a fixed order, then either builds the binding or throws
 * on the first ID it cannot find. The root is a StateLayout and is stored twice, as rootView and
 * as tabShareStateLayout, because both come from the same root view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.drake.statelayout.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

/**
 * Every field is assigned once in the constructor and never changes, so a binding stays tied to
 * the one view tree it was built from.
 */
public final class IpeShareLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind sets tabShareStateLayout to this same
   * object.
   */
  @NonNull
  public final StateLayout rootView;

  @NonNull
  public final XBanner banner;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout cstLayout;

  @NonNull
  public final ConstraintLayout cstLayout2;

  @NonNull
  public final ConstraintLayout cstLayout3;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View searchDivider1;

  @NonNull
  public final View searchDivider2;

  @NonNull
  public final View searchDivider3;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final RecyclerView sxfAll;

  @NonNull
  public final RecyclerView sxfFollow;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final TabLayout tabR;

  /**
   * Not a separate child: it is the same instance as rootView, because bind casts the root instead
   * of searching for it.
   */
  @NonNull
  public final StateLayout tabShareStateLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textViewNum;

  @NonNull
  public final TextView textViewPhb;

  @NonNull
  public final ConsecutiveViewPager2 viewPager;

  /**
   * Stores the views as given, without checks; bind is the path that proves each one non-null
   * before calling this.
   */
  public IpeShareLayoutBinding(@NonNull StateLayout rootView, @NonNull XBanner banner,
      @NonNull ImageButton button, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout cstLayout, @NonNull ConstraintLayout cstLayout2,
      @NonNull ConstraintLayout cstLayout3, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout, @NonNull View searchDivider1,
      @NonNull View searchDivider2, @NonNull View searchDivider3, @NonNull SmartRefreshLayout srf,
      @NonNull RecyclerView sxfAll, @NonNull RecyclerView sxfFollow,
      @NonNull NestedScrollView svContainer, @NonNull TabLayout tabR,
      @NonNull StateLayout tabShareStateLayout, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView54, @NonNull TextView textViewNum,
      @NonNull TextView textViewPhb, @NonNull ConsecutiveViewPager2 viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.button = button;
    this.contentLayout = contentLayout;
    this.cstLayout = cstLayout;
    this.cstLayout2 = cstLayout2;
    this.cstLayout3 = cstLayout3;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.searchDivider1 = searchDivider1;
    this.searchDivider2 = searchDivider2;
    this.searchDivider3 = searchDivider3;
    this.srf = srf;
    this.sxfAll = sxfAll;
    this.sxfFollow = sxfFollow;
    this.svContainer = svContainer;
    this.tabR = tabR;
    this.tabShareStateLayout = tabShareStateLayout;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView54 = textView54;
    this.textViewNum = textViewNum;
    this.textViewPhb = textViewPhb;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to StateLayout, so callers can use the root's own API
   * without a cast.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent. bind therefore always receives the StateLayout, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.ipe_share_layout, parent, false);
    if (attachToParent) {
      // parent is marked nullable, but it must be non-null whenever attachToParent is true, or
      // this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeShareLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the labeled block can name
    // whichever view was missing.
    int id;
    // Each failed lookup breaks out of this block; the return at its end is reached only when
    // every lookup has succeeded.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the ID.
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cst_layout;
      ConstraintLayout cstLayout = ViewBindings.findChildViewById(rootView, id);
      if (cstLayout == null) {
        break missingId;
      }

      id = R.id.cst_layout2;
      ConstraintLayout cstLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (cstLayout2 == null) {
        break missingId;
      }

      id = R.id.cst_layout3;
      ConstraintLayout cstLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (cstLayout3 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.search_divider1;
      View searchDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider1 == null) {
        break missingId;
      }

      id = R.id.search_divider2;
      View searchDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider2 == null) {
        break missingId;
      }

      id = R.id.search_divider3;
      View searchDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider3 == null) {
        break missingId;
      }

      id = R.id.srf;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      id = R.id.sxf_all;
      RecyclerView sxfAll = ViewBindings.findChildViewById(rootView, id);
      if (sxfAll == null) {
        break missingId;
      }

      id = R.id.sxf_follow;
      RecyclerView sxfFollow = ViewBindings.findChildViewById(rootView, id);
      if (sxfFollow == null) {
        break missingId;
      }

      id = R.id.sv_container;
      NestedScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.tab_r;
      TabLayout tabR = ViewBindings.findChildViewById(rootView, id);
      if (tabR == null) {
        break missingId;
      }

      // The root's own ID cannot be found by a child search, so the root is cast instead; a root
      // that is not a StateLayout throws ClassCastException here.
      StateLayout tabShareStateLayout = (StateLayout) rootView;

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView5_4;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView_num;
      TextView textViewNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewNum == null) {
        break missingId;
      }

      id = R.id.textView_phb;
      TextView textViewPhb = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhb == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ConsecutiveViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new IpeShareLayoutBinding((StateLayout) rootView, banner, button, contentLayout,
          cstLayout, cstLayout2, cstLayout3, imageView3, linearLayout, searchDivider1,
          searchDivider2, searchDivider3, srf, sxfAll, sxfFollow, svContainer, tabR,
          tabShareStateLayout, textView4, textView5, textView54, textViewNum, textViewPhb,
          viewPager);
    }
    // Turns the numeric ID of the first missing view into its resource name. For example, a layout
    // without srf stops at that lookup and reports the name of the srf ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than return a binding with a null field, since every field is declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
