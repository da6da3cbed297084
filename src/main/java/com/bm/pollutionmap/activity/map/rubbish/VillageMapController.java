/*
 * Shows rubbish-sorting village data on the map as one layer whose content depends on the map
 * level: count clusters at levels 2 and 3, image cover markers at level 4, and village points at
 * other levels. setSpace picks the branch and sends a request through ApiMapUtils. Each response
 * is handed to a worker HandlerThread (threadHandler), which builds MarkerOptions and posts them
 * as Messages to `handler`; that handler adds the markers to aMap and records them in markerList.
 * The points list is shared between threads under its own lock. threadHandler and handlerThread
 * exist only after setSpace(Space, int, boolean, boolean) or search has run, so one of these must
 * come before any request, hide or onDestroy.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.HoustInfoBean;
import com.bm.pollutionmap.bean.RubbishVillageCoverBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.VillageBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.HoustInfoApi;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 垃圾地图村控制器
 *
 */
public class VillageMapController extends MapAreaController {
    /**
     * Region id sent as parentId for point and cover requests and passed as cityId to the report
     * list screen; setSpace overwrites it.
     */
    private String currentCId = "33";
    private String lastCityId = "";
    /**
     * Passed as cityName to both detail screens opened from this layer.
     */
    private String lastCityName = "";

    /**
     * Message codes for `handler`; each one also fixes the marker title ("juhe", "point", "cover")
     * that onMarkerClick tests.
     */
    private static final int MSG_ADD_JUHE = 1;
    private static final int MSG_ADD_POINT = 2;
    private static final int MSG_ADD_COVER = 3;
    /**
     * Zoom target for a cluster click when the current level is neither 2 nor 3.
     */
    private static final float MIN_ZOOM = 10.5f;
    private final RubbishMapFragment fragment;
    /**
     * Positions of points drawn after a cluster click (isClick), fitted by zoomToSpan; only
     * clearMap empties it, so positions from earlier clicks stay in the span.
     */
    private final List<LatLng> latLngList;
    /**
     * Every marker added by `handler`, kept so clearMap can remove them.
     */
    private final List<Marker> markerList;
    /**
     * Level from the last setSpace; a change of level clears the map before loading.
     */
    private int currentLevel;
    /**
     * Keys of areas already loaded: "0" for the national clusters, and numeric parentIds above 1
     * from point requests.
     */
    private final Set<String> loadedProvinceIds;
    /**
     * Accumulated village items from every request; both the worker thread and the caller's thread
     * touch it, always inside synchronized (points).
     */
    private final List<VillageBean.Item> points;
    private final List<RubbishVillageCoverBean> coverBeanList;
    private HandlerThread handlerThread;
    private Handler threadHandler;

    /**
     * Quits any previous worker and starts a new one. The callbacks read threadHandler when a
     * response arrives, so a response to an older request is posted to the new worker.
     */
    private void initHandlerThread() {
        if (handlerThread != null) handlerThread.quitSafely();
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // No view of its own; everything is drawn as markers on the shared map.
        return null;
    }

    @Override
    public void hide() {
        // Pending marker messages are dropped so nothing is added after hiding. After quitSafely,
        // posts to threadHandler are ignored until initHandlerThread runs again.
        super.hide();

        handler.removeMessages(MSG_ADD_JUHE);
        handler.removeMessages(MSG_ADD_POINT);
        handler.removeMessages(MSG_ADD_COVER);
        handlerThread.quitSafely();

        clearMap();
    }

    @Override
    public void clearMap() {
        // Removes every marker this layer added and empties all cached data, including
        // loadedProvinceIds, so the next setSpace fetches the clusters again.
        super.clearMap();
        if (markerList != null) {
            for (Marker marker : markerList) {
                marker.remove();
            }
            markerList.clear();
        }

        if (points != null) {
            synchronized (points) {
                points.clear();
            }
        }

        if (coverBeanList != null) coverBeanList.clear();

        if (loadedProvinceIds != null) loadedProvinceIds.clear();

        if (latLngList != null) latLngList.clear();
    }

