/*
 * View binding for the ipe_carbon_right_view_layout layout: it keeps typed references to the root
 * RelativeLayout and to its buttons, retractable menus and text views. inflate builds the layout
 * and passes its root to bind, which looks up each required id in turn and creates the binding
 * only when every view is found. The first id that cannot be found stops the lookup and raises a
 * NullPointerException naming that id. All references are final and set once in the private
 * constructor.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.pollutionmap.activity.map.view.GlobalRetractMenuView;
import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.galbenia.activity.R;

/**
 * Instances come only from bind, which supplies the root plus 21 public view fields.
 */
public final class IpeCarbonRightViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnLocation;

  @NonNull
  public final ImageButton ibtnModeChange;

  @NonNull
  public final ImageButton imgFlag;

  @NonNull
  public final RetractMenuView menuCarbon;

  @NonNull
  public final RetractMenuView menuEnergy;

  /**
   * Unlike the other menus this one is a GlobalRetractMenuView, so the menu_global view in the
   * layout must be of that type.
   */
  @NonNull
  public final GlobalRetractMenuView menuGlobal;

  @NonNull
  public final RetractMenuView menuTraffic;

  @NonNull
  public final RetractMenuView modeLayout;

  @NonNull
  public final AppCompatTextView tvAviation;

  @NonNull
  public final AppCompatTextView tvCarbon;

  @NonNull
  public final AppCompatTextView tvCoal;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvCrudeOil;

  @NonNull
  public final AppCompatTextView tvElectricPower;

  @NonNull
  public final AppCompatTextView tvGdp;

  @NonNull
  public final AppCompatTextView tvNatgas;

  @NonNull
  public final AppCompatTextView tvPerCapita;

  @NonNull
  public final AppCompatTextView tvRoad;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalQuantityConsumed;

  @NonNull
  public final AppCompatTextView tvTrafficTotal;

  /**
   * Private so that only bind, after checking every view is non-null, can create an instance.
   */
  private IpeCarbonRightViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibtnLocation, @NonNull ImageButton ibtnModeChange,
      @NonNull ImageButton imgFlag, @NonNull RetractMenuView menuCarbon,
      @NonNull RetractMenuView menuEnergy, @NonNull GlobalRetractMenuView menuGlobal,
      @NonNull RetractMenuView menuTraffic, @NonNull RetractMenuView modeLayout,
      @NonNull AppCompatTextView tvAviation, @NonNull AppCompatTextView tvCarbon,
      @NonNull AppCompatTextView tvCoal, @NonNull AppCompatTextView tvCompany,
      @NonNull AppCompatTextView tvCrudeOil, @NonNull AppCompatTextView tvElectricPower,
      @NonNull AppCompatTextView tvGdp, @NonNull AppCompatTextView tvNatgas,
      @NonNull AppCompatTextView tvPerCapita, @NonNull AppCompatTextView tvRoad,
      @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvTotalQuantityConsumed,
      @NonNull AppCompatTextView tvTrafficTotal) {
    this.rootView = rootView;
    this.ibtnLocation = ibtnLocation;
    this.ibtnModeChange = ibtnModeChange;
    this.imgFlag = imgFlag;
    this.menuCarbon = menuCarbon;
    this.menuEnergy = menuEnergy;
    this.menuGlobal = menuGlobal;
    this.menuTraffic = menuTraffic;
    this.modeLayout = modeLayout;
    this.tvAviation = tvAviation;
    this.tvCarbon = tvCarbon;
    this.tvCoal = tvCoal;
    this.tvCompany = tvCompany;
    this.tvCrudeOil = tvCrudeOil;
    this.tvElectricPower = tvElectricPower;
    this.tvGdp = tvGdp;
    this.tvNatgas = tvNatgas;
    this.tvPerCapita = tvPerCapita;
    this.tvRoad = tvRoad;
    this.tvTotal = tvTotal;
    this.tvTotalQuantityConsumed = tvTotalQuantityConsumed;
    this.tvTrafficTotal = tvTrafficTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpeCarbonRightViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpeCarbonRightViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added manually below so the returned view is
    // always the layout root, not the parent. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.ipe_carbon_right_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpeCarbonRightViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error message names exactly the missing
    // one.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.ibtn_location;
      // Searches the descendants of rootView for the id and returns null when nothing matches.
      ImageButton ibtnLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLocation == null) {
        break missingId;
      }

      id = R.id.ibtn_mode_change;
      ImageButton ibtnModeChange = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeChange == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageButton imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.menu_carbon;
      RetractMenuView menuCarbon = ViewBindings.findChildViewById(rootView, id);
      if (menuCarbon == null) {
        break missingId;
      }

      id = R.id.menu_energy;
      RetractMenuView menuEnergy = ViewBindings.findChildViewById(rootView, id);
      if (menuEnergy == null) {
        break missingId;
      }

      id = R.id.menu_global;
      GlobalRetractMenuView menuGlobal = ViewBindings.findChildViewById(rootView, id);
      if (menuGlobal == null) {
        break missingId;
      }

      id = R.id.menu_traffic;
      RetractMenuView menuTraffic = ViewBindings.findChildViewById(rootView, id);
      if (menuTraffic == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      RetractMenuView modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.tv_aviation;
      AppCompatTextView tvAviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAviation == null) {
        break missingId;
      }

      id = R.id.tv_carbon;
      AppCompatTextView tvCarbon = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbon == null) {
        break missingId;
      }

      id = R.id.tv_coal;
      AppCompatTextView tvCoal = ViewBindings.findChildViewById(rootView, id);
      if (tvCoal == null) {
        break missingId;
      }

      id = R.id.tv_company;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_crude_oil;
      AppCompatTextView tvCrudeOil = ViewBindings.findChildViewById(rootView, id);
      if (tvCrudeOil == null) {
        break missingId;
      }

      id = R.id.tv_electric_power;
      AppCompatTextView tvElectricPower = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricPower == null) {
        break missingId;
      }

      id = R.id.tv_gdp;
      AppCompatTextView tvGdp = ViewBindings.findChildViewById(rootView, id);
      if (tvGdp == null) {
        break missingId;
      }

      id = R.id.tv_natgas;
      AppCompatTextView tvNatgas = ViewBindings.findChildViewById(rootView, id);
      if (tvNatgas == null) {
        break missingId;
      }

      id = R.id.tv_per_capita;
      AppCompatTextView tvPerCapita = ViewBindings.findChildViewById(rootView, id);
      if (tvPerCapita == null) {
        break missingId;
      }

      id = R.id.tv_road;
      AppCompatTextView tvRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvRoad == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_quantity_consumed;
      AppCompatTextView tvTotalQuantityConsumed = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuantityConsumed == null) {
        break missingId;
      }

      id = R.id.tv_traffic_total;
      AppCompatTextView tvTrafficTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficTotal == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind expects that root type; any other root type
      // throws ClassCastException here.
      return new IpeCarbonRightViewLayoutBinding((RelativeLayout) rootView, ibtnLocation,
          ibtnModeChange, imgFlag, menuCarbon, menuEnergy, menuGlobal, menuTraffic, modeLayout,
          tvAviation, tvCarbon, tvCoal, tvCompany, tvCrudeOil, tvElectricPower, tvGdp, tvNatgas,
          tvPerCapita, tvRoad, tvTotal, tvTotalQuantityConsumed, tvTrafficTotal);
    }
    // Converts the numeric id to its full resource name for the message; a missing tv_gdp, for
    // example, gives a message ending in id/tv_gdp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
