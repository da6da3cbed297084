/*
 * Binds the ipe_item_sub_climate_action_statistics_layout tree, giving typed access to a cover
 * image, three text views and a line view under a ConstraintLayout root. The inflate overloads
 * create the tree and pass it to bind. bind resolves the children in a fixed order and throws on
 * the first missing one. The itemSubRoot field is not looked up; it is the root view itself, so it
 * and getRoot() return the same object.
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

public final class IpeItemSubClimateActionStatisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCover;

  /**
   * Holds the same object as rootView, because bind assigns it from the root cast rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemSubRoot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final View viewLine;

  private IpeItemSubClimateActionStatisticsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCover, @NonNull ConstraintLayout itemSubRoot,
      @NonNull TextView tvAction, @NonNull TextView tvContent, @NonNull TextView tvTotalValue,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.itemSubRoot = itemSubRoot;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvTotalValue = tvTotalValue;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeItemSubClimateActionStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeItemSubClimateActionStatisticsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The root is added to the parent afterwards
    // when attachToParent is true, and this fails if parent is null.
    View root = inflater.inflate(R.layout.ipe_item_sub_climate_action_statistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeItemSubClimateActionStatisticsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Before every lookup, id is set to the view being searched for, so a break always leaves
      // the missing view's id behind.
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // This step has no lookup and never breaks. The cast throws ClassCastException right away if
      // the root is not a ConstraintLayout, before the remaining children are searched.
      ConstraintLayout itemSubRoot = (ConstraintLayout) rootView;

      // The remaining lookups run tv_action, tv_content, tv_total_value, then view_line. For
      // example, if tv_content is absent, the block exits with id equal to R.id.tv_content.
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. The cast already succeeded above,
      // so it cannot fail here.
      return new IpeItemSubClimateActionStatisticsLayoutBinding((ConstraintLayout) rootView,
          imgCover, itemSubRoot, tvAction, tvContent, tvTotalValue, viewLine);
    }
    // This reports only views that were searched for, because itemSubRoot never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
