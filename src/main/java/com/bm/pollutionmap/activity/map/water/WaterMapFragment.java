package com.bm.pollutionmap.activity.map.water;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import com.amap.api.services.core.AMapException;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.activity.hch.HCH_MainActivity;
import com.bm.pollutionmap.activity.hch.HCH_ReportActivity;
import com.bm.pollutionmap.activity.hch.HCH_RiverDetailActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.air.AirMapLongTermLayerController;
import com.bm.pollutionmap.activity.map.filter.WaterMapFilterView;
import com.bm.pollutionmap.activity.map.pop.SamplePopup;
import com.bm.pollutionmap.activity.map.pop.WaterBlackInfoWindow;
import com.bm.pollutionmap.activity.map.pop.WaterDrinkingView;
import com.bm.pollutionmap.activity.map.pop.WaterInfoWindow;
import com.bm.pollutionmap.activity.map.view.RetractAirMenuView;
import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.BoBao_detailBean;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.MapSearch;
import com.bm.pollutionmap.bean.PhotoBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareJuhe;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterCountList;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.bean.WetBobaoBean;
import com.bm.pollutionmap.bean.WetBobao_Info;
import com.bm.pollutionmap.bean.WetClusterBean;
import com.bm.pollutionmap.bean.WetlandBean;
import com.bm.pollutionmap.browser.BrowserActivity2;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiHCHUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetWaterCountApi;
import com.bm.pollutionmap.http.api.GetWaterPointApi;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.MapScaleView;
import com.bm.pollutionmap.view.MapWaterPieView;
import com.bm.pollutionmap.view.MapWaterTypePop;
import com.bm.pollutionmap.view.citylist.CharacterParser;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.map.ecology.WetTopActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：水源地地图fragment
 *
 * Water-quality map screen. Owns an AMap inside a TextureMapView plus point overlays, markers and
 * polylines. Map callbacks are attached in initView and detached whenever the fragment is hidden,
 * so a hidden instance does not react to map events.
 */
public class WaterMapFragment extends BaseMapFragment implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, AMap.OnMultiPointClickListener, IFragmentInteractionActor {

    /**
     * Bounds that displayGraphicOverlay stretches the long-term layer image over; built in
     * onCreateView from two corner points.
     */
    private LatLngBounds latLngBounds;
    /**
     * Bounds for the base image overlay in dislayGraphicDituOverlay; built from the same two
     * corners as latLngBounds, so both images cover the same area.
     */
    private LatLngBounds latLngBounds1;
    private AMap aMap;
    private LayoutInflater mInflater;
    private TextureMapView mapView;
    private MapWaterTypePop mapWaterTypePop;
    private LocationSource.OnLocationChangedListener mListener;
    private GeocodeSearch geocoderSearch;
    /**
     * True while the station list view is attached to frameLayout; mapGetShareContent picks its
     * sentence from this flag.
     */
    private boolean isShowList;
    private TextView mode_surface_water;
    private TextView mode_under_water;
    private TextView mode_water_drinking;
    private TextView mode_sea_water;
    /**
     * Mirrors the open state of mRetractMenuView, so the actual_mode listener knows whether it
     * must collapse that menu.
     */
    private boolean isModeOpen;
    /**
     * The mode button that is shown as selected; each mode switch deselects it, selects the new
     * button and stores that button here.
     */
    private TextView preSelectedBtn;
    private MapWaterListView waterListView;
    private TextView id_map_wather_points;
    private TextView tv_wetland;
    //是否展示水质指数筛选视图
// Water Filter相关
//控制滤镜是否显示
    private boolean isShowType = false;
    /**
     * Set by mapChangeSpace when the chosen space is neither a known city, a known province nor id
     * "0". It forces a full clear on the next camera finish and makes originalRegeocode use mCity.
     * onRegeocodeSearched resets it.
     */
    private boolean isQu = false;
    private LinearLayout pop_bobao_aqi_linear;
    private TextView tvMessage;
    /**
     * Single shared instance handed out by getInstance; it lives in a static field, so it outlives
     * any one view.
     */
    private static WaterMapFragment waterMapFragment;
    private View wet_top;
    private WaterMapFilterView waterMapFilterView;
    private ImageButton sampleBtn;
    /**
     * Count markers added at zoom level 3 through MESSAGE_COUNT; clearMap removes them from the
     * map and empties the list.
     */
    private List<Marker> jvheList;
    private static final int CODE_BOBAO_COMMENT = 1;
    private static final int CODE_ADD_MAP_WATER_MARKER = 5;
    private static final int CODE_ADD_SCENE_MAP_MARKER = 6;
    /**
     * is_scene and is_jv are made mutually exclusive by their click handlers: turning one on
     * always sets the other to false.
     */
    private boolean is_scene = false;
    private boolean is_jv = false;
    private View view;
    private CityBean mLocatedCity;
    private CharacterParser characterParser;
    private Space mCity;
    private Context mContext;
    private CityBean cityBean_marker;
    //是否切换
    private String lastCityId = "";//上一次查询的城市
    //当前所在城市 name
    private String lastCityName = "";
    /**
     * Id of the space the map is showing; "0" is used throughout for the whole country, and
     * quanChina and level 3 set it that way.
     */
    private String currentCId = "0";
    private float zoom;
    /**
     * Lat and Lon hold the last settled camera centre. onCameraChangeFinish writes them, and they
     * are used for recentring, geocoding and the sync city.
     */
    private double Lat;
    private double Lon;
    /**
     * Gate read by addMapPoint before and during the loop, so turning the photo-report layer off
     * stops markers still being built on the worker thread.
     */
    private boolean isRedMarker = false;
    /**
     * isShowing and addMarker together gate the report markers. Both are set by isAddBoBao, and
     * the handler drops CODE_ADD_MAP_WATER_MARKER messages unless both are true.
     */
    private boolean isShowing = false;
    /**
     * MESSAGE_COUNT, MESSAGE_POINT, MESSAGE_PATH, MESSAGE_MY_POINT and the two CODE_ constants are
     * the what values the main handler switches on; removeMessages calls elsewhere pass the bare
     * numbers 1 to 6.
     */
    public static final int MESSAGE_COUNT = 2;

    /**
     * SURFACE_WATHER, UNDER_WATHER, DRINKING_WATER and ZONGHE are the long-term layer modes used
     * by updateLayerOrPoint. ACTAUL and the MODE_ constants are the point modes, and
     * WETLAND_WATHER is the wetland mode.
     */
    public static final int SURFACE_WATHER = 1;
    public static final int UNDER_WATHER = 2;
    public static final int DRINKING_WATER = 3;
    public static final int ACTAUL = 0;
    public static final int WETLAND_WATHER = 333;


    public static final int MESSAGE_POINT = 3;
    public static final int MESSAGE_PATH = 4;

    /**
     * Handler on handlerThread's looper. Icon building and overlay creation run there, away from
     * the main handler that adds single markers.
     */
    private Handler threadHandler;
    private HandlerThread handlerThread;

    private List<WetBobaoBean> allBobaoList;
    private List<BobaoBean> allSceneBobaoList;
    private BoBao_detailBean boBaoSceneDetailBean;
    private RetractAirMenuView map_water_bobao_relative;
    private RelativeLayout map_air_weather_bobao_relative;
    private TextView ibtn_mode_surface_water;
    private TextView ibtn_mode_under_water;
    private TextView ibtn_mode_water_drinking;
    private TextView ibtn_mode_zonghe;
    private TextView map_wather_actual;
    public static final int ZONGHE = 1000;

    /**
     * Water points already on the map, grouped by display level. addMarkersToMap merges new groups
     * in and clearMap empties it.
     */
    private Map<WaterTypeBean.WaterTypeLevel, List<MultiPointItem>> multiPointListMap;
    /**
     * One multi-point overlay per level group. clearMap removes each from the map; addMarkersToMap
     * appends while holding the fragment's lock.
     */
    private List<MultiPointOverlay> multiPointOverlayList;
    private Map<WaterTypeBean.WaterTypeLevel, List<MultiPointItem>> multiHchPointListMap;
    private List<MultiPointOverlay> multiHchPointOverlayList;
    public static final int MESSAGE_MY_POINT = 1;
    private RetractMenuView mRetractMenuView;
    //定义Marker点击时的标记
    private Marker mPreMarker;
    private TextView bobao;
    private TextView map_jv_bobao;
    /**
     * Last settled zoom. It starts at 8.80, but initCity overwrites it with the synced map level,
     * and the bobao toggle compares it with 4.
     */
    private float currZoom = 8.80f;
    private final String ValleyId = "0";
    private ImageView imgCamera;
    /**
     * Service message text per space id, stored by getWaterPoint. getCityWater reuses it when
     * idsSet says the space is already loaded, so a cached space still updates tvMessage.
     */
    private final Map<String, String> messagesCache = new HashMap<>();
    private final Map<String, String> messageshchCache = new HashMap<>();

    /**
     * Holds the most recent single point marker added through MESSAGE_POINT; each such message
     * overwrites it.
     */
    private Marker marker;
    /**
     * The my-location marker; initMyMark removes the previous one before adding a new one, so at
     * most one is tracked.
     */
    private Marker myMarker;
    /**
     * Enlarged point markers created by onPointClick; clearMap removes them from the map.
     */
    private List<Marker> myMarkerList;
    private List<Polyline> polylineList;
    //判断是否加载过市区
    private Set<String> idsSet;
    /**
     * Space ids whose black-water paths were requested. getBlackWaterPath adds the id before the
     * request and removes it on failure, so only a failed space is asked for again.
     */
    private Set<String> pathIdsSet;
    /**
     * Space ids whose scene reports have been drawn; clearSceneMap empties it so those spaces can
     * be requested again.
     */
    private Set<String> idsBoBaoList;
    /**
     * Zoom level from getNewZoomLevel2: 1 for city, 2 for province, 3 for the whole country.
     */
    private int currentLevel;

    /**
     * Filter values passed to the point request; 0 means no restriction. The filter view's
     * onFilter and the mode switches update them.
     */
    private int typeId = 0;//水体类型 0 不限
    private int levelId = 0;
    private WaterTypeBean.WaterType type = WaterTypeBean.WaterType.ALL;
    private WaterTypeBean.WaterTypeLevel level = WaterTypeBean.WaterTypeLevel.ALL;
    private WaterTypeBean.WaterTypeLevel qingdanLevel = WaterTypeBean.WaterTypeLevel.ALL;
    private int qingdanId = 0;

    /**
     * Space ids already sent to getJuheData. showRedPhotoAndBlackWater skips ids listed here, and
     * clearRedMap empties it.
     */
    private final Set<String> loadedSpace = new HashSet<>();



    public static final int MODE_DRINKING_WATER = 5;
    public static final int MODE_SEA_WATER = 6;
    public static final int MODE_SURFACE_WATER = 4;
    public static final int MODE_UNDER_WATER = 7;
    //当前模式
    private int showMode = 0;

    /**
     * Optional start centre read from the "LatLng" argument; when set, initCity uses it instead of
     * the synced or located city.
     */
    private LatLng centerLatLng;
    /**
     * Result of getLanguage(); when false, the mode buttons use smaller text, English icons and
     * English rank text.
     */
    private boolean language = true;
    private RetractMenuView actual_mode;
    /**
     * Whether the blue-algae report layer is switched on; the bobao button and onEvent toggle it.
     */
    private boolean is_bobao = false;
    /**
     * Whether the point layer is switched on in the layer modes. setModeState returns it for modes
     * 1, 2, 3 and 1000, so getCityWater does nothing there while it is false.
     */
    private boolean isPoint = false;
    private TextView map_water_scene_bobao;

    private Marker mPreBobaoMarker;
    private Marker mPreSceneBobaoMarker;
    private List<Marker> bobaoMarkerList;
    private List<Marker> bobaoSceneMarkerList;
    private Marker clickMarker;

    /**
     * Space ids whose reports were requested; getBobao and getBobao_prvience skip ids listed here
     * until clearBobaoMap empties it.
     */
    private List<String> bobaoIdList;

    private FrameLayout frameLayout;
    private ImageView zhishuTv;
    /**
     * The long-term layer image at zIndex 0. displayGraphicOverlay replaces it, so at most one
     * exists at a time.
     */
    private GroundOverlay groundOverlay;

    /**
     * The base image drawn at zIndex 1, created once per layer-mode entry and removed by
     * removeDituOverlay.
     */
    private GroundOverlay dituOverlay;
    private FrameLayout mWetlandView;
    private WetlandController mWetlandController;
    private String lastDingWeiCityId = "";
    /**
     * Set by mapChangeSpace so that the next wetland camera finish applies the chosen space
     * instead of geocoding the centre.
     */
    private boolean isUserSelectCity = false;
    /**
     * Checked when a report icon finishes loading and again by the handler. getBobao clears it
     * during a request so icons from an older batch are not posted.
     */
    private boolean addMarker = true;
    private MapScaleView mapScaleView;
    private CameraPosition cameraPosition;
    private String click_city_id;
    private String photoImageURL = "";
    private MapAreaController mapAreaController;
    /**
     * Search mode from the "2" LiveEventBus event. While true, getNewZoomLevel2 never returns
     * level 1, and regeocoding does not request points.
     */
    private boolean isUseForSearch = false;
    //搜索关键字
    private String searchKey = "";
    /**
     * Mirrors the open state of actual_mode so that opening mRetractMenuView can collapse it.
     */
    private boolean isActualOpen = true;

    /**
     * Lazily creates the shared instance on first call and returns the same object afterwards.
     */
    public static WaterMapFragment getInstance() {

        if( null == waterMapFragment ) {
            waterMapFragment = new WaterMapFragment();
        }
        return waterMapFragment;
    }

    private final List<Marker> markerList = new ArrayList<>();
    /**
     * Cleared on the first onMapLoaded; nothing else in this class reads it.
     */
    private boolean isFirst = true;



    /**
     * Main-side handler bound to the looper of the thread that builds this fragment. The worker
     * thread posts Messages here with MarkerOptions in a "markeroptions" parcelable, and this
     * handler adds them to the map.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Adds one black-water polyline built by getBlackWaterPath and tracks it, so
                // clearRedMap can remove it.
                case MESSAGE_PATH :
                    PolylineOptions polylineOptions = (PolylineOptions) msg.obj;
                    Polyline mPolyline = aMap.addPolyline(polylineOptions);
                    polylineList.add(mPolyline);
                    break;
                // Re-adds the my-location marker. The clear paths send this 200 ms after clearMap
                // so the marker is back on the map after the layers are cleared.
                case MESSAGE_MY_POINT :
                    initMyMark(mLocatedCity.getLatitude(), mLocatedCity.getLongitude());
                    break;
                // Adds a count marker from addMarkerCountsToMap; the WaterCount bean rides in obj
                // and the title "count" tags it.
                case MESSAGE_COUNT :
                    Bundle data = msg.getData();
                    MarkerOptions option = data.getParcelable("markeroptions");
                    Marker jvheMarker = aMap.addMarker(option);
                    jvheMarker.setObject(msg.obj);
                    jvheMarker.setTitle("count");
                    jvheList.add(jvheMarker);
                    break;
                // Adds a single point marker with its bean attached. getCityWaterCount and the
                // level-change paths cancel pending ones with removeMessages(3).
                case MESSAGE_POINT :
                    WaterPointBean.PointWaterBean mBean = (WaterPointBean.PointWaterBean) msg.obj;
                    Bundle data1 = msg.getData();
                    MarkerOptions option1 = data1.getParcelable("markeroptions");
                    marker = aMap.addMarker(option1);
                    marker.setObject(mBean);
                    marker.setTitle("rectangle");
                    break;
                // Report markers are dropped if the layer was switched off or a newer batch
                // started after the message was queued, because either case clears isShowing or
                // addMarker.
                case CODE_ADD_MAP_WATER_MARKER :
                    if (msg.obj instanceof WetBobaoBean) {
                        if (!isShowing) {
                            return;
                        }
                        if (!addMarker) {
                            return;
                        }
                        WetBobaoBean bobaoBean = (WetBobaoBean) msg.obj;
                        Bundle data2 = msg.getData();
                        MarkerOptions mMarkerOption = data2.getParcelable("markeroptions");
                        Marker bobaoMarker = aMap.addMarker(mMarkerOption);
                        bobaoMarker.setObject(bobaoBean);
                        bobaoMarker.setTitle("a");
                        bobaoMarkerList.add(bobaoMarker);
                        // The marker whose image URL equals photoImageURL, set by onEvent for a
                        // newly posted photo, is raised above the others.
                        if (bobaoBean != null && TextUtils.equals(bobaoBean.getImageUrl(), photoImageURL)) {
                            bobaoMarker.setToTop();
                            bobaoMarker.setZIndex(1.0f);
                        }
                    }
                    break;
                case CODE_ADD_SCENE_MAP_MARKER :
                    // Scene markers queued before the scene layer was switched off, or before a
                    // new request reset isSceneMarker, are discarded here.
                    if (!isSceneMarker) {
                        return;
                    }
                    if (msg.obj instanceof BobaoBean) {
                        BobaoBean bobaoSceneBean = (BobaoBean) msg.obj;
                        Bundle data2 = msg.getData();
                        MarkerOptions mMarkerOption = data2.getParcelable("markeroptions");
                        Marker sceneMarker = aMap.addMarker(mMarkerOption);
                        sceneMarker.setObject(bobaoSceneBean);
                        sceneMarker.setTitle("b");
                        bobaoSceneMarkerList.add(sceneMarker);
                    }
                    break;
            }
        }
    };
    /**
     * One dialog reused by every report-marker click; setMarkerDialog swaps its content view each
     * time.
     */
    private Dialog markerDialog = null;
    protected String replyCommentId = "0";
    /**
     * Gate for scene report markers. getBirdBobao clears it at request start and sets it on
     * success, and setWaterBoBaoIcon and the handler both check it.
     */
    private boolean isSceneMarker = false;


