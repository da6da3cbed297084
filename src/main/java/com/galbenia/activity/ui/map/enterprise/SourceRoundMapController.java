/*
 * Drives the around mode of the enterprise map: each finished camera move is turned into a
 * ZoomLevelRound, the country and province levels load aggregate counts, and the city level loads
 * pollution points inside the visible region. Province and city come from an AMap reverse geocode
 * matched against the local province, city and district tables, and the result is synced back to
 * the fragment. Network callbacks reach this controller's state through the static accessors at
 * the end. Marker icons are built into MarkerOptions and sent to the main-thread handler, and the
 * counter mAddMarkerIndex makes every older pending load drop out when a newer one starts.
 */
package com.galbenia.activity.ui.map.enterprise;

import android.content.Context;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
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
import com.bm.pollutionmap.activity.map.pollution.OnCityGeocodeListener;
import com.bm.pollutionmap.activity.map.pollution.SourceRoundDetailActivity;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.view.MapJuheView;
import com.dylanc.activityresult.launcher.StartActivityLauncher;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.bean.AroundFiltrate;
import com.galbenia.activity.ui.map.BaseMapFragment;
import com.galbenia.activity.ui.map.IMapTarget;
import com.galbenia.activity.ui.map.MapAreaController;
import com.galbenia.activity.ui.map.ZoomLevelRound;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.style.MaterialStyle;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * The "around" mode of the enterprise map: pollution sources by region clusters, then single
 * points in the city view, filtered by source kind, violations, online data and explanations.
 */
public class SourceRoundMapController extends MapAreaController {

    /**
     * Zoom that a tapped count cluster animates to once the map is already past the province
     * level.
     */
    private static final float MIN_ZOOM = 10.5f;

    /**
     * Both add codes carry the MarkerOptions in the message bundle and the source item in obj; the
     * item is attached with setObject, which is how onMarkerClick and getInfoWindow tell clusters
     * from single points, and the title separates juhe from point markers.
     */
    private static final int MSG_ADD_JUHE = 1;
    private static final int MSG_ADD_POINT = 2;

    private final BaseMapFragment fragment;
    /**
     * Province ids whose aggregate markers are in place; exposed through getLoadedLevels, checked
     * before each province load and emptied by every clearMap.
     */
    private final Set<String> loadedProvinceIds;

