/*
 * Binds the views of the layout_map_floot_sound layout to typed final fields, so callers reach
 * them without repeated lookups. An instance comes from inflate, which inflates the layout and
 * hands the result to bind, or from bind called directly on a view that is already inflated. bind
 * looks up every required child by ID in a fixed order and builds the instance only when all of
 * them are found; otherwise it throws, naming the first ID it could not find. The root must be a
 * LinearLayout because bind casts it, and an instance holds nothing beyond view references set
 * once in the private constructor.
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
 * Holds one reference per required view. Every field is non-null once an instance exists, because
 * bind builds no instance while any lookup fails.
 */
public final class LayoutMapFlootSoundBinding implements ViewBinding {
  /**
   * This is the inflated layout's top-level view, returned by getRoot. It is private, so callers
   * reach it only through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields expose the views directly. Each is assigned exactly once, in the
   * constructor, and the class itself never reassigns it.
   */
  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView filterDataLabel;

  @NonNull
  public final TextView filterIndustryLabel;

  @NonNull
  public final TextView filterOverflootLabel;

  @NonNull
  public final TextView filterOverflootLabelIrregularities;

  @NonNull
  public final TextView filterReformLabel;

  @NonNull
  public final TextView idQiyeAll;

  @NonNull
  public final TextView idQiyeJcz;

  @NonNull
  public final LinearLayout idQiyeLinear1;

  @NonNull
  public final LinearLayout idQiyeLinear2;

  @NonNull
  public final TextView idQiyeLjfsc;

  @NonNull
  public final TextView idQiyeWsclc;

  @NonNull
  public final TextView idQiyeWxcldw;

  @NonNull
  public final RadioButton industryDataDefault;

