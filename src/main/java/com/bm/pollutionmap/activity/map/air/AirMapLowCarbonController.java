/*
 * Draws a low-carbon image layer and photo markers on an AMap map, and answers map clicks with a
 * city detail popup. loadArcGISImages asks ApiMapUtils for an image address, and
 * displayGraphicOverlay stretches that image with Glide over a fixed latitude/longitude box. A map
 * click places one marker, reverse-geocodes it to a CityBean, then opens an info window whose
 * detail request uses that city. Photo ("bobao") batches are fetched by network, worked through on
 * a background HandlerThread, and rendered as icons by Glide. They are then handed back as
 * MarkerOptions to a handler on the constructing thread, which adds them only while isShowing is
 * true. show, hide, filter and onDestroy set the order: show accepts markers and loads the
 * overlay, hide drops both, and filter reloads only when a type value changes.
 */
package com.bm.pollutionmap.activity.map.air;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.ApiWeatherUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetWeiLanArcGISImagesDateApi;
import com.bm.pollutionmap.http.api.GetWeiLanIndexFromArcGISApi;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.map.air.AirMapFragment;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the geocode listener so the shared geocoderSearch sends camera-centre lookups from
 * setSpace back to onRegeocodeSearched; click lookups use their own listener instead.
 */
public class AirMapLowCarbonController extends MapAreaController implements GeocodeSearch.OnGeocodeSearchListener {

    private final BaseFragment fragment;
    private final LayoutInflater mInflater;
    // 叠加图覆盖范围
    private final LatLngBounds latLngBounds;
    private final String index = "aqi";
    /**
     * Both values go as strings into the image request and the detail request, so they always
     * describe the same layer; filter is the only place they change.
     */
    private int indexType = 2, dataType = 6;// 指标和数据类型
    private List<GetWeiLanArcGISImagesDateApi.ImageDate> imageDateList;
    private GroundOverlay groundOverlay;
    private ImageView bobao_map_icon;
    private static final String sImageUrl = "http://images.example/%s_%s_%s.png";
    // 播放时间间隔
    private static final int DELAY_PLAYING = 400;

    private static final int DELAY_PLAYING_FORECAST = 800;
    /**
     * Keyed the same way as windHisotryMap; updateWindMarkersDegree only rotates markers whose key
     * exists in both maps.
     */
    private final Map<String, Marker> windMarkerMap;
    /**
     * The outer key matches windMarkerMap; the inner key is the history step passed as
     * currentHistory to updateWindMarkersDegree.
     */
    private final Map<String, Map<String, ApiWeatherUtils.WindDirect>> windHisotryMap;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHH");
    private final SimpleDateFormat hourFormat = new SimpleDateFormat("E HH:mm");


    // region 泡泡图相关
    private final List<Marker> bobaoMarkerList;
    private final List<BobaoBean> allBobaoList;
    /**
     * Bound to the looper of the thread that builds the controller; it adds markers there, while
     * threadHandler runs batch processing on handlerThread.
     */
    private final Handler handler;
    private final HandlerThread handlerThread;
    private final Handler threadHandler;
    /**
     * Start empty rather than null so setBobaoPoint can call equals without a null check;
     * clearBobaoMap resets lastBoBaoCityId to empty so the next call fetches again.
     */
    private String currentBoBaoCId = "", lastBoBaoCityId = "";
    /**
     * Map level from the previous setBobaoPoint call, starting at 0, so the first call with any
     * nonzero level counts as a level change.
     */
    private int currentLevel;
    private static final int MSG_PLAY = 0, MSG_SEEK = 1;
    private AMap aMap;
    /**
     * At most one click marker exists: onMapClick removes the old one before adding a new one, and
     * the close button or a failed lookup sets it back to null.
     */
    private Marker myMarker, clickMarker;
    /**
     * Camera zoom taken by setSpace when the area changes.
     */
    private float preZoom;
    /**
     * Last clicked photo marker, kept so a later map click can hide its info window.
     */
    private Marker mPreBobaoMarker;
    private final boolean addMarker = true;
    /**
     * Shared search for camera-centre lookups; it stays null if the constructor's creation throws.
     */
    private GeocodeSearch geocoderSearch = null;
    /**
     * The only message code handleMessage acts on; setBoBaoIcon sends it as msg.what through
     * addBoBaoMarkersToMap.
     */
    private static final int CODE_ADD_MAP_MARKER = 3;
    private Space mapCenterCity;
    /**
     * City found by the last successful click lookup; getClickMarkerInfoWindow reads it to request
     * details.
     */
    private CityBean cityBean_marker;
    private boolean imageLoaded;
    /**
     * True between show and hide; both the background batch step and the main handler check it, so
     * late network or image results add nothing after hide.
     */
    private boolean isShowing;

