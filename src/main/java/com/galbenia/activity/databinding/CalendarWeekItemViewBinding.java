/*
 * Binds the calendar_week_item_view layout: a LinearLayout root holding a title TextView, a
 * day_names child wrapped in its own FullMonthHeaderBinding, and a WeekView. Inflation funnels
 * into bind, which resolves the children in declaration order and throws on the first absent one.
 * The nested binding is built from the located day_names view rather than from a fresh inflation.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.calendar.WeekView;
import com.galbenia.activity.R;

public final class CalendarWeekItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarTitle;

  /**
   * Nested binding for the header; its root is the view found under R.id.day_names.
   */
  @NonNull
  public final FullMonthHeaderBinding dayNames;

  @NonNull
  public final WeekView weekView;

  private CalendarWeekItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarTitle, @NonNull FullMonthHeaderBinding dayNames,
      @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.calendarTitle = calendarTitle;
    this.dayNames = dayNames;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps the parent's layout params while
    // deferring attachment; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.calendar_week_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.calendar_title;
      TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.day_names;
      View dayNames = ViewBindings.findChildViewById(rootView, id);
      if (dayNames == null) {
        break missingId;
      }
      // Delegates the header's children to FullMonthHeaderBinding.bind, which runs before
      // week_view is looked up.
      FullMonthHeaderBinding binding_dayNames = FullMonthHeaderBinding.bind(dayNames);

      id = R.id.week_view;
      WeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      return new CalendarWeekItemViewBinding((LinearLayout) rootView, calendarTitle,
          binding_dayNames, weekView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
