/*
 * Binds the weather feedback detail layout by inflating
 * R.layout.weatherfeedbackdetailfragment_layout and looking up twenty-one child views by ID, which
 * it keeps as final public fields. Both inflate overloads lead to bind, which finds every view and
 * then calls the private constructor. If any lookup returns null, no binding is built and bind
 * throws a NullPointerException naming the first missing ID.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibelix.common.widget.LineCharView;
import com.mibelix.common.widget.NoScollerSeekbar;
import com.bm.pollutionmap.view.MyMapView;
import com.galbenia.activity.R;

public final class WeatherfeedbackdetailfragmentLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot hands back this same instance, so
   * callers attach or display it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once, by the constructor that only bind calls, after that
   * view was found, so none of them is null on a built binding.
   */
  @NonNull
  public final LineCharView customView1;

  @NonNull
  public final TextView idFive;

  @NonNull
  public final TextView idFour;

  @NonNull
  public final TextView idMapUpdateTime;

  @NonNull
  public final TextView idOne;

  @NonNull
  public final ImageView idReportPlay;

  @NonNull
  public final ImageView idReportPlay1;

  @NonNull
  public final ImageView idReportQuan;

  @NonNull
  public final NoScollerSeekbar idSeekbar;

  @NonNull
  public final TextView idThree;

  @NonNull
  public final TextView idTwo;

  @NonNull
  public final TextView idWeatherFeedbackIns;

  @NonNull
  public final TextView idWeatherFeedbackText;

  @NonNull
  public final TextView idWeatherFeedbackTime;

  @NonNull
  public final ImageView idYunLocation;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final LinearLayout lltCenter;

  @NonNull
  public final MyMapView mapView;

  @NonNull
  public final RelativeLayout rltBar;

  @NonNull
  public final RelativeLayout rltBot;

  @NonNull
  public final TextView tvRainfall;

  /**
   * Private so that instances come only from bind, which passes the constructor a view it found
   * for every parameter.
   */
  private WeatherfeedbackdetailfragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineCharView customView1, @NonNull TextView idFive, @NonNull TextView idFour,
      @NonNull TextView idMapUpdateTime, @NonNull TextView idOne, @NonNull ImageView idReportPlay,
      @NonNull ImageView idReportPlay1, @NonNull ImageView idReportQuan,
      @NonNull NoScollerSeekbar idSeekbar, @NonNull TextView idThree, @NonNull TextView idTwo,
      @NonNull TextView idWeatherFeedbackIns, @NonNull TextView idWeatherFeedbackText,
      @NonNull TextView idWeatherFeedbackTime, @NonNull ImageView idYunLocation,
      @NonNull ImageView imgTips, @NonNull LinearLayout lltCenter, @NonNull MyMapView mapView,
      @NonNull RelativeLayout rltBar, @NonNull RelativeLayout rltBot, @NonNull TextView tvRainfall) {
    this.rootView = rootView;
    this.customView1 = customView1;
    this.idFive = idFive;
    this.idFour = idFour;
    this.idMapUpdateTime = idMapUpdateTime;
    this.idOne = idOne;
    this.idReportPlay = idReportPlay;
    this.idReportPlay1 = idReportPlay1;
    this.idReportQuan = idReportQuan;
    this.idSeekbar = idSeekbar;
    this.idThree = idThree;
    this.idTwo = idTwo;
    this.idWeatherFeedbackIns = idWeatherFeedbackIns;
    this.idWeatherFeedbackText = idWeatherFeedbackText;
    this.idWeatherFeedbackTime = idWeatherFeedbackTime;
    this.idYunLocation = idYunLocation;
    this.imgTips = imgTips;
    this.lltCenter = lltCenter;
    this.mapView = mapView;
    this.rltBar = rltBar;
    this.rltBot = rltBot;
    this.tvRainfall = tvRainfall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherfeedbackdetailfragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherfeedbackdetailfragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach set to true returns
    // the parent instead of the layout root, and bind needs the layout root to find children.
    View root = inflater.inflate(R.layout.weatherfeedbackdetailfragment_layout, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherfeedbackdetailfragmentLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at the moment, so after a break it still names the view that
    // was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it, which skips the constructor call and
    // falls through to the exception below.
    missingId: {
      id = R.id.customView1;
      // Searches the descendants of rootView for this ID; a null result means the layout that was
      // inflated has no such view.
      LineCharView customView1 = ViewBindings.findChildViewById(rootView, id);
      if (customView1 == null) {
        break missingId;
      }

      id = R.id.id_five;
      TextView idFive = ViewBindings.findChildViewById(rootView, id);
      if (idFive == null) {
        break missingId;
      }

      id = R.id.id_four;
      TextView idFour = ViewBindings.findChildViewById(rootView, id);
      if (idFour == null) {
        break missingId;
      }

      id = R.id.id_map_update_time;
      TextView idMapUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (idMapUpdateTime == null) {
        break missingId;
      }

      id = R.id.id_one;
      TextView idOne = ViewBindings.findChildViewById(rootView, id);
      if (idOne == null) {
        break missingId;
      }

      id = R.id.id_report_play;
      ImageView idReportPlay = ViewBindings.findChildViewById(rootView, id);
      if (idReportPlay == null) {
        break missingId;
      }

      id = R.id.id_report_play1;
      ImageView idReportPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (idReportPlay1 == null) {
        break missingId;
      }

      id = R.id.id_report_quan;
      ImageView idReportQuan = ViewBindings.findChildViewById(rootView, id);
      if (idReportQuan == null) {
        break missingId;
      }

      id = R.id.id_seekbar;
      NoScollerSeekbar idSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (idSeekbar == null) {
        break missingId;
      }

      id = R.id.id_three;
      TextView idThree = ViewBindings.findChildViewById(rootView, id);
      if (idThree == null) {
        break missingId;
      }

      id = R.id.id_two;
      TextView idTwo = ViewBindings.findChildViewById(rootView, id);
      if (idTwo == null) {
        break missingId;
      }

      id = R.id.id_weather_feedback_ins;
      TextView idWeatherFeedbackIns = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherFeedbackIns == null) {
        break missingId;
      }

      id = R.id.id_weather_feedback_text;
      TextView idWeatherFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherFeedbackText == null) {
        break missingId;
      }

      id = R.id.id_weather_feedback_time;
      TextView idWeatherFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (idWeatherFeedbackTime == null) {
        break missingId;
      }

      id = R.id.id_yun_location;
      ImageView idYunLocation = ViewBindings.findChildViewById(rootView, id);
      if (idYunLocation == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.llt_center;
      LinearLayout lltCenter = ViewBindings.findChildViewById(rootView, id);
      if (lltCenter == null) {
        break missingId;
      }

      id = R.id.map_view;
      MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rlt_bar;
      RelativeLayout rltBar = ViewBindings.findChildViewById(rootView, id);
      if (rltBar == null) {
        break missingId;
      }

      id = R.id.rlt_bot;
      RelativeLayout rltBot = ViewBindings.findChildViewById(rootView, id);
      if (rltBot == null) {
        break missingId;
      }

      id = R.id.tv_rainfall;
      TextView tvRainfall = ViewBindings.findChildViewById(rootView, id);
      if (tvRainfall == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type makes this
      // line throw ClassCastException rather than the missing-view error.
      return new WeatherfeedbackdetailfragmentLayoutBinding((ConstraintLayout) rootView, customView1,
          idFive, idFour, idMapUpdateTime, idOne, idReportPlay, idReportPlay1, idReportQuan,
          idSeekbar, idThree, idTwo, idWeatherFeedbackIns, idWeatherFeedbackText,
          idWeatherFeedbackTime, idYunLocation, imgTips, lltCenter, mapView, rltBar, rltBot,
          tvRainfall);
    }
    // Lookups run in the order written, so only the first absent view is reported: if both
    // id_seekbar and tv_rainfall are missing, the message names id_seekbar. getResourceName
    // returns the full package:type/entry form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
