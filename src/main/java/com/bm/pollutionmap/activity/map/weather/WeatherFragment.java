/*
 * Shows weather data over an AMap view in four display modes: weather points, temperature points,
 * a temperature layer and the Yun layer. Each mode is drawn by its own controller, which is
 * created on first use and then kept in mapAreaController as the active one. Button clicks or the
 * ShowMode argument choose a mode, and each mapShow method hides the previous controller, shows
 * its own and marks its button. When the camera stops moving, the zoom is turned into a level and
 * the centre is reverse-geocoded to a city, a province or the whole country. That result is stored
 * as the sync city and passed to the active controller, which also receives the map clicks, marker
 * clicks and info-window requests forwarded from here.
 */
package com.bm.pollutionmap.activity.map.weather;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.TileProvider;
import com.amap.api.maps.model.UrlTileProvider;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.uiutils.ScreenCaptureActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.ToastUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.MapScaleView;
import com.galbenia.activity.R;

import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is its own listener for map, geocoder, location-source and button events, so every
 * map event enters through the methods below and most are forwarded to mapAreaController.
 */
public class WeatherFragment extends BaseMapFragment implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, PopupWindow.OnDismissListener, IFragmentInteractionActor {

    /**
     * Request code for ScreenCaptureActivity; onActivityResult matches on it before sharing the
     * captured image.
     */
    private static final int REQUEST_SCREEN_CAPTURE = 5;

    /**
     * 地图
     */
    private TextureMapView mapView;

    private FrameLayout frameLayout;

    /**
     * 跳转搜索界面过来的flag
     */
    private boolean search = false;
    /**
     * Starting point taken from the arguments; when it is non-null, initCity uses it as the first
     * camera target instead of the sync city.
     */
    private LatLng latLng;
    /**
     * Id and name of the area last resolved; onRegeocodeSearched overwrites them.
     */
    private String lastCityId = "33", lastCityName = "";
    /**
     * Maps an index display name to the key given to the Yun controller; onCreate fills it, and
     * three of its keys come from string resources.
     */
    private Map<String, String> indexMap;
    private String zhishu;
    /**
     * Index used when the Yun layer is shown, looked up in indexMap, so "AQI" is passed as "aqi".
     */
    private String zhishuDynamic;
    private TextView filterBtn;
    private TextView windyBtn, dynimacBtn, longPointBtn, layerBtn;
    /**
     * Camera centre, rewritten on every finished camera move; setSyncCity stores these coordinates
     * together with the resolved area.
     */
    private double Lat, Lon;
    private TextView pointBtn;
    /**
     * Last camera zoom; initCity replaces this starting 10 with getMapSyncLevel before the camera
     * is first placed.
     */
    private float currZoom = 10;
    /**
     * Controller of the mode on screen; each mapShow method hides it and then replaces it, and the
     * click, marker and info-window callbacks delegate to it.
     */
    private MapAreaController mapAreaController;
    private AirMapYunController mapYunController;

    private boolean isShowType = false;
    private MapScaleView mapScaleView;
    private LayoutInflater mInflater;
    private Space mSpace;
    private CityBean mLocatedCity;
    private AMap aMap;
    private AirMapTemparetureController mapTemparetureController;
    private RelativeLayout weather_tishi_relative;
    private TextView temparetrue_point;
    private AirMapTemperaturePointController mapTemperaturePointController;
    private AirMapTempPointController mapTempPointController;
    /**
     * Passed to the controllers' setSpace calls; it is separate from the isChina(lat, lon) method,
     * which checks map-data coverage for a point.
     */
    private boolean isChina = true;
    private TextView temp_piont;
    private TextView temperwture_layer;
    private TextView air_yun;
    /**
     * Mode button selected last; it is deselected when another mode is shown, so one mode button
     * stays selected.
     */
    private TextView preSelectedBtn;
    private String currentCId = "33";
    /**
     * Set by mapChangeSpace when the chosen space is not a known city or province and its id is
     * not "0"; it is passed to setSpace and cleared after the next camera settle or geocode reply.
     */
    private boolean isQU = false;
    /**
     * Set by mapChangeSpace so that the next onCameraChangeFinish applies the chosen space instead
     * of starting a reverse geocode.
     */
    private boolean isUserSelectCity = false;
    private TextView weather_tishi;
    /**
     * Created together with the fragment, so the morning/night hint in mapShowTempeareturePoint
     * reflects the time of creation, not the time of display.
     */
    private GregorianCalendar ca = new GregorianCalendar();
    /**
     * Tile overlay from useOMCMap; it is created on first need, only in weather-point mode with
     * the centre outside AMap data coverage, and the other modes hide it.
     */
    private TileOverlay mtileOverlay = null;
    /**
     * Position marker; initMyMark removes the old one before adding a new one, so at most one is
     * on the map.
     */
    private Marker myMarker;
    private ShowMode showMode;
    private MarkerOptions myMarkerOption;
    private boolean isShowList;
    /**
     * Listener handed over by the map in activate; deactivate clears it, so location updates
     * arriving later are dropped.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Level derived from zoom, where 1 is finest; onRegeocodeSearched uses it to resolve the
     * centre to a city (1), a province (2) or the whole country (any other value).
     */
    private int currentLevel;
    /**
     * Cache of forecast messages keyed by id + "_" + isCity, for example "33_true"; onDestroy
     * clears it.
     */
    private Map<String,String> forecastMap;

