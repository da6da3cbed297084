/*
 * Binds the calendar_week_fragment layout, a RelativeLayout root that is exposed both as the root
 * and as month, plus one required ViewPager. Inflating leads into bind, which casts the root, then
 * looks up view_pager and throws with its resource name if it is absent.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbenia.activity.R;

public final class CalendarWeekFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, not to a child of it.
   */
  @NonNull
  public final RelativeLayout month;

  @NonNull
  public final ViewPager viewPager;

  private CalendarWeekFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout month, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.month = month;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the RelativeLayout root as the returned view; attaching, if asked for, happens
    // through addView.
    View root = inflater.inflate(R.layout.calendar_week_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekFragmentBinding bind(@NonNull View rootView) {
    // The root itself is the month container; the pager is required and reported below if missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException even when
      // view_pager exists.
      RelativeLayout month = (RelativeLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CalendarWeekFragmentBinding((RelativeLayout) rootView, month, viewPager);
    }
    // id can only be R.id.view_pager here, since that is the single lookup that breaks out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
