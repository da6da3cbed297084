/*
 * Connects the views of the ac_water_other_detial_header2 layout to typed final fields, so callers
 * reach each child without their own lookups. The two inflate overloads build the view tree from
 * R.layout.ac_water_other_detial_header2, optionally add it to a parent, and then hand the root to
 * bind. bind searches the tree for each required id in a fixed order. It returns a fully populated
 * instance once all are found and throws as soon as one is absent, so no instance exists with a
 * null field. The layout's root must be a LinearLayout, because bind casts it.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbenia.activity.R;

/**
 * Holds view references only. Every field is final and is set once by the private constructor,
 * which only bind calls, so the references stay tied to the one view tree passed to bind.
 */
public final class AcWaterOtherDetialHeader2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind stores this same object in rlAll as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basicLabel;

  @NonNull
  public final Button btnFocus;

  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final TextView idDrinkLevel;

  @NonNull
  public final TextView idWaterClass;

  @NonNull
  public final LinearLayout idWaterClassLinear;

  @NonNull
  public final ImageView idWaterDetialLocationImg;

  @NonNull
  public final ImageView idWaterGroudImg;

  @NonNull
  public final LinearLayout idWaterLevelLinear;

  /**
   * Typed as plain View, so callers get only View methods on it, and bind accepts a child of any
   * view class under this id.
   */
  @NonNull
  public final View idWaterLine;

  @NonNull
  public final TextView idWaterLocation;

  @NonNull
  public final TextView idWaterProbject;

  @NonNull
  public final LinearLayout idWaterProbjectLinear;

  @NonNull
  public final TextView idWaterProblemItem;

  @NonNull
  public final LinearLayout idWaterProblemItemLinear;

  @NonNull
  public final LinearLayout idWaterProblemList;

  @NonNull
  public final LinearLayout idWaterProblemListTv;

  @NonNull
  public final TextView idWaterSource;

  @NonNull
  public final ImageView idWaterStandardImg;

  @NonNull
  public final TextView idWaterSupply;

  @NonNull
  public final LinearLayout idWaterSupplyLinear;

  @NonNull
  public final LinearLayout idWaterTrendLinear;

  @NonNull
  public final TextView idWaterType;

  @NonNull
  public final TextView monitorLabel;

  /**
   * Not looked up by id. bind fills it with the root view itself cast to LinearLayout, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlAll;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final LinearLayout waterBasicLayout;

  @NonNull
  public final TextView waterDetialBlue;

  @NonNull
  public final TextView waterDetialRed;

  @NonNull
  public final LinearLayout waterHistoryLayout;

  @NonNull
  public final CardView waterHistoryLayoutCardView;

  /**
   * A nested binding rather than a view. bind finds the water_history_view child and passes it to
   * LayoutWaterHistoryBinding.bind, so that layout's own children are reached through this object.
   */
  @NonNull
  public final LayoutWaterHistoryBinding waterHistoryView;

  @NonNull
  public final LinearLayout waterIndexLayout;

  @NonNull
  public final CardView waterIndexLayoutCardView;

  @NonNull
  public final LinearLayout waterMonitorLayout;

  @NonNull
  public final LinearLayout waterProblemListLayout;

  @NonNull
  public final CardView waterProblemListLayoutCardView;

  @NonNull
  public final LinearLayout waterRiversLayout;

  @NonNull
  public final CardView waterRiversLayoutCardView;

  /**
   * Private, so instances come only from bind after every argument has been found. It copies each
   * reference into its field and does no checks of its own.
   */
  private AcWaterOtherDetialHeader2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView basicLabel, @NonNull Button btnFocus, @NonNull TextView historyLabel,
      @NonNull TextView idDrinkLevel, @NonNull TextView idWaterClass,
      @NonNull LinearLayout idWaterClassLinear, @NonNull ImageView idWaterDetialLocationImg,
      @NonNull ImageView idWaterGroudImg, @NonNull LinearLayout idWaterLevelLinear,
      @NonNull View idWaterLine, @NonNull TextView idWaterLocation, @NonNull TextView idWaterProbject,
      @NonNull LinearLayout idWaterProbjectLinear, @NonNull TextView idWaterProblemItem,
      @NonNull LinearLayout idWaterProblemItemLinear, @NonNull LinearLayout idWaterProblemList,
      @NonNull LinearLayout idWaterProblemListTv, @NonNull TextView idWaterSource,
      @NonNull ImageView idWaterStandardImg, @NonNull TextView idWaterSupply,
      @NonNull LinearLayout idWaterSupplyLinear, @NonNull LinearLayout idWaterTrendLinear,
      @NonNull TextView idWaterType, @NonNull TextView monitorLabel, @NonNull LinearLayout rlAll,
      @NonNull TextView seeMore, @NonNull TextView tvPointName,
      @NonNull LinearLayout waterBasicLayout, @NonNull TextView waterDetialBlue,
      @NonNull TextView waterDetialRed, @NonNull LinearLayout waterHistoryLayout,
      @NonNull CardView waterHistoryLayoutCardView, @NonNull LayoutWaterHistoryBinding waterHistoryView,
      @NonNull LinearLayout waterIndexLayout, @NonNull CardView waterIndexLayoutCardView,
      @NonNull LinearLayout waterMonitorLayout, @NonNull LinearLayout waterProblemListLayout,
      @NonNull CardView waterProblemListLayoutCardView,
      @NonNull LinearLayout waterRiversLayout, @NonNull CardView waterRiversLayoutCardView) {
    this.rootView = rootView;
    this.basicLabel = basicLabel;
    this.btnFocus = btnFocus;
    this.historyLabel = historyLabel;
    this.idDrinkLevel = idDrinkLevel;
    this.idWaterClass = idWaterClass;
    this.idWaterClassLinear = idWaterClassLinear;
    this.idWaterDetialLocationImg = idWaterDetialLocationImg;
    this.idWaterGroudImg = idWaterGroudImg;
    this.idWaterLevelLinear = idWaterLevelLinear;
    this.idWaterLine = idWaterLine;
    this.idWaterLocation = idWaterLocation;
    this.idWaterProbject = idWaterProbject;
    this.idWaterProbjectLinear = idWaterProbjectLinear;
    this.idWaterProblemItem = idWaterProblemItem;
    this.idWaterProblemItemLinear = idWaterProblemItemLinear;
    this.idWaterProblemList = idWaterProblemList;
    this.idWaterProblemListTv = idWaterProblemListTv;
    this.idWaterSource = idWaterSource;
    this.idWaterStandardImg = idWaterStandardImg;
    this.idWaterSupply = idWaterSupply;
    this.idWaterSupplyLinear = idWaterSupplyLinear;
    this.idWaterTrendLinear = idWaterTrendLinear;
    this.idWaterType = idWaterType;
    this.monitorLabel = monitorLabel;
    this.rlAll = rlAll;
    this.seeMore = seeMore;
    this.tvPointName = tvPointName;
    this.waterBasicLayout = waterBasicLayout;
    this.waterDetialBlue = waterDetialBlue;
    this.waterDetialRed = waterDetialRed;
    this.waterHistoryLayout = waterHistoryLayout;
    this.waterHistoryLayoutCardView = waterHistoryLayoutCardView;
    this.waterHistoryView = waterHistoryView;
    this.waterIndexLayout = waterIndexLayout;
    this.waterIndexLayoutCardView = waterIndexLayoutCardView;
    this.waterMonitorLayout = waterMonitorLayout;
    this.waterProblemListLayout = waterProblemListLayout;
    this.waterProblemListLayoutCardView = waterProblemListLayoutCardView;
    this.waterRiversLayout = waterRiversLayout;
    this.waterRiversLayoutCardView = waterRiversLayoutCardView;
  }

  /**
   * Implements ViewBinding. The LinearLayout return type narrows the interface's View, so callers
   * can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself. With no parent, the root's layout attributes have no parent type to build layout
   * params from.
   */
  @NonNull
  public static AcWaterOtherDetialHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWaterOtherDetialHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater, so the inflater never attaches the view. A non-null parent is
    // used only to build the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.ac_water_other_detial_header2, parent, false);
    // Attaching happens before bind, so the view is already in the parent even if bind then throws
    // for a missing child. A true flag needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree from any source, as long as every id below exists under rootView and
   * rootView is a LinearLayout. Lookups run from basic_label down to water_rivers_layout_cardView.
   * The first id that is not found stops the search, so only that one is reported even if several
   * are absent.
   */
  @NonNull
  public static AcWaterOtherDetialHeader2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the return and falls through
    // to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.basic_label;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type on assignment, so a child of a different class under this id fails with
      // ClassCastException here instead of taking the null path.
      TextView basicLabel = ViewBindings.findChildViewById(rootView, id);
      if (basicLabel == null) {
        break missingId;
      }

      id = R.id.btn_focus;
      Button btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.history_label;
      TextView historyLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyLabel == null) {
        break missingId;
      }

      id = R.id.id_drink_level;
      TextView idDrinkLevel = ViewBindings.findChildViewById(rootView, id);
      if (idDrinkLevel == null) {
        break missingId;
      }

      id = R.id.id_water_class;
      TextView idWaterClass = ViewBindings.findChildViewById(rootView, id);
      if (idWaterClass == null) {
        break missingId;
      }

      id = R.id.id_water_class_linear;
      LinearLayout idWaterClassLinear = ViewBindings.findChildViewById(rootView, id);
      if (idWaterClassLinear == null) {
        break missingId;
      }

      id = R.id.id_water_detial_location_img;
      ImageView idWaterDetialLocationImg = ViewBindings.findChildViewById(rootView, id);
      if (idWaterDetialLocationImg == null) {
        break missingId;
      }

      id = R.id.id_water_groud_img;
      ImageView idWaterGroudImg = ViewBindings.findChildViewById(rootView, id);
      if (idWaterGroudImg == null) {
        break missingId;
      }

      id = R.id.id_water_level_linear;
      LinearLayout idWaterLevelLinear = ViewBindings.findChildViewById(rootView, id);
      if (idWaterLevelLinear == null) {
        break missingId;
      }

      id = R.id.id_water_line;
      View idWaterLine = ViewBindings.findChildViewById(rootView, id);
      if (idWaterLine == null) {
        break missingId;
      }

      id = R.id.id_water_location;
      TextView idWaterLocation = ViewBindings.findChildViewById(rootView, id);
      if (idWaterLocation == null) {
        break missingId;
      }

      id = R.id.id_water_probject;
      TextView idWaterProbject = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProbject == null) {
        break missingId;
      }

      id = R.id.id_water_probject_linear;
      LinearLayout idWaterProbjectLinear = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProbjectLinear == null) {
        break missingId;
      }

      id = R.id.id_water_problem_item;
      TextView idWaterProblemItem = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemItem == null) {
        break missingId;
      }

      id = R.id.id_water_problem_item_linear;
      LinearLayout idWaterProblemItemLinear = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemItemLinear == null) {
        break missingId;
      }

      id = R.id.id_water_problem_list;
      LinearLayout idWaterProblemList = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemList == null) {
        break missingId;
      }

      id = R.id.id_water_problem_list_tv;
      LinearLayout idWaterProblemListTv = ViewBindings.findChildViewById(rootView, id);
      if (idWaterProblemListTv == null) {
        break missingId;
      }

      id = R.id.id_water_source;
      TextView idWaterSource = ViewBindings.findChildViewById(rootView, id);
      if (idWaterSource == null) {
        break missingId;
      }

      id = R.id.id_water_standard_img;
      ImageView idWaterStandardImg = ViewBindings.findChildViewById(rootView, id);
      if (idWaterStandardImg == null) {
        break missingId;
      }

      id = R.id.id_water_supply;
      TextView idWaterSupply = ViewBindings.findChildViewById(rootView, id);
      if (idWaterSupply == null) {
        break missingId;
      }

      id = R.id.id_water_supply_linear;
      LinearLayout idWaterSupplyLinear = ViewBindings.findChildViewById(rootView, id);
      if (idWaterSupplyLinear == null) {
        break missingId;
      }

      id = R.id.id_water_trend_linear;
      LinearLayout idWaterTrendLinear = ViewBindings.findChildViewById(rootView, id);
      if (idWaterTrendLinear == null) {
        break missingId;
      }

      id = R.id.id_water_type;
      TextView idWaterType = ViewBindings.findChildViewById(rootView, id);
      if (idWaterType == null) {
        break missingId;
      }

      id = R.id.monitor_label;
      TextView monitorLabel = ViewBindings.findChildViewById(rootView, id);
      if (monitorLabel == null) {
        break missingId;
      }

      // No id is set or checked for the root. If the layout root is not a LinearLayout, this cast
      // throws ClassCastException rather than the missing-view error, and id keeps the
      // monitor_label value, which was already found.
      LinearLayout rlAll = (LinearLayout) rootView;

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.water_basic_layout;
      LinearLayout waterBasicLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterBasicLayout == null) {
        break missingId;
      }

      id = R.id.water_detial_blue;
      TextView waterDetialBlue = ViewBindings.findChildViewById(rootView, id);
      if (waterDetialBlue == null) {
        break missingId;
      }

      id = R.id.water_detial_red;
      TextView waterDetialRed = ViewBindings.findChildViewById(rootView, id);
      if (waterDetialRed == null) {
        break missingId;
      }

      id = R.id.water_history_layout;
      LinearLayout waterHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterHistoryLayout == null) {
        break missingId;
      }

      id = R.id.water_history_layout_cardView;
      CardView waterHistoryLayoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (waterHistoryLayoutCardView == null) {
        break missingId;
      }

      id = R.id.water_history_view;
      View waterHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (waterHistoryView == null) {
        break missingId;
      }
      // Runs only after the child has been found. The nested binding, not the raw view, is what
      // goes to the constructor.
      LayoutWaterHistoryBinding binding_waterHistoryView = LayoutWaterHistoryBinding.bind(waterHistoryView);

      id = R.id.water_index_layout;
      LinearLayout waterIndexLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterIndexLayout == null) {
        break missingId;
      }

      id = R.id.water_index_layout_cardView;
      CardView waterIndexLayoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (waterIndexLayoutCardView == null) {
        break missingId;
      }

      id = R.id.water_monitor_layout;
      LinearLayout waterMonitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterMonitorLayout == null) {
        break missingId;
      }

      id = R.id.water_problem_list_layout;
      LinearLayout waterProblemListLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterProblemListLayout == null) {
        break missingId;
      }

      id = R.id.water_problem_list_layout_cardView;
      CardView waterProblemListLayoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (waterProblemListLayoutCardView == null) {
        break missingId;
      }

      id = R.id.water_rivers_layout;
      LinearLayout waterRiversLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterRiversLayout == null) {
        break missingId;
      }

      id = R.id.water_rivers_layout_cardView;
      CardView waterRiversLayoutCardView = ViewBindings.findChildViewById(rootView, id);
      if (waterRiversLayoutCardView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. rootView is cast again for the private
      // root field, so the root field and rlAll refer to the same LinearLayout.
      return new AcWaterOtherDetialHeader2Binding((LinearLayout) rootView, basicLabel, btnFocus,
          historyLabel, idDrinkLevel, idWaterClass, idWaterClassLinear, idWaterDetialLocationImg,
          idWaterGroudImg, idWaterLevelLinear, idWaterLine, idWaterLocation, idWaterProbject,
          idWaterProbjectLinear, idWaterProblemItem, idWaterProblemItemLinear, idWaterProblemList,
          idWaterProblemListTv, idWaterSource, idWaterStandardImg, idWaterSupply,
          idWaterSupplyLinear, idWaterTrendLinear, idWaterType, monitorLabel, rlAll, seeMore,
          tvPointName, waterBasicLayout, waterDetialBlue, waterDetialRed, waterHistoryLayout,
          waterHistoryLayoutCardView, binding_waterHistoryView, waterIndexLayout,
          waterIndexLayoutCardView, waterMonitorLayout, waterProblemListLayout,
          waterProblemListLayoutCardView, waterRiversLayout, waterRiversLayoutCardView);
    }
    // Turns the failed numeric id into its full resource name, of the form package:id/entry. For
    // example, the name ends in id/see_more when that child is absent, so the message names the
    // layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing child shows up as an immediate failure at bind
    // time rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