    @Override
    public void setSpace(Space space, int mapLevel, boolean isQU, boolean isChina) {
        super.setSpace(space, mapLevel, isQU, isChina);
        // Each call starts a new worker thread; initHandlerThread quits the previous one.
        initHandlerThread();

        if (space != null) {
            currentCId = space.getId();
            lastCityName = space.getName();
        } else {
            // With no space given, the city stored on the device is used.
            CityBean cityBean = PreferenceUtil.getLocalCity(super.getContext());
            currentCId = cityBean.getCityId();
            lastCityName = cityBean.getCityName();
        }

        // A level change or an isQU call clears markers and loaded keys. Revisiting the same level
        // keeps them, and the add methods skip coordinates already on screen.
        if (currentLevel != mapLevel || isQU) {
            clearMap();
            lastCityId = "";
        }
        currentLevel = mapLevel;

        lastCityId = currentCId;
        if (mapLevel == 3) {
            // The cluster request is sent without parentId, and "0" is passed so it marks the
            // national clusters as loaded; the guard checks that same key.
            if (!loadedProvinceIds.contains("0")) {
                getVillageJuHe("0");
            }
        } else if (mapLevel == 2) {
            lastCityId = "0";
            if (!loadedProvinceIds.contains("0")) {
                getVillageJuHe(lastCityId);
            }
        } else if (mapLevel == 4) {
            getMarkerCover(currentCId);
        } else {
            // When a village info window is open (preMarker set), existing markers are kept so the
            // window's marker stays on the map.
            if (preMarker == null) {
                clearMap();
            }
            VisibleRegion region = aMap.getProjection().getVisibleRegion();
            LatLng latLng1 = region.latLngBounds.southwest;
            LatLng latLng2 = region.latLngBounds.northeast;
            getVillagePoint(currentCId, (int) fragment.currZoom, latLng1, latLng2);
        }
    }

    //region Cover标注
    //根据地图层级获取Cover
    private void getMarkerCover(final String parentId) {
        // Sends the visible-region corners as the query box with parentId and fixed zeros. The
        // progress indicator is closed on both success and failure.
        VisibleRegion region = aMap.getProjection().getVisibleRegion();
        LatLng latLng1 = region.latLngBounds.southwest;
        LatLng latLng2 = region.latLngBounds.northeast;

        double Lat1 = latLng1.latitude;
        double lng1 = latLng1.longitude;
        double Lat2 = latLng2.latitude;
        double lng2 = latLng2.longitude;

        fragment.showProgress();
        ApiMapUtils.GetGarbage_Map(Lat1, lng1, Lat2, lng2, parentId, "0", "0", "0", new BaseV2Api.INetCallback<List<RubbishVillageCoverBean>>() {

            @Override
            public void onSuccess(String sign, final List<RubbishVillageCoverBean> list) {

                // The new list is kept in coverBeanList and drawn from the worker thread.
                threadHandler.post(() -> {
                    fragment.cancelProgress();
                    coverBeanList.addAll(list);
                    addMarkerPointsCoverToMap(list);
                });
            }

            @Override
            public void onFail(String sign, String msg) {
                fragment.cancelProgress();
            }

        });
    }

    //往地图上批量添加Cover标注
    private void addMarkerPointsCoverToMap(List<RubbishVillageCoverBean> list) {
        // Skips beans with a zero latitude or longitude, and beans whose exact coordinates match a
        // marker already on screen. Example: a bean at (30.1, 120.2) with a marker at exactly
        // (30.1, 120.2) is not added again. The on-screen list is read once, so markers still
        // queued in `handler` are not seen.
        List<Marker> markers = aMap.getMapScreenMarkers();
        for (int i = 0; i < list.size(); i++) {
            final RubbishVillageCoverBean bean = list.get(i);
            if (bean.getLat() != 0 && bean.getLng() != 0) {
                boolean addToMap = true;
                for (Marker m : markers) {
                    LatLng latLng = m.getPosition();
                    if (latLng != null) {
                        if (latLng.latitude == bean.getLat() && latLng.longitude == bean.getLng()) {
                            addToMap = false;
                            break;
                        }
                    }
                }
                if (addToMap) {
                    setCoverMarker(bean);
                }
            }
        }
    }

