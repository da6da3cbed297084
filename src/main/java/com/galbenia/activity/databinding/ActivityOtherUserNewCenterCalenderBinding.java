/*
 * Binds the views of the activity_other_user_new_center_calender layout to typed fields, so
 * callers reach them without calling findViewById again and again. A caller gets an instance from
 * inflate, which builds the view tree and hands it to bind, or calls bind directly on a tree that
 * is already inflated. bind looks up each required child by resource ID in a fixed order and
 * throws on the first one it cannot find, so a returned binding never has a null field. The header
 * is held as a nested binding built from the included view, not as a raw view.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * Immutable once built: every field is final and is set by the private constructor, which only
 * bind calls after all lookups have succeeded.
 */
public final class ActivityOtherUserNewCenterCalenderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button calendarComment;

  @NonNull
  public final Button calendarZan;

  @NonNull
  public final FrameLayout detailLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RadioButton modeDay;

  @NonNull
  public final RadioButton modeMonth;

  @NonNull
  public final RadioButton modeWeek;

  @NonNull
  public final RadioButton modeYear;

  /**
   * A binding object, not a view: bind creates it from the view found under title_layout.
   */
  @NonNull
  public final LayoutOtherUserCalendarHeaderNewYearBinding titleLayout;

  @NonNull
  public final RadioGroup userCalendarSelect;

  private ActivityOtherUserNewCenterCalenderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button calendarComment, @NonNull Button calendarZan,
      @NonNull FrameLayout detailLayout, @NonNull FrameLayout frame,
      @NonNull RadioButton modeDay, @NonNull RadioButton modeMonth, @NonNull RadioButton modeWeek,
      @NonNull RadioButton modeYear, @NonNull LayoutOtherUserCalendarHeaderNewYearBinding titleLayout,
      @NonNull RadioGroup userCalendarSelect) {
    this.rootView = rootView;
    this.calendarComment = calendarComment;
    this.calendarZan = calendarZan;
    this.detailLayout = detailLayout;
    this.frame = frame;
    this.modeDay = modeDay;
    this.modeMonth = modeMonth;
    this.modeWeek = modeWeek;
    this.modeYear = modeYear;
    this.titleLayout = titleLayout;
    this.userCalendarSelect = userCalendarSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherUserNewCenterCalenderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserNewCenterCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent but never attaches at this point. Attachment happens below,
    // and only when asked for. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_other_user_new_center_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherUserNewCenterCalenderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    // id is reassigned before each lookup so that after a break it names the exact view that was
    // missing. For example, if mode_week is absent, the lookups from calendar_comment through
    // mode_month succeed and id is left at R.id.mode_week.
    missingId: {
      id = R.id.calendar_comment;
      Button calendarComment = ViewBindings.findChildViewById(rootView, id);
      if (calendarComment == null) {
        break missingId;
      }

      id = R.id.calendar_zan;
      Button calendarZan = ViewBindings.findChildViewById(rootView, id);
      if (calendarZan == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      FrameLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.mode_day;
      RadioButton modeDay = ViewBindings.findChildViewById(rootView, id);
      if (modeDay == null) {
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

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is always handed a real view.
      LayoutOtherUserCalendarHeaderNewYearBinding binding_titleLayout = LayoutOtherUserCalendarHeaderNewYearBinding.bind(titleLayout);

      id = R.id.user_calendar_select;
      RadioGroup userCalendarSelect = ViewBindings.findChildViewById(rootView, id);
      if (userCalendarSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityOtherUserNewCenterCalenderBinding((RelativeLayout) rootView, calendarComment,
          calendarZan, detailLayout, frame, modeDay, modeMonth, modeWeek, modeYear,
          binding_titleLayout, userCalendarSelect);
    }
    // Reached only through a break. It turns the numeric ID into its full package:type/entry
    // resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