    /**
     * Cleared before each point request by getCityWater; nothing in this class adds to it.
     */
    private final List<WaterPointBean.PointWaterBean> pointList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(getArguments());
        EventBus.getDefault().register(this);
        initCity();

        waterListView = new MapWaterListView(getActivity());
        //工作线程
        initWorkThread();
        characterParser = CharacterParser.getInstance();
    }

    //工作线程
    private void initWorkThread() {
        // Each start creates a new thread and handler. onDestroyView quits the thread and nulls
        // it, so onCreateView calls this again for a new view.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    private void initData(Bundle savedInstanceState) {
        // The parameter holds the fragment arguments passed from onCreate, not saved state; only a
        // "LatLng" entry is read from them.
        if (savedInstanceState != null) {
            centerLatLng = getArguments().getParcelable("LatLng");
        }

        multiPointListMap = new HashMap<>();
        multiPointOverlayList = new ArrayList<>();

        multiHchPointListMap = new HashMap<>();
        multiHchPointOverlayList = new ArrayList<>();

        jvheList = new ArrayList<>();

        polylineList = new ArrayList<>();

        allBobaoList = new ArrayList<>();
        bobaoMarkerList = new ArrayList<>();
        bobaoIdList = new ArrayList<>();

        allSceneBobaoList = new ArrayList<>();
        bobaoSceneMarkerList = new ArrayList<>();
        myMarkerList = new ArrayList<>();

    }

    /**
     * Sets up per-view caches and the map. mapView.onCreate must run before initView reads
     * mapView.getMap(), and the search observer is attached after initView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mInflater = inflater;
        // These id caches are recreated with each view, so a recreated view requests every space
        // again.
        idsSet = new HashSet<>();
        pathIdsSet = new HashSet<>();
        idsBoBaoList = new HashSet<>();
        // Restores the worker thread after onDestroyView quit it; otherwise threadHandler would
        // post to a dead looper.
        if (handlerThread == null) {
            initWorkThread();
        }

        mapWaterTypePop = new MapWaterTypePop(mContext);
        view = inflater.inflate(R.layout.fragment_map_water, container, false);
        mapView = (TextureMapView) view.findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);

        // The same two corner points build both overlay bounds, so the base image and the layer
        // image cover the same rectangle.
        LatLng latLng = new LatLng(10.289688560000005, 73.36194508);
        LatLng latLng2 = new LatLng(58.2061676, 135.19842412);
        latLngBounds = new LatLngBounds.Builder().include(latLng).include(latLng2).build();
        LatLng latLng1 = new LatLng(10.289688560000005, 73.36194508);
        LatLng latLng22 = new LatLng(58.2061676, 135.19842412);
        latLngBounds1 = new LatLngBounds.Builder().include(latLng1).include(latLng22).build();

        initView();
        onSearchEvent();
        return view;
    }

    /**
     * Observes search events under the key "2" for this fragment's lifecycle. A search clears
     * idsSet so getCityWater cannot return early, then requests points across all spaces with the
     * keyword. Leaving search replays the current camera through onCameraChangeFinish to reload
     * the normal view.
     */
    public void onSearchEvent() {
        LiveEventBus.get("2", MapSearch.class)
                .observe(this, new Observer<MapSearch>() {
                    @Override
                    public void onChanged(@Nullable MapSearch mapSearch) {
                        // 地图搜索
                        isUseForSearch = mapSearch.isSearch();
                        searchKey = mapSearch.getKeyword();
                        if (isUseForSearch) {
                            idsSet.clear();
                            getCityWater("0", "0", searchKey, typeId, levelId, qingdanId,"1");
                        } else {
                            onCameraChangeFinish(aMap.getCameraPosition());
                        }
                    }
                });

    }


    /**
     * Leaves search mode; mode switches call this before posting true to "search_view".
     */
    private void setDefaultSearch() {
        isUseForSearch = false;
        searchKey = "";
    }

    /**
     * Asks for the long-term layer image of the given mode. A JSON reply whose "S" is 1 carries
     * the image URL in "P", which displayGraphicOverlay draws 400 ms later on the main handler.
     * Failures and other "S" values leave the map unchanged, and a JSONException is only printed.
     */
    private void setZongheLayer(int currentLevel) {
        ApiWaterUtils.getGetWater_Long_Img(currentLevel,new BaseApi.INetCallback<String>(){
            @Override
            public void onSuccess(String url, String result) {
                if(result != null){
                    try {
                        JSONObject object = new JSONObject(result);
                        int s = object.getInt("S");
                        if(1 == s){
                            String p = object.getString("P");
                            handler.postDelayed(() -> displayGraphicOverlay(p),400);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String url, String errorMsg) {

            }
        });
    }
    /**
     * Adds the base image only if none exists. The overlay is created empty and Glide fills it
     * when the drawable has loaded; the null check lets removeDituOverlay run before that without
     * error.
     */
    private void dislayGraphicDituOverlay(){
        if(dituOverlay == null){
            dituOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1.0f, 1.0f)
                    .zIndex(1.0f)
                    .positionFromBounds(latLngBounds1));

            Glide.with(mContext).asBitmap().load(R.drawable.water_long_ditu).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if(dituOverlay != null){
                        dituOverlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    /**
     * Drops any earlier layer image first, so repeated calls never stack images. The new overlay
     * is 20 percent transparent at zIndex 0, under the base image. Its bitmap arrives later from
     * Glide.
     */
    private void displayGraphicOverlay(String url) {
        if(aMap == null){
            return;
        }
        removeGroundOverlay();
        if(groundOverlay == null){
            groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1.0f, 1.0f)
                    .transparency(0.2f)
                    .zIndex(0.0f)
                    .positionFromBounds(latLngBounds));
        }
        Glide.with(mContext).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(groundOverlay != null){
                    groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
    /**
     * Removes the layer image and nulls the field so the next displayGraphicOverlay builds a new
     * one.
     */
    public void removeGroundOverlay(){
        if(groundOverlay != null){
            groundOverlay.remove();
            groundOverlay = null;
        }
    }
    /**
     * Same for the base image; after this, dislayGraphicDituOverlay creates it again.
     */
    public void removeDituOverlay(){
        if(dituOverlay != null){
            dituOverlay.remove();
            dituOverlay = null;
        }
    }

    private void initView() {
        // Binds every control, then configures the map once per map view, then places the location
        // marker. initMyMark at the end needs aMap, so it must stay after the map setup.
        mWetlandView = (FrameLayout) view.findViewById(R.id.flt_wetland);

        mRetractMenuView = view.findViewById(R.id.id_mode);
        // The two retractable menus exclude each other: opening either one clicks the other's
        // first child if the other is open, which collapses it through that menu's own listener.
        mRetractMenuView.setOnMenuListener((v, isSelected) -> {
            isModeOpen = isSelected;
            if (isActualOpen) {
                actual_mode.getChildAt(0).performClick();
            }
        });
        actual_mode = view.findViewById(R.id.id_actual_mode);
        // Opening or closing the actual-mode menu also ends any search and tells the search view
        // to show again.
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
        // The message view's id comes from a library R class, not from this app's resources.
        tvMessage = view.findViewById(com.lihang.R.id.message);
        tvMessage.setOnClickListener(this);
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

        // Starts in point mode 0 with the "all water" button selected, matching the initial
        // showMode.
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
        // TypedValue.COMPLEX_UNIT_PX matches the pixel size read from the
        // dimension.
        if (!language) {
            ibtn_mode_zonghe.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10));
            ibtn_mode_surface_water.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10));
            ibtn_mode_water_drinking.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10));
            ibtn_mode_under_water.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(com.chad.library.R.dimen.dp_10));
        }
        // onFilter stores the ids at once but runs action 400 ms later, after hiding the panel.
        // isShowType stays true until then, so a back press in that window hides the panel again.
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

        // The map is configured once per map view. If aMap already belongs to this view, none of
        // the listeners or styles below are re-applied.
        if (aMap == null || aMap != mapView.getMap()) {
            aMap = mapView.getMap();
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setMapLanguage(App.getInstance().getLanguage());
            // In search mode the camera and load listeners are not attached here; onHiddenChanged
            // attaches them again when the fragment is shown.
            if (!isUseForSearch) {
                aMap.setOnCameraChangeListener(this);
                aMap.setOnMapLoadedListener(this);
            }
            aMap.setOnMultiPointClickListener(this);
            aMap.setOnMapClickListener(this);

            // Starts at the centre chosen by initCity at zoom 8.8. When not searching,
            // getNewZoomLevel2 maps that zoom to level 1 (city).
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
        // The GeocodeSearch constructor can throw AMapException; the exception is only printed,
        // and geocoderSearch then keeps its earlier value.
        try {
        geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        // Places the location marker at the located city from initCity, not at the camera centre.
        initMyMark(mLocatedCity.getLatitude(), mLocatedCity.getLongitude());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the hosting controller reports map type 1, the list view replaces the map, showing
        // data for mCity or the default "0".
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

    private void initCity() {
        // Start-position order: the "LatLng" argument if given; otherwise the synced city, then
        // the stored local city, then the app default. The zoom always comes from the synced map
        // level.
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
        // deactivate stops location updates while paused; the map asks for them again through
        // activate.
        deactivate();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view is destroyed, so overlays are not removed one by one. Only the tracking
        // lists are emptied, and the worker thread is stopped.
        multiPointListMap.clear();
        multiHchPointListMap.clear();
        mapView.onDestroy();
        handlerThread.quit();
        handlerThread = null;
        multiPointOverlayList.clear();
        multiHchPointOverlayList.clear();
        polylineList.clear();
        bobaoMarkerList.clear();
        jvheList.clear();
        allBobaoList.clear();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0x105 with RESULT_OK is handled here; it opens the report screen.
        if (requestCode == 0x105 && resultCode == Activity.RESULT_OK) {
            createReport();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<PhotoBean> event) {
        // Reacts only to event code 3355443. The photo path gets a host prefix so the handler can
        // match it against report image URLs and raise that marker. An already active layer is
        // cleared, which also clears bobaoIdList so the same space is fetched again.
        if (event.getCode() == 3355443) {
            PhotoBean photoBean = event.getData();
            if (null != photoBean) {
                photoImageURL = photoBean.path;
                photoImageURL = "https://photos.example/" + photoImageURL;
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

                // The camera recentres only when both coordinates are positive; the zoom to 14
                // happens in every case.
                if (photoBean.lat > 0 && photoBean.lng > 0) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(photoBean.lat, photoBean.lng)));
                }

                aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                // Uses currentCId as it was before the camera move; the move itself ends in
                // onCameraChangeFinish, which may resolve a different space.
                getBobao(currentCId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ibtn_location:
                moveTomyLocation();
                break;
            //说明
            case R.id.ibtn_description:
                // Legend by mode: 1000, 2, 1 and 3 show a legend image, 0 opens the help page, and
                // modes 4 to 7 and 333 do nothing.
                if (showMode == 1000) {
                    showSampleView(R.drawable.zonghe_tuli);
                } else if (showMode == 2) {
                    showSampleView(R.drawable.under_water_tuli);
                } else if (showMode == 1) {
                    showSampleView(R.drawable.surface_water_tuli);
                } else if (showMode == 3) {
                    showSampleView(R.drawable.drinking_tuli);
                } else if (showMode == 0) {
                    Intent intent = new Intent(getContext(), BrowserActivity.class);
                    intent.putExtra("browser_url", getString(R.string.url_map_water_desc));
                    intent.putExtra("browser_title", getString(R.string.illustration));
                    getContext().startActivity(intent);
                }
                break;
            case R.id.ibtn_example:
                //地下水、批注样例
                mapWaterTypePop.show(v, mapWaterTypePop.getContentView().getMeasuredHeight());
                break;
            case R.id.ibtn_water_report:
                // 水质上报
                CityBean cityBean = PreferenceUtil.getLocalCity(getActivity());
                Intent intent = new Intent(getContext(), BrowserActivity2.class);
                String city = Tools.toUTF(TextUtils.isEmpty(cityBean.getCityName())?"":cityBean.getCityName());
                String district = Tools.toUTF(TextUtils.isEmpty(cityBean.getDistrict())?"":cityBean.getDistrict());
                String city1 = city.replaceAll("%", "+");
                String district1 = district.replaceAll("%", "+");
                String url = String.format("https://water-report.example/sydH5/index_android.html?lng=%1s&lat=%2s&city=%3s&district=%4s",
                        cityBean.getLongitude(), cityBean.getLatitude(), city1,
                        district1);
                intent.putExtra("browser_url", url);
                intent.putExtra("browser_title", getString(R.string.water_reporter));
                getContext().startActivity(intent);
                break;
            case R.id.ibtn_mode_water_all:
                // Each point-mode button returns early if its mode is already active. Otherwise it
                // leaves search, shows the search view and switches through getWaterData. Buttons
                // map to modes: all 0, surface 4, underground 7, sea 6, drinking 5.
                if (showMode == 0)
                    return;
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                getWaterData(WaterTypeBean.WaterType.ALL, map_wather_actual, 0);
                showAndHideReport(true);
                break;
            case R.id.mode_surface_water:  //点击（）地表水
                if (showMode == 4)
                    return;
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                getWaterData(WaterTypeBean.WaterType.SURFACE, mode_surface_water, 4);
                showAndHideReport(true);
                break;
            case R.id.mode_under_water:  //点击（）地下水
                if (showMode == 7)
                    return;
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                getWaterData(WaterTypeBean.WaterType.GROUND, mode_under_water, 7);
                showAndHideReport(true);
                break;
            case R.id.mode_sea_water:  //点击（）海水
                if (showMode == 6)
                    return;
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                getWaterData(WaterTypeBean.WaterType.OFFSHARE, mode_sea_water, 6);
                showAndHideReport(true);
                break;
            case R.id.mode_water_drinking:  //点击（）水源水
                if (showMode == 5)
                    return;
                setDefaultSearch();
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(true);
                getWaterData(WaterTypeBean.WaterType.DRINKING, mode_water_drinking, 5);
                showAndHideReport(true);
                break;
            case R.id.tv_zhishu:
                MobclickAgent.onEvent(getContext(), "EVENT_COUNT_MAP_WATER_FILTER");
                // Toggles the filter panel. When it opens, it shows the city name and the cached
                // message for currentCId; a space not yet loaded passes null to parseDescMessage.
                if (waterMapFilterView.isShowing()) {
                    waterMapFilterView.hide();
                    isShowType = false;
                } else {
                    waterMapFilterView.show(frameLayout);
                    waterMapFilterView.setMessage(lastCityName,parseDescMessage(messagesCache.get(currentCId)));
                    isShowType = true;
                }
                break;
            case R.id.tv_wetland:  //点击湿地
                // Wetland mode: collapses both menus and turns the report layer on. It restores
                // any pressed point marker, then clears every layer with aMap.clear before
                // showWetLandController takes over. The MarkerOptions built here is not used
                // afterwards.
                LiveEventBus.get("search_view").post(true);
                isSearchShowAndHide(false);
                hideActualAndLong();
                showAndHideReport(false);
                isAddBoBao(true);
                preSelectedBtn.setSelected(false);
                tv_wetland.setSelected(true);
                preSelectedBtn = tv_wetland;
                zhishuTv.setVisibility(View.GONE);
                id_map_wather_points.setVisibility(View.GONE);
                MarkerOptions markerOptions = new MarkerOptions();
                if (mPreMarker != null) {
                    mPreMarker.hideInfoWindow();
                    markerOptions.position(mPreMarker.getPosition());
                    mPreMarker.setIcon(BitmapDescriptorFactory
                            .fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), false)));
                    mPreMarker = null;
                }
                clearAllViewAndLayer();
                showWetLandController();
                break;
            //水实时状态
            case R.id.ibtn_mode_change:
                changeMapMode(v, aMap);
                break;
            //地下水实时水质
            case R.id.ibtn_mode_under_water:  //点击（）地下水
                // Layer-mode buttons share one sequence: leave search, switch reports off, hide
                // any area controller and clear points, reports, scenes and red markers.
                // updateLayerOrPoint then draws the images for mode 2, 1, 3 or 1000. The point
                // toggle becomes visible, but points stay hidden until it is turned on.
                if (showMode == 2)
                    return;
                isSearchShowAndHide(false);
                isAddBoBao(false);
                showAndHide(true);
                if (mapAreaController != null){
                    mapAreaController.hide();
                }
                clearMapPoint();
                map_air_weather_bobao_relative.setVisibility(View.GONE);
                clearBobaoMap();
                clearSceneMap();
                clearRedMap();
                zhishuTv.setVisibility(View.GONE);
                id_map_wather_points.setVisibility(View.VISIBLE);
                updateLayerOrPoint(2, WaterTypeBean.WaterType.GROUND, ibtn_mode_under_water);
                showAndHideReport(true);
                break;
            //地表水实时水质
            case R.id.ibtn_mode_surface_water:  //点击（）地表水
                if (showMode == 1)
                    return;
                isSearchShowAndHide(false);
                isAddBoBao(false);
                showAndHide(true);
                if (mapAreaController != null){
                    mapAreaController.hide();
                }
                clearMapPoint();
                map_air_weather_bobao_relative.setVisibility(View.GONE);
                clearBobaoMap();
                clearSceneMap();
                clearRedMap();
                zhishuTv.setVisibility(View.GONE);
                id_map_wather_points.setVisibility(View.VISIBLE);
                // Surface layer mode uses the SURFACE_SEA type, not SURFACE as in point mode 4.
                updateLayerOrPoint(1, WaterTypeBean.WaterType.SURFACE_SEA, ibtn_mode_surface_water);
                showAndHideReport(true);
                break;
            //饮用水源地实时水质
            case R.id.ibtn_mode_water_drinking:  //点击（）水源水
                if (showMode == 3)
                    return;
                isSearchShowAndHide(false);
                isAddBoBao(false);
                showAndHide(true);
                if (mapAreaController != null){
                    mapAreaController.hide();
                }
                clearMapPoint();
                map_air_weather_bobao_relative.setVisibility(View.GONE);
                clearBobaoMap();
                clearSceneMap();
                clearRedMap();
                zhishuTv.setVisibility(View.GONE);
                id_map_wather_points.setVisibility(View.VISIBLE);
                updateLayerOrPoint(3, WaterTypeBean.WaterType.DRINKING, ibtn_mode_water_drinking);
                showAndHideReport(true);
                break;
            //综合实时水质
            case R.id.ibtn_mode_zonghe:
                if (showMode == 1000)
                    return;
                isSearchShowAndHide(false);
                isAddBoBao(false);
                showAndHide(true);
                if (mapAreaController != null){
                    mapAreaController.hide();
                }
                clearMapPoint();
                map_air_weather_bobao_relative.setVisibility(View.GONE);
                clearBobaoMap();
                clearSceneMap();
                clearRedMap();
                zhishuTv.setVisibility(View.GONE);
                id_map_wather_points.setVisibility(View.VISIBLE);
                updateLayerOrPoint(1000, WaterTypeBean.WaterType.ALL_THREE, ibtn_mode_zonghe);
                showAndHideReport(true);
                break;
            //切换水质点位的显示
            case R.id.id_map_wather_points: {
                isSearchShowAndHide(false);
                // Turning points off clears all point layers and caches, restores a pressed marker
                // and re-adds the location marker after 200 ms. Turning them on requests country
                // counts at level 3. At other levels it reverse-geocodes the stored centre, and
                // originalRegeocode then requests that space's points.
                if (isPoint) {
                    id_map_wather_points.setSelected(false);
                    clearMap();
                    lastCityId = "";
                    handler.sendEmptyMessageDelayed(1, 200);
                    idsSet.clear();
                    pathIdsSet.clear();
                    messagesCache.clear();
                    messageshchCache.clear();
                    MarkerOptions options = new MarkerOptions();
                    if (mPreMarker != null) {
                        mPreMarker.hideInfoWindow();
                        options.position(mPreMarker.getPosition());
                        mPreMarker.setIcon(BitmapDescriptorFactory
                                .fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), false)));
                        mPreMarker = null;
                    }
                    isPoint = false;
                } else {
                    id_map_wather_points.setSelected(true);
                    if (currentLevel == 3) {
                        currentCId = "0";
                        getCityWaterCount("0", searchKey);
                        lastCityId = currentCId;
                    } else {
                        getAddress(new LatLonPoint(Lat, Lon));
                    }
                    isPoint = true;
                }
                break;
            }
            case R.id.img_wet_top:
                startActivity(new Intent(getContext(), WetTopActivity.class));
                break;
            case R.id.img_camera:
                //判断权限  跳转打开相册
                if (XXPermissions.isGranted(getActivity(), android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openPhotoAlbum();
                } else {
                    requestPermission(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.ibtn_report:
                //社区联防
                startActivity(new Intent(getActivity(), HCH_MainActivity.class));
                break;
            //添加蓝藻
            case R.id.id_map_air_weather_bobao:
                // Turning reports off clears their markers and ids. Turning them on loads by zoom
                // level: the city at level 1 (or when currZoom is exactly 4, the zoom
                // mapChangeSpace uses for id "0"), the province at level 2, otherwise all spaces
                // with "0".
                if (is_bobao) {
                    is_bobao = false;
                    isAddBoBao(false);
                    clearBobaoMap();
                    if (language)
                        setBobao(R.drawable.water_bobao_1);
                    else
                        setBobao(R.drawable.water_bobao_en_1);
                } else {
                    is_bobao = true;
                    isAddBoBao(true);
                    if (currentLevel==1||currZoom==4){
                        getBobao(currentCId);
                    }else if (currentLevel==2){
                        getBobao_prvience(currentCId);
                    }else {
                        getBobao_prvience("0");
                    }
                    if (language)
                        setBobao(R.drawable.water_bobao_2);
                    else
                        setBobao(R.drawable.water_bobao_en_2);
                }
                break;
            //点击添加红照、黑臭
            case R.id.id_map_jv_bobao:
                // Switches the photo-report and black-water layer. Any scene layer is cleared
                // first. Data loads at once only at level 1; at other levels originalRegeocode
                // calls showRedPhotoAndBlackWater when the camera settles at level 1.
                is_scene = false;
                if (is_jv) {
                    is_jv = false;
                    isRedMarker = false;
                    map_jv_bobao.setSelected(false);
                    map_water_scene_bobao.setSelected(false);
                    clearMarker();
                    clearRedMap();
                } else {
                    is_jv = true;
                    isRedMarker = true;
                    isSceneMarker = false;
                    map_jv_bobao.setSelected(true);
                    map_water_scene_bobao.setSelected(false);
                    clearMarker(); //先清除已有的marker
                    clearSceneMap();
                    if (currentLevel==1){
                        showRedPhotoAndBlackWater();
                    }
                }
                break;
            case R.id.id_map_water_scene_bobao:
                // Switches the scene report layer and clears red markers first. showScene itself
                // loads only at level 1 in a point mode.
                is_jv = false;
                if (is_scene) {
                    is_scene = false;
                    isSceneMarker = false;
                    map_jv_bobao.setSelected(false);
                    map_water_scene_bobao.setSelected(false);
                    clearMarker();
                    clearSceneMap();
                } else {
                    is_scene = true;
                    isRedMarker = false;
                    isSceneMarker = true;
                    map_jv_bobao.setSelected(false);
                    map_water_scene_bobao.setSelected(true);
                    clearMarker(); //先清除已有的marker
                    clearRedMap();
                    showScene();
                }
                break;
        }
    }

    /**
     * 关掉综合以及实时页面
     */
    private void hideActualAndLong() {
        // Collapses whichever menus are open by clicking their first child, so their listeners
        // update isActualOpen and isModeOpen.
        if (isActualOpen){
            actual_mode.getChildAt(0).performClick();
        }
        if (isModeOpen){
            mRetractMenuView.getChildAt(0).performClick();
        }
    }

    private void openPhotoAlbum() {
        // Logged-in users go to the picker; others see the login screen and must tap the camera
        // again after logging in.
        if (PreferenceUtil.getLoginStatus(getActivity())) {
            clickCamera();
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    private void clickCamera() {
        // Opens a single-choice image picker with the camera tile and a crop step, using request
        // code 264.
        Intent intent1 = new Intent(getActivity(), MultiImageSelectorActivity.class);
        // 显示拍摄图片
        intent1.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent1.putExtra("max_select_count", 1);
        // 单选模式
        intent1.putExtra("select_count_mode", 1);
        intent1.putExtra("isSendResult", false);
        // 剪裁
        intent1.putExtra("goto_next", CropImageActivity.class.getName());
        startActivityForResult(intent1, 100 + 164);
    }

    private void requestPermission(final String... permissions) {

        // The system permission request is made only after the user confirms the explanation
        // dialog. A grant calls openPhotoAlbum, which still checks login; a denial does nothing.
        BaseDialog baseDialog = new BaseDialog(getActivity()) {
            @Override
            public void onCommitClick() {
                super.onCommitClick();

                XXPermissions.with(getActivity())
                        // 申请多个权限
                        .permission(permissions)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                openPhotoAlbum();

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });

            }

            @Override
            public void onCancelClick() {
                super.onCancelClick();

            }
        };
        baseDialog.setTitle(getString(R.string.need_competence_user));
        baseDialog.setOkBtnVisible(true);
        baseDialog.showTopIcon(true);
        baseDialog.setCancelBtnVisible(false);
        baseDialog.setContent(getString(R.string.camera_storage));
        baseDialog.getContent().setGravity(Gravity.LEFT);
        baseDialog.setOkBtnText(getString(R.string.next_step));
        baseDialog.setOkBtnTextColor(R.color.title_blue);
        baseDialog.show();
    }

    //显示水质上报
    private void showAndHideReport(boolean isShow) {
        // The report button and the camera and ranking buttons are never shown together: wetland
        // mode shows the camera and ranking, all other modes show the report button.
        if (isShow) {
            view.findViewById(R.id.ibtn_water_report).setVisibility(View.VISIBLE);
            imgCamera.setVisibility(View.GONE);
            wet_top.setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ibtn_water_report).setVisibility(View.GONE);
            imgCamera.setVisibility(View.VISIBLE);
            wet_top.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shared switch into a point mode. It first turns reports off and removes the pressed marker,
     * both image overlays and report markers, then sets typeId and showMode before action. action
     * only reloads when the type differs from the last one, and it resets both level filters to
     * ALL.
     */
    private void getWaterData(WaterTypeBean.WaterType type, TextView currentBtn, int mode) {

        isAddBoBao(false);

        clearMarker();
        removeGroundOverlay();
        removeDituOverlay();
        clearBobaoMap();

        showAndHide(true);

        if (mapAreaController != null) {
            mapAreaController.hide();
        }
        map_air_weather_bobao_relative.setVisibility(View.GONE);

        typeId = type.getValue();
        showMode = mode;
        this.action(type, WaterTypeBean.WaterTypeLevel.ALL, WaterTypeBean.WaterTypeLevel.ALL);
        preSelectedBtn.setSelected(false);
        currentBtn.setSelected(true);
        id_map_wather_points.setVisibility(View.GONE);
        preSelectedBtn = currentBtn;
        //查看样例
        sampleBtn.setImageResource(R.drawable.icon_map_description);

        // Animates to the stored centre shifted by 0.000005 degrees of longitude; when the
        // animation ends, the camera listener resolves the space again for the new mode.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(Lat, Lon + 0.000005)),
                500, null);
    }

    private void showWetLandController() {
        //湿地
        if (showMode == 333) {
            return;
        }

        if (mapAreaController != null) {
            mapAreaController.hide();
        }

        if (mWetlandController == null) {
            mWetlandController = new WetlandController(getContext(), this);
            mWetlandController.setMap(aMap);
            addAreaController(mWetlandController);

        }

        mWetlandController.show(mWetlandView);
        showMode = 333;
        mWetlandController.setSpace(mCity, currentLevel, false, true);
        mapAreaController = mWetlandController;

        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Lat, Lon + 0.000005)));
    }


    private void clearAllViewAndLayer() {

        // The individual clears empty the tracking lists and ids before aMap.clear removes every
        // map object. The clearMap runnable and the delayed MESSAGE_MY_POINT that clearMapPoint
        // queues run after this call, so the location marker comes back.
        clearMapPoint();
        clearBobaoMap();
        clearRedMap();
        clearSceneMap();
        removeGroundOverlay();
        removeDituOverlay();
        map_water_bobao_relative.setVisibility(View.GONE);
        map_air_weather_bobao_relative.setVisibility(View.VISIBLE);
        showAndHide(false);
        aMap.clear();

    }


    private void showAndHide(boolean isSHow) {
        // Shows or hides the legend and report buttons together; only wetland entry hides them.
        if (isSHow) {
            sampleBtn.setVisibility(View.VISIBLE);
            view.findViewById(R.id.ibtn_report).setVisibility(View.VISIBLE);
        } else {
            sampleBtn.setVisibility(View.GONE);
            view.findViewById(R.id.ibtn_report).setVisibility(View.GONE);
        }
    }

    private void clearMapPoint() {
        // clearMap is posted, so it runs after the caller returns. The id and message caches are
        // emptied at once, so the next getCityWater for any space goes to the network.
        clearMap();
        lastCityId = "";
        handler.sendEmptyMessageDelayed(1, 200L);
        idsSet.clear();
        pathIdsSet.clear();
        messagesCache.clear();
        messageshchCache.clear();
    }


    private void showSampleView(int resId) {
        // Shows the legend popup under the legend button, moved up by 20 dp.
        int margin = getDimen(R.dimen.dp_20);
        SamplePopup samplePopup = new SamplePopup(getActivity());
        samplePopup.setSampleImageResource(resId);
        samplePopup.showAlignBottom(sampleBtn, -margin);
    }

    //播报开始
    private void setBobao(int type) {
        // Swaps the report button background between its on and off drawables, Chinese or English
        // by language.
        if (bobao != null) {
            bobao.setBackgroundResource(type);
        }

    }

    public void clearBobaoMap() {
        // Removes every report marker and forgets the requested ids, so getBobao fetches a space
        // again.
        for (Marker marker : bobaoMarkerList) {
            marker.remove();
        }
        bobaoMarkerList.clear();
        bobaoIdList.clear();
    }

    public void isAddBoBao(boolean isAdd) {
        // Sets both report gates together; false makes pending icon loads and queued handler
        // messages drop their markers.
        if (isAdd) {
            addMarker = true;
            isShowing = true;
        } else {
            addMarker = false;
            isShowing = false;
        }
    }

    private void getBobao(String afterString) {

        // Each space is requested once until clearBobaoMap. A missing user id is sent as "0".
        // addMarker is false during the request so icons from an earlier batch are not posted.
        if (bobaoIdList.contains(afterString)) {
            return;
        }
        bobaoIdList.add(afterString);
        String userId = PreferenceUtil.getUserId(getActivity());
        if (userId == null) {
            userId = "0";
        }
        addMarker = false;
        ApiWaterUtils.getBobao("0", afterString, "0", 0, 0, 0, 0, userId, "0", "0", "0", new BaseApi.INetCallback<List<WetBobaoBean>>() {
            @Override
            public void onSuccess(final String sign, final List<WetBobaoBean> list) {
                // A reply that arrives after detach or after the layer was switched off is
                // ignored.
                if (!isAttached() || !isShowing) {
                    return;
                }
                //每条数据请求图片，添加到地图上
                addMarker = true;
                // After 400 ms on the worker thread, queued report messages (what 5) are dropped
                // before the new list is drawn, so markers from earlier batches still waiting in
                // the queue are not added.
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelProgress();
                        allBobaoList.addAll(list);
                        handler.removeMessages(5);
                        addBoBaoMarkersToMap(list, 5);

                    }
                }, 400);
            }

            @Override
            public void onFail(String sign, String errorMsg) {
                cancelProgress();
            }
        });
    }

    private void getBobao_prvience(String v) {
        // Province and all-space version of getBobao with the same id dedup and gates. Here
        // addMarker goes back to true only inside the delayed worker task.
        if (bobaoIdList.contains(v)) {
            return;
        }
        bobaoIdList.add(v);
        addMarker = false;
        ApiWaterUtils.getBobao_prvience("0", v, "0", "0", new BaseApi.INetCallback<List<WetBobaoBean>>() {
            @Override
            public void onSuccess(final String sign, final List<WetBobaoBean> list) {
                if (!isAttached() || !isShowing) {
                    return;
                }
                //每条数据请求图片，添加到地图上
                threadHandler.postDelayed(() -> {
                    addMarker = true;
                    cancelProgress();
                    allBobaoList.addAll(list);
                    handler.removeMessages(5);
                    addBoBaoMarkersToMap(list, 5);

                }, 400);
            }

            @Override
            public void onFail(String sign, String errorMsg) {
                cancelProgress();
            }
        });
    }

    /**
     * 播报
     */
    private void addBoBaoMarkersToMap(List<WetBobaoBean> list, final int message) {
        // Reverses the list in place, so the last item loads first. Items without an image URL, or
        // with a latitude or longitude of exactly 0, are skipped. Each remaining item loads its
        // icon on its own, and the loop stops as soon as the layer is switched off.
        if (!isShowing) {
            return;
        }

        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            if (!isShowing) {
                return;
            }
            final WetBobaoBean bobao = list.get(i);
            //排除掉无经纬度的数据和无图片的数据
            if (bobao == null || bobao.getLat() == 0 || bobao.getLng() == 0 || bobao.getImageUrl() == null) {
                continue;
            }
            setBoBaoIcon(bobao, message);
        }

    }

    private void setBoBaoIcon(final WetBobaoBean bobao, final int message) {
        // Loads the photo asynchronously and crops it to a circle. A user's report gets a blue
        // ring. The marker is posted as CODE_ADD_MAP_WATER_MARKER after 20 ms, only if addMarker
        // is still true when loading completes. Failed or cancelled loads add no marker.
        ImageLoader.getInstance().loadImage(bobao.getImageUrl(), new
                ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason
                            failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }

                        Bitmap newBitmap = BitmapUtils.getCircleBitmap(bitmap);

                        View mView = mInflater.inflate(R.layout.bobao_map_marker_icon, null);
                        ImageView bobao_map_icon = mView.findViewById(R.id.id_bobao_map_icon);
                        RelativeLayout bobao_bg = mView.findViewById(R.id.id_bobao_bg);
                        bobao_map_icon.setImageBitmap(newBitmap);
                        if (bobao.isUser()) {
                            bobao_bg.setBackgroundResource(R.mipmap.small_blue_yuan);
                        }
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(bobao.getLat(),
                                bobao.getLng()));
                        markerOptions.icon(BitmapDescriptorFactory.fromView(mView));
                        Message msg = Message.obtain();
                        Bundle b = new Bundle();
                        b.putParcelable("markeroptions", markerOptions);
                        msg.what = message;
                        msg.obj = bobao;
                        msg.setData(b);
                        if (addMarker) {
                            handler.sendMessageDelayed(msg, 20);
                        }

                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
    }

    //播报结束


    //图例与点位
    private void updateLayerOrPoint(int layer_type, WaterTypeBean.WaterType type, TextView textView) {
        // Shared switch into a layer mode. It draws the base image at once and requests the layer
        // image, sets typeId and showMode, and clears lastCityId so the next count request is not
        // skipped. action then reloads points when the type changed.
        clearMarker();
        dislayGraphicDituOverlay();
        setZongheLayer(layer_type);

        typeId = type.getValue();
        showMode = layer_type;
        lastCityId = "";

        action(type,
                WaterTypeBean.WaterTypeLevel.ALL,
                WaterTypeBean.WaterTypeLevel.ALL);
        preSelectedBtn.setSelected(false);
        textView.setSelected(true);
        preSelectedBtn = textView;
        //查看样例
        sampleBtn.setImageResource(R.drawable.water_tuli);

        // Nudges the camera by 0.000005 degrees of longitude so the camera listener resolves the
        // space for the new mode.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Lat, Lon + 0.000005)));
    }

    //图例与点位结束
    //举报界面

    private void createReport() {
        // Opens the report screen; onActivityResult calls this for request code 0x105.
        Intent intent = new Intent(getContext(), HCH_ReportActivity.class);
        startActivity(intent);
    }

    //举报界面结束


    //水源地所有过滤器改变之后的回调
    public void setFilter(WaterTypeBean.WaterType type) {
        // Sets the filter icon for type values 0 to 5; any other value keeps the current icon.
        switch (type.getValue()) {
            case 0:
                zhishuTv.setImageResource(R.drawable.water_all);
                break;
            case 1:
                zhishuTv.setImageResource(R.drawable.surface_water);
                break;
            case 2:
                zhishuTv.setImageResource(R.drawable.ground_water);
                break;
            case 3:
                zhishuTv.setImageResource(R.drawable.watersources);
                break;
            case 4:
                zhishuTv.setImageResource(R.drawable.foulfilthy);
                break;
            case 5:
                zhishuTv.setImageResource(R.drawable.seawater);
                break;
            default:
                break;
        }

    }


    public void action(WaterTypeBean.WaterType type, WaterTypeBean.WaterTypeLevel level,
                       WaterTypeBean.WaterTypeLevel qingdanLevel) {

        // Always restores a pressed point marker to its normal icon. It reloads only when at least
        // one of type, level or list level differs from the last call; the fields are updated
        // afterwards. For example, the first call with ALL, ALL, ALL matches the initial fields
        // and loads nothing, while switching to SURFACE clears the map and requests points for
        // currentCId.
        MarkerOptions markerOption = new MarkerOptions();
        if (null != mPreMarker) {
            mPreMarker.hideInfoWindow();
            markerOption.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean
                    .PointWaterBean) mPreMarker.getObject(), false)));
            mPreMarker = null;
        }

        if (this.type == type && this.level == level && this.qingdanLevel == qingdanLevel) {
            //如果只是点击之前的,就什么也不做
        } else {
            clearMap();
            handler.sendEmptyMessageDelayed(1, 200L);
            idsSet.clear();
            pathIdsSet.clear();
            messagesCache.clear();
            messageshchCache.clear();
            getCityWater("0", currentCId, searchKey, type.getValue
                    (), level.getValue(), qingdanLevel.getValue(), "1");
            // The FOUL type also asks for photo-report markers, but addMapPoint adds them only
            // while isRedMarker is true.
            if (type == WaterTypeBean.WaterType.FOUL) {
                getJuheData(currentCId, 4, "0", "0");
            }
        }

        this.level = level;
        this.type = type;
        this.qingdanLevel = qingdanLevel;
    }

    private void getJuheData(final String currentCId, final int geo_Type, String accessUserId, String dbAccessUserId) {
        // An empty id is sent as 0; any other id must parse as an int. The id goes into
        // loadedSpace before the request, so a failed request is not retried until clearRedMap
        // empties that set.
        int currentCBId = 0;
        if (!TextUtils.isEmpty(currentCId)) {
            currentCBId = Integer.parseInt(currentCId);
        }

        loadedSpace.add(currentCId);

        ApiHCHUtils.GetHchJuheApi(accessUserId, dbAccessUserId, geo_Type, currentCBId, new BaseApi.INetCallback<List<ShareJuhe>>() {
            @Override
            public void onSuccess(final String sign, final List<ShareJuhe> shareJuhes) {
                threadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        addMapPoint(shareJuhes);
                    }
                });

            }

            @Override
            public void onFail(String sign, String errorMsg) {
            }
        });
    }


    private void addMapPoint(List<ShareJuhe> shareJuhes) {
        // Runs on the worker thread. Each report becomes a fixed camera icon of at least 30 dp
        // with the bean attached, so getInfoWindow can open its detail screen. The flag is checked
        // before and in every iteration so the loop stops when the layer is switched off.
        if (!isRedMarker) {
            return;
        }
        for (ShareJuhe shareJuhe : shareJuhes) {
            if (!isRedMarker) {
                break;
            }

            double lat1 = shareJuhe.latitude;
            double lng1 = shareJuhe.longitude;
            LatLng Point2 = new LatLng(lat1, lng1);

            MarkerOptions markerOptions = new MarkerOptions();

            ImageView imageView = new ImageView(getActivity());
            imageView.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.dp_30));
            imageView.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen
                    .dp_30));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(R.drawable.icon_hch_camera_report);
            markerOptions.icon(BitmapDescriptorFactory.fromView(imageView));

            markerOptions.position(Point2);

            Marker marker = aMap.addMarker(markerOptions);
            marker.setObject(shareJuhe);

            markerList.add(marker);
        }
    }

    /**
     * Builds one overlay whose icon is drawn from the given point; every item later set on it
     * shares that icon, so a group must hold points that look the same.
     */
    private MultiPointOverlay getMapOverlay(WaterPointBean.PointWaterBean pointBean) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(setIcon
                (pointBean, false));

        MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();
        overlayOptions.icon(bitmapDescriptor);
        overlayOptions.anchor(0.5f, 0.5f);
        MultiPointOverlay overlay = aMap.addMultiPointOverlay(overlayOptions);
        return overlay;
    }

    /**
     * 给点进行分类
     */
    private WaterTypeBean.WaterTypeLevel getMultiTypeLevel(WaterPointBean.PointWaterBean pointWaterBean) {
        // Picks the grouping key, which also fixes the shared icon. Surface, underground and
        // offshore points use their own level. FOUL points split by completion status and time
        // band. DRINKING points split by the problem flag and numeric level. Other types fall into
        // ALL.
        switch (pointWaterBean.getWaterType()) {
            // 地表水 ,地下水，近海水
            case SURFACE:
            case GROUND:
            case OFFSHARE:
                return pointWaterBean.getWaterTypeLevel();

            case FOUL: {
                String time = pointWaterBean.getTime();
                int timeType = pointWaterBean.calculateTimeType(time);
                boolean isFinish = false;
                String dealStatus = pointWaterBean.getDealStatus();
                // Either of two completion status strings marks the case finished; a finished case
                // keeps the plain level and skips the time bands.
                if("工程竣工".equals(dealStatus) || "完工".equals(dealStatus)) {
                    isFinish = true;
                }
                // Time band from calculateTimeType: 0 maps to OVER, 4 to MORE_12, 3 to LESS_12, 2
                // to LESS_6 and 1 to LESS_3. Any other band, or a finished case, keeps FOUL_L or
                // FOUL_W; an unknown FOUL level falls back to FOUL_L.
                switch (pointWaterBean.getWaterTypeLevel()) {
                    case FOUL_L:
                        if(isFinish) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L;
                        }else if(timeType == 0) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L_OVER;
                        }else if(timeType == 4) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L_MORE_12;
                        }else if(timeType == 3) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L_LESS_12;
                        }else if(timeType == 2) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L_LESS_6;
                        }else if(timeType == 1) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_L_LESS_3;
                        }
                        return WaterTypeBean.WaterTypeLevel.FOUL_L;
                    case FOUL_W:
                        if(isFinish) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W;
                        }else if(timeType == 0) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W_OVER;
                        }else if(timeType == 4) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W_MORE_12;
                        }else if(timeType == 3) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W_LESS_12;
                        }else if(timeType == 2) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W_LESS_6;
                        }else if(timeType == 1) {
                            return WaterTypeBean.WaterTypeLevel.FOUL_W_LESS_3;
                        }
                        return WaterTypeBean.WaterTypeLevel.FOUL_W;
                    default:
                        return WaterTypeBean.WaterTypeLevel.FOUL_L;
                }

            }

            case DRINKING: {
                int level = pointWaterBean.getLevel();

                int hasProblem = pointWaterBean.isHasProblem();

                // Problem flag 1 maps to the RED levels and 2 to the BLUE levels, matching level
                // against each enum's value. For example, flag 2 with a level equal to
                // DRINKING_BLUE_3's value gives DRINKING_BLUE_3. Without a match it tries the
                // plain DRINKING values, and then DRINKING_OK or DRINKING_UP.
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_1.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_1;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_2.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_2;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_3.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_3;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_4.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_4;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_5.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_5;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_6.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_6;
                }
                if (hasProblem == 1 && level == WaterTypeBean.WaterTypeLevel.DRINKING_RED_100.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_RED_100;
                }


                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_1.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_1;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_2.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_2;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_3.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_3;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_4.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_4;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_5.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_5;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_6.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_6;
                }
                if (hasProblem == 2 && level == WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_100.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_BLUE_100;
                }



                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_1.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_1;
                }
                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_2.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_2;
                }
                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_3.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_3;
                }
                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_4.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_4;
                }
                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_5.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_5;
                }
                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_6.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_6;
                }

                if (level == WaterTypeBean.WaterTypeLevel.DRINKING_100.getValue()) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_100;
                }

                if (pointWaterBean.getWaterTypeLevel() == WaterTypeBean.WaterTypeLevel.DRINKING_OK) {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_OK;
                } else {
                    return WaterTypeBean.WaterTypeLevel.DRINKING_UP;
                }
            }

            default:
                return WaterTypeBean.WaterTypeLevel.ALL;
        }
    }

    private synchronized void addMarkersToMap( List<WaterPointBean.PointWaterBean> marks) {
        // Runs on the worker thread, and synchronized so it never overlaps clearMap's removal
        // loop. It first groups points by level into a temporary map and quits before touching the
        // map if the activity is gone or the level moved to 3; in that case the whole batch is
        // dropped.
        Map<WaterTypeBean.WaterTypeLevel, List<MultiPointItem>> tempMultiPointMap = new HashMap<>(); // 临时的marker的图标Map

        for (int i = 0; i < marks.size(); i++) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (currentLevel == 3) {
                return;
            }
            WaterPointBean.PointWaterBean point = marks.get(i);
            // A latitude or longitude of exactly 0.0 counts as a missing position, and the point
            // is skipped.
            if(point.getLatitude() == 0.0 || point.getLongitude() == 0.0) // 经纬度有问题，不加载地图上
                continue;

            WaterTypeBean.WaterTypeLevel level = getMultiTypeLevel(point);
            List<MultiPointItem> pointList = tempMultiPointMap.get(level);
            if(pointList == null) {
                pointList =  new ArrayList<>();
                tempMultiPointMap.put(level, pointList);
            }
            MultiPointItem multiPointItem = new MultiPointItem(new LatLng(point.getLatitude(), point.getLongitude()));
            multiPointItem.setObject(point);
            pointList.add(multiPointItem);

        }

          // 为了让同一个Level 随机显示，所以采用随机显示Level
        WaterTypeBean.WaterTypeLevel[] values = WaterTypeBean.WaterTypeLevel.values();
        // values() returns a new array each call, so the shuffle leaves the enum unchanged; it
        // only randomizes the order in which this batch's overlays are created.
        List<WaterTypeBean.WaterTypeLevel> valueList = Arrays.asList(values);
        Collections.shuffle(valueList);
        for(WaterTypeBean.WaterTypeLevel level : valueList) {
            if(tempMultiPointMap.containsKey(level)) {
                List<MultiPointItem> pointList = tempMultiPointMap.get(level);
                // Groups merge into the running map. A new level stores the same list that goes to
                // the overlay, and an existing level gets the new items appended.
                if(multiPointListMap.containsKey(level)) {
                    List<MultiPointItem> multiPointItems = multiPointListMap.get(level);
                    multiPointItems.addAll(pointList);
                }else {
                    multiPointListMap.put(level, pointList);
                }

                // 拿到第一个点所属的类型去设置 Overlay
                WaterPointBean.PointWaterBean object = (WaterPointBean.PointWaterBean )pointList.get(0).getObject();
                MultiPointOverlay multiPointOverlay = getMapOverlay(object);
                multiPointOverlay.setItems(pointList);
                multiPointOverlay.setEnable(true);
                multiPointOverlayList.add(multiPointOverlay);
            }
        }

        // 地图使用来 搜索的 时候
        if (this.isUseForSearch && !marks.isEmpty()) {
            LatLngBounds.Builder build = new LatLngBounds.Builder();
            for (WaterPointBean.PointWaterBean point : marks) {
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                build.include(latLng);
            }
           LatLngBounds latLngBounds = build.build();
           // In search mode, the camera is fitted on the main handler to every point in the batch,
           // including any skipped for zero coordinates, with 100 px padding.
           handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100))); // 自适应屏幕，边距 100

        }

    }



    /**
     * 生成点位图标，含异常问题时显示标记
     *
     * @param bean
     * @param isPress
     */
    private View setIcon(WaterPointBean.PointWaterBean bean, boolean isPress) {
        // Builds the marker view for a point. A null bean gets the bare layout. Problem flag 1
        // adds a red badge, 2 a blue one, and anything else hides it. The type-specific helper
        // then styles the number text and its parent.
        View inflate = mInflater.inflate(R.layout.tv_maker, null);
        if (bean == null) {
            return inflate;
        }
        TextView tvNum = (TextView) inflate.findViewById(R.id.tv_num);
        ImageView preView = (ImageView) inflate.findViewById(R.id.iv_image);
        View pointAlert = inflate.findViewById(R.id.point_text);

        if (bean.isHasProblem() == 1) {
            pointAlert.setVisibility(View.VISIBLE);
            pointAlert.setBackground(getResources().getDrawable(R.drawable.shape_rect_circle_red));


        } else if (bean.isHasProblem() == 2) {
            pointAlert.setVisibility(View.VISIBLE);
            pointAlert.setBackground(getResources().getDrawable(R.drawable.shape_rect_circle_blue));

        } else {
            pointAlert.setVisibility(View.GONE);
        }

        switch (bean.getWaterType()) {
            case SURFACE:
                setSurfaceIcon(bean, isPress, tvNum, preView);
                break;
            case GROUND:
                //地下水
                setGroundIcon(bean, isPress, tvNum, preView);
                break;
            case OFFSHARE:
                //近海水
                setOffShareIcon(bean, isPress, tvNum, preView);
                break;
            case FOUL:
                //黑臭水
                setHchIcon(bean, isPress, tvNum, preView);
                break;
            case DRINKING:
                //饮用水
                setDrinkingIcon(bean, isPress, tvNum, preView);
                break;
            default:
                break;
        }
        return inflate;
    }

    /**
     * 地表水
     */
    private void setSurfaceIcon(WaterPointBean.PointWaterBean
                                        bean, boolean isPress, TextView tvNum, ImageView iv) {
        // The surface level picks the number background. For level values 1 to 6 the text is the
        // level name without its class word, so a name like "Class III" shows "III". A pressed
        // marker shows the highlight image and no number.
        switch (bean.getWaterTypeLevel()) {
            case SURFACE_1:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_1);
                break;
            case SURFACE_2:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_2);
                break;
            case SURFACE_3:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_3);
                break;
            case SURFACE_4:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_4);
                break;
            case SURFACE_5:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_5);
                break;
            case SURFACE_6:
                tvNum.setBackgroundResource(R.drawable.icon_map_water_6);
                break;
            default:
                break;
        }

        if (bean.getWaterTypeLevel().getValue() > 0 && bean.getWaterTypeLevel().getValue() < 7) {
            tvNum.setText(bean.getWaterTypeLevel().getName().replace("类", "").replace("Class", "").trim());
        } else {
            tvNum.setText("");
        }
        if (isPress) {
            iv.setVisibility(View.VISIBLE);
            tvNum.setText("");
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * 地下水
     */
    private void setGroundIcon(WaterPointBean.PointWaterBean bean, boolean isPress, TextView tvNum, ImageView iv) {
        // The background goes on the number's parent; unknown levels use the level-1 icon.
        ViewGroup parent = (ViewGroup) tvNum.getParent();
        switch (bean.getWaterTypeLevel()) {
            case GROUND_1:
                parent.setBackgroundResource(R.drawable.icon_underground_water);
                break;
            case GROUND_2:
                parent.setBackgroundResource(R.drawable.icon_underground_two);
                break;
            case GROUND_3:
                parent.setBackgroundResource(R.drawable.icon_underground_three);
                break;
            case GROUND_4:
                parent.setBackgroundResource(R.drawable.icon_underground_four);
                break;
            case GROUND_5:
                parent.setBackgroundResource(R.drawable.icon_underground_five);
                break;
            case GROUND_6:
                parent.setBackgroundResource(R.drawable.icon_underground_six);
                break;
            default:
                parent.setBackgroundResource(R.drawable.icon_underground_water);
                break;
        }
        if (isPress) {
            iv.setVisibility(View.VISIBLE);
            tvNum.setText("");
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * 近海水
     */
    private void setOffShareIcon(WaterPointBean.PointWaterBean
                                         bean, boolean isPress, TextView tvNum, ImageView iv) {

        // Sets the parent background for offshore levels 1 to 5, where level 5 uses the "six"
        // drawable. Every offshore marker is fixed at 30 dp square.
        ViewGroup parent = (ViewGroup) tvNum.getParent();
        switch (bean.getWaterTypeLevel()) {
            case OFFSHARE_1:
                parent.setBackgroundResource(R.drawable.icon_sea_water);
                break;
            case OFFSHARE_2:
                parent.setBackgroundResource(R.drawable.icon_sea_two);
                break;
            case OFFSHARE_3:
                parent.setBackgroundResource(R.drawable.icon_sea_three);
                break;
            case OFFSHARE_4:
                parent.setBackgroundResource(R.drawable.icon_sea_four);
                break;
            case OFFSHARE_5:
                parent.setBackgroundResource(R.drawable.icon_sea_six);
                break;
            default:
                break;
        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getDimen(R.dimen.dp_30), getDimen(R.dimen.dp_30));
        parent.setLayoutParams(layoutParams);
        if (isPress) {
            iv.setVisibility(View.VISIBLE);
            tvNum.setText("");
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * 饮用水
     */
    private void setDrinkingIcon(WaterPointBean.PointWaterBean
                                         bean, boolean isPress, TextView tvNum, ImageView iv) {
        // Checked in order: numeric levels 1 to 6 and 100 first, then a DRINKING_OK level reuses
        // the level-3 icon, and anything else gets the level-4 icon. The marker is 35 dp square,
        // and a pressed marker keeps its number.
        ViewGroup parent = (ViewGroup) tvNum.getParent();
        int level = bean.getLevel();
        if (level == WaterTypeBean.WaterTypeLevel.DRINKING_1.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_water);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_2.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_two);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_3.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_three);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_4.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_four);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_5.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_five);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_6.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_six);
        } else if (level == WaterTypeBean.WaterTypeLevel.DRINKING_100.getValue()) {
            parent.setBackgroundResource(R.drawable.icon_drink_eight_marker);
        } else if (bean.getWaterTypeLevel() == WaterTypeBean.WaterTypeLevel.DRINKING_OK) {
            parent.setBackgroundResource(R.drawable.icon_drink_three);
        } else {
            parent.setBackgroundResource(R.drawable.icon_drink_four);
        }

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(getDimen(R.dimen.dp_35), getDimen(R.dimen.dp_35));
        parent.setLayoutParams(layoutParams);

        if (isPress) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
    }

    /**
     * 黑臭水
     */
    private void setHchIcon(WaterPointBean.PointWaterBean
                                    bean, boolean isPress, TextView tvNum, ImageView iv) {

        bean.getTime();
        // FOUL_L and FOUL_W pick different backgrounds, and the number is pushed down by 3 dp in
        // the relative layout.
        switch (bean.getWaterTypeLevel()) {
            case FOUL_L:
                tvNum.setBackgroundResource(R.drawable.icon_qingdu_white);
                break;
            case FOUL_W:
                tvNum.setBackgroundResource(R.drawable.icon_hch_water);
                break;
            default:
                break;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvNum.getLayoutParams();
        lp.topMargin = App.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_3);
        if (isPress) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onMapLoaded() {
        // Only clears the first-load flag.
        if (isFirst) {
            isFirst = false;
        }
    }

    /**
     * 清除标注
     */
    private void clearMarker() {
        // Returns a pressed point marker to its normal icon. The marker stays on the map, and
        // clearMap later removes it through myMarkerList. A click marker is removed outright.
        MarkerOptions op = new MarkerOptions();
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();
            op.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), false)));
            mPreMarker = null;
        }
        if (clickMarker != null) {
            clickMarker.hideInfoWindow();
            clickMarker.remove();
            clickMarker = null;
        }
    }


    @Override
    public void onMapClick(LatLng arg0) {
        // Wetland mode gives the click to the area controller. Otherwise every pressed, click,
        // report and scene marker is reset before the mode decides whether to drop a new marker.
        if (showMode == 333) {
            if (mapAreaController != null) {
                mapAreaController.onMapClick(arg0);
            }
            return;
        }
        MarkerOptions op = new MarkerOptions();
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();
            op.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), false)));
            mPreMarker = null;
        }
        if (clickMarker != null) {
            clickMarker.hideInfoWindow();
            clickMarker.remove();
            clickMarker = null;
        }
        if (mPreBobaoMarker != null) {
            mPreBobaoMarker.hideInfoWindow();
            mPreBobaoMarker = null;
        }
        if (mPreSceneBobaoMarker != null) {
            mPreSceneBobaoMarker.hideInfoWindow();
            mPreSceneBobaoMarker = null;
        }
        // Point modes stop after the reset; only layer modes place a click marker and look up the
        // city under it.
        if (showMode == 0 ||
                showMode == 4 ||
                showMode == 5 ||
                showMode == 6 ||
                showMode == 7)
            return;
