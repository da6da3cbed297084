/*
 * Binds the views of ipe_species_record_layout to typed non-null fields. These include an app bar,
 * a content layout, a header image, the views stored as light and viewRecycler, a RecyclerView, a
 * SmartRefreshLayout, a CoordinatorLayout container, an included title bar and four text views.
 * bind resolves them under the root in the order the fields are declared, wraps the title
 * container in IpeCommonTitlebarLayoutBinding, and throws a NullPointerException naming the first
 * id it cannot find. inflate builds the tree and hands its root to bind, and getRoot returns that
 * root as a ConstraintLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeSpeciesRecordLayoutBinding implements ViewBinding {

   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppBarLayout appBars1;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ImageView ivHead;

   /**
    * Typed only as View: bind checks that it exists, but any view class is accepted, and callers
    * must cast to use widget-specific methods.
    */
   @NonNull
   public final View light;

   @NonNull
   public final RecyclerView recycler;

   @NonNull
   public final SmartRefreshLayout refreshLayout;

   /**
    * Found by its own id beneath the root, so it is a separate view from rootView.
    */
   @NonNull
   public final CoordinatorLayout recyclerContainer;

   @NonNull
   public final IpeCommonTitlebarLayoutBinding title;

   @NonNull
   public final TextView tvAddress;

   @NonNull
   public final TextView tvAll;

   @NonNull
   public final TextView tvDeclare;

   @NonNull
   public final TextView tvSd;

   /**
    * Like light, a plain View; only its presence under the root is required.
    */
   @NonNull
   public final View viewRecycler;

   public IpeSpeciesRecordLayoutBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppBarLayout appBars1, @NonNull ConstraintLayout contentLayout,
       @NonNull ImageView ivHead, @NonNull View light, @NonNull RecyclerView recycler,
       @NonNull SmartRefreshLayout refreshLayout, @NonNull CoordinatorLayout recyclerContainer,
       @NonNull IpeCommonTitlebarLayoutBinding title, @NonNull TextView tvAddress,
       @NonNull TextView tvAll, @NonNull TextView tvDeclare, @NonNull TextView tvSd,
       @NonNull View viewRecycler) {
    this.rootView = rootView;
    this.appBars1 = appBars1;
    this.contentLayout = contentLayout;
    this.ivHead = ivHead;
    this.light = light;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.recyclerContainer = recyclerContainer;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvAll = tvAll;
    this.tvDeclare = tvDeclare;
    this.tvSd = tvSd;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stops at the first null. If light is missing, for example, the message names light's resource
   * even when later views such as tvSd are also absent, and recycler onward is never searched.
   */
  @NonNull
  public static IpeSpeciesRecordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = 2131296435;
      AppBarLayout appBars1 = ViewBindings.findChildViewById(rootView, id);
      if (appBars1 == null) {
        break missingId;
      }

      id = 2131296750;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297898;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = 2131298319;
      View light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131298815;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131298917;
      CoordinatorLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title bar's children are resolved by its own binding, and any exception from
      // it ends this method before the remaining text views are checked.
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = 2131299532;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = 2131299796;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = 2131299797;
      TextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = 2131300087;
      TextView tvSd = ViewBindings.findChildViewById(rootView, id);
      if (tvSd == null) {
        break missingId;
      }

      id = 2131300279;
      View viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new IpeSpeciesRecordLayoutBinding((ConstraintLayout) rootView, appBars1, contentLayout,
          ivHead, light, recycler, refreshLayout, recyclerContainer, binding_title, tvAddress,
          tvAll, tvDeclare, tvSd, viewRecycler);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IpeSpeciesRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSpeciesRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attach is false so that inflate
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.ipe_species_record_layout, parent, false);
    // A true value requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
