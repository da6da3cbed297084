/*
 * Shows polluted river points and river paths on an AMap map, next to a report layer run by
 * HCH_MapReportController, and opens the reporting, login and detail screens. Each finished camera
 * move is turned into a level by getNewZoomLevel. National level uses the area id "0". City and
 * province levels reverse-geocode the camera center, and onRegeocodeSearched requests that area's
 * data, with lastCityId, idsSet and pathIdsSet keeping requests from repeating. addMarkersToMap
 * turns a point list into one MESSAGE_POINT per point for the handler, which adds the markers. Bit
 * 0 of mFilterType gates the whole point layer, and mPreMarker tracks the one highlighted point.
 */
package com.galbenia.activity.ui.river;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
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
import com.galbenia.activity.ui.map.BaseMapFragment;
import com.galbenia.activity.ui.map.IMapController;
import com.galbenia.activity.ui.map.IMapTarget;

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
 * Handles water-point markers itself and forwards other marker, click, camera and location events
 * to HCH_MapReportController. The static methods at the end give helper classes in this package
 * access to private state.
 */
public class HCH_MapFragment extends BaseMapFragment implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, LocationSource,
        AMapLocationListener {

    /**
     * Lets createReport get the report screen's result through a callback instead of
     * onActivityResult.
     */
    private final StartActivityLauncher startActivityLauncher = new StartActivityLauncher(this);
    /**
     * Passed by getCityWater as the type argument of getBlackWater.
     */
    public static final String WATER_LEVEL_HEICHOU = "7";
    /**
     * Argument keys read in onCreate for the first jump target; a value of 0 in either key turns
     * the jump off.
     */
    public static final String EXTRA_POS_LAT = "latitude";
    public static final String EXTRA_POS_LNG = "longitude";

    private LayoutInflater mInflater;
    private Button reportBtn;
    private HCH_MapFilterView mFilterView;// 地图筛选层
    /**
     * Id of the area whose points were last requested. It is reset to "" on a level change so that
     * the next area always counts as new.
     */
    private String lastCityId = "";
    private String lastCityName = "";
    /**
     * Sent as the province id in point, path and focus requests; the district branch passes
     * mCurrentSpace's id instead.
     */
    private final String ValleyId = "0";
    private MapScaleView mapScaleView;
    /**
     * Report kind kept across the login round trip, so onActivityResult can resume createReport
     * with it.
     */
    private int type; // 举报哪一种污染源
    private final List<Marker> mapMarkers = new ArrayList<>(); // 地图上的Marker
    private GeocodeSearch geocoderSearch;
    private HandlerThread handlerThread;
    private Handler threadHandler;
    private HCH_MapReportController mReportController;
    /**
     * Bit flags from the filter panel. Bit 0 (value 1) turns the point layer on, and the default 3
     * has it set, so points show from the start.
     */
    private int mFilterType = 3;
    private Context mContext;
    private View rootView;
    private CityBean mLocatedCity;
    /**
     * Id of the area now shown: "0" at national level, a province id at province level, or a city
     * id. It also keys messages and the report-count request.
     */
    private String currentCId;
    /**
     * Level of the last finished camera move, as given by getNewZoomLevel. It is 0 before any
     * move, so the first move always counts as a change. While it is 3, addMarkersToMap adds no
     * points.
     */
    private int currentLevel;
    /**
     * Zoom of the last finished move. It is 12 at first for the starting camera, and selectPoint
     * keeps it when recentering.
     */
    private float currZoom = 12f;
    private LocationSource.OnLocationChangedListener mListener;
    private final String searchKey = "";

    /**
     * Message codes for handler: MESSAGE_POINT carries one point marker, MESSAGE_PATH one
     * polyline, and 1 redraws the my-location marker.
     */
    public final static int MESSAGE_POINT = 3;
    public final static int MESSAGE_PATH = 4;

    /**
     * Water-point marker now drawn with the checked icon. It gets the normal icon back when
     * another point or the empty map is clicked.
     */
    private Marker mPreMarker;// 上一个
    /**
     * Last known user position. It starts as the center of the saved or default city,
     * moveTomyLocation overwrites it, and initMyMark draws it.
     */
    private double Lat;
    private double Lon;
    private MarkerOptions markerOptions;

    /**
     * Level of the last finished move, stored before currentLevel is updated. getCityWater fetches
     * only while it is 1.
     */
    int level;

    private boolean isUseFocus; // 是否只展示关注点
    private boolean jumpToPos; // 是否跳转到指定位置
    private Space mCurrentSpace; // 当前空间
    private double jumpLat; // 目标纬度
    private double jumpLng; // 目标经度
    /**
     * Marks a move into an area that matched neither a city nor a province name. It forces a map
     * clear even when the level is unchanged, and it routes the next geocode result to the
     * district branch, which clears it.
     */
    private boolean isQu = false;

    /**
     * City ids that getCityWater checks before fetching. The set is emptied with the map, so the
     * same area can load again.
     */
    private Set<String> idsSet; // 已查询过点id集合
    /**
     * City ids whose river paths were already requested. A second call for the same id does
     * nothing until clearMap or a level change empties the set.
     */
    private Set<String> pathIdsSet; // 已查询过流域id集合
    private Marker marker;
    private Marker myMarker;// 我的位置
    private CameraPosition cameraPosition;
    private MapTypeSimplePop mapTypePop;
    /**
     * Description text per area id. The filter panel reads it for currentCId, and it is cleared on
     * a level change.
     */
    private Map<String, String> messages;
    private TextureMapView mapView;
    private AMap aMap;
    private TextView black_day;
    private TextView black_duty;
    private TextView black_level;
    private TextView black_title;

    /**
     * Filter panel callbacks; only a type selection does anything.
     */
    HCH_MapFilterView.IHCHMapFilterListener listener = new HCH_MapFilterView.IHCHMapFilterListener() {
        @Override
        public void onShow() {

        }

        @Override
        public void onClose() {

        }

        @Override
        public void onTypeSelected(int type) { // 延时500毫秒后再过滤
            // After the delay, the new flags go to the report layer and the point layer together.
            // filterMapMarker ignores a type equal to the current one.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mReportController != null)
                        mReportController.setFilterFlags(type);
                    filterMapMarker(type);// 过滤地图
                }
            }, 500);
        }
    };

    /**
     * Bound to the looper of the thread that creates the fragment, so every map change sent here
     * runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_PATH:
                    PolylineOptions polylineOptions = (PolylineOptions) msg.obj;
                    aMap.addPolyline(polylineOptions); // 添加流域
                    break;
                case MESSAGE_POINT: // 刷新线程发送的消息
                    // Drops points that arrive after the point layer was switched off.
                    if ((mFilterType & 1) == 0)
                        break;
                    WaterPointBean.PointWaterBean point = (WaterPointBean.PointWaterBean) msg.obj;
                    Bundle data = msg.getData();
                    // The options come in the bundle and the point in obj. The point is stored on
                    // the marker so that click and info-window code can tell water markers from
                    // report markers.
                    Parcelable pa = data.getParcelable("markeroptions");
                    marker = aMap.addMarker((MarkerOptions) pa);
                    marker.setObject(point);
                    marker.setTitle("rectangle");
                    mapMarkers.add(marker);

                    // A selection that selectPoint asked for before its marker existed is applied
                    // here when the matching point arrives. It is then cleared so that it applies
                    // once.
                    if (selectPoint != null && selectPoint.getPointId() == point.getPointId()) { // 查看特定点
                        View view = setIcon(point, null, true);
                        marker.setIcon(BitmapDescriptorFactory.fromView(view));
                        marker.showInfoWindow();
                        marker.showInfoWindow();
                        selectPoint = null;
                    }
                    break;
                // Sent by onCameraChangeFinish 200 ms after a level change has cleared the map.
                case 1: // 刷新我的位置
                    initMyMark();// 移动我的位置

                    break;
            }
        }
    };

    /**
     * Point waiting to be highlighted once its marker is added; selectPoint sets it when the
     * marker is not on screen.
     */
    WaterPointBean.PointWaterBean selectPoint;

    /**
     * Example: with mFilterType 3, choosing 2 stores 2, and because 2 & 1 is 0 the points are
     * cleared. Choosing 3 again reloads the focus points, or currentCId's points outside focus
     * mode.
     */
    private void filterMapMarker(int type) {
        if (mFilterType == type)
            return;

        mFilterType = type;
        if ((mFilterType & 1) == 0) {
            clearMap(); // 取消黑臭
        } else {
            if (isUseFocus) { // 关注黑臭
                getFocusPoint();
            } else {
                getCityWater(ValleyId, currentCId, ""); // 更新数据
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 261 is the login request started by createReportObserve. After a successful login the
        // report continues with the stored type.
        if (requestCode == 261 && resultCode == Activity.RESULT_OK) {
            createReport(type);
        }

    }

    /**
     * Asks for confirmation first. Type 0 shows the general report text and any other type the
     * leaking text. A user who is not logged in goes to login first and returns through
     * onActivityResult.
     */
    private void createReportObserve(int type) {
        BaseDialog dialog = new BaseDialog(getActivity()) {
            @Override
            public void onCommitClick() {
                dismiss();
                if (PreferenceUtil.getLoginStatus(HCH_MapFragment.this.getActivity())) {
                    createReport(type);
                } else {
                    Intent intent;
                    intent = new Intent(HCH_MapFragment.this.getActivity(), QuickLoginActivity.class);
                    startActivityForResult(intent, 261);
                }
            }

            @Override
            public void onCancelClick() {
                dismiss();
            }
        };// dialog 描述文字设置
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(R.string.jubao);
        dialog.setCancelBtnVisible(true);
        dialog.setOkBtnVisible(true);
        dialog.setContent(getString(type == 0 ? R.string.add_report_content : R.string.report_content_leaking));
        dialog.show();
    }

    /**
     * The type and call arguments are not forwarded. The request always uses "0" and 0 for its
     * last two values, and the result goes to HCHMapFragmentBlackWaterPointsCallback with the cityId.
     */
    private void getBlackWater(String provinceId, final String cityId, String areaId, String type, final BaseApi.INetCallback<WaterPointBean> call) {
        showProgress();
        BaseApi<WaterPointBean> api = new GetBlackWaterPointApi(provinceId, cityId, areaId, "0", 0);
        api.setCallback(new HCHMapFragmentBlackWaterPointsCallback(this, cityId, call));
        api.execute();
    }

    /**
     * Duplicates are caught by city id alone; did is passed through unchanged. The id is added
     * before the request is made, so an overlapping second call does not start a second request.
     */
    private void getBlackWaterPath(final String cid, final String did) {
        if (pathIdsSet.contains(cid))
            return;

        pathIdsSet.add(cid);
        ApiWaterUtils.getBlackWaterPath(ValleyId, cid, did, new HCHMapFragmentBlackWaterPathCallback(this, cid));
    }

    /**
     * Requests points only when bit 0 of mFilterType is set, the city id is not in idsSet, and the
     * last camera move ended at city level (level 1).
     */
    private void getCityWater(String provinceId, String cityId, String areaId) {
        if ((mFilterType & 1) != 0 && !idsSet.contains(cityId) && level == 1) {
            getBlackWater(provinceId, cityId, areaId, WATER_LEVEL_HEICHOU, null);
        }
    }

    /**
     * Reverses the given list in place. Each point becomes its own MESSAGE_POINT, so markers are
     * added on the handler's thread, and onCameraChangeFinish can drop points still waiting with
     * removeMessages. The loop stops when the activity is gone or finishing, when currentLevel is
     * 3, or when building an icon runs out of memory. Messages sent before the stop stay queued.
     */
    private synchronized void addMarkersToMap(List<WaterPointBean.PointWaterBean> pointList) {
        Collections.reverse(pointList);
        for (int i = 0; i < pointList.size(); i++) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (currentLevel == 3) {
                return;
            }
            WaterPointBean.PointWaterBean point = pointList.get(i);
            // A latitude or longitude of exactly 0 is treated as a missing position.
            if (point.getLatitude() == 0 || point.getLongitude() == 0)
                continue;
            // Each point gets a new options object, because each one is parceled into its own
            // message.
            markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(point.getLatitude(), point.getLongitude()));

            try {
				/*OutOfMemoryError，内存溢出错误
				此错误表明应用Application分配的内存已用完*/
                markerOptions.icon(BitmapDescriptorFactory.fromView(setIcon(point, markerOptions, false)));
            } catch (OutOfMemoryError o) {
                o.printStackTrace();
                return;
            }
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("markeroptions", markerOptions);
            message.what = MESSAGE_POINT;
            message.obj = point;
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * Uses the user's id in focus mode and "0" otherwise, with province and city both "0", so the
     * request is not limited to one area.
     */
    private void getFocusPoint() {
        if ((mFilterType & 1) == 0)
            return;
        showProgress();
        String userId = isUseFocus ? PreferenceUtil.getUserId(getActivity()) : "0";
        BaseApi<WaterPointBean> api = new GetBlackWaterPointApi(ValleyId, "0", "", userId, 0);
        api.setCallback(new HCHMapFragmentFocusPointsCallback(this));
        api.execute();
    }

    /**
     * Example: zoom 11 gives 3 and sets isQu, zoom 9 gives 1, and zoom 7 gives 2.
     */
    private int getLevelByZoom(float zoom) {
        if (zoom >= 12) {
            return 3;
        }
        if (zoom >= 10) {
            isQu = true;
            return 3;
        }
        if (zoom >= 8) {
            return 1;
        }
        return 2;
    }

    /**
     * Casts the activity, so the host must implement IMapController.
     */
    private Space getSpace() {
        return ((IMapController) getActivity()).mapGetSpace();
    }

    /**
     * A RESULT_OK reply with data moves the camera to the reported spot at zoom 16. Missing lat or
     * lng extras are read as 0.
     */
    private void createReport(int type) {
        Intent intent = new Intent(getContext(), StinkingRiverReportActivity.class);
        startActivityLauncher.launch(intent, (resultCode, data1) -> {
            if (resultCode == Activity.RESULT_OK && data1 != null) {
                // 地图显示框 转移到上报地址
                float lat = data1.getFloatExtra("lat", 0);
                float lng = data1.getFloatExtra("lng", 0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16));

            }
        });

    }

    /**
     * Popup for the map type choices; its only click target closes it.
     */
    public class MapTypeSimplePop extends PopupWindow implements View.OnClickListener {
        public Context context;

        public MapTypeSimplePop(Context context) {
            this.context = context;
            View view = LayoutInflater.from(context).inflate(R.layout.pop_window_mapheighttype, null);
            // Measuring with unspecified sizes makes getMeasuredHeight usable before the popup is
            // first shown, which onClick relies on.
            view.measure(0, 0); //计算pop
            view.findViewById(R.id.txt_popwindow_tdg).setOnClickListener(this);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        }

        /**
         * Pins the popup's bottom-right corner near the anchor's bottom-right, measured from the
         * screen's right and bottom edges. Example: on a 1080 by 1920 screen, a 100 by 100 anchor
         * at x 900, y 1500 gives offsets of 80 from the right and 329 from the bottom. Calls made
         * while the popup is already showing do nothing.
         */
        public void showAtAnchor(View anchor, int height) {
            if (!isShowing()) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int[] screens = UIUtils.getScreenSize(App.getInstance());
                int screenWidth = screens[0]; //屏幕宽
                int screenHeight = screens[1];//屏幕高
                showAtLocation(anchor, Gravity.RIGHT | Gravity.BOTTOM
                        , screenWidth - anchor.getWidth() - location[0]
                        , screenHeight - anchor.getHeight() - location[1] + 9);
            }
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    /**
     * Locates once. On a null result or an error code it closes progress and stops location
     * without moving. On success it stores the position, redraws the marker, and moves the camera
     * there at the same zoom.
     */
    private void moveTomyLocation() { // 移动我的位置
        showProgress(getString(R.string.locating));
        startLocation(true, amapLocation -> {
            cancelProgress();
            if (amapLocation == null || amapLocation.getErrorCode() != 0) {
                stopLocation();
                return;
            }
            Lat = amapLocation.getLatitude();
            Lon = amapLocation.getLongitude();
            initMyMark();
            //实现地图移动
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
            stopLocation();
        });

    }

    /**
     * Removes the previous marker first, so only one my-location marker exists at a time.
     */
    private void initMyMark() {
        if (myMarker != null) {
            myMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(Lat, Lon));
        options.draggable(true);
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_amap_gps_bluedot));
        myMarker = aMap.addMarker(options);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initCity runs before the arguments are read, so Lat and Lon hold the city center even
        // when a jump target is given.
        initCity(); // 获取城市
        if (getArguments() != null) {
            isUseFocus = getArguments().getBoolean("use_focus", false);
            jumpLat = getArguments().getDouble(EXTRA_POS_LAT, 0);
            jumpLng = getArguments().getDouble(EXTRA_POS_LNG, 0);
            // Both coordinates must be nonzero, so a target lying exactly on the equator or the
            // prime meridian is not jumped to.
            if (jumpLat != 0 && jumpLng != 0)
                jumpToPos = true;
        }

        // Background thread for HCH_MapReportController. It is quit in onDestroy.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
        // The dedup sets and the message cache are created here, once per fragment, and they
        // survive view recreation.
        idsSet = new HashSet<>();
        pathIdsSet = new HashSet<>();
        messages = new HashMap<>();
    }

    /**
     * Falls back to the app's default city when none is saved, and expects one of the two to be
     * non-null.
     */
    private void initCity() {
        mLocatedCity = PreferenceUtil.getLocalCity(getActivity());
        if (mLocatedCity == null) {
            mLocatedCity = App.getInstance().getDefaultCity();
        }
        Lat = mLocatedCity.getLatitude();
        Lon = mLocatedCity.getLongitude();
        lastCityName = mLocatedCity.getCityName();
        currentCId = mLocatedCity.getCityId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mInflater = inflater;
        mapTypePop = new MapTypeSimplePop(mContext);
        rootView = inflater.inflate(R.layout.fragment_map_hch, container, false);
        mapView = (TextureMapView) rootView.findViewById(R.id.map);
        // The map view must receive onCreate before initView calls getMap.
        mapView.onCreate(savedInstanceState);

        initView();
        if (isUseFocus)
            getFocusPoint();
        // The flag is cleared first so that a recreated view does not jump again. This runs after
        // initView because it needs aMap.
        if (jumpToPos) {
            jumpToPos = false;
            jumpToPosition(jumpLat, jumpLng);
        }
        return rootView;
    }


    /**
     * 初始化
     */
    private void initView() {
        rootView.findViewById(R.id.img_location).setOnClickListener(this); // 回到我的位置
        rootView.findViewById(R.id.img_map_type).setOnClickListener(this); // 地图类型
        rootView.findViewById(R.id.iv_menu_news2).setOnClickListener(this); // 地图筛选
        reportBtn = (Button) rootView.findViewById(R.id.map_report);

        reportBtn.setOnClickListener(this);

        mapScaleView = rootView.findViewById(R.id.ScaleView);
        // Map setup runs once per map view, even if initView runs again.
        if (aMap == null || aMap != mapView.getMap()) {
            aMap = mapView.getMap();
            currentLevel = 0;
            mapMarkers.clear();
            // A new map gets a new controller, and the old controller is destroyed first so that
            // it stops acting on the old map.
            if (mReportController != null)
                mReportController.destroy();
            mReportController = new HCH_MapReportController(this, aMap, isUseFocus, threadHandler);
            aMap.setLocationSource(this);
            aMap.getUiSettings().setRotateGesturesEnabled(false); // 禁止手势旋转
            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 禁止系统的获取定位到我的位置
            aMap.setMyLocationEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false); // 设置+是否显示
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setMapLanguage(App.getInstance().getLanguage());

            // The camera starts at Lat and Lon and at currZoom, which is 12 the first time.
            cameraPosition = new CameraPosition.Builder() // 定位参数
                    .target(new LatLng(Lat, Lon)).zoom(currZoom).build();

            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_amap_gps_bluedot));
            myLocationStyle.radiusFillColor(Color.parseColor("#20487cd3"));
            myLocationStyle.strokeWidth(1);
            aMap.setMyLocationStyle(myLocationStyle);

        }
        // If construction throws, geocoderSearch keeps its earlier value, null at first.
        // getAddress then does nothing, so camera moves load no area data.
        try {
            geocoderSearch = new GeocodeSearch(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (geocoderSearch != null)
            geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Asks for one point's detail text. onFail only closes the progress dialog.
     */
    private void loadBlackInfoWindowData(final String id) {
        BaseApi<String> api = new GetBlackWaterInfoWindowApi(id);
        final TextView titleView = black_title;
        final TextView levelView = black_level;
        final TextView dutyView = black_duty;
        final TextView dayView = black_day;
        api.setCallback(new BaseApi.INetCallback<String>() {
            @Override
            public void onFail(String code, String msg) {

                cancelProgress();
            }

            // Fills this request's info window from keys N, V, L and D. An empty value shows "-".
            // getString throws when a key is missing, and the rest of the fields are then left as
            // they were.
            @Override
            public void onSuccess(String code, String bean) {
                try {
                    JSONObject jo = new JSONObject(bean);
                    titleView.setText(jo.getString("N"));
                    levelView.setText("黑臭程度: " + (Tools.isNull(jo.getString("V")) ? "-" : jo.getString("V")));
                    dutyView.setText(Tools.isNull(jo.getString("L")) ? "-" : jo.getString("L"));
                    dayView.setText(Tools.isNull(jo.getString("D")) ? "- 天" : jo.getString("D"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        api.execute();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves the whole layout to getInfoWindow.
        return null;
    }

    /**
     * Water-point markers get the polluted-water window, filled from the point and a network
     * request. Other markers go to the report controller, and if neither gives a view, an empty
     * window layout is returned.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = null;
        if (marker.getObject() instanceof WaterPointBean.PointWaterBean) {
            WaterPointBean.PointWaterBean object = (WaterPointBean.PointWaterBean) marker.getObject();
            infoWindow = mInflater.inflate(R.layout.map_info_window_black, null);
            setBlackView(marker, infoWindow);
        } else if (mReportController != null) {
            infoWindow = mReportController.getInfoWindow(marker);
        }
        if (infoWindow != null)
            return infoWindow;

        return mInflater.inflate(R.layout.map_info_window_black, null);
    }

    /**
     * The window text views are stored in fields; each request keeps the views of its own
     * window, so a reply fills the window it was asked for.
     */
    private void setBlackView(Marker marker, View infoWindow) {
        // The button opens the detail screen with the point id passed as a string. The title
        // starts as the point name until the request's reply fills it.
        Button more = (Button) infoWindow.findViewById(R.id.btn_golook);
        black_title = (TextView) infoWindow.findViewById(R.id.text_blackName);
        black_level = (TextView) infoWindow.findViewById(R.id.text_blackLevel);
        black_duty = (TextView) infoWindow.findViewById(R.id.text_blackDuty);
        black_day = (TextView) infoWindow.findViewById(R.id.text_blackDay);

        final WaterPointBean.PointWaterBean bean = (WaterPointBean.PointWaterBean) marker.getObject();
        loadBlackInfoWindowData(String.valueOf(bean.getPointId()));
        black_title.setText(bean.getPointName());
        more.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HCHWaterDetailActivity.class);
            intent.putExtra("blackWaterId", String.valueOf(bean.getPointId()));
            startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_location:
                moveTomyLocation();
                break;
            case R.id.map_report:
                // The type is stored so that a login round trip can resume the same report.
                type = 0;
                createReportObserve(0);
                break;
            case R.id.img_map_type:
                changeMapMode(v, aMap);
                break;
            case R.id.img_map_type2:
                mapTypePop.showAtAnchor(v, mapTypePop.getContentView().getMeasuredHeight());
                break;
            case R.id.iv_menu_news2:
                // The panel is built once and reused. It shows the cached text for currentCId at
                // once, and the report count when the request returns; a failed request leaves the
                // count text as it was.
                if (mFilterView == null) {
                    mFilterView = new HCH_MapFilterView(getActivity(), listener);
                }
                String cityMsg = messages.get(currentCId);
                mFilterView.setMessage(lastCityName, parseDescMessage(cityMsg));
                BaseApi<Integer> api = new GetReportListOthCountAPI(currentCId);
                api.setCallback(new BaseApi.INetCallback<Integer>() {
                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onSuccess(String code, Integer bean) {
                        String msg = String.format(getString(R.string.checkcount), bean);
                        mFilterView.setMessageReport(parseDescMessage(msg));
                    }
                });
                api.execute();
                if (!mFilterView.isShowing())
                    mFilterView.show((ViewGroup) rootView);
                break;
        }
    }

    /**
     * Larger zoom gives a smaller level: 10 or more gives 1 (city), 8 up to 10 gives 2 (province),
     * and below 8 gives 3 (national). Example: zoom 9.5 gives 2. The first value of 2 is
     * overwritten in every branch.
     */
    public int getNewZoomLevel(float zoom) {
        int level = 2; // 省级
        if (zoom >= 10) { // 大于等于10级
            level = 1;
        } else if (zoom >= 8) {
            level = 2;
        } else {
            level = 3; // 最大缩放
        }
        return level;
    }

    /**
     * Called while the camera moves; only the scale bar and the report layer react here.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
        if (mReportController != null)
            mReportController.onCameraChange(position);
        if (position != null) {
            mapScaleView.refreshScaleView(aMap);
        }
    }

    /**
     * All area loading starts here, once a move ends.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        if (mReportController != null)
            mReportController.onCameraChangeFinish(position);
        float zoom = position.zoom;
        level = getNewZoomLevel(zoom);
        // In focus mode only the level and zoom are recorded, and points are not reloaded for each
        // area.
        if (isUseFocus) { // 关注 缩放 zoom
            currentLevel = level;
            currZoom = zoom;
            return;
        }
        // A level change, or a pending district move, drops queued points, clears the point
        // markers and all dedup state, and resets lastCityId. Example: zooming from 11 to 9
        // changes level 1 to 2 and clears. Panning at zoom 11 keeps level 1 and only
        // reverse-geocodes the new center.
        if (currentLevel != level || isQu) {
            handler.removeMessages(MESSAGE_POINT);
            clearMap();
            lastCityId = "";
            handler.sendEmptyMessageDelayed(1, 200);
            idsSet.clear();
            pathIdsSet.clear();
            messages.clear();
        }
        // National level needs no geocoding and is handled only on entering it. The host gets a
        // space with id "0" at the camera target.
        if (level == 3) {
            if (currentLevel != level) {
                currentCId = "0";
                Space space = new Space();
                space.setId("0");
                space.setName("全国");
                space.setLongitude(position.target.longitude);
                space.setLatitude(position.target.latitude);
                lastCityName = "全国";
                if (!lastCityId.equals(currentCId)) {
                    setSyncCity(space);
                    getCityWater(ValleyId, "0", "");
                }
                lastCityId = currentCId;
            }
        } else {
            // City and province levels resolve the area from the camera center without blocking;
            // the answer arrives in onRegeocodeSearched.
            getAddress(new LatLonPoint(position.target.latitude, position.target.longitude));
        }

        // Updated after the branches so that they can compare the old and new levels.
        // onRegeocodeSearched then reads the new level.
        currentLevel = level; // 缩放
        currZoom = zoom;
    }

    /**
     * 逆地理编码查询指定坐标
     */
    public void getAddress(LatLonPoint point) {
        // Does nothing when no GeocodeSearch could be built.
        if (geocoderSearch == null)
            return;
        RegeocodeQuery query = new RegeocodeQuery(point, 1000, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * Ignored on failure or in focus mode. It branches on currentLevel, which already holds the
     * level of the latest move. Names have every "市", "区" and "县" removed before lookup; for
     * example, "海淀区" becomes "海淀".
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null && !isUseFocus) {
            // The host's selected area is updated every time, but points are requested only when
            // the city id differs from lastCityId, so panning inside one city sends no new
            // request.
            if (currentLevel == 1) { // 市
                String cityName = result.getRegeocodeAddress().getCity();
                if (TextUtils.isEmpty(cityName))
                    cityName = result.getRegeocodeAddress().getProvince();
                cityName = cityName.replace("市", "").replace("区", "").replace("县", "");
                CityBean cityBean = App.getInstance().findCityByName(cityName);
                if (cityBean != null) {
                    setSyncCity(cityBean);
                    currentCId = cityBean.getCityId();
                }
                if (!lastCityId.equals(currentCId) && cityBean != null) {
                    lastCityName = cityBean.getCityName();
                    lastCityId = currentCId;
                    getCityWater(ValleyId, lastCityId, "");
                }
                // Paths are asked for only when the city was found, and getBlackWaterPath skips
                // ids already requested.
                if (cityBean != null) // 查询到城市时才获取流域
                    getBlackWaterPath(currentCId, "");
            } else if (currentLevel == 2 && !isQu) { // 省
                // Province names lose "市" and "省" before parseProvinceName turns them into a
                // database name.
                String province = result.getRegeocodeAddress().getProvince();
                province = province.replace("市", "").replace("省", ""); // 线上有个市
                String pName = parseProvinceName(province);// 解析出数据库可用的，省名称

                ProvinceBean pb = DatabaseInitialize.getInstance().getProvinceDao().findByName(pName);
                if (pb != null) {
                    currentCId = pb.getPId();
                    // setCityName picks a city instead only when the current camera zoom is at
                    // least 10. Otherwise the province itself is sent to the host as a Space.
                    boolean setCity = setCityName(result);// 县级和市级置顶 逻辑一致
                    if (!setCity) {
                        Space space = new Space();
                        space.setId(pb.getPId());
                        space.setName(pb.getPName());
                        setSyncCity(space);
                        lastCityName = space.getName();
                    }
                }

                if (pb != null && !lastCityId.equals(currentCId)) {
                    lastCityName = pb.getPName();
                    lastCityId = pb.getPId();
                    getCityWater(ValleyId, currentCId, ""); // 如果为真,查一次就好了
                }
            } else if (currentLevel == 2 && isQu) {// 区

                // Uses the space stored by mapChangeSpace, passing its id as the province argument
                // and currentCId as the city.
                if (mCurrentSpace != null) {
                    setSyncCity(mCurrentSpace);
                    lastCityName = mCurrentSpace.getName();
                    getCityWater(mCurrentSpace.getId(), currentCId, "");
                }
            }
            // Cleared after every successful result, whichever branch ran.
            isQu = false;

            // The synced space gets Lat and Lon, the user's last known position, rather than the
            // camera center.
            Space space = getSyncCity();
            if (space != null) {
                space.setLatitude(Lat);
                space.setLongitude(Lon);
            }
            // setMapSyncLevel gets the zoom of the last finished move.
            setMapSyncLevel(currZoom);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    /**
     * Returns true only when the camera zoom is at least 10 and the city name, or the province
     * name when the city is empty, matches a known city. That city is then sent to the host.
     */
    private boolean setCityName(RegeocodeResult result) {
        if (aMap.getCameraPosition().zoom < 10) {
            return false;
        }
        String cityName = result.getRegeocodeAddress().getCity();
        if (TextUtils.isEmpty(cityName))
            cityName = result.getRegeocodeAddress().getProvince();
        cityName = cityName.replace("市", "").replace("区", "").replace("县", "");
        CityBean cd = App.getInstance().findCityByName(cityName);
        if (cd != null) {
            setSyncCity(cd);

            return true;
        }
        return false;
    }

    /**
     * Builds the marker view. The background follows the severity text: "重度" and "轻度" each have
     * their own, and anything else gets the default. isCheck chooses the checked or normal dot,
     * and the checked view clears its number text. A null point returns the bare layout.
     */
    private View setIcon(WaterPointBean.PointWaterBean water, MarkerOptions markerOption, boolean isCheck) {
        View view = mInflater.inflate(R.layout.icon_bus_station, null);
        if (water == null)
            return view;
        TextView tv_number = view.findViewById(R.id.bus_stop);
        ImageView mImageView = view.findViewById(R.id.iv_fav);
        mImageView.setVisibility(View.VISIBLE);

        if ("重度".equals(water.getBlackLevel())) {
            view.setBackgroundResource(R.drawable.aar_icon_level3);
        } else if ("轻度".equals(water.getBlackLevel())) {
            view.setBackgroundResource(R.drawable.aar_icon_level1);
        } else {
            view.setBackgroundResource(R.drawable.aar_icon_map_heichou);
        }

        if (isCheck) {
            mImageView.setImageResource(R.drawable.aar_icon_map_dian_checked);
            tv_number.setText("");
        } else {
            mImageView.setImageResource(R.drawable.aar_icon_map_dian_normal);
        }
        return view;
    }

    /**
     * Clicking the empty map hides the open window and gives a water-point marker its normal icon
     * back. mPreMarker is reset only when it holds a water point.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        MarkerOptions markerOption = new MarkerOptions();
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();
            if ((mPreMarker.getObject() instanceof WaterPointBean.PointWaterBean)) {
                markerOption.position(mPreMarker.getPosition());
                mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), markerOption, false)));
                mPreMarker = null;
            }
        }
        if (mReportController != null)
            mReportController.onMapClick(latLng);
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * Returning true tells AMap the click is handled, so its own handling is skipped. Markers with
     * no object, such as myMarker, only deselect. Water points swap icons, pan to the marker at
     * the same zoom and show the window. Other markers go to the report controller.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        MarkerOptions markerOption = new MarkerOptions();
        if (marker.getObject() == null) {
            if (mPreMarker != null) {
                mPreMarker.hideInfoWindow();
                mPreMarker = null;
            }
            return true;
        } else if ((marker.getObject() instanceof WaterPointBean.PointWaterBean)) {
            if (mPreMarker != null) {
                markerOption.position(mPreMarker.getPosition());
                View view = setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), markerOption, false);
                mPreMarker.setIcon(BitmapDescriptorFactory.fromView(view));
            }

            markerOption.position(this.marker.getPosition());
            marker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean.PointWaterBean) marker.getObject(), markerOption, true)));
            mPreMarker = marker;
            //设置当前地图显示为当前位置
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
            mPreMarker.showInfoWindow();
            return true;
        } else if (mReportController != null) {
            return mReportController.onMarkerClick(marker);
        }
        return false;
    }

    /**
     * The map calls this when its location layer starts. The listener is kept so that fixes can
     * reach the blue dot, and onPause calls deactivate directly.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        startLocation(false, this);
        if (mReportController != null) {
            mReportController.activate(onLocationChangedListener);
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        stopLocation();
        if (mReportController != null) {
            mReportController.deactivate();
        }
    }

    /**
     * Each fix goes both to the map's location layer and to the report controller.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null) {
            mListener.onLocationChanged(amapLocation); // 显示系统小蓝点
        }
        if (mReportController != null) {
            mReportController.onLocationChanged(amapLocation);
        }
    }

    /**
     * Applies an area the host picked while this fragment was paused, unless its id equals
     * currentCId.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (mReportController != null) {
            mReportController.onResume();
        }
        Space space = getSpace();
        if (space == null || space.getId().equals(currentCId))
            return;
        mapChangeSpace(space);
    }

    /**
     * Location updates stop on every pause through deactivate.
     */
    @Override
    public void onPause() {
        super.onPause();
        deactivate();
        mapView.onPause();
        if (mReportController != null) {
            mReportController.onPause();
        }
    }

    /**
     * While hidden, the map's marker, camera, click and load callbacks are removed, so camera
     * moves load nothing. When shown again they are re-attached and a changed host area is
     * applied. The info-window adapter and the location source stay set.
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
            aMap.setOnMarkerClickListener(HCH_MapFragment.this);
            aMap.setOnCameraChangeListener(HCH_MapFragment.this);
            aMap.setOnMapClickListener(HCH_MapFragment.this);
            aMap.setOnMapLoadedListener(HCH_MapFragment.this);
            aMap.setOnMapLoadedListener(HCH_MapFragment.this);

            Space space = getSpace();
            if (space == null || space.getId().equals(currentCId))
                return;
            mapChangeSpace(space);
        }
    }

    @Override
    public void onDestroyView() {
        // The map view's life follows the fragment's view.
        super.onDestroyView();
        mapView.onDestroy();
    }

    @Override
    public void onDestroy() {
        // The controller is destroyed before the background thread it was given is quit.
        super.onDestroy();
        if (mReportController != null) {
            mReportController.destroy();
        }
        handlerThread.quit();
    }

    /**
     * Chooses the zoom by name: a city gets 10 (level 1), a province 8 (level 2), id "0" gets 4
     * (national), and anything else gets 8 with isQu set for the district branch. mCurrentSpace is
     * kept for that branch.
     */
    @Override
    public void mapChangeSpace(Space space) { // 跳转到指定位置
        CityBean city = App.getInstance().findCityByName(space.getName());
        ProvinceBean province = App.getInstance().findProvinceByName(space.getName());
        int level = 8;
        if (city != null)
            level = 10;
        else if (province != null)
            level = 8;
        else {
            if (space.getId().equals("0"))
                level = 4;
            else {
                level = 8;
                isQu = true;
            }
        }
        CameraPosition position = new CameraPosition.Builder() // 定位参数
                .target(new LatLng(space.getLatitude(), space.getLongitude())).zoom(level).build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        mCurrentSpace = space;

    }

    /**
     * Animates over 500 ms to zoom 18 at the given point, deeper than any level threshold.
     */
    public void jumpToPosition(double lat, double lng) {
        CameraPosition position = new CameraPosition.Builder() // 定位参数
                .target(new LatLng(lat, lng)).zoom(18).build();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 500, null);

    }

    /**
     * The text uses the current time formatted to the hour and lastCityName; nothing is sent when
     * the listener is null.
     */
    @Override
    public void mapGetShareContent(IMapTarget.OnMapShareContentAddedListener listener) {
        String time = Tools.formatTime(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        String content = time + "，" + lastCityName + "黑臭河分布及举报监督情况" + "。#蔚蓝地图#";
        if (listener != null) {
            listener.onShareContentAdded(content);
        }
    }

    @Override
    public View mapGetShareView() {
        return getView();
    }

    @Override
    public void mapToggle(int type) {

    }

    /**
     * Recenters without changing zoom, then searches only the markers on screen. A match gets the
     * checked icon and becomes mPreMarker. Otherwise the point waits in selectPoint until the
     * handler adds its marker.
     */
    public void selectPoint(WaterPointBean.PointWaterBean water) {
        CameraPosition cp1 = new CameraPosition.Builder() // 定位参数
                .target(new LatLng(water.getLatitude(), water.getLongitude())).zoom(currZoom).build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp1));
        List<Marker> list = aMap.getMapScreenMarkers();
        for (Marker marker : list) {
            if ((marker.getObject() instanceof WaterPointBean.PointWaterBean)) {
                WaterPointBean.PointWaterBean point = (WaterPointBean.PointWaterBean) marker.getObject();
                if(point.getPointId()==water.getPointId()){
                    marker.setIcon(BitmapDescriptorFactory.fromView(setIcon(point, null, true)));
                    marker.showInfoWindow();
                    mPreMarker = marker;
                    return;
                }
            }
        }
        this.selectPoint = water;

    }

    @Override
    public void clearMap() { // 清理点、流域
        // Posted to handler, so it runs after messages already queued. Points queued before the
        // post are added and then removed by it; points sent after it stay on the map. Both dedup
        // sets are emptied so the areas load again.
        handler.post(() -> {
            for (Marker marker : mapMarkers) {
                marker.remove();
            }
            mapMarkers.clear();
            idsSet.clear();
            pathIdsSet.clear();
        });

    }

    /**
     * Does nothing unless the host activity implements IMapController.
     */
    @Override
    public void setSyncCity(Space space) {
        if (getActivity() != null && getActivity() instanceof IMapController) {
            ((IMapController) getActivity()).mapSyncCity(space);
        }
    }

    @Override
    public TextureMapView getMapView() {
        return mapView;
    }

    // 供同包回调类访问的方法
    public static void accessCreateReport(HCH_MapFragment fragment, int type) {
        // Helper classes in this package reach private members through these static methods. They
        // return live objects, so changes made through them act on this fragment's own state.
        fragment.createReport(type);
    }

    public static void accessFilterMapMarker(HCH_MapFragment fragment, int type) {
        fragment.filterMapMarker(type);
    }

    public static void accessInitMyMark(HCH_MapFragment fragment) {
        fragment.initMyMark();
    }

    public static View accessSetIcon(HCH_MapFragment fragment, WaterPointBean.PointWaterBean water, MarkerOptions markerOption, boolean isCheck) {
        return fragment.setIcon(water, markerOption, isCheck);
    }

    public static AMap accessMap(HCH_MapFragment fragment) {
        return fragment.aMap;
    }

    public static TextView accessBlackDay(HCH_MapFragment fragment) {
        return fragment.black_day;
    }

    public static TextView accessBlackDuty(HCH_MapFragment fragment) {
        return fragment.black_duty;
    }

    public static TextView accessBlackLevel(HCH_MapFragment fragment) {
        return fragment.black_level;
    }

    public static TextView accessBlackTitle(HCH_MapFragment fragment) {
        return fragment.black_title;
    }

    public static Handler accessHandler(HCH_MapFragment fragment) {
        return fragment.handler;
    }

    /**
     * Raw-typed live set, the same one getCityWater checks.
     */
    public static Set accessIdsSet(HCH_MapFragment fragment) {
        return fragment.idsSet;
    }

    public static int accessFilterType(HCH_MapFragment fragment) {
        return fragment.mFilterType;
    }

    public static HCH_MapFilterView accessFilterView(HCH_MapFragment fragment) {
        return fragment.mFilterView;
    }

    public static Marker accessPreMarker(HCH_MapFragment fragment) {
        return fragment.mPreMarker;
    }

    public static HCH_MapReportController accessReportController(HCH_MapFragment fragment) {
        return fragment.mReportController;
    }

    public static List accessMapMarkers(HCH_MapFragment fragment) {
        return fragment.mapMarkers;
    }

    public static Marker accessMarker(HCH_MapFragment fragment) {
        return fragment.marker;
    }

    public static Map accessMessages(HCH_MapFragment fragment) {
        return fragment.messages;
    }

    public static Set accessPathIdsSet(HCH_MapFragment fragment) {
        return fragment.pathIdsSet;
    }

    public static Handler accessThreadHandler(HCH_MapFragment fragment) {
        return fragment.threadHandler;
    }

    public static void accessSetPreMarker(HCH_MapFragment fragment, Marker preMarker) {
        fragment.mPreMarker = preMarker;
    }

    public static void accessSetMarker(HCH_MapFragment fragment, Marker marker) {
        fragment.marker = marker;
    }

    /**
     * Runs on the caller's thread; addMarkersToMap is synchronized on the fragment and reverses
     * the list in place.
     */
    public static void accessAddMarkersToMap(HCH_MapFragment fragment, List list) {
        fragment.addMarkersToMap(list);
    }

    /**
     * Returns the background thread's handler, the same as accessThreadHandler.
     */
    public static Handler getUiHandler(HCH_MapFragment fragment) {
        return accessThreadHandler(fragment);
    }

    /**
     * Returns the handler that adds markers, the same as accessHandler.
     */
    public static Handler getMapHandler(HCH_MapFragment fragment) {
        return accessHandler(fragment);
    }

    /**
     * Same as accessAddMarkersToMap.
     */
    public static void showPoints(HCH_MapFragment fragment, List list) {
        accessAddMarkersToMap(fragment, list);
    }

    /**
     * Same as accessPreMarker; the setter below matches accessSetPreMarker.
     */
    public static Marker getSelectedMarker(HCH_MapFragment fragment) {
        return accessPreMarker(fragment);
    }

    public static void setSelectedMarker(HCH_MapFragment fragment, Marker marker) {
        accessSetPreMarker(fragment, marker);
    }

    /**
     * Same as accessSetIcon.
     */
    public static View createMarkerView(HCH_MapFragment fragment, WaterPointBean.PointWaterBean water, MarkerOptions options, boolean isCheck) {
        return fragment.setIcon(water, options, isCheck);
    }

    /**
     * Same as accessIdsSet; the two below match accessMessages and accessPathIdsSet.
     */
    public static Set getLoadedKeys(HCH_MapFragment fragment) {
        return accessIdsSet(fragment);
    }

    public static Map getMessageCache(HCH_MapFragment fragment) {
        return accessMessages(fragment);
    }

    public static Set getLoadedPathKeys(HCH_MapFragment fragment) {
        return accessPathIdsSet(fragment);
    }

}