//        地图标注
        int iconWidth = getResources().getDimensionPixelSize(R.dimen.dp_25);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(arg0);
        markerOption.icon(BitmapDescriptorFactory.fromView(createMarkerView(iconWidth, R.drawable.icon_weilanindex_map_click)));
        clickMarker = aMap.addMarker(markerOption);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(clickMarker.getPosition()));
        LatLng latLng = clickMarker.getPosition();
        // The lookup is asynchronous. No matching city removes the marker and shows a toast; a
        // match is stored for getClickMarkerInfoWindow and opens its window.
        getCityByLatLng(latLng.latitude, latLng.longitude, cityBean -> {
            if (cityBean == null) {
                clickMarker.hideInfoWindow();
                clickMarker.remove();
                clickMarker = null;
                ToastUtils.show("暂无数据");
                return;
            }
            cityBean_marker = cityBean;
            clickMarker.showInfoWindow();
        });
    }


    /**
     * A plain square image view of the given side length, used as a marker icon.
     */
    private View createMarkerView(int iconWidth, int drawable) {
        // 标注图标
        ImageView img = new ImageView(getActivity());
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setImageResource(drawable);
        img.setLayoutParams(new ViewGroup.LayoutParams(iconWidth, iconWidth));

        return img;
    }


    @Override
    public void onCameraChange(CameraPosition camera) {
        // Redraws the scale bar during every camera movement; data loads wait for
        // onCameraChangeFinish.
        if (camera != null) {
            mapScaleView.refreshScaleView(aMap);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // In wetland mode, a space chosen by the user is applied as it is. Otherwise a level
        // change, or a pending isQu, cancels queued count and point messages and clears reports.
        // The centre is then geocoded, and the new level, zoom and centre are stored for
        // wetlandRegeocode.
        if (showMode == 333) {
            if (isUserSelectCity) {
                mapAreaController.setSpace(getSyncCity(), currentLevel, isQu, true);
                isUserSelectCity = false;
            } else {
                zoom = cameraPosition.zoom;
                int level = getNewZoomLevel2(zoom);
                if (currentLevel != level || isQu) {
                    handler.removeMessages(2);
                    handler.removeMessages(3);
                    clearBobaoMap();
                    lastCityId = "";
                    addMarker = false;
                    handler.sendEmptyMessageDelayed(1, 200);
                }
                getAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
                currentLevel = level;
                currZoom = zoom;
                Lat = cameraPosition.target.latitude;
                Lon = cameraPosition.target.longitude;
            }
            return;
        }
        // Search mode only tracks the camera and geocodes it; it does not clear or reload, so the
        // search results stay on the map.
        if (!isUseForSearch) {
            originalOnCameraChangeFinisg(cameraPosition);
        } else {
            zoom = cameraPosition.zoom;
            int level = getNewZoomLevel2(zoom);
            currentLevel = level;
            currZoom = zoom;
            Lat = cameraPosition.target.latitude;
            Lon = cameraPosition.target.longitude;
            getAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        }
    }

    private void originalOnCameraChangeFinisg(CameraPosition cameraPosition) {
        // A level change, or a pending isQu, cancels queued count and point messages, clears
        // points, reports and scenes, and empties every cache, so each space is requested again.
        zoom = cameraPosition.zoom;
        int level = getNewZoomLevel2(zoom);
        if (currentLevel != level || isQu) {
            handler.removeMessages(2);
            handler.removeMessages(3);
            clearMap();
            clearBobaoMap();
            clearSceneMap();
//            这里不能保存 lastcityId ,切换模式要重新调 getCityWaterCount
            lastCityId = "";
            handler.sendEmptyMessageDelayed(1, 200);

            idsSet.clear();
            pathIdsSet.clear();
            messagesCache.clear();
            messageshchCache.clear();
        }
        // currentLevel still holds the old value here, so currentLevel != level means level 3 was
        // just entered. Point modes then switch to the whole country and request counts once.
        // Layer modes go through quanChina, which requests counts only while points are on and the
        // id changed.
        if (level == 3) {
            isShowRedPhoto();
            if (showMode == 0 ||
                    showMode == 4 ||
                    showMode == 5 ||
                    showMode == 6 ||
                    showMode == 7) {
                if (currentLevel != level) {
                    currentCId = "0";
                    CityBean bean = new CityBean();
                    bean.setCityId("0");
                    bean.setCityName(getString(R.string.all_country));
                    setSyncCity(bean);
                    lastCityName = getString(R.string.all_country);
                    getCityWaterCount(currentCId, searchKey);
                    lastCityId = currentCId;
                }
                Space b = getSyncCity();
                b.setLatitude(cameraPosition.target.latitude);
                b.setLongitude(cameraPosition.target.longitude);
            } else {
                quanChina(level);
            }
        } else {
            // Levels 1 and 2 continue in onRegeocodeSearched, which runs after the new level and
            // centre below are stored.
            getAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        }
        currentLevel = level;
        currZoom = zoom;
        Lat = cameraPosition.target.latitude;
        Lon = cameraPosition.target.longitude;
    }

    public void quanChina(int level) {
        // Switches to the whole country. The coordinates written into the sync city come from the
        // cameraPosition field set in initView, not from the camera that just settled.
        currentCId = "0";
        CityBean bean = new CityBean();
        bean.setCityId("0");
        bean.setCityName(getString(R.string.all_country));
        setSyncCity(bean, showMode);
        lastCityName = getString(R.string.all_country);
        if (isPoint && !TextUtils.equals(lastCityId, currentCId)) {
            getCityWaterCount(currentCId, searchKey);
            lastCityId = currentCId;
        }
        Space beans = getSyncCity();
        beans.setLatitude(cameraPosition.target.latitude);
        beans.setLongitude(cameraPosition.target.longitude);
    }

    @Override
    public boolean onPointClick(MultiPointItem multiPointItem) {
        // Only water points react. A marker from an earlier click is removed, and an enlarged
        // pressed-style marker is added at the point, centred, raised and opened. It goes into
        // myMarkerList so clearMap removes it, and returning true consumes the click.
        if (multiPointItem.getObject() instanceof WaterPointBean.PointWaterBean) {
            if (mPreMarker != null) {
                mPreMarker.hideInfoWindow();
                mPreMarker.remove();
            }
            View view = setIcon((WaterPointBean.PointWaterBean) multiPointItem.getObject(), true);

            mPreMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .position(multiPointItem.getLatLng()));
            mPreMarker.setObject(multiPointItem.getObject());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(mPreMarker.getPosition()));
            mPreMarker.setToTop();
            mPreMarker.showInfoWindow();
            myMarkerList.add(mPreMarker);
            return true;
        }
        return false;
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Wetland beans go to the area controller. A wetland report marker is stored and returns
        // false, which lets the map open its window; getInfoWindow turns that into a dialog. Scene
        // report markers are centred and opened here.
        if (marker.getObject() instanceof WetlandBean || marker.getObject() instanceof WetClusterBean) {
            if (mapAreaController != null)
                return mapAreaController.onMarkerClick(marker);
            else
                return true;
        } else if (marker.getObject() instanceof WetBobaoBean) {
            mPreBobaoMarker = marker;
            return false;
        } else if (marker.getObject() instanceof BobaoBean) {
            if (marker.getObject() == null) {
                mPreSceneBobaoMarker.hideInfoWindow();
                mPreSceneBobaoMarker = null;
                return false;
            }
            mPreSceneBobaoMarker = marker;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
            mPreSceneBobaoMarker.showInfoWindow();
            return true;
        }
        return false;
    }

    /**
     * Opens the river report detail with the report's id, name and position.
     */
    private void intentDetails(ShareJuhe reportJuhe) {
        Intent intent = new Intent(getActivity(), HCH_RiverDetailActivity.class);
        intent.putExtra("Mid", reportJuhe.id);
        intent.putExtra("river_name", reportJuhe.name);
        intent.putExtra("lat", reportJuhe.latitude);
        intent.putExtra("lon", reportJuhe.longitude);
        getActivity().startActivity(intent);
    }

    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Chooses the window by the marker's bean. Photo-report and wetland report markers start a
        // screen or dialog and return null, so no map window is drawn. The click marker is matched
        // by id before the report types are checked.
        if (marker.getObject() instanceof WaterPointBean.PointWaterBean) {
            View pointInfoWindow;
            WaterPointBean.PointWaterBean pointWaterBean = (WaterPointBean.PointWaterBean) marker.getObject();
            //为黑水
            if (pointWaterBean.getWaterType() == WaterTypeBean.WaterType.FOUL) {
                pointInfoWindow = getBlackView(marker);
            }
//            饮用水源
            else if (pointWaterBean.getWaterType() == WaterTypeBean.WaterType.DRINKING) {
                pointInfoWindow = getDRINKINGView(marker);
                // The drinking-water window is scrolled up by 12 dp.
                pointInfoWindow.scrollBy(0, -(int) getResources().getDimension(R.dimen.dp_12));
            } else {
                pointInfoWindow = getWaterView(marker);
            }
            return pointInfoWindow;
        } else if (marker.getObject() instanceof ShareJuhe) {
            ShareJuhe reportJuhe = (ShareJuhe) marker.getObject();
            intentDetails(reportJuhe);
            return null;
        } else if (clickMarker != null && marker.getId().equals(clickMarker.getId())) {
            return getClickMarkerInfoWindow(marker);
        } else if (marker.getObject() instanceof WetBobaoBean) {
            setMarkerDialog(marker);
            return null;
        } else if (marker.getObject() instanceof BobaoBean) {
            View v = mInflater.inflate(R.layout.pop_bobao, null);
            setSceneBoBaoView(marker, v);
            return v;
        } else {
            if (showMode == 333) {
                if (mapAreaController != null)
                    return mapAreaController.getInfoWindow(marker);
                else
                    return null;
            }
            return null;
        }

    }

    /**
     * 场景 博报 详情
     */
    public void setSceneBoBaoView(final Marker marker, final View v) {
        // The window view is returned before the detail request finishes; the reply fills
        // temperature, AQI, like state and avatar afterwards. The reply is also stored in
        // boBaoSceneDetailBean, which the header and image clicks read, so they use the most
        // recent reply.
        ImageView img = v.findViewById(R.id.id_bobao_InfoWindow_img);
        final TextView temp_tv = v.findViewById(R.id.id_pop_bobao_temp);
        final ImageView comment = v.findViewById(R.id.id_pop_bobao_comment);
        final ImageView zan = v.findViewById(R.id.id_pop_bobao_zan);
        final ImageView tou = v.findViewById(R.id.id_pop_bobao_tou);
        final RelativeLayout pop_bobao_tou_linear = v.findViewById(R.id.id_pop_bobao_tou_linear);
        final BobaoBean bobaoBean = ((BobaoBean) marker.getObject());
        final String userId = PreferenceUtil.getUserId(getActivity());
        pop_bobao_tou_linear.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), OtherUserNewCenterCalendar.class);
            intent.putExtra("EXTRA_USERID", boBaoSceneDetailBean.getUserId());
            intent.putExtra("EXTRA_TAG", "TAG_DAY");
            startActivityForResult(intent, 263);
        });
        img.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), OtherUserCenterCalendar.class);
            if(boBaoSceneDetailBean!=null&&boBaoSceneDetailBean.getShareId()!=null){
                intent.putExtra("EXTRA_USERID", boBaoSceneDetailBean.getUserId());
                ShareBean shareBean = new ShareBean();
                // The share id must parse as an int; dashes in the time become slashes.
                shareBean.id = Integer.parseInt(boBaoSceneDetailBean.getShareId());
                shareBean.uid = boBaoSceneDetailBean.getUserId();
                String neweTime = boBaoSceneDetailBean.getTime().replace("-", "/");
                shareBean.publishTime = neweTime;
                intent.putExtra("EXTRA_SHARE", shareBean);
            }
            intent.putExtra("EXTRA_TAB_TYPE", "0");
            intent.putExtra("EXTRA_TAG", "TAG_MONTH");
            startActivityForResult(intent, 263);
        });
        comment.setOnClickListener(view -> {
            if (PreferenceUtil.getLoginStatus(getActivity())) {
                // Comments use request code 1, which matches CODE_BOBAO_COMMENT; users who are not
                // logged in go to login with code 261.
                replyCommentId = "0";
                Intent intent = new Intent(getActivity(), EditCommentActivity.class);
                intent.putExtra("shareid", bobaoBean.getShareId());
                intent.putExtra("isbobao", true);
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.alpha_in, 0);
            } else {
                LoginActivity.start(getActivity(), 261);
            }
        });
        zan.setOnClickListener(view -> {
            onFocusClick(zan, bobaoBean);
        });
        if (bobaoBean.getImg() != null) {
            ImageLoadManager.getInstance().displayCircleImage(getContext(), bobaoBean.getImg(), img);
        }
        ApiMapUtils.getBobao_detail(userId, bobaoBean.getShareId(), new BaseApi.INetCallback<BoBao_detailBean>() {
            @Override
            public void onSuccess(String sign, BoBao_detailBean boBao_detailBean) {
                if (boBao_detailBean != null) {
                    boBaoSceneDetailBean = boBao_detailBean;
                    setTemp(boBao_detailBean, temp_tv);
                    setAqi(boBao_detailBean, v);
                    zan.setSelected(boBao_detailBean.isZan());
                    if (!TextUtils.isEmpty(boBao_detailBean.getTou())) {
                        pop_bobao_tou_linear.setVisibility(View.VISIBLE);
                        ImageLoadManager.getInstance().displayCircleImage(getContext(), boBao_detailBean.getTou(), tou);
                    } else {
                        pop_bobao_tou_linear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }


    private void onFocusClick(ImageView zan, BobaoBean bobaoBean) {
        // The like button's selected state picks the action: unselected adds a like, selected
        // removes it. Users who are not logged in go to login.
        if (PreferenceUtil.getLoginStatus(getContext())) {
            if (!zan.isSelected()) {
                addFocus(zan, bobaoBean);
            } else {
                removeFocus(zan, bobaoBean);
            }
        } else {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }


    private void addFocus(final ImageView zan, BobaoBean bobaoBean) {
        // The button becomes selected only after the server confirms, and goes back to unselected
        // on failure. Toasts appear only while the fragment is added.
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_PRAISE");
        final ShareZanApi api = new ShareZanApi(bobaoBean.getShareId(), PreferenceUtil.getUserId(getContext()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                zan.setSelected(true);
                if (isAdded())
                    ToastUtils.show(WaterMapFragment.this.getString(R.string.focus_add_success));
            }

            @Override
            public void onFail(String sign, String msg) {
                zan.setSelected(false);
                if (isAdded())
                    ToastUtils.show(msg);
            }
        });
        api.execute();

    }

    private void removeFocus(final ImageView zan, BobaoBean bobaoBean) {
        // Mirror of addFocus: unselected on success, selected again on failure.
        final ShareZanRemoveApi api = new ShareZanRemoveApi(bobaoBean.getShareId(), PreferenceUtil.getUserId(getContext()));
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response t) {
                zan.setSelected(false);
                if (isAdded())
                    ToastUtils.show(WaterMapFragment.this.getString(R.string.focus_remove_success));

            }

            @Override
            public void onFail(String sign, String msg) {
                zan.setSelected(true);
                if (isAdded())
                    ToastUtils.show(WaterMapFragment.this.getString(R.string.focus_remove_fail));
            }
        });
        api.execute();

    }


    private void setTemp(BoBao_detailBean bean, final TextView text) {
        // Colours the temperature badge by band, with upper bounds inclusive. For example, 12
        // gives bobao_10_15, exactly 0 shows no text but still gets the bobao_negative_5_0 colour,
        // and values of 38 or less below and above 38 both use bobao_38. The background must be a
        // GradientDrawable for the cast to work.
        if (bean.getTem() == 0)
            text.setText("");
        else
            text.setText(bean.getTem() + "℃");
        GradientDrawable background = (GradientDrawable) text.getBackground();
        background.setStroke(getDimen(R.dimen.pop_bobao_infowindow), getResources().getColor(R.color.color_white));
        if (bean.getTem() <= -38)
            background.setColor(getResources().getColor(R.color.bobao_38));
        else if (bean.getTem() <= -20 && bean.getTem() > -38)
            background.setColor(getResources().getColor(R.color.bobao_negative_20_38));
        else if (bean.getTem() <= -15 && bean.getTem() > -20)
            background.setColor(getResources().getColor(R.color.bobao_negative_15_20));
        else if (bean.getTem() <= -10 && bean.getTem() > -15)
            background.setColor(getResources().getColor(R.color.bobao_negative_10_15));
        else if (bean.getTem() <= -5 && bean.getTem() > -10)
            background.setColor(getResources().getColor(R.color.bobao_negative_5_10));
        else if (bean.getTem() <= 0 && bean.getTem() > -5)
            background.setColor(getResources().getColor(R.color.bobao_negative_5_0));
        else if (bean.getTem() <= 5 && bean.getTem() > 0)
            background.setColor(getResources().getColor(R.color.bobao_0_5));
        else if (bean.getTem() <= 10 && bean.getTem() > 5)
            background.setColor(getResources().getColor(R.color.bobao_5_10));
        else if (bean.getTem() <= 15 && bean.getTem() > 10)
            background.setColor(getResources().getColor(R.color.bobao_10_15));
        else if (bean.getTem() <= 20 && bean.getTem() > 15)
            background.setColor(getResources().getColor(R.color.bobao_15_20));
        else if (bean.getTem() <= 25 && bean.getTem() > 20)
            background.setColor(getResources().getColor(R.color.bobao_20_25));
        else if (bean.getTem() <= 30 && bean.getTem() > 25)
            background.setColor(getResources().getColor(R.color.bobao_25_30));
        else if (bean.getTem() <= 35 && bean.getTem() > 30)
            background.setColor(getResources().getColor(R.color.bobao_30_35));
        else if (bean.getTem() <= 38 && bean.getTem() > 35)
            background.setColor(getResources().getColor(R.color.bobao_35_38));
        else
            background.setColor(getResources().getColor(R.color.bobao_38));
    }


    private void setAqi(BoBao_detailBean boBao_detailBean, View v) {
        // AQI levels 1 to 6 each get a colour, and any other level gets the default. The badge
        // layout is also kept in pop_bobao_aqi_linear.
        TextView aqi_tv = (TextView) v.findViewById(R.id.id_pop_bobao_aqi);
        aqi_tv.setText(boBao_detailBean.getAqi());
        pop_bobao_aqi_linear = (LinearLayout) v.findViewById(R.id.id_pop_bobao_aqi_linear);
        GradientDrawable background = (GradientDrawable) pop_bobao_aqi_linear.getBackground();
        background.setStroke(getDimen(R.dimen.pop_bobao_infowindow), getResources().getColor(R.color.color_white));
        switch (boBao_detailBean.getAqiLevel()) {
            case 1:
                background.setColor(getResources().getColor(R.color.color_you));
                break;
            case 2:
                background.setColor(getResources().getColor(R.color.color_liang));
                break;
            case 3:
                background.setColor(getResources().getColor(R.color.color_qingdu));
                break;
            case 4:
                background.setColor(getResources().getColor(R.color.color_middle_red));
                break;
            case 5:
                background.setColor(getResources().getColor(R.color.color_wine_red));
                break;
            case 6:
                background.setColor(getResources().getColor(R.color.color_dark_red));
                break;
            default:
                background.setColor(getResources().getColor(R.color.color_baobiao));
                break;
        }
    }

    /**
     * Shows the dialog at once and fills it when the detail reply arrives. The same Dialog object
     * is reused, with a new content view each time. Humidity is parsed as a float and formatted
     * with no decimals, so "63.6" shows as 64%.
     */
    private void setMarkerDialog(Marker marker) {
        WetBobaoBean wetBobaoBean = (WetBobaoBean) marker.getObject();
        if (markerDialog == null)
            markerDialog = new Dialog(getContext(), R.style.dialog_base);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_wet_marker_info, null);
        ImageView user_head_img = (ImageView) inflate.findViewById(R.id.id_user_head_img);
        TextView user_head_name = (TextView) inflate.findViewById(R.id.id_user_head_name);
        TextView alresult = (TextView) inflate.findViewById(R.id.id_alresult);
        ImageView img = (ImageView) inflate.findViewById(R.id.img);
        TextView content = (TextView) inflate.findViewById(R.id.content);
        TextView label_title = (TextView) inflate.findViewById(R.id.id_label_title);
        TextView label = (TextView) inflate.findViewById(R.id.label);
        TextView time = (TextView) inflate.findViewById(R.id.time);
        TextView temp = (TextView) inflate.findViewById(R.id.id_temp);
        TextView wet = (TextView) inflate.findViewById(R.id.id_wet);
        TextView aqi = (TextView) inflate.findViewById(R.id.id_aqi);
        inflate.findViewById(R.id.close).setOnClickListener(v ->
                markerDialog.dismiss()
        );
        if (wetBobaoBean != null) {
            ApiMapUtils.wet_GuiJi_Map_InfoWindow(wetBobaoBean.getId(), new BaseV2Api.INetCallback<WetBobao_Info>() {
                @Override
                public void onSuccess(String sign, WetBobao_Info bean) {
                    if (bean != null) {
                        Glide.with(getActivity()).load(bean.getUrl()).into(img);
                        ImageLoadManager.getInstance().displayHeadImage(getContext(), bean.getHeadimg(), user_head_img);
                        user_head_name.setText(bean.getUsername());
                        String al_s = null;
                        if (!TextUtils.isEmpty(bean.getAiresult())) {
                            al_s = String.format(getString(R.string.trail_al_result), bean.getAiresult());
                        } else {
                            al_s = String.format(getString(R.string.trail_al_result), getString(R.string.al_no_add));
                        }
                        alresult.setText(Html.fromHtml(al_s));
                        String content_s = String.format(getString(R.string.trail_content), bean.getDes());
                        content.setText(Html.fromHtml(content_s));
                        String label_s = String.format(getString(R.string.trail_lebel));
                        label_title.setText(Html.fromHtml(label_s));
                        label.setText(bean.getLabelname());
                        String time_s = DateUtils.timeToLong3(bean.getTime());
                        String time_ss = String.format(getString(R.string.trail_time), time_s);
                        time.setText(Html.fromHtml(time_ss));
                        temp.setText(bean.getTemperature() + "℃");
                        //显示的湿度
                        DecimalFormat decimalFormat = new DecimalFormat("#");
                        String values = decimalFormat.format(Float.parseFloat(bean.getWet()));
                        String wet_s = getString(R.string.air_detail_text_sd_2) + values + "%";
                        wet.setText(wet_s);
                        aqi.setText("AQI：" + bean.getAqi());
                        user_head_img.setOnClickListener(v -> {
                            if (!PreferenceUtil.getLoginStatus(getContext())) {
                                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
                            } else {
                                Intent userInfo = new Intent(getActivity(), UserInfoShaiShaiActivity.class);
                                userInfo.putExtra("userId", bean.getUserid());
                                userInfo.putExtra("name", bean.getUsername());
                                userInfo.putExtra("userImage", bean.getHeadimg());
                                startActivity(userInfo);
                            }
                        });
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                }
            });
        }
        markerDialog.setContentView(inflate);
        markerDialog.show();
    }

    /**
     * 获得点击的弹出框
     */
    private View getClickMarkerInfoWindow(final Marker marker) {

        //点击标签
        View chartInfoViewT = LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_water_map_long_marker, null);

        // Returns the window at once and fills it from the long-term detail request. It only makes
        // that request when the click lookup found a city and the click marker still exists. A
        // failed request hides the window.
        TextView city = (TextView) chartInfoViewT.findViewById(R.id.id_water_InfoWindow_city);
        TextView index = (TextView) chartInfoViewT.findViewById(R.id.id_water_InfoWindow_index);
        TextView paiming = (TextView) chartInfoViewT.findViewById(R.id.id_water_InfoWindow_rank);
        TextView grade = (TextView) chartInfoViewT.findViewById(R.id.id_water_InfoWindow_grade);
        TextView value = (TextView) chartInfoViewT.findViewById(R.id.id_water_InfoWindow_value);
        // The detail list opens for the space last shown here, with the current layer mode.
        chartInfoViewT.findViewById(R.id.btn_detial).setOnClickListener((View v) -> {
            Intent intent = new Intent(getActivity(), MapWaterIndxListActivity.class);
            intent.putExtra("cityid", click_city_id);
            intent.putExtra("type", showMode);
            startActivity(intent);
        });
        // Closing removes the click marker unless it is the location marker, then forgets both
        // references.
        chartInfoViewT.findViewById(R.id.btn_close).setOnClickListener((View v) -> {
                    clickMarker.hideInfoWindow();
                    if (myMarker == null || !clickMarker.getId().equals(myMarker.getId())) {
                        clickMarker.remove();
                    }
                    clickMarker = null;
                    myMarker = null;
                }
        );
        if (cityBean_marker != null) {
            if (clickMarker != null) {
                String spaceId = cityBean_marker.getCityId();
                click_city_id = spaceId;
                ApiWaterUtils.getGetWater_Long_Detail(showMode, spaceId, new BaseApi.INetCallback<ApiWaterUtils.IndexClass>() {
                    @Override
                    public void onSuccess(String sign, ApiWaterUtils.IndexClass s) {
                        if (s != null) {
                            // In English, the space name is romanized with its first letter
                            // upper-cased, and one name has a fixed romanization. Ranks 1 to 3 get
                            // words; any other rank gets "th", so "12" gives "12th".
                            if (!language) {
                                String pinyin;
                                if ("重庆".equals(s.spaceName)) {
                                    pinyin = "chongqing";
                                } else {
                                    pinyin = characterParser.getSelling(s.spaceName);
                                }
                                char[] chars = pinyin.toCharArray();
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < chars.length; i++) {
                                    if (i == 0)
                                        builder.append(Character.toString(chars[i]).toUpperCase());
                                    else
                                        builder.append(chars[i]);
                                }
                                city.setText(builder.toString());
                                String pai = null;
                                if (TextUtils.equals("1", s.paiming)) {
                                    pai = "first";
                                } else if (TextUtils.equals("2", s.paiming)) {
                                    pai = "second";
                                } else if (TextUtils.equals("3", s.paiming)) {
                                    pai = "Third";
                                } else {
                                    pai = s.paiming + "th";
                                }
                                paiming.setText(pai);
                                paiming.setTypeface(Typeface.DEFAULT_BOLD);
                            } else {
                                city.setText(s.spaceName);
                                String p = getString(R.string.share_the) + "<b>" + s.paiming + "</b>" + getString(R.string.water_long_rank);
                                paiming.setText(Html.fromHtml(p));
                            }
                            if (!TextUtils.isEmpty(s.color)) {
                                value.setTextColor(Color.parseColor(s.color));
                                grade.setBackgroundColor(Color.parseColor(s.color));
                            }
                            if (!TextUtils.isEmpty(s.grade)) {
                                String waterLongText = UIUtils.getWaterLongText(getActivity(), Integer.parseInt(s.grade));
                                grade.setText(waterLongText);
                            }
                            if (s.index != null) {
                                // The index is rounded half-up to two decimals from its double
                                // value. For example, "3.14159" shows 3.14, and "2.675" shows 2.67
                                // because its double lies just below 2.675.
                                double f = new BigDecimal(Double.parseDouble(s.index)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                value.setText(f + "");
                                if (showMode == 1000) {
                                    //  指数
                                    index.setText(getString(R.string.weilan_water_index));
                                } else if (showMode == 1) {
                                    //  地表水指数
                                    index.setText(getString(R.string.weilan_water_index_surface));
                                } else if (showMode == 3) {
                                    //  生活（饮用水来源）指数
                                    index.setText(getString(R.string.weilan_water_index_drink));
                                } else if (showMode == 2) {
                                    //  地下水指数
                                    index.setText(getString(R.string.weilan_water_index_under));
                                }
                            }

                        }
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        if (clickMarker != null) {
                            clickMarker.hideInfoWindow();
                        }
                    }
                });


            }
        }

        return chartInfoViewT;
    }

    @Override
    public void clearMap() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                initMyMark(mLocatedCity.getLatitude(), mLocatedCity.getLongitude());
                synchronized (WaterMapFragment.this) {
                Iterator<MultiPointOverlay> it = multiPointOverlayList.iterator();
                while (it.hasNext()) {
                    MultiPointOverlay object = it.next();
                    object.remove();
                    it.remove();
                }
                Iterator<Marker> hh = jvheList.iterator();
                while (hh.hasNext()) {
                    Marker ch = hh.next();
                    ch.remove();
                    hh.remove();
                }
                Iterator<Marker> it_my = myMarkerList.iterator();
                while (it_my.hasNext()) {
                    Marker temp = it_my.next();
                    temp.remove();
                    it_my.remove();
                }
                myMarkerList.clear();
                clearRedMap();
                multiPointListMap.clear();
                jvheList.clear();
                polylineList.clear();
                }
            }
        });
    }

    private void clearRedMap() {

        try {
            Iterator<Marker> markerIt = markerList.iterator();
            while (markerIt.hasNext()) {
                Marker m = markerIt.next();
                m.remove();
                markerIt.remove();
            }

            Iterator<Polyline> lineIt = polylineList.iterator();
            while (lineIt.hasNext()) {
                Polyline m = lineIt.next();
                m.remove();
                lineIt.remove();
            }

            Iterator<MultiPointOverlay> overlayIt = multiHchPointOverlayList.iterator();
            while (overlayIt.hasNext()) {
                MultiPointOverlay temp = overlayIt.next();
                temp.remove();
                overlayIt.remove();
            }
            multiHchPointListMap.clear();
            markerList.clear();
            polylineList.clear();
            loadedSpace.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void clearSceneMap() {
        // Removes the scene markers and empties idsBoBaoList so scene reports are requested again.
        for (Marker bo : bobaoSceneMarkerList) {
            bo.remove();
        }
        allSceneBobaoList.clear();
        idsBoBaoList.clear();
    }

    /**
     * 将marker加入到地图中
     */
    private void addMarkerCountsToMap(final List<WaterCountList.WaterCount> list) {
        // Runs on the worker thread. Each count becomes a pie-style marker showing the city name
        // over its total, posted as MESSAGE_COUNT. The loop stops when the activity goes away or
        // the level leaves 3. Entries with a zero latitude or longitude are skipped.
        for (int i = 0; i < list.size(); i++) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (currentLevel != 3) {
                return;
            }
            WaterCountList.WaterCount bean = list.get(i);
            if (bean.getLatitude() == 0 || bean.getLongitude() == 0) {
                continue;
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(bean.getLatitude(), bean.getLongitude()));

            MapWaterPieView tv = (MapWaterPieView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_water, null);
            tv.setText(bean.getCityName() + "\n" + bean.getTotalCount());
            tv.setCountBean(bean);

            markerOptions.icon(BitmapDescriptorFactory.fromView(tv));
            markerOptions.anchor(0.5f, 0.5f);

            Message msg = Message.obtain();
            Bundle b = new Bundle();
            b.putParcelable("markeroptions", markerOptions);
            msg.what = 2;
            msg.obj = bean;
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }


    /**
     * Uses its own GeocodeSearch, so the result reaches only this listener and not
     * onRegeocodeSearched. The search radius is 1000 around the point. A failed search, or a
     * result with no matching city, reports null, and a found city gets the queried coordinates.
     */
    private void getCityByLatLng(final double lat, final double lng, final AirMapLongTermLayerController.OnCityGeocodeListener listener) {
        try {
        GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
        // 当前经纬度反地理编码
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rcode) {
                CityBean cityBean = getRegeocodeSearchResult(regeocodeResult, rcode);
                if (cityBean != null) {
                    cityBean.setLatitude(lat);
                    cityBean.setLongitude(lng);
                }
                if (listener != null) {
                    listener.onResult(cityBean);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rcode) {
                if (listener != null) {
                    listener.onResult(null);
                }
            }
        });
        LatLonPoint latLng = new LatLonPoint(lat, lng);
        RegeocodeQuery query = new RegeocodeQuery(latLng, 1000f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a successful code with an address gives a city. The city name has its administrative
     * suffix removed and is then looked up in the app's city table, which can still return null.
     */
    public CityBean getRegeocodeSearchResult(RegeocodeResult result, int resultCode) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            if (result.getRegeocodeAddress() == null) {
                return null;
            }

            String city = result.getRegeocodeAddress().getCity();
            city = this.replaceArea(city, "市", "区", "县");

            CityBean cityBean = App.getInstance().findCityByName(city);
            return cityBean;
        }
        return null;
    }

    /**
     * For each suffix in order, if the current text ends with it, every occurrence of that
     * character is removed, not only the last one. Later suffixes are checked against the
     * shortened text.
     */
    private String replaceArea(String content, String... param) {
        for (String p : param) {
            if (content.endsWith(p))
                content = content.replace(p, "");
        }
        return content;
    }


    public void getAddress(final LatLonPoint latLonPoint) {
        // Uses the shared geocoder whose listener is this fragment, so the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rcode) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rcode) {
        // Dispatches by mode, then clears isQu, writes the stored centre into the sync city and
        // saves the zoom, so other map tabs start from this position.
        if (rcode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            if (result.getRegeocodeAddress() == null) {
                return;
            }

            if (showMode == 333) {
                wetlandRegeocode(result);
            } else {
                originalRegeocode(result);
            }
            isQu = false;
            Space city = getSyncCity();
            if (city != null) {
                city.setLatitude(Lat);
                city.setLongitude(Lon);
            }
            setMapSyncLevel(currZoom);
        }
    }

    private void setSyncCity(String cityId, String cityName) {
        // Builds a sync city from an id and name, positioned at the stored centre.
        CityBean cityBean = new CityBean();
        cityBean.setCityId(cityId);
        cityBean.setCityName(cityName);
        cityBean.setLatitude(Lat);
        cityBean.setLongitude(Lon);
        setSyncCity(cityBean);
    }

    private void wetlandRegeocode(RegeocodeResult result) {
        // Level 1 uses the city name, falling back to the province name, with the administrative
        // suffixes removed. A name containing one particular place gets id "29" and its first two
        // characters. Reports for the space reload only while the layer is on.
        if (currentLevel == 1) {
            String city = result.getRegeocodeAddress().getCity();
            if (TextUtils.isEmpty(city)) {
                city = result.getRegeocodeAddress().getProvince();
            }
            // 去掉"市" "区" "县"
            city = city.replace("市", "").replace("区", "").replace("县", "");

            CityBean cityBean = App.getInstance().findCityByName(city);
            if (cityBean != null) {
                currentCId = cityBean.getId();
                lastCityName = city;
                setSyncCity(currentCId, lastCityName);
            } else if (city.contains("香港")) {
                currentCId = "29";
                lastCityName = city.substring(0, 2);
                setSyncCity(currentCId, lastCityName);
            }
            if (is_bobao && showMode == 333) {
                getBobao(currentCId);
            }
        } else if (currentLevel == 2) {
            // Level 2 removes two suffix characters from the province name and normalizes it with
            // parseProvinceName before the lookup; level 3 always uses the whole country.
            String province = result.getRegeocodeAddress().getProvince();

            //处理省份名称
            province = province.replace("市", "").replace("省", "");
            province = parseProvinceName(province);
            ProvinceBean provinceBean = App.getInstance().findProvinceByName(province);

            if (provinceBean != null) {
                currentCId = provinceBean.getPId();
                lastCityName = provinceBean.getPName();
                setSyncCity(currentCId, lastCityName);

            } else if (province.contains("香港")) {
                currentCId = "29";
                lastCityName = province;
                setSyncCity("29", province);
            }
            if (is_bobao && showMode == 333) {
                getBobao_prvience(currentCId);
            }
        } else {
            currentCId = "0";
            lastCityName = getString(R.string.all_country);
            setSyncCity(currentCId, lastCityName);

            if (is_bobao && showMode == 333) {
                getBobao_prvience(currentCId);
            }
        }
        // The controller is given the new space and level, and lastCityId records it.
        mCity = getSyncCity();
        if (mapAreaController != null && getSyncCity() != null) {
            mapAreaController.setSpace(getSyncCity(), currentLevel, false, true);
        } else if (mapAreaController != null) {
            mapAreaController.setSpace(getSyncCity(), currentLevel, false, true);
        }

        lastCityId = currentCId;
    }

    private void originalRegeocode(RegeocodeResult result) {
        // Level 1: the city name loses its suffixes. If it is still longer than 4 characters, only
        // its first two are used in the like-search, so a 6-character name searches by its first
        // 2. A match becomes the sync city and loads its points unless searching. The report,
        // red-photo and scene layers then reload when they are on.
        if (currentLevel == 1) {
            String city = result.getRegeocodeAddress().getCity();
            if (TextUtils.isEmpty(city)) {
                city = result.getRegeocodeAddress().getProvince();
            }
            // 去掉"市" "区" "县"
            city = city.replace("市", "").replace("区", "").replace("县", "");
            CityBean cityBean;
            if (city.length() > 4) {
                String cityName = city.substring(0, 2);
                cityBean = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(cityName);
            } else
                cityBean = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(city);
            if (cityBean != null) {
                setSyncCity(cityBean, showMode);
                currentCId = cityBean.getCityId();
            }
            if (cityBean != null) {
                lastCityName = cityBean.getCityName();
                if (!isUseForSearch) {
                    getCityWater("0", currentCId, searchKey, typeId, levelId, qingdanId, "1");
                }
            }


            if (is_bobao && (showMode == 333)) {
                getBobao(currentCId);
            }

            isShowRedPhoto();
            showRedPhotoAndBlackWater();
            showScene();
        } else if (currentLevel == 2 && !isQu) {
            // Level 2: the province becomes currentCId. setCityName may set a city as the sync
            // space, and only when it does not is the province synced. The province's points then
            // load unless searching.
            String province = result.getRegeocodeAddress().getProvince();

            //处理省份名称
            province = province.replace("市", "").replace("省", "");
            province = parseProvinceName(province);
            ProvinceBean provinceBean = App.getInstance().findProvinceByName(province);
            if (provinceBean != null) {
                currentCId = provinceBean.getPId();
                if (!setCityName(result)) {
                    CityBean bean = new CityBean();
                    bean.setCityId(provinceBean.getPId());
                    bean.setCityName(provinceBean.getPName());
                    setSyncCity(bean, showMode);
                    lastCityName = bean.getCityName();
                }
            }


            if (provinceBean != null) {
                lastCityName = provinceBean.getPName();
                if (!isUseForSearch) {
                    getCityWater("0", currentCId, searchKey, typeId, levelId, qingdanId, "1");
                }
            }
            isShowRedPhoto();
            if (is_bobao && (showMode == 333)) {
                getBobao_prvience(currentCId);
            }
        } else if (currentLevel == 2 && isQu) {
            // Level 2 after mapChangeSpace flagged a district: the stored space is synced, and its
            // id is sent as the first argument of the point request, with city id "0".
            if (mCity != null) {
                setSyncCity(mCity, showMode);
                lastCityName = mCity.getName();
                if (mCity != null && !isUseForSearch) {
                    getCityWater(mCity.getId(), "0", searchKey, typeId, levelId, qingdanId, "1");
                }
            }
        }
    }

    private void isShowRedPhoto() {
        // The red-photo and scene buttons are shown only in point modes.
        if (showMode == 0 || showMode == 4
                || showMode == 5 || showMode == 6 || showMode == 7) {
            map_water_bobao_relative.setVisibility(View.VISIBLE);
        } else {
            map_water_bobao_relative.setVisibility(View.GONE);
        }
    }

    private void showRedPhotoAndBlackWater() {
        // Loads photo reports and black-water paths for currentCId only when the layer is on, the
        // mode is a point mode and the space is not in loadedSpace.
        if (!is_jv) {
            return;
        }

        if (showMode != 0 && showMode != 4
                && showMode != 5 && showMode != 6 && showMode != 7) {
            return;
        }

        // 已加载过的区域不再重复请求
        if (loadedSpace.contains(currentCId)) {
            return;
        }

        getJuheData(currentCId, 4, "0", "0");
        getBlackWaterPath(currentCId, "");
    }

    private void showScene() {
        // Requests scene reports only when the layer is on, in a point mode and at level 1; type
        // "2" selects the red or blue icon in setWaterBoBaoIcon.
        if (!is_scene) {
            return;
        }

        if (showMode != 0 && showMode != 4
                && showMode != 5 && showMode != 6 && showMode != 7) {
            return;
        }

        if (currentLevel != 1) {
            return;
        }

        getBirdBobao(currentCId, 0, 0, 0, 0, "2");
    }

    private boolean setCityName(RegeocodeResult result) {
        // Below zoom 10 it returns false without a lookup. Otherwise it tries the city (or the
        // province name when the city is empty) without suffixes, and syncs the city if found.
        if (aMap.getCameraPosition().zoom < 10) {
            return false;
        }
        String city = result.getRegeocodeAddress().getCity();
        if (TextUtils.isEmpty(city)) {
            city = result.getRegeocodeAddress().getProvince();
        }
        // 去掉"市" "区" "县"
        city = city.replace("市", "").replace("区", "").replace("县", "");
        CityBean cityBean = App.getInstance().findCityByName(city);
        if (cityBean != null) {
            setSyncCity(cityBean, showMode);
            return true;
        } else {
            return false;
        }
    }

    private View getWaterView(final Marker marker) {
        // The close button hides this marker's window only if it is still open; the other two
        // window builders below do the same.
        WaterInfoWindow waterPopView = new WaterInfoWindow(getContext());
        waterPopView.setOnCloseListener(v -> {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        });
        WaterPointBean.PointWaterBean water = (WaterPointBean.PointWaterBean) marker.getObject();
        waterPopView.setWaterBlackPoint(water);
        return waterPopView.getView();
    }

    private View getBlackView(final Marker marker) {
        WaterPointBean.PointWaterBean water = (WaterPointBean.PointWaterBean) marker.getObject();
        WaterBlackInfoWindow popView = new WaterBlackInfoWindow(getContext());
        popView.setWaterBlackPoint(water);
        popView.setCloseInfoWindow(() -> {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        });
        return popView.getView();
    }

    private View getDRINKINGView(final Marker marker) {
        WaterPointBean.PointWaterBean water = (WaterPointBean.PointWaterBean) marker.getObject();
        WaterDrinkingView popView = new WaterDrinkingView(getContext());
        popView.setWaterBlackPoint(water);
        popView.setCloseInfoWindow(() -> {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        });
        return popView.getView();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        startLocation(false, this);
    }

    @Override
    public void deactivate() {
        mListener = null;
        stopLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Updates reach the map only between activate and deactivate, because deactivate nulls the
        // listener.
        if (mListener != null) {
            mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
        }
    }

    private void getCityWaterCount(String spaceId, String searchKey) {
        // Shows progress and requests counts for the space. On success it updates the message,
        // drops queued point markers and posts clearMap before the worker builds count markers.
        // Because the clear is queued on the main handler first, it runs before the new markers
        // are added.
        showProgress();
        GetWaterCountApi countApi = new GetWaterCountApi(spaceId, searchKey);
        countApi.setCallback(new BaseApi.INetCallback<WaterCountList>() {
            @Override
            public void onSuccess(String sign, final WaterCountList countList) {
                tvMessage.setText(parseDescMessage(countList.message));

                handler.removeMessages(3);
                clearMap();
                threadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        addMarkerCountsToMap(countList.list);
                    }
                });

                cancelProgress();
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        countApi.execute();
    }

private void getCityWater(final String ValleyId, final String cityId, final String key, final int typeId,
                          final int levelId, final int qingdanId, String ishistory) {
    // While the app flag is false, which handleAction does for 2 s, point loads are skipped.
    // setModeState then blocks wetland mode, and layer modes whose points are off.
    if (!App.home_page_goto_water) {
        return;
    }
    boolean b = setModeState();
    if (!b) return;
    // 该城市已加载过
    if (idsSet.contains(cityId)) {
        //拿缓存的信息
        if (messagesCache.containsKey(cityId)) {
            String message = messagesCache.get(cityId);
            tvMessage.setText(parseDescMessage(message));
        }
        return;
    }
    showProgress();
    pointList.clear();
    getWaterPoint(ValleyId, cityId, key, typeId, levelId, qingdanId, ishistory);
}

private boolean setModeState() {
    // Wetland mode returns false. Layer modes 1, 2, 3 and 1000 return the point toggle. Point
    // modes return true.
    if (showMode == 333) return false;
    else if (showMode == 1000 || showMode == 1 || showMode == 3 || showMode == 2) return isPoint;
    else return true;
}

private void getWaterPoint(final String ValleyId, final String cityId, final String key, int typeId,
                           int levelId, int qingdanId, String ishistory) {

    // On success the space is added to idsSet and its message is cached; a failed space is
    // therefore tried again on the next request. In search mode the old points are cleared first,
    // and the keyboard is hidden.
    GetWaterPointApi api = new GetWaterPointApi(ValleyId, cityId, key, typeId, levelId, qingdanId, ishistory);
    api.setCallback(new BaseApi.INetCallback<WaterPointBean>() {
        @Override
        public void onSuccess(String sign, final WaterPointBean t) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (isUseForSearch) {
                hideSoftInputMethod(getEditSearch());
                clearMap();
            }
            if (t.list.size() == 0) {
                ToastUtils.show(getContext().getString(R.string.no_related_data_found));
            }
            cancelProgress();
            lastCityId = cityId;
            tvMessage.setText(parseDescMessage(t.message));
            MarkerOptions options = new MarkerOptions();
            if (mPreMarker != null) {
                mPreMarker.hideInfoWindow();
                options.position(mPreMarker.getPosition());
                mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), false)));
                mPreMarker = null;
            }
            // Overlays are built on the worker thread; the pressed marker was restored just before
            // so it keeps its normal icon.
            threadHandler.post(() -> addMarkersToMap(t.list));
            idsSet.add(cityId);
            messagesCache.put(cityId, t.message);
        }

        @Override
        public void onFail(String sign, String msg) {
            cancelProgress();
        }
    });
    api.execute();
}

