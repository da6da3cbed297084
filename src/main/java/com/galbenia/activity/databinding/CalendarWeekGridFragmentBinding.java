/*
 * Binds the calendar_week_grid_fragment layout, a LinearLayout root that is also exposed as month
 * and holds one required ViewPager. bind casts the root and looks up view_pager. It then either
 * constructs the binding or throws a NullPointerException carrying that id's resource name.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbenia.activity.R;

public final class CalendarWeekGridFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root LinearLayout, set from a cast of rootView rather than found by id.
   */
  @NonNull
  public final LinearLayout month;

  @NonNull
  public final ViewPager viewPager;

  private CalendarWeekGridFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout month, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.month = month;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that bind receives the LinearLayout root and not
    // the parent.
    View root = inflater.inflate(R.layout.calendar_week_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekGridFragmentBinding bind(@NonNull View rootView) {
    // The root itself is the month container; the pager is required and reported below if missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before view_pager is
      // searched.
      LinearLayout month = (LinearLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CalendarWeekGridFragmentBinding((LinearLayout) rootView, month, viewPager);
    }
    // Only the view_pager lookup can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