    /**
     * Beans with an empty image URL get no marker. The image loads asynchronously; on completion
     * it is cropped to a circle and placed in the marker layout, with the crown shown only when
     * isIstj is true. The options go to `handler` under the key "markeroptions", which
     * MSG_ADD_COVER reads back.
     */
    private void setCoverMarker(final RubbishVillageCoverBean bean) {
        if (TextUtils.isEmpty(bean.getImgUrl())) return;
        ImageLoader.getInstance().loadImage(bean.getImgUrl(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                if (bitmap == null) return;
                Bitmap circleBitmap = BitmapUtils.getCircleBitmap(bitmap);
                View mView = LayoutInflater.from(context).inflate(R.layout.layout_rubbish_cover_marker_icon, null);
                ImageView map_brand_icon = mView.findViewById(R.id.id_map_brand_icon);
                ImageView crown = mView.findViewById(R.id.id_village_crown);
                if (bean != null && bean.isIstj()) {
                    crown.setVisibility(View.VISIBLE);
                } else {
                    crown.setVisibility(View.GONE);
                }
                map_brand_icon.setImageBitmap(circleBitmap);

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(bean.getLat(), bean.getLng()));
                markerOptions.icon(BitmapDescriptorFactory.fromView(mView));
                Message msg = Message.obtain();
                Bundle b = new Bundle();
                b.putParcelable("markeroptions", markerOptions);
                msg.what = MSG_ADD_COVER;
                msg.obj = bean;
                msg.setData(b);
                handler.sendMessageDelayed(msg, 20);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }
    //endregion

    //region 搜索
    private boolean isUseForSearch = false;
    private String keyword = "";

    /**
     * Only stores the values; the next getVillagePoint request sends this keyword, and the flag
     * decides whether results replace the map and move the camera.
     */
    public void setSearchParams(String searchKey, boolean isUserSearch) {
        keyword = searchKey;
        isUseForSearch = isUserSearch;
    }

    /**
     * Restarts the worker and asks for points with parentId "-1" and an all-zero box at the given
     * level. "-1" is not above 1, so it never enters loadedProvinceIds.
     */
    public void search(int level, String searchKey, boolean isUserSearch) {
        keyword = searchKey;
        isUseForSearch = isUserSearch;
        initHandlerThread();
        LatLng latLng1 = new LatLng(0,0);
        LatLng latLng2 = new LatLng(0,0);
        getVillagePoint("-1", level, latLng1, latLng2);
    }
    //endregion

    //根据地图level和经纬度获取村点
    private final String areaId = "0";

    private void getVillagePoint(final String parentId, int level, LatLng latLng1, LatLng latLng2) {
        double Lat1 = latLng1.latitude;
        double lng1 = latLng1.longitude;
        double Lat2 = latLng2.latitude;
        double lng2 = latLng2.longitude;
        // Right after a cluster click at level 2 the box is sent as zeros, so the request is not
        // limited to the current viewport.
        if (isClick) {
            Lat2 = Lat1 = lng1 = lng2 = 0;
        }
        ApiMapUtils.GetGarbage_XiaoQu_Map(Lat1, lng1, Lat2, lng2, parentId, areaId, "0", level, keyword, new BaseApi.INetCallback<VillageBean>() {

            @Override
            public void onSuccess(String sign, final VillageBean bean) {
                // Results are dropped when the fragment is detached or this layer is hidden.
                if (!fragment.isAttached() || !isShowing()) {
                    return;
                }
                // A search replaces whatever is on the map; clearMap also empties points, so only
                // the search results get drawn.
                if (isUseForSearch) {
                    fragment.hideSoftInputMethod(fragment.getEditSearch());
                    clearMap();
                }

                if (bean.getList().size() == 0) {
                    ToastUtils.show(getContext().getString(R.string.no_related_data_found));
                }
                // parentId must be numeric text, otherwise parseInt throws. Example: "33" is
                // recorded as loaded, while "1" and "-1" are not.
                if (Integer.parseInt(parentId) > 1)
                    loadedProvinceIds.add(parentId);

                // The worker merges the new batch into all accumulated points, sorts them and
                // passes the whole list on to be drawn. Items already on screen are skipped by the
                // coordinate check in addMarkerPointsToMap.
                threadHandler.post(()-> {
                    synchronized (points) {
                    points.addAll(bean.getList());
                    try {
                        // Cases compare as strings, so "10" sorts before "9". A pair with an empty
                        // case counts as equal, and any exception from the sort is printed so
                        // drawing still goes ahead.
                        Collections.sort(points, (o1, o2) -> {
                            String o1_case = o1.getV_case();
                            String o2_case = o2.getV_case();
                            if (!TextUtils.isEmpty(o1_case) && !TextUtils.isEmpty(o2_case)) {
                                return o1_case.compareTo(o2_case);
                            }
                            return 0;
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    addMarkerPointsToMap(points);
                    }
                });

            }

            @Override
            public void onFail(String sign, String msg) {
                fragment.cancelProgress();
            }

        });
    }

    //获取村点聚合
    private void getVillageJuHe(final String parentId) {
        // The request itself carries no parentId. parentId is only the key recorded in
        // loadedProvinceIds when the response arrives, and a failure records nothing.
        ApiMapUtils.GetGarbage_Map_Juhe(new BaseApi.INetCallback<List<VillageBean.Item>>() {

            @Override
            public void onSuccess(String sign, List<VillageBean.Item> list) {
                fragment.cancelProgress();
                loadedProvinceIds.add(parentId);
                // Added on the worker, like getVillagePoint; only the new batch is drawn.
                threadHandler.post(()-> {
                    synchronized (points) {
                        points.addAll(list);
                    }
                    addMarkersJuHeToMap(list);
                });
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    //往地图上批量添加村点聚合
    //传递一个聚合集合
    private void addMarkersJuHeToMap(List<VillageBean.Item> list) {
        // Builds one cluster marker per item with non-zero coordinates and a non-empty count, with
        // no duplicate check. The count must be integer text. Example: "1500" gets the large
        // background and top padding; "12000" also gets 10dp text.
        for (int i = 0; i < list.size(); i++) {
            VillageBean.Item bean = list.get(i);
            if (bean.getLat() != 0 && bean.getLng() != 0) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(bean.getLat(), bean.getLng()));
                View view = LayoutInflater.from(context).inflate(R.layout.layout_village_city_jvhe_marker, null);
                TextView tv_red_juhe = view.findViewById(R.id.tv_red_juhe);
                if (!TextUtils.isEmpty(bean.getNum())) {
                    int num = Integer.parseInt(bean.getNum());
                    if (num > 999) {
                        tv_red_juhe.setPadding(0, getResources().getDimensionPixelSize(com.lihang.R.dimen.dp_15), 0, 0);
                        tv_red_juhe.setBackgroundResource(R.drawable.village_red_big);
                        if (num > 9999)
                            tv_red_juhe.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                    }
                    tv_red_juhe.setText(bean.getNum());
                    markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                    markerOptions.anchor(0.5f, 0.5f);

                    Message msg = Message.obtain();
                    Bundle b = new Bundle();
                    b.putParcelable("marker_options", markerOptions);
                    msg.what = MSG_ADD_JUHE;
                    msg.obj = bean;
                    msg.setData(b);
                    handler.sendMessage(msg);
                }

            }
        }
    }

    //往地图上批量添加村点
    private void addMarkerPointsToMap(List<VillageBean.Item> list) {
        // Runs on the worker thread. The on-screen markers are read once at the start for the
        // duplicate check, and a null list is rejected with AssertionError.
        List<Marker> markers = aMap.getMapScreenMarkers();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (list == null) {
            throw new AssertionError();
        }
        for (int i = 0; i < list.size(); i++) {
            final VillageBean.Item bean = list.get(i);

            //数据为null或坐标为0，不添加到地图上
            if (bean == null || bean.getLat() == 0 || bean.getLng() == 0) {
                continue;
            }
            boolean addToMap = true;
            for (Marker m : markers) {
                if (m == null) continue;
                //判断地图是否已存在此坐标的标注点
                LatLng latLng = m.getPosition();
                if (latLng != null) {
                    if (latLng.latitude == bean.getLat() && latLng.longitude == bean.getLng()) {
                        addToMap = false;
                        break;
                    }
                }
            }
            if (addToMap) {
                View view = inflater.inflate(R.layout.layout_village_city_marker, null);
                ImageView classification = view.findViewById(R.id.id_village_classification);
                // The isfl code "1" to "4" picks the icon colour. The case variant is used when
                // v_case is a positive integer, and any other code keeps the layout's default
                // image. Example: v_case "2" with isfl "3" gives
                // village_case_yellow_classification.
                if (!TextUtils.isEmpty(bean.getV_case()) && Integer.parseInt(bean.getV_case()) > 0) {
                    if (!TextUtils.isEmpty(bean.isIsfl())) {
                        if (TextUtils.equals("1", bean.isIsfl())) {
                            classification.setImageResource(R.drawable.village_case_blue_classification);
                        } else if (TextUtils.equals("2", bean.isIsfl())) {
                            classification.setImageResource(R.drawable.village_case_red_classification);
                        } else if (TextUtils.equals("3", bean.isIsfl())) {
                            classification.setImageResource(R.drawable.village_case_yellow_classification);
                        } else if (TextUtils.equals("4", bean.isIsfl())) {
                            classification.setImageResource(R.drawable.village_case_green_classification);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(bean.isIsfl())) {
                        if (TextUtils.equals("1", bean.isIsfl())) {
                            classification.setImageResource(R.drawable.village_blue_classification);
                        } else if (TextUtils.equals("2", bean.isIsfl())) {
                            classification.setImageResource(R.drawable.village_red_classification);
                        } else if (TextUtils.equals("3", bean.isIsfl())) {
                            classification.setImageResource(R.drawable.village_yellow_classification);
                        } else if (TextUtils.equals("4", bean.isIsfl())) {
                            classification.setImageResource(R.drawable.village_green_classificatio);
                        }
                    }
                }

                // Positions are collected only for points drawn in response to a cluster click,
                // for the span zoom below.
                if (isClick) {
                    LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
                    latLngList.add(latLng);
                }

                MarkerOptions markerOptions = new MarkerOptions().
                        position(new LatLng(bean.getLat(), bean.getLng()))
                        .icon(BitmapDescriptorFactory.fromView(view)).
                                anchor(0.5f, 0.5f);

                Message msg = Message.obtain();
                Bundle b = new Bundle();
                b.putParcelable("marker_options", markerOptions);
                msg.what = MSG_ADD_POINT;
                msg.obj = bean;
                msg.setData(b);
                handler.sendMessage(msg);
            }
        }

        // For a search, the camera fits every result with a non-zero coordinate, including results
        // skipped as already on screen, with 100px padding.
        if (isUseForSearch) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean hasPoint = false;
            for (VillageBean.Item bean : list) {
                if (bean == null || bean.getLat() == 0 || bean.getLng() == 0) {
                    continue;
                }
                LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
                builder.include(latLng);
                hasPoint = true;
            }
            // Bounds are built only when a result has a non-zero coordinate; the camera moves on
            // the handler thread.
            if (hasPoint) {
                LatLngBounds bounds = builder.build();
                handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)));
            }
        }
        // After a cluster click the camera fits the collected positions. isClick is then reset so
        // later requests use the viewport again, and the fragment is told the camera changed when
        // there is more than one point.
        if (isClick) {
            if (latLngList.size() > 0)
                zoomToSpan(latLngList);

            isClick = false;
            if (latLngList.size() > 1) {
                fragment.setCameraChange();
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Closing the open info window also clears preMarker, so the next point-level setSpace
        // clears the map again.
        super.onMapClick(latLng);
        if (preMarker != null) {
            preMarker.hideInfoWindow();
            preMarker = null;
        }
    }

    /**
     * Village-point marker whose info window is open; the info window's close button and map
     * clicks reset it.
     */
    private Marker preMarker = null;
    /**
     * Set by a cluster click at level 2. While set, point requests send a zero box and drawn
     * positions are collected; addMarkerPointsToMap resets it.
     */
    private boolean isClick = false;

    @Override
    public boolean onMarkerClick(final Marker marker) {
        LatLng latLng = marker.getPosition();
        final Object object = marker.getObject();
        if (object == null) return false;
        if (TextUtils.equals(marker.getTitle(), "juhe")) {
            float zoom;
            if (currentLevel == 3) {
                zoom = 6;
            } else if (currentLevel == 2) {
                zoom = 9;
                isClick = true;
            } else {
                zoom = MIN_ZOOM;
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));

        } else {
            if (object instanceof VillageBean.Item) {
                preMarker = marker;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker.getPosition()));
                marker.showInfoWindow();
            } else {
                if (TextUtils.equals(marker.getTitle(), "cover")) {
                    RubbishVillageCoverBean bean = (RubbishVillageCoverBean) object;
                    Intent intent = new Intent(context, ReportDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("reportId", bean.getId());
                    bundle.putString("userId", "0");
                    bundle.putString("cityName", lastCityName);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        }
        return true;
    }

    /**
     * Bound to the looper of the thread that constructs the controller, so construction must
     * happen on a thread with a looper; every marker is added on that thread. Each case reads its
     * own Bundle key, attaches the bean and a title, and records the marker. A failed add is
     * printed and skipped.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive while the layer is hidden are not drawn.
            if (!isShowing()) return;
            switch (msg.what) {
                case MSG_ADD_JUHE:
                    try {
                        Bundle b = msg.getData();
                        Marker marker = aMap.addMarker(b.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        marker.setTitle("juhe");
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_ADD_POINT:
                    try {
                        Bundle b = msg.getData();
                        Marker marker = aMap.addMarker(b.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_ADD_COVER:
                    try {
                        Bundle b = msg.getData();
                        Marker marker = aMap.addMarker(b.getParcelable("markeroptions"));
                        marker.setObject(msg.obj);
                        marker.setTitle("cover");
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Moves the camera without animation to fit all points with 50px padding. A null or empty
     * list, or a missing map, does nothing.
     */
    public void zoomToSpan(List<LatLng> pointList) {
        if (pointList != null && pointList.size() > 0) {
            if (aMap == null) {
                return;
            }
            LatLngBounds bounds = getLatLngBounds(pointList);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    /**
     * Grows the bounds to include every point; a single point gives bounds of zero size.
     */
    private LatLngBounds getLatLngBounds(List<LatLng> pointList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pointList.size(); i++) {
            LatLng p = pointList.get(i);
            b.include(p);
        }
        return b.build();
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        if (!(marker.getObject() instanceof VillageBean.Item)) {
            return null;
        }
        final VillageBean.Item point = (VillageBean.Item) marker.getObject();
        View infoWindow = LayoutInflater.from(context).inflate(R.layout.pop_rubbish_village, null);

        final TextView title = infoWindow.findViewById(R.id.id_title);
        final ImageView img_logo = infoWindow.findViewById(R.id.id_logo);
        final TextView tv_mun = infoWindow.findViewById(R.id.id_general_report_mun);
        final TextView tv_time = infoWindow.findViewById(R.id.tv_latest_report_time);
        final TextView fl = infoWindow.findViewById(R.id.id_fl);

        infoWindow.setOnClickListener(view -> {
            Intent intent = new Intent(context, HousReportListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", point.getId());
            bundle.putString("areaid", areaId);
            bundle.putString("cityId", currentCId);
            bundle.putString("cityName", lastCityName);
            bundle.putDouble("lat", point.getLat());
            bundle.putDouble("lng", point.getLng());
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
        infoWindow.findViewById(R.id.ibtn_close).setOnClickListener(v -> {
            marker.hideInfoWindow();
            preMarker = null;
        });
        HoustInfoApi api = new HoustInfoApi(point.getId());
        api.setCallback(new BaseV2Api.INetCallback<HoustInfoBean>() {
            @Override
            public void onSuccess(String sign, HoustInfoBean infoBean) {
                if (infoBean == null) return;
                String name = infoBean.getName();
                if (!TextUtils.isEmpty(name)) {
                    // Names longer than six characters get 10dp top and left padding; for example
                    // a seven-character name is padded.
                    if (name.length() > 6) {
                        int dimension = context.getResources().getDimensionPixelOffset(com.chad.library.R.dimen.dp_10);
                        title.setPadding(dimension, dimension, 0, 0);
                    }
                }

                title.setText(name);
                String s_mun = infoBean.getC() + "次上报";
                tv_mun.setText(s_mun);
                tv_time.setText(infoBean.getAddtime());
                // The case variant comes from the list item's v_case, while the classification
                // comes from the detail response's IsFL; codes outside "1" to "4" leave the logo
                // and label unset.
                if (!TextUtils.isEmpty(point.getV_case()) && Integer.parseInt(point.getV_case()) > 0) {
                    if (TextUtils.equals("1", infoBean.getIsFL())) {
                        img_logo.setImageResource(R.drawable.village_w_c_y);
                        fl.setText(getString(R.string.classified_case));
                        fl.setTextColor(context.getResources().getColor(R.color.village_blue));
                    } else if (TextUtils.equals("2", infoBean.getIsFL())) {
                        img_logo.setImageResource(R.drawable.village_w_c_w);
                        fl.setText(getString(R.string.unclassified_case));
                        fl.setTextColor(context.getResources().getColor(R.color.not_implemented));
                    } else if (TextUtils.equals("3", infoBean.getIsFL())) {
                        img_logo.setImageResource(R.drawable.village_c_w_g);
                        fl.setText(getString(R.string.improved_case));
                        fl.setTextColor(context.getResources().getColor(R.color.village_yellow));
                    } else if (TextUtils.equals("4", infoBean.getIsFL())) {
                        img_logo.setImageResource(R.drawable.village_green_case);
                        fl.setText(getString(R.string.basic_case));
                        fl.setTextColor(context.getResources().getColor(R.color.village_green));
                    }
                } else {
                    if (TextUtils.equals("1", infoBean.getIsFL())) {
                        img_logo.setImageResource(R.drawable.village_w_y);
                        fl.setText(getString(R.string.classified));
                        fl.setTextColor(context.getResources().getColor(R.color.village_blue));
                    } else if (TextUtils.equals("2", infoBean.getIsFL())) {
                        img_logo.setImageResource(R.drawable.village_w_w);
                        fl.setText(getString(R.string.unclassified));
                        fl.setTextColor(context.getResources().getColor(R.color.not_implemented));
                    } else if (TextUtils.equals("3", infoBean.getIsFL())) {
                        img_logo.setImageResource(R.drawable.village_w_g);
                        fl.setText(getString(R.string.improved));
                        fl.setTextColor(context.getResources().getColor(R.color.village_yellow));
                    } else if (TextUtils.equals("4", infoBean.getIsFL())) {
                        img_logo.setImageResource(R.drawable.village_green);
                        fl.setText(getString(R.string.basic_classified));
                        fl.setTextColor(context.getResources().getColor(R.color.village_green));
                    }
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
        api.execute();

        return infoWindow;
    }

    @Override
    public void onDestroy() {
        // Requires setSpace or search to have run first, since handlerThread is created only
        // there.
        super.onDestroy();
        clearMap();
        handlerThread.quitSafely();
    }

    /**
     * Updates the region id and name only: no request, no clearing and no worker restart. A null
     * space is ignored.
     */
    public void setSpace(Space space) {
        if (space != null) {
            currentCId = space.getId();
            lastCityName = space.getName();
        }
    }

    /**
     * Creates the shared collections once; they are final and are only emptied, never replaced.
     * The `handler` field initializer runs before this body, on the constructing thread.
     */
    public VillageMapController(Context context, RubbishMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        latLngList = new ArrayList<>();
        markerList = new ArrayList<>();
        loadedProvinceIds = new HashSet<>();
        points = new ArrayList<>();
        coverBeanList = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view) {

    }
}