private void getBirdBobao(final String cityId, double lat1, double lng1, double lat2, double lng2,
                          final String type) {
    // Each space is drawn once until clearSceneMap. isSceneMarker stays false during the request,
    // so the handler drops older queued scene markers. The id is checked again inside the delayed
    // task, and a second reply for a space already drawn is ignored.
    if (idsBoBaoList.contains(cityId)) {
        return;
    }
    String userId = PreferenceUtil.getUserId(getContext());
    CityBean localCity = PreferenceUtil.getLocalCity(getContext());
    if (userId == null) {
        userId = "0";
    }
    isSceneMarker = false;
    ApiMapUtils.getBirdBobao(userId, cityId, "0", lat1, lng1, lat2, lng2, userId, type,
            "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
                @Override
                public void onSuccess(String sign, final List<BobaoBean> list) {
                    // When the space is the stored local city and the reply is empty, a dialog
                    // appears instead of markers, and isSceneMarker stays false.
                    if (localCity != null && TextUtils.equals(lastCityId, localCity.getCityId())
                            && list.size() == 0) {
                        setDialog();
                        return;
                    }
                    isSceneMarker = true;
                    threadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (idsBoBaoList.contains(cityId)) {
                                return;
                            }
                            allSceneBobaoList.addAll(list);
                            handler.removeMessages(6);
                            addWaterBoBaoMarkerToMap(list, 6, type);
                            idsBoBaoList.add(cityId);
                        }
                    }, 400);
                }

                @Override
                public void onFail(String sign, String msg) {

                }
            });
}

