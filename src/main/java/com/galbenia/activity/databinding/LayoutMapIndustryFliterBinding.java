/*
 * Holds typed references to the layout_map_industry_fliter views. These are a LinearLayout root,
 * seven industry RadioButtons numbered 0 to 6, three more named default, no and yes, three
 * RadioGroups and a TextView label. inflate builds the tree and passes it to bind, which finds all
 * 14 children by id in a fixed order. bind throws a NullPointerException naming the first child
 * that is missing. The class only stores references; it neither reads nor changes any checked
 * state.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMapIndustryFliterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout, not this class, decides which RadioGroup holds each numbered button. This class
   * records no membership.
   */
  @NonNull
  public final RadioButton industryIndustry0;

  @NonNull
  public final RadioButton industryIndustry1;

  @NonNull
  public final RadioButton industryIndustry2;

  @NonNull
  public final RadioButton industryIndustry3;

  @NonNull
  public final RadioButton industryIndustry4;

  @NonNull
  public final RadioButton industryIndustry5;

  @NonNull
  public final RadioButton industryIndustry6;

  /**
   * There are two separate groups. A RadioGroup keeps single selection only among its own
   * RadioButton children, so checking a button in one group does not uncheck a button in the
   * other.
   */
  @NonNull
  public final RadioGroup industryIndustryLayout;

  @NonNull
  public final RadioGroup industryIndustryLayout2;

  @NonNull
  public final RadioButton industryOverDefault;

  @NonNull
  public final RadioGroup industryOverLayout;

  @NonNull
  public final RadioButton industryOverNo;

  @NonNull
  public final RadioButton industryOverYes;

  @NonNull
  public final TextView popFliterDataLabel;

  /**
   * Takes the root and 14 children in bind's lookup order. The constructor is private and only
   * bind creates instances, so no field holds null.
   */
  private LayoutMapIndustryFliterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton industryIndustry0, @NonNull RadioButton industryIndustry1,
      @NonNull RadioButton industryIndustry2, @NonNull RadioButton industryIndustry3,
      @NonNull RadioButton industryIndustry4, @NonNull RadioButton industryIndustry5,
      @NonNull RadioButton industryIndustry6, @NonNull RadioGroup industryIndustryLayout,
      @NonNull RadioGroup industryIndustryLayout2, @NonNull RadioButton industryOverDefault,
      @NonNull RadioGroup industryOverLayout, @NonNull RadioButton industryOverNo,
      @NonNull RadioButton industryOverYes, @NonNull TextView popFliterDataLabel) {
    this.rootView = rootView;
    this.industryIndustry0 = industryIndustry0;
    this.industryIndustry1 = industryIndustry1;
    this.industryIndustry2 = industryIndustry2;
    this.industryIndustry3 = industryIndustry3;
    this.industryIndustry4 = industryIndustry4;
    this.industryIndustry5 = industryIndustry5;
    this.industryIndustry6 = industryIndustry6;
    this.industryIndustryLayout = industryIndustryLayout;
    this.industryIndustryLayout2 = industryIndustryLayout2;
    this.industryOverDefault = industryOverDefault;
    this.industryOverLayout = industryOverLayout;
    this.industryOverNo = industryOverNo;
    this.industryOverYes = industryOverYes;
    this.popFliterDataLabel = popFliterDataLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view that was passed to bind, cast once to LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutMapIndustryFliterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root's layout_ attributes are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapIndustryFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps one path for both cases.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_map_industry_fliter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapIndustryFliterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still naming that view.
    missingId: {
      id = R.id.industry_industry_0;
      RadioButton industryIndustry0 = ViewBindings.findChildViewById(rootView, id);
      if (industryIndustry0 == null) {
        break missingId;
      }

      id = R.id.industry_industry_1;
      RadioButton industryIndustry1 = ViewBindings.findChildViewById(rootView, id);
      if (industryIndustry1 == null) {
        break missingId;
      }

      id = R.id.industry_industry_2;
      RadioButton industryIndustry2 = ViewBindings.findChildViewById(rootView, id);
      if (industryIndustry2 == null) {
        break missingId;
      }

      id = R.id.industry_industry_3;
      RadioButton industryIndustry3 = ViewBindings.findChildViewById(rootView, id);
      if (industryIndustry3 == null) {
        break missingId;
      }

      id = R.id.industry_industry_4;
      RadioButton industryIndustry4 = ViewBindings.findChildViewById(rootView, id);
      if (industryIndustry4 == null) {
        break missingId;
      }

      id = R.id.industry_industry_5;
      RadioButton industryIndustry5 = ViewBindings.findChildViewById(rootView, id);
      if (industryIndustry5 == null) {
        break missingId;
      }

      id = R.id.industry_industry_6;
      RadioButton industryIndustry6 = ViewBindings.findChildViewById(rootView, id);
      if (industryIndustry6 == null) {
        break missingId;
      }

      // The groups are looked up after all seven numbered buttons, so a missing group is reported
      // only when every numbered button exists.
      id = R.id.industry_industry_layout;
      RadioGroup industryIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryIndustryLayout == null) {
        break missingId;
      }

      id = R.id.industry_industry_layout2;
      RadioGroup industryIndustryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (industryIndustryLayout2 == null) {
        break missingId;
      }

      // Example: a layout missing both industry_over_no and pop_fliter_data_label fails at
      // industry_over_no, the earlier of the two, and the label is never searched.
      id = R.id.industry_over_default;
      RadioButton industryOverDefault = ViewBindings.findChildViewById(rootView, id);
      if (industryOverDefault == null) {
        break missingId;
      }

      id = R.id.industry_over_layout;
      RadioGroup industryOverLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryOverLayout == null) {
        break missingId;
      }

      id = R.id.industry_over_no;
      RadioButton industryOverNo = ViewBindings.findChildViewById(rootView, id);
      if (industryOverNo == null) {
        break missingId;
      }

      id = R.id.industry_over_yes;
      RadioButton industryOverYes = ViewBindings.findChildViewById(rootView, id);
      if (industryOverYes == null) {
        break missingId;
      }

      // pop_fliter_data_label is the last check; passing it means all 14 lookups found a view.
      id = R.id.pop_fliter_data_label;
      TextView popFliterDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (popFliterDataLabel == null) {
        break missingId;
      }

      // The root cast happens only here, after every child exists. A root that is not a
      // LinearLayout throws ClassCastException.
      return new LayoutMapIndustryFliterBinding((LinearLayout) rootView, industryIndustry0,
          industryIndustry1, industryIndustry2, industryIndustry3, industryIndustry4,
          industryIndustry5, industryIndustry6, industryIndustryLayout, industryIndustryLayout2,
          industryOverDefault, industryOverLayout, industryOverNo, industryOverYes,
          popFliterDataLabel);
    }
    // Resolves the failing id to its package:type/entry name so the message names the view, such
    // as one ending in id/industry_over_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
