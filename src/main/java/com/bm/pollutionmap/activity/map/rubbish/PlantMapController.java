/*
 * Shows a map layer of plant locations for the chosen region. setSpace and search request data
 * through ApiMapUtils, and each successful response is handed to a background HandlerThread. That
 * thread builds MarkerOptions and sends them as messages to handler, whose thread adds the markers
 * to aMap and records them in markerList. At level 3 aggregated count markers are requested once;
 * at other levels point markers for the visible bounds are requested whenever the region id
 * changes. Marker clicks either move the camera or open an info window that loads details and
 * links to a detail or login screen; onDestroy stops the background thread.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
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
import com.bm.pollutionmap.bean.LayerCountBean.CountBean;
import com.bm.pollutionmap.bean.Rubbish_plant_pop;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.ApiMapUtils.PollutionPoint;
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
 * aMap, context and rootView are inherited, and every call on aMap runs on the thread that created
 * handler.
 */
public class PlantMapController extends MapAreaController implements View.OnClickListener {
    private final RubbishMapFragment fragment;
    /**
     * 区域id
     */
    private String currentCId = "33";
    /**
     * Id for which points were last requested; clearMap empties it so the next setSpace at levels
     * below 3 requests again.
     */
    private String lastCityId = "";
    /**
     * Name of the latest Space, sent as parentName with each point request from setSpace.
     */
    private String lastCityName = "";
    /**
     * Marker whose info window is open; while it is set, setSpace keeps the existing markers
     * instead of clearing them before reloading points.
     */
    private Marker preMarker = null;
    /**
     * Zoom used when an aggregate marker is clicked and the previous level was neither 2 nor 3.
     */
    private static final float MIN_ZOOM = 10.5f;
    private boolean addMarker = true;
    //已加载的省份，不用重复加载
    private final Set<String> loadedProvinceIds;
    /**
     * Every aggregate entry received since the last clearMap, replayed by show.
     */
    private final List<CountBean> countBeanList;
    //已添加的地图点
    private final List<Marker> markerList;
    /**
     * Point entries accumulate across responses until clearMap, so each draw pass receives all of
     * them and relies on the on-screen duplicate check.
     */
    private final List<PollutionPoint> points;
    /**
     * Level passed to the previous setSpace call; 0 before the first one. It selects which data
     * show replays and which zoom an aggregate click uses.
     */
    private int currentLevel;
    //搜索
    private String searchKey = "";
    private boolean isUseForSearch = false;
    /**
     * Inflating views and building MarkerOptions run on this thread, off the thread that owns
     * handler.
     */
    private final HandlerThread handlerThread;
    private final Handler threadHandler;
    private static final int MSG_ADD_JUHE = 0X0001;
    private static final int MSG_ADD_POINT = 0X0002;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Both cases read the options stored under "marker_options", attach the bean as the
            // marker object for onMarkerClick and getInfoWindow, and record the marker for
            // clearMap.
            switch (msg.what) {
                case MSG_ADD_JUHE:
                    try {
                        Bundle data = msg.getData();
                        MarkerOptions options = data.getParcelable("marker_options");
                        Marker marker = aMap.addMarker(options);
                        marker.setObject(msg.obj);
                        marker.setTitle("juhe");
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_ADD_POINT:
                    try {
                        Bundle data = msg.getData();
                        MarkerOptions options = data.getParcelable("marker_options");
                        Marker marker = aMap.addMarker(options);
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public PlantMapController(Context context, RubbishMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        loadedProvinceIds = new HashSet<>();
        countBeanList = new ArrayList<>();
        markerList = new ArrayList<>();
        points = new ArrayList<>();
        handlerThread = new HandlerThread("HandlerThread");
        // Started here and quit only in onDestroy, so each controller owns one live thread until
        // it is destroyed.
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    @Nullable
    @Override
    public View getView(@Nullable LayoutInflater inflater) {
        // The view is inflated once and cached; a null inflater gives null only while nothing has
        // been cached yet.
        if (rootView != null) {
            return rootView;
        }
        if (inflater == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.layout_rubbish_plant_item, null);
        rootView.findViewById(R.id.ibtn_description).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view) {
        ;
    }

    @Override
    public void show(ViewGroup parent) {
        super.show(parent);
        // Level 3 replays aggregates and every other level replays points, depending on the level
        // of the last setSpace.
        if (currentLevel == 3) {
            // The redraw runs 200 ms later on the background thread. Pending add messages of the
            // same kind are dropped first, so queued adds from an earlier pass are not added
            // twice.
            threadHandler.postDelayed(() -> {
                handler.removeMessages(MSG_ADD_JUHE);
                if (countBeanList.size() > 0) {
                    addMarkersJuHeToMap(countBeanList);
                }
            }, 200);
        } else {
            threadHandler.postDelayed(() -> {
                handler.removeMessages(MSG_ADD_POINT);
                if (points.size() > 0) {
                    addMarkerPointsToMap(points);
                }
            }, 200);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Queued adds are dropped before clearing so no marker appears on the map after the layer
        // is hidden.
        handler.removeMessages(MSG_ADD_JUHE);
        handler.removeMessages(MSG_ADD_POINT);
        clearMap();
    }

    @Override
    public void clearMap() {
        super.clearMap();
        // Besides removing markers, the cached lists, loaded ids and lastCityId are reset, so the
        // next setSpace reloads from scratch.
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
    public void setSpace(Space space, int level, boolean isQu, boolean isChina) {
        super.setSpace(space, level, isQu, isChina);
        // A null space keeps the previous id and name.
        if (space != null) {
            this.currentCId = space.getId();
            this.lastCityName = space.getName();
        }
        // A level change or an isQu call clears everything; for example, moving from level 3 to
        // level 2 removes the aggregate markers before points load.
        if (currentLevel != level || isQu) {
            this.addMarker = false;
            clearMap();
            this.lastCityId = "";
        }
        // The current visible bounds are read before any request; southwest is passed as leftTop
        // and northeast as rightBottom.
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        LatLng southwest = visibleRegion.latLngBounds.southwest;
        LatLng northeast = visibleRegion.latLngBounds.northeast;
        // Level 2 and all other levels below take identical branches; only level 3 loads
        // aggregates.
        if (level == 3) {
            // Aggregates are skipped when cid "0" is already in loadedProvinceIds. The request
            // itself always uses source type 1 and cid "0".
            if (!loadedProvinceIds.contains("0")) {
                getBlueIndexPollutionJuHe(1, "0");
            }
        } else if (level == 2) {
            //重复地图移动到指定区域过滤掉
            if (!TextUtils.equals(lastCityId, currentCId)) {
                if (preMarker == null) {
                    clearMap();
                }
                // The zoom comes from the fragment, not from level. Parent id "0" parses to 0, so
                // the response is not recorded in loadedProvinceIds.
                getBlueIndexPollutionPoint(fragment.getCurrZoom(), southwest, northeast,
                        "0", 0, 0, 0, 0, lastCityName);
            }
        } else {
            if (!TextUtils.equals(lastCityId, currentCId)) {
                if (preMarker == null) {
                    clearMap();
                }
                getBlueIndexPollutionPoint(fragment.getCurrZoom(), southwest, northeast,
                        "0", 0, 0, 0, 0, lastCityName);
            }
        }
        // Both are stored after the requests, so the checks above compare against the previous
        // call.
        currentLevel = level;
        lastCityId = currentCId;
    }

    /**
     * Only stores the values; they take effect on the next point request.
     */
    public void setSearchParams(String key, boolean isUseForSearch) {
        this.searchKey = key;
        this.isUseForSearch = isUseForSearch;
    }

    public void search(int level, String key, boolean isUseForSearch) {
        this.searchKey = key;
        this.isUseForSearch = isUseForSearch;
        // level is sent as the zoom value, with zero bounds and parent id "-1"; "-1" is not above
        // 1, so it is never recorded as loaded.
        getBlueIndexPollutionPoint(level, new LatLng(0, 0), new LatLng(0, 0)
                , "-1", 0, 0, 0, 0, "");
    }

    /**
     * 获取聚合数据
     */
    private void getBlueIndexPollutionJuHe(int source_Type, final String cid) {
        // Progress is cancelled in both callbacks.
        fragment.showProgress();
        // cid must be numeric text, since Integer.parseInt throws otherwise.
        ApiMapUtils.GetZongHe_wry_Juhe_Garbage_V1(source_Type, Integer.parseInt(cid), "296", new BaseApi.INetCallback<LayerCountBean>() {
            @Override
            public void onSuccess(String s, LayerCountBean data) {
                fragment.cancelProgress();
                // Recording the id first makes a later level-3 setSpace skip the request while the
                // data is kept.
                loadedProvinceIds.add(cid);
                countBeanList.addAll(data.list);
                // Only the newly received entries go to the background thread; countBeanList keeps
                // them all for show.
                threadHandler.post(() -> {
                    addMarkersJuHeToMap(data.list);
                });
            }

            @Override
            public void onFail(String s, String s1) {
                fragment.cancelProgress();
            }
        });
    }

    private void addMarkersJuHeToMap(List<CountBean> list) {
        for (int i = 0; i < list.size(); i++) {
            CountBean countBean = list.get(i);
            // An entry with either coordinate exactly 0 gets no marker.
            if (countBean.getLatitude() != 0 && countBean.getLongitude() != 0) {
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(countBean.getLatitude(), countBean.getLongitude()));
                // Each entry gets its own inflated view: the province name above its count in
                // large, bold, white text, rendered with Html.fromHtml and turned into a bitmap
                // icon.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_map_round_jvhe, null);
                ((TextView) view.findViewById(R.id.id_round_city)).setText(Html.fromHtml(countBean.getProvinceName() +
                        "<br><font color=#ffffff><b><big>" + countBean.getCount() + "</big></b></font>"));
                options.icon(BitmapDescriptorFactory.fromView(view));
                options.anchor(0.5f, 0.5f);
                // The options travel in a Bundle because the marker itself must be added on
                // handler's thread; obj carries the bean for click handling.
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("marker_options", options);
                message.what = MSG_ADD_JUHE;
                message.obj = countBean;
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }
    }

    /**
     * 获取点位数据，有搜索关键字时不限范围
     */
    private void getBlueIndexPollutionPoint(float level, LatLng leftTop, LatLng rightBottom,
                                            final String parentId, int sourceType, int bearsubvibagencytype,
                                            int garbageRecycleType,
                                            int cover_pit_type, String parentName) {
        // leftTop supplies the first coordinate pair and rightBottom the second, in latitude,
        // longitude order.
        double l = leftTop.latitude;
        double l1 = leftTop.longitude;
        double l2 = rightBottom.latitude;
        double l3 = rightBottom.longitude;
        // With a search key all four coordinates become 0, so the request is not limited to the
        // visible area.
        if (!TextUtils.isEmpty(searchKey)) {
            l = l1 = l2 = l3 = 0;
        }
        fragment.showProgress();
        // The zoom is cast to int, which truncates, so 12.7 is sent as 12.
        ApiMapUtils.GetZongHe_wry_map_Garbage_V1(l, l1, l2, l3,
                (int) level, searchKey, parentId, sourceType, bearsubvibagencytype,
                garbageRecycleType, cover_pit_type, parentName, "296",
                new BaseApi.INetCallback<List<PollutionPoint>>() {
                    @Override
                    public void onSuccess(String s, List<PollutionPoint> data) {
                        fragment.cancelProgress();
                        // The result is dropped when the fragment is detached or this layer is
                        // hidden; the progress indicator is cancelled in that case too.
                        if (fragment.isAttached() && isShowing()) {
                            // In search mode the keyboard closes and clearMap empties points
                            // first, so the snapshot below holds only the new results.
                            if (isUseForSearch) {
                                fragment.hideSoftInputMethod(fragment.getEditSearch());
                                clearMap();
                            }
                            // With no data a toast is shown, isPoint is false, and nothing is
                            // drawn.
                            if (data.size() == 0) {
                                ToastUtils.show(getContext().getString(R.string.no_related_data_found));
                            }
                            // The first entry's isPoint decides for the whole list; when it is
                            // false nothing is stored or drawn here.
                            boolean isPoint = data.size() > 0 && data.get(0).isPoint;
                            // parentId must be numeric text. "0" and "-1" parse to values not
                            // above 1 and are not recorded.
                            if (Integer.parseInt(parentId) > 1) {
                                loadedProvinceIds.add(parentId);
                            }
                            // The background pass iterates this copy of all accumulated points,
                            // not the live list that later responses append to.
                            final List<PollutionPoint> snapshot = new ArrayList<>();
                            if (isPoint) {
                                points.addAll(data);
                                snapshot.addAll(points);
                            }
                            threadHandler.post(() -> {
                                if (isPoint) {
                                    addMarkerPointsToMap(snapshot);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(String s, String s1) {
                        fragment.cancelProgress();
                    }
                });
    }

    /**
     * 加入Markers
     */
    private void addMarkerPointsToMap(List<PollutionPoint> list) {
        // On-screen markers are read once per pass, and a point whose coordinates exactly match
        // one of them is skipped. This lets the whole accumulated list be sent again while adding
        // only new positions.
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < list.size(); i++) {
            PollutionPoint point = list.get(i);
            // Points with either coordinate 0 are skipped, as for aggregates.
            if (point.latitude == 0 || point.longitude == 0) {
                continue;
            }
            boolean isNeedAdd = true;
            for (Marker marker : mapScreenMarkers) {
                LatLng latLng = marker.getPosition();
                if (latLng == null) {
                    continue;
                }
                if (latLng.latitude == point.latitude && latLng.longitude == point.longitude) {
                    isNeedAdd = false;
                    break;
                }
            }
            //添加新的Mark
            if (isNeedAdd) {
                int industryId = point.industryId;
                int color = 0;
                // An empty color becomes 6; otherwise it must be numeric text. Then 2 maps to 1
                // and 4 maps to 3, so industry 5 with color "4" looks up
                // icon_rubbish_industry_5_3.
                if (TextUtils.isEmpty(point.color)) {
                    color = 6;
                } else {
                    color = Integer.parseInt(point.color);
                }
                if (color == 2) {
                    color = 1;
                } else if (color == 4) {
                    color = 3;
                }
                String resourceName = "icon_rubbish_industry_" + industryId + "_" + color;
                // getIdentifier returns 0 when no drawable has that name; the image view then
                // keeps the layout's own image.
                int resourceId = getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
                View view = inflater.inflate(R.layout.tv_pollution_round_point, null);
                ImageView view1 = view.findViewById(R.id.point_image);
                TextView view2 = view.findViewById(R.id.point_text);
                if (resourceId != 0) {
                    view1.setImageResource(resourceId);
                }
                // The badge text shows only for a nonzero warningNumber.
                view2.setVisibility(point.warningNumber != 0 ? View.VISIBLE : View.GONE);
                MarkerOptions options = new MarkerOptions().position(
                                new LatLng(point.latitude, point.longitude))
                        .icon(BitmapDescriptorFactory.fromView(view)).anchor(0.5f, 1.1f);
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("marker_options", options);
                message.what = MSG_ADD_POINT;
                message.obj = point;
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }
        // In search mode the camera fits every positioned point in this list with 100 pixels of
        // padding.
        if (isUseForSearch) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            boolean included = false;
            for (PollutionPoint point : list) {
                if (point.latitude != 0 && point.longitude != 0) {
                    bounds.include(new LatLng(point.latitude, point.longitude));
                    included = true;
                }
            }
            // With no point having a position the camera stays; it moves on the main thread.
            if (included) {
                LatLngBounds bounds1 = bounds.build();
                handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds1, 100)));
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        // Clearing the selection also lets the next setSpace clear the map before reloading
        // points.
        if (preMarker != null) {
            preMarker.hideInfoWindow();
            preMarker = null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng latLng = marker.getPosition();
        Object o = marker.getObject();
        // Markers without an object return false, so the map's default click handling applies.
        if (o == null) {
            return false;
        }
        // Aggregates zoom in by the previous level: the province zoom after level 3, the city zoom
        // after level 2, and MIN_ZOOM otherwise.
        if (o instanceof CountBean) {
            float level;
            if (currentLevel == 3) {
                level = ZoomLevelRound.PROVINCE.start;
            } else if (currentLevel == 2) {
                level = ZoomLevelRound.CITY.start;
            } else {
                level = MIN_ZOOM;
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, level));
        } else if (o instanceof PollutionPoint) {
            PollutionPoint point = (PollutionPoint) o;
            // A real point becomes the selected marker, the camera centers on it without changing
            // zoom, and its info window opens.
            if (point.isPoint) {
                preMarker = marker;
                CameraUpdate update = CameraUpdateFactory.changeLatLng(preMarker.getPosition());
                aMap.animateCamera(update);
                marker.showInfoWindow();
            } else {
                // A non-point entry zooms by the camera's zoom plus 1.5. For example, zoom 12
                // gives zoom 13.5.
                float level = aMap.getCameraPosition().zoom + 1.5f;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, level));
            }
        }
        // Returning true marks the click as handled by this controller.
        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Only point entries get a custom window; aggregates and non-point entries return null.
        if (!(marker.getObject() instanceof PollutionPoint)) {
            return null;
        }
        PollutionPoint point = (PollutionPoint) marker.getObject();
        if (!point.isPoint) {
            return null;
        }
        // A new view is built on each call and returned at once; its text fields are filled when
        // the detail request answers.
        View parent = LayoutInflater.from(context).inflate(R.layout.pop_blue_ruhhish_plant, null);
        TextView title = parent.findViewById(R.id.tv_title);
        TextView tv_time = parent.findViewById(R.id.tv_time);
        TextView tv_num = parent.findViewById(R.id.tv_num);
        TextView btn = parent.findViewById(R.id.btn_xiangqing);
        LinearLayout pro_linear = parent.findViewById(R.id.id_pro_linear);
        TextView pro = parent.findViewById(R.id.id_pro);
        // Closing clears preMarker as well, so setSpace clears the map again before reloading.
        parent.findViewById(R.id.ibtn_close).setOnClickListener(v -> {
            marker.hideInfoWindow();
            preMarker = null;
        });
        // Details are requested by the point's id; a null response leaves the view as inflated.
        ApiMapUtils.GetZongHe_wry_map_Garbage_infowindow(point.id, new BaseApi.INetCallback<Rubbish_plant_pop>() {
            @Override
            public void onSuccess(String s, Rubbish_plant_pop data) {
                if (data == null) {
                    return;
                }
                title.setText(data.getN());
                if (!TextUtils.isEmpty(data.getYear())) {
                    tv_time.setText(data.getYear());
                } else {
                    tv_time.setText("-");
                }
                tv_num.setText(data.getC());
                // An icon value of "9999" shows the project row, filled only when a project name
                // exists.
                if (TextUtils.equals("9999", point.icon)) {
                    pro_linear.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getProjectName())) {
                        pro.setText(data.getProjectName());
                    }
                }
                // The button target follows a priority: a count other than "0" opens the record
                // view, or "TAG_GCA" when warningNumber is 2. Otherwise a HaD other than "0" opens
                // "TAG_GCA", a project name opens "TAG_OPERATION", and with none of these the
                // button is greyed and gets no listener.
                if (!TextUtils.equals(data.getC(), "0")) {
                    btn.setOnClickListener(view -> {
                        // When not logged in and the getMk value is "0", the login screen opens
                        // for a result instead of the detail screen; context must be an Activity
                        // for this cast.
                        if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0")
                                && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            ((Activity) context).startActivityForResult(intent, 0x105);
                        } else {
                            // For example, warningNumber 2 gives "TAG_GCA", and 0 or 1 gives
                            // "TAG_RECORD".
                            String tag = point.warningNumber == 2 ? "TAG_GCA" : "TAG_RECORD";
                            CompanyDetailActivity.start(context, data.getId(), data.getN(), tag);
                        }
                    });
                } else if (!TextUtils.equals(data.getHaD(), "0")) {
                    btn.setOnClickListener(view -> {
                        if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0")
                                && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            ((Activity) context).startActivityForResult(intent, 0x105);
                        } else {
                            CompanyDetailActivity.start(context, data.getId(), data.getN(), "TAG_GCA");
                        }
                    });
                } else if (!TextUtils.isEmpty(data.getProjectName())) {
                    btn.setOnClickListener(view -> {
                        if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0")
                                && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                            Intent intent = new Intent(context, LoginActivity.class);
                            ((Activity) context).startActivityForResult(intent, 0x105);
                        } else {
                            CompanyDetailActivity.start(context, data.getId(), data.getN(), true, "TAG_OPERATION");
                        }
                    });
                } else {
                    btn.setTextColor(getResources().getColor(R.color.color_black_p30));
                }
            }

            @Override
            public void onFail(String s, String s1) {
                fragment.cancelProgress();
            }
        });
        return parent;
    }

    @Override
    public void onClick(View v) {
        // Opens the in-app browser with the map source description URL and title taken from string
        // resources.
        if (v.getId() == R.id.ibtn_description) {
            Intent intent = new Intent(getContext(), BrowserActivity.class);
            intent.putExtra("browser_url", getString(R.string.url_map_source_desc));
            intent.putExtra("browser_title", getString(R.string.illustration));
            context.startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearMap();
        // quitSafely runs the messages already due and then stops the looper, discarding delayed
        // ones such as a pending show redraw.
        handlerThread.quitSafely();
    }

}
