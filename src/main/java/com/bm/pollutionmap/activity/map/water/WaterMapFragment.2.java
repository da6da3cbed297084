package com.bm.pollutionmap.activity.map.water;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.filter.WaterMapFilterView;
import com.bm.pollutionmap.activity.map.view.RetractAirMenuView;
import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.PhotoBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.bean.WetBobaoBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.view.MapScaleView;
import com.galbenia.activity.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Water-quality map screen. Owns an AMap inside a TextureMapView plus point overlays, markers and
 * polylines. Map callbacks are attached in initView and detached whenever the fragment is hidden,
 * so a hidden instance does not react to map events.
 */
public class WaterMapFragment extends BaseMapFragment implements
        View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnMapClickListener, AMap.OnMapLoadedListener,
        LocationSource, AMapLocationListener, AMap.OnMultiPointClickListener,
        IFragmentInteractionActor {

    private CameraPosition cameraPosition;
    private float zoom;
    private double Lat, Lon;
    private CityBean mLocatedCity;
    private TextureMapView mapView;
    private AMap aMap;
    private View view;
    private HandlerThread handlerThread;
    private MapWaterListView waterListView;
    private WaterMapFilterView waterMapFilterView;
    private boolean isShowType = false;
    private List<Polyline> polylineList;
    private float currZoom = 8.8f;
    private List<MultiPointOverlay> multiHchPointOverlayList;
    private Map<WaterTypeBean.WaterTypeLevel, List<MultiPointItem>> multiHchPointListMap;
    private Map<WaterTypeBean.WaterTypeLevel, List<MultiPointItem>> multiPointListMap;
    private List<MultiPointOverlay> multiPointOverlayList;
    private TextView tvMessage;
    private ImageButton sampleBtn;
    private TextView bobao;
    private ImageView zhishuTv;
    private MapScaleView mapScaleView;
    private String lastCityId = "";
    private String lastCityName = "";
    private FrameLayout mWetlandView;
    private Space mCity;
    private GeocodeSearch geocoderSearch;
    private String currentCId = "0";
    private LatLng centerLatLng;
    private TextView preSelectedBtn, map_jv_bobao, map_water_scene_bobao,
            mode_surface_water, mode_water_drinking,
            mode_sea_water, mode_under_water, ibtn_mode_surface_water,
            ibtn_mode_water_drinking, ibtn_mode_under_water, ibtn_mode_zonghe,
            id_map_wather_points;
    private View wet_top;
    private RetractMenuView mRetractMenuView, actual_mode;
    private int qingdanId;
    private RetractAirMenuView map_water_bobao_relative;
    private ImageView imgCamera;
    private Context mContext;
    private TextView tv_wetland, map_wather_actual;

    private int typeId;
    private int levelId;

    private FrameLayout frameLayout;
    private RelativeLayout map_air_weather_bobao_relative;
    private WaterTypeBean.WaterType type;
    private WaterTypeBean.WaterTypeLevel level;
    private WaterTypeBean.WaterTypeLevel qingdanLevel;

    private boolean language;
    private List<WetBobaoBean> allBobaoList;
    private boolean is_bobao;
    private String lastDingWeiCityId;
    private List<Marker> bobaoMarkerList;
    private String photoImageURL;
    private List<Marker> jvheList;

    private boolean isModeOpen;
    private boolean isShowList;
    private boolean isUseForSearch;
    private boolean isActualOpen;

    private void initView() {
        mWetlandView = (FrameLayout) view.findViewById(R.id.flt_wetland);

        mRetractMenuView = view.findViewById(R.id.id_mode);
        // Both retractable menus run the same mutual exclusion. Opening one sends a click to the
        // first child of the other when that one is open, which collapses it. At most one of the
        // two stays expanded.
        mRetractMenuView.setOnMenuListener((v, isSelected) -> {
            isModeOpen = isSelected;
            if (isActualOpen) {
                actual_mode.getChildAt(0).performClick();
            }
        });
        actual_mode = view.findViewById(R.id.id_actual_mode);
        // Every toggle of this menu, opening or closing, resets the search state and posts true on
        // the "search_view" bus channel before the open flag is recorded.
        actual_mode.setOnMenuListener((v, isOpen) -> {
            setDefaultSearch();
            LiveEventBus.get("search_view").post(true);
            isActualOpen = isOpen;
            if (isModeOpen) {
                mRetractMenuView.getChildAt(0).performClick(); // 收起列表
            }
        });

        view.findViewById(R.id.ibtn_location).setOnClickListener(this);
        view.findViewById(R.id.ibtn_mode_change).setOnClickListener(this);
        view.findViewById(R.id.ibtn_report).setOnClickListener(this);
        imgCamera = view.findViewById(R.id.img_camera);
        imgCamera.setOnClickListener(this);

        wet_top = view.findViewById(R.id.img_wet_top);
        wet_top.setOnClickListener(this);
        tv_wetland = view.findViewById(R.id.tv_wetland);
        tv_wetland.setOnClickListener(this);

        sampleBtn = (ImageButton) view.findViewById(R.id.ibtn_description);
        sampleBtn.setOnClickListener(this);
        view.findViewById(R.id.ibtn_water_report).setOnClickListener(this);

        mapScaleView = view.findViewById(R.id.blc);
        frameLayout = view.findViewById(R.id.framelayout);
        tvMessage = view.findViewById(com.lihang.R.id.message);
        tvMessage.setOnClickListener(this);
        // When the fragment serves search, the message view is hidden but keeps its space in the
        // layout, because INVISIBLE is used rather than GONE.
        if (isUseForSearch) {
            tvMessage.setVisibility(View.INVISIBLE);
        }

        ImageButton btnExample = (ImageButton) view.findViewById(R.id.ibtn_example);
        btnExample.setOnClickListener(this);
        zhishuTv = view.findViewById(R.id.tv_zhishu);
        zhishuTv.setOnClickListener(this);
        bobao = view.findViewById(R.id.id_map_air_weather_bobao);
        bobao.setOnClickListener(this);
        map_air_weather_bobao_relative = (RelativeLayout)
                view.findViewById(R.id.id_map_air_weather_bobao_relative);
        map_wather_actual = (TextView) view.findViewById(R.id.ibtn_mode_water_all);
        mode_surface_water = (TextView) view.findViewById(R.id.mode_surface_water);
        mode_water_drinking = (TextView) view.findViewById(R.id.mode_water_drinking);
        mode_sea_water = (TextView) view.findViewById(R.id.mode_sea_water);
        mode_under_water = (TextView) view.findViewById(R.id.mode_under_water);
        map_wather_actual.setOnClickListener(this);
        mode_surface_water.setOnClickListener(this);
        mode_water_drinking.setOnClickListener(this);
        mode_sea_water.setOnClickListener(this);
        mode_under_water.setOnClickListener(this);

        // The full-mode button starts as the selected one. preSelectedBtn has to point at it so
        // the first switch to another mode can clear its selected state.
        preSelectedBtn = map_wather_actual;

        isSearchShowAndHide(true);

        map_wather_actual.setSelected(true);

        map_water_scene_bobao = (TextView) view
                .findViewById(R.id.id_map_water_scene_bobao);
        map_water_scene_bobao.setOnClickListener(this);
        map_jv_bobao = (TextView) view.findViewById(R.id.id_map_jv_bobao);
        map_jv_bobao.setOnClickListener(this);
        map_water_bobao_relative = (RetractAirMenuView) view.findViewById(R.id.id_map_water_bobao_relative);
        ibtn_mode_zonghe = (TextView) view
                .findViewById(R.id.ibtn_mode_zonghe);
        ibtn_mode_zonghe.setOnClickListener(this);
        ibtn_mode_surface_water = (TextView) view
                .findViewById(R.id.ibtn_mode_surface_water);
        ibtn_mode_surface_water.setOnClickListener(this);
        ibtn_mode_water_drinking = (TextView) view
                .findViewById(R.id.ibtn_mode_water_drinking);
        ibtn_mode_water_drinking.setOnClickListener(this);
        ibtn_mode_under_water = (TextView) view
                .findViewById(R.id.ibtn_mode_under_water);
        ibtn_mode_under_water.setOnClickListener(this);
        id_map_wather_points = (TextView) view
                .findViewById(R.id.id_map_wather_points);
        id_map_wather_points.setOnClickListener(this);

        sampleBtn.setImageResource(R.drawable.icon_map_description);

        language = getLanguage();
        // When getLanguage() returns false, the four mode buttons are shrunk to dp_10. The unit
        // argument 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel size read from the
        // dimension.
        if (!language) {
            ibtn_mode_zonghe.setTextSize(0, getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10));
            ibtn_mode_surface_water.setTextSize(0, getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10));
            ibtn_mode_water_drinking.setTextSize(0, getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10));
            ibtn_mode_under_water.setTextSize(0, getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10));
        }
        waterMapFilterView = new WaterMapFilterView(getActivity(), new WaterMapFilterView.IWaterMapFilterListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onFilter(WaterTypeBean.WaterType type, WaterTypeBean.WaterTypeLevel level,
                                 WaterTypeBean.WaterTypeLevel qingdanLevel) {
                typeId = type.getValue();
                levelId = level.getValue();
                qingdanId = qingdanLevel.getValue();
                waterMapFilterView.hide();
                view.postDelayed(() -> {
                    action(type, level, qingdanLevel);
                    isShowType = false;
                }, 400);
            }

            @Override
            public void onClose() {
                isShowType = false;
            }
        });

        zhishuTv.setImageResource(R.drawable.water_all);

        // The map is configured only once. If aMap is already set, none of the listeners or styles
        // below are re-applied.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            // Rotation stays disabled so the map keeps north up.
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setMapLanguage(App.getInstance().getLanguage());
            // Search use skips camera-change and map-loaded callbacks, so panning does not trigger
            // the data reloads tied to them. Multipoint and map-click listeners are still attached
            // in both cases.
            if (!isUseForSearch) {
                aMap.setOnCameraChangeListener(this);
                aMap.setOnMapLoadedListener(this);
            }
            aMap.setOnMultiPointClickListener(this);
            aMap.setOnMapClickListener(this);

            // The start position uses Lat and Lon as set by initCity, which must run before this.
            // The zoom is fixed at 8.8 here, even though initCity fills currZoom from the synced
            // level.
            CameraPosition cp = new CameraPosition.Builder().target(
                    new LatLng(Lat, Lon)).zoom(8.8f).build();
            cameraPosition = cp;
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));// 移动到指定位置

            //自定义系统定位小蓝点
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.drawable.location_marker));// 设置小蓝点的图标
            myLocationStyle.radiusFillColor(Color.parseColor("#20487cd3"));// 设置圆形的填充颜色
            myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
            aMap.setMyLocationStyle(myLocationStyle);
        }
        // The geocoder gets mContext, so mContext must already be set when initView runs.
        geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.setOnGeocodeSearchListener(this);

        // mLocatedCity must be non-null here. initCity falls back to the app's default city to
        // guarantee that.
        initMyMark(mLocatedCity.getLatitude(), mLocatedCity.getLongitude());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mapType() == 1 opens the screen in list mode. The list loads for the synced city id when
        // one exists, otherwise for "0", using the current type and level filters.
        if (null != mapController && mapController.mapType() == 1) {
            if (null != mCity) {
                currentCId = mCity.getId();
            }
            waterListView.setData(currentCId, typeId, levelId);
            showListView();
            isShowList = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Listeners are detached while hidden and re-attached on show. The show branch also sets
        // the camera and map-loaded listeners that initView skips in search use.
        if (hidden) {
            aMap.setOnMarkerClickListener(null);
            aMap.setOnCameraChangeListener(null);
            aMap.setOnMapClickListener(null);
            aMap.setOnMapLoadedListener(null);
            aMap.setOnMultiPointClickListener(null);
        } else {
            aMap.setOnMarkerClickListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMultiPointClickListener(this);
        }
    }

    /**
     * Picks the map centre. A given centerLatLng wins. Otherwise the synced city is used, then the
     * stored local city, then the app default. The last-city ids and names are recorded only in
     * the non-centre branch.
     */
    private void initCity() {
        mLocatedCity = PreferenceUtil.getLocalCity(getActivity());
        if (mLocatedCity == null) {
            mLocatedCity = App.getInstance().getDefaultCity();
        }
        if (centerLatLng == null) {
            mCity = getSyncCity();
            if (mCity == null) {
                mCity = mLocatedCity;
            }
            Lat = mCity.getLatitude();
            Lon = mCity.getLongitude();
            lastCityName = mCity.getName();
            lastCityId = mCity.getId();

            lastDingWeiCityId = mCity.getId();

        } else {
            Lat = centerLatLng.latitude;
            Lon = centerLatLng.longitude;
        }


        currZoom = getMapSyncLevel();


    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop on every pause. They are not restarted in onResume here.
        deactivate();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cached point data and overlays, destroys the map, and stops the background
        // HandlerThread. Every one of these collections must be non-null by this point, or
        // teardown throws.
        multiPointListMap.clear();
        multiHchPointListMap.clear();
        mapView.onDestroy();
        handlerThread.quit();
        multiPointOverlayList.clear();
        multiHchPointOverlayList.clear();
        polylineList.clear();
        bobaoMarkerList.clear();
        jvheList.clear();
        allBobaoList.clear();
        // Unregisters from EventBus to match the registration for onEvent below.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebuilds the report only when the activity started with request code 0x105 returns
        // RESULT_OK. Cancelled or failed results are ignored.
        if (requestCode == 0x105 && resultCode == Activity.RESULT_OK) {
            createReport();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<PhotoBean> event) {
        // Handles only events with code 3355443. The photo path is turned into an absolute URL by
        // adding the photo host prefix. A null payload does nothing.
        if (event.getCode() == 3355443) {
            PhotoBean photoBean = event.getData();
            if (null != photoBean) {
                photoImageURL = photoBean.path;
                photoImageURL = "https://photos.example/" + photoImageURL;
                // If the broadcast layer is already on, only its markers are cleared. Otherwise
                // the layer is switched on and its icon is picked by language. In both cases the
                // broadcasts are then reloaded for the current city.
                if (is_bobao) {
                    clearBobaoMap();
                } else {
                    is_bobao = true;
                    isAddBoBao(true);
                    if (language) {
                        setBobao(R.drawable.water_bobao_2);
                    } else {
                        setBobao(R.drawable.water_bobao_en_2);
                    }

                }

                // Re-centres only when both coordinates are positive, so a photo with no location
                // (0 or negative) keeps the current centre. The zoom is still forced to 14 either
                // way.
                if (photoBean.lat > 0 && photoBean.lng > 0) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(photoBean.lat, photoBean.lng)));
                }

                aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                getBobao(currentCId);
            }
        }
    }
}
