/*
 * Draws rubbish facility markers on a map layer in two modes, chosen by the level passed to
 * setSpace. At level 3 it requests aggregated count entries and draws one labelled "juhe" marker
 * per entry; at other levels it requests individual points for the visible region, or for a search
 * key, and draws icon "point" markers. Network callbacks cache the results in countBeanList or
 * points and post marker building to a background HandlerThread. That thread turns views into
 * MarkerOptions and sends them to `handler`, which adds them to the map and records them in
 * markerList so clearMap can remove them. Tapping a marker zooms in or opens an info window that
 * fetches details and wires a button to a detail screen, going through login first when required.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.pollution.ZoomLevelRound;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.bean.Rubbish_plant_pop;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.login.LoginActivity;
import com.galbenia.activity.ui.map.rubbish.RubbishMapFragment;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Map layer controller for the rubbish map fragment; it also receives the description button's
 * clicks through OnClickListener.
 */
public class KitchenMapController extends MapAreaController implements View.OnClickListener {

    /**
     * Zoom used when a juhe marker is tapped while currentLevel is neither 3 nor 2.
     */
    private final static float MIN_ZOOM = 10.5f;
    private RubbishMapFragment fragment;
    private boolean isShowing;
    /**
     * Id of the latest space given to setSpace; compared with lastCityId to skip reloading the
     * same area.
     */
    private String currentCId = "33";
    /**
     * Reset to "" by clearMap so that the next setSpace at level 2 or below fetches again.
     */
    private String lastCityId = "";
    private String lastCityName = "";
    /**
     * Level from the previous setSpace; 3 selects juhe mode in show and onMarkerClick.
     */
    private int currentLevel;
    private String industryId;
    /**
     * Marker whose info window is open, or null; setSpace clears the map before a new point
     * request only while this is null.
     */
    private Marker preMarker = null;
    /**
     * Parent ids already fetched; "0" here stops a repeat juhe request at level 3.
     */
    private Set<String> loadedProvinceIds;
    /**
     * Cached juhe entries, kept so show can redraw them without a new request.
     */
    private List<LayerCountBean.CountBean> countBeanList;
    /**
     * Every marker added by `handler`, kept so clearMap can remove exactly these markers from the
     * map.
     */
    private List<Marker> markerList;

    private static final int MSG_ADD_JUHE = 1;
    private static final int MSG_ADD_POINT = 2;

    private boolean addMarker = true;
    private String searchKey = "";
    private boolean isUseForSearch = false;

    /**
     * Cumulative list of points from successive requests; each new reply is appended and the whole
     * list is redrawn.
     */
    private List<ApiMapUtils.PollutionPoint> points;
    private HandlerThread handlerThread;
    /**
     * Runs on handlerThread, so view inflation and bitmap building for markers happen off the
     * thread that owns `handler`.
     */
    private Handler threadHandler;
    /**
     * Bound to the looper of the thread that builds the controller, so markers are added to the
     * map on that thread. Each message carries MarkerOptions under "marker_options" and the source
     * bean as obj, which onMarkerClick and getInfoWindow read back.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ADD_JUHE:
                    // A failed add is caught and logged so the remaining queued markers still get
                    // added.
                    try {
                        Bundle data = msg.getData();
                        Marker marker = aMap.addMarker(data.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        // The title marks the marker kind; the click handlers tell the kinds apart
                        // by the object type instead.
                        marker.setTitle("juhe");
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case MSG_ADD_POINT:
                    try {
                        Bundle data = msg.getData();
                        Marker marker = aMap.addMarker(data.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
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
     * Only stores the values; they take effect on the next point request and its reply.
     */
    public void setSearchParams(String searchText, boolean isUseForSearch) {
        this.searchKey = searchText;
        this.isUseForSearch = isUseForSearch;
    }

    /**
     * The zero LatLngs give zero bounds, the same values the request sends when searchKey is
     * non-empty. levelId is used as the zoom and truncated to int. Parent "0" is not recorded in
     * loadedProvinceIds, because only ids above 1 are.
     */
    public void search(int levelId, String searchText, boolean isUseForSearch) {
        this.searchKey = searchText;
        this.isUseForSearch = isUseForSearch;
        getBlueIndexPollutionPoint(levelId, new LatLng(0, 0), new LatLng(0, 0),
                "0", 0, 0, 0, 0, "");
    }

    /**
     * The background thread starts here and keeps running until onDestroy quits it.
     */
    public KitchenMapController(Context context, RubbishMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        loadedProvinceIds = new HashSet<>();
        countBeanList = new ArrayList<LayerCountBean.CountBean>();
        markerList = new ArrayList<>();
        points = new ArrayList<>();
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }


    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The view is built once and reused; with no inflater and no cached view this returns
        // null.
        if (rootView != null) {
            return rootView;
        }