private void getBirdBobao_prvience(final String cityId, final String type) {
    // Province version of getBirdBobao, without the local-city dialog.
    if (idsBoBaoList.contains(cityId)) {
        return;
    }
    isSceneMarker = false;
    ApiMapUtils.getBirdBobao_prvience("0", cityId, type, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
        @Override
        public void onSuccess(String sign, final List<BobaoBean> list) {
            isSceneMarker = true;
            threadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (idsBoBaoList.contains(cityId)) {
                        return;
                    }
                    allSceneBobaoList.addAll(list);
                    handler.removeMessages(6);
                    addWaterBoBaoMarkerToMap(list, 6, type);
                    idsBoBaoList.add(cityId);
                }
            }, 400);
        }

        @Override
        public void onFail(String sign, String msg) {

        }
    });
}

private void addWaterBoBaoMarkerToMap(List<BobaoBean> list, int what, String type) {
    // Reverses the list in place and skips beans without latitude, longitude or image. The loop
    // stops as soon as the scene layer is switched off.
    Collections.reverse(list);
    for (int i = 0; i < list.size(); i++) {
        if (!isSceneMarker)
            return;
        BobaoBean bean = list.get(i);
        if (bean == null || bean.getLat() == null || bean.getLng() == null || bean.getImg() == null) {
            continue;
        }
        setWaterBoBaoIcon(bean, what, type);
    }
}

