/*
 * Binds calendar_year_item_view: a RelativeLayout root with a title TextView, an ImageView and a
 * LinearLayout, each found by id. bind checks those three children in order and throws on the
 * first missing one. The month field is not looked up; it is the root itself, so month and
 * getRoot() return the same object.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class CalendarYearItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final ImageView idImg;

  @NonNull
  public final LinearLayout idLinear;

  /**
   * Same object as rootView; bind assigns it from a cast of the root, never from a child lookup.
   */
  @NonNull
  public final RelativeLayout month;

  private CalendarYearItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView calendarTitle, @NonNull ImageView idImg, @NonNull LinearLayout idLinear,
      @NonNull RelativeLayout month) {
    this.rootView = rootView;
    this.calendarTitle = calendarTitle;
    this.idImg = idImg;
    this.idLinear = idLinear;
    this.month = month;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarYearItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarYearItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call; the optional attach happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_year_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarYearItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.calendar_title;
      TextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.id_img;
      ImageView idImg = ViewBindings.findChildViewById(rootView, id);
      if (idImg == null) {
        break missingId;
      }

      // idLinear is the last required child; if it is absent the error still names id_linear,
      // since id is updated before each lookup.
      id = R.id.id_linear;
      LinearLayout idLinear = ViewBindings.findChildViewById(rootView, id);
      if (idLinear == null) {
        break missingId;
      }

      // No id lookup is needed for month because the layout's root plays that role; the cast fails
      // with ClassCastException if the root is another type.
      RelativeLayout month = (RelativeLayout) rootView;

      return new CalendarYearItemViewBinding((RelativeLayout) rootView, calendarTitle, idImg,
          idLinear, month);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
