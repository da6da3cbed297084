/*
 * Shows weather-warning markers and broadcast markers on an AMap map, and fetches their data
 * whenever the area, zoom level, index or broadcast type changes. setSpace and setBobaoPoint
 * decide when to clear markers and which API helper to call. Each success callback turns addMarker
 * back on and posts a delayed job to the background HandlerThread, which builds MarkerOptions
 * (often after a Glide image load) and sends them in a Message to the handler field. That handler
 * adds a marker only while both isShowing and addMarker are true. The id sets idsList and
 * idsBoBaoList skip areas that are already loaded, and hide, clearMap and clearBobaoMap remove
 * markers and reset that state.
 */
package com.bm.pollutionmap.activity.map.air;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.pop.SamplePopup;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WeaningInfoWindowBean;
import com.bm.pollutionmap.bean.WeaningWeatherBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAllAirWeaningApi;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.air.AirMapFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AirMapTemparetureController extends MapAreaController implements View.OnClickListener {

    private final LayoutInflater mInflater;
    private View sampleBtn;
    private final LatLngBounds latLngBounds;
    private ImageView imgLocation;
    private AppCompatTextView tvStatistics;
    private int lastLevel;
    /**
     * Gate checked both before a marker message is sent and again when the handler receives it. It
     * is set false when the level, area or type changes or a fetch starts, and true in each
     * success callback, so work from a superseded request is dropped.
     */
    private boolean addMarker = true;
    // 最近一次地图更新带出的污染点数据 id
    private String currentCId = "33";
    private String lastCityName = "";
    /**
     * Id of the area whose warning points were last requested. It is "0" after the nationwide
     * fetch, and "" after a level reset, so the next setSpace call always differs and refetches.
     */
    private String lastCityId = "33";
    /**
     * True between show and hide. The marker loops and the handler read it, so nothing is added
     * once the layer is hidden.
     */
    private boolean isShowing;



    // 加载点标记的ID
    private final Set<String> idsList;
    /**
     * Cleared together with idsList whenever the index or level changes.
     */
    private final Map<String, String> messagesCache;
    /**
     * Accumulates every warning point fetched since the last level reset. show() replays a copy of
     * it after the layer is hidden and shown again.
     */
    private final List<WeaningWeatherBean> allPointList;
    private final List<WeaningWeatherBean> allWorldPointList;
    /**
     * Warning markers the handler placed. clearMap removes them from the map and empties the list.
     */
    private final List<Marker> markerList;
    private final List<Marker> markerWorldList;
    private String zhishu = "AQI";
    private String cityName;


    // 地图上所有播报点标记显示的内容
    private final List<Marker> bobaoMarkerList;
    // 本地缓存中的所有播报点集合，一般是优先加载的点集合
    private final List<BobaoBean> allBobaoList;

    /**
     * Ids of the areas whose bird or water broadcast points have been placed. The fetch methods
     * check it both before the request and again inside the background job.
     */
    private final Set<String> idsBoBaoList;
    // 最近一次地图更新带出的播报点数据 id
    private String lastBoBaoCityId = "";

    private final String searchKey = "";
    private final boolean search = false;

    /**
     * Message codes for the handler. The world code puts the new marker in markerWorldList, and
     * the other code picks the list by the type of the message's obj.
     */
    private static final int CODE_ADD_MAP_MARKER_WORLD = 4;
    private static final int CODE_ADD_MAP_MARKER = 3;
    // 显示所有污染点的字典表
    private final Map<String, String> indexMap;
    private Marker mPreMarker;
    private Marker mPreBobaoMarker;
    private ImageView bobao_map_icon;

    /**
     * Created in a field initializer, so it runs on the looper of the thread that constructed the
     * controller. Each message carries the bean in obj and the options in the Bundle key
     * "markeroptions". The background thread only builds options, and the map call happens here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            WeaningWeatherBean obj;
            switch (what) {
                case CODE_ADD_MAP_MARKER_WORLD:
                    // Messages that were already queued before hide or a reset are discarded here
                    // instead of being drawn.
                    if (!isShowing || !addMarker) {
                        return;
                    }
                    obj = (WeaningWeatherBean) msg.obj;
                    Bundle bundle = msg.getData();
                    MarkerOptions options = bundle.getParcelable("markeroptions");
                    Marker marker = aMap.addMarker(options);
                    // Storing the bean on the marker lets onMarkerClick and getInfoWindow tell
                    // warning markers from broadcast markers.
                    marker.setObject(obj);
                    marker.setTitle("a");
                    markerWorldList.add(marker);
                    break;
                case CODE_ADD_MAP_MARKER:
                    if (!isShowing || !addMarker) {
                        return;
                    }
                    // A warning bean goes to markerList, which clearMap clears, and a BobaoBean
                    // goes to bobaoMarkerList, which clearBobaoMap clears, so the two layers can
                    // be reset independently.
                    if (msg.obj instanceof WeaningWeatherBean) {
                        obj = (WeaningWeatherBean) msg.obj;
                        Bundle data = msg.getData();
                        MarkerOptions ops = data.getParcelable("markeroptions");
                        Marker marker2 = aMap.addMarker(ops);
                        marker2.setObject(obj);
                        marker2.setTitle("a");
                        markerList.add(marker2);
                    } else if (msg.obj instanceof BobaoBean) {
                        BobaoBean obj1 = (BobaoBean) msg.obj;
                        Bundle data = msg.getData();
                        MarkerOptions ops = data.getParcelable("markeroptions");
                        Marker marker2 = aMap.addMarker(ops);
                        marker2.setObject(obj1);
                        marker2.setTitle("a");
                        bobaoMarkerList.add(marker2);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private final AirMapFragment fragment;
    private final FragmentManager fragmentManager;
    /**
     * Single dialog instance reused for every warning click; see getDialogFragment.
     */
    private WeaningDialogFragment detailFragment;
    private int currentBoBaoLevel;
    private  String currentBoBaoCId = "";
    private String currentType;
    /**
     * Written by both setSpace and setBobaoPoint, so a level change from either path is seen by
     * the other.
     */
    private int currentLevel;
    private final HandlerThread handlerThread;
    /**
     * Background looper that runs the delayed build-and-send jobs. onDestroy quits it.
     */
    private final Handler threadHandler;

    /**
     * Builds the fixed corner bounds and starts the background thread. It also fills indexMap so
     * that each index label shown to the user maps to the code sent in requests.
     */
    public AirMapTemparetureController(Context context, AirMapFragment fragment,FragmentManager fragmentManager) {
        super(context);
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        mInflater = LayoutInflater.from(context);
        LatLng sw = new LatLng(10.289688560000005,  73.36194508);
        LatLng ne = new LatLng(58.2061676, 135.19842412);
        latLngBounds = new LatLngBounds.Builder().include(sw).include(ne).build();
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
        idsList = new HashSet<>();
        messagesCache = new HashMap<>();
        allPointList = new ArrayList<>();
        allWorldPointList = new ArrayList<>();
        markerList = new ArrayList<>();
        markerWorldList = new ArrayList<>();
        bobaoMarkerList = new ArrayList<>();
        allBobaoList = new ArrayList<>();
        idsBoBaoList = new HashSet<>();
        indexMap = new HashMap<>();
        indexMap.put("AQI", "aqi");
        indexMap.put("PM2.5", "PM2_5");
        indexMap.put("PM10", "PM10");
        indexMap.put("CO", "CO");
        // These keys come from string resources, so they match the labels passed to filter.
        indexMap.put(context.getString(R.string.text_SO2), "SO2");
        indexMap.put(context.getString(R.string.text_NO2), "NO2");
        indexMap.put(context.getString(R.string.text_O3), "O3");
    }

    /**
     * Drops the cached points and marker references, then quits the background thread with
     * quitSafely. Messages already due still run, and pending delayed jobs are discarded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        markerList.clear();
        markerWorldList.clear();
        allWorldPointList.clear();
        allPointList.clear();
        allBobaoList.clear();
        bobaoMarkerList.clear();
        idsBoBaoList.clear();
        handlerThread.quitSafely();
    }

    /**
     * Inflates the layout once and reuses rootView afterwards. With a null inflater and no cached
     * view it returns null.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        if (rootView != null) {
            return rootView;
        }
        if (inflater == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.layout_air_map_temp_point, null);
        // 查看图例
        sampleBtn = rootView.findViewById(R.id.ibtn_sample);
        sampleBtn.setOnClickListener(this);
        sampleBtn.setVisibility(View.GONE);
        imgLocation = rootView.findViewById(R.id.img_location);
        imgLocation.setOnClickListener(this);
        tvStatistics = rootView.findViewById(R.id.tv_statistics);
        tvStatistics.setOnClickListener(this);

        return rootView;
    }


    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Copies allPointList so the background replay iterates a snapshot while fetch callbacks may
     * still append to the live list. Pending add messages are removed first so the replay does not
     * duplicate markers that were already queued.
     */
    @Override
    public void show(ViewGroup parent, boolean hasSearchKey) {
        super.show(parent);
        isShowing = true;
        final List<WeaningWeatherBean> cachedPoints = new ArrayList<>(allPointList);
        threadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarkersToMap(cachedPoints);
            }
        }, 200);
        // Label and selected state follow the current map type: on the normal map the button
        // offers satellite and is selected, and on satellite it offers 2D. onClick keeps the same
        // pairing.
        if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
            tvStatistics.setSelected(true);
            tvStatistics.setText(context.getString(R.string.map_satellite));
        }else{
            tvStatistics.setSelected(false);
            tvStatistics.setText(context.getString(R.string.map_two_d));
        }

    }

    /**
     * isShowing is cleared first, so running loops and late messages stop. Queued adds are then
     * removed and both marker layers are cleared, while allPointList is kept for the next show.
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
     * Resetting lastBoBaoCityId and idsBoBaoList makes the next setBobaoPoint call fetch again,
     * even for the same area.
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
     * Reloads broadcast markers for the new area. A change of level or type, or isQU, clears the
     * layer and closes the addMarker gate before any new fetch.
     */
    @Override
    public void setBobaoPoint(Space space, int level, boolean isQU, boolean isChina, boolean isBobao, String type) {
        super.setBobaoPoint(space, level, isQU, isChina, isBobao, type);
        if (space != null) {
            currentBoBaoCId = space.getId();
        }
        if (currentBoBaoLevel != level || isQU || !TextUtils.equals(type, currentType)) {
            addMarker = false;
            clearBobaoMap();
        }
        // The level comparison uses currentBoBaoLevel from the previous call, because it is
        // updated only at the end. For example, calling twice at level 1 with the same area id
        // skips the second fetch.
        if (isChina && (!lastBoBaoCityId.equals(currentBoBaoCId) || currentBoBaoLevel != level)) {
            lastCityName = space.getName();
            lastBoBaoCityId = currentBoBaoCId;
            // At level 3 the province request is made with "0" as the id. Level 1 uses the city
            // request with zero bounds, and level 2 uses the province request with the area id.
            // Type "1" selects the broadcast request, and types "18", "2" and "6" select the bird
            // request.
            if (level == 3) {// 全国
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
                    if (level == 1) {//市级
                        if (TextUtils.equals(type, "1")) {
                            getBobao(lastBoBaoCityId, 0.0, 0.0, 0.0, 0.0);
                        } else if (TextUtils.equals(type, "18") || TextUtils.equals(type, "2") || TextUtils.equals(type, "6")) {
                            getBirdBobao(lastBoBaoCityId, 0.0, 0.0, 0.0, 0.0, type);
                        }
                    } else if (level == 2) {
                        if (TextUtils.equals(type, "1")) {
                            getBobao_prvience(lastBoBaoCityId);
                        } else if (TextUtils.equals(type, "18") || TextUtils.equals(type, "2") | TextUtils.equals(type, "6")) {
                            getBirdBobao_prvience(lastBoBaoCityId, type);
                        }
                    }
                } else {
                    clearBobaoMap();
                }
            }
        }
        // Outside China only type "1" fetches anything, and it uses the visible map region instead
        // of an area id.
        if (!isChina) {
            if (isBobao) {//全球
                if (TextUtils.equals(type, "1")) {
                    setWorldBoBao();
                }
            }
        }
        // Stored last so that the next call compares against this call's level and type.
        currentLevel = level;
        currentBoBaoLevel = level;
        currentType = type;
    }

    /**
     * Nothing is requested when cityId is already in idsBoBaoList. A missing user id is sent as
     * "0", and the zero bounds leave the area to cityId.
     */
    private void getBirdBobao(String cityId, double minx, double miny, double maxx, double maxy, final String type) {
        if (idsBoBaoList.contains(cityId)) {
            return;
        }
        String userId = PreferenceUtil.getUserId(context);
        PreferenceUtil.getLocalCity(context);
        if (userId == null) {
            userId = "0";
        }
        ApiMapUtils.getBirdBobao(userId, cityId, "0", minx, miny, maxx, maxy, userId, type, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> bobaoBeans) {
                addMarker =true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the background thread because another request for the
                        // same id may have finished during the 400 ms delay. The id is recorded
                        // even for a type that matches neither branch, so that type is not
                        // requested twice.
                        if (!idsBoBaoList.contains(cityId)) {
                            // Type "18" draws each point's own image, and types "2" and "6" draw
                            // the fixed water icons.
                            if (TextUtils.equals(type, "18")) {
                                allBobaoList.addAll(bobaoBeans);
                                handler.removeMessages(CODE_ADD_MAP_MARKER);
                                addBoBaoMarkersToMap(bobaoBeans, CODE_ADD_MAP_MARKER);
                            } else if (TextUtils.equals(type, "2") || TextUtils.equals(type, "6")) {
                                allBobaoList.addAll(bobaoBeans);
                                handler.removeMessages(CODE_ADD_MAP_MARKER);
                                addWaterBoBaoMarkerToMap(bobaoBeans, CODE_ADD_MAP_MARKER, type);
                            }
                            idsBoBaoList.add(cityId);
                        }
                    }
                }, 400L);

            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }
    /**
     * Same two-step id check as getBirdBobao, keyed by the province id, or "0" for the nationwide
     * level.
     */
    private void getBirdBobao_prvience(final String lastBoBaoCityId, final String type) {
        if (idsBoBaoList.contains(lastBoBaoCityId)) {
            return;
        }
        ApiMapUtils.getBirdBobao_prvience("0", lastBoBaoCityId, type, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> list) {
                addMarker =true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!idsBoBaoList.contains(lastBoBaoCityId)) {
                            if (TextUtils.equals("18", type)) {
                                allBobaoList.addAll(list);
                                handler.removeMessages(CODE_ADD_MAP_MARKER);
                                addBoBaoMarkersToMap(list, CODE_ADD_MAP_MARKER);
                            } else if (TextUtils.equals("2", type) || TextUtils.equals(type, "6")) {
                                allBobaoList.addAll(list);
                                handler.removeMessages(CODE_ADD_MAP_MARKER);
                                addWaterBoBaoMarkerToMap(list, CODE_ADD_MAP_MARKER, type);
                            }
                            idsBoBaoList.add(lastBoBaoCityId);
                        }
                    }
                }, 400L);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });

    }

    /**
     * Reverses the passed list in place, so the last item is queued first. allBobaoList already
     * holds its own copy of the elements in the original order. Beans without latitude, longitude
     * or image are skipped, even though the image is not drawn for this type.
     */
    private void addWaterBoBaoMarkerToMap(List<BobaoBean> bobaoBeans, int code, String birdType) {
        Collections.reverse(bobaoBeans);
        for (int i = 0; i < bobaoBeans.size(); i++) {
            if (!isShowing) {
                return;
            }

            BobaoBean bobaoBean = bobaoBeans.get(i);

            if (bobaoBean != null && bobaoBean.getLat() != null && bobaoBean.getLng() != null && bobaoBean.getImg() != null) {
                setWaterBoBaoIcon(bobaoBean, code, birdType);
            }
        }
    }

    /**
     * For type "2" the icon is red when the bean reports red and blue otherwise, and other types
     * always get red. The view is turned into a bitmap descriptor here, and the handler adds the
     * marker after 20 ms only if addMarker is still true.
     */
    private void setWaterBoBaoIcon(BobaoBean bobaoBean, int code, String birdType) {
        View inflate = mInflater.inflate(R.layout.layout_tv_qi, null);
        ImageView img = inflate.findViewById(R.id.img);
        if (TextUtils.equals(birdType, "2")) {
            if (bobaoBean != null && bobaoBean.isRed()) {
                img.setImageResource(R.drawable.map_air_red_photo);
            } else {
                img.setImageResource(R.drawable.map_air_blue_photo);
            }
        } else {
            img.setImageResource(R.drawable.map_air_red_photo);
        }
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(bobaoBean.getLat(), bobaoBean.getLng()));
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(inflate);
        options.icon(descriptor);

        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putParcelable("markeroptions", options);
        message.what = code;
        message.obj = bobaoBean;
        message.setData(bundle);
        if (addMarker) {
            handler.sendMessageDelayed(message, 20);
        }
    }

    // 获取世界播报
    private void setWorldBoBao() {
        // Requests broadcasts inside the current visible region's south-west and north-east
        // corners. No id is recorded in idsBoBaoList here, so each call fetches again and appends
        // to allBobaoList.
        VisibleRegion region = aMap.getProjection().getVisibleRegion();
        ApiMapUtils.getBobao("0", "0", "0", region.latLngBounds.southwest.latitude, region.latLngBounds.southwest.longitude,
                region.latLngBounds.northeast.latitude, region.latLngBounds.northeast.longitude, new BaseApi.INetCallback<List<BobaoBean>>() {
                    @Override
                    public void onSuccess(String sign, final List<BobaoBean> bobaoBeans) {
                        addMarker =true;
                        threadHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                allBobaoList.addAll(bobaoBeans);
                                handler.removeMessages(CODE_ADD_MAP_MARKER);
                                addBoBaoMarkersToMap(bobaoBeans, CODE_ADD_MAP_MARKER);
                            }
                        }, 400L);
                    }


                    @Override
                    public void onFail(String sign, String msg) {
                    }
                });
    }

    // 获取省播报
    private void getBobao_prvience(String pronvinceCode) {
        ApiMapUtils.getBobao_prvience("0", pronvinceCode, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> bobaoBeans) {
                addMarker =true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allBobaoList.addAll(bobaoBeans);
                        handler.removeMessages(CODE_ADD_MAP_MARKER);
                        addBoBaoMarkersToMap(bobaoBeans, CODE_ADD_MAP_MARKER);
                    }
                }, 400L);
            }
            @Override
            public void onFail(String sign, String msg) {
            }
        });
    }

    // 获取任意市播报
    private void getBobao(String cityId, double minx, double miny, double maxx, double maxy) {
        String userId = PreferenceUtil.getUserId(context);
        PreferenceUtil.getLocalCity(context);
        if (userId == null) {
            userId = "0";
        }
        ApiMapUtils.getBobao(userId, cityId, "0", minx, miny, maxx, maxy, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> bobaoBeans) {
                addMarker =true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allBobaoList.addAll(bobaoBeans);
                        handler.removeMessages(CODE_ADD_MAP_MARKER);
                        addBoBaoMarkersToMap(bobaoBeans, CODE_ADD_MAP_MARKER);
                    }
                }, 400L);
            }
            @Override
            public void onFail(String sign, String msg) {
            }
        });
    }

    /**
     * Same filtering and in-place reversal as addWaterBoBaoMarkerToMap, but each kept bean
     * triggers an image download.
     */
    private void addBoBaoMarkersToMap(List<BobaoBean> bobaoBeans, int code_add_map_marker) {
        Collections.reverse(bobaoBeans);
        for (int i = 0; i < bobaoBeans.size(); i++) {
            if (!isShowing) {
                return;
            }

            BobaoBean bobaoBean = bobaoBeans.get(i);

            if (bobaoBean != null && bobaoBean.getLat() != null && bobaoBean.getLng() != null && bobaoBean.getImg() != null) {
                setBoBaoIcon(bobaoBean, code_add_map_marker);
            }
        }
    }

    /**
     * Glide loads the bean's image asynchronously and delivers it to onResourceReady, where it is
     * cropped to a circle and placed in the marker layout. addMarker is read at that moment, so an
     * image that finishes after a reset is not placed.
     */
    private void setBoBaoIcon(BobaoBean bobaoBean, int code) {
        Glide.with(getContext()).asBitmap().load(bobaoBean.getImg()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource == null) {
                    return;
                }
                Bitmap circleBitmap = BitmapUtils.getCircleBitmap(resource);

                View inflate = mInflater.inflate(R.layout.bobao_map_marker_icon, null);
                bobao_map_icon = inflate.findViewById(R.id.id_bobao_map_icon);
                bobao_map_icon.setImageBitmap(circleBitmap);

                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(bobaoBean.getLat(), bobaoBean.getLng()));
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(inflate);
                options.icon(descriptor);

                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("markeroptions", options);
                message.what = code;
                message.obj = bobaoBean;
                message.setData(bundle);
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
     * Acts only when the index label changes. It clears the markers and both id caches so the
     * following fetch is not skipped. At level 1 it reloads the last city, and otherwise the
     * nationwide set. zhishu is always updated, even when nothing reloads.
     */
    @Override
    public void filter(String type) {
        int currentLevel = mapLevel;
        String orz = indexMap.get(type);
        if (!type.equals(zhishu)) {
            clearMap();
            idsList.clear();
            messagesCache.clear();
            if (currentLevel == 1) {
                getCurrentCityPoints(orz, lastCityId, searchKey);
            } else {
                getAllPoints(orz);
            }
        }

        zhishu = type;
    }

    private void addMarkersToMap(List<WeaningWeatherBean> points) {
        addMarkersToMap(points, CODE_ADD_MAP_MARKER);
    }

    /**
     * Points whose latitude or longitude text is null or empty are skipped. The loop rechecks
     * isShowing on every item, so hide stops it part-way through.
     */
    private void addMarkersToMap(List<WeaningWeatherBean> points, int code) {
        if (!isShowing) {
            return;
        }

        for (int i = 0; i < points.size(); i++) {
            if (!isShowing) {
                return;
            }

            WeaningWeatherBean point = points.get(i);

            if (point.getLat() != null && point.getLon() != null && !TextUtils.isEmpty(point.getLat()) && !TextUtils.isEmpty(point.getLon())) {
                setYuJingIcon(point, code);
            }
        }
    }

    /**
     * Only the first warning of a point sets its icon. The icon path is built as qz + "/" +
     * identify + ".png", so qz "x" and identify "7" give "x/7.png". The loaded bitmap is scaled by
     * 1.4 before it goes into the marker view, and the point's latitude and longitude are stored
     * as text and parsed here.
     */
    private void setYuJingIcon(WeaningWeatherBean point, int code) {
        List<WeaningWeatherBean.Weaning> weaning = point.getWeaning();
        if (weaning != null && weaning.size() > 0) {
            WeaningWeatherBean.Weaning weaning1 = weaning.get(0);
            if (weaning1 != null) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(weaning1.getQz()).append("/").append(weaning1.getIdentify()).append(".png");
                Glide.with(context).asBitmap().load(buffer.toString()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_weaning_map_icon, null);
                        ImageView icon = inflate.findViewById(R.id.id_weaning_map_icon);
                        Bitmap bitmap = BitmapUtils.scaleBitmap2(resource, 1.4f);
                        icon.setImageBitmap(bitmap);
                        MarkerOptions options = new MarkerOptions();
                        double mLat = Double.parseDouble(point.getLat());
                        double mLon = Double.parseDouble(point.getLon());
                        options.position(new LatLng(mLat, mLon));
                        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(inflate);
                        options.icon(descriptor);
                        Message message = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("markeroptions", options);
                        message.what = code;
                        message.obj = point;
                        message.setData(bundle);
                        if (addMarker) {
                            handler.sendMessageDelayed(message, 20);
                        }
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }
    }

    /**
     * Removes only the warning markers and their lists. allPointList and idsList stay as they are,
     * which lets show replay points and keeps loaded areas from being fetched again.
     */
    @Override
    public void clearMap() {
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
        for (Marker marker : markerWorldList) {
            marker.remove();
        }
        markerWorldList.clear();
    }

    /**
     * A level change or isQU clears all warning state, including setting lastCityId to "", so that
     * the area check below fetches. After that, a fetch happens whenever the area id differs from
     * lastCityId: level 3 loads the nationwide set and other levels load the area.
     */
    @Override
    public void setSpace(Space space, int level, boolean isQU, boolean isChina) {
        super.setSpace(space, level, isQU, isChina);
        if (space != null) {
            currentCId = space.getId();
        }
        boolean needUpdate = false;
        if (currentLevel != level || isQU) {
            addMarker = false;
            clearMap();
            allPointList.clear();
            lastCityId = "";
            idsList.clear();
            messagesCache.clear();
        }
        currentLevel = level;

        if (isChina) {
            if (!lastCityId.equals(currentCId) || currentLevel != level) {
                lastCityName = space.getName();
                lastCityId = currentCId;
                if (level == 3) {
                    getAllPoints(zhishu);
                } else {
                    getCurrentCityPoints(zhishu, lastCityId, searchKey);
                }
            }
        }
        // cityName feeds the share text. It is the "all country" string at level 3 or outside
        // China, and otherwise the area name; it keeps its old value when space is null.
        if (level == 3 || !isChina) {
            cityName = getString(R.string.all_country);
        } else {
            if (space != null) {
                cityName = space.getName();
            }
        }
        if (currentLevel != level) {
            if (currentLevel == 3 || level == 3) {
                needUpdate = true;
            }
        }
        if (needUpdate) {
            for (Marker marker : markerWorldList) {
                marker.remove();
            }
            markerWorldList.clear();
            allWorldPointList.clear();
        }

    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mPreBobaoMarker != null) {
            mPreBobaoMarker.hideInfoWindow();
        }
    }

    /**
     * A warning marker with at least one warning fetches the detail for its first warning id and
     * shows the reused dialog. Returning false lets the map run its default click handling, which
     * for broadcast markers opens the view from getInfoWindow.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() != null && marker.getObject() instanceof WeaningWeatherBean) {
            final WeaningWeatherBean bean = (WeaningWeatherBean) marker.getObject();

            if (bean.getWeaning().size() > 0 && bean.getWeaning().get(0) != null) {
                String weaningId = bean.getWeaning().get(0).getWeaningId();
                ApiAirUtils.getWeaningInfoWindow(weaningId, new BaseApi.INetCallback<WeaningInfoWindowBean>() {
                    @Override
                    public void onSuccess(String sign, WeaningInfoWindowBean weaningInfoWindowBean) {
                        if (weaningInfoWindowBean == null) {
                            return;
                        }
                        WeaningDialogFragment dialogFragment = getDialogFragment();
                        dialogFragment.setWeaningInfoWindowBean(weaningInfoWindowBean);
                        dialogFragment.setWeaningWeatherBean(bean);
                        dialogFragment.show(fragmentManager, "dialogwarn");
                    }

                    @Override
                    public void onFail(String sign, String msg) {

                    }
                });
            }
            mPreMarker = marker;
        } else if (marker.getObject() instanceof BobaoBean) {
            mPreBobaoMarker = marker;
        }

        return false;
    }

    /**
     * Keeps one dialog instance. An existing one is dismissed before the caller shows it again
     * with new data.
     */
    private WeaningDialogFragment getDialogFragment() {
        if (detailFragment == null) {
            detailFragment = new WeaningDialogFragment();
        }else {
            detailFragment.dismiss();
        }
        return detailFragment;
    }

    /**
     * Only broadcast markers get a custom window, which the fragment fills. Returning null leaves
     * other markers to the map's default handling.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof BobaoBean) {
            View view = mInflater.inflate(R.layout.pop_bobao, null);
            if (fragment != null) {
                fragment.setBoBaoView(marker, view);
            }
            return view;
        }
        return null;
    }

    /**
     * 获取全国所有空气预警
     */
    private void getAllPoints(String orz) {
        addMarker = false;
        GetAllAirWeaningApi api = new GetAllAirWeaningApi("0", "", 1);
        api.setCallback(new BaseApi.INetCallback<List<WeaningWeatherBean>>() {
            @Override
            public void onSuccess(String sign, final List<WeaningWeatherBean> points) {
                if (points == null || points.size() == 0) {
                    return;
                }
                lastCityId = "0";
                lastCityName = context.getString(R.string.all_country);
                mPreMarker = null;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarker = true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allPointList.addAll(points);
                        addMarkersToMap(points);
                    }
                }, 200L);
                idsList.add(lastCityId);
                fragment.cancelProgress();
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        api.execute();
    }


    /**
     * 获取指定城市的地图空气标注点
     */
    private void getCurrentCityPoints(String orz, final String id, String key) {
        if (idsList.contains(id)) {
            return;
        }
        addMarker = false;
        fragment.showProgress();
        if (!"AQI".equals(orz)) {
            orz.equals("PM2.5");
        }
        // Mark is 0 at level 1 and 1 at any other level; for example, level 2 requests with mark
        // 1.
        int mark = currentLevel != 1 ? 1 : 0;
        GetAllAirWeaningApi api = new GetAllAirWeaningApi(id, "", mark);
        api.setCallback(new BaseApi.INetCallback<List<WeaningWeatherBean>>() {
            @Override
            public void onSuccess(String sign, final List<WeaningWeatherBean> points) {
                // An empty result shows a toast, but the id is still recorded, so the same empty
                // area is not requested again until the caches are reset.
                if (points.size() == 0) {
                    Toast.makeText(context, getResources().getString(R.string.warning_eara), Toast.LENGTH_SHORT).show();
                }
                lastCityId = id;
                mPreMarker = null;
                addMarker = true;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                // Rechecked because another request for the same id may have finished while this
                // one was in flight.
                if (!idsList.contains(id)) {
                    threadHandler.postDelayed(() -> {
                        allPointList.addAll(points);
                        addMarkersToMap(points);
                    }, 200L);
                    idsList.add(lastCityId);
                }

                fragment.cancelProgress();
            }

            @Override
            public void onFail(String sign, String msg) {
                fragment.cancelProgress();
            }
        });
        api.execute();
    }


    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        // Builds the share text from the current time, formatted down to the hour, followed by a
        // topic tag and cityName. It is passed to the listener only when one is given.
        String time = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点");
        StringBuilder builder = new StringBuilder(time + "，");
        builder.append("#蔚蓝地图#" + cityName + "预警图示：");
        if (listener != null) {
            listener.onContentComplete(builder.toString());
        }
    }

    /**
     * Shows the legend image in a popup aligned to the bottom of the legend button, offset by
     * minus the dp_20 dimension.
     */
    private void showSampleView() {
        int offsetY = getDimen(R.dimen.dp_20);

        SamplePopup popup = new SamplePopup(context);
        popup.setSampleImageResource(R.drawable.air_tempareture_img);
        popup.showAlignBottom(sampleBtn, -offsetY);
    }

    /**
     * The map-type button switches between normal and satellite and keeps the label and selected
     * state paired as in show.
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
            }else {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                tvStatistics.setSelected(true);
                tvStatistics.setText(context.getString(R.string.map_satellite));
            }

        }
    }


}