private void setWaterBoBaoIcon(BobaoBean bean, int what, String type) {
    // With type "2", the bean's red flag picks the red or blue icon; any other type always gets
    // the red icon. The marker is posted after 20 ms, only while the scene layer is still
    // accepting markers.
    View mView = mInflater.inflate(R.layout.layout_tv_qi, null);
    ImageView bobao_map_icon = mView.findViewById(R.id.img);

    if (TextUtils.equals(type, "2")) {
        if (bean != null && bean.isRed()) {
            bobao_map_icon.setImageResource(R.drawable.map_air_red_photo);
        } else {
            bobao_map_icon.setImageResource(R.drawable.map_air_blue_photo);
        }
    } else {
        bobao_map_icon.setImageResource(R.drawable.map_air_red_photo);
    }
    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(new LatLng(bean.getLat(), bean.getLng()));
    markerOptions.icon(BitmapDescriptorFactory.fromView(mView));
    Message msg = Message.obtain();
    Bundle b = new Bundle();
    b.putParcelable("markeroptions", markerOptions);
    msg.what = what;
    msg.obj = bean;
    msg.setData(b);
    if (isSceneMarker)
        handler.sendMessageDelayed(msg, 20);
}

private void setDialog() {
    // Shows a notice that nothing was found; both buttons only dismiss it.
    final Dialog dialog = DialogUtil.showDialog(getActivity());
    dialog.show();
    TextView title = dialog.findViewById(R.id.dialog_title);
    TextView content = dialog.findViewById(R.id.dialog_content);
    if (title != null) {
        title.setText(getString(R.string.alert));
    }

    if (content != null) {
        content.setText(getString(R.string.bobao_dialog_content));
    }
    Button cancel = dialog.findViewById(R.id.btn_cancel);
    if (cancel != null) {
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    Button submit = dialog.findViewById(R.id.btn_commit);
    submit.setText(getString(R.string.go_camera));
    submit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();

        }
    });
}

