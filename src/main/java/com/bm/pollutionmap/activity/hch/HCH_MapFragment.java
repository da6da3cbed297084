/*
 * Shows foul black water points and river paths on an AMap view and keeps them in step with the
 * area the camera is showing. Each finished camera move is sorted by zoom into a city, province or
 * nationwide bucket. A change of bucket clears the map. Outside the nationwide bucket, a reverse
 * geocode of the camera centre names the city or province whose points and paths are then
 * requested. Network results go to a background HandlerThread, which builds marker options and
 * polylines and posts them to the main-thread handler that adds them to the map. A report
 * controller receives the same map, camera, click and location events, and it is given the
 * background handler when the view is built, so onCreate must run first.
 */
package com.bm.pollutionmap.activity.hch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapController;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetBlackWaterInfoWindowApi;
import com.bm.pollutionmap.http.api.GetBlackWaterPointApi;
import com.bm.pollutionmap.http.api.hch.GetReportListOthCountAPI;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.MapScaleView;
import com.dylanc.activityresult.launcher.StartActivityLauncher;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.river.StinkingRiverReportActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  地图功能
 *  地图移动的过程为：地图移动--》定位城市--》获取城市内的点标坐标--》把点标坐标显示在地图上
 *  地图缩放的过程为：地图缩放--》获取缩放后的城市ID--》获取当前城市内点标坐标--》把点标坐标显示在地图上
 */
public class HCH_MapFragment extends BaseMapFragment implements View.OnClickListener, AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnMapClickListener, AMap.OnMapLoadedListener, LocationSource, AMapLocationListener {

