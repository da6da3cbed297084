/*
 * Shows the soil-pollution map: it creates the AMap view, centres it on a given point or the local
 * city, and hands drawing to one of two area controllers, a list (administrative area) controller
 * and a round (surroundings) controller. Once the round controller is shown it becomes
 * mapModelController, and the map's camera, marker, map-click and info-window callbacks are
 * forwarded to it. Keyword searches arrive over LiveEventBus and switch the round controller
 * between search results and loading driven by the camera. Lifecycle callbacks are relayed to the
 * map view, whose onCreate must run before initMap reads its map.
 */
package com.bm.pollutionmap.activity.map.soil;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.bm.pollutionmap.activity.map.pollution.ZoomLevelOnLine;
import com.bm.pollutionmap.activity.map.pollution.ZoomLevelRound;
import com.bm.pollutionmap.bean.MapSearch;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.MapScaleView;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 土壤地图
 */
public class SoilMapFragment extends BaseMapFragment implements IMapTarget, AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener, AMap.OnMapClickListener, View.OnClickListener, AMap.InfoWindowAdapter {
    /**
     * Argument key for the starting mode; onViewCreated reads it and defaults to TAG_ROUND.
     */
    public static final String EXTRA_TAG = "EXTRA_TAG";
    /**
     * 显示区域
     */
    public static final int TAG_LIST = 1;
    /**
     * Any value other than TAG_LIST or TAG_ROUND makes the delayed task in onViewCreated throw
     * IllegalStateException.
     */
    public static final int TAG_ROUND = 3;

    /**
     * Starting zoom used by setUpMap outside search mode.
     */
    private static final float ZOOM_DEFAULT = 10f;

    private FrameLayout mFrameLayout;
    private TextureMapView mMapView;
    private MapScaleView mapScaleView;
    private AMap aMap;

    /**
     * Camera target at startup; it is taken from the "LatLng" argument, or else filled in from the
     * local city in setUpMap.
     */
    private LatLng centerLatLng;

    /**
     * True while the list controller is meant to be on screen; showList returns early when it is
     * set, and mapChangeSpace and mapGetShareContent use it to pick a controller.
     */
    private boolean isShowList = false;
    /**
     * Last known zoom, rewritten on every finished camera change.
     */
    private float currZoom = 0;

    /**
     * Filled by setUpMap from getLocalCity when still null; getSyncCity returns it and showList
     * uses it as the list's starting area.
     */
    private Space city;
    private SoilListMapController mapListController;//行政区域选择
    private SoilRoundMapController mapRoundController;//周边选择
    private ImageButton modeToggleBtn;
    /**
     * Controller that receives forwarded map events; the shown code only ever assigns it the round
     * controller, so it stays null until showRoundMap runs.
     */
    private MapAreaController mapModelController;

