/*
 * Binds the ipe_climate_ranking_item_layout layout, whose root is a ConstraintLayout, to six typed
 * child fields. Both inflate overloads end in bind. bind looks the children up in a fixed order
 * and returns a new instance only when all six are present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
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

public final class IpeClimateRankingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final ImageView imgHeads;

  @NonNull
  public final TextView tvClimateCount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvValue;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private IpeClimateRankingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCrown, @NonNull ImageView imgHeads, @NonNull TextView tvClimateCount,
      @NonNull TextView tvIndex, @NonNull TextView tvUserName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imgCrown = imgCrown;
    this.imgHeads = imgHeads;
    this.tvClimateCount = tvClimateCount;
    this.tvIndex = tvIndex;
    this.tvUserName = tvUserName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateRankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are sized against it; attachToRoot
    // stays false. addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ipe_climate_ranking_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateRankingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, any missing child breaks out to the throw below with id still
    // holding that child's ID. Only the first gap is reported, in the order img_crown, img_heads,
    // tv_climate_count, tv_index, tv_userName, tv_value.
    missingId: {
      id = R.id.img_crown;
      ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
      if (imgCrown == null) {
        break missingId;
      }

      id = R.id.img_heads;
      ImageView imgHeads = ViewBindings.findChildViewById(rootView, id);
      if (imgHeads == null) {
        break missingId;
      }

      id = R.id.tv_climate_count;
      TextView tvClimateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClimateCount == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root of another type
      // therefore throws ClassCastException only once all six children have been found.
      return new IpeClimateRankingItemLayoutBinding((ConstraintLayout) rootView, imgCrown, imgHeads,
          tvClimateCount, tvIndex, tvUserName, tvValue);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, a missing tv_index gives a name ending in id/tv_index.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
