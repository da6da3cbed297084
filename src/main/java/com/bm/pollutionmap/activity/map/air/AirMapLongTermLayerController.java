/*
 * Runs the long-term PM2.5 layer of the air map: a yearly raster image stretched over a fixed
 * latitude/longitude box, a seek bar that picks the year, report markers fetched from the server,
 * and a tap marker whose info window shows the place and that year's value. Report data flows from
 * network callbacks to a background HandlerThread after a 400 ms delay, where MarkerOptions are
 * built. Each option is then sent as a message to a Handler on the constructing thread, which adds
 * the marker only while the layer is showing. The marker list, full report list and loaded-id set
 * are shared by both threads. getView must run before show, because show writes to the map-type
 * label that getView looks up.
 */
package com.bm.pollutionmap.activity.map.air;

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
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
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
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.pop.SamplePopup;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.WeiLanYearSeekBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.map.air.AirMapFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the seek bar listener for year changes and as the click listener for the sample, locate
 * and map-type buttons. It also overrides MapAreaController hooks for showing, hiding, map clicks,
 * marker clicks and info windows.
 */
public class AirMapLongTermLayerController extends MapAreaController implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {


    /**
     * The message code for "add one report marker". It lets a new batch drop queued messages from
     * an earlier batch with removeMessages.
     */
    private static final int CODE_ADD_MAP_MARKER = 3;
    private final AirMapFragment fragment;
    private final Set<String> idsBoBaoList;//已经增加了播报点的地址列表
    /**
     * Bound to the looper of the thread that builds the controller. Background work posts finished
     * MarkerOptions here, so every aMap.addMarker call happens on that thread.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_ADD_MAP_MARKER) {
                // A message queued before hide() or before the layer is hidden is dropped here, so
                // late markers do not reappear.
                if (isShowing && addMarker) {
                    if (msg.obj instanceof BobaoBean) {
                        BobaoBean bean = (BobaoBean) msg.obj;
                        Bundle data = msg.getData();
                        if (aMap != null) {
                            // The options travel in the message Bundle under the same key that
                            // setBoBaoIcon and setWaterBoBaoIcon use. The bean travels in obj, so
                            // getInfoWindow and onMarkerClick can recognise report markers through
                            // getObject().
                            Marker marker = aMap.addMarker((MarkerOptions) data.getParcelable("markeroptions"));
                            marker.setObject(bean);
                            marker.setTitle("a");
                            bobaoMarkerList.add(marker);
                        }
                    }
                }
            }
        }
    };
    private AMap aMap;
    private HandlerThread handlerThread;
    /**
     * Runs the delayed report-processing runnables off the constructing thread. It is created in
     * initSubThread and stopped in onDestroy.
     */
    private Handler threadHandler;

    // 地图添加元素时使用的经纬矩形区域
    private final LatLngBounds latLngBounds;
    /**
     * Set by show and cleared by hide. Both the marker loops and the Handler check it, so
     * in-flight work stops adding markers once the layer is hidden.
     */
    private boolean isShowing;
    private final LayoutInflater mInflater;
    private WeiLanYearSeekBar yearSeekBar;

    private View sampleBtn;
    private ImageView bobao_map_icon;
    private GroundOverlay groundOverlay;
    private AppCompatTextView tvStatistics;
    private List<ApiMapUtils.LayerDate> yearList;
    private ApiMapUtils.LayerDate currentYear;
    /**
     * The single marker placed where the user last tapped. It is replaced on each tap and removed
     * by the info window's close button.
     */
    private Marker clickMarker;
    private Marker myMarker;
    private final List<Marker> bobaoMarkerList;//所有的播报点
    private final List<BobaoBean> allBobaoList;//所有的播报集合
    private Marker mPreBobaoMarker;
    /**
     * The id of the area most recently passed to setBobaoPoint. It is compared with
     * lastBoBaoCityId to decide whether reports must be fetched again.
     */
    private String currentBoBaoCId = "";
    /**
     * Reset to empty by clearBobaoMap, so the next setBobaoPoint always counts as a change and
     * refetches.
     */
    private String lastBoBaoCityId = "";
    /**
     * Set to true by each successful fetch. It is checked both before queueing a marker message
     * and when the message is handled.
     */
    private boolean addMarker = true;
    private int currentLevel;
    private String currentType;//播报类型