    /**
     * Display modes; this fragment draws TEMPEWTURE_PONIT, TEMP_POINT, TEMPERWTURE_LAYER and
     * DYNAMIC, and it checks WINDY only when sharing.
     */
    static public enum ShowMode {
        /**
         * 检测点位
         */
        POINTS,
        /**
         * 实时站点
         */
        DYNAMIC,
        /**
         * 风向
         */
        WINDY,

        /**
         * 图层
         */
        LAYER,
        /**
         * 长期点位
         */
        LONG_POINTS,

        /**
         * 气温图层
         */
        TEMPERWTURE_LAYER,

        /**
         * 气温点位
         */
        TEMPEWTURE_PONIT,

        /**
         * 气温点位
         */
        TEMP_POINT,


    }

    /**
     * Root view inflated in onCreateView; initView looks its children up in it, so it must be
     * assigned before initView runs.
     */
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both indexes start at AQI, which indexMap maps to "aqi".
        zhishu = "AQI";
        zhishuDynamic = "AQI";
        indexMap = new HashMap<>();
        indexMap.put("AQI", "aqi");
        indexMap.put("PM2.5", "PM2_5");
        indexMap.put("PM10", "PM10");
        indexMap.put("CO", "CO");
        // These keys come from localized strings, so a lookup must use the same resource text, not
        // a literal.
        indexMap.put(getString(R.string.text_SO2), "SO2");
        indexMap.put(getString(R.string.text_NO2), "NO2");
        indexMap.put(getString(R.string.text_O3), "O3");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before initCity because a passed LatLng decides whether the sync city
        // or that point becomes the starting centre.
        if (getArguments() != null) {
            search = getArguments().getBoolean("search", false);
            latLng = getArguments().getParcelable("LatLng");
        }
        mInflater = inflater;
        // initCity must run before initView, which builds the first camera position from Lat, Lon
        // and currZoom.
        initCity();
        //地图的初始化
        view = inflater.inflate(R.layout.fragment_map_weaher, container, false);
        mapView = view.findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);// 此方法必须调用

        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A controller kept from an earlier view is handed the newly created view.
        if (mapAreaController != null) mapAreaController.onViewCreated(view);
        if (mapController != null && mapController.mapType() == 1) {
            mapToggle(1);
        }
        // The mode comes from the arguments and defaults to weather points; on a first view
        // showMode is still null, so the same-mode guard in each mapShow method does not return
        // early.
        WeatherFragment.ShowMode mode = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mode = (ShowMode) bundle.getSerializable("ShowMode");
        }
        if (mode == null) {
            mode = ShowMode.TEMPEWTURE_PONIT;
        }
        switch (mode) {
            case TEMPEWTURE_PONIT:
                // Zoom 4 is below 4.2, so getNewWeatherZoomLevel gives level 4, the country-wide
                // scale for weather points.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
                mapShowTempeareturePoint();
                break;
            case TEMP_POINT:
                mapShowTempPoint();
                break;
            case TEMPERWTURE_LAYER:
                mapShowTemperatureLayer();
                break;

            case DYNAMIC:
                mapShowYunLayer();
                break;
            default:
                break;
        }
        // For modes without a branch, such as POINTS, only showMode changes and no controller is
        // shown.
        showMode = mode;

    }

    /**
     * 初始化城市信息
     */
    private void initCity() {
        // Located city from preferences, with the app default city as the fallback.
        mLocatedCity = PreferenceUtil.getLocalCity(getActivity());
        if (mLocatedCity == null)
            mLocatedCity = App.getInstance().getDefaultCity();

        if (latLng == null) {
            // The sync city shared with other map screens takes precedence over the located city;
            // whichever is used supplies the coordinates and the last id and name.
            if ((mSpace = getSyncCity()) == null) {
                mSpace = mLocatedCity;
            }
            Lat = mSpace.getLatitude();
            Lon = mSpace.getLongitude();
            lastCityName = mSpace.getName();
            lastCityId = mSpace.getId();
        } else {
            Lat = latLng.latitude;
            Lon = latLng.longitude;
        }
        // The shared zoom is restored in both branches, including when a LatLng was passed.
        currZoom = getMapSyncLevel();
    }

    private void initView() {
        view.findViewById(R.id.ibtn_location).setOnClickListener(this);
        view.findViewById(R.id.ibtn_mode_change).setOnClickListener(this);
        windyBtn = (TextView) view.findViewById(R.id.ibtn_mode_windy);
        pointBtn = (TextView) view.findViewById(R.id.ibtn_mode_points);
        dynimacBtn = (TextView) view.findViewById(R.id.ibtn_mode_dynamic);
        longPointBtn = (TextView) view.findViewById(R.id.ibtn_mode_long_points);
        layerBtn = (TextView) view.findViewById(R.id.ibtn_mode_layer);
        mapScaleView = (MapScaleView) view.findViewById(R.id.blc);

        temperwture_layer = (TextView) view.findViewById(R.id.id_map_air_weather_tv);
        temperwture_layer.setOnClickListener(this);
        temparetrue_point = (TextView) view.findViewById(R.id.id_map_air_weaning_tv);
        temparetrue_point.setOnClickListener(this);
        temp_piont = (TextView) view.findViewById(R.id.id_map_air_weather_tmp);
        temp_piont.setOnClickListener(this);
        weather_tishi = (TextView) view.findViewById(R.id.id_map_air_weather_tishi);
        weather_tishi_relative = (RelativeLayout) view.findViewById(R.id.id_map_air_weather_tishi_rela);

        air_yun = (TextView) view.findViewById(R.id.id_map_air_yun_tv);
        air_yun.setOnClickListener(this);

        if (App.getInstance().isEnglishLanguage()) {
            temparetrue_point.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dp_8));
            air_yun.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dp_8));
            temp_piont.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dp_8));
            temperwture_layer.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.dp_8));
        }

        pointBtn.setOnClickListener(this);
        windyBtn.setOnClickListener(this);
        dynimacBtn.setOnClickListener(this);
        longPointBtn.setOnClickListener(this);
        layerBtn.setOnClickListener(this);


        frameLayout = (FrameLayout) view.findViewById(R.id.framelayout);


        // 筛选按钮
        filterBtn = (TextView) view.findViewById(R.id.tv_zhishu);
        filterBtn.setOnClickListener(this);
        filterBtn.setText(zhishu);


        // The map is configured once per map view. initView also runs when the view is recreated,
        // and the new view's map is configured then.
        if (aMap != mapView.getMap()) {
            // 关联Map
            aMap = mapView.getMap();
            // Registering as the location source makes the map call activate and deactivate on
            // this fragment.
            aMap.setLocationSource(this);

            UiSettings setting = aMap.getUiSettings();
            // 设置是否可以旋转
            setting.setRotateGesturesEnabled(false);
            setting.setMyLocationButtonEnabled(false);
            // The built-in my-location layer stays off; the current position is shown by the
            // marker from initMyMark instead.
            aMap.setMyLocationEnabled(false);
            //设置是否显示缩放按钮
            setting.setZoomControlsEnabled(false);

            // 设置显示的信息框
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMarkerClickListener(this);

            // 设置默认显示的语言
            aMap.setMapLanguage(App.getInstance().getLanguage());


            // 设置地图控件的监听事件
            if (!search) {
                // In search mode these listeners are left unset, so camera moves neither recompute
                // the level nor start reverse geocoding.
                aMap.setOnCameraChangeListener(this);
                aMap.setOnMapLoadedListener(this);
            }

            aMap.setOnMapClickListener(this);

            // The marker goes at the located city, which can differ from the camera target set
            // just below.
            if (mLocatedCity != null) {
                initMyMark(mLocatedCity.getLatitude(), mLocatedCity.getLongitude());
            }

            CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(Lat, Lon)).zoom(currZoom).build();

            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
            myLocationStyle.radiusFillColor(Color.parseColor("#20487cd3"));
            myLocationStyle.strokeWidth(1f);
            aMap.setMyLocationStyle(myLocationStyle);
        }


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Listeners are detached while hidden, so map events do not reach the active controller of
        // a hidden fragment; showing the fragment again re-registers all four.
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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each mode button first resets the top icons of the other three mode buttons, and the
            // mapShow method it calls then sets its own icon.
            case R.id.ibtn_location:
                moveTomyLocation();
                break;
            case R.id.ibtn_mode_change:
                changeMapMode(v, aMap);
                break;
            case R.id.id_map_air_weather_tv:
                setWeatherChangeBtnTop();
                setTempChangeBtnTop();
                setYunChageBtnTop();
                aMap.moveCamera(CameraUpdateFactory.zoomTo(8));
                mapShowTemperatureLayer();
                break;
            case R.id.id_map_air_weaning_tv:
                setLayerChangeBtnTop();
                setTempChangeBtnTop();
                setYunChageBtnTop();
                aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
                mapShowTempeareturePoint();
                break;
            case R.id.id_map_air_weather_tmp:
                setWeatherChangeBtnTop();
                setLayerChangeBtnTop();
                setYunChageBtnTop();
                mapShowTempPoint();
                break;
            case R.id.id_map_air_yun_tv:
                // Zoom 7.6 falls in getNewZoomLevel's range from 5.5 up to 8.8, so the level
                // becomes 2.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(7.6f));
                setWeatherChangeBtnTop();
                setLayerChangeBtnTop();
                setTempChangeBtnTop();
                mapShowYunLayer();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // deactivate stops location and drops the map's listener while the fragment is paused.
        deactivate();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view is destroyed together with its fragment view; a recreated view brings a new
        // map, which initView then configures.
        mapView.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cached forecast messages.
        if(this.forecastMap != null) forecastMap.clear();
    }

    /**
     * 云图图层
     */
    private void mapShowYunLayer() {
        // Unlike the other mapShow methods, this one sets showMode at the end, after the
        // controller is shown.
        if (showMode == ShowMode.DYNAMIC) return;
        if (mapAreaController != null)
            mapAreaController.hide();
        if (mapYunController == null) {
            mapYunController = new AirMapYunController(getActivity(), WeatherFragment.this, aMap, mSpace);
            addAreaController(mapYunController);
        }
        // The Yun controller gets currentLevel unchanged, whereas the temperature layer forces
        // level 2 and weather points raise levels 0–2 to 4.
        mapYunController.setSpace(mSpace, currentLevel, false);
        mapYunController.show(frameLayout, indexMap.get(zhishuDynamic));
        filterBtn.setVisibility(View.GONE);
        weather_tishi_relative.setVisibility(View.GONE);
        // The logo is lifted 60dp in this mode, compared with 30dp in the other modes.
        setBlueLogoBottom(getDimen(R.dimen.dp_60));
        if (preSelectedBtn != null) preSelectedBtn.setSelected(false);
        air_yun.setSelected(true);
        air_yun.setCompoundDrawables(null, changeBtnTop(R.drawable.weather_yun_1), null, null);
        showMode = ShowMode.DYNAMIC;
        // dynimacBtn is selected too, but preSelectedBtn tracks only air_yun, so later mode
        // switches deselect only air_yun.
        dynimacBtn.setSelected(true);
        preSelectedBtn = air_yun;
        // Stored last so that the next mode switch hides this controller.
        mapAreaController = mapYunController;
    }

    /**
     * 气温图层
     */

    private void mapShowTemperatureLayer() {
        if (showMode == ShowMode.TEMPERWTURE_LAYER) return;
        showMode = ShowMode.TEMPERWTURE_LAYER;
        // The external tile overlay belongs only to weather-point mode and is hidden here.
        if (mtileOverlay != null) {
            mtileOverlay.setVisible(false);
        }

        if (mapAreaController != null)
            mapAreaController.hide();

        if (mapTemparetureController == null) {
            mapTemparetureController = new AirMapTemparetureController(getActivity(), WeatherFragment.this, getChildFragmentManager());
            mapTemparetureController.setMap(aMap);
            addAreaController(mapTemparetureController);
        }

        mapTemparetureController.show(frameLayout);
        // The layer is always requested at level 2, whatever the zoom.
        if (currentLevel != 2) currentLevel = 2;
        mapTemparetureController.setSpace(mSpace, currentLevel, false, isChina);
        setBlueLogoBottom(getDimen(R.dimen.dp_30));
        filterBtn.setVisibility(View.GONE);
        weather_tishi_relative.setVisibility(View.GONE);

        if (preSelectedBtn != null) preSelectedBtn.setSelected(false);
        temperwture_layer.setSelected(true);
        temperwture_layer.setCompoundDrawables(null, changeBtnTop(R.drawable.wearning_noselected), null, null);
        preSelectedBtn = temperwture_layer;
        mapAreaController = mapTemparetureController;
    }

    /**
     * 气温点位
     */
    private void mapShowTempPoint() {
        if (showMode == ShowMode.TEMP_POINT) return;
        showMode = ShowMode.TEMP_POINT;
        if (mtileOverlay != null) {
            mtileOverlay.setVisible(false);
        }
        if (mapAreaController != null)
            mapAreaController.hide();

        if (mapTempPointController == null) {
            mapTempPointController = new AirMapTempPointController(getActivity(), WeatherFragment.this);
            mapTempPointController.setMap(aMap);
            addAreaController(mapTempPointController);
        }

        mapTempPointController.show(frameLayout);
        mapTempPointController.setSpace(mSpace, currentLevel, false, isChina);
        setBlueLogoBottom(getDimen(R.dimen.dp_30));
        filterBtn.setVisibility(View.GONE);
        weather_tishi_relative.setVisibility(View.GONE);

        if (preSelectedBtn != null) preSelectedBtn.setSelected(false);
        temp_piont.setSelected(true);
        temp_piont.setCompoundDrawables(null, changeBtnTop(R.drawable.temp_able), null, null);
        preSelectedBtn = temp_piont;
        mapAreaController = mapTempPointController;

    }

    /**
     * 气象点位
     */
    private void mapShowTempeareturePoint() {
        if (showMode == ShowMode.TEMPEWTURE_PONIT) return;
        showMode = ShowMode.TEMPEWTURE_PONIT;
        if (mapAreaController != null)
            mapAreaController.hide();

        if (mapTemperaturePointController == null) {
            mapTemperaturePointController = new AirMapTemperaturePointController(getActivity(), WeatherFragment.this, getChildFragmentManager());
            mapTemperaturePointController.setMap(aMap);
            addAreaController(mapTemperaturePointController);
        }

        // Levels 0–2 are raised to 4, so a city-level 1 becomes 4; level 3 is kept.
        if (currentLevel == 0 || currentLevel == 1 || currentLevel == 2)
            currentLevel = 4;

        mapTemperaturePointController.show(frameLayout);
        mapTemperaturePointController.setSpace(mSpace, currentLevel, false, isChina);
        setBlueLogoBottom(getDimen(R.dimen.dp_30));
        filterBtn.setVisibility(View.GONE);
        weather_tishi_relative.setVisibility(View.VISIBLE);
        // AM_PM 0 means AM and selects the morning forecast text; any other value selects the
        // night text.
        if (ca != null) {
            int fen = ca.get(Calendar.AM_PM);
            if (fen == 0) {
                weather_tishi.setText(getString(R.string.map_weather_forecast_morning));
            } else {
                weather_tishi.setText(getString(R.string.map_weather_forecast_night));
            }
        }

        if (preSelectedBtn != null) preSelectedBtn.setSelected(false);
        temparetrue_point.setSelected(true);
        temparetrue_point.setCompoundDrawables(null, changeBtnTop(R.drawable.wearther_noselected), null, null);
        preSelectedBtn = temparetrue_point;
        mapAreaController = mapTemperaturePointController;
    }

    /**
     * Returns whether a dialog was shown; a null or empty message shows nothing and returns false,
     * which loadAirAlertMessage treats as a cache miss and as a reply not worth caching.
     */
    public boolean showAirForecastDialog(String msg) {
        if (TextUtils.isEmpty(msg))
            return false;
        BaseDialog dialog = new BaseDialog(getContext());
        dialog.setCancelBtnVisible(false);
        dialog.setOkBtnVisible(true);
        dialog.setTitle(R.string.prediction);
        dialog.setContent(msg + "\n");
        dialog.show();
        return true;
    }


    private boolean isMapDynamic() {
        return showMode == ShowMode.DYNAMIC;
    }

    private void setLayerChangeBtnTop() {
        temperwture_layer.setCompoundDrawables(null, changeBtnTop(R.drawable.wearning_selected), null, null);
    }

    private void setWeatherChangeBtnTop() {
        temparetrue_point.setCompoundDrawables(null, changeBtnTop(R.drawable.weather_selected), null, null);
    }

    private void setTempChangeBtnTop() {
        temp_piont.setCompoundDrawables(null, changeBtnTop(R.drawable.temp_enable), null, null);
    }

    private void setYunChageBtnTop() {
        air_yun.setCompoundDrawables(null, changeBtnTop(R.drawable.weather_yun_2), null, null);
    }

    /**
     * setBounds is needed because setCompoundDrawables draws with the drawable's own bounds, which
     * are empty on a newly loaded drawable; the minimum width and height are used.
     */
    private Drawable changeBtnTop(int drawable) {
        Drawable drawableTop = getResources().getDrawable(drawable);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        return drawableTop;
    }

    /**
     * Sets the bottom margin of the map logo for the active mode; it uses getView(), so it only
     * works while the fragment view exists.
     */
    private void setBlueLogoBottom(int value) {
        View logo = getView().findViewById(R.id.logo_weilan_map);
        RelativeLayout.LayoutParams logoWeilanMap = (RelativeLayout.LayoutParams) logo.getLayoutParams();
        logoWeilanMap.bottomMargin = value;
        logo.requestLayout();
    }


    /**
     * 移动到当前定位位置
     */
    private void moveTomyLocation() {
        // One-shot location: the progress is cancelled on the first callback whatever the result,
        // the marker and camera move only when the error code is 0, and location is then stopped.
        showProgress(getString(R.string.loading_location));
        startLocation(true, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                cancelProgress();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    initMyMark(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                }
                stopLocation();
            }
        });
    }

    /**
     * Removes any previous marker first so only one position marker exists; the new marker can be
     * dragged.
     */
    private void initMyMark(double latitude, double longitude) {
        if (myMarker != null) {
            myMarker.remove();
        }
        myMarkerOption = new MarkerOptions();
        myMarkerOption.position(new LatLng(latitude, longitude));
        myMarkerOption.draggable(true);
        myMarkerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myMarker = aMap.addMarker(myMarkerOption);
    }

    /**
     * Search callback that also reports when the index name changes.
     */
    public interface SearchCallback extends BaseApi.INetCallback<AirPointBean> {
        void onIndexChanged(String indexName);
    }

    public void search(String keyword, String sort, String index, LatLng latLng, SearchCallback callback) {

    }

    @Override
    public void onMapLoaded() {
        if (search) {

        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Clicks go to the active controller and are ignored when no mode is shown.
        if (mapAreaController != null)
            mapAreaController.onMapClick(latLng);
    }

    /**
     * 地图中心发生改变时候的回调
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The scale bar is refreshed on every intermediate camera update, while the level and
        // geocoding work waits for onCameraChangeFinish.
        if (cameraPosition != null) {
            mapScaleView.refreshScaleView(aMap);
        }
    }


    /**
     * True when AMap has map data for the point, as reported by CoordinateConverter;
     * onCameraChangeFinish uses it to decide whether the tile overlay from useOMCMap is shown.
     */
    public boolean isChina(double Lat, double Lon) {
        CoordinateConverter converter = new CoordinateConverter(getActivity());
        boolean isAMapDataAvailable = converter.isAMapDataAvailable(Lat, Lon);
        return isAMapDataAvailable;
    }

    /**
     * Builds tile URLs by formatting Constant.WAPIAN with x, y and zoom in that order, using
     * 256-pixel tiles with disk and memory caching; zIndex -9999 places the overlay below other
     * overlays.
     */
    private void useOMCMap() {
        String url = Constant.WAPIAN;
        TileProvider tileProvider = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int zoom) {
                try {
                    String source = String.format(url, String.valueOf(x).trim(), String.valueOf(y).trim(), String.valueOf(zoom).trim());
                    return new URL(source);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        TileOverlayOptions options = new TileOverlayOptions().tileProvider(tileProvider);
        options.diskCacheEnabled(true)
                .diskCacheDir("/storage/emulated/0/amap/OMCcache")
                .diskCacheSize(100000)
                .memoryCacheEnabled(true)
                .memCacheSize(100000)
                .zIndex(-9999);
        mtileOverlay = aMap.addTileOverlay(options);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Centre and zoom are saved first, because setSyncCity later stores Lat and Lon with
        // whatever area the geocoder resolves.
        Lat = cameraPosition.target.latitude;
        Lon = cameraPosition.target.longitude;
        currZoom = cameraPosition.zoom;
        // Weather points use a different scale: at zoom 9 getNewWeatherZoomLevel gives 2, while
        // getNewZoomLevel gives 1.
        if (showMode == ShowMode.TEMPEWTURE_PONIT) {
            currentLevel = getNewWeatherZoomLevel(currZoom);
        } else {
            currentLevel = getNewZoomLevel(currZoom);
        }

        if (showMode == ShowMode.TEMPEWTURE_PONIT) {
            // Outside AMap coverage the external tile overlay is shown, and created on first need;
            // inside coverage it is hidden.
            boolean isAMapDataAvailable = isChina(Lat, Lon);
            if (isAMapDataAvailable) {
                if (mtileOverlay != null) {
                    mtileOverlay.setVisible(false);
                }
            } else {
                if (mtileOverlay == null) {
                    useOMCMap();
                } else {
                    mtileOverlay.setVisible(true);
                }
            }

        }
        // The move came from mapChangeSpace, which stored the chosen space as the sync city, so
        // that space goes straight to the controller without geocoding and both flags are reset.
        if (isUserSelectCity) {
            mapAreaController.setSpace(getSyncCity(), currentLevel, isQU, isChina);
            isUserSelectCity = false;
            isQU = false;
            return;
        }
        // 发动反地理编码
        try {
        // Reverse-geocodes the new centre within 1000 m; the reply arrives in onRegeocodeSearched,
        // and an AMapException is only logged.
        GeocodeSearch gsearch = new GeocodeSearch(getContext());
        gsearch.setOnGeocodeSearchListener(this);

        LatLonPoint point = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);

        // 请求反地理编码
        // 参数2：范围,单位m
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 1000f, GeocodeSearch.AMAP);
        gsearch.getFromLocationAsyn(regeocodeQuery);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 地理编码的回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 反地理编码的回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The area kind is chosen by currentLevel when the reply arrives, which a later camera
        // move may already have changed.
        if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null) {
            if (regeocodeResult.getRegeocodeAddress() == null) {
                return;
            }
            // At city level the city name is used, falling back to the province when the city
            // field is empty; the suffixes 市, 区 and 县 are stripped before the lookup.
            if (currentLevel == 1) {
                String cityNameWithoutNull = regeocodeResult.getRegeocodeAddress().getCity();
                if(TextUtils.isEmpty(cityNameWithoutNull)){
                    cityNameWithoutNull = regeocodeResult.getRegeocodeAddress().getProvince();
                }
                String cityName = cityNameWithoutNull.replace("市", "").replace("区", "").replace("县", "");
                CityBean bean = App.getInstance().findCityByName(cityName);
                if (bean != null) {
                    String cityId = bean.getCityId();
                    currentCId = cityId;
                    lastCityName = cityName;
                    setSyncCity(cityId, cityName);
                } else {
                    // An unmatched name containing 香港 gets the fixed id "29" and its first two
                    // characters as the name; any other unmatched name leaves the sync city
                    // unchanged.
                    if (cityName.contains("香港")) {
                        currentCId = "29";
                        lastCityName = cityName.substring(0, 2);
                        setSyncCity(currentCId, lastCityName);
                    }
                }
            } else if (currentLevel == 2) {
                // After the user picked an area that set isQU, that space is kept instead of the
                // geocoded province.
                if (isQU && getSyncCity() != null) {
                    Space cityBean = getSyncCity();
                    currentCId = cityBean.getId();
                    lastCityName = cityBean.getName();
                    if (mapAreaController != null)
                        mapAreaController.setSpace(cityBean, currentLevel, isQU, isChina);
                } else {
                    // The suffixes 市 and 省 are stripped and parseProvinceName is applied before
                    // the province lookup.
                    String proName = regeocodeResult.getRegeocodeAddress().getProvince().replace("市", "").replace("省", "");
                    proName = parseProvinceName(proName);

                    ProvinceBean bean = App.getInstance().findProvinceByName(proName);
                    if (bean != null) {
                        currentCId = bean.getPId();
                        lastCityName = bean.getPName();
                        setSyncCity(currentCId, lastCityName);
                    } else {
                        if (proName.contains("香港")) {
                            currentCId = "29";
                            lastCityName = proName;
                            setSyncCity(currentCId, lastCityName);
                        }
                    }
                }
            } else {
                // At any other level the sync city becomes the whole country, with id "0".
                currentCId = "0";
                lastCityName = getString(R.string.all_country);
                setSyncCity(currentCId, lastCityName);
            }
            // mSpace follows the sync city, so later mode switches draw the resolved area.
            mSpace = getSyncCity();
            if (mapAreaController != null && getSyncCity() != null) {
                mapAreaController.setSpace(getSyncCity(), currentLevel, isQU, isChina);
            }

            // isQU is consumed by this reply.
            isQU = false;
            lastCityId = currentCId;

        }

    }

    /**
     * Stores the resolved area with the camera-centre coordinates, not the area's own centre.
     */
    private void setSyncCity(String id, String name) {
        CityBean bean = new CityBean();
        bean.setCityId(id);
        bean.setCityName(name);
        bean.setLatitude(Lat);
        bean.setLongitude(Lon);
        setSyncCity(bean);
    }

    /**
     * Zoom 8.8 or more gives level 1, but level 2 in search mode; zoom 5.5 or more gives 2;
     * anything lower gives 3; for example, 7.6 gives 2.
     */
    public int getNewZoomLevel(float currentZoom) {
        if (currentZoom >= 8.8 && !search) {
            return 1;
        } else if (currentZoom >= 5.5) {
            return 2;
        } else {
            return 3;
        }

    }

    /**
     * Weather-point scale: zoom 10 or more gives 1 (not in search mode), 7.2 or more gives 2, 4.2
     * or more gives 3, and anything lower gives 4; for example, 4 gives 4 and 9 gives 2.
     */
    public int getNewWeatherZoomLevel(float currentZoom) {
        if (currentZoom >= 10 && !search) {
            return 1;
        } else if (currentZoom >= 7.2) {
            return 2;
        } else if (currentZoom >= 4.2) {
            return 3;
        } else {
            return 4;
        }

    }

    /**
     * Picks the forecast target, then shows the cached message or fetches a new one.
     */
    private void loadAirAlertMessage() {
        if(forecastMap == null){
            forecastMap = new HashMap<>();
        }
        if(getSyncCity() != null){
            currentCId = getSyncCity().getId();
        }
        boolean isCity = false;
        String id;
        // Without forecast ids from handleAction: when the current id matches the located city,
        // its monitoring point is used if non-zero, else its weather city id; otherwise the
        // current id is used as a city.
        if(forecastCityId == null){
            CityBean localBean = PreferenceUtil.getLocalCity(getContext());
            if(localBean != null && currentCId.equals(localBean.getCityId())){
                if(localBean.monitoringPointId == 0){
                    id = localBean.getWeatherCId();
                }else{
                    id = String.valueOf(localBean.monitoringPointId);
                }
                isCity = localBean.monitoringPointId == 0;
            }else{
                id = currentCId;
                isCity = true;
            }
        }else if(currentCId.equals(forecastCityId) && !TextUtils.isEmpty(forecastPointId) && !"0".equals(forecastPointId)){
            id = forecastPointId;
        }else{
            id = currentCId;
            isCity = true;
        }
        // The cache key is, for example, "33_true"; a hit shows the dialog and skips the request.
        if (showAirForecastDialog(forecastMap.get(id+"_"+isCity))){
            return;
        }
        // Effectively final copies for use inside the callback.
        boolean finalIsCity = isCity;
        String finalId = id;
        ApiAirUtils.GetAirForecastApi(id, isCity, new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String tag, BaseApi.Response data) {
                // Only a message that produced a dialog is cached, so an empty reply is requested
                // again next time.
                if(showAirForecastDialog(data.Msg)){
                    forecastMap.put(finalId +"_"+ finalIsCity,data.Msg);
                }
            }
            @Override
            public void onFail(String flag, String msg) {
                ToastUtils.showShort(getContext(), msg);
            }
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns the controller's answer, or false when there is no controller, which leaves the
        // click to the map's own handling.
        return mapAreaController != null && mapAreaController.onMarkerClick(marker);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The whole info window comes from the active controller, or null when there is none.
        return mapAreaController == null ? null : mapAreaController.getInfoWindow(marker);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is stored before location starts, so the first update has a receiver.
        this.mListener = onLocationChangedListener;
        startLocation(false, this);
    }

    @Override
    public void deactivate() {
        mListener = null;
        stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Updates arriving after deactivate are dropped here.
        if (mListener != null) {
            mListener.onLocationChanged(aMapLocation);
        }
    }

    @Override
    public void mapToggle(int toggle) {
        if (toggle == 1) {
            isShowList = true;
        } else {
            isShowList = false;
        }
    }

    private void showListView() {
    }

    @Override
    public void mapChangeSpace(Space space) {
        // This flag makes the next onCameraChangeFinish skip reverse geocoding and use this space.
        isUserSelectCity = true;
        mSpace = space;
        CityBean cityBean = App.getInstance().findCityByName(space.getName());
        ProvinceBean provinceBean = App.getInstance().findProvinceByName(space.getName());
        // Zoom depends on the kind of space: 10 for a known city, 8 for a province, 4 when the id
        // is "0", and 8 with isQU set otherwise; on the weather scale these give levels 1, 2, 4
        // and 2.
        int zoom = 8;
        if (cityBean != null) {
            zoom = 10;
        } else if (provinceBean != null) {
            zoom = 8;
        } else {
            if(space.getId().equals("0")){
                zoom = 4;
            }else{
            zoom = 8;
            isQU = true;
            }
        }


        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(space.getLatitude(), space.getLongitude())).zoom(zoom).build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // The chosen space becomes the sync city that onCameraChangeFinish reads while
        // isUserSelectCity is set, and the zoom is saved as the shared level.
        CityBean bean = new CityBean();
        bean.setCityId(space.getId());
        bean.setCityName(space.getName());
        bean.setLatitude(space.getLatitude());
        bean.setLongitude(space.getLongitude());
        setSyncCity(bean);
        setMapSyncLevel(zoom);
    }

    @Override
    public void mapGetShareContent(IMapTarget.OnMapShareContentAddedListener listener) {
        // In WINDY mode, devices before Lollipop share text built from the current time and a
        // link; from Lollipop on, a screen capture is requested and sharing continues in
        // onActivityResult.
        if (showMode == ShowMode.WINDY) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                long time = System.currentTimeMillis();
                String content = time + "";
                String timeString = Tools.parse(content, "yyyy年MM月dd日HH点");
                content = timeString + "，";
                content += "#蔚蓝地图# 48小时风向变化详见：";
                String url;
                url = "http://www.app-help.example/apphelp/windMap/wind.html";
                listener.onUrlComplete(content, url);
            } else {
                startActivityForResult(new Intent(getActivity(), ScreenCaptureActivity.class), REQUEST_SCREEN_CAPTURE);
            }
        } else {
            // Other modes let the active controller supply the share content.
            if (mapAreaController != null)
                mapAreaController.mapAreaShare(listener);
        }
    }

    @Override
    public View mapGetShareView() {
        return getView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the image saved at "path" is decoded, scaled and shared, and the original
        // bitmap is recycled; on any other result the fragment's own view is captured and shared
        // instead.
        if (requestCode == REQUEST_SCREEN_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                String imagePath = data.getStringExtra("path");
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if (bitmap != null) {
                    Bitmap bitmap1 = UmengLoginShare.getScalerOiginalImagePath(getContext(), bitmap);
                    BitmapUtils.recycleBitmap(bitmap);
                    String text = "#蔚蓝地图# 48小时风向变化详见：";
                    String url = "https://embed.windy.com";
                    UmengLoginShare.ShowShareBoard(getActivity(), bitmap1, url, "", text, 2, null);
                }
            } else {
                Bitmap bitmap = BitmapUtils.getViewBitmap(getView());
                bitmap = UmengLoginShare.getScalerOiginalImagePath(getContext(), bitmap);
                String text = "#蔚蓝地图# 48小时风向变化详见：";
                String url = "https://embed.windy.com";
                UmengLoginShare.ShowShareBoard(getActivity(), bitmap, url, "", text, 2, null);
            }
        }
    }


    @Override
    public TextureMapView getMapView() {
        return mapView;
    }

    @Override
    public boolean onBackPressed() {
        // While isShowType is set, the back press is consumed here.
        if (isShowType) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public boolean receiveAction(int action) {
        // Only 4097 and 4098 are accepted, although handleAction also has cases for 4099 and 4103.
        return action == 4097
                || action == 4098;
    }

    /**
     * Forecast ids delivered with action 4098; loadAirAlertMessage reads them to choose a point
     * forecast.
     */
    String forecastCityId;
    String forecastPointId;

    @Override
    public void handleAction(int action, Bundle args) {
        switch (action) {
            // 4098 stores the ids and then falls through, but the 4099 and 4103 branches check the
            // action itself, so nothing else runs for 4098.
            case 4098:
                forecastCityId = args.getString("FORECAST_CID");
                forecastPointId = args.getString("FORECAST_PID");
            case 4099:
                // For 4099 the Yun button is clicked after 600 ms if it is not selected, and its
                // state is checked again when the task runs; if it is already selected, control
                // falls to the 4103 check, which does not match.
                if(action == 4099 && !air_yun.isSelected()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!air_yun.isSelected()) {
                                air_yun.performClick();
                            }
                        }
                    }, 600);
                    break;
                }
            case 4103:
                // For 4103 the points button is clicked unless it is already selected.
                if(action == 4103 && !pointBtn.isSelected()) pointBtn.performClick();
                break;
        }
    }
}
