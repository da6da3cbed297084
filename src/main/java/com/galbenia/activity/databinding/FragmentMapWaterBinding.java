/*
 * Binds the views of the fragment_map_water layout to typed fields so callers can reach each
 * control without their own findViewById calls. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind looks up every required child by id in a fixed
 * order and hands the results to the private constructor. The resulting object never changes after
 * construction: each field is final and set once, and the root returned by getRoot is the same
 * RelativeLayout also stored as rlRoot. If any required view is absent, bind stops at the first
 * missing one and throws rather than returning a partial binding.
 */
package com.galbenia.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.bm.pollutionmap.activity.map.view.RetractAirMenuView;
import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.bm.pollutionmap.view.MapScaleView;
import com.galbenia.activity.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * getRoot is the single method the ViewBinding interface requires.
 */
public final class FragmentMapWaterBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and exposed through getRoot; when built by bind it
   * is the same object as the public rlRoot field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null once construction finishes, because bind throws before
   * calling the constructor if any lookup comes back empty.
   */
  @NonNull
  public final MapScaleView blc;

  @NonNull
  public final FrameLayout fltWetland;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageButton ibtnDescription;

  @NonNull
  public final ImageButton ibtnExample;

  @NonNull
  public final ImageButton ibtnLocation;

  @NonNull
  public final ImageButton ibtnModeChange;

  /**
   * Declared as a TextView even though its name starts with ibtn, so the layout must hold a
   * TextView (or subclass) under this id; bind's generic lookup would otherwise fail with a
   * ClassCastException on assignment.
   */
  @NonNull
  public final TextView ibtnModeSurfaceWater;

  @NonNull
  public final TextView ibtnModeToggle;

  @NonNull
  public final TextView ibtnModeUnderWater;

  @NonNull
  public final TextView ibtnModeWaterAll;

  @NonNull
  public final TextView ibtnModeWaterDrinking;

  @NonNull
  public final TextView ibtnModeZonghe;

  @NonNull
  public final ImageButton ibtnReport;

  /**
   * Also carries the ibtn prefix but is a LinearLayout container, so callers can attach listeners
   * or children to it but cannot treat it as an ImageButton.
   */
  @NonNull
  public final LinearLayout ibtnWaterReport;

  @NonNull
  public final RetractMenuView idActualMode;

  @NonNull
  public final TextView idMapAirWeatherBobao;

  @NonNull
  public final RelativeLayout idMapAirWeatherBobaoRelative;

  @NonNull
  public final TextView idMapJvBobao;

  /**
   * Typed as RetractAirMenuView, while the similar idActualMode, idMode, modeLayout and rvBasin
   * fields use RetractMenuView; changing the layout's view class for any of these ids requires
   * changing the matching field type too.
   */
  @NonNull
  public final RetractAirMenuView idMapWaterBobaoRelative;

  @NonNull
  public final TextView idMapWaterSceneBobao;

  @NonNull
  public final TextView idMapWatherPoints;

  @NonNull
  public final RetractMenuView idMode;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgWetTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView logoWeilanMap;

  /**
   * Map view taken from the layout like any other child; this binding only holds the reference and
   * does not manage the map's lifecycle.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView message;

  @NonNull
  public final RetractMenuView modeLayout;

  @NonNull
  public final TextView modeSeaWater;

  @NonNull
  public final TextView modeSurfaceWater;

  @NonNull
  public final TextView modeUnderWater;

  @NonNull
  public final TextView modeWaterDrinking;

  /**
   * Not looked up by id: bind assigns the root itself here, so rlRoot and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RetractMenuView rvBasin;

  @NonNull
  public final FrameLayout searchListFrame;

  @NonNull
  public final TextView tvBasinCj;

  @NonNull
  public final TextView tvBasinDn;

  @NonNull
  public final TextView tvBasinHaihe;

  @NonNull
  public final TextView tvBasinHc;

  @NonNull
  public final TextView tvBasinHuaihe;

  @NonNull
  public final TextView tvBasinLh;

  @NonNull
  public final TextView tvBasinNsbd;

  @NonNull
  public final TextView tvBasinShj;

  @NonNull
  public final TextView tvBasinTotal;

  @NonNull
  public final TextView tvBasinXb;

  @NonNull
  public final TextView tvBasinXn;

  @NonNull
  public final TextView tvBasinZj;

  @NonNull
  public final TextView tvWetland;

  /**
   * Despite the tv prefix this is an ImageView, so text setters are not available on it.
   */
  @NonNull
  public final ImageView tvZhishu;

  /**
   * Takes the root plus one argument per field, in the same order as the field declarations; bind
   * has already checked each argument is non-null, so no further checks happen here.
   */
  private FragmentMapWaterBinding(@NonNull RelativeLayout rootView, @NonNull MapScaleView blc,
      @NonNull FrameLayout fltWetland, @NonNull FrameLayout framelayout,
      @NonNull ImageButton ibtnDescription, @NonNull ImageButton ibtnExample,
      @NonNull ImageButton ibtnLocation, @NonNull ImageButton ibtnModeChange,
      @NonNull TextView ibtnModeSurfaceWater, @NonNull TextView ibtnModeToggle,
      @NonNull TextView ibtnModeUnderWater, @NonNull TextView ibtnModeWaterAll,
      @NonNull TextView ibtnModeWaterDrinking, @NonNull TextView ibtnModeZonghe,
      @NonNull ImageButton ibtnReport, @NonNull LinearLayout ibtnWaterReport,
      @NonNull RetractMenuView idActualMode, @NonNull TextView idMapAirWeatherBobao,
      @NonNull RelativeLayout idMapAirWeatherBobaoRelative, @NonNull TextView idMapJvBobao,
      @NonNull RetractAirMenuView idMapWaterBobaoRelative,
      @NonNull TextView idMapWaterSceneBobao, @NonNull TextView idMapWatherPoints,
      @NonNull RetractMenuView idMode, @NonNull ImageView imgCamera, @NonNull ImageView imgWetTop,
      @NonNull LinearLayout llBottom, @NonNull ImageView logoWeilanMap,
      @NonNull TextureMapView mapView, @NonNull TextView message,
      @NonNull RetractMenuView modeLayout, @NonNull TextView modeSeaWater,
      @NonNull TextView modeSurfaceWater, @NonNull TextView modeUnderWater,
      @NonNull TextView modeWaterDrinking, @NonNull RelativeLayout rlRoot,
      @NonNull RetractMenuView rvBasin, @NonNull FrameLayout searchListFrame,
      @NonNull TextView tvBasinCj, @NonNull TextView tvBasinDn, @NonNull TextView tvBasinHaihe,
      @NonNull TextView tvBasinHc, @NonNull TextView tvBasinHuaihe, @NonNull TextView tvBasinLh,
      @NonNull TextView tvBasinNsbd, @NonNull TextView tvBasinShj, @NonNull TextView tvBasinTotal,
      @NonNull TextView tvBasinXb, @NonNull TextView tvBasinXn, @NonNull TextView tvBasinZj,
      @NonNull TextView tvWetland, @NonNull ImageView tvZhishu) {
    // Plain assignments only; the constructor does no lookups, casts or listener setup of its own.
    this.rootView = rootView;
    this.blc = blc;
    this.fltWetland = fltWetland;
    this.framelayout = framelayout;
    this.ibtnDescription = ibtnDescription;
    this.ibtnExample = ibtnExample;
    this.ibtnLocation = ibtnLocation;
    this.ibtnModeChange = ibtnModeChange;
    this.ibtnModeSurfaceWater = ibtnModeSurfaceWater;
    this.ibtnModeToggle = ibtnModeToggle;
    this.ibtnModeUnderWater = ibtnModeUnderWater;
    this.ibtnModeWaterAll = ibtnModeWaterAll;
    this.ibtnModeWaterDrinking = ibtnModeWaterDrinking;
    this.ibtnModeZonghe = ibtnModeZonghe;
    this.ibtnReport = ibtnReport;
    this.ibtnWaterReport = ibtnWaterReport;
    this.idActualMode = idActualMode;
    this.idMapAirWeatherBobao = idMapAirWeatherBobao;
    this.idMapAirWeatherBobaoRelative = idMapAirWeatherBobaoRelative;
    this.idMapJvBobao = idMapJvBobao;
    this.idMapWaterBobaoRelative = idMapWaterBobaoRelative;
    this.idMapWaterSceneBobao = idMapWaterSceneBobao;
    this.idMapWatherPoints = idMapWatherPoints;
    this.idMode = idMode;
    this.imgCamera = imgCamera;
    this.imgWetTop = imgWetTop;
    this.llBottom = llBottom;
    this.logoWeilanMap = logoWeilanMap;
    this.mapView = mapView;
    this.message = message;
    this.modeLayout = modeLayout;
    this.modeSeaWater = modeSeaWater;
    this.modeSurfaceWater = modeSurfaceWater;
    this.modeUnderWater = modeUnderWater;
    this.modeWaterDrinking = modeWaterDrinking;
    this.rlRoot = rlRoot;
    this.rvBasin = rvBasin;
    this.searchListFrame = searchListFrame;
    this.tvBasinCj = tvBasinCj;
    this.tvBasinDn = tvBasinDn;
    this.tvBasinHaihe = tvBasinHaihe;
    this.tvBasinHc = tvBasinHc;
    this.tvBasinHuaihe = tvBasinHuaihe;
    this.tvBasinLh = tvBasinLh;
    this.tvBasinNsbd = tvBasinNsbd;
    this.tvBasinShj = tvBasinShj;
    this.tvBasinTotal = tvBasinTotal;
    this.tvBasinXb = tvBasinXb;
    this.tvBasinXn = tvBasinXn;
    this.tvBasinZj = tvBasinZj;
    this.tvWetland = tvWetland;
    this.tvZhishu = tvZhishu;
  }

  /**
   * Returns the stored root without re-inflating, so repeated calls on one binding yield the same
   * view instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached view: it delegates with a null parent and attachToParent
   * false, so the returned root has no parent and no layout params from one.
   */
  @NonNull
  public static FragmentMapWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly; a null parent with true fails with a NullPointerException on addView.
   */
  @NonNull
  public static FragmentMapWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than the parent; the parent is used only to create layout params for that root.
    View root = inflater.inflate(R.layout.fragment_map_water, parent, false);
    // Attaching is done by hand after inflation so that root still refers to the layout's top
    // view, which bind needs; letting the inflater attach would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one from inflate; the view must be a
   * RelativeLayout and contain every required child id, or this method throws.
   */
  @NonNull
  public static FragmentMapWaterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block is left early it names exactly the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside it means every required view was found.
    missingId: {
      id = R.id.blc;
      // Searches the root's children for the id, and the generic return is cast to the declared
      // local type, so a view with the right id but wrong class fails here with a
      // ClassCastException rather than the missing-view error.
      MapScaleView blc = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order, so only the first missing id is reported; for example,
      // if blc is found but flt_wetland is not, id is R.id.flt_wetland when the block is left and
      // no later id is checked.
      if (blc == null) {
        break missingId;
      }

      id = R.id.flt_wetland;
      FrameLayout fltWetland = ViewBindings.findChildViewById(rootView, id);
      if (fltWetland == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.ibtn_description;
      ImageButton ibtnDescription = ViewBindings.findChildViewById(rootView, id);
      if (ibtnDescription == null) {
        break missingId;
      }

      id = R.id.ibtn_example;
      ImageButton ibtnExample = ViewBindings.findChildViewById(rootView, id);
      if (ibtnExample == null) {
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

      id = R.id.ibtn_mode_surface_water;
      // A TextView under an ibtn-prefixed id, as with the other mode entries that follow; the
      // lookup does not care about the name, only the id and the class.
      TextView ibtnModeSurfaceWater = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeSurfaceWater == null) {
        break missingId;
      }

      id = R.id.ibtn_mode_toggle;
      TextView ibtnModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeToggle == null) {
        break missingId;
      }

      id = R.id.ibtn_mode_under_water;
      TextView ibtnModeUnderWater = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeUnderWater == null) {
        break missingId;
      }

      id = R.id.ibtn_mode_water_all;
      TextView ibtnModeWaterAll = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeWaterAll == null) {
        break missingId;
      }

      id = R.id.ibtn_mode_water_drinking;
      TextView ibtnModeWaterDrinking = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeWaterDrinking == null) {
        break missingId;
      }

      id = R.id.ibtn_mode_zonghe;
      TextView ibtnModeZonghe = ViewBindings.findChildViewById(rootView, id);
      if (ibtnModeZonghe == null) {
        break missingId;
      }

      id = R.id.ibtn_report;
      ImageButton ibtnReport = ViewBindings.findChildViewById(rootView, id);
      if (ibtnReport == null) {
        break missingId;
      }

      id = R.id.ibtn_water_report;
      LinearLayout ibtnWaterReport = ViewBindings.findChildViewById(rootView, id);
      if (ibtnWaterReport == null) {
        break missingId;
      }

      id = R.id.id_actual_mode;
      RetractMenuView idActualMode = ViewBindings.findChildViewById(rootView, id);
      if (idActualMode == null) {
        break missingId;
      }

      id = R.id.id_map_air_weather_bobao;
      TextView idMapAirWeatherBobao = ViewBindings.findChildViewById(rootView, id);
      if (idMapAirWeatherBobao == null) {
        break missingId;
      }

      id = R.id.id_map_air_weather_bobao_relative;
      RelativeLayout idMapAirWeatherBobaoRelative = ViewBindings.findChildViewById(rootView, id);
      if (idMapAirWeatherBobaoRelative == null) {
        break missingId;
      }

      id = R.id.id_map_jv_bobao;
      TextView idMapJvBobao = ViewBindings.findChildViewById(rootView, id);
      if (idMapJvBobao == null) {
        break missingId;
      }

      id = R.id.id_map_water_bobao_relative;
      // Returned as RetractAirMenuView, so the layout entry for this id must be that class or a
      // subclass of it.
      RetractAirMenuView idMapWaterBobaoRelative = ViewBindings.findChildViewById(rootView, id);
      if (idMapWaterBobaoRelative == null) {
        break missingId;
      }

      id = R.id.id_map_water_scene_bobao;
      TextView idMapWaterSceneBobao = ViewBindings.findChildViewById(rootView, id);
      if (idMapWaterSceneBobao == null) {
        break missingId;
      }

      id = R.id.id_map_wather_points;
      TextView idMapWatherPoints = ViewBindings.findChildViewById(rootView, id);
      if (idMapWatherPoints == null) {
        break missingId;
      }

      id = R.id.id_mode;
      RetractMenuView idMode = ViewBindings.findChildViewById(rootView, id);
      if (idMode == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_wet_top;
      ImageView imgWetTop = ViewBindings.findChildViewById(rootView, id);
      if (imgWetTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.logo_weilan_map;
      ImageView logoWeilanMap = ViewBindings.findChildViewById(rootView, id);
      if (logoWeilanMap == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The map view is checked like any other child; if it is missing, nothing later in the list
      // is looked up.
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      RetractMenuView modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.mode_sea_water;
      TextView modeSeaWater = ViewBindings.findChildViewById(rootView, id);
      if (modeSeaWater == null) {
        break missingId;
      }

      id = R.id.mode_surface_water;
      TextView modeSurfaceWater = ViewBindings.findChildViewById(rootView, id);
      if (modeSurfaceWater == null) {
        break missingId;
      }

      id = R.id.mode_under_water;
      TextView modeUnderWater = ViewBindings.findChildViewById(rootView, id);
      if (modeUnderWater == null) {
        break missingId;
      }

      id = R.id.mode_water_drinking;
      TextView modeWaterDrinking = ViewBindings.findChildViewById(rootView, id);
      if (modeWaterDrinking == null) {
        break missingId;
      }

      // rl_root is the root view itself, so it is obtained by casting rootView rather than by a
      // child search; a root that is not a RelativeLayout throws a ClassCastException here, before
      // the remaining lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_basin;
      RetractMenuView rvBasin = ViewBindings.findChildViewById(rootView, id);
      if (rvBasin == null) {
        break missingId;
      }

      id = R.id.search_list_frame;
      FrameLayout searchListFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchListFrame == null) {
        break missingId;
      }

      id = R.id.tv_basin_cj;
      TextView tvBasinCj = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinCj == null) {
        break missingId;
      }

      id = R.id.tv_basin_dn;
      TextView tvBasinDn = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinDn == null) {
        break missingId;
      }

      id = R.id.tv_basin_haihe;
      TextView tvBasinHaihe = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinHaihe == null) {
        break missingId;
      }

      id = R.id.tv_basin_hc;
      TextView tvBasinHc = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinHc == null) {
        break missingId;
      }

      id = R.id.tv_basin_huaihe;
      TextView tvBasinHuaihe = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinHuaihe == null) {
        break missingId;
      }

      id = R.id.tv_basin_lh;
      TextView tvBasinLh = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinLh == null) {
        break missingId;
      }

      id = R.id.tv_basin_nsbd;
      TextView tvBasinNsbd = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinNsbd == null) {
        break missingId;
      }

      id = R.id.tv_basin_shj;
      TextView tvBasinShj = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinShj == null) {
        break missingId;
      }

      id = R.id.tv_basin_total;
      TextView tvBasinTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinTotal == null) {
        break missingId;
      }

      id = R.id.tv_basin_xb;
      TextView tvBasinXb = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinXb == null) {
        break missingId;
      }

      id = R.id.tv_basin_xn;
      TextView tvBasinXn = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinXn == null) {
        break missingId;
      }

      id = R.id.tv_basin_zj;
      TextView tvBasinZj = ViewBindings.findChildViewById(rootView, id);
      if (tvBasinZj == null) {
        break missingId;
      }

      id = R.id.tv_wetland;
      TextView tvWetland = ViewBindings.findChildViewById(rootView, id);
      if (tvWetland == null) {
        break missingId;
      }

      id = R.id.tv_zhishu;
      // Last lookup in the chain; only when this ImageView is also present does control reach the
      // constructor call below.
      ImageView tvZhishu = ViewBindings.findChildViewById(rootView, id);
      if (tvZhishu == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout again and passed alongside rlRoot, so the private
      // rootView field and rlRoot end up pointing at the same object.
      return new FragmentMapWaterBinding((RelativeLayout) rootView, blc, fltWetland, framelayout,
          ibtnDescription, ibtnExample, ibtnLocation, ibtnModeChange, ibtnModeSurfaceWater,
          ibtnModeToggle, ibtnModeUnderWater, ibtnModeWaterAll, ibtnModeWaterDrinking,
          ibtnModeZonghe, ibtnReport, ibtnWaterReport, idActualMode, idMapAirWeatherBobao,
          idMapAirWeatherBobaoRelative, idMapJvBobao, idMapWaterBobaoRelative, idMapWaterSceneBobao,
          idMapWatherPoints, idMode, imgCamera, imgWetTop, llBottom, logoWeilanMap, mapView, message,
          modeLayout, modeSeaWater, modeSurfaceWater, modeUnderWater, modeWaterDrinking, rlRoot,
          rvBasin, searchListFrame, tvBasinCj, tvBasinDn, tvBasinHaihe, tvBasinHc, tvBasinHuaihe,
          tvBasinLh, tvBasinNsbd, tvBasinShj, tvBasinTotal, tvBasinXb, tvBasinXn, tvBasinZj,
          tvWetland, tvZhishu);
    }
    // Reached only through a break; getResourceName turns the saved id into its resource name in
    // package:type/entry form, and throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException whose message carries the resource name of the first missing view, so
    // a layout that is missing a required id fails at bind time rather than later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
