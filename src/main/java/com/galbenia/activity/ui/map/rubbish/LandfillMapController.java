/*
 * Draws map data on an AMap map, either as count clusters or as single point markers, depending on
 * the level passed to setSpace. Data arrives through ApiMapUtils callbacks. The marker views and
 * MarkerOptions are built on a private HandlerThread, and each finished option is sent as a
 * Message to a Handler created on the constructing thread, which adds the marker to the map and to
 * markerList. countBeanList and points keep what was loaded so show can redraw it, while
 * loadedProvinceIds and lastCityId block repeat requests until clearMap resets them.
 */
package com.galbenia.activity.ui.map.rubbish;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.bean.Rubbish_plant_pop;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.config.WebUrl;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.MapAreaController;
import com.galbenia.activity.ui.map.ZoomLevelRound;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Map layer controller that switches between cluster and point rendering and keeps the marker
 * caches in step with the map's visible markers.
 */
public class LandfillMapController extends MapAreaController implements View.OnClickListener {
    private final RubbishMapFragment fragment;
    /**
     * Area id of the current Space; setSpace overwrites it whenever it is given a non-null space,
     * and it is compared with lastCityId to skip reloading the same area.
     */
    private String currentCId = "33";
    /**
     * Id that the last setSpace call loaded for; an empty value forces the next level 1 or level 2
     * call to request points again.
     */
    private String lastCityId = "";
    /**
     * Cluster cids already requested; setSpace only asks for the level 3 list when "0" is missing.
     * Page numbers above 1 are also added here by the point callback.
     */
    private final Set<String> loadedProvinceIds;
    /**
     * Level from the previous setSpace call; a change triggers a full reset and also picks the
     * zoom used when a cluster is tapped.
     */
    private int currentLevel;
    private String lastCityName = "";
    /**
     * Marker whose info window is open, so a map tap can close it and setSpace can avoid clearing
     * the map under it.
     */
    private Marker preMarker = null;
    /**
     * Every cluster entry loaded since the last clearMap, redrawn by show at level 3.
     */
    private final List<LayerCountBean.CountBean> countBeanList;
    /**
     * Markers added by the main handler; clearMap removes each from the map through this list.
     */
    private final List<Marker> markerList;
    private boolean addMarker = true;
    /**
     * Search text; when non-empty, point requests send zero corners instead of the visible bounds.
     */
    private String searchKey = "";
    /**
     * When true, a point response first clears the map and then moves the camera to fit the
     * results.
     */
    private boolean isUseForSearch = false;
    /**
     * Accumulated point data across responses, drawn as one snapshot after each response and by
     * show.
     */
    private final List<ApiMapUtils.PollutionPoint> points;
    /**
     * Background thread where marker views are inflated and turned into bitmaps; it is quit in
     * onDestroy.
     */
    private final HandlerThread handlerThread;
    private final Handler threadHandler;

    private static final int MSG_ADD_JUHE = 1;
    private static final int MSG_ADD_POINT = 2;
    private static final float MIN_ZOOM = 10.5f;//地图最小展示层级

