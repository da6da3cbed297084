/*
 * Shows markers for map points whose form depends on the camera's zoom band: count bubbles per
 * area when zoomed out, and individual points or point clusters when zoomed in.
 * onCameraChangeFinish picks a ZoomLevelRound. At ALL and PROVINCE it requests area counts through
 * getBlueIndexPollutionJuHe; at CITY it reverse-geocodes the camera target and loads points for
 * the visible bounds through loadPollutionPoints. The builder methods do not touch the map
 * directly: each posts MarkerOptions to markerHandler, which adds them on the looper the
 * controller was created on. Every load takes a new requestId, and each builder loop stops once
 * that id is no longer current; clearMap and hide reset the shared state.
 */
package com.galbenia.activity.ui.map.soil;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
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

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SoilRoundMapController extends MapAreaController {
    /**
     * Fragment that owns the map; used for progress, the synced city, the local city and
     * attachment checks.
     */
    public BaseMapFragment mapFragment;
    /**
     * Id of the most recent load. Each load stores the next value and captures it, and builder
     * loops compare against it on every item so a superseded load stops adding markers.
     */
    public int requestId;

    /**
     * Zoom band of the last handled camera move. clearMap sets it to null, so the next move always
     * counts as a band change.
     */
    public ZoomLevelRound currentZoomLevel;
    /**
     * Zoom of the last handled camera move; onMarkerClick zooms 1.5 levels past it for points
     * without info.
     */
    public float lastZoom;

    /**
     * Area ids whose count request succeeded. The PROVINCE band skips provinces already in here,
     * and clearMap empties it.
     */
    public final Set loadedProvinceIds;

    /**
     * Center of the fragment's local city, filled once by show.
     */
    public LatLng localCenter;
    /**
     * Keyword sent with every point request; onCameraChangeFinish resets it to empty.
     */
    public String searchKeyword = "";
    /**
     * When true, addMarkerPointsToMap fits the camera to the loaded points and mapAreaShare uses
     * the search text; any camera move resets it.
     */
    public boolean searchMode;

    /**
     * Background thread whose looper runs addLayerCountMarkers, so count bubbles are built off the
     * thread that handles the network reply.
     */
    public final HandlerThread workerThread;
    public final Handler workerHandler;

    /**
     * Marker whose info window is open. While it is set, onCameraChangeFinish returns early, so
     * the pan in onMarkerClick does not reload markers.
     */
    public Marker selectedMarker;

    public SoilRoundMapController(Context context, BaseMapFragment mapFragment) {
        super(context);
        this.mapFragment = mapFragment;
        loadedProvinceIds = new HashSet();
        // The thread is started before its looper is read, because getLooper waits for a running
        // thread.
        workerThread = new HandlerThread("HandlerThread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    /**
     * Starts an asynchronous reverse geocode of latitude d and longitude d2 with a 1000 radius.
     * The listener gets the CityBean built by getRegeocodeSearchResult, with its coordinates
     * overwritten by the queried point, or null when nothing matched.
     */
    private void reverseGeocode(final double d, final double d2, final OnCityGeocodeListener onCityGeocodeListener) {
        try{
            GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    CityBean cityBean = getRegeocodeSearchResult(regeocodeResult,i);
                    if(cityBean != null){
                        cityBean.setLatitude(d);
                        cityBean.setLongitude(d2);
                    }
                    if(onCityGeocodeListener != null){
                        onCityGeocodeListener.onCityGeocoded(cityBean);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    if(onCityGeocodeListener != null){
                        onCityGeocodeListener.onCityGeocoded(null);
                    }
                }
            });
            LatLonPoint latLonPoint = new LatLonPoint(d, d2);
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 1000f, "autonavi");
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @DESCRIPTION:全国级别时以地图中心经纬度同步全国城市
     */
    private void setNationwideCity(double d, double d2){
        // Builds a CityBean with id "0" and the nationwide name resource at the camera target and
        // makes it the fragment's synced city.
        CityBean cityBean = new CityBean();
        cityBean.setLatitude(d);
        cityBean.setLongitude(d2);
        cityBean.setCityId("0");
        cityBean.setCityName(getString(R.string.nationwide_city_name));
        mapFragment.setSyncCity(cityBean);
    }

    /**
     * Queues one cluster marker per point that has coordinates and no marker already on screen at
     * that exact position. It stops as soon as requestId moves past i, so a newer load cannot be
     * mixed with markers from an older one.
     */
    private void addMarkerPointsJuHeToMap(List<ApiMapUtils.PollutionPoint> list, int i){
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        for(int i2 = 0 ;i2<list.size();i2++){
            // Checked before every point, not once, because requestId can change while this loop
            // runs.
            if(i != this.requestId){
                return;
            }
            ApiMapUtils.PollutionPoint pollutionPoint = list.get(i2);
            // A zero latitude or longitude is treated as missing, so such points get no marker.
            if(pollutionPoint.latitude == 0.0 || pollutionPoint.longitude == 0.0){

            }else if(hasMarkerAt(mapScreenMarkers, pollutionPoint.latitude, pollutionPoint.longitude)){

            }else{
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(pollutionPoint.latitude,pollutionPoint.longitude));
                MapJuheView juheView = new MapJuheView(getContext());
                juheView.setMinWidth(getDimen(R.dimen.dj_dp_70));
                juheView.setMinHeight(getDimen(R.dimen.dj_dp_70));
                juheView.setText(String.format("%d",pollutionPoint.count));
                options.icon(BitmapDescriptorFactory.fromView(juheView));
                options.anchor(0.5f, 0.5f);

                // what = 1 makes markerHandler title the marker "juhe". obj carries the point so
                // onMarkerClick and getInfoWindow can read it back from the marker.
                Message obtain = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("marker_options",options);
                obtain.what = 1;
                obtain.obj = pollutionPoint;
                obtain.setData(bundle);
                markerHandler.sendMessage(obtain);
            }
        }
    }

    /**
     * Uses exact double equality, and only markers already on screen count: options still queued
     * in markerHandler are not seen, so two loads close together can queue the same position
     * twice.
     */
    private boolean hasMarkerAt(List<Marker> markers, double latitude, double longitude) {
        for (Marker marker : markers) {
            LatLng position = marker.getPosition();
            if (position != null && position.latitude == latitude && position.longitude == longitude) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one pin per located point with no on-screen marker at its position and queues it with
     * what = 2 (titled "point"). The loop returns as soon as requestId moves past i, which also
     * skips the search camera fit below.
     */
    private void addMarkerPointsToMap(List<ApiMapUtils.PollutionPoint> list, int i){
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        LayoutInflater from = LayoutInflater.from(context);
        int i2 = 0;
        for(i2 = 0;i2<list.size();i2++){
            if(i == requestId){
                ApiMapUtils.PollutionPoint pollutionPoint =list.get(i2);
                if (pollutionPoint.latitude == 0.0 || pollutionPoint.longitude == 0.0) {
                }else{
                    if(!hasMarkerAt(mapScreenMarkers, pollutionPoint.latitude, pollutionPoint.longitude)){
                        // An empty or non-numeric industryType, like values outside 1..10, falls
                        // back to icon 9. An empty status becomes 6. Status 2 and 4 share the
                        // icons of 1 and 3. For example, type 12 with status 4 maps to
                        // "icon_blueindex_industry_9_3".
                        int intValue;
                        try {
                            intValue = Integer.parseInt(pollutionPoint.industryType);
                        } catch (NumberFormatException e) {
                            intValue = 9;
                        }
                        int intValue2 = TextUtils.isEmpty(pollutionPoint.status)?6:Integer.parseInt(pollutionPoint.status);
                        if (intValue > 10 || intValue < 1) {
                            intValue = 9;
                        }
                        if (intValue2 == 2) {
                            intValue2 = 1;
                        } else if (intValue2 == 4) {
                            intValue2 = 3;
                        }
                        String str = "icon_blueindex_industry_" + intValue + "_" + intValue2;
                        // getIdentifier returns 0 when no drawable has that name; the layout's own
                        // image is then left in place.
                        int identifier = getResources().getIdentifier(str, "drawable", getContext().getPackageName());

                        View inflate = from.inflate(R.layout.item_map_marker_blue_index, null);
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.map_marker_icon);
                        TextView textView = (TextView) inflate.findViewById(R.id.map_marker_label);
                        if (identifier != 0) {
                            imageView.setImageResource(identifier);
                        }
                        // 0 and 8 are View.VISIBLE and View.GONE: the label shows only when
                        // markCount is non-zero.
                        textView.setVisibility(pollutionPoint.markCount != 0?0:8);
                        // Anchor (0.5, 1.0) puts the bottom center of the pin on the coordinate,
                        // while cluster bubbles use the center.
                        MarkerOptions anchor = new MarkerOptions()
                                .position(new com.amap.api.maps.model.LatLng(pollutionPoint.latitude,pollutionPoint.longitude)).icon(BitmapDescriptorFactory.fromView(inflate)).anchor(0.5f, 1.0f);

                        Message obtain = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("marker_options",anchor);
                        obtain.what=2;
                        obtain.obj = pollutionPoint;
                        obtain.setData(bundle);
                        markerHandler.sendMessage(obtain);
                    }
                }
            }else{
                return;
            }
        }
        // Reached only when every point was handled under the same request. It frames all located
        // points with 100 pixels of padding, including points that already had markers.
        if(searchMode){
            LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();
            Iterator<ApiMapUtils.PollutionPoint> iterator = list.iterator();
            while (iterator.hasNext()){
                ApiMapUtils.PollutionPoint pollutionPoint = iterator.next();
                if(pollutionPoint.latitude != 0.0 && pollutionPoint.longitude != 0.0){
                    boundBuilder.include(new LatLng(pollutionPoint.latitude,pollutionPoint.longitude));
                }
            }
            LatLngBounds bounds = boundBuilder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,100));
        }
    }

    /**
     * @DESCRIPTION:蓝标聚合
     */
    private void getBlueIndexPollutionJuHe(int cityType,final String cityId){
        // Shows progress, takes a new requestId and asks for area counts. cityType is 1 for the
        // whole country (id "1") and 2 for a province. cityId must parse as an int.
        mapFragment.showProgress();
        final int i = this.requestId+1;
        this.requestId = i;
        ApiMapUtils.getLayerCount(cityType, Integer.parseInt(cityId), new BaseApi.INetCallback<LayerCountBean>() {
            @Override
            public void onFail(String s, String s1) {
                mapFragment.cancelProgress();
            }

            @Override
            public void onSuccess(String s, LayerCountBean layerCountBean) {
                if(mapFragment.isAttached() && isShowing()){
                    mapFragment.cancelProgress();
                    // The id is recorded when the reply arrives, before any bubble is built, so a
                    // later PROVINCE move onto the same area does not request it again until
                    // clearMap empties the set.
                    loadedProvinceIds.add(cityId);
                    // Bubble views are built on workerThread; the captured id i lets
                    // addLayerCountMarkers stop if another load started in the meantime.
                    workerHandler.post(()->{
                        addLayerCountMarkers(layerCountBean.list,i);
                    });
                }
            }
        });
    }

    /**
     * Turns a geocoder reply into the app's CityBean, or null on a failure code, a missing address
     * or a city name that App does not know. When the geocoder gives no city, the province name is
     * looked up as the city instead.
     */
    private CityBean getRegeocodeSearchResult(RegeocodeResult regeocodeResult, int i) {
        if(i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null){
            return null;
        }
        if(regeocodeResult.getRegeocodeAddress()==null){
            return null;
        }
        String province = regeocodeResult.getRegeocodeAddress().getProvince();
        String city = regeocodeResult.getRegeocodeAddress().getCity();
        String district = regeocodeResult.getRegeocodeAddress().getDistrict();
        String replaceArea = replaceArea(TextUtils.isEmpty(city)?province:city,"市","区","县");
        CityBean findCityByName = App.getInstance().findCityByName(replaceArea);
        if(findCityByName == null){
            return null;
        }
        // The name is overwritten with the geocoder's raw city string, suffix included, so it can
        // differ from the stored name and can be empty when only the province matched.
        findCityByName.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
        // Here every occurrence of the two suffix characters is removed, not only a trailing one,
        // before the fragment normalizes the province name.
        String replace = province.replace("市","").replace("省","");
        String provinceName = this.mapFragment.parseProvinceName(replace);
        ProvinceBean findProvinceByName = App.getInstance().findProvinceByName(provinceName);
        findCityByName.setProvince(provinceName);
        if(findProvinceByName != null){
            findCityByName.setProvinceId(findProvinceByName.getPId());
        }
        // District lookup is scoped to the matched city id and also strips the longer
        // autonomous-county suffix.
        DistrictBean districtBean = App.getInstance().findDistrictByName(replaceArea(district,"市","区","县","自治县"),findCityByName.getCityId());
        if(districtBean != null){
            findCityByName.setDistrictId(districtBean.getIdKey());
            findCityByName.setDistrict(districtBean.getName());
        }
        List<RegeocodeRoad> roads = regeocodeResult.getRegeocodeAddress().getRoads();
        // The address is the first nearby road's name, or the district when there are no roads.
        findCityByName.setAddress(roads != null && roads.size() > 0 ? roads.get(0).getName() : regeocodeResult.getRegeocodeAddress().getDistrict());
        return findCityByName;
    }

    /**
     * Checks the suffixes in the given order against the current string. A match removes every
     * occurrence of that suffix, not only the trailing one. For example "A县市" loses "市" to give
     * "A县", then "县" to give "A".
     */
    private String replaceArea(String str, String... strArr) {
        for (String replace : strArr) {
            if (str.endsWith(replace)) {
                str = str.replace(replace, "");
            }
        }
        return str;
    }

    /**
     * Runs on workerThread. For each located area it renders a bubble with the area name over its
     * count in large bold white text, and queues it with what = 1. The CountBean goes with the
     * marker so onMarkerClick can zoom into it.
     */
    private void addLayerCountMarkers(List<LayerCountBean.CountBean> list, int i) {
        for(int i2 = 0;i2<list.size();i2++){
            if(i != requestId){
                return;
            }
            LayerCountBean.CountBean countBean = list.get(i2);
            if(countBean.getLatitude() == 0.0 || countBean.getLongitude() == 0.0){

            } else {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new com.amap.api.maps.model.LatLng(countBean.getLatitude(),countBean.getLongitude()));
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_map_marker_blue_position_round, null);
                ((TextView) inflate.findViewById(R.id.location_txt)).setText(Html.fromHtml(countBean.getProvinceName() + "<br><font color=#ffffff><b><big>" + countBean.getCount() + "</big></b></font>", 0));
                markerOptions.icon(BitmapDescriptorFactory.fromView(inflate));
                markerOptions.anchor(0.5f, 0.5f);
                Message obtain = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("marker_options", markerOptions);
                obtain.what = 1;
                obtain.obj = countBean;
                obtain.setData(bundle);
                markerHandler.sendMessage(obtain);
            }
        }
    }

    /**
     * 蓝标请求
     *
     * */
    public final void loadPollutionPoints(float mZoom, LatLng southwest, LatLng northeast, final String cityId) {
        // The zoom sent to the server is never below 10; for example 8.5 is sent as 10.
        float z = mZoom<10.0f?10.0f:mZoom;
        final int requestIdCopy = this.requestId+1;
        this.requestId = requestIdCopy;
        // The request carries the visible bounds, the zoom, the current searchKeyword and cityId.
        // A failure is ignored and leaves the map as it is.
        ApiMapUtils.getPollutionPoints(southwest.latitude,southwest.longitude,northeast.latitude,northeast.longitude,z,searchKeyword,cityId,new BaseApi.INetCallback<ApiMapUtils.PollutionPoints>(){
            @Override
            public void onFail(String s, String s1) {

            }

            @Override
            public void onSuccess(String str, ApiMapUtils.PollutionPoints pollutionPoints) {
                if(mapFragment.isAttached() && isShowing()){
                    // An empty cityId builds individual pins and anything else builds clusters.
                    // startSearch and the CITY band both pass "-1", so they take the cluster path.
                    if(TextUtils.isEmpty(cityId)){
                        addMarkerPointsToMap(pollutionPoints.list,requestIdCopy);
                    }else{
                        addMarkerPointsJuHeToMap(pollutionPoints.list,requestIdCopy);
                    }
                }
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the controller, so every map change from the
     * builders happens on that thread. The title set per message type tells cluster markers from
     * single points.
     */
    public final Handler markerHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1://蓝标聚合点
                    try{
                        Bundle data = msg.getData();
                        // If adding fails, the error is logged and that one marker is dropped; the
                        // rest of the queue goes on.
                        Marker marker = aMap.addMarker(data.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        marker.setTitle("juhe");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case 2: //蓝标独立点
                    try{
                        Bundle data = msg.getData();
                        Marker marker = aMap.addMarker(data.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                    }catch (Exception e){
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
     * Stores the search settings and loads points with zero bounds and cityId "-1"; the int zoom
     * is raised to at least 10 by loadPollutionPoints.
     */
    public void startSearch(int i, String str, boolean z) {
        this.searchKeyword = str;
        this.searchMode = z;
        loadPollutionPoints(i, new LatLng(0.0, 0.0), new LatLng(0.0, 0.0), "-1");
    }

    @Override
    public void clearMap() {
        super.clearMap();
        super.aMap.clear(true);
        this.loadedProvinceIds.clear();
        this.selectedMarker = null;
        this.currentZoomLevel = null;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        View inflate = null;
        if (marker.getObject() instanceof ApiMapUtils.PollutionPoint) {
            ApiMapUtils.PollutionPoint pollutionPoint = (ApiMapUtils.PollutionPoint) marker.getObject();
            if (!pollutionPoint.hasInfo) {
                return null;
            }
            inflate = LayoutInflater.from(context).inflate(R.layout.view_blueindex_marker_info, null);
            final TextView textView = (TextView) inflate.findViewById(R.id.txt_inspect_company_name);
            final TextView textView2 = (TextView) inflate.findViewById(R.id.tv_address);
            final TextView textView3 = (TextView) inflate.findViewById(R.id.tx_honor_name);
            final TextView textView4 = (TextView) inflate.findViewById(R.id.txt_honor_levl);
            final View findViewById = inflate.findViewById(R.id.header);
            final Button button = (Button) inflate.findViewById(R.id.btn_query);
            // The close icon hides the window and clears selectedMarker, which lets camera moves
            // reload markers again.
            inflate.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    marker.hideInfoWindow();
                    selectedMarker = null;
                }
            });
            ApiMapUtils.getPollutionInfo(true, pollutionPoint.id, new BaseApi.INetCallback<ApiMapUtils.PollutionInfo>() {
                @Override
                public void onFail(String s, String s1) {

                }

                @Override
                public void onSuccess(String str, ApiMapUtils.PollutionInfo pollutionInfo) {
                    textView.setText(pollutionInfo.name);
                    if (!TextUtils.isEmpty(pollutionInfo.address)) {
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText(pollutionInfo.address);
                    }
                    if (pollutionInfo.honorLevel != 0) {
                        findViewById.setVisibility(View.VISIBLE);
                        textView3.setText(pollutionInfo.honorName);
                        textView4.setText(String.valueOf(pollutionInfo.honorLevel));
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Users who are not logged in go to the login screen with request
                                // code 261; this cast requires the context to be an Activity.
                                if(!PreferenceUtil.getLoginStatus(context)){
                                    Intent intent = new Intent(context, QuickLoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 261);
                                    return;
                                }
                                Intent intent = new Intent(context, BrowserActivity.class);
                                intent.putExtra("hide_title", true);
                                // The detail URL is the company-detail format string filled with
                                // the company id.
                                intent.putExtra("browser_url", String.format(WebUrl.getCOMPANY_DETAIL(), pollutionInfo.companyId));
                                context.startActivity(intent);
                            }
                        });
                        return;
                    }
                    if (pollutionInfo.hasDetail) {
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(!PreferenceUtil.getLoginStatus(context)){
                                    Intent intent = new Intent(context, QuickLoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 261);
                                    return;
                                }
                                Intent intent = new Intent(context, BrowserActivity.class);
                                intent.putExtra("hide_title", true);
                                intent.putExtra("browser_url", String.format(WebUrl.getCOMPANY_DETAIL(), pollutionInfo.companyId));
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        button.setTextColor(getResources().getColor(R.color.dj_color_666666));
                    }
                }
            });
        }
        return inflate;
    }

    @Override
    public View getView(LayoutInflater layoutInflater) {
        return null;
    }

    /**
     * @DESCRIPTION:清除页面缓存
     */
    @Override
    public void hide() {
        // Besides clearing the map, requestId goes back to 0. Loads already running hold ids of 1
        // or more, so their builder loops stop.
        super.hide();
        clearMap();
        requestId = 0;
    }

    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener mapShareContentAddedListener) {
        StringBuilder sb = new StringBuilder();
        if (searchMode) {
            sb.append("我在使用#晴川环境#检索土壤重点监控企业");
        } else {
            sb.append("#晴川环境#");
            if(this.mapFragment.getSyncCity()!=null){
                sb.append(this.mapFragment.getSyncCity().getName());
            }
            sb.append("市土壤重点监管企业分布图");
        }
        if(mapShareContentAddedListener != null){
            mapShareContentAddedListener.onShareContentAdded(sb.toString());
        }

    }

    @Override
    public void onCameraChangeFinish(com.amap.api.maps.model.CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);
        float f = cameraPosition.zoom;
        if(this.selectedMarker != null){
            return;
        }
        ZoomLevelRound round = ZoomLevelRound.fromZoom(f);
        com.amap.api.maps.model.LatLng latLng = cameraPosition.target;
        final double d = latLng.latitude;
        final double d2 = latLng.longitude;
        // Computed before clearMap nulls currentZoomLevel, so the callbacks below still know
        // whether this move changed band.
        final boolean z = currentZoomLevel != round;
        if(z){
            clearMap();
        }
        this.searchMode = false;
        this.searchKeyword = "";
        // The visible bounds are read now, because the CITY callback runs after the geocode
        // finishes and the camera may have moved.
        com.amap.api.maps.model.LatLngBounds latLngBounds = super.aMap.getProjection().getVisibleRegion().latLngBounds;
        final com.amap.api.maps.model.LatLng latLng2 = latLngBounds.southwest;
        final com.amap.api.maps.model.LatLng latLng3 = latLngBounds.northeast;
        if(round == ZoomLevelRound.ALL){
            if(currentZoomLevel != round){
                setNationwideCity(cameraPosition.target.latitude,cameraPosition.target.longitude);
                getBlueIndexPollutionJuHe(1,"1");
            }
        }else if(round == ZoomLevelRound.PROVINCE){
            reverseGeocode(d, d2, (cityBean) -> {
                if (cityBean != null) {
                    CityBean cityBean2 = new CityBean();
                    cityBean2.setCityId(cityBean.getProvinceId());
                    cityBean2.setCityName(cityBean.getProvince());
                    cityBean2.setLatitude(cityBean.getLatitude());
                    cityBean2.setLongitude(cityBean.getLongitude());
                    mapFragment.setSyncCity(cityBean2);
                    // Clears again because markers may have been added since the earlier clear
                    // while the geocode ran. The band is saved and restored because clearMap nulls
                    // it, and by now it already holds PROVINCE.
                    if (z) {
                        ZoomLevelRound level = currentZoomLevel;
                        clearMap();
                        currentZoomLevel = level;
                    }
                    // The province id from the geocode decides whether counts are fetched.
                    // Provinces already loaded are skipped, so moving within one province does not
                    // repeat the request.
                    if (!loadedProvinceIds.contains(cityBean.getProvinceId())) {
                        getBlueIndexPollutionJuHe(2, cityBean.getProvinceId());
                    }
                }
            });
        }else if(round==ZoomLevelRound.CITY){
            reverseGeocode(d,d2,(cityBean)->{
                if(cityBean == null){

                }else{
                    this.mapFragment.setSyncCity(cityBean);
                    // Every CITY move reloads points for the captured bounds; on-screen duplicates
                    // are skipped by hasMarkerAt.
                    loadPollutionPoints(f,latLng2,latLng3,"-1");
                }
            });
        }
        this.lastZoom = f;
        this.currentZoomLevel = round;
        this.mapFragment.setMapSyncLevel(f);
    }

    @Override
    public void onMapClick(com.amap.api.maps.model.LatLng latLng) {
        // A map click closes the open info window, so camera moves reload markers again.
        super.onMapClick(latLng);
        Marker marker = this.selectedMarker;
        if(marker != null){
            marker.hideInfoWindow();
            this.selectedMarker = null;
        }
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        com.amap.api.maps.model.LatLng position = marker.getPosition();
        this.selectedMarker = null;
        Object object = marker.getObject();
        if (object == null) {
            return false;
        }
        if(object instanceof LayerCountBean.CountBean){
            float f = 10.5f;
            if (this.currentZoomLevel != ZoomLevelRound.ALL) {
                if (this.currentZoomLevel == ZoomLevelRound.PROVINCE) {
                    f = ZoomLevelRound.CITY.zoom;
                }
            } else {
                f = ZoomLevelRound.PROVINCE.zoom;
            }
            this.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, f));
        } else if (object instanceof ApiMapUtils.PollutionPoint) {
            if (((ApiMapUtils.PollutionPoint) object).hasInfo) {
                this.selectedMarker = marker;
                super.aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                marker.showInfoWindow();
            } else {
                super.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, this.lastZoom+1.5f));
            }
        }
        return true;
    }

    /**
     * Sets the search state without loading; the next load uses the keyword, but the next camera
     * move resets both fields.
     */
    public void setSearchParams(String str, boolean z) {
        this.searchKeyword = str;
        this.searchMode = z;
    }

    @Override
    public void show(ViewGroup viewGroup) {
        super.show(viewGroup);
        // The local center is computed only once, the first time the layer is shown, from the
        // fragment's local city, which must not be null then.
        if(localCenter == null){
            CityBean localCity = this.mapFragment.getLocalCity();
            this.localCenter = new LatLng(localCity.getLatitude(),localCity.getLongitude());
        }
    }
}