    /**
     * Builds the fixed overlay bounds and the shared collections, and starts the background
     * thread. A controller therefore owns a live HandlerThread until onDestroy.
     */
    public AirMapLongTermLayerController(Context context, AirMapFragment fragment, AMap aMap) {
        super(context);
        this.fragment = fragment;
        this.aMap = aMap;
        mInflater = LayoutInflater.from(context);
        LatLng southwestLatLng = new LatLng(10.289688560000005, 73.36194508);
        LatLng northeastLatLng = new LatLng(58.2061676, 135.19842412);
        // The yearly image is always stretched across this one box, whatever part of the map is
        // visible.
        latLngBounds = new LatLngBounds.Builder().include(southwestLatLng).include(northeastLatLng).build();
        bobaoMarkerList = new ArrayList<>();
        allBobaoList = new ArrayList<>();
        initSubThread();
        idsBoBaoList = new HashSet<>();
    }


    /**
     * Must run before any fetch succeeds, because every success callback posts to threadHandler.
     */
    private void initSubThread() {
        handlerThread = new HandlerThread("HandlerThread");// 初始化HandlerThread，使他线程的looper为ThreadHandler的looper
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }



    /**
     * Inflates the layout once and returns the cached root on later calls. With no cached root and
     * a null inflater it returns null. It also wires the seek bar and the three buttons to this
     * controller.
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

    @Override
    public void onViewCreated(View v) {

    }


    /**
     * Syncs the map-type label with the map, marks the layer as showing, then either fetches the
     * year list (first time only) or redraws the overlay for the year already chosen.
     */
    @Override
    public void show(ViewGroup parent) {
        super.show(parent);

        // Map type 1 gives the selected label; any other type gives the unselected one. onClick
        // toggles between types 1 and 2 and keeps this label in step.
        if (aMap.getMapType() == 1) {
            tvStatistics.setSelected(true);
            tvStatistics.setText(context.getString(R.string.map_satellite));
        } else {
            tvStatistics.setSelected(false);
            tvStatistics.setText(context.getString(R.string.map_two_d));
        }
        isShowing = true;
        // yearList stays null until the first fetch succeeds, so a failed fetch is retried on the
        // next show.
        if (yearList == null) {
            getYearsList();
        } else {
            displayGraphicOverlay(currentYear);
        }
    }

    /**
     * Marks the layer hidden first, so queued marker messages and running loops stop. It then
     * removes the overlay and report markers and closes any open report or tap info window.
     */
    @Override
    public void hide() {
        super.hide();
        isShowing = false;
        removeGroundOverlay();
        clearBobaoMap();

        if (mPreBobaoMarker != null) { //隐藏上一个信息窗口
            if (mPreBobaoMarker.isInfoWindowShown()) {
                mPreBobaoMarker.hideInfoWindow();
            }
        }

        if (clickMarker != null && clickMarker.isInfoWindowShown()) {
            clickMarker.showInfoWindow();
            clickMarker.remove();
            clickMarker = null;
        }
    }

    /**
     * Drops the map reference, so later displayGraphicOverlay calls return early. It then empties
     * the shared collections and stops the background thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeGroundOverlay();
        aMap = null;
        mPreBobaoMarker = null;
        allBobaoList.clear();
        bobaoMarkerList.clear();
        idsBoBaoList.clear();
        // quitSafely lets messages already due finish but discards pending delayed runnables, such
        // as report batches still inside their 400 ms wait.
        handlerThread.quitSafely();
    }

    public void removeGroundOverlay() {
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    /**
     * Decides from zoom level, region and report type which report endpoint to call, and clears
     * old markers when the level, the district flag or the type changes. For example, switching
     * from level 1 to level 2 with type "1" clears the map, which resets lastBoBaoCityId, and then
     * calls getBobao_prvience with the new area id.
     */
    @Override
    public void setBobaoPoint(Space bobaoSpace, int currentLevel, boolean isQu, boolean isChina, boolean isBobao, String bobaoType) {
        super.setBobaoPoint(bobaoSpace, currentLevel, isQu, isChina, isBobao, bobaoType);
        if (bobaoSpace != null) {
            currentBoBaoCId = bobaoSpace.getId();
        }
        // A district-level call (isQu) clears every time, even when nothing else changed.
        if (this.currentLevel != currentLevel || isQu || !TextUtils.equals(this.currentType, bobaoType)) {
            clearBobaoMap();
        }
        // Inside China, a refetch happens only when the area id or the level changed since the
        // last call. Repeated calls for the same area and level add nothing.
        if (isChina) {
            if (!lastBoBaoCityId.equals(currentBoBaoCId) || this.currentLevel != currentLevel) {
                lastBoBaoCityId = currentBoBaoCId;
                // Level 3 always queries with id "0", whatever area is current. Levels 1 and 2 use
                // the area id, via the city endpoints and the province endpoints respectively.
                if (currentLevel == 3) {
                    if (isBobao) {
                        if (TextUtils.equals(bobaoType, "1")) {
                            getBobao_prvience("0");
                        } else if (TextUtils.equals(bobaoType, "18") || TextUtils.equals(bobaoType, "2") || TextUtils.equals(bobaoType, "6")) {
                            getBirdBobao_prvience("0", bobaoType);
                        }
                    } else {
                        clearBobaoMap();
                    }
                } else {
                    // Type "1" uses the general report endpoints. Types "18", "2" and "6" use the
                    // typed endpoints. Any other type fetches nothing but still updates
                    // currentLevel and currentType below.
                    if (isBobao) {
                        if (currentLevel == 1) {
                            if (TextUtils.equals(bobaoType, "1")) {
                                getBobao(lastBoBaoCityId, 0, 0, 0, 0);
                            } else if (TextUtils.equals(bobaoType, "18") || TextUtils.equals(bobaoType, "2") || TextUtils.equals(bobaoType, "6")) {
                                getBirdBobao(lastBoBaoCityId, 0, 0, 0, 0, bobaoType);
                            }
                        } else if (currentLevel == 2) {
                            if (TextUtils.equals(bobaoType, "1")) {
                                getBobao_prvience(lastBoBaoCityId);
                            } else if (TextUtils.equals(bobaoType, "18") || TextUtils.equals(bobaoType, "2") || TextUtils.equals(bobaoType, "6")) {
                                getBirdBobao_prvience(lastBoBaoCityId, bobaoType);
                            }
                        }
                    } else {
                        clearBobaoMap();
                    }
                }
            }
        } else {
            // Outside China, only type "1" is loaded, and it covers the currently visible map
            // region. There is no id or level check, so each call fetches again.
            if (isBobao && TextUtils.equals(bobaoType, "1")) {
                setWorldBoBao();
            }
        }
        // Stored last so that the comparisons above see the values from the previous call.
        this.currentLevel = currentLevel;
        this.currentType = bobaoType;
    }