    /**
     * Created without an explicit Looper, so it runs on the thread that builds the controller.
     * Only here are markers added to aMap and markerList, which keeps every map change and every
     * list change on that one thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Both cases add the marker from the parcelled options, attach the source bean as the
            // marker object for onMarkerClick and getInfoWindow, and tag it with a title. Failures
            // are only printed, so one bad option does not stop the rest of the queue.
            switch (msg.what) {
                case MSG_ADD_JUHE:
                    try {
                        Bundle bundle = msg.getData();
                        Marker marker = aMap.addMarker(bundle.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        marker.setTitle("juhe");
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_ADD_POINT:
                    try {
                        Bundle bundle = msg.getData();
                        Marker marker = aMap.addMarker(bundle.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Starts the HandlerThread right away, so threadHandler can take work before any data arrives.
     */
    public LandfillMapController(@NonNull Context context, RubbishMapFragment fragment) {
        super(context);
        this.fragment = fragment;

        loadedProvinceIds = new HashSet<>();
        countBeanList = new ArrayList<>();
        markerList = new ArrayList<>();
        points = new ArrayList<>();

        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Removes every tracked marker and empties all caches. Clearing loadedProvinceIds and
     * lastCityId means the next setSpace call will request data again.
     */
    @Override
    public void clearMap() {
        super.clearMap();
        for (Marker item : markerList) {
            item.remove();
        }
        markerList.clear();

        points.clear();
        countBeanList.clear();
        loadedProvinceIds.clear();
        lastCityId = "";
    }

    /**
     * 聚合标点
     *
     * @param countBeanList 聚和数据列表
     */
    private void addMarkersJuHeToMap(List<LayerCountBean.CountBean> countBeanList) {
        // Runs on the background thread. Each entry with both coordinates non-zero becomes one
        // centre-anchored label showing the province name over the bold white count; entries with
        // a zero coordinate are skipped.
        for (int i = 0; i < countBeanList.size(); i++) {
            LayerCountBean.CountBean item = countBeanList.get(i);
            if (item.getLatitude() == 0.0
                    || item.getLongitude() == 0.0)
                continue;

            MarkerOptions option = new MarkerOptions();
            option.position(new LatLng(item.getLatitude(), item.getLongitude()));

            View marker = (LayoutInflater.from(context)).inflate(R.layout.map_marker_juhe, null);
            TextView tv = marker.findViewById(R.id.map_marker_juhe);
            tv.setText(Html.fromHtml(item.getProvinceName() + "<br><font color=#ffffff><b><big>" + item.getCount() + "</big></b></font>"));
            option.icon(BitmapDescriptorFactory.fromView(marker));
            option.anchor(0.5f, 0.5f);


            // Options go through the handler instead of aMap directly, because markers must be
            // added on the handler's thread.
            Message message = Message.obtain();//消息体
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", option);
            message.what = MSG_ADD_JUHE;
            message.obj = item;
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * 设置标点
     *
     * @param list 点位数据列表
     */
    private void addMarkerPointsToMap(List<ApiMapUtils.PollutionPoint> list) {
        // Runs on the background thread. Points already shown at exactly the same coordinates are
        // skipped, so redrawing the full accumulated list does not duplicate markers.
        List<Marker> showMarkerList = aMap.getMapScreenMarkers();//返回屏幕可视范围内的 Marker。  当前屏幕内的坐标点
        boolean isMarkerExitOnScreen;
        getDimen(R.dimen.dp_45);
        LayoutInflater layoutInflaterMarker = LayoutInflater.from(context);

        // The label lets the inner screen-marker loop skip straight to the next point once a match
        // is found.
        OneLoop:
        for (int i = 0; i < list.size(); i++) {

            ApiMapUtils.PollutionPoint item = list.get(i);

            if (item.latitude == 0.0 || item.longitude == 0.0)
                continue;

            //判断点是否在屏幕中
            for (Marker marker : showMarkerList) {
                LatLng latLng = marker.getPosition();
                if (latLng == null)
                    continue;

                isMarkerExitOnScreen = latLng.latitude == item.latitude && latLng.longitude == item.longitude;
                if (isMarkerExitOnScreen)
                    continue OneLoop;
            }

            int type = item.type;
            // An empty color becomes 6; 2 is folded into 1 and 4 into 3. For example, type 5 with
            // color "4" resolves to drawable icon_rubbish_industry_5_3.
            int color = TextUtils.isEmpty(item.color) ? 6 : Integer.parseInt(item.color);//默认6
            if (color == 2) {
                color = 1;
            } else if (color == 4) {
                color = 3;
            }

            String pointType = "icon_rubbish_industry_" + type + "_" + color;

            // getIdentifier returns 0 when no drawable has that name, and the icon then keeps the
            // layout's own image.
            int pointLayoutId = getResources().getIdentifier(pointType, "drawable",
                    getContext().getPackageName());

            View marker = layoutInflaterMarker.inflate(R.layout.map_marker_common_no_bg, null);
            ImageView iconView = marker.findViewById(R.id.map_marker_common_icon_no_bg);
            TextView textView = marker.findViewById(R.id.map_marker_common_name);
            if (pointLayoutId != 0) {
                iconView.setImageResource(pointLayoutId);
            }

            // The name label is shown only when showLabel is non-zero.
            boolean isEmptyV = item.showLabel != 0;
            textView.setVisibility(isEmptyV ? View.VISIBLE : View.GONE);

            MarkerOptions option = new MarkerOptions();
            option.position(new LatLng(item.latitude, item.longitude));
            option.icon(BitmapDescriptorFactory.fromView(marker));
            // The anchor is the bottom-centre pushed slightly past the bottom edge, so the icon
            // sits just above the coordinate.
            option.anchor(0.5f, 1.1f);

            Message message = Message.obtain();//消息体
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", option);
            message.setData(bundle);
            message.what = MSG_ADD_POINT;
            message.obj = item;

            handler.sendMessage(message);
        }

        // Only points with both coordinates non-zero go into the bounds. The camera move is posted
        // to the same handler after the marker messages, so it runs once those markers are queued
        // ahead of it.
        if (isUseForSearch) {//地图处于搜索时，让地图实例移动到最佳可视区域。
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ApiMapUtils.PollutionPoint point : list) {
                if (point.latitude == 0.0 || point.longitude == 0.0)
                    continue;
                builder.include(new LatLng(point.latitude, point.longitude));
            }
            LatLngBounds bounds = builder.build();
            handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)));
        }
    }

    /**
     * No view setup is needed here; the view is built in getView.
     */
    @Override
    public void onViewCreated(@NonNull View view) {

    }

    /**
     * The map is cleared before the thread is quit. quitSafely lets work that is already due
     * finish, but drops delayed tasks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        clearMap();
        handlerThread.quitSafely();
    }

    /**
     * The inflated root is cached and reused; with no cached root and a null inflater the method
     * returns null.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        if (rootView != null)
            return rootView;

        if (inflater == null)
            return null;

        rootView = inflater.inflate(R.layout.choose_map_area_layout, null);
        View ll_map_area_name = rootView.findViewById(R.id.ll_map_area_name);
        ll_map_area_name.setOnClickListener(this);
        return this.rootView;
    }

    /**
     * Tapping the area-name row opens the data-source description page in BrowserActivity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_map_area_name) {
            Intent intent = new Intent(getContext(), BrowserActivity.class);
            intent.putExtra("browser_url", WebUrl.getMAP_SOURCE_DESC());  //数据来源说明
            context.startActivity(intent);
        }
    }


    /**
     * Requests cluster counts for cid. The progress indicator is cancelled on both outcomes. On
     * success the cid is marked loaded and the entries are cached before drawing, so show can
     * redraw them later.
     */
    private void getBlueIndexPollutionJuHe(int threadIndex, String cid) {
        fragment.showProgress();
        ApiMapUtils.getLayerCount(threadIndex, Integer.parseInt(cid), "297", new BaseApi.INetCallback<LayerCountBean>() {
            @Override
            public void onFail(String code, String message) {
                fragment.cancelProgress();
            }

            @Override
            public void onSuccess(String code, LayerCountBean bean) {
                fragment.cancelProgress();
                loadedProvinceIds.add(cid);
                countBeanList.addAll(bean.list);
                //增加标点
                threadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        addMarkersJuHeToMap(bean.list);
                    }
                });
            }
        });
    }

    /**
     * 获取点位信息
     *
     * @param zoom      缩放
     * @param southwest 西南角
     * @param northeast 东北角
     * @param page      页
     * @param type      类型
     * @param color     颜色
     * @param level     级别
     * @param vip       vip
     * @param city      市 中文
     */
    private void getBlueIndexPollutionPoint(float zoom, LatLng southwest, LatLng northeast, String page,
                                            @SuppressWarnings("SameParameterValue") int type,
                                            @SuppressWarnings("SameParameterValue") int color,
                                            @SuppressWarnings("SameParameterValue") int level,
                                            @SuppressWarnings("SameParameterValue") int vip,
                                            String city) {
        // The visible-region corners are the default query box; a search replaces all four with
        // 0.0, so results are not limited to the current view.
        double swLat = southwest.latitude;
        double swLon = southwest.longitude;
        double neLat = northeast.latitude;
        double neLon = northeast.longitude;
        if (!TextUtils.isEmpty(searchKey)) {//地址搜索 地址为空
            swLon = swLat = 0.0;
            neLon = neLat = 0.0;
        }
        fragment.showProgress();
        ApiMapUtils.getPollutionPoints(swLat, swLon, neLat, neLon, (int) zoom, searchKey, page, type, color,
                level, vip, city, "297", new BaseApi.INetCallback<List<ApiMapUtils.PollutionPoint>>() {
                    @Override
                    public void onFail(String code, String message) {
                        fragment.cancelProgress();
                    }

                    @Override
                    public void onSuccess(String code, List<ApiMapUtils.PollutionPoint> list) {
                        fragment.cancelProgress();
                        // Results are dropped when the fragment is detached or this layer is
                        // hidden, so a late response cannot draw onto a map the user has left.
                        if (!fragment.isAttached() || !isShowing()) {
                            return;
                        }
                        // A search response replaces earlier markers rather than adding to them.
                        if (isUseForSearch) {
                            fragment.hideSoftInputMethod(fragment.getEditSearch());//隐藏输入键盘
                            clearMap();
                        }
                        if (list.isEmpty()) {//没有数据提示未搜索到数据
                            ToastUtils.show(getContext().getString(R.string.no_search_data));
                        }

                        // Only the first point's showDetail decides the whole batch. An empty list
                        // or a first point without details means nothing is cached or drawn, and
                        // the empty case also shows the no-data toast.
                        final boolean showDetail = !list.isEmpty() && list.get(0).showDetail;
                        if (Integer.parseInt(page) > 1) {
                            loadedProvinceIds.add(page);
                        }
                        //增加标点
                        if (showDetail) {
                            points.addAll(list);
                            // The background thread gets its own copy because points can grow on
                            // the callback thread while markers are being built.
                            final List<ApiMapUtils.PollutionPoint> snapshot = new ArrayList<>(points);
                            threadHandler.post(() -> addMarkerPointsToMap(snapshot));
                        }

                    }
                });
    }

    /**
     * The bean stored on the marker decides the action. Markers without one return false, which
     * leaves the tap to the map's default handling; every other case returns true.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng latLng = marker.getPosition();
        Object t = marker.getObject();
        if (t == null) {
            return false;
        }

        // A cluster tap zooms to province level when the current level is 3, to city level when it
        // is 2, and otherwise to MIN_ZOOM.
        if (t instanceof LayerCountBean.CountBean) {
            float zoom;
            if (currentLevel == 3) {
                zoom = ZoomLevelRound.PROVINCE.zoom;
            } else if (currentLevel == 2) {
                zoom = ZoomLevelRound.CITY.zoom;
            } else {
                zoom = MIN_ZOOM;
            }

            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        } else if (t instanceof ApiMapUtils.PollutionPoint) {
            ApiMapUtils.PollutionPoint result = (ApiMapUtils.PollutionPoint) t;
            // A detailed point centres the camera without changing zoom and opens its info window.
            // preMarker records it so a map tap can close it.
            if (result.showDetail) {
                preMarker = marker;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                marker.showInfoWindow();
            } else {
                // Points without details just zoom in by 1.5 from the current zoom.
                float zoom = aMap.getCameraPosition().zoom + 1.5f;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            }
        }

        return true;
    }

    /**
     * Only points with showDetail get a window. The view is returned at once with empty fields,
     * which the detail callback fills when it arrives, so the window first shows its layout
     * defaults.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof ApiMapUtils.PollutionPoint) {
            ApiMapUtils.PollutionPoint pop = (ApiMapUtils.PollutionPoint) marker.getObject();
            if (!pop.showDetail) {
                return null;
            }

            View view = LayoutInflater.from(context).inflate(R.layout.view_info_window_rubbish, null);
            TextView name = view.findViewById(R.id.rubbish_name);
            TextView startTime = view.findViewById(R.id.start_time);
            TextView handleTel = view.findViewById(R.id.handle_tel);
            TextView preview = view.findViewById(R.id.preview);
            LinearLayout llRubbishProjectName = view.findViewById(R.id.ll_rubbish_project_name);
            TextView tvRubbishProjectName = view.findViewById(R.id.tv_rubbish_project_name);
            View close = view.findViewById(R.id.window_close);
            // Closing also clears preMarker so onMapClick does not try to hide a window that is
            // already gone.
            close.setOnClickListener(v -> {
                marker.hideInfoWindow();
                preMarker = null;
            });

            ApiMapUtils.getRubbishPlantDetail(pop.id, new BaseApi.INetCallback<Rubbish_plant_pop>() {
                @Override
                public void onFail(String code, String message) {
                    fragment.cancelProgress();
                }

                @Override
                public void onSuccess(String code, Rubbish_plant_pop result) {
                    if (result == null) {
                        return;
                    }
                    //名称
                    name.setText(result.getN());

                    //年份
                    String rubbishStarTime = result.getYear();
                    // A missing year is shown as "-" so the field is never left blank.
                    if (!TextUtils.isEmpty(rubbishStarTime)) {
                        startTime.setText(rubbishStarTime);
                    } else {
                        startTime.setText("-");
                    }
                    String rubbishHandleTel = result.getC();
                    handleTel.setText(rubbishHandleTel);
                    // The project-name row is made visible only for points whose code equals
                    // "9999", and its text is set only when the detail has a project name.
                    if (TextUtils.equals("9999", pop.code)) {
                        llRubbishProjectName.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(result.getProjectName())) {
                            tvRubbishProjectName.setText(result.getProjectName());
                        }
                    }

                    //打开详情页，未登录时先登录
                    preview.setOnClickListener(v -> {
                        // When the login status is false and the preference value is "0", the user
                        // is sent to QuickLoginActivity with request code 261 instead of the
                        // detail page; otherwise the company detail page opens with its title
                        // hidden, using the detail's id key in the URL format.
                        if (!PreferenceUtil.getLoginStatus(context)
                                && TextUtils.equals(PreferenceUtil.getMk(context), "0")) {
                            if (TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                Intent intent = new Intent(context, QuickLoginActivity.class);
                                ((Activity) context).startActivityForResult(intent,
                                        261);
                                return;
                            }
                        }
                        Intent intent = new Intent(context, BrowserActivity.class);
                        intent.putExtra("hide_title", true);
                        intent.putExtra("browser_url",
                                String.format(WebUrl.getCOMPANY_DETAIL(), result.getIdKey()));
                        context.startActivity(intent);
                    });
                }
            });

            return view;
        }
        return null;
    }

    /**
     * Any tap on empty map closes the open info window.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);

        if (preMarker != null) {
            preMarker.hideInfoWindow();
            preMarker = null;
        }
    }

    /**
     * Entry point when the selected area or level changes. A level change or isLast drops queued
     * marker work on both threads before clearing, so markers from the old level cannot appear
     * afterwards.
     */
    @Override
    public void setSpace(Space space, int level, boolean isLast, @SuppressWarnings("SameParameterValue") boolean isFromMap) {
        super.setSpace(space, level, isLast, isFromMap);
        if (space != null) {
            currentCId = space.getId();
            lastCityName = space.getName();
        }
        if (currentLevel != level || isLast) {
            addMarker = false;
            threadHandler.removeCallbacksAndMessages(null);
            handler.removeMessages(MSG_ADD_JUHE);
            handler.removeMessages(MSG_ADD_POINT);
            clearMap();
            lastCityId = "";
        }
        // The visible bounds are read after any clearing so the point request covers the current
        // view.
        LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng southwest = latLngBounds.southwest;
        LatLng northeast = latLngBounds.northeast;
        // Level 3 always requests the nationwide cluster list with cid "0", but only when
        // "0" is not yet in loadedProvinceIds.
        if (level == 3) {
            if (!loadedProvinceIds.contains("0")) {
                getBlueIndexPollutionJuHe(1, "0");
            }
        } else if (level == 2) {
            // Level 2 and every other non-3 level behave the same: points are fetched only when
            // the area id differs from the one last loaded. The map is cleared first unless an
            // info window is open.
            if (!TextUtils.equals(lastCityId, currentCId)) {
                if (preMarker == null) {
                    clearMap();
                }
                getBlueIndexPollutionPoint(fragment.getCurrZoom(), southwest, northeast, "0",
                        0,
                        0, 0, 0, lastCityName);
            }
        } else {
            if (!TextUtils.equals(lastCityId, currentCId)) {
                if (preMarker == null) {
                    clearMap();
                }
                getBlueIndexPollutionPoint(fragment.getCurrZoom(), southwest, northeast, "0",
                        0,
                        0, 0, 0, lastCityName);
            }
        }
        // Recorded after the requests, so the next call compares against this call's level and
        // area.
        currentLevel = level;
        lastCityId = currentCId;
    }

    /**
     * Runs a point query for key with zero corners at the given zoom, with no city name and page
     * "0".
     */
    public void search(int zoomLevel, String key, boolean isUseForSearch) {
        searchKey = key;
        this.isUseForSearch = isUseForSearch;
        getBlueIndexPollutionPoint(zoomLevel, new LatLng(0, 0), new LatLng(0, 0), "0",
                0,
                0, 0, 0, "");
    }

    /**
     * Sets the search fields for the next point request without starting one.
     */
    public void setSearchParams(String key, boolean isUseForSearch) {
        searchKey = key;
        this.isUseForSearch = isUseForSearch;
    }

    /**
     * After 200 ms on the background thread, queued add messages of the current kind are dropped
     * and the whole cache is rebuilt, so markers are redrawn once from cached data when the layer
     * is shown again.
     */
    @Override
    public void show(ViewGroup parent) {
        super.show(parent);
        if (currentLevel == 3) {
            threadHandler.postDelayed(() -> {
                handler.removeMessages(MSG_ADD_JUHE);
                if (!countBeanList.isEmpty()) {
                    addMarkersJuHeToMap(countBeanList);
                }
            }, 200);
        } else {
            threadHandler.postDelayed(() -> {
                handler.removeMessages(MSG_ADD_POINT);
                if (!points.isEmpty()) {
                    addMarkerPointsToMap(points);
                }
            }, 200);
        }
    }

    /**
     * Pending add messages are removed before clearing, so no marker lands on the map after this
     * layer is hidden.
     */
    @Override
    public void hide() {
        super.hide();
        handler.removeMessages(MSG_ADD_JUHE);
        handler.removeMessages(MSG_ADD_POINT);
        clearMap();
    }
}
