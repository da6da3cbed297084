/*
 * Binds the ac_hch_report_level_tag layout, a RadioGroup root whose four RadioButton children are
 * exposed as fields alongside the group itself. The inflate overloads inflate the layout and hand
 * its root to bind. bind resolves the buttons by id in a fixed order. It throws a
 * NullPointerException carrying the resource name of the first button not found.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class AcHchReportLevelTagBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton reportLevelBad;

  @NonNull
  public final RadioButton reportLevelLittle;

  @NonNull
  public final RadioButton reportLevelOk;

  @NonNull
  public final RadioButton reportLevelSewage;

  /**
   * Refers to the same object as rootView, because the group is the layout root.
   */
  @NonNull
  public final RadioGroup reportTagLevel;

  private AcHchReportLevelTagBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton reportLevelBad, @NonNull RadioButton reportLevelLittle,
      @NonNull RadioButton reportLevelOk, @NonNull RadioButton reportLevelSewage,
      @NonNull RadioGroup reportTagLevel) {
    this.rootView = rootView;
    this.reportLevelBad = reportLevelBad;
    this.reportLevelLittle = reportLevelLittle;
    this.reportLevelOk = reportLevelOk;
    this.reportLevelSewage = reportLevelSewage;
    this.reportTagLevel = reportTagLevel;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AcHchReportLevelTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcHchReportLevelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // relies on. The parent still supplies layout params, and addView attaches only when asked.
    View root = inflater.inflate(R.layout.ac_hch_report_level_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcHchReportLevelTagBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are checked in the order bad, little, ok, sewage. Only the first absent one is
    // reported, because break leaves id at its value and skips the rest.
    missingId: {
      id = R.id.report_level_bad;
      RadioButton reportLevelBad = ViewBindings.findChildViewById(rootView, id);
      if (reportLevelBad == null) {
        break missingId;
      }

      id = R.id.report_level_little;
      RadioButton reportLevelLittle = ViewBindings.findChildViewById(rootView, id);
      if (reportLevelLittle == null) {
        break missingId;
      }

      id = R.id.report_level_ok;
      RadioButton reportLevelOk = ViewBindings.findChildViewById(rootView, id);
      if (reportLevelOk == null) {
        break missingId;
      }

      id = R.id.report_level_sewage;
      RadioButton reportLevelSewage = ViewBindings.findChildViewById(rootView, id);
      if (reportLevelSewage == null) {
        break missingId;
      }

      // The group is the root itself, so it is taken by cast rather than by a child lookup, which
      // searches only beneath the root. A root that is some other ViewGroup type containing all
      // four buttons fails here with a ClassCastException.
      RadioGroup reportTagLevel = (RadioGroup) rootView;

      return new AcHchReportLevelTagBinding((RadioGroup) rootView, reportLevelBad, reportLevelLittle,
          reportLevelOk, reportLevelSewage, reportTagLevel);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
