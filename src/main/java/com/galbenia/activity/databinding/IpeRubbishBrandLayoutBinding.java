/*
 * Wraps a layout rooted at a ConstraintLayout that holds a nested ConstraintLayout, two
 * ImageViews, a RecyclerView and an AppCompatTextView, all required. inflate creates the tree and
 * passes it to bind. bind finds each child by id in turn and returns the wrapper only when every
 * lookup succeeds; otherwise it throws NullPointerException naming the first id not found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeRubbishBrandLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id, distinct from rootView, which is the root of the tree.
   */
  @NonNull
  public final ConstraintLayout cltMenu;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgOpen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvStatistics;

  private IpeRubbishBrandLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltMenu, @NonNull ImageView imgLocation,
      @NonNull ImageView imgOpen, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvStatistics) {
    this.rootView = rootView;
    this.cltMenu = cltMenu;
    this.imgLocation = imgLocation;
    this.imgOpen = imgOpen;
    this.recyclerView = recyclerView;
    this.tvStatistics = tvStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeRubbishBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeRubbishBrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_rubbish_brand_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeRubbishBrandLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is clt_menu, img_location, img_open, recyclerView, tv_statistics. For example,
      // if img_open and tv_statistics are both absent, the break happens with id set to img_open's
      // id, so only img_open is reported.
      id = R.id.clt_menu;
      ConstraintLayout cltMenu = ViewBindings.findChildViewById(rootView, id);
      if (cltMenu == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_open;
      ImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgOpen == null) {
        break missingId;
      }

      // This id is camel-cased, unlike the others, so renaming it in the layout means changing
      // this reference to match.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      AppCompatTextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new IpeRubbishBrandLayoutBinding((ConstraintLayout) rootView, cltMenu, imgLocation,
          imgOpen, recyclerView, tvStatistics);
    }
    // id is the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
