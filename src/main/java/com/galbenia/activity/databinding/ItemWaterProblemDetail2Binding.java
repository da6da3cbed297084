/*
 * Holds typed references to the views of the item_water_problem_detail2 layout so callers avoid
 * repeated id lookups. Either inflate overload creates the view tree and passes it to bind, which
 * finds thirteen required descendants by id, casts the root to FrameLayout and hands everything to
 * the private constructor. bind can also be called directly on a tree that is already inflated.
 * The binding keeps no state beyond these final references, and getRoot returns the same
 * FrameLayout that bind received.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemWaterProblemDetail2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is set once, in the constructor, from a lookup that bind has already
   * checked against null, so none of them is null once a binding exists.
   */
  @NonNull
  public final ImageView idWaterHistoryImg;

  @NonNull
  public final TextView idWaterProblemIscomplete;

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
  public final TextView itemLevel;

  @NonNull
  public final TextView itemLevelLabel;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout itemTitleLayout;

  @NonNull
  public final RelativeLayout waterContentLayout;

  /**
   * Private, so an instance can only come from bind, directly or through inflate; the arguments
   * are stored as given, with no further checks.
   */
  private ItemWaterProblemDetail2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView idWaterHistoryImg, @NonNull TextView idWaterProblemIscomplete,
      @NonNull TextView idWaterProblemMeasures, @NonNull TextView idWaterProblemProcess,
      @NonNull TextView idWaterProblemSituation, @NonNull TextView idWaterProblemTime,
      @NonNull LinearLayout idWaterProblemTimeL, @NonNull ImageButton itemArrow,
      @NonNull TextView itemLevel, @NonNull TextView itemLevelLabel, @NonNull TextView itemTitle,
      @NonNull LinearLayout itemTitleLayout, @NonNull RelativeLayout waterContentLayout) {
    this.rootView = rootView;
    this.idWaterHistoryImg = idWaterHistoryImg;
    this.idWaterProblemIscomplete = idWaterProblemIscomplete;
    this.idWaterProblemMeasures = idWaterProblemMeasures;
    this.idWaterProblemProcess = idWaterProblemProcess;
    this.idWaterProblemSituation = idWaterProblemSituation;
    this.idWaterProblemTime = idWaterProblemTime;
    this.idWaterProblemTimeL = idWaterProblemTimeL;
    this.itemArrow = itemArrow;
    this.itemLevel = itemLevel;
    this.itemLevelLabel = itemLevelLabel;
    this.itemTitle = itemTitle;
    this.itemTitleLayout = itemTitleLayout;
    this.waterContentLayout = waterContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterProblemDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from the root's layout
    // attributes, so whatever container later receives getRoot() decides its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterProblemDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // used to build layout params for the root, and the root is added by hand below, so the view
    // returned and bound is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_water_problem_detail2, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException; the view is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a required child is missing the exception
    // is thrown with the view already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemWaterProblemDetail2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.id_water_History_img;
      // findChildViewById searches only the root's descendants, never the root itself, and casts
      // the result to the declared type. A view that has this id but a different class therefore
      // fails with ClassCastException on this assignment, before the null check.
      ImageView idWaterHistoryImg = ViewBindings.findChildViewById(rootView, id);
      if (idWaterHistoryImg == null) {
        break missingId;
      }

      id = R.id.id_water_problem_iscomplete;
      TextView idWaterProblemIscomplete = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemIscomplete == null) {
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

      id = R.id.id_water_problem_time_l;
      LinearLayout idWaterProblemTimeL = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemTimeL == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      ImageButton itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order; for example, if both item_level and
      // item_title are absent, item_level is checked first and is the one named in the error.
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
      RelativeLayout waterContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterContentLayout == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // ahead of a root that is not a FrameLayout, which would throw ClassCastException here.
      return new ItemWaterProblemDetail2Binding((FrameLayout) rootView, idWaterHistoryImg,
          idWaterProblemIscomplete, idWaterProblemMeasures, idWaterProblemProcess,
          idWaterProblemSituation, idWaterProblemTime, idWaterProblemTimeL, itemArrow, itemLevel,
          itemLevelLabel, itemTitle, itemTitleLayout, waterContentLayout);
    }
    // Reached only by a break, with id still holding the last id tried, which is the missing one.
    // getResourceName turns it into package:type/entry form, for example one ending in
    // id/item_arrow when the ImageButton is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by an exception rather than a null return, so callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
