/*
 * Binds the water-list layout to typed fields for a list, a city-average row, a RadioGroup, seven
 * RadioButton tabs and four TextViews. inflate inflates the layout resource and delegates to bind,
 * which looks up fourteen children in a fixed order and constructs the instance only after all are
 * found. The RadioGroup and the buttons are separate fields, so callers can read the group's state
 * and still reach each button directly. The binding itself sets no listeners, adapters or text;
 * that is left to whoever holds the instance.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutMapWaterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llCityAvg;

  @NonNull
  public final RadioGroup mapTabLayout;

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
  public final TextView tvAllLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSortNum;

  /**
   * Private; only bind calls it, after every one of the fourteen lookups has returned a view, so
   * no field can be null.
   */
  private LayoutMapWaterListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull LinearLayout llCityAvg, @NonNull RadioGroup mapTabLayout,
      @NonNull RadioButton tab1, @NonNull RadioButton tab2, @NonNull RadioButton tab3,
      @NonNull RadioButton tab4, @NonNull RadioButton tab5, @NonNull RadioButton tab6,
      @NonNull RadioButton tab7, @NonNull TextView tvAllLevel, @NonNull TextView tvLevel,
      @NonNull TextView tvPoint, @NonNull TextView tvSortNum) {
    this.rootView = rootView;
    this.listView = listView;
    this.llCityAvg = llCityAvg;
    this.mapTabLayout = mapTabLayout;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.tab6 = tab6;
    this.tab7 = tab7;
    this.tvAllLevel = tvAllLevel;
    this.tvLevel = tvLevel;
    this.tvPoint = tvPoint;
    this.tvSortNum = tvSortNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapWaterListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapWaterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally so the inflater never attaches; when attachToParent is true,
    // addView below attaches instead, and a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_map_water_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapWaterListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first missing ID.
    int id;
    missingId: {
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

      // The seven tab lookups run tab_1 to tab_7 in sequence and the first absent one stops the
      // chain, so a layout with only six tabs fails at tab_7 even though the others were found.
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

      id = R.id.tv_all_level;
      TextView tvAllLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_sort_num;
      TextView tvSortNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the fourteen children are passed in the same order
      // as the constructor's parameters.
      return new LayoutMapWaterListBinding((LinearLayout) rootView, listView, llCityAvg,
          mapTabLayout, tab1, tab2, tab3, tab4, tab5, tab6, tab7, tvAllLevel, tvLevel, tvPoint,
          tvSortNum);
    }
    // id is reassigned before each lookup, so here it holds the one that came back null; a missing
    // tv_level, for example, produces a message naming tv_level, and tv_point and tv_sort_num are
    // not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
