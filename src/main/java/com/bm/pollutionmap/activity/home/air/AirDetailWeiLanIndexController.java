/*
 * Drives an air-quality map page on an AMap view. It plays a time series of raster frames as one
 * ground overlay, moved by a date seek bar or stepped by a play loop. Monitoring-point and
 * industry markers appear only at zoom 10 or more while the newest frame is shown. Network results
 * arrive through callbacks and are cached per city, while the frame list and image URL template
 * are static and shared by every instance and the static loader GetArcGISImages. A Handler runs
 * playback steps, seeks and marker adds, rechecking zoom and frame as each one runs. getView must
 * run before onViewCreated, which wires the map and starts the first loads.
 */
package com.bm.pollutionmap.activity.home.air;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.IAreaController;
import com.bm.pollutionmap.activity.map.filter.AirDynamicMapFilterView;
import com.bm.pollutionmap.activity.more.wiki.BaikeDetailActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.ApiWeatherUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAirPointApi_V2;
import com.bm.pollutionmap.http.api.GetWeatherInfoByCityIdApi;
import com.bm.pollutionmap.http.api.GetWeiLanArcGISImagesDateApi;
import com.bm.pollutionmap.http.api.GetWeiLanIndexFromArcGISApi;
import com.bm.pollutionmap.http.api.GetWeiLanIndexIndustryApi;
import com.bm.pollutionmap.http.api.GetWeiLanIndexMyLocationDescApi;
import com.bm.pollutionmap.http.api.GetWeiLanIndexMyLocationDetailApi;
import com.bm.pollutionmap.http.api.GetWeiLanIndexValueApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.WeiLanDateSeekBar;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirDetailWeiLanIndexController extends IAreaController implements View.OnClickListener,
        AMap.InfoWindowAdapter, SeekBar.OnSeekBarChangeListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * One hour in milliseconds, 1000 * 60 * 60 = 3,600,000; the static loader reuses a non-empty
     * frame list younger than this.
     */
    private static final long DELAY_HOUR = 1000L * 60 * 60;
    /**
     * URL template with three %s slots filled with a frame's name, the lowercased index key and
     * its isnew value; each successful frame-list load replaces it with the server-supplied base
     * URL.
     */
    private static String sImageUrl = "http://image-host.example/%s_%s_%s.png";

    /**
     * Static, so one frame list is shared by all controllers and by GetArcGISImages;
     * loadArcGISImages replaces the reference, while clearDataList empties the current list in
     * place.
     */
    private static List<GetWeiLanArcGISImagesDateApi.ImageDate> sImageDateList = new ArrayList<>();
    /**
     * Time of the last fetch made by GetArcGISImages; zero forces its next call to refetch.
     */
    private static long sLoadTime;

    /**
     * Monitoring points cached by city id; a key mapped to null marks a request in flight, so the
     * same city is not fetched twice at once.
     */
    private Map<String, AirPointBean> airPointMap;
    /**
     * Industry markers cached by city id, using the same null-while-loading convention as
     * airPointMap.
     */
    private Map<String, List<GetWeiLanIndexIndustryApi.IndustryType>> industryMap;
    /**
     * Wind history per city id, then per frame date; a null inner map means the history request is
     * still running.
     */
    private Map<String, Map<String, ApiWeatherUtils.WindDirect>> windHisotryMap;
    /**
     * Maps the display name on the filter button to the index key used in requests and image URLs,
     * e.g. "PM2.5" to "PM2_5".
     */
    private Map<String, String> indexMap;
    /**
     * Unit suffix per index key, used in the tapped-point label; AQI has none.
     */
    private Map<String, String> indexUnitMap;
    /**
     * Reference to the last tap's reverse-geocode query; onRegeocodeSearched compares by identity
     * to tell it apart from camera-center queries.
     */
    private RegeocodeQuery mapClickQuery;
    /**
     * Marker whose info window shows the tapped value; it may point at myMarker, which must then
     * be hidden but never removed.
     */
    private Marker clickMarker;

    /**
     * Display name of the selected index, a key into indexMap; starts as AQI.
     */
    private String indexName = "AQI";
    /**
     * Position of the shown frame in sImageDateList; the last position is the newest frame, on
     * which point markers are allowed.
     */
    private int animateIndex;
    private LatLngBounds latLngBounds;

    /**
     * TYPE_SAMPLE shows only the map and frames: no filter button, no points, no wind, and camera
     * changes are ignored.
     */
    public final static int TYPE_SAMPLE = 0;
    /**
     * TYPE_POINT adds the filter button, point markers and wind, but hides the top summary, the
     * local button and the wind box until zoomed in.
     */
    public final static int TYPE_POINT = 1;
    /**
     * TYPE_FULL adds the summary panel, the description page and the full-screen animation.
     */
    public final static int TYPE_FULL = 2;

    private CityBean city;
    /**
     * City found under the camera center by reverse geocoding; its wind is what the wind box
     * shows.
     */
    private CityBean mapCenterCity;
    private BaseFragment fragment;
    /**
     * True once a frame list has arrived for the current index; playback is refused and the frame
     * list is refetched while false.
     */
    private boolean imageLoaded;
    private GroundOverlay groundOverlay;
    private Config config;

    /**
     * Last marker whose info window was built, so a map tap can hide it.
     */
    private Marker mPreSelectMarker;

    private TextView tvWind;
    private ImageView ivWind;
    private LinearLayout mapWindLayout;

    private GeocodeSearch geocoderSearch;

    public AirDetailWeiLanIndexController(Context context, BaseFragment fragment, CityBean city, Config config) {
        super(context);
        this.fragment = fragment;
        this.city = city;
        this.config = config;

        airPointMap = new HashMap<>();
        industryMap = new HashMap<>();
        windHisotryMap = new HashMap<>();

        indexMap = new HashMap<>();
        indexMap.put("AQI", "aqi");
        indexMap.put("PM2.5", "PM2_5");
        indexMap.put(context.getString(R.string.text_O3), "O3");

        indexUnitMap = new HashMap<>();
        indexUnitMap.put("aqi", "");
        indexUnitMap.put("PM2_5", context.getString(R.string.home_ug));
        indexUnitMap.put("O3", context.getString(R.string.home_ug));
    }

    private TextView tvSortTitle;
    private TextView tvSortDesc;
    private TextView tvBestTitle;
    private TextView tvBestDesc;
    private TextView tvBadTitle;
    private TextView tvBadDesc;
    private TextView tvBestAreaTitle;
    private TextView tvBestAreaDesc;
    private TextView tvProtectTitle;
    private TextView tvAirCleanTitle;
    private TextView tvWindowTitle;
    private TextView tvExerciseTitle;

    private ImageView iconProtect;
    private ImageView iconAirClean;
    private ImageView iconWindow;
    private ImageView iconExercise;

    private FrameLayout frameLayout;
    private View descRootView;

    /**
     * Inflates the page once and returns the cached view on later calls. Widgets are bound, then
     * hidden or shown by Config.showType, and this controller becomes the click and seek listener.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.new_ac_home_air_weilan_map, null);
        frameLayout = rootView.findViewById(R.id.frame_layout);
        mapTopLayout = rootView.findViewById(R.id.air_weilanindex_top);
        mapBottomLayout = rootView.findViewById(R.id.air_weilanindex_bottom);
        mapTopAQILayout = rootView.findViewById(R.id.air_map_aqi_layout);
        mapBottomSeekBarLayout = rootView.findViewById(R.id.air_seekbar_layout);
        mapWindLayout = rootView.findViewById(R.id.air_map_wind_layout);
        tvWind = rootView.findViewById(R.id.air_map_wind_direct_text);
        ivWind = rootView.findViewById(R.id.air_map_wind_direct_image);
        tvAirIndex = (TextView) rootView.findViewById(R.id.air_index);
        tvAirIndexDesc = (TextView) rootView.findViewById(R.id.air_index_desc);
        tvAirIndexPm2_5 = rootView.findViewById(R.id.air_index_pm2_5);
        tvAirIndexDescPm2_5 = rootView.findViewById(R.id.air_index_pm2_5_label);
        tvPullutionStatus = rootView.findViewById(R.id.tv_pollution_status);
        layoutPollutionStatus = rootView.findViewById(R.id.air_map_pollution_layout);
        locationBtn = (ImageButton) rootView.findViewById(R.id.ibtn_location);
        playBtn = (ImageButton) rootView.findViewById(R.id.ibtn_play);
        localBtn = (Button) rootView.findViewById(R.id.ibtn_local);
        filterBtn = (Button) rootView.findViewById(R.id.tv_zhishu);
        fullScreenBtn = rootView.findViewById(R.id.ibtn_full_screen);
        seekBar = (WeiLanDateSeekBar) rootView.findViewById(R.id.air_progress_bar);
        arrowImage = (ImageView) rootView.findViewById(R.id.air_map_arrow_up);

        // Only the full layout builds the separate description page; in other modes its fields
        // stay null, so code touching them must run only in TYPE_FULL.
        if (config.showType == TYPE_FULL) {
            initDescView(inflater);
        } else {
            rootView.findViewById(R.id.air_map_top_layout).setVisibility(View.GONE);
            localBtn.setVisibility(View.GONE);
            mapWindLayout.setVisibility(View.GONE);
            arrowImage.setVisibility(View.GONE);
        }

        tvAirIndex.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DIN-Bold.otf"));
        tvAirIndexPm2_5.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DIN-Bold.otf"));

        tvAirIndexDesc.setOnClickListener(this);
        tvAirIndexDescPm2_5.setOnClickListener(this);
        playBtn.setOnClickListener(this);
        locationBtn.setOnClickListener(this);
        localBtn.setOnClickListener(this);
        fullScreenBtn.setOnClickListener(this);
        filterBtn.setOnClickListener(this);
        filterBtn.setText(indexName);
        seekBar.setOnSeekBarChangeListener(this);
        arrowImage.setOnClickListener(this);

        mapView = (TextureMapView) rootView.findViewById(R.id.map_view);
        airDynamicFilterView = new AirDynamicMapFilterView(getContext(), new AirDynamicMapFilterView.IAirMapFilterListener() {

            @Override
            public void onFilter(final String indexName) {
                airDynamicFilterView.hide();
                // The 400 ms delay lets the filter panel finish hiding before the index switch
                // reloads frames.
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        actionDynamic(indexName);
                        isShowType = false;
                    }
                }, 400);
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
                isShowType = false;
            }
        });

        // In sample mode the index cannot be changed, so the map always stays on AQI.
        if (config.showType != TYPE_SAMPLE) {
            filterBtn.setVisibility(View.VISIBLE);
        } else {
            filterBtn.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Inflates the description page returned by getDescRootView. Its best, worst and nearby rows
     * are clickable and jump the map to the point stored in indexDetail.
     */
    private void initDescView(LayoutInflater inflater) {
        descRootView = inflater.inflate(R.layout.new_ac_home_air_weilan_desc, null);
        tvSortTitle = descRootView.findViewById(R.id.air_map_sort_title);
        tvSortDesc = descRootView.findViewById(R.id.air_map_sort_desc);
        tvBestTitle = descRootView.findViewById(R.id.air_map_best_title);
        tvBestDesc = descRootView.findViewById(R.id.air_map_best_desc);
        tvBadTitle = descRootView.findViewById(R.id.air_map_bad_title);
        tvBadDesc = descRootView.findViewById(R.id.air_map_bad_desc);
        tvBestAreaTitle = descRootView.findViewById(R.id.air_map_best_area_title);
        tvBestAreaDesc = descRootView.findViewById(R.id.air_map_best_area_desc);

        tvSortTitle.setOnClickListener(this);
        tvBestTitle.setOnClickListener(this);
        tvBestDesc.setOnClickListener(this);
        tvBadTitle.setOnClickListener(this);
        tvBadDesc.setOnClickListener(this);
        tvBestAreaTitle.setOnClickListener(this);
        tvBestAreaDesc.setOnClickListener(this);

        iconProtect = descRootView.findViewById(R.id.air_map_protect_icon);
        iconAirClean = descRootView.findViewById(R.id.air_map_airclean_icon);
        iconWindow = descRootView.findViewById(R.id.air_map_window_icon);
        iconExercise = descRootView.findViewById(R.id.air_map_exercise_icon);

        tvProtectTitle = descRootView.findViewById(R.id.air_map_protect_title);
        tvAirCleanTitle = descRootView.findViewById(R.id.air_map_airclean_title);
        tvWindowTitle = descRootView.findViewById(R.id.air_map_window_title);
        tvExerciseTitle = descRootView.findViewById(R.id.air_map_exercise_title);
    }

    /**
     * Runs once the view exists: builds the map, loads frames for the current index and, outside
     * sample mode, fetches points and current wind for the city. The AQI summary is loaded after
     * frames arrive.
     */
    @Override
    public void onViewCreated(View view) {
        // initMap must come first because the loaders below add markers and overlays to aMap.
        initMap();
        loadArcGISImages(indexMap.get(indexName));
        if (config.showType == TYPE_FULL) {
            loadPM25Index();
            getAirPointsByCityId("aqi", city.getCityId());
            getWindNewByCity(city.getCityId());
        } else if (config.showType == TYPE_POINT) {
            getAirPointsByCityId("aqi", city.getCityId());
            getWindNewByCity(city.getCityId());
        }
    }

    public boolean isMapLoaded() {
        return imageLoaded;
    }

    /**
     * Switches to another city: re-centers on it and reloads its data. initMap does nothing once
     * aMap exists, and loadArcGISImages only resets the seek bar when frames are already loaded.
     */
    public void refreshData(CityBean city) {
        this.city = city;
        initMap();
        initMyLocation(true);
        loadArcGISImages(indexMap.get(indexName));
        if (config.showType == TYPE_FULL) {
            loadPM25Index();
            getAirPointsByCityId("aqi", city.getCityId());
            getWindNewByCity(city.getCityId());
        } else if (config.showType == TYPE_POINT) {
            getAirPointsByCityId("aqi", city.getCityId());
            getWindNewByCity(city.getCityId());
        }
    }

    /**
     * Reloads city data without moving the map; unlike the other refresh, it fetches the AQI
     * summary directly instead of waiting for a frame load.
     */
    public void refreshData() {
        if (config.showType == TYPE_FULL) {
            loadMyAQIIndex();
            loadPM25Index();
            getAirPointsByCityId("aqi", city.getCityId());
            getWindNewByCity(city.getCityId());
        } else if (config.showType == TYPE_POINT) {
            getAirPointsByCityId("aqi", city.getCityId());
            getWindNewByCity(city.getCityId());
        }
    }

    public View getMapRootView() {
        return rootView;
    }

    public View getDescRootView() {
        return descRootView;
    }

    /**
     * Builds the map only while aMap is null, so repeated calls are harmless until onDestroy
     * clears it. It turns off rotation, zoom buttons and the built-in location button, and routes
     * taps, markers, camera moves and info windows to this controller.
     */
    private void initMap() {
        if (aMap == null) {
            mapView.onCreate(null);
            aMap = mapView.getMap();
            // On touch, the map view asks its parents not to intercept the gesture, so an
            // enclosing scroller does not take pans meant for the map.
            aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    mapView.requestDisallowInterceptTouchEvent(true);
                }
            });
            aMap.setMapLanguage(App.getInstance().getLanguage());
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setInfoWindowAdapter(this);
            aMap.setMyLocationEnabled(false);
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.getUiSettings().setAllGesturesEnabled(true);
            // If GeocodeSearch cannot be created, the exception is only printed and geocoderSearch
            // stays null.
            try {
            geocoderSearch = new GeocodeSearch(context);
            geocoderSearch.setOnGeocodeSearchListener(this);
            } catch (AMapException e) {
                e.printStackTrace();
            }

            // The location marker and initial camera wait for map load, so initMyLocation runs
            // with a ready map.
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    initMyLocation(true);
                }
            });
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
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay is removed and nulled so the next displayGraphicOverlay builds a new one on
        // a new map.
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
        mapView.onDestroy();
        // Clearing aMap lets initMap build a fresh map later; airPointMap is kept, so cached
        // cities are not refetched.
        aMap = null;
        windHisotryMap.clear();
    }

    /**
     * Handles every click registered in getView and initDescView by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.air_index_pm2_5_label:
                // Opens the encyclopedia page whose id is "85" from the PM2.5 label.
                gotoBaike("85");
                break;
            case R.id.ibtn_location:
                CityBean cityBean = PreferenceUtil.getLocalCity(context);
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(new LatLng(cityBean.getLatitude(), cityBean.getLongitude())).zoom(12).build();
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                break;
            case R.id.ibtn_play:
                // Play toggles between PLAYING and PAUSE; startPlay itself refuses to run before
                // frames load.
                if (playState == PlayState.PLAYING) {
                    pausePlay();
                } else {
                    startPlay();
                }
                break;
            case R.id.ibtn_local:
                CityBean cityBean1 = PreferenceUtil.getLocalCity(context);
                CameraPosition cameraPosition1 = new CameraPosition.Builder()
                        .target(new LatLng(cityBean1.getLatitude(), cityBean1.getLongitude())).zoom(12).build();
                aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition1));
                break;
            case R.id.ibtn_full_screen:
                // The button's selected state is set only when the 300 ms animation ends, so a
                // second tap during it repeats the same direction.
                if (fullScreenBtn.isSelected()) {
                    closeFullScreen();
                } else {
                    openFullScreen();
                }
                if (fullScreenListener != null) {
                    fullScreenListener.onClick(fullScreenBtn);
                }
                break;
            case R.id.air_map_arrow_up:
                if (scrollWrapper != null) {
                    scrollWrapper.scrollToNextPage();
                }
                break;
            case R.id.tv_zhishu:
                if (airDynamicFilterView.isShowing()) {
                    airDynamicFilterView.hide();
                    isShowType = false;
                } else {
                    airDynamicFilterView.show(frameLayout);
                    // The panel is told the current name; display names such as "AQI" or "PM2.5"
                    // pass through getIndexShowName unchanged.
                    airDynamicFilterView.setFilterType(getIndexShowName(indexName));
                    airDynamicFilterView.setMessage("", "", null);
                    isShowType = true;
                }
                break;
            case R.id.air_map_best_title:
            case R.id.air_map_best_desc:
                if (indexDetail != null) {
                    jumpToPoint(indexDetail.bestPointId, indexDetail.bestPointLatLng);
                }
                break;
            case R.id.air_map_bad_title:
            case R.id.air_map_bad_desc:
                if (indexDetail != null) {
                    jumpToPoint(indexDetail.badPointId, indexDetail.badPointLatLng);
                }
                break;
            case R.id.air_map_best_area_title:
            case R.id.air_map_best_area_desc:
                if (indexDetail != null) {
                    jumpToPoint(indexDetail.roundPointId, indexDetail.roundPointLatLng);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Centers the map on a point at zoom 10, the level where point markers appear, and scrolls the
     * pager back to the map page. The point's info window opens either here after 600 ms or when
     * its marker is added by MSG_ADD_AIR_MARKER, whichever finds it first.
     */
    private void jumpToPoint(int pointId, LatLng latLng) {
        // A non-zero selectedPointId is a pending request; whichever path opens the window resets
        // it to 0.
        selectedPointId = pointId;
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng).zoom(10).build();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        if (scrollWrapper != null) {
            scrollWrapper.scrollToPage(0);
        }

        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<Marker> markers = aMap.getMapScreenMarkers();
                for (Marker marker : markers) {
                    AirPointBean.PointAQIBean pointAQIBean = (AirPointBean.PointAQIBean) marker.getObject();
                    if (pointAQIBean == null) {
                        continue;
                    }
                    if (pointAQIBean.getPointId() == selectedPointId) {
                        marker.showInfoWindow();
                        selectedPointId = 0;
                        break;
                    }
                }
            }
        }, 600);
    }

    /**
     * Starts or resumes playback. From STOP it restarts at frame 0; from PAUSE it keeps
     * animateIndex, which a seek may have moved. Point markers are cleared because they belong
     * only to the newest frame; the last MSG_PLAY step adds them back.
     */
    private synchronized boolean startPlay() {
        // 如果没有加载图片就不能播放
        if (!imageLoaded) {
            return false;
        }

        // From PAUSE the index is kept, so play continues from the frame last shown or dragged to.
        if (playState == PlayState.STOP) {
            animateIndex = 0;
        }

        clearMapPoints();

        playState = PlayState.PLAYING;
        handler.sendEmptyMessage(MSG_PLAY);
        playBtn.setSelected(true);

        return true;
    }

    /**
     * PAUSE keeps animateIndex, so the next startPlay continues from it.
     */
    private synchronized void pausePlay() {
        playState = PlayState.PAUSE;
        handler.removeMessages(MSG_PLAY);
        playBtn.setSelected(false);
    }

    /**
     * STOP makes the next startPlay restart at the first frame.
     */
    private synchronized void stopPlay() {
        playState = PlayState.STOP;
        handler.removeMessages(MSG_PLAY);
        playBtn.setSelected(false);
    }

    /**
     * Replaces the marker at the saved local city, centered on its icon, and optionally moves the
     * camera to the selected city at the configured zoom, 8 by default.
     */
    private void initMyLocation(boolean moveToCenter) {
        CityBean localcity = PreferenceUtil.getLocalCity(context);
        // With no saved local city or no map, no marker is placed and myMarker keeps its previous
        // value.
        if (localcity != null && aMap != null) {
            // 添加当前位置
            if (myMarker != null) {
                myMarker.remove();
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(localcity.getLatitude(), localcity.getLongitude()));
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
            myMarker = aMap.addMarker(markerOptions);
            myMarker.setTitle("我的位置");
        }
        // 移动到当前所选中城市
        if (moveToCenter) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(city.getLatitude(), city.getLongitude())).zoom(config.mapInitLevel).build();
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * 加载当前城市位置的AQI指数及相关描述
     */
    private void loadMyAQIIndex() {
        if (city == null) {
            return;
        }
        getIndexByPosition(city.getCityId(), city.monitoringPointId, "aqi",
                new LatLng(city.getLatitude(), city.getLongitude()),
                new BaseApi.INetCallback<GetWeiLanIndexValueApi.IndexValue>() {
                    @Override
                    public void onSuccess(String tag, GetWeiLanIndexValueApi.IndexValue indexValue) {
                        // NaN means no value at this position; the summary is then left unchanged.
                        // Otherwise the value is rounded once for display and for the follow-up
                        // requests, e.g. 57.5 becomes 58.
                        if (!indexValue.value.isNaN()) {
                            final AirBean bean = new AirBean();
                            bean.setAQI(String.valueOf(Math.round(indexValue.value)));
                            setAQI(bean);

                            getLocationDetailByAQI(city.getCityId(), city.getLatitude(), city.getLongitude(), (int) Math.round(indexValue.value));
                            getLocationDescByAQI((int) Math.round(indexValue.value));
                        }
                    }

                    @Override
                    public void onFail(String tag, String errMsg) {

                    }
                });
    }

    /**
     * Fetches PM2.5 at the selected city's position and shows it rounded, e.g. 34.4 as "34"; NaN
     * or failure leaves the old text.
     */
    private void loadPM25Index() {
        if (city == null) {
            return;
        }

        BaseApi.INetCallback<GetWeiLanIndexValueApi.IndexValue> callback = new BaseApi.INetCallback<GetWeiLanIndexValueApi.IndexValue>() {
            @Override
            public void onSuccess(String tag, GetWeiLanIndexValueApi.IndexValue indexValue) {
                if (!indexValue.value.isNaN()) {
                    tvAirIndexPm2_5.setText(String.valueOf((int) Math.round(indexValue.value)));
                }
            }

            @Override
            public void onFail(String tag, String errMsg) {

            }
        };

        getIndexByPosition(city.getCityId(), city.monitoringPointId, "pm2_5", new LatLng(city.getLatitude(), city.getLongitude()), callback);
    }

    /**
     * Animates the page into full screen over 300 ms, only in TYPE_FULL. The ObjectAnimator has no
     * target and serves only as a 0 to 1 clock for the update listener.
     */
    private void openFullScreen() {
        if (config.showType != TYPE_FULL) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "translate", 0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float f = (float) valueAnimator.getAnimatedValue();
                // The top block moves up by the AQI row's top offset times the fraction; e.g. top
                // 200 px at f = 0.5 moves it up 100 px, and the bottom block moves down by up to
                // the arrow's height.
                float top = mapTopAQILayout.getTop() * f;
                mapTopLayout.setTranslationY(-top);

                float arrowBottom = arrowImage.getHeight() * f;
                mapBottomLayout.setTranslationY(arrowBottom);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                fullScreenBtn.setSelected(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Reverses openFullScreen by running the same translations from 1 back to 0, then clears the
     * button's selected state.
     */
    private void closeFullScreen() {
        if (config.showType != TYPE_FULL) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, "translate", 1, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float f = (float) valueAnimator.getAnimatedValue();
                float top = mapTopAQILayout.getTop() * f;
                mapTopLayout.setTranslationY(-top);

                float arrowBottom = arrowImage.getHeight() * f;
                mapBottomLayout.setTranslationY(arrowBottom);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                fullScreenBtn.setSelected(false);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    public void setFullScreenBtnSelected(boolean selected) {
        if (fullScreenBtn != null) {
            fullScreenBtn.setSelected(selected);
        }
    }

    public void setFullScreenListener(View.OnClickListener listener) {
        fullScreenListener = listener;
    }

    public void setScrollWrapper(ScrollWrapper scrollWrapper) {
        this.scrollWrapper = scrollWrapper;
    }

    /**
     * Stores the bean even before the view exists, but updates the number, status colour and icon
     * only when the widgets are bound.
     */
    public void setAQI(AirBean aqiAirBean) {
        this.aqiAirBean = aqiAirBean;
        if (tvAirIndex == null) {
            return;
        }
        tvAirIndex.setText(aqiAirBean.getAQI());
        AirLevel aqiItem = aqiAirBean.findAItem();

        layoutPollutionStatus.setBackgroundResource(UIUtils.getAirRoundBgByAQI(aqiItem));
        tvPullutionStatus.setText(aqiAirBean.findAItem().text);
        tvPullutionStatus.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getAirIconByAQI(aqiItem), 0, 0, 0);
    }

    public void setLogoVisible(boolean visible) {
        rootView.findViewById(R.id.logo_weilan_map).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the info window by the marker's attached object. Point and industry markers get their
     * own cards, while the location marker and the tap marker share the value card. Any other
     * marker gets null.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        mPreSelectMarker = marker;
        if (marker.getObject() != null && marker.getObject() instanceof AirPointBean.PointAQIBean) {
            return getAirMarkerView(marker);
        } else if (marker.getObject() != null && marker.getObject() instanceof GetWeiLanIndexIndustryApi.IndustryType) {
            return getIndustryInfoWindow(marker);
        } else if (myMarker != null && marker.getId().equals(myMarker.getId())) {
            // Pointing clickMarker at myMarker makes a tapped location value land on the location
            // marker's card.
            clickMarker = myMarker;
            return getClickMarkerInfoWindow(marker);
        } else if (clickMarker != null && marker.getId().equals(clickMarker.getId())) {
            return getClickMarkerInfoWindow(marker);
        } else {
            return null;
        }
    }

    /**
     * All custom content is built in getInfoWindow, so no contents view is supplied.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * A tap on the location marker queries the current frame's value at its position. Returning
     * false keeps the map's default handling, which opens the info window through getInfoWindow.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getId().equals(myMarker.getId())) {
            getArcGISValue(marker.getPosition());
            return false;
        } else {
            return false;
        }
    }

    /**
     * Closes any open info window. When frames exist and playback is not running, it drops the
     * previous tap pin, drops a new pin where the user tapped, and queries the current frame's
     * value there.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (mPreSelectMarker != null && mPreSelectMarker.isInfoWindowShown()) {
            mPreSelectMarker.hideInfoWindow();
        }

        if (myMarker != null && myMarker.isInfoWindowShown()) {
            myMarker.hideInfoWindow();
        }

        if (sImageDateList != null && sImageDateList.size() > 0) {
            if (clickMarker != null) {
                clickMarker.hideInfoWindow();
                // The location marker may serve as clickMarker; it is only hidden, never removed.
                if (clickMarker != myMarker) {
                    clickMarker.remove();
                }
            }
            // No pin is placed during playback, or when animateIndex does not name a frame.
            if (playState != PlayState.PLAYING && animateIndex < sImageDateList.size()) {
                int size = context.getResources().getDimensionPixelSize(R.dimen.dp_25);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(size, R.drawable.icon_weilanindex_map_click)));
                clickMarker = aMap.addMarker(markerOptions);

                getArcGISValue(latLng);
            }
        }
    }

    /**
     * Asks the server for the current index value at a point for the shown frame's date. The value
     * is attached to clickMarker, then the point is reverse geocoded within 1000 m so its name can
     * title the card.
     */
    private void getArcGISValue(final LatLng latLng) {
        // An empty frame list, or an index of -1 after one, leaves nothing to query.
        if (animateIndex < 0 || animateIndex >= sImageDateList.size()) {
            return;
        }
        String date = sImageDateList.get(animateIndex).date;
        String isnew = sImageDateList.get(animateIndex).isnew;
        // The request key is the lowercased indexMap value, e.g. "PM2_5" becomes "pm2_5".
        getIndexByPositionAndTime(indexMap.get(indexName).toLowerCase(), date, isnew, latLng, new BaseApi.INetCallback<GetWeiLanIndexFromArcGISApi.IndexValue>() {
            @Override
            public void onSuccess(String tag, GetWeiLanIndexFromArcGISApi.IndexValue value) {
                // A pin closed before the reply arrives sets clickMarker to null, and the late
                // reply is dropped.
                if (clickMarker == null) {
                    return;
                }
                clickMarker.setObject(value);
                LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                mapClickQuery = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                geocoderSearch.getFromLocationAsyn(mapClickQuery);
            }

            @Override
            public void onFail(String tag, String errMsg) {

            }
        });
    }

    /**
     * Point markers belong only to the newest frame seen up close: zoom at least 10 and
     * animateIndex on the last frame. Every queued marker add checks this again when it runs.
     */
    private boolean shouldAddPoint() {
        return aMap.getCameraPosition().zoom >= 10 && animateIndex == sImageDateList.size() - 1;
    }

    /**
     * Fires while the camera moves; at zoom 10 or more on an older frame it removes point markers
     * at once instead of waiting for the move to end.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraPosition.zoom >= 10 && animateIndex < sImageDateList.size() - 1) {
            clearMapPoints();
        }
    }

    float preZoom;

    /**
     * After each camera move, outside sample mode, this updates wind and point markers for the new
     * view. Zoom 9 or more shows the wind box and reverse geocodes the center, which finds the
     * city and fetches its data. Markers are added only when zoom crosses level 10 upward on the
     * newest frame, and cleared below 10.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (config.showType == TYPE_SAMPLE) {
            return;
        }
        float zoom = cameraPosition.zoom;
        // Crossing is judged against the zoom after the previous move; e.g. 9.5 to 10.2 crosses.
        // preZoom starts at 0, so the first stop at 10 or more counts as a crossing.
        boolean crossLevel = (zoom >= 10 && preZoom < 10) || (zoom < 10 && preZoom >= 10);
        // 地图级别不小于9时才更新风向
        if (zoom >= 9) {
            mapWindLayout.setVisibility(View.VISIBLE);
            LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocoderSearch.getFromLocationAsyn(query);
        } else {
            mapWindLayout.setVisibility(View.GONE);
        }

        if (zoom >= 10) {
            if (crossLevel && animateIndex >= sImageDateList.size() - 1) {
                addPointsToMap();
            }
        } else {
            clearMapPoints();
        }

        preZoom = zoom;
    }

    /**
     * Handles both kinds of reverse-geocode reply. The tap query titles the pin and opens its
     * card; any other reply is treated as the camera center, mapped to a city, used to refresh
     * wind when the city changes, and used to request that city's points at zoom 10 or more.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null) {
            return;
        }
        if (regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }

        // Identity comparison: only the latest tap query matches, so an older tap's reply falls
        // through to the camera-center path.
        if (mapClickQuery == regeocodeResult.getRegeocodeQuery()) {
            List<RegeocodeRoad> roads = regeocodeResult.getRegeocodeAddress().getRoads();
            if (roads != null && roads.size() > 0) {
                // The title is the district followed by the nearest road name, or the district
                // alone when no road is returned.
                String title = regeocodeResult.getRegeocodeAddress().getDistrict() + roads.get(0).getName();
                clickMarker.setTitle(title);
            } else {
                clickMarker.setTitle(regeocodeResult.getRegeocodeAddress().getDistrict());
            }
            clickMarker.showInfoWindow();
            return;
        }

        String cityName = regeocodeResult.getRegeocodeAddress().getCity();
        if (TextUtils.isEmpty(cityName)) {
            cityName = regeocodeResult.getRegeocodeAddress().getProvince();
        }

        // Every occurrence of each of the three characters is removed, not only a trailing one,
        // before the name lookup.
        cityName = cityName.replace("市", "");
        cityName = cityName.replace("区", "");
        cityName = cityName.replace("县", "");

        CityBean cityBean = DatabaseInitialize.getAppDatabase().cityDao().findCityByName(cityName);
        if (cityBean == null) {
            return;
        }

        // Wind is refetched only when the center city changes. The newest frame or no frames uses
        // current weather; an older frame uses the city's wind history by date.
        if (mapCenterCity == null || (mapCenterCity != null && !TextUtils.equals(cityBean.getCityId(), mapCenterCity.getCityId()))) {
            if (sImageDateList.size() == 0 || animateIndex == sImageDateList.size() - 1) {
                getWindNewByCity(cityBean.getCityId());
            } else {
                getWindHistoryByCity(cityBean.getCityId());
            }

            mapCenterCity = cityBean;
        }
        if (aMap != null && aMap.getCameraPosition().zoom >= 10) {
            getAirPointsByCityId("aqi", cityBean.getCityId());
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /**
     * Builds the monitoring point card: name, time reformatted from "yyyy-MM-dd HH:mm:ss" to the
     * localized day-hour pattern, value with unit, and level colours. A time that fails to parse
     * leaves the time text empty.
     */
    private View getAirMarkerView(Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_air, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvIndex = (TextView) view.findViewById(R.id.tv_index);
        TextView tvIndexUnit = (TextView) view.findViewById(R.id.tv_index_unit);
        TextView tvLevel = (TextView) view.findViewById(R.id.tv_level);
        ImageButton closeBtn = (ImageButton) view.findViewById(R.id.ibtn_close);
        AirPointBean.PointAQIBean item = (AirPointBean.PointAQIBean) marker.getObject();
        if (item == null) {
            return view;
        }
        tvName.setText(item.getPointName());
        SimpleDateFormat srcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dstFormat = new SimpleDateFormat(context.getString(R.string.format_day_hour));
        try {
            Date date = srcFormat.parse(item.getTime());
            dstFormat.format(date);
            tvTime.setText(dstFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        closeBtn.setVisibility(View.VISIBLE);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                }
            }
        });
        // E.g. index "PM2_5" with value 35 reads "PM2.5: 35" and takes the unit from getIndexUnit.
        tvIndex.setText(getIndexShowName(item.getIndexName()) + ": " + item.getValue());
        tvIndexUnit.setText(getIndexUnit(item.getIndexName()));
        UIUtils.setBgColorAndLevel(String.valueOf(item.getLevel()), tvLevel, context, true);
        UIUtils.setBgColorAndLevel(String.valueOf(item.getLevel()), tvIndex, context, false);
        UIUtils.setBgColorAndLevel(String.valueOf(item.getLevel()), tvIndexUnit, context, false);
        return view;
    }

    /**
     * Turns an index key into its display name; "pm2_5" is matched ignoring case, so "PM2_5" also
     * gives "PM2.5". Unknown names, including names already in display form, are returned as
     * given.
     */
    private String getIndexShowName(String name) {
        if ("O3".equals(name)) {
            return context.getString(R.string.text_O3);
        } else if ("SO2".equals(name)) {
            return context.getString(R.string.text_SO2);
        } else if ("NO2".equals(name)) {
            return context.getString(R.string.text_NO2);
        } else if ("pm2_5".equalsIgnoreCase(name)) {
            return "PM2.5";
        } else if ("aqi".equals(name)) {
            return "AQI";
        } else {
            return name;
        }
    }

    /**
     * CO is in mg/m³, AQI has no unit, and every other name falls to μg/m³.
     */
    private String getIndexUnit(String name) {
        if ("CO".equals(name)) {
            return "mg/m³";
        } else if ("aqi".equals(name)) {
            return "";
        } else {
            return "μg/m³";
        }
    }

    /**
     * Builds the industry card from the marker's IndustryType, with labelled industry and scale
     * lines; a missing object leaves the layout's defaults.
     */
    private View getIndustryInfoWindow(Marker marker) {
        GetWeiLanIndexIndustryApi.IndustryType type = (GetWeiLanIndexIndustryApi.IndustryType) marker.getObject();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_weilanindex_marker_click, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        TextView tvText = (TextView) view.findViewById(R.id.aqi_label);
        if (type != null) {
            tvTitle.setText(context.getString(R.string.label_industry) + type.industry);
            tvText.setText(context.getString(R.string.label_scale) + type.type);
        }
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marker.hideInfoWindow();
            }
        });
        return view;
    }

    private View getMyLocationInfoWindow(Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_weilanindex_marker_click, null);
        view.setClickable(true);
        view.findViewById(R.id.aqi_label).setVisibility(View.GONE);
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        tvTitle.setText(city.isLocal() ? city.getStreet() : city.getCityName());
        tvTitle.setGravity(Gravity.CENTER);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marker.hideInfoWindow();
            }
        });
        return view;
    }

    /**
     * Builds the card for a tapped point or the location marker. The title comes from reverse
     * geocoding and the value line from the ArcGIS result, coloured by its level for the current
     * index. Closing it hides the card, removes the pin unless it is the location marker, and
     * clears clickMarker.
     */
    private View getClickMarkerInfoWindow(Marker marker) {
        GetWeiLanIndexFromArcGISApi.IndexValue value = (GetWeiLanIndexFromArcGISApi.IndexValue) marker.getObject();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_weilanindex_marker_click, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.title);
        TextView tvText = (TextView) view.findViewById(R.id.aqi_label);
        if (value != null) {
            String key = indexMap.get(indexName);
            AirLevel item = AirBean.findAItem(key, (int) Math.round(value.value));
            String unit = indexUnitMap.get(key);
            // E.g. AQI 57.4 gives "AQI: 57  " followed by the level text; the empty AQI unit
            // leaves two spaces.
            String label = String.format("%s: %d %s %s", indexName, Math.round(value.value), unit, context.getString(item.resId));
            SpannableStringBuilder ssb = new SpannableStringBuilder(label);
            // The colour starts after the name, colon and space, e.g. offset 5 for "AQI: ", so the
            // number, unit and level are coloured.
            ssb.setSpan(new ForegroundColorSpan(item.color), indexName.length() + 2, label.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvText.setText(ssb);
        }
        tvTitle.setText(marker.getTitle());
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMarker.hideInfoWindow();
                if (!clickMarker.getId().equals(myMarker.getId())) {
                    clickMarker.remove();
                }
                clickMarker = null;
            }
        });
        return view;
    }

    /**
     * Shows the wind for a frame's date for the city under the camera, only when the wind box is
     * visible and a center city is known. A cached history missing that date shows no data; an
     * in-flight history (null) changes nothing; an unknown city shows no data and starts a history
     * fetch, which calls back here.
     */
    private void updateWindUI(String date) {
        if (config.showType == TYPE_SAMPLE) {
            return;
        }
        if (mapWindLayout.getVisibility() == View.VISIBLE) {
            if (mapCenterCity != null) {
                if (windHisotryMap.containsKey(mapCenterCity.getCityId())) {
                    Map<String, ApiWeatherUtils.WindDirect> item = windHisotryMap.get(mapCenterCity.getCityId());
                    if (item != null) {
                        ApiWeatherUtils.WindDirect windItem = item.get(date);
                        if (windItem != null) {
                            setWindImageDegree(windItem.directName);

                        } else {
                            setWindImageDegree(null);
                        }
                    }
                } else {
                    setWindImageDegree(null);
                    getWindHistoryByCity(mapCenterCity.getCityId());
                }
            }
        }
    }

    /**
     * Empty input hides the arrow and shows the no-data text. Otherwise it shows the localized
     * direction name when UIUtils knows one, else the raw text, and turns the arrow from its
     * current rotation to the mapped angle over 300 ms.
     */
    private void setWindImageDegree(String winDirect) {
        if (TextUtils.isEmpty(winDirect)) {
            ivWind.setVisibility(View.GONE);
            tvWind.setText(R.string.data_none);
        } else {
            ivWind.setVisibility(View.VISIBLE);
            int resId = UIUtils.getWindResId(winDirect);
            if (resId != 0) {
                tvWind.setText(resId);
            } else {
                tvWind.setText(winDirect);
            }

            int degree = UIUtils.getWeatherWindDegreeByWindText(winDirect);
            float old = ivWind.getRotation();
            if (degree != old) {
                ValueAnimator animator = ValueAnimator.ofFloat(old, degree);
                animator.setDuration(300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (float) valueAnimator.getAnimatedValue();
                        ivWind.setRotation(value);
                    }
                });
                animator.start();
            }
        }
    }

    /**
     * With frames already loaded it only refills the seek bar from the shared list. Otherwise it
     * shows the fragment's spinner and fetches the frame list for the index key. On success it
     * sets the URL template and list, shows the newest frame and puts the seek bar at its end; in
     * TYPE_FULL it then loads the AQI summary.
     */
    private void loadArcGISImages(final String indexName) {
        if (imageLoaded) {
            List<String> list = new ArrayList<>();
            for (GetWeiLanArcGISImagesDateApi.ImageDate date : sImageDateList) {
                list.add(date.date);
            }
            seekBar.setDateList(list);

            // A progress of 0 is treated as unset and moved to the end; e.g. max 100 and progress
            // 0 gives 100, while 40 stays 40.
            int progress = seekBar.getProgress() == 0 ? seekBar.getMax() : seekBar.getProgress();
            seekBar.setProgress(progress);
            return;
        }
        if (fragment != null) {
            fragment.showProgress();
        }
        ApiMapUtils.GetArcGISImages(indexName.toLowerCase(), new BaseApi.INetCallback<GetWeiLanArcGISImagesDateApi.ImageResponse>() {
            @Override
            public void onSuccess(String tag, GetWeiLanArcGISImagesDateApi.ImageResponse data) {
                // Overwrites the static template, so other instances and the static loader build
                // URLs from this base too.
                sImageUrl = data.url + "/%s_%s_%s.png";
                List<GetWeiLanArcGISImagesDateApi.ImageDate> imageDates = data.list;
                sImageDateList = imageDates;
                // The list is expected with the newest frame last, so the view opens on it. An
                // empty list makes this index -1, and then no frame is shown.
                animateIndex = imageDates.size() - 1;
                imageLoaded = true;
                if (animateIndex >= 0) {
                    displayGraphicOverlay(imageDates.get(animateIndex));
                }
                List<String> list = new ArrayList<>();
                for (GetWeiLanArcGISImagesDateApi.ImageDate date : imageDates) {
                    list.add(date.date);
                }
                seekBar.setDateList(list);
                seekBar.setProgress(seekBar.getMax());
                if (fragment != null) {
                    fragment.cancelProgress();
                }

                if (config.showType == TYPE_FULL) {
                    loadMyAQIIndex();
                }
            }

            @Override
            public void onFail(String tag, String errMsg) {
                if (fragment != null) {
                    fragment.cancelProgress();
                }
            }
        });
    }

    private void downloadImage(final List<GetWeiLanArcGISImagesDateApi.ImageDate> images, final int index) {
        if (index >= images.size()) {
            imageLoaded = true;
            displayGraphicOverlay(sImageDateList.get(sImageDateList.size() - 1));
            List<String> list = new ArrayList<>();
            for (GetWeiLanArcGISImagesDateApi.ImageDate date : images) {
                list.add(date.date);
            }
            seekBar.setDateList(list);
            seekBar.setProgress(seekBar.getMax());
            if (fragment != null) {
                fragment.cancelProgress();
            }
            return;
        }

        String url = String.format(sImageUrl, images.get(index).name, indexName.toLowerCase(), images.get(index).isnew);
        if (!TextUtils.isEmpty(images.get(index).tag)) {
            url = url.replace("{0}", images.get(index).tag);
        }
        File file = ImageLoader.getInstance().getDiskCache().get(url);
        if (file != null && file.exists()) {
            downloadImage(images, index + 1);
            return;
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true).cacheInMemory(true).build();
        ImageLoader.getInstance().loadImage(url, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                downloadImage(images, index + 1);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                downloadImage(images, index + 1);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * Shows one frame on the single ground overlay. The overlay is created once over fixed corner
     * coordinates at 0.3 transparency, and each call only loads a new bitmap into it. A failed or
     * cancelled load leaves the previous frame in place.
     */
    private void displayGraphicOverlay(GetWeiLanArcGISImagesDateApi.ImageDate imageDate) {
        if (aMap == null) {
            return;
        }
        LatLng southwest = new LatLng(10.289688560000005, 73.36194508);
        LatLng northeast = new LatLng(58.2061676, 135.19842412);
        if (groundOverlay == null) {
            latLngBounds = new LatLngBounds.Builder()
                    .include(southwest)
                    .include(northeast)
                    .build();
            groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1, 1)
                    .transparency(0.3f)
                    .positionFromBounds(latLngBounds));
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).build();
        // The URL gets the frame name, the lowercased index key and isnew, then the frame's tag in
        // place of "{0}".
        String key = indexMap.get(indexName).toLowerCase();
        String url = String.format(sImageUrl, imageDate.name, key, imageDate.isnew);
        url = url.replace("{0}", imageDate.tag);

        ImageLoader.getInstance().loadImage(url, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // A destroy before the bitmap arrives nulls the overlay, and the bitmap is
                // dropped.
                if (groundOverlay != null) {
                    groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(bitmap));
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * Maps a user drag to a frame index and posts it, so the frame change runs on the handler.
     * E.g. max 100 and 24 frames at progress 50 gives 50 * 24 / 100 = 12. MSG_SEEK ignores any
     * index not below the list size.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        if (fromUser && sImageDateList.size() > 0) {
            if (clickMarker != null) {
                clickMarker.hideInfoWindow();
                clickMarker.remove();
            }
            int index = i * sImageDateList.size() / seekBar.getMax();
            handler.sendMessage(handler.obtainMessage(MSG_SEEK, index, 0));
        }
    }

    PlayState prePlayState;

    /**
     * Stops the play loop while dragging, remembering whether it was running, so no MSG_PLAY step
     * fights the drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        prePlayState = playState;
        if (playState == PlayState.PLAYING) {
            playState = PlayState.PAUSE;
        }
        handler.removeMessages(MSG_PLAY);
    }

    /**
     * Restores the remembered state. A STOP or PAUSE state becomes PAUSE, so a later play
     * continues from the dragged frame; a PLAYING state resumes from there.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        playState = prePlayState;
        if (playState != PlayState.PLAYING) {
            pausePlay();
        } else {
            if (sImageDateList.size() > 0) {
                startPlay();
            }
        }
    }

    /**
     * Re-adds markers from every cached city, at zoom 10 or more; cities still loading (null) are
     * skipped.
     */
    private void addPointsToMap() {
        if (aMap == null || aMap.getCameraPosition().zoom < 10) {
            return;
        }
        for (String key : airPointMap.keySet()) {
            if (airPointMap.get(key) != null) {
                addAirMarkersToMap(airPointMap.get(key).list);
            }
        }

        for (String key : industryMap.keySet()) {
            if (industryMap.get(key) != null) {
                addIndustryMarkersToMap(industryMap.get(key));
            }
        }
    }

    /**
     * Removes every marker the map reports on screen except the location marker, including a tap
     * pin; myMarker must be set before this runs.
     */
    private void clearMapPoints() {
        if (aMap == null) {
            return;
        }
        List<Marker> markers = aMap.getMapScreenMarkers();
        for (Marker marker : markers) {
            if (marker.getId().equals(myMarker.getId())) {
                continue;
            }
            marker.remove();
        }
    }

    /**
     * Queues one add message per point with usable coordinates; points with latitude or longitude
     * exactly 0 are skipped. Each add is checked against shouldAddPoint when it runs, so adds
     * queued before a zoom-out or a seek are dropped.
     */
    private void addAirMarkersToMap(List<AirPointBean.PointAQIBean> list) {
        // The list is reversed in place, and it is the list cached in airPointMap, so each call
        // flips its stored order.
        Collections.reverse(list);
        int size = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
        for (int i = 0; i < list.size(); i++) {
            AirPointBean.PointAQIBean item = list.get(i);
            if (item.getLatitude() != 0 && item.getLongitude() != 0) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(item.getLatitude(), item.getLongitude()));
                markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(size, UIUtils.getAirPointIconByLevel(item.getLevel()))));
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.title("a");
                // MarkerOptions travels as a Parcelable in the message Bundle and the point bean
                // as msg.obj; the handler attaches the bean to the new marker.
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("markeroptions", markerOptions);
                message.what = MSG_ADD_AIR_MARKER;
                message.obj = item;
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Queues industry markers like addAirMarkersToMap, with a larger icon and title "b"; the
     * cached list is reversed in place the same way.
     */
    private void addIndustryMarkersToMap(List<GetWeiLanIndexIndustryApi.IndustryType> list) {
        Collections.reverse(list);
        int size = context.getResources().getDimensionPixelSize(R.dimen.dp_35);
        for (int i = 0; i < list.size(); i++) {
            GetWeiLanIndexIndustryApi.IndustryType item = list.get(i);
            if (item.latitude != 0 && item.longitude != 0) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(item.latitude, item.longitude));
                markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(size, R.drawable.icon_weilanindex_industry)));
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.title("b");

                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("markeroptions", markerOptions);
                message.what = MSG_ADD_POLLUTION_MARKER;
                message.obj = item;
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Builds a square ImageView of the given pixel size for BitmapDescriptorFactory.fromView to
     * render as a marker icon.
     */
    private View createMarkerView(int size, int id) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(id);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return imageView;
    }

    /**
     * Runs playback steps, seeks and marker adds on the thread that created the controller, so
     * each step sees current state and can be cancelled with removeMessages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A seek shows the frame and its wind, then keeps point markers only on the newest
                // frame, adding back cached ones there.
                case MSG_SEEK:
                    int i = msg.arg1;
                    if (i < sImageDateList.size()) {
                        animateIndex = i;
                        displayGraphicOverlay(sImageDateList.get(i));
                        updateWindUI(sImageDateList.get(animateIndex).date);
                        if (animateIndex != sImageDateList.size() - 1) {
                            clearMapPoints();
                        } else {
                            addPointsToMap();
                        }
                    }
                    break;
                case MSG_ADD_AIR_MARKER:
                    if (shouldAddPoint()) {
                        Bundle bundle = msg.getData();
                        MarkerOptions markerOptions = bundle.getParcelable("markeroptions");
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);
                        marker.setTitle("a");

                        // A marker added for a pending jumpToPoint opens its card at once.
                        AirPointBean.PointAQIBean pointItem = (AirPointBean.PointAQIBean) marker.getObject();
                        if (pointItem.getPointId() == selectedPointId) {
                            marker.showInfoWindow();
                            selectedPointId = 0;
                        }
                    }
                    break;
                case MSG_ADD_POLLUTION_MARKER:
                    if (shouldAddPoint()) {
                        Bundle bundle = msg.getData();
                        MarkerOptions markerOptions = bundle.getParcelable("markeroptions");
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);
                        marker.setTitle("b");
                    }
                    break;
                // Each step shows the frame, moves the seek bar and updates wind, then advances
                // and re-posts itself after 300 ms. The bar position uses integer arithmetic: max
                // 100, 24 frames, frame 5 gives 500 / 24 = 20. An out-of-range index or a
                // non-playing state stops the loop.
                case MSG_PLAY:
                    if (playState == PlayState.PLAYING && animateIndex < sImageDateList.size()) {
                        displayGraphicOverlay(sImageDateList.get(animateIndex));
                        float process = seekBar.getMax() * animateIndex / sImageDateList.size();
                        seekBar.setProgress((int) process);
                        updateWindUI(sImageDateList.get(animateIndex).date);
                        if (animateIndex < sImageDateList.size() - 1) {
                            ++animateIndex;
                            sendEmptyMessageDelayed(MSG_PLAY, 300);
                        } else {
                            // At the newest frame playback stops, so the next play restarts from
                            // frame 0, and point markers return.
                            stopPlay();
                            addPointsToMap();
                        }
                    } else {
                        stopPlay();
                    }
                    break;
            }
        }
    };


    /**
     * Fetches monitoring points once per city id, caching them in airPointMap and drawing them at
     * zoom 10 or more. The city id must parse as a long.
     */
    private void getAirPointsByCityId(String indexName, final String cityId) {
        // A key present with a null value means a request is in flight, so this also blocks
        // parallel requests for the same city.
        if (airPointMap.keySet().contains(cityId)) {
            return;
        }

        // Display names are turned into request keys; keys already in that form, such as "aqi",
        // pass through unchanged.
        if ("AQI".equals(indexName)) {
            indexName = "aqi";
        } else if (indexName.equals("PM2.5")) {
            indexName = "PM2_5";
        }

        // The placeholder is set before the request so a second call meanwhile returns at the
        // check above.
        airPointMap.put(cityId, null);
        long cid = Long.parseLong(cityId);

        // Ids above 1,000,000 are divided by 1,000,000 in integer arithmetic, e.g. 12345678
        // becomes 12.
        if (cid > 1000000) {
            cid = cid / 1000000;
        }

        GetAirPointApi_V2 api = new GetAirPointApi_V2(indexName, String.valueOf(cid), "", 1);
        api.setCallback(new BaseApi.INetCallback<AirPointBean>() {
            @Override
            public void onSuccess(String tag, AirPointBean airPointBean) {
                // Removing queued air adds first drops any half-delivered earlier batch before
                // this city's markers are queued.
                handler.removeMessages(MSG_ADD_AIR_MARKER);
                airPointMap.put(cityId, airPointBean);
                if (aMap != null && aMap.getCameraPosition().zoom >= 10) {
                    addAirMarkersToMap(airPointBean.list);
                }
            }

            @Override
            public void onFail(String tag, String errMsg) {
                // Removing the placeholder on failure lets a later call retry the city.
                airPointMap.remove(cityId);
            }
        });
        api.execute();
    }

    /**
     * Shows the current wind from the city's weather; a failure shows no data.
     */
    private void getWindNewByCity(String cityId) {
        GetWeatherInfoByCityIdApi api = new GetWeatherInfoByCityIdApi(cityId);
        api.setCallback(new BaseApi.INetCallback<WeatherBean>() {
            @Override
            public void onSuccess(String tag, WeatherBean weatherBean) {
                setWindImageDegree(weatherBean.wind);
            }

            @Override
            public void onFail(String tag, String errMsg) {
                setWindImageDegree(null);
            }
        });
        api.execute();
    }

    /**
     * Requests one index value at a position for a city and monitoring point; the callback gets
     * the result.
     */
    private void getIndexByPosition(String cityId, int monitoringId, String indexType, LatLng latLng, BaseApi.INetCallback<GetWeiLanIndexValueApi.IndexValue> callback) {
        GetWeiLanIndexValueApi api = new GetWeiLanIndexValueApi(cityId, monitoringId, indexType, latLng.latitude, latLng.longitude);
        api.setCallback(callback);
        api.execute();
    }

    /**
     * Requests one index value at a position for a frame's date and isnew flag.
     */
    private void getIndexByPositionAndTime(String indexType, String date, String isnew, LatLng latLng, BaseApi.INetCallback<GetWeiLanIndexFromArcGISApi.IndexValue> callback) {
        GetWeiLanIndexFromArcGISApi api = new GetWeiLanIndexFromArcGISApi(indexType, date, isnew, latLng.latitude, latLng.longitude);
        api.setCallback(callback);
        api.execute();
    }

    private void getIndustryByCityId(final String cityId) {
        if (industryMap.keySet().contains(cityId)) {
            return;
        }
        industryMap.put(cityId, null);
        GetWeiLanIndexIndustryApi api = new GetWeiLanIndexIndustryApi(cityId, false);
        api.setCallback(new BaseApi.INetCallback<List<GetWeiLanIndexIndustryApi.IndustryType>>() {
            @Override
            public void onSuccess(String tag, List<GetWeiLanIndexIndustryApi.IndustryType> indexIndustries) {
                handler.removeMessages(MSG_ADD_POLLUTION_MARKER);
                industryMap.put(cityId, indexIndustries);
                if (aMap.getCameraPosition().zoom >= 10) {
                    addIndustryMarkersToMap(indexIndustries);
                }
            }

            @Override
            public void onFail(String tag, String errMsg) {
                industryMap.remove(cityId);
            }
        });
        api.execute();
    }

    /**
     * Last detail result, kept so the best, worst and nearby rows can jump to their points; null
     * until the first success.
     */
    GetWeiLanIndexMyLocationDetailApi.WeiLanIndexDetail indexDetail;

    /**
     * Loads the ranking and best, worst and nearby points for the city at the given AQI into the
     * description page; it must run only in TYPE_FULL, where those views exist.
     */
    private void getLocationDetailByAQI(String cityId, double latitude, double longitude, int aqi) {
        GetWeiLanIndexMyLocationDetailApi api = new GetWeiLanIndexMyLocationDetailApi(cityId, latitude, longitude, aqi);
        api.setCallback(new BaseApi.INetCallback<GetWeiLanIndexMyLocationDetailApi.WeiLanIndexDetail>() {
            @Override
            public void onSuccess(String tag, GetWeiLanIndexMyLocationDetailApi.WeiLanIndexDetail weiLanIndexDetail) {
                indexDetail = weiLanIndexDetail;
                String text = weiLanIndexDetail.rate;
                // Highlights the digit run just before the first "%". The scan moves left from the
                // sign while it sees digits, e.g. "Better than 85% of areas" gives indices 12 to
                // 14, "85%". With no "%" the range is empty, and a decimal like "85.5%" highlights
                // only "5%".
                int start = text.indexOf("%");
                int firstCharIndex = 0;
                for (int i = start - 1; i >= 0; --i) {
                    char ch = text.charAt(i);
                    if (ch >= '0' && ch <= '9') {
                    } else {
                        firstCharIndex = i + 1;
                        break;
                    }
                }

                SpannableStringBuilder ssb = new SpannableStringBuilder(weiLanIndexDetail.rate);
                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.title_blue)), firstCharIndex, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new RelativeSizeSpan(1.3f), firstCharIndex, start + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvSortTitle.setText(ssb);

                tvBestTitle.setText(weiLanIndexDetail.bestPoint);
                tvBestDesc.setText(weiLanIndexDetail.bestDesc);

                tvBadTitle.setText(weiLanIndexDetail.badPoint);
                tvBadDesc.setText(weiLanIndexDetail.badDesc);

                tvBestAreaTitle.setText(weiLanIndexDetail.roundPoint);
                tvBestAreaDesc.setText(weiLanIndexDetail.roundDesc);
            }

            @Override
            public void onFail(String tag, String errMsg) {

            }
        });
        api.execute();
    }

    /**
     * Fills up to four advice slots in order from the list; a shorter list leaves the remaining
     * slots unchanged.
     */
    public void getLocationDescByAQI(int aqi) {
        GetWeiLanIndexMyLocationDescApi api = new GetWeiLanIndexMyLocationDescApi(aqi);
        api.setCallback(new BaseApi.INetCallback<List<GetWeiLanIndexMyLocationDescApi.WeiLanIndexDesc>>() {
            @Override
            public void onSuccess(String tag, List<GetWeiLanIndexMyLocationDescApi.WeiLanIndexDesc> weiLanIndexDescs) {
                if (weiLanIndexDescs.size() > 0) {
                    displayLocationDesc(iconProtect, tvProtectTitle, weiLanIndexDescs.get(0));
                }

                if (weiLanIndexDescs.size() > 1) {
                    displayLocationDesc(iconAirClean, tvAirCleanTitle, weiLanIndexDescs.get(1));
                }

                if (weiLanIndexDescs.size() > 2) {
                    displayLocationDesc(iconWindow, tvWindowTitle, weiLanIndexDescs.get(2));
                }

                if (weiLanIndexDescs.size() > 3) {
                    displayLocationDesc(iconExercise, tvExerciseTitle, weiLanIndexDescs.get(3));
                }

            }

            @Override
            public void onFail(String tag, String errMsg) {

            }
        });
        api.execute();
    }

    /**
     * Sets the advice text and loads its icon asynchronously through the shared image loader with
     * memory and disk caching.
     */
    private void displayLocationDesc(ImageView iv, TextView tv, GetWeiLanIndexMyLocationDescApi.WeiLanIndexDesc indexDesc) {
        tv.setText(indexDesc.desc);

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true).build();
        ImageLoader.getInstance().displayImage(indexDesc.image, iv, options);
    }

    /**
     * Opens the encyclopedia detail screen for an entry id passed as the "baike_id" extra.
     */
    private void gotoBaike(String baikeId) {
        Intent intent = new Intent(context, BaikeDetailActivity.class);
        intent.putExtra("baike_id", baikeId);
        context.startActivity(intent);
    }

    /**
     * Loads a city's wind by date once and then shows the wind for the current frame. Cached
     * results are shown at once; a city still loading (null entry) is left alone; a failure
     * removes the entry so a later call retries. animateIndex must name a valid frame when this
     * runs.
     */
    private void getWindHistoryByCity(final String cityId) {

        if (config.showType == TYPE_SAMPLE) {
            return;
        }

        if (windHisotryMap.containsKey(cityId)) {
            if (windHisotryMap.get(cityId) != null) {
                updateWindUI(sImageDateList.get(animateIndex).date);
            }
            return;
        }
        windHisotryMap.put(cityId, null);

        ApiWeatherUtils.GetWindDirectHistory(cityId, new BaseApi.INetCallback<Map<String, ApiWeatherUtils.WindDirect>>() {
            @Override
            public void onSuccess(String tag, Map<String, ApiWeatherUtils.WindDirect> directMap) {
                windHisotryMap.put(cityId, directMap);
                updateWindUI(sImageDateList.get(animateIndex).date);
            }

            @Override
            public void onFail(String tag, String errMsg) {
                windHisotryMap.remove(cityId);
            }
        });
    }

    /**
     * Loads the AQI frame list for callers without a controller. A non-empty list younger than one
     * hour is returned synchronously, so callback must not be null on that path. Otherwise it
     * fetches, fixes the template to the aqi key, reverses the received order and stamps
     * sLoadTime.
     */
    public static void GetArcGISImages(final BaseApi.INetCallback<List<GetWeiLanArcGISImagesDateApi.ImageDate>> callback) {
        if ((System.currentTimeMillis() - sLoadTime) <= DELAY_HOUR && sImageDateList != null && sImageDateList.size() > 0) {
            callback.onSuccess(null, sImageDateList);
            return;
        }

        GetWeiLanArcGISImagesDateApi api = new GetWeiLanArcGISImagesDateApi("aqi", false);
        api.setCallback(new BaseApi.INetCallback<GetWeiLanArcGISImagesDateApi.ImageResponse>() {
            @Override
            public void onSuccess(String tag, GetWeiLanArcGISImagesDateApi.ImageResponse data) {
                sImageUrl = data.url + "/%s_aqi_%s.png";
                List<GetWeiLanArcGISImagesDateApi.ImageDate> imageDates = data.list;
                Collections.reverse(imageDates);
                sImageDateList = imageDates;
                sLoadTime = System.currentTimeMillis();
                if (callback != null) {
                    callback.onSuccess(tag, sImageDateList);
                }
            }

            @Override
            public void onFail(String tag, String errMsg) {
                if (callback != null) {
                    callback.onFail(tag, errMsg);
                }
            }
        });
        api.execute();
    }

    /**
     * Empties the shared frame list in place and resets the load time, so the next GetArcGISImages
     * call fetches again.
     */
    public static void clearDataList() {
        sImageDateList.clear();
        sLoadTime = 0;
    }

    /**
     * Switches the shown index by display name. A change marks frames unloaded so loadArcGISImages
     * fetches the new index's list; until it arrives, startPlay refuses to run.
     */
    public void actionDynamic(String indexName) {
        filterBtn.setText(indexName);
        if (!indexName.equals(this.indexName)) {
            imageLoaded = false;
            this.indexName = indexName;
            loadArcGISImages(indexMap.get(indexName));
        }
        this.indexName = indexName;
    }

    /** The pager holding this page; it pages on from the arrow and back to the first page. */
    public interface ScrollWrapper {
        void scrollToNextPage();

        void scrollToPage(int page);
    }

    /**
     * Set by the host; when null, the arrow and jump actions skip paging.
     */
    private ScrollWrapper scrollWrapper;

    /**
     * Settings read during setup; showType defaults to 0, which is TYPE_SAMPLE, and setters return
     * this for chaining.
     */
    public static class Config {
        private int showType;
        /**
         * Zoom used when centering on the selected city.
         */
        private int mapInitLevel = 8;

        public Config setShowType(int showType) {
            this.showType = showType;
            return this;
        }

        public Config setInitMapLevel(int level) {
            this.mapInitLevel = level;
            return this;
        }
    }

    private ViewGroup mapTopLayout;
    private ViewGroup mapBottomLayout;
    private LinearLayout mapTopAQILayout;
    private LinearLayout mapBottomSeekBarLayout;
    private TextureMapView mapView;
    private Button filterBtn;
    private AirDynamicMapFilterView airDynamicFilterView;
    private ImageView fullScreenBtn;
    private boolean isShowType;
    private TextView tvAirIndex;
    private TextView tvAirIndexDesc;
    private TextView tvAirIndexPm2_5;
    private TextView tvAirIndexDescPm2_5;
    private TextView tvPullutionStatus;
    private ViewGroup layoutPollutionStatus;
    private AirBean aqiAirBean;
    private WeiLanDateSeekBar seekBar;
    private ImageButton playBtn;
    private ImageButton locationBtn;
    private Button localBtn;
    private ImageView arrowImage;
    /**
     * Point whose info window should open once its marker is on screen; 0 means none pending.
     */
    private int selectedPointId;
    private AMap aMap;
    private Marker myMarker;
    private PlayState playState = PlayState.STOP;

    /**
     * Message ids for the handler: playback step, seek, air point marker add and industry marker
     * add.
     */
    private static final int MSG_PLAY = 0;
    private static final int MSG_SEEK = 1;
    private static final int MSG_ADD_AIR_MARKER = 2;
    private static final int MSG_ADD_POLLUTION_MARKER = 3;

    private View.OnClickListener fullScreenListener;

    /**
     * STOP and PAUSE both halt the loop; only STOP makes the next play restart at frame 0.
     */
    private enum PlayState {
        PLAYING,
        PAUSE,
        STOP
    }
}
