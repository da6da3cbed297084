/*
 * Gives typed access to the views of the activity_pull_or_report layout: a layout with cancel and
 * confirm texts, a report panel with a title, a divider line and three type options, and a shadow
 * view. inflate builds the tree and passes it to bind. bind checks each child in declaration order
 * and stops on the first missing one with a NullPointerException naming it. The root
 * ConstraintLayout is stored twice, once as the private field behind getRoot and once as the
 * public rootView field, so both refer to one object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityPullOrReportBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is the same instance as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView pullBlackCancel;

  @NonNull
  public final TextView pullBlackConfirm;

  @NonNull
  public final LinearLayout pullBlackLayout;

  @NonNull
  public final TextView reportCancel;

  @NonNull
  public final TextView reportConfirm;

  @NonNull
  public final RelativeLayout reportLayout;

  @NonNull
  public final View reportLine;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final TextView reportType1;

  @NonNull
  public final TextView reportType2;

  @NonNull
  public final TextView reportType3;

  /**
   * A public alias of the root, filled from the cast root in bind and not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shadowView;

  /**
   * The first and thirteenth parameters receive the same object, which bind passes in both
   * positions.
   */
  private ActivityPullOrReportBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView pullBlackCancel, @NonNull TextView pullBlackConfirm,
      @NonNull LinearLayout pullBlackLayout, @NonNull TextView reportCancel,
      @NonNull TextView reportConfirm, @NonNull RelativeLayout reportLayout,
      @NonNull View reportLine, @NonNull TextView reportTitle, @NonNull TextView reportType1,
      @NonNull TextView reportType2, @NonNull TextView reportType3,
      @NonNull ConstraintLayout rootView, @NonNull View shadowView) {
    this.rootLayout = rootLayout;
    this.pullBlackCancel = pullBlackCancel;
    this.pullBlackConfirm = pullBlackConfirm;
    this.pullBlackLayout = pullBlackLayout;
    this.reportCancel = reportCancel;
    this.reportConfirm = reportConfirm;
    this.reportLayout = reportLayout;
    this.reportLine = reportLine;
    this.reportTitle = reportTitle;
    this.reportType1 = reportType1;
    this.reportType2 = reportType2;
    this.reportType3 = reportType3;
    this.rootView = rootView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPullOrReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent. The caller is responsible for adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPullOrReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. The manual addView below attaches only when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pull_or_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPullOrReportBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // id tracks the lookup in progress. For example, if report_type_2 is absent, every lookup
    // through report_type_1 succeeds, the break leaves id at R.id.report_type_2, and that name is
    // reported.
    missingId: {
      id = R.id.pull_black_cancel;
      TextView pullBlackCancel = ViewBindings.findChildViewById(rootView, id);
      if (pullBlackCancel == null) {
        break missingId;
      }

      id = R.id.pull_black_confirm;
      TextView pullBlackConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pullBlackConfirm == null) {
        break missingId;
      }

      id = R.id.pull_black_layout;
      LinearLayout pullBlackLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullBlackLayout == null) {
        break missingId;
      }

      id = R.id.report_cancel;
      TextView reportCancel = ViewBindings.findChildViewById(rootView, id);
      if (reportCancel == null) {
        break missingId;
      }

      id = R.id.report_confirm;
      TextView reportConfirm = ViewBindings.findChildViewById(rootView, id);
      if (reportConfirm == null) {
        break missingId;
      }

      id = R.id.report_layout;
      RelativeLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.report_line;
      View reportLine = ViewBindings.findChildViewById(rootView, id);
      if (reportLine == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // The three report type entries are separate required views. Missing any one of them fails
      // the whole bind.
      id = R.id.report_type_1;
      TextView reportType1 = ViewBindings.findChildViewById(rootView, id);
      if (reportType1 == null) {
        break missingId;
      }

      id = R.id.report_type_2;
      TextView reportType2 = ViewBindings.findChildViewById(rootView, id);
      if (reportType2 == null) {
        break missingId;
      }

      id = R.id.report_type_3;
      TextView reportType3 = ViewBindings.findChildViewById(rootView, id);
      if (reportType3 == null) {
        break missingId;
      }

      // The root is cast before the shadow_view lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, before shadow_view is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The root is passed twice, once cast inline and once as rootView_, which fills rootLayout
      // and rootView with the same object.
      return new ActivityPullOrReportBinding((ConstraintLayout) rootView, pullBlackCancel,
          pullBlackConfirm, pullBlackLayout, reportCancel, reportConfirm, reportLayout, reportLine,
          reportTitle, reportType1, reportType2, reportType3, rootView_, shadowView);
    }
    // Only a break reaches this point. It resolves the stored ID to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
