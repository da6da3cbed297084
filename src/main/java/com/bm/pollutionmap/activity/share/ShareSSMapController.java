/*
 * Shows shared photos on a map as markers, switching between single shares and server-side
 * clusters by zoom. At bucketed level 12, each camera stop reverse-geocodes the camera target to a
 * city and loads that city's shares. At levels 6, 8 and 10 it loads clusters for that level
 * instead. Markers are queued through a Handler, and their icons are redrawn when the photo loads.
 * Clicking a marker opens a share or zooms into a cluster. The host must be a BaseActivity for the
 * progress and location calls, and must forward onResume, onPause and onDestroy to this
 * controller.
 */
package com.bm.pollutionmap.activity.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.home.BaseActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareCluster;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.share.ClusterListApi;
import com.bm.pollutionmap.http.api.share.ShareListApi2;
import com.bm.pollutionmap.util.UserSession;
import com.bm.pollutionmap.util.ToastUtil;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.share.ShareDetailsCalendarActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShareSSMapController implements View.OnClickListener, AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Message code for adding one marker whose options travel in the message bundle and whose
     * MarkerTag travels in obj.
     */
    private static final int F_UI_SHOW_MARKERS = 3;
    /**
     * Filter type sent with each share request; it stays -1 until updateFilter sets it.
     */
    private int type = -1;
    private Context context;
    private MapView mapView;
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    private String cityId;
    private CityBean cityBean;
    private MarkerOptions markerOptions;
    /**
     * Last fix from onLocationChanged; while it is null, the city centre is used for the location
     * marker and the locate button.
     */
    private LatLng userLatLng;
    /**
     * Set in onDestroy and checked by the async callbacks and builders, so late replies touch
     * neither the progress UI nor the map.
     */
    private boolean destroyed = false;
    /**
     * Current bucket, always one of 6, 8, 10 or 12 as produced by zoomToLevel; it starts at 12 to
     * match the initial camera zoom in initMap.
     */
    private int zoomLevel = 12;
    private View rootView;
    private int selectedIndicator = -1;
    /**
     * City ids whose shares are already drawn at level 12; it is emptied each time the map is
     * cleared so those cities load again.
     */
    private Set<String> requestedCityIds;
    /**
     * Listener handed over by the map in activate; each location fix is forwarded to it.
     */
    private LocationSource.OnLocationChangedListener onLocationChangedListener;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case F_UI_SHOW_MARKERS:
                    try {
                        Bundle data = msg.getData();
                        // The "markeroptions" key must match the key the two marker builders put
                        // in the bundle.
                        Marker marker = aMap.addMarker(data.<MarkerOptions>getParcelable("markeroptions"));
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                        marker.setAnchor(0.1f, 0.9f);

                        MarkerTag markerTag = (MarkerTag) msg.obj;
                        // Until this back-reference is set, the image-load listener has no marker
                        // to update.
                        markerTag.marker = marker;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The layout is inflated without a parent, and mapView.onCreate gets a null bundle, so no
     * saved map state is restored; initMap must follow onCreate because it reads the map from the
     * view.
     */
    public ShareSSMapController(Context context) {
        this.context = context;
        this.requestedCityIds = new HashSet<>();
        this.rootView = LayoutInflater.from(context).inflate(R.layout.layout_share_map, null);

        mapView = (MapView) rootView.findViewById(R.id.mapview);
        rootView.findViewById(R.id.ibtn_location).setOnClickListener(this);
        rootView.findViewById(R.id.ibtn_mode_change).setOnClickListener(this);
        mapView.onCreate(null);
        initMap();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    /**
     * The map is cleared after the view is destroyed, and the flag then silences any request
     * replies still in flight.
     */
    public void onDestroy() {
        mapView.onDestroy();
        aMap.clear();
        destroyed = true;
    }

    public View getView() {
        return rootView;
    }

    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * Only at level 12 does a filter change redraw at once: queued marker messages are dropped,
     * every marker is cleared and the fetched-city set is reset so loadShares is not skipped for
     * the current city. At cluster levels the new type is stored and used on the next share load.
     */
    public void updateFilter(int index, int type) {
        selectedIndicator = index;
        this.type = type;
        if (zoomLevel == 12) {
            handler.removeMessages(F_UI_SHOW_MARKERS);
            aMap.clear();
            requestedCityIds.clear();
            loadShares(cityId);
        }
    }

    /**
     * Each city's shares are fetched at most once per zoom session and filter: a city id enters
     * requestedCityIds only after a successful reply, so a failed request can be retried, while
     * two requests started before the first reply both go out.
     */
    private void loadShares(final String requestedCityId) {
        if (!requestedCityIds.contains(requestedCityId)) {
            ((BaseActivity) context).showProgress();
            String userId = UserSession.getUserId(context);
            ShareListApi2 shareListApi2 = new ShareListApi2("0", userId, type, requestedCityId);
            shareListApi2.setCallback(new BaseApi.ApiCallback() {
                @Override
                public void onFail(String code, String message) {
                    if (!destroyed) {
                        ((BaseActivity) context).dismissProgress();
                        ToastUtil.showToast(context, message);
                    }
                }

                @Override
                public void onSuccess(String code, Object o) {
                    handleShares(code, (List<ShareBean>) o);
                }

                public void handleShares(String data, List<ShareBean> shareBeans) {
                    if (!destroyed) {
                        ((BaseActivity) context).dismissProgress();
                        // A reply that arrives after the user zoomed out is dropped without
                        // recording the city, so that city is fetched again on return to level 12.
                        if (zoomLevel == 12) {
                            requestedCityIds.add(requestedCityId);
                            addShareMarkers(shareBeans);
                        }
                    }
                }
            });

            shareListApi2.execute();
        }
    }

    /**
     * Maps the bucket to a server level, 6 to 1, 8 to 2 and 10 to 3; any other value falls back to
     * 3. Cluster replies, unlike share replies, are drawn without a zoom check.
     */
    private void loadClusters(int zoomLevel) {
        ((BaseActivity) context).showProgress();

        int level = 3;
        if (zoomLevel == 6) {
            level = 1;
        } else if (zoomLevel == 8) {
            level = 2;
        } else if (zoomLevel == 10) {
            level = 3;
        }

        ClusterListApi api = new ClusterListApi("0", level);
        api.setCallback(new BaseApi.ApiCallback() {
            @Override
            public void onFail(String code, String message) {
                if (!destroyed) {
                    ((BaseActivity) context).dismissProgress();
                    ToastUtil.showToast(context, message);
                }
            }

            @Override
            public void onSuccess(String code, Object o) {
                handleClusters(code, (List<ShareCluster>) o);
            }

            public void handleClusters(String data, List<ShareCluster> shareClusters) {
                if (!destroyed) {
                    ((BaseActivity) context).dismissProgress();
                    addClusterMarkers(shareClusters);
                }
            }
        });
        api.execute();
    }

    /**
     * Picks the session city, or else the app default, then centres the camera on it at zoom 12.
     * The city must be set before initLocationMarker, which reads its coordinates.
     */
    private void initMap() {
        cityBean = UserSession.getCity(context);
        if (cityBean == null) {
            cityBean = App.getInstance().getDefaultCity();
        }
        cityId = cityBean.getCityId();

        this.aMap = mapView.getMap();
        // Location fixes reach the map through this class as LocationSource rather than through
        // the map's own button, which is hidden.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(false);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        if (cityBean != null) {
            CameraPosition cp = new CameraPosition.Builder().target(new LatLng(cityBean.getLatitude(), cityBean.getLongitude())).zoom(zoomLevel).build();
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
        }
        initLocationMarker();
        aMap.addMarker(markerOptions);

        // If GeocodeSearch construction throws, the error is only printed.
        try {
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    /**
     * Markers are not added inline; each is queued on the handler, and updateFilter or a zoom
     * change can drop those still queued.
     */
    private void addShareMarkers(List<ShareBean> shareBeans) {
        if (!destroyed) {
            for (int i = 0; i < shareBeans.size(); i++) {
                ShareBean shareBean = shareBeans.get(i);
                MarkerTag markerTag = new MarkerTag();
                markerTag.shareInfo = shareBean;
                // Both coordinates must be nonzero, so a share at latitude 0 or longitude 0 is
                // skipped along with unset positions.
                if (shareBean.latitude != 0 && shareBean.longitude != 0) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(shareBean.latitude, shareBean.longitude));
                    // The icon is a snapshot of the view as it is now, before the photo loads; the
                    // loader's listener replaces it later.
                    markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(markerTag)));
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("markeroptions", markerOptions);
                    message.what = F_UI_SHOW_MARKERS;
                    message.obj = markerTag;
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Works like addShareMarkers, but each tag carries a cluster, so clicking the marker zooms in
     * rather than opening details.
     */
    private void addClusterMarkers(List<ShareCluster> shareClusters) {
        if (!destroyed) {
            for (ShareCluster share : shareClusters) {
                MarkerTag markerTag = new MarkerTag();
                markerTag.shareCluster = share;
                if (share.latitude != 0 && share.longitude != 0) {
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(share.latitude, share.longitude));
                    markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(markerTag)));
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("markeroptions", markerOptions);
                    message.what = F_UI_SHOW_MARKERS;
                    message.obj = markerTag;
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition arg0) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPostion) {
        // Level 12 shows single shares of the city at the camera target, lower levels show clusters
        final int newZoomlevel = zoomToLevel(cameraPostion.zoom);
        if (zoomLevel != newZoomlevel) {
            handler.removeMessages(F_UI_SHOW_MARKERS);
            aMap.clear();
            requestedCityIds.clear();
            if (newZoomlevel == 12) {
                searchAddress(new LatLonPoint(cameraPostion.target.latitude, cameraPostion.target.longitude));
            } else {
                loadClusters(newZoomlevel);
            }
            zoomLevel = newZoomlevel;
        } else {
            if (newZoomlevel == 12) {
                searchAddress(new LatLonPoint(cameraPostion.target.latitude, cameraPostion.target.longitude));
            }
        }
    }

    /**
     * Reverse-geocodes within a 1000 m radius; the answer arrives asynchronously in
     * onRegeocodeSearched.
     */
    public void searchAddress(final LatLonPoint searchPoint) {
        final RegeocodeQuery regeocodeQuery = new RegeocodeQuery(searchPoint, 1000, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);

    }

    /**
     * Buckets the raw zoom: 13.5 gives 12, 11.9 gives 10, 9.99 gives 8, and anything below 8, such
     * as 3, gives 6.
     */
    private int zoomToLevel(float zoom) {
        return zoom >= 12 ? 12 : zoom >= 10 ? 10 : zoom >= 8 ? 8 : 6;
    }

    /**
     * The two builders set exactly one of shareInfo or shareCluster; the handler fills in marker
     * later.
     */
    class MarkerTag {
        ShareBean shareInfo;
        ShareCluster shareCluster;
        Marker marker;
    }

    /**
     * Returns null once destroyed; otherwise it returns a single-share or cluster view whose photo
     * loads asynchronously.
     */
    public View createMarkerView(final MarkerTag markerTag) {
        View markerView = null;
        if (!destroyed) {
            markerView = LayoutInflater.from(context).inflate(R.layout.tv_share, null);
            final ImageView imageView = (ImageView) markerView.findViewById(R.id.marker_image);
            TextView countView = (TextView) markerView.findViewById(R.id.marker_count);


            imageView.setVisibility(View.VISIBLE);
            final View finalMarkerView = markerView;
            SimpleImageLoadingListener listener = new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // If the photo finishes before the handler has attached the marker, the
                        // icon is not updated and keeps the first snapshot.
                        if (markerTag.marker != null) {
                            // The view is detached from any parent before it is rendered again as
                            // the new icon.
                            if (finalMarkerView.getParent() != null) {
                                ((ViewGroup) finalMarkerView.getParent()).removeView(finalMarkerView);
                            }
                            markerTag.marker.setIcon(BitmapDescriptorFactory.fromView(finalMarkerView));
                        }
                    }
                };
            String imageUrl = null;
            if (markerTag.shareInfo != null) {
                imageUrl = markerTag.shareInfo.imageUrl;
                markerView.setBackgroundResource(R.drawable.bg_mark_share_map_single);
            } else if (markerTag.shareCluster != null) {
                imageUrl = markerTag.shareCluster.imageUrl;
                countView.setVisibility(View.VISIBLE);
                // The cluster label embeds the share count, so a cluster with count 5 shows 5 in
                // its text.
                countView.setText("附近共" + markerTag.shareCluster.count + "张");
                markerView.setBackgroundResource(R.drawable.bg_mark_share_map_multi);
            }

            // If the tag carries neither a share nor a cluster, the loader is given a null URL.
            ImageLoader.getInstance().displayImage(imageUrl, imageView, App.getInstance().getImageOptions(), listener);
        }
        return markerView;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.onLocationChangedListener = onLocationChangedListener;
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).startLocation(true, this);
        }
    }

    @Override
    public void deactivate() {
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).stopLocation();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        boolean handled = false;
        MarkerTag markerTag = (MarkerTag) marker.getObject();
        // The location marker carries no tag
        if (markerTag == null) {
            return false;
        }
        if (markerTag.shareInfo != null) {
            ShareBean shareBean = markerTag.shareInfo;
            Intent intent = new Intent(context, ShareDetailsCalendarActivity.class);
            intent.putExtra("EXTRA_SHARE", shareBean);
            context.startActivity(intent);
            handled = true;
        } else if (markerTag.shareCluster != null) {
            ShareCluster shareCluster = markerTag.shareCluster;
            double lat = shareCluster.latitude;
            double lng = shareCluster.longitude;
            // Moving the camera triggers onCameraChangeFinish, which loads the next level; for
            // example, a cluster tapped at level 8 moves the camera to zoom 10.
            CameraPosition cp = new CameraPosition.Builder().target(new LatLng(lat, lng)).zoom(nextZoomLevel(zoomLevel)).build();
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
            handled = true;
        }
        return handled;
    }

    /**
     * Steps one bucket deeper: 6 to 8, 8 to 10, and 10 to 12; 12 and any other value stay at 12.
     */
    private int nextZoomLevel(int zoomLevel) {
        int level = 12;
        switch (zoomLevel) {
            case 6:
                level = 8;
                break;
            case 8:
                level = 10;
                break;
            case 10:
                level = 12;
                break;
        }
        return level;
    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that arrive before activate are dropped, and userLatLng is not updated by them.
        if (onLocationChangedListener != null) {
            onLocationChangedListener.onLocationChanged(aMapLocation);
            userLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
    }

    /**
     * Without a fix, the camera goes to the city centre; either way it lands at zoom 12, which
     * triggers a share load.
     */
    private void moveToUserLocation() {
        if (userLatLng == null) {
            CameraPosition cp = new CameraPosition.Builder().target(new LatLng(cityBean.getLatitude(), cityBean.getLongitude())).zoom(12).build();
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
        } else {
            if (userLatLng != null) {
                CameraPosition cp = new CameraPosition.Builder().target(userLatLng).zoom(12).build();
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
            }
        }
    }

    /**
     * The position is fixed when the options are built; at construction userLatLng is still null,
     * so the marker starts at the city centre.
     */
    private void initLocationMarker() {
        markerOptions = new MarkerOptions();
        if (userLatLng == null) {
            markerOptions.position(new LatLng(cityBean.getLatitude(), cityBean.getLongitude()));
        } else {
            markerOptions.position(userLatLng);
        }
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_location) {
            moveToUserLocation();
        } else if (v.getId() == R.id.ibtn_mode_change) {
            toggleMapType(v, aMap);
        }
    }

    /**
     * Any map type other than normal switches to normal; the button then shows the icon for the
     * mode it would switch to next.
     */
    protected void toggleMapType(View view, AMap amap) {
        if (amap.getMapType() == AMap.MAP_TYPE_NORMAL) {
            amap.setMapType(AMap.MAP_TYPE_SATELLITE);
            ((ImageButton) view).setImageResource(R.drawable.icon_map_mode_2d);
        } else {
            amap.setMapType(AMap.MAP_TYPE_NORMAL);
            ((ImageButton) view).setImageResource(R.drawable.icon_map_mode_satellite);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The SDK's success code is treated as success here. The zoom check drops replies that
        // arrive after the user has left level 12.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null && zoomLevel == 12) {
            // The province is used when the city name is empty.
            String city = result.getRegeocodeAddress().getCity();
            if (TextUtils.isEmpty(city)) {
                city = result.getRegeocodeAddress().getProvince();
            }

            // The city is looked up by name; if it is unknown, the previous cityId is kept, and
            // loadShares skips it when it is already drawn.
            CityBean cityBean = App.getInstance().getCityByName(city);
            if (cityBean != null) {
                cityId = cityBean.getCityId();
            }
            loadShares(cityId);
        }
    }
}
