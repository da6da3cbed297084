/*
 * Binds the activity_other_user_calendar layout, rooted in a RelativeLayout, to typed fields:
 * action and mode buttons, two frame layouts, a radio group with its linear container, and a
 * nested binding for an included header. Both inflate overloads finish in bind, which resolves
 * each id in a fixed order and breaks out at the first one that is missing. When the header
 * include is found, its view is handed to LayoutOtherUserCalendarHeaderNewBinding.bind before the
 * remaining lookups run. A binding is built only when every lookup succeeded, so no public field
 * is null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ActivityOtherUserCalendarBinding implements ViewBinding {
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
  public final Button modeDay;

  @NonNull
  public final Button modeMonth;

  @NonNull
  public final Button modeWeek;

  /**
   * Nested binding for the included header, reached through its own fields rather than as a plain
   * View.
   */
  @NonNull
  public final LayoutOtherUserCalendarHeaderNewBinding titleLayout;

  @NonNull
  public final RadioGroup userCalendarSelect;

  @NonNull
  public final LinearLayout userCalendarSelectLinear;

  /**
   * Private, so only bind calls it, and only after all ten children have resolved.
   */
  private ActivityOtherUserCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull Button calendarComment, @NonNull Button calendarZan,
      @NonNull FrameLayout detailLayout, @NonNull FrameLayout frame, @NonNull Button modeDay,
      @NonNull Button modeMonth, @NonNull Button modeWeek,
      @NonNull LayoutOtherUserCalendarHeaderNewBinding titleLayout,
      @NonNull RadioGroup userCalendarSelect, @NonNull LinearLayout userCalendarSelectLinear) {
    this.rootView = rootView;
    this.calendarComment = calendarComment;
    this.calendarZan = calendarZan;
    this.detailLayout = detailLayout;
    this.frame = frame;
    this.modeDay = modeDay;
    this.modeMonth = modeMonth;
    this.modeWeek = modeWeek;
    this.titleLayout = titleLayout;
    this.userCalendarSelect = userCalendarSelect;
    this.userCalendarSelectLinear = userCalendarSelectLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherUserCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherUserCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts to
    // RelativeLayout. Any attaching happens just below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_other_user_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherUserCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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
      Button modeDay = ViewBindings.findChildViewById(rootView, id);
      if (modeDay == null) {
        break missingId;
      }

      id = R.id.mode_month;
      Button modeMonth = ViewBindings.findChildViewById(rootView, id);
      if (modeMonth == null) {
        break missingId;
      }

      id = R.id.mode_week;
      Button modeWeek = ViewBindings.findChildViewById(rootView, id);
      if (modeWeek == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before user_calendar_select and
      // user_calendar_select_linear are checked. It is therefore invoked even when one of those
      // later turns out to be missing.
      LayoutOtherUserCalendarHeaderNewBinding binding_titleLayout = LayoutOtherUserCalendarHeaderNewBinding.bind(titleLayout);

      id = R.id.user_calendar_select;
      RadioGroup userCalendarSelect = ViewBindings.findChildViewById(rootView, id);
      if (userCalendarSelect == null) {
        break missingId;
      }

      id = R.id.user_calendar_select_linear;
      LinearLayout userCalendarSelectLinear = ViewBindings.findChildViewById(rootView, id);
      if (userCalendarSelectLinear == null) {
        break missingId;
      }

      // The header field receives binding_titleLayout, not the raw include view.
      return new ActivityOtherUserCalendarBinding((RelativeLayout) rootView, calendarComment,
          calendarZan, detailLayout, frame, modeDay, modeMonth, modeWeek, binding_titleLayout,
          userCalendarSelect, userCalendarSelectLinear);
    }
    // For example, if the first seven views and the header are found but user_calendar_select is
    // absent, id still holds R.id.user_calendar_select and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
