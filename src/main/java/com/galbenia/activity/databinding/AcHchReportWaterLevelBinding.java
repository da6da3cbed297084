/*
 * Binds the ac_hch_report_water_level layout: inflate builds the view tree, and bind casts the
 * root to LinearLayout, then looks up one RadioGroup and four RadioButtons by id. llWaterLever is
 * not looked up by id; bind passes the cast root into it, so llWaterLever, rootView and getRoot()
 * all refer to the same LinearLayout. A missing child aborts with a NullPointerException naming
 * its resource.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcHchReportWaterLevelBinding implements ViewBinding {
  /**
   * Unlike the other bindings, this class has no public rootView field; this private field alone
   * backs getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Receives the cast root from bind rather than a looked-up child, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llWaterLever;
  @NonNull
  public final RadioGroup reportWaterLevelGroup;
  @NonNull
  public final RadioButton tvChou;
  @NonNull
  public final RadioButton tvClean;
  @NonNull
  public final RadioButton tvFloat;
  @NonNull
  public final RadioButton tvUnusual;

  /**
   * The first two parameters receive the same root instance from bind, once as rootView and once
   * as llWaterLever.
   */
  private AcHchReportWaterLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWaterLever, @NonNull RadioGroup reportWaterLevelGroup,
      @NonNull RadioButton tvChou, @NonNull RadioButton tvClean, @NonNull RadioButton tvFloat,
      @NonNull RadioButton tvUnusual) {
    this.rootView = rootView;
    this.llWaterLever = llWaterLever;
    this.reportWaterLevelGroup = reportWaterLevelGroup;
    this.tvChou = tvChou;
    this.tvClean = tvClean;
    this.tvFloat = tvFloat;
    this.tvUnusual = tvUnusual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHchReportWaterLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchReportWaterLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params during inflation, and the add happens below;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.ac_hch_report_water_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchReportWaterLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup, even if children are also missing.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = R.id.report_water_level_group;
      RadioGroup reportWaterLevelGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportWaterLevelGroup == null) {
        break missingId;
      }

      id = R.id.tv_chou;
      RadioButton tvChou = ViewBindings.findChildViewById(rootView, id);
      if (tvChou == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      RadioButton tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_float;
      RadioButton tvFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_unusual;
      RadioButton tvUnusual = ViewBindings.findChildViewById(rootView, id);
      if (tvUnusual == null) {
        break missingId;
      }

      // (LinearLayout) rootView and rootView2 are the same reference, passed for the root and for
      // llWaterLever.
      return new AcHchReportWaterLevelBinding((LinearLayout) rootView, rootView2,
          reportWaterLevelGroup, tvChou, tvClean, tvFloat, tvUnusual);
    }
    // For example, if tv_float is missing, id holds R.id.tv_float when the block is left,
    // tv_unusual is never looked up, and the message names tv_float.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
