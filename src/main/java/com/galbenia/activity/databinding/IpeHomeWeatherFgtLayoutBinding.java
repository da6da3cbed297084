/*
 * Binds the home weather layout: a ConstraintLayout root holding a SmartRefreshLayout, two
 * RecyclerViews, an IndexGridLayout, a MyHorizontalScrollView, four project views of the TempHour
 * and TempDivider types, two TextViews and a LinearLayout. inflate builds the tree and passes it
 * to bind, which checks twelve ids in declaration order. bind throws at the first missing id with
 * that id's resource name; otherwise it hands every view to the private constructor, so each field
 * is set once and never null.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyHorizontalScrollView;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.bm.pollutionmap.view.weather.TempDividerView;
import com.bm.pollutionmap.view.weather.TempHourLayout;
import com.bm.pollutionmap.view.weather.TempHourPopView;
import com.bm.pollutionmap.view.weather.TempHourView;
import com.galbenia.activity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IpeHomeWeatherFgtLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexGridLayout homeLivingGrid;

  @NonNull
  public final TempHourLayout hourViewLayout;

  /**
   * recyclerView and rvAqi below are both RecyclerViews, distinguished only by id; the compiler
   * will not flag one used in place of the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAqi;

  @NonNull
  public final TempHourView temp24HourView;

  @NonNull
  public final TempDividerView tempDividerView;

  /**
   * Named after its id, not its type: this field is a MyHorizontalScrollView, while hourViewLayout
   * above is the TempHourLayout.
   */
  @NonNull
  public final MyHorizontalScrollView tempHourLayout;

  /**
   * Despite the name, this is a TempHourPopView, not a TextView, so TextView methods are not
   * available on it.
   */
  @NonNull
  public final TempHourPopView tempText;

  @NonNull
  public final TextView tv15Title;

  @NonNull
  public final TextView tv24Title;

  @NonNull
  public final LinearLayout weather5dayLayout;

  /**
   * Private; bind calls it only after each of the twelve lookups returns a view, so the fields
   * need no null checks of their own.
   */
  private IpeHomeWeatherFgtLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexGridLayout homeLivingGrid, @NonNull TempHourLayout hourViewLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvAqi, @NonNull TempHourView temp24HourView,
      @NonNull TempDividerView tempDividerView, @NonNull MyHorizontalScrollView tempHourLayout,
      @NonNull TempHourPopView tempText, @NonNull TextView tv15Title, @NonNull TextView tv24Title,
      @NonNull LinearLayout weather5dayLayout) {
    this.rootView = rootView;
    this.homeLivingGrid = homeLivingGrid;
    this.hourViewLayout = hourViewLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvAqi = rvAqi;
    this.temp24HourView = temp24HourView;
    this.tempDividerView = tempDividerView;
    this.tempHourLayout = tempHourLayout;
    this.tempText = tempText;
    this.tv15Title = tv15Title;
    this.tv24Title = tv24Title;
    this.weather5dayLayout = weather5dayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeHomeWeatherFgtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeHomeWeatherFgtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; whether the root joins the parent is
    // decided just below.
    View root = inflater.inflate(R.layout.ipe_home_weather_fgt_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeHomeWeatherFgtLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when more than one is absent. If both
      // home_living_grid and weather_5day_layout are missing, the message names home_living_grid.
      id = R.id.home_living_grid;
      IndexGridLayout homeLivingGrid = ViewBindings.findChildViewById(rootView, id);
      if (homeLivingGrid == null) {
        break missingId;
      }

      id = R.id.hour_view_layout;
      TempHourLayout hourViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourViewLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_aqi;
      RecyclerView rvAqi = ViewBindings.findChildViewById(rootView, id);
      if (rvAqi == null) {
        break missingId;
      }

      id = R.id.temp_24_hour_view;
      TempHourView temp24HourView = ViewBindings.findChildViewById(rootView, id);
      if (temp24HourView == null) {
        break missingId;
      }

      id = R.id.temp_divider_view;
      TempDividerView tempDividerView = ViewBindings.findChildViewById(rootView, id);
      if (tempDividerView == null) {
        break missingId;
      }

      id = R.id.temp_hour_layout;
      MyHorizontalScrollView tempHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempHourLayout == null) {
        break missingId;
      }

      id = R.id.temp_text;
      TempHourPopView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.tv_15_title;
      TextView tv15Title = ViewBindings.findChildViewById(rootView, id);
      if (tv15Title == null) {
        break missingId;
      }

      id = R.id.tv_24_title;
      TextView tv24Title = ViewBindings.findChildViewById(rootView, id);
      if (tv24Title == null) {
        break missingId;
      }

      id = R.id.weather_5day_layout;
      LinearLayout weather5dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (weather5dayLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even after all twelve
      // children were found.
      return new IpeHomeWeatherFgtLayoutBinding((ConstraintLayout) rootView, homeLivingGrid,
          hourViewLayout, recyclerView, refreshLayout, rvAqi, temp24HourView, tempDividerView,
          tempHourLayout, tempText, tv15Title, tv24Title, weather5dayLayout);
    }
    // id is the lookup that failed; getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
