/*
 * Shows rubbish-related map layers on an AMap view and switches among them: village, bloc, plant,
 * landfill, kitchen and open-up layers, four city statistics views, and a list view. Each layer is
 * a controller that is created on first use, registered through addAreaController and stored in
 * mapAreaController, which then receives marker clicks, map clicks, info-window requests and space
 * updates. When the camera stops, the zoom is turned into an area level. Either the space the user
 * picked or a reverse-geocoded city, province or country is then pushed to the active controller.
 * Search events from the event bus re-run the current layer's search or reload the layer.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.services.core.AMapException;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.galbenia.activity.ui.map.MapFragment;
import com.bm.pollutionmap.activity.map.pollution.ZoomLevelRound;
import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.MapSearch;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.MapScaleView;
import com.bm.pollutionmap.view.dialog.SnapshotDialog;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.rubbish.SnapshotReportActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Acts as the map host for every rubbish controller, so AMap callbacks arrive here and are
 * forwarded to whichever controller mapAreaController holds. The fields showMode, preSelectedBtn
 * and mapAreaController describe the active layer and are updated together by each show method.
 */
public class RubbishMapFragment extends BaseMapFragment implements IMapTarget, AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener, AMap.OnMapClickListener, View.OnClickListener, AMap.InfoWindowAdapter, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Used as the starting camera zoom when the fragment is not in search mode.
     */
    private static final float ZOOM_DEFAULT = 10f;
    AMap aMap;
    UiSettings mUiSettings;
    private FrameLayout flt_ranking;
    private MapAreaController mapAreaController;
    private FrameLayout frameLayout;
    TextureMapView mapView;
    View rootView;
    private MapScaleView mapScaleView;
    private TextView tv_rh_kitchen;
    private TextView rh_bloc;
    private TextView rh_plant;
    private TextView rh_landfill;
    private TextView hous;
    private TextView ibtn_open_up;
    /**
     * Together with isUseForSearch, holds the search state that each show method hands to its
     * controller through setSearchParams.
     */
    private String keyword = "";
    private ImageView imgClassification;
    RetractMenuView retractMenuView;
    RetractMenuView cityMenuView;
    private ImageView ibtn_description;
    private TextView tvTotal;
    private TextView tvPerCapita;
    private TextView tvIncineration;
    private TextView tvLandfill;
    private CityMapController mCityMapController;
    private PlantMapController plantMapController;
    private LandfillMapController landfillMapController;
    private KitchenMapController kitchenMapController;
    private BlocMapController blocMapController;
    private OpenUpMapController openUpMapController;
    private VillageMapController villageMapController;
    private RubbishMapListController rubbishMapListController;
    private Marker myMarker;
    /**
     * Holds the camera centre from the last finished camera move. setSyncCity(String, String)
     * copies it into the synced city.
     */
    private double Lat;
    private double Lon;
    private ImageView imgIndex;
    /**
     * Holds the city id for the current view. It starts as "33", and the reverse-geocode result
     * replaces it; the knowledge screen receives it as "cityid".
     */
    private String currentCId = "33";
    private String lastCityName = "";
    private String lastCityId = "33";
    /**
     * Is set by mapToggle only after showList or hideList has run, so those two methods see the
     * state from before the toggle.
     */
    private boolean isShowList = false;
    /**
     * Lists the layers this fragment can show. LANDFILL serves both the landfill-site layer and
     * the city landfill statistic, and preSelectedBtn tells the two apart.
     */
    public enum ShowMode {
        VIllAGE, BLOC, PLANT, LANDFILL, KITCHEN, TAG_OPEN_UP, TOTAL, PER_CAPITA, INCINERATION
    }

    /**
     * Is the space last sent to the controllers. It is refreshed from getSyncCity after each
     * reverse geocode and replaced directly by mapChangeSpace.
     */
    public Space mSpace;
    private Space city;
    /**
     * Is the last camera zoom, set at map init and again when a camera move finishes.
     */
    public float currZoom = 0;
    /**
     * Is the area level derived from currZoom by getZoomLevel, and is passed to every controller's
     * setSpace and search calls.
     */
    private int currentLevel;
    /**
     * Is the initial camera target, taken from the local city only when it is still null.
     */
    private LatLng centerLatLng;
    private boolean isUseForSearch = false;

    RelativeLayout tv_Tips_frame;
    private TextView tvTips;
    /**
     * Starts as null, so the first show method called never returns early.
     */
    private ShowMode showMode;
    /**
     * Is the menu button currently drawn as selected. Each show method clears its selection before
     * selecting the new one.
     */
    private TextView preSelectedBtn;

    /**
     * Inflates the layout and wires the views before initMap, which needs mapView. It then
     * subscribes to search events; the event subscription is bound to this fragment's lifecycle.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ipe_fgt_rubbish_layout, null);
        initView();
        initMap(savedInstanceState);
        onSearchEvent();
        return rootView;
    }

    public void onSearchEvent() {
        // Listens on the "9" channel. When a search is requested, the current layer runs a search
        // at the current level; when it is cleared, the keyword and flag are pushed back and the
        // layer reloads for mSpace. Modes without a branch here, such as the city statistics,
        // ignore the event.
        LiveEventBus.get("9", MapSearch.class).observe(this, mapSearch -> {
            isUseForSearch = mapSearch.isSearch();
            keyword = mapSearch.getKeyword();
            if (isUseForSearch) {
                if (showMode == ShowMode.VIllAGE) {
                    villageMapController.search(currentLevel, keyword, isUseForSearch);
                } else if (showMode == ShowMode.PLANT) {
                    plantMapController.search(currentLevel, keyword, isUseForSearch);
                } else if (showMode == ShowMode.LANDFILL) {
                    landfillMapController.search(currentLevel, keyword, isUseForSearch);
                } else if (showMode == ShowMode.KITCHEN) {
                    kitchenMapController.search(currentLevel, keyword, isUseForSearch);
                } else if (showMode == ShowMode.BLOC) {
                    blocMapController.search(currentLevel, keyword, isUseForSearch);
                } else if (showMode == ShowMode.TAG_OPEN_UP) {
                    openUpMapController.search(currentLevel, keyword, isUseForSearch);
                }
            } else {
                // With the search off, the reset parameters must be set before setSpace so the
                // reload does not reuse the old keyword.
                if (showMode == ShowMode.VIllAGE) {
                    villageMapController.setSearchParams(keyword, isUseForSearch);
                    villageMapController.setSpace(mSpace, currentLevel, false, true);
                } else if (showMode == ShowMode.PLANT) {
                    plantMapController.setSearchParams(keyword, isUseForSearch);
                    plantMapController.setSpace(mSpace, currentLevel, false, true);
                } else if (showMode == ShowMode.LANDFILL) {
                    landfillMapController.setSearchParams(keyword, isUseForSearch);
                    landfillMapController.setSpace(mSpace, currentLevel, false, true);
                } else if (showMode == ShowMode.KITCHEN) {
                    kitchenMapController.setSearchParams(keyword, isUseForSearch);
                    kitchenMapController.setSpace(mSpace, currentLevel, false, true);
                } else if (showMode == ShowMode.BLOC) {
                    blocMapController.setSearchParams(keyword, isUseForSearch);
                    blocMapController.setSpace(mSpace, currentLevel, false, true);
                } else if (showMode == ShowMode.TAG_OPEN_UP) {
                    openUpMapController.setSearchParams(keyword, isUseForSearch);
                    openUpMapController.setSpace(mSpace, currentLevel, false, true);
                }
            }
        });

    }

    /**
     * Clears any search so that switching layers from the menu starts unfiltered.
     */
    private void setDefaultSearch() {
        isUseForSearch = false;
        keyword = "";
    }

    /**
     * Picks the starting layer from the "ShowMode" argument and falls back to VIllAGE when there
     * is no argument or no value.
     */
    private void setShowMode() {
        // This local variable shadows the field. The field is set only inside the show method that
        // gets called.
        ShowMode showMode = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            showMode = (ShowMode) bundle.getSerializable("ShowMode");
        }
        if (showMode == null) {
            showMode = ShowMode.VIllAGE;
        }
        // Only VIllAGE, BLOC and PLANT have a starting layer here. Any other argument value shows
        // no layer.
        switch (showMode) {
            case VIllAGE:
                isSearchShowAndHide(true);
                showVillageMapController();
                break;
            case BLOC:
                showBlocMapController();
                break;
            case PLANT:
                showPlantMapController();
                break;
            default: {
            }
        }
    }

    /**
     * Runs after onCreateView, so the views and aMap that the show methods use already exist.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setShowMode();
    }

    private void initView() {
        mapScaleView = rootView.findViewById(R.id.blc);
        tv_Tips_frame = rootView.findViewById(R.id.tv_tips_relative);
        tvTips = rootView.findViewById(com.mibelix.common.R.id.tv_tips);
        // The tip text is a string resource holding HTML markup, which is rendered into styled
        // text here.
        CharSequence notice = Html.fromHtml(getString(R.string.photo_tips_text));
        tvTips.setText(notice);
        rootView.findViewById(R.id.id_village_close).setOnClickListener(this);
        rootView.findViewById(R.id.tv_tips_relative).setOnClickListener(this);
        // The tip banner appears only while the shared MapFragment.isShow flag is still set;
        // dismissing it anywhere clears that flag.
        if (!MapFragment.isShow) {
            tv_Tips_frame.setVisibility(View.GONE);
        }
        frameLayout = rootView.findViewById(R.id.framelayout);
        rootView.findViewById(R.id.ibtn_location).setOnClickListener(this);
        rootView.findViewById(R.id.ibtn_mode_change).setOnClickListener(this);
        retractMenuView = rootView.findViewById(R.id.menu_enterprise);
        cityMenuView = rootView.findViewById(R.id.menu_city);
        rootView.findViewById(R.id.img_knowledge).setOnClickListener(this);
        tvTotal = rootView.findViewById(R.id.tv_total);
        tvTotal.setOnClickListener(this);
        tvPerCapita = rootView.findViewById(R.id.tv_per_capita);
        tvPerCapita.setOnClickListener(this);
        tvIncineration = rootView.findViewById(R.id.tv_incineration);
        tvIncineration.setOnClickListener(this);
        tvLandfill = rootView.findViewById(R.id.tv_landfill);
        tvLandfill.setOnClickListener(this);
        imgClassification = rootView.findViewById(R.id.id_village_fl_know);
        imgClassification.setOnClickListener(this);
        ibtn_description = rootView.findViewById(R.id.ibtn_description);
        ibtn_description.setOnClickListener(this);
        // Opening the enterprise menu first sets isCompany, then closes the city menu if it was
        // flagged open by clicking its first child, and finally switches to the plant layer with
        // the full zoom range.
        retractMenuView.setOpenAndCloseListener(new RetractMenuView.OnRetractOpenAndCloseListener() {
            @Override
            public void onOpen() {
                LiveEventBus.get("search_view")
                        .post(true);
                isCompany = true;
                if (isCity) {
                    cityMenuView.getChildAt(0).performClick();
                }
                isVisiable_toggleBtn(false);
                isSearchShowAndHide(true);
                setIsVisiableImgClassification(true);
                settingZoomLevel(false);
                // The first opening of the plant layer, from this menu or its button, zooms to 9.
                // Clearing isPlant makes that happen once per fragment.
                if (isPlant) {
                    aMap.animateCamera(CameraUpdateFactory.zoomTo(9), 500, null);
                    isPlant = false;
                }
                if (MapFragment.isShow) {
                    MapFragment.isShow = false;
                    tv_Tips_frame.setVisibility(View.GONE);
                }
                showPlantMapController();
            }

            @Override
            public void onClose() {
                isCompany = false;
            }
        });
        // Mirrors the enterprise menu. Opening the city menu closes the enterprise one and starts
        // on the total-amount statistic, which also narrows the zoom range to 4–7.
        cityMenuView.setOpenAndCloseListener(new RetractMenuView.OnRetractOpenAndCloseListener() {
            @Override
            public void onOpen() {
                LiveEventBus.get("search_view")
                        .post(true);
                isCity = true;
                if (isCompany) {
                    retractMenuView.getChildAt(0).performClick();
                }
                isVisiable_toggleBtn(false);
                isSearchShowAndHide(false);
                setIsVisiableImgClassification(true);
                showCityMapController(0);
            }

            @Override
            public void onClose() {
                isCity = false;
            }
        });
        hous = rootView.findViewById(R.id.tv_hous);
        hous.setOnClickListener(this);
        rh_bloc = rootView.findViewById(R.id.tv_rh_bloc);
        rh_bloc.setOnClickListener(this);
        rh_plant = rootView.findViewById(R.id.tv_rh_plant);
        rh_plant.setOnClickListener(this);
        rh_landfill = rootView.findViewById(R.id.tv_rh_landfill);
        rh_landfill.setOnClickListener(this);
        tv_rh_kitchen = rootView.findViewById(R.id.tv_rh_kitchen);
        tv_rh_kitchen.setOnClickListener(this);
        ibtn_open_up = rootView.findViewById(R.id.ibtn_open_up);
        ibtn_open_up.setOnClickListener(this);
        // English labels are longer, so these menu texts are set to a smaller fixed pixel size.
        if (App.getInstance().isEnglishLanguage()) {
            hous.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(com.chad.library.R.dimen.dp_10));
            ((TextView) retractMenuView.getChildAt(0)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(com.chad.library.R.dimen.dp_10));
            rh_bloc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(com.chad.library.R.dimen.dp_10));
            rh_plant.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(com.chad.library.R.dimen.dp_10));
            ibtn_open_up.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(com.chad.library.R.dimen.dp_10));
        }
        mapView = rootView.findViewById(R.id.mapview);
        rootView.findViewById(R.id.img_navi).setOnClickListener(this);
        rootView.findViewById(R.id.img_rubbish_top).setOnClickListener(this);
        flt_ranking = rootView.findViewById(R.id.flt_ranking);
        imgIndex = rootView.findViewById(R.id.img_rubbish_index);
        imgIndex.setOnClickListener(this);
    }

    /**
     * Closes whichever retract menu is flagged open by clicking its first child, whose listener
     * then clears the flag.
     */
    private void hideMenuView() {
        if (isCompany) {
            retractMenuView.getChildAt(0).performClick();
        }
        if (isCity) {
            cityMenuView.getChildAt(0).performClick();
        }
    }

    /**
     * Forwards the saved state to mapView.onCreate, as the map view's lifecycle requires, before
     * the map is read. The null check keeps the setup and listener wiring to one run per fragment
     * instance.
     */
    private void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            aMap.setMapLanguage(App.getInstance().getLanguage());
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(false);// 不显示小蓝点
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
            aMap.setOnCameraChangeListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapClickListener(this);
            // Uses the locally stored city for the first camera target and the location marker. If
            // no local city exists, neither is set.
            if (city == null) {
                city = getLocalCity();
            }
            if (centerLatLng == null && city != null) centerLatLng = new LatLng(city.getLatitude(), city.getLongitude());
            // In search mode the zoom is two steps below the end of ZoomLevelRound.ALL; otherwise
            // it is ZOOM_DEFAULT (10).
            currZoom = isUseForSearch() ? ZoomLevelRound.ALL.end - 2 : ZOOM_DEFAULT;
            CameraPosition cameraPosition = new CameraPosition.Builder().target(centerLatLng).zoom(currZoom).build();
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);
            if (city != null) initMyMark(city.getLatitude(), city.getLongitude());
        }
    }

    /**
     * Draws a draggable location marker at the given point. Any previous marker is removed first,
     * so at most one exists.
     */
    private void initMyMark(double lat, double lng) {
        if (myMarker != null) {
            myMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(lat, lng));
        markerOptions.draggable(true);
        markerOptions.icon(
                BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myMarker = aMap.addMarker(markerOptions);
    }

    public boolean isUseForSearch() {
        return this.isUseForSearch;
    }

    /**
     * Follows the pattern every show method uses. It returns early if the mode is already active,
     * hides the current controller, and creates and registers the village controller on first use.
     * It then shows it in frameLayout, passes the search state and the current space, moves the
     * button highlight and records the new mode and controller.
     */
    private void showVillageMapController() {
        if (showMode == ShowMode.VIllAGE) return;
        if (mapAreaController != null) mapAreaController.hide();
        if (villageMapController == null) {
            villageMapController = new VillageMapController(getContext(), this);
            villageMapController.setMap(aMap);
            addAreaController(villageMapController);
        }
        villageMapController.show(frameLayout);
        // The search parameters go in before setSpace so the first load already applies the
        // keyword.
        villageMapController.setSearchParams(keyword, isUseForSearch);
        villageMapController.setSpace(mSpace, currentLevel, false, true);
        if (preSelectedBtn != null) preSelectedBtn.setSelected(false);
        showMode = ShowMode.VIllAGE;
        hous.setSelected(true);
        preSelectedBtn = hous;
        mapAreaController = villageMapController;
    }

    /**
     * Shows the bloc layer by the same steps as showVillageMapController.
     */
    private void showBlocMapController() {
        if (showMode == ShowMode.BLOC) return;
        if (mapAreaController != null) mapAreaController.hide();
        if (blocMapController == null) {
            blocMapController = new BlocMapController(getContext(), this);
            blocMapController.setMap(aMap);
            addAreaController(blocMapController);
        }
        blocMapController.show(frameLayout);
        blocMapController.setSearchParams(keyword, isUseForSearch);
        blocMapController.setSpace(mSpace, currentLevel, false, true);
        if (preSelectedBtn != null) preSelectedBtn.setSelected(false);
        showMode = ShowMode.BLOC;
        rh_bloc.setSelected(true);
        preSelectedBtn = rh_bloc;
        mapAreaController = blocMapController;
    }

    /**
     * Is true until the plant layer has been opened once from the menu or its button; see the
     * zoom-to-9 step.
     */
    boolean isPlant = true;

    /**
     * Besides the common steps, also hides the toggle button and shows the classification image.
     * PlantMapController receives the current keyword and space.
     */
    private void showPlantMapController() {
        if (showMode == ShowMode.PLANT) return;
        isVisiable_toggleBtn(false);
        setIsVisiableImgClassification(true);
        if (mapAreaController != null) mapAreaController.hide();
        if (plantMapController == null) {
            plantMapController = new PlantMapController(getContext(), this);
            plantMapController.setMap(aMap);
            addAreaController(plantMapController);
        }
        plantMapController.show(frameLayout);
        plantMapController.setSearchParams(keyword, isUseForSearch);
        plantMapController.setSpace(mSpace, currentLevel, false, true);
        if (preSelectedBtn != null) preSelectedBtn.setSelected(false);
        showMode = ShowMode.PLANT;
        rh_plant.setSelected(true);
        preSelectedBtn = rh_plant;
        mapAreaController = plantMapController;
    }

    private void showlandfillMapController() {
        // Compares preSelectedBtn as well as the mode. If the city landfill statistic (also
        // LANDFILL) is showing, this still switches to the landfill-site layer.
        if (showMode == ShowMode.LANDFILL && preSelectedBtn == rh_landfill) return;
        isVisiable_toggleBtn(false);
        setIsVisiableImgClassification(true);
        if (mapAreaController != null) mapAreaController.hide();
        if (landfillMapController == null) {
            landfillMapController = new LandfillMapController(getContext(), this);
            landfillMapController.setMap(aMap);
            addAreaController(landfillMapController);
        }
        landfillMapController.show(frameLayout);
        landfillMapController.setSearchParams(keyword, isUseForSearch);
        landfillMapController.setSpace(mSpace, currentLevel, false, true);
        if (preSelectedBtn != null) preSelectedBtn.setSelected(false);
        showMode = ShowMode.LANDFILL;
        rh_landfill.setSelected(true);
        preSelectedBtn = rh_landfill;
        mapAreaController = landfillMapController;
    }

    /**
     * Shows the kitchen layer by the same steps as the plant layer.
     */
    private void showKitChenMapController() {
        if (showMode == ShowMode.KITCHEN) return;
        isVisiable_toggleBtn(false);
        setIsVisiableImgClassification(true);
        if (mapAreaController != null) mapAreaController.hide();
        if (kitchenMapController == null) {
            kitchenMapController = new KitchenMapController(getContext(), this);
            kitchenMapController.setMap(aMap);
            addAreaController(kitchenMapController);
        }
        kitchenMapController.show(frameLayout);
        kitchenMapController.setSearchParams(keyword, isUseForSearch);
        kitchenMapController.setSpace(mSpace, currentLevel, false, true);
        if (preSelectedBtn != null) preSelectedBtn.setSelected(false);
        showMode = ShowMode.KITCHEN;
        tv_rh_kitchen.setSelected(true);
        preSelectedBtn = tv_rh_kitchen;
        mapAreaController = kitchenMapController;
    }

    /**
     * Shows the open-up layer. Unlike the others, it loads VR data after setSpace.
     */
    private void showOpenUpMap() {
        if (showMode == ShowMode.TAG_OPEN_UP) return;
        if (mapAreaController != null) mapAreaController.hide();
        if (openUpMapController == null) {
            openUpMapController = new OpenUpMapController(getContext(), this);
            // The search flag is handed over only when the controller is created. Later changes
            // reach it only through setSearchParams.
            openUpMapController.setUseForSearch(isUseForSearch());
            openUpMapController.setMap(aMap);
            addAreaController(openUpMapController);
        }
        openUpMapController.show(frameLayout);
        openUpMapController.setSearchParams(keyword, isUseForSearch);
        openUpMapController.setSpace(mSpace, currentLevel, false, true);
        openUpMapController.setVrData();
        if (preSelectedBtn != null) preSelectedBtn.setSelected(false);
        showMode = ShowMode.TAG_OPEN_UP;
        ibtn_open_up.setSelected(true);
        preSelectedBtn = ibtn_open_up;
        mapAreaController = openUpMapController;
    }

    /**
     * Sets a zoom range of 4–7 for city statistics and 3–20 for the other layers.
     */
    private void settingZoomLevel(boolean isCity) {
        if (isCity) {
            aMap.setMaxZoomLevel((float) 7);
            aMap.setMinZoomLevel((float) 4);
        } else {
            aMap.setMaxZoomLevel((float) 20);
            aMap.setMinZoomLevel((float) 3);
        }
    }

    // type: 0 total, 1 per capita, 2 incineration, 3 landfill
    private void showCityMapController(int type) {
        // The zoom range is narrowed before the early-return checks, so it changes even when the
        // requested statistic is already shown.
        settingZoomLevel(true);
        switch (type) {
            case 0:
                if (showMode == ShowMode.TOTAL) return;
                break;
            case 1:
                if (showMode == ShowMode.PER_CAPITA) return;
                break;
            case 2:
                if (showMode == ShowMode.INCINERATION) return;
                break;
            case 3:
                // The city landfill view shares ShowMode.LANDFILL with the landfill-site view.
                // The selected button tells the two of them apart.
                if (showMode == ShowMode.LANDFILL && preSelectedBtn == tvLandfill) return;
                break;
        }
        if (mapAreaController != null) mapAreaController.hide();
        if (mCityMapController == null) {
            mCityMapController = new CityMapController(getContext(), this);
            mCityMapController.setMap(aMap);
            addAreaController(mCityMapController);
        }
        // The controller receives its type before show and setSpace, so it loads the statistic
        // that was chosen.
        mCityMapController.setType(type);
        mCityMapController.show(frameLayout);
        mCityMapController.setSpace(mSpace, currentLevel, false, true);
        if (preSelectedBtn != null) preSelectedBtn.setSelected(false);
        // Records the mode and button for the type. For example, type 2 sets INCINERATION and
        // selects tvIncineration. Types other than 0–3 set neither, but the controller is still
        // switched.
        switch (type) {
            case 0:
                showMode = ShowMode.TOTAL;
                tvTotal.setSelected(true);
                preSelectedBtn = tvTotal;
                break;
            case 1:
                showMode = ShowMode.PER_CAPITA;
                tvPerCapita.setSelected(true);
                preSelectedBtn = tvPerCapita;
                break;
            case 2:
                showMode = ShowMode.INCINERATION;
                tvIncineration.setSelected(true);
                preSelectedBtn = tvIncineration;
                break;
            case 3:
                showMode = ShowMode.LANDFILL;
                tvLandfill.setSelected(true);
                preSelectedBtn = tvLandfill;
                break;
        }
        mapAreaController = mCityMapController;
    }

    /**
     * Shows the list controller over the map with the current space and level. The list controller
     * does not receive the AMap instance.
     */
    private void showList() {
        if (isShowList) return;
        if (rubbishMapListController == null) {
            rubbishMapListController = new RubbishMapListController(getContext(), this);
            addAreaController(rubbishMapListController);
        }
        rubbishMapListController.setSpace(mSpace, currentLevel, false);
        rubbishMapListController.show(frameLayout);
    }

    /**
     * Hides the list only if it is showing and has been created.
     */
    private void hideList() {
        if (!isShowList) return;
        if (rubbishMapListController != null) {
            rubbishMapListController.hide();
        }
    }

    /**
     * Position 1 switches to the list and hides the tips, the classification image and the
     * description button. Any other position returns to the map and restores them, with the tips
     * only while MapFragment.isShow is still set.
     */
    @Override
    public void mapToggle(int position) {
        if (position == 1) {
            showList();
            isShowList = true;
            tv_Tips_frame.setVisibility(View.GONE);
            imgClassification.setVisibility(View.GONE);
            ibtn_description.setVisibility(View.GONE);
        } else {
            hideList();
            isShowList = false;
            imgClassification.setVisibility(View.VISIBLE);
            ibtn_description.setVisibility(View.VISIBLE);
            if (MapFragment.isShow) {
                tv_Tips_frame.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Moves the camera to a space the user picked and marks the pick so the next camera finish
     * uses it instead of reverse geocoding.
     */
    @Override
    public void mapChangeSpace(Space space) {
        isUserSelectCity = true;
        mSpace = space;
        CityBean cityBean = App.getInstance().findCityByName(space.getName());
        ProvinceBean provinceBean = App.getInstance().findProvinceByName(space.getName());
        // A name found as a city zooms to 10 and a province to 8. A space with id "0" that is
        // neither zooms to 4, and any other space zooms to 8. For example, a name that matches no
        // city or province and has id "0" animates to zoom 4.
        int movezoom;
        if (cityBean != null) {
            movezoom = 10;
        } else if (provinceBean != null) {
            movezoom = 8;
        } else {
            if (space.getId().equals("0")) {
                movezoom = 4;
            } else {
                movezoom = 8;
            }
        }
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(space.getLatitude(), space.getLongitude())).zoom(movezoom).build();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);
        // Builds a CityBean from the space and stores it with setSyncCity. onCameraChangeFinish
        // reads it back through getSyncCity while isUserSelectCity is set.
        CityBean citySpace = new CityBean();
        citySpace.setCityId(space.getId());
        citySpace.setCityName(space.getName());
        citySpace.setLatitude(space.getLatitude());
        citySpace.setLongitude(space.getLongitude());
        setSyncCity(citySpace);
        setMapSyncLevel(movezoom);
    }

    /**
     * Returns a fixed share text synchronously through the listener.
     */
    @Override
    public void mapGetShareContent(OnMapShareContentAddedListener listener) {
        String content = "我分享了#示例应用##随手拍点亮小区垃圾分类#。@示例应用";
        listener.onContentComplete(content);
    }

    @Override
    public View mapGetShareView() {
        return getView();
    }

    @Override
    public TextureMapView getMapView() {
        return mapView;
    }

    /**
     * mapView needs the fragment's resume and pause forwarded to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Exceptions from destroying the map view are caught and printed, so teardown continues.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mapView != null) mapView.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, marker, camera, map-click and map-loaded listeners are detached so a
        // hidden fragment does not react to the shared map.
        if (hidden) {
            aMap.setOnMarkerClickListener(null);
            aMap.setOnCameraChangeListener(null);
            aMap.setOnMapClickListener(null);
            aMap.setOnMapLoadedListener(null);
        } else {
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapClickListener(this);
            // On showing again, the camera listener is reattached only outside search mode. The
            // map-loaded listener is not restored here.
            if (!isUseForSearch()) {
                aMap.setOnCameraChangeListener(this);
            }
        }
    }

    /**
     * Routes every clicked view by id. The layer buttons clear the search, post true on
     * "search_view", set the zoom range and call the matching show method. The statistic buttons
     * keep the search state and narrow the zoom through showCityMapController.
     */
    @Override
    public void onClick(View v) {
        // The intent is only used by the knowledge and ranking branches.
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.ibtn_location) {
            moveTomyLocation();
        } else if (id == R.id.ibtn_mode_change) {
            changeMapMode(v, aMap);
        } else if (id == R.id.tv_hous) {//小区
            // Only the village button closes both retract menus and shows the toggle button; the
            // other layer buttons hide the toggle button or leave it as it is.
            setDefaultSearch();
            LiveEventBus.get("search_view")
                    .post(true);
            hideMenuView();
            isSearchShowAndHide(true);
            isVisiable_toggleBtn(true);
            setIsVisiableImgClassification(true);
            settingZoomLevel(false);
            showVillageMapController();
        } else if (id == R.id.tv_rh_bloc) {
            setDefaultSearch();
            LiveEventBus.get("search_view")
                    .post(true);
            isSearchShowAndHide(true);
            isVisiable_toggleBtn(false);
            setIsVisiableImgClassification(true);
            settingZoomLevel(false);
            showBlocMapController();
        } else if (id == R.id.tv_rh_plant) {//工厂
            setDefaultSearch();
            LiveEventBus.get("search_view")
                    .post(true);
            isSearchShowAndHide(true);
            settingZoomLevel(false);
            // This is the same one-time zoom to 9 as in the enterprise menu, sharing the isPlant
            // flag.
            if (isPlant) {
                aMap.animateCamera(CameraUpdateFactory.zoomTo(9), 500, null);
                isPlant = false;
            }
            showPlantMapController();
        } else if (id == R.id.tv_rh_landfill) {//填埋
            setDefaultSearch();
            LiveEventBus.get("search_view")
                    .post(true);
            isSearchShowAndHide(true);
            settingZoomLevel(false);
            showlandfillMapController();
        } else if (id == R.id.tv_rh_kitchen) {//厨余 (餐厨)
            setDefaultSearch();
            LiveEventBus.get("search_view")
                    .post(true);
            isSearchShowAndHide(true);
            settingZoomLevel(false);
            showKitChenMapController();
        } else if (id == R.id.ibtn_open_up) {//露天堆放
            setDefaultSearch();
            LiveEventBus.get("search_view")
                    .post(true);
            isSearchShowAndHide(true);
            isVisiable_toggleBtn(false);
            setIsVisiableImgClassification(false);
            settingZoomLevel(false);
            showOpenUpMap();
        } else if (id == R.id.id_village_fl_know) {//分类知识点
            // The knowledge screen receives the user id, device token and currentCId, which was
            // last set by reverse geocoding.
            intent.setClass(getContext(), GarbageSearchActivity.class);
            intent.putExtra("userId", PreferenceUtil.getUserId(getContext()));
            intent.putExtra("device", PreferenceUtil.getDeviceToken(getContext()));
            intent.putExtra("cityid", currentCId);
            getActivity().startActivity(intent);
        } else if (id == R.id.id_village_close || id == R.id.tv_tips_relative) {
            // Tapping the banner or its close view dismisses the tip for every fragment that reads
            // MapFragment.isShow.
            if (MapFragment.isShow) {
                MapFragment.isShow = false;
                tv_Tips_frame.setVisibility(View.GONE);
            }
        } else if (id == R.id.ibtn_description) {//拍照分类
            onSanpshot();
        } else if (id == R.id.tv_total) {//市政总量
            // The statistic buttons hide the search box and toggle button and then pass their type
            // (0–3) to showCityMapController.
            isSearchShowAndHide(false);
            isVisiable_toggleBtn(false);
            setIsVisiableImgClassification(true);
            showCityMapController(0);
        } else if (id == R.id.tv_per_capita) {//人均垃圾产量
            isSearchShowAndHide(false);
            isVisiable_toggleBtn(false);
            setIsVisiableImgClassification(true);
            showCityMapController(1);
        } else if (id == R.id.tv_incineration) {//焚烧量
            isSearchShowAndHide(false);
            isVisiable_toggleBtn(false);
            setIsVisiableImgClassification(true);
            showCityMapController(2);
        } else if (id == R.id.tv_landfill) {//填埋量
            isSearchShowAndHide(false);
            isVisiable_toggleBtn(false);
            setIsVisiableImgClassification(true);
            showCityMapController(3);
        } else if (id == R.id.img_rubbish_top) {//排行榜
            // Any open retract menu is closed before the ranking screen starts.
            hideMenuView();
            intent.setClass(mContext, RankingActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Dismisses the tip, then shows a confirmation dialog. Confirming checks fine location
     * permission and either continues straight away or asks for it first.
     */
    private void onSanpshot() {
        if (MapFragment.isShow) {
            MapFragment.isShow = false;
            tv_Tips_frame.setVisibility(View.GONE);
        }
        // The listener runs only on the dialog's confirm action. The cancel button uses the
        // "leave" label.
        new SnapshotDialog.Builder(getActivity()).setTitle(R.string.alert).setContent(R.string.dialog_rubbish_tips).setCancel(R.string.leave)
                .setListener(dialog -> {
                    if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        openNext();
                    } else {
                        XXPermissions.with(mContext)
                                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        openNext();
                                    }
                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // When the permission is denied, a toast asks the user to
                                        // enable location, and nothing else happens.
                                        ToastUtils.show("请开启定位权限，才能使用此服务");
                                    }
                                });
                    }
                }).show();
    }

    /**
     * Logged-in users go to the snapshot report screen and an analytics click event is logged.
     * Others are sent to login first and receive no event.
     */
    private void openNext() {
        Intent intent = new Intent();
        if (PreferenceUtil.getLoginStatus(getContext())) {
            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_GARBAGE_CLICK");
            intent.setClass(getContext(), SnapshotReportActivity.class);
        } else {
            intent.setClass(getContext(), LoginActivity.class);
        }
        getContext().startActivity(intent);
    }

    /**
     * Changes the classification image's visibility only between VISIBLE and GONE. An INVISIBLE
     * image is left as it is.
     */
    private void setIsVisiableImgClassification(boolean isVisiable) {
        if (isVisiable) {
            if (imgClassification.getVisibility() == View.GONE) {
                imgClassification.setVisibility(View.VISIBLE);
            }
        } else {
            if (imgClassification.getVisibility() == View.VISIBLE) {
                imgClassification.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The progress dialog is cancelled on both paths: when the location callback arrives, or
     * straight away without permission.
     */
    private void moveTomyLocation() {
        showProgress(getString(R.string.loading_location));
        if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation(true, aMapLocation -> {
                cancelProgress();
                // Error code 0 marks a successful fix. On any other code, or a null result, the
                // camera does not move, but stopLocation still runs.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    initMyMark(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())), 500, null);
                }
                // Stops updates after the first callback, so each tap asks for one position.
                stopLocation();
            });
        } else {
            // Without permission, the saved local city stands in for the device position. If none
            // is saved, nothing moves.
            cancelProgress();
            CityBean cityBean = PreferenceUtil.getLocalCity(mContext);
            if (cityBean != null) {
                initMyMark(cityBean.getLatitude(), cityBean.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(cityBean.getLatitude(), cityBean.getLongitude())), 500, null);
            }
        }
    }

    /**
     * Each layer draws its own info window. Returning null with no active controller lets AMap
     * fall back to getInfoContents, which is also null.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (mapAreaController != null) {
            return mapAreaController.getInfoWindow(marker);
        }
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Only the scale bar is refreshed while the camera moves. Level changes and reverse geocoding
     * wait for onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            mapScaleView.refreshScaleView(aMap);
        }
    }

    // Maps the camera zoom to an area level: 1 city, 2 province, 3 country, 4 village detail.
    @Override
    public int getZoomLevel(float mapZoom) {
        // The plant layer uses lower thresholds. For example, zoom 8.9 gives 1 for PLANT but 2 for
        // the other layers, and zoom 5.8 gives 2 for PLANT but 3 otherwise.
        if (showMode == ShowMode.PLANT) {
            if (mapZoom >= 8.8) {
                return 1;
            } else if (mapZoom >= 5.6) {
                return 2;
            } else {
                return 3;
            }
        }
        // Level 4 exists only in the village layer at zoom 17 or more. Other layers at that zoom
        // get 1.
        if (showMode == ShowMode.VIllAGE && mapZoom >= 17) {
            return 4;
        }
        if (mapZoom >= 9) {
            return 1;
        } else if (mapZoom >= 6) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * isCity and isCompany track which retract menu is open. Each one's onOpen uses the other to
     * close it.
     */
    private boolean isCity;
    private boolean isCompany;
    /**
     * Is passed as the third setSpace argument on the user-picked path and reset to false after
     * every use.
     */
    private boolean isQU;

    /**
     * Called when a camera move ends. It stores the centre and zoom, derives the level, then
     * either applies the user-picked space directly or starts an async reverse geocode whose
     * result arrives in onRegeocodeSearched.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Lat = cameraPosition.target.latitude;
        Lon = cameraPosition.target.longitude;
        currZoom = cameraPosition.zoom;
        // currentLevel must be updated before the geocode starts, because onRegeocodeSearched
        // branches on it.
        currentLevel = getZoomLevel(currZoom);
        // After mapChangeSpace, the synced city it stored is used and the flag is cleared, so only
        // the next move skips reverse geocoding. This branch calls mapAreaController without a
        // null check.
        if (isUserSelectCity) {
            mapAreaController.setSpace(getSyncCity(), currentLevel, isQU, true);
            isUserSelectCity = false;
            isQU = false;
        } else {
            double lat = cameraPosition.target.latitude;
            double lng = cameraPosition.target.longitude;
            try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
            geocodeSearch.setOnGeocodeSearchListener(this);
            LatLonPoint latLng = new LatLonPoint(lat, lng);
            // Asks for the address within 1000 metres of the centre, in AMap's coordinate system.
            // A search constructor failure is caught and printed, and the layer is then not
            // refreshed for this move.
            RegeocodeQuery query = new RegeocodeQuery(latLng, 1000f, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Is set by mapChangeSpace and read once by onCameraChangeFinish.
     */
    private boolean isUserSelectCity = false;

    /**
     * Map taps are forwarded to the active controller, if there is one.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (mapAreaController != null) {
            mapAreaController.onMapClick(latLng);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mapAreaController != null) {
            return mapAreaController.onMarkerClick(marker);
        }
        // With no active controller the click is reported as handled, so AMap takes no default
        // marker action.
        return true;
    }

    /**
     * Turns the reverse-geocoded address into the synced city or province and reloads the active
     * layer. Results that failed or have no address are ignored.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS && result != null) {
            if (result.getRegeocodeAddress() == null) return;
            // Levels 1 and 4 resolve a city. If the city field is empty, the province name is
            // used, as it is for areas that report no separate city.
            if (currentLevel == 4 || currentLevel == 1) {
                String city = result.getRegeocodeAddress().getCity();
                if (TextUtils.isEmpty(city)) {
                    city = result.getRegeocodeAddress().getProvince();
                }
                // Removes every 市, 区 and 县 character so the name matches the database's "like"
                // search. For example, a name ending in 市 loses that last character.
                city = city.replace("市", "").replace("区", "").replace("县", "");
                CityBean cityBean = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(city);
                if (cityBean != null) {
                    currentCId = cityBean.getId();//重新获取的置城市ID
                    lastCityName = city;
                    setSyncCity(currentCId, lastCityName);
                } else if (city.contains("香港")) {
                    currentCId = "29";
                    // When no match is found and the name lacks 香港, currentCId and the synced city
                    // keep their previous values, but the layer still reloads below.
                    lastCityName = city.substring(0, 2);
                    setSyncCity(currentCId, lastCityName);
                }
            } else if (currentLevel == 2) {
                // Level 2 strips 市 and 省 and normalises the province name through
                // parseProvinceName before looking it up.
                String provinceString = result.getRegeocodeAddress().getProvince();
                provinceString = provinceString.replace("市", "").replace("省", "");
                provinceString = parseProvinceName(provinceString);
                ProvinceBean provinceBean = App.getInstance().findProvinceByName(provinceString);
                if (provinceBean != null) {
                    currentCId = provinceBean.getPId();//重新获取的置城市ID
                    lastCityName = provinceBean.getPName();
                    setSyncCity(currentCId, lastCityName);
                } else if (provinceString.contains("香港")) {
                    currentCId = "29";
                    lastCityName = provinceString;
                    setSyncCity(currentCId, lastCityName);
                }
            } else {
                // Any other level, such as country level 3, sets id "0" and the all-country name.
                currentCId = "0";
                lastCityName = getString(R.string.all_country);
                setSyncCity(currentCId, lastCityName);
            }
            // mSpace follows the synced city, whichever branch set it.
            mSpace = getSyncCity();
            // Outside search mode the active controller reloads for the new area. In search mode
            // only the village layer receives the space, through the overload that takes no level,
            // so search results are not reloaded.
            if (!isUseForSearch) {
                if (mapAreaController != null && getSyncCity() != null)
                    mapAreaController.setSpace(getSyncCity(), currentLevel, false, true);
            } else {
                if (showMode == ShowMode.VIllAGE) {
                    villageMapController.setSpace(mSpace);
                }
            }
            // Resets isQU and records the resolved id, even when no branch matched.
            isQU = false;
            lastCityId = currentCId;
        }

    }

    /**
     * Forward geocoding is never requested here, so this callback stays empty.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Builds the synced city from an id and name, using the camera centre saved in Lat and Lon
     * rather than coordinates from the lookup.
     */
    private void setSyncCity(String id, String name) {
        CityBean cityBean = new CityBean();
        cityBean.setCityId(id);
        cityBean.setCityName(name);
        cityBean.setLatitude(Lat);
        cityBean.setLongitude(Lon);
        setSyncCity(cityBean);
    }

    /**
     * Detaches the camera listener for 400 ms so camera moves made by the caller in that window
     * trigger neither scale refresh nor reverse geocoding, then reattaches it through the base
     * fragment's handler.
     */
    public void setCameraChange() {
        aMap.setOnCameraChangeListener(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                aMap.setOnCameraChangeListener(RubbishMapFragment.this);
            }
        }, 400);
    }

}