    /**
     * While false, the end of onCameraChangeFinish removes the circle and centre marker. The
     * country and province passes set it false, the city pass leaves it as it is, and
     * setSearchResult can set it from outside.
     */
    private boolean showRoundCircle = true;
    //是否是搜索结果,使结果停留在该界面
    private boolean isSearchNotReload = false;
    private Circle mapCircle;
    private Marker roundMarker;
    /**
     * The single point whose info window is open. While it is set, a city-level reload keeps the
     * markers on the map instead of clearing them first.
     */
    private Marker preMarker;
    private LatLng circleLatLng;
    /**
     * Empty by default; in search mode an empty key makes getBlueIndexPollutionPoint send nothing.
     */
    private String searchKey = "";
    private boolean isUseForSearch;
    /**
     * Centre of the last camera move, recorded even while reloads are suppressed; action geocodes
     * these to rebuild the current level.
     */
    double lat, lng;
    /**
     * Zoom of the last camera move of any kind, used only to tell a zoom from a pan when deciding
     * whether to close the info window.
     */
    float currentMapZoom;
    /**
     * Level of the last full camera pass; null before the first one and after search, so the next
     * pass always counts as a zoom change.
     */
    private ZoomLevelRound zoomLevel;
    /**
     * Zoom of the last full camera pass. Point-cluster taps add 1.5 to it and filter reloads send
     * it, so neither follows pans made while reloads were suppressed.
     */
    private float currZoom;
    /**
     * Load token. Every new load or level change increments it, and each geocode callback and
     * marker loop compares the value it captured with the current one and stops on a mismatch.
     */
    private int mAddMarkerIndex;
    /**
     * Bound to the looper of the constructing thread, so the controller must be built on the main
     * thread; every addMarker call and filter-button change runs here, never on the worker thread.
     */
    private final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
        // Each marker add is wrapped on its own, so an exception drops only that marker and the
        // remaining queued messages still run.
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_ADD_JUHE:
                    try {
                        Bundle bundle = msg.getData();
                        MarkerOptions markerOptions = bundle.getParcelable("marker_options");
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);
                        marker.setTitle("juhe");
                    } catch (Exception ignored) {
                    }
                    break;
                case MSG_ADD_POINT:
                    try {
                        Bundle bundle = msg.getData();
                        MarkerOptions markerOptions = bundle.getParcelable("marker_options");
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                    } catch (Exception ignored) {
                    }
                    break;
                // The two remaining codes show or hide the filter button through
                // btnFilterInterface.
                case 4354:
                    btnFilterInterface.visiable();
                    break;
                case 4353:
                    btnFilterInterface.gone();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Worker thread started in the constructor; threadHandler posts to its looper and is what
     * getHandler hands out.
     */
    private final HandlerThread handlerThread;
    private final Handler threadHandler;
    /**
     * The filters that camera-driven reloads read; action works from the filter object it is given
     * instead.
     */
    private final AroundFiltrate aroundFiltrate;
    private final StartActivityLauncher startActivityLauncher;

    /**
     * The worker thread starts here, so threadHandler can take work before the first show.
     */
    public SourceRoundMapController(Context context, BaseMapFragment fragment, StartActivityLauncher startActivityLauncher) {
        super(context);
        this.aroundFiltrate = new AroundFiltrate();
        this.fragment = fragment;
        this.startActivityLauncher = startActivityLauncher;
        loadedProvinceIds = new HashSet<>();

        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void setSpace(Space space, int mapLevel, boolean isQU) {
        super.setSpace(space, mapLevel, isQU);
    }

    @Override
    public void show(ViewGroup parent) {
        super.show(parent);

        // The first show centres the circle on the fragment's local city; later shows keep the
        // earlier position.
        if (circleLatLng == null) {
            CityBean localCity = fragment.getLocalCity();
            circleLatLng = new LatLng(localCity.getLatitude(), localCity.getLongitude());
        }
    }

    /**
     * Sets only the mode; unlike setSearchParams it leaves isSearchNotReload as it is.
     */
    public void setUseForSearch(boolean useForSearch) {
        this.isUseForSearch = useForSearch;
    }

    @Override
    public void hide() {
        super.hide();
        clearMap();
        // Resetting the token also stops any marker loop still running on the worker thread.
        mAddMarkerIndex = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs hide after the parent's teardown, which clears the map and resets the load token.
        hide();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);
        // The raw zoom is kept for the city-level request and for currZoom at the end of the pass.
        float zoom = cameraPosition.zoom;
        // A pure pan keeps the open info window; only a zoom change closes it, because a zoom
        // change may rebuild every marker.
        if (preMarker != null && currentMapZoom != cameraPosition.zoom) {
            preMarker.hideInfoWindow();
            releasePreMarker();
        }
        // Updated before the early return below, so pans and zooms made while reloads are
        // suppressed still count for the next zoom comparison.
        currentMapZoom = cameraPosition.zoom;
        final ZoomLevelRound level = ZoomLevelRound.fromZoom(cameraPosition.zoom);
        lat = cameraPosition.target.latitude;
        lng = cameraPosition.target.longitude;

        // Computed before zoomLevel is updated at the end of this method; the province callback
        // captures it so it can clear once more when the geocode returns.
        final boolean isZoomChanged = zoomLevel != level;
        // While a search result or an opened point is being shown, camera changes only update the
        // stored zoom and center and return before any reload. currZoom, zoomLevel and the sync
        // level are also left untouched.
        if (isSearchNotReload) return;
        if (isZoomChanged) clearMap();
        if (level == ZoomLevelRound.ALL) {
            btnFilterInterface.gone();
            // The fragment syncs to a country-wide entry placed at the camera centre.
            setCountrySyncCity(cameraPosition.target.latitude, cameraPosition.target.longitude);
            // Invalidates any province or city geocode still pending; the loads below take their
            // own token on top of this one.
            mAddMarkerIndex++;
            if (isUseForSearch) {
                // Search mode at country level asks for points with a fixed zoom of 4, parent id 0
                // and no city name, instead of the aggregate counts.
                getBlueIndexPollutionPoint(4.0f, "0", aroundFiltrate.getCompany(), aroundFiltrate.getViolation(), aroundFiltrate.getOnline(), aroundFiltrate.getExplained(), "");
            } else {
                getBlueIndexPollutionJuHe(1, "0");
            }
            showRoundCircle = false;
        } else if (level == ZoomLevelRound.PROVINCE) {
            btnFilterInterface.gone();
            // The token is taken before the asynchronous geocode; when the callback fires, a
            // mismatch means a newer camera move or reload has started, and this stale result is
            // dropped.
            final int i = ++mAddMarkerIndex;
            // The province comes from reverse geocoding the camera centre; bean carries the
            // province id and name and the centre coordinates.
            getCityByLatLng(lat, lng, (OnCityGeocodeListener) bean -> {
                if (bean == null) return;
                // A later camera change has bumped mAddMarkerIndex, so this province result is
                // dropped.
                if (i != mAddMarkerIndex) return;
                Space space = new Space();
                space.setId(bean.getProvinceId());
                space.setName(bean.getProvince());
                space.setLatitude(bean.getLatitude());
                space.setLongitude(bean.getLongitude());
                fragment.setSyncCity(space);

                if (isZoomChanged) clearMap();
                // Provinces already drawn since the last clearMap are skipped, so panning
                // inside one province does not reload or duplicate its aggregate markers.
                if (!loadedProvinceIds.contains(bean.getProvinceId())) {
                    if (isUseForSearch) {
                        // Search mode sends the geocoded city name with parent id 0 even at
                        // province level.
                        getBlueIndexPollutionPoint(4.0f, "0", aroundFiltrate.getCompany(), aroundFiltrate.getViolation(), aroundFiltrate.getOnline(), aroundFiltrate.getExplained(), bean.getCityName());
                    } else {
                        // Type 2 asks for counts inside one province, with the province id as
                        // parent.
                        getBlueIndexPollutionJuHe(2, bean.getProvinceId());
                    }
                }
            });
            showRoundCircle = false;
        } else if (level == ZoomLevelRound.CITY) {
            // In the city view the filter button is shown only while some filter is set here;
            // otherwise the load result decides.
            if (!isMapHidden()) {
                btnFilterInterface.visiable();
            }
            final int i = ++mAddMarkerIndex;
            getCityByLatLng(lat, lng, (OnCityGeocodeListener) bean -> {
                if (bean == null) return;
                // A later camera change has bumped mAddMarkerIndex, so this city result is
                // dropped.
                if (i != mAddMarkerIndex) return;
                // An open info window (preMarker set) keeps the current markers; otherwise the
                // city view is rebuilt from scratch.
                if (preMarker == null) {
                    clearMap();
                }
                fragment.setSyncCity(bean);
                if (isUseForSearch) {
                    getBlueIndexPollutionPoint(4.0f, "0", aroundFiltrate.getCompany(), aroundFiltrate.getViolation(), aroundFiltrate.getOnline(), aroundFiltrate.getExplained(), bean.getCityName());
                } else {
                    // Outside search the actual zoom is sent with parent id -1;
                    // getBlueIndexPollutionPoint raises it to at least 10.
                    getBlueIndexPollutionPoint(zoom, "-1", aroundFiltrate.getCompany(), aroundFiltrate.getViolation(), aroundFiltrate.getOnline(), aroundFiltrate.getExplained(), bean.getCityName());
                }
            });
        }
        // Reached on every full pass right after any geocode has been started, so these are
        // already updated when the geocode callback runs.
        currZoom = zoom;
        zoomLevel = level;
        fragment.setMapSyncLevel(zoom);
        if (!showRoundCircle) {
            removeRoundCircle();
        }
    }

    /**
     * 是否未设置任何筛选条件
     */
    public boolean isMapHidden() {
        // True when all four filters are at index 0, meaning "all".
        return aroundFiltrate.getCompany() == 0 && aroundFiltrate.getViolation() == 0 && aroundFiltrate.getOnline() == 0 && aroundFiltrate.getExplained() == 0;
    }

    @Override
    public void onMapClick(LatLng target) {
        super.onMapClick(target);
        // A tap on empty map closes any open info window and, outside search, allows camera
        // reloads again.
        if (preMarker != null) {
            preMarker.hideInfoWindow();
            releasePreMarker();
        }

    }

    /**
     * Forgets the marker whose info window was open. Outside a search this also lets camera
     * changes reload the markers again.
     */
    private void releasePreMarker() {
        preMarker = null;
        if (!isUseForSearch) isSearchNotReload = false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng position = marker.getPosition();
        // A tap on the centre marker opens the detail page through the fragment's launcher.
        if (roundMarker != null && marker.getId().equals(roundMarker.getId())) {
            startActivityLauncher.launch(SourceRoundDetailActivity.createIntent(context, position), (resultCode, data) -> {
            });
            return true;
        }
        // Any other marker tap first forgets the previously open window, which also lifts the
        // reload suppression outside search.
        releasePreMarker();
        Object object = marker.getObject();
        if (object == null) {
            // Returning false leaves a marker with no attached item to the map's default click
            // handling.
            return false;
        }
        // Tapping a cluster zooms in one level: the whole country goes to the start of PROVINCE, a
        // province to the start of CITY, and anything else to MIN_ZOOM.
        if (object instanceof LayerCountBean.CountBean) {
            float newZoom;
            if (zoomLevel == ZoomLevelRound.ALL) {
                newZoom = ZoomLevelRound.PROVINCE.zoom;
            } else if (zoomLevel == ZoomLevelRound.PROVINCE) {
                newZoom = ZoomLevelRound.CITY.zoom;
            } else {
                newZoom = MIN_ZOOM;
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, newZoom));
        } else if (object instanceof ApiMapUtils.PollutionPoint) {
            // isPoint separates a single source, which opens its info window, from a cluster of
            // points, which zooms in.
            if (((ApiMapUtils.PollutionPoint) object).isPoint) {
                preMarker = marker;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker.getPosition()));
                // Animating to the clicked point fires onCameraChangeFinish; this flag keeps that
                // callback from clearing the map and closing the info window just opened.
                isSearchNotReload = true;
                marker.showInfoWindow();
            } else {
                // A point cluster zooms in 1.5 levels, based on the zoom of the last load.
                float newZoom = currZoom + 1.5f;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, newZoom));
            }
        }
        // Consumes the tap for every marker with an attached item, so the map's default click
        // handling is skipped for them.
        return true;
    }

    @Nullable
    @Override
    public View getInfoWindow(Marker marker) {
        // Only single points get a window. The text is filled in once the network call returns, so
        // the window first appears with the layout's defaults.
        if (marker.getObject() instanceof ApiMapUtils.PollutionPoint) {
            final ApiMapUtils.PollutionPoint object = (ApiMapUtils.PollutionPoint) marker.getObject();
            if (!object.isPoint) {
                return null;
            }
            // A new view and a new info request are made on every call, so reopening a window
            // fetches the data again.
            View view = View.inflate(context, R.layout.pop_blue_index_industry, null);
            view.findViewById(R.id.ibtn_close).setOnClickListener(v -> {
                marker.hideInfoWindow();
                releasePreMarker();
            });
            // The callback receives the title, industry, record and details views and fills them
            // when the request returns.
            ApiMapUtils.GetBlueIndexPollutionPointInfo(object.id, new SourceRoundMapControllerPointInfoCallback(this,
                    view.findViewById(R.id.tv_title), view.findViewById(R.id.tv_industry), view.findViewById(R.id.record_layout),
                    view.findViewById(R.id.tv_new_record), view.findViewById(R.id.tv_record_count), view.findViewById(R.id.btn_xiangqing)));
            return view;
        }
        return null;
    }

    /**
     * Also empties loadedProvinceIds and forgets the open info window, so the next load redraws
     * every province.
     */
    @Override
    public void clearMap() {
        super.clearMap();
        // The fragment's own markers are cleared as well as the parent's.
        fragment.clearMap();
        loadedProvinceIds.clear();
        preMarker = null;
    }

    /**
     * Removes the circle and centre marker if present and nulls both fields, so a second call does
     * nothing.
     */
    private void removeRoundCircle() {
        if (mapCircle != null) {
            mapCircle.remove();
            mapCircle = null;
        }
        if (roundMarker != null) {
            roundMarker.remove();
            roundMarker = null;
        }
    }

    /**
     * @param type     1 = 全国， 2 = 省
     * @param parentId parentId 为0 表示国家级数据， parentId---省id
     */
    private void getBlueIndexPollutionJuHe(int type, final String parentId) {
        // Each load claims a fresh token; the marker-building loops stop as soon as
        // mAddMarkerIndex moves past it, so a slow response cannot paint over a newer view.
        final int addIndex = ++mAddMarkerIndex;
        // parentId must parse as a decimal integer, 0 for the country or a province id, or
        // parseInt throws before any request is sent. The callback receives parentId and the
        // token.
        ApiMapUtils.GetBlueIndexPollutionJuHe(type, Integer.parseInt(parentId), new SourceRoundMapControllerLayerCountCallback(this, parentId, addIndex));
    }

    // 按筛选条件（来源、违法记录、监管记录、说明）加载可见区域内的污染源
    private void getBlueIndexPollutionPoint(float zoom, final String parentId, int typeid, int isdata, int isfk, int isrecords, String cityName) {
        // Search mode with an empty key does nothing, so no request and no clearing of earlier
        // results happens.
        if (isUseForSearch && TextUtils.isEmpty(searchKey)) {
            return;
        }
        // Outside search the zoom sent to the server is never below 10; for example 8.3 is sent as
        // 10, and 12.7 is sent as 12 after the int cast.
        if (!isUseForSearch && zoom < 10.0f) zoom = 10.0f;
        // The request covers the map's current visible rectangle, from its south-west to its
        // north-east corner.
        VisibleRegion region = aMap.getProjection().getVisibleRegion();
        LatLng leftBottom = region.latLngBounds.southwest;
        LatLng topRight = region.latLngBounds.northeast;
        // The token is taken before the request so that any camera move during the network call
        // makes the whole response obsolete.
        final int addIndex = ++mAddMarkerIndex;
        // The zoom is truncated to an int for the request; parentId is also handed to the callback
        // together with the token.
        ApiMapUtils.GetBlueIndexPollutionPoint_V3(leftBottom.latitude, leftBottom.longitude, topRight.latitude, topRight.longitude, (int) zoom, searchKey, parentId, typeid, isdata, isfk, isrecords, cityName,
                new SourceRoundMapControllerLayerPointsCallback(this, parentId, addIndex));
    }

    /**
     * Builds one count bubble per point item, labelled with the item's count, and sends each as an
     * add message to handler, which puts the marker on the map on the main thread.
     */
    private void addMarkerPointsJuHeToMap(List<ApiMapUtils.PollutionPoint> list, final int addMarkerIndex) {
        for (int i = 0; i < list.size(); i++) {
            // Checked on every item, not just once, so a camera move halfway through a long list
            // stops the remaining markers from being queued.
            if (addMarkerIndex != mAddMarkerIndex) return;
            ApiMapUtils.PollutionPoint point = list.get(i);
            // Items with a zero latitude or longitude are skipped and get no marker.
            if (point.latitude == 0 || point.longitude == 0) continue;
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(point.latitude, point.longitude));

            MapJuheView view = new MapJuheView(getContext());
            view.setMinWidth(getDimen(R.dimen.dp_50));
            view.setMinHeight(getDimen(R.dimen.dp_50));
            // The count is printed as a plain decimal in the default locale, for example 27.
            view.setText(String.format(Locale.getDefault(), "%d", point.count));

            options.icon(BitmapDescriptorFactory.fromView(view));
            options.anchor(0.5f, 0.5f);

            // The options travel in the bundle under the key handleMessage reads, and the item
            // goes in obj for setObject.
            Message message = Message.obtain();
            Bundle b = new Bundle();
            b.putParcelable("marker_options", options);
            message.what = MSG_ADD_JUHE;
            message.obj = point;
            message.setData(b);
            handler.sendMessage(message);
        }
    }

    /**
     * Builds one labelled bubble per aggregate item in the same way as the point version, with the
     * same token check and zero-coordinate skip.
     */
    private void addMarkersJuHeToMap(List<LayerCountBean.CountBean> list, final int addMarkerIndex) {
        for (int i = 0; i < list.size(); i++) {
            if (addMarkerIndex != mAddMarkerIndex) return;
            LayerCountBean.CountBean item = list.get(i);
            if (item.getLatitude() == 0 || item.getLongitude() == 0) continue;
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(item.getLatitude(), item.getLongitude()));

            View view = View.inflate(context, R.layout.layout_map_round_jvhe, null);

            TextView provinceName = view.findViewById(R.id.id_round_city);
            // The label puts the province name on the first line and the count on the second, in
            // bold, enlarged white text.
            provinceName.setText(Html.fromHtml(item.getProvinceName() + "<br><font color=#ffffff><b><big>" +
                    item.getCount() + "</big></b></font>", Html.FROM_HTML_MODE_LEGACY));

            options.icon(BitmapDescriptorFactory.fromView(view));
            options.anchor(0.5f, 0.5f);

            Message message = Message.obtain();
            Bundle b = new Bundle();
            b.putParcelable("marker_options", options);
            message.what = MSG_ADD_JUHE;
            message.obj = item;
            message.setData(b);
            handler.sendMessage(message);
        }
    }

    /**
     * Builds the single-source markers; each icon drawable is looked up by name from the item's
     * icon and color codes.
     */
    private void addMarkerPointsToMap(final List<ApiMapUtils.PollutionPoint> list, final int addMarkerIndex) {
        for (int i = 0; i < list.size(); i++) {
            // A stale token returns from the whole method, so the search camera fit below is
            // skipped too.
            if (addMarkerIndex != mAddMarkerIndex) return;
            ApiMapUtils.PollutionPoint info = list.get(i);
            if (info.latitude == 0 || info.longitude == 0) continue;
            // The icon must parse as an int or the loop throws; values outside 1 to 11 fall back
            // to 9.
            int iconValue = Integer.parseInt(info.icon);
            if (iconValue > 11 || iconValue < 1) {
                iconValue = 9;
            }
            int colorValue;
            // An empty color becomes 6; 2 is drawn like 1 and 4 like 3. For example icon 3 with
            // color 4 gives "icon_blueindex_industry_3_3".
            if (TextUtils.isEmpty(info.color)) {
                colorValue = 6;
            } else {
                // A non-empty color must also parse as an int or the loop throws.
                colorValue = Integer.parseInt(info.color);
            }
            if (colorValue == 2) colorValue = 1;
            else if (colorValue == 4) colorValue = 3;
            String iconName = "icon_blueindex_industry_" + iconValue + "_" + colorValue;
            // getIdentifier returns 0 for a missing drawable, and the layout's default image is
            // then kept.
            int id = getResources().getIdentifier(iconName, "drawable", getContext().getPackageName());
            View view = View.inflate(context, R.layout.tv_pollution_round_point, null);
            ImageView imagePoint = view.findViewById(R.id.point_image);
            TextView textPoint = view.findViewById(R.id.point_text);
            if (id != 0) {
                imagePoint.setImageResource(id);
            }
            // The text view is shown only for items with a nonzero warningNumber.
            textPoint.setVisibility(info.warningNumber == 0 ? View.GONE : View.VISIBLE);

            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(info.latitude, info.longitude))
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .anchor(0.5f, 1.1f);
            Message message = Message.obtain();
            Bundle b = new Bundle();
            b.putParcelable("marker_options", options);
            message.what = MSG_ADD_POINT;
            message.obj = info;
            message.setData(b);
            handler.sendMessage(message);
        }
        // In search mode the camera fits every returned point with a 100 px padding. The bounds
        // skip the items with zero coordinates, as the loop above does.
        if (isUseForSearch) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean hasPoint = false;
            for (ApiMapUtils.PollutionPoint marker : list) {
                if (marker.latitude == 0 || marker.longitude == 0) continue;
                LatLng latLng = new LatLng(marker.latitude, marker.longitude);
                builder.include(latLng);
                hasPoint = true;
            }
            // If every item had a zero coordinate, the camera stays where it is.
            if (!hasPoint) return;

            LatLngBounds bounds = builder.build();
            // This runs on the worker thread, so the camera move goes through handler like the
            // marker adds.
            handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)));
        }
    }

    /**
     * Reverse-geocodes one coordinate and reports a CityBean, or null when the lookup fails or
     * matches nothing, to the listener; the listener may be null.
     */
    private void getCityByLatLng(final double lat, final double lng, final OnCityGeocodeListener listener) {
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(getContext());
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    // A matched city gets the queried coordinates rather than those of the
                    // database row, so the Space and sync city built from it sit at the camera
                    // centre.
                    CityBean bean = getRegeocodeSearchResult(result, code);
                    if (bean != null) {
                        bean.setLatitude(lat);
                        bean.setLongitude(lng);
                    }
                    if (listener != null) listener.onCityGeocoded(bean);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    // A forward-geocode callback is not expected here; it reports null so that a
                    // listener never waits.
                    if (listener != null) listener.onCityGeocoded(null);
                }
            });
            LatLonPoint point = new LatLonPoint(lat, lng);
            // The reverse geocode searches within a 1000 m radius; the result arrives
            // asynchronously, and an exception while building the query is swallowed with no
            // callback.
            RegeocodeQuery query = new RegeocodeQuery(point, 1000, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
        }
    }


    /**
     * Returns null on a failed lookup, an empty address, or a city name with no match in the local
     * database.
     */
    private CityBean getRegeocodeSearchResult(RegeocodeResult result, int resultCode) {
        // Any result code other than success gives null.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null) {
                String provinceName = result.getRegeocodeAddress().getProvince();
                String cityName = result.getRegeocodeAddress().getCity();
                String areaName = result.getRegeocodeAddress().getDistrict();

                // Some addresses have no city name; the province name is used in its place.
                String matchName = cityName;
                if (TextUtils.isEmpty(matchName)) {
                    matchName = provinceName;
                }
                // Trailing 市, 区 or 县 suffixes are stripped by replaceArea before the name is
                // looked up in the city table.
                matchName = replaceArea(matchName, "市", "区", "县");
                CityBean city = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(matchName);
                if (city == null) {
                    return null;
                }
                // The city keeps the raw geocoded name, suffix included, because the searches send
                // bean.getCityName() to the server.
                city.setCityName(result.getRegeocodeAddress().getCity());
                // Every 市 and 省 is removed from the province name, and the fragment then
                // normalises it before the province lookup.
                provinceName = provinceName.replace("市", "").replace("省", "");
                provinceName = fragment.parseProvinceName(provinceName);
                ProvinceBean province = DatabaseInitialize.getAppDatabase().provinceDao().findProvinceLikeNameSearch(provinceName);
                // The province name is stored even when no province row matched; the province id
                // is then left as the city row had it.
                city.setProvince(provinceName);
                if (province != null) {
                    city.setProvinceId(province.getPId());
                }
                // The district name uses a longer suffix list and is looked up only within the
                // matched city's id.
                String matchDistrictName = replaceArea(areaName, "市", "区", "县", "自治县");
                DistrictBean district = DatabaseInitialize.getAppDatabase().districtDao().findDistrictLikeSearch(matchDistrictName, city.getCityId());
                if (district != null) {
                    city.setDistrictId(district.getId());
                    city.setDistrict(district.getName());
                }
                // The first road name is used as the address when there is one; otherwise the
                // district name is used.
                List<RegeocodeRoad> roads = result.getRegeocodeAddress().getRoads();
                if (roads != null && !roads.isEmpty()) {
                    areaName = roads.get(0).getName();
                } else {
                    areaName = result.getRegeocodeAddress().getDistrict();
                }
                city.setAddress(areaName);
                return city;
            }
            return null;
        }
        return null;
    }

    /**
     * A suffix is removed only when the name ends with it, but replace then removes every
     * occurrence. For example "市中区" loses "区" only, and "市中" stays.
     */
    private String replaceArea(String areaName, String... contain) {
        // Suffixes are tried in the order given, each against the name left by the previous one.
        for (String s : contain) {
            if (areaName.endsWith(s)) {
                areaName = areaName.replace(s, "");
            }
        }
        return areaName;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // This controller supplies no view of its own.
        return null;
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Uses city id "0" to stand for the whole country in the synced city.
     */
    private void setCountrySyncCity(double latitude, double longitude) {
        CityBean bean = new CityBean();
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);
        bean.setCityId("0");
        // The name shown is the localised all-country string.
        bean.setCityName(getString(R.string.all_country));
        fragment.setSyncCity(bean);
    }

    /**
     * Must be set before the first camera change: the country and province passes call it without
     * a null check, and so do the two handler codes.
     */
    public BtnFilterInterface btnFilterInterface;

    public interface BtnFilterInterface {
        void visiable();

        void gone();
    }

    public void setBtnFilterInterface(BtnFilterInterface btnFilterInterface) {
        this.btnFilterInterface = btnFilterInterface;
    }

    /**
     * The dialog is not cancelable and does not intercept touches; the binder gets this controller
     * and can reach the filters through getAroundFiltrate and applyFilter.
     */
    public void onFilterClick() {
        BottomDialog.build(new SourceRoundMapControllerFilterDialogBinder(this, R.layout.ipe_around_bottom_view_layout))
                .setStyle(MaterialStyle.style())
                .setBackgroundColor(ContextCompat.getColor(App.getInstance().getAppContext(), R.color.feedback_line))
                .setAllowInterceptTouch(false)
                .setCancelable(false)
                .show();
    }

    /**
     * Reloads the current level with the given filters. At the top level the filters reach the
     * server only in search mode, because the cluster request takes no filter.
     */
    private void action(final AroundFiltrate fliter) {
        // Everything is cleared first, so loadedProvinceIds starts empty for this reload.
        clearMap();
        if (zoomLevel == ZoomLevelRound.ALL) {
            // The extra increment makes stale geocode callbacks fail their token check.
            mAddMarkerIndex++;
            if (isUseForSearch) {
                // Search mode at country level sends currZoom, the zoom of the last full pass,
                // rather than a fixed one.
                getBlueIndexPollutionPoint(currZoom, "0", fliter.getCompany(), fliter.getViolation(), fliter.getOnline(), fliter.getExplained(), "");
            } else {
                getBlueIndexPollutionJuHe(1, "0");
            }
            showRoundCircle = false;
        } else if (zoomLevel == ZoomLevelRound.PROVINCE) {
            final int i = ++mAddMarkerIndex;
            getCityByLatLng(lat, lng, (OnCityGeocodeListener) bean -> {
                if (bean == null) return;
                if (i != mAddMarkerIndex) return;
                Space space = new Space();
                space.setId(bean.getProvinceId());
                space.setName(bean.getProvince());
                space.setLatitude(bean.getLatitude());
                space.setLongitude(bean.getLongitude());
                fragment.setSyncCity(space);
                // Since clearMap ran at the start, this skips only provinces recorded after it.
                if (!loadedProvinceIds.contains(bean.getProvinceId())) {
                    if (isUseForSearch) {
                        // Unlike the camera path, the filter reload sends the province id as
                        // parent in search mode.
                        getBlueIndexPollutionPoint(currZoom, bean.getProvinceId(), fliter.getCompany(), fliter.getViolation(), fliter.getOnline(), fliter.getExplained(), bean.getCityName());
                    } else {
                        getBlueIndexPollutionJuHe(2, bean.getProvinceId());
                    }
                }
            });
            showRoundCircle = false;
        } else if (zoomLevel == ZoomLevelRound.CITY) {
            // The city reload ignores search mode and always sends parent id -1 with currZoom.
            final int i = ++mAddMarkerIndex;
            getCityByLatLng(lat, lng, (OnCityGeocodeListener) bean -> {
                if (bean == null) return;
                if (i != mAddMarkerIndex) return;
                if (preMarker == null) {
                    clearMap();
                }
                // Filters run through the same token check as camera changes, so a pan during
                // the geocode cancels this reload.
                getBlueIndexPollutionPoint(currZoom, "-1", fliter.getCompany(), fliter.getViolation(), fliter.getOnline(), fliter.getExplained(), bean.getCityName());
            });
        }
    }

    /**
     * Unlike search, this only stores the key and mode and leaves the map as it is.
     */
    public void setSearchParams(String searchKey, boolean isUserSearch) {
        // isSearchNotReload is cleared so the next camera change reloads normally.
        this.searchKey = searchKey;
        this.isUseForSearch = isUserSearch;
        isSearchNotReload = false;
    }

    /**
     * zoomLevel is set to null so that the next pass counts as a zoom change and a full reload is
     * forced at the current camera.
     */
    public void search(String searchKey, boolean isUserSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUserSearch;
        isSearchNotReload = false;
        clearMap();
        zoomLevel = null;
        // Runs the camera pass directly with the current position, so results load without waiting
        // for a camera move.
        onCameraChangeFinish(aMap.getCameraPosition());
    }

    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        // In search mode the text does not mention a city; otherwise the synced area's name is
        // used, or an empty string when none is set.
        StringBuilder shareContent = new StringBuilder();
        if (isUseForSearch) {
            shareContent.append("我在使用#蔚蓝地图#检索企业");
        } else {
            shareContent.append("#蔚蓝地图#")
                    .append(fragment.getSyncCity() != null ? fragment.getSyncCity().getName() : "")
                    .append("周边企业分布。");
        }
        if (listener != null) {
            listener.onContentComplete(shareContent.toString());
        }
    }

    /**
     * Returns the worker-thread handler, not the main-thread one; getMapHandler returns the
     * handler that adds markers.
     */
    static Handler getHandler(SourceRoundMapController c) {
        return c.threadHandler;
    }

    static Handler getMapHandler(SourceRoundMapController c) {
        return c.handler;
    }

    static BaseMapFragment getMapFragment(SourceRoundMapController c) {
        return c.fragment;
    }

    /**
     * Returns loadedProvinceIds itself, so callers change the controller's set directly.
     */
    static Set<String> getLoadedLevels(SourceRoundMapController c) {
        return c.loadedProvinceIds;
    }

    static boolean isSearchMode(SourceRoundMapController c) {
        return c.isUseForSearch;
    }

    /**
     * Sets isSearchNotReload, which makes camera changes skip reloading.
     */
    static void setShowSearchList(SourceRoundMapController c, boolean keep) {
        c.isSearchNotReload = keep;
    }

    /**
     * Sets showRoundCircle; country and province passes reset it to false before their check, so a
     * true value keeps the circle only through city passes.
     */
    static void setSearchResult(SourceRoundMapController c, boolean points) {
        c.showRoundCircle = points;
    }

    static void showCountMarkers(SourceRoundMapController c, List<LayerCountBean.CountBean> list, int index) {
        c.addMarkersJuHeToMap(list, index);
    }

    /**
     * Draws point items as count bubbles, while showSearchPoints draws them as single-source
     * markers; both stop at once when the token is stale.
     */
    static void showPoints(SourceRoundMapController c, List<ApiMapUtils.PollutionPoint> list, int index) {
        c.addMarkerPointsJuHeToMap(list, index);
    }

    static void showSearchPoints(SourceRoundMapController c, List<ApiMapUtils.PollutionPoint> list, int index) {
        c.addMarkerPointsToMap(list, index);
    }

    static AroundFiltrate getAroundFiltrate(SourceRoundMapController c) {
        return c.aroundFiltrate;
    }

    /**
     * Reloads the current level with the given filters through action.
     */
    static void applyFilter(SourceRoundMapController c, AroundFiltrate filter) {
        c.action(filter);
    }

    /** The context the info window's login check, login screen and browser use. */
    static Context getLoginStatusContext(SourceRoundMapController c) {
        return c.context;
    }

    /**
     * Each of these returns the same context field as getLoginStatusContext.
     */
    static Context getMkContext(SourceRoundMapController c) {
        return c.context;
    }

    static Context getMkCheckContext(SourceRoundMapController c) {
        return c.context;
    }

    static Context getLoginIntentContext(SourceRoundMapController c) {
        return c.context;
    }

    static Context getLoginActivity(SourceRoundMapController c) {
        return c.context;
    }

    static Context getBrowserIntentContext(SourceRoundMapController c) {
        return c.context;
    }

    static Context getBrowserStartContext(SourceRoundMapController c) {
        return c.context;
    }

    static Context getResourcesContext(SourceRoundMapController c) {
        return c.context;
    }
}
