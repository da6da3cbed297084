/*
 * Binds the views of the layout_create_calendar_header layout to typed fields. inflate builds the
 * tree and passes its root to bind, which looks up eight children by id and hands them, together
 * with the root, to the private constructor. bind throws on the first missing id, so every field
 * of a returned binding is non-null. The month field and the root are the same LinearLayout.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutCreateCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText calendarDesc;

  @NonNull
  public final FrameLayout calendarFrame;

  /**
   * calendarModeSelect and the three RadioButtons modeMonth, modeWeek and modeYear are bound as
   * separate fields. This class sets no checked state or listener on any of them.
   */
  @NonNull
  public final RadioGroup calendarModeSelect;

  @NonNull
  public final TextView calendarMultiLabel;

  @NonNull
  public final TextView calendarReissueAlert;

  @NonNull
  public final RadioButton modeMonth;

  @NonNull
  public final RadioButton modeWeek;

  @NonNull
  public final RadioButton modeYear;

  /**
   * Not looked up by id: bind assigns the root itself here, so month and getRoot() always refer to
   * the same object.
   */
  @NonNull
  public final LinearLayout month;

  private LayoutCreateCalendarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText calendarDesc, @NonNull FrameLayout calendarFrame,
      @NonNull RadioGroup calendarModeSelect, @NonNull TextView calendarMultiLabel,
      @NonNull TextView calendarReissueAlert, @NonNull RadioButton modeMonth,
      @NonNull RadioButton modeWeek, @NonNull RadioButton modeYear, @NonNull LinearLayout month) {
    this.rootView = rootView;
    this.calendarDesc = calendarDesc;
    this.calendarFrame = calendarFrame;
    this.calendarModeSelect = calendarModeSelect;
    this.calendarMultiLabel = calendarMultiLabel;
    this.calendarReissueAlert = calendarReissueAlert;
    this.modeMonth = modeMonth;
    this.modeWeek = modeWeek;
    this.modeYear = modeYear;
    this.month = month;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but attach stays false, so the inflated root rather than
    // parent is returned and bound. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_create_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateCalendarHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported. If both calendar_frame and mode_year are
    // absent, the break happens at calendar_frame and the error names that id.
    missingId: {
      id = R.id.calendar_desc;
      EditText calendarDesc = ViewBindings.findChildViewById(rootView, id);
      if (calendarDesc == null) {
        break missingId;
      }

      id = R.id.calendar_frame;
      FrameLayout calendarFrame = ViewBindings.findChildViewById(rootView, id);
      if (calendarFrame == null) {
        break missingId;
      }

      id = R.id.calendar_mode_select;
      RadioGroup calendarModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (calendarModeSelect == null) {
        break missingId;
      }

      id = R.id.calendar_multi_label;
      TextView calendarMultiLabel = ViewBindings.findChildViewById(rootView, id);
      if (calendarMultiLabel == null) {
        break missingId;
      }

      id = R.id.calendar_reissue_alert;
      TextView calendarReissueAlert = ViewBindings.findChildViewById(rootView, id);
      if (calendarReissueAlert == null) {
        break missingId;
      }

      id = R.id.mode_month;
      RadioButton modeMonth = ViewBindings.findChildViewById(rootView, id);
      if (modeMonth == null) {
        break missingId;
      }

      id = R.id.mode_week;
      RadioButton modeWeek = ViewBindings.findChildViewById(rootView, id);
      if (modeWeek == null) {
        break missingId;
      }

      id = R.id.mode_year;
      RadioButton modeYear = ViewBindings.findChildViewById(rootView, id);
      if (modeYear == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is taken by a cast.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout month = (LinearLayout) rootView;

      return new LayoutCreateCalendarHeaderBinding((LinearLayout) rootView, calendarDesc,
          calendarFrame, calendarModeSelect, calendarMultiLabel, calendarReissueAlert, modeMonth,
          modeWeek, modeYear, month);
    }
    // Builds the error from the resource name of the id left by the break, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
