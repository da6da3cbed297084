/*
 * Draws air-quality monitoring points and user report markers on an AMap map, and handles clicks,
 * info windows and map-type switching for that layer. API callbacks hand their results to the
 * HandlerProvider's work runnables. Those runnables build a MarkerOptions for each item and send
 * it as a UI message. handleUIMessage adds each marker and files it in one of three lists, so the
 * clear methods can remove it later. The flags isShowing and addMarker are checked at every stage:
 * hide and level changes turn queuing off, and successful responses turn it back on. saveId and
 * idsBoBaoList record the city ids already loaded, so repeat requests for them are skipped until
 * those sets are cleared.
 */
package com.bm.pollutionmap.activity.map.air;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.mibelix.common.provider.handler.HandlerDelegate;
import com.mibelix.common.provider.handler.HandlerProvider;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAirPointApi_V2;
import com.bm.pollutionmap.http.api.GetAllAirPointApi;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.home.aqi.AirDetailNewActivity;
import com.galbenia.activity.ui.map.air.AirMapFragment;
import com.hjq.toast.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 地图空气质量点数据控制器
 */

public class AirMapPointsController extends MapAreaController implements View.OnClickListener, HandlerDelegate {
    /**
     * What-codes for marker messages. Code 3 goes to markerList or bobaoMarkerList depending on
     * the payload type, and code 4 goes to markerWorldList. The one-argument addMarkersToMap
     * passes the literal 3, which is this code.
     */
    private static final int CODE_ADD_MAP_MARKER = 3;//大陆详细的测量点
    private static final int CODE_ADD_MAP_MARKER_WORLD = 4;//全世界的测量点 CODE_ADD_MAP_MARKER_WORLD
    /**
     * Markers added under code 3 with a point payload; clearInlandMarket removes them from the map
     * and empties this list.
     */
    private final List<Marker> markerList;//大陆测量点
    private final List<Marker> bobaoMarkerList;//播报
    private final List<Marker> markerWorldList;//全世界的测量点
    private final AirMapFragment fragment;
    /**
     * City ids whose report markers have been drawn. Each getBobao* method checks it before the
     * request and again inside the worker runnable. clearBobaoMap, hide and a level change in
     * setSpace empty it.
     */
    private final Set<String> idsBoBaoList;//如果城市已经加载过了，则不需要重新加载
    private final List<BobaoBean> allBobaoList;
    /**
     * Maps a displayed index label to the type code the APIs expect. Four of the keys come from
     * string resources, so they follow the current locale. A label not listed here gives null from
     * get.
     */
    private final Map<String, String> indexMap;
    private final LayoutInflater mInflater;
    protected String replyCommentId = "0";
    /**
     * Created with this controller as delegate, so messages sent with sendUIMessage come back
     * through handleUIMessage; postWorkRunnable runs the marker-building loops.
     */
    private HandlerProvider mProvider;
    /**
     * Updated from the Space passed to setSpace; setSpace uses it for the city-point request and
     * the saveId check.
     */
    private String currentCId = "33";//当前最新的市的ID，切换空气质量指数时用到.这是原来的值
    /**
     * Set to "0" after a nationwide load, to the queried id after a city load, and to "" by hide
     * or a level change. filter uses it to reload the city, and getBobao compares it with the
     * saved local city.
     */
    private String lastCityId = "33";//已经查询过气泡的城市ID
    private String lastCityName = "";//上一次请求气泡数据的城市名
    private String searchKey = "";//查询关键字
    private String zhishu;//pm25 pm10 aqi
    private String currentBoBaoCId = "";
    private String lastBoBaoCityId = "";//已经查询过播报的城市ID
    private Marker mPreMarker;
    private Marker mPreBobaoMarker;
    private int currentLevel;
    private int currentBoBaoLevel;
    private String currentType;
    /**
     * Set false when a request starts, on hide and on a level change, so loops and pending
     * messages stop adding markers. Successful responses set it true before queuing.
     */
    private boolean addMarker = true;//是否取消加载UI
    /**
     * When true, city queries use type 1, a result clears the map first, and the camera is fitted
     * to the returned points.
     */
    private boolean isUseForSearch;
    private boolean isShowing;//当点正在显示才刷新数据
    private ImageView bobao_map_icon;//播报的图标
    /**
     * City ids whose measuring points have been loaded ("0" after a nationwide load). setSpace
     * skips the request when the current id is in this set; hide and level changes clear it.
     */
    private Set<String> saveId = new HashSet<>();
    private AppCompatTextView tvStatistics;
    private boolean isChina = false;

