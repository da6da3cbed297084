/*
 * Shows enterprise pollution points on an AMap map and reloads them as the camera settles. Each
 * onCameraChangeFinish rounds the zoom to a ZoomLevelRound, reverse geocodes the centre for
 * province and city levels, and calls loadPollutionPoints. That call's callback hands the results
 * to a background HandlerThread, which builds MarkerOptions and sends them as messages to
 * markerHandler to be added to the map. requestSequence is shared by all these steps: each new
 * load or geocode increments it, and results, queued markers and callbacks holding an older number
 * are dropped. Tapping a marker either zooms in or opens an info window whose text is fetched
 * separately, and search mode (useForSearch with searchKeyword) changes what is requested and
 * whether camera moves reload.
 */
package com.galbenia.activity.ui.map.enterprise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.RegeocodeRoad;
import com.bm.pollutionmap.activity.map.pollution.OnCityGeocodeListener;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.MapJuheView;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.config.WebUrl;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.ui.map.BaseMapFragment;
import com.galbenia.activity.ui.map.IMapTarget;
import com.galbenia.activity.ui.map.MapAreaController;
import com.galbenia.activity.ui.map.ZoomLevelRound;
import com.galbenia.activity.utils.ImageSaveHelper;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OpenUpMapController extends MapAreaController {

    /**
     * Keyword sent with every point request; in search mode an empty keyword blocks loading
     * entirely.
     */
    public String searchKeyword = "";
    public boolean useForSearch;

    /**
     * Last tapped map point in marker mode; show() fills it with the local city's coordinates when
     * null, and onMapClick sets it to null while the circle is visible.
     */
    public LatLng localPosition;
    /**
     * True when the latest results carry details, so markers are individual points; ALL and
     * PROVINCE levels set it false, and while it is false the circle is removed after each camera
     * change.
     */
    public boolean markerMode = true;
    /**
     * Set only for a whole-country search (id "0") whose results have details; while true,
     * onCameraChangeFinish neither clears nor reloads.
     */
    public boolean detailShown = false;
    // While true, the next camera move, made to centre a tapped point, does not reload points.
    public boolean pointCentering = false;
    /**
     * Marker whose info window is open; a zoom change, a map tap or the close button hides the
     * window and resets this to null.
     */
    public Marker selectedMarker;
    /**
     * Rounded zoom of the last handled camera change; search() sets it to null, so the next change
     * counts as a level change and clears the map.
     */
    public ZoomLevelRound zoomLevel;
    public Circle circle;
    /**
     * Province ids (ids above 1) whose points are on the map, so PROVINCE-level moves inside one
     * province do not refetch; clearMap empties it.
     */
    public final Set loadedAreas;
    /**
     * Runs marker building on the HandlerThread started in the constructor, off the thread that
     * owns markerHandler.
     */
    public final Handler workerHandler;
    /**
     * Zoom of the latest camera change, compared with the next one to decide whether the open info
     * window must close.
     */
    public float currentZoom;
    public final BaseMapFragment mapFragment;
    /**
     * Generation counter for loads and geocodes; volatile because the worker thread reads it in
     * its loops while camera and search handling increments it.
     */
    public volatile int requestSequence;
    /**
     * Zoom of the last handled change, used as the base when a point marker without details is
     * tapped.
     */
    public float lastZoom;
    // Markers are built on the worker thread and added to the map on this handler's thread
    public final Handler markerHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Markers queued by a load that a newer one superseded are not added.
            if (msg.arg1 != requestSequence) {
                return;
            }
            // what 1 marks a count bubble from addMarkerPointsJuHeToMap and 2 an individual point
            // from addMarkerPointsToMap; both attach the PollutionPoint as the marker object so
            // onMarkerClick and getInfoWindow can read it.
            switch (msg.what){
                case 1:
                    // A failed add is printed and skipped, so one bad marker does not stop the
                    // messages after it.
                    try {
                        Bundle data = msg.getData();
                        MarkerOptions options  = data.getParcelable("marker_options");
                        Marker m =  aMap.addMarker(options);
                        m.setObject(msg.obj);
                        m.setTitle("juhe");
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        Bundle data = msg.getData();
                        MarkerOptions options  = data.getParcelable("marker_options");
                        Marker m =  aMap.addMarker(options);
                        m.setObject(msg.obj);
                        m.setTitle("point");
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Starts the worker thread whose looper backs workerHandler; markerHandler is bound to the
     * looper of the thread running this constructor.
     */
    public OpenUpMapController(Context context, BaseMapFragment mapFragment) {
        super(context);
        this.mapFragment = mapFragment;
        this.loadedAreas = new HashSet();
        final HandlerThread markerThread = new HandlerThread("HandlerThread");
        markerThread.start();
        this.workerHandler = new Handler(markerThread.getLooper());
    }

    @Override
    public View getView(final LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onViewCreated(final View view) {
    }

    @Override
    public void show(final ViewGroup parent) {
        super.show(parent);
        // localPosition survives hide(), so it is reloaded from the fragment's local city only on
        // the first show or after onMapClick has reset it.
        if (localPosition == null) {
            CityBean city = mapFragment.getLocalCity();
            localPosition = new LatLng(city.getLatitude(), city.getLongitude());
        }
    }

    @Override
    public void hide() {
        super.hide();
        clearMap();
        // Resetting the counter after clearing makes queued marker messages and pending callbacks
        // that carry a different number fail their sequence checks.
        requestSequence = 0;
    }

    public final void clearCircle() {
        if (circle != null){
            circle.remove();
            circle = null;
        }
    }

    /**
     * Stores the search, clears the map and nulls zoomLevel, so the forced onCameraChangeFinish on
     * the current position sees a level change and reloads from scratch.
     */
    public void search(int key, String keyWord, boolean using) {
        searchKeyword = keyWord;
        useForSearch = using;
        detailShown = false;
        clearMap();
        zoomLevel = null;
        onCameraChangeFinish(aMap.getCameraPosition());
    }

    /**
     * Same state change as search() but with no clearing or reloading; the next camera change
     * applies it.
     */
    public void setSearchParams(String keyWord, boolean using) {
        searchKeyword = keyWord;
        useForSearch = using;
        detailShown = false;
    }

    public void setUseForSearch(final boolean useForSearch) {
        this.useForSearch = useForSearch;
    }

    /**
     * Only type is sent to the server along with the keyword; id decides detailShown and whether
     * the area is remembered in loadedAreas, and it must be numeric because parseInt runs on it.
     */
    public final void loadPollutionPoints(float zoom, String id, String type){
        // In search mode nothing is requested until a keyword exists, and requestSequence is left
        // unchanged.
        if (useForSearch && TextUtils.isEmpty(searchKeyword)) {
            return;
        }
        // Incrementing before the request invalidates every earlier load, geocode and queued
        // marker still in flight.
        final int sequence = ++requestSequence;
        ApiMapUtils.getOpenPollutionPoints(searchKeyword, type, new BaseApi.INetCallback<List<ApiMapUtils.PollutionPoint>>() {

            @Override
            public void onSuccess(String msg, List<ApiMapUtils.PollutionPoint> results) {
                // Results arriving after the fragment detached or the layer was hidden are
                // dropped.
                if (!mapFragment.isAttached() || !isShowing()){
                    return;
                }
                if (useForSearch){
                    mapFragment.hideSoftInputMethod(mapFragment.getEditSearch());
                    // Search results replace whatever is on the map instead of adding to it.
                    clearMap();
                }

                if (useForSearch && results.size() == 0){
                    ToastUtils.show(context.getResources().getString(R.string.hint_search_confirm));
                    return;
                }

                // The first result decides for the whole list whether points are drawn
                // individually or as count bubbles; an empty list counts as no details.
                boolean markerHasInfoWindow = false;
                if (results.size() > 0){
                    markerHasInfoWindow = results.get(0).hasDetail;
                }
                // Example: a search at ALL level (id "0") whose first result has details sets
                // detailShown, so later camera moves keep these markers until a new search; a
                // province id such as "12" never sets it.
                detailShown = useForSearch && markerHasInfoWindow && "0".equals(id);
                markerMode = markerHasInfoWindow;
                // Ids "0" and "-1" are not remembered; province ids above 1 are, so later PROVINCE
                // moves skip reloading them.
                if (Integer.parseInt(id) > 1){
                    loadedAreas.add(id);
                }

                boolean finalMarkerHasInfoWindow = markerHasInfoWindow;
                // The list goes to the worker thread with this load's sequence, which the builders
                // and markerHandler check again.
                workerHandler.post(() -> {
                    if (finalMarkerHasInfoWindow) {
                        addMarkerPointsToMap(results, sequence);
                    } else {
                        addMarkerPointsJuHeToMap(results, sequence);
                    }
                });

            }

            @Override
            public void onFail(String msg, String subCode) {

            }
        });
    }

    /**
     * Builds one count bubble per point: a MapJuheView at least markerCircleWidth square showing
     * point.count, centred on the coordinate by the 0.5/0.5 anchor. The loop condition skips the
     * remaining points as soon as a newer load begins.
     */
    public final void addMarkerPointsJuHeToMap(final List<ApiMapUtils.PollutionPoint> points, int sequence){
        for (int i = 0; i < points.size() && sequence == requestSequence; i++){
            ApiMapUtils.PollutionPoint point = points.get(i);
            // Points with a zero latitude or longitude are skipped rather than drawn on the
            // equator or the prime meridian.
            if (point.latitude == 0 || point.longitude == 0){
                continue;
            }

            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(point.latitude, point.longitude));

            MapJuheView countView = new MapJuheView(getContext());
            countView.setMinWidth(getDimen(R.dimen.markerCircleWidth));
            countView.setMinHeight(getDimen(R.dimen.markerCircleWidth));
            countView.setText(point.count + "");
            options.icon(BitmapDescriptorFactory.fromView(countView));
            options.anchor(0.5f, 0.5f);

            // The options travel in the Bundle as a Parcelable and the point as obj; arg1 carries
            // the sequence for markerHandler's check.
            Message m = Message.obtain();
            Bundle data = new Bundle();
            data.putParcelable("marker_options",options);
            m.what = 1;
            m.arg1 = sequence;
            m.obj = point;
            m.setData(data);
            markerHandler.sendMessage(m);
        }

    }

    /**
     * Builds individual point markers from the item_custom_marker layout; unlike the count path, a
     * newer load ends the method with return, which also skips the search camera fit below.
     */
    private void addMarkerPointsToMap(final List<ApiMapUtils.PollutionPoint> points, int sequence){
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < points.size(); i++) {
            if (sequence != requestSequence){
                return;
            }
            
            ApiMapUtils.PollutionPoint point = points.get(i);
            if (point.latitude == 0 || point.longitude == 0){
                continue;
            }

            // level must be numeric; a missing industry defaults to 6.
            final int level = Integer.parseInt(point.level);
            int industry = TextUtils.isEmpty(point.industry) ? 6 : Integer.parseInt(point.industry);

            final int industryMapping;
            String markerRes;
            // Levels outside 1 to 11 use icon row 9; for example level 12 maps to 9 and level 5
            // stays 5.
            if (level > 11 || level < 1){
                industryMapping = 9;
            } else {
                industryMapping = level;
            }

            // Industries 2 and 4 share the icons of 1 and 3.
            if (industry == 2){
                industry = 1;
            } else if (industry == 4){
                industry = 3;
            }

            // Open enterprises use the open icon set at fixed level 9, others the set for their
            // level and industry; for example a closed point with level 3 and industry 4 looks up
            // "icon_blueindex_industry_3_3".
            if (point.isOpen) {
                //开放企业9级
                markerRes = "icon_open_industry_9_" + industry;
            } else {
                markerRes = "icon_blueindex_industry_" + industryMapping + "_" + industry;
            }

            // getIdentifier returns 0 for a missing drawable, and then the layout's own icon is
            // kept.
            int resId = getResources().getIdentifier(markerRes, "drawable", getContext().getPackageName());

            @SuppressLint("InflateParams") View markerView = inflater.inflate(R.layout.item_custom_marker, null);
            ImageView iconImageView = (ImageView) markerView.findViewById(R.id.iv_icon);
            TextView tvLabel = (TextView) markerView.findViewById(R.id.tv_label);
            if (resId != 0){
                iconImageView.setImageResource(resId);
            }

            // The label view is shown for any non-zero label value.
            tvLabel.setVisibility(point.label != 0 ? View.VISIBLE : View.GONE);

            // An anchor y of 1.1 places the coordinate a tenth of the icon height below its bottom
            // edge, so the pin sits just above the point.
            MarkerOptions options = new MarkerOptions()
                .position(new LatLng(point.latitude, point.longitude))
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .anchor(0.5f, 1.1f);

            Message m = Message.obtain();
            Bundle data = new Bundle();
            data.putParcelable("marker_options",options);
            m.what = 2;
            m.arg1 = sequence;
            m.obj = point;
            m.setData(data);
            markerHandler.sendMessage(m);
        }

        // Bounds include every point, also those skipped above for a zero coordinate.
        // LatLngBounds.Builder.build() on an empty list fails. The camera update is posted to
        // markerHandler after the queued markers.
        if (useForSearch) {
            // Search results with no points never reach this method, since onSuccess returns
            // first; the posted Runnable carries no sequence and is not checked against
            // requestSequence.
            LatLngBounds.Builder includeBuilder = new LatLngBounds.Builder();
            for (ApiMapUtils.PollutionPoint item : points) {
                includeBuilder.include(new LatLng(item.latitude, item.longitude));
            }
            LatLngBounds bounds = includeBuilder.build();
            // The 100 is the padding in pixels kept between the bounds and the map edges.
            markerHandler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)));
        }
    }

    /**
     * Publishes a city for the whole country at the camera centre, with id "0" and the nationwide
     * name, as the fragment's sync city at ALL level.
     */
    public final void syncLocalCity(double latitude, double longitude) {
        CityBean city = new CityBean();
        city.setLatitude(latitude);
        city.setLongitude(longitude);
        city.setCityId("0");
        city.setCityName(getString(R.string.china_wholeCountry));
        mapFragment.setSyncCity(city);
    }

    /**
     * Besides the base and fragment clearing, forgets loaded provinces so they reload, and drops
     * the selection reference.
     */
    @Override
    public void clearMap() {
        super.clearMap();
        mapFragment.clearMap();
        loadedAreas.clear();
        selectedMarker = null;
    }

    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        StringBuilder builder = new StringBuilder();
        if (useForSearch) {
            builder.append("我在使用#蔚蓝地图#检索企业");
        } else {
            builder.append("#蔚蓝地图#");
            if (mapFragment.getSyncCity() != null) {
                builder.append(mapFragment.getSyncCity().getName());
            }
            builder.append("周边企业分布。");
        }
        if (listener != null) {
            listener.onShareContentAdded(builder.toString());
        }
    }

    /**
     * Starts an asynchronous reverse geocode within 1000 metres using AMap coordinates; the
     * listener later gets a CityBean resolved from the app's records, carrying the queried
     * coordinates, or null when resolution fails. If creating or starting the search throws, the
     * exception is printed and the listener is not called.
     */
    public final void reverseGeocode(final double latitude, final double longitude, final OnCityGeocodeListener geocodeListener) {
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(getContext());
            GeocodeSearch.OnGeocodeSearchListener listener = new GeocodeSearch.OnGeocodeSearchListener() {

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    CityBean city = getRegeocodeSearchResult(regeocodeResult, rCode);
                    if (city != null) {
                        city.setLatitude(latitude);
                        city.setLongitude(longitude);
                    }
                    if (geocodeListener != null) {
                        geocodeListener.onCityGeocoded(city);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                    // A forward geocode result is not requested here and is reported as no city.
                    if (geocodeListener != null) {
                        geocodeListener.onCityGeocoded(null);
                    }
                }
            };

            geocoderSearch.setOnGeocodeSearchListener(listener);
            LatLonPoint point = new LatLonPoint(latitude, longitude);
            RegeocodeQuery query = new RegeocodeQuery(point, 1000, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strips each given suffix, in the given order, when name ends with it; String.replace removes
     * every occurrence, not only the trailing one. Example: "北京市" with "市", "区", "县" becomes "北京".
     */
    public final String replaceArea(String name, String... value) {
        for (final String str : value) {
            if (name.endsWith(str)) {
                name = name.replace(str, "");
            }
        }
        return name;
    }

    /**
     * Maps an AMap address onto the app's own city, province and district records; returns null
     * unless the code is success, the address exists and the city name is found.
     */
    private CityBean getRegeocodeSearchResult(RegeocodeResult result, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null) {
            return null;
        } else if (result.getRegeocodeAddress() == null) {
            return null;
        } else {
            final String province = result.getRegeocodeAddress().getProvince();
            String city = result.getRegeocodeAddress().getCity();
            final String district = result.getRegeocodeAddress().getDistrict();

            // When the city field is empty the province name is used instead; its suffix is
            // stripped to match the stored city names.
            city = replaceArea(TextUtils.isEmpty(city) ? province : city, "市", "区", "县");
            final CityBean cityBean = App.getInstance().findCityByName(city);
            if (cityBean == null) {
                return null;
            } else {
                // The stored city name is overwritten with the raw city string from the result,
                // which keeps its suffix and may be empty.
                cityBean.setCityName(result.getRegeocodeAddress().getCity());
            }
            // The province is stripped of "市" and "省" and normalised by the fragment; its name is
            // always set, its id only when a matching province exists.
            String provinceName = province.replace("市", "").replace("省", "");
            provinceName = mapFragment.parseProvinceName(provinceName);
            final ProvinceBean provinceBean = App.getInstance().findProvinceByName(provinceName);
            cityBean.setProvince(provinceName);
            if (provinceBean != null) {
                cityBean.setProvinceId(provinceBean.getPId());
            }
            final String name = replaceArea(district, "市", "区", "县", "自治县");
            // The district is looked up within the matched city only, so the same name in another
            // city is not picked.
            final DistrictBean districtBean = App.getInstance().findDistrictByName(name, cityBean.getCityId());
            if (districtBean != null) {
                cityBean.setDistrictId(districtBean.getIdKey());
                cityBean.setDistrict(districtBean.getName());
            }
            List<RegeocodeRoad> roads = result.getRegeocodeAddress().getRoads();
            // Address is the first road's name, falling back to the district name when there are
            // no roads.
            String address = roads != null && roads.size() > 0 ? roads.get(0).getName() : result.getRegeocodeAddress().getDistrict();
            cityBean.setAddress(address);
            return cityBean;
        }
    }

    /**
     * Handles each settled camera move: closes a stale info window, rounds the zoom, and picks the
     * load for that level. ALL loads nationwide points directly; PROVINCE and CITY first reverse
     * geocode the centre and load only if no newer move happened meanwhile. Level and zoom are
     * recorded even while that load is still pending.
     */
    @Override
    public void onCameraChangeFinish(final CameraPosition position) {
        super.onCameraChangeFinish(position);

        float zoomLevel = position.zoom;
        // The window is closed only when the zoom actually changed, so a pan keeps it open.
        if (selectedMarker != null && currentZoom != zoomLevel) {
            selectedMarker.hideInfoWindow();
            selectedMarker = null;
        }
        currentZoom = zoomLevel;
        ZoomLevelRound levelRound = ZoomLevelRound.fromZoom(currentZoom);
        LatLng target = position.target;
        double latitude = target.latitude;
        double longitude = target.longitude;
        // True when the rounded level differs from the last one, or when zoomLevel is null after
        // search().
        boolean clearMarker = this.zoomLevel != levelRound;
        // While search results with details are shown, camera moves do not reload or clear; nor does
        // the move that centres a tapped point.
        if (pointCentering) {
            // The flag covers a single move, and lastZoom and zoomLevel are left as they were for
            // it.
            pointCentering = false;
            return;
        }
        if (!detailShown) {
            if (clearMarker) {
                clearMap();
            }
        } else {
            return;
        }
        if (levelRound == ZoomLevelRound.ALL) {
            syncLocalCity(position.target.latitude, position.target.longitude);
            // This extra increment, on top of the one inside loadPollutionPoints, cancels any
            // geocode still pending from a province or city move.
            requestSequence++;
            // Whole-country load with id and type "0"; markerMode is forced false right after, and
            // the success callback may set it again from the results.
            loadPollutionPoints(zoomLevel, "0", "0");
            markerMode = false;
        } else if (levelRound == ZoomLevelRound.PROVINCE) {
            // Captured so a slower geocode for an earlier position cannot apply after a newer
            // camera move.
            int sequence = ++requestSequence;
            final boolean finalClearMarker1 = clearMarker;
            reverseGeocode(latitude, longitude, cityBean -> {
                if (cityBean == null) {
                    return;
                }
                if (sequence == requestSequence) {
                    Space space = new Space();
                    space.setId(cityBean.getProvinceId());
                    space.setName(cityBean.getProvince());
                    space.setLatitude(cityBean.getLatitude());
                    space.setLongitude(cityBean.getLongitude());
                    mapFragment.setSyncCity(space);
                    // Repeats the clear if the level changed, now that the geocode has returned.
                    if (finalClearMarker1) {
                        clearMap();
                    }
                    // A province already in loadedAreas is not refetched; outside search mode the
                    // province id is sent as type, in search mode "0".
                    if (!loadedAreas.contains(cityBean.getProvinceId())){
                        if (useForSearch) {
                            loadPollutionPoints(zoomLevel, cityBean.getProvinceId(), "0");
                        } else {
                            loadPollutionPoints(zoomLevel, cityBean.getProvinceId(), cityBean.getProvinceId());
                        }
                    }

                }
            });
            markerMode = false;
        } else if (levelRound == ZoomLevelRound.CITY) {
            // Same guard as the province branch: only the geocode of the latest move may load.
            int sequence = ++requestSequence;
            reverseGeocode(latitude, longitude, cityBean -> {
                if (cityBean == null) {
                    return;
                }
                if (sequence != requestSequence){
                    return;
                }
                // Each CITY move clears the map unless an info window is open, then requests the
                // city's points with id "-1", which loadedAreas never records.
                if (selectedMarker == null) {
                    clearMap();
                }
                mapFragment.setSyncCity(cityBean);
                if (useForSearch) {
                    loadPollutionPoints(zoomLevel, "-1", "0");
                } else {
                    loadPollutionPoints(zoomLevel, "-1", cityBean.getCityId());
                }


            });
        }
        // Recorded for every level, also when the load is pending or skipped.
        lastZoom = zoomLevel;
        this.zoomLevel = levelRound;
        mapFragment.setMapSyncLevel(zoomLevel);

        // At ALL and PROVINCE levels markerMode is false here, so any circle is removed.
        if (!markerMode) {
            clearCircle();
        }
    }

    @Override
    public void onMapClick(final LatLng position) {
        super.onMapClick(position);
        if (selectedMarker != null) {
            selectedMarker.hideInfoWindow();
            selectedMarker = null;
        }
        if (markerMode) {
            if (circle != null && circle.isVisible()) {
                localPosition = null;
            } else {
                localPosition = position;
            }
        }
    }

    @Override
    public void setSpace(final Space space, final int level, final boolean saveCenter) {
        super.setSpace(space, level, saveCenter);

    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        LatLng position = marker.getPosition();
        selectedMarker = null;

        Object object = marker.getObject();
        if (object == null) {
            return false;
        } else if (object instanceof LayerCountBean.CountBean) {
            // Count markers step one level deeper: ALL goes to the PROVINCE zoom, PROVINCE to the
            // CITY zoom, and any other level to 10.5.
            float newZoomLevel;
            if (zoomLevel == ZoomLevelRound.ALL) {
                newZoomLevel = ZoomLevelRound.PROVINCE.zoom;
            } else if (zoomLevel == ZoomLevelRound.PROVINCE) {
                newZoomLevel = ZoomLevelRound.CITY.zoom;
            } else {
                newZoomLevel = 10.5f;
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, newZoomLevel));
        } else if (object instanceof ApiMapUtils.PollutionPoint) {
            ApiMapUtils.PollutionPoint company = (ApiMapUtils.PollutionPoint)object;
            if (company.hasDetail) {
                // changeLatLng keeps the zoom, so the selection survives the resulting camera
                // change, and pointCentering makes that change skip reloading.
                this.selectedMarker = marker;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                // 需要阻止Camera change InfoWindow显隐
                this.pointCentering = true;
                marker.showInfoWindow();
            } else {
                // Points without details zoom 1.5 levels past the last handled zoom, for example
                // from 9 to 10.5, centred on the tapped marker.
                float newZoomLevel = this.lastZoom + 1.5f;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, newZoomLevel));
            }
        }
            return true;
    }

    /**
     * Builds the info window only for point markers with details; others get null. The text fields
     * are filled once getKaiFangInfoWindow succeeds and keep the layout's content on failure.
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        View infoWindow = null;
        if (marker.getObject() instanceof ApiMapUtils.PollutionPoint) {
            View.OnClickListener clickListener = (View view) -> {
                // 防止点透
            };

            ApiMapUtils.PollutionPoint company = (ApiMapUtils.PollutionPoint) marker.getObject();
            if (!company.hasDetail) {
                return null;
            }

            infoWindow = LayoutInflater.from(context).inflate(R.layout.item_company_info, null);
            final TextView nameView = (TextView) infoWindow.findViewById(R.id.txt_name);
            final TextView areaView = (TextView) infoWindow.findViewById(R.id.txt_area);
            final TextView categoryView = (TextView) infoWindow.findViewById(R.id.txt_category);
            final TextView industryView = (TextView) infoWindow.findViewById(R.id.txt_industry);
            final TextView detailView = (TextView) infoWindow.findViewById(R.id.go_detail);
            infoWindow.findViewById(R.id.rl_associated).setOnClickListener(clickListener);
            // A long press offers one menu item, which saves the bundled QR drawable through
            // onSaveImageMenuClick.
            infoWindow.findViewById(R.id.rl_associated).setOnLongClickListener(r -> {
                BottomMenu.show(new String[]{getString(R.string.community_save)})
                        .setOnMenuItemClickListener((dialog, text, position) -> onSaveImageMenuClick(dialog, text, position))
                        .setCancelButton(getString(R.string.common_cancel));
                return true;
            });
            // The close button acts like a map tap: it hides the window and forgets the selection.
            infoWindow.findViewById(R.id.ivClose).setOnClickListener(v -> {
                marker.hideInfoWindow();
                selectedMarker = null;
            });
            ApiMapUtils.getKaiFangInfoWindow(company.id, new BaseApi.INetCallback<ApiMapUtils.KaiFangInfoWindow>() {

                @Override
                public void onFail(String msg, String subCode) {

                }

                @Override
                public void onSuccess(String msg, ApiMapUtils.KaiFangInfoWindow enterpriseWindow) {

                    nameView.setText(enterpriseWindow.name);
                    areaView.setText(enterpriseWindow.area);
                    categoryView.setText(enterpriseWindow.category);
                    industryView.setText(enterpriseWindow.industry);
                    // The detail link is wired only after the info has loaded.
                    detailView.setOnClickListener(view -> {
                        // A logged-out user whose mk is "0" is sent to quick login with request
                        // code 261 instead of the detail page, which needs context to be an
                        // Activity; other logged-out users go straight to the page.
                        if (!PreferenceUtil.getLoginStatus(context)){
                            boolean mark = TextUtils.equals(PreferenceUtil.getMk(context), "0");
                            mark = mark && TextUtils.equals("0", PreferenceUtil.getMk(context));
                            if (mark) {
                                Intent intent = new Intent(context, QuickLoginActivity.class);
                                ((Activity)context).startActivityForResult(intent, 261);
                                return;
                            }
                        }

                        Intent intent = new Intent(context, BrowserActivity.class);
                        intent.putExtra("hide_title", true);
                        // The company id fills the placeholder in the detail URL template, and the
                        // browser opens with its title hidden.
                        intent.putExtra("browser_url", String.format(WebUrl.getCOMPANY_DETAIL(), enterpriseWindow.companyId));
                        context.startActivity(intent);
                    });
                }
            });
        }
        return infoWindow;
    }

    /**
     * Decodes the QR drawable and hands it to ImageSaveHelper with the app name; a toast confirms
     * success, failures are ignored, and the menu is dismissed in either case.
     */
    public final boolean onSaveImageMenuClick(BottomMenu dialog, CharSequence text, int index) {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ent_open_qrcode);
        ImageSaveHelper.saveBitmap(context, bmp, context.getString(R.string.app_name), new ImageSaveHelper.SaveCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.show(getString(R.string.success_to_save));
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        dialog.dismiss();
        return false;
    }
}
