/*
 * Binds ipe_carbon_computed_item_layout to a typed object. inflate builds the tree, and bind looks
 * up twelve children of the ConstraintLayout root in a fixed order. These are an edit text, a
 * guideline, two RelativeLayouts, six text views and two plain View dividers, which bind hands to
 * the private constructor. The first id not found ends the search and raises a
 * NullPointerException naming that id, so every field of a returned instance is non-null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class IpeCarbonComputedItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatEditText, so the view with id et_value must be that class or a subclass.
   * Any other type throws ClassCastException when bind assigns the found view.
   */
  @NonNull
  public final AppCompatEditText etValue;

  /**
   * A ConstraintLayout Guideline only serves as an anchor for other constraints, yet bind still
   * requires it like every other id.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final RelativeLayout rltCarbonFootprint;

  @NonNull
  public final RelativeLayout rltWeight;

  @NonNull
  public final TextView tvCarbonFootprint;

  @NonNull
  public final TextView tvCategoryUnit;

  @NonNull
  public final TextView tvIndexUnit;

  @NonNull
  public final TextView tvName;

  /**
   * Unlike the other text fields this is an AppCompatTextView, so the layout's tv_value must be of
   * that type for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final TextView tvWeight;

  /**
   * Typed as plain View, so any widget class carrying id view_line is accepted; the same holds for
   * viewLine2.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Parameter order matches the assignment order in bind. Several parameters share the TextView
   * type, so swapping two of them would compile but bind the wrong widgets.
   */
  private IpeCarbonComputedItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etValue, @NonNull Guideline guideline1,
      @NonNull RelativeLayout rltCarbonFootprint, @NonNull RelativeLayout rltWeight,
      @NonNull TextView tvCarbonFootprint, @NonNull TextView tvCategoryUnit,
      @NonNull TextView tvIndexUnit, @NonNull TextView tvName, @NonNull AppCompatTextView tvValue,
      @NonNull TextView tvWeight, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.guideline1 = guideline1;
    this.rltCarbonFootprint = rltCarbonFootprint;
    this.rltWeight = rltWeight;
    this.tvCarbonFootprint = tvCarbonFootprint;
    this.tvCategoryUnit = tvCategoryUnit;
    this.tvIndexUnit = tvIndexUnit;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.tvWeight = tvWeight;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonComputedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonComputedItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ipe_carbon_computed_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonComputedItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. For example, if tv_name is absent,
      // et_value through tv_index_unit are found, tv_value onward are skipped, and the error names
      // tv_name.
      id = R.id.et_value;
      AppCompatEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.rlt_carbon_footprint;
      RelativeLayout rltCarbonFootprint = ViewBindings.findChildViewById(rootView, id);
      if (rltCarbonFootprint == null) {
        break missingId;
      }

      id = R.id.rlt_weight;
      RelativeLayout rltWeight = ViewBindings.findChildViewById(rootView, id);
      if (rltWeight == null) {
        break missingId;
      }

      id = R.id.tv_carbon_footprint;
      TextView tvCarbonFootprint = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbonFootprint == null) {
        break missingId;
      }

      id = R.id.tv_category_unit;
      TextView tvCategoryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryUnit == null) {
        break missingId;
      }

      id = R.id.tv_index_unit;
      TextView tvIndexUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException here even after all twelve lookups succeed.
      return new IpeCarbonComputedItemLayoutBinding((ConstraintLayout) rootView, etValue, guideline1,
          rltCarbonFootprint, rltWeight, tvCarbonFootprint, tvCategoryUnit, tvIndexUnit, tvName,
          tvValue, tvWeight, viewLine, viewLine2);
    }
    // Reached only via break, so id is the failed lookup and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
