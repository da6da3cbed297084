/*
 * Binds the ipe_climate_type_item_sub_layout resource: inflate creates the tree and bind finds the
 * cover image and five text views by id, then builds the binding. The root is stored twice, as the
 * private rootView returned by getRoot and as the public itemSubRoot, which is the same object
 * taken by a cast rather than a lookup. Any absent view ends in a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * 子条目
 */

public final class IpeClimateTypeItemSubLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  /**
   * Same object that getRoot returns, also reachable under this public name.
   */
  @NonNull
  public final ConstraintLayout itemSubRoot;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOnlyValue;

  @NonNull
  public final TextView tvTotalValue;

  private IpeClimateTypeItemSubLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCover, @NonNull ConstraintLayout itemSubRoot,
      @NonNull TextView tvCategory, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvOnlyValue, @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.itemSubRoot = itemSubRoot;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvOnlyValue = tvOnlyValue;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateTypeItemSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateTypeItemSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than the parent, which bind
    // requires; adding to the parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ipe_climate_type_item_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateTypeItemSubLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // No lookup, so this step cannot break out, but a root that is not a ConstraintLayout throws
      // ClassCastException here, after imgCover was found.
      ConstraintLayout itemSubRoot = (ConstraintLayout) rootView;

      // The five text lookups run in this order; only the first absent one is reported.
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_only_value;
      TextView tvOnlyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyValue == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The same root is passed twice, once cast here for rootView and once as itemSubRoot.
      return new IpeClimateTypeItemSubLayoutBinding((ConstraintLayout) rootView, imgCover,
          itemSubRoot, tvCategory, tvContent, tvCount, tvOnlyValue, tvTotalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every field non-null; callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
