/*
 * Wraps the home card layout, exposing its two ShapeConstraintLayout cards, a CardView, a
 * guideline and three images as final fields. Callers either go through inflate, which builds the
 * tree from ipe_carbon_home_card_layout and calls bind, or call bind directly on a tree they
 * already have. bind checks the seven children in field order and fails on the first one absent,
 * so the holder never carries a null view. Its root must also be a ConstraintLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class IpeCarbonHomeCardLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires. This is the
   * view to place into an activity or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout cardCarbon;

  @NonNull
  public final ShapeConstraintLayout cardClimate;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgCarbon;

  @NonNull
  public final ImageView imgClimateAction;

  @NonNull
  public final ImageView imgTop;

  private IpeCarbonHomeCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout cardCarbon, @NonNull ShapeConstraintLayout cardClimate,
      @NonNull CardView cardView1, @NonNull Guideline guideline, @NonNull ImageView imgCarbon,
      @NonNull ImageView imgClimateAction, @NonNull ImageView imgTop) {
    this.rootView = rootView;
    this.cardCarbon = cardCarbon;
    this.cardClimate = cardClimate;
    this.cardView1 = cardView1;
    this.guideline = guideline;
    this.imgCarbon = imgCarbon;
    this.imgClimateAction = imgClimateAction;
    this.imgTop = imgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonHomeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree; the caller must add getRoot to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonHomeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipe_carbon_home_card_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. The view is added at the end of the parent's
      // children, and a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonHomeCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views below the root, not the root itself. Its generic
      // result is assigned to the declared type, so a view with this ID but of another class fails
      // with ClassCastException rather than returning null.
      ShapeConstraintLayout cardCarbon = ViewBindings.findChildViewById(rootView, R.id.card_carbon);
      if (cardCarbon == null) {
        id = R.id.card_carbon;
        break missingId;
      }

      ShapeConstraintLayout cardClimate = ViewBindings.findChildViewById(rootView, R.id.card_climate);
      if (cardClimate == null) {
        id = R.id.card_climate;
        break missingId;
      }

      CardView cardView1 = ViewBindings.findChildViewById(rootView, R.id.card_view1);
      if (cardView1 == null) {
        id = R.id.card_view1;
        break missingId;
      }

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }

      ImageView imgCarbon = ViewBindings.findChildViewById(rootView, R.id.img_carbon);
      if (imgCarbon == null) {
        id = R.id.img_carbon;
        break missingId;
      }

      ImageView imgClimateAction = ViewBindings.findChildViewById(rootView, R.id.img_climate_action);
      if (imgClimateAction == null) {
        id = R.id.img_climate_action;
        break missingId;
      }

      ImageView imgTop = ViewBindings.findChildViewById(rootView, R.id.img_top);
      if (imgTop == null) {
        id = R.id.img_top;
        break missingId;
      }

      return new IpeCarbonHomeCardLayoutBinding((ConstraintLayout) rootView, cardCarbon,
          cardClimate, cardView1, guideline, imgCarbon, imgClimateAction, imgTop);
    }
    // This line is only reached by a break, so id always holds the ID of the first view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
