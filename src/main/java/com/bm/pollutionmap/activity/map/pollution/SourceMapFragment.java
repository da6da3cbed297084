/*
 * Shows pollution sources on an AMap map in one of three map modes (online, round, open-up) or as
 * a list, and forwards marker, click, info-window and camera events to whichever area controller
 * is active. onCreateView copies a map-style asset to external storage, sets up the map in initMap
 * and subscribes to search events. onViewCreated then picks the first mode from the EXTRA_TAG
 * argument after a 100 ms delay. Each show*Map method hides the previous controller, creates the
 * new one on first use, stores it in mapModelController and currentTag, and reruns
 * onCameraChangeFinish so the new layer loads for the current camera. The search keyword, the
 * industry type chosen in the radio group and isShowList are shared state that these paths read.
 */
package com.bm.pollutionmap.activity.map.pollution;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.IndustryFilter;
import com.bm.pollutionmap.bean.LayerPointBean;
import com.bm.pollutionmap.bean.MapSearch;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.MapScaleView;
import com.galbenia.activity.R;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Acts as the map host for the area controllers it creates, which receive this fragment in their
 * constructors, and as the only AMap listener and info-window adapter. Every map callback is
 * passed on to mapModelController.
 */
public class SourceMapFragment extends BaseMapFragment implements IMapTarget, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener, View.OnClickListener, AMap.InfoWindowAdapter, RadioGroup.OnCheckedChangeListener, SourceRoundMapController.BtnFilterInterface {
    public static final String EXTRA_USE_SEARCH = "search";
    /**
     * Argument key read in onViewCreated; its values are TAG_LIST to TAG_OPEN_UP, and any other
     * value leaves no mode selected.
     */
    public static final String EXTRA_TAG = "EXTRA_TAG";
    public static final int TAG_LIST = 1;
    public static final int TAG_ONLINE = 2;
    public static final int TAG_ROUND = 3;
    public static final int TAG_OPEN_UP = 4;
    /**
     * Used when there are no arguments or the key is absent, so the round map is the starting
     * mode.
     */
    private final int DEFAULT_TAG = TAG_ROUND;
    /**
     * Zoom for the first camera move in initMap and for the reset after the around button is
     * pressed.
     */
    private static final float ZOOM_DEFAULT = 13.7f;
    private TextureMapView mMapView;
    private LatLng centerLatLng;
    private Marker myMarker;
    private AMap aMap;
    public ImageButton mBtnFilter;
    private RadioGroup mPollutionGroup;
    private MapScaleView mapScaleView;
    private FrameLayout mFrameLayout;
    private SourceRoundMapController mapRoundController;
    private SourceOnlineMapController mapOnlineController;
    private SourceListMapController mapListController;
    private OpenUpMapController openUpMapController;
    /**
     * True while the list controller is shown; mapChangeSpace and mapGetShareContent then talk to
     * mapListController instead of mapModelController.
     */
    private boolean isShowList = false;
    private Space city;
    private float currZoom = 0;
    private View btnListed;
    private View btnOnline;
    private View btnRound;
    private View btnOpenUp;
    /**
     * The active map-mode controller. It is null until the first show*Map call, and until then the
     * map callbacks do nothing.
     */
    private MapAreaController mapModelController;
    /**
     * Starts at 0, which matches no TAG value, so the first show*Map call always runs. It is never
     * set to TAG_LIST.
     */
    private int currentTag;
    /**
     * "0" selects air sources and "10000" selects water sources; onCheckedChanged sets it and
     * showList passes it on.
     */
    private String industryType = "0";
    private String searchKey;
    private boolean isUseForSearch = false;
    private OnTabChangeListener tabChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The style file must exist before initMap points the map at it, so it is copied before
        // the layout is built.
        getAssetsCacheFile();
        View view = inflater.inflate(R.layout.fragment_map_air_source, null);
        mMapView = view.findViewById(R.id.mapview);
        mFrameLayout = view.findViewById(R.id.frame_layout);
        mapScaleView = view.findViewById(R.id.blc);
        view.findViewById(R.id.ibtn_location).setOnClickListener(this);
        view.findViewById(R.id.ibtn_mode_change).setOnClickListener(this);
        view.findViewById(R.id.ibtn_description).setOnClickListener(this);
        btnRound = view.findViewById(R.id.ibtn_around);
        btnOnline = view.findViewById(R.id.ibtn_online);
        btnOnline.setOnClickListener(this);
        btnRound.setOnClickListener(this);
        btnOpenUp = view.findViewById(R.id.ibtn_open_up);
        btnOpenUp.setOnClickListener(this);
        mPollutionGroup = view.findViewById(R.id.pollution_selector);
        mPollutionGroup.check(R.id.air_source);
        mPollutionGroup.setOnCheckedChangeListener(this);
        mBtnFilter = view.findViewById(R.id.air_source_btn_filter);
        mBtnFilter.setOnClickListener(this);
        btnListed = view.findViewById(R.id.ibtn_lists);
        btnListed.setOnClickListener(this);
        // The map view gets its lifecycle onCreate before initMap reads the map from it.
        mMapView.onCreate(savedInstanceState);
        initMap();
        // Subscribed after initMap, so aMap is ready by the time an event calls getCameraPosition.
        onSearchEvent();
        return view;
    }

    /**
     * Observes the "3" channel for the fragment's lifecycle. When the search flag is set, the
     * current controller searches at once. When it is not set, the controller only stores the
     * cleared parameters and the layer is reloaded for the current camera. In list mode, or before
     * any mode is chosen, no controller is told, although the reload still runs when the flag is
     * off.
     */
    public void onSearchEvent() {
        LiveEventBus.get("3", MapSearch.class).observe(this, new Observer<MapSearch>() {
            @Override
            public void onChanged(MapSearch search) {
                isUseForSearch = search.isSearch();
                searchKey = search.getKeyword();
                if (isUseForSearch) {
                    if (currentTag == TAG_ONLINE) {
                        // The online and open-up searches take the zoom-derived level, while the
                        // round search takes only the keyword.
                        mapOnlineController.search(getCurrentLevel(), searchKey, isUseForSearch);
                    } else if (currentTag == TAG_ROUND) {
                        mapRoundController.search(searchKey, isUseForSearch);
                    } else if (currentTag == TAG_OPEN_UP) {
                        openUpMapController.search(getCurrentLevel(), searchKey, isUseForSearch);
                    }
                } else {
                    if (currentTag == TAG_ONLINE) {
                        mapOnlineController.setSearchParams(searchKey, isUseForSearch);
                    } else if (currentTag == TAG_ROUND) {
                        mapRoundController.setSearchParams(searchKey, isUseForSearch);
                    } else if (currentTag == TAG_OPEN_UP) {
                        openUpMapController.setSearchParams(searchKey, isUseForSearch);
                    }
                    // Reloads the active layer for the current camera now that the search is
                    // cleared.
                    onCameraChangeFinish(aMap.getCameraPosition());
                }
            }
        });
    }

    /**
     * Resets only these fields; each controller keeps its own search parameters until
     * setSearchParams is called on it again.
     */
    private void setDefaultSearch() {
        isUseForSearch = false;
        searchKey = "";
    }

    /**
     * Copies assets/styleMap/style.data to data/style_map.data under external storage once. If the
     * file already exists the method returns, so a changed asset is not copied again. Any
     * IOException is printed and ignored.
     */
    public void getAssetsCacheFile() {
        try {
            // initMap reads the same file through getExternalStoragePublicDirectory("data"), which
            // resolves to this directory.
            File file = new File(Environment.getExternalStorageDirectory().getAbsoluteFile(), "data");
            if (!file.exists()) {
                file.mkdir();
            }
            File file2 = new File(file.getAbsoluteFile(), "style_map.data");
            if (file2.exists()) {
                return;
            }
            InputStream inputStream = getResources().getAssets().open("styleMap/style.data");
            file2.createNewFile();

            FileOutputStream fos = new FileOutputStream(file2);
            // Copies in 1 KB chunks until read returns -1 at the end of the stream, writing only
            // the byteCount bytes that were filled.
            byte[] buffer = new byte[1024];
            int byteCount;
            while ((byteCount = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            inputStream.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the base map controller reports type 1, the list is shown right away and the delayed
        // mode selection is skipped.
        if (mapController != null && mapController.mapType() == 1) {
            showList();
            isShowList = true;
            return;
        }
        // Runs 100 ms later on the map view's thread, and reads the arguments at that time.
        mMapView.postDelayed(() -> {
            int tag = DEFAULT_TAG;
            if (getArguments() != null) {
                tag = getArguments().getInt(EXTRA_TAG, DEFAULT_TAG);
            }
            switch (tag) {
                case TAG_LIST:
                    // showList returns early when isShowList is already true, so the flag is set
                    // only after the call.
                    showList();
                    isShowList = true;
                    break;
                case TAG_ONLINE:
                    showOnlineMap();
                    isShowList = false;
                    break;
                case TAG_ROUND:
                    showRoundMap();
                    // Only the round mode calls isSearchShowAndHide here.
                    isSearchShowAndHide(true);
                    isShowList = false;
                    break;
                case TAG_OPEN_UP:
                    showOpenUpMap();
                    isShowList = false;
                    break;
                default:
                    break;
            }
        }, 100);
    }

    /**
     * Does nothing unless the list is marked as shown and its controller exists.
     */
    private void hideList() {
        if (isShowList) {
            if (mapListController != null) {
                mapListController.hide();
            }
        }
    }

    /**
     * Creates the list controller on first use and registers it with addAreaController. Each call
     * resets it to the synced city with level 0 and the current industry type before showing it in
     * the frame layout.
     */
    private void showList() {
        if (isShowList) return;
        if (mapListController == null) {
            mapListController = new SourceListMapController(getContext(), this, industryType);
            mapListController.setMap(aMap);
            addAreaController(mapListController);
        }
        Space city = getSyncCity();
        mapListController.setSpace(city, 0, false);
        mapListController.setIndustryType(industryType);
        mapListController.show(mFrameLayout);
    }

    private void showOnlineMap() {
        // Stops a second call from re-registering the mode or reloading the layer.
        if (currentTag == TAG_ONLINE) {
            return;
        }
        btnOnline.setSelected(true);
        btnRound.setSelected(false);
        btnOpenUp.setSelected(false);
        // The air/water selector is visible only in online mode; the round mode hides it and the
        // open-up mode hides both it and the filter button.
        mBtnFilter.setVisibility(View.VISIBLE);
        mPollutionGroup.setVisibility(View.VISIBLE);

        // The previous mode's controller is hidden before the new one is shown in the same frame
        // layout.
        if (mapModelController != null) {
            mapModelController.hide();
        }
        // Created once and reused afterwards, so isUseForSearch is copied into it only at
        // creation.
        if (mapOnlineController == null) {
            mapOnlineController = new SourceOnlineMapController(getContext(), this);
            mapOnlineController.setUseForSearch(isUseForSearch);
            mapOnlineController.setMap(aMap);
            addAreaController(mapOnlineController);
        }
        Space city = getSyncCity();
        mapOnlineController.setSpace(city, getCurrentLevel(), false);
        mapOnlineController.show(mFrameLayout);
        mapModelController = mapOnlineController;
        currentTag = TAG_ONLINE;
        // Gives the new controller an initial load for wherever the camera is now.
        onCameraChangeFinish(aMap.getCameraPosition());
    }

    private void showRoundMap() {
        if (currentTag == TAG_ROUND) {
            return;
        }
        btnOnline.setSelected(false);
        btnRound.setSelected(true);
        btnOpenUp.setSelected(false);
        mBtnFilter.setVisibility(View.VISIBLE);
        mPollutionGroup.setVisibility(View.GONE);

        if (mapModelController != null) {
            mapModelController.hide();
        }
        if (mapRoundController == null) {
            mapRoundController = new SourceRoundMapController(getContext(), this);
            mapRoundController.setUseForSearch(isUseForSearch);
            mapRoundController.setMap(aMap);
            addAreaController(mapRoundController);
        }
        Space city = getSyncCity();
        mapRoundController.setBtnFilterInterface(this);
        mapRoundController.setSpace(city, getCurrentLevel(), false);
        // Entering the round mode always clears its search, whatever the current search fields
        // hold.
        mapRoundController.setSearchParams("", false);
        mapRoundController.show(mFrameLayout);
        mapModelController = mapRoundController;
        currentTag = TAG_ROUND;
        onCameraChangeFinish(aMap.getCameraPosition());
    }

    private void showOpenUpMap() {
        if (currentTag == TAG_OPEN_UP) {
            return;
        }
        btnOnline.setSelected(false);
        btnRound.setSelected(false);
        btnOpenUp.setSelected(true);
        // The open-up mode has no filter, so the filter button is hidden; pressing it in this mode
        // would go to the round controller.
        mBtnFilter.setVisibility(View.GONE);
        mPollutionGroup.setVisibility(View.GONE);
        if (mapModelController != null) {
            mapModelController.hide();
        }
        if (openUpMapController == null) {
            openUpMapController = new OpenUpMapController(getContext(), this);
            openUpMapController.setUseForSearch(isUseForSearch);
            openUpMapController.setMap(aMap);
            addAreaController(openUpMapController);
        }
        Space city = getSyncCity();
        openUpMapController.setSpace(city, getCurrentLevel(), false);
        openUpMapController.show(mFrameLayout);
        mapModelController = openUpMapController;
        currentTag = TAG_OPEN_UP;
        onCameraChangeFinish(aMap.getCameraPosition());
    }

    /**
     * Maps the zoom band from ZoomLevelOnLine to the level numbers the controllers use: ALL gives
     * 3, PROVINCE gives 2 and any other band gives 1. These are the same numbers mapChangeSpace
     * uses.
     */
    private int getCurrentLevel() {
        ZoomLevelOnLine levelOnLine = ZoomLevelOnLine.getLevel(aMap.getCameraPosition().zoom);
        switch (levelOnLine) {
            case ALL:
                return 3;
            case PROVINCE:
                return 2;
            default:
                return 1;
        }
    }

    public boolean isUseForSearch() {
        return isUseForSearch;
    }

    /**
     * Falls back to the locally stored city. If there is none, centerLatLng stays null and no
     * position marker is placed.
     */
    private void initMap() {
        if (city == null) {
            city = getLocalCity();
        }
        if (centerLatLng == null && city != null) {
            centerLatLng = new LatLng(city.getLatitude(), city.getLongitude());
        }
        // On a new fragment isUseForSearch is still false here, because the search subscription is
        // made after this call, so the zoom is ZOOM_DEFAULT (13.7). ALL.end - 2 applies only when
        // the view is rebuilt after a search.
        currZoom = isUseForSearch() ? ZoomLevelRound.ALL.end - 2 : ZOOM_DEFAULT;
        // 初始化AMap对象
        aMap = mMapView.getMap();
        aMap.setMapLanguage(App.getInstance().getLanguage());
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        // The fragment is the single receiver for map events and passes each one to the active
        // controller.
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapClickListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The same file that getAssetsCacheFile writes.
        String path = Environment.getExternalStoragePublicDirectory("data").getPath() + "/style_map.data";
        aMap.setCustomMapStylePath(path);
        aMap.setMapCustomEnable(true);
        CameraPosition position = new CameraPosition.Builder()
                .target(centerLatLng)
                .zoom(currZoom)
                .build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        if (city != null) {
            initMyMark(city.getLatitude(), city.getLongitude());
        }
    }

    /**
     * Shows progress, then gets a single location fix when both location permissions are granted.
     * An error code of 0 is taken as a valid fix, and the camera moves there while keeping its
     * zoom. Without permission it falls back to the saved local city.
     */
    private void moveTomyLocation() {
        showProgress(getString(R.string.loading_location));
        if (XXPermissions.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            startLocation(true, location -> {
                cancelProgress();
                if (location != null && location.getErrorCode() == 0) {
                    initMyMark(location.getLatitude(), location.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
                // Location updates stop after the first callback, whether or not the fix
                // succeeded.
                stopLocation();
            });
        } else {
            cancelProgress();
            CityBean cityBean = PreferenceUtil.getLocalCity(mContext);
            if (cityBean != null) {
                initMyMark(cityBean.getLatitude(), cityBean.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(cityBean.getLatitude(), cityBean.getLongitude())));
            }
        }
    }

    /**
     * Keeps at most one position marker by removing the previous one before adding the new marker.
     */
    private void initMyMark(double lat, double lng) {
        if (myMarker != null) {
            myMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(lat, lng));
        options.draggable(true);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myMarker = aMap.addMarker(options);
    }

    /**
     * While the fragment is hidden, the marker, click and camera listeners are removed so that a
     * hidden map does not load layers or react to taps. The info-window adapter stays in place.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            aMap.setOnMarkerClickListener(null);
            aMap.setOnCameraChangeListener(null);
            aMap.setOnMapClickListener(null);
        } else {
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnCameraChangeListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_mode_change://切换地图类别
                changeMapMode(view, aMap);
                break;
            case R.id.ibtn_around://附近
                // Each mode button first clears the search and posts true on "search_view". The
                // zoom reset comes after showRoundMap, because that method returns early when the
                // round mode is already active.
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                showRoundMap();
                aMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_DEFAULT));
                break;
            case R.id.ibtn_description://图例与说明
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("browser_url", getString(R.string.url_map_source_desc));
                intent.putExtra("browser_title", getString(R.string.illustration));
                startActivity(intent);
                break;
            case R.id.ibtn_lists://排放清单
                Intent intent3 = new Intent(getContext(), BrowserActivity.class);
                // The page address is filled from the stored mk and sd preference values.
                intent3.putExtra("browser_url", String.format("https://www.pollution-map.example/user/applogin.aspx?mk=%s&sd=%1s&jumptype=1", PreferenceUtil.getMk(getContext()), PreferenceUtil.getSd(getContext())));
                startActivity(intent3);
                break;
            case R.id.ibtn_location://定位按钮
                moveTomyLocation();
                break;
            case R.id.ibtn_online://在线
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                // The 500 ms animation runs asynchronously, so the refresh inside showOnlineMap
                // reads the camera as it is at that moment.
                aMap.animateCamera(CameraUpdateFactory.zoomTo(11), 500L, null);
                showOnlineMap();
                break;
            case R.id.ibtn_open_up:
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                showOpenUpMap();
                break;
            case R.id.air_source_btn_filter://筛选
                // In online mode the online filter opens, and an analytics event is logged: the
                // air event for industry type "0" and the water event otherwise. In any other mode
                // the round controller's filter opens, if that controller exists.
                if (currentTag == TAG_ONLINE) {
                    if (mapOnlineController != null) {
                        mapOnlineController.showFilterView();
                        if ("0".equals(mapOnlineController.getIndustryType())) {
                            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_MAP_AIR_SOURCE_FILTER");
                        } else {
                            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_MAP_WATER_SOUCES_FILTER");
                        }
                    }
                } else {
                    if (mapRoundController != null) {
                        mapRoundController.showFilterView();
                    }
                }
                break;
        }
    }

    /**
     * Any change in the selector resets the search and posts "search_view". The industry type and
     * the tab listener are then updated. An existing online controller gets its search cleared and
     * the new type; the list controller picks up the type the next time showList runs.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        setDefaultSearch();
        LiveEventBus.get("search_view").post(true);
        isSearchShowAndHide(true);

        switch (id) {
            case R.id.air_source:
                MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MAP_AIR_POLLUTION");
                this.industryType = "0";
                if (mapOnlineController != null) {
                    mapOnlineController.setSearchParams("", false);
                    mapOnlineController.setIndustryType(industryType);
                }
                if (tabChangeListener != null) {
                    tabChangeListener.onTabChanged(OnTabChangeListener.TAG_AIR_SOURCE);
                }
                break;
            case R.id.water_source:
                MobclickAgent.onEvent(getActivity(), "EVENT_COUNT_MAP_WATER_POLLUTION");
                this.industryType = "10000";
                if (mapOnlineController != null) {
                    mapOnlineController.setSearchParams("", false);
                    mapOnlineController.setIndustryType(industryType);
                }
                if (tabChangeListener != null) {
                    tabChangeListener.onTabChanged(OnTabChangeListener.TAG_WATER_SOURCE);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed together with the view, which matches the map view being created in
        // onCreateView.
        mMapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Only the scale bar is refreshed while the camera moves; layers reload when the movement
        // finishes.
        if (cameraPosition != null) {
            mapScaleView.refreshScaleView(aMap);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (mapModelController != null) {
            mapModelController.onCameraChangeFinish(cameraPosition);
        }
        currZoom = cameraPosition.zoom;
        setMapSyncLevel(currZoom);
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Returns false while the activity is missing or finishing. Otherwise it returns true,
        // which tells the map the click has been handled.
        if (getActivity() == null || getActivity().isFinishing()) return false;
        if (mapModelController != null) {
            mapModelController.onMarkerClick(marker);
        }
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mapModelController != null) {
            mapModelController.onMapClick(latLng);
        }
    }


    /**
     * Type 1 shows the list; any other value hides it.
     */
    @Override
    public void mapToggle(int type) {
        if (type == 1) {
            showList();
            isShowList = true;
        } else {
            hideList();
            isShowList = false;
        }
    }


    /**
     * An id of "0" is forced to type 4. Types 0 and 1 set isAll and fall into case 2, which gives
     * level 2 at PROVINCE.start; type 3 gives level 1 at zoom 8. The default case gives level 3 at
     * zoom 4, so id "0" gives level 3 at zoom 4. The controller is updated before the camera
     * moves.
     */
    @Override
    public void mapChangeSpace(Space newSpace) {
        if (newSpace == null) return;
        CameraPosition position;
        boolean isAll = false;
        int level;
        if (TextUtils.equals(newSpace.getId(), "0")) {
            newSpace.setType(4);
        }
        switch (newSpace.getType()) {
            case 0:
            case 1:
                isAll = true;
                // falls through to the province zoom
            case 2:
                level = 2;
                position = new CameraPosition.Builder()
                        .target(new LatLng(newSpace.getLatitude(), newSpace.getLongitude()))
                        .zoom(ZoomLevelRound.PROVINCE.start)
                        .build();
                break;
            case 3:
                level = 1;
                position = new CameraPosition.Builder()
                        .target(new LatLng(newSpace.getLatitude(), newSpace.getLongitude()))
                        .zoom(8f)
                        .build();
                break;
            default:
                level = 3;
                position = new CameraPosition.Builder()
                        .target(new LatLng(newSpace.getLatitude(), newSpace.getLongitude()))
                        .zoom(4f)
                        .build();
                break;
        }
        // Routes the new space to whichever view is in front.
        if (isShowList) {
            mapListController.setSpace(newSpace, level, isAll);
        } else {
            if (mapModelController != null) {
                mapModelController.setSpace(newSpace, level, isAll);
            }
        }
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    @Override
    public void mapGetShareContent(final OnMapShareContentAddedListener listener) {
        if (listener == null) return;
        if (isShowList) {
            String content = mapListController.getShareContent();
            listener.onContentComplete(content);
            return;
        }
        if (mapModelController != null) {
            mapModelController.mapAreaShare(listener);
        }
    }

    @Override
    public TextureMapView getMapView() {
        return mMapView;
    }

    @Override
    public View mapGetShareView() {
        // The whole fragment root is used as the share view.
        return getView();
    }

    @Override
    public void gone() {
        mBtnFilter.setVisibility(View.GONE);
    }

    @Override
    public void visiable() {
        mBtnFilter.setVisibility(View.VISIBLE);
    }


    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (mapModelController != null) {
            return mapModelController.getInfoWindow(marker);
        }
        // Falls back to a plain layout when no mode controller is active yet.
        return LayoutInflater.from(mContext).inflate(R.layout.pop_blue_index_industry, null);
    }

    @Override
    public void clearMap() {
        aMap.clear();
        CityBean localCity = getLocalCity();
        if (localCity != null) {
            initMyMark(localCity.getLatitude(), localCity.getLongitude());
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * Told which pollution tab was chosen; onCheckedChanged passes one of the two constants below.
     */
    public interface OnTabChangeListener {

        String TAG_AIR_SOURCE = "TAG_AIR_SOURCE";

        String TAG_WATER_SOURCE = "TAG_WATER_SOURCE";

        /**
         * Notify
         *
         * @param tab Tag name
         */
        void onTabChanged(String tab);
    }

    /**
     * Extends the network callback for layer points with a notice when the industry filter
     * changes.
     */
    public interface SearchCallback extends BaseApi.INetCallback<LayerPointBean> {

        /**
         * This method is called when filter condition changed.
         *
         * @param filter New condition
         */
        void onIndustryFilterChanged(IndustryFilter filter);
    }

}
