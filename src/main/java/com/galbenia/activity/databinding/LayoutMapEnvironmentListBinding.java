/*
 * Binds the layout_map_environment_list layout: a root LinearLayout holding 27 views found by ID,
 * namely an ImageView, a ListView, two RadioGroups, two LinearLayouts, fourteen RadioButtons and
 * seven TextViews. inflate builds the tree and passes its root to bind, which looks up all 27 IDs
 * in field order and constructs the holder only when each is present. On the first miss bind stops
 * and throws a NullPointerException naming that ID, so a holder never carries a null field.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

public final class LayoutMapEnvironmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indexIndicator;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llCityAvg;

  /**
   * The seven tab buttons and seven tabUnit buttons are found separately from these groups.
   * Because each lookup searches by ID through the whole tree under the root, bind does not check
   * which group, if any, holds a given button; moving a button between groups in the layout still
   * binds.
   */
  @NonNull
  public final RadioGroup mapTabLayout;

  @NonNull
  public final RadioGroup mapTabUnitLayout;

  /**
   * tab1 to tab7 map to IDs tab_1 to tab_7, and tabUnit1 to tabUnit7 to tab_unit_1 to tab_unit_7;
   * the number in the field name matches the one in the ID.
   */
  @NonNull
  public final RadioButton tab1;

  @NonNull
  public final RadioButton tab2;

  @NonNull
  public final RadioButton tab3;

  @NonNull
  public final RadioButton tab4;

  @NonNull
  public final RadioButton tab5;

  @NonNull
  public final RadioButton tab6;

  @NonNull
  public final RadioButton tab7;

  @NonNull
  public final RadioButton tabUnit1;

  @NonNull
  public final RadioButton tabUnit2;

  @NonNull
  public final RadioButton tabUnit3;

  @NonNull
  public final RadioButton tabUnit4;

  @NonNull
  public final RadioButton tabUnit5;

  @NonNull
  public final RadioButton tabUnit6;

  @NonNull
  public final RadioButton tabUnit7;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvAvgCurrent;

  @NonNull
  public final TextView tvAvgMouth;

  @NonNull
  public final TextView tvAvgYesterday;

  @NonNull
  public final TextView tvCurrent;

  /**
   * Held as a LinearLayout despite its tv prefix. bind assigns the tv_mouth view to a LinearLayout
   * variable, so if the layout turns it into a TextView or other non-LinearLayout type, binding
   * throws ClassCastException there rather than returning a holder.
   */
  @NonNull
  public final LinearLayout tvMouth;

  @NonNull
  public final TextView tvMouthSort;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Private; only bind calls it. With fourteen RadioButton and seven TextView parameters, the
   * arguments match only by position, so swapping two of the same type would compile yet bind the
   * fields to the wrong views.
   */
  private LayoutMapEnvironmentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indexIndicator, @NonNull ListView listView,
      @NonNull LinearLayout llCityAvg, @NonNull RadioGroup mapTabLayout,
      @NonNull RadioGroup mapTabUnitLayout, @NonNull RadioButton tab1, @NonNull RadioButton tab2,
      @NonNull RadioButton tab3, @NonNull RadioButton tab4, @NonNull RadioButton tab5,
      @NonNull RadioButton tab6, @NonNull RadioButton tab7, @NonNull RadioButton tabUnit1,
      @NonNull RadioButton tabUnit2, @NonNull RadioButton tabUnit3, @NonNull RadioButton tabUnit4,
      @NonNull RadioButton tabUnit5, @NonNull RadioButton tabUnit6, @NonNull RadioButton tabUnit7,
      @NonNull TextView tvAvg, @NonNull TextView tvAvgCurrent, @NonNull TextView tvAvgMouth,
      @NonNull TextView tvAvgYesterday, @NonNull TextView tvCurrent, @NonNull LinearLayout tvMouth,
      @NonNull TextView tvMouthSort, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.indexIndicator = indexIndicator;
    this.listView = listView;
    this.llCityAvg = llCityAvg;
    this.mapTabLayout = mapTabLayout;
    this.mapTabUnitLayout = mapTabUnitLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
    this.tab7 = tab7;
    this.tabUnit1 = tabUnit1;
    this.tabUnit2 = tabUnit2;
    this.tabUnit3 = tabUnit3;
    this.tabUnit4 = tabUnit4;
    this.tabUnit5 = tabUnit5;
    this.tabUnit6 = tabUnit6;
    this.tabUnit7 = tabUnit7;
    this.tvAvg = tvAvg;
    this.tvAvgCurrent = tvAvgCurrent;
    this.tvAvgMouth = tvAvgMouth;
    this.tvAvgYesterday = tvAvgYesterday;
    this.tvCurrent = tvCurrent;
    this.tvMouth = tvMouth;
    this.tvMouthSort = tvMouthSort;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapEnvironmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent LayoutParams are applied and the root is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapEnvironmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root, which bind needs, rather
    // than the parent; the parent only supplies LayoutParams. Attaching is done by addView below,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_map_environment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapEnvironmentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every step writes its ID into id before the lookup, so on a break id holds the first ID
      // that was not found. The order of these steps therefore decides which view the exception
      // names when several are absent.
      id = R.id.index_indicator;
      ImageView indexIndicator = ViewBindings.findChildViewById(rootView, id);
      if (indexIndicator == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_city_avg;
      LinearLayout llCityAvg = ViewBindings.findChildViewById(rootView, id);
      if (llCityAvg == null) {
        break missingId;
      }

      id = R.id.map_tab_layout;
      RadioGroup mapTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapTabLayout == null) {
        break missingId;
      }

      id = R.id.map_tab_unit_layout;
      RadioGroup mapTabUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapTabUnitLayout == null) {
        break missingId;
      }

      id = R.id.tab_1;
      RadioButton tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab_2;
      RadioButton tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab_3;
      RadioButton tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_4;
      RadioButton tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab_5;
      RadioButton tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.tab_6;
      RadioButton tab6 = ViewBindings.findChildViewById(rootView, id);
      if (tab6 == null) {
        break missingId;
      }

      id = R.id.tab_7;
      RadioButton tab7 = ViewBindings.findChildViewById(rootView, id);
      if (tab7 == null) {
        break missingId;
      }

      id = R.id.tab_unit_1;
      RadioButton tabUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tabUnit1 == null) {
        break missingId;
      }

      id = R.id.tab_unit_2;
      RadioButton tabUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tabUnit2 == null) {
        break missingId;
      }

      // Example: if only tab_unit_3 is absent, the fourteen lookups from index_indicator through
      // tab_unit_2 succeed, this one breaks with id equal to R.id.tab_unit_3, and the twelve after
      // it never run.
      id = R.id.tab_unit_3;
      RadioButton tabUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tabUnit3 == null) {
        break missingId;
      }

      id = R.id.tab_unit_4;
      RadioButton tabUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (tabUnit4 == null) {
        break missingId;
      }

      id = R.id.tab_unit_5;
      RadioButton tabUnit5 = ViewBindings.findChildViewById(rootView, id);
      if (tabUnit5 == null) {
        break missingId;
      }

      id = R.id.tab_unit_6;
      RadioButton tabUnit6 = ViewBindings.findChildViewById(rootView, id);
      if (tabUnit6 == null) {
        break missingId;
      }

      id = R.id.tab_unit_7;
      RadioButton tabUnit7 = ViewBindings.findChildViewById(rootView, id);
      if (tabUnit7 == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_avg_current;
      TextView tvAvgCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgCurrent == null) {
        break missingId;
      }

      id = R.id.tv_avg_mouth;
      TextView tvAvgMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgMouth == null) {
        break missingId;
      }

      id = R.id.tv_avg_yesterday;
      TextView tvAvgYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgYesterday == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_mouth;
      LinearLayout tvMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvMouth == null) {
        break missingId;
      }

      id = R.id.tv_mouth_sort;
      TextView tvMouthSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMouthSort == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root cast throws ClassCastException if
      // bind was given a root that is not a LinearLayout, even with every child present.
      return new LayoutMapEnvironmentListBinding((LinearLayout) rootView, indexIndicator, listView,
          llCityAvg, mapTabLayout, mapTabUnitLayout, tab1, tab2, tab3, tab4, tab5, tab6, tab7,
          tabUnit1, tabUnit2, tabUnit3, tabUnit4, tabUnit5, tabUnit6, tabUnit7, tvAvg,
          tvAvgCurrent, tvAvgMouth, tvAvgYesterday, tvCurrent, tvMouth, tvMouthSort, tvYesterday);
    }
    // Reached only by a break. Example: with both tab_5 and tv_avg absent, the tab_5 lookup breaks
    // first, so the message names only tab_5 in its package:id/tab_5 form; tv_avg is reported only
    // after tab_5 is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
