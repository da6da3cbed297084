/*
 * Wraps the inflated ipe_map_bottom_aqi_layout layout and exposes fifteen of its child views as
 * final fields, alongside the ConstraintLayout root. inflate turns the layout resource into a view
 * tree and passes its root to bind. bind can also be called directly on an existing tree. bind
 * searches for the ids one after another in a fixed order, returns an instance only when every
 * search succeeds, and otherwise throws with the name of the first missing id. Seven of the
 * fields, sample1 through sample7, are separate required TextViews, and each needs its own id in
 * the layout.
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

import com.mibelix.common.widget.labelview.StackLabel;
import com.galbenia.activity.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class IpeMapBottomAqiLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final StackLabel label;

  /**
   * sample1 to sample7 each map to their own id, sample_1 to sample_7, and all seven are required,
   * so removing any one from the layout makes bind throw.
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

  @NonNull
  public final TextView sample7;

  @NonNull
  public final ShapeLinearLayout sltAqi;

  @NonNull
  public final ShapeLinearLayout sltAqiLevel;

  @NonNull
  public final TextView tvLegend;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so that construction goes through bind, which has ruled out nulls for all sixteen
   * arguments.
   */
  private IpeMapBottomAqiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull StackLabel label, @NonNull TextView sample1,
      @NonNull TextView sample2, @NonNull TextView sample3, @NonNull TextView sample4,
      @NonNull TextView sample5, @NonNull TextView sample6, @NonNull TextView sample7,
      @NonNull ShapeLinearLayout sltAqi, @NonNull ShapeLinearLayout sltAqiLevel,
      @NonNull TextView tvLegend, @NonNull TextView tvRanking, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.label = label;
    this.sample1 = sample1;
    this.sample2 = sample2;
    this.sample3 = sample3;
    this.sample4 = sample4;
    this.sample5 = sample5;
    this.sample6 = sample6;
    this.sample7 = sample7;
    this.sltAqi = sltAqi;
    this.sltAqiLevel = sltAqiLevel;
    this.tvLegend = tvLegend;
    this.tvRanking = tvRanking;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeMapBottomAqiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching; the returned root has no
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeMapBottomAqiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; a non-null
    // parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.ipe_map_bottom_aqi_layout, parent, false);
    // Requires parent to be non-null when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeMapBottomAqiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the lookup that
    // failed. For example, if sample_1 to sample_3 resolve but sample_4 does not, the message
    // names sample_4 and none of the later ids are checked.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.label;
      StackLabel label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Each result is cast to the declared field type, so a view of a different class under one
      // of these ids throws ClassCastException rather than being skipped.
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

      id = R.id.sample_7;
      TextView sample7 = ViewBindings.findChildViewById(rootView, id);
      if (sample7 == null) {
        break missingId;
      }

      id = R.id.slt_aqi;
      ShapeLinearLayout sltAqi = ViewBindings.findChildViewById(rootView, id);
      if (sltAqi == null) {
        break missingId;
      }

      id = R.id.slt_aqi_level;
      ShapeLinearLayout sltAqiLevel = ViewBindings.findChildViewById(rootView, id);
      if (sltAqiLevel == null) {
        break missingId;
      }

      id = R.id.tv_legend;
      TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Needs the root passed to bind to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new IpeMapBottomAqiLayoutBinding((ConstraintLayout) rootView, imgClose, label, sample1,
          sample2, sample3, sample4, sample5, sample6, sample7, sltAqi, sltAqiLevel, tvLegend,
          tvRanking, tvTitle, tvUnit);
    }
    // Only reachable through a break; the failing id is converted to its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
