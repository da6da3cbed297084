/*
 * Gives typed, non-null access to the views of the layout_map_floot_map_source layout, whose root
 * must be a LinearLayout. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up 33 child views one at a time in a fixed order and calls the private constructor
 * with the root and all 33 only when every lookup succeeds. A failed lookup ends the search at
 * once and throws a NullPointerException naming that id, so callers get either a complete binding
 * or none. Several ids here, such as sample_1, sample_2 and btn_commit, are also looked up by
 * LayoutMapFlootHchBinding, and each binding types them by its own layout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * Immutable after construction: every field is final and set once by the constructor, and the
 * private constructor leaves bind as the only way to fill it.
 */
public final class LayoutMapFlootMapSourceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The four filter label TextViews are required like every other view, so a layout without one of
   * them fails in bind instead of leaving this field null.
   */
  @NonNull
  public final TextView filterDataLabel;

  @NonNull
  public final TextView filterIndustryLabel;

  @NonNull
  public final TextView filterOverflootLabel;

  @NonNull
  public final TextView filterReformLabel;

  @NonNull
  public final RadioButton industryDataDefault;

  /**
   * RadioGroup and RadioButton fields are each found by their own id, and the binding stores no
   * link between a group and any button. Renaming one button id therefore breaks only that one
   * lookup.
   */
  @NonNull
  public final RadioGroup industryDataLayout;

  @NonNull
  public final RadioButton industryDataNo;

  @NonNull
  public final RadioButton industryDataYes;

  @NonNull
  public final RadioButton industryIndustry1;

  @NonNull
  public final RadioButton industryIndustry2;

  @NonNull
  public final RadioButton industryIndustry3;

  @NonNull
  public final RadioButton industryIndustryAll;

  @NonNull
  public final RadioGroup industryIndustryLayout;

  @NonNull
  public final RadioButton industryOverDefault;

  @NonNull
  public final RadioGroup industryOverLayout;

  @NonNull
  public final RadioButton industryOverNo;

  @NonNull
  public final RadioButton industryOverYes;

  @NonNull
  public final RadioGroup industryReformLayout;

  @NonNull
  public final RadioButton industryReformNo;

  @NonNull
  public final RadioButton industryReformOver;

  @NonNull
  public final RadioButton industryReformYes;

  @NonNull
  public final TextView mapSourceFlootLabel;

  @NonNull
  public final TextView mapSourceFlootText;

  /**
   * sample1 to sample6 are TextViews here, while LayoutMapFlootHchBinding binds the same sample_1
   * and sample_2 ids as ImageViews. The lookup's type comes from the local variable it is assigned
   * to, so a view of another type fails with ClassCastException, not with the missing-view
   * exception.
   */
  @NonNull
  public final TextView sample1;

  @NonNull
  public final TextView sample2;

  @NonNull
  public final TextView sample3;

  @NonNull
  public final TextView sample4;

  @NonNull
  public final TextView sample5;

  @NonNull
  public final TextView sample6;

  /**
   * Takes the root followed by the 33 children in the order bind finds them. Arguments are
   * positional and many share a type, so swapping two RadioButton arguments would still compile
   * but bind the wrong views.
   */
  private LayoutMapFlootMapSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull LinearLayout contentLayout, @NonNull TextView filterDataLabel,
      @NonNull TextView filterIndustryLabel, @NonNull TextView filterOverflootLabel,
      @NonNull TextView filterReformLabel, @NonNull RadioButton industryDataDefault,
      @NonNull RadioGroup industryDataLayout, @NonNull RadioButton industryDataNo,
      @NonNull RadioButton industryDataYes, @NonNull RadioButton industryIndustry1,
      @NonNull RadioButton industryIndustry2, @NonNull RadioButton industryIndustry3,
      @NonNull RadioButton industryIndustryAll, @NonNull RadioGroup industryIndustryLayout,
      @NonNull RadioButton industryOverDefault, @NonNull RadioGroup industryOverLayout,
      @NonNull RadioButton industryOverNo, @NonNull RadioButton industryOverYes,
      @NonNull RadioGroup industryReformLayout, @NonNull RadioButton industryReformNo,
      @NonNull RadioButton industryReformOver, @NonNull RadioButton industryReformYes,
      @NonNull TextView mapSourceFlootLabel, @NonNull TextView mapSourceFlootText,
      @NonNull TextView sample1, @NonNull TextView sample2, @NonNull TextView sample3,
      @NonNull TextView sample4, @NonNull TextView sample5, @NonNull TextView sample6) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.contentLayout = contentLayout;
    this.filterDataLabel = filterDataLabel;
    this.filterIndustryLabel = filterIndustryLabel;
    this.filterOverflootLabel = filterOverflootLabel;
    this.filterReformLabel = filterReformLabel;
    this.industryDataDefault = industryDataDefault;
    this.industryDataLayout = industryDataLayout;
    this.industryDataNo = industryDataNo;
    this.industryDataYes = industryDataYes;
    this.industryIndustry1 = industryIndustry1;
    this.industryIndustry2 = industryIndustry2;
    this.industryIndustry3 = industryIndustry3;
    this.industryIndustryAll = industryIndustryAll;
    this.industryIndustryLayout = industryIndustryLayout;
    this.industryOverDefault = industryOverDefault;
    this.industryOverLayout = industryOverLayout;
    this.industryOverNo = industryOverNo;
    this.industryOverYes = industryOverYes;
    this.industryReformLayout = industryReformLayout;
    this.industryReformNo = industryReformNo;
    this.industryReformOver = industryReformOver;
    this.industryReformYes = industryReformYes;
    this.mapSourceFlootLabel = mapSourceFlootLabel;
    this.mapSourceFlootText = mapSourceFlootText;
    this.sample1 = sample1;
    this.sample2 = sample2;
    this.sample3 = sample3;
    this.sample4 = sample4;
    this.sample5 = sample5;
    this.sample6 = sample6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root unchanged, the same object that bind received.
    return rootView;
  }

  @NonNull
  public static LayoutMapFlootMapSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: nothing is attached, and the root's layout_
    // attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootMapSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so attaching is done by hand below; passing
    // parent still lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.layout_map_floot_map_source, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call throws
      // NullPointerException before bind ever runs.
      parent.addView(root);
    }
    // The lookups happen after the attach, so a failure here leaves the inflated root inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMapFlootMapSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run top to bottom and only the first missing id is reported. If both sample_3 and
    // sample_6 were absent, the message would name sample_3 and the sample_6 lookup would never
    // run.
    missingId: {
      id = R.id.bottom_btn_layout;
      // findChildViewById searches below rootView, so the root's own id is never matched; each of
      // the 33 required views must sit inside it.
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.filter_data_label;
      TextView filterDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterDataLabel == null) {
        break missingId;
      }

      id = R.id.filter_industry_label;
      TextView filterIndustryLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterIndustryLabel == null) {
        break missingId;
      }

      id = R.id.filter_overfloot_label;
      TextView filterOverflootLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterOverflootLabel == null) {
        break missingId;
      }

      id = R.id.filter_reform_label;
      TextView filterReformLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterReformLabel == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the ids, which is why industry_data_default comes
      // before industry_data_layout. The order only decides which missing id gets reported.
      id = R.id.industry_data_default;
      RadioButton industryDataDefault = ViewBindings.findChildViewById(rootView, id);
      if (industryDataDefault == null) {
        break missingId;
      }

      id = R.id.industry_data_layout;
      RadioGroup industryDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryDataLayout == null) {
        break missingId;
      }

      id = R.id.industry_data_no;
      RadioButton industryDataNo = ViewBindings.findChildViewById(rootView, id);
      if (industryDataNo == null) {
        break missingId;
      }

      id = R.id.industry_data_yes;
      RadioButton industryDataYes = ViewBindings.findChildViewById(rootView, id);
      if (industryDataYes == null) {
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

      id = R.id.industry_industry_all;
      RadioButton industryIndustryAll = ViewBindings.findChildViewById(rootView, id);
      if (industryIndustryAll == null) {
        break missingId;
      }

      id = R.id.industry_industry_layout;
      RadioGroup industryIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryIndustryLayout == null) {
        break missingId;
      }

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

      id = R.id.industry_reform_layout;
      RadioGroup industryReformLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryReformLayout == null) {
        break missingId;
      }

      id = R.id.industry_reform_no;
      RadioButton industryReformNo = ViewBindings.findChildViewById(rootView, id);
      if (industryReformNo == null) {
        break missingId;
      }

      id = R.id.industry_reform_over;
      RadioButton industryReformOver = ViewBindings.findChildViewById(rootView, id);
      if (industryReformOver == null) {
        break missingId;
      }

      id = R.id.industry_reform_yes;
      RadioButton industryReformYes = ViewBindings.findChildViewById(rootView, id);
      if (industryReformYes == null) {
        break missingId;
      }

      id = R.id.map_source_floot_label;
      TextView mapSourceFlootLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapSourceFlootLabel == null) {
        break missingId;
      }

      id = R.id.map_source_floot_text;
      TextView mapSourceFlootText = ViewBindings.findChildViewById(rootView, id);
      if (mapSourceFlootText == null) {
        break missingId;
      }

      id = R.id.sample_1;
      TextView sample1 = ViewBindings.findChildViewById(rootView, id);
      if (sample1 == null) {
        break missingId;
      }

      id = R.id.sample_2;
      TextView sample2 = ViewBindings.findChildViewById(rootView, id);
      if (sample2 == null) {
        break missingId;
      }

      id = R.id.sample_3;
      TextView sample3 = ViewBindings.findChildViewById(rootView, id);
      if (sample3 == null) {
        break missingId;
      }

      id = R.id.sample_4;
      TextView sample4 = ViewBindings.findChildViewById(rootView, id);
      if (sample4 == null) {
        break missingId;
      }

      id = R.id.sample_5;
      TextView sample5 = ViewBindings.findChildViewById(rootView, id);
      if (sample5 == null) {
        break missingId;
      }

      id = R.id.sample_6;
      TextView sample6 = ViewBindings.findChildViewById(rootView, id);
      if (sample6 == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; the unchecked cast throws ClassCastException
      // if the root given to bind is not a LinearLayout.
      return new LayoutMapFlootMapSourceBinding((LinearLayout) rootView, bottomBtnLayout, btnCancel,
          btnCommit, contentLayout, filterDataLabel, filterIndustryLabel, filterOverflootLabel,
          filterReformLabel, industryDataDefault, industryDataLayout, industryDataNo,
          industryDataYes, industryIndustry1, industryIndustry2, industryIndustry3,
          industryIndustryAll, industryIndustryLayout, industryOverDefault, industryOverLayout,
          industryOverNo, industryOverYes, industryReformLayout, industryReformNo, industryReformOver,
          industryReformYes, mapSourceFlootLabel, mapSourceFlootText, sample1, sample2, sample3,
          sample4, sample5, sample6);
    }
    // getResourceName yields the package:type/entry form, so a missing industry_reform_over shows
    // up in the message as its full id:industry_reform_over name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that want to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
