/*
 * Holds typed references to the views of the second air page: a nested history layout, a
 * RadioGroup with four RadioButtons, and three TextViews. Both inflate overloads pass the built
 * tree to bind. bind finds each required child in a fixed order, wraps the history child with
 * LayoutAirHistoryBinding.bind, and only then calls the private constructor. The first child not
 * found ends binding with a NullPointerException naming it.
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

public final class IpeNewAcHomeAirPage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Nested binding over the air_history_layout child, created in bind from the view found there.
   */
  @NonNull
  public final LayoutAirHistoryBinding airHistoryLayout;
  /**
   * The group and each RadioButton are separate fields found from the root, so each button is
   * required by its own id and is not reached through the group.
   */
  @NonNull
  public final RadioGroup historyTabLayout;
  @NonNull
  public final TextView historyUnit;
  @NonNull
  public final TextView indexSelector;
  @NonNull
  public final TextView indexYear;
  @NonNull
  public final RadioButton tabDay;
  @NonNull
  public final RadioButton tabHour;
  @NonNull
  public final RadioButton tabMonth;
  @NonNull
  public final RadioButton tabYear;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private IpeNewAcHomeAirPage2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutAirHistoryBinding airHistoryLayout, @NonNull RadioGroup historyTabLayout,
      @NonNull TextView historyUnit, @NonNull TextView indexSelector, @NonNull TextView indexYear,
      @NonNull RadioButton tabDay, @NonNull RadioButton tabHour, @NonNull RadioButton tabMonth,
      @NonNull RadioButton tabYear) {
    this.rootView = rootView;
    this.airHistoryLayout = airHistoryLayout;
    this.historyTabLayout = historyTabLayout;
    this.historyUnit = historyUnit;
    this.indexSelector = indexSelector;
    this.indexYear = indexYear;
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
  public static IpeNewAcHomeAirPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeNewAcHomeAirPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that bind gets the layout root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.ipe_new_ac_home_air_page2, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeNewAcHomeAirPage2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with air_history_layout present but tab_day absent, the five lookups before tab_day
    // succeed and id holds R.id.tab_day at the break.
    missingId: {
      id = R.id.air_history_layout;
      View airHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (airHistoryLayout == null) {
        break missingId;
      }
      // Called before history_tab_layout is looked up, so anything the nested bind throws comes
      // ahead of the checks that follow.
      LayoutAirHistoryBinding binding_airHistoryLayout = LayoutAirHistoryBinding.bind(airHistoryLayout);

      id = R.id.history_tab_layout;
      RadioGroup historyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyTabLayout == null) {
        break missingId;
      }

      id = R.id.history_unit;
      TextView historyUnit = ViewBindings.findChildViewById(rootView, id);
      if (historyUnit == null) {
        break missingId;
      }

      id = R.id.index_selector;
      TextView indexSelector = ViewBindings.findChildViewById(rootView, id);
      if (indexSelector == null) {
        break missingId;
      }

      id = R.id.index_year;
      TextView indexYear = ViewBindings.findChildViewById(rootView, id);
      if (indexYear == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IpeNewAcHomeAirPage2Binding((LinearLayout) rootView, binding_airHistoryLayout,
          historyTabLayout, historyUnit, indexSelector, indexYear, tabDay, tabHour, tabMonth,
          tabYear);
    }
    // Reached only through a break; converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
