/*
 * Holds typed references to the views of the calendar_week_grid_item_view layout: a title
 * TextView, two ImageViews and a WeekGridView, all under a LinearLayout root. Both inflate
 * overloads create the view tree and hand it to bind. bind looks up each required child by id and
 * builds the instance only when all four exist. The fields are final, so callers read the public
 * references directly after construction.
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

import com.bm.pollutionmap.activity.calendar.WeekGridView;
import com.galbenia.activity.R;

public final class CalendarWeekGridItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final WeekGridView weekView;

  private CalendarWeekGridItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarTitle, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull WeekGridView weekView) {
    this.rootView = rootView;
    this.calendarTitle = calendarTitle;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, with attach forced to false.
   * When attachToParent is true the root is added afterwards by addView, so parent must then be
   * non-null.
   */
  @NonNull
  public static CalendarWeekGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_week_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekGridItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.calendar_title;
      TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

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

      id = R.id.week_view;
      WeekGridView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here even though every child was found.
      return new CalendarWeekGridItemViewBinding((LinearLayout) rootView, calendarTitle, imgLeft,
          imgRight, weekView);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
