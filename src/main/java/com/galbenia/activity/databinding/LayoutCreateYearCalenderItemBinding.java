/*
 * Wraps the view tree of layout_create_year_calender_item, a LinearLayout root whose required
 * children are a horizontal HListView, a ViewPager, a nested LinearLayout and four TextViews.
 * inflate builds the tree from the layout resource and passes it to bind, and bind may also be
 * used directly on a tree inflated elsewhere. bind looks up the seven children in a fixed order
 * and constructs the binding only when all are present, otherwise it throws. Every public field is
 * therefore non-null once an instance exists.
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
import androidx.viewpager.widget.ViewPager;

import com.bm.pollutionmap.view.list.HListView;
import com.galbenia.activity.R;

public final class LayoutCreateYearCalenderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HListView horizonListview;

  @NonNull
  public final LinearLayout idCalendarAgainLinear;

  @NonNull
  public final TextView idCalendarMonth;

  @NonNull
  public final TextView idCalendarMonthUnit;

  @NonNull
  public final TextView idCalendarNum;

  @NonNull
  public final TextView idCalendarPublish;

  @NonNull
  public final ViewPager viewPager;

  private LayoutCreateYearCalenderItemBinding(@NonNull LinearLayout rootView,
      @NonNull HListView horizonListview, @NonNull LinearLayout idCalendarAgainLinear,
      @NonNull TextView idCalendarMonth, @NonNull TextView idCalendarMonthUnit,
      @NonNull TextView idCalendarNum, @NonNull TextView idCalendarPublish,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.horizonListview = horizonListview;
    this.idCalendarAgainLinear = idCalendarAgainLinear;
    this.idCalendarMonth = idCalendarMonth;
    this.idCalendarMonthUnit = idCalendarMonthUnit;
    this.idCalendarNum = idCalendarNum;
    this.idCalendarPublish = idCalendarPublish;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateYearCalenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateYearCalenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always given to the inflater, so the returned view is the layout root itself rather
    // than the parent. Attachment, when requested, happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_create_year_calender_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateYearCalenderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If the root contains no view with this id, id keeps R.id.horizon_listview and the
      // remaining six lookups are skipped. A layout that drops or renames any of these views
      // therefore fails at bind time, and the error carries that view's resource name.
      id = R.id.horizon_listview;
      HListView horizonListview = ViewBindings.findChildViewById(rootView, id);
      if (horizonListview == null) {
        break missingId;
      }

      id = R.id.id_calendar_again_linear;
      LinearLayout idCalendarAgainLinear = ViewBindings.findChildViewById(rootView, id);
      if (idCalendarAgainLinear == null) {
        break missingId;
      }

      id = R.id.id_calendar_month;
      TextView idCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (idCalendarMonth == null) {
        break missingId;
      }

      id = R.id.id_calendar_month_unit;
      TextView idCalendarMonthUnit = ViewBindings.findChildViewById(rootView, id);
      if (idCalendarMonthUnit == null) {
        break missingId;
      }

      id = R.id.id_calendar_num;
      TextView idCalendarNum = ViewBindings.findChildViewById(rootView, id);
      if (idCalendarNum == null) {
        break missingId;
      }

      id = R.id.id_calendar_publish;
      TextView idCalendarPublish = ViewBindings.findChildViewById(rootView, id);
      if (idCalendarPublish == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout. A tree with any
      // other root type fails here with a ClassCastException, even if all seven children were
      // found.
      return new LayoutCreateYearCalenderItemBinding((LinearLayout) rootView, horizonListview,
          idCalendarAgainLinear, idCalendarMonth, idCalendarMonthUnit, idCalendarNum,
          idCalendarPublish, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