    /**
     * Fetches typed reports for one city inside the given box; zeros are passed by setBobaoPoint.
     * An id already in idsBoBaoList is skipped before any request is made.
     */
    private void getBirdBobao(final String currentBoBaoCId, double lat1, double lng1, double lat2, double lng2, String bobaoType) {
        if (idsBoBaoList.contains(currentBoBaoCId)) {
            return;
        }
        String userId = PreferenceUtil.getUserId(context);
        // A missing stored user id is sent as "0", both as the user argument and in the later user
        // slot.
        if (userId == null) {
            userId = "0";
        }
        ApiMapUtils.getBirdBobao(userId, currentBoBaoCId, "0", lat1, lng1, lat2, lng2, userId, bobaoType, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {

            @Override
            public void onFail(String signature, String error) {

            }

            @Override
            public void onSuccess(String signature, final List<BobaoBean> values) {
                // Re-enables marker adding before the batch is processed, so the Handler accepts
                // the messages this batch queues.
                addMarker = true;
                // The 400 ms delay runs on the background thread. The id is checked again inside,
                // because another response for the same city may have been handled while this one
                // waited.
                threadHandler.postDelayed(() -> {
                    //防止重复加入
                    if (!idsBoBaoList.contains(currentBoBaoCId)) {
                        if (TextUtils.equals(bobaoType, "18")) {
                            allBobaoList.addAll(values);
                            // Drops marker messages still queued from an earlier batch, so only
                            // the newest batch keeps adding markers.
                            handler.removeMessages(CODE_ADD_MAP_MARKER);
                            addBoBaoMarkersToMap(values, CODE_ADD_MAP_MARKER);
                        } else if (TextUtils.equals(bobaoType, "2") || TextUtils.equals(bobaoType, "6")) {
                            allBobaoList.addAll(values);
                            handler.removeMessages(CODE_ADD_MAP_MARKER);
                            addWaterBoBaoMarkerToMap(values, CODE_ADD_MAP_MARKER, bobaoType);
                        }
                        // Recorded after the markers are queued. A later success for the same id
                        // then does nothing until clearBobaoMap empties the set.
                        idsBoBaoList.add(currentBoBaoCId);
                    }
                }, 400);
            }
        });
    }

    /**
     * The province-level twin of getBirdBobao, with the same duplicate check and 400 ms background
     * step. It sends no user id, and "0" is the first argument.
     */
    private void getBirdBobao_prvience(final String currentBoBaoCId, String bobaoType) {
        if (idsBoBaoList.contains(currentBoBaoCId)) {
            return;
        }
        ApiMapUtils.getBirdBobao_prvience("0", currentBoBaoCId, bobaoType, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {

            @Override
            public void onFail(String signature, String error) {

            }

            @Override
            public void onSuccess(String signature, final List<BobaoBean> values) {
                addMarker = true;
                threadHandler.postDelayed(() -> {
                    //防止重复加入
                    if (!idsBoBaoList.contains(currentBoBaoCId)) {
                        if (TextUtils.equals("18", bobaoType)) {
                            allBobaoList.addAll(values);
                            handler.removeMessages(CODE_ADD_MAP_MARKER);
                            addBoBaoMarkersToMap(values, CODE_ADD_MAP_MARKER);
                        } else if (TextUtils.equals("2", bobaoType) || TextUtils.equals(bobaoType, "6")) {
                            allBobaoList.addAll(values);
                            handler.removeMessages(CODE_ADD_MAP_MARKER);
                            addWaterBoBaoMarkerToMap(values, CODE_ADD_MAP_MARKER, bobaoType);
                        }
                        idsBoBaoList.add(currentBoBaoCId);
                    }
                }, 400);
            }
        });
    }

