/*
 * Binds the ipe_global_list_item_layout layout: a ConstraintLayout root with a Guideline and five
 * text views. bind finds the children by id, stops at the first missing one and throws with its
 * resource name. headTitle is not looked up; it is set to the root itself. The inflate overloads
 * build the tree from the layout and then call bind, so both paths share the same checks.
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

public final class IpeGlobalListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id guideline in the first lookup, so a layout without it fails before any text
   * view is searched.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns it without a lookup.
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

  private IpeGlobalListItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static IpeGlobalListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeGlobalListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root takes the parent's layout params; the attach itself is done
    // below.
    View root = inflater.inflate(R.layout.ipe_global_list_item_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeGlobalListItemLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // headTitle takes the root by cast rather than by findChildViewById, so it can never be
      // missing; it fails only with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout headTitle = (ConstraintLayout) rootView;

      // The text views are searched in the order tv_address_name, tv_index, tv_ranking, tv_value,
      // tv_year. For example, if tv_ranking is missing, id holds tv_ranking and the last two are
      // skipped.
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

      // The rootView and headTitle passed here are the same view.
      return new IpeGlobalListItemLayoutBinding((ConstraintLayout) rootView, guideline, headTitle,
          tvAddressName, tvIndex, tvRanking, tvValue, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
