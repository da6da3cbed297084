/*
 * Binds the calendar_week_grid_day_view layout, a FrameLayout root with five required children:
 * three TextViews, one ImageView and one RoundImageView. inflate builds and optionally attaches
 * the tree. bind then resolves the children in a fixed order, stops at the first one not found and
 * reports it by resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.RoundImageView;
import com.galbenia.activity.R;

public final class CalendarWeekGridDayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calendarAirLevel;

  @NonNull
  public final ImageView calendarCover;

  @NonNull
  public final TextView calendarDay;

  /**
   * Declared with the RoundImageView type, so the view with id calendar_image must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundImageView calendarImage;

  @NonNull
  public final TextView calendarWeek;

  private CalendarWeekGridDayViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView calendarAirLevel, @NonNull ImageView calendarCover,
      @NonNull TextView calendarDay, @NonNull RoundImageView calendarImage,
      @NonNull TextView calendarWeek) {
    this.rootView = rootView;
    this.calendarAirLevel = calendarAirLevel;
    this.calendarCover = calendarCover;
    this.calendarDay = calendarDay;
    this.calendarImage = calendarImage;
    this.calendarWeek = calendarWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekGridDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekGridDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters; false keeps the FrameLayout root as the
    // view returned to bind.
    View root = inflater.inflate(R.layout.calendar_week_grid_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekGridDayViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.calendar_air_level;
      TextView calendarAirLevel = ViewBindings.findChildViewById(rootView, id);
      if (calendarAirLevel == null) {
        break missingId;
      }

      // If calendar_cover and calendar_week are both missing, the check here breaks first and the
      // message names calendar_cover; calendar_week is never looked up.
      id = R.id.calendar_cover;
      ImageView calendarCover = ViewBindings.findChildViewById(rootView, id);
      if (calendarCover == null) {
        break missingId;
      }

      id = R.id.calendar_day;
      TextView calendarDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDay == null) {
        break missingId;
      }

      id = R.id.calendar_image;
      RoundImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.calendar_week;
      TextView calendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (calendarWeek == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must also be a FrameLayout for this cast to succeed.
      return new CalendarWeekGridDayViewBinding((FrameLayout) rootView, calendarAirLevel,
          calendarCover, calendarDay, calendarImage, calendarWeek);
    }
    // getResourceName yields the package:id/entry form, which for the case above is a name ending
    // in id/calendar_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
