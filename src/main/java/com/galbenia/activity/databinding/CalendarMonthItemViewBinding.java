/*
 * Binds the calendar_month_item_view layout, a LinearLayout root holding a TextView, two
 * ImageViews, a nested header and a MonthView. bind checks the children in a fixed order and
 * passes the header view to FullMonthHeaderBinding.bind, so the header is exposed as its own
 * binding. The root itself serves as the month container, and any child that cannot be found ends
 * binding with a NullPointerException naming its id.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.calendar.MonthView;
import com.galbenia.activity.R;

public final class CalendarMonthItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarTitle;

  /**
   * Not a raw view but the binding built from the day_names child; that layout's own children are
   * reached through this object.
   */
  @NonNull
  public final FullMonthHeaderBinding dayNames;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * The same object as the root, cast to LinearLayout, not a separately looked-up child.
   */
  @NonNull
  public final LinearLayout month;

  @NonNull
  public final MonthView monthView;

  private CalendarMonthItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarTitle, @NonNull FullMonthHeaderBinding dayNames,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull LinearLayout month,
      @NonNull MonthView monthView) {
    this.rootView = rootView;
    this.calendarTitle = calendarTitle;
    this.dayNames = dayNames;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.month = month;
    this.monthView = monthView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_month_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.calendar_title;
      TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.day_names;
      // Looked up as a plain View because only its presence is checked here; typing is left to the
      // nested binding.
      View dayNames = ViewBindings.findChildViewById(rootView, id);
      if (dayNames == null) {
        break missingId;
      }
      // Runs between the day_names and img_left checks, so the nested binding is built even if a
      // later lookup fails and the method then throws.
      FullMonthHeaderBinding binding_dayNames = FullMonthHeaderBinding.bind(dayNames);

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // No lookup and no break here: month is the root itself. A root that is not a LinearLayout
      // fails this cast with ClassCastException.
      LinearLayout month = (LinearLayout) rootView;

      id = R.id.month_view;
      MonthView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      return new CalendarMonthItemViewBinding((LinearLayout) rootView, calendarTitle,
          binding_dayNames, imgLeft, imgRight, month, monthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