    /**
     * Location used by initMyLocation for the "my position" marker and optional camera move.
     */
    private final Space city;

    public AirMapLowCarbonController(Context context, BaseFragment fragment,
                                     AMap aMap, Space city) {
        super(context);
        this.fragment = fragment;
        this.aMap = aMap;
        this.city = city;
        mInflater = LayoutInflater.from(context);

        // The overlay image is stretched over the rectangle between these two corners, so changing
        // them shifts where the image lands on the map.
        LatLng southwest = new LatLng(10.289688560000005, 73.361945080000004);
        LatLng northeast = new LatLng(58.20616760, 135.198424120000000);
        latLngBounds = new LatLngBounds.Builder()
                .include(southwest)
                .include(northeast)
                .build();

        windMarkerMap = new HashMap<>();
        windHisotryMap = new HashMap<>();

        // GeocodeSearch creation can throw; the error is only printed and geocoderSearch stays
        // null.
        try {
            geocoderSearch = new GeocodeSearch(context);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        bobaoMarkerList = new ArrayList<>();

        allBobaoList = new ArrayList<>();

        // The thread starts here and lives until onDestroy quits it; every photo batch is posted
        // to it through threadHandler.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());

        // The no-argument Handler binds to the current thread's looper, so photo markers are added
        // on the thread that built the controller, not on handlerThread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // isShowing is checked again because hide may run during the image load or the 20
                // ms message delay.
                if (msg.what == CODE_ADD_MAP_MARKER && isShowing) {
                    if (msg.obj instanceof BobaoBean) {
                        BobaoBean data = (BobaoBean) msg.obj;
                        Bundle bundle = msg.getData();
                        if (bundle != null) {
                            // The options are built and packed under this key by setBoBaoIcon.
                            MarkerOptions options = bundle.getParcelable("markeroptions");
                            Marker marker = AirMapLowCarbonController.this.aMap.addMarker(options);
                            // Storing the bean is how onMarkerClick and getInfoWindow recognise a
                            // photo marker, through instanceof BobaoBean.
                            marker.setObject(data);
                            marker.setTitle("a");

                            // Tracked so clearBobaoMap can remove every photo marker later.
                            bobaoMarkerList.add(marker);
                        }
                    }
                }
            }
        };
    }

    @Override
    public View getView(LayoutInflater inflater) {

        // Nothing is inflated here, so the result is always whatever rootView already holds, or
        // null.
        if (rootView != null) {
            return rootView;
        }

        if (inflater == null) {
            return null;
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Drops any earlier overlay so the next displayGraphicOverlay call creates a fresh one over
     * latLngBounds.
     */
    public void initGroundOverlay(String dataType) {
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    public void removeGroundOverlay() {
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    /**
     * isShowing is set first so markers from batches that finish later are accepted; the old
     * overlay is removed before the new image request starts.
     */
    public void show(ViewGroup container, String dataType) {
        isShowing = true;
        initGroundOverlay(dataType);
        super.show(container);
        loadArcGISImages();
    }

    /**
     * isShowing goes false before the markers are cleared, so queued marker messages are ignored
     * instead of adding markers again.
     */
    @Override
    public void hide() {
        super.hide();
        isShowing = false;
        removeGroundOverlay();
        clearBobaoMap();
    }

    /**
     * Setting aMap to null makes initMyLocation and displayGraphicOverlay return early if a
     * network reply comes in after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (groundOverlay != null) {
            groundOverlay.remove();
        }

        aMap = null;

        allBobaoList.clear();
        bobaoMarkerList.clear();
        // quitSafely needs API 18; it lets messages already due finish and drops delayed ones,
        // such as batches still in their 400 ms wait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            handlerThread.quitSafely();
        } else {
            handlerThread.quit();
        }
    }

    /**
     * Adds a centred location icon at city; with needChangePosition the camera also jumps there at
     * zoom level 6. Nothing happens if city or aMap is null.
     */
    private void initMyLocation(boolean needChangePosition) {
        if (city == null || aMap == null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(city.getLatitude(), city.getLongitude()));
        options.anchor(0.5f, 0.5f);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myMarker = aMap.addMarker(options);
        myMarker.setTitle("我的位置");
        // 将中心点设为定位点
        if (needChangePosition) {
            CameraPosition position = new CameraPosition.Builder().target(new LatLng(city.getLatitude(),
                    city.getLongitude())).zoom(6).build();
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }


    /**
     * 获取影像图片
     */
    public void loadArcGISImages() {

        if (fragment != null) {
            fragment.showProgress();
        }
        ApiMapUtils.getLowCarbon_Img(dataType + "", indexType + "", new BaseApi.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String data) {
                // A null reply skips the overlay but still reaches cancelProgress below.
                if(data!=null){
                    displayGraphicOverlay(data);
                }
                if (fragment != null) {
                    fragment.cancelProgress();
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                if (fragment != null) {
                    fragment.cancelProgress();
                }
            }
        });
    }

    /**
     * Reuses the current overlay or creates one over latLngBounds at 0.2 transparency; Glide loads
     * the bitmap asynchronously and sets it as the overlay image.
     */
    private void displayGraphicOverlay(String url) {
        if (aMap == null) {
            return;
        }
        if (groundOverlay == null) {
            groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1f, 1f)
                    .transparency(0.2f)
                    .positionFromBounds(latLngBounds));
        }
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // hide or filter may have removed the overlay before the bitmap arrives;
                        // then the image is dropped.
                        if(groundOverlay !=null){
                            groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Returning false leaves the map's default marker-click handling in place; this only records
     * photo markers for onMapClick.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() instanceof BobaoBean) {
            mPreBobaoMarker = marker;
        }
        return false;
    }

    /**
     * Hides open info windows, replaces the click marker, centres the camera on it, then looks the
     * point up. The info window opens only after a city is found, and that calls getInfoWindow.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (myMarker != null && myMarker.isInfoWindowShown()) {
            myMarker.hideInfoWindow();
        }
        if (mPreBobaoMarker != null) {
            mPreBobaoMarker.hideInfoWindow();
        }
        if (clickMarker != null) {
            clickMarker.hideInfoWindow();
            clickMarker.remove();
        }

        // The click icon is a square of this pixel size, built by createMarkerView.
        int size = getResources().getDimensionPixelSize(R.dimen.dp_25);
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromView(
                createMarkerView(size, R.drawable.icon_weilanindex_map_click)));
        clickMarker = aMap.addMarker(options);

        aMap.moveCamera(CameraUpdateFactory.changeLatLng(clickMarker.getPosition()));

        double lat = latLng.latitude;
        double lng = latLng.longitude;

        // 获取当前坐标的名称
        getCityByLatLng(lat, lng, new AirMapLongTermLayerController.OnCityGeocodeListener() {
            @Override
            public void onResult(CityBean result) {
                // With no matching city, the marker is removed at once and a toast reports that
                // there is no data.
                if (result == null) {
                    if (clickMarker != null) {
                        clickMarker.hideInfoWindow();
                        clickMarker.remove();
                        clickMarker = null;
                    }
                    ToastUtils.show(R.string.city_no_data);
                } else {
                    // Stored before showInfoWindow because building the window reads
                    // cityBean_marker to request the detail data.
                    cityBean_marker = result;
                    if (clickMarker != null) {
                        clickMarker.showInfoWindow();
                    }
                }
            }
        });

    }

    /**
     * 通过经纬度获取城市信息
     */
    private void getCityByLatLng(double lat, double lng, final AirMapLongTermLayerController.OnCityGeocodeListener listener) {
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(getContext());
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    CityBean cityBean = getRegeocodeSearchResult(regeocodeResult, i);
                    if (cityBean != null) {
                        cityBean.setLatitude(lat);
                        cityBean.setLongitude(lng);
                    }
                    if (listener != null) {
                        listener.onResult(cityBean);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    // Forward-geocode results are not expected here; they are reported as no city.
                    if (listener != null) {
                        listener.onResult(null);
                    }
                }
            });

            LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the city name, or the province name when the city is empty, strips the suffixes, and
     * looks the name up with App.findCityByName. Returns null for a non-success code, a null
     * result, a missing address, or no match.
     */
    public CityBean getRegeocodeSearchResult(RegeocodeResult result, int rcode) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            if (result.getRegeocodeAddress() == null) {
                return null;
            }
            String name = result.getRegeocodeAddress().getCity();
            if (TextUtils.isEmpty(name)) {
                name = result.getRegeocodeAddress().getProvince();
            }

            // 将后缀去掉
            name = replaceArea(name, "市", "区", "县");
            return App.getInstance().findCityByName(name);
        }
        return null;
    }

    /**
     * 去除后缀
     */
    private String replaceArea(String oldStr, String... areas) {
        for (String area : areas) {
            if (oldStr.endsWith(area)) {
                oldStr = oldStr.replace(area, "");
            }
        }
        return oldStr;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof BobaoBean) {
            View view = mInflater.inflate(R.layout.pop_bobao, null);
            if (fragment != null) {
                ((AirMapFragment) fragment).setBoBaoView(marker, view);
            }
            return view;
        }
        // 被点击的Maker标志
        else if (clickMarker != null && marker.getId().equals(clickMarker.getId())) {
            return getClickMarkerInfoWindow(marker);
        }

        return null;
    }

    /**
     * Returns the view at once; the detail request fills the title, value, unit, type and colour
     * swatch later, and only starts if a city was found and the click marker still exists.
     */
    private View getClickMarkerInfoWindow(Marker marker) {
        GetWeiLanIndexFromArcGISApi.IndexValue indexValue = (GetWeiLanIndexFromArcGISApi.IndexValue) marker.getObject();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_low_carbon_marker_click, null);

        TextView title = view.findViewById(R.id.title);
        TextView color_type = view.findViewById(R.id.color_type);
        TextView num_tv = view.findViewById(R.id.num);
        TextView unit_tv = view.findViewById(R.id.unit);
        TextView type_tv = view.findViewById(R.id.type);
        title.setText(marker.getTitle());
        View btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the window and removes the marker unless it is the location marker; both
                // references are then cleared.
                clickMarker.hideInfoWindow();
                // 不是我的位置图标，可以删除
                if (myMarker == null || !clickMarker.getId().equals(myMarker.getId())) {
                    clickMarker.remove();
                }
                clickMarker = null;
                myMarker = null;
            }
        });

        if(cityBean_marker!=null && clickMarker != null){
            String city = cityBean_marker.getCityName();
            // Details are requested by city name, with the same dataType and indexType as the
            // overlay.
            ApiMapUtils.getLowCarbon_Detail(dataType + "", indexType + "", city,new BaseApi.INetCallback<ApiMapUtils.LowCarbon_info>() {
                    @Override
                    public void onSuccess(String sign, ApiMapUtils.LowCarbon_info data) {
                        title.setText(data.city);
                        num_tv.setText(data.num);
                        unit_tv.setText(data.unit);
                        type_tv.setText(data.type);
                        String color = data.color;
                        // Takes the text between the first "(" and the following ")" and splits it
                        // on commas. Example: "rgb(255,126,0)" gives "255,126,0", then
                        // Color.rgb(255,126,0). With fewer than three parts the swatch keeps its
                        // background.
                        color = color.substring(color.indexOf("(")+1, color.indexOf(")"));
                        String[] colors = color.split(",");
                        if(colors.length>2){
                            color_type.setBackgroundColor(Color.rgb(Integer.parseInt(colors[0]), Integer.parseInt(colors[1]),Integer.parseInt(colors[2])));
                        }
                    }

                    @Override
                    public void onFail(String sign, String msg) {

                    }
                });
        }

        return view;
    }

    /**
     * Case-insensitive match: "pm2_5" gives "PM2.5" and "O3" gives the text_O3 string; anything
     * else gives "AQI".
     */
    private String getIndexShowName(String index) {
        if ("PM2_5".equalsIgnoreCase(index)) {
            return "PM2.5";
        } else if ("O3".equalsIgnoreCase(index)) {
            return context.getString(R.string.text_O3);
        }
        return "AQI";
    }

    /**
     * PM2.5 and O3 share the home_ug unit string; any other index has an empty unit.
     */
    private String getIndexUnitName(String index) {
        if ("PM2_5".equalsIgnoreCase(index)) {
            return context.getString(R.string.home_ug);
        } else if ("O3".equalsIgnoreCase(index)) {
            return context.getString(R.string.home_ug);
        }
        return "";
    }

    /**
     * Only an exact lowercase "aqi" stays as it is; everything else is upper-cased, so "pm10"
     * becomes "PM10".
     */
    private String getIndexLevelName(String value) {
        if ("aqi".equals(value)) {
            return "aqi";
        }
        return value.toUpperCase();
    }

    /**
     * Builds a square ImageView that BitmapDescriptorFactory.fromView turns into a marker icon.
     */
    private View createMarkerView(int size, int imgRes) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(imgRes);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return imageView;
    }

    /**
     * Forward-geocode results are ignored; only reverse lookups matter to this controller.
     */
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }
    /**
     * Compared by identity with the query carried in a result, to tell a click lookup apart from a
     * camera-centre lookup.
     */
    private RegeocodeQuery mapClickQuery;

    /**
     * Builds the index request from the point's coordinates and runs it; the result is delivered
     * only through callback.
     */
    private void getIndexByPositionAndTime(boolean isAqi_t, String indexType, String level, String time, String is240,
                                           LatLng latLng, BaseApi.INetCallback<GetWeiLanIndexFromArcGISApi.IndexValue> callback) {
        GetWeiLanIndexFromArcGISApi api = new GetWeiLanIndexFromArcGISApi(isAqi_t, indexType, level,
                time, is240, latLng.latitude, latLng.longitude);
        api.setCallback(callback);
        api.execute();
    }

    /**
     * A level change or isChinaShow clears the markers first. In China mode a fetch happens only
     * when the city id or level differs: level 3 gets the province list for "0", level 1 gets the
     * city's photos with zero bounds, and level 2 gets the province list for the city. Example:
     * the same city going from level 2 to 1 clears, then calls getBobao. Outside China mode every
     * call fetches the visible region. currentLevel is updated last so each comparison uses the
     * previous level.
     */
    public void setBobaoPoint(Space space, int mapLevel, boolean isChinaShow, boolean isChinaOrLang, boolean isBobao, String city) {
        super.setBobaoPoint(space, mapLevel, isChinaShow, isChinaOrLang, isBobao, city);
        if (space != null) {
            currentBoBaoCId = space.getId();
        }
        if (currentLevel != mapLevel || isChinaShow) {
            clearBobaoMap();
        }
        if (isChinaOrLang) {
            if (!lastBoBaoCityId.equals(currentBoBaoCId) || currentLevel != mapLevel) {
                lastBoBaoCityId = currentBoBaoCId;
                if (mapLevel == 3) {
                    if (isBobao) {
                        getBobao_prvience("0");
                    } else {
                        clearBobaoMap();
                    }
                } else {
                    if (isBobao) {
                        if (mapLevel == 1) {
                            getBobao(lastBoBaoCityId, 0, 0, 0, 0);
                        } else if (mapLevel == 2) {
                            getBobao_prvience(lastBoBaoCityId);
                        }
                    } else {
                        clearBobaoMap();
                    }
                }
            }
        }

        if (!isChinaOrLang && isBobao) {
            setWorldBoBao();
        }
        currentLevel = mapLevel;
    }

    /**
     * Requests photos inside the map's current visible rectangle, passing the southwest and then
     * the northeast corner.
     */
    private void setWorldBoBao() {
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        ApiMapUtils.getBobao("0", "0", "0", visibleRegion.latLngBounds.southwest.latitude, visibleRegion.latLngBounds.southwest.longitude, visibleRegion.latLngBounds.northeast.latitude, visibleRegion.latLngBounds.northeast.longitude, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> data) {
                // Waits 400 ms on the background thread, adds the batch to allBobaoList, and drops
                // queued marker messages from an earlier batch that are still inside their 20 ms
                // delay.
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allBobaoList.addAll(data);
                        handler.removeMessages(CODE_ADD_MAP_MARKER);
                        addBoBaoMarkersToMap(data, CODE_ADD_MAP_MARKER);
                    }
                }, DELAY_PLAYING);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private void getBobao_prvience(String cId) {
        ApiMapUtils.getBobao_prvience("0", cId, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> data) {
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allBobaoList.addAll(data);
                        handler.removeMessages(CODE_ADD_MAP_MARKER);
                        addBoBaoMarkersToMap(data, CODE_ADD_MAP_MARKER);
                    }
                }, DELAY_PLAYING);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    /**
     * Uses "0" as the user id when no user is stored; the results follow the same delayed
     * background path as the other photo requests.
     */
    private void getBobao(String cityId, double south_latItude, double south_longItude, double north_latItude, double north_longItude) {
        String uid = PreferenceUtil.getUserId(context);
        PreferenceUtil.getLocalCity(context);

        uid = uid == null ? "0" : uid;
        ApiMapUtils.getBobao(uid, cityId, "0", south_latItude, south_longItude, north_latItude, north_longItude, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> data) {
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allBobaoList.addAll(data);
                        handler.removeMessages(CODE_ADD_MAP_MARKER);
                        addBoBaoMarkersToMap(data, CODE_ADD_MAP_MARKER);
                    }
                }, DELAY_PLAYING);
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
    }

    /**
     * Runs on handlerThread and stops if hidden. Reversing the list in place changes the caller's
     * list, but allBobaoList already holds its own copy of the references, so its order stays the
     * same. Entries missing a latitude, longitude or image are skipped.
     */
    private void addBoBaoMarkersToMap(List<BobaoBean> markerList, int markerType) {
        if (!isShowing) {
            return;
        }
        Collections.reverse(markerList);
        for (int i = 0; i < markerList.size(); i++) {
            BobaoBean data = markerList.get(i);
            if (data != null) {
                {
                    if (data.getLat() != null) {
                        if (data.getLng() != null) {
                            if (data.getImg() != null) {
                                setBoBaoIcon(data, markerType);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Glide delivers the bitmap, which is cropped to a circle and placed into the marker layout.
     * The resulting MarkerOptions go to the main handler with a 20 ms delay, tagged with type and
     * the bean. bobao_map_icon is overwritten on every load.
     */
    private void setBoBaoIcon(BobaoBean data, int type) {
        Glide
                .with(getContext())
                .asBitmap()
                .load(data.getImg())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap src = BitmapUtils.getCircleBitmap(resource);
                        View view = mInflater.inflate(R.layout.bobao_map_marker_icon, null);
                        bobao_map_icon = view.findViewById(R.id.id_bobao_map_icon);
                        bobao_map_icon.setImageBitmap(src);
                        MarkerOptions options = new MarkerOptions();
                        options.position(new LatLng(data.getLat(), data.getLng()));
                        options.icon(BitmapDescriptorFactory.fromView(view));
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("markeroptions", options);
                        msg.what = type;
                        msg.obj = data;
                        msg.setData(bundle);
                        handler.sendMessageDelayed(msg, 20);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }

    /**
     * Removing the markers and resetting lastBoBaoCityId means the next setBobaoPoint call always
     * fetches again, even for the same city.
     */
    public void clearBobaoMap() {
        for (Marker marker : bobaoMarkerList) {
            marker.remove();
        }
        bobaoMarkerList.clear();
        lastBoBaoCityId = "";
    }

    /**
     * Records the zoom and reverse-geocodes the camera centre with the shared search; the result
     * takes the camera branch of onRegeocodeSearched.
     */
    @Override
    public void setSpace(Space space, int mapLevel, boolean isChinaShow) {
        super.setSpace(space, mapLevel, isChinaShow);
        CameraPosition cameraPosition = aMap.getCameraPosition();
        this.preZoom = cameraPosition.zoom;

        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Replaces mapCenterCity when it is still unset or when the new city has a different id.
     */
    public void refreshWindHistoryData(Space city) {
        if ((city != null && mapCenterCity == null) ||
                (mapCenterCity != null && !TextUtils.equals(city.getId(), mapCenterCity.getId()))) {
            mapCenterCity = city;
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null) {
            if (regeocodeResult.getRegeocodeAddress() == null) {
                return;
            }
            // 点击marker的逆地理编码搜索
            if (mapClickQuery == regeocodeResult.getRegeocodeQuery() && clickMarker != null) {
                List<RegeocodeRoad> roadList = regeocodeResult.getRegeocodeAddress().getRoads();
                String title;
                if (roadList != null && roadList.size() > 0) {
                    RegeocodeRoad road = roadList.get(0);
                    String roadName = road.getName();
                    String district = regeocodeResult.getRegeocodeAddress().getDistrict();
                    // District and road name are joined with no separator; with no roads the title
                    // is the district alone.
                    title = district + roadName;
                    clickMarker.setTitle(title);
                } else {
                    title = regeocodeResult.getRegeocodeAddress().getDistrict();
                    clickMarker.setTitle(title);
                }

                clickMarker.showInfoWindow();
            }
            // 地图移动之后的查询
            else {
                String name = regeocodeResult.getRegeocodeAddress().getCity();
                if (TextUtils.isEmpty(name)) {
                    name = regeocodeResult.getRegeocodeAddress().getProvince();
                }
                // Unlike replaceArea, every occurrence of the three characters is removed anywhere
                // in the name, not only when the name ends with one.
                name = name.replace("市", "")
                        .replace("区", "")
                        .replace("县", "");
                CityBean city = App.getInstance().findCityByName(name);
                if (city == null) {
                    return;
                }
                refreshWindHistoryData(city);
            }
        }
    }


    /**
     * Runs 0 to 1 over 300 ms. Each marker with history is rotated by (new angle − old angle) ×
     * progress, using the negated angles. Example: old 90, new 180 gives −90, so at half progress
     * the angle is −45. At the end the new direction text becomes the marker's object, so the next
     * call measures from it; the marker object must be that text.
     */
    private void updateWindMarkersDegree(final String currentHistory) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float percent = (float) animation.getAnimatedValue();
                for (String windKey : windMarkerMap.keySet()) {
                    Map<String, ApiWeatherUtils.WindDirect> windHistoryItemMap = windHisotryMap.get(windKey);
                    if (windHistoryItemMap == null) {
                        continue;
                    }
                    Marker windMarker = windMarkerMap.get(windKey);
                    if (windMarker == null) {
                        continue;
                    }
                    ApiWeatherUtils.WindDirect windDirect = windHistoryItemMap.get(currentHistory);
                    String nowWindDirect = (String) windMarker.getObject();

                    float newAngle = -UIUtils.getWeatherWindDegreeByWindText(windDirect.directName);
                    float oldAngle = -UIUtils.getWeatherWindDegreeByWindText(nowWindDirect);
                    windMarker.setRotateAngle((newAngle - oldAngle) * percent);
                    if (percent == 1.0f) {
                        windMarker.setObject(windDirect.directName);
                    }
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Creates a 100×100 px wind arrow anchored at its centre so rotation turns it in place.
     */
    private Marker initWindMarker(double lat, double lng) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(lat, lng));
        options.anchor(0.5f, 0.5f);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.drawable.icon_weilanindex_wind_direct);
        options.icon(BitmapDescriptorFactory.fromView(imageView));
        return aMap.addMarker(options);
    }

    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        super.mapAreaShare(listener);
        String date = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        String content = date + "，#蔚蓝地图# 48小时空气质量变化详见：";
        listener.onUrlComplete(content, "http://www.mapshare.example/PhoneShare/Share.aspx");
    }

    @Override
    public void filter(int indexType, int dataType) {
        super.filter(indexType, this.dataType);
        if (this.indexType == indexType && this.dataType == dataType) {
            return;
        }
        this.indexType = indexType;
        this.dataType = dataType;
        removeGroundOverlay();
        loadArcGISImages();
    }
}
