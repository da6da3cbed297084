/*
 * Shows a map fragment that stretches a risk-index image over a fixed bounding box, draws
 * pollution-source markers and grouped count markers, and opens a detail dialog with index data
 * for a tapped point. Once the map loads, the index version is fetched, the overlay image is drawn
 * and a tap at the current city's center is simulated. Each tap is reverse geocoded into a
 * CityBean, which feeds a numbered detail request; replies to older requests are dropped. Marker
 * lists are turned into views on a background HandlerThread and sent as messages to a main-looper
 * Handler that adds them to the map. A shared generation counter stops building loops that a newer
 * load has replaced.
 */
package com.galbenia.activity.ui.map.risk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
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
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.IFragmentInteractionListener;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.blueindex.BlueIndex;
import com.bm.pollutionmap.activity.map.blueindex.BlueIndexDialogFragment;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.MapJuheView;
import com.bm.pollutionmap.view.MapPieView;
import com.bm.pollutionmap.view.MapScaleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BlueIndexFragment extends BaseMapFragment implements View.OnClickListener, AMap.OnMyLocationChangeListener,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, AMap.InfoWindowAdapter, IFragmentInteractionActor, BlueIndexDialogFragment.OnSwitchListener {

    /**
     * The map view gets its lifecycle calls from onCreateView, onResume, onPause and
     * onDestroyView. aMap comes from it and is set to null in onDestroyView, so later callbacks
     * must check it.
     */
    private TextureMapView mMapView;
    private AMap aMap;
    /**
     * Current region. It is first taken from the sync city and later replaced by reverse-geocoded
     * results. Its coordinates center the camera at start and seed the simulated tap in
     * getBlueIndexVersion.
     */
    private Space city;
    private MapScaleView mapScaleView;

    /**
     * Background thread and handler that build marker views. Both are created in onCreate, and the
     * thread is quit in onDestroy, which drops anything still queued.
     */
    private HandlerThread handlerThread;
    private Handler threadHandler;
    /**
     * Generation counter for marker loads. Each successful list response increments it and passes
     * the new value to its building loop, which stops once the field no longer matches. Example:
     * load A takes 3, then load B raises it to 4, so A's loop returns at its next item and only
     * B's markers keep arriving.
     */
    private int mAddMarkerIndex;


    /**
     * Marker at the stored local city. clearMap re-creates it, so its id changes. A tap on it
     * opens the detail dialog flagged as the location.
     */
    private Marker localMarker;// 定位点
    /**
     * Pin dropped by the last map tap. A new tap removes it first, so onMapClick keeps at most one
     * such pin.
     */
    private Marker clickMarker;// 点击点
    /**
     * Last marker tapped, of any kind. onMapClick uses it to close an open info window instead of
     * placing a new pin.
     */
    private Marker preMarker;
    /**
     * Marker placed by the locate button. initMyMark replaces it on each call.
     */
    private Marker myMarker;// 定位点


    /**
     * Single overlay spanning latLngBounds. displayGraphicOverlay creates it lazily, and every
     * removal sets it back to null so the next display creates it again.
     */
    private GroundOverlay groundOverlay;
    /**
     * Version data from getBlueIndexVersion. Until it arrives, onMapClick ignores taps, because
     * the detail request needs its version.
     */
    private ApiMapUtils.BlueIndexDate blueIndexDate;
    private BlueIndexDialogFragment detailFragment;
    /**
     * Fixed index type handed to the dialog, the detail data and updateMapUIByIndexType, where 1
     * selects the composite overlay URL.
     */
    private final int indexType = 1;

    /**
     * Each detail request captures this counter right after incrementing it. A reply is applied
     * only while it still equals the field, so a slow reply for an older tap cannot overwrite a
     * newer one.
     */
    private long requestIndex;// 详情请求序号

    private boolean mapScaling;// 地图是否在缩放中
    /**
     * Zoom of the last finished camera move. onMarkerClick adds 1.5 to it to zoom into a group.
     */
    private float currZoom = 10.5f;// 当前缩放级别
    /**
     * initMap uses this zoom when the stored sync level is 0. mapChangeSpace uses it as a floor.
     */
    private static final float MIN_ZOOM = 10.5f;// zoom最小显示
    /**
     * Band of the last finished zoom. It stays null until the first onCameraChangeFinish; in that
     * case onMarkerClick treats a group tap as not ALL and zooms to MIN_ZOOM.
     */
    private ZoomLevel zoomLevel;// 地图当前缩放级别

    /**
     * Box built in initMap from two fixed corner points. The ground overlay image is stretched
     * over it.
     */
    private LatLngBounds latLngBounds;

    /**
     * Province codes whose grouped counts loaded successfully. onProvinceResolved skips these, and
     * clearMap empties the set so they load again.
     */
    private Set<String> loadedProvinceIds;// 从第一次打开app，已经加载的省级
    /**
     * City ids that onCityResolved checks before loading points for the visible region. clearMap
     * empties it.
     */
    private Set<String> loadedCityIds;//当前缩放等级下是否已经加载过

    /**
     * Both message kinds add a marker from the Bundle key "marker_options" and attach msg.obj as
     * the marker's object. The title separates grouped markers ("juhe") from single points
     * ("point").
     */
    private final static int MSG_ADD_JUHE = 1;// 直接添加
    private final static int MSG_ADD_POINT = 2;// 直接添加
    /**
     * Runs on the looper of the thread that constructs the fragment. Only here are markers added
     * to aMap; the background loops only build options and send them here.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ADD_JUHE:
                    try {
                        Bundle bundle = msg.getData();
                        // Any exception, such as aMap having been set to null by onDestroyView
                        // while messages were still queued, is caught and printed instead of
                        // leaving handleMessage.
                        Marker marker = aMap.addMarker((MarkerOptions) bundle.getParcelable("marker_options"));
                        // onMarkerClick and getInfoWindow read this bean back with getObject to
                        // pick zoom or info-window behavior.
                        marker.setObject(msg.obj);
                        marker.setTitle("juhe");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_ADD_POINT:
                    try {
                        Bundle bundle = msg.getData();
                        // Same path as above. The "point" title marks single pollution points
                        // added by addMarkerPointsToMap.
                        Marker marker = aMap.addMarker((MarkerOptions) bundle.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here rather than in onCreateView, so the loaded sets outlive view recreation and
        // are only emptied by clearMap.
        loadedProvinceIds = new HashSet<>();
        loadedCityIds = new HashSet<>();

        // 地图标记线程
        handlerThread = new HandlerThread("HandlerThread");
        // The thread must be started before getLooper, which waits until its looper exists.
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blue_index, container, false);

        this.mMapView = view.findViewById(R.id.mapview);
        view.findViewById(R.id.ibtn_location).setOnClickListener(this);
        view.findViewById(R.id.ibtn_mode_change).setOnClickListener(this);
        view.findViewById(R.id.ibtn_description).setOnClickListener(this);
        mapScaleView = view.findViewById(R.id.blc);
        // The map view receives onCreate with the saved state before initMap reads its map.
        mMapView.onCreate(savedInstanceState);
        initMap();
        return view;
    }

    private void initMap() {
        city = getSyncCity();
        // Falls back to the local city when no sync city is stored or the stored one has both
        // coordinates at 0, so such a record is not used as the center.
        if (city == null || (city.getLatitude() == 0 && city.getLongitude() == 0)) {
            city = getLocalCity();
        }

        aMap = mMapView.getMap();
        aMap.setMapLanguage(App.getInstance().getLanguage());
        // Rotation and the built-in buttons are off. The fragment's own location button does the
        // locating.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        // onHiddenChanged removes and restores each of the six listeners registered here.
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 移动到需要显示的位置
        float startZoom;
        // A stored level of 0 becomes MIN_ZOOM 10.5. Any other stored level, even one below 10.5,
        // is used as it is.
        if (getMapSyncLevel() == 0) {
            startZoom = MIN_ZOOM;
        } else {
            startZoom = getMapSyncLevel();
        }

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(city.getLatitude(), city.getLongitude()))
                .zoom(startZoom)
                .build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // 添加定位点标记
        addLocationPoint();
        // Corners of the overlay box. The overlay is positioned from these bounds, so changing
        // them moves and stretches the image.
        LatLng top = new LatLng(10.289688560000005, 73.36194508);
        LatLng bot = new LatLng(58.2061676, 135.19842412);
        latLngBounds = new LatLngBounds.Builder().include(top).include(bot).build();
    }

    /**
     * 移到我的位置
     */
    private void moveTomyLocation() {
        showProgress(getString(R.string.loading_location));
        // Unless both location permissions are granted, the progress closes at once and the city
        // stored in preferences is used instead. If none is stored, nothing moves.
        if (!XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
            cancelProgress();

            CityBean localCity = PreferenceUtil.getLocalCity(mContext);
            if (localCity != null) {
                initMyMark(localCity.getLatitude(), localCity.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(localCity.getLatitude(), localCity.getLongitude())));
            }
            return;
        }
        // The callback closes the progress and moves only when the error code is 0. It stops
        // location updates whether or not the fix succeeded.
        startLocation(true, aMapLocation -> {
            cancelProgress();
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                initMyMark(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
            }

            stopLocation();
        });
    }

    private void addLocationPoint() {
        // Places a draggable marker at getLocalCity and keeps it in localMarker. clearMap calls
        // this again after wiping the map.
        CityBean localCity = getLocalCity();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(localCity.getLatitude(), localCity.getLongitude()));
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        localMarker = aMap.addMarker(markerOptions);
    }

    private void initMyMark(double latitude, double longitude) {
        // Removes the previous locate-button marker first so only one exists, then adds the new
        // one at the given point.
        if (myMarker != null)
            myMarker.remove();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latitude, longitude));
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myMarker = aMap.addMarker(markerOptions);
    }

    /**
     * 显示地面覆盖物
     */
    private void displayGraphicOverlay(String imgUrl) {
        // Returns when the map is gone. Otherwise the overlay is added once at 0.3 transparency
        // over latLngBounds, and later calls only swap its image.
        if (aMap == null) return;
        if (groundOverlay == null) {
            groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1f, 1f)
                    .transparency(0.3f)
                    .positionFromBounds(latLngBounds));
        }

        Glide.with(mContext).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Skips detached fragments. The image is set on the UI thread only if the overlay
                // still exists, since clearMap or index type 3 may have removed it while Glide was
                // loading.
                if (!isAttached())
                    return;

                requireActivity().runOnUiThread(() -> {
                    if (groundOverlay != null) {
                        groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
                    }
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    private View createMarkerView(int widget, int icon) {
        // Builds a square ImageView of widget by widget pixels showing the icon, for
        // BitmapDescriptorFactory.fromView. onMapClick uses it with the dp_25 size.
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(icon);
        view.setLayoutParams(new ViewGroup.LayoutParams(widget, widget));
        return view;
    }



    /*******************************************************
     * Fragment 生命周期
     ********************************************************/
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, all six map callbacks are cleared, so taps, camera moves and map loads are
        // ignored; showing the fragment registers them again. aMap is used without a null check,
        // so this needs the view to exist.
        if (hidden) {
            aMap.setOnMyLocationChangeListener(null);
            aMap.setOnMarkerClickListener(null);
            aMap.setOnCameraChangeListener(null);
            aMap.setOnMapClickListener(null);
            aMap.setOnMapLoadedListener(null);
            aMap.setInfoWindowAdapter(null);
        } else {
            aMap.setOnMyLocationChangeListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapClickListener(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapLoadedListener(this);
            aMap.setInfoWindowAdapter(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls made before onCreateView has set the map view.
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The overlay is removed before the map view is destroyed, and both references are nulled,
        // so async callbacks that check aMap or groundOverlay skip their work.
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
        if (mMapView != null) mMapView.onDestroy();
        aMap = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quits the marker-building thread. Runnables still queued on it never run.
        handlerThread.quit();
    }



    /*******************************************************
     * IFragmentInteractionActor
     ********************************************************/
    @Override
    public boolean receiveAction(int what) {
        // No incoming action is handled, and handleAction below is empty.
        return false;
    }

    @Override
    public void handleAction(int fromWhat, Bundle reason) {
    }

    /********************************************************
     * IMapTarget
     ********************************************************/
    @Override
    public void mapChangeSpace(Space city) {
        // Centers on the given space at the stored sync level, raised to at least MIN_ZOOM. For
        // example, a stored 8 becomes 10.5 and 12 stays 12. The city field is not changed here.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(city.getLatitude(), city.getLongitude()))
                .zoom(Math.max(getMapSyncLevel(), MIN_ZOOM))// map_sync_level
                .build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public View mapGetShareView() {
        return null;
    }

    @Override
    public void mapGetShareContent(IMapTarget.OnMapShareContentAddedListener listener) {
        // The share text is a fixed tag, then the current city's name when known, then a fixed
        // label. It goes to the listener at once.
        StringBuilder builder = new StringBuilder();
        builder.append("#蔚蓝地图#");
        if (city != null) {
            builder.append(city.getName());
        }
        builder.append("环境风险热力图");

        if (listener != null) {
            listener.onContentComplete(builder.toString());
        }
    }

    @Override
    public void mapToggle(int type) {
    }

    @Override
    public TextureMapView getMapView() {
        return mMapView;
    }

    /********************************************************
     * 界面操作
     ********************************************************/
    @Override
    public void onClick(View view) {
        // The location button recenters via moveTomyLocation. The mode button defers to the base
        // changeMapMode. The description button opens BrowserActivity with a URL and title from
        // string resources.
        int id = view.getId();
        if (id == R.id.ibtn_location) {
            moveTomyLocation();
        } else if (id == R.id.ibtn_mode_change) {
            changeMapMode(view, aMap);
        } else if (id == R.id.ibtn_description) {// 说明
            Intent intent = new Intent(getContext(), BrowserActivity.class);
            intent.putExtra("browser_url", getString(R.string.url_map_risk_desc));
            intent.putExtra("browser_title", getString(R.string.illustration));
            startActivity(intent);
        }
    }

    /********************************************************
     * 地图监听
     ********************************************************/
    @Override
    public void onMapLoaded() {
        // Version loading waits until the map has loaded, because its success path draws the
        // overlay and simulates a tap.
        this.getBlueIndexVersion();
    }

    @Override
    public void onMapClick(final LatLng latLng) {
        // Taps are ignored until version data exists. A tap while the last tapped marker shows its
        // info window only closes that window.
        if (blueIndexDate == null) return;
        // 点击空白的地方收起信息窗口
        if (preMarker != null && preMarker.isInfoWindowShown()) {
            preMarker.hideInfoWindow();
            return;
        }
        // 添加Marker
        if (clickMarker != null) {
            clickMarker.remove();
        }

        // Otherwise the old pin is replaced by one of dp_25 pixels at the tapped point.
        int size = getResources().getDimensionPixelSize(R.dimen.dp_25);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(size, R.drawable.icon_weilanindex_map_click)));
        clickMarker = aMap.addMarker(markerOptions);
        // 显示指数
        BlueIndexDialogFragment dialogFragment = getDialogFragment();
        // The dialog is cleared and shown at once. The detail request starts only after reverse
        // geocoding returns, and requestIndex is raised inside that callback, so request order
        // follows the order of geocode replies.
        dialogFragment.clearContent();
        dialogFragment.show(getChildFragmentManager(), "dialog");
        dialogFragment.updateIndexType(indexType);
        // 获取蔚蓝指数
        getCityByLatLng(latLng.latitude, latLng.longitude, cityBean -> {
            requestIndex++;
            getBlueIndexDetail(cityBean, indexType, latLng.latitude, latLng.longitude, false, requestIndex);
        });
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The ids stay empty when localMarker or clickMarker is null, so the matching equals check
        // below cannot succeed through them.
        String localId = "";
        String clickId = "";

        LatLng latLng = marker.getPosition();
        if (localMarker != null) localId = localMarker.getId();
        if (clickMarker != null) clickId = clickMarker.getId();
        // Every tapped marker, groups included, becomes preMarker, so the next map tap checks its
        // info window first.
        preMarker = marker;

        // A tap on the tap pin or the location marker opens the detail dialog for its position.
        // isLocation is true only for the location marker.
        if (marker.getId().equals(clickId) || marker.getId().equals(localId)) {// 点击显示信息框
            boolean isLocation = marker.getId().equals(localId);// 是否定位点
            // 显示指数
            BlueIndexDialogFragment dialogFragment = getDialogFragment();
            dialogFragment.clearContent();
            dialogFragment.show(getChildFragmentManager(), "dialog");
            dialogFragment.updateIndexType(indexType);
            // 获取蔚蓝指数
            getCityByLatLng(latLng.latitude, latLng.longitude, cityBean -> {
                requestIndex++;
                getBlueIndexDetail(cityBean, indexType, latLng.latitude, latLng.longitude, isLocation, requestIndex);
            });
        } else {// 显示信息窗口
            Object object = marker.getObject();
            // A marker without a bean returns false, leaving the tap to the map's default marker
            // handling.
            if (object == null)
                return false;

            float zoom = 0;
            // For a group count bean: in the ALL band, zoom to 6.5, the start of PROVINCE; in any
            // other band, or before the first camera finish, zoom to MIN_ZOOM 10.5.
            if (object instanceof LayerCountBean.CountBean) {
                if (zoomLevel == ZoomLevel.ALL) {
                    zoom = ZoomLevel.PROVINCE.start;
                } else {
                    zoom = MIN_ZOOM;
                }
            } else if (object instanceof ApiMapUtils.PollutionPoint) {
                ApiMapUtils.PollutionPoint point = (ApiMapUtils.PollutionPoint) object;
                // Single points open their info window. Grouped points zoom in by 1.5 from the
                // last finished zoom, for example from 10.5 to 12.
                if (point.isPoint) {
                    marker.showInfoWindow();
                    return true;
                } else {
                    zoom = currZoom + 1.5f;
                }
            }

            // A zoom of 0 means no case matched, such as a bean of another type. The camera stays
            // put, but true is still returned.
            if (zoom != 0) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            }
        }
        return true;

    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // Only pollution-point markers get a custom window; other beans return null. The title
        // starts empty, is filled when the info request returns, and stays empty on failure.
        View view = null;
        Object object = marker.getObject();
        if (object instanceof ApiMapUtils.PollutionPoint) {// 污染源
            ApiMapUtils.PollutionPoint point = (ApiMapUtils.PollutionPoint) object;
            view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_blue_index_industry, null);
            TextView tv_industry = view.findViewById(R.id.tv_title);

            // Hiding the window first matters. Since this marker is preMarker, onMapClick would
            // otherwise only close the window instead of dropping a pin and opening the detail
            // dialog.
            view.findViewById(R.id.btn_xiangqing).setOnClickListener(v -> {
                marker.hideInfoWindow();
                onMapClick(marker.getPosition());
            });

            ApiMapUtils.GetBlueIndexPollutionPointInfo(point.id, new BaseApi.INetCallback<ApiMapUtils.PollutionInfo>() {
                @Override
                public void onSuccess(String sign, ApiMapUtils.PollutionInfo data) {
                    tv_industry.setText(data.industry);
                }

                @Override
                public void onFail(String sign, String err) {

                }
            });
        }
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // No content view is supplied. Window views come only from getInfoWindow.
        return null;
    }

    /*******************************************************
     * 地图变化监听
     ********************************************************/
    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Redraws the scale bar on every camera step, not only when a move finishes.
        if (cameraPosition != null)
            mapScaleView.refreshScaleView(aMap);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Zoom, band and sync level are stored at once. The city is updated later, when reverse
        // geocoding of the new center returns; a null result keeps the previous city. The local
        // zoomLevel shadows the field until the assignment below.
        float zoom = cameraPosition.zoom;
        ZoomLevel zoomLevel = ZoomLevel.getLevel(cameraPosition.zoom);
        getCityByLatLng(cameraPosition.target.latitude, cameraPosition.target.longitude, city -> {
            if (city == null) return;
            setSyncCity(city);
            BlueIndexFragment.this.city = city;
        });

        this.currZoom = zoom;
        this.zoomLevel = zoomLevel;
        setMapSyncLevel(zoom);
    }

    private void onProvinceResolved(CityBean city) {
        // Syncs only the province's id and name, using the resolved city's coordinates. Then it
        // loads grouped counts at level 2 for that province unless they are already loaded, and
        // keeps the full city as current.
        if (city == null)
            return;

        // 仅同步省
        CityBean provinceBean = new CityBean();
        provinceBean.setCityId(city.getProvinceId());
        provinceBean.setCityName(city.getProvince());
        provinceBean.setLatitude(city.getLatitude());
        provinceBean.setLongitude(city.getLongitude());
        setSyncCity(provinceBean);

        if (!loadedProvinceIds.contains(city.getProvinceId())) {
            getBlueIndexPollutionJuHe(2, city.getProvinceId());
        }
        this.city = city;
    }

    private void onCityResolved(float zoom, CityBean city) {
        // When the city id is not in loadedCityIds, loads points for the whole visible region, not
        // just the city, at the given zoom.
        if (city == null) return;
        setSyncCity(city);

        if (!loadedCityIds.contains(city.getCityId())) {
            VisibleRegion region = aMap.getProjection().getVisibleRegion();
            getBlueIndexPollutionPoint(region.latLngBounds.southwest, region.latLngBounds.northeast, zoom);
        }
        this.city = city;
    }

    @Override
    public void clearMap() {
        // Removes the overlay and all map objects, then re-adds the location marker. The overlay
        // stays gone until displayGraphicOverlay runs again. Emptying both loaded sets lets the
        // next resolve request data again.
        if (groundOverlay != null) {
            groundOverlay.remove();
        }

        aMap.clear(true);
        addLocationPoint();
        groundOverlay = null;

        loadedProvinceIds.clear();
        loadedCityIds.clear();
    }

    /**
     * Stores a whole-country sync record at the given point, with id "0" and the all-country name
     * from resources.
     */
    private void setCountrySyncCity(double lat, double log) {
        // 当前地区
        CityBean cityBean = new CityBean();
        cityBean.setLatitude(lat);
        cityBean.setLongitude(log);
        cityBean.setCityId("0");
        cityBean.setCityName(getString(R.string.all_country));
        setSyncCity(cityBean);
    }

    /**
     * 获取聚合列表
     */
    private void getBlueIndexPollutionJuHe(int level, final String code) {
        // The code must be a decimal integer string, since it is parsed before the request. On
        // success the code is marked loaded, the generation counter is raised and the list is
        // built on the background thread. A failure shows the error and leaves the code unmarked,
        // so a later resolve retries.
        ApiMapUtils.GetBlueIndexPollutionJuHe(level, Integer.parseInt(code), new BaseApi.INetCallback<LayerCountBean>() {
            @Override
            public void onSuccess(String sign, LayerCountBean layerCountBean) {
                if (!isAttached()) return;

                loadedProvinceIds.add(code);
                mAddMarkerIndex++;
                int currentIndex = mAddMarkerIndex;
                threadHandler.post(() -> addMarkersJuHeToMap(layerCountBean.list, currentIndex));
            }

            @Override
            public void onFail(String sign, String err) {
                ToastUtils.show(err);
            }
        });
    }

    /**
     * 获取污染源标记点（地图点）
     */
    private void getBlueIndexPollutionPoint(LatLng southwest, LatLng northeast, final float zoom) {
        // 默认全部筛选
        String key = "";
        // Key and layers are fixed here. No caller passes its own filter.
        String layers = "-1";

        ApiMapUtils.GetBlueIndexPollutionPoint(southwest.latitude, southwest.longitude,
                northeast.latitude, northeast.longitude,
                zoom, key, layers, new BaseApi.INetCallback<List<ApiMapUtils.PollutionPoint>>() {

                    @Override
                    public void onSuccess(final String sign, final List<ApiMapUtils.PollutionPoint> list) {
                        if (!isAttached()) return;

                        // The map is cleared before new points arrive. This also removes the
                        // overlay and re-creates the location marker.
                        clearMap();

                        mAddMarkerIndex++;
                        int currentIndex = mAddMarkerIndex;
                        threadHandler.post(() -> {
                            // The first item's isPoint picks the mode for the whole list. An empty
                            // list goes to the grouped path, which then adds nothing.
                            boolean displayPois = list.size() > 0 && list.get(0).isPoint;
                            if (displayPois) {// 小图标
                                addMarkerPointsToMap(list, currentIndex);
                            } else {// 聚合展示
                                addMarkerPointsJuHeToMap(list, currentIndex);
                            }
                        });
                    }

                    @Override
                    public void onFail(final String sign, String err) {
                        ToastUtils.show(err);
                    }
                });
    }

    /**
     * 添加list到地图（污染源点聚合展示）
     */
    private void addMarkerPointsJuHeToMap(final List<ApiMapUtils.PollutionPoint> list, final int mAddMarkerIndex) {
        // Runs on the background thread. Each item is first checked against the generation
        // counter. Items with either coordinate exactly 0 are skipped. The rest become a
        // MapJuheView of at least dp_50 showing the count, centered on the point, and handler adds
        // the marker.
        for (int i = 0; i < list.size(); i++) {
            if (mAddMarkerIndex != this.mAddMarkerIndex) return;

            ApiMapUtils.PollutionPoint point = list.get(i);

            boolean isInvalidPoint = point.latitude == 0 || point.longitude == 0;
            if (isInvalidPoint) continue;

            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(point.latitude, point.longitude));
            MapJuheView markerView = new MapJuheView(getContext());
            markerView.setMinWidth(getDimen(R.dimen.dp_50));
            markerView.setMinHeight(getDimen(R.dimen.dp_50));
            markerView.setText(point.count + "");
            markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
            markerOptions.anchor(0.5f, 0.5f);

            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", markerOptions);
            message.what = MSG_ADD_JUHE;
            message.obj = point;
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * 省份列表
     *
     * @param list Marker列表
     */
    private void addMarkersJuHeToMap(final List<LayerCountBean.CountBean> list, final int mAddMarkerIndex) {
        // Same loop for province counts. notExceedCount is set equal to count before the bean is
        // bound to the pie view, and the label shows the province name and count on two lines.
        for (int i = 0; i < list.size(); i++) {
            if (mAddMarkerIndex != this.mAddMarkerIndex) return;

            LayerCountBean.CountBean countBean = list.get(i);
            boolean isInvalidPoint = countBean.getLatitude() == 0 || countBean.getLongitude() == 0;
            if (isInvalidPoint) continue;

            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(countBean.getLatitude(), countBean.getLongitude()));
            MapPieView view = (MapPieView) LayoutInflater.from(getActivity()).inflate(R.layout.tv_feiqi, null);
            countBean.setNotExceedCount(countBean.getCount());
            view.setText(countBean.getProvinceName() + "\n" + countBean.getCount());
            view.setCountBean(countBean);
            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            markerOptions.anchor(0.5f, 0.5f);

            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", markerOptions);
            message.what = MSG_ADD_JUHE;
            message.obj = countBean;
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * 添加list到地图
     */
    private void addMarkerPointsToMap(final List<ApiMapUtils.PollutionPoint> list, final int mAddMarkerIndex) {
        // The on-screen markers are read once before the loop, so markers queued by this same loop
        // are not in the list. A point is skipped only when an existing marker has exactly equal
        // latitude and longitude.
        List<Marker> screenMarkers = aMap.getMapScreenMarkers();
        int size = this.getDimen(R.dimen.dp_5);

        for (int i = 0; i < list.size(); i++) {// 显示点
            if (mAddMarkerIndex != this.mAddMarkerIndex)
                return;

            ApiMapUtils.PollutionPoint point = list.get(i);

            boolean isInvalidPoint = point.latitude == 0 || point.longitude == 0;
            if (isInvalidPoint) continue;
            boolean isNew = true;

            // 屏幕上已有同一位置的标记则不再添加
            for (Marker marker : screenMarkers) {
                LatLng latLng = marker.getPosition();
                if (latLng == null || latLng.latitude != point.latitude || latLng.longitude != point.longitude)
                    continue;

                isNew = false;
                break;
            }
            if (!isNew) continue;

            // point.icon must be a decimal integer string. Codes outside 1 to 11 use 9, so "14"
            // gives icon_blueindex_industry_9. If no drawable has that name, getIdentifier returns
            // 0 and the view has no image.
            int indus = Integer.parseInt(point.icon);
            if (indus > 11 || indus < 1) {
                indus = 9;
            }
            String indusDrawable = "icon_blueindex_industry_" + indus;
            int featureSourceDdrawable = getResources().getIdentifier(indusDrawable, "drawable", requireContext().getPackageName());
            ImageView imageView = new ImageView(getContext());
            imageView.setMinimumHeight(size);
            imageView.setMinimumWidth(size);

            imageView.setMaxWidth(size);
            imageView.setMaxHeight(size);
            if (featureSourceDdrawable != 0) {
                imageView.setImageResource(featureSourceDdrawable);
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(point.latitude, point.longitude))
                    .icon(BitmapDescriptorFactory.fromView(imageView))
                    .anchor(0.5f, 0.5f);

            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", markerOptions);
            message.what = MSG_ADD_POINT;
            message.obj = point;
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    /**
     * 蔚蓝指数详情弹窗
     */
    private BlueIndexDialogFragment getDialogFragment() {
        // The first call creates the single dialog, with this fragment as its switch listener.
        // Later calls dismiss that same instance so it can be shown again with fresh content.
        if (detailFragment == null) {
            detailFragment = new BlueIndexDialogFragment();
            detailFragment.setSwitchListener(this);
        } else {
            detailFragment.dismiss();
        }
        return detailFragment;
    }

    /**
     * 按指数类型更新地图覆盖物
     */
    private void updateMapUIByIndexType(int index) {
        // Needs both the map and version data. Type 1 draws the composite image, 2 the air image,
        // 3 removes the overlay; any other value changes nothing.
        if (aMap == null) return;
        if (blueIndexDate == null) return;

        if (index == 1) {
            displayGraphicOverlay(blueIndexDate.getZongHeUrl());
        } else if (index == 2) {
            displayGraphicOverlay(blueIndexDate.getAirUrl());
        } else if (index == 3) {
            if (groundOverlay != null) {
                groundOverlay.remove();
                groundOverlay = null;
            }
        }
    }

    /**
     * 获取蔚蓝指数版本
     */
    private void getBlueIndexVersion() {
        // On success, stores the version data and draws the overlay for indexType. Then it
        // simulates a tap at the current city's center so the dialog opens there; isAdded is
        // checked first because onMapClick shows a child dialog.
        ApiMapUtils.GetBlueIndexVersion(new BaseApi.INetCallback<ApiMapUtils.BlueIndexDate>() {
            @Override
            public void onSuccess(String sign, ApiMapUtils.BlueIndexDate data) {
                if (!isAttached()) return;

                blueIndexDate = data;
                updateMapUIByIndexType(indexType);
                if (city != null) {
                    if (isAdded())
                        onMapClick(new LatLng(city.getLatitude(), city.getLongitude()));
                }
            }

            @Override
            public void onFail(String sign, String err) {
                if (isAttached())
                    ToastUtils.show(err);
            }
        });
    }

    private void getBlueIndexDetail(final CityBean cityBean, final int indexType, final double lat, final double lng, final boolean isLocation, final long index) {
        // A null city, from a failed or unmatched geocode, closes the dialog and shows a location
        // error.
        if (cityBean == null) {
            if (detailFragment != null) {
                detailFragment.dismiss();
            }
            ToastUtils.show(getString(R.string.location_error));
            return;
        }
        // The request uses the city and district ids plus the current version. A reply is dropped
        // unless index still equals requestIndex; otherwise it is stamped with type and point
        // before going to the dialog. A failure shows the error and closes the dialog.
        ApiMapUtils.GetBlueIndexDetailYY(cityBean.getCityId(), cityBean.getDistrictId(), blueIndexDate.version, lat, lng, new BaseApi.INetCallback<BlueIndex>() {
            @Override
            public void onSuccess(String sign, BlueIndex data) {
                if (requestIndex != index) return;

                data.indexType = indexType;
                data.lat = lat;
                data.lng = lng;
                if (detailFragment != null)
                    detailFragment.setBlueIndex(data, isLocation, cityBean, blueIndexDate);
            }

            @Override
            public void onFail(String sign, String err) {
                ToastUtils.show(err);
                if (detailFragment != null) {
                    detailFragment.dismiss();
                }
            }
        });
    }

    /**
     * 逆地理编码,经纬度 ==》城市信息
     */
    private void getCityByLatLng(final double lat, final double lng, final OnCityGeocodeListener listener) {
        // Reverse geocodes within 1000 m asynchronously and calls the listener from the search
        // callback. If building the search throws, the exception is printed and the listener is
        // never called, so follow-ups such as the detail request do not run.
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    CityBean cityBean = getRegeocodeSearchResult(regeocodeResult, rCode);
                    if (cityBean != null) {
                        // The result's coordinates are overwritten with the queried point, so
                        // callers get the tapped position rather than the city's own.
                        cityBean.setLatitude(lat);
                        cityBean.setLongitude(lng);
                    }
                    if (listener != null)
                        listener.onResult(cityBean);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                    // Only reverse geocoding is started, so this forward callback just reports
                    // null.
                    if (listener != null)
                        listener.onResult(null);
                }
            });
            // latLonPoint参数表示一个Latlng，1000m表示获取当前位置1000米以内的POI,GeocodeSearch
            LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the resolved city, or null when the lookup failed or matched no known city.
     */
    public interface OnCityGeocodeListener {
        void onResult(CityBean city);
    }

    public CityBean getRegeocodeSearchResult(RegeocodeResult regeocodeResult, int rCode) {
        // Returns null unless the code is success, the address exists and the city name matches a
        // known city.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null) {
                if (regeocodeResult.getRegeocodeAddress() == null) return null;
                String province = regeocodeResult.getRegeocodeAddress().getProvince();
                String city = regeocodeResult.getRegeocodeAddress().getCity();
                String district = regeocodeResult.getRegeocodeAddress().getDistrict();
                // An empty city name falls back to the province name before suffixes are stripped
                // for the lookup.
                if (TextUtils.isEmpty(city))
                    city = province;

                city = replaceArea(city, "市", "区", "县");
                CityBean cityBean = App.getInstance().findCityByName(city);
                if (cityBean == null) return null;

                // The stored name is the raw geocoder city, not the stripped lookup name, and may
                // be empty when the province was used.
                cityBean.setCityName(regeocodeResult.getRegeocodeAddress().getCity());

                // 当前省
                province = province.replace("市", "");
                province = province.replace("省", "");
                province = parseProvinceName(province);

                ProvinceBean provinceBean = DatabaseInitialize.getAppDatabase().provinceDao().findProvinceByName(province);

                cityBean.setProvince(province);
                if (provinceBean != null) {
                    cityBean.setProvinceId(provinceBean.getPId());
                }

                // 当前区
                district = replaceArea(district, "市", "区", "县", "自治县");
                DistrictBean districtBean = DatabaseInitialize.getAppDatabase().districtDao().findDistrictLikeSearch(district, cityBean.getCityId());
                if (districtBean != null) {
                    cityBean.setDistrictId(districtBean.getId());
                    cityBean.setDistrict(districtBean.getName());
                }

                // The address is the first road name when roads exist, otherwise the district
                // name.
                List<RegeocodeRoad> roadsList = regeocodeResult.getRegeocodeAddress().getRoads();
                String address;
                if (roadsList != null && roadsList.size() > 0)
                    address = roadsList.get(0).getName();
                else
                    address = regeocodeResult.getRegeocodeAddress().getDistrict();

                cityBean.setAddress(address);

                return cityBean;
            }
        }
        return null;
    }

    private String replaceArea(String area, String... name) {
        // Checks the suffixes in the given order. When the name ends with one, every occurrence of
        // it is removed, not only the trailing one, and later suffixes are tested on the shortened
        // name. area must not be null.
        for (String n : name) {
            if (area.endsWith(n)) {
                area = area.replace(n, "");
            }
        }
        return area;
    }

    @Override
    public void switchToPollution(final Bundle bundle) {
        // Does nothing unless the host activity implements the listener. Sends action 4100 to
        // "map" at once and again 400 ms later through the view's queue. requireView throws if the
        // view is gone.
        FragmentActivity activity = getActivity();
        if (!(activity instanceof IFragmentInteractionListener)) return;

        IFragmentInteractionListener listener = (IFragmentInteractionListener) activity;
        listener.sendAction("map", 4100, bundle);
        requireView().postDelayed(() -> listener.sendAction("map", 4100, bundle), 400);
    }

    @Override
    public void switchToRecord(final Bundle bundle) {
        // Unlike switchToPollution, action 4101 goes to "company" only once, after 400 ms.
        FragmentActivity activity = getActivity();
        if (!(activity instanceof IFragmentInteractionListener)) return;

        IFragmentInteractionListener listener = (IFragmentInteractionListener) activity;
        requireView().postDelayed(() -> listener.sendAction("company", 4101, bundle), 400);
    }

    /*******************************************************
     * 内部枚举类
     ********************************************************/
    enum ZoomLevel {
        /**
         * Bands are checked in declaration order with both ends inclusive, so 6.5 counts as ALL,
         * not PROVINCE.
         */
        ALL(0f, 6.5f),
        PROVINCE(6.5f, 9.9f),
        CITY(10f, 20f);

        float start;
        float end;

        ZoomLevel(float start, float end) {
            this.start = start;
            this.end = end;
        }

        /**
         * Values in no band, such as 9.95 between PROVINCE and CITY, anything above 20 or anything
         * negative, fall back to PROVINCE.
         */
        public static ZoomLevel getLevel(float value) {
            for (ZoomLevel level : ZoomLevel.values()) {
                if (level.start <= value && value <= level.end) {
                    return level;
                }
            }
            return PROVINCE;
        }
    }

}
