/*
 * Drives an air-quality and weather map screen. It owns one AMap map inside a TextureMapView and
 * switches it among the ShowMode displays, each drawn by a controller that is built on first use,
 * registered through addAreaController and then kept in mapAreaController while active, so map
 * clicks, marker clicks, info windows and sharing all go to whichever controller that field holds.
 * Every finished camera move updates Lat, Lon, currZoom and currentLevel, shows or hides an
 * external tile overlay, and then resolves a city, province or nationwide space that is stored as
 * the sync city and pushed to the active controller. Toolbar clicks, three retractable menus, a
 * LiveEventBus search channel and numeric actions from the host all end in the mapShow* methods,
 * each of which hides the previous controller, selects its own button and records showMode.
 * onCreateView must find the views and create the map before onViewCreated picks the starting
 * mode, because every mapShow* call uses aMap and frameLayout.
 */
package com.bm.pollutionmap.activity.map.air;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.activity.home.city.AirCitySortListActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.filter.AirDynamicMapFilterView;
import com.bm.pollutionmap.activity.map.filter.AirMapFilterView;
import com.bm.pollutionmap.activity.map.filter.AirMapLowCarbonFilter;
import com.bm.pollutionmap.activity.map.view.RetractAirMenuView;
import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.bm.pollutionmap.activity.uiutils.ScreenCaptureActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.BoBao_detailBean;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.MapSearch;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.MapScaleView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.air.AqhiController;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import java.net.URL;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own listener for nearly every map and geocoder callback, and as the map's
 * LocationSource, so one instance holds all map state. Callbacks read and write shared fields such
 * as showMode, mSpace, currentLevel and isChina rather than passing values to each other.
 */
public class AirMapFragment extends BaseMapFragment implements View.OnClickListener, AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, PopupWindow.OnDismissListener, IFragmentInteractionActor {
    /**
     * Request code used when the comment button in a bobao info window opens the comment editor
     * for a result.
     */
    private static final int CODE_BOBAO_COMMENT = 1;
    /**
     * Request code for the screen capture started while sharing the wind view; onActivityResult
     * matches it to build the share image.
     */
    private static final int REQUEST_SCREEN_CAPTURE = 5;

    // 地图相关
    private AMap aMap;
    /**
     * Set by the map in activate and cleared in deactivate; onLocationChanged forwards fixes only
     * while it is non-null, so fixes that arrive after onPause are dropped.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created at most once by useOMCMap and afterwards only shown or hidden; deleteLayer never
     * removes it from the map.
     */
    private TileOverlay mtileOverlay = null;
    /**
     * Last area the filter panel reports on. setFilter refreshes both from the sync city, and
     * onRegeocodeSearched copies currentCId into lastCityId at the end of each successful lookup.
     */
    private String lastCityId = "33", lastCityName = "";
    private View view;
    private RelativeLayout weather_tishi_relative;
    private TextView tvTips;

    // 地图控件
    private TextureMapView mapView;
    private MapScaleView mapScaleView;
    private TextView filterBtn, windyBtn, pointBtn, dynimacBtn, layerBtn, longPointBtn, temperwture_layer, temparetrue_point, bobao,
            tvForecast, tvCloudPicture, tvTemperature, map_air_low_carbon;// 工具栏按钮
    private TextView bird_bobao, garbage_bobao, water_bobao;//鸟类报到，垃圾报道，水污染报道。
    private RetractAirMenuView bobao_relative;
    private FrameLayout frameLayout;
    private AirMapFilterView airFilterView;
    private AirDynamicMapFilterView airDynamicFilterView;
    private RetractMenuView mRealTimeMenuView, // 实时信息
            mLongTimeMenuView, // 长期信息
            mWeatherMenuView; // 天气信息
    private WebView windyWebView;
    private AirMapLowCarbonFilter airMapLowCarbonFilter;

    // 工具
    private float currZoom = 10;// 当前地图缩放级别
    /**
     * Each mapShow* method deselects this button and then stores its own, so exactly one mode
     * button stays highlighted after any mode change.
     */
    private TextView preSelectedBtn; // 上一次选中的btn
    /**
     * isShowType is true while a filter panel is open and makes onBackPressed close it; search
     * comes from the arguments and stops camera-driven reloads and zoom level 1; isQU marks a
     * picked space that matched no city or province; isUserSelectCity makes the next camera finish
     * use the picked space instead of reverse geocoding.
     */
    private boolean isShowType = false, search = false, isQU = false, isUserSelectCity = false;
    private LatLng latLng;
    /**
     * Read from the "path" argument and passed into the points controller when it is first built.
     */
    public boolean path = false;
    private CityBean mLocatedCity; // 定位城市
    /**
     * Starts true and is updated from the map SDK's coverage check in mapShowPoint and from the
     * geocoded country name, then passed to every controller's setSpace and setBobaoPoint.
     */
    private boolean isChina = true;

    // 地图控制器
    private Space mSpace;
    /**
     * The controllers are built lazily the first time their mode is shown and then reused, so a
     * controller keeps its own state while another mode is active.
     */
    private AirMapPointsController mapPointsController;
    private AirMapDynamicController mapDynamicController;
    private AirMapLongTermPointsController mapLongPointsController;
    private AirMapLongTermLayerController mapLayerController;
    private AirMapWindyController mapWindyController;
    private AirMapTemparetureController mapTemparetureController;
    private AirMapTemperaturePointController mapTemperaturePointController;
    private AirMapLowCarbonController mapLowCarbonController;
    private AirMapTempPointController mapTempPointController;
    private AirMapYunController mapYunController;
    private AqhiController mAqhiController;


