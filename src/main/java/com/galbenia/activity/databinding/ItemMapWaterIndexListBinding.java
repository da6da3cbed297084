/*
 * Holds typed fields for the item_map_water_index_list layout: a RelativeLayout root, exposed as
 * both rootView and itemWaterAdapter, and four TextViews beneath it. inflate builds the tree and
 * passes it to bind. bind checks the four TextViews in order and constructs the binding only if
 * all four exist. Callers get an instance from inflate or bind and then use the fields.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemMapWaterIndexListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the view it receives.
   */
  @NonNull
  public final RelativeLayout itemWaterAdapter;

  @NonNull
  public final TextView tvItemGrade;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSort;

  private ItemMapWaterIndexListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemWaterAdapter, @NonNull TextView tvItemGrade,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvSort) {
    // Both root fields receive the same RelativeLayout reference from bind.
    this.rootView = rootView;
    this.itemWaterAdapter = itemWaterAdapter;
    this.tvItemGrade = tvItemGrade;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapWaterIndexListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapWaterIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent; the
    // explicit addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_water_index_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapWaterIndexListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a RelativeLayout fails with ClassCastException
      // before any id is checked.
      RelativeLayout itemWaterAdapter = (RelativeLayout) rootView;

      // Each lookup returns the declared type, so a view with this id but of a class other than
      // TextView fails with ClassCastException rather than being reported as missing.
      id = R.id.tv_item_grade;
      TextView tvItemGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGrade == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new ItemMapWaterIndexListBinding((RelativeLayout) rootView, itemWaterAdapter,
          tvItemGrade, tvLevel, tvName, tvSort);
    }
    // For example, if tv_item_grade and tv_level are found but tv_name is not, id still holds
    // tv_name's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
