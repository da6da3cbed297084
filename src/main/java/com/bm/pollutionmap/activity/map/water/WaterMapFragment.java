package com.bm.pollutionmap.activity.map.water;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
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
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.filter.WaterMapFilterView;
import com.bm.pollutionmap.activity.map.view.RetractAirMenuView;
import com.bm.pollutionmap.activity.map.view.RetractMenuView;
import com.bm.pollutionmap.bean.BoBao_detailBean;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.MapSearch;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.bean.WetBobaoBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.view.MapScaleView;
import com.bm.pollutionmap.view.MapWaterTypePop;
import com.bm.pollutionmap.view.citylist.CharacterParser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WaterMapFragment extends BaseMapFragment implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, AMap.OnMultiPointClickListener, IFragmentInteractionActor {

    private LatLngBounds latLngBounds;
    private LatLngBounds latLngBounds1;
    private AMap aMap;
    private LayoutInflater mInflater;
    private TextureMapView mapView;
    private MapWaterTypePop mapWaterTypePop;
    private LocationSource.OnLocationChangedListener mListener;
    private GeocodeSearch geocoderSearch;
    private boolean isShowList;
    private TextView mode_surface_water;
    private TextView mode_under_water;
    private TextView mode_water_drinking;
    private TextView mode_sea_water;
    private boolean isModeOpen;
    private TextView preSelectedBtn;
    private MapWaterListView waterListView;
    private TextView id_map_wather_points;
    private TextView tv_wetland;
    private boolean isShowType = false;
    private boolean isQu = false;
    private LinearLayout pop_bobao_aqi_linear;
    private TextView tvMessage;
    private static WaterMapFragment waterMapFragment;
    private View wet_top;
    private WaterMapFilterView waterMapFilterView;
    private ImageButton sampleBtn;
    private List<Marker> jvheList;
    private static final int CODE_BOBAO_COMMENT = 1;
    private static final int CODE_ADD_MAP_WATER_MARKER = 5;
    private static final int CODE_ADD_SCENE_MAP_MARKER = 6;
    private boolean is_scene = false;
    private boolean is_jv = false;
    private View view;
    private CityBean mLocatedCity;
    private CharacterParser characterParser;
    private Space mCity;
    private Context mContext;
    private CityBean cityBean_marker;
    private String lastCityId = "";//上一次查询的城市
    private String lastCityName = "";
    private String currentCId = "0";
    private float zoom;
    private double Lat;
    private double Lon;
    private boolean isRedMarker = false;
    private boolean isShowing = false;
    public static final int MESSAGE_COUNT = 2;

    public static final int SURFACE_WATHER = 1;
    public static final int UNDER_WATHER = 2;
    public static final int DRINKING_WATER = 3;
    public static final int ACTAUL = 0;
    public static final int WETLAND_WATHER = 333;


    public static final int MESSAGE_POINT = 3;
    public static final int MESSAGE_PATH = 4;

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

    private Map<WaterTypeBean.WaterTypeLevel, List<MultiPointItem>> multiPointListMap;
    private List<MultiPointOverlay> multiPointOverlayList;
    private Map<WaterTypeBean.WaterTypeLevel, List<MultiPointItem>> multiHchPointListMap;
    private List<MultiPointOverlay> multiHchPointOverlayList;
    public static final int MESSAGE_MY_POINT = 1;
    private RetractMenuView mRetractMenuView;
    private Marker mPreMarker;
    private TextView bobao;
    private TextView map_jv_bobao;
    private float currZoom = 8.80f;
    private final String ValleyId = "0";
    private ImageView imgCamera;
    private final Map<String, String> messagesCache = new HashMap<>();
    private final Map<String, String> messageshchCache = new HashMap<>();

    private Marker marker;
    private Marker myMarker;
    private List<Marker> myMarkerList;
    private List<Polyline> polylineList;
    private Set<String> idsSet;
    private Set<String> pathIdsSet;
    private Set<String> idsBoBaoList;
    private int currentLevel;

    private int typeId = 0;//水体类型 0 不限
    private int levelId = 0;
    private WaterTypeBean.WaterType type = WaterTypeBean.WaterType.ALL;
    private WaterTypeBean.WaterTypeLevel level = WaterTypeBean.WaterTypeLevel.ALL;
    private WaterTypeBean.WaterTypeLevel qingdanLevel = WaterTypeBean.WaterTypeLevel.ALL;
    private int qingdanId = 0;

    private final Set<String> loadedSpace = new HashSet<>();



    public static final int MODE_DRINKING_WATER = 5;
    public static final int MODE_SEA_WATER = 6;
    public static final int MODE_SURFACE_WATER = 4;
    public static final int MODE_UNDER_WATER = 7;
    private int showMode = 0;

    private LatLng centerLatLng;
    private boolean language = true;
    private RetractMenuView actual_mode;
    private boolean is_bobao = false;
    private boolean isPoint = false;
    private TextView map_water_scene_bobao;

    private Marker mPreBobaoMarker;
    private Marker mPreSceneBobaoMarker;
    private List<Marker> bobaoMarkerList;
    private List<Marker> bobaoSceneMarkerList;
    private Marker clickMarker;

    private List<String> bobaoIdList;

    private FrameLayout frameLayout;
    private ImageView zhishuTv;
    private GroundOverlay groundOverlay;

    private GroundOverlay dituOverlay;
    private FrameLayout mWetlandView;
    private WetlandController mWetlandController;
    private String lastDingWeiCityId = "";
    private boolean isUserSelectCity = false;
    private boolean addMarker = true;
    private MapScaleView mapScaleView;
    private CameraPosition cameraPosition;
    private String click_city_id;
    private String photoImageURL = "";
    private MapAreaController mapAreaController;
    private boolean isUseForSearch = false;
    private String searchKey = "";
    private boolean isActualOpen = true;

    /**
     * Lazily created shared instance held in a static field; every caller gets the same fragment
     * until the field is replaced.
     */
    public static WaterMapFragment getInstance() {

        if( null == waterMapFragment ) {
            waterMapFragment = new WaterMapFragment();
        }
        return waterMapFragment;
    }

    private final List<Marker> markerList = new ArrayList<>();
    private boolean isFirst = true;



    /**
     * Handler bound to the thread that constructs the fragment; every map mutation (addMarker,
     * addPolyline) runs here, so the worker thread hands MarkerOptions and beans over through
     * Messages instead of touching aMap itself.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MESSAGE_PATH :
                    PolylineOptions polylineOptions = (PolylineOptions) msg.obj;
                    Polyline mPolyline = aMap.addPolyline(polylineOptions);
                    polylineList.add(mPolyline);
                    break;
                case MESSAGE_MY_POINT :
                    // Reads the located city's coordinates, so this message must only be sent
                    // after mLocatedCity is set.
                    initMyMark(mLocatedCity.getLatitude(), mLocatedCity.getLongitude());
                    break;
                case MESSAGE_COUNT :
                    Bundle data = msg.getData();
                    // MarkerOptions arrive in the message Bundle under the key "markeroptions"
                    // while the bean arrives in msg.obj; senders must fill both or addMarker
                    // receives null options.
                    MarkerOptions option = data.getParcelable("markeroptions");
                    Marker jvheMarker = aMap.addMarker(option);
                    jvheMarker.setObject(msg.obj);
                    // Title "count" tags aggregate markers so click handling can tell them apart
                    // from "rectangle" point markers, "a" wetland report markers and "b" scene
                    // report markers.
                    jvheMarker.setTitle("count");
                    jvheList.add(jvheMarker);
                    break;
                case MESSAGE_POINT :
                    WaterPointBean.PointWaterBean mBean = (WaterPointBean.PointWaterBean) msg.obj;
                    Bundle data1 = msg.getData();
                    MarkerOptions option1 = data1.getParcelable("markeroptions");
                    // Only the most recently added point marker is kept in the field; earlier ones
                    // stay on the map without a reference here.
                    marker = aMap.addMarker(option1);
                    marker.setObject(mBean);
                    marker.setTitle("rectangle");
                    break;
                case CODE_ADD_MAP_WATER_MARKER :
                    // Messages whose obj is not a WetBobaoBean are dropped silently.
                    if (msg.obj instanceof WetBobaoBean) {
                        // Markers posted before the fragment was hidden are discarded once
                        // isShowing is false, so a queued batch cannot repopulate a map the user
                        // has left.
                        if (!isShowing) {
                            return;
                        }
                        // addMarker acts as a second gate; clearing it stops queued report markers
                        // from being drawn even while the fragment is showing.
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
                        // The report whose image URL matches photoImageURL is raised above the
                        // others so the currently selected photo stays visible; with photoImageURL
                        // empty, only beans with an empty URL match.
                        if (bobaoBean != null && TextUtils.equals(bobaoBean.getImageUrl(), photoImageURL)) {
                            bobaoMarker.setToTop();
                            bobaoMarker.setZIndex(1.0f);
                        }
                    }
                    break;
                case CODE_ADD_SCENE_MAP_MARKER :
                    // Scene markers are only drawn while isSceneMarker is true; messages still in
                    // the queue after the mode is switched off are ignored.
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
     * Fields declared after the handler are still initialised before any message can be handled,
     * because handling only happens once the constructor has finished.
     */
    private Dialog markerDialog = null;
    protected String replyCommentId = "0";
    private boolean isSceneMarker = false;


    private final List<WaterPointBean.PointWaterBean> pointList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Collections used by the handler and overlay code are created here, before onCreateView,
        // so messages arriving early find non-null lists.
        initData(getArguments());
        // Registration with EventBus pairs with an unregister elsewhere; registering twice on the
        // same instance throws.
        EventBus.getDefault().register(this);
        initCity();

        waterListView = new MapWaterListView(this);
        //工作线程
        initWorkThread();
        characterParser = CharacterParser.getInstance();
    }

    //工作线程
    private void initWorkThread() {
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    private void initData(Bundle savedInstanceState) {
        // The argument is getArguments() passed from onCreate, so this checks whether any
        // arguments were supplied before reading "LatLng".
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mInflater = inflater;
        // Id sets are recreated with every view so a rebuilt view starts without the ids loaded by
        // the previous one.
        idsSet = new HashSet<>();
        pathIdsSet = new HashSet<>();
        idsBoBaoList = new HashSet<>();

        mapWaterTypePop = new MapWaterTypePop(mContext);
        view = inflater.inflate(R.layout.fragment_map_water, container, false);
        mapView = (TextureMapView) view.findViewById(R.id.map_view);
        // MapView must receive onCreate with the saved state before the map is used.
        mapView.onCreate(savedInstanceState);

        // Both bounds span the same south-west and north-east corners; latLngBounds places the
        // generated long image and latLngBounds1 places the base ditu image.
        LatLng latLng = new LatLng(10.289688560000005, 73.36194508);
        LatLng latLng2 = new LatLng(58.2061676, 135.19842412);
        latLngBounds = new LatLngBounds.Builder().include(latLng).include(latLng2).build();
        LatLng latLng1 = new LatLng(10.289688560000005, 73.36194508);
        LatLng latLng22 = new LatLng(58.2061676, 135.19842412);
        latLngBounds1 = new LatLngBounds.Builder().include(latLng1).include(latLng22).build();

        initView();
        // Observers are tied to this fragment's lifecycle, so they stop receiving search events
        // after destruction.
        onSearchEvent();
        return view;
    }

    public void onSearchEvent() {
        // Channel "2" carries MapSearch events; a search reloads points by keyword, and ending the
        // search reloads for the current camera position.
        LiveEventBus.get("2", MapSearch.class)
                .observe(this, new Observer<MapSearch>() {
                    @Override
                    public void onChanged(@Nullable MapSearch mapSearch) {
                        // 地图搜索
                        isUseForSearch = mapSearch.isSearch();
                        searchKey = mapSearch.getKeyword();
                        if (isUseForSearch) {
                            // idsSet is cleared so points already loaded for the camera view are
                            // fetched again for the search results.
                            idsSet.clear();
                            getCityWater("0", "0", searchKey, typeId, levelId, qingdanId,"1");
                        } else {
                            onCameraChangeFinish(aMap.getCameraPosition());
                        }
                    }
                });

    }


    /**
     * Returns the fragment to camera-driven loading with no keyword.
     */
    private void setDefaultSearch() {
        isUseForSearch = false;
        searchKey = "";
    }

    private void setZongheLayer(int currentLevel) {
        // The response is JSON where S equal to 1 means success and P holds the image URL;
        // anything else, or unparseable text, leaves the current overlay unchanged.
        ApiWaterUtils.getGetWater_Long_Img(currentLevel,new BaseApi.INetCallback<String>(){
            @Override
            public void onSuccess(String url, String result) {
                if(result != null){
                    try {
                        JSONObject object = new JSONObject(result);
                        int s = object.getInt("S");
                        if(1 == s){
                            String p = object.getString("P");
                            // The overlay is posted to the main handler with a 400 ms delay, so it
                            // is added on the map thread after the network callback returns.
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
     * Adds the base image only once; later calls do nothing while dituOverlay exists.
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
                    // The image load finishes asynchronously, so the overlay may have been removed
                    // in the meantime; the null check prevents setting an image on a removed
                    // overlay.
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

    private void displayGraphicOverlay(String url) {
        // aMap is checked because the delayed call can run before the map exists.
        if(aMap == null){
            return;
        }
        // Any existing level image is removed first, so the following null check always creates a
        // fresh overlay for the new URL.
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
    public void removeGroundOverlay(){
        // Nulling the field after remove() lets displayGraphicOverlay and the Glide callback tell
        // that no overlay is present.
        if(groundOverlay != null){
            groundOverlay.remove();
            groundOverlay = null;
        }
    }
    public void removeDituOverlay(){
        if(dituOverlay != null){
            dituOverlay.remove();
            dituOverlay = null;
        }
    }


}
