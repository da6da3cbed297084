/*
 * Binds the item_water_problem_detail layout, whose root is a WaterProblemListView rather than a
 * framework layout class. inflate builds the tree from the layout resource and passes the root to
 * bind. bind fetches sixteen child views by id in the order listed and keeps them as final fields.
 * The root is kept privately and returned from getRoot typed as WaterProblemListView. The first id
 * not found ends the search and is reported in a NullPointerException, so a returned binding has
 * every field set.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.map.view.WaterProblemListView;
import com.galbenia.activity.R;

public final class ItemWaterProblemDetailBinding implements ViewBinding {
  /**
   * Typed as the custom view class so getRoot hands it back without a cast by the caller; bind
   * performs that cast once.
   */
  @NonNull
  private final WaterProblemListView rootView;

  @NonNull
  public final TextView btnFeedback;

  /**
   * Declared as plain View, so a view of any class under divider_view matches. The same holds for
   * idWaterProblemLineView.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView idWaterProblemIscomplete;

  @NonNull
  public final View idWaterProblemLineView;

  @NonNull
  public final TextView idWaterProblemMeasures;

  @NonNull
  public final TextView idWaterProblemProcess;

  @NonNull
  public final TextView idWaterProblemSituation;

  @NonNull
  public final TextView idWaterProblemTime;

  @NonNull
  public final LinearLayout idWaterProblemTimeL;

  @NonNull
  public final ImageButton itemArrow;

  @NonNull
  public final TextView itemDetail;

  @NonNull
  public final TextView itemLevel;

  @NonNull
  public final TextView itemLevelLabel;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout itemTitleLayout;

  @NonNull
  public final LinearLayout waterContentLayout;

  private ItemWaterProblemDetailBinding(@NonNull WaterProblemListView rootView,
      @NonNull TextView btnFeedback, @NonNull View dividerView,
      @NonNull TextView idWaterProblemIscomplete, @NonNull View idWaterProblemLineView,
      @NonNull TextView idWaterProblemMeasures, @NonNull TextView idWaterProblemProcess,
      @NonNull TextView idWaterProblemSituation, @NonNull TextView idWaterProblemTime,
      @NonNull LinearLayout idWaterProblemTimeL, @NonNull ImageButton itemArrow,
      @NonNull TextView itemDetail, @NonNull TextView itemLevel, @NonNull TextView itemLevelLabel,
      @NonNull TextView itemTitle, @NonNull LinearLayout itemTitleLayout,
      @NonNull LinearLayout waterContentLayout) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.dividerView = dividerView;
    this.idWaterProblemIscomplete = idWaterProblemIscomplete;
    this.idWaterProblemLineView = idWaterProblemLineView;
    this.idWaterProblemMeasures = idWaterProblemMeasures;
    this.idWaterProblemProcess = idWaterProblemProcess;
    this.idWaterProblemSituation = idWaterProblemSituation;
    this.idWaterProblemTime = idWaterProblemTime;
    this.idWaterProblemTimeL = idWaterProblemTimeL;
    this.itemArrow = itemArrow;
    this.itemDetail = itemDetail;
    this.itemLevel = itemLevel;
    this.itemLevelLabel = itemLevelLabel;
    this.itemTitle = itemTitle;
    this.itemTitleLayout = itemTitleLayout;
    this.waterContentLayout = waterContentLayout;
  }

  @Override
  @NonNull
  public WaterProblemListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): there is no parent for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params for the root. Attachment is done
    // separately below, so attachToParent true with a null parent is not a valid call.
    View root = inflater.inflate(R.layout.item_water_problem_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterProblemDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, naming its id.
    int id;
    // The lookups run top to bottom, and each one reassigns id first, so after a break id holds
    // the failing id. For example, if item_level is missing, the eleven lookups before it succeed
    // and the exception names item_level.
    missingId: {
      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.id_water_problem_iscomplete;
      TextView idWaterProblemIscomplete = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemIscomplete == null) {
        break missingId;
      }

      id = R.id.id_water_problem_line_view;
      View idWaterProblemLineView = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemLineView == null) {
        break missingId;
      }

      id = R.id.id_water_problem_measures;
      TextView idWaterProblemMeasures = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemMeasures == null) {
        break missingId;
      }

      id = R.id.id_water_problem_process;
      TextView idWaterProblemProcess = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemProcess == null) {
        break missingId;
      }

      id = R.id.id_water_problem_situation;
      TextView idWaterProblemSituation = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemSituation == null) {
        break missingId;
      }

      id = R.id.id_water_problem_time;
      TextView idWaterProblemTime = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemTime == null) {
        break missingId;
      }

      // id_water_problem_time and id_water_problem_time_l are separate ids. The view under time_l
      // must be a LinearLayout, or this assignment throws ClassCastException.
      id = R.id.id_water_problem_time_l;
      LinearLayout idWaterProblemTimeL = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemTimeL == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      // The view under item_arrow must be an ImageButton, because the generic lookup casts on
      // assignment.
      ImageButton itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.item_detail;
      TextView itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }

      id = R.id.item_level;
      TextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_level_label;
      TextView itemLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelLabel == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title_layout;
      LinearLayout itemTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleLayout == null) {
        break missingId;
      }

      id = R.id.water_content_layout;
      LinearLayout waterContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterContentLayout == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed. A root of another class therefore
      // throws ClassCastException instead of the missing-id message.
      return new ItemWaterProblemDetailBinding((WaterProblemListView) rootView, btnFeedback,
          dividerView, idWaterProblemIscomplete, idWaterProblemLineView, idWaterProblemMeasures,
          idWaterProblemProcess, idWaterProblemSituation, idWaterProblemTime, idWaterProblemTimeL,
          itemArrow, itemDetail, itemLevel, itemLevelLabel, itemTitle, itemTitleLayout,
          waterContentLayout);
    }
    // The message carries the full resource name of the id held at the break, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
