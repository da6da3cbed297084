/*
 * Binds the city details layout: a ConstraintLayout root holding three charts, two images, a
 * RecyclerView, two ShadowLayout containers, a nested title-bar binding and twelve TextViews.
 * inflate builds the view tree and passes it to bind, which looks up twenty-one ids in a fixed
 * order and stops at the first that is missing, throwing with that id's resource name. Only a
 * fully resolved tree reaches the private constructor, so every public field is non-null once an
 * instance exists.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.lihang.ShadowLayout;

public final class IpeCityDetailsDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  /**
   * Same CombinedChart type as combinedChart below. The two are told apart only by their ids, so
   * mixing them up at a call site still compiles.
   */
  @NonNull
  public final CombinedChart cityIndexChart;

  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final ImageView imgMedalLevel;

  @NonNull
  public final RecyclerView rvIndex;

  /**
   * slt1 and slt2 share the ShadowLayout type and come from separate ids; as with the charts, the
   * compiler cannot catch a swap.
   */
  @NonNull
  public final ShadowLayout slt1;

  @NonNull
  public final ShadowLayout slt2;

  /**
   * Holds the binding built from the view with id title, so the title bar's children are read
   * through its fields rather than through this class.
   */
  @NonNull
  public final IpeCommonTitlebarLayoutBinding title;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvDyTitle;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvMedalLevel;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvRubbishTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSnapshotContent;

  @NonNull
  public final TextView tvSnapshotNum;

  @NonNull
  public final TextView tvStatisticsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all twenty-one lookups succeed; it stores the references without
   * checking them again.
   */
  private IpeCityDetailsDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull CombinedChart cityIndexChart,
      @NonNull CombinedChart combinedChart, @NonNull ImageView imgMedal,
      @NonNull ImageView imgMedalLevel, @NonNull RecyclerView rvIndex, @NonNull ShadowLayout slt1,
      @NonNull ShadowLayout slt2, @NonNull IpeCommonTitlebarLayoutBinding title,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvCityTitle,
      @NonNull TextView tvDyTitle, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvMedalLevel, @NonNull TextView tvMedalName,
      @NonNull TextView tvRubbishTitle, @NonNull TextView tvScore,
      @NonNull TextView tvSnapshotContent, @NonNull TextView tvSnapshotNum,
      @NonNull TextView tvStatisticsTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.cityIndexChart = cityIndexChart;
    this.combinedChart = combinedChart;
    this.imgMedal = imgMedal;
    this.imgMedalLevel = imgMedalLevel;
    this.rvIndex = rvIndex;
    this.slt1 = slt1;
    this.slt2 = slt2;
    this.title = title;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvCityTitle = tvCityTitle;
    this.tvDyTitle = tvDyTitle;
    this.tvLocationTitle = tvLocationTitle;
    this.tvMedalLevel = tvMedalLevel;
    this.tvMedalName = tvMedalName;
    this.tvRubbishTitle = tvRubbishTitle;
    this.tvScore = tvScore;
    this.tvSnapshotContent = tvSnapshotContent;
    this.tvSnapshotNum = tvSnapshotNum;
    this.tvStatisticsTitle = tvStatisticsTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCityDetailsDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCityDetailsDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.ipe_city_details_data_layout, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCityDetailsDataLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and that order decides which id is
      // reported when several are missing. For example, with both barChart and tv_title absent,
      // the message names barChart, because it is checked first.
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cityIndexChart;
      CombinedChart cityIndexChart = ViewBindings.findChildViewById(rootView, id);
      if (cityIndexChart == null) {
        break missingId;
      }

      id = R.id.combinedChart;
      CombinedChart combinedChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedChart == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.img_medal_level;
      ImageView imgMedalLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgMedalLevel == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.slt1;
      ShadowLayout slt1 = ViewBindings.findChildViewById(rootView, id);
      if (slt1 == null) {
        break missingId;
      }

      id = R.id.slt2;
      ShadowLayout slt2 = ViewBindings.findChildViewById(rootView, id);
      if (slt2 == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is handed straight to the title-bar binding's bind
      // before the TextView lookups continue.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      IpeCommonTitlebarLayoutBinding binding_title = IpeCommonTitlebarLayoutBinding.bind(title);

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_dy_title;
      TextView tvDyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDyTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_medal_level;
      TextView tvMedalLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalLevel == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_rubbish_title;
      TextView tvRubbishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRubbishTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_snapshot_content;
      TextView tvSnapshotContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshotContent == null) {
        break missingId;
      }

      id = R.id.tv_snapshot_num;
      TextView tvSnapshotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshotNum == null) {
        break missingId;
      }

      id = R.id.tv_statistics_title;
      TextView tvStatisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatisticsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when every child id was found.
      return new IpeCityDetailsDataLayoutBinding((ConstraintLayout) rootView, barChart,
          cityIndexChart, combinedChart, imgMedal, imgMedalLevel, rvIndex, slt1, slt2,
          binding_title, tvCategoryTitle, tvCityTitle, tvDyTitle, tvLocationTitle, tvMedalLevel,
          tvMedalName, tvRubbishTitle, tvScore, tvSnapshotContent, tvSnapshotNum,
          tvStatisticsTitle, tvTitle);
    }
    // id holds the lookup that broke out; getResourceName expands it to the package:type/entry
    // form that ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