    /**
     * Starts on the "AQI" index and has no markers; getView must run before show, because show
     * uses tvStatistics.
     */
    public AirMapPointsController(Context context, AirMapFragment fragment, boolean isSearchOpen) {
        super(context);
        this.fragment = fragment;
        mInflater = LayoutInflater.from(context);
        mProvider = new HandlerProvider("work", this);
        idsBoBaoList = new HashSet<>();
        allBobaoList = new ArrayList<>();
        markerList = new ArrayList<>();
        bobaoMarkerList = new ArrayList<>();
        markerWorldList = new ArrayList<>();
        zhishu = "AQI";

        indexMap = new HashMap<>();
        indexMap.put("AQI", "aqi");
        indexMap.put("PM2.5", "PM2_5");
        indexMap.put("PM10", "PM10");
        indexMap.put("CO", "CO");
        indexMap.put(context.getString(R.string.text_SO2), "SO2");
        indexMap.put(context.getString(R.string.text_NO2), "NO2");
        indexMap.put(context.getString(R.string.text_O3), "O3");
        indexMap.put(context.getString(R.string.text_o3_8h), "O3_8H");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        markerList.clear();
        markerWorldList.clear();
        allBobaoList.clear();
        bobaoMarkerList.clear();
        idsBoBaoList.clear();
        mProvider.destroy();
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflates only once and then returns the cached root; it returns null if nothing is
        // cached and no inflater is given.
        if (rootView != null) {
            return rootView;
        }
        if (inflater == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.layout_air_map_point_bobao_controller, null);
        rootView.findViewById(R.id.tv_des).setOnClickListener(this);
        rootView.findViewById(R.id.img_location).setOnClickListener(this);
        tvStatistics = (AppCompatTextView) rootView.findViewById(R.id.tv_statistics);
        tvStatistics.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void show(ViewGroup container, boolean isTab) {
        // isShowing must be true before any queued marker is accepted. The branch for map type 1
        // sets the same selected state and text that onClick sets after switching to
        // MAP_TYPE_NORMAL.
        super.show(container);
        isShowing = true;
        if (aMap.getMapType() == 1) {
            tvStatistics.setSelected(true);
            tvStatistics.setText(context.getString(R.string.map_satellite));
        } else {
            tvStatistics.setSelected(false);
            tvStatistics.setText(context.getString(R.string.map_two_d));
        }

    }

    @Override
    public void hide() {
        // isShowing goes false first so that loops already running stop early. Pending code-3
        // messages are then dropped and the load caches are reset, so the next show reloads
        // everything. aMap.clear finally removes every overlay, including ones this class does not
        // track.
        super.hide();
        isShowing = false;
        if (mProvider != null) {
            mProvider.removeUIMessage(CODE_ADD_MAP_MARKER);
        }
        clearMap();
        addMarker = false;
        allBobaoList.clear();
        lastCityId = "";
        idsBoBaoList.clear();
        saveId.clear();
        aMap.clear();
    }

    /**
     * 筛选指数清除地图上的点，重新加载数据
     *
     * @param zhishu
     */
    @Override
    public void filter(String zhishu) {
        // Acts only when the label differs from the current one; the same label just gets
        // reassigned. At levels 1 and 2 it reloads lastCityId, otherwise the whole country.
        // Example: going from "AQI" to "PM2.5" at level 3 calls getAllPoints("PM2_5"). Screen
        // points are reloaded only if moving is enabled; otherwise moving is re-enabled for the
        // next call.
        int level = this.mapLevel;
        String apiType = indexMap.get(zhishu);
        //先判断是否已经在显示该指数了
        if (!zhishu.equals(this.zhishu)) {
            clearMap();
            idsBoBaoList.clear();//重新查询要重新加载
            if (level == 1 || level == 2) {//地图的level等于市和区的时候，加载当前城市的点
                getCurrentCityPoints(apiType, lastCityId, searchKey);
            } else {
                getAllPoints(apiType);
            }
            if (isMove()) {//有启滑动才加载
                loadScreenPoint(apiType);
            } else {
                setMove(true);
            }
        }
        // Stored after the requests start; getCurrentCityPoints takes the code as a parameter,
        // while mapAreaShare reads this field.
        this.zhishu = zhishu;
    }

    /**
     * 往地图上加数据
     *
     * @param list
     */
    private void addMarkersToMap(List<AirPointBean.PointAQIBean> list) {
        addMarkersToMap(list, 3);
    }

    /**
     * Reverses the caller's list in place. Messages are handled in queue order and each marker
     * calls setToTop, so for [A,B,C] the queue is C,B,A and A ends up on top. Points with a
     * latitude or longitude of exactly 0 are skipped. The loop stops when the layer is hidden or
     * addMarker turns false.
     */
    private void addMarkersToMap(List<AirPointBean.PointAQIBean> list, int what) {
        if (!isShowing)
            return;
        if (list == null || list.isEmpty()) {
            return;
        }
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            if (!isShowing)
                return;
            AirPointBean.PointAQIBean aqiBean = list.get(i);
            if (aqiBean.getLatitude() == 0 || aqiBean.getLongitude() == 0) {
                continue;
            }
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(aqiBean.getLatitude(),
                    aqiBean.getLongitude()));
            //在maker覆盖物增加层级
            markerOption.zIndex(1f);

            // Centered horizontally; a vertical anchor of 1.1 lifts the icon so its bottom sits
            // above the coordinate by a tenth of its height.
            markerOption.anchor(0.5f, 1.1f);
            View viewMarker = setIcon(aqiBean, markerOption, false);
            markerOption.icon(BitmapDescriptorFactory
                    .fromView(viewMarker));
            // handleUIMessage reads the options back from the Bundle under the key "markeroptions"
            // and the bean from obj.
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("markeroptions", markerOption);
            msg.what = what;
            msg.obj = aqiBean;
            msg.setData(bundle);
            if (addMarker)
                mProvider.sendUIMessage(msg);
            else
                break;
        }
        // In search mode the camera is fitted to every point with non-zero coordinates, with 100
        // pixels of padding.
        if (isUseForSearch) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (AirPointBean.PointAQIBean airPointBean : list) {
                if (airPointBean.getLatitude() != 0 && airPointBean.getLongitude() != 0) {
                    boundsBuilder.include(new LatLng(airPointBean.getLatitude(), airPointBean.getLongitude()));
                }
            }
            LatLngBounds latLngBounds = boundsBuilder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
        }
    }

    //往地图上添加播报的数据 Add the broadcast data to the map
    private void addBoBaoMarkersToMap(List<BobaoBean> list, int what) {
        // Reverses the list in place and skips entries that are null or lack coordinates. Only
        // entries with an image are drawn, and each image is fetched asynchronously by
        // setBoBaoIcon, so markers can arrive in any order.
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            if (!isShowing)
                return;
            BobaoBean bobaoBean = list.get(i);
            if (bobaoBean == null || bobaoBean.getLat() == null || bobaoBean.getLng() == null) {
                continue;
            }
            if (bobaoBean.getImg() != null) {//其实播报
                setBoBaoIcon(bobaoBean, what);
            }
        }
    }

    //往地图上添加播报的数据 Add the broadcast data to the map
    private void addWaterBoBaoMarkerToMap(List<BobaoBean> list, int what, String type) {
        // Same filtering as addBoBaoMarkersToMap, but the icon comes from local drawables chosen
        // by type, so there is no network fetch.
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            if (!isShowing)
                return;
            BobaoBean bobaoBean = list.get(i);
            if (bobaoBean == null || bobaoBean.getLat() == null || bobaoBean.getLng() == null) {
                continue;
            }
            if (bobaoBean.getImg() != null) {//其实播报
                setWaterBoBaoIcon(bobaoBean, what, type);
            }
        }
    }


    /**
     * For type "2" the drawable depends on isRed; every other type gets the red drawable. No
     * zIndex is set here, unlike the 10000 used for image reports. The marker is queued only if
     * addMarker is true at this moment.
     */
    private void setWaterBoBaoIcon(BobaoBean bobaoBean, int what, String type) {
        View view = mInflater.inflate(R.layout.layout_tv_qi, null);
        ImageView imageView = view.findViewById(R.id.img);

        if (TextUtils.equals(type, "2")) {//water 2
            if (bobaoBean != null && bobaoBean.isRed()) {
                imageView.setImageResource(R.drawable.map_air_red_photo);
            } else {
                imageView.setImageResource(R.drawable.map_air_blue_photo);
            }
        } else {//类型：6  Red algae Type: 6  Red algae
            imageView.setImageResource(R.drawable.map_air_red_photo);
        }

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(bobaoBean.getLat(), bobaoBean.getLng()));
        markerOption.icon(BitmapDescriptorFactory
                .fromView(view));
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putParcelable("markeroptions", markerOption);
        msg.what = what;
        msg.obj = bobaoBean;
        msg.setData(bundle);
        if (addMarker)
            mProvider.sendUIMessage(msg);
    }

    @Override
    public void clearMap() {
        // Removes markers of all three kinds and resets the report caches through clearBobaoMap;
        // saveId and lastCityId stay as they are.
        clearInlandMarket();
        clearWorldMarket();
        clearBobaoMap();
    }

    /**
     * 刷新地图上的播报，重新加载
     */
    @Override
    public void clearBobaoMap() {
        // Resetting lastBoBaoCityId lets the changed-city check in setBobaoPoint pass again, and
        // clearing idsBoBaoList stops the getBobao* methods from skipping ids.
        for (Marker marker : bobaoMarkerList) {
            marker.remove();
        }
        bobaoMarkerList.clear();
        lastBoBaoCityId = "";//重新发起播报请求
        idsBoBaoList.clear();
    }

    /**
     * 播报的请求
     *
     * @param cityBean
     * @param mapLevel
     * @param isQU
     * @param isChina
     */
    @Override
    public void setBobaoPoint(Space cityBean, int mapLevel, boolean isQU, boolean isChina, boolean isBobao, String type) {
        // Clears the reports when the level, the district flag or the report type changes. Inside
        // China a request is made only if the city or the report level differs from the last call.
        // Level 3 queries with id "0", level 1 queries the city, and level 2 uses the
        // province-style query with the city id. Example: level 1, type "18", city "33" calls
        // getBirdBobao("33",0,0,0,0,"18").
        super.setBobaoPoint(cityBean, mapLevel, isQU, isChina, isBobao, type);
        if (cityBean != null) {
            currentBoBaoCId = cityBean.getId();
        }
        // currentLevel is updated by setSpace, not by this method; currentBoBaoLevel is updated at
        // the end of this method.
        if (currentLevel != mapLevel || isQU || !TextUtils.equals(currentType, type)) {
            addMarker = false;
            clearBobaoMap();
        }
        if (isChina) {//中国境内
            if (!lastBoBaoCityId.equals(currentBoBaoCId) || currentBoBaoLevel != mapLevel) {//市级
                try {
                    if (cityBean != null) {
                        if (!TextUtils.isEmpty(cityBean.getName())) {
                            if (TextUtils.isEmpty(cityBean.getName()))//用于分享
                                lastCityName = cityBean.getName();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Recorded before the requests, so a repeat call with the same city and level
                // makes no new request.
                lastBoBaoCityId = currentBoBaoCId;
                //省级
                if (mapLevel == 3) {
                    if (isBobao) {
                        if (TextUtils.equals(type, "1")) {//water 1
                            getBobao_prvience("0");
                        } else if ((TextUtils.equals(type, "18") || TextUtils.equals(type, "2") || TextUtils.equals(type, "6"))) {
                            getBirdBobao_prvience("0", type);
                        }
                    } else {
                        clearBobaoMap();
                    }
                } else {
                    if (isBobao) {
                        //市级
                        if (mapLevel == 1) {
                            if (TextUtils.equals(type, "1")) {//water 1
                                getBobao(lastBoBaoCityId, 0, 0, 0, 0);
                            } else if ((TextUtils.equals(type, "18") || TextUtils.equals(type, "2") || TextUtils.equals(type, "6"))) {
                                getBirdBobao(lastBoBaoCityId, 0, 0, 0, 0, type);
                            }
                        } else if (mapLevel == 2) {//区
                            if (TextUtils.equals(type, "1")) {//water 1
                                getBobao_prvience(lastBoBaoCityId);//城市
                            } else if ((TextUtils.equals(type, "18") || TextUtils.equals(type, "2") || TextUtils.equals(type, "6"))) {
                                getBirdBobao_prvience(lastBoBaoCityId, type);
                            }
                        }
                    } else {
                        clearBobaoMap();
                    }
                }
            }
        }
        // Outside China only type "1" is loaded, and it is queried by the visible map region
        // instead of a city.
        if (!isChina && isBobao && TextUtils.equals(type, "1")) {//water 1
            setWorldBoBao();
        }
        // Saved last, so the next call is compared against this call's values.
        currentBoBaoLevel = mapLevel;
        currentType = type;
    }

    private void setWorldBoBao() {
        // Queries reports inside the visible bounds (southwest to northeast) with ids "0". It does
        // not set addMarker, so markers are queued only if addMarker is already true. Failures are
        // ignored.
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        ApiMapUtils.getBobao("0", "0", "0", visibleRegion.latLngBounds.southwest.latitude,//左下纬度
                visibleRegion.latLngBounds.southwest.longitude,//左下经度
                visibleRegion.latLngBounds.northeast.latitude,//右上纬度
                visibleRegion.latLngBounds.northeast.longitude, new BaseApi.INetCallback<List<BobaoBean>>() {
                    @Override
                    public void onSuccess(final String id, final List<BobaoBean> result) {
                        mProvider.postWorkRunnable(new Runnable() {
                            @Override
                            public void run() {
                                allBobaoList.addAll(result);
                                // Code 3 is shared with the air-point markers, so this also drops
                                // any point messages still pending.
                                mProvider.removeUIMessage(CODE_ADD_MAP_MARKER);
                                addBoBaoMarkersToMap(result, CODE_ADD_MAP_MARKER);
                            }
                        });
                    }

                    @Override
                    public void onFail(String id, String error) {

                    }
                });


    }


    @Override
    public void setSpace(Space space, int mapLevel, boolean isQU, boolean isChina) {
        // A level change or the district flag stops queuing and clears the inland markers, the
        // reports and every cache, so the new level reloads from scratch. Inside China it records
        // the city and loads the whole country at level 3 or the city otherwise, unless saveId
        // already holds currentCId. It then stores the level and reloads the screen points.
        super.setSpace(space, mapLevel, isQU, isChina);
        if (space != null) {
            currentCId = space.getId();
        }
        if (currentLevel != mapLevel || isQU) {
            addMarker = false;
            clearInlandMarket();
            clearBobaoMap();
            allBobaoList.clear();
            lastCityId = "";//重新发起播报请求
            idsBoBaoList.clear();
            saveId.clear();
        }
        //中国境内
        this.isChina = isChina;
        if (isChina) {
            //请求最新市的测量点,改变地图级别的时候重新拉数据
            if (space != null) {
                lastCityName = space.getName();
            }
            lastCityId = currentCId;
            // Uses the mapped code when the label is known, otherwise the label itself; for
            // example "PM2.5" becomes "PM2_5", and an unlisted label passes through unchanged.
            String code = indexMap.containsKey(zhishu) ? indexMap.get(zhishu) : zhishu;
            //全国 则加载全部站点
            if (mapLevel == 3) {
                if (!saveId.contains(currentCId))//0：全国
                    getAllPoints(code);
            } else {
                if (!saveId.contains(currentCId)) {
                    getCurrentCityPoints(code, this.currentCId, searchKey);
                }
            }
        }
        currentLevel = mapLevel;
        // onMarkerClick turns moving off before animating the camera. When moving is off, this
        // call skips the screen reload and turns moving back on.
        if (isMove()) {
            String apiType = indexMap.get(zhishu);
            loadScreenPoint(apiType);
        } else {
            setMove(true);
        }
    }

    /**
     * Only stores the values; the next getCurrentCityPoints reads them for the type and the result
     * handling.
     */
    public void setSearchParams(String searchKey, boolean isUserSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUserSearch;
    }

    public void search(int mapLevel, String searchKey, boolean isUserSearch) { //cityId传0
        this.searchKey = searchKey;
        this.isUseForSearch = isUserSearch;
        // Passes the display label; getCurrentCityPoints converts "AQI" and "PM2.5" and leaves
        // other labels unchanged.
        getCurrentCityPoints(zhishu, "0", searchKey);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Rebuilds the previously selected point's icon with flag false and hides any open info
        // window, so nothing stays selected after a tap on empty map.
        MarkerOptions markerOption = new MarkerOptions();
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();
            markerOption.position(mPreMarker.getPosition());
            AirPointBean.PointAQIBean aqiBean = ((AirPointBean.PointAQIBean) mPreMarker.getObject());
            mPreMarker.setIcon(BitmapDescriptorFactory
                    .fromView(setIcon(aqiBean, markerOption, false)));
            mPreMarker = null;
        }
        if (mPreBobaoMarker != null) {
            mPreBobaoMarker.hideInfoWindow();
            mPreBobaoMarker = null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // For a point it rebuilds the old selection's icon with flag false and the new one with
        // flag true. It then brings the new marker to the top and centers the camera on it. The
        // info window appears only after the animation finishes. A report marker is centered and
        // its window is shown at once. Returning true consumes the click; any other payload
        // returns false.
        if (marker.getObject() instanceof AirPointBean.PointAQIBean) {
            MarkerOptions markerOption = new MarkerOptions();
            if (mPreMarker != null) {
                markerOption.position(mPreMarker.getPosition());
                AirPointBean.PointAQIBean aqiBean = ((AirPointBean.PointAQIBean) mPreMarker.getObject());
                mPreMarker.setIcon(BitmapDescriptorFactory
                        .fromView(setIcon(aqiBean, markerOption, false)));
            }
            if (marker.getObject() != null) {
                markerOption.position(marker.getPosition());
                AirPointBean.PointAQIBean aqiBean = (AirPointBean.PointAQIBean) marker.getObject();
                marker.setIcon(
                        BitmapDescriptorFactory
                                .fromView(setIcon(aqiBean, markerOption, true)));
                mPreMarker = marker;
                marker.setToTop();
                // Turns moving off so the camera move started here does not trigger the screen
                // reload in setSpace or filter.
                setMove(false);
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(mPreMarker
                        .getPosition()), new AMap.CancelableCallback() {

                    @Override
                    public void onFinish() {
                        mPreMarker.showInfoWindow();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return true;
            } else {
                mPreMarker.hideInfoWindow();
                mPreMarker = null;
            }
        } else if (marker.getObject() instanceof BobaoBean) {//过滤fragment里面的播报点击
            mPreBobaoMarker = marker;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(mPreBobaoMarker
                    .getPosition()));
            mPreBobaoMarker.showInfoWindow();
            return true;
        }
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Chooses the popup layout by payload type; report popups are filled by the fragment, and
        // other markers get null.
        if (marker.getObject() instanceof AirPointBean.PointAQIBean) {
            View view = mInflater.inflate(R.layout.pop_air, null);
            setView(marker, view);
            return view;
        } else if (marker.getObject() instanceof BobaoBean) {
            View view = mInflater.inflate(R.layout.pop_bobao, null);
            if (fragment != null)
                fragment.setBoBaoView(marker, view);
            return view;
        }
        return null;
    }

    /**
     * Fills the point popup. The time is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted with the
     * resource pattern; if parsing fails, the time label stays as inflated. Tapping the popup
     * opens the detail screen, and the level colors all three value views.
     */
    private void setView(final Marker marker, View view) {
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_index);
        TextView tvUnit = (TextView) view.findViewById(R.id.tv_index_unit);
        TextView tvLevel = (TextView) view.findViewById(R.id.tv_level);
        ImageButton ivClose = view.findViewById(R.id.ibtn_close);
        final AirPointBean.PointAQIBean aqiBean = (AirPointBean.PointAQIBean) marker.getObject();
        if (aqiBean == null) {
            return;
        }
        String pointName = aqiBean.getPointName();
        String time = aqiBean.getTime();
        tvName.setText(pointName);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(
                context.getResources().getString(R.string.format_day_hour));
        try {
            Date date = simpleDateFormat.parse(time);
            String currentTime = dateFormat2.format(date);
            tvTime.setText(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ivClose.setOnClickListener(v -> {
            // 关闭InfoWindow
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        });
        view.setOnClickListener(v -> {
            CityBean cityBean = new CityBean();
            cityBean.setCityId(aqiBean.getCityId());
            cityBean.setCityName(aqiBean.getCityName());
            cityBean.monitoringPointId = aqiBean.getPointId();
            startAirDetailFragment(cityBean, aqiBean);
        });
        tvNum.setText(UIUtils.getAirIndexShowName(getContext(), aqiBean.getIndexName()) + ": "
                + aqiBean.getValue());
        tvUnit.setText(UIUtils.getAirIndexUnit(aqiBean.getIndexName()));
        UIUtils.setBgColorAndLevel(String.valueOf(aqiBean.getLevel()), tvLevel, context, true);
        UIUtils.setBgColorAndLevel(String.valueOf(aqiBean.getLevel()), tvNum, context, false);
        UIUtils.setBgColorAndLevel(String.valueOf(aqiBean.getLevel()), tvUnit, context, false);

    }

    /**
     * Copies the point's coordinates and id into the CityBean and sends it as the serializable
     * "city" extra to AirDetailNewActivity.
     */
    private void startAirDetailFragment(CityBean cityBean, AirPointBean.PointAQIBean aqiBean) {
        cityBean.setLatitude(aqiBean.getLatitude());
        cityBean.setLongitude(aqiBean.getLongitude());
        cityBean.monitoringPointId = aqiBean.getPointId();
        Intent intent = new Intent(getContext(), AirDetailNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("city", cityBean);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * 根据屏幕的点重新加载全世界的测量点
     *
     * @param apiType
     */
    private void loadScreenPoint(String apiType) {
        // Clears the world markers first, then requests points inside the visible bounds with
        // scope 1 at level 3 and 2 otherwise. On success it sets addMarker true and draws with
        // code 4. A failure leaves the world layer empty.
        clearWorldMarket();
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        double swLat = visibleRegion.latLngBounds.southwest.latitude;
        double swLng = visibleRegion.latLngBounds.southwest.longitude;
        double neLat = visibleRegion.latLngBounds.northeast.latitude;
        double neLng = visibleRegion.latLngBounds.northeast.longitude;
        ApiAirUtils.GetWorldAirMonitorPoints(apiType, "", 0, 0,
                mapLevel == 3 ? 1 : 2, swLat, swLng, neLat, neLng, 1, "", new BaseApi.INetCallback<AirPointBean>() {
                    @Override
                    public void onSuccess(String id, final AirPointBean entity) {
                        addMarker = true;
                        mProvider.postWorkRunnable(() -> addMarkersToMap(entity.list, CODE_ADD_MAP_MARKER_WORLD));
                    }

                    @Override
                    public void onFail(String id, String error) {

                    }
                });

    }

    private void clearWorldMarket() {
        // Removes each world marker from the map and then forgets them all.
        for (Marker marker : markerWorldList) {
            marker.remove();
        }
        markerWorldList.clear();
    }

    private void clearInlandMarket() {
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
    }

    /**
     * 请求全部测量点数据
     */
    private void getAllPoints(String type) {
        // Converts the "PM2.5" label and sets addMarker false until the response arrives. On
        // success it records "0" as the city and in saveId, drops the selection and any pending
        // code-3 messages, then draws on the worker. On failure it only cancels the fragment's
        // progress.
        if (type.equals("PM2.5")) {
            type = "PM2_5";
        }
        addMarker = false;
        GetAllAirPointApi allAirPointApi = new GetAllAirPointApi(type);
        allAirPointApi.setCallback(new BaseApi.INetCallback<AirPointBean>() {
            @Override
            public void onSuccess(String id, final AirPointBean data) {
                //全国数据
                lastCityId = "0";
                lastCityName = context.getString(R.string.all_country);
                saveId.add(lastCityId);
                mPreMarker = null;
                addMarker = true;
                mProvider.removeUIMessage(CODE_ADD_MAP_MARKER);
                mProvider.postWorkRunnable(() -> addMarkersToMap(data.list));
            }

            @Override
            public void onFail(String id, String error) {
                fragment.cancelProgress();
            }
        });
        allAirPointApi.execute();
    }

    /**
     * 请求当前城市的测量点数据，并加载到地图上
     *
     * @param zhishu
     * @param cityId
     */
    private void getCurrentCityPoints(String zhishu, final String cityId, String searchKey) {
        // The API type follows the level: currentLevel 1 gives 1, 2 gives 2, and anything else
        // gives 3, while search mode always uses 1. Example: level 2 with "PM10" and no search
        // sends "PM10" with type 2. "AQI" becomes "aqi" and "PM2.5" becomes "PM2_5".
        addMarker = false;
        String zhibiao = zhishu;
        if ("AQI".equals(zhishu)) {
            zhibiao = "aqi";
        } else if (zhishu.equals("PM2.5")) {
            zhibiao = "PM2_5";
        }
        int type = 3;//cityid为0，市级type=2；区县为0，type=1为查询
        if (currentLevel == 1)
            type = 1;
        else if (currentLevel == 2)
            type = 2;
        if (isUseForSearch) {
            type = 1;
        }
        GetAirPointApi_V2 currentCityAirPointApi = new GetAirPointApi_V2(zhibiao, cityId, searchKey, type);
        currentCityAirPointApi.setCallback(new BaseApi.INetCallback<AirPointBean>() {
            @Override
            public void onSuccess(String id, AirPointBean data) {
                // The result is dropped if the fragment is detached or the layer is hidden.
                if (fragment.isAttached() && isShowing()) {
                    if (isUseForSearch) {
                        fragment.hideSoftInputMethod(fragment.getEditSearch());
                        clearMap();
                    }
                    // An empty result still shows the toast and records the id in saveId, so
                    // setSpace will not request that city again until saveId is cleared.
                    if (data.list.isEmpty()) {
                        ToastUtils.show(getContext().getString(R.string.no_related_data_found));
                    }
                    //存储已查询过的id
                    saveId.add(cityId);
                    lastCityId = cityId;
                    mPreMarker = null;
                    addMarker = true;
                    mProvider.removeUIMessage(CODE_ADD_MAP_MARKER);
                    AirPointBean t = data;
                    mProvider.postWorkRunnable(() -> addMarkersToMap(t.list));
                }
            }

            @Override
            public void onFail(String id, String error) {
                fragment.cancelProgress();
                if (isUseForSearch) {
                    fragment.hideSoftInputMethod(fragment.getEditSearch());
                }
            }
        });
        currentCityAirPointApi.execute();
    }

    /**
     * 获取市级的播报数据 Get the city's broadcast data
     *
     * @param cityId
     */
    private void getBobao_prvience(final String cityId) {
        // Skips ids already drawn. The worker runnable checks again, because two requests for the
        // same id can both be in flight.
        if (idsBoBaoList.contains(cityId)) {
            return;
        }
        ApiMapUtils.getBobao_prvience("0", cityId, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String id, final List<BobaoBean> data) {
                mProvider.postWorkRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (idsBoBaoList.contains(cityId)) {
                            return;
                        }
                        // Here addMarker is set inside the worker runnable; the other report
                        // methods set it in the callback before posting.
                        addMarker = true;
                        allBobaoList.addAll(data);
                        mProvider.removeUIMessage(CODE_ADD_MAP_MARKER);
                        addBoBaoMarkersToMap(data, CODE_ADD_MAP_MARKER);
                        idsBoBaoList.add(cityId);
                    }
                });
            }

            @Override
            public void onFail(String id, String error) {

            }
        });
    }

    /**
     * 获取市级的播报数据 Get the city's broadcast data
     *
     * @param cityId
     */
    private void getBirdBobao_prvience(final String cityId, final String type) {
        // Type "18" draws image icons, and types "2" and "6" draw local drawables. For any other
        // type nothing is drawn, but the id is still recorded.
        if (idsBoBaoList.contains(cityId)) {
            return;
        }
        ApiMapUtils.getBirdBobao_prvience("0", cityId, type, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String id, final List<BobaoBean> data) {
                addMarker = true;
                mProvider.postWorkRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (!idsBoBaoList.contains(cityId)) {
                            if (TextUtils.equals("18", type)) {//鸟类观察
                                allBobaoList.addAll(data);
                                mProvider.removeUIMessage(CODE_ADD_MAP_MARKER);
                                addBoBaoMarkersToMap(data, CODE_ADD_MAP_MARKER);
                            } else if (TextUtils.equals("2", type) || TextUtils.equals(type, "6")) {//类型2、6：水体观察
                                allBobaoList.addAll(data);
                                mProvider.removeUIMessage(CODE_ADD_MAP_MARKER);
                                addWaterBoBaoMarkerToMap(data, CODE_ADD_MAP_MARKER, type);
                            }
                            idsBoBaoList.add(cityId);
                        }
                    }
                });
            }

            @Override
            public void onFail(String id, String error) {

            }
        });
    }


    /**
     * 获取播报数据并加载到地图上 Get broadcast data and load it onto the map
     *
     * @param cityId
     */
    private void getBobao(final String cityId, double swLat, double swLng, double neLat, double neLng) {
        // Sends "0" when there is no stored user id. If the city of the last loaded points equals
        // the saved local city and the response is empty, it shows the dialog and returns without
        // recording the id, so a later call requests again.
        if (idsBoBaoList.contains(cityId)) {
            return;
        }
        String userId = PreferenceUtil.getUserId(context);
        final CityBean cityBean = PreferenceUtil.getLocalCity(context);
        ApiMapUtils.getBobao(userId == null ? "0" : userId, cityId, "0", swLat, swLng, neLat, neLng, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String id, final List<BobaoBean> data) {
                //若是本地定位城市，为零时，需弹出弹窗提示
                if (null != cityBean && TextUtils.equals(lastCityId, cityBean.getCityId()) && data.size() == 0) {
                    setDialog();
                    return;
                }
                addMarker = true;
                mProvider.postWorkRunnable(() -> {
                    //避免因为API调用两次而导致的重叠，也可以使用marker.remove()
                    if (!idsBoBaoList.contains(cityId)) {
                        allBobaoList.addAll(data);
                        mProvider.removeUIMessage(CODE_ADD_MAP_MARKER);
                        addBoBaoMarkersToMap(data, CODE_ADD_MAP_MARKER);
                        idsBoBaoList.add(cityId);
                    }
                });
            }

            @Override
            public void onFail(String id, String error) {

            }
        });
    }

    /**
     * 获取播报数据并加载到地图上 Get broadcast data and load it onto the map
     *
     * @param cityId
     */
    private void getBirdBobao(final String cityId, double swLat, double swLng, double neLat, double neLng, final String type) {
        // Same flow as getBobao, with the user id also sent in a second position along with the
        // type, and the type-based drawing of getBirdBobao_prvience.
        if (idsBoBaoList.contains(cityId)) {
            return;
        }
        String userId = PreferenceUtil.getUserId(context);
        final CityBean cityBean = PreferenceUtil.getLocalCity(context);
        ApiMapUtils.getBirdBobao(userId == null ? "0" : userId, cityId, "0", swLat, swLng, neLat, neLng, userId == null ? "0" : userId, type, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String id, final List<BobaoBean> data) {
                //若是本地定位城市，为零时，需弹出弹窗提示
                if (null != cityBean && TextUtils.equals(lastCityId, cityBean.getCityId()) && data.size() == 0) {
                    setDialog();
                    return;
                }
                addMarker = true;
                mProvider.postWorkRunnable(() -> {
                    //避免因为API调用两次而导致的重叠，也可以使用marker.remove()
                    if (!idsBoBaoList.contains(cityId)) {
                        if (TextUtils.equals(type, "18")) {//鸟类观察
                            allBobaoList.addAll(data);
                            mProvider.removeUIMessage(CODE_ADD_MAP_MARKER);
                            addBoBaoMarkersToMap(data, CODE_ADD_MAP_MARKER);
                        } else if (TextUtils.equals(type, "2") || TextUtils.equals(type, "6")) {//类型2、6：水体观察
                            allBobaoList.addAll(data);
                            mProvider.removeUIMessage(CODE_ADD_MAP_MARKER);
                            addWaterBoBaoMarkerToMap(data, CODE_ADD_MAP_MARKER, type);
                        }
                        idsBoBaoList.add(cityId);
                    }
                });
            }

            @Override
            public void onFail(String id, String error) {

            }
        });
    }

    private void setDialog() {
        // The dialog is built every time but shown only while the fragment's activity is alive.
        // The title and content are set only when their views exist. The commit button gets the
        // go_camera label but only dismisses the dialog.
        Dialog dialog = DialogUtil.showDialog(context);
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            dialog.show();
            TextView diaMessage = dialog.findViewById(R.id.dialog_title);
            TextView contentText = dialog.findViewById(R.id.dialog_content);
            if (diaMessage != null) {
                diaMessage.setText(context.getString(R.string.alert));
            }

            if (contentText != null) {
                contentText.setText(context.getString(R.string.bobao_dialog_content));
            }
            Button dialogCancel = dialog.findViewById(com.mibelix.common.R.id.btn_cancel);
            if (dialogCancel != null) {
                dialogCancel.setVisibility(View.VISIBLE);
                dialogCancel.setOnClickListener(v -> dialog.dismiss());
            }
            Button dialogCommitBtn = dialog.findViewById(com.mibelix.common.R.id.btn_commit);
            dialogCommitBtn.setText(context.getString(R.string.go_camera));
            dialogCommitBtn.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
    }

    @Override
    public void handleUIMessage(Message msg) {
        // isShowing and addMarker are checked again on delivery, because hide or a level change
        // can happen between queuing and delivery. Code 3 files the marker by payload type; code 4
        // always casts to a point bean.
        switch (msg.what) {
            case CODE_ADD_MAP_MARKER:
                if (!isShowing || !addMarker)
                    return;
                if (msg.obj instanceof AirPointBean.PointAQIBean) {
                    AirPointBean.PointAQIBean aqiBean = (AirPointBean.PointAQIBean) msg.obj;
                    Bundle bundle = msg.getData();
                    Marker marker = aMap.addMarker((MarkerOptions) bundle.getParcelable("markeroptions"));
                    marker.setObject(aqiBean);
                    marker.setTitle("a");
                    marker.setToTop();
                    markerList.add(marker);
                } else if (msg.obj instanceof BobaoBean) {
                    BobaoBean bobaoBean = (BobaoBean) msg.obj;
                    Bundle bundle = msg.getData();
                    Marker marker = aMap.addMarker((MarkerOptions) bundle.getParcelable("markeroptions"));
                    marker.setObject(bobaoBean);
                    marker.setTitle("a");
                    marker.setToTop();
                    bobaoMarkerList.add(marker);
                }

                break;
            case CODE_ADD_MAP_MARKER_WORLD:
                if (!isShowing || !addMarker)
                    return;
                AirPointBean.PointAQIBean aqiBean = (AirPointBean.PointAQIBean) msg.obj;
                Bundle bundle = msg.getData();
                Marker marker = aMap.addMarker((MarkerOptions) bundle.getParcelable("markeroptions"));
                marker.setObject(aqiBean);
                marker.setTitle("a");
                marker.setToTop();
                markerWorldList.add(marker);
                break;
        }
    }

    /**
     * A null value counts as 0. Whole numbers are shown without a decimal, and other values are
     * rounded half-up to one place. Levels 1 to 6 pick fixed backgrounds, level 0 keeps the
     * layout's default, and any other level uses the remaining background with bold text from 500
     * up. The marker options and flag are not read here.
     */
    private View setIcon(AirPointBean.PointAQIBean aqiBean, MarkerOptions markerOption, boolean flag) {
        View view = mInflater.inflate(R.layout.tv_qi, null);
        TextView tv_num = view.findViewById(R.id.tv_num);
        double num;
        if (Tools.isNull(aqiBean.getValue()))
            num = 0;
        else
            num = Double.valueOf(aqiBean.getValue());
        // The cast truncates; for example, 7.25 gives qi = 7, the difference 0.25 is not zero, and
        // BigDecimal shows "7.3".
        int qi = (int) num;
        if (num - qi == 0) {
            tv_num.setText(qi + "");
        } else {
            BigDecimal bigDecimal = new BigDecimal(num);
            tv_num.setText(bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
        }
        if (aqiBean.getLevel() != 0) {
            switch (aqiBean.getLevel()) {
                case 1:
                    tv_num.setBackgroundResource(R.drawable.icon_map_air_you);
                    break;
                case 2:
                    tv_num.setBackgroundResource(R.drawable.icon_map_air_liang);
                    break;
                case 3:
                    tv_num.setBackgroundResource(R.drawable.icon_map_air_qingdu);
                    break;
                case 4:
                    tv_num.setBackgroundResource(R.drawable.icon_map_air_middle);
                    break;
                case 5:
                    tv_num.setBackgroundResource(R.drawable.icon_map_air_zhongdu);
                    break;
                case 6:
                    tv_num.setBackgroundResource(R.drawable.icon_map_air_yanzhong);
                    break;
                default:
                    if (num >= 500) { // 数值达到500时文字加粗
                        tv_num.getPaint().setFakeBoldText(true);
                    } else {
                        tv_num.getPaint().setFakeBoldText(false);
                    }
                    tv_num.setBackgroundResource(R.drawable.icon_map_air_baobiao);
                    break;
            }

        }
        return view;
    }


    /**
     * 获取播报图标
     *
     * @param bobaoBean
     */
    @SuppressLint("CheckResult")
    private void setBoBaoIcon(final BobaoBean bobaoBean, final int what) {
        // Glide fetches the image as a bitmap, which is cropped to a circle and placed in the
        // marker layout. A zIndex of 10000 keeps reports above the point markers, which use 1. The
        // marker is queued only if addMarker is true when the image arrives.
        Glide.with(getContext()).asBitmap().load(bobaoBean.getImg()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                resource = BitmapUtils.getCircleBitmap(resource);
                final View view = mInflater.inflate(R.layout.bobao_map_marker_icon, null);
                bobao_map_icon = view.findViewById(R.id.id_bobao_map_icon);
                bobao_map_icon.setImageBitmap(resource);

                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(bobaoBean.getLat(), bobaoBean.getLng()));
                //在maker覆盖物增加层级
                markerOption.zIndex(10000f);
                markerOption.icon(BitmapDescriptorFactory
                        .fromView(view));
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("markeroptions", markerOption);
                msg.what = what;
                msg.obj = bobaoBean;
                msg.setData(bundle);
                if (addMarker)
                    mProvider.sendUIMessage(msg);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        // Builds the share text from the current time, then "区域" at level 2 or lastCityName
        // followed by "各地", then the index label. The suffix depends on whether the label is
        // "aqi", ignoring case. The listener is called synchronously.
        String time = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，";
        StringBuilder sb = new StringBuilder();
        sb.append(time);
        if (currentLevel == 2)//市和省之间
            sb.append("区域");
        else
            sb.append(lastCityName).append("各地");
        sb.append(zhishu);
        if (zhishu.equalsIgnoreCase("aqi"))
            sb.append("指数图示。");
        else
            sb.append("浓度图示。");
        if (listener != null)
            listener.onContentComplete(sb.toString());
    }

    @Override
    public void onClick(View v) {
        // The three checks are independent ifs. The map-type button switches between normal and
        // satellite and then shows the text of the mode a further tap would select.
        int vId = v.getId();
        if (vId == R.id.tv_des) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("browser_url", getString(R.string.url_map_air_desc));
            intent.putExtra("browser_title", getString(R.string.illustration));
            context.startActivity(intent);
        }
        if (vId == R.id.img_location) {
            fragment.updateLocation();
        }
        if (v.getId() == R.id.tv_statistics) {
            if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                tvStatistics.setSelected(false);
                tvStatistics.setText(context.getString(R.string.map_two_d));
            } else {
                tvStatistics.setSelected(true);
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                tvStatistics.setText(context.getString(R.string.map_satellite));
            }
        }
    }

    @Override
    public void onViewCreated(View v) {

    }
}
