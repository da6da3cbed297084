/*
 * Runs one map layer that shows waste-facility data. At the aggregate level it draws one count
 * marker per region, and at lower levels it draws one icon marker per facility point. Data comes
 * from ApiMapUtils requests that setSpace or search start. Marker views are inflated on a private
 * HandlerThread, and the finished MarkerOptions are sent to the handler field, which adds them to
 * aMap and records them in markerList. show and hide toggle isShowing, drop queued marker messages
 * and redraw or clear cached data. Marker clicks either zoom in or open an info window that a
 * second request fills in.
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

public class KitchenMapController extends MapAreaController implements View.OnClickListener {

    /**
     * Zoom used when an aggregate marker is tapped while currentLevel is neither 3 nor 2.
     */
    private static final float MIN_ZOOM = 10.5f;
    /**
     * Message codes the worker thread sends to handler; the code picks the marker title, and
     * hide() removes pending messages of both codes.
     */
    private static final int MSG_ADD_JUHE = 1;
    private static final int MSG_ADD_POINT = 2;
    /**
     * Used for the progress indicator, the attachment check before drawing, the search box and the
     * current zoom.
     */
    private final RubbishMapFragment fragment;
    /**
     * Ids whose aggregate request succeeded; setSpace checks for "0" here so the aggregate data is
     * fetched once, and clearMap empties it so the next level-3 setSpace fetches again.
     */
    private final Set<String> loadedProvinceIds;
    /**
     * Aggregate beans kept so show() can redraw them without a new request.
     */
    private final List<LayerCountBean.CountBean> countBeanList;
    /**
     * Receives MarkerOptions built on the worker thread and adds the markers to aMap. No Looper is
     * passed, so it runs on the looper of the thread that constructs the controller.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both cases differ only in the title; an exception while adding one marker is caught
            // so later queued messages still run.
            switch (msg.what) {
                case MSG_ADD_POINT: {
                    try {
                        Bundle data = msg.getData();
                        // The options travel under the key "marker_options", which must match the
                        // key both senders use.
                        MarkerOptions options = data.getParcelable("marker_options");
                        Marker marker = aMap.addMarker(options);
                        // The attached bean is what onMarkerClick and getInfoWindow test with
                        // instanceof to tell aggregate markers from point markers.
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case MSG_ADD_JUHE: {
                    try {
                        Bundle data = msg.getData();
                        MarkerOptions options = data.getParcelable("marker_options");
                        Marker marker = aMap.addMarker(options);
                        marker.setObject(msg.obj);
                        marker.setTitle("juhe");
                        markerList.add(marker);
                    } catch (Exception e) {
                    }
                    break;
                }
            }

            super.handleMessage(msg);
        }
    };
    /**
     * Every marker this controller added, kept so clearMap can remove them from the map.
     */
    private final List<Marker> markerList;
    /**
     * Accumulated point data; writes in the success callback and clearMap lock on this list.
     */
    private final List<ApiMapUtils.PollutionPoint> points;
    /**
     * Worker thread for inflating marker views; started in the constructor and quit in onDestroy.
     */
    private final HandlerThread handlerThread;
    private final android.os.Handler threadHandler;
    private String industryId;
    /**
     * Defaults to "33" until setSpace receives a non-null space.
     */
    private String currentCId = "33"; //当前城市id
    /**
     * Compared with currentCId to decide whether a new point request is needed below level 3; an
     * empty value forces one.
     */
    private String lastCityId = ""; //上次城市id
    private String lastCityName = ""; // 上次城市名称
    private boolean isShowing; // 是否处于显示状态

    /**
     * Marker whose info window is open; while it is set, setSpace keeps the existing markers when
     * the city changes.
     */
    private Marker preMarker = null;
    private boolean addMarker = true;

    /**
     * A non-empty key makes the point request send zero bounds, so results are not limited to the
     * visible region.
     */
    private String searchKey = "";
    /**
     * When true, a successful point request hides the keyboard, clears the map first and fits the
     * camera to the results.
     */
    private boolean isUseForSearch = false;
    /**
     * Level from the last setSpace call; it decides which cache show() redraws and the zoom used
     * when an aggregate marker is tapped.
     */
    private int currentLevel;

    /**
     * Each instance starts its own worker thread at once, because threadHandler is built from that
     * thread's looper; the thread lives until onDestroy.
     */
    public KitchenMapController(Context context, RubbishMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        this.loadedProvinceIds = new HashSet<>();
        this.countBeanList = new ArrayList<>();
        this.markerList = new ArrayList<>();
        this.points = new ArrayList<>();
        this.handlerThread = new HandlerThread("HandlerThread");
        this.handlerThread.start();
        this.threadHandler = new android.os.Handler(handlerThread.getLooper());
    }

    /**
     * Runs on the worker thread. For each point it builds an icon view and posts its options to
     * handler. The on-screen marker list is read once before the loop, so it only holds markers
     * already on the map at that moment.
     */
    private void addMarkerPointsToMap(List<ApiMapUtils.PollutionPoint> points) {
        List<Marker> markers = aMap.getMapScreenMarkers();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        outer:
        for (int i = 0; i < points.size(); i++) {
            ApiMapUtils.PollutionPoint point = points.get(i);
            // A point is skipped when either coordinate is exactly 0.
            if (point.latitude == 0 || point.longitude == 0) {
                continue;
            }

            // 检查当前点是否已经存在屏幕上
            for (Marker marker : markers) {
                LatLng markerLatLng = marker.getPosition();
                if (markerLatLng != null && markerLatLng.latitude == point.latitude
                        && markerLatLng.longitude == point.longitude) {
                    // A marker at exactly the same coordinates already exists, so the point goes
                    // on to the next one without drawing.
                    continue outer;
                }
            }

            // The industry must be numeric; a non-numeric value throws NumberFormatException,
            // which nothing in this method catches. Industry 10000 borrows the icons of 917.
            int industry = Integer.parseInt(point.industry);
            int level = 1;

            if (industry == 10000) {
                industry = 917;
            }

            // An empty level text selects icon level 6; otherwise levelText must parse as an
            // integer.
            if (TextUtils.isEmpty(point.levelText)) {
                level = 6;
            } else {
                level = Integer.parseInt(point.levelText);
            }

            // 等级 2、4 分别与 1、3 共用图标
            if (level == 2) {
                level = 1;
            } else if (level == 4) {
                level = 3;
            }

            // Example: industry "10000" with level "4" gives icon_rubbish_industry_917_3.
            // getIdentifier returns 0 when no such drawable exists, and then the image view keeps
            // its layout default.
            String drawableName = "icon_rubbish_industry_" + industry + "_" + level;
            int resourceId = getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName());

            View customMarker = layoutInflater.inflate(R.layout.map_rubbish_point, null);
            ImageView imageView = customMarker.findViewById(R.id.img_HMI_map_rubbish_point_icon);
            TextView textHighLevel = customMarker.findViewById(R.id.tv_HMI_map_rubbish_point_high_level);
            if (resourceId != 0) {
                imageView.setImageResource(resourceId);
            }
            // A non-zero labelFlag shows the high-level text on the icon.
            textHighLevel.setVisibility(point.labelFlag != 0 ? View.VISIBLE : View.GONE);
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(point.latitude, point.longitude));
            options.icon(BitmapDescriptorFactory.fromView(customMarker));
            // The vertical anchor of 1.1 puts the coordinate a tenth of the icon height below its
            // bottom edge, so the icon sits just above the point.
            options.anchor(0.5f, 1.1f);

            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", options);
            message.what = MSG_ADD_POINT;
            message.obj = point;
            message.setData(bundle);
            // The point travels as obj and becomes the marker object on the handler side.
            handler.sendMessage(message);
        }

        // In search mode the camera fits every point with non-zero coordinates, leaving 100 pixels
        // of padding.
        if (isUseForSearch) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ApiMapUtils.PollutionPoint point : points) {
                if (point.latitude == 0 || point.longitude == 0) {
                    continue;
                }

                builder.include(new LatLng(point.latitude, point.longitude));
            }
            LatLngBounds latLngBounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
        }
    }

    /**
     * Builds one centered marker per bean, labelled with the province name on the first line and
     * the count in large white bold on the second. Beans with a zero coordinate are skipped, and
     * there is no check for duplicate positions.
     */
    private void addMarkersJuHeToMap(List<LayerCountBean.CountBean> countBeans) {
        for (int i = 0; i < countBeans.size(); i++) {
            LayerCountBean.CountBean cbean = countBeans.get(i);
            if (cbean.getLatitude() == 0 || cbean.getLongitude() == 0) {
                continue;
            }
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(cbean.getLatitude(), cbean.getLongitude()));

            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View customMarker = layoutInflater.inflate(R.layout.map_point_number, null);
            TextView textView = customMarker.findViewById(R.id.tv_HMI_map_point_number_number);
            textView.setText(Html.fromHtml(cbean.getProvinceName() + "<br>" +
                    "<font color=#ffffff><b><big>" + cbean.getCount() + "</big></b></font>"));
            options.icon(BitmapDescriptorFactory.fromView(customMarker));
            options.anchor(0.5f, 0.5f);

            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", options);
            message.what = MSG_ADD_JUHE;
            message.obj = cbean;
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * Requests aggregate counts for the given level and province id (parsed as an integer) with
     * the fixed "10000" type. On success it records the id and beans, then builds the markers on
     * the worker thread.
     */
    private void getBlueIndexPollutionJuHe(int level, String provinceId) {
        fragment.showProgress();
        ApiMapUtils.getRubbishJuHe(level, Integer.parseInt(provinceId), "10000", new BaseApi.INetCallback<LayerCountBean>() {
            @Override
            public void onError(String code, String msg) {
                fragment.cancelProgress();
            }

            @Override
            public void onSuccess(String path, final LayerCountBean bean) {
                fragment.cancelProgress();
                // Late results for a detached fragment or a hidden layer are dropped without
                // recording provinceId, so a later setSpace requests them again.
                if (!fragment.isAttached() || !isShowing()) {
                    return;
                }
                loadedProvinceIds.add(provinceId);
                countBeanList.addAll(bean.list);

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
     * 查询地图点
     *
     * @param space 城市
     */
    private void getBlueIndexPollutionPoint(
            final float zoom,
            final LatLng SW,
            final LatLng NE,
            final String page,
            final int markerType,
            final int statusType,
            final int industryType,
            final int showType,
            final String space) {

        // The bounds come from the camera; with a search key all four go out as 0.
        double sw_lt = SW.latitude;
        double sw_lg = SW.longitude;
        double ne_lt = NE.latitude;
        double ne_lg = NE.longitude;
        if (!TextUtils.isEmpty(searchKey)) {
            sw_lt = 0;
            sw_lg = 0;
            ne_lt = 0;
            ne_lg = 0;
        }

        fragment.showProgress();
        // The zoom is cast to int, so 10.9 is sent as 10.
        ApiMapUtils.getRubbishPoints(sw_lt,
                sw_lg,
                ne_lt,
                ne_lg,
                (int) zoom,
                searchKey,
                page,
                markerType,
                statusType,
                industryType,
                showType,
                space,
                "10000",
                new BaseApi.INetCallback<List<ApiMapUtils.PollutionPoint>>() {
                    @Override
                    public void onError(String code, String msg) {
                        fragment.cancelProgress();
                    }

                    @Override
                    public void onSuccess(String path, final List<ApiMapUtils.PollutionPoint> pointBeans) {
                        if (!fragment.isAttached() || !isShowing()) {
                            return;
                        }

                        // A one-element array lets the posted lambda read a value set after its
                        // declaration.
                        final boolean[] hasDetail = {false};
                        if (isUseForSearch) {
                            fragment.hideSoftInputMethod(fragment.getEditSearch());
                            clearMap();
                        }

                        // An empty result shows a toast but still continues through the code
                        // below.
                        if (pointBeans.size() == 0) {
                            ToastUtils.show(getContext().getString(R.string.no_match_result));
                        }

                        fragment.cancelProgress();

                        // Only the first point decides whether the batch is drawn. For example, if
                        // three points arrive and the first has hasDetail false, none of them are
                        // added.
                        hasDetail[0] = (pointBeans.size() > 0 && pointBeans.get(0).hasDetail);
                        // page must parse as an integer; every call in this class passes "0", so
                        // this branch is not taken by them.
                        if (Integer.parseInt(page) > 1) {
                            loadedProvinceIds.add(page);
                        }

                        // New points are appended under the lock and a copy is drawn, so clearMap
                        // on another thread cannot change the list mid-iteration. The whole
                        // accumulated list is redrawn, and points already on screen are skipped by
                        // the coordinate check.
                        threadHandler.post(() -> {
                            if (hasDetail[0]) {
                                List<ApiMapUtils.PollutionPoint> snapshot;
                                synchronized (points) {
                                    points.addAll(pointBeans);
                                    snapshot = new ArrayList<>(points);
                                }
                                addMarkerPointsToMap(snapshot);
                            }
                        });
                    }
                });
    }

    /**
     * Besides removing markers, it empties every cache and resets lastCityId, so the next setSpace
     * refetches both aggregates and points.
     */
    @Override
    public void clearMap() {
        super.clearMap();
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
        synchronized (points) {
            points.clear();
        }
        countBeanList.clear();
        loadedProvinceIds.clear();
        lastCityId = "";
    }

    /**
     * Returns a window only for point markers whose hasDetail is true. The view is returned at
     * once and its fields are filled in when the plant-detail request completes.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof ApiMapUtils.PollutionPoint) {
            ApiMapUtils.PollutionPoint bean = (ApiMapUtils.PollutionPoint) marker.getObject();
            if (bean.hasDetail == false) return null;
            View infoView = LayoutInflater.from(context).inflate(R.layout.map_rubbish_point_detail, null);
            TextView tvName = infoView.findViewById(R.id.tv_HMI_rubbishPlantInfoLayout_name);
            TextView tvProcessDate = infoView.findViewById(R.id.tv_HMI_rubbishPlantInfoLayout_processingDate);
            TextView tvOperatingUnit = infoView.findViewById(R.id.tv_HMI_rubbishPlantInfoLayout_operatingUnit);
            TextView tvDetail = infoView.findViewById(R.id.tv_HMI_rubbishPlantInfoLayout_detail);
            LinearLayout llProjectName = infoView.findViewById(R.id.ll_HMI_rubbishPlantInfoLayout_projectName);
            TextView tvProjectName = infoView.findViewById(R.id.tv_HMI_rubbishPlantInfoLayout_projectName);

            // Closing also clears preMarker, so setSpace may clear the map again on a city change.
            View ibClose = infoView.findViewById(R.id.ib_HMI_rubbishPlantInfoLayout_close);
            ibClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    marker.hideInfoWindow();
                    preMarker = null;
                }
            });


            ApiMapUtils.getRubbishPlantPop(bean.id, new BaseApi.INetCallback<Rubbish_plant_pop>() {
                @Override
                public void onError(String code, String msg) {
                    fragment.cancelProgress();
                }

                @Override
                public void onSuccess(String path, Rubbish_plant_pop result) {
                    // A null result leaves the inflated placeholders unchanged.
                    if (result == null) return;
                    tvName.setText(result.getN());
                    if (!TextUtils.isEmpty(result.getYear()))
                        tvProcessDate.setText(result.getYear());
                    else tvProcessDate.setText("-");
                    tvOperatingUnit.setText(result.getC());
                    // Only points with code "9999" show the project name row.
                    if (TextUtils.equals("9999", bean.code)) {
                        llProjectName.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(result.getProjectName())) {
                            tvProjectName.setText(result.getProjectName());
                        }
                    }
                    tvDetail.setOnClickListener(v -> {
                        // A user who is not logged in with Mk "0" is sent to the login screen with
                        // request code 261. Otherwise the detail page opens with the result's
                        // idKey formatted into its URL. The cast requires context to be an
                        // Activity.
                        if (PreferenceUtil.getLoginStatus(context) == false && TextUtils.equals(PreferenceUtil.getMk(context), "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                            Intent intent = new Intent(context, QuickLoginActivity.class);
                            ((Activity) context).startActivityForResult(intent, 261);
                            return;
                        }
                        Intent intent = new Intent(context, BrowserActivity.class);
                        intent.putExtra("hide_title", true);
                        intent.putExtra("browser_url", String.format(WebUrl.getCOMPANY_DETAIL(), result.getIdKey()));
                        context.startActivity(intent);
                    });


                }
            });

            return infoView;
        } else {
            return null;
        }

    }

    /**
     * Inflates once and caches the view in rootView; with no cache and a null inflater it returns
     * null.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        if (null != rootView) {
            return rootView;
        }
        if (null == inflater) {
            return null;
        }

        rootView = inflater.inflate(R.layout.map_rubbish_signal, null);
        rootView.findViewById(R.id.tv_HMI_map_signal_info).setOnClickListener(this);
        return rootView;
    }

    /**
     * Pending marker messages are removed before clearMap, so queued options are not added after
     * the markers are removed.
     */
    @Override
    public void hide() {
        super.hide();
        isShowing = false;

        handler.removeMessages(MSG_ADD_JUHE);
        handler.removeMessages(MSG_ADD_POINT);
        clearMap();
    }

    @Override
    public void onClick(View view) {
        // Only the info link is handled; it opens the map-source description page.
        switch (view.getId()) {
            case R.id.tv_HMI_map_signal_info: {
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("browser_url", WebUrl.getMAP_SOURCE_DESC());
                context.startActivity(intent);
                break;
            }
        }
    }

    /**
     * quitSafely lets tasks already due finish; posts made to threadHandler afterwards are not
     * run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearMap();
        handlerThread.quitSafely();

    }

    /**
     * A map tap closes any open info window and forgets its marker.
     */
    @Override
    public void onMapClick(LatLng point) {
        super.onMapClick(point);

        if (preMarker != null) {
            preMarker.hideInfoWindow();
            preMarker = null;
        }
    }

    /**
     * Markers without an object return false and fall back to the map's default handling; every
     * other marker consumes the tap. An aggregate tap zooms to the province zoom at level 3, the
     * city zoom at level 2, otherwise 10.5.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng latLng = marker.getPosition();
        Object obj = marker.getObject();
        if (null == obj) {
            return false;
        }

        if (obj instanceof LayerCountBean.CountBean) {
            float zoom = MIN_ZOOM;
            if (currentLevel == 3) {
                zoom = ZoomLevelRound.PROVINCE.zoom;
            } else if (currentLevel == 2) {
                zoom = ZoomLevelRound.CITY.zoom;
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        } else if (obj instanceof ApiMapUtils.PollutionPoint) {
            // Points without detail only zoom in; points with detail center the map and open the
            // info window.
            if (((ApiMapUtils.PollutionPoint) obj).hasDetail == false) {
                // For example at zoom 12 a tap zooms to 13.5.
                float zoom = aMap.getCameraPosition().zoom + 1.5f;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            } else {
                preMarker = marker;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                marker.showInfoWindow();
            }
        }
        return true;
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * The level is passed as the zoom, together with zero bounds, page "0", zero filters and an
     * empty space name.
     */
    public void search(int level, String searchKey, boolean isUseForSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUseForSearch;
        getBlueIndexPollutionPoint(level, new LatLng(0, 0), new LatLng(0, 0), "0", 0, 0, 0, 0, "");
    }

    /**
     * 筛选条件
     */
    public void setSearchParams(String searchKey, boolean isUseForSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUseForSearch;
    }

    @Override
    public void setSpace(Space space, int level, boolean forceRefresh, boolean justLagerThanCity) {
        super.setSpace(space, level, forceRefresh, justLagerThanCity);

        if (space != null) {
            currentCId = space.getId();
            lastCityName = space.getName();
        }

        if (currentLevel != level || forceRefresh == true) {
            addMarker = false;
            clearMap();
            lastCityId = "";
        }

        // The visible bounds are read before branching; the point request ignores them when a
        // search key is set.
        LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng sw = latLngBounds.southwest;
        LatLng ne = latLngBounds.northeast;

        if (level == 3) {
            // Checks the "0" id that the aggregate request records.
            boolean isLoaded = loadedProvinceIds.contains("0");
            if (!isLoaded) {
                // The aggregate request uses level 1 and province "0", which is the id it records
                // on success.
                getBlueIndexPollutionJuHe(1, "0");
            }
        } else if (level == 2) {
            boolean isNewCity = !TextUtils.equals(lastCityId, currentCId);
            if (isNewCity) {
                if (preMarker == null) {
                    clearMap();
                }

                // The point request is scoped by lastCityName, which was just updated from the new
                // space.
                getBlueIndexPollutionPoint(fragment.getCurrZoom(), sw, ne, "0", 0, 0, 0, 0, lastCityName);
            }
        } else {
            boolean isNewCity = !TextUtils.equals(lastCityId, currentCId);
            if (isNewCity) {
                if (preMarker == null) {
                    clearMap();
                }

                getBlueIndexPollutionPoint(fragment.getCurrZoom(), sw, ne, "0", 0, 0, 0, 0, lastCityName);
            }
        }

        // Recorded after the requests, so the next call compares its level and city against this
        // call.
        currentLevel = level;
        lastCityId = currentCId;
    }

    /**
     * After 200 ms on the worker thread, it drops pending messages of the matching kind, then
     * redraws the cached aggregates at level 3 and the cached points at other levels.
     */
    @Override
    public void show(ViewGroup container) {
        super.show(container);

        isShowing = true;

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
}
