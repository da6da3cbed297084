/*
 * Binds the item_blue_index_detail_air layout, rooted in a LinearLayout, to seven direct fields
 * plus a nested LayoutAirHistoryBinding for an included layout. Both inflate overloads end in
 * bind. bind checks each id in field order, and for the included view it also wraps the view with
 * LayoutAirHistoryBinding.bind. The binding is built only when every lookup succeeds; otherwise
 * the first missing id is reported through a NullPointerException. The radio group and its four
 * tab buttons are found independently by id, each one searched under the layout root.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class ItemBlueIndexDetailAirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView airCitySelector;

  /**
   * Holds the nested binding, not a View, so callers reach the included layout's views through
   * this object's own fields.
   */
  @NonNull
  public final LayoutAirHistoryBinding airHistoryLayout;

  @NonNull
  public final TextView airIndexSelector;

  /**
   * The four tab buttons are stored as separate fields as well, so callers need not fetch them
   * from this group.
   */
  @NonNull
  public final RadioGroup historyTabLayout;

  @NonNull
  public final RadioButton tabDay;

  @NonNull
  public final RadioButton tabHour;

  @NonNull
  public final RadioButton tabMonth;

  @NonNull
  public final RadioButton tabYear;

  private ItemBlueIndexDetailAirBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airCitySelector, @NonNull LayoutAirHistoryBinding airHistoryLayout,
      @NonNull TextView airIndexSelector, @NonNull RadioGroup historyTabLayout,
      @NonNull RadioButton tabDay, @NonNull RadioButton tabHour, @NonNull RadioButton tabMonth,
      @NonNull RadioButton tabYear) {
    this.rootView = rootView;
    this.airCitySelector = airCitySelector;
    this.airHistoryLayout = airHistoryLayout;
    this.airIndexSelector = airIndexSelector;
    this.historyTabLayout = historyTabLayout;
    this.tabDay = tabDay;
    this.tabHour = tabHour;
    this.tabMonth = tabMonth;
    this.tabYear = tabYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlueIndexDetailAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlueIndexDetailAirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens next when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_blue_index_detail_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlueIndexDetailAirBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failing view, and the throw below names
    // it.
    missingId: {
      id = R.id.air_city_selector;
      TextView airCitySelector = ViewBindings.findChildViewById(rootView, id);
      if (airCitySelector == null) {
        break missingId;
      }

      id = R.id.air_history_layout;
      // Fetched as a plain View first, so the null check can route a missing include to the same
      // error path as the other ids.
      View airHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (airHistoryLayout == null) {
        break missingId;
      }
      // Runs only once the include was found, and before the remaining lookups. If a later id is
      // missing, this nested binding is simply discarded. Any exception thrown by
      // LayoutAirHistoryBinding.bind propagates as is rather than through the missing-id path.
      LayoutAirHistoryBinding binding_airHistoryLayout = LayoutAirHistoryBinding.bind(airHistoryLayout);

      id = R.id.air_index_selector;
      TextView airIndexSelector = ViewBindings.findChildViewById(rootView, id);
      if (airIndexSelector == null) {
        break missingId;
      }

      id = R.id.history_tab_layout;
      RadioGroup historyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTabLayout == null) {
        break missingId;
      }

      // The tab buttons are looked up under rootView, not under historyTabLayout. Because the
      // lookup does not check parentage, a matching id anywhere below the root is accepted.
      id = R.id.tab_day;
      RadioButton tabDay = ViewBindings.findChildViewById(rootView, id);
      if (tabDay == null) {
        break missingId;
      }

      id = R.id.tab_hour;
      RadioButton tabHour = ViewBindings.findChildViewById(rootView, id);
      if (tabHour == null) {
        break missingId;
      }

      id = R.id.tab_month;
      RadioButton tabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabMonth == null) {
        break missingId;
      }

      id = R.id.tab_year;
      RadioButton tabYear = ViewBindings.findChildViewById(rootView, id);
      if (tabYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The nested binding is passed in
      // place of the raw included view.
      return new ItemBlueIndexDetailAirBinding((LinearLayout) rootView, airCitySelector,
          binding_airHistoryLayout, airIndexSelector, historyTabLayout, tabDay, tabHour, tabMonth,
          tabYear);
    }
    // Example: if tab_month is absent, tabDay and tabHour were already found, but id now holds
    // R.id.tab_month, and its full resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
