/*
 * Shows long-term yearly air-quality values for monitoring points as numbered map markers, with
 * optional photo ("bobao") markers on the same map and a seek bar for choosing the year. show()
 * fetches the year list once, and its callback selects the last year and calls setSpace. setSpace
 * then loads either the nationwide points or the points for one area, depending on the level. Each
 * response is built into MarkerOptions on the background HandlerThread and posted as messages to
 * `handler`, which adds the markers to the map. The isShowing and addMarker flags gate both
 * posting and adding, and removeMessages drops batches that are still pending. Tapping a point
 * marker swaps it to a selected icon and opens an info window that loads that point's yearly
 * history.
 */
package com.bm.pollutionmap.activity.map.air;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.pop.SamplePopup;
import com.bm.pollutionmap.bean.AirLevelLong;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.AirYearData;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAQIDetailByYearApi;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.WeiLanYearSeekBar;
import com.bm.pollutionmap.view.mapair.AirMapPointHistoryDataView;
import com.bm.pollutionmap.view.mapair.AirMapPointHistoryDividerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.home.aqi.AirDetailNewActivity;
import com.galbenia.activity.ui.map.air.AirMapFragment;
import com.hjq.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 长时间序列
 */
public class AirMapLongTermPointsController extends MapAreaController
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Message `what` for queued marker additions. The photo-marker code passes the literal 3,
     * which equals this value, so photo markers go through the same handler case and the same
     * removeMessages calls.
     */
    private static final int CODE_ADD_MAP_MARKER = 3;

    /**
     * Area name used in the share text; it becomes the space name, or the all-country string after
     * a nationwide load.
     */
    private String lastCityName = "";
    private final AirMapFragment fragment;
    /**
     * setSpace compares currentCId (the area just requested) with lastCityId (the area last
     * loaded) to skip a reload. Setting lastCityId to "" forces the next setSpace to request
     * again.
     */
    private String currentCId = "33";
    private String lastCityId = "33";
    private final LayoutInflater mInflater;
    private String searchKey = "";
    private boolean isUseForSearch;
    private final boolean search = false;
    private Marker mPreMarker;
    /**
     * Null until the year request succeeds. show() uses this to decide between requesting years
     * and redrawing cached points.
     */
    private List<ApiMapUtils.LayerDate> yearList;
    private WeiLanYearSeekBar yearSeekBar;
    /**
     * Level from the last setSpace call: 3 loads nationwide points, while 1 and 2 load per-area
     * points. setBobaoPoint reads this value but does not update it.
     */
    private int currentLevel;
    /**
     * Set by show() and cleared by hide(). Marker loops and the handler check it, so a hidden
     * layer stops adding markers mid-batch.
     */
    private boolean isShowing;
    private Map<String, String> indexMap;

    /**
     * Background thread where marker views and options are built before they are handed to the
     * handler. onDestroy quits it.
     */
    private final HandlerThread handlerThread; // 单独线程
    private final Handler threadHandler;// 一个线程中的Handler

    /**
     * Response message per area id, stored after each area load and emptied when the level,
     * district flag or index changes.
     */
    private final Map<String, String> messagesCache;// 按城市缓存的消息

    /**
     * Every point received since the last reset. hide() leaves it intact so show() can redraw
     * without a new request.
     */
    private final List<AirPointBean.PointAQIBean> allPointList;

    private ApiMapUtils.LayerDate currentYear;
    private View sampleBtn;

    /**
     * Point markers added by the handler, removed together in clearMap.
     */
    private final List<Marker> markerList;
    private final List<Marker> bobaoMarkerList = new ArrayList<>();
    private final List<BobaoBean> allBobaoList = new ArrayList<>();

    /**
     * Starts the worker thread right away; onDestroy must run to quit it.
     */
    public AirMapLongTermPointsController(Context context, AirMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        mInflater = LayoutInflater.from(context);
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
        messagesCache = new HashMap<>();
        allPointList = new ArrayList<>();
        markerList = new ArrayList<>();
    }

    private AppCompatTextView tvStatistics;
    private String zhishu = "PM2_5";

    /**
     * quitSafely lets messages that are already due finish and drops later ones, so the posted
     * delayed runnables may never run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        markerList.clear();
        allPointList.clear();
        allBobaoList.clear();
        bobaoMarkerList.clear();
        idsBoBaoList.clear();
        handlerThread.quitSafely();
    }

    /**
     * The view is inflated once and reused; a null inflater before the first inflation yields
     * null.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        if (rootView != null) return rootView;
        if (inflater == null) return null;
        rootView = inflater.inflate(R.layout.layout_air_map_layer_controller, null);
        yearSeekBar = rootView.findViewById(R.id.air_progress_bar);
        yearSeekBar.setOnSeekBarChangeListener(this);
        sampleBtn = rootView.findViewById(R.id.ibtn_sample);
        sampleBtn.setOnClickListener(this);
        rootView.findViewById(R.id.img_location).setOnClickListener(this);
        tvStatistics = rootView.findViewById(R.id.tv_statistics);
        tvStatistics.setOnClickListener(this);
        return rootView;
    }

    /**
     * The toggle text names the map type that a tap switches to: on the normal map it offers
     * satellite.
     */
    @Override
    public void show(ViewGroup parent) {
        super.show(parent);
        if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
            tvStatistics.setSelected(true);
            tvStatistics.setText(context.getString(R.string.map_satellite));
        } else {
            tvStatistics.setSelected(false);
            tvStatistics.setText(context.getString(R.string.map_two_d));
        }
        isShowing = true;
        // The first show triggers the year request, whose callback loads points. Later shows
        // redraw allPointList after 200 ms on the worker thread, first dropping any marker
        // messages still queued from an earlier batch.
        if (yearList == null) {// 未请求过年列表，则请求
            getYearsList();
        } else {
            threadHandler.postDelayed(() -> {
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarkersToMap(allPointList);
            }, 200);
        }
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Removes markers from the map but keeps allPointList and the year state for the next show().
     */
    @Override
    public void hide() {
        super.hide();
        isShowing = false;
        handler.removeMessages(CODE_ADD_MAP_MARKER);
        clearMap();
        clearBobaoMap();
    }

    /**
     * getNewZoomLevel(10) returns 1, so this always takes the per-area branch. The request runs
     * only when the new filter differs from the stored zhishu, and zhishu is updated afterwards.
     */
    @Override
    public void filter(String filter) {
        int level = getNewZoomLevel(10);
        String index = indexMap.get(filter);
        if (!filter.equals(zhishu)) {
            clearMap();
            messagesCache.clear();
            if (level == 1 || level == 2) {
                getCurrentCityPoints(index, currentYear, lastCityId, searchKey);
            } else {
                getAllPoints(index);
            }
        }
        zhishu = filter;
    }

    /**
     * Removes only map markers; the point data stays in allPointList.
     */
    @Override
    public void clearMap() {
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
    }

    /**
     * Also resets lastBoBaoCityId and the fetched-id set, so the next setBobaoPoint call requests
     * again instead of treating the area as already loaded.
     */
    @Override
    public void clearBobaoMap() {
        for (Marker marker : bobaoMarkerList) {
            marker.remove();
        }
        bobaoMarkerList.clear();
        lastBoBaoCityId = "";
        idsBoBaoList.clear();
    }

    /**
     * Id of the area from the latest setBobaoPoint call; lastBoBaoCityId holds the id last
     * requested, and "" means nothing has been requested.
     */
    private String currentBoBaoCId = "";
    private String lastBoBaoCityId = "";

    /**
     * Photo markers are cleared when the level, the district flag or the type changes. currentType
     * is assigned only at the end, so this comparison sees the previous call's type.
     */
    @Override
    public void setBobaoPoint(Space space, int level, boolean isQU, boolean isChina, boolean isBobao, String type) {
        super.setBobaoPoint(space, level, isQU, isChina, isBobao, type);

        if (space != null) {
            currentBoBaoCId = space.getId();
        }
        if (currentLevel != level || isQU || !TextUtils.equals(currentType, type)) {
            clearBobaoMap();
        }

        // Inside China, an unchanged area id at an unchanged level requests nothing. Otherwise
        // level 3 requests by province with "0", level 1 by area with zero bounds, and level 2 by
        // province with the area id. Type "1" uses the plain endpoints, while "18", "2" and "6"
        // use the typed endpoints.
        if (isChina) {
            if (lastBoBaoCityId.equals(currentBoBaoCId) && (currentLevel == level)) {

            } else {
                lastBoBaoCityId = currentBoBaoCId;

                if (level == 3) {
                    if (isBobao) {
                        if (TextUtils.equals(type, "1")) {
                            getBobao_prvience("0");
                        } else if (TextUtils.equals(type, "18") || TextUtils.equals(type, "2") || TextUtils.equals(type, "6")) {
                            getBirdBobao_prvience("0", type);
                        }
                    } else {
                        clearBobaoMap();
                    }
                } else {
                    if (isBobao) {
                        if (level == 1) {
                            if (TextUtils.equals(type, "1")) {
                                getBobao(lastBoBaoCityId, 0, 0, 0, 0);
                            } else if (TextUtils.equals(type, "18") || TextUtils.equals(type, "2") || TextUtils.equals(type, "6")) {
                                getBirdBobao(lastBoBaoCityId, 0, 0, 0, 0, type);
                            }
                        } else if (level == 2) {
                            if (TextUtils.equals(type, "1")) {
                                getBobao_prvience(lastBoBaoCityId);
                            } else if (TextUtils.equals(type, "18") || TextUtils.equals(type, "2") || TextUtils.equals(type, "6")) {
                                getBirdBobao_prvience(lastBoBaoCityId, type);
                            }
                        }
                    } else {
                        clearBobaoMap();
                    }
                }
            }
        } else {
            // Outside China only type "1" is fetched, using the visible map region instead of an
            // area id.
            if (isBobao) {
                if (TextUtils.equals(type, "1")) {
                    setWorldBoBao();
                }
            }
        }
        currentType = type;
    }

    /**
     * Area ids whose typed photo markers have already been added. It is checked before the request
     * and again on the worker thread after the delay, so overlapping responses for one id add
     * markers only once.
     */
    private final Set<String> idsBoBaoList = new HashSet<>();

    /**
     * 获取鸟看点详情
     */
    private void getBirdBobao(String cId, double lat1, double lng1, double lat2, double lng2, final String type) {
        if (idsBoBaoList.contains(cId)) {
            return;
        }
        String id = PreferenceUtil.getUserId(context);
        if (id == null) id = "0";
        final String finalId = id;
        final String finalCId = cId;
        ApiMapUtils.getBirdBobao(finalId, finalCId, "0", lat1, lng1, lat2, lng2, id, type, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, List<BobaoBean> t) {
                addMarker = true;
                threadHandler.postDelayed(() -> {
                    if (!idsBoBaoList.contains(finalCId)) {
                        if (TextUtils.equals(type, "18")) {
                            allBobaoList.addAll(t);
                            handler.removeMessages(3);
                            addBoBaoMarkersToMap(t, 3);
                        } else if (TextUtils.equals(type, "2") || TextUtils.equals(type, "6")) {
                            allBobaoList.addAll(t);
                            handler.removeMessages(3);
                            addWaterBoBaoMarkerToMap(t, 3, type);
                        }
                        idsBoBaoList.add(finalCId);
                    }
                }, 400);
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
    }

    /**
     * 获取鸟看点省的细节
     */
    private void getBirdBobao_prvience(String cityid, final String type) {
        if (idsBoBaoList.contains(cityid)) {
            return;
        }
        final String finalC = cityid;
        ApiMapUtils.getBirdBobao_prvience("0", finalC, type, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, List<BobaoBean> t) {
                addMarker = true;
                threadHandler.postDelayed(() -> {
                    if (!idsBoBaoList.contains(finalC)) {
                        if (TextUtils.equals("18", type)) {
                            allBobaoList.addAll(t);
                            handler.removeMessages(3);
                            addBoBaoMarkersToMap(t, 3);
                        } else if (TextUtils.equals("2", type) || TextUtils.equals(type, "6")) {
                            allBobaoList.addAll(t);
                            handler.removeMessages(3);
                            addWaterBoBaoMarkerToMap(t, 3, type);
                        }

                        idsBoBaoList.add(finalC);
                    }
                }, 400);
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
    }

    /**
     * 放置水波博头像
     */
    private void addWaterBoBaoMarkerToMap(List<BobaoBean> t, int id, String type) {
        Collections.reverse(t);
        for (int i = 0; i < t.size(); i++) {
            if (!isShowing) return;
            BobaoBean bobaoBean = t.get(i);
            if (bobaoBean != null && bobaoBean.getLat() != null && bobaoBean.getLng() != null && bobaoBean.getImg() != null) {
                setWaterBoBaoIcon(bobaoBean, id, type);
            }
        }
    }

    /**
     * 加载水波博头像到地图上
     */
    private void setWaterBoBaoIcon(final BobaoBean bobao, int id, String type) {
        View view = mInflater.inflate(R.layout.layout_tv_qi, null);
        ImageView img = view.findViewById(R.id.img);
        if (TextUtils.equals(type, "2")) {
            if (bobao != null && bobao.isRed()) {
                img.setImageResource(R.drawable.map_air_red_photo);
            } else {
                img.setImageResource(R.drawable.map_air_blue_photo);
            }
        } else {
            img.setImageResource(R.drawable.map_air_red_photo);
        }

        MarkerOptions optionsm = new MarkerOptions();
        optionsm.position(new LatLng(bobao.getLat(), bobao.getLng()));
        optionsm.icon(BitmapDescriptorFactory.fromView(view));

        Message msg = Message.obtain();
        Bundle b = new Bundle();
        b.putParcelable("markeroptions", optionsm);
        msg.what = id;
        msg.obj = bobao;
        msg.setData(b);
        // The message is posted only while addMarker is true; otherwise the icon is built and
        // discarded.
        if (addMarker) {
            handler.sendMessageDelayed(msg, 20);
        }
    }

    /**
     * 获取全球博看点
     */
    private void setWorldBoBao() {
        VisibleRegion vr = aMap.getProjection().getVisibleRegion();
        ApiMapUtils.getBobao("0", "0", "0",
                vr.latLngBounds.southwest.latitude,
                vr.latLngBounds.southwest.longitude,
                vr.latLngBounds.northeast.latitude,
                vr.latLngBounds.northeast.longitude,
                new BaseApi.INetCallback<List<BobaoBean>>() {
                    @Override
                    public void onSuccess(String sign, List<BobaoBean> t) {
                        threadHandler.postDelayed(() -> {
                            allBobaoList.addAll(t);
                            handler.removeMessages(3);
                            addBoBaoMarkersToMap(t, 3);
                        }, 400);
                    }

                    @Override
                    public void onFail(String sign, String message) {

                    }
                });
    }


    /**
     * 全国博看点获取详情
     */
    private void getBobao_prvience(String cityid) {

        ApiMapUtils.getBobao_prvience("0", cityid, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, List<BobaoBean> t) {
                addMarker = true;
                threadHandler.postDelayed(() -> {
                    allBobaoList.addAll(t);
                    handler.removeMessages(3);
                    addBoBaoMarkersToMap(t, 3);
                }, 400);
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
    }

    /**
     * 根据经纬度获取博看点，非全国
     */
    private void getBobao(String cid, double lat1, double lng1, double lat2, double lng2) {
        String id = PreferenceUtil.getUserId(context);
        if (id == null) {
            id = "0";
        }
        final String finalId = id;
        final String finalCId = cid;
        ApiMapUtils.getBobao(finalId, finalCId, "0", lat1, lng1, lat2, lng2, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, List<BobaoBean> t) {
                addMarker = true;
                threadHandler.postDelayed(() -> {
                    allBobaoList.addAll(t);
                    handler.removeMessages(3);
                    addBoBaoMarkersToMap(t, 3);
                }, 400);
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
    }

    /**
     * 放置博看点头像
     */
    private void addBoBaoMarkersToMap(List<BobaoBean> dataList, int id) {
        Collections.reverse(dataList);
        for (int i = 0; i < dataList.size(); i++) {
            if (!isShowing) return;
            BobaoBean bobaoBean = dataList.get(i);
            if (bobaoBean != null && bobaoBean.getLat() != null && bobaoBean.getLng() != null && bobaoBean.getImg() != null) {
                setBoBaoIcon(bobaoBean, id);
            }
        }
    }

    private ImageView bobao_map_icon;

    /**
     * 加载博看点头像到地图上
     */
    private void setBoBaoIcon(final BobaoBean bobao, final int id) {
        Glide.with(getContext()).asBitmap().load(bobao.getImg()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                resource = BitmapUtils.getCircleBitmap(resource);
                View view = mInflater.inflate(R.layout.bobao_map_marker_icon, null);
                bobao_map_icon = view.findViewById(R.id.id_bobao_map_icon);
                bobao_map_icon.setImageBitmap(resource);

                MarkerOptions optionsm = new MarkerOptions();
                optionsm.position(new LatLng(bobao.getLat(), bobao.getLng()));
                optionsm.icon(BitmapDescriptorFactory.fromView(view));

                Message msg = Message.obtain();
                Bundle b = new Bundle();
                b.putParcelable("markeroptions", optionsm);
                msg.what = id;
                msg.obj = bobao;
                msg.setData(b);
                if (addMarker) {
                    handler.sendMessageDelayed(msg, 20);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }


    /**
     * Returns early until the year list exists; getYearsList calls this again once a year is
     * chosen. A change of level or district flag stops pending markers, clears map and data, and
     * blanks lastCityId so the reload below always runs.
     */
    @Override
    public void setSpace(Space space, int level, boolean isQU, boolean isChina) {
        super.setSpace(space, level, isQU, isChina);
        if (yearList == null || space == null) return;
        currentCId = space.getId();

        if (currentLevel != level || isQU) {
            addMarker = false;
            handler.removeMessages(CODE_ADD_MAP_MARKER);
            clearMap();
            allPointList.clear();
            lastCityId = "";
            messagesCache.clear();
        }

        // Example: moving from level 2 to level 3 clears everything, "" differs from the new id,
        // and the nationwide request runs. The same id at the same level requests nothing.
        if (lastCityId.equals(currentCId) && (currentLevel == level)) {// 和当前点相等,代表没变化
        } else {// 点变化了,则重新请求.也可能是缩放级别变化了
            lastCityName = space.getName();
            lastCityId = currentCId;
            if (level == 3) {// 全国
                getAllPoints(zhishu);
            } else {// 省市区级
                getCurrentCityPoints(zhishu, currentYear, lastCityId, searchKey);
            }
        }
        currentLevel = level;
    }

    /**
     * Restores the normal numbered icon on the previously selected point and closes any open info
     * window.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // 地图的点击事件
        MarkerOptions options = new MarkerOptions();
        if (mPreMarker != null) {// 重置上次点击的站点
            mPreMarker.hideInfoWindow();// 关闭点击的站点详情
            options.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((AirPointBean.PointAQIBean) mPreMarker.getObject(), options, false)));
            mPreMarker = null;// 清空之前上次点击的站点位置
        }
        if (mPreBobaoMarker != null) {
            mPreBobaoMarker.hideInfoWindow();
        }
    }

    private Marker mPreBobaoMarker;

    /**
     * For a point marker, the previous selection gets its normal icon back and the tapped marker
     * gets the selected icon. The camera then centres on it and its info window opens; returning
     * true consumes the tap.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() instanceof AirPointBean.PointAQIBean) {
            MarkerOptions options = new MarkerOptions();
            if (mPreMarker != null) {
                options.position(mPreMarker.getPosition());
                mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((AirPointBean.PointAQIBean) mPreMarker.getObject(), options, false)));
            }
            if (marker.getObject() == null) {
                mPreMarker.hideInfoWindow();
                mPreMarker = null;
                return false;
            }
            options.position(marker.getPosition());
            marker.setIcon(BitmapDescriptorFactory.fromView(setIcon((AirPointBean.PointAQIBean) marker.getObject(), options, true)));
            mPreMarker = marker;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(mPreMarker.getPosition()));
            mPreMarker.showInfoWindow();
            return true;
        } else {
            // Photo markers are only remembered so a later map tap can close their window;
            // returning false leaves the map's own handling in place.
            if (marker.getObject() instanceof BobaoBean) {
                mPreBobaoMarker = marker;
            }
        }

        return false;
    }

    /**
     * The share text always names PM2.5 and uses the last loaded area name, whatever index is
     * selected.
     */
    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        StringBuilder sb = new StringBuilder();
        sb.append("#蔚蓝地图#").append(lastCityName).append("各空气质量监测站点历年PM2.5年均浓度图示。");
        if (listener != null) {
            listener.onContentComplete(sb.toString());
        }
    }

    /**
     * Point markers get the long-term popup filled by setView, and photo markers get a popup
     * filled by the fragment. Any other object gets null.
     */
    @Nullable
    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof AirPointBean.PointAQIBean) {
            View view = mInflater.inflate(R.layout.pop_air_long, null);
            setView(marker, view);
            return view;
        } else if (marker.getObject() instanceof BobaoBean) {
            View view = mInflater.inflate(R.layout.pop_bobao, null);
            if (fragment != null) {
                fragment.setBoBaoView(marker, view);
            }
            return view;
        }
        return null;
    }

    /**
     * The title uses the city name when getIsPoint() is 0 and the point name otherwise. Tapping
     * the window resolves a city by id, then by name, then by an asynchronous lookup from the
     * point id, and opens its detail screen.
     */
    private void setView(final Marker m, View v) {
        final AirPointBean.PointAQIBean point = (AirPointBean.PointAQIBean) m.getObject();
        if (point == null) {
            return;
        }
        boolean isCity = point.getIsPoint() == 0;
        TextView title = v.findViewById(R.id.title);
        TextView tv_air_data = v.findViewById(R.id.subtitle);
        title.setText(String.format("%s", isCity ? point.getCityName() : point.getPointName()));
        String value = String.format("%s", point.getValue());
        tv_air_data.setText(String.format(context.getString(R.string.format_air_map_long_pm2_5), value));

        final AirMapPointHistoryDataView airMapPointHistoryDataView = v.findViewById(R.id.air_history_view);
        final AirMapPointHistoryDividerView airMapPointHistoryDividerView = v.findViewById(R.id.air_divider_view);
        v.findViewById(R.id.ibtn_close).setOnClickListener(view -> m.hideInfoWindow());
        v.setOnClickListener(v1 -> {
            if (!TextUtils.isEmpty(point.getCityId())) {// 有cityid时直接使用
                CityBean city = new CityBean();
                city.setCityId(point.getCityId());
                city.setCityName(point.getCityName());
                startAirDetailFragment(city, point);
            } else {
                if (!TextUtils.isEmpty(point.getCityName())) {// 按城市名查找城市
                    // findCityByName can return no match, and startAirDetailFragment then does
                    // nothing.
                    CityBean city = App.getInstance().findCityByName(point.getCityName());
                    startAirDetailFragment(city, point);
                } else {
                    ApiAirUtils.getCityIdByMonitorId(String.valueOf(point.getPointId()), new BaseApi.INetCallback<String>() {
                        @Override
                        public void onSuccess(String sign, String cityId) {
                            CityBean city = App.getInstance().findCityByCID(cityId);
                            startAirDetailFragment(city, point);// 转到该城市空气详情界面
                        }

                        @Override
                        public void onFail(String sign, String message) {

                        }
                    });
                }
            }
        });

        // The request key is the city id for a city entry and the point id otherwise. The index is
        // captured now so the request matches the filter that was active when the window opened.
        final String indexName = zhishu;
        String name = isCity ? point.getCityId() : String.valueOf(point.getPointId());
        BaseApi<List<AirYearData>> api = new GetAQIDetailByYearApi(name, isCity, indexName);

        api.setCallback(new BaseApi.INetCallback<List<AirYearData>>() {
            @Override
            public void onSuccess(String sign, List<AirYearData> result) {
                // The vertical scale comes from the largest yearly value. Values at or below zero
                // leave max at 0, and an empty result passes 0 to UIUtils.
                double max = 0;
                for (AirYearData bean : result) {
                    if (bean.value > max) {
                        max = bean.value;
                    }
                }
                List<Double> list = UIUtils.getAirYearVerticalValues(indexName, max);
                airMapPointHistoryDividerView.setDividerValues(list, max);
                airMapPointHistoryDataView.setDividerValues(list);
                airMapPointHistoryDataView.setData(result, zhishu);
            }

            @Override
            public void onFail(String sign, String message) {
                ToastUtils.show(message);
            }
        });
        api.execute();
    }


    /**
     * Copies the point's coordinates and monitoring id into the city before opening the detail
     * screen; a null city opens nothing.
     */
    private void startAirDetailFragment(CityBean city, AirPointBean.PointAQIBean point) {
        if (city == null) {
            return;
        }
        city.setLatitude(point.getLatitude());
        city.setLongitude(point.getLongitude());
        city.monitoringPointId = point.getPointId();
        Intent intent = new Intent(getContext(), AirDetailNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("city", city);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * Builds the marker view for one point: a null value counts as 0, a whole value is shown as
     * is, and a fractional value is rounded.
     */
    private View setIcon(AirPointBean.PointAQIBean p, MarkerOptions optionsm, boolean isClick) {
        View view = mInflater.inflate(R.layout.tv_qi, null);
        TextView tv1 = view.findViewById(R.id.tv_num);
        ImageView bg = view.findViewById(R.id.iv_image);

        double qi = Tools.isNull(p.getValue()) ? 0 : Double.valueOf(p.getValue());
        int qi_int = Tools.isNull(p.getValue()) ? 0 : (int) qi;
        if (qi - qi_int == 0) {//整数
            tv1.setText(qi_int + "");
            tv1.setBackgroundResource(AirLevelLong.findLevel(0.0).resId);
        } else {//小数让其四舍五入
            // Rounding mode 4 is half-up. Example: "35.6" gives qi 35.6 and qi_int 35; the
            // difference is not 0, so 36 is shown. "35" is shown as 35.
            BigDecimal bd = new BigDecimal(qi);
            bd = bd.setScale(0, 4);
            int rounded = bd.intValue();
            tv1.setText(String.valueOf(rounded));
            tv1.setBackgroundResource(AirLevelLong.findLevel(rounded).resId);
        }

        // The background that remains is the one chosen from the unrounded value qi, since this
        // call comes last.
        tv1.setBackgroundResource(AirLevelLong.findLevel(qi).resId);

        tv1.setShadowLayer(1, 2, 2, getResources().getColor(R.color.color_black_p40));
        int margin = getResources().getDimensionPixelSize(R.dimen.dp_5);
        tv1.setPadding(margin, margin, margin, margin);
        ((RelativeLayout.LayoutParams) bg.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        // A selected marker shows the background image with its number blanked; an unselected one
        // hides the image and keeps the number.
        if (isClick) {
            tv1.setText("");
            bg.setVisibility(View.VISIBLE);
        } else {
            bg.setVisibility(View.GONE);

        }
        return view;
    }

    /**
     * Gate for queued markers. It is false while a new request is loading and true once the
     * response arrives, so the handler drops messages left over from the previous batch.
     */
    private boolean addMarker = true;

    /**
     * 地图上放置maker
     */
    private void addMarkersToMap(List<AirPointBean.PointAQIBean> dataList) {
        addMarkersToMap(dataList, CODE_ADD_MAP_MARKER);
    }

    /**
     * 地图上放置maker
     * {@link #addMarker} 是否需要添加到地图,可能地图操作过多可以适当控制不添加
     */
    private void addMarkersToMap(List<AirPointBean.PointAQIBean> dataList, int msgId) {
        if (!isShowing) return;
        Collections.reverse(dataList);
        for (int i = 0; i < dataList.size(); i++) {
            if (!isShowing) return;
            AirPointBean.PointAQIBean point = dataList.get(i);
            if (point.getLatitude() != 0 && point.getLongitude() != 0) {
                MarkerOptions optionsm = new MarkerOptions();
                optionsm.position(new LatLng(point.getLatitude(), point.getLongitude()));
                optionsm.icon(BitmapDescriptorFactory.fromView(setIcon(point, optionsm, false)));
                Message msg = Message.obtain();
                Bundle b = new Bundle();
                b.putParcelable("markeroptions", optionsm);
                msg.what = msgId;
                msg.obj = point;
                msg.setData(b);
                if (!addMarker) break;

                handler.sendMessageDelayed(msg, 10);
            }
        }
        //缩放到搜索结果范围
        if (isUseForSearch) {
            LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
            for (AirPointBean.PointAQIBean bean : dataList) {
                if (bean.getLatitude() != 0 && bean.getLongitude() != 0) {
                    latLngBounds.include(new LatLng(bean.getLatitude(), bean.getLongitude()));
                }
            }
            LatLngBounds bounds = latLngBounds.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        }
    }

    /**
     * Bound to the looper of the thread that constructs the controller; all map additions happen
     * here. The object type picks the list, so clearMap and clearBobaoMap each remove only their
     * own markers.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_ADD_MAP_MARKER:
                    // Checked again at delivery because the layer may have been hidden, or a new
                    // load started, after the message was posted.
                    if (!isShowing) return;
                    if (addMarker) {
                        if (msg.obj instanceof AirPointBean.PointAQIBean) {
                            AirPointBean.PointAQIBean val = (AirPointBean.PointAQIBean) msg.obj;

                            Bundle b = msg.getData();
                            Marker marker = aMap.addMarker(b.getParcelable("markeroptions"));
                            marker.setObject(val);
                            marker.setTitle("a");
                            markerList.add(marker);
                        } else if (msg.obj instanceof BobaoBean) {
                            BobaoBean val = (BobaoBean) msg.obj;
                            Bundle b = msg.getData();
                            Marker marker = aMap.addMarker(b.getParcelable("markeroptions"));
                            marker.setObject(val);
                            marker.setTitle("a");
                            bobaoMarkerList.add(marker);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Type from the last setBobaoPoint call, used to detect type changes.
     */
    private String currentType;

    /**
     * "PM2.5" is rewritten to "PM2_5" for the request, and currentYear must already be set. Both
     * success and failure cancel the fragment's progress indicator.
     */
    private void getAllPoints(String index) {
        if (index.equals("PM2.5")) {
            index = "PM2_5";
        }
        addMarker = false;
        ApiMapUtils.getAllAirPointsLong(index, currentYear.date, searchKey, false, new BaseApi.INetCallback<AirPointBean>() {
            @Override
            public void onSuccess(String sign, final AirPointBean t) {
                // A nationwide load records area id "0" and the all-country name, drops the
                // selection and pending messages, and draws after 200 ms on the worker thread.
                lastCityId = "0";
                lastCityName = context.getString(R.string.all_country);
                mPreMarker = null;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarker = true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allPointList.addAll(t.list);
                        addMarkersToMap(t.list);
                    }
                }, 200);
                fragment.cancelProgress();
            }

            @Override
            public void onFail(String sign, String message) {
                fragment.cancelProgress();
            }
        });
    }

    /**
     * @param index    指数名称 默认PM2_5,AQI
     * @param layerDate 年份
     * @param cityId   城市id
     */
    private void getCurrentCityPoints(String index, final ApiMapUtils.LayerDate layerDate, final String cityId, String searchKey) {
        addMarker = false;
        if ("AQI".equals(index)) {
            index = "aqi";
        } else if (index.equals("PM2.5")) {
            index = "PM2_5";
        }
        int level = 3;
        if (currentLevel == 1) level = 1;
        else if (currentLevel == 2) level = 2;
        if (isUseForSearch) level = 0;

        final int finalLevel = level;
        ApiMapUtils.getAirPointsLong(index, layerDate.date, cityId, searchKey, finalLevel, false, new BaseApi.INetCallback<AirPointBean>() {
            @Override
            public void onSuccess(String sign, final AirPointBean t) {
                // Responses that arrive after the fragment detaches or the layer hides are dropped
                // without drawing.
                if (!fragment.isAttached() || !isShowing()) return;
                if (isUseForSearch) {
                    fragment.hideSoftInputMethod(fragment.getEditSearch());
                    clearMap();
                }
                if (t.list.size() == 0) {
                    ToastUtils.show(getContext().getString(R.string.no_related_data_found));
                }
                // A response for a year other than the one now selected is dropped, so fast
                // seek-bar changes do not mix years. The empty-result toast above can still show
                // for such a response.
                if (!layerDate.equals(currentYear)) {
                    return;
                }
                lastCityId = cityId;
                mPreMarker = null;
                addMarker = true;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                threadHandler.postDelayed(() -> {
                    allPointList.addAll(t.list);
                    addMarkersToMap(t.list);
                }, 200);
                messagesCache.put(lastCityId, t.message);
            }

            @Override
            public void onFail(String sign, String message) {
                fragment.cancelProgress();
                if (isUseForSearch) {
                    fragment.hideSoftInputMethod(fragment.getEditSearch());
                }
            }
        });
    }

    /**
     * Stores the search state only; the next load reads it.
     */
    public void setSearchParams(String searchKey, boolean isUseForSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUseForSearch;
    }

    /**
     * Search always queries with area id "0" and does nothing until a year has been selected.
     */
    public void search(int level, String searchKey, boolean isUseForSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUseForSearch;
        if (currentYear == null) return;
        getCurrentCityPoints(zhishu, currentYear, "0", searchKey);
    }

    /**
     * 请求长时间序列的年份列表
     */
    public void getYearsList() {

        ApiMapUtils.getAirLongYears(zhishu, new BaseApi.INetCallback<List<ApiMapUtils.LayerDate>>() {
            @Override
            public void onSuccess(String sign, List<ApiMapUtils.LayerDate> datas) {
                yearList = datas;
                if (yearList != null && yearList.size() > 0) {
                    int size = yearList.size();
                    List<String> years = new ArrayList<>();
                    for (int i = 0; i < yearList.size(); i++) {
                        ApiMapUtils.LayerDate date = yearList.get(i);
                        // The last entry is labelled cumulative: its name is cut just after the
                        // first year word and the cumulative string is appended. The year word is
                        // then removed from every label.
                        if (i == yearList.size() - 1) {// 最后一个年份,代表累计数据
                            if (date.showName.contains(context.getString(R.string.year))) {
                                date.showName = date.showName.substring(0, date.showName.indexOf(context.getString(R.string.year)) + 1) + getString(R.string.cumulative);
                            }
                        }
                        if (date.showName.contains(context.getString(R.string.year))) {
                            date.showName = date.showName.replace(context.getString(R.string.year), "");
                        }
                        years.add(date.showName);
                    }
                    int post2 = size - 1;// 默认选中最新的年份
                    // The listener is detached while the maximum and labels change and reattached
                    // before setProgress. A programmatic setProgress reports fromUser as false, so
                    // onProgressChanged does not reload.
                    yearSeekBar.setOnSeekBarChangeListener(null);

                    yearSeekBar.setMax(yearList.size() - 1);

                    yearSeekBar.setYearList(years);
                    yearSeekBar.setOnSeekBarChangeListener(AirMapLongTermPointsController.this);

                    yearSeekBar.setProgress(post2);

                    currentYear = yearList.get(post2);
                    // Reuses the space, level and flags kept by the superclass, since setSpace
                    // returned early before the years were known.
                    setSpace(space, mapLevel, isQU, isChina);
                }
            }

            @Override
            public void onFail(String sign, String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Only user drags reload. The progress is a direct index into yearList because the maximum is
     * size - 1. Markers and cached points are cleared before requesting the new year.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (yearList != null && yearList.size() > 0) {
                currentYear = yearList.get(progress);
                clearMap();
                allPointList.clear();
                if (currentLevel == 3) {
                    getAllPoints(zhishu);
                } else {
                    // In search mode the area id is forced to "0", matching search().
                    if (isUseForSearch) {
                        currentCId = "0";
                    }
                    getCurrentCityPoints(zhishu, currentYear, currentCId, searchKey);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The map-type button switches between normal and satellite, and its text names the type the
     * next tap switches to.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_sample) {
            showSampleView();
        } else if (v.getId() == R.id.img_location) {
            fragment.updateLocation();
        } else if (v.getId() == R.id.tv_statistics) {
            if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                tvStatistics.setSelected(false);
                tvStatistics.setText(context.getString(R.string.map_two_d));
            } else {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                tvStatistics.setSelected(true);
                tvStatistics.setText(context.getString(R.string.map_satellite));
            }

        }
    }

    /**
     * The sample popup is aligned to the bottom of the sample button and shifted up by dp_20.
     */
    private void showSampleView() {
        int offsetY = getDimen(R.dimen.dp_20);
        SamplePopup samplePopup = new SamplePopup(context);
        samplePopup.setSampleImageResource(R.drawable.icon_map_sample_air_long);
        samplePopup.showAlignBottom(sampleBtn, -offsetY);
    }

    /**
     * Maps a zoom value to a level: 10 and above gives 1, 6 up to below 10 gives 2, and below 6
     * gives 3. Example: 8.5 gives 2.
     */
    public int getNewZoomLevel(float zoom) {
        if (zoom >= 10) {
            return 1;
        } else if (zoom >= 6) {
            return 2;
        } else {
            return 3;
        }
    }
}
