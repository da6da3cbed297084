/*
 * Binds the calendar_month_fragment layout, a LinearLayout root with one required ViewPager that
 * bind finds by id and exposes as viewPager. The inflate methods build the tree and hand it to
 * bind, which throws a NullPointerException naming view_pager if that view is absent.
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

public final class CalendarMonthFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private CalendarMonthFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, if requested, is done through addView so that bind receives the LinearLayout root
    // rather than the parent. A null parent with attaching requested fails at that addView call.
    View root = inflater.inflate(R.layout.calendar_month_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthFragmentBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported below.
    int id;
    // The labelled block holds a single lookup, so a break always reaches the error lines with id
    // equal to R.id.view_pager.
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root.
      return new CalendarMonthFragmentBinding((LinearLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
