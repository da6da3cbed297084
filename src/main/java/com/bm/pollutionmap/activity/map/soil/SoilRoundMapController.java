/*
 * Shows soil-pollution enterprises on the map as a layer that reloads whenever the camera settles.
 * onCameraChangeFinish maps the zoom to a ZoomLevelRound band. The country band loads per-province
 * count clusters, the province band reverse-geocodes the centre and loads clusters for that
 * province, and the city band loads points or clusters inside the visible bounds. Each load bumps
 * a shared generation counter; a background HandlerThread builds marker icons and a main-thread
 * handler adds the markers, so a newer load stops older loops. Clicks on clusters zoom in, and
 * clicks on single enterprises open an info window whose details are fetched on demand.
 */
package com.bm.pollutionmap.activity.map.soil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

import androidx.annotation.NonNull;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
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
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.pollution.OnCityGeocodeListener;
import com.bm.pollutionmap.activity.map.pollution.ZoomLevelRound;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.MapJuheView;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SoilRoundMapController extends MapAreaController {
    /**
     * Province ids (or "1" for the whole country) whose clusters are already on the map. The
     * province band checks this set to skip repeat requests, and clearMap empties it.
     */
    private final Set<String> loadedProvinceIds;
    /**
     * Keyword sent with the next point request. onCameraChangeFinish resets it and isUserSearch to
     * an empty key and false before it loads anything.
     */
    private String searchKey = "";
    private boolean isUserSearch;
    /**
     * Marker whose info window is open. While it is non-null, onCameraChangeFinish returns early,
     * so the centring animation started by onMarkerClick does not reload the layer.
     */
    private Marker preMarker;
    private LatLng circleLatLng;
    /**
     * Zoom used when a cluster click has no next band. Point requests clamp their zoom to half a
     * level below this, which is 10.0.
     */
    private static final float MIN_ZOOM = 10.5f;

    /**
     * Generation counter. Each load increments it and captures the new value, and the background
     * loops stop as soon as the captured value no longer matches, so markers from a superseded
     * load are not added.
     */
    private int mAddMarkerIndex;
    /**
     * 消息传递
     */
    private static final int MSG_ADD_JUHE = 1;
    private static final int MSG_ADD_POINT = 2;
    /**
     * 处理子线程传递的消息
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_ADD_JUHE:
                    try {
                        Bundle data = msg.getData();
                        Marker marker = aMap.addMarker((MarkerOptions) data.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        marker.setTitle("juhe");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_ADD_POINT:
                    try {
                        Bundle data = msg.getData();
                        Marker marker = aMap.addMarker((MarkerOptions) data.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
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

    private float currZoom;
    private ZoomLevelRound zoomLevel;

    private BaseMapFragment fragment;

    /**
     * 子线程和HandleMessage
     *
     * @param context  上下文
     * @param fragment 父布局
     */
    @SuppressLint("HandlerLeak")
    public SoilRoundMapController(Context context, BaseMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        loadedProvinceIds = new HashSet<>();
        // Background thread where views are inflated and turned into bitmap descriptors; the
        // request callbacks post their marker-building loops to threadHandler.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * 功能：获取聚合点数据
     *
     * @param parentId 省/市区/地区id
     */
    private void getBlueIndexPollutionJuHe(int BlueIndexLayerType, final String parentId) {
        // Layer type 1 with parentId "1" covers the whole country, and type 2 with a province id
        // covers that province. parentId must parse as an int, or parseInt throws before the
        // request is sent.
        fragment.showProgress();
        final int addMarkerIndex = ++mAddMarkerIndex;
        ApiMapUtils.GetSoilPollutionJuHe(BlueIndexLayerType, Integer.parseInt(parentId), new BaseApi.INetCallback<LayerCountBean>() {
            @Override
            public void onSuccess(String sign, final LayerCountBean t) {
                // The callback can arrive after the fragment detached or the layer was hidden.
                // This check must run before any other use of fragment.
                if (!fragment.isAttached() || !isShowing()) {
                    return;
                }
                fragment.cancelProgress();
                // Recording the id lets the province band skip this province on later camera
                // moves, until clearMap empties the set.
                loadedProvinceIds.add(parentId);
                // Markers are built off the main thread, and the captured index lets the loop stop
                // if another load starts meanwhile.
                threadHandler.post(() -> addMarkersJuHeToMap(t.list, addMarkerIndex));
            }

            @Override
            public void onFail(String sign, String msg) {
                fragment.cancelProgress();
            }
        });
    }

    /**
     * 功能：获得像素点数据
     *
     * @param zoom     放大等级
     * @param southwest 镜头外边框西南点
     * @param northeast  镜头外边框东北点
     * @param parentId   行政区id
     */
    private void getBlueIndexPollutionPoint(float zoom, LatLng southwest, LatLng northeast, final String parentId) {
        // For example, a zoom of 8.0 is sent as 10.0, while 12.3 is sent unchanged.
        if (zoom < MIN_ZOOM - 0.5f) {
            zoom = MIN_ZOOM - 0.5f;
        }
        final int addMarkerIndex = ++mAddMarkerIndex;
        ApiMapUtils.GetSoilPollutionPoint(southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude,
                zoom, searchKey, parentId, new BaseApi.INetCallback<List<ApiMapUtils.PollutionPoint>>() {
                    @Override
                    public void onSuccess(String sign, final List<ApiMapUtils.PollutionPoint> t) {
                        if (isUserSearch) {
                            fragment.hideSoftInputMethod(fragment.getEditSearch());
                        }

                        // A successful response replaces everything on the map. clearMap also
                        // empties loadedProvinceIds and sets zoomLevel to null, so the next
                        // settled camera counts as a level change.
                        if (fragment.isAttached() && isShowing()) {
                            //清除之前的所有标点
                            clearMap();

                            if (isUserSearch && t.size() == 0) {
                                ToastUtils.show(context.getResources().getString(R.string.map_round_no_search));
                                return;
                            }
                            boolean isPoint = false;
                            // The first element decides the mode for the whole list. If it is a
                            // single point, every element is drawn as an enterprise icon;
                            // otherwise every element is drawn as a count cluster.
                            if (t.size() > 0 && t.get(0).isPoint) {
                                isPoint = true;
                            }
                            // Only ids above 1 are recorded, so the "-1" passed by camera and
                            // search requests never enters the set.
                            if (Integer.parseInt(parentId) > 1) {
                                loadedProvinceIds.add(parentId);
                            }
                            final boolean finalIsPoint = isPoint;
                            // The screen markers are read here on the main thread, after clearMap,
                            // and handed to the background task as a list.
                            final List<Marker> screenMarkers = aMap.getMapScreenMarkers();
                            threadHandler.post(() -> {
                                if (finalIsPoint) {
                                    //返回值所有点位，添加进去
                                    addMarkerPointsToMap(t, screenMarkers, addMarkerIndex);
                                } else {
                                    addMarkerPointsJuHeToMap(t, addMarkerIndex);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        // On failure the keyboard is hidden and the server message is shown,
                        // whether or not this was a user search.
                        fragment.hideSoftInputMethod(fragment.getEditSearch());
                        ToastUtils.show( msg);
                    }
                });
    }

    /**
     * 功能：将List 中所有的点位聚合点 装进去(handler)
     *
     * @param t List<ApiMapUtils.PollutionPoint>
     */
    private void addMarkerPointsJuHeToMap(List<ApiMapUtils.PollutionPoint> t, final int addMarkerIndex) {
        // Runs on the background thread. Each cluster becomes a MapJuheView with a minimum size of
        // dp_50 that shows the count and is centred on its position. Entries with a zero latitude
        // or longitude are skipped.
        for (int i = 0; i < t.size(); i++) {
            if (addMarkerIndex != mAddMarkerIndex) {
                break;
            }
            ApiMapUtils.PollutionPoint point = t.get(i);
            if (point.latitude == 0 || point.longitude == 0) {
                continue;
            }
            final MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(point.latitude, point.longitude));
            MapJuheView juheView = new MapJuheView(getContext());
            juheView.setMinWidth(getDimen(R.dimen.dp_50));
            juheView.setMinHeight(getDimen(R.dimen.dp_50));
            juheView.setText(String.format("%d", point.count));
            options.icon(BitmapDescriptorFactory.fromView(juheView));
            options.anchor(0.5f, 0.5f);

            Message msg = Message.obtain();
            Bundle data = new Bundle();
            data.putParcelable("marker_options", options);
            msg.what = MSG_ADD_JUHE;
            msg.obj = point;
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    /**
     * 功能：将Points 中所有的聚合点位 添加进去(handler)
     *
     * @param points List<LayerCountBean.CountBean>
     */
    private void addMarkersJuHeToMap(List<LayerCountBean.CountBean> points, final int addMarkerIndex) {
        // Same flow as the point-cluster loop, but the icon is an inflated layout. Its text,
        // parsed as HTML, shows the province name on one line and the count in bold, large, white
        // type on the next.
        for (int i = 0; i < points.size(); i++) {
            if (addMarkerIndex != mAddMarkerIndex) {
                break;
            }
            LayerCountBean.CountBean point = points.get(i);
            if (point.getLatitude() == 0 || point.getLongitude() == 0) {
                continue;
            }
            final MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(point.getLatitude(), point.getLongitude()));
            View convertView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_map_round_jvhe, null);
            TextView pollutionName = convertView.findViewById(R.id.id_round_city);
            String mString = point.getProvinceName() + "<br>" + "<font color=" + "#ffffff" + "><b><big>" + point.getCount() + "</big></b></font>";
            // Html.fromHtml without flags is deprecated from API 24, so from that level on the
            // flagged form is used with legacy mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pollutionName.setText(Html.fromHtml(mString, Html.FROM_HTML_MODE_LEGACY));
            } else {
                pollutionName.setText(Html.fromHtml(mString));
            }
            options.icon(BitmapDescriptorFactory.fromView(convertView));
            options.anchor(0.5f, 0.5f);
            Message msg = Message.obtain();
            Bundle data = new Bundle();
            data.putParcelable("marker_options", options);
            msg.what = MSG_ADD_JUHE;
            msg.obj = point;
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    /**
     * 功能：将Points 中所有的点位 添加进去(handler)
     *
     * @param points List<ApiMapUtils.PollutionPoint>
     */
    private void addMarkerPointsToMap(List<ApiMapUtils.PollutionPoint> points, List<Marker> screenMarkers, final int addMarkerIndex) {
        // screenMarkers is a snapshot taken on the main thread before the task was posted. Markers
        // posted by this same loop are not in it yet, so duplicates within one response are not
        // filtered here.
        LayoutInflater inflater = LayoutInflater.from(context);

        for (int i = 0; i < points.size(); i++) {
            if (addMarkerIndex != mAddMarkerIndex) {
                break;
            }
            ApiMapUtils.PollutionPoint point = points.get(i);
            if (point.latitude == 0 || point.longitude == 0) {
                continue;
            }
            // Stays true unless a snapshot marker has exactly the same latitude and longitude,
            // compared with ==. In that case the point is skipped.
            boolean flag = true;
            for (Marker screenMarker : screenMarkers) {
                //屏幕上已有相同位置的点位时跳过
                LatLng markerPosition = screenMarker.getPosition();
                if (markerPosition == null) {
                    continue;
                }
                if (markerPosition.latitude == point.latitude && markerPosition.longitude == point.longitude) {
                    flag = false;
                    break;
                }
            }
            if (!flag) {
                continue;
            }

            // An empty or non-numeric icon is treated like an out-of-range level.
            int level;
            try {
                level = Integer.parseInt(point.icon);
            } catch (NumberFormatException e) {
                level = 9;
            }
            // The icon level and colour pick a drawable named
            // icon_blueindex_industry_<level>_<colour>. A level outside 1..10 becomes 9, an empty
            // colour becomes 6, and colours 2 and 4 fold into 1 and 3. For icon "3" and colour "4"
            // the name is icon_blueindex_industry_3_3; for icon "12" and colour "" it is
            // icon_blueindex_industry_9_6.
            int levelColor = TextUtils.isEmpty(point.color) ? 6 : Integer.parseInt(point.color);
            if (level > 10 || level < 1) {
                level = 9;
            }
            if (levelColor == 2) {
                levelColor = 1;
            } else if (levelColor == 4) {
                levelColor = 3;
            }
            String drawableName = "icon_blueindex_industry_" + level + "_" + levelColor;
            @SuppressLint("DiscouragedApi")
            int resId = getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName());
            View convertView = inflater.inflate(R.layout.tv_pollution_round_point, null);
            ImageView ivPointImage = convertView.findViewById(R.id.point_image);
            TextView tvPointText = convertView.findViewById(R.id.point_text);
            if (resId != 0) {
                ivPointImage.setImageResource(resId);
            }
            // The text view is shown only for points with a non-zero warningNumber.
            tvPointText.setVisibility(point.warningNumber == 0 ? View.GONE : View.VISIBLE);

            // Anchor (0.5, 1) puts the bottom centre of the pin on the coordinate, unlike the
            // centred cluster icons.
            final MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(point.latitude, point.longitude))
                    .icon(BitmapDescriptorFactory.fromView(convertView))
                    .anchor(0.5f, 1f);
            Message msg = Message.obtain();
            Bundle data = new Bundle();
            data.putParcelable("marker_options", options);
            msg.what = MSG_ADD_POINT;
            msg.obj = point;
            msg.setData(data);
            handler.sendMessage(msg);
        }

        // For a user search the camera is fitted to every valid result with 100 px padding. The
        // camera move is posted through handler.
        if (isUserSearch) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ApiMapUtils.PollutionPoint point : points) {
                if (point.latitude == 0 || point.longitude == 0) {
                    continue;
                }
                builder.include(new LatLng(point.latitude, point.longitude));
            }
            LatLngBounds bounds = builder.build();
            handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)));
        }
    }

    /**
     * 通过经纬度获取城市信息
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param listener  监听
     */
    private void getCityByLatLng(final double latitude, final double longitude, final OnCityGeocodeListener listener) {
        // Reverse-geocodes the point within a 1000 m radius in the AMAP coordinate system. The
        // listener receives a CityBean carrying the queried coordinates, or null when the lookup
        // fails or matches no known city. If building the search throws, the exception is printed
        // and the listener is never called.
        try {
            GeocodeSearch search = new GeocodeSearch(getContext());
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    CityBean bean = getRegeocodeSearchResult(regeocodeResult, rCode);
                    if (bean != null) {
                        bean.setLatitude(latitude);
                        bean.setLongitude(longitude);
                    }
                    if (listener != null) {
                        listener.onResult(bean);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    if (listener != null) {
                        listener.onResult(null);
                    }
                }
            });
            LatLonPoint start = new LatLonPoint(latitude, longitude);
            RegeocodeQuery query = new RegeocodeQuery(start, 1000, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示坐标系类型
            search.getFromLocationAsyn(query); // 设置异步逆地理编码请求
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The city name, or the province name when the city is empty, is stripped of a trailing 市, 区
     * or 县 and looked up in the app's city table; without a match the result is null. The bean
     * then gets the province stripped of 市 and 省 and normalised by the fragment, the province and
     * district ids when found, and as address the first road name or else the district.
     */
    private CityBean getRegeocodeSearchResult(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null) {
            return null;
        }
        if (regeocodeResult.getRegeocodeAddress() == null) {
            return null;
        }
        String province = regeocodeResult.getRegeocodeAddress().getProvince();
        String city = regeocodeResult.getRegeocodeAddress().getCity();
        String district = regeocodeResult.getRegeocodeAddress().getDistrict();
        if (TextUtils.isEmpty(city)) {
            city = province;
        }
        city = replaceArea(city, "市", "区", "县");
        CityBean bean = App.getInstance().findCityByName(city);
        if (bean == null) {
            return null;
        }
        // The name is overwritten with the geocoder's city field as returned, not the trimmed
        // lookup name, so it can be empty when the province was used for the lookup.
        bean.setCityName(regeocodeResult.getRegeocodeAddress().getCity());

        province = province.replace("市", "").replace("省", "");
        province = fragment.parseProvinceName(province);
        ProvinceBean pBean = App.getInstance().findProvinceByName(province);
        bean.setProvince(province);
        if (pBean != null) {
            bean.setProvinceId(pBean.getPId());
        }

        district = replaceArea(district, "市", "区", "县", "自治县");
        // The district is looked up within the matched city's id, so equal district names in other
        // cities do not match.
        DistrictBean dBean = App.getInstance().findDistrictByName(district, bean.getCityId());
        if (dBean != null) {
            bean.setDistrictId(dBean.getId());
            bean.setDistrict(dBean.getName());
        }

        List<RegeocodeRoad> roadList = regeocodeResult.getRegeocodeAddress().getRoads();
        bean.setAddress(roadList != null && roadList.size() > 0 ? roadList.get(0).getName() : regeocodeResult.getRegeocodeAddress().getDistrict());
        return bean;
    }

    /**
     * Tries the endings in the given order. When the string ends with one, String.replace removes
     * every occurrence of that text, and later endings are tested against the shortened string.
     * For "朝阳区" with 市, 区 and 县 the result is "朝阳".
     */
    private String replaceArea(String original, String... endings) {
        for (String ending : endings) {
            if (original.endsWith(ending)) {
                original = original.replace(ending, "");
            }
        }
        return original;
    }

    private void setCountrySyncCity(double latitude, double longitude) {
        // Publishes a country-wide city with id "0" at the camera centre as the fragment's sync
        // city.
        CityBean bean = new CityBean();
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);
        bean.setCityId("0");
        bean.setCityName(getString(R.string.all_country));
        fragment.setSyncCity(bean);
    }

    /**
     * 根据缩放级别确定加载聚合点还是像素点
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);
        float zoom = cameraPosition.zoom;
        if (preMarker != null) {
            return;
        }
        // The band is derived from the raw zoom. Moving within one band keeps the markers, and
        // moving to another band clears them first.
        ZoomLevelRound nextLevel = ZoomLevelRound.getLevel(cameraPosition.zoom);
        double latitude = cameraPosition.target.latitude;
        double longitude = cameraPosition.target.longitude;
        boolean hasChangeLevel = zoomLevel != nextLevel;
        if (hasChangeLevel) {
            clearMap();
        }
        // Camera-driven loads are never searches, so any pending key is dropped here.
        isUserSearch = false;
        searchKey = "";
        //获取可视区域西南角和东北角经纬度
        VisibleRegion rg = aMap.getProjection().getVisibleRegion();
        LatLng southwest = rg.latLngBounds.southwest;
        LatLng northeast = rg.latLngBounds.northeast;
        if (nextLevel == ZoomLevelRound.ALL) {
            // A level change has just set zoomLevel to null, so this is true only when entering
            // the country band; staying inside it loads nothing.
            if (zoomLevel != nextLevel) {
                setCountrySyncCity(cameraPosition.target.latitude, cameraPosition.target.longitude);
                getBlueIndexPollutionJuHe( 1, "1");
            }
        } else if (nextLevel == ZoomLevelRound.PROVINCE) {
            // In the province band the centre is reverse-geocoded and the province is published as
            // the sync city. Clusters for that province load unless its id is already recorded.
            boolean finalHasChangeLevel = hasChangeLevel;
            getCityByLatLng(latitude, longitude, bean -> {
                if (bean == null) {
                    return;
                }
                CityBean cityBean = new CityBean();
                cityBean.setCityId(bean.getProvinceId());
                cityBean.setCityName(bean.getProvince());
                cityBean.setLatitude(bean.getLatitude());
                cityBean.setLongitude(bean.getLongitude());
                fragment.setSyncCity(cityBean);
                // When this callback runs, zoomLevel already holds the new band, set below.
                // clearMap would null it, so the value is saved and restored around the clear.
                if (finalHasChangeLevel) {
                    ZoomLevelRound currentLevel = zoomLevel;
                    clearMap();
                    zoomLevel = currentLevel;
                }
                if (!loadedProvinceIds.contains(bean.getProvinceId())) {
                    getBlueIndexPollutionJuHe(2, bean.getProvinceId());
                }
            });
        } else if (nextLevel == ZoomLevelRound.CITY) {
            // In the city band, every settle reloads points within the captured bounds and zoom
            // once the centre resolves to a known city.
            getCityByLatLng(latitude, longitude, bean -> {
                if (bean == null) {
                    return;
                }
                fragment.setSyncCity(bean);
                getBlueIndexPollutionPoint(zoom, southwest, northeast, "-1");
            });
        }
        // These values are set synchronously, before either geocode callback runs, so the
        // callbacks see the new band.
        currZoom = zoom;
        zoomLevel = nextLevel;
        fragment.setMapSyncLevel(zoom);
    }

    public void setSearchParams(String key, boolean isUserSearch) {
        // Only stores the values; the next onCameraChangeFinish overwrites them before loading.
        searchKey = key;
        this.isUserSearch = isUserSearch;
    }

    public void onUserSearch(int zoomLevelNew, String key, boolean isUserSearch) {
        // Loads points for the key at once, with both corners at (0,0) and parentId "-1". The int
        // zoom goes through the same clamp, so 9 is sent as 10.0.
        searchKey = key;
        this.isUserSearch = isUserSearch;
        getBlueIndexPollutionPoint(zoomLevelNew, new LatLng(0, 0), new LatLng(0, 0), "-1");
    }


    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        // A map tap closes the open info window and clears preMarker, so camera changes reload the
        // layer again.
        if (preMarker != null) {
            preMarker.hideInfoWindow();
            preMarker = null;
        }
    }

    /**
     * 功能：点击聚合点放大一级，点击像素点显示弹窗
     *
     * @param marker 标点
     * @return 是/否
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        LatLng position = marker.getPosition();
        // preMarker is cleared on every click and set again only for a single enterprise point.
        preMarker = null;
        Object object = marker.getObject();
        // For markers without a bean, returning false lets the map apply its default click
        // handling.
        if (object == null) {
            return false;
        }
        // For a province cluster, the country band zooms to the start of the province band and the
        // province band zooms to the start of the city band. In any other band the camera zooms to
        // MIN_ZOOM.
        if (object instanceof LayerCountBean.CountBean) {
            float zoom = MIN_ZOOM;
            if (zoomLevel == ZoomLevelRound.ALL) {
                zoom = ZoomLevelRound.PROVINCE.start;
            } else if (zoomLevel == ZoomLevelRound.PROVINCE) {
                zoom = ZoomLevelRound.CITY.start;
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
        } else if (object instanceof ApiMapUtils.PollutionPoint) {
            ApiMapUtils.PollutionPoint point = ((ApiMapUtils.PollutionPoint) object);
            // A single enterprise is centred and its info window opened. A cluster of points zooms
            // in by 1.5 levels around it, for example from 11.0 to 12.5.
            if (point.isPoint) {
                preMarker = marker;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker.getPosition()));
                marker.showInfoWindow();
            } else {
                float zoom = (float) (currZoom + 1.5);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
            }
        }
        // Returning true marks the click as handled.
        return true;
    }

    /**
     * 功能：弹窗实现
     *
     * @param marker 标记
     * @return 弹窗视图
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        // The returned view is built empty and filled in when the detail request for point.id
        // returns. Clusters and other objects get null.
        if (marker.getObject() instanceof ApiMapUtils.PollutionPoint) {
            final ApiMapUtils.PollutionPoint point = (ApiMapUtils.PollutionPoint) marker.getObject();
            if (!point.isPoint) {
                return null;
            }
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_blue_index_industry, null);
            final TextView pollutionName = contentView.findViewById(com.mibelix.common.R.id.tv_title);
            final TextView industry = contentView.findViewById(R.id.tv_industry);
            final TextView newRecord = contentView.findViewById(R.id.tv_new_record);
            final TextView recordCount = contentView.findViewById(R.id.tv_record_count);
            final View recordLayout = contentView.findViewById(R.id.record_layout);
            final Button consume = contentView.findViewById(R.id.btn_xiangqing);

            // The close button hides the window and clears preMarker, so the layer reloads again
            // on camera changes.
            contentView.findViewById(R.id.ibtn_close).setOnClickListener(v -> {
                marker.hideInfoWindow();
                preMarker = null;
            });
            ApiMapUtils.GetBlueIndexPollutionPointInfo(true, point.id,
                    new BaseApi.INetCallback<ApiMapUtils.PollutionInfo>() {
                        @Override
                        public void onSuccess(String sign, final ApiMapUtils.PollutionInfo t) {
                            pollutionName.setText(t.name);
                            if (!TextUtils.isEmpty(t.industry)) {
                                industry.setVisibility(View.VISIBLE);
                                industry.setText(t.industry);
                            }
                            // When there are records, the button opens company detail, tagged
                            // TAG_GCA when warningNumber is 2 and TAG_RECORD otherwise. With only
                            // online data it opens TAG_GCA. With neither, the button is greyed and
                            // gets no listener.
                            if (t.recordCount != 0) {
                                recordLayout.setVisibility(View.VISIBLE);
                                newRecord.setText(t.recordYear);
                                recordCount.setText(String.valueOf(t.recordCount));
                                consume.setOnClickListener(v -> {
                                    // Logged-out users are sent to the login screen with request
                                    // code 261 instead.
                                    if (!PreferenceUtil.getLoginStatus(context)) {
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        ((Activity) context).startActivityForResult(intent, 261);
                                        return;
                                    }
                                    String tag = point.warningNumber == 2 ? "TAG_GCA" : "TAG_RECORD";
                                    CompanyDetailActivity.start(context, t.id, t.name, tag);
                                });
                            } else if (t.hasOnline) {
                                consume.setOnClickListener(v -> {
                                    if (!PreferenceUtil.getLoginStatus(context)) {
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        ((Activity) context).startActivityForResult(intent, 261);
                                        return;
                                    }
                                    CompanyDetailActivity.start(context, t.id, t.name, "TAG_GCA");
                                });
                            } else {
                                consume.setTextColor(getResources().getColor(R.color.color_black_p30));
                            }
                        }

                        @Override
                        public void onFail(String sign, String msg) {

                        }
                    });
            return contentView;
        }
        return null;
    }

    /**
     * 功能：清除地图上的标点
     */
    @Override
    public void clearMap() {
        super.clearMap();
        // The true argument keeps the my-location overlay. zoomLevel is set to null so the next
        // settled camera is treated as a level change.
        aMap.clear(true);
        loadedProvinceIds.clear();
        preMarker = null;
        zoomLevel = null;
    }

    @Override
    public void show(ViewGroup viewGroup) {
        super.show(viewGroup);
        // Filled once, from the fragment's local city, on the first show.
        if (circleLatLng == null) {
            CityBean cityBean = fragment.getLocalCity();
            circleLatLng = new LatLng(cityBean.getLatitude(), cityBean.getLongitude());
        }
    }

    @Override
    public void hide() {
        super.hide();
        clearMap();
        // After the reset, every captured index differs from the counter, so the background loops
        // of earlier loads stop adding markers.
        mAddMarkerIndex = 0;
        // fragment is kept, because the network callbacks, later camera changes and mapAreaShare
        // still use it.
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // No view is supplied for this controller.
        return null;
    }

    @Override
    public void onViewCreated(View rootView) {
    }

    /**
     * Created in the constructor; threadHandler runs the marker-building tasks on this thread.
     */
    private final HandlerThread handlerThread;
    private final Handler threadHandler;

    @Override
    public void mapAreaShare(final IMapTarget.OnMapShareContentAddedListener listener) {
        // After a user search the share text is a fixed search sentence. Otherwise it is a
        // hashtag, the sync city's name when one is set, and a closing phrase. The text is handed
        // to the listener synchronously.
        StringBuilder sb = new StringBuilder();
        if (isUserSearch) {
            sb.append("我在使用#蔚蓝地图#检索土壤重点监控企业");
        } else {
            sb.append("#蔚蓝地图#");
            if (fragment.getSyncCity() != null) {
                sb.append(fragment.getSyncCity().getName());
            }
            sb.append("市土壤重点监管企业分布图");
        }
        if (listener != null) {
            listener.onContentComplete(sb.toString());
        }
    }
}