private void getBlackWaterPath(final String spaceId, String searchKey) {
    // The id is stored before the request and removed on failure, so only a failed space is
    // requested again. Paths are built on the worker thread, 3 dp wide, in one colour for level 1
    // and another for every other level, and the main handler adds them.
    if (pathIdsSet.contains(spaceId)) return;
    pathIdsSet.add(spaceId);
    ApiWaterUtils.GetWaterBlackWaterPath("0", spaceId, searchKey, new BaseApi.INetCallback<List<ApiWaterUtils.BlackWaterPath>>() {
        @Override
        public void onSuccess(String sign, final List<ApiWaterUtils.BlackWaterPath> list) {
            pathIdsSet.add(spaceId);
            threadHandler.post(() -> {
                for (ApiWaterUtils.BlackWaterPath path : list) {
                    PolylineOptions options = new PolylineOptions().addAll(path.path).width(getDimen(R.dimen.dp_3))
                            .color(path.level == 1 ? getResources().getColor(R.color.hch_qingdu) : getResources().getColor(R.color.hch_zhongdu));
                    handler.sendMessage(handler.obtainMessage(4, options));
                }
            });
        }

        @Override
        public void onFail(String sign, String msg) {
            pathIdsSet.remove(spaceId);
        }
    });
}

@Override
public void mapToggle(int type) {
    // Type 1 shows the list for the last queried space, or for the last located city when none was
    // queried yet; any other type removes it.
    if (type == 1) {
        if (TextUtils.isEmpty(lastCityId)) {
            waterListView.setData(lastDingWeiCityId, typeId, levelId);
        } else {
            waterListView.setData(lastCityId, typeId, levelId);
        }
        showListView();
        isShowList = true;
    } else {
        hideListView();
        isShowList = false;
    }
}

