/*
 * Binds the children of one inflated layout into typed, non-null fields so callers reach each view
 * directly instead of looking it up again. A caller either calls inflate, which builds the view
 * tree and hands its root to bind, or passes an already inflated root straight to bind. bind looks
 * up every required child by id in a fixed order and throws as soon as one is absent, so a
 * returned binding never has an unset field. The root is a CoordinatorLayout and is stored twice,
 * as rootView and as coordinatorLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jpush.client.android.R;

import com.aries.ui.view.title.TitleBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.stx.xhb.androidx.XBanner;

/**
 * Within this class, instances are created only in bind, after every lookup has succeeded; the
 * public constructor does no checks of its own.
 */
public final class IpeScoreShopLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final XBanner banner;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child
   * by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order differs from field order, and several parameters share a type (three
   * RecyclerViews, five TextViews), so two swapped arguments in bind would still compile and bind
   * the wrong views.
   */
  public IpeScoreShopLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull XBanner banner, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull NestedScrollView scrollView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull RecyclerView thirdRecyclerView, @NonNull ShadowLayout shadowLayout,
      @NonNull TitleBarView titleBar, @NonNull Toolbar toolbar, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.leftImage = leftImage;
    this.recyclerView = recyclerView;
    this.rightImage = rightImage;
    this.secondRecyclerView = secondRecyclerView;
    this.secondText = secondText;
    this.shadowLayout = shadowLayout;
    this.scrollView = scrollView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.thirdText = thirdText;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static IpeScoreShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeScoreShopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from
    // parent but leaves attaching to the explicit addView below; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(2131493588, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeScoreShopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the id of the view that
    // failed; when several views are absent, only the first in this order is reported.
    missingId: {
      id = 2131296435;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131296772;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297917;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131297948;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131298815;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is reused here rather than searched for, so this step cannot break out; a root
      // that is not a CoordinatorLayout throws ClassCastException here instead of producing the
      // missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = 2131298954;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298959;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = 2131298960;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = 2131299048;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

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

      id = 2131299606;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131299736;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131299741;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131299917;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131299989;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every argument is non-null; the root
      // is cast again to supply the rootView argument.
      return new IpeScoreShopLayoutBinding((CoordinatorLayout) rootView, appBar, banner,
          contentLayout, leftImage, rightImage, scrollView, coordinatorLayout, recyclerView,
          secondRecyclerView, thirdRecyclerView, shadowLayout, titleBar, toolbar, firstText,
          secondText, thirdText, fourthText, fifthText);
    }
    // getResourceName turns the saved id into its package:type/entry form for the message, so a
    // failed banner lookup yields a message ending in that id's entry name; it throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
