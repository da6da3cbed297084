/*
 * Holds typed fields for the item_map_water_list layout: its LinearLayout root, exposed as both
 * rootView and itemWaterAdapter, plus three TextViews. inflate creates the tree and calls bind.
 * bind finds tv_level, tv_name and tv_sort in that order and then calls the private constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemMapWaterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, filled from the root view itself.
   */
  @NonNull
  public final LinearLayout itemWaterAdapter;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSort;

  private ItemMapWaterListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemWaterAdapter, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.itemWaterAdapter = itemWaterAdapter;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapWaterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapWaterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so LayoutInflater only reads layout params from parent; adding happens below
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_water_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapWaterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a view that is not a LinearLayout fails here before any child
      // lookup.
      LinearLayout itemWaterAdapter = (LinearLayout) rootView;

      // id is updated before every lookup, so a break leaves it naming the view just looked for;
      // tv_level is checked first, so it is reported when all three are absent.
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

      return new ItemMapWaterListBinding((LinearLayout) rootView, itemWaterAdapter, tvLevel, tvName,
          tvSort);
    }
    // Turns the remaining id into its full resource name and throws, for example naming tv_sort
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
