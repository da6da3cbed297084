/*
 * Maps the item_air_map_point_dialog layout, whose root is a FrameLayout, onto fourteen typed
 * fields so callers can reach its views without repeated lookups. Control always ends in bind:
 * both inflate overloads turn the layout into a view and hand it there. bind looks up each child
 * by id in a fixed order before calling the private constructor. Any failed lookup throws, so a
 * binding is only ever built with every field set. All fields are final, so a binding stays tied
 * to the one view tree it was built from.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.view.MyHorizontalScrollView;
import com.galbenia.activity.R;

/**
 * The constructor is private, so instances come only from the static factories, and each one wraps
 * exactly the view tree passed to bind.
 */
public final class ItemAirMapPointDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout idAirMapDialogScollViewLinear;

  @NonNull
  public final TextView idAirMapPointDialogDay;

  @NonNull
  public final TextView idAirMapPointDialogTemp;

  @NonNull
  public final TextView idAirMapPointDialogWeather;

  @NonNull
  public final AppCompatTextView idAirMapPointDialogWeatherGrade;

  @NonNull
  public final ImageView idAirMapPointDialogWeatherImg;

  @NonNull
  public final TextView idAirMapPointDialogWeek;

  @NonNull
  public final View idLine;

  @NonNull
  public final MyHorizontalScrollView idMyHorizontalScollView;

  @NonNull
  public final RelativeLayout idRelative;

  @NonNull
  public final MyHorizontalScrollView idTitleHSView;

  @NonNull
  public final TextView idWeatherItemHSTitle;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final LinearLayout waterContentLayout;

  /**
   * Only stores references. bind is the sole caller and has already null-checked every argument.
   */
  private ItemAirMapPointDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout idAirMapDialogScollViewLinear,
      @NonNull TextView idAirMapPointDialogDay, @NonNull TextView idAirMapPointDialogTemp,
      @NonNull TextView idAirMapPointDialogWeather,
      @NonNull AppCompatTextView idAirMapPointDialogWeatherGrade,
      @NonNull ImageView idAirMapPointDialogWeatherImg,
      @NonNull TextView idAirMapPointDialogWeek, @NonNull View idLine,
      @NonNull MyHorizontalScrollView idMyHorizontalScollView, @NonNull RelativeLayout idRelative,
      @NonNull MyHorizontalScrollView idTitleHSView, @NonNull TextView idWeatherItemHSTitle,
      @NonNull ImageView itemArrow, @NonNull LinearLayout waterContentLayout) {
    this.rootView = rootView;
    this.idAirMapDialogScollViewLinear = idAirMapDialogScollViewLinear;
    this.idAirMapPointDialogDay = idAirMapPointDialogDay;
    this.idAirMapPointDialogTemp = idAirMapPointDialogTemp;
    this.idAirMapPointDialogWeather = idAirMapPointDialogWeather;
    this.idAirMapPointDialogWeatherGrade = idAirMapPointDialogWeatherGrade;
    this.idAirMapPointDialogWeatherImg = idAirMapPointDialogWeatherImg;
    this.idAirMapPointDialogWeek = idAirMapPointDialogWeek;
    this.idLine = idLine;
    this.idMyHorizontalScollView = idMyHorizontalScollView;
    this.idRelative = idRelative;
    this.idTitleHSView = idTitleHSView;
    this.idWeatherItemHSTitle = idWeatherItemHSTitle;
    this.itemArrow = itemArrow;
    this.waterContentLayout = waterContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes produce no layout params and the
   * view is not attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemAirMapPointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirMapPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become params that suit that parent.
    // attachToParent is always false here, so inflate returns the layout root itself rather than
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_air_map_point_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required id throws here even though its
    // root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemAirMapPointDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // A successful pass returns from inside this block, so the code after it runs only when some
    // lookup came back null. Lookups follow field order, so when several views are missing only
    // the first one in that order is reported.
    missingId: {
      id = R.id.id_air_map_dialog_scollView_linear;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // declared type at this assignment, so a view with this id but an unrelated class fails with
      // a ClassCastException rather than a null.
      LinearLayout idAirMapDialogScollViewLinear = ViewBindings.findChildViewById(rootView, id);
      if (idAirMapDialogScollViewLinear == null) {
        break missingId;
      }

      id = R.id.id_air_map_point_dialog_day;
      TextView idAirMapPointDialogDay = ViewBindings.findChildViewById(rootView, id);
      if (idAirMapPointDialogDay == null) {
        break missingId;
      }

      id = R.id.id_air_map_point_dialog_temp;
      TextView idAirMapPointDialogTemp = ViewBindings.findChildViewById(rootView, id);
      if (idAirMapPointDialogTemp == null) {
        break missingId;
      }

      id = R.id.id_air_map_point_dialog_weather;
      TextView idAirMapPointDialogWeather = ViewBindings.findChildViewById(rootView, id);
      if (idAirMapPointDialogWeather == null) {
        break missingId;
      }

      id = R.id.id_air_map_point_dialog_weather_grade;
      AppCompatTextView idAirMapPointDialogWeatherGrade = ViewBindings.findChildViewById(rootView, id);
      if (idAirMapPointDialogWeatherGrade == null) {
        break missingId;
      }

      id = R.id.id_air_map_point_dialog_weather_img;
      ImageView idAirMapPointDialogWeatherImg = ViewBindings.findChildViewById(rootView, id);
      if (idAirMapPointDialogWeatherImg == null) {
        break missingId;
      }

      id = R.id.id_air_map_point_dialog_week;
      TextView idAirMapPointDialogWeek = ViewBindings.findChildViewById(rootView, id);
      if (idAirMapPointDialogWeek == null) {
        break missingId;
      }

      id = R.id.id_line;
      // Declared only as View, so a widget of any class carrying this id is accepted.
      View idLine = ViewBindings.findChildViewById(rootView, id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_myHorizontalScollView;
      MyHorizontalScrollView idMyHorizontalScollView = ViewBindings.findChildViewById(rootView, id);
      if (idMyHorizontalScollView == null) {
        break missingId;
      }

      id = R.id.id_relative;
      RelativeLayout idRelative = ViewBindings.findChildViewById(rootView, id);
      if (idRelative == null) {
        break missingId;
      }

      id = R.id.id_title_HSView;
      MyHorizontalScrollView idTitleHSView = ViewBindings.findChildViewById(rootView, id);
      if (idTitleHSView == null) {
        break missingId;
      }

      id = R.id.id_weather_item_HS_title;
      TextView idWeatherItemHSTitle = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherItemHSTitle == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.water_content_layout;
      LinearLayout waterContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterContentLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, and only after all fourteen child lookups have passed.
      return new ItemAirMapPointDialogBinding((FrameLayout) rootView, idAirMapDialogScollViewLinear,
          idAirMapPointDialogDay, idAirMapPointDialogTemp, idAirMapPointDialogWeather,
          idAirMapPointDialogWeatherGrade, idAirMapPointDialogWeatherImg, idAirMapPointDialogWeek,
          idLine, idMyHorizontalScollView, idRelative, idTitleHSView, idWeatherItemHSTitle,
          itemArrow, waterContentLayout);
    }
    // Example: if id_line is absent, id still equals R.id.id_line, and getResourceName expands it
    // to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