        if (inflater == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.layout_rubbish_plant_item, null);
        View ibtnDescription = rootView.findViewById(R.id.ibtn_description);
        ibtnDescription.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void show(ViewGroup parent) {
        super.show(parent);
        isShowing = true;

        // Redraws whichever cache matches the last level after 200 ms. Pending adds of the same
        // kind are removed first so the queue holds only this redraw. The caches are empty after
        // hide or clearMap, so then nothing is drawn.
        if (currentLevel == 3) {
            threadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.removeMessages(MSG_ADD_JUHE);
                    if (countBeanList.size() > 0) {
                        addMarkersJuHeToMap(countBeanList);
                    }
                }
            }, 200);
        } else {
            threadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.removeMessages(MSG_ADD_POINT);
                    if (points.size() > 0) {
                        addMarkerPointsToMap(points);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void hide() {
        super.hide();
        isShowing = false;
        // Queued adds are dropped before clearing so no marker lands on the map after it is
        // cleared.
        handler.removeMessages(MSG_ADD_JUHE);
        handler.removeMessages(MSG_ADD_POINT);
        clearMap();
    }

    @Override
    public void clearMap() {
        super.clearMap();
        // Only markers recorded in markerList are removed; the caches are emptied too, so a later
        // show has nothing to redraw.
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
        points.clear();
        countBeanList.clear();
        loadedProvinceIds.clear();
        lastCityId = "";
    }

    @Override
    public void setSpace(Space space, int level, boolean isQU, boolean isChina) {
        super.setSpace(space, level, isQU, isChina);
        if (space != null) {
            currentCId = space.getId();
            lastCityName = space.getName();
        }

        // 行政区改变 清空地图
        if (currentLevel != level || isQU) {
            addMarker = false;
            clearMap();
            lastCityId = "";
        }
        // 取可视范围信息
        VisibleRegion vRegion = aMap.getProjection().getVisibleRegion();
        LatLng initialLation = vRegion.latLngBounds.southwest;
        LatLng finalLation = vRegion.latLngBounds.northeast;
        if (level == 3) {
            // 全国
            if (!loadedProvinceIds.contains("0")) {
                getBlueIndexPollutionJuHe(1, "0");
            }
        } else if (level == 2) {
            // 同一城市不需要加载聚合
            if (!TextUtils.equals(lastCityId, currentCId)) {
                // With an info window open the existing markers are kept, and new points are drawn
                // alongside them.
                if (preMarker == null) {
                    clearMap();
                }
                getBlueIndexPollutionPoint(fragment.getCurrZoom(), initialLation, finalLation,
                        "0", 0, 0, 0, 0, lastCityName);
            }
        } else {
            if (!TextUtils.equals(lastCityId, currentCId)) {
                if (preMarker == null) {
                    clearMap();
                }
                getBlueIndexPollutionPoint(fragment.getCurrZoom(), initialLation, finalLation,
                        "0", 0, 0, 0, 0, lastCityName);
            }
        }
        // Stored after the request is issued, so the next call compares against this call's id;
        // this also overwrites the "" that clearMap set above.
        currentLevel = level;
        lastCityId = currentCId;
    }

    /**
     * parentIntegratedId goes through Integer.parseInt, so it must be numeric text or the call
     * throws before any request is sent.
     */
    private void getBlueIndexPollutionJuHe(int pointType, final String parentIntegratedId) {
        fragment.showProgress();
        ApiMapUtils.GetZongHe_wry_Juhe_Garbage_V1(pointType, Integer.parseInt(parentIntegratedId), "10000",
                new BaseApi.INetCallback<LayerCountBean>() {
                    @Override
                    public void onSuccess(String sign, final LayerCountBean countBean) {
                        fragment.cancelProgress();
                        // A reply that arrives after the fragment detached or the layer was hidden
                        // is dropped without touching the caches.
                        if (!fragment.isAttached() || !isShowing()) {
                            return;
                        }
                        loadedProvinceIds.add(parentIntegratedId);
                        // The cache keeps every entry, but only this reply's entries are drawn, so
                        // earlier juhe markers are not drawn twice.
                        countBeanList.addAll(countBean.list);
                        threadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                addMarkersJuHeToMap(countBean.list);
                            }
                        });
                    }

                    @Override
                    public void onFail(String sign, String message) {
                        fragment.cancelProgress();
                    }
                });
    }

    /**
     * Runs on the background thread and builds one centred label marker per entry. Entries with
     * either coordinate exactly zero are skipped. Example: province name "X" with count 12 gives
     * the HTML "X<br><font color=#ffffff><b><big>12</big></b></font>".
     */
    private void addMarkersJuHeToMap(List<LayerCountBean.CountBean> countBeanList) {

        for (int i = 0; i < countBeanList.size(); i++) {
            LayerCountBean.CountBean countBean = countBeanList.get(i);
            if (countBean.getLatitude() == 0.0 || countBean.getLongitude() == 0) {
                continue;
            }
            MarkerOptions markerOption = new MarkerOptions();
            LatLng locationPosition = new LatLng(countBean.getLatitude(), countBean.getLongitude());
            markerOption.position(locationPosition);
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_map_round_jvhe, null);
            TextView city_round = view.findViewById(R.id.id_round_city);
            city_round.setText(Html.fromHtml(
                    new StringBuilder().append(countBean.getProvinceName()).append("<br>").
                            append("<font color=#ffffff><b><big>").append(countBean.getCount()).append("</big></b></font>").toString()));
            final BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            markerOption.icon(bitmapDescriptor);
            markerOption.anchor(0.5f, 0.5f);
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", markerOption);
            message.what = MSG_ADD_JUHE;
            // The bean travels with the message so the added marker carries it, and onMarkerClick
            // can recognise it as a CountBean.
            message.obj = countBean;
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }


    /**
     * Requests points for a region. The southwest corner goes into the finalLatitude and
     * finalLongitude locals, and the northeast corner into the initial locals. They are passed in
     * that order: southwest lat, southwest lng, northeast lat, northeast lng. The zoom is
     * truncated, so 12.7 becomes 12.
     */
    private void getBlueIndexPollutionPoint(float this_level, final LatLng initialLation, final LatLng finalLation,
                                            final String parentIntegratedId, int entstatus, final int isdata, final int isfk,
                                            final int isrecords, String cityName) {
        double finalLatitude = initialLation.latitude;
        double finalLongitude = initialLation.longitude;
        double initialLatitude = finalLation.latitude;
        double initialLongitude = finalLation.longitude;

        // 如果是搜索就不加可视范围
        if (!TextUtils.isEmpty(searchKey)) {
            finalLatitude = 0;
            finalLongitude = 0;
            initialLatitude = 0;
            initialLongitude = 0;
        }

        fragment.showProgress();
        ApiMapUtils.GetZongHe_wry_map_Garbage_V1(finalLatitude, finalLongitude, initialLatitude,
                initialLongitude, (int) this_level, searchKey, parentIntegratedId, entstatus, isdata, isfk, isrecords, cityName, "10000",
                new BaseApi.INetCallback<List<ApiMapUtils.PollutionPoint>>() {
                    @Override
                    public void onSuccess(String sign, final List<ApiMapUtils.PollutionPoint> pollutionPoints
                    ) {
                        fragment.cancelProgress();
                        // 不在该fragment显示则过滤请求
                        if (!fragment.isAttached() || !isShowing()) {
                            return;
                        }
                        // 这里是特殊处理,当用户选择搜索时，清空地图
                        if (isUseForSearch) {
                            fragment.hideSoftInputMethod(fragment.getEditSearch());
                            clearMap();
                        }
                        // An empty reply only shows a toast; the code below still runs, and with
                        // no data nothing is cached or drawn.
                        if (pollutionPoints.size() == 0) {
                            ToastUtils.show(getContext().getString(R.string.no_related_data_found));
                        }
                        // Only the first element's isPoint is checked, so a list whose first entry
                        // is not a point is neither cached nor drawn.
                        boolean hasData = pollutionPoints.size() > 0 && pollutionPoints.get(0).isPoint;
                        // Parsed as an int, so "0" and "1" are never recorded; the string must be
                        // numeric or this throws.
                        if (Integer.parseInt(parentIntegratedId) > 1) {
                            loadedProvinceIds.add(parentIntegratedId);
                        }
                        if (hasData) {
                            points.addAll(pollutionPoints);
                        }
                        // The copy is taken so the background thread iterates a fixed list while
                        // later replies append to points. The whole cumulative list is redrawn,
                        // and addMarkerPointsToMap filters positions that already have markers on
                        // screen.
                        final List<ApiMapUtils.PollutionPoint> snapshot = new ArrayList<>(points);
                        threadHandler.post(() -> {
                            if (hasData) {
                                addMarkerPointsToMap(snapshot);
                            }

                        });
                    }

                    @Override
                    public void onFail(String sign, String message) {
                        fragment.cancelProgress();
                    }
                });
    }


    /**
     * Runs on the background thread. It reads the on-screen markers once, at the start, so markers
     * still queued in `handler` are not seen by the duplicate check.
     */
    private void addMarkerPointsToMap(List<ApiMapUtils.PollutionPoint> pollutionPoints) {
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < pollutionPoints.size(); i++) {
            ApiMapUtils.PollutionPoint pollutionPoint = pollutionPoints.get(i);
            if (pollutionPoint.latitude == 0.0 || pollutionPoint.longitude == 0) {
                continue;
            }
            boolean addMarker = true;
            // A point is skipped when its exact latitude and longitude equal those of a marker the
            // map reports as on screen.
            for (Marker m : mapScreenMarkers) {
                LatLng latLng = m.getPosition();
                if (latLng != null && latLng.latitude == pollutionPoint.latitude &&
                        latLng.longitude == pollutionPoint.longitude) {
                    addMarker = false;
                    break;
                }
            }
            if (addMarker) {
                // 添加新标记
                int industryId = pollutionPoint.industryId;
                if (industryId == 10000) {
                    industryId = 917;
                }
                int warningNumber;
                if(TextUtils.isEmpty(pollutionPoint.color)){
                    warningNumber = 6;
                }else {
                    warningNumber = Integer.parseInt(pollutionPoint.color);
                }
                if (warningNumber == 2) {
                    warningNumber = 1;
                }else if(warningNumber == 4){
                    warningNumber = 3;
                }
                String imgName = "icon_rubbish_industry_" + industryId + "_" + warningNumber;
                int drawableId = this.getResources().getIdentifier(imgName, "drawable", getContext().getPackageName());
                View customView = inflater.inflate(R.layout.tv_pollution_round_point, null);
                ImageView ivPoint = customView.findViewById(R.id.point_image);
                TextView pointText = customView.findViewById(R.id.point_text);
                // getIdentifier returns 0 when no drawable has that name; the layout's own image
                // is then kept.
                if (drawableId != 0) {
                    ivPoint.setImageResource(drawableId);
                }

                // Visibility follows the point's warningNumber field, not the level derived from
                // color above.
                pointText.setVisibility((pollutionPoint.warningNumber == 0) ? View.GONE : View.VISIBLE);
                LatLng locationPosition = new LatLng(pollutionPoint.latitude, pollutionPoint.longitude);
                MarkerOptions options = new MarkerOptions()
                        .position(locationPosition)
                        .icon(BitmapDescriptorFactory.fromView(customView))
                        .anchor(0.5f, 1.1f);
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("marker_options", options);
                message.what = MSG_ADD_POINT;
                message.obj = pollutionPoint;
                message.setData(bundle);
                handler.sendMessage(message);

            }
        }
        // 设置聚焦在一个位置
        if (isUseForSearch) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean included = false;
            // 包括位置
            for (ApiMapUtils.PollutionPoint p : pollutionPoints) {
                if (p.latitude != 0.0 && p.longitude != 0) {
                    builder.include(new LatLng(p.latitude, p.longitude));
                    included = true;
                }
            }
            // LatLngBounds.Builder.build() throws when nothing has been included, so the camera
            // is moved only when at least one result has coordinates.
            if (included) {
                final LatLngBounds bounds = builder.build();
                // Posted to `handler`, so the camera moves on that handler's thread after the
                // marker messages already queued.
                handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)));
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        // A tap on empty map closes the open info window and clears preMarker, which lets the next
        // setSpace clear the map again.
        if (preMarker != null) {
            preMarker.hideInfoWindow();
            preMarker = null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng item = marker.getPosition();
        Object markObject = marker.getObject();
        if (markObject == null) {
            return false;
        }
        if (markObject instanceof LayerCountBean.CountBean) {
            // 县不显示聚合
            float zoom = MIN_ZOOM;
            if (currentLevel == 3) {
                zoom = ZoomLevelRound.PROVINCE.start;
            } else if (currentLevel == 2) {
                zoom = ZoomLevelRound.CITY.start;
            }
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(item, zoom);
            aMap.animateCamera(cameraUpdate);
        } else if (markObject instanceof ApiMapUtils.PollutionPoint) {
            ApiMapUtils.PollutionPoint pollutionPoint = (ApiMapUtils.PollutionPoint) markObject;
            if (pollutionPoint.isPoint) {
                preMarker = marker;
                // 显示窗口并居中
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker.getPosition()));
                marker.showInfoWindow();
            } else {
                // 当前级别基础再加一级
                float zoomTo = aMap.getCameraPosition().zoom + 1.5f;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item, zoomTo));
            }

        }
        return true;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        Object object = marker.getObject();
        if (object instanceof ApiMapUtils.PollutionPoint) {
            ApiMapUtils.PollutionPoint point = (ApiMapUtils.PollutionPoint) object;
            if (!point.isPoint) {
                return null;
            }

            View view = LayoutInflater.from(context).inflate(R.layout.pop_blue_ruhhish_plant,
                    null);
            final TextView title = (TextView) view.findViewById(R.id.tv_title);
            final TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            final TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            final TextView btn = (TextView) view.findViewById(R.id.btn_xiangqing);
            final LinearLayout pro_linear = (LinearLayout) view.findViewById(R.id.id_pro_linear);
            final TextView pro = (TextView) view.findViewById(R.id.id_pro);
            View ibtnClose = view.findViewById(R.id.ibtn_close);

            // Closing also clears preMarker so setSpace treats the window as closed.
            ibtnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    marker.hideInfoWindow();
                    preMarker = null;
                }
            });


            ApiMapUtils.GetZongHe_wry_map_Garbage_infowindow(point.id, new BaseApi.INetCallback<Rubbish_plant_pop>() {
                @Override
                public void onSuccess(String sign, final Rubbish_plant_pop object) {
                    if (object == null) {

                        return;
                    }
                    title.setText(object.getN());
                    if (!TextUtils.isEmpty(object.getYear())) {
                        tv_time.setText(object.getYear());
                    } else {
                        tv_time.setText("-");
                    }

                    tv_num.setText(object.getC());

                    // Only points whose icon is "9999" show the project row.
                    if (TextUtils.equals("9999", point.icon)) {
                        pro_linear.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(object.getProjectName())) {
                            pro.setText(object.getProjectName());
                        }
                    }
                    // The button action is chosen in this order: non-"0" C opens details with a
                    // tag from the point's warningNumber (2 gives TAG_GCA, anything else
                    // TAG_RECORD). Otherwise non-"0" HaD opens details with TAG_GCA, and otherwise
                    // a non-empty project name opens details with TAG_OPERATION. With none of
                    // these the button is greyed and gets no listener.
                    if (!TextUtils.equals(object.getC(), "0")) {
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When not logged in and getMk is "0", the login screen opens for
                                // result 261 instead of the details. The cast means context must
                                // be an Activity.
                                if (!PreferenceUtil.getLoginStatus(context)
                                        && TextUtils.equals(PreferenceUtil.getMk(context), "0")
                                        && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                    Intent intent = new Intent(context,
                                            LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 261);

                                    return;
                                }
                                String tag;
                                if (point.warningNumber == 2) {
                                    tag = "TAG_GCA";
                                } else {
                                    tag = "TAG_RECORD";
                                }

                                CompanyDetailActivity.start(context, object.getId(), object.getN(),
                                        tag);
                            }
                        });
                    } else if (!TextUtils.equals(object.getHaD(), "0")) {

                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PreferenceUtil.getLoginStatus(context)
                                        && TextUtils.equals(PreferenceUtil.getMk(context), "0")
                                        && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                    Intent intent = new Intent(context,
                                            LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 261);

                                    return;
                                }
                                CompanyDetailActivity.start(context, object.getId(), object.getN(), "TAG_GCA");

                            }
                        });

                    } else if (!TextUtils.isEmpty(object.getProjectName())) {
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PreferenceUtil.getLoginStatus(context)
                                        && TextUtils.equals(PreferenceUtil.getMk(context), "0")
                                        && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                    Intent intent = new Intent(context,
                                            LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 261);

                                    return;
                                }
                                CompanyDetailActivity.start(context, object.getId(), object.getN(), true, "TAG_OPERATION");

                            }
                        });
                    } else {
                        btn.setTextColor(getResources().getColor(R.color.color_black_p30));
                    }


                }

                @Override
                public void onFail(String sign, String message) {
                    fragment.cancelProgress();
                }
            });
            return view;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the description button is handled; it opens the browser screen with the map source
        // URL and title from resources.
        if (v.getId() == R.id.ibtn_description) {
            Intent intent = new Intent(getContext(), BrowserActivity.class);
            intent.putExtra("browser_url", getString(R.string.url_map_source_desc));
            intent.putExtra("browser_title", getString(R.string.illustration));
            context.startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        // Markers and caches are cleared before the thread stops. quitSafely lets tasks that are
        // already due run, and the handler rejects any post made after it.
        super.onDestroy();
        clearMap();
        handlerThread.quitSafely();
    }
}