    /**
     * Set by the search observer; while true, finished camera changes do not reload the controller
     * and the camera listener is not reattached when the fragment is shown again.
     */
    private boolean isUseForSearch = false;
    private String keyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            centerLatLng = getArguments().getParcelable("LatLng");
        }
        View view = inflater.inflate(R.layout.fragment_map_soil, container, false);
        mMapView = view.findViewById(R.id.mapview);
        // The map view's onCreate runs before initMap so that getMap returns a map that setUpMap
        // can configure.
        mMapView.onCreate(savedInstanceState);
        initMap();

        mFrameLayout = view.findViewById(R.id.frame_layout);
        mapScaleView = view.findViewById(R.id.blc);
        view.findViewById(R.id.ibtn_description).setOnClickListener(this);
        view.findViewById(R.id.ibtn_location).setOnClickListener(this);
        modeToggleBtn = view.findViewById(R.id.ibtn_mode_change);
        modeToggleBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isSearchShowAndHide(true);
        onSearchEvent();
        // If the base class's mapController reports type 1, the list opens at once; otherwise the
        // mode from the arguments is applied on the map view's handler after a 100 ms delay.
        if (mapController != null && mapController.mapType() == 1) {
            showList();
            isShowList = true;
        } else {
            mMapView.postDelayed(() -> {
                int type = getArguments() != null ? getArguments().getInt(EXTRA_TAG, TAG_ROUND) : TAG_ROUND;
                switch (type) {
                    case TAG_LIST:
                        showList();
                        isShowList = true;
                        break;
                    case TAG_ROUND:
                        showRoundMap();
                        isShowList = false;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + type);
                }
            }, 100);
        }
        // The map always starts in normal mode, and the toggle button shows the satellite icon as
        // the next mode on offer.
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        modeToggleBtn.setImageResource(R.drawable.icon_map_mode_satellite);

    }

    /**
     * Acts only when the list is flagged as shown and its controller exists.
     */
    private void hideList() {
        if (isShowList && mapListController != null) {
            mapListController.hide();
        }
    }

    /**
     * Logged-out users are sent to LoginActivity with code 0 and nothing else happens. The
     * controller is created and registered once, then given the synced city with position 0 and
     * isCity false. Callers, not this method, set isShowList.
     */
    private void showList() {
        if (!PreferenceUtil.getLoginStatus(getActivity())) {
            LoginActivity.start(getActivity(), 0);
            return;
        }
        if (isShowList) return;
        if (mapListController == null) {
            mapListController = new SoilListMapController(getContext(), this);
            mapListController.setMap(aMap);
            addAreaController(mapListController);
        }
        Space space = getSyncCity();
        mapListController.setSpace(space, 0, false);
        mapListController.show(mFrameLayout);
    }

    /**
     * 搜索数据（关键字）
     */
    public void onSearchEvent() {
        // Observes key "7" bound to this fragment's lifecycle. A search request makes the round
        // controller search at the current zoom level. Clearing it resets the controller's search
        // parameters and replays the current camera through onCameraChangeFinish, which now passes
        // its isUseForSearch check so normal data reloads.
        LiveEventBus.get("7", MapSearch.class).observe(SoilMapFragment.this, data -> {
            isUseForSearch = data.isSearch();
            keyword = data.getKeyword();
            if (isUseForSearch) {
                if (mapRoundController != null) {
                    mapRoundController.onUserSearch(getCurrentLevel(), keyword, isUseForSearch);
                }
            } else {
                if (mapRoundController != null) {
                    mapRoundController.setSearchParams(keyword, isUseForSearch);
                }
                onCameraChangeFinish(aMap.getCameraPosition());
            }
        });
    }

    /**
     * Hides whatever controller was active (possibly the round controller itself), creates and
     * registers the round controller once, makes it the event target and replays the current
     * camera so it loads data for the visible area.
     */
    private void showRoundMap() {
            if (mapModelController != null) {
                mapModelController.hide();
            }
            if (mapRoundController == null) {
                mapRoundController = new SoilRoundMapController(getContext(), this);
                mapRoundController.setMap(aMap);
                addAreaController(mapRoundController);
            }
            mapRoundController.show(mFrameLayout);
            mapModelController = mapRoundController;
            onCameraChangeFinish(aMap.getCameraPosition());

    }

    /**
     * Converts the zoom band into the level code the controllers use: ALL gives 3, PROVINCE gives
     * 2 and any other band gives 1, the same codes mapChangeSpace uses for country, province and
     * point.
     */
    private int getCurrentLevel() {
        final ZoomLevelOnLine level = ZoomLevelOnLine.getLevel(aMap.getCameraPosition().zoom);
        int position;
        switch (level) {
            case ALL:
                position = 3;
                break;
            case PROVINCE:
                position = 2;
                break;
            default:
                position = 1;
        }
        return position;
    }

    public boolean isUseForSearch() {
        return isUseForSearch;
    }

    private void initMap() {
        // Setup runs only when the view hands back a different map instance; any existing
        // controllers are then pointed at the new map.
        if (aMap != mMapView.getMap()) {
            aMap = mMapView.getMap();
            setUpMap();
            if (mapListController != null) {
                mapListController.setMap(aMap);
            }
            if (mapRoundController != null) {
                mapRoundController.setMap(aMap);
            }
        }
    }

    private void setUpMap() {
        aMap.setMapLanguage(App.getInstance().getLanguage());
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);

        aMap.setInfoWindowAdapter(this);
        // 设置标记点击事件
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);// 设置拖动监听

        aMap.setOnMapClickListener(this);//设置单击地图监听事件

        aMap.getUiSettings().setZoomControlsEnabled(false);

        // The located city is the fallback centre and the source of the location marker.
        if (city == null) {
            city = getLocalCity();
        }
        if (centerLatLng == null && city != null) {//同步成定位的位置
            centerLatLng = new LatLng(city.getLatitude(), city.getLongitude());
        }
        // In search mode the camera starts two zoom steps below the end of the ZoomLevelRound.ALL
        // band instead of at 10.
        currZoom = isUseForSearch() ? ZoomLevelRound.ALL.end - 2: ZOOM_DEFAULT;

        CameraPosition mCameraPosition = new CameraPosition.Builder().target(centerLatLng).zoom(currZoom).build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
        // 设置定位Marker
        if (city != null) {
            initMyMark(city.getLatitude(), city.getLongitude());
        }

        // The city is synced to other parts of the app only outside search mode.
        if (!isUseForSearch()) {
            setSyncCity(city);
        }
    }

    /**
     * With fine-location permission, it requests one location fix; error code 0 counts as success,
     * and location stops after either outcome. Without permission it falls back to the stored
     * local city. The progress dialog is cancelled on both paths. Each success adds another marker
     * through initMyMark.
     */
    private void moveTomyLocation() {
        showProgress(getString(R.string.loading_location));
        if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation(true, aMapLocation -> {
                cancelProgress();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    initMyMark(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(),
                            aMapLocation.getLongitude())));
                }
                stopLocation();
            });
        } else {
            cancelProgress();
            CityBean localCity = PreferenceUtil.getLocalCity(mContext);
            if (localCity != null) {
                initMyMark(localCity.getLatitude(), localCity.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(localCity.getLatitude(),
                        localCity.getLongitude())));
            }
        }
    }

    /**
     * Adds a draggable marker with the location icon and keeps no reference to it, so only
     * clearMap removes it.
     */
    private void initMyMark(double lat, double lng) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(lat, lng));
        options.draggable(true);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        aMap.addMarker(options);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment stops reacting to map events. On showing again, the camera listener is
        // reattached only outside search mode, and the map-loaded listener is only ever cleared
        // here.
        if (hidden) {
            aMap.setOnMarkerClickListener(null);
            aMap.setOnCameraChangeListener(null);
            aMap.setOnMapClickListener(null);
            aMap.setOnMapLoadedListener(null);
        } else {
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapClickListener(this);
            if (!isUseForSearch()) {
                aMap.setOnCameraChangeListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_around:
                showRoundMap();
                break;
            case R.id.ibtn_description:
                // Opens the soil-map description page in BrowserActivity, with the URL and title
                // taken from string resources.
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("browser_url", getString(R.string.url_map_soil_desc));
                intent.putExtra("browser_title", getString(R.string.illustration));
                startActivity(intent);
                break;
            case R.id.ibtn_location:
                moveTomyLocation();
                break;
            case R.id.ibtn_mode_change:
                // changeMapMode is inherited and switches the map between display modes.
                changeMapMode(view,aMap);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each fragment lifecycle callback below forwards to the matching map view method, as
        // AMap's TextureMapView requires.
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
        if (cameraPosition != null) {
            // The scale bar is refreshed continuously while the camera moves, not only when it
            // stops.
            mapScaleView.refreshScaleView(aMap);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // During a keyword search the controller is not reloaded, so search results stay on the
        // map, but the zoom is still recorded and synced.
        if (mapModelController != null && !isUseForSearch) {
            mapModelController.onCameraChangeFinish(cameraPosition);
        }
        currZoom = cameraPosition.zoom;
        setMapSyncLevel(currZoom);
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Clicks are ignored once the activity is gone. Returning false leaves AMap's default
        // marker handling in place.
        if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        if (mapModelController != null) {
            return mapModelController.onMarkerClick(marker);
        }
        return false;

    }


    @Override
    public void onMapClick(LatLng latLng) {
        if (mapModelController != null) {
            mapModelController.onMapClick(latLng);
        }
    }

    @Override
    public void mapToggle(int currentType) {
        // Type 1 opens the list and any other value hides it.
        if (currentType == 1) {
            showList();
            isShowList = true;
        } else {
            hideList();
            isShowList = false;
        }
    }


    @Override
    public void mapChangeSpace(Space space) {
        if (space == null) {
            return;
        }
        // An id of "0" is treated as the whole country by changing the passed Space itself to type
        // 4.
        if (TextUtils.equals(space.getId(), "0")) {//id为0时按全国处理
            space.setType(4);
        }
        //要移动过去地图 //需要设置不同的选择模式

        CameraPosition cameraPosition;
        int position;
        final int type = space.getType();
        boolean isCity = false;
        // Province (2): zoom 7, position 2, isCity false. City (0) or district (1): zoom 7,
        // position 2, isCity true. Point (3): zoom at the start of ZoomLevelRound.CITY, position
        // 1. Anything else, including the forced 4: zoom 4, position 3.
        switch (type) {
            case 2://省
                cameraPosition = new CameraPosition.Builder().target(new LatLng(space.getLatitude(), space.getLongitude())).zoom(7f).build();
                position = 2;
                isCity = false;
                break;
            case 0://市
            case 1://区
                cameraPosition = new CameraPosition.Builder().target(new LatLng(space.getLatitude(), space.getLongitude())).zoom(7f).build();
                isCity = true;
                position = 2;
                break;
            case 3://点
                cameraPosition = new CameraPosition.Builder().target(new LatLng(space.getLatitude(), space.getLongitude())).zoom(ZoomLevelRound.CITY.start).build();
                position = 1;
                break;
            default://国家
                cameraPosition = new CameraPosition.Builder().target(new LatLng(space.getLatitude(), space.getLongitude())).zoom((float) 4).build();
                position = 3;
        }

        // The area goes to the list controller in list mode, otherwise to the active controller,
        // and the camera moves only after the controller has it.
        if (isShowList) {
            if (mapListController != null) {
                mapListController.setSpace(space, position, isCity);
            }
        } else {
            if (mapModelController != null) {
                mapModelController.setSpace(space, position, isCity);
            }
        }
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void mapGetShareContent(final OnMapShareContentAddedListener listener) {
        // A null listener is ignored, so no share content is produced.
        if (listener == null) {
            return;
        }
        if (isShowList) {
            // In list mode mapListController may still be null when showList returned early for
            // login, so it is checked first.
            if (mapListController != null) {
                mapListController.mapAreaShare(listener);
            }
        } else {
            // Round mode shares through mapRoundController directly rather than through
            // mapModelController.
            if (mapRoundController != null) {
                mapRoundController.mapAreaShare(listener);
            }
        }
    }

    @Override
    public TextureMapView getMapView() {
        return mMapView;
    }

    @Override
    public View mapGetShareView() {
        return getView();
    }

    @Override
    public Space getSyncCity() {
        return city;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The active controller builds the window; without one, a generic popup layout is
        // inflated.
        if (mapModelController != null) {
            return mapModelController.getInfoWindow(marker);
        }
        return LayoutInflater.from(mContext).inflate(R.layout.pop_blue_index_industry, null);
    }

    @Override
    public View getInfoContents(Marker marker) {
        // No separate contents view; the info window as a whole comes from getInfoWindow.
        return null;
    }

    @Override
    public void clearMap() {
        // clear(true) asks AMap to keep its own my-location layer while removing other overlays.
        // The marker from initMyMark is an ordinary marker, so it is added again from the local
        // city.
        aMap.clear(true);
        CityBean cityBean = getLocalCity();
        if (cityBean != null) {
            initMyMark(cityBean.getLatitude(), cityBean.getLongitude());
        }
    }

}
