/*
 * Wraps the ipe_carbon_list_item_layout tree in an object with typed fields: a guideline, five
 * text views, and the root exposed a second time as headTitle. inflate builds the tree and hands
 * it to bind. bind checks the required children in a fixed order and throws a NullPointerException
 * naming the first missing id. Otherwise it sets the final fields through the private constructor,
 * so headTitle and getRoot() return the same ConstraintLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * headTitle is the same object as rootView rather than a separate child, so a change made
   * through one affects the other.
   */
  @NonNull
  public final ConstraintLayout headTitle;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvYear;

  private IpeCarbonListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout headTitle,
      @NonNull TextView tvAddressName, @NonNull TextView tvIndex, @NonNull TextView tvRanking,
      @NonNull TextView tvValue, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.headTitle = headTitle;
    this.tvAddressName = tvAddressName;
    this.tvIndex = tvIndex;
    this.tvRanking = tvRanking;
    this.tvValue = tvValue;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only shapes the root's layout params, and addView
    // runs only on request, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.ipe_carbon_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonListItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView. These ids therefore only need
      // to be unique inside this item layout, even though the same tv_* ids appear in the list
      // layout binding.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // headTitle comes from the root by cast, not by id lookup, because the lookups never examine
      // rootView itself. A root that is not a ConstraintLayout throws ClassCastException here,
      // before tv_address_name is checked.
      ConstraintLayout headTitle = (ConstraintLayout) rootView;

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new IpeCarbonListItemLayoutBinding((ConstraintLayout) rootView, guideline, headTitle,
          tvAddressName, tvIndex, tvRanking, tvValue, tvYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // line runs only after a break, so id is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