    // map状态
    private double Lat, Lon;
    /**
     * Detail level derived from zoom: 1 finest, 2 middle, 3 coarsest. It stays 0 until the first
     * camera move finishes, which is why the forecast mode raises 0 to 2 up to 3.
     */
    private int currentLevel;
    /**
     * Panel callback for the points mode: the panel is hidden at once and the chosen index is
     * applied 400 ms later, updating the button text, zhishu and the points controller's filter.
     */
    private final AirMapFilterView.IAirMapFilterListener airMapFilter = new AirMapFilterView.IAirMapFilterListener() {
        @Override
        public void onShow() {
        }

        @Override
        public void onFilter(final String type) {
            airFilterView.hide();
            // Uses the root view's message queue for the delay, so the change happens on the main
            // thread after hide() has started.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    filterBtn.setText(type);
                    zhishu = type;
                    if (mapPointsController != null) {
                        mapPointsController.filter(type);
                    }
                    isShowType = false;
                }
            }, 400);
        }

        @Override
        public void onClose() {
            isShowType = false;
        }

    };
    private MapAreaController mapAreaController;

    private boolean isShowList;
    /**
     * Same flow as airMapFilter but for the 24-hour dynamic mode: the choice goes into
     * zhishuDynamic, which wind and low-carbon modes also read through indexMap.
     */
    private final AirDynamicMapFilterView.IAirMapFilterListener dynamicFilter = new AirDynamicMapFilterView.IAirMapFilterListener() {
        @Override
        public void onShow() {
        }

        @Override
        public void onFilter(final String index) {
            airDynamicFilterView.hide();
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    filterBtn.setText(index);
                    zhishuDynamic = index;
                    if (mapDynamicController != null) {
                        mapDynamicController.filter(index);
                    }
                    isShowType = false;
                }
            }, 400);
        }

        @Override
        public void onClose() {
            isShowType = false;
        }
    };
    /**
     * Low-carbon panel callback; it reports two numbers rather than a name, and they replace
     * indexType and dataType, whose defaults are 2 and 6.
     */
    private final AirMapLowCarbonFilter.IAirMapFilterListener lowCarbonFilter = new AirMapLowCarbonFilter.IAirMapFilterListener() {

        @Override
        public void onShow() {

        }

        @Override
        public void onFilter(final int index, final int type) {
            airMapLowCarbonFilter.hide();
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stored before filtering so that reopening the panel in setFilter shows the
                    // last choice through setFilterType.
                    indexType = index;
                    dataType = type;
                    if (mapLowCarbonController != null) {
                        mapLowCarbonController.filter(index, dataType);
                    }
                    isShowType = false;
                }
            }, 400);
        }

        @Override
        public void onClose() {
            isShowType = false;
        }
    };
    /**
     * The user's own position marker. initMyMark replaces it, hideInfoWindow closes only its
     * window, and the cloud mode shows its window after the camera animation.
     */
    private Marker myMarker;
    /**
     * Current display mode. Every mapShow* returns at once when asked for the mode already shown,
     * so clicking the selected button again does not reload data.
     */
    private ShowMode showMode;
    /**
     * Display names of the selected pollutant for the points and dynamic modes; both start as
     * "AQI" in onCreate.
     */
    private String zhishu, zhishuDynamic;
    /**
     * Maps a pollutant display name to the key handed to controllers, for example "PM2.5" to
     * "PM2_5"; a name with no entry yields null.
     */
    private Map<String, String> indexMap;
    private int indexType = 2;
    private int dataType = 6;
    /**
     * Set by onCloudClick; the next successful reverse geocode re-shows the marker's info window
     * when it is still open, then clears the flag.
     */
    private boolean isCludeClick;
    //空气、鸟类、水污染、垃圾报报是否选中。
    private boolean is_bobao = false;
    private boolean is_bird_bobao = false;
    private boolean is_water_bobao = false;
    private boolean is_laji_bobao = false;
    /**
     * Whether report points should be drawn; it is passed to every controller's setBobaoPoint, so
     * switching modes keeps the active report layer.
     */
    private boolean currentBoBao = false;//是否显示出地图上的 bobao点。
    /**
     * Detail of the most recently loaded info window. The image click handler reads this field, so
     * it refers to the last detail loaded, not to a particular marker.
     */
    private BoBao_detailBean boBaoDetailBean;//弹框中的信息
    /**
     * Reset to "0" before the comment editor opens from an info window.
     */
    protected String replyCommentId = "0";
    private String type = "1";//污染源的type  1 空气  2 水  6 垃圾  18 鸟类
    /**
     * Open state of the real-time, long-term and weather menus; each menu listener collects the
     * others so at most one is open.
     */
    private boolean isRealTime = true, isLongTime = false, isWeather = false;
    /**
     * Created once with the fragment, so the forecast tip's morning or evening choice follows the
     * time the fragment was created, not the current time.
     */
    private final GregorianCalendar ca = new GregorianCalendar();
    /**
     * City, province or nationwide id resolved by the latest reverse geocode; the Hong Kong
     * fallbacks set it to "29" and the nationwide case to "0".
     */
    private String currentCId = "33";

    /**
     * Sets the default pollutant names and builds indexMap. This runs before onCreateView, where
     * initView writes zhishu into the filter button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        zhishu = "AQI";
        zhishuDynamic = "AQI";
        indexMap = new HashMap<String, String>();
        indexMap.put("AQI", "aqi");
        indexMap.put("PM2.5", "PM2_5");
        indexMap.put("PM10", "PM10");
        indexMap.put("CO", "CO");
        // Three keys are localized strings, so a display name from another language will not match
        // them and get() returns null.
        indexMap.put(getString(R.string.text_SO2), "SO2");
        indexMap.put(getString(R.string.text_NO2), "NO2");
        indexMap.put(getString(R.string.text_O3), "O3");

    }

    /**
     * Order matters: initData and initCity fill Lat, Lon and currZoom from arguments and saved
     * state, initView finds mapView and the buttons, and only then can initMap create the map and
     * animate to that position. onSearchEvent subscribes last, tied to this fragment's lifecycle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_map_air, container, false);
        initData(getArguments());
        initView();
        setSharingIcon();
        initMap(savedInstanceState);
        onSearchEvent();
        return view;
    }
    /**
     * While hidden, the marker, camera, click and load listeners are detached so camera moves do
     * not start reverse geocoding or reload controllers; the info window adapter and location
     * source stay attached. Showing the fragment re-attaches all four.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
            if (hidden) {
                aMap.setOnMarkerClickListener(null);
                aMap.setOnCameraChangeListener(null);
    
                aMap.setOnMapClickListener(null);
    
                aMap.setOnMapLoadedListener(null);

            } else {
                aMap.setOnMarkerClickListener(this);
                aMap.setOnCameraChangeListener(this);
                aMap.setOnMapClickListener(this);
                aMap.setOnMapLoadedListener(this);
            }
    }
    /**
     * Reads the "search", "LatLng" and "path" arguments when present, then always resolves the
     * starting position through initCity.
     */
    private void initData(Bundle arguments) {
        if (arguments != null) {
            search = arguments.getBoolean("search", false);
            latLng = arguments.getParcelable("LatLng");
            path = arguments.getBoolean("path");
        }
        initCity();
    }

    /**
     * Makes the three menus exclusive. Each listener stores its own open state, issues a click on
     * the first child of each other open menu, and when it has opened it selects a default mode:
     * real-time shows points, long-term shows the layer and weather shows the forecast. The first
     * two also clear the search and post true on "search_view".
     */
    private void initMenuView() {
        mRealTimeMenuView.setOnMenuListener((view, isRealTime) -> {
            this.isRealTime = isRealTime;
            if (isLongTime) {
                // The isLongTime and isWeather checks read fields, so this only touches menus this
                // fragment has recorded as open.
                mLongTimeMenuView.getChildAt(0).performClick();
            }
            if (isWeather)
                mWeatherMenuView.getChildAt(0).performClick();
            if (isRealTime) {
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                pointBtn.performClick();
            }
        });
        mLongTimeMenuView.setOnMenuListener((view, isLongTime) -> {
            this.isLongTime = isLongTime;
            if (isRealTime)
                mRealTimeMenuView.getChildAt(0).performClick();
            if (isWeather)
                mWeatherMenuView.getChildAt(0).performClick();
            if (isLongTime) {
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                layerBtn.performClick();
            }
        });
        mWeatherMenuView.setOnMenuListener((view, isWeather) -> {
            this.isWeather = isWeather;
            if (isLongTime)
                mLongTimeMenuView.getChildAt(0).performClick();
            if (isRealTime)
                mRealTimeMenuView.getChildAt(0).performClick();
            if (isWeather)
                tvForecast.performClick();
        });

    }

    private boolean isUseForSearch = false;
    private String keyword;

    /**
     * Clears the keyword search so the next controller load ignores any earlier query; callers
     * post on "search_view" separately when needed.
     */
    private void setDefaultSearch() {
        isUseForSearch = false;
        keyword = "";
    }

    /**
     * Issues a click on the first child of every open menu; used before modes that sit outside the
     * menus, such as AQHI and the air colour blocks.
     */
    private void closeMenuView() {
        if (isLongTime)
            mLongTimeMenuView.getChildAt(0).performClick();
        if (isRealTime)
            mRealTimeMenuView.getChildAt(0).performClick();
        if (isWeather)
            mWeatherMenuView.getChildAt(0).performClick();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu listeners are attached here, after onCreateView has found the menu views.
        initMenuView();
        if (mapAreaController != null)
            mapAreaController.onViewCreated(view);
        // Starts in list mode when the base fragment's mapController reports map type 1.
        if (mapController != null && mapController.mapType() == 1)
            mapToggle(1);
        // The starting mode comes from the Serializable "ShowMode" argument and falls back to
        // POINTS. showMode is still null at this point, so the early return in the chosen mapShow*
        // method cannot skip the first load.
        AirMapFragment.ShowMode mode = null;
        Bundle bundle = getArguments();
        if (bundle != null)
            mode = (AirMapFragment.ShowMode) bundle.getSerializable("ShowMode");
        if (mode == null)
            mode = AirMapFragment.ShowMode.POINTS;
        switch (mode) {
            case POINTS:
                isSearchShowAndHide(true);
                mapShowPoint();
                break;
            case DYNAMIC:
                mapShowDynamic();
                break;
            case WINDY:
                mapShowWind();
                break;
            case LAYER:
                mapShowLayer();
                break;
            case LONG_POINTS:
                mapShowLongPoints();
                break;
            case TEMPERWTURE_LAYER:
                mapShowTemperatureLayer();
                break;
            case FORECAST:
                // The forecast start zooms straight to level 6 before showing, with no animation.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(6));
                mapShowTempeareturePoint();
                break;
            case TEMPERATURE:
                mapShowTempPoint();
                break;
        }
        // Each case has already set showMode; this also records a mode that has no case here, even
        // though nothing was shown for it.
        showMode = mode;
    }

    public void onSearchEvent() {
        // Listens on the "1" channel for MapSearch events while this fragment's lifecycle is
        // active. Only the POINTS, LONG_POINTS and TEMPERATURE modes react, but the keyword and
        // flag are stored in every mode, and mapShowPoint, mapShowLongPoints and mapShowTempPoint
        // pass them on when those modes open later.
        LiveEventBus.get("1", MapSearch.class).observe(this, search -> {
            isUseForSearch = search.isSearch();
            keyword = search.getKeyword();
            // A live search asks the current controller to search at the current level; this
            // relies on that mode's controller already existing, which it does once showMode names
            // it.
            if (isUseForSearch) {
                if (showMode == AirMapFragment.ShowMode.POINTS) {
                    mapPointsController.search(currentLevel, keyword, isUseForSearch);
                } else if (showMode == AirMapFragment.ShowMode.LONG_POINTS) {
                    mapLongPointsController.search(currentLevel, keyword, isUseForSearch);
                } else if (showMode == AirMapFragment.ShowMode.TEMPERATURE) {
                    mapTempPointController.search(currentLevel, keyword, isUseForSearch);
                }

            } else {
                // Ending a search passes the cleared parameters to the controller and reloads the
                // current space, which brings back the unfiltered points.
                if (showMode == AirMapFragment.ShowMode.POINTS) {
                    mapPointsController.setSearchParams(keyword, isUseForSearch);
                    mapPointsController.setSpace(mSpace, currentLevel, false, isChina);
                } else if (showMode == AirMapFragment.ShowMode.LONG_POINTS) {
                    mapLongPointsController.setSearchParams(keyword, isUseForSearch);
                    mapLongPointsController.setSpace(mSpace, currentLevel, false, isChina);
                } else if (showMode == AirMapFragment.ShowMode.TEMPERATURE) {
                    mapTempPointController.setSearchParams(keyword, isUseForSearch);
                    mapTempPointController.setSpace(mSpace, currentLevel, false, isChina);
                }
            }
        });
    }

    private void initCity() {
        // Without a LatLng argument, the start position is the sync city, falling back to the
        // locally stored city, and lastCityId and lastCityName come from it. With a LatLng
        // argument, only Lat and Lon are set and mSpace stays null until a camera move resolves a
        // space.
        mLocatedCity = PreferenceUtil.getLocalCity(getActivity());
        if (latLng == null) {
            mSpace = getSyncCity();
            if (mSpace == null)
                mSpace = mLocatedCity;
            Lat = mSpace.getLatitude();
            Lon = mSpace.getLongitude();
            lastCityName = mSpace.getName();
            lastCityId = mSpace.getId();
        } else {
            Lat = latLng.latitude;
            Lon = latLng.longitude;
        }
        // Restores the zoom shared through the base fragment, so initMyMark animates to the zoom
        // used last time.
        currZoom = getMapSyncLevel();
    }

    private void initView() {
        // Only views used later in code are kept in fields; the location and 2D/3D buttons are
        // wired by id, since onClick tells them apart by id alone.
        weather_tishi_relative = view.findViewById(R.id.id_map_air_weather_tishi_rela);
        tvTips = view.findViewById(R.id.id_map_air_weather_tishi);
        mapView = view.findViewById(R.id.map_view);
        // 控件
        view.findViewById(R.id.ibtn_location).setOnClickListener(this);
        view.findViewById(R.id.ibtn_mode_change).setOnClickListener(this);
        pointBtn = view.findViewById(R.id.ibtn_mode_points);
        windyBtn = view.findViewById(R.id.ibtn_mode_windy);
        dynimacBtn = view.findViewById(R.id.ibtn_mode_dynamic);
        longPointBtn = view.findViewById(R.id.ibtn_mode_long_points);
        layerBtn = view.findViewById(R.id.ibtn_mode_layer);
        mapScaleView = view.findViewById(R.id.blc);
        view.findViewById(R.id.ibtn_mode_long_dynimac).setOnClickListener(this);
        temperwture_layer = view.findViewById(R.id.id_map_air_weather_tv);
        temperwture_layer.setOnClickListener(this);
        map_air_low_carbon = view.findViewById(R.id.id_map_air_low_carbon_tv);//低碳
        map_air_low_carbon.setOnClickListener(this);//低碳
        temparetrue_point = view.findViewById(R.id.id_map_air_weaning_tv);
        temparetrue_point.setOnClickListener(this);
        bobao = view.findViewById(R.id.id_map_air_weather_bobao);
        bobao.setOnClickListener(this);//报报
        bobao_relative = view.findViewById(R.id.id_map_air_weather_bobao_relative);//报报
        bird_bobao = view.findViewById(R.id.id_map_bird_bobao);//鸟类报到
        bird_bobao.setOnClickListener(this);
        water_bobao = view.findViewById(R.id.id_map_water_bobao);//水污染
        water_bobao.setOnClickListener(this);
        garbage_bobao = view.findViewById(R.id.id_map_water_garbage_bobao);//垃圾污染
        garbage_bobao.setOnClickListener(this);

        pointBtn.setOnClickListener(this);
        windyBtn.setOnClickListener(this);
        dynimacBtn.setOnClickListener(this);
        longPointBtn.setOnClickListener(this);
        layerBtn.setOnClickListener(this);
        frameLayout = view.findViewById(R.id.framelayout);
        // 空气污染物筛选
        filterBtn = view.findViewById(R.id.tv_zhishu);
        filterBtn.setOnClickListener(this);
        filterBtn.setText(zhishu);
        // The three filter panels are built once with the fragment's listeners; setFilter shows
        // them inside frameLayout.
        airFilterView = new AirMapFilterView(getContext(), airMapFilter);
        airDynamicFilterView = new AirDynamicMapFilterView(getContext(), dynamicFilter);
        airMapLowCarbonFilter = new AirMapLowCarbonFilter(getContext(), lowCarbonFilter);
        windyWebView = view.findViewById(R.id.webview);
        // These menus get their listeners in initMenuView, which onViewCreated calls after this
        // method.
        mRealTimeMenuView = view.findViewById(R.id.actual_layout);//实时信息
        mLongTimeMenuView = view.findViewById(R.id.id_mode);//长期信息
        mWeatherMenuView = view.findViewById(R.id.id_weather);//天气预报
        tvForecast = view.findViewById(R.id.ibtn_temperature_layer);
        tvCloudPicture = view.findViewById(R.id.ibtn_temperature_point);
        tvTemperature = view.findViewById(R.id.id_map_air_weather_tmp);
        tvForecast.setOnClickListener(this);
        tvCloudPicture.setOnClickListener(this);
        tvTemperature.setOnClickListener(this);
        tvAqhi = view.findViewById(R.id.tv_aqhi);
        tvAqhi.setOnClickListener(this);

    }

    private TextView tvAqhi;

    private void setSharingIcon() {
        // getLanguage from the base fragment picks between the two report-button drawables, which
        // setBobao applies to the menu's first child.
        if (getLanguage()) {
            setBobao(R.drawable.bobao_1, 0, getResources().getDimension(com.chad.library.R.dimen.dp_10), bobao_relative);
        } else {
            setBobao(R.drawable.bobao_en_1, 0, getResources().getDimension(com.chad.library.R.dimen.dp_10), bobao_relative);
        }
    }

    private void initMap(Bundle savedInstanceState) {
        // 地图
        mapView.onCreate(savedInstanceState);
        // mapView.onCreate must run with the saved state before getMap. The aMap null check keeps
        // the listener setup from repeating if this runs again on the same instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this); // 设置定位监听
            aMap.getUiSettings().setRotateGesturesEnabled(false);

            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setMapLanguage(App.getInstance().getLanguage());
            // With a search argument, camera moves neither reload data nor trigger reverse
            // geocoding, because the camera and load listeners are never attached here.
            if (!search) {
                aMap.setOnCameraChangeListener(this);
                aMap.setOnMapLoadedListener(this);
            }
            aMap.setOnMapClickListener(this);
            // The location marker goes at the stored local city, but initMyMark animates the
            // camera to Lat and Lon, which may be a different point taken from arguments.
            if (mLocatedCity != null)
                initMyMark(mLocatedCity.getLatitude(), mLocatedCity.getLongitude());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextureMapView needs the host lifecycle forwarded by hand: resume, pause and destroy are
        // passed on in the matching callbacks.
        mapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // deactivate clears the location listener and stops location updates before the map
        // pauses.
        deactivate();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view is destroyed together with the fragment view, not in onDestroy.
        mapView.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void setFilter() {
        // Refreshes lastCityId and lastCityName from the sync city when there is one; otherwise
        // the values from the last reverse geocode remain.
        Space space = getSyncCity();
        if (space != null) {
            lastCityId = space.getId();
            lastCityName = space.getName();
        }
        String cityMessage = "";
        // The panel message always comes from the points controller, even in dynamic mode, and
        // stays an empty string until that controller exists.
        if (mapPointsController != null) {
            cityMessage = mapPointsController.getPointsMessage(lastCityId);
        }
        // Each branch toggles one panel: a showing panel is hidden, otherwise it is shown in
        // frameLayout and filled with the current choice. isShowType follows the state. In any
        // other mode no panel changes.
        if (showMode == ShowMode.DYNAMIC) {
            if (airDynamicFilterView.isShowing()) {
                airDynamicFilterView.hide();
                isShowType = false;
            } else {
                airDynamicFilterView.show(frameLayout);
                airDynamicFilterView.setFilterType(UIUtils.getAirIndexShowName(getContext(), zhishuDynamic));
                // For example in DYNAMIC mode with zhishuDynamic "PM10", the panel opens with that
                // index's display name selected and the current area's message, whose click opens
                // the city ranking.
                airDynamicFilterView.setMessage(lastCityName, parseDescMessage(cityMessage), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // lastCityId is read when the message is clicked, so it is the id at that
                        // moment; an empty id opens nothing.
                        if (!TextUtils.isEmpty(lastCityId)) {
                            Intent intent = new Intent(getActivity(), AirCitySortListActivity.class);
                            intent.putExtra("cityid", lastCityId);
                            startActivity(intent);
                        }
                    }
                });
                isShowType = true;
            }
        } else if (showMode == ShowMode.POINTS) {
            if (airFilterView.isShowing()) {
                airFilterView.hide();
                isShowType = false;
            } else {
                airFilterView.show(frameLayout);
                airFilterView.setFilterType(UIUtils.getAirIndexShowName(getContext(), zhishu));
                airFilterView.setMessage(lastCityName, parseDescMessage(cityMessage), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(lastCityId)) {
                            Intent intent = new Intent(getActivity(), AirCitySortListActivity.class);
                            intent.putExtra("cityid", lastCityId);
                            startActivity(intent);
                        }
                    }
                });
                isShowType = true;
            }
        } else if (showMode == ShowMode.LOWCARBON) {
            if (airMapLowCarbonFilter.isShowing()) {
                airMapLowCarbonFilter.hide();
                isShowType = false;
            } else {
                airMapLowCarbonFilter.show(frameLayout);
                airMapLowCarbonFilter.setFilterType(indexType, dataType);
                airMapLowCarbonFilter.setMessage(lastCityName);
                isShowType = true;
            }
        }
        // The analytics event is logged on every call, including modes where no panel toggles.
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_MAP_AIR_FILTER");
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id. Most mode buttons first close the location marker's info window
        // and call setState, which restores the two layer icons and hides the tile overlay before
        // the new mode is shown.
        int id = v.getId();
        if (id == R.id.tv_zhishu) {
            hideInfoWindow();
            // Opens or closes the filter panel that belongs to the current mode.
            setFilter();
        } else if (id == R.id.ibtn_location) {
            hideInfoWindow();
            moveTomyLocation();
        } else if (id == R.id.ibtn_mode_change) {
            // 切换2D模式 - 3D模式
            hideInfoWindow();
            changeMapMode(v, aMap);
        } else if (id == R.id.ibtn_mode_points) {
            // 显示气泡
            setDefaultSearch();
            // The points mode keeps its search box visible; addWaPian then re-shows the tile
            // overlay that setState just hid, but only outside the map SDK's coverage.
            hideInfoWindow();
            isVisiable_toggleBtn(true);
            isSearchShowAndHide(true);
            setState();
            addWaPian();
            mapShowPoint();
        } else if (id == R.id.ibtn_mode_dynamic) {
            // 24动态图
            hideInfoWindow();
            isVisiable_toggleBtn(true);
            setState();
            mapShowDynamic();
            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_MAP_AIR_DYNAMIC");
        } else if (id == R.id.tv_aqhi) {
            // aqhi 指数
            hideInfoWindow();
            // AQHI sits outside the three menus, so they are collapsed first and the toggle button
            // and search box are hidden.
            closeMenuView();
            isVisiable_toggleBtn(false);
            isSearchShowAndHide(false);
            setState();
            deleteLayer();
            mapShowAQHI();
        } else if (id == R.id.ibtn_mode_windy) {
            // windy
            setDefaultSearch();
            LiveEventBus.get("search_view").post(true);
            isVisiable_toggleBtn(true);
            isSearchShowAndHide(false);
            setState();
            mapShowWind();
        } else if (id == R.id.ibtn_mode_layer) {
            // 长期信息
            setDefaultSearch();
            LiveEventBus.get("search_view").post(true);
            hideInfoWindow();
            isSearchShowAndHide(false);
            isVisiable_toggleBtn(true);
            setState();
            mapShowLayer();

        } else if (id == R.id.ibtn_mode_long_points) {
            // 长期信息点
            setDefaultSearch();
            hideInfoWindow();
            isVisiable_toggleBtn(true);
            isSearchShowAndHide(true);
            setState();
            mapShowLongPoints();
        } else if (id == R.id.id_map_air_weather_tv) {
            // 空气色块
            hideInfoWindow();
            closeMenuView();
            isSearchShowAndHide(false);
            // The colour-block mode resets the low-carbon icon itself rather than through
            // setState, and zooms to 8 over 500 ms before mapShowTemperatureLayer, which also
            // forces level 2.
            setLayerChangeBtnTop(map_air_low_carbon, R.drawable.low_carbon_no_selected);
            aMap.animateCamera(CameraUpdateFactory.zoomTo(8), 500, null);
            deleteLayer();
            mapShowTemperatureLayer();
        } else if (id == R.id.id_map_air_low_carbon_tv) {
            //低碳
            hideInfoWindow();
            // Switching to low carbon swaps the colour-block button's top drawable, then setState
            // resets both buttons' drawables before mapShowLowCarbon sets the low-carbon icon to
            // selected.
            setLayerChangeBtnTop(temperwture_layer, R.drawable.wearning_selected);
            setState();
            mapShowLowCarbon();

        } else if (id == R.id.id_map_air_weather_bobao) {

            //报报的点击事件
            isSearchShowAndHide(false);
            hideInfoWindow();
            is_bird_bobao = false;
            is_water_bobao = false;
            is_laji_bobao = false;
            // The four report buttons act as one exclusive toggle: each clears the other three
            // flags and selections, then shows its own kind through the active controller or
            // clears all report points when it was already on. The codes used are "1" for air,
            // "18" for birds, "2" for water and "6" for garbage.
            if (!is_bobao) {
                is_bobao = true;
                currentBoBao = true;//显示出地图中的数据。
                type = "1";
                bobao.setSelected(true);
                bird_bobao.setSelected(false);
                water_bobao.setSelected(false);
                garbage_bobao.setSelected(false);
                mapAreaController.setBobaoPoint(mSpace, currentLevel, false, isChina, true, type);

            } else {
                is_bobao = false;
                bobao.setSelected(false);
                bird_bobao.setSelected(false);
                water_bobao.setSelected(false);
                garbage_bobao.setSelected(false);
                currentBoBao = false;
                mapAreaController.clearBobaoMap();
            }
        } else if (id == R.id.id_map_bird_bobao) {

            //鸟报报
            hideInfoWindow();
            is_bobao = false;
            is_water_bobao = false;
            is_laji_bobao = false;
            // Unlike the other three report branches, the bird branch leaves the search box as it
            // is.
            if (!is_bird_bobao) {
                is_bird_bobao = true;
                currentBoBao = true;
                bird_bobao.setSelected(true);
                bobao.setSelected(false);
                water_bobao.setSelected(false);
                garbage_bobao.setSelected(false);
                type = "18";
                mapAreaController.setBobaoPoint(mSpace, currentLevel, false, isChina, true, "18");
            } else {
                // Turning birds off still leaves type at "18", so a later setBobaoPoint call with
                // currentBoBao false receives that code.
                is_bird_bobao = false;
                type = "18";
                bird_bobao.setSelected(false);
                bobao.setSelected(false);
                water_bobao.setSelected(false);
                garbage_bobao.setSelected(false);
                currentBoBao = false;
                mapAreaController.clearBobaoMap();
            }

        } else if (id == R.id.id_map_water_bobao) {

            //水报报
            isSearchShowAndHide(false);
            hideInfoWindow();
            is_bobao = false;
            is_bird_bobao = false;
            is_laji_bobao = false;
            // Water reports use code "2" and go to the active controller for mSpace at the current
            // level.
            if (!is_water_bobao) {
                is_water_bobao = true;
                currentBoBao = true;
                type = "2";
                water_bobao.setSelected(true);
                bird_bobao.setSelected(false);
                bobao.setSelected(false);
                garbage_bobao.setSelected(false);
                mapAreaController.setBobaoPoint(mSpace, currentLevel, false, isChina, true, type);

            } else {
                is_water_bobao = false;
                water_bobao.setSelected(false);
                bird_bobao.setSelected(false);
                bobao.setSelected(false);
                garbage_bobao.setSelected(false);
                currentBoBao = false;
                mapAreaController.clearBobaoMap();
            }

        } else if (id == R.id.id_map_water_garbage_bobao) {
            //垃圾报报
            isSearchShowAndHide(false);
            hideInfoWindow();
            is_bobao = false;
            is_bird_bobao = false;
            is_water_bobao = false;
            // Garbage reports use code "6"; the off branch clears the map points before resetting
            // currentBoBao.
            if (!is_laji_bobao) {
                is_laji_bobao = true;
                currentBoBao = true;
                type = "6";
                garbage_bobao.setSelected(true);
                water_bobao.setSelected(false);
                bird_bobao.setSelected(false);
                bobao.setSelected(false);
                mapAreaController.setBobaoPoint(mSpace, currentLevel, false, isChina, true, type);

            } else {
                is_laji_bobao = false;
                garbage_bobao.setSelected(false);
                water_bobao.setSelected(false);
                bird_bobao.setSelected(false);
                bobao.setSelected(false);
                mapAreaController.clearBobaoMap();
                currentBoBao = false;
            }

        } else if (id == R.id.ibtn_mode_long_dynimac) {
            // 视频传送门
            setDefaultSearch();
            // The video button does not change the map mode; it clears the search, hides the
            // search box and opens VideoActivity.
            LiveEventBus.get("search_view").post(true);
            hideInfoWindow();
            isSearchShowAndHide(false);
            startActivity(new Intent(getContext(), VideoActivity.class));
        } else if (id == R.id.ibtn_temperature_layer) {
            // 预报单独显示
            setDefaultSearch();
            LiveEventBus.get("search_view").post(true);
            isSearchShowAndHide(false);
            hideInfoWindow();
            isSearchShowAndHide(false);
            isVisiable_toggleBtn(false);
            setState();
            // The forecast zooms to level 4 over 500 ms. The mode method raises currentLevel to at
            // least 3, so its first load uses a coarse level even before the camera settles.
            aMap.animateCamera(CameraUpdateFactory.zoomTo(4), 500, null);
            mapShowTempeareturePoint();
        } else if (id == R.id.ibtn_temperature_point) {
            // 云图
            setDefaultSearch();
            LiveEventBus.get("search_view").post(true);
            isSearchShowAndHide(false);
            isVisiable_toggleBtn(false);
            setState();
            // After the cloud mode is shown, onCloudClick animates to the located city and opens
            // the marker's info window when the animation ends.
            mapShowYunLayer();
            onCloudClick();

        } else if (id == R.id.id_map_air_weather_tmp) {
            // 实况
            setDefaultSearch();
            hideInfoWindow();
            isVisiable_toggleBtn(false);
            isSearchShowAndHide(true);
            setState();
            mapShowTempPoint();
        }
    }

    private void hideInfoWindow() {
        // Only the user's location marker is checked; controller markers manage their own windows.
        if (myMarker != null && myMarker.isInfoWindowShown())
            myMarker.hideInfoWindow();
    }

    public void addWaPian() {
        // Exact zero for either coordinate is taken as "no position yet" and skips the overlay
        // entirely.
        if (Lat != 0 && Lon != 0) {
            // Inside the map SDK's coverage the external tiles are hidden; outside it they are
            // created on first use or made visible again.
            if (isChina(Lat, Lon)) {
                deleteLayer();
                return;
            } else if (mtileOverlay == null) {
                useOMCMap();
            } else {
                mtileOverlay.setVisible(true);
            }
        }
    }

    private void setState() {
        // Restores the default icons of the colour-block and low-carbon buttons and hides the tile
        // overlay; mode methods that need the tiles show them again afterwards.
        setLayerChangeBtnTop(temperwture_layer, R.drawable.wearning_selected);
        setLayerChangeBtnTop(map_air_low_carbon, R.drawable.low_carbon_no_selected);
        deleteLayer();
    }

    private void mapShowTempeareturePoint() {
        // Unlike mapShowPoint, showMode is set here before the old controller is hidden, which
        // does not change the outcome since nothing in between reads it.
        if (showMode == ShowMode.FORECAST) {
            return;
        }
        showMode = ShowMode.FORECAST;
        if (mapAreaController != null)
            mapAreaController.hide();
        if (mapTemperaturePointController == null) {
            mapTemperaturePointController = new AirMapTemperaturePointController(getActivity(), this, getChildFragmentManager());
            mapTemperaturePointController.setMap(aMap);
            addAreaController(mapTemperaturePointController);
        }
        // Forecasts are never loaded at levels 0 to 2: for example level 1 after zooming into a
        // city becomes 3 here, and onCameraChangeFinish recomputes it on the next camera move.
        if (currentLevel == 0 || currentLevel == 1 || currentLevel == 2) {
            currentLevel = 3;
        }
        mapTemperaturePointController.show(frameLayout);
        mapTemperaturePointController.setSpace(mSpace, currentLevel, false, isChina);
        filterBtn.setVisibility(View.GONE);
        weather_tishi_relative.setVisibility(View.VISIBLE);
        // AM_PM is 0 for the morning half of the day, which picks the morning forecast tip; any
        // other value picks the evening tip.
        if (ca.get(GregorianCalendar.AM_PM) == 0)
            tvTips.setText(getString(R.string.map_weather_forecast_morning));
        else
            tvTips.setText(getString(R.string.map_weather_forecast_night));
        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        bobao_relative.setVisibility(View.GONE);
        tvForecast.setSelected(true);
        temparetrue_point.setCompoundDrawables(null, changeBtnTop(R.drawable.wearther_noselected), null, null);
        preSelectedBtn = tvForecast;
        // Storing the controller last makes later map clicks, markers and camera-driven reloads go
        // to the forecast controller.
        mapAreaController = mapTemperaturePointController;
    }

    private void mapShowTempPoint() {
        if (showMode == ShowMode.TEMPERATURE) {
            return;
        }
        showMode = ShowMode.TEMPERATURE;
        // This mode hides the tile overlay directly instead of through setState, since it is also
        // reached from the search flow.
        if (mtileOverlay != null)
            mtileOverlay.setVisible(false);
        if (mapAreaController != null)
            mapAreaController.hide();
        if (mapTempPointController == null) {
            mapTempPointController = new AirMapTempPointController(getActivity(), this);
            mapTempPointController.setMap(aMap);
            addAreaController(mapTempPointController);
        }
        // Search parameters are set before setSpace so that the first load of this mode already
        // applies an active keyword.
        mapTempPointController.setSearchParams(keyword, isUseForSearch);
        mapTempPointController.show(frameLayout);
        mapTempPointController.setSpace(mSpace, currentLevel, false, isChina);
        setBlueLogoBottom(getDimen(R.dimen.dp_30));
        filterBtn.setVisibility(View.GONE);
        weather_tishi_relative.setVisibility(View.GONE);
        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        bobao_relative.setVisibility(View.GONE);
        tvTemperature.setSelected(true);
        preSelectedBtn = tvTemperature;
        mapAreaController = mapTempPointController;

    }

    private boolean isMapDynamic() {
        // Used by handleAction to avoid clicking the dynamic button when that mode is already
        // shown.
        return (showMode == ShowMode.DYNAMIC);
    }

    private void mapShowPoint() {
        // Returns when points are already shown, so a repeated click keeps the current markers and
        // search results.
        if (showMode == ShowMode.POINTS) {
            return;
        }
        if (mapAreaController != null)
            mapAreaController.hide();
        // Refreshes isChina from the last camera centre before the controller loads, unless no
        // position has been set yet.
        if (Lat != 0 && Lon != 0) {
            isChina = isChina(Lat, Lon);
        }

        // Built once with the path argument and the map; addAreaController registers it with the
        // base fragment.
        if (mapPointsController == null) {
            mapPointsController = new AirMapPointsController(getContext(), this, path);
            mapPointsController.setMap(aMap);
            addAreaController(mapPointsController);

        }
        isVisiable(View.VISIBLE);
        setBlueLogoBottom(getDimen(R.dimen.dp_30));
        // is_bobao is passed only to show(), while the load below uses currentBoBao and type,
        // which may describe another report kind.
        mapPointsController.show(frameLayout, is_bobao);
        // Search parameters go in before setSpace, so a keyword entered in another mode filters
        // the first load here.
        mapPointsController.setSearchParams(keyword, isUseForSearch);
        mapPointsController.setSpace(mSpace, currentLevel, false, isChina);
        mapPointsController.setBobaoPoint(mSpace, currentLevel, false, isChina, currentBoBao, type);
        filterBtn.setText(zhishu);
        filterBtn.setVisibility(View.VISIBLE);
        bobao_relative.setVisibility(View.VISIBLE);
        weather_tishi_relative.setVisibility(View.GONE);
        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        // showMode is set only after the load calls, so a callback during them still sees the
        // previous mode.
        showMode = ShowMode.POINTS;
        pointBtn.setSelected(true);
        preSelectedBtn = pointBtn;
        mapAreaController = mapPointsController;
    }

    /**
     * 显示云图
     */
    private void mapShowYunLayer() {
        // Cloud mode has no entry in the onViewCreated switch and is reached from the toolbar or
        // handleAction.
        if (showMode == ShowMode.CLOUD_PICTURE) {
            return;
        }
        if (mapAreaController != null) mapAreaController.hide();
        if (mapYunController == null) {
            // The controller gets the map and the current space once at construction; later calls
            // only update the space and level. show() also receives the location marker and the
            // sync city.
            mapYunController = new AirMapYunController(getActivity(), this, aMap, mSpace);
            addAreaController(mapYunController);
        }
        mapYunController.setSpace(mSpace, currentLevel, false);
        // No isChina flag is passed in this mode, unlike the points modes.
        mapYunController.show(frameLayout, myMarker, getSyncCity());
        bobao_relative.setVisibility(View.GONE);
        weather_tishi_relative.setVisibility(View.GONE);
        filterBtn.setVisibility(View.GONE);
        setBlueLogoBottom(getDimen(R.dimen.dp_60));
        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        showMode = ShowMode.CLOUD_PICTURE;
        tvCloudPicture.setSelected(true);
        preSelectedBtn = tvCloudPicture;
        mapAreaController = mapYunController;
    }


    private void mapShowDynamic() {
        // The dynamic controller receives the index key rather than the display name: with
        // zhishuDynamic "PM2.5" show() gets "PM2_5".
        if (showMode == ShowMode.DYNAMIC) {
            return;
        }
        if (mapAreaController != null) {
            mapAreaController.hide();
        }
        if (mapDynamicController == null) {
            mapDynamicController = new AirMapDynamicController(getActivity(), this, aMap, mSpace);
            addAreaController(mapDynamicController);
        }
        mapDynamicController.setSpace(mSpace, currentLevel, false);
        // Report points are requested before show(), in the opposite order from mapShowPoint.
        mapDynamicController.setBobaoPoint(mSpace, currentLevel, false, isChina, currentBoBao, type);
        mapDynamicController.show(frameLayout, indexMap.get(zhishuDynamic));
        filterBtn.setText(zhishuDynamic);
        filterBtn.setVisibility(View.VISIBLE);
        weather_tishi_relative.setVisibility(View.GONE);
        bobao_relative.setVisibility(View.VISIBLE);
        isVisiable(View.VISIBLE);
        setBlueLogoBottom(getDimen(R.dimen.dp_65));
        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        showMode = ShowMode.DYNAMIC;
        dynimacBtn.setSelected(true);
        preSelectedBtn = dynimacBtn;
        mapAreaController = mapDynamicController;
    }

    /**
     * The AQHI controller is shown without setSpace or report points, so it loads from its own
     * state rather than the current area.
     */
    private void mapShowAQHI() {
        if (showMode == ShowMode.AQHI) {
            return;
        }
        if (mapAreaController != null) mapAreaController.hide();
        if (mAqhiController == null) {
            mAqhiController = new AqhiController(getActivity(), this);
            mAqhiController.setMap(aMap);
            addAreaController(mAqhiController);
        }
        // The controller draws inside frameLayout; the filter button, tips and report menu are
        // hidden after it so they stay off screen in this mode.
        mAqhiController.show(frameLayout);

        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        showMode = ShowMode.AQHI;
        filterBtn.setVisibility(View.GONE);
        weather_tishi_relative.setVisibility(View.GONE);
        bobao_relative.setVisibility(View.GONE);
        tvAqhi.setSelected(true);
        preSelectedBtn = tvAqhi;
        mapAreaController = mAqhiController;
    }

    private void mapShowWind() {
        if (showMode == ShowMode.WINDY) {
            return;
        }
        if (mapAreaController != null)
            mapAreaController.hide();
        if (mapWindyController == null) {
            // The wind controller is built with the WebView from the layout, which it presumably
            // drives; the map and space are also given at construction.
            mapWindyController = new AirMapWindyController(getActivity(), this, aMap, windyWebView, mSpace);
            addAreaController(mapWindyController);
        }
        filterBtn.setVisibility(View.GONE);
        // Uses the dynamic-mode index: with zhishuDynamic "AQI" the controller gets "aqi".
        String indexShowName = indexMap.get(zhishuDynamic);
        mapWindyController.show(frameLayout, indexShowName);
        mapWindyController.setSpace(mSpace, currentLevel, false);
        weather_tishi_relative.setVisibility(View.GONE);
        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        bobao_relative.setVisibility(View.GONE);
        showMode = ShowMode.WINDY;
        windyBtn.setSelected(true);
        preSelectedBtn = windyBtn;
        mapAreaController = mapWindyController;
    }

    private void mapShowLayer() {
        if (showMode == ShowMode.LAYER) {
            return;
        }
        // The long-term layer has no index filter, so the filter button is hidden while the report
        // menu stays visible.
        showMode = ShowMode.LAYER;
        if (mapAreaController != null)
            mapAreaController.hide();
        if (mapLayerController == null) {
            mapLayerController = new AirMapLongTermLayerController(getActivity(), this, aMap);
            addAreaController(mapLayerController);
        }
        // show() runs before the loads here, while mapShowDynamic requests data before showing.
        mapLayerController.show(frameLayout);
        mapLayerController.setBobaoPoint(mSpace, currentLevel, false, isChina, currentBoBao, type);
        mapLayerController.setSpace(mSpace, currentLevel, false);
        isVisiable(View.VISIBLE);
        setBlueLogoBottom(getDimen(R.dimen.dp_65));
        filterBtn.setVisibility(View.GONE);
        bobao_relative.setVisibility(View.VISIBLE);
        weather_tishi_relative.setVisibility(View.GONE);
        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        layerBtn.setSelected(true);
        preSelectedBtn = layerBtn;
        mapAreaController = mapLayerController;
    }

    private void mapShowLongPoints() {
        if (showMode == ShowMode.LONG_POINTS) {
            return;
        }
        // Long-term points use their own zoom thresholds in onCameraChangeFinish, so the same zoom
        // can give a different level here than in the points mode.
        showMode = ShowMode.LONG_POINTS;
        if (mapAreaController != null)
            mapAreaController.hide();
        if (mapLongPointsController == null) {
            mapLongPointsController = new AirMapLongTermPointsController(getActivity(), this);
            mapLongPointsController.setMap(aMap);
            addAreaController(mapLongPointsController);
        }
        mapLongPointsController.show(frameLayout);
        // The stored keyword is applied before the first load, the same as in mapShowPoint.
        mapLongPointsController.setSearchParams(keyword, isUseForSearch);
        mapLongPointsController.setSpace(mSpace, currentLevel, false, isChina);
        mapLongPointsController.setBobaoPoint(mSpace, currentLevel, false, isChina, currentBoBao, type);
        filterBtn.setVisibility(View.GONE);
        bobao_relative.setVisibility(View.VISIBLE);
        weather_tishi_relative.setVisibility(View.GONE);
        isVisiable(View.VISIBLE);
        setBlueLogoBottom(getDimen(R.dimen.dp_65));
        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        longPointBtn.setSelected(true);
        preSelectedBtn = longPointBtn;
        mapAreaController = mapLongPointsController;
    }

    private void mapShowTemperatureLayer() {
        if (showMode == ShowMode.TEMPERWTURE_LAYER) {
            return;
        }
        // The colour-block mode always loads at level 2 first; onCameraChangeFinish then uses the
        // weather thresholds of getNewWeatherZoomLevel.
        showMode = ShowMode.TEMPERWTURE_LAYER;
        if (mapAreaController != null)
            mapAreaController.hide();
        if (mapTemparetureController == null) {
            mapTemparetureController = new AirMapTemparetureController(getActivity(), this, getChildFragmentManager());

            mapTemparetureController.setMap(aMap);
            addAreaController(mapTemparetureController);
        }
        // For example level 1 after a close zoom, or 3 after a wide one, both become 2 for this
        // first load.
        if (currentLevel != 2) {
            currentLevel = 2;
        }
        // currentBoBao is passed to show() as well as to the report point load.
        mapTemparetureController.show(frameLayout, currentBoBao);
        mapTemparetureController.setSpace(mSpace, currentLevel, false, isChina);
        mapTemparetureController.setBobaoPoint(mSpace, currentLevel, false, isChina, currentBoBao, type);
        filterBtn.setVisibility(View.GONE);
        weather_tishi_relative.setVisibility(View.GONE);
        isVisiable(View.VISIBLE);
        setBlueLogoBottom(getDimen(R.dimen.dp_30));
        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        temperwture_layer.setSelected(true);
        temperwture_layer.setCompoundDrawables(null, changeBtnTop(R.drawable.wearning_noselected), null, null);
        preSelectedBtn = temperwture_layer;
        mapAreaController = mapTemparetureController;

    }

    private void mapShowLowCarbon() {
        // Low carbon returns early when already shown, so its filter choice set through
        // lowCarbonFilter is kept.
        if (showMode == ShowMode.LOWCARBON) {
            return;
        }
        if (mapAreaController != null)
            mapAreaController.hide();
        if (mapLowCarbonController == null) {
            mapLowCarbonController = new AirMapLowCarbonController(getActivity(), this, aMap, mSpace);
            addAreaController(mapLowCarbonController);
        }
        mapLowCarbonController.setSpace(mSpace, currentLevel, false);
        mapLowCarbonController.setBobaoPoint(mSpace, currentLevel, false, isChina, currentBoBao, type);
        // Receives the dynamic-mode index key, while the filter panel works with indexType and
        // dataType.
        mapLowCarbonController.show(frameLayout, indexMap.get(zhishuDynamic));
        // The filter button shows a generic filter label here instead of an index name.
        filterBtn.setText(getText(R.string.map_filter));
        filterBtn.setVisibility(View.VISIBLE);
        bobao_relative.setVisibility(View.VISIBLE);
        isVisiable(View.VISIBLE);
        setBlueLogoBottom(getDimen(R.dimen.dp_30));
        if (preSelectedBtn != null) {
            preSelectedBtn.setSelected(false);
        }
        showMode = ShowMode.LOWCARBON;
        map_air_low_carbon.setSelected(true);
        map_air_low_carbon.setCompoundDrawables(null, changeBtnTop(R.drawable.low_carbon_selected), null, null);

        preSelectedBtn = map_air_low_carbon;
        mapAreaController = mapLowCarbonController;
    }


    private void setBobao(int id, int dimension, float imageTop, RetractAirMenuView linearLayout) {
        // Applies the drawable as the background of the report menu's first child view.
        View menu = linearLayout.getChildAt(0);
        menu.setBackgroundResource(id);
    }

    private void setLayerChangeBtnTop(TextView btn, int id) {
        Drawable draw = changeBtnTop(id);
        btn.setCompoundDrawables(null, draw, null, null);
    }

    private Drawable changeBtnTop(int id) {
        // Resources.getDrawable returns a drawable without bounds, and setCompoundDrawables draws
        // nothing until bounds are set, so changeBtnTop sets them to the drawable's minimum size.
        Drawable draw = getResources().getDrawable(id);
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        return draw;
    }

    public void setBlueLogoBottom(int dimen_yw) {
        // requireView throws when called before onCreateView or after the view is destroyed; the
        // cast assumes the logo sits inside a RelativeLayout.
        View blueLogo = requireView().findViewById(R.id.logo_weilan_map);
        // The argument is a pixel value, as returned by getDimen in the callers, and replaces the
        // bottom margin before a new layout pass.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) blueLogo.getLayoutParams();
        params.bottomMargin = dimen_yw;
        blueLogo.requestLayout();
    }

    public void isVisiable(int visiable) {
        // Same view as setBlueLogoBottom; mode methods make it visible again after hiding modes.
        View blueLogo = requireView().findViewById(R.id.logo_weilan_map);
        blueLogo.setVisibility(visiable);
    }

    /**
     * 屏幕中心移动到用户所在位置
     */
    private void moveTomyLocation() {
        // The progress dialog is cancelled on every path: in the callback when permission is
        // granted, immediately otherwise.
        showProgress(getString(R.string.loading_location));
        if (XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
            // A single fix is requested with this callback instead of the fragment's continuous
            // listener; only error code 0 moves the marker and camera, and location stops in both
            // cases.
            startLocation(true, location -> {
                cancelProgress();
                // The camera is moved without animation after initMyMark, so it ends on the fix
                // rather than on the old centre that initMyMark animates to.
                if (location != null && location.getErrorCode() == 0) {
                    initMyMark(location.getLatitude(), location.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory
                            .newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
                stopLocation();
            });
        } else {
            // Without location permission the stored local city is used instead of asking for
            // permission here; nothing happens when no city is stored.
            cancelProgress();
            // mContext is the base fragment's context field, used here and in getInfoWindow
            // instead of getContext.
            CityBean localCity = PreferenceUtil.getLocalCity(mContext);
            if (localCity != null) {
                initMyMark(localCity.getLatitude(), localCity.getLongitude());
                aMap.moveCamera(CameraUpdateFactory
                        .newLatLng(new LatLng(localCity.getLatitude(), localCity.getLongitude())));
            }
        }
    }

    private void initMyMark(double latitude, double longitude) {
        // Removing the old marker first keeps a single location marker on the map.
        if (myMarker != null)
            myMarker.remove();
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(latitude, longitude));
        options.draggable(true);
        options.title("");
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        // The marker keeps an empty title and is draggable; its info window comes from the adapter
        // set in initMap.
        myMarker = aMap.addMarker(options);
        // The camera target is the current Lat and Lon, not the marker's position, at zoom
        // currZoom over 500 ms.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(Lat, Lon)).zoom(currZoom).build();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);
    }

    /*
     * 地图点击事件交给当前控制器处理
     */
    @Override
    public void onMapClick(LatLng arg0) {
        // Nothing happens when no mode controller has been shown yet.
        if (mapAreaController != null) {
            mapAreaController.onMapClick(arg0);
        }
    }

    @Override
    public void onCameraChange(CameraPosition arg0) {
        //底下比例尺
        if (arg0 != null) {
            // Runs on every camera step so the scale bar follows zooming in real time; data
            // reloads wait for onCameraChangeFinish.
            mapScaleView.refreshScaleView(aMap);
        }

    }

    @Override
    public void onCameraChangeFinish(CameraPosition arg0) {
        // Records the new centre and zoom, then picks a level with the thresholds of the current
        // mode: at zoom 9, POINTS gives 1 (at least 8.8), LONG_POINTS gives 2 (at least 8, below
        // 12), and TEMPERWTURE_LAYER gives 2 (at least 7.2, below 10).
        Lat = arg0.target.latitude;
        Lon = arg0.target.longitude;
        currZoom = arg0.zoom;
        if (showMode == ShowMode.TEMPERWTURE_LAYER) {
            currentLevel = getNewWeatherZoomLevel(currZoom);
        } else if (showMode == ShowMode.LONG_POINTS) {
            currentLevel = getLongZoomLevel(currZoom);
        } else {
            currentLevel = getNewZoomLevel(currZoom);
        }

        // 只有报点图和长期报点图在国外显示瓦片图
        if (showMode == ShowMode.POINTS || showMode == ShowMode.LONG_POINTS) {
            if (isChina(Lat, Lon)) {
                deleteLayer();
            } else if (mtileOverlay == null) {
                useOMCMap();
            } else {
                mtileOverlay.setVisible(true);
            }
        } else {
            deleteLayer();
        }
        // After mapChangeSpace the chosen space is used directly with its district flag, skipping
        // reverse geocoding for this one move; both flags are reset so later moves geocode again.
        if (isUserSelectCity) {
            mapAreaController.setSpace(getSyncCity(), currentLevel, isQU, isChina);
            mapAreaController.setBobaoPoint(getSyncCity(), currentLevel, isQU, isChina, currentBoBao, type);
            isUserSelectCity = false;
            isQU = false;
        } else {
            // Otherwise the centre is reverse-geocoded with a 1000 m radius in AMap coordinates.
            // The result arrives later in onRegeocodeSearched, so the controllers reload only once
            // the area is known.
            double latitude = arg0.target.latitude;
            double longitude = arg0.target.longitude;
            // 逆地理编码获取地图中心所在城市
            try {
                GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
                geocodeSearch.setOnGeocodeSearchListener(this);
                LatLonPoint latlonPoint = new LatLonPoint(latitude, longitude);
                RegeocodeQuery query = new RegeocodeQuery(latlonPoint, 1000, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            } catch (Exception e) {
                // A failure to start the lookup is only printed, and the previous space and
                // controller data stay in place.
                e.printStackTrace();
            }
        }

    }

    /**
     * 关闭瓦片显示
     */
    private void deleteLayer() {
        // The overlay is only hidden, so useOMCMap is not needed again when the tiles come back.
        if (mtileOverlay != null) {
            mtileOverlay.setVisible(false);
        }
    }

    /**
     * 使用OMCMap显示瓦片地图
     */
    private void useOMCMap() {
        // Builds a 256 by 256 pixel tile source whose URL fills the x, y and z tile numbers, in
        // that order, into the format string from Constant.WAPIAN.
        final String tileUrl = Constant.WAPIAN;
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions().tileProvider(new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int z) {
                URL url = null;
                try {
                    String str = String.format(tileUrl, String.valueOf(x).trim(), String.valueOf(y).trim(),
                            String.valueOf(z).trim());
                    url = new URL(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return url;
            }
        });
        // Tiles are cached on disk in a fixed external-storage folder and in memory, and the very
        // low z-index keeps the layer under overlays with a higher z-index.
        tileOverlayOptions.diskCacheEnabled(true).diskCacheDir("/storage/emulated/0/amap/OMCcache")
                .diskCacheSize(100000).memoryCacheEnabled(true).memCacheSize(100000).zIndex(-9999);
        mtileOverlay = aMap.addTileOverlay(tileOverlayOptions);
    }

    public boolean isChina(double Lat, double Lon) {
        // Tells whether the map SDK reports its own data available at the point; callers use it to
        // choose between the SDK's map and the external tiles.
        return CoordinateConverter.isAMapDataAvailable(Lat, Lon);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only a successful lookup with an address changes anything; other results leave the
        // space, level and controller data as they were.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null) {
                if (result.getRegeocodeAddress() == null) {
                    return;
                }
                // isChina follows the country name in the address, which can differ from the
                // coverage check used for the tiles.
                isChina = TextUtils.equals("中国", result.getRegeocodeAddress().getCountry());

                String name;
                // Level 1 resolves a city, falling back to the province when the city field is
                // empty; level 2 resolves a province or keeps a picked district; level 3 becomes
                // the nationwide space with id "0".
                if (currentLevel == 1) {
                    name = result.getRegeocodeAddress().getCity();
                    if (TextUtils.isEmpty(name)) {
                        name = result.getRegeocodeAddress().getProvince();
                    }
                    // replace removes every occurrence, not just a suffix: for example "石家庄市"
                    // becomes "石家庄" before lookup by name.
                    name = name.replace("市", "");
                    name = name.replace("区", "");
                    name = name.replace("县", "");
                    CityBean cityBean = App.getInstance().findCityByName(name);
                    if (cityBean != null) {
                        currentCId = cityBean.getCityId();
                        lastCityName = name;
                        setSyncCity(currentCId, lastCityName);
                    } else {
                        // A name not in the city table but containing 香港 maps to fixed id "29"
                        // with its first two characters as the name; any other unknown name leaves
                        // the sync city unchanged.
                        boolean contains = name.contains("香港");
                        if (contains) {
                            currentCId = "29";
                            lastCityName = name.substring(0, 2);
                            setSyncCity(currentCId, lastCityName);
                        }
                    }
                } else if (currentLevel == 2) {
                    // A district picked through mapChangeSpace keeps the sync city and reloads it
                    // directly instead of looking up the province.
                    if (isQU && getSyncCity() != null) {
                        Space syncCity = getSyncCity();
                        currentCId = syncCity.getId();
                        lastCityName = syncCity.getName();
                        if (mapAreaController != null) {
                            mapAreaController.setSpace(syncCity, currentLevel, isQU, isChina);
                            mapAreaController.setBobaoPoint(syncCity, currentLevel, isQU, isChina, currentBoBao, type);
                        }
                    } else {
                        // The province name loses 市 and 省 and then goes through parseProvinceName
                        // before the province lookup.
                        name = result.getRegeocodeAddress().getProvince();
                        name = name.replace("市", "");
                        name = name.replace("省", "");
                        name = parseProvinceName(name);
                        ProvinceBean provinceBean = App.getInstance().findProvinceByName(name);
                        if (provinceBean != null) {
                            currentCId = provinceBean.getPId();
                            lastCityName = provinceBean.getPName();
                            setSyncCity(currentCId, lastCityName);
                        } else {
                            boolean contains = name.contains("香港");
                            if (contains) {
                                currentCId = "29";
                                lastCityName = name;
                                setSyncCity("29", name);
                            }
                        }
                    }
                } else {
                    // Level 3 covers every zoom too coarse for cities or provinces, so the whole
                    // country is shown.
                    currentCId = "0";
                    lastCityName = getString(R.string.all_country);
                    setSyncCity(currentCId, lastCityName);

                }
                //获取对应的城市ID和城市名
                mSpace = getSyncCity();
                // The stored space is pushed to the active controller only when no keyword search
                // is running, so search results are not replaced by a plain reload.
                if (!isUseForSearch) {
                    if (isChina && mapAreaController != null && getSyncCity() != null) {
                        mapAreaController.setSpace(getSyncCity(), currentLevel, isQU, isChina);
                        mapAreaController.setBobaoPoint(getSyncCity(), currentLevel, isQU, isChina, currentBoBao, type);
                    } else if (mapAreaController != null) {
                        mapAreaController.setSpace(getSyncCity(), currentLevel, isQU, isChina);
                        mapAreaController.setBobaoPoint(getSyncCity(), currentLevel, isQU, isChina, currentBoBao, type);
                    }
                }
                // The district flag lasts for one lookup; lastCityId now follows the resolved id.
                isQU = false;
                lastCityId = currentCId;
                // Completes the cloud-mode flow begun in onCloudClick: the open info window is
                // re-shown, and the flag is cleared only then.
                if (isCludeClick && myMarker != null && myMarker.isInfoWindowShown()) {
                    myMarker.showInfoWindow();
                    isCludeClick = false;
                }
            }
        }
    }

    private void onCloudClick() {
        // Reads mLocatedCity directly, so the cloud view always centres on the stored located city
        // at zoom 7.5.
        LatLng latLng = new LatLng(mLocatedCity.getLatitude(), mLocatedCity.getLongitude());
        // The info window opens only when the 500 ms animation finishes; a cancelled animation
        // leaves it closed.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 7.5f), 500, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (myMarker != null) {
                    myMarker.showInfoWindow();
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // Set after starting the animation but before it can finish, so the reverse geocode that
        // follows the move sees it.
        isCludeClick = true;
    }

    private void setSyncCity(String id, String name) {
        // The stored space gets the current camera centre as its position, not the coordinates of
        // the named city or province.
        CityBean b = new CityBean();
        b.setCityId(id);
        b.setCityName(name);
        b.setLatitude(Lat);
        b.setLongitude(Lon);
        setSyncCity(b);
    }

    /**
     * Zoom thresholds for most modes: for example 9.0 gives 1, 6.0 gives 2 and 5.0 gives 3; when
     * the search argument is set, 9.0 gives 2 because level 1 is never returned.
     */
    public int getNewZoomLevel(float zoom) {
        // 1: 县、市级
        // 2: 市、省级
        // 3: 无法辨认市、省
        if (zoom >= 8.8&&!search) {
            return 1;
        } else if (zoom >= 5.5) {
            return 2;
        } else {
            return 3;
        }
    }
    /**
     * Long-term points need closer zoom: 12 or more gives 1 (unless searching), 8 up to 12 gives
     * 2, below 8 gives 3.
     */
    public int getLongZoomLevel(float zoom) {
        // 1: 县、市级
        // 2: 市、省级
        // 3: 无法辨认市、省
        if (zoom >= 12&&!search) {
            return 1;
        } else if (zoom >= 8) {
            return 2;
        } else {
            return 3;
        }
    }


    /**
     * Colour-block thresholds: 10 or more gives 1 (unless searching), 7.2 up to 10 gives 2, below
     * 7.2 gives 3.
     */
    public int getNewWeatherZoomLevel(float zoom) {
        // 1: 县、市级
        // 2: 市、省级
        // 3: 无法辨认市、省
        if (zoom >= 10&&!search) {
            return 1;
        } else if (zoom >= 7.2) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * marker click
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The active controller decides whether the click is consumed; with no controller, false
        // lets the map apply its default handling.
        if (mapAreaController != null) {
            return mapAreaController.onMarkerClick(marker);
        }
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The info window is built by the active controller; before any mode is shown a fixed
        // layout is inflated with no parent.
        if (mapAreaController != null) {
            return mapAreaController.getInfoWindow(marker);
        }
        return LayoutInflater.from(mContext).inflate(R.layout.ipe_cloud_windowinfo_layout, null);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Fills a bobao info window: static fields from the marker's BobaoBean, then detail loaded
     * over the network into the same view; the avatar row reads this marker's detail from its tag,
     * and the image click handler uses boBaoDetailBean, which is the last detail loaded.
     */
    public void setBoBaoView(final Marker marker, final View v) {
        // The views are found once and captured by the click handlers and the network callback
        // below.
        final ImageView img = v.findViewById(R.id.id_bobao_InfoWindow_img);
        final TextView temp_tv = v.findViewById(R.id.id_pop_bobao_temp);
        final ImageView comment = v.findViewById(R.id.id_pop_bobao_comment);
        final ImageView zan = v.findViewById(R.id.id_pop_bobao_zan);
        final ImageView tou = v.findViewById(R.id.id_pop_bobao_tou);
        RelativeLayout pop_bobao_tou_linear = v.findViewById(R.id.id_pop_bobao_tou_linear);//气泡中的头像
        // The marker must carry a BobaoBean as its object; its image and share id are used before
        // any detail arrives.
        final BobaoBean object = (BobaoBean) marker.getObject();
        final String userId = PreferenceUtil.getUserId(getActivity());
        // The tag is set only when detail loads, so a click on the avatar row before that does
        // nothing.
        pop_bobao_tou_linear.setOnClickListener(view -> {
            //点击头像进入（他人）个人主页面
            BoBao_detailBean detail = (BoBao_detailBean) view.getTag();
            if (detail == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), OtherUserNewCenterCalendar.class);
            intent.putExtra("EXTRA_USERID", detail.getUserId());
            intent.putExtra("EXTRA_TAG", "TAG_DAY");
            startActivityForResult(intent, 263);

        });

        // The share extras are added only when the last loaded detail has a share id; otherwise
        // the calendar opens with just the tab and tag extras.
        img.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), OtherUserCenterCalendar.class);

            if (boBaoDetailBean != null && boBaoDetailBean.getShareId() != null) {
                intent.putExtra("EXTRA_USERID", boBaoDetailBean.getUserId());
                ShareBean shareBean = new ShareBean();
                shareBean.id = Integer.parseInt(boBaoDetailBean.getShareId());
                shareBean.uid = boBaoDetailBean.getUserId();
                // Dashes in the detail time become slashes for the publish time.
                shareBean.publishTime = boBaoDetailBean.getTime().replace("-", "/");
                intent.putExtra("EXTRA_SHARE", shareBean);
            }
            intent.putExtra("EXTRA_TAB_TYPE", "0");
            intent.putExtra("EXTRA_TAG", "TAG_MONTH");
            startActivityForResult(intent, 263);
        });
        comment.setOnClickListener(view -> {
            // Logged-out users are sent to login with request code 261 instead of the editor.
            if (PreferenceUtil.getLoginStatus(getActivity())) {
                replyCommentId = "0";
                Intent intent = new Intent(getActivity(), EditCommentActivity.class);
                intent.putExtra("shareid", object.getShareId());
                intent.putExtra("isbobao", true);
                startActivityForResult(intent, CODE_BOBAO_COMMENT);
                getActivity().overridePendingTransition(R.anim.alpha_in, 0);
            } else {
                LoginActivity.start(getActivity(), 261);
            }
        });
        // The like state is read from the button's selected state at click time.
        zan.setOnClickListener(view -> onFocusClick(zan, object));

        // The marker's own image shows at once; the detail callback later replaces it with the
        // scene image.
        if (object.getImg() != null) {
            ImageLoadManager.getInstance().displayCircleImage(getContext(), object.getImg(), img);
        }

        // Detail is fetched for this user and share. On success it fills the avatar row,
        // temperature, AQI, like state and image in the same view; a failure leaves the static
        // data from the marker.
        ApiMapUtils.getBobao_detail(userId, object.getShareId(), new BaseApi.INetCallback<BoBao_detailBean>() {
            @Override
            public void onSuccess(String sign, BoBao_detailBean detailBean) {
                if (detailBean != null) {
                    // Overwrites the shared field, so the image click of an older window will use
                    // this newer detail.
                    boBaoDetailBean = detailBean;
                    pop_bobao_tou_linear.setTag(detailBean);
                    setTemp(detailBean, temp_tv);//标注气泡中的温度
                    setAqi(detailBean, v);//标注气泡中的Aqi
                    zan.setSelected(detailBean.isZan());
                    if (!TextUtils.isEmpty(detailBean.getTou())) {
                        pop_bobao_tou_linear.setVisibility(View.VISIBLE);
                        ImageLoadManager.getInstance()
                                .displayCircleImage(getContext(), detailBean.getTou(), tou);
                    } else {
                        pop_bobao_tou_linear.setVisibility(View.GONE);
                    }
                    ImageLoadManager.getInstance()
                            .displaySceneCircleImage(getContext(), detailBean.getImgUrl(),
                                    img);
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });

    }

    /**
     * The button's selected state is the current like state: unselected adds a like and selected
     * removes it. Logged-out users get the login screen instead.
     */
    private void onFocusClick(final ImageView zan, BobaoBean bobaoBean) {
        //点赞
        if (PreferenceUtil.getLoginStatus(getContext())) {
            if (!zan.isSelected()) {
                addFocus(zan, bobaoBean);
            } else {
                removeFocus(zan, bobaoBean);

            }
        } else {
            requireContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }


    private void addFocus(final ImageView zan, BobaoBean bobaoBean) {
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_PRAISE");
        // The like request uses the report's share id and the stored user id; the button turns
        // selected only after the server confirms.
        ShareZanApi api = new ShareZanApi(bobaoBean.getShareId(), PreferenceUtil.getUserId(getContext()), "");
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response o) {
                zan.setSelected(true);
                if (isAdded()) {
                    ToastUtils.show(getString(R.string.focus_add_success));
                }

            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the button is forced back to unselected and the server message is
                // shown while the fragment is attached.
                zan.setSelected(false);
                if (isAdded()) {
                    ToastUtils.show(msg);
                }
            }
        });
        api.execute();
    }

    private void removeFocus(final ImageView zan, BobaoBean bobaoBean) {

        ShareZanRemoveApi api = new ShareZanRemoveApi(bobaoBean.getShareId(), PreferenceUtil.getUserId(getContext()), "");
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response o) {
                // Removal mirrors addFocus: success leaves the button unselected, failure puts it
                // back to selected.
                zan.setSelected(false);
                if (isAdded()) {
                    ToastUtils.show(getString(R.string.focus_remove_success));
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                zan.setSelected(true);
                if (isAdded()) {
                    ToastUtils.show(getString(R.string.focus_remove_fail));
                }
            }
        });
        api.execute();
    }

    /**
     * 设置气泡中上半部分的背景颜色，以及温度
     *
     * @param boBao_detailBean Tem值
     * @param temp_tv          控件
     */
    private void setTemp(BoBao_detailBean boBao_detailBean, TextView temp_tv) {
        // A temperature of exactly 0 shows no text, so a zero reading and a missing one look the
        // same; the colour below is still chosen.
        if (boBao_detailBean.getTem() == 0) {
            temp_tv.setText("");
        } else {
            temp_tv.setText(String.format("%d℃", boBao_detailBean.getTem()));
        }
        //用于颜色判断
        GradientDrawable myGrad = (GradientDrawable) temp_tv.getBackground();
        // The background must be a GradientDrawable; it gets a white border and a fill colour
        // picked by temperature.
        myGrad.setStroke(getDimen(R.dimen.pop_bobao_infowindow), getResources().getColor(R.color.color_white));
        // Each band includes its upper bound: for example -20 falls in the -20 to -38 band, 0 in
        // the -5 to 0 band and 38 in the 35 to 38 band, while 39 or more and -38 or less both use
        // bobao_38.
        if (boBao_detailBean.getTem() <= -38) {
            myGrad.setColor(getResources().getColor(R.color.bobao_38));
        } else if (boBao_detailBean.getTem() <= -20 && boBao_detailBean.getTem() > -38) {
            myGrad.setColor(getResources().getColor(R.color.bobao_negative_20_38));
        } else if (boBao_detailBean.getTem() <= -15 && boBao_detailBean.getTem() > -20) {
            myGrad.setColor(getResources().getColor(R.color.bobao_negative_15_20));
        } else if (boBao_detailBean.getTem() <= -10 && boBao_detailBean.getTem() > -15) {
            myGrad.setColor(getResources().getColor(R.color.bobao_negative_10_15));
        } else if (boBao_detailBean.getTem() <= -5 && boBao_detailBean.getTem() > -10) {
            myGrad.setColor(getResources().getColor(R.color.bobao_negative_5_10));
        } else if (boBao_detailBean.getTem() <= 0 && boBao_detailBean.getTem() > -5) {
            myGrad.setColor(getResources().getColor(R.color.bobao_negative_5_0));
        } else if (boBao_detailBean.getTem() <= 5 && boBao_detailBean.getTem() > 0) {
            myGrad.setColor(getResources().getColor(R.color.bobao_0_5));
        } else if (boBao_detailBean.getTem() <= 10 && boBao_detailBean.getTem() > 5) {
            myGrad.setColor(getResources().getColor(R.color.bobao_5_10));
        } else if (boBao_detailBean.getTem() <= 15 && boBao_detailBean.getTem() > 10) {
            myGrad.setColor(getResources().getColor(R.color.bobao_10_15));
        } else if (boBao_detailBean.getTem() <= 20 && boBao_detailBean.getTem() > 15) {
            myGrad.setColor(getResources().getColor(R.color.bobao_15_20));
        } else if (boBao_detailBean.getTem() <= 25 && boBao_detailBean.getTem() > 20) {
            myGrad.setColor(getResources().getColor(R.color.bobao_20_25));
        } else if (boBao_detailBean.getTem() <= 30 && boBao_detailBean.getTem() > 25) {
            myGrad.setColor(getResources().getColor(R.color.bobao_25_30));
        } else if (boBao_detailBean.getTem() <= 35 && boBao_detailBean.getTem() > 30) {
            myGrad.setColor(getResources().getColor(R.color.bobao_30_35));
        } else if (boBao_detailBean.getTem() <= 38 && boBao_detailBean.getTem() > 35) {
            myGrad.setColor(getResources().getColor(R.color.bobao_35_38));
        } else {
            myGrad.setColor(getResources().getColor(R.color.bobao_38));
        }
    }

    /**
     * 设置气泡中下半部分的背景颜色，以及AQI值
     *
     * @param boBao_detailBean AQI值
     * @param v                控件
     */
    private void setAqi(BoBao_detailBean boBao_detailBean, View v) {
        TextView aqi_tv = v.findViewById(R.id.id_pop_bobao_aqi);
        aqi_tv.setText(boBao_detailBean.getAqi());
        LinearLayout aqi_linear = v.findViewById(R.id.id_pop_bobao_aqi_linear);
        // The AQI block's background is also cast to GradientDrawable and gets the same white
        // border.
        GradientDrawable myGrad = (GradientDrawable) aqi_linear.getBackground();
        myGrad.setStroke(getDimen(R.dimen.pop_bobao_infowindow), getResources().getColor(R.color.color_white));
        // AQI levels 1 to 6 each get one colour from best to worst; any other level, including 0,
        // uses color_baobiao.
        switch (boBao_detailBean.getAqiLevel()) {
            case 1:
                myGrad.setColor(getResources().getColor(R.color.color_you));
                break;
            case 2:
                myGrad.setColor(getResources().getColor(R.color.color_liang));
                break;
            case 3:
                myGrad.setColor(getResources().getColor(R.color.color_qingdu));
                break;
            case 4:
                myGrad.setColor(getResources().getColor(R.color.color_middle_red));
                break;
            case 5:
                myGrad.setColor(getResources().getColor(R.color.color_wine_red));
                break;
            case 6:
                myGrad.setColor(getResources().getColor(R.color.color_dark_red));
                break;
            default:
                myGrad.setColor(getResources().getColor(R.color.color_baobiao));
                break;
        }
    }

    /**
     * 定位回调
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The map calls this because the fragment is its LocationSource; continuous location then
        // starts with this fragment as the listener.
        mListener = listener;
        startLocation(false, this);
    }

    @Override
    public void deactivate() {
        // Also called from onPause, so location stops whenever the fragment pauses, not only when
        // the map deactivates it.
        mListener = null;
        stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // Each fix goes to the map's listener only while it is set, so fixes after deactivate are
        // dropped.
        if (mListener != null) {
            mListener.onLocationChanged(aLocation);
        }
    }

    /**
     * 切换列表模式(1)与地图模式
     */
    @Override
    public void mapToggle(int toggleState) {
        // State 1 shows the list over frameLayout; any other value hides it. isShowList lets
        // mapChangeSpace refresh the list and handleAction leave it.
        if (toggleState == 1) {
            showListView();
            isShowList = true;
        } else {
            hideListView();
            isShowList = false;
        }
    }

    private AirMapPointListController mapPointListController;

    private void showListView() {
        // The list controller is created on first use and reused.
        if (mapPointListController == null) {
            mapPointListController = new AirMapPointListController(getContext(), this);
        }
        mapPointListController.show(frameLayout);
    }

    private void hideListView() {
        // Safe to call before the list was ever shown; nothing happens then.
        if (mapPointListController != null) {
            mapPointListController.hide();
        }
    }

    /**
     * 用户选择space后移动地图中心点
     */
    @Override
    public void mapChangeSpace(Space space) {
        // A picked space is treated as a city (zoom 10), a province (zoom 8), the whole country
        // when its id is "0" (zoom 4), or otherwise a district at zoom 8 with isQU set. For
        // example a name found in the city table moves to its centre at zoom 10.
        isUserSelectCity = true;
        mSpace = space;
        int mapZoom = 8;
        CityBean cityBean = App.getInstance().findCityByName(space.getName());
        ProvinceBean provinceBean = App.getInstance().findProvinceByName(space.getName());
        if (cityBean != null) {
            mapZoom = 10;
        } else if (provinceBean != null) {
            mapZoom = 8;
        } else {
            if (space.getId().equals("0")) {
                mapZoom = 4;
            } else {
                // 此处也可能是区
                isQU = true;
            }
        }
        CameraPosition position = new CameraPosition.Builder().target(new LatLng(space.getLatitude(), space.getLongitude())).zoom(mapZoom).build();
        // The camera moves at once; the controllers reload when onCameraChangeFinish runs and sees
        // isUserSelectCity.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        // 更新同步map城市
        CityBean city = new CityBean();
        // The sync city and zoom are stored after the move, with the space's own coordinates.
        city.setCityId(space.getId());
        city.setCityName(space.getName());
        city.setLatitude(space.getLatitude());
        city.setLongitude(space.getLongitude());
        setSyncCity(city);
        setMapSyncLevel(mapZoom);
        // 地图中心点变动会触发onCameraChangeFinish，地图数据在那里加载。
        if (isShowList) {//用于区域list刷新
            // The list does not follow camera moves, so it is refreshed here with the picked space
            // at the current level.
            if (mapPointListController != null) {
                mapPointListController.setSpace(space, currentLevel, isQU);
                mapAreaController.setBobaoPoint(space, currentLevel, isQU, isChina, currentBoBao, type);
            }

        }
    }

    @Override
    public void mapGetShareContent(IMapTarget.OnMapShareContentAddedListener l) {
        // Wind mode shares on its own: before Lollipop it returns text with the current hour and a
        // fixed link, otherwise it starts a screen capture whose result onActivityResult turns
        // into a share board.
        if (showMode == ShowMode.WINDY) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                String time = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
                String content = time + "，";
                content += "#蔚蓝地图# 48小时风向变化详见：";
                l.onUrlComplete(content, "https://embed.windy.com");
                l.onContentComplete(content);
            } else {
                startActivityForResult(new Intent(getActivity(), ScreenCaptureActivity.class), REQUEST_SCREEN_CAPTURE);
            }
        } else {
            // Every other mode lets the active controller build the share content; nothing is
            // shared before a mode is shown.
            if (mapAreaController != null) {
                mapAreaController.mapAreaShare(l);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture is read from the "path" file, scaled for sharing and the decoded
        // original recycled; if the file cannot be decoded no share opens.
        if (requestCode == REQUEST_SCREEN_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                String path = data.getStringExtra("path");
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    Bitmap shareImage = UmengLoginShare.getScalerOiginalImagePath(getContext(), bitmap);
                    BitmapUtils.recycleBitmap(bitmap);
                    String url = "https://embed.windy.com";
                    String content = "#蔚蓝地图# 48小时风向变化详见：";
                    UmengLoginShare.ShowShareBoard(getActivity(), shareImage, url, "", content, 2, null);
                }
            } else {
                // Any other result falls back to a bitmap of this fragment's view, which may not
                // include the map surface.
                Bitmap bp = BitmapUtils.getViewBitmap(getView());
                Bitmap shareImage = UmengLoginShare.getScalerOiginalImagePath(getContext(), bp);
                String url = "https://embed.windy.com";
                String content = "#蔚蓝地图# 48小时风向变化详见：";
                UmengLoginShare.ShowShareBoard(getActivity(), shareImage, url, "", content, 2, null);
            }
        }
    }

    @Override
    public View mapGetShareView() {
        // The share view is the whole fragment view.
        return getView();
    }

    @Override
    public TextureMapView getMapView() {
        return mapView;
    }

    @Override
    public boolean onBackPressed() {
        // While a filter panel is open, back closes the points and dynamic panels and is consumed;
        // otherwise the base fragment decides.
        if (isShowType) {
            airFilterView.hide();
            airDynamicFilterView.hide();
            return true;
        } else {
            return super.onBackPressed();

        }

    }

    String forecastCityId;
    String forecastPointId;

    @Override
    public boolean receiveAction(int action) {
        // Reports interest only in actions 4097 and 4098.
        return action == 4097
                || action == 4098;
    }

    @Override
    public void handleAction(int action, Bundle args) {
        // 4097 shows the dynamic mode and 4099 or 4105 the wind mode, clicking their buttons only
        // when not already selected; all three then leave the list, close the filter panels and
        // zoom to 5.
        switch (action) {
            case 4097:
            case 4099:
            case 4105:
                if (action == 4099 || action == 4105) {
                    if (!windyBtn.isSelected()) {
                        windyBtn.performClick();
                    }
                } else if (!isMapDynamic()) {
                    dynimacBtn.performClick();
                }
                if (isShowList) {
                    mapToggle(2);
                }
                // 筛选框隐藏
                if (airFilterView != null && airFilterView.isShowing()) {
                    airFilterView.hide();
                }
                if (airDynamicFilterView != null && airDynamicFilterView.isShowing()) {
                    airDynamicFilterView.hide();
                }
                if (aMap != null) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(5));
                }
                break;
            case 4113:
                // Waits 500 ms, clicks the weather menu's first child and then the cloud button
                // unless cloud is already selected; 4116 repeats the same steps.
                handler.postDelayed(() -> {
                    mWeatherMenuView.getChildAt(0).performClick();
                    if (!tvCloudPicture.isSelected())
                        tvCloudPicture.performClick();
                }, 500);
                break;
            case 4116:
                handler.postDelayed(() -> {
                    mWeatherMenuView.getChildAt(0).performClick();
                    if (!tvCloudPicture.isSelected())
                        tvCloudPicture.performClick();
                }, 500);
                break;
            case 4098:
                // Only stores the two forecast ids from the arguments; nothing else in this class
                // reads them.
                forecastCityId = args.getString("FORECAST_CID");
                forecastPointId = args.getString("FORECAST_PID");
                break;
            case 4103:
                // Shows points with air reports on, clicking each button only when it is not yet
                // selected, since a second click would turn it off.
                if (!pointBtn.isSelected()) {
                    pointBtn.performClick();
                }
                if (!bobao.isSelected())
                    bobao.performClick();
                break;
        }
    }

    /**
     * Display modes of the map. Each has a mapShow* method that shows it, and the value can arrive
     * through the "ShowMode" argument as a Serializable.
     */
    public enum ShowMode {
        /**
         * 点,空气气泡图
         */
        POINTS,
        /**
         * 24小时动态图
         */
        DYNAMIC,
        /**
         * 风向
         */
        WINDY,
        /**
         * 长期信息图层
         */
        LAYER,
        /**
         * 长时间点
         */
        LONG_POINTS,
        /**
         * 色块图
         */
        TEMPERWTURE_LAYER,
        /**
         * 低碳
         */
        LOWCARBON,
        /**
         * 云图
         */
        CLOUD_PICTURE,
        /**
         * 预报
         */
        FORECAST,
        /**
         * 实况
         */
        TEMPERATURE,
        /**
         * aqhi
         */
        AQHI,
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Only reverse geocoding is requested in this class, so this forward-geocode callback has
     * nothing to do.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onMapLoaded() {

    }
}
