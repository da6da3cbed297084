/*
 * Drives an AMap map of river reports. When the camera stops it works out a zoom band (6, 8, 10 or
 * 12), fetches ShareJuhe items for that band through ApiHCHUtils and turns them into markers.
 * Bands 6 and 8 are fetched straight away, while bands 10 and 12 are fetched per city once a
 * reverse geocode of the camera centre resolves a city id. Marker views are built on uiHandler's
 * thread and report markers are added through markerHandler, which also swaps in a cover image
 * once Glide loads it. zoomLevel, the marker lists and loadedCityIds are shared state; outside
 * user mode, replies are compared with the current band before any markers are built.
 */
package com.galbenia.activity.ui.river;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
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
import com.galbenia.activity.base.App;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 河长湖长中的举报地图实现
 */
public class HCH_MapReportController implements
        LocationSource, AMap.OnMyLocationChangeListener, AMap.OnMarkerClickListener, AMapLocationListener, AMap.OnCameraChangeListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener {

    /**
     * Taken from the fragment's activity; activate and deactivate act only when it is a
     * BaseActivity, and requestReports needs it to be one to show progress.
     */
    public final Context context;
    /**
     * Supplied by the caller; request replies are posted to it so marker views are created on its
     * thread.
     */
    public final Handler uiHandler;
    public final BaseFragment fragment;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    public LocationSource.OnLocationChangedListener locationListener;
    public final AMap map;

    /**
     * Set by destroy; the network callbacks, createMarkerView, addReportMarkers and the posted
     * band-12 task return early once it is true.
     */
    public boolean destroyed = false;
    public GeocodeSearch geocodeSearch;

    /**
     * When true only the current user's reports are shown: loadCity is ignored, band checks on
     * replies are skipped and marker taps always open the river detail.
     */
    public boolean userOnly = false;
    /**
     * Guards the single user-mode request made on the first camera-finish event.
     */
    public boolean userReportsLoaded = false;

    /**
     * Current band from zoomToLevel; -1 until the first onCameraChangeFinish, and updated only at
     * the end of that method.
     */
    public int zoomLevel = -1;
    /**
     * Bit 0x2 enables reports at bands 10 and 12, and requestReports returns early there when it
     * is clear; the default is 0x1 | 0x2 = 3.
     */
    public int filterFlags = 0x1 | 0x2;

    /**
     * Saved city from preferences; only its id is read afterwards.
     */
    public CityBean city;

    /**
     * Request code sent at bands 10 and 12; replaced in the constructor and by loadCity.
     */
    public String cityId = "0";

    public HCH_MapReportController(BaseFragment fragment, AMap map, boolean userOnly, Handler handler) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.map = map;
        this.userOnly = userOnly;
        // Falls back to the app default city when none is saved, so cityId is always read from a
        // bean.
        city = PreferenceUtil.getLocalCity(context);
        if (city == null) {
            city = App.getInstance().getDefaultCity();
        }
        this.cityId = city.getCityId();
        this.uiHandler = handler;
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        // Location updates start only when the host is a BaseActivity, with this controller
        // receiving the AMap fixes that onLocationChanged passes on.
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).startLocation(true, this);
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        // The listener is dropped first, so any fix arriving before stopLocation takes effect is
        // discarded by onLocationChanged.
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
     * 点击地图的标记
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false for markers without a ShareJuhe leaves the click to the map's default
        // handling.
        if (!(marker.getObject() instanceof ShareJuhe))
            return false;
        ShareJuhe share = (ShareJuhe) marker.getObject();
        if (share == null)
            return false;
        //如果是我的举报，直接显示举报的河流详情
        if (userOnly) {
            openRiverDetail(share);
            return true;
        }
        //缩放等级为12时，直接进入河流详情，否则放大到下一级
        if (zoomLevel == 12) {
            openRiverDetail(share);
        } else {
            // Centres on the marker one band in; at band 8, for example, levelToZoom gives 10, so
            // when the camera settles the band becomes 10 and a reverse geocode follows.
            CameraPosition cameraPosition = new CameraPosition.Builder().
                    target(new LatLng(share.latitude, share.longitude)).
                    zoom(levelToZoom(zoomLevel)).
                    build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
        return true;
    }

    /**
     * Message code for a queued report marker; onCameraChangeFinish removes pending ones when the
     * band changes.
     */
    private final static int ADD_REPORT_MARKER = 3;
    @SuppressLint("HandlerLeak")
    public final Handler markerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == ADD_REPORT_MARKER) {
                try {
                    View markerView = (View) msg.obj;
                    Bundle bundle = msg.getData();
                    MarkerOptions options = bundle.getParcelable("markeroptions");
                    ShareJuhe data = (ShareJuhe) bundle.getSerializable("data");
                    String url = null;
                    if (data.coverImageUrls != null && data.coverImageUrls.size() > 0) {
                        url = data.coverImageUrls.get(0);
                    }
                    Marker marker = map.addMarker(options);
                    marker.setObject(data);
                    marker.setTitle("point");
                    reportMarkers.add(marker);
                    if (markerView != null && !TextUtils.isEmpty(url)) {
                        Glide.with(context).asBitmap().load(url)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {
                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        if (markerView.getParent() != null)
                                            ((ViewGroup) markerView.getParent()).removeView(markerView);
                                        // The loaded bitmap replaces the image in the inflated
                                        // layout and the whole view is rendered again, so the name
                                        // and count text stay in the new icon.
                                        ImageView imageView = (ImageView) markerView.findViewById(2131298130);
                                        imageView.setImageBitmap(resource);
                                        marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 通过filterFlags判定显示哪种类型的举报
     */
    public void setFilterFlags(int filterFlags) {
        if (this.filterFlags == filterFlags)
            return;
        this.filterFlags = filterFlags;

        // At bands 6 and 8 a flag change always clears and reloads. At any other band, including
        // -1 before the first camera event, clearing bit 0x2 removes the markers while setting it
        // requests the current city; going from 1 to 3 at band 12 reaches the network because the
        // earlier clear emptied loadedCityIds.
        if (zoomLevel == 6 || zoomLevel == 8) {
            clearMarkers();
            requestCurrentReports();
        } else {
            if ((filterFlags & 2) == 0) {
                clearMarkers();
            } else {
                requestCurrentReports();
            }
        }
    }

    /**
     * Returns null once destroyed or for a null item. Bands 10 and 12 use a layout with the river
     * name and a total count; other bands use a second layout with an extra label, shown with
     * officialHchCount at bands 6 and 8. The total is reportCount + observeCount, so 3 reports and
     * 2 observations show 5.
     */
    public View createMarkerView(ShareJuhe share, int level) {
        if (destroyed)
            return null;

        if (share == null)
            return null;
        View markerView = null;
        if (level == 12 || level == 10) {
            markerView = LayoutInflater.from(context).inflate(2131493928, null);
            TextView sumReport = markerView.findViewById(2131299902);
            TextView riverName = markerView.findViewById(2131299420);

            riverName.setVisibility(View.VISIBLE);
            riverName.setText(share.name);
            sumReport.setText(String.format(context.getString(2131954244), share.reportCount + share.observeCount));
        } else {
            markerView = LayoutInflater.from(context).inflate(2131493927, null);
            TextView hLabel = markerView.findViewById(2131299806);
            TextView sumReport = markerView.findViewById(2131299905);
            TextView riverName = markerView.findViewById(2131299420);

            riverName.setVisibility(View.VISIBLE);
            riverName.setText(share.name);
            sumReport.setText(String.format(context.getString(2131954244), share.reportCount + share.observeCount));
            if (level == 6 || level == 8) {
                hLabel.setVisibility(View.VISIBLE);
                hLabel.setText(String.format(context.getResources().getString(2131953806), share.officialHchCount));
            } else if (level == 10) {
                hLabel.setVisibility(View.GONE);
            }
        }
        return markerView;
    }

    /**
     * 点击标记后放大到的下一级缩放zoom
     */
    public final int levelToZoom(int level) {
        // Bands 10 and 12 both lead to zoom 12, and any other value, such as the initial -1, also
        // gives 12 through this default.
        int zoom = 12;
        switch (level) {
            case 12:
                zoom = 12;
                break;
            case 10:
                zoom = 12;
                break;
            case 8:
                zoom = 10;
                break;
            case 6:
                zoom = 8;
                break;
        }
        return zoom;
    }

    /**
     * 根据地图缩放zoom计算等级
     */
    public final int zoomToLevel(float zoom) {
        // A fractional zoom falls to the band at or below it: 11.5 gives 10, 9.99 gives 8, and
        // anything under 8 gives 6.
        int level;
        if (zoom >= 12) {
            level = 12;
        } else if (zoom >= 10) {
            level = 10;
        } else if (zoom >= 8) {
            level = 8;
        } else {
            level = 6;
        }
        return level;
    }


    /**
     * Markers added through markerHandler for every band except 12.
     */
    public final List reportMarkers = new ArrayList();

    /**
     * Plain icon markers added by addSimpleMarkers for band 12 replies.
     */
    public final List simpleMarkers = new ArrayList();
    /**
     * Request codes already answered: "0" when no city code is sent, otherwise the city id.
     * loadCity and requestCurrentReports skip codes found here.
     */
    public final Set loadedCityIds = new HashSet();
    public void clearMarkers() {
        for (Object ma : reportMarkers) {
            ((Marker) ma).remove();
        }
        for (Object ma : simpleMarkers) {
            ((Marker) ma).remove();
        }
        reportMarkers.clear();
        // Forgetting the loaded keys is what lets a later band or flag change fetch the same city
        // again.
        loadedCityIds.clear();
        simpleMarkers.clear();
    }

    public void reverseGeocode(LatLonPoint latLonPoint) {
        try {
            // A new GeocodeSearch is made on each call; if construction throws, the previous
            // instance, if any, is used instead.
            geocodeSearch = new GeocodeSearch(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (geocodeSearch != null) {
            geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
            // Asks for the address within a radius of 1000 around the point; the result arrives
            // asynchronously in geocodeListener.
            RegeocodeQuery getAddressQuery = new RegeocodeQuery(latLonPoint, 1000f,
                    GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(getAddressQuery);
        }
    }

    public void loadCity(String cityId) {
        if (userOnly)
            return;

        // cityId changes even when the city is already loaded, so later band 10 or 12 requests use
        // the newly resolved city.
        this.cityId = cityId;
        if (loadedCityIds.contains(cityId))
            return;

        if (!userOnly) {
            requestReports(zoomLevel, "0", "0");
        } else {
            requestReports(zoomLevel, "0", PreferenceUtil.getUserId(context));
        }
    }

    /**
     * Markers are cleared before the flag is set; afterwards, network replies that arrive are
     * ignored.
     */
    public void destroy() {
        clearMarkers();
        destroyed = true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void requestCurrentReports() {
        // Skips the request when cityId is already recorded; in user mode the user id is passed as
        // the third argument.
        if (loadedCityIds.contains(cityId))
            return;

        if (!userOnly) {
            requestReports(zoomLevel, "0", "0");
        } else {
            requestReports(zoomLevel, "0", PreferenceUtil.getUserId(context));
        }
    }
    /**
     * Callers pass "0" as the second argument and "0" or, in user mode, the user id as the third.
     * The band sets the request: 6 gives dividType 1 and 8 gives 2, both with code "0"; 10 gives 3
     * and 12 gives 4, both with cityId as the code; any other level keeps dividType 3 with code
     * "0". Progress is shown before the call and cancelled in either callback unless destroyed.
     */
    public final void requestReports(final int level, String longitude, String latitude) {
        if (level == 12 || level == 10) {
            if ((filterFlags & 2) == 0)
                return;
        }

        ((BaseActivity) context).showProgress();
        String code = "0";
        int dividType = 3;
        switch (level) {
            case 6:
                dividType = 1;
                break;
            case 8:
                dividType = 2;
                break;
            case 10:
                dividType = 3;
                code = this.cityId;
                break;
            case 12:
                dividType = 4;
                code = this.cityId;
                break;
        }
        // Captured so the reply records the code it was made for, even if cityId changes before
        // the reply arrives.
        final String requestCityKey = code;
        ApiHCHUtils.getShareJuheList(longitude, latitude, dividType, code, new BaseApi
                .INetCallback<List<ShareJuhe>>() {
            @Override
            public void onFail(String code, String message) {
                if (destroyed)
                    return;
                fragment.cancelProgress();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(String noDefineCode, final List<ShareJuhe> shares) {
                if (destroyed)
                    return;
                fragment.cancelProgress();
                // Outside user mode, a reply that arrives after the zoom band has changed is dropped
                // without caching its key, so the same request can run again once the user returns to this band.
                if (!userOnly && zoomLevel != level)
                    return;

                loadedCityIds.add(requestCityKey);
                // Marker creation is posted to uiHandler so the views are inflated on that
                // handler's thread rather than inside the network callback; the markers themselves
                // are added to the map through markerHandler.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Band 12 replies become plain icon markers added on markerHandler's
                        // thread after rechecking destroyed and the band; other bands go through
                        // addReportMarkers, which queues one message per item.
                        if (level == 12) {
                            markerHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!destroyed && (userOnly || level == zoomLevel)) addSimpleMarkers(shares);
                                }
                            });
                        } else {
                            addReportMarkers(shares, level);
                        }
                    }
                });
            }
        });
    }

    public final void openRiverDetail(ShareJuhe share) {
        // Reached directly in user mode or at band 12; at other bands a tap zooms in instead.
        Intent intent = new Intent(context, HCH_RiverDetailActivity.class);
        intent.putExtra("Mid", share.id);
        intent.putExtra("river_name", share.name);
        intent.putExtra("lat", share.latitude);
        intent.putExtra("lon", share.longitude);
        context.startActivity(intent);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        int level = zoomToLevel(cameraPosition.zoom);
        if (!userOnly) {
            // Only a band change clears the map and removes queued ADD_REPORT_MARKER messages, so
            // queued markers for the old band are not added. Bands 6 and 8 are requested here,
            // while 10 and 12 wait for the reverse geocode below to resolve a city.
            if (zoomLevel != level) {
                markerHandler.removeMessages(ADD_REPORT_MARKER);
                clearMarkers();
                switch (level) {
                    case 12:
                    case 10:
                        break;
                    case 8:
                    case 6:
                        requestReports(level, "0", "0");
                        break;
                }
            }

            switch (level) {
                case 12:
                case 10:
                    // Every camera stop at bands 10 and 12, even within the same band, geocodes
                    // the centre; panning to another city loads it through loadCity, while a city
                    // already loaded only updates cityId.
                    reverseGeocode(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
                    break;
                case 8:
                    break;
                case 6:
                    break;
            }
        } else {
            if (!userReportsLoaded) {
                // In user mode the request is made once, at the band given by this move.
                requestReports(level, "0", PreferenceUtil.getUserId(context));
                userReportsLoaded = true;
            }
        }
        // Set last, so the checks above compare against the previous band, while replies that
        // arrive later compare against this new value.
        zoomLevel = level;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationListener != null) {
            locationListener.onLocationChanged(aMapLocation);
        }
    }

    public final GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
            // Results count only when the lookup succeeded and the map is still at band 10 or 12
            // when the reply arrives.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null &&
                        (zoomLevel == 12 || zoomLevel == 10)) {

                    String displayLocation = regeocodeResult.getRegeocodeAddress().getCity();

                    // Falls back to the province name when the city field is empty.
                    if (TextUtils.isEmpty(displayLocation)) {
                        displayLocation = regeocodeResult.getRegeocodeAddress().getProvince();
                    }

                    // Every occurrence of 市, 区 and 县 is removed before the name lookup; a name
                    // with no matching CityBean loads nothing.
                    String cityName = displayLocation.replace("市", "").replace("区", "").replace("县", "");
                    CityBean cityBean = App.getInstance().findCityByName(cityName);
                    if (cityBean != null) {
                        String code = cityBean.getCityId();
                        loadCity(code);
                    }
                }
            }
        }

    };

    public final void addReportMarkers(List<ShareJuhe> report, int level) {
        if (destroyed) {
            return;
        }

        for (ShareJuhe share : report) {
            // Outside user mode, the band is checked on each item, so a zoom change part-way
            // through stops the remaining markers from being queued.
            if (!userOnly && level != zoomLevel) {
                return;
            }
            // Items with a latitude or longitude of exactly 0.0 get no marker.
            if (share.latitude == 0.0 || share.longitude == 0.0)
                continue;

            // The view travels in the message so markerHandler can redraw it with the cover image;
            // until then the icon is rendered from it as inflated.
            View view = createMarkerView(share, level);
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(share.latitude, share.longitude));
            options.icon(BitmapDescriptorFactory.fromView(view));
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("markeroptions", options);
            bundle.putSerializable("data", share);
            msg.what = ADD_REPORT_MARKER;
            msg.obj = view;
            msg.setData(bundle);
            // The add is only queued, so a band change can still cancel it through removeMessages
            // before it runs.
            markerHandler.sendMessage(msg);
        }
    }

    public final void addSimpleMarkers(List<ShareJuhe> shareJuhes) {
        // Markers are added to the map at once, with no message queue, so removeMessages cannot
        // cancel them; the posted task that calls this does the destroyed and band checks. Each
        // marker uses the same image with a minimum square size from a dimension resource.
        for (ShareJuhe share : shareJuhes) {

            LatLng point = new LatLng(share.latitude, share.longitude);
            MarkerOptions options = new MarkerOptions();
            ImageView imageView = new ImageView(context);
            imageView.setMinimumHeight(context.getResources().getDimensionPixelSize(2131165595));
            imageView.setMinimumWidth(context.getResources().getDimensionPixelSize(2131165595));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(2131231648);
            options.icon(BitmapDescriptorFactory.fromView(imageView));
            options.position(point);
            Marker marker = map.addMarker(options);
            // The attached item lets onMarkerClick open its river detail at band 12.
            marker.setObject(share);

            simpleMarkers.add(marker);
        }
    }
}
