/*
 * Binds the children of the ipe_item_climate_action_statistics_layout resource under a
 * ConstraintLayout root: a nested ConstraintLayout, an ImageView, a RecyclerView and four
 * TextViews. inflate creates the view tree and hands it to bind, which resolves the seven ids in
 * declaration order and builds the holder only after every one is found. At the first missing id,
 * binding stops with a NullPointerException carrying that id's resource name. The holder only
 * holds the views and sets no adapter or layout manager on recyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeItemClimateActionStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id below the root; it is never rootView itself, because
   * lookups search only descendants, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout cltItem;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvCarbon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private IpeItemClimateActionStatisticsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltItem, @NonNull ImageView imgIcon,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvActionName,
      @NonNull TextView tvCarbon, @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cltItem = cltItem;
    this.imgIcon = imgIcon;
    this.recyclerView = recyclerView;
    this.tvActionName = tvActionName;
    this.tvCarbon = tvCarbon;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeItemClimateActionStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeItemClimateActionStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.ipe_item_climate_action_statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeItemClimateActionStatisticsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clt_item;
      ConstraintLayout cltItem = ViewBindings.findChildViewById(rootView, id);
      if (cltItem == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // This only fetches the RecyclerView; nothing here sets an adapter or layout manager on it.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_carbon;
      TextView tvCarbon = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached after all seven lookups return views; the cast of rootView is the last point where
      // binding can fail.
      return new IpeItemClimateActionStatisticsLayoutBinding((ConstraintLayout) rootView, cltItem,
          imgIcon, recyclerView, tvActionName, tvCarbon, tvName, tvValue);
    }
    // id holds the last value assigned before the break, so it is tv_carbon when the first four
    // lookups succeed and the fifth fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
