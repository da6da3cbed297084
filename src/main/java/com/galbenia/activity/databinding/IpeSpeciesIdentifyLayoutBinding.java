/*
 * Holds typed references to the views of ipe_species_identify_layout, whose root is a
 * CoordinatorLayout holding an app bar, toolbar, title bar view, header image, name text and a
 * RecyclerView. bind resolves each required child by id in field order and stops at the first one
 * missing, throwing a NullPointerException with that id's resource name. recyclerContainer is not
 * searched for; it is the root itself, so it and rootView refer to the same view. inflate creates
 * the tree and delegates to bind.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aries.ui.view.title.TitleBarView;
import com.galbenia.activity.R;
import com.google.android.material.appbar.AppBarLayout;

public final class IpeSpeciesIdentifyLayoutBinding implements ViewBinding {

   @NonNull
   public final CoordinatorLayout rootView;

   @NonNull
   public final AppBarLayout appBars1;

   @NonNull
   public final ImageView ivHead;

   @NonNull
   public final RecyclerView recycler;

   /**
    * Same object as rootView; bind assigns the root to it rather than looking it up.
    */
   @NonNull
   public final CoordinatorLayout recyclerContainer;

   @NonNull
   public final TitleBarView titleView;

   @NonNull
   public final Toolbar toolbars1;

   @NonNull
   public final TextView tvName;

   public IpeSpeciesIdentifyLayoutBinding(@NonNull CoordinatorLayout rootView,
       @NonNull AppBarLayout appBars1, @NonNull ImageView ivHead, @NonNull RecyclerView recycler,
       @NonNull CoordinatorLayout recyclerContainer, @NonNull TitleBarView titleView,
       @NonNull Toolbar toolbars1, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appBars1 = appBars1;
    this.ivHead = ivHead;
    this.recycler = recycler;
    this.recyclerContainer = recyclerContainer;
    this.titleView = titleView;
    this.toolbars1 = toolbars1;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order appBars1, ivHead, recycler, titleView, toolbars1, tvName. A missing
   * toolbar is reported even when tvName is also missing, because the search ends at the first
   * null.
   */
  @NonNull
  public static IpeSpeciesIdentifyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = 2131296435;
      AppBarLayout appBars1 = ViewBindings.findChildViewById(rootView, id);
      if (appBars1 == null) {
        break missingId;
      }

      id = 2131297902;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = 2131298810;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged, so this step is never reported as
      // missing. A root that is not a CoordinatorLayout fails this cast with ClassCastException
      // before titleView is searched.
      CoordinatorLayout recyclerContainer = (CoordinatorLayout) rootView;

      id = 2131299300;
      TitleBarView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131299314;
      Toolbar toolbars1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbars1 == null) {
        break missingId;
      }

      id = 2131299377;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new IpeSpeciesIdentifyLayoutBinding((CoordinatorLayout) rootView, appBars1, ivHead,
          recycler, recyclerContainer, titleView, toolbars1, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IpeSpeciesIdentifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeSpeciesIdentifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root; when asked, that root is
    // attached to the parent just below.
    View root = inflater.inflate(R.layout.ipe_species_identify_layout, parent, false);
    // A true value requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