  /**
   * This RadioGroup and the industryData buttons are bound as separate fields, each found by its
   * own ID. bind does not check that the buttons sit inside this group.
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
   * The constructor is private, so bind (directly or through inflate) is the only way to create an
   * instance, and bind guarantees every argument is non-null. The parameters follow the same order
   * as the lookups in bind. Adding a view therefore means changing the field, this parameter list
   * and the constructor call in bind together.
   */
  private LayoutMapFlootSoundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull Button btnCancel, @NonNull Button btnCommit,
      @NonNull LinearLayout contentLayout, @NonNull TextView filterDataLabel,
      @NonNull TextView filterIndustryLabel, @NonNull TextView filterOverflootLabel,
      @NonNull TextView filterOverflootLabelIrregularities, @NonNull TextView filterReformLabel,
      @NonNull TextView idQiyeAll, @NonNull TextView idQiyeJcz,
      @NonNull LinearLayout idQiyeLinear1, @NonNull LinearLayout idQiyeLinear2,
      @NonNull TextView idQiyeLjfsc, @NonNull TextView idQiyeWsclc, @NonNull TextView idQiyeWxcldw,
      @NonNull RadioButton industryDataDefault, @NonNull RadioGroup industryDataLayout,
      @NonNull RadioButton industryDataNo, @NonNull RadioButton industryDataYes,
      @NonNull RadioButton industryIndustry1, @NonNull RadioButton industryIndustry2,
      @NonNull RadioButton industryIndustry3, @NonNull RadioButton industryIndustryAll,
      @NonNull RadioGroup industryIndustryLayout, @NonNull RadioButton industryOverDefault,
      @NonNull RadioGroup industryOverLayout, @NonNull RadioButton industryOverNo,
      @NonNull RadioButton industryOverYes, @NonNull RadioGroup industryReformLayout,
      @NonNull RadioButton industryReformNo, @NonNull RadioButton industryReformOver,
      @NonNull RadioButton industryReformYes, @NonNull TextView mapSourceFlootLabel,
      @NonNull TextView mapSourceFlootText, @NonNull TextView sample1, @NonNull TextView sample2,
      @NonNull TextView sample3, @NonNull TextView sample4, @NonNull TextView sample5,
      @NonNull TextView sample6) {
    // These are plain assignments with no checks. That each argument is non-null and of the right
    // type rests entirely on bind.
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.contentLayout = contentLayout;
    this.filterDataLabel = filterDataLabel;
    this.filterIndustryLabel = filterIndustryLabel;
    this.filterOverflootLabel = filterOverflootLabel;
    this.filterOverflootLabelIrregularities = filterOverflootLabelIrregularities;
    this.filterReformLabel = filterReformLabel;
    this.idQiyeAll = idQiyeAll;
    this.idQiyeJcz = idQiyeJcz;
    this.idQiyeLinear1 = idQiyeLinear1;
    this.idQiyeLinear2 = idQiyeLinear2;
    this.idQiyeLjfsc = idQiyeLjfsc;
    this.idQiyeWsclc = idQiyeWsclc;
    this.idQiyeWxcldw = idQiyeWxcldw;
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

  /**
   * Satisfies ViewBinding with a narrower return type. Callers get the same LinearLayout that was
   * passed to bind and can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapFlootSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's XML layout params are not resolved
    // against any container, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFlootSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach, so inflate returns
    // the layout's own root rather than the parent. A non-null parent is still used to build
    // layout params for that root.
    View root = inflater.inflate(R.layout.layout_map_floot_sound, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the inflated root of this layout. Lookups search below it, and the final cast
   * requires it to be a LinearLayout.
   */
  @NonNull
  public static LayoutMapFlootSoundBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the ID that failed. Control never falls out of the block
    // normally, because the block ends in a return.
    missingId: {
      // id is set before each lookup, not after. So at any break it names the view that was just
      // searched for. For example, if bottom_btn_layout and btn_cancel are found but btn_commit is
      // not, id is R.id.btn_commit when the break happens. The exception then names btn_commit,
      // and nothing after it, down to sample_6, is looked up.
      id = R.id.bottom_btn_layout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // A view nested inside another container, such as content_layout, is still found, but an ID
      // set on the root would not be.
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

      id = R.id.filter_overfloot_label_irregularities;
      TextView filterOverflootLabelIrregularities = ViewBindings.findChildViewById(rootView, id);
      if (filterOverflootLabelIrregularities == null) {
        break missingId;
      }

      id = R.id.filter_reform_label;
      TextView filterReformLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterReformLabel == null) {
        break missingId;
      }

      id = R.id.id_qiye_all;
      TextView idQiyeAll = ViewBindings.findChildViewById(rootView, id);
      if (idQiyeAll == null) {
        break missingId;
      }

      id = R.id.id_qiye_jcz;
      TextView idQiyeJcz = ViewBindings.findChildViewById(rootView, id);
      if (idQiyeJcz == null) {
        break missingId;
      }

      id = R.id.id_qiye_linear_1;
      LinearLayout idQiyeLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (idQiyeLinear1 == null) {
        break missingId;
      }

      id = R.id.id_qiye_linear_2;
      LinearLayout idQiyeLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (idQiyeLinear2 == null) {
        break missingId;
      }

      id = R.id.id_qiye_ljfsc;
      TextView idQiyeLjfsc = ViewBindings.findChildViewById(rootView, id);
      if (idQiyeLjfsc == null) {
        break missingId;
      }

      id = R.id.id_qiye_wsclc;
      TextView idQiyeWsclc = ViewBindings.findChildViewById(rootView, id);
      if (idQiyeWsclc == null) {
        break missingId;
      }

      id = R.id.id_qiye_wxcldw;
      TextView idQiyeWxcldw = ViewBindings.findChildViewById(rootView, id);
      if (idQiyeWxcldw == null) {
        break missingId;
      }

      // The buttons and their RadioGroup are looked up in this order, button before group. Each
      // check is independent, so whichever of them is missing first in this sequence is the one
      // reported.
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

      // Same pattern as the industryData block. industry_over_default is checked before its group,
      // and the group before its two remaining buttons.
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

      // Unlike the earlier groups, industry_reform_layout is checked before its buttons. So a
      // layout missing both the group and a button reports the group.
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

      // The six sample views come last. Because this order decides which ID is reported, a layout
      // missing several views reports only the earliest one in the sequence, never a sample view
      // if anything before it is absent.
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

      // Reached only when all 41 lookups have succeeded. The cast of rootView happens here, so a
      // root that is not a LinearLayout throws ClassCastException rather than the missing-view
      // error, and only after every child was found.
      return new LayoutMapFlootSoundBinding((LinearLayout) rootView, bottomBtnLayout, btnCancel,
          btnCommit, contentLayout, filterDataLabel, filterIndustryLabel, filterOverflootLabel,
          filterOverflootLabelIrregularities, filterReformLabel, idQiyeAll, idQiyeJcz,
          idQiyeLinear1, idQiyeLinear2, idQiyeLjfsc, idQiyeWsclc, idQiyeWxcldw,
          industryDataDefault, industryDataLayout, industryDataNo, industryDataYes,
          industryIndustry1, industryIndustry2, industryIndustry3, industryIndustryAll,
          industryIndustryLayout, industryOverDefault, industryOverLayout, industryOverNo,
          industryOverYes, industryReformLayout, industryReformNo, industryReformOver,
          industryReformYes, mapSourceFlootLabel, mapSourceFlootText, sample1, sample2, sample3,
          sample4, sample5, sample6);
    }
    // Converts the numeric ID into its full resource name so the message is readable. If id is not
    // a known resource, getResourceName itself throws Resources.NotFoundException before the line
    // below runs.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance. The
    // message names only the first missing view, so several missing views show up one per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
