/*
 * Draws hotspot report data on an AMap map, choosing an aggregation level from the zoom and
 * fetching that level's data through ApiHCHUtils. A finished camera move sets the level: province
 * and city data are fetched whole, while area and point levels first reverse-geocode the camera
 * centre to a city and then fetch that city's data. Replies are handed to threadHandler, which
 * builds marker views, and then back to handler, which adds the markers and swaps in cover images
 * loaded by Glide. loadedSpace, mapMarkers and markerList are shared by these steps and reset
 * together by clearMap. In focus mode data is fetched once with the user's id, and tapping a
 * marker opens details.
 */
package com.bm.pollutionmap.activity.hch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.bean.ShareJuhe;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiHCHUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HCH_MapReportController
        implements LocationSource, AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener,
        AMapLocationListener, AMap.OnCameraChangeListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener {
    /**
     * The level constants also serve as camera zoom values in onMarkerClick, and getLevelByZoom
     * maps a zoom to the highest constant not above it.
     */
    private static final int LEVEL_PROVINCE = 6;
    private static final int LEVEL_CITY = 8;
    private static final int LEVEL_AREA = 10;
    private static final int LEVEL_POINT = 12;

    private final BaseFragment fragment;
    private final Context context;
    private final AMap aMap;

    // 是否使用我的关注
    private boolean isUseFocus = false;
    private CityBean city;
    private final Handler threadHandler;
    private boolean stopped = false;
    private boolean focusLoaded = false;

    private LocationSource.OnLocationChangedListener mListener;

    /**
     * Stays -1 until the first onCameraChangeFinish; getJuheData treats -1 like any unknown level,
     * sending type 3 with space "0".
     */
    private int currentLevel = -1;
    /**
     * Bit mask in which only bit 2 is tested: when it is clear, area- and point-level data is
     * neither fetched nor kept (see getJuheData and onFilter). It starts at 3, so bit 2 is set.
     */
    private int mFilterType = 3;
    private GeocodeSearch geocoderSearch;
    /**
     * City id used for area and point requests; it starts as the stored or default city and is
     * replaced by loadDataBySpace after reverse geocoding.
     */
    private String spaceId = "0";
    private final List<Marker> mapMarkers = new ArrayList<>(); // 行政单元
    /**
     * Space ids whose reply has been accepted, with province and city replies recorded as "0". It
     * is cleared together with the markers, so the next level change fetches again.
     */
    private final Set<String> loadedSpace = new HashSet<>(); // 请求过的数据区域
    /**
     * Built without a Looper argument, so it runs on the thread that creates the controller and
     * adds markers there, while addJuheMarkerPointsToMap runs on threadHandler and only sends what
     * 3 messages. onCameraChangeFinish removes pending what 3 messages on a level change, so
     * queued markers of the old level are not added after clearMap.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 3:
                    try {
                        final View markerView = (View) msg.obj;
                        Bundle bundle = msg.getData();
                        MarkerOptions markerOptions = bundle.getParcelable("markeroptions");
                        final ShareJuhe juhe = (ShareJuhe) bundle.getSerializable("data");

                        String imgUrl = null;


                        if (juhe.coverImageUrls != null && juhe.coverImageUrls.size() > 0) {
                            imgUrl = juhe.coverImageUrls.get(0);

                        }

                        // The marker is added with its text-only icon first and tracked in
                        // mapMarkers, so clearMap can remove it even if the image never arrives.
                        final Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(juhe);
                        marker.setTitle("point");
                        mapMarkers.add(marker);

                        // Only the first cover URL is used; with no URL, or no view, the marker
                        // keeps its text-only icon.
                        if (markerView != null && !TextUtils.isEmpty(imgUrl)) {
                            Glide.with(context)
                                    .asBitmap()
                                    .load(imgUrl)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // The view may still be attached to a parent at this
                                            // point; it is detached before the image is set and
                                            // the view is rendered again as the marker icon.
                                            if (markerView.getParent() != null) {
                                                ViewGroup vg = (ViewGroup) markerView.getParent();
                                                vg.removeView(markerView);
                                            }
                                            ImageView iv = (ImageView) markerView.findViewById(R.id.iv_image1);
                                            iv.setImageBitmap(resource);
                                            marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
                                        }

                                        @Override
                                        public void onLoadCleared(Drawable placeholder) {

                                        }
                                    });
                        }
                    } catch (Exception e) {
                        // A failure while building one marker is logged and that marker skipped;
                        // later messages are still handled.
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private final List<Marker> markerList = new ArrayList<>();
    /**
     * One listener is shared by every reverse-geocode call made from getAddress.
     */
    private final GeocodeSearch.OnGeocodeSearchListener geoListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                // The level is checked when the reply arrives, so a result that comes back after
                // zooming out to city or province level is ignored.
                if (currentLevel == LEVEL_POINT || currentLevel == LEVEL_AREA) {
                    String city = regeocodeResult.getRegeocodeAddress().getCity();
                    String province = regeocodeResult.getRegeocodeAddress().getProvince();

                    // An empty city name falls back to the province name.
                    if (TextUtils.isEmpty(city)) {
                        city = province;
                    }

                    // replace removes every occurrence of these characters, not only a trailing
                    // one, and the remaining text must match a CityBean name; with no match
                    // nothing is loaded.
                    city = city.replace("市", "");
                    city = city.replace("区", "");
                    city = city.replace("县", "");


                    CityBean findCity = App.getInstance().findCityByName(city);

                    if (findCity != null) {
                        String spaceId = findCity.getCityId();
                        HCH_MapReportController.this.loadDataBySpace(spaceId);
                    }
                }
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        }
    };

    /**
     * getJuheData casts context to BaseActivity, so fragment.getActivity() must be one. spaceId
     * starts from the locally stored city or, if there is none, from the app default.
     */
    public HCH_MapReportController(BaseFragment fragment, AMap aMap, boolean isUseFocus, Handler threadHandler) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.aMap = aMap;
        this.isUseFocus = isUseFocus;
        city = PreferenceUtil.getLocalCity(context);
        if (city == null) {
            city = App.getInstance().getDefaultCity();
        }
        this.spaceId = city.getCityId();
        this.threadHandler = threadHandler;
    }


    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * Markers are cleared first; stopped then makes later network replies and queued marker work
     * return without touching the map.
     */
    public void onDestroy() {
        clearMap();
        stopped = true;
    }

    /**
     * Fetches for the current level unless the current spaceId is already in loadedSpace; focus
     * mode passes the stored user id as the second id.
     */
    public void reloadData() {
        if (loadedSpace.contains(this.spaceId)) return;

        if (!isUseFocus) {
            getJuheData(this.currentLevel, "0", "0");
        } else {
            getJuheData(this.currentLevel, "0", PreferenceUtil.getUserId(context));
        }
    }


    /**
     * Does nothing in focus mode. Otherwise the space is recorded even when it is already loaded,
     * so later reloads and area or point requests use it.
     */
    public void loadDataBySpace(String spaceId) {
        if (!isUseFocus) {
            this.spaceId = spaceId;
            if (loadedSpace.contains(spaceId)) return;

            if (!isUseFocus) {
                getJuheData(this.currentLevel, "0", "0");
            } else {
                getJuheData(this.currentLevel, "0", PreferenceUtil.getUserId(context));
            }

        }
    }

    /**
     * Removes both aggregated and point markers and forgets loaded spaces, so the next request for
     * any space goes to the network again.
     */
    public void clearMap() {
        for (Marker marker : mapMarkers) {
            marker.remove();
        }
        for (Marker marker : markerList) {
            marker.remove();
        }
        mapMarkers.clear();
        loadedSpace.clear();
        markerList.clear();
    }

    /**
     * Sends the request for one level and routes the reply: point level (12) goes to addMapPoint
     * on handler, and every other level goes to addJuheMarkerPointsToMap on threadHandler.
     * Example: level 8 sends type 2 with space "0", and level 12 sends type 4 with the current
     * spaceId.
     */
    private void getJuheData(final int level, String userid, String duserid) {

        if (level == LEVEL_POINT || level == LEVEL_AREA) {
            // When filter bit 2 is clear, area and point requests stop here, before the progress
            // indicator is shown.
            if ((mFilterType & 2) == 0)
                return;
        }

        ((BaseActivity) context).showProgress();

        int type = 0;
        String spaceId = "0";

        if (level == LEVEL_PROVINCE) {
            type = 1;
        } else if (level == LEVEL_CITY) {
            type = 2;
        } else if (level == LEVEL_AREA) {
            type = 3;
            spaceId = this.spaceId;
        } else if (level == LEVEL_POINT) {
            type = 4;
            spaceId = this.spaceId;
        } else {
            type = 3;
        }

        // Captured so that loadedSpace records the space that was actually requested, even if
        // this.spaceId changes before the reply.
        final String sid = spaceId;

        ApiHCHUtils.GetHchJuheApi(userid, duserid, type, spaceId, new BaseApi.INetCallback<List<ShareJuhe>>() {
            @Override
            public void onSuccess(String sign, final List<ShareJuhe> shareJuhes) {
                if (stopped) return;
                fragment.cancelProgress();
                // Outside focus mode, replies that arrive after the camera has moved to another level
                // are dropped, so a slow response never draws markers for a level that is no longer shown.
                if (!isUseFocus && currentLevel != level) return;
                // The space is marked loaded before its markers are drawn; reloadData and
                // loadDataBySpace skip it from then on until clearMap.
                loadedSpace.add(sid);


                threadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The level is checked again when the runnable reaches handler, because
                        // the camera may have changed level while it waited.
                        if (level == 12)
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!stopped && (isUseFocus || level == currentLevel)) addMapPoint(shareJuhes);
                                }
                            });
                        else
                            addJuheMarkerPointsToMap(shareJuhes, level);
                    }
                });

            }

            @Override
            public void onFail(String sign, String msg) {
                if (stopped) return;
                fragment.cancelProgress();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Runs on threadHandler, inflating each point's view and building its MarkerOptions there,
     * then sending each one to handler as a what 3 message. Outside focus mode it stops at the
     * first point once the level no longer matches, and it skips points whose latitude or
     * longitude is 0.
     */
    private void addJuheMarkerPointsToMap(List<ShareJuhe> markerpoints, int level) {
        if (stopped) return;

        for (ShareJuhe point : markerpoints) {
            if (isUseFocus || level == currentLevel) {
                if (point.latitude != 0 && point.longitude != 0) {
                    final View markerPointView = getMarkerPointView(point, level);
                    LatLng latlng = new LatLng(point.latitude, point.longitude);
                    final MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latlng);
                    BitmapDescriptor bitmapDes = BitmapDescriptorFactory.fromView(markerPointView);
                    markerOptions.icon(bitmapDes);

                    Message msg = Message.obtain();
                    Bundle b = new Bundle();
                    b.putParcelable("markeroptions", markerOptions);
                    b.putSerializable("data", point);
                    msg.what = 3;
                    msg.obj = markerPointView;
                    msg.setData(b);
                    handler.sendMessage(msg);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Point-level markers all share the camera icon at a 30 dp minimum size and carry the item as
     * the marker object for onMarkerClick. They are kept in markerList, apart from the aggregated
     * markers.
     */
    private void addMapPoint(List<ShareJuhe> shareJuhes) {

        for (ShareJuhe juhe : shareJuhes) {
            double latitude = juhe.latitude;
            double longitude = juhe.longitude;

            LatLng latlng = new LatLng(latitude, longitude);
            MarkerOptions markerOptions = new MarkerOptions();
            ImageView iv = new ImageView(context);
            iv.setMinimumWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_30));
            iv.setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_30));
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageResource(R.drawable.icon_hch_camera_report);
            BitmapDescriptor bitmapDes = BitmapDescriptorFactory.fromView(iv);
            markerOptions.icon(bitmapDes);
            markerOptions.position(latlng);
            Marker ma = aMap.addMarker(markerOptions);
            ma.setObject(juhe);
            markerList.add(ma);

        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Outside focus mode a level change clears everything; province and city data are fetched at
     * once, while area and point levels are fetched after reverse geocoding. Geocoding also runs
     * on every move within those levels, so panning into another city loads that city. Example:
     * going from zoom 9 to 10.5 moves from city to area, clears the map and geocodes the new
     * centre.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // 监听地图缩放级别，切换数据
        int level = getLevelByZoom(cameraPosition.zoom);

        if (!isUseFocus) {
            if (currentLevel != level) {
                //移除消息
                handler.removeMessages(3);
                // 清除缓存
                clearMap();
                if (level == LEVEL_CITY || level == LEVEL_PROVINCE) {
                    // 加载数据
                    getJuheData(level, "0", "0");
                }
            }

            if (level == LEVEL_POINT || level == LEVEL_AREA) {
                // 进行地址反向编码，切换数据

                double latitude = cameraPosition.target.latitude;
                double longitude = cameraPosition.target.longitude;
                getAddress(new LatLonPoint(latitude, longitude));
            }
        } else {
            // Focus mode loads only once, on the first camera change. It uses the level given by
            // this update.
            if (!focusLoaded) {
                getJuheData(level, "0", PreferenceUtil.getUserId(context));
                focusLoaded = true;
            }
        }
        // currentLevel is updated last, so the check above compares against the previous level,
        // while later geocode and network replies see the new value.
        currentLevel = level;
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // A new GeocodeSearch is built on each call; if construction throws, the previous instance
        // is reused, or the request is skipped when there has never been one.
        try {
            geocoderSearch = new GeocodeSearch(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (geocoderSearch != null) {
            geocoderSearch.setOnGeocodeSearchListener(geoListener);

            RegeocodeQuery query = new RegeocodeQuery(
                    latLonPoint, 1000, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系

            geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }

    }

    /**
     * 图标样式
     */
    public View getMarkerPointView(final ShareJuhe juhe, int level) {
        if (stopped) return null;
        if (juhe == null) return null;
        // Area and point levels (10 and 12) use the compact layout showing the name and the sum of
        // report and observe counts; the other levels use the fuller layout, adding the official
        // count at province and city.
        if (level == 12 || level == 10) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_juhe_four_level, null);
            TextView tv_report_official_num = (TextView) view.findViewById(R.id.tv_report);
            TextView tv_area = (TextView) view.findViewById(R.id.tv_area);
            tv_area.setVisibility(View.VISIBLE);
            String contentName = juhe.name;
            tv_area.setText(contentName);
            tv_report_official_num.setText(String.format(context.getString(R.string.report_num), juhe.reportCount + juhe.observeCount));

            return view;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.layout_juhe, null);
        TextView tv_report_official_num = (TextView) view.findViewById(R.id.tv_official_hch);
        TextView tv_report_hch_num = (TextView) view.findViewById(R.id.tv_report_num);
        TextView tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_area.setVisibility(View.VISIBLE);
        String contentName = juhe.name;
        tv_area.setText(contentName);

        tv_report_hch_num.setText(String.format(context.getString(R.string.report_num), juhe.reportCount + juhe.observeCount));


        if (level == LEVEL_PROVINCE || level == LEVEL_CITY) {
            tv_report_official_num.setVisibility(View.VISIBLE);
            tv_report_official_num.setText(String.format(context.getResources().getString(R.string.official_hch_num), juhe.officialHchCount));
        } else if (level == LEVEL_AREA) {
            tv_report_official_num.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * 地图激活
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

        // Location fixes started here arrive in onLocationChanged and are forwarded to mListener
        // while the map's location layer is active.
        mListener = onLocationChangedListener;

        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).startLocation(true, this);
        }
    }

    @Override
    public void deactivate() {

        // The listener is cleared before location stops, so any late fix is dropped in
        // onLocationChanged.
        mListener = null;
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).stopLocation();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    /**
     * Returns true for any marker carrying a ShareJuhe, which skips the map's default click
     * handling. Outside focus mode only point level opens details; other levels zoom one level in,
     * centred on the marker. Example: a click at city level moves to zoom 10, which
     * onCameraChangeFinish maps to area before geocoding.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() instanceof ShareJuhe) {
            ShareJuhe juhe = (ShareJuhe) marker.getObject();
            if (juhe == null) return false;
            if (isUseFocus) {
                intentDetails(juhe);
            } else {
                if (currentLevel == LEVEL_POINT) {
                    intentDetails(juhe);
                } else {
                    double latitude = juhe.latitude;
                    double longitude = juhe.longitude;
                    CameraPosition target = new CameraPosition.Builder()
                            .target(new LatLng(latitude, longitude))
                            .zoom(getNextLevelByLevel(currentLevel))
                            .build();

                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(target);

                    aMap.moveCamera(cameraUpdate);
                }

            }
            return true;
        }
        return false;
    }


    /**
     * The detail screen receives the item's id, name and coordinates as the extras "Mid",
     * "river_name", "lat" and "lon".
     */
    private void intentDetails(ShareJuhe juhe) {
        Intent intent = new Intent(context, HCH_RiverDetailActivity.class);
        intent.putExtra("Mid", juhe.id);
        intent.putExtra("river_name", juhe.name);
        intent.putExtra("lat", juhe.latitude);
        intent.putExtra("lon", juhe.longitude);
        context.startActivity(intent);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (mListener != null) {
            mListener.onLocationChanged(aMapLocation);
        }
    }


    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Returns early for an unchanged filter. At province and city, clearMap empties loadedSpace,
     * so reloadData always fetches again; at area and point, clearing bit 2 removes the markers,
     * and setting it fetches again unless the current space is already loaded.
     */
    public void onFilter(int filterType) {
        if (this.mFilterType == filterType) return;
        this.mFilterType = filterType;

        if (this.currentLevel == LEVEL_PROVINCE || this.currentLevel == LEVEL_CITY) {
            clearMap();
            reloadData();
        } else {
            if ((filterType & 2) == 0) {
                clearMap();

            } else {
                reloadData();
            }
        }

    }


    /**
     * Example: zoom 11.5 gives area, 12 gives point, and 7.9 gives province.
     */
    private int getLevelByZoom(float zoom) {
        if (zoom >= 12) {
            return LEVEL_POINT;
        } else if (zoom >= 10) {
            return LEVEL_AREA;
        } else if (zoom >= 8) {
            return LEVEL_CITY;
        } else {
            return LEVEL_PROVINCE;
        }
    }


    /**
     * The result is used as a camera zoom; point level and any unknown level both give 12.
     */
    private int getNextLevelByLevel(int level) {
        switch (level) {
            case LEVEL_PROVINCE:
                return LEVEL_CITY;
            case LEVEL_CITY:
                return LEVEL_AREA;
            default:
                return LEVEL_POINT;
        }
    }


}