private void showListView() {
    // Adds the list view to frameLayout, making the container visible.
    frameLayout.addView(waterListView.getView());
    frameLayout.setVisibility(View.VISIBLE);
}

private void hideListView() {
    // Removes the list view; frameLayout's visibility is left as it is.
    frameLayout.removeView(waterListView.getView());
}

@Override
public void mapChangeSpace(Space space) {
    // Moves to the chosen space with a zoom set by its kind: 10 for a known city, 8 for a
    // province, 4 for id "0", and 8 with isQu set for anything else. For example, a district not
    // in either table lands at zoom 8, which is level 2, so originalRegeocode takes its isQu
    // branch.
    isUserSelectCity = true;
    mCity = space;
    CityBean cityBean = App.getInstance().findCityByName(space.getName());
    ProvinceBean provinceBean = App.getInstance().findProvinceByName(space.getName());
    int movezoom = 8;
    if (cityBean != null) {
        movezoom = 10;
    } else if (provinceBean != null) {
        movezoom = 8;
    } else {
        if (space.getId().equals("0"))
            movezoom = 4;
        else {
            movezoom = 8;
            isQu = true;
        }
    }

    CameraPosition cameraPosition = new CameraPosition.Builder().target(
            new LatLng(space.getLatitude(), space.getLongitude())).zoom(movezoom).build();
    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    waterListView.setData(space.getId(), typeId, levelId);
    setSyncCity(mCity, showMode);
    setMapSyncLevel(movezoom);
}

@Override
public void mapGetShareContent(final IMapTarget.OnMapShareContentAddedListener listener) {
    // Builds the share sentence from the current time and either the list sentence or the map
    // sentence. At level 2 the map sentence uses a generic region word instead of the city name.
    String dateFormat = "yyyy年MM月dd日HH点";
    String text = Tools.parse(System.currentTimeMillis() + "", dateFormat) + "，";
    StringBuilder builder = new StringBuilder();
    builder.append(text);
    if (isShowList) {
        builder.append(lastCityName).append("部分监测站点水质。");
    } else {
        if (currentLevel == 2) {
            builder.append("区域");
        } else {
            builder.append(lastCityName);
        }
        builder.append("河流湖泊水质图示。");
    }
    if (listener != null) {
        listener.onContentComplete(builder.toString());
    }
}

@Override
public View mapGetShareView() {
    // Shares the fragment's whole root view.
    return getView();
}

@Override
public TextureMapView getMapView() {
    return mapView;
}

public int getNewZoomLevel2(float mapZoom) {
    // Maps zoom to level and shows the message text only at level 1. For example, 9.0 gives 1
    // normally but 2 in search mode, 5.6 gives 2, and 4 gives 3.
    tvMessage.setVisibility(View.INVISIBLE);
    if (mapZoom >= 8.8 && !isUseForSearch) {
        tvMessage.setVisibility(View.VISIBLE);
        return 1;
    } else if (mapZoom >= 5.6)
        return 2;
    else
        return 3;
}

@Override
public boolean receiveAction(int action) {
    // This fragment accepts no actions through receiveAction.
    return false;
}

@Override
public void handleAction(int action, Bundle bundle) {
    // Action 4102 blocks getCityWater, then after 2 s picks filter type index 3 and clicks OK. The
    // flag is re-enabled right after those clicks, which happens before onFilter's 400 ms delayed
    // action runs. Action 4112 enters wetland mode after 200 ms.
    switch (action) {
        case 4102:
            App.home_page_goto_water = false;
            handler.postDelayed(() -> {
                waterMapFilterView.setTypeIndex(3);
                waterMapFilterView.getTypeViewsList().get(3).performClick();
                waterMapFilterView.getOkBtn().performClick();
                App.home_page_goto_water = true;
            }, 2000);
            break;
        case 4112:
            handler.postDelayed(() -> tv_wetland.performClick(), 200);
            break;
    }
}

private void moveTomyLocation() {
    // With location permission, it asks for a position with true as the first argument; on success
    // it moves the marker and camera there and stops location after the callback either way.
    // Without permission, it falls back to the stored local city.
    showProgress(getString(R.string.loading_location));
    if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
        startLocation(true, aMapLocation -> {
            cancelProgress();
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                initMyMark(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
            }
            stopLocation();
        });
    } else {
        cancelProgress();
        CityBean localCity = PreferenceUtil.getLocalCity(mContext);
        if (localCity != null) {
            initMyMark(localCity.getLatitude(), localCity.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(localCity.getLatitude(), localCity.getLongitude())));
        }
    }
}

private void initMyMark(double lat, double lng) {
    // Replaces the single location marker; the new marker can be dragged.
    if (myMarker != null) myMarker.remove();
    MarkerOptions myMarkerOption = new MarkerOptions();
    myMarkerOption.position(new LatLng(lat, lng));
    myMarkerOption.draggable(true);//设置Marker可拖动
    myMarkerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
    myMarker = aMap.addMarker(myMarkerOption);
}

@Override
public boolean onBackPressed() {
    // Closes the filter panel first and consumes the press; otherwise the base class decides.
    if (isShowType) {
        waterMapFilterView.hide();
        return true;
    }
    return super.onBackPressed();
}
}
