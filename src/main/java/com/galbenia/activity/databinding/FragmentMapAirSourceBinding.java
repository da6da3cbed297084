/*
 * Gives typed access to the sixteen required views of the fragment_map_air_source layout, among
 * them a TextureMapView, a MapScaleView, a RetractMenuView and a RadioGroup with two RadioButtons.
 * The inflate overloads create the tree and forward its root to bind; bind also serves callers
 * that already hold a tree. bind resolves each child in field order and either hands all sixteen,
 * plus the root, to the private constructor or throws naming the first id it could not find. Every
 * field is final, so one binding stays tied to one tree, and no call here does more than look
 * views up.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.bm.pollutionmap.view.MapScaleView;
import com.galbenia.activity.R;

public final class FragmentMapAirSourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton airSource;

  @NonNull
  public final ImageButton airSourceBtnFilter;

  @NonNull
  public final MapScaleView blc;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * ibtnAround, ibtnLists, ibtnOnline and ibtnOpenUp are typed as TextView despite their prefix. A
   * view with one of those ids whose type is unrelated to TextView fails with ClassCastException
   * at its lookup in bind.
   */
  @NonNull
  public final TextView ibtnAround;

  @NonNull
  public final ImageButton ibtnDescription;

  @NonNull
  public final TextView ibtnLists;

  @NonNull
  public final ImageButton ibtnLocation;

  @NonNull
  public final ImageButton ibtnModeChange;

  @NonNull
  public final TextView ibtnOnline;

  @NonNull
  public final TextView ibtnOpenUp;

  @NonNull
  public final ImageView logoWeilanMap;

  @NonNull
  public final TextureMapView mapview;

  @NonNull
  public final RetractMenuView modeLayout;

  @NonNull
  public final RadioGroup pollutionSelector;

  @NonNull
  public final RadioButton waterSource;

  /**
   * Parameters follow the alphabetical field order, and bind passes its locals in that same order.
   * Because several share a type (four TextViews, four ImageButtons, two RadioButtons), swapping
   * two of them would still compile yet wire the wrong view to a field.
   */
  private FragmentMapAirSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton airSource, @NonNull ImageButton airSourceBtnFilter,
      @NonNull MapScaleView blc, @NonNull FrameLayout frameLayout, @NonNull TextView ibtnAround,
      @NonNull ImageButton ibtnDescription, @NonNull TextView ibtnLists,
      @NonNull ImageButton ibtnLocation, @NonNull ImageButton ibtnModeChange,
      @NonNull TextView ibtnOnline, @NonNull TextView ibtnOpenUp, @NonNull ImageView logoWeilanMap,
      @NonNull TextureMapView mapview, @NonNull RetractMenuView modeLayout,
      @NonNull RadioGroup pollutionSelector, @NonNull RadioButton waterSource) {
    this.rootView = rootView;
    this.airSource = airSource;
    this.airSourceBtnFilter = airSourceBtnFilter;
    this.blc = blc;
    this.frameLayout = frameLayout;
    this.ibtnAround = ibtnAround;
    this.ibtnDescription = ibtnDescription;
    this.ibtnLists = ibtnLists;
    this.ibtnLocation = ibtnLocation;
    this.ibtnModeChange = ibtnModeChange;
    this.ibtnOnline = ibtnOnline;
    this.ibtnOpenUp = ibtnOpenUp;
    this.logoWeilanMap = logoWeilanMap;
    this.mapview = mapview;
    this.modeLayout = modeLayout;
    this.pollutionSelector = pollutionSelector;
    this.waterSource = waterSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapAirSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params; the code that later
    // adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapAirSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can generate the root's layout params; attachment happens
    // through addView, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_map_air_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapAirSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Sixteen lookups, one per field, each leaving the block on null. If the first twelve succeed
    // and mapview is absent, id holds R.id.mapview when the block ends, and that name goes into
    // the exception; mode_layout, pollution_selector and water_source are not searched.
    missingId: {
      id = R.id.air_source;
      // air_source and water_source are fetched directly from the root like every other view; bind
      // does not check that they sit inside pollution_selector.
      RadioButton airSource = ViewBindings.findChildViewById(rootView, id);
      if (airSource == null) {
        break missingId;
      }

      id = R.id.air_source_btn_filter;
      ImageButton airSourceBtnFilter = ViewBindings.findChildViewById(rootView, id);
      if (airSourceBtnFilter == null) {
        break missingId;
      }

      id = R.id.blc;
      MapScaleView blc = ViewBindings.findChildViewById(rootView, id);
      if (blc == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ibtn_around;
      TextView ibtnAround = ViewBindings.findChildViewById(rootView, id);
      if (ibtnAround == null) {
        break missingId;
      }

      id = R.id.ibtn_description;
      ImageButton ibtnDescription = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDescription == null) {
        break missingId;
      }

      id = R.id.ibtn_lists;
      TextView ibtnLists = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLists == null) {
        break missingId;
      }

      id = R.id.ibtn_location;
      ImageButton ibtnLocation = ViewBindings.findChildViewById(rootView, id);
      if (ibtnLocation == null) {
        break missingId;
      }

      id = R.id.ibtn_mode_change;
      ImageButton ibtnModeChange = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeChange == null) {
        break missingId;
      }

      id = R.id.ibtn_online;
      TextView ibtnOnline = ViewBindings.findChildViewById(rootView, id);
      if (ibtnOnline == null) {
        break missingId;
      }

      id = R.id.ibtn_open_up;
      TextView ibtnOpenUp = ViewBindings.findChildViewById(rootView, id);
      if (ibtnOpenUp == null) {
        break missingId;
      }

      id = R.id.logo_weilan_map;
      ImageView logoWeilanMap = ViewBindings.findChildViewById(rootView, id);
      if (logoWeilanMap == null) {
        break missingId;
      }

      id = R.id.mapview;
      // bind only looks the map view up and calls no method on it, so any lifecycle calls it needs
      // are left to whoever holds the binding.
      TextureMapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      RetractMenuView modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.pollution_selector;
      RadioGroup pollutionSelector = ViewBindings.findChildViewById(rootView, id);
      if (pollutionSelector == null) {
        break missingId;
      }

      id = R.id.water_source;
      RadioButton waterSource = ViewBindings.findChildViewById(rootView, id);
      if (waterSource == null) {
        break missingId;
      }

      // Requires the bound root to be a RelativeLayout; any other type throws ClassCastException
      // once all lookups have passed.
      return new FragmentMapAirSourceBinding((RelativeLayout) rootView, airSource,
          airSourceBtnFilter, blc, frameLayout, ibtnAround, ibtnDescription, ibtnLists,
          ibtnLocation, ibtnModeChange, ibtnOnline, ibtnOpenUp, logoWeilanMap, mapview, modeLayout,
          pollutionSelector, waterSource);
    }
    // Reached only through a break, so id is the first unresolved one; getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
