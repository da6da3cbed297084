/*
 * Binds a coordinator-based layout made of an AppBarLayout, an ImageView, a RecyclerView, a
 * SmartRefreshLayout, a ConstraintLayout, a TitleBarView, a Toolbar and two TextViews. inflate
 * reads the layout resource unattached. bind then resolves those nine children by id in a fixed
 * order, takes the root itself as coordinatorLayout, and builds the instance. The root is typed
 * CoordinatorLayout here. The first id not found ends bind with a NullPointerException carrying
 * that id's resource name.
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
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpePlasticRankingLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Same object as rootView; bind assigns it from the root rather than by id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Stores all eleven references unchecked; only bind guarantees they are non-null.
   */
  public IpePlasticRankingLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull TitleBarView titleBarView, @NonNull Toolbar toolbar, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.constraintLayout = constraintLayout;
    this.titleBarView = titleBarView;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpePlasticRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpePlasticRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the coordinator itself. Attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(2131493536, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpePlasticRankingLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id.
    int id;
    missingId: {
      id = 2131296435;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131297948;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131298815;
      // A view of another type under this id makes the cast throw ClassCastException rather than
      // reporting a missing id.
      SmartRefreshLayout smartRefreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is left unchanged. A later failure still
      // reports the id of the view actually missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = 2131298930;
      ConstraintLayout constraintLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131299300;
      TitleBarView titleBarView = (TitleBarView) ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = 2131299314;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131299838;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131300027;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // All nine children were found. The root cast throws ClassCastException if the layout root
      // is not a CoordinatorLayout.
      return new IpePlasticRankingLayoutBinding((CoordinatorLayout) rootView, appBarLayout,
          imageView, recyclerView, smartRefreshLayout, coordinatorLayout, constraintLayout,
          titleBarView, toolbar, textView1, textView2);
    }
    // id holds the first failing lookup. For example, a missing toolbar leaves its id here, and
    // textView1 and textView2 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