    //根据类型添加水播报
    private void addWaterBoBaoMarkerToMap(List<BobaoBean> list, int what, String bobaoType) {
        // Reverses the caller's list in place. Since allBobaoList.addAll ran first, allBobaoList
        // keeps the server order.
        Collections.reverse(list);//倒序加入集合,保证最先的最后添加到地图上
        for (int i = 0; i < list.size(); i++) {
            // Checked on each item, so hiding the layer partway through stops the loop at the next
            // bean.
            if (!isShowing) {
                return;
            }
            BobaoBean bean = list.get(i);
            if (bean != null) {
                // Beans without a latitude, longitude or image are skipped, even though this path
                // draws local icons and does not use the image.
                if (bean.getLat() == null || bean.getLng() == null || bean.getImg() == null) {
                    continue;
                }
                setWaterBoBaoIcon(bean, what, bobaoType);
            }
        }
    }

    /**
     * Builds a marker from a local drawable, not a downloaded image, then queues it for the
     * Handler with a 20 ms delay.
     */
    private void setWaterBoBaoIcon(BobaoBean boBaoData, int what, String bobaoType) {
        View markView = mInflater.inflate(R.layout.layout_tv_qi, null);
        ImageView imgView = (ImageView) markView.findViewById(R.id.img);
        // For type "2", the icon is red or blue according to isRed (a null bean gets blue). Every
        // other type that reaches here, such as "6", always gets red.
        if (TextUtils.equals(bobaoType, "2")) {
            if (boBaoData != null && boBaoData.isRed()) {
                imgView.setImageResource(R.drawable.map_air_red_photo);
            } else {
                imgView.setImageResource(R.drawable.map_air_blue_photo);
            }
        } else {
            imgView.setImageResource(R.drawable.map_air_red_photo);
        }
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(boBaoData.getLat(), boBaoData.getLng()));
        options.icon(BitmapDescriptorFactory.fromView(markView));
        Message message = Message.obtain();
        Bundle data = new Bundle();
        data.putParcelable("markeroptions", options);
        message.what = what;
        message.obj = boBaoData;
        message.setData(data);
        // If addMarker is false the message is built but never sent, and the bean gets no marker.
        if (addMarker) {
            handler.sendMessageDelayed(message, 20);
        }
    }


    /**
     * 世界范围内播报点
     */
    private void setWorldBoBao() {
        // Uses the southwest and northeast corners of what is currently on screen as the query
        // box, so the result depends on the camera at call time.
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        ApiMapUtils.getBobao("0", "0", "0", visibleRegion.latLngBounds.southwest.latitude, visibleRegion.latLngBounds.southwest.longitude, visibleRegion.latLngBounds.northeast.latitude, visibleRegion.latLngBounds.northeast.longitude, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onFail(String signature, String error) {

            }

            @Override
            public void onSuccess(String signature, final List<BobaoBean> values) {
                // Unlike the other fetches, this success does not set addMarker, and it keeps no
                // record of loaded ids.
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allBobaoList.addAll(values);
                        handler.removeMessages(CODE_ADD_MAP_MARKER);
                        addBoBaoMarkersToMap(values, CODE_ADD_MAP_MARKER);
                    }
                }, 400);
            }
        });
    }

    /**
     * Loads type "1" reports for a province id ("0" at level 3). No loaded-id check is made, so
     * each call adds its results to allBobaoList.
     */
    private void getBobao_prvience(String cityId) {
        ApiMapUtils.getBobao_prvience("0", cityId, new BaseApi.INetCallback<List<BobaoBean>>() {

            @Override
            public void onFail(String signature, String error) {

            }

            @Override
            public void onSuccess(String signature, final List<BobaoBean> values) {
                addMarker = true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allBobaoList.addAll(values);
                        handler.removeMessages(CODE_ADD_MAP_MARKER);
                        addBoBaoMarkersToMap(values, CODE_ADD_MAP_MARKER);
                    }
                }, 400);
            }
        });
    }

    /**
     * Loads type "1" reports for one city. setBobaoPoint passes a zero box, and a missing user id
     * is sent as "0".
     */
    private void getBobao(String currentBoBaoCId, double minLat, double minLng, double maxLat, double maxLng) {
        String userId = PreferenceUtil.getUserId(context);
        PreferenceUtil.getLocalCity(context);
        if (userId == null) {
            userId = "0";
        }
        ApiMapUtils.getBobao(userId, currentBoBaoCId, "0", minLat, minLng, maxLat, maxLng, new BaseApi.INetCallback<List<BobaoBean>>() {

            @Override
            public void onFail(String signature, String error) {

            }

            @Override
            public void onSuccess(String signature, final List<BobaoBean> values) {
                addMarker = true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allBobaoList.addAll(values);
                        handler.removeMessages(CODE_ADD_MAP_MARKER);
                        addBoBaoMarkersToMap(values, CODE_ADD_MAP_MARKER);
                    }
                }, 400);
            }
        });
    }

    //根据类型添加播报
    private void addBoBaoMarkersToMap(List<BobaoBean> list, int what) {
        // The showing check is made once, before the loop. The per-item image loads below can
        // still finish after the layer is hidden, and the Handler check then drops them.
        if (!isShowing) {
            return;
        }
        Collections.reverse(list);//倒序加入集合,保证最先的最后添加到地图上
        for (int i = 0; i < list.size(); i++) {
            BobaoBean bean = list.get(i);
            if (bean != null) {
                if (bean.getLat() == null || bean.getLng() == null || bean.getImg() == null) {
                    continue;
                }
                setBoBaoIcon(bean, what);
            }
        }
    }

    /**
     * Downloads the report image with Glide, crops it to a circle, renders it inside the marker
     * layout, and queues the resulting options with a 20 ms delay. Markers therefore appear in
     * download-completion order, not list order.
     */
    private void setBoBaoIcon(final BobaoBean boBaoData, int what) {
        Glide.with(context)
                .asBitmap()
                .load(boBaoData.getImg())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // getCircleBitmap turns the square download into a round avatar before it
                        // is turned into a marker icon.
                        Bitmap bitMapImg = BitmapUtils.getCircleBitmap(resource);
                        View viewIcon = mInflater.inflate(R.layout.bobao_map_marker_icon, null);
                        bobao_map_icon = (ImageView) viewIcon.findViewById(R.id.id_bobao_map_icon);
                        bobao_map_icon.setImageBitmap(bitMapImg);
                        MarkerOptions options = new MarkerOptions();
                        options.position(new LatLng(boBaoData.getLat(), boBaoData.getLng()));
                        options.icon(BitmapDescriptorFactory.fromView(viewIcon));
                        Message message = Message.obtain();
                        Bundle data = new Bundle();
                        data.putParcelable("markeroptions", options);
                        message.what = what;
                        message.obj = boBaoData;
                        message.setData(data);
                        if (addMarker) {
                            handler.sendMessageDelayed(message, 20);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 清除地图上所有播报点
     */
    @Override
    public void clearBobaoMap() {
        // Removes only the markers this controller added. allBobaoList is left as it is, while the
        // loaded-id set is emptied so the same areas can be fetched again.
        for (Marker marker : bobaoMarkerList) {
            marker.remove();
        }
        bobaoMarkerList.clear();
        // An empty id never equals a real area id, so the next setBobaoPoint inside China
        // refetches even for the same area.
        lastBoBaoCityId = "";
        idsBoBaoList.clear();
    }

    /**
     * Closes any open report or location windows. Once a year is chosen, it moves the tap marker
     * to the tapped point and opens its window, whose view comes from getInfoWindow.
     */
    @Override
    public void onMapClick(final LatLng latLng) {
        if (myMarker != null && myMarker.isInfoWindowShown()) {
            myMarker.hideInfoWindow();
        }
        if (mPreBobaoMarker != null) {
            mPreBobaoMarker.hideInfoWindow();
        }
        if (myMarker != null && myMarker.isInfoWindowShown()) {
            myMarker.hideInfoWindow();
        }
        // With no year chosen (for example, before the year list loads) a tap only closes windows,
        // because the info window needs currentYear.
        if (currentYear != null) {
            if (clickMarker != null) {
                clickMarker.hideInfoWindow();
                clickMarker.remove();
            }

            int size = context.getResources().getDimensionPixelSize(R.dimen.dp_25);
            MarkerOptions options = new MarkerOptions();
            options.position(latLng);
            options.icon(BitmapDescriptorFactory.fromView(createMarkerView(size, R.drawable.icon_weilanindex_map_click)));
            // The old tap marker was removed just above, so at most one tap marker exists at a
            // time.
            clickMarker = aMap.addMarker(options);
            clickMarker.showInfoWindow();
        }
    }

    /**
     * Remembers the last report marker tapped, so onMapClick and hide can close its window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() instanceof BobaoBean) {
            mPreBobaoMarker = marker;
        }
        // Returning true tells AMap the click was handled, so AMap's default marker-click action
        // does not run.
        return true;
    }

    /**
     * Report markers get the report popup, filled in by the fragment. The current tap marker gets
     * the year-value view. Any other marker returns null, which leaves the window to AMap's
     * default.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof BobaoBean) {
            View view = mInflater.inflate(R.layout.pop_bobao, null);
            if (fragment != null) {
                fragment.setBoBaoView(marker, view);
            }
            return view;
        } else if (clickMarker != null && marker.getId().equals(clickMarker.getId())) {
            return getClickMarkerInfoWindow(marker);
        }
        return null;
    }

    /**
     * The progress is used as an index into yearList. getYearsList sets the maximum to size minus
     * one, so every position maps to one year. Any exception is printed and ignored.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            if (yearList != null && yearList.size() > 0) {
                currentYear = yearList.get(progress);
                displayGraphicOverlay(currentYear);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the ground overlay on first use and then only swaps its image. Changing year
     * therefore keeps the same overlay object and bounds.
     */
    private void displayGraphicOverlay(ApiMapUtils.LayerDate layerDate) {
        if (this.aMap == null) {
            return;
        }
        // The anchor and 0.2 transparency are set only at creation. Later calls change just the
        // image.
        if (groundOverlay == null) {
            groundOverlay = this.aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1.0f, 1.0f)
                    .transparency(0.2f)
                    .positionFromBounds(latLngBounds));
        }

        // The image loads asynchronously. If hide or onDestroy removes the overlay first, the null
        // check below drops the result.
        Glide.with(context).asBitmap()
                .load(layerDate.url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            if (groundOverlay != null) {
                                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(resource);
                                groundOverlay.setImage(descriptor);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Callback for getCityByLatLng. It receives null when reverse geocoding fails or finds no
     * matching city.
     */
    public interface OnCityGeocodeListener {
        void onResult(CityBean cityBean);
    }

    /**
     * Fetches the list of available years for pm2_5, turns the names into seek bar labels, and
     * selects the last entry. A failure leaves yearList null, so show tries again.
     */
    public void getYearsList() {
        ApiMapUtils.getAirLongYears("pm2_5", new BaseApi.INetCallback<List<ApiMapUtils.LayerDate>>() {
            @Override
            public void onFail(String signature, String error) {

            }

            @Override
            public void onSuccess(String signature, List<ApiMapUtils.LayerDate> values) {
                yearList = values;
                if (yearList != null && yearList.size() > 0) {
                    List<String> yearStringList = new ArrayList<>();
                    for (int i = 0; i < yearList.size(); i++) {
                        ApiMapUtils.LayerDate layerDate = yearList.get(i);
                        // Only the last entry is cut just after the first character of the year
                        // string, then the next step removes the year string from every entry. If
                        // the year string were one character Y, "2020Y-avg" would become "2020Y"
                        // and then "2020".
                        if (i == yearList.size() - 1 && layerDate.showName.contains(context.getString(R.string.year))) {
                            layerDate.showName = layerDate.showName.substring(0, layerDate.showName.indexOf(context.getString(R.string.year)) + 1);
                        }
                        if (layerDate.showName.contains(context.getString(R.string.year))) {
                            layerDate.showName = layerDate.showName.replace(context.getString(R.string.year), "");
                        }
                        yearStringList.add(layerDate.showName);
                    }
                    int currentIndex = yearList.size() - 1;
                    //设置最大值和年份列表时先移除监听
                    yearSeekBar.setOnSeekBarChangeListener(null);
                    // setMax can change the current progress and fire onProgressChanged. With the
                    // listener detached, no overlay loads while the list is half set up.
                    yearSeekBar.setMax(yearList.size() - 1);
                    yearSeekBar.setYearList(yearStringList);
                    yearSeekBar.setOnSeekBarChangeListener(AirMapLongTermLayerController.this);
                    // Made after the listener is reattached, so moving the thumb to the last index
                    // fires onProgressChanged, which loads that year's overlay. currentYear is
                    // then set to that same entry.
                    yearSeekBar.setProgress(currentIndex);
                    currentYear = yearList.get(currentIndex);
                }
            }
        });
    }

    /**
     * 通过坐标获取城市信息
     *
     * @param latitude
     * @param longitude
     * @param listener
     */
    private void getCityByLatLng(final double latitude, final double longitude, final OnCityGeocodeListener listener) {
        // Starts an asynchronous reverse-geocode with a 1000 m radius. The listener is called from
        // the search callback. If building or starting the search throws, the exception is printed
        // and the listener is never called.
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    CityBean cityBean = getRegeocodeSearchResult(result, rCode);
                    if (cityBean != null) {
                        cityBean.setLatitude(latitude);
                        cityBean.setLongitude(longitude);
                    }
                    if (listener != null) {
                        listener.onResult(cityBean);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    // This callback is for forward geocoding, which this code does not request. It
                    // still reports null, so a caller waiting on the listener is not left hanging.
                    if (listener != null) {
                        listener.onResult(null);
                    }
                }
            });
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            // 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
            // Returns at once; the result arrives later in onRegeocodeSearched.
            geocodeSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns an AMap reverse-geocode result into a CityBean from the app database, adding province,
     * district, address and street. It returns null on a non-success code, a missing address, or a
     * city not found in the database.
     */
    public CityBean getRegeocodeSearchResult(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            String cityName;
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                String mProvince = regeocodeResult.getRegeocodeAddress().getProvince();
                String mCityName = regeocodeResult.getRegeocodeAddress().getCity();
                String mDistrictName = regeocodeResult.getRegeocodeAddress().getDistrict();
                // An empty city name falls back to the province name before the database lookup.
                if (TextUtils.isEmpty(mCityName)) {
                    mCityName = mProvince;
                }
                // The suffix-trimmed name is used only for the lookup. The bean then gets back the
                // geocoder's untrimmed city name.
                cityName = replaceArea(mCityName, "市", "区", "县");
                //从本地数据库获取城市信息
                CityBean mCity = App.getInstance().findCityByName(cityName);
                if (mCity == null) {
                    return null;
                }
                mCity.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                //设置省名称和省ID
                String provinceName = parseProvinceName(mProvince.replace("市", "").replace("省", ""));
                ProvinceBean mProvinceBean = App.getInstance().findProvinceByName(provinceName);
                mCity.setProvince(provinceName);
                if (mProvinceBean != null) {
                    mCity.setProvinceId(mProvinceBean.getPId());
                }
                //区县名称
                mDistrictName = replaceArea(mDistrictName, "市", "区", "县", "自治县");
                // The district lookup is limited to the found city's id. If no district matches,
                // the bean's district fields are left as loaded.
                DistrictBean district = App.getInstance().findDistrictByName(mDistrictName, mCity.getCityId());
                if (district != null) {
                    mCity.setDistrictId(district.getId());
                    mCity.setDistrict(district.getName());
                }
                //详情地址
                List<RegeocodeRoad> roads = regeocodeResult.getRegeocodeAddress().getRoads();
                // The address is the first road's name when any roads are present, otherwise the
                // district name.
                String address = roads != null && roads.size() > 0 ? roads.get(0).getName() : regeocodeResult.getRegeocodeAddress().getDistrict();
                mCity.setAddress(address);
                //获取乡镇街道
                String street = regeocodeResult.getRegeocodeAddress().getTownship();
                mCity.setStreet(street);
                return mCity;
            }
        }
        return null;
    }

    /**
     * Tests each suffix in argument order against the name as already shortened. When a suffix
     * matches, replace removes every occurrence of that text, not only the ending.
     */
    private String replaceArea(String areaName, String... endAreas) {
        for (String end : endAreas) {
            // Because the order matters, a name ending in 自治县 loses 县 at the third suffix, so the
            // later 自治县 entry no longer matches.
            if (areaName.endsWith(end)) {
                areaName = areaName.replace(end, "");
            }
        }
        return areaName;
    }

    /**
     * 解析省名称，内蒙古、黑龙江特别处理
     *
     * @param mProvince
     * @return
     */
    protected String parseProvinceName(String mProvince) {
        // Keeps the first three characters for names containing 内蒙古 or 黑龙江 and the first two for
        // any other name. Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(mProvince)) {
            if (mProvince.contains("内蒙古") || mProvince.contains("黑龙江")) {//特殊处理，截取前3名称
                return mProvince.substring(0, 3);
            } else {
                return mProvince.substring(0, 2);
            }
        }
        return mProvince;
    }


    /**
     * 获取点击图标信息View
     *
     * @param marker
     * @return
     */
    private View getClickMarkerInfoWindow(final Marker marker) {
        // Builds the tap marker's window at once, with the year label and close button. The place
        // title and the value are filled in later by two asynchronous steps: the reverse geocode,
        // then the value request.
        final View infoview = LayoutInflater.from(context).inflate(R.layout.layout_air_map_long_marker, null);
        final TextView title = infoview.findViewById(com.drake.net.R.id.title);
        final TextView labelView = infoview.findViewById(R.id.label);
        final TextView valueText = infoview.findViewById(R.id.value);
        final TextView level = infoview.findViewById(R.id.level_label);

        // Reads currentYear when the window is built. onMapClick creates a tap marker only when
        // currentYear is set, so a year is chosen by the time this runs.
        labelView.setText(String.format(getString(R.string.format_air_year_pm25), currentYear.showName));
        infoview.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickMarker.hideInfoWindow();
                // The tap marker is removed from the map unless it is also myMarker. Both
                // references are cleared either way.
                if (myMarker == null || !clickMarker.getId().equals(myMarker.getId())) {
                    clickMarker.remove();
                }
                clickMarker = null;
                myMarker = null;
            }
        });

        final LatLng latLng = marker.getPosition();
        getCityByLatLng(latLng.latitude, latLng.longitude, new OnCityGeocodeListener() {
            @Override
            public void onResult(CityBean cityBean) {
                // If geocoding fails, or the tap marker was closed meanwhile, the value is still
                // requested with city id "0" and the title stays unset.
                String cityId = "0";
                if (cityBean != null && clickMarker != null) {
                    cityId = cityBean.getCityId();
                    clickMarker.setTitle(cityBean.getDistrict() + cityBean.getStreet());
                    title.setText(clickMarker.getTitle());
                }
                // Note the argument order: longitude comes before latitude, followed by the city
                // id and the chosen year's date.
                ApiMapUtils.getAirLongValue(latLng.longitude, latLng.latitude, cityId, currentYear.date, new BaseApi.INetCallback<ApiMapUtils.AirLongValue>() {
                    @Override
                    public void onFail(String signature, String error) {

                    }

                    @Override
                    public void onSuccess(String signature, ApiMapUtils.AirLongValue data) {
                        if (!TextUtils.isEmpty(data.value)) {
                            // For example, "15.96" rounds to 16.0 and becomes 16, so it gets level
                            // 2. "15.94" rounds to 15.9 and becomes 15, so it gets level 1.
                            int value = doubleFormat(data.value, 1);
                            valueText.setText(String.format("%d", value));

                            // The level split is at 15: a value of 15 or below gets level 1, and
                            // anything above gets level 2.
                            if (value <= 15) {
                                level.setText(R.string.air_level_1);
                            } else {
                                level.setText(R.string.air_level_2);
                            }
                        }
                    }
                });
            }
        });


        return infoview;
    }

    /**
     * Rounds half-up to newScale decimal places, then drops the fraction through intValue. Text
     * that is not a number makes the BigDecimal constructor throw NumberFormatException.
     */
    public int doubleFormat(String d, int newScale) {
        BigDecimal bigDecimal = new BigDecimal(d);
        bigDecimal = bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.intValue();
    }

    private String getIndexLevelName(String name) {
        if ("aqi".equals(name)) {
            return name;
        }
        return name.toUpperCase();
    }

    /**
     * Returns a square ImageView of size by size pixels, which onMapClick turns into the tap
     * marker icon.
     */
    private View createMarkerView(int size, int drawId) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(drawId);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(size, size);
        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * Dispatches by view id: the sample legend popup, the fragment's location update, or the
     * map-type toggle.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_sample) {
            showSampleView();
        } else if (v.getId() == R.id.img_location) {
            fragment.updateLocation();
        } else if (v.getId() == R.id.tv_statistics) {
            // Switches between map types 1 and 2 and updates the label the same way show does.
            if (aMap.getMapType() == 1) {
                aMap.setMapType(2);
                tvStatistics.setSelected(false);
                tvStatistics.setText(context.getString(R.string.map_two_d));
            } else {
                aMap.setMapType(1);
                tvStatistics.setSelected(true);
                tvStatistics.setText(context.getString(R.string.map_satellite));
            }
        }
    }

    /**
     * Builds the share text from a fixed tag, the fragment's synced city name when there is one,
     * and a fixed PM2.5 phrase, then passes it to the listener if one is given.
     */
    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener onAdded) {
        super.mapAreaShare(onAdded);
        StringBuilder sb = new StringBuilder();
        sb.append("#蔚蓝地图#");
        if (fragment.getSyncCity() != null) {
            sb.append(fragment.getSyncCity().getName());
        }
        sb.append("历年PM2.5年均浓度变化");
        if (onAdded != null) {
            onAdded.onContentComplete(sb.toString());
        }
    }

    /**
     * Shows the long-term air legend image in a popup under the sample button, lifted by 20 dp.
     */
    private void showSampleView() {
        int offY = getDimen(R.dimen.dp_20);
        SamplePopup popSampleLayout = new SamplePopup(context);
        popSampleLayout.setSampleImageResource(R.drawable.icon_map_sample_air_long);
        // A negative offset moves the popup up, so it overlaps the button's lower edge.
        popSampleLayout.showAlignBottom(sampleBtn, -offY);
    }
}
