/*
 * Gives typed access to a header whose root is a LinearLayout containing a Guideline, a background
 * ImageView, a ConstraintLayout card and five TextViews. The inflate overloads build the view and
 * hand it to bind, which requires all eight children. bind resolves them one at a time in a fixed
 * order and either wraps them in a new binding or throws a NullPointerException naming the first
 * absent id. Nothing here sets text or images; the fields only expose the views.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeClimateActionHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup succeeds for a Guideline with this id anywhere among the root's descendants.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgTopBg;

  /**
   * Typed as a ConstraintLayout, so the view with id img_top_card must be one for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout imgTopCard;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTitle;

  private IpeClimateActionHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imgTopBg, @NonNull ConstraintLayout imgTopCard,
      @NonNull TextView tvTotalTitle, @NonNull TextView tvTotalValue,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvValue, @NonNull TextView tvValueTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgTopBg = imgTopBg;
    this.imgTopCard = imgTopCard;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTotalValue = tvTotalValue;
    this.tvUpdateTime = tvUpdateTime;
    this.tvValue = tvValue;
    this.tvValueTitle = tvValueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeClimateActionHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the header detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeClimateActionHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below rather than by the inflater.
    View root = inflater.inflate(R.layout.ipe_climate_action_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeClimateActionHeadLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // Eight lookups follow in the order guideline, img_top_bg, img_top_card, tv_total_title,
      // tv_total_value, tv_update_time, tv_value, tv_value_title. Each one reuses id, so a break
      // leaves id on the lookup that failed.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      ImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.img_top_card;
      // If the view with this id is not a ConstraintLayout, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      ConstraintLayout imgTopCard = ViewBindings.findChildViewById(rootView, id);
      if (imgTopCard == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_title;
      TextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      // With all eight found, the root is cast to LinearLayout and passed with the children in
      // constructor order.
      return new IpeClimateActionHeadLayoutBinding((LinearLayout) rootView, guideline, imgTopBg,
          imgTopCard, tvTotalTitle, tvTotalValue, tvUpdateTime, tvValue, tvValueTitle);
    }
    // For example, if the first five lookups succeed and tv_update_time is absent, id is
    // R.id.tv_update_time and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
