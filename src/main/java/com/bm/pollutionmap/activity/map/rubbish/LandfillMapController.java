/*
 * Shows landfill and rubbish-plant markers on an AMap map, either as per-region count bubbles
 * (level 3) or as individual plant points inside the visible area (other levels). setSpace decides
 * what to fetch through ApiMapUtils, and the network callbacks cache the results in countBeanList
 * or points. They then hand the list to a background HandlerThread, which inflates each marker
 * view and sends its MarkerOptions as a Message to the main-side handler. That handler adds the
 * marker to the map and records it in markerList, so clearMap can remove it later. Tapping a point
 * opens an info window whose fields are filled by a second, asynchronous detail request.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LandfillMapController extends MapAreaController implements View.OnClickListener {

    private final RubbishMapFragment fragment;
    /**
     * Parent ids whose count data has been loaded; level 3 checks for "0" to avoid refetching, and
     * clearMap empties it so the next setSpace loads again.
     */
    private final Set<String> loadedProvinceIds;

    private int currentLevel;
    private String currentCId = "33";
    /**
     * City id seen by the previous setSpace; when it equals currentCId the point request is
     * skipped, and reset to "" forces a reload.
     */
    private String lastCityId = "";
    private String lastCityName = "";
    private final List<LayerCountBean.CountBean> countBeanList;
    private final List<Marker> markerList;
    private final List<ApiMapUtils.PollutionPoint> points;
    /**
     * Marker whose info window is open; while set, setSpace keeps the existing markers and adds
     * newly fetched points instead of clearing first.
     */
    private Marker preMarker = null;
    private boolean addMarker = true;
    /**
     * When non-empty, the point request sends all four bounds as 0 instead of the visible region.
     */
    private String searchKey = "";
    /**
     * Search mode: the point response clears the map and hides the keyboard, and drawing the
     * points then fits the camera to them.
     */
    private boolean isUseForSearch = false;

    private final HandlerThread handlerThread;
    private final Handler threadHandler;
    private static final int MSG_ADD_JUHE = 1;
    private static final int MSG_ADD_POINT = 2;
    /**
     * Created without a Looper, so it runs on the thread that constructs the controller; this is
     * the only place markers are added to aMap and to markerList. The two cases differ only in the
     * title, and each catches its own exception so one failed marker does not stop later messages.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_ADD_JUHE:
                    try{
                        Bundle data = msg.getData();
                        MarkerOptions point = data.getParcelable("marker_options");

                        Marker addMarker = aMap.addMarker(point);
                        addMarker.setObject(msg.obj);
                        addMarker.setTitle("juhe");
                        markerList.add(addMarker);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case MSG_ADD_POINT:
                    try{
                        Bundle data = msg.getData();
                        MarkerOptions point = data.getParcelable("marker_options");
                        Marker addMarker = aMap.addMarker(point);
                        addMarker.setObject(msg.obj);
                        addMarker.setTitle("point");
                        markerList.add(addMarker);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Starts the worker thread here, so threadHandler can take view-inflation work at once; the
     * thread keeps running until onDestroy quits it.
     */
    public LandfillMapController(Context context, RubbishMapFragment fragment) {
        super(context);
        this.fragment = fragment;

        loadedProvinceIds = new HashSet<>();
        countBeanList = new ArrayList<>();
        markerList = new ArrayList<>();
        points = new ArrayList<>();
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        //新建一个handler
        threadHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Only stores the values; nothing is requested until the next point load.
     */
    public void setSearchParams(String searchKey, boolean isUseForSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUseForSearch;
    }

    /**
     * Passes the level as the zoom argument and zero bounds, with parent "0" and an empty name;
     * the non-empty-search branch zeroes the bounds anyway.
     */
    public void search(int currentLevel, String searchKey, boolean isUseForSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUseForSearch;
        getBlueIndexPollutionPoint(currentLevel, new LatLng(0, 0)
                , new LatLng(0, 0), "0", 0, 0, 0
                , 0, "");
    }

    /**
     * Inflates the panel once and returns the cached rootView afterwards; with no cached view and
     * a null inflater it returns null.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        if (rootView != null) {
            return rootView;
        }
        if (inflater  == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.layout_rubbish_plant_item, null);

        rootView.findViewById(R.id.ibtn_description).setOnClickListener(this);

        return rootView;
    }

    /**
     * After 200 ms on the worker thread it first drops add-messages of that kind still queued, so
     * they are not added twice, then rebuilds markers from whatever is cached for the current
     * level.
     */
    @Override
    public void show(ViewGroup container) {
        super.show(container);
        if (currentLevel == 3) {
            threadHandler.postDelayed(() -> {
                handler.removeMessages(MSG_ADD_JUHE);
                if (countBeanList.size() > 0) {
                    addMarkersJuHeToMap(countBeanList);
                }
            }, 200L);
        } else {
            threadHandler.postDelayed(() -> {
                handler.removeMessages(MSG_ADD_POINT);
                if (points.size() > 0) {
                    addMarkerPointsToMap(points);
                }
            }, 200L);
        }
    }

    /**
     * Queued add-messages are removed before clearMap; otherwise they could reach the map after
     * the clear and leave orphan markers.
     */
    @Override
    public void hide() {
        super.hide();
        handler.removeMessages(MSG_ADD_JUHE);
        handler.removeMessages(MSG_ADD_POINT);
        clearMap();
    }

    /**
     * Removes every marker this controller added, empties all caches and resets lastCityId, so the
     * next setSpace fetches again.
     */
    @Override
    public void clearMap() {
        super.clearMap();
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
        points.clear();
        countBeanList.clear();
        loadedProvinceIds.clear();
        lastCityId = "";
    }

    /**
     * A level change, or umiOperateLevel set to true, cancels all pending worker tasks and queued
     * messages and clears the map before loading. Example: going from level 2 to 3 clears the
     * points, and the empty loadedProvinceIds then triggers the count request for parent "0".
     */
    @Override
    public void setSpace(Space space, int currentLevel, boolean umiOperateLevel, boolean fullMap) {
        super.setSpace(space, currentLevel, umiOperateLevel, fullMap);
        if (space != null) {
            currentCId = space.getId();
            lastCityName = space.getName();
        }
        if (this.currentLevel != currentLevel || umiOperateLevel) {
            addMarker = false;
            threadHandler.removeCallbacksAndMessages(null);
            handler.removeMessages(MSG_ADD_JUHE);
            handler.removeMessages(MSG_ADD_POINT);
            clearMap();
            lastCityId = "";
        }

        // Read before branching but used only by the point branches, which send the visible
        // south-west and north-east corners as the bounds.
        VisibleRegion region = aMap.getProjection().getVisibleRegion();
        LatLng latLngSW = region.latLngBounds.southwest;
        LatLng latLngNE = region.latLngBounds.northeast;
        if(currentLevel == 3){
            // At level 3 only the top-level counts for parent "0" are requested, once until the
            // next clearMap.
            if (!loadedProvinceIds.contains("0")) {
                getBlueIndexPollutionJuHe(1, "0");
            }
        }else if (currentLevel == 2){
            // Points reload only when the city changed: after clearMap lastCityId is "", so a
            // currentCId of "33" differs and a request is made.
            if(!TextUtils.equals(lastCityId , currentCId)){
                // With no info window open the old markers are removed first; with one open they
                // stay and new ones are added.
                if(preMarker == null){
                    clearMap();
                }
                getBlueIndexPollutionPoint(fragment.getCurrZoom(), latLngSW, latLngNE, "0"
                        , 0, 0, 0
                        , 0, lastCityName);
            }
        }else {
            // Same handling as level 2: any level other than 2 or 3 also loads individual points.
            if(!TextUtils.equals(lastCityId , currentCId)){
                if(preMarker == null){
                    clearMap();
                }
                getBlueIndexPollutionPoint(fragment.getCurrZoom(), latLngSW, latLngNE, "0"
                        , 0, 0, 0
                        , 0, lastCityName);
            }
        }
        // Recorded after the branches, so the level comparison above sees the previous call's
        // level.
        this.currentLevel = currentLevel;
        lastCityId = currentCId;

    }

    /**
     * Both arguments become ints: parentId is parsed with Integer.parseInt, and a non-numeric
     * value throws before any request. The parent id is recorded only on success, so after a
     * failure the next setSpace at level 3 requests again.
     */
    private void getBlueIndexPollutionJuHe(int type, final String parentId){
        fragment.showProgress();
        ApiMapUtils.GetZongHe_wry_Juhe_Garbage_V1(type, Integer.parseInt(parentId), "297", new BaseApi.INetCallback<LayerCountBean>() {
            @Override
            public void onSuccess(String sign, final LayerCountBean data) {
                fragment.cancelProgress();
                loadedProvinceIds.add(parentId);
                // Cached before drawing so show can rebuild the bubbles later; the worker then
                // builds views for this response's list only.
                countBeanList.addAll(data.list);
                threadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        addMarkersJuHeToMap(data.list);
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
     * Runs on the worker thread and builds only MarkerOptions; adding to the map is left to the
     * handler. Entries with a zero latitude or longitude are skipped.
     */
    private void addMarkersJuHeToMap(List<LayerCountBean.CountBean> list){
        for (int i = 0; i < list.size(); i++) {
            LayerCountBean.CountBean maxSuspectsBean = list.get(i);
            if (maxSuspectsBean.getLatitude() == 0 || maxSuspectsBean.getLongitude() == 0) {
                continue;
            }
            MarkerOptions option = new MarkerOptions();
            LatLng latLng = new LatLng(
                    maxSuspectsBean.getLatitude(),
                    maxSuspectsBean.getLongitude()
            );
            option.position(latLng);
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_map_round_jvhe, null);
            TextView content = inflate.findViewById(R.id.id_round_city);
            // Label is the province name with the count on the next line in bold, large white
            // text, e.g. "Zhejiang" over "12".
            content.setText(Html.fromHtml(maxSuspectsBean.getProvinceName() + "<br><font color=#ffffff><b><big>" + maxSuspectsBean.getCount() + "</big></b></font>"));
            option.icon(BitmapDescriptorFactory.fromView(inflate));
            // Centers the bubble on its coordinate, which is where onMarkerClick zooms to.
            option.anchor(0.5F, 0.5F);

            Message message = Message.obtain();
            Bundle data = new Bundle();
            data.putParcelable("marker_options", option);
            message.what = MSG_ADD_JUHE;
            message.obj = maxSuspectsBean;
            message.setData(data);
            handler.sendMessage(message);
        }
    }

    /**
     * The zoom is truncated to an int for the request, e.g. 11.7 becomes 11.
     */
    private void getBlueIndexPollutionPoint(float currentZoom, LatLng latLngSW, LatLng latLngNE, final String parent_id, int typeid, int isdata, int isfk, int isrecords, String name){
        double minLat = latLngSW.latitude;
        double minLng = latLngSW.longitude;
        double maxLat = latLngNE.latitude;
        double maxLng = latLngNE.longitude;
        if (!TextUtils.isEmpty(searchKey)) {
            latLngSW = new LatLng(0, 0);
            minLat = latLngSW.latitude;
            minLng = latLngSW.longitude;
            maxLat = latLngSW.latitude;
            maxLng = latLngSW.longitude;
        }

        fragment.showProgress();
        ApiMapUtils.GetZongHe_wry_map_Garbage_V1(minLat, minLng, maxLat, maxLng, (int)currentZoom,
                searchKey, parent_id, typeid
                , isdata, isfk, isrecords, name, "297", new BaseApi.INetCallback<List<ApiMapUtils.PollutionPoint>>() {
                    @Override
                    public void onSuccess(String sign, final List<ApiMapUtils.PollutionPoint> data) {
                        fragment.cancelProgress();
                        // Late responses are dropped if the fragment is detached or the layer
                        // hidden, so no markers appear on a hidden layer.
                        if(!fragment.isAttached() || !isShowing()) {
                            return;
                        }
                        if(isUseForSearch){
                            fragment.hideSoftInputMethod(fragment.getEditSearch());
                            clearMap();
                        }
                        if(data.size() == 0){
                            ToastUtils.show(getContext().getString(R.string.no_related_data_found));
                        }
                        // The kind of result is judged from the first element only; when it is not
                        // a point, nothing is cached or drawn.
                        final boolean isPoint =  data.size() > 0 && data.get(0).isPoint;
                        // parent_id is parsed again here; only values above 1 are recorded as
                        // loaded.
                        if (Integer.parseInt(parent_id) > 1) {
                            loadedProvinceIds.add(parent_id);
                        }
                        if (isPoint) {
                            points.addAll(data);
                        }
                        // The worker gets a copy of every cached point, including earlier ones, so
                        // the main thread can keep appending to points meanwhile; duplicates are
                        // filtered by position when drawing.
                        final List<ApiMapUtils.PollutionPoint> snapshot = new ArrayList<>(points);
                        threadHandler.post(() -> {
                            if (isPoint) {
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
     * Runs on the worker thread. The on-screen markers are read once at the start, so a point is
     * skipped only when a marker already on the map has exactly the same latitude and longitude.
     * Markers queued during this call are not in that list.
     */
    private void addMarkerPointsToMap(List<ApiMapUtils.PollutionPoint> data){
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        getDimen(com.lihang.R.dimen.dp_5);

        LayoutInflater inflaterDl = LayoutInflater.from(context);

        for (int z = 0; z < data.size(); z++) {
            ApiMapUtils.PollutionPoint testBean=data.get(z);
            if (testBean.latitude == 0 || testBean.longitude == 0) {
                continue;
            }
            boolean hasTwoMarker = true;
            for (int i = 0; i < mapScreenMarkers.size(); i++) {
                LatLng position = mapScreenMarkers.get(i).getPosition();
                if (position == null) {
                    continue;
                }
                if (position.latitude == testBean.latitude && position.longitude == testBean.longitude) {
                    hasTwoMarker = false;
                    break;
                }
            }
            if (!hasTwoMarker) {
                continue;
            }

            String  icon_name = "";
            int     icon_resource = 0;
            int     industryId = testBean.industryId;
            int     icon = 6;
            // The color string picks the icon variant; if it is empty, 6 is used, and a
            // non-numeric value throws NumberFormatException.
            if (!TextUtils.isEmpty(testBean.color)) {
                icon = Integer.parseInt(testBean.color);
            }

            // Variants 2 and 4 share the drawables of 1 and 3, e.g. industryId 5 with color "4"
            // gives icon_rubbish_industry_5_3.
            switch (icon) {
                case 2:
                    icon = 1;
                    break;
                case 4://禁止修改
                    icon = 3;
                    break;
            }
            icon_name = "icon_rubbish_industry_" + industryId + "_" + icon;
            // getIdentifier returns 0 when no drawable has that name, and the layout's default
            // image is then kept.
            icon_resource = getResources().getIdentifier(icon_name, "drawable", getContext().getPackageName());


            View inflate = inflaterDl.inflate(R.layout.tv_pollution_round_point, null);
            ImageView point_image = inflate.findViewById(R.id.point_image);
            TextView point_text = inflate.findViewById(R.id.point_text);
            if (icon_resource != 0) {
                point_image.setImageResource(icon_resource);
            }
            // The text badge is shown only for a non-zero warningNumber.
            point_text.setVisibility(testBean.warningNumber != 0 ? View.VISIBLE : View.GONE);

            // A y anchor of 1.1 puts the coordinate just below the icon's bottom edge, so the icon
            // sits above the plant.
            MarkerOptions option = new MarkerOptions()
                    .position(new LatLng(testBean.latitude, testBean.longitude))
                    .icon(BitmapDescriptorFactory.fromView(inflate))
                    .anchor(0.5f, 1.1f);

            Message message = Message.obtain();
            Bundle data_bundle = new Bundle();
            data_bundle.putParcelable("marker_options", option);
            message.what = MSG_ADD_POINT;
            message.obj = testBean;
            message.setData(data_bundle);
            handler.sendMessage(message);
        }

        // After a search the camera fits all results with 100 px padding; it stays if no point
        // had non-zero coordinates.
        if (isUseForSearch) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean included = false;
            for (int i = 0; i < data.size(); i++) {
                ApiMapUtils.PollutionPoint testBean=data.get(i);
                if (testBean.latitude == 0 || testBean.longitude == 0) {
                    continue;
                }
                builder.include(new LatLng(testBean.latitude, testBean.longitude));
                included = true;
            }
            if (included) {
                LatLngBounds build = builder.build();
                // Posted to the same queue as the marker messages sent above, so the camera moves
                // after those markers are added.
                handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(build, 100)));
            }
        }
    }

    /**
     * Closing the window on any map tap also clears preMarker, so the next city change clears the
     * map before loading.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        if (preMarker != null) {
            preMarker.hideInfoWindow();
            preMarker = null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng position = marker.getPosition();
        Object object = marker.getObject();
        // Markers without a bound object return false and get the map's default click handling.
        if (object == null) {
            return false;
        }
        if (object instanceof LayerCountBean.CountBean) {
            // Count bubbles zoom to the province start at level 3, the city start at level 2, and
            // 10.5 otherwise, centered on the bubble.
            float zoom  = 10.5f;
            if (currentLevel == 3) {
                zoom = ZoomLevelRound.PROVINCE.start;
            } else if (currentLevel == 2) {
                zoom = ZoomLevelRound.CITY.start;
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
        } else if (object instanceof ApiMapUtils.PollutionPoint) {
            // A plant point is centered and opens its info window; preMarker is set first so map
            // clicks and setSpace know a window is open.
            if (((ApiMapUtils.PollutionPoint) object).isPoint) {
                preMarker = marker;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker.getPosition()));
                marker.showInfoWindow();
            } else{
                // A non-point item zooms one and a half levels past the current zoom, e.g. zoom
                // 12 gives zoom 13.5.
                float zoom = aMap.getCameraPosition().zoom + 1.5f;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
            }
        }
        // Returning true consumes the click whenever the marker carries an object.
        return true;
    }

    /**
     * Returns the view at once with empty fields; the detail request fills them when it returns.
     * Only point items get a window, and other markers return null.
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        if (marker.getObject() instanceof ApiMapUtils.PollutionPoint) {

            ApiMapUtils.PollutionPoint rubbish_plant_pop_bean=((ApiMapUtils.PollutionPoint) marker.getObject());
            if (!rubbish_plant_pop_bean.isPoint) {
                return null;
            }

            View inflate = LayoutInflater.from(context).inflate(R.layout.pop_blue_ruhhish_plant, null);
            final TextView title = inflate.findViewById(R.id.tv_title);
            final TextView tv_time = inflate.findViewById(R.id.tv_time);
            final TextView tv_num = inflate.findViewById(R.id.tv_num);
            final TextView btn = inflate.findViewById(R.id.btn_xiangqing);
            final LinearLayout pro_linear = inflate.findViewById(R.id.id_pro_linear);
            final TextView pro = inflate.findViewById(R.id.id_pro);
            View ibtn_close = inflate.findViewById(R.id.ibtn_close);
            // Closing from the button also clears preMarker, matching onMapClick.
            ibtn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    marker.hideInfoWindow();
                    preMarker = null;
                }
            });

            ApiMapUtils.GetZongHe_wry_map_Garbage_infowindow(rubbish_plant_pop_bean.id, new BaseApi.INetCallback<Rubbish_plant_pop>() {

                @Override
                public void onSuccess(String sign, final Rubbish_plant_pop data) {
                    if(data == null){
                        return;
                    }
                    title.setText(data.getN());
                    if(!TextUtils.isEmpty(data.getYear())){
                        tv_time.setText(data.getYear());
                    }else{
                        tv_time.setText("-");
                    }
                    // The project row is shown only for items whose icon is "9999".
                    if(TextUtils.equals("9999", rubbish_plant_pop_bean.icon)){
                        pro_linear.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(data.getProjectName())){
                            pro.setText(data.getProjectName());
                        }
                    }
                    tv_num.setText(data.getC());
                    // The detail button is chosen in order. A non-"0" C opens the record page
                    // (TAG_GCA when warningNumber is 2). Otherwise a non-"0" HaD opens TAG_GCA,
                    // and otherwise a project name opens TAG_OPERATION. With none of these the
                    // button is greyed and gets no listener.
                    if (!TextUtils.equals(data.getC(), "0")) {
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A user who is not logged in and whose Mk value is "0" goes to
                                // LoginActivity, with request code 0x105, instead of the detail
                                // page; this requires context to be an Activity.
                                if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 0x105);
                                    return;
                                }
                                String type = "TAG_RECORD";
                                if(rubbish_plant_pop_bean.warningNumber == 2){
                                    type = "TAG_GCA";
                                }
                                CompanyDetailActivity.start(context,data.getId(),data.getN(), type);
                            }
                        });
                    }else if(!TextUtils.equals(data.getHaD(), "0")){
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 0x105);
                                    return;
                                }
                                CompanyDetailActivity.start(context,data.getId(),data.getN(), "TAG_GCA");
                            }
                        });
                    }else{
                        if(!TextUtils.isEmpty(data.getProjectName())){
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        ((Activity) context).startActivityForResult(intent, 0x105);
                                        return;
                                    }
                                    CompanyDetailActivity.start(context,data.getId(),data.getN(), true, "TAG_OPERATION");
                                }
                            });
                        }else{
                            btn.setTextColor(getResources().getColor(R.color.color_black_p30));
                        }
                    }
                }

                @Override
                public void onFail(String sign, String message) {
                    fragment.cancelProgress();
                }
            });

            return inflate;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // The description button opens the in-app browser with the map-source description URL and
        // title from string resources.
        if (v.getId() == R.id.ibtn_description) {
            Intent intent = new Intent(getContext(), BrowserActivity.class);
            intent.putExtra("browser_url", getString(R.string.url_map_source_desc));
            intent.putExtra("browser_title", getString(R.string.illustration));
            context.startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Markers are cleared before the worker stops. From API 18, quitSafely still runs tasks that
     * are already due; otherwise quit drops every pending task.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearMap();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            handlerThread.quitSafely();
        }else{
            handlerThread.quit();
        }
    }

    private static final float MIN_ZOOM = 10.5f;
}