    /**
     * Launches the report screen in createReport and delivers its result to a lambda instead of to
     * onActivityResult.
     */
    private final StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);
    private Context mContext;
    private LayoutInflater mInflater;
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Latitude of the user's position, paired with Lon. It starts as the saved or default city
     * from initCity and is replaced by each fix in moveTomyLocation. The initial camera, the
     * own-location marker and the synced space all use it.
     */
    private double Lat;
    private double Lon;
    /**
     * The water-point marker added most recently by the MESSAGE_POINT case; onMarkerClick reads
     * its position.
     */
    private Marker marker;
    /**
     * The single own-location marker; initMyMark removes the old one before it adds a new one.
     */
    private Marker myMarker;
    private MarkerOptions markerOptions;
    private AMap aMap;
    /**
     * 传递过来的经纬度
     */
    public static final String EXTRA_POS_LAT = "latitude";
    /**
     * 传递过来的经纬度
     */
    public static final String EXTRA_POS_LNG = "longitude";
    /**
     * 当前的城市行政ID
     */
    private String currentCId;
    private TextureMapView mapView;
    /**
     * 是否显示关注点
     */
    private boolean isUseFocus;
    /**
     * Created on the first filter tap and reused after that.
     */
    private HCH_MapFilterView mFilterView;
    /**
     * 显示点标类型
     */
    private int mFilterType = 3;
    private MapTypeSimplePop mapTypePop;

    /**
     * Stays null if GeocodeSearch construction throws in initView; getAddress then returns without
     * a query.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Message codes for the main handler. Code 1, sent from onCameraChangeFinish, re-adds the
     * own-location marker.
     */
    public static final int MESSAGE_POINT = 3;
    public static final int MESSAGE_PATH = 4;
    /**
     * A point that selectPoint could not find among the on-screen markers. The MESSAGE_POINT case
     * highlights it once its marker arrives and then sets it back to null.
     */
    WaterPointBean.PointWaterBean selectPoint;
    private View rootView;
    /**
     * Created in onCreate and quit in onDestroy, so it outlives a view that is rebuilt.
     */
    private HandlerThread handlerThread;
    private Handler threadHandler;

    private CameraPosition cameraPosition;
    private Button reportBtn;
    private double jumpLat;
    private double jumpLng;
    private boolean jumpToPos;

    /**
     * 黑臭等级
     */
    public static final String WATER_LEVEL_HEICHOU = "7";

    /**
     * Zoom bucket of the last finished camera move: 1 for city, 2 for province, 3 for nationwide.
     * initView sets it to 0. onRegeocodeSearched and addMarkersToMap read it.
     */
    private int currentLevel;
    /**
     * 上报类型
     */
    private int type;
    /**
     * 是否为区县
     */
    private boolean isQu;
    /**
     * 右下角比例尺View
     */
    private MapScaleView mapScaleView;

    /**
     * 定位后获取的市
     */
    private CityBean mLocatedCity;

    /**
     * 标题
     */
    private TextView black_title;
    /**
     * 等级
     */
    private TextView black_level;
    /**
     * 责任人
     */
    private TextView black_duty;
    /**
     * 天数
     */
    private TextView black_day;

    /**
     * Server message text for each loaded area id. getBlackWater fills it and the filter panel
     * shows it. It is cleared when the zoom bucket changes.
     */
    private Map<String, String> messages;
    /**
     * Main-thread handler. Every marker and polyline built on the background thread is added to
     * the map here, so aMap and mapMarkers change on this thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    initMyMark();
                    break;

                case MESSAGE_POINT:
                    // The filter may have hidden points after this message was queued, so bit 1 is
                    // checked again when the message arrives.
                    if ((mFilterType & 1) == 0) {
                        return;
                    }
                    WaterPointBean.PointWaterBean point = (WaterPointBean.PointWaterBean) msg.obj;
                    Bundle data = msg.getData();
                    marker = aMap.addMarker((MarkerOptions) data.getParcelable("markeroptions"));
                    marker.setObject(point);
                    marker.setTitle("rectangle");
                    mapMarkers.add(marker);
                    // 待选中的点标加载完成后再选中
                    if (selectPoint != null && selectPoint.getPointId() == point.getPointId()) {
                        View view = setIcon(point, null, true);
                        marker.setIcon(BitmapDescriptorFactory.fromView(view));
                        marker.showInfoWindow();
                        marker.showInfoWindow();
                        selectPoint = null;
                    }
                    break;

                case MESSAGE_PATH:
                    PolylineOptions polyline = (PolylineOptions) msg.obj;
                    aMap.addPolyline(polyline);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Area ids whose points are already loaded. getCityWater skips these ids; clearing the set
     * forces a reload.
     */
    private Set<String> idsSet;
    /**
     * The space last passed to mapChangeSpace. The district branch of onRegeocodeSearched loads
     * points for it.
     */
    private Space mCurrentSpace;
    /**
     * Area ids whose paths were requested or loaded. An id is added before the request and removed
     * again if the request fails.
     */
    private Set<String> pathIdsSet;
    /**
     * Id of the area whose points were last requested, so repeated geocodes inside one area do not
     * request again. It is reset to empty when the bucket changes.
     */
    private String lastCityId = "";
    private String lastCityName = "";
    /**
     * The water-point marker that currently shows the pressed icon and its info window.
     */
    private Marker mPreMarker;
    private HCH_MapReportController mReportController;
	private final String ValleyId = "0";
	private final String searchKey = "";
	/**
	 * Water-point markers added by this fragment, so clearMap can remove them without removing the
	 * own-location marker.
	 */
	private final List<Marker> mapMarkers=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists, so initView can centre the first camera on the located
        // city.
        initCity();
        if (getArguments() != null) {
            isUseFocus = getArguments().getBoolean("use_focus", false);
            jumpLat = getArguments().getDouble(EXTRA_POS_LAT, 0);
            jumpLng = getArguments().getDouble(EXTRA_POS_LNG, 0);
            // 0 is the default when an argument is missing, so a jump needs both coordinates to be
            // non-zero.
            if (jumpLat != 0 && jumpLng != 0) {
                jumpToPos = true;
            }
        }
        // This background thread builds marker views and polyline options. It is created in
        // onCreate and quit in onDestroy.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        // All addMarkersToMap runs and all polyline building pass through this single looper, one
        // at a time.
        threadHandler = new Handler(handlerThread.getLooper());

        idsSet = new HashSet<>();
        pathIdsSet = new HashSet<>();
        messages = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mInflater = inflater;
        mapTypePop = new MapTypeSimplePop(mContext);

        rootView = inflater.inflate(R.layout.hch_map_fragment, container, false);
        mapView = rootView.findViewById(R.id.map_view);
        // The map view must get onCreate before initView calls getMap.
        mapView.onCreate(savedInstanceState);
        initView();
        if (isUseFocus) {
            getFocusPoint();
        }
        // 还可能是从关心点过来
        if (jumpToPos) {
            // Cleared before the jump so a rebuilt view does not jump again.
            jumpToPos = false;
            jumpToPosition(jumpLat, jumpLng);
        }
        return rootView;
    }

    /**
     * 移动到指定位置
     */
    public void jumpToPosition(double latitude, double longitude) {
        // Needs aMap, so it only works after initView. It animates to zoom 18 over 500 ms.
        CameraPosition cp = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(18)
                .build();
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
        aMap.animateCamera(cu, 500, null);
    }

    private void initView() {
        rootView.findViewById(R.id.ibtn_location).setOnClickListener(this);
        rootView.findViewById(R.id.ibtn_mode_change).setOnClickListener(this);
        rootView.findViewById(R.id.ibtn_filter).setOnClickListener(this);

        reportBtn = rootView.findViewById(R.id.ibtn_report);
        reportBtn.setOnClickListener(this);

        mapScaleView = rootView.findViewById(R.id.blc);

        // 初始化地图控制器对象
        if (aMap == null || aMap != mapView.getMap()) {
            aMap = mapView.getMap();
            currentLevel = 0;
            mapMarkers.clear();
            // The old controller is destroyed before a new one is bound to the new map and
            // background handler.
            if (mReportController != null)
                mReportController.onDestroy();
            mReportController = new HCH_MapReportController(this, aMap, isUseFocus,threadHandler);
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            //是否显示定位按钮
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            //是否可触发定位并显示定位层
            aMap.setMyLocationEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);

            aMap.setInfoWindowAdapter(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMapClickListener(this);

            // 地图上的信息语言
            aMap.setMapLanguage(App.getInstance().getLanguage());
            // The camera starts at Lat/Lon with currZoom, which is 12 at this point.
            // getNewZoomLevel turns 12 into bucket 1, the city bucket.
            cameraPosition = new CameraPosition.Builder().target(new LatLng(Lat, Lon))
                    .zoom(currZoom).build();

            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cameraPosition);
            aMap.moveCamera(cu);
            MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.drawable.location_marker));// 设置小蓝点的图标
            myLocationStyle.radiusFillColor(Color.parseColor("#20487cd3"));
            myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
            aMap.setMyLocationStyle(myLocationStyle);
        }

        try {
            // Construction can throw. The exception is logged and geocoding is then skipped.
            geocoderSearch = new GeocodeSearch(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (geocoderSearch != null) {
            geocoderSearch.setOnGeocodeSearchListener(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // While hidden, camera, click and load callbacks are detached, so a hidden map neither
            // geocodes nor loads points.
            aMap.setOnMarkerClickListener(null);
            aMap.setOnCameraChangeListener(null);
            aMap.setOnMapClickListener(null);
            aMap.setOnMapLoadedListener(null);
        } else {
            aMap.setOnMarkerClickListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnMapLoadedListener(this);

            aMap.setOnMapLoadedListener(this);
            // 页面可见时添加监听
            Space currentCity = getSpace();
            if (currentCity != null) {
                if (!currentCity.getId().equals(currentCId)) {
                    mapChangeSpace(currentCity);
                }
            }
        }
    }

    /**
     * 初始化市对象
     */
    private void initCity() {
        // The saved located city, or the app default if none is saved. Its coordinates, name and
        // id set the starting area.
        mLocatedCity = PreferenceUtil.getLocalCity(getActivity());
        if (mLocatedCity == null) {
            mLocatedCity = App.getInstance().getDefaultCity();
        }
        Lat = mLocatedCity.getLatitude();
        Lon = mLocatedCity.getLongitude();
        lastCityName = mLocatedCity.getCityName();
        currentCId = mLocatedCity.getCityId();
    }

    private Space getSpace() {
        // The host activity must implement IMapController; otherwise this cast throws.
        return ((IMapController) getActivity()).mapGetSpace();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (null != mReportController) {
            mReportController.onResume();
        }
        Space currentCity = getSpace();
        // Same space check as in onHiddenChanged, so a space picked elsewhere is applied when the
        // fragment resumes.
        if (currentCity != null && !currentCity.getId().equals(currentCId)) {
            mapChangeSpace(currentCity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while the fragment is paused.
        deactivate();
        mapView.onPause();
        if (null != mReportController) {
            mReportController.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the map view ends with the view. The background thread and the controller last
        // until onDestroy.
        mapView.onDestroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mReportController) {
            mReportController.onDestroy();
        }
        // Quitting stops the looper; work posted but not yet run is dropped.
        handlerThread.quit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_location:
                moveTomyLocation();
                break;

            case R.id.ibtn_mode_change:
                changeMapMode(v, aMap);
                break;

            case R.id.ibtn_filter:
                if (mFilterView == null) {
                    mFilterView = new HCH_MapFilterView(getActivity(), listener);
                }

                // 设置筛选界面的坐标数
                String filterValue = messages.get(currentCId);
                mFilterView.setMessage(lastCityName, parseDescMessage(filterValue));
                // 加载城市举报数量
                GetReportListOthCountAPI api = new GetReportListOthCountAPI(currentCId);
                api.setCallback(new BaseApi.INetCallback<Integer>() {
                    @Override
                    public void onSuccess(String sign, Integer integer) {
                        String string = String.format(getString(R.string.hch_report_filter_msg), integer);
                        mFilterView.setMessageReport(parseDescMessage(string));
                    }

                    @Override
                    public void onFail(String sign, String msg) {

                    }
                });
                api.execute();

                if (!mFilterView.isShowing()) {
                    mFilterView.show((ViewGroup) rootView);
                }
                break;

            case R.id.ibtn_example:
                // Uses the height measured in the popup's constructor.
                mapTypePop.show(v, mapTypePop.getContentView().getMeasuredHeight());
                break;
            case R.id.ibtn_report:
                // Type 0 picks the report alert text. It is kept in the field so onActivityResult
                // can reuse it after login.
                type = 0;
                // 上传之前先检验登录
                createReportObserve(type);
                break;
            default:
                break;
        }
    }

    private void createReportObserve(final int type) {
        // On commit, a logged-in user goes straight to the report screen. Anyone else is sent to
        // quick login with request code 0x105, which onActivityResult handles.
        BaseDialog dialog = new BaseDialog(getActivity()) {
            @Override
            public void onCancelClick() {
                dismiss();
            }

            @Override
            public void onCommitClick() {
                dismiss();
                if (PreferenceUtil.getLoginStatus(getActivity())) {
                    createReport(type);
                } else {
                    Intent intent = new Intent(getActivity(), QuickLoginActivity.class);
                    startActivityForResult(intent, 0x105);
                }
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(R.string.alert);
        dialog.setCancelBtnVisible(true);
        dialog.setOkBtnVisible(true);
        dialog.setContent(getString(type == 0 ? R.string.hch_report_alert : R.string.hch_observe_alert));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //上报
        if (requestCode == 0x105 && resultCode == Activity.RESULT_OK) {
            createReport(type);
        }
    }

    private void createReport(int type) {
        Intent intent = new Intent(getContext(), StinkingRiverReportActivity.class);
        // On success the report screen returns the reported position as float extras "lat" and
        // "lng", and the map animates there at zoom 16. A missing extra reads as 0.
        startActivityLauncher.launch(intent, (result, data) -> {
            if (result == Activity.RESULT_OK && data != null) {
                float latE6 = data.getFloatExtra("lat", 0);
                float lngE6 = data.getFloatExtra("lng", 0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latE6, lngE6), 16.0f));
            }
        });
    }

    /**
     * 过滤显示点标
     */
    HCH_MapFilterView.IHCHMapFilterListener listener = new HCH_MapFilterView.IHCHMapFilterListener() {
        @Override
        public void onFilter(final int type) {
            // The controller and this fragment's points are both refiltered with the same type 500
            // ms later, on the main thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mReportController) {
                        mReportController.onFilter(type);
                    }
                    filterMapMarker(type);
                }
            }, 500);
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onClose() {
        }
    };

    /**
     * Bit 1 of the type shows water points. With the bit clear the points are removed; with it set
     * they are requested again from the focus list or the current area. For example, going from 3
     * to 2 clears the map and going from 2 to 3 reloads it. An unchanged type does nothing.
     */
    private void filterMapMarker(int type) {
        if (mFilterType == type) {
            return;
        }
        mFilterType = type;

        if ((type & 1) == 0) {
            clearMap();
        } else if (isUseFocus) {
            // 聚焦
            getFocusPoint();
        } else {
            getCityWater(ValleyId, currentCId, searchKey);
        }
    }

    /**
     * 把点标放到地图上
     */
    private synchronized void addMarkersToMap(List<WaterPointBean.PointWaterBean> mList) {
        // Runs on the background thread. The list is reversed in place, so the server's first item
        // is posted last.
        Collections.reverse(mList);
        for (int i = 0; i < mList.size(); i++) {
            // Checked for each point, so a finishing activity or a move to the nationwide bucket
            // stops a long list partway through.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            if (currentLevel == 3) {
                return;
            }
            WaterPointBean.PointWaterBean bean = mList.get(i);
            // A point with a zero latitude or longitude is skipped.
            if (bean.getLatitude() == 0 || bean.getLongitude() == 0) {
                continue;
            }
            // 定义Marker显示形式
            markerOptions = new MarkerOptions();
            // 经纬点
            markerOptions.position(new LatLng(bean.getLatitude(), bean.getLongitude()));
            // The icon view is built here, off the main thread. An OutOfMemoryError ends the loop;
            // points already posted stay on the map.
            try {
                View view = setIcon(bean, markerOptions, false);
                markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
                return;
            }

            // The marker options travel in the bundle and the bean in obj; the main handler adds
            // the marker and attaches the bean to it.
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("markeroptions", markerOptions);
            message.what = MESSAGE_POINT;
            message.obj = bean;
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * 生成点标的图标视图
     */
    private View setIcon(WaterPointBean.PointWaterBean point, MarkerOptions markerOptions, boolean isPress) {
        // Picks the background by black level: "重度" (severe) gets the severe drawable, "轻度"
        // (light) the light one, and any other value, null included, a default one. isPress
        // switches the inner image to the selected icon and blanks the number. A null point
        // returns the bare layout.
        View view = mInflater.inflate(R.layout.hch_map_marker_hch, null);
        if (point != null) {
            TextView tvNum = view.findViewById(R.id.tv_num);
            ImageView ivImage = view.findViewById(R.id.iv_image);
            ivImage.setVisibility(View.VISIBLE);
            if ("重度".equals(point.getBlackLevel())) {
                view.setBackgroundResource(R.drawable.icon_map_hch_zhongdu);
            } else if ("轻度".equals(point.getBlackLevel())) {
                view.setBackgroundResource(R.drawable.icon_map_hch_qingdu);
            } else {
                view.setBackgroundResource(R.drawable.icon_map_water_6);
            }
            if (isPress) {
                ivImage.setImageResource(R.drawable.icon_map_point_water_select);
                tvNum.setText("");
            } else {
                ivImage.setImageResource(R.drawable.icon_map_point_water_normal);
            }
        }
        return view;
    }

    /**
     * 获取行政ID信息
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        if (geocoderSearch == null) {
            return;
        }
        // Searches within 1000 m of the point. The answer arrives asynchronously in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    public void onMapClick(LatLng arg0) {
        // A tap on empty map hides the highlighted point's window and restores its normal icon,
        // then passes the tap to the controller.
        MarkerOptions markerOptions = new MarkerOptions();
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();
            if (mPreMarker.getObject() instanceof WaterPointBean.PointWaterBean) {
                markerOptions.position(mPreMarker.getPosition());
                View view = setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), markerOptions, false);
                mPreMarker.setIcon(BitmapDescriptorFactory.fromView(view));
                mPreMarker = null;
            }
        }
        if (null != mReportController) {
            mReportController.onMapClick(arg0);
        }
    }

    /**
     * Zoom bucket of the latest finished camera move. getCityWater only requests points when it is
     * 1.
     */
    int level;

    @Override
    public void onCameraChange(CameraPosition camera) {
        if (null != mReportController) {
            mReportController.onCameraChange(camera);
        }

        if (camera != null) {
            // The scale bar is refreshed on every camera frame, not only when the move finishes.
            mapScaleView.refreshScaleView(aMap);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Turns a finished camera move into a bucket and decides what to load. For example, zoom
        // 9.5 gives bucket 2, a province, which leads to a reverse geocode.
        if (null != mReportController) {
            mReportController.onCameraChangeFinish(cameraPosition);
        }
        float _tempz = cameraPosition.zoom;
        level = getNewZoomLevel(_tempz);
        // In focus mode the points do not depend on the area, so only the bucket and zoom are
        // tracked.
        if (isUseFocus) {
            currentLevel = getNewZoomLevel(_tempz);
            currZoom = _tempz;
            return;
        }

        // A new bucket, or a district move from mapChangeSpace, wipes the map. Queued point
        // messages are dropped, message 1 re-adds the own marker 200 ms later, and the caches are
        // cleared so the next area loads fresh.
        if (currentLevel != level || isQu) {
            handler.removeMessages(MESSAGE_POINT);
            clearMap();
            lastCityId = "";
            handler.sendEmptyMessageDelayed(1, 200);
            idsSet.clear();
            pathIdsSet.clear();
            messages.clear();
        }

        // 缩放到全国级别时切换为全国
        if (level == 3) {
            // Runs only on entering the nationwide bucket; later moves inside it do nothing.
            if (currentLevel != level) {
                // 设置当前的行政ID
                currentCId = "0";

                Space distinct = new Space();
                distinct.setId("0");
                distinct.setName("全国");
                distinct.setLongitude(cameraPosition.target.longitude);
                distinct.setLatitude(cameraPosition.target.latitude);

                lastCityName = "全国";
                // lastCityId was reset to empty by the bucket change above, so the nationwide
                // space is synced on entry.
                if (!lastCityId.equals(currentCId)) {
                    setSyncCity(distinct);
                    getCityWater("0", "0", "");
                }
                lastCityId = currentCId;
            }
        } else {
            // The city and province buckets find the area from the camera centre asynchronously.
            getAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        }
        // Set before the geocode answers, so onRegeocodeSearched sees the bucket of the move that
        // started it.
        currentLevel = level;
        currZoom = _tempz;
    }

    @Override
    public boolean onMarkerClick(Marker makerIcon) {
        // A water-point marker gets the pressed icon, the previous one gets its normal icon back,
        // and the camera centres on it. Returning true stops AMap's own click handling.
        MarkerOptions markerOptions = new MarkerOptions();
        if (makerIcon.getObject() != null) {
            if (makerIcon.getObject() instanceof WaterPointBean.PointWaterBean) {
                if (mPreMarker != null) {
                    markerOptions.position(mPreMarker.getPosition());
                    View view = setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), markerOptions, false);
                    mPreMarker.setIcon(BitmapDescriptorFactory.fromView(view));
                }
                markerOptions.position(marker.getPosition());
                View view1 = setIcon((WaterPointBean.PointWaterBean) makerIcon.getObject(), markerOptions, true);
                makerIcon.setIcon(BitmapDescriptorFactory.fromView(view1));
                mPreMarker = makerIcon;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(makerIcon.getPosition()));
                mPreMarker.showInfoWindow();
                return true;
            } else if (null != mReportController) {
                // Markers that carry other objects go to the controller.
                return mReportController.onMarkerClick(makerIcon);
            }
        } else {
            // A marker with no object just clears the current highlight, and the click is
            // consumed.
            if (mPreMarker != null) {
                mPreMarker.hideInfoWindow();
                mPreMarker = null;
            }
            return true;
        }
        return false;
    }

    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = null;
        // Water-point markers get the black-water window. Other markers get the controller's
        // window.
        if (marker.getObject() instanceof WaterPointBean.PointWaterBean) {
            WaterPointBean.PointWaterBean water = (WaterPointBean.PointWaterBean) marker.getObject();
            view = mInflater.inflate(R.layout.hch_floot_window_hch, null);
            // Each info window starts its own network request, and the returned fields fill the
            // TextViews of that window.
            setBlackView(marker, view);
		} else if (null != mReportController) {
			view = mReportController.getInfoWindow(marker);
		}

		// Falls back to an empty black-water layout, so a view is always returned.
		if (null == view) {
			view = mInflater.inflate(R.layout.hch_floot_window_hch, null);
		}

		return view;
	}

    private void loadBlackInfoWindowData(String mid) {
        GetBlackWaterInfoWindowApi infoWindowApi = new GetBlackWaterInfoWindowApi(mid);
        // The TextViews are copied into local finals because the black_* fields are overwritten by
        // the next window, so the response fills the window that asked for it.
        final TextView titleView = black_title;
        final TextView levelView = black_level;
        final TextView dutyView = black_duty;
        final TextView dayView = black_day;
        infoWindowApi.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String response) {
                try {
                    // Keys: N is the name, V the level, L the responsible person, D the days.
                    // Empty values show "-" or "- 天". A missing key throws JSONException and
                    // leaves the remaining views unchanged.
                    JSONObject data = new JSONObject(response);

                    titleView.setText(data.getString("N"));
                    levelView.setText("黑臭程度: " + (Tools.isNull(data.getString("V")) ? "-" : data.getString("V")));
                    dutyView.setText(!Tools.isNull(data.getString("L")) ? data.getString("L") : "-");
                    dayView.setText(Tools.isNull(data.getString("D")) ? "- 天" : data.getString("D"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        infoWindowApi.execute();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Results other than success are ignored, as are all results in focus mode. After any
        // handled result isQu is cleared and the zoom is passed on to the level sync.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result == null || result.getRegeocodeAddress() == null) {
                return;
            }

            if (isUseFocus) {
                return;
            }

            if (currentLevel == 1) {
                String city = result.getRegeocodeAddress().getCity();
                // In the city bucket an empty city falls back to the province. 市, 区 and 县 are
                // stripped before the lookup; for example, "北京市" becomes "北京".
                String cityName = TextUtils.isEmpty(city) ? result.getRegeocodeAddress().getProvince() : city;
                cityName = cityName.replace("市", "").replace("区", "").replace("县", "");
                CityBean _cityBean = App.getInstance().findCityByName(cityName);
                if (_cityBean != null) {
                    setSyncCity(_cityBean);
                    currentCId = _cityBean.getCityId();
                }
                // Points are reloaded only when the resolved city differs from the last one.
                if (!lastCityId.equals(currentCId) && _cityBean != null) {
                    lastCityName = _cityBean.getCityName();
                    lastCityId = currentCId;
                    getCityWater("0", currentCId, "");
                }
                // Paths are requested for every resolved city; pathIdsSet stops repeat requests.
                if (_cityBean != null) {
                    getBlackWaterPath(currentCId, "");
                }
            } else if (currentLevel == 2 && !isQu) {
                // In the province bucket 市 and 省 are stripped; for example, "浙江省" becomes "浙江".
                String addr = result.getRegeocodeAddress().getProvince().replace("市", "").replace("省", "");
                ProvinceBean bean = DatabaseInitialize.getAppDatabase().provinceDao().findProvinceByName(parseProvinceName(addr));
                if (bean != null) {
                    currentCId = bean.getPId();
                    // If the camera is at zoom 10 or more and the city is known, the city is
                    // synced. Otherwise the province is synced as a space.
                    if (!setCityName(result)) {
                        Space distinct = new Space();
                        distinct.setId(bean.getPId());
                        distinct.setName(bean.getPName());
                        setSyncCity(distinct);
                        lastCityName = distinct.getName();
                    }
                }
                if (bean != null) {
                    if (!lastCityId.equals(currentCId)) {
                        lastCityName = bean.getPName();
                        lastCityId = bean.getPId();
                        getCityWater("0", currentCId, "");
                    }
                }
            } else if (currentLevel == 2 && isQu) {
                // District branch: the space from mapChangeSpace is passed as the valley id, while
                // currentCId keeps its old value.
                if (mCurrentSpace != null) {
                    setSyncCity(mCurrentSpace);
                    lastCityName = mCurrentSpace.getName();
                    getCityWater(mCurrentSpace.getId(), currentCId, "");
                }
            }

            // A district move affects only one geocode result.
            isQu = false;

            Space position = getSyncCity();
            if (position != null) {
                // The synced space gets the user's located coordinates, not the camera centre.
                position.setLatitude(Lat);
                position.setLongitude(Lon);
            }

            setMapSyncLevel(currZoom);
        }
    }

    private boolean setCityName(RegeocodeResult result) {
        // Below zoom 10 it returns false, so the caller syncs the province. At zoom 10 or more it
        // syncs the city with the same name rule as the city branch and returns true if the city
        // is found.
        float zoom = aMap.getCameraPosition().zoom;
        if (zoom < 10) {
            return false;
        }
        String city = result.getRegeocodeAddress().getCity();
        String cityName = TextUtils.isEmpty(city) ? result.getRegeocodeAddress().getProvince() : city;
        cityName = cityName.replace("市", "").replace("区", "").replace("县", "");
        CityBean _cityBean = App.getInstance().findCityByName(cityName);
        if (_cityBean != null) {
            setSyncCity(_cityBean);
            return true;
        }

        return false;
    }

    private void setBlackView(final Marker marker, View view) {
        // Stores this window's TextViews in the black_* fields, starts the data request for the
        // point and shows the known name right away. The detail button opens the detail screen
        // with the point id as "Mid".
        Button detail = view.findViewById(R.id.btn_detial);
        black_title = view.findViewById(R.id.tv_title);
        black_level = view.findViewById(R.id.tv_level);
        black_duty = view.findViewById(R.id.tv_duty);
        black_day = view.findViewById(R.id.tv_day);


        final WaterPointBean.PointWaterBean _point = (WaterPointBean.PointWaterBean) marker.getObject();
        loadBlackInfoWindowData(String.valueOf(_point.getPointId()));

        black_title.setText(_point.getPointName());
        black_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        detail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HCH_WaterDetailActivity.class);
                intent.putExtra("Mid", String.valueOf(_point.getPointId()));
                startActivity(intent);
            }
        });
    }

    // 开始定位
    @Override
    public void activate(final LocationSource.OnLocationChangedListener listener) {
        // Keeps AMap's listener so fixes from startLocation, which arrive in onLocationChanged,
        // reach the map's location layer.
        mListener = listener;
        startLocation(false, this);

        if (null != mReportController) {
            mReportController.activate(listener);
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener stops late fixes from being forwarded.
        mListener = null;
        stopLocation();

        if (null != mReportController) {
            mReportController.deactivate();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        if (mListener != null) {
            mListener.onLocationChanged(aLocation);
        }

        if (null != mReportController) {
            mReportController.onLocationChanged(aLocation);
        }
    }

    @Override
    public void clearMap() {
        // Posted to the main handler, so markers are removed on the thread that adds them. The id
        // sets are cleared so areas load again; messages are kept.
        handler.post(new Runnable() {
            @Override
            public void run() {
            	for(Marker item:mapMarkers) {
                    item.remove();
                }
                mapMarkers.clear();
                idsSet.clear();
                pathIdsSet.clear();
            }
        });
    }

    /**
     * 根据关注点显示经纬度
     */
    private void getFocusPoint() {
        // With bit 1 of the filter clear, nothing is requested.
        if ((mFilterType & 1) == 0) {
            return;
        }
        showProgress();

        String focusId;
        // In focus mode the user id selects that user's followed points; otherwise 0 is sent.
        if (isUseFocus) {
            focusId = PreferenceUtil.getUserId(getActivity());
        } else {
            focusId = "0";
        }
        GetBlackWaterPointApi pointApi = new GetBlackWaterPointApi(ValleyId, "0", searchKey, focusId, 0);
        pointApi.setCallback(new BaseApi.INetCallback<WaterPointBean>() {
            @Override
            public void onSuccess(String sign, final WaterPointBean waterPointBean) {
                threadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.removeMessages(2);
                        addMarkersToMap(waterPointBean.list);
                    }
                });

                MarkerOptions markerOptions = new MarkerOptions();
                // A new result ends any highlight: the window is hidden and the normal icon
                // restored.
                if (mPreMarker != null) {
                    mPreMarker.hideInfoWindow();
                    markerOptions.position(mPreMarker.getPosition());
                    mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), markerOptions, false)));
                    mPreMarker = null;
                }
                cancelProgress();
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        pointApi.execute();
    }

    /**
     * 按城市加载
     */
    private void getCityWater(String valleyId, final String cityId, String key) {
        // Returns without a request when points are filtered out, when the area is already loaded,
        // or when the latest bucket is not 1.
        if ((mFilterType & 1) == 0) {
            return;
        }
        if (idsSet.contains(cityId)) {
            return;
        }

        if (level == 1) {
            getBlackWater(valleyId, cityId, key, WATER_LEVEL_HEICHOU, null);
        }
    }

    /**
     * 获取臭水黑点
     */
    private void getBlackWater(String valleyId, final String cityId, String key, final String level, final BaseApi.INetCallback<WaterPointBean> callback) {
        // Requests the points for one area with a fixed focus id of "0", then builds the markers
        // on the background thread.
        showProgress();
        GetBlackWaterPointApi pointApi = new GetBlackWaterPointApi(valleyId, cityId, key, "0", 0);
        pointApi.setCallback(new BaseApi.INetCallback<WaterPointBean>() {
            @Override
            public void onSuccess(String sign, final WaterPointBean waterPointBean) {
                threadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        addMarkersToMap(waterPointBean.list);
                    }
                });

                MarkerOptions markerOptions = new MarkerOptions();
                if (mPreMarker != null) {
                    mPreMarker.hideInfoWindow();
                    markerOptions.position(mPreMarker.getPosition());
                    mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), markerOptions, false)));
                    mPreMarker = null;
                }
                cancelProgress();
                // The area is recorded only on success, so a failed area is tried again on the
                // next call.
                idsSet.add(cityId);
                messages.put(cityId, waterPointBean.message);

                // The optional callback gets the same result after this fragment has handled it;
                // getCityWater passes null.
                if (null != callback) {
                    callback.onSuccess(sign, waterPointBean);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                if (null != callback) {
                    callback.onFail(sign, msg);
                }
            }
        });
        pointApi.execute();
    }

    /**
     * 加载黑臭河道路线，不用翻页
     */
    private void getBlackWaterPath(final String spaceId, String searchKey) {
        // The id is added before the request, so repeat calls while it is in flight are skipped.
        if (pathIdsSet.contains(spaceId)) {
            return;
        }
        pathIdsSet.add(spaceId);

        ApiWaterUtils.GetWaterBlackWaterPath("0", spaceId, searchKey, new BaseApi.INetCallback<List<ApiWaterUtils.BlackWaterPath>>() {
            @Override
            public void onSuccess(String sign, final List<ApiWaterUtils.BlackWaterPath> list) {
            	pathIdsSet.add(spaceId);
                threadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ApiWaterUtils.BlackWaterPath bean : list) {
                            // Built on the background thread: width is dp_3, level 1 uses the
                            // light colour and any other level the severe colour. Each line is
                            // posted to the main handler separately.
                            PolylineOptions polyline = new PolylineOptions().addAll(bean.path).width(getDimen(R.dimen.dp_3)).color(getResources().getColor(bean.level == 1 ? R.color.hch_qingdu : R.color.hch_zhongdu));
                            handler.sendMessage(handler.obtainMessage(MESSAGE_PATH, polyline));
                        }
                    }
                });
            }

            @Override
            public void onFail(String sign, String msg) {
            	// Removing the id lets a later geocode try again.
            	pathIdsSet.remove(spaceId);
            }
        });
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

    }

    @Override
    public void mapGetShareContent(IMapTarget.OnMapShareContentAddedListener listener) {
        // Share text made of the current hour, the last area name and a fixed phrase.
        String time = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        time += "，";
        StringBuilder sb = new StringBuilder().append(time).append(lastCityName).append("黑臭河分布及举报监督情况");
        sb.append("。#蔚蓝地图#");
        if (null != listener) {
            listener.onContentComplete(sb.toString());
        }
    }

    @Override
    public View mapGetShareView() {
        return getView();
    }

    @Override
    public TextureMapView getMapView() {
        return mapView;
    }

    @Override
    public void mapChangeSpace(Space space) {
        // Chooses a zoom from the space: 10 for a known city, 8 for a known province, 4 for the
        // nationwide id "0", and 8 otherwise. The last case also sets isQu. For example, a
        // district moves to zoom 8, which is bucket 2, and with isQu set the next geocode takes
        // the district branch.
        CityBean cityBean = App.getInstance().findCityByName(space.getName());
        ProvinceBean provinceBean = App.getInstance().findProvinceByName(space.getName());

        int zoom = 8;
        if (cityBean != null) {//是市
            zoom = 10;

        } else if (provinceBean == null) {//不是省
            if (space.getId().equals("0")) {// 是否为全国
                zoom = 4;
            } else {
                zoom = 8;
                isQu = true;
            }
        }

        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(space.getLatitude(), space.getLongitude()))
                .zoom(zoom)
                .build();

        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // Kept for the district branch of onRegeocodeSearched.
        mCurrentSpace = space;
    }

	@Override
	public void mapToggle(int state) {

	}

	/**
	 * Network callback with extra hooks for black-water results, water results and level changes.
	 */
	public interface SearchCallback extends BaseApi.INetCallback<WaterPointBean> {
		void onBlackWaterSuccess(String sign, WaterPointBean waterPointBean);

		void onWaterSuccess(String sign, WaterPointBean waterPointBean);

		void onLevelChanged(String level);
	}

	/**
	 * 地图图例弹窗
	 */
	class MapTypeSimplePop extends PopupWindow implements View.OnClickListener {
		Context context;

		public MapTypeSimplePop(Context context) {
			this.context = context;
			View view = LayoutInflater.from(context).inflate(
					R.layout.hch_map_example, null);
			// Measured with unspecified sizes at creation, so onClick can pass the content height
			// before the popup is ever shown.
			view.measure(0, 0);
			(view.findViewById(R.id.tv_hidden)).setOnClickListener(this);

			setContentView(view);
			setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			setOutsideTouchable(true);
			setFocusable(true);

			setBackgroundDrawable(context.getResources().getDrawable(
					android.R.color.transparent));
		}

		public void show(View anchor, int contentHeight) {
			if (!isShowing()) {
				int[] location = new int[2];
				anchor.getLocationOnScreen(location);

				int[] screenSize = UIUtils.getScreenSize(App.getInstance());
				int width = screenSize[0];
				int height = screenSize[1];

				// Aligns the popup's right edge with the anchor's right edge and puts its bottom 9
				// px above the anchor's bottom. For example, on a 1920 px screen with the anchor
				// at y 1700 and 100 px tall, the offset is 129, so the popup's bottom sits at
				// 1791.
				showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, width
						- anchor.getWidth() - location[0], height
						- anchor.getHeight() - location[1] + 9);
			}
		}

		@Override
		public void onClick(View v) {
			// Tapping the hide text closes the legend.
			dismiss();
		}
	}

	/**
	 * Zoom 10 or more gives 1 (city), 8 up to 10 gives 2 (province), and below 8 gives 3
	 * (nationwide). For example, 8.0 gives 2 and 7.9 gives 3.
	 */
	public int getNewZoomLevel(float mapZoom) {
		if (mapZoom >= 10) {
			return 1;
		} else if (mapZoom >= 8) {
			return 2;
		} else {
			return 3;
		}
	}

	/**
	 * Zoom of the last finished camera move, 12 before any. The field initializer runs at
	 * construction, so initView already sees 12.
	 */
	private float currZoom = 12;

	/**
	 *
	 * 根据地图的缩放到一定的值时，返回地图上所要显示黑臭级别。
	 */
	private int getLevelByZoom(float currZoom) {
		// Zoom 12 or more gives 3, and 10 up to 12 also gives 3 but sets isQu. Zoom 8 up to 10
		// gives 1 and anything lower gives 2.
		if (currZoom >= 12) {
			return 3;
		} else if(currZoom>=10){
			isQu = true;
			return 3;
		} else if (currZoom >= 8) {
			return 1;
		} else {
			return 2;
		}
	}

	/**
	 * 移动地图到当前定位点
	 */
	private void moveTomyLocation() {
		showProgress(getString(R.string.loading_location));
		// A one-off fix. Location stops on failure and after the first good fix, and the progress
		// dialog closes either way.
		startLocation(true, new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation aMapLocation) {
				cancelProgress();
				if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
					stopLocation();
					return;
				}
				Lat = aMapLocation.getLatitude();
				Lon = aMapLocation.getLongitude();
				initMyMark();
				// Moves the camera without changing the zoom, so the resulting camera-finish may
				// keep the same bucket.
				aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
				stopLocation();
			}
		});
	}

	/**
	 * 加入我的位置图标
	 */
	private void initMyMark() {
		if (myMarker != null) {
			// Only one own-location marker exists at a time.
			myMarker.remove();
		}
		// 定义Marker显示形式
		MarkerOptions markerOption = new MarkerOptions();
		// 经纬点
		markerOption.position(new LatLng(Lat, Lon));
		markerOption.draggable(true);
		markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
		myMarker = aMap.addMarker(markerOption);
	}

	/**
	 * 同步市的信息
	 */
	@Override
	public void setSyncCity(Space space) {
		// Passes the space to the host activity only when it implements IMapController.
		if (getActivity() != null && getActivity() instanceof IMapController) {
			((IMapController) getActivity()).mapSyncCity(space);
		}
	}
	public void selectPoint(WaterPointBean.PointWaterBean point) {
		// Moves to the point at the current zoom and highlights its marker if it is already on
		// screen. Otherwise the point is kept in selectPoint for the MESSAGE_POINT case.
		CameraPosition cp = new CameraPosition.Builder()
				.target(new LatLng(point.getLatitude(), point.getLongitude()))
				.zoom(currZoom)
				.build();
		CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
		aMap.moveCamera(cu);

		boolean isFind = false;
		// The search only covers markers on screen right after the move.
		List<Marker> markerList = aMap.getMapScreenMarkers();
		for (Marker marker : markerList) {
			if (marker.getObject() instanceof WaterPointBean.PointWaterBean) {
				WaterPointBean.PointWaterBean _point = (WaterPointBean.PointWaterBean) marker.getObject();
				if (_point.getPointId() == point.getPointId()) {
					View view1 = setIcon(_point, null, true);
					marker.setIcon(BitmapDescriptorFactory.fromView(view1));
					marker.showInfoWindow();
					mPreMarker = marker;
					isFind = true;
					break;
				}
			}
		}
		// The marker is not loaded yet, so it is highlighted when its MESSAGE_POINT arrives.
		if (!isFind) {
			selectPoint = point;
		}
	}

}
