/*
 * Shows pollution sources around the camera, choosing what to load from the zoom band the camera
 * settles in. Each camera stop goes through onCameraChangeFinish, which maps the zoom to a
 * ZoomLevelRound. The national band loads aggregated counts, the province band reverse-geocodes
 * the centre to a province and loads its counts, and the city band loads single or clustered
 * points inside the visible region. Network callbacks hand icon building to a worker
 * HandlerThread, which posts finished MarkerOptions back to the main-looper handler, where markers
 * are added. The counter mAddMarkerIndex is bumped for every new request, so results and loops
 * belonging to older requests stop early.
 */
package com.bm.pollutionmap.activity.map.pollution;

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
import com.mibelix.common.widget.labelview.StackLabel;
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.MapJuheView;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.bean.AroundFiltrate;
import com.galbenia.activity.ui.login.LoginActivity;
import com.google.android.material.button.MaterialButton;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.style.MaterialStyle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Search mode, the filter dialog and the marker info windows all work through the same flags here
 * (isUseForSearch, isSearchNotReload, preMarker), so a change to one path affects the others.
 */
public class SourceRoundMapController extends MapAreaController {

    /**
     * Zoom that a count marker animates to when it is clicked while the band is neither ALL nor
     * PROVINCE, for example in CITY or after search() has set zoomLevel to null.
     */
    private static final float MIN_ZOOM = 10.5f;

    /**
     * Message codes for the main handler. Both carry MarkerOptions under the "marker_options" key
     * and the data item in obj, which handleMessage attaches to the new marker and onMarkerClick
     * reads back.
     */
    private static final int MSG_ADD_JUHE = 1;
    private static final int MSG_ADD_POINT = 2;

    private final BaseMapFragment fragment;
    /**
     * Parent ids whose data has been requested since the last clearMap. The province band skips
     * its request when the geocoded province id is already here. getBlueIndexPollutionJuHe also
     * stores "0" for the national load.
     */
    private final Set<String> loadedProvinceIds;

    /**
     * When this is false, the end of onCameraChangeFinish removes the circle and the round marker.
     * The ALL and PROVINCE paths set it to false, and point results set it from whether the list
     * holds single points.
     */
    private boolean showRoundCircle = true;
    //是否是搜索结果,使结果停留在该界面
    private boolean isSearchNotReload = false;
    /**
     * The circle and roundMarker are both removed and nulled by removeRoundCircle. A click on
     * roundMarker opens SourceRoundDetailActivity at the marker's position.
     */
    private Circle mapCircle;
    private Marker roundMarker;
    /**
     * The point marker whose info window is open. While it is set, city-band reloads keep the
     * existing markers instead of clearing them.
     */
    private Marker preMarker;
    /**
     * Set to the local city's coordinates on the first show() and kept after that.
     */
    private LatLng circleLatLng;
    /**
     * In search mode an empty key makes getBlueIndexPollutionPoint return before any request is
     * sent.
     */
    private String searchKey = "";
    private boolean isUseForSearch;
    /**
     * Camera target of the last stop. action() reuses it, because it reloads without a fresh
     * camera position.
     */
    double lat, lng;
    /**
     * Zoom of the previous stop. A different zoom on the next stop closes the open info window,
     * while a pure pan keeps it open.
     */
    float currentMapZoom;
    /**
     * Band of the last processed stop. search() sets it to null so the next stop always counts as
     * a band change.
     */
    private ZoomLevelRound zoomLevel;
    /**
     * Raw zoom of the last stop. Cluster clicks zoom to this plus 1.5, and action() passes it on
     * as the request zoom.
     */
    private float currZoom;
    /**
     * Generation counter. Each request stores ++mAddMarkerIndex, and its callbacks and marker
     * loops return once the field no longer matches. For example, a request holding 5 is ignored
     * after a later stop raises the counter to 6.
     */
    private int mAddMarkerIndex;
    /**
     * Bound to the looper of the constructing thread; requireNonNull throws if that thread has no
     * looper. The worker thread sends it marker-add messages, and exceptions from addMarker are
     * swallowed so one bad marker does not stop the rest.
     */
    private final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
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
                // These two codes are sent by getBlueIndexPollutionPoint: 4354 when the results
                // are single points, and 4353 when they are clusters and no filter is set. They
                // show or hide the filter button through btnFilterInterface.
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
     * The worker thread is started in the constructor, so each controller owns one. threadHandler
     * runs marker-icon building off the main thread.
     */
    private final HandlerThread handlerThread;
    private final Handler threadHandler;
    private final AroundFiltrate aroundFiltrate;

    /**
     * The filter starts from the default AroundFiltrate values. The close button in the filter
     * dialog restores those same values.
     */
    public SourceRoundMapController(Context context, BaseMapFragment fragment) {
        super(context);
        this.aroundFiltrate = new AroundFiltrate();
        this.fragment = fragment;
        loadedProvinceIds = new HashSet<>();

        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void setSpace(Space space, int mapLevel, boolean isQU) {
        super.setSpace(space, mapLevel, isQU);
    }

    /**
     * circleLatLng is filled only when it is still null, so later shows keep the first centre.
     */
    @Override
    public void show(ViewGroup parent) {
        super.show(parent);

        if (circleLatLng == null) {
            CityBean localCity = fragment.getLocalCity();
            circleLatLng = new LatLng(localCity.getLatitude(), localCity.getLongitude());
        }
    }

    public void setUseForSearch(boolean useForSearch) {
        this.isUseForSearch = useForSearch;
    }

    /**
     * Clears the map and resets the generation counter to 0. Any worker loop still running holds a
     * different index, so it stops on its next check.
     */
    @Override
    public void hide() {
        super.hide();
        clearMap();
        mAddMarkerIndex = 0;
    }

    /**
     * Runs hide() after the base teardown, so markers are cleared and pending loops are cancelled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hide();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);
        float zoom = cameraPosition.zoom;
        // Only a zoom change closes the open info window. Panning to centre a clicked marker
        // leaves it open.
        if (preMarker != null && currentMapZoom != cameraPosition.zoom) {
            preMarker.hideInfoWindow();
            releasePreMarker();
        }
        currentMapZoom = cameraPosition.zoom;
        // lat and lng are stored before the early return below, so action() always sees the newest
        // centre.
        final ZoomLevelRound level = ZoomLevelRound.getLevel(cameraPosition.zoom);
        lat = cameraPosition.target.latitude;
        lng = cameraPosition.target.longitude;

        // Computed against the previous band before zoomLevel is updated at the end of the method.
        final boolean isZoomChanged = zoomLevel != level;
        // While a point's info window is open, or a search has returned points at parent "0",
        // camera stops do not reload. Returning here also skips updating currZoom and zoomLevel.
        if (isSearchNotReload) return;
        if (isZoomChanged) clearMap();
        // National band: both the ++ here and the one inside getBlueIndexPollutionJuHe invalidate
        // any request still pending.
        if (level == ZoomLevelRound.ALL) {
            btnFilterInterface.gone();
            setCountrySyncCity(cameraPosition.target.latitude, cameraPosition.target.longitude);
            mAddMarkerIndex++;
            // Search mode sends a fixed zoom of 4.0, parent "0" and an empty city name, so the
            // query is not tied to a region name.
            if (isUseForSearch) {
                getBlueIndexPollutionPoint(4.0f, "0", aroundFiltrate.getCompany(), aroundFiltrate.getViolation(), aroundFiltrate.getOnline(), aroundFiltrate.getExplained(), "");
            } else {
                getBlueIndexPollutionJuHe(1, "0");
            }
            showRoundCircle = false;
        } else if (level == ZoomLevelRound.PROVINCE) {
            btnFilterInterface.gone();
            // The generation is captured before the asynchronous reverse geocode, so a result that
            // arrives after a newer stop is dropped.
            final int i = ++mAddMarkerIndex;
            getCityByLatLng(lat, lng, new OnCityGeocodeListener() {
                @Override
                public void onCityGeocoded(@Nullable final CityBean bean) {
                    if (bean == null) return;
                    if (i != mAddMarkerIndex) return;
                    Space space = new Space();
                    space.setId(bean.getProvinceId());
                    space.setName(bean.getProvince());
                    space.setLatitude(bean.getLatitude());
                    space.setLongitude(bean.getLongitude());
                    fragment.setSyncCity(space);

                    // Clears a second time, which removes anything a late callback added between
                    // the stop and the arrival of the geocode result.
                    if (isZoomChanged) clearMap();
                    // Skips the request for a province already loaded since the last clear.
                    // clearMap empties the set, so a band change always reloads.
                    if (!loadedProvinceIds.contains(bean.getProvinceId())) {
                        if (isUseForSearch) {
                            getBlueIndexPollutionPoint(4.0f, "0", aroundFiltrate.getCompany(), aroundFiltrate.getViolation(), aroundFiltrate.getOnline(), aroundFiltrate.getExplained(), bean.getCityName());
                        } else {
                            getBlueIndexPollutionJuHe(2, bean.getProvinceId());
                        }
                    }
                }
            });
            showRoundCircle = false;
        } else if (level == ZoomLevelRound.CITY) {
            // The filter button is shown in the city band whenever any filter code is non-zero.
            if (!setFilterView()) {
                btnFilterInterface.visiable();
            }
            final int i = ++mAddMarkerIndex;
            getCityByLatLng(lat, lng, new OnCityGeocodeListener() {
                @Override
                public void onCityGeocoded(CityBean bean) {
                    if (bean == null) return;
                    if (i != mAddMarkerIndex) return;
                    // With an info window open (preMarker set), existing markers stay on the map
                    // and the new results are added on top.
                    if (preMarker == null) {
                        clearMap();
                    }
                    fragment.setSyncCity(bean);
                    if (isUseForSearch) {
                        getBlueIndexPollutionPoint(4.0f, "0", aroundFiltrate.getCompany(), aroundFiltrate.getViolation(), aroundFiltrate.getOnline(), aroundFiltrate.getExplained(), bean.getCityName());
                    } else {
                        // Outside search the real zoom goes through with parent "-1".
                        // getBlueIndexPollutionPoint raises it to at least 10.
                        getBlueIndexPollutionPoint(zoom, "-1", aroundFiltrate.getCompany(), aroundFiltrate.getViolation(), aroundFiltrate.getOnline(), aroundFiltrate.getExplained(), bean.getCityName());
                    }
                }
            });
        }
        // currZoom, zoomLevel and the fragment's zoom are updated synchronously, before any
        // geocode or network result arrives.
        currZoom = zoom;
        zoomLevel = level;
        fragment.setMapSyncLevel(zoom);
        // In the city band showRoundCircle still holds the value from the previous point results,
        // because the new ones come back asynchronously.
        if (!showRoundCircle) {
            removeRoundCircle();
        }
    }

    /**
     * 是否未设置任何筛选条件
     */
    public boolean setFilterView() {
        // True only when all four codes are 0, which is what choosing the first label ("whole") in
        // each dialog group produces.
        return aroundFiltrate.getCompany() == 0 && aroundFiltrate.getViolation() == 0 && aroundFiltrate.getOnline() == 0 && aroundFiltrate.getExplained() == 0;
    }

    /**
     * A tap on empty map closes the open info window and, outside search, lets camera stops reload
     * again.
     */
    @Override
    public void onMapClick(LatLng target) {
        super.onMapClick(target);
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

    /**
     * The round marker is checked first and opens the detail screen. FLAG_ACTIVITY_NEW_TASK lets
     * the start work from a non-Activity context.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng position = marker.getPosition();
        if (roundMarker != null && marker.getId().equals(roundMarker.getId())) {
            Intent intent = SourceRoundDetailActivity.createIntent(context, position);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        // Clears the previous open marker before handling this one, so only the marker handled
        // below can set preMarker again.
        releasePreMarker();
        Object object = marker.getObject();
        // Returning false leaves markers without attached data to the map's default click
        // handling.
        if (object == null) {
            return false;
        }
        // Count markers zoom one band deeper at the marker. For example, a click in ALL animates
        // to PROVINCE.start, and the next camera stop then loads the province data.
        if (object instanceof LayerCountBean.CountBean) {
            float newZoom;
            if (zoomLevel == ZoomLevelRound.ALL) {
                newZoom = ZoomLevelRound.PROVINCE.start;
            } else if (zoomLevel == ZoomLevelRound.PROVINCE) {
                newZoom = ZoomLevelRound.CITY.start;
            } else {
                newZoom = MIN_ZOOM;
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, newZoom));
        } else if (object instanceof ApiMapUtils.PollutionPoint) {
            // The flag is set right after the animation starts. The camera stop that the centring
            // produces then sees it and skips the reload, which keeps the info window and markers
            // in place.
            if (((ApiMapUtils.PollutionPoint) object).isPoint) {
                preMarker = marker;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker.getPosition()));
                isSearchNotReload = true;
                marker.showInfoWindow();
            } else {
                // A cluster point zooms in by 1.5 from the last stop's zoom, for example 11.0 to
                // 12.5, which splits it on the next load.
                float newZoom = currZoom + 1.5f;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, newZoom));
            }
        }
        return true;
    }

    @Nullable
    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof ApiMapUtils.PollutionPoint) {
            final ApiMapUtils.PollutionPoint object = (ApiMapUtils.PollutionPoint) marker.getObject();
            if (!object.isPoint) {
                return null;
            }
            View view = View.inflate(context, R.layout.pop_blue_index_industry, null);
            final TextView title = view.findViewById(R.id.tv_title);
            final TextView industry = view.findViewById(R.id.tv_industry);
            final TextView newRecord = view.findViewById(R.id.tv_new_record);
            final TextView totalRecord = view.findViewById(R.id.tv_record_count);
            final View recordLayout = view.findViewById(R.id.record_layout);
            final Button btn = view.findViewById(R.id.btn_xiangqing);
            View close = view.findViewById(R.id.ibtn_close);
            // Closing through the window's own button does the same as tapping the map: it hides
            // the window and clears preMarker.
            close.setOnClickListener(v -> {
                marker.hideInfoWindow();
                releasePreMarker();
            });
            ApiMapUtils.GetBlueIndexPollutionPointInfo(object.id, new BaseApi.INetCallback<ApiMapUtils.PollutionInfo>() {
                @Override
                public void onSuccess(String sign, final ApiMapUtils.PollutionInfo info) {
                    title.setText(info.name);
                    if (!TextUtils.isEmpty(info.industry)) {
                        industry.setVisibility(View.VISIBLE);
                        industry.setText(info.industry);
                    }
                    // With records, the button opens company details on the TAG_GCA tab when
                    // warningNumber is 2 and on TAG_RECORD otherwise. Without records it uses
                    // TAG_GCA if info.hasOnline is set, else TAG_RECORD.
                    if (info.recordCount != 0) {
                        recordLayout.setVisibility(View.VISIBLE);
                        newRecord.setText(info.recordYear);
                        totalRecord.setText(String.valueOf(info.recordCount));
                        btn.setOnClickListener(v -> {
                            // A logged-out user with mk "0" is sent to LoginActivity instead. The
                            // cast requires context to be an Activity, or a ClassCastException is
                            // thrown.
                            if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                ((Activity) context).startActivityForResult(intent, 261);
                            } else {
                                String postion = "";
                                if (object.warningNumber == 2) {
                                    postion = "TAG_GCA";
                                } else {
                                    postion = "TAG_RECORD";
                                }
                                CompanyDetailActivity.start(context, info.id, info.name, postion);
                            }
                        });
                    } else {
                        if (info.hasOnline) {
                            btn.setOnClickListener(v -> {
                                if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 261);
                                } else {
                                    CompanyDetailActivity.start(context, info.id, info.name, "TAG_GCA");
                                }
                            });
                        } else {
                            btn.setOnClickListener(v -> {
                                if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 261);
                                } else {
                                    CompanyDetailActivity.start(context, info.id, info.name, "TAG_RECORD");
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    // Failure shows the message as a toast and leaves the window with its default
                    // contents.
                    ToastUtils.show(msg);
                }
            });
            return view;
        }
        return null;
    }

    /**
     * Besides clearing the markers, this forgets the loaded provinces and the open marker, so the
     * next load fetches again. It does not touch mAddMarkerIndex.
     */
    @Override
    public void clearMap() {
        super.clearMap();
        fragment.clearMap();
        loadedProvinceIds.clear();
        preMarker = null;
    }

    /**
     * Fields are nulled after removal, so repeated calls do nothing.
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
        final int addIndex = ++mAddMarkerIndex;
        ApiMapUtils.GetBlueIndexPollutionJuHe(type, Integer.parseInt(parentId), new BaseApi.INetCallback<LayerCountBean>() {
            @Override
            public void onSuccess(String sign, final LayerCountBean t) {
                if (!fragment.isAttached() || !isShowing()) return;

                // Recorded before the markers are built, so a repeat stop in the same province
                // does not request it again.
                loadedProvinceIds.add(parentId);
                // Icon building runs on the worker thread. addIndex lets the loop stop if a newer
                // request starts while it is building.
                threadHandler.post(() -> addMarkersJuHeToMap(t.list, addIndex));
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
    }

    // 按筛选条件（来源、违法记录、监管记录、说明）加载可见区域内的污染源
    private void getBlueIndexPollutionPoint(float zoom, final String parentId, int typeid, int isdata, int isfk, int isrecords, String cityName) {
        // Search mode without a key sends nothing, so the map keeps whatever it already shows.
        if (isUseForSearch && TextUtils.isEmpty(searchKey)) {
            return;
        }
        // Example: outside search, 8.3 becomes 10.0. The (int) cast below then truncates, so 12.7
        // is sent as 12.
        if (!isUseForSearch && zoom < 10.0f) zoom = 10.0f;
        // The request is bounded by the visible region at the moment of the call, given by its
        // southwest and northeast corners.
        VisibleRegion region = aMap.getProjection().getVisibleRegion();
        LatLng leftBottom = region.latLngBounds.southwest;
        LatLng topRight = region.latLngBounds.northeast;
        final int addIndex = ++mAddMarkerIndex;
        ApiMapUtils.GetBlueIndexPollutionPoint_V3(leftBottom.latitude, leftBottom.longitude, topRight.latitude, topRight.longitude, (int) zoom, searchKey, parentId, typeid, isdata, isfk, isrecords, cityName, new BaseApi.INetCallback<List<ApiMapUtils.PollutionPoint>>() {
            @Override
            public void onSuccess(String sign, final List<ApiMapUtils.PollutionPoint> list) {
                if (!fragment.isAttached() || !isShowing()) return;

                if (isUseForSearch) {
                    fragment.hideSoftInputMethod(fragment.getEditSearch());
                }
                // An empty search result only shows the no-result toast and leaves the current
                // markers in place.
                if (isUseForSearch && list.isEmpty()) {
                    ToastUtils.show(context.getResources().getString(R.string.map_round_no_search));
                    return;
                }
                // The first item decides whether the whole list is treated as single points or
                // clusters. An empty list counts as clusters.
                boolean pointInfo = !list.isEmpty() && list.get(0).isPoint;
                // Search points at parent "0" freeze reloads, so the camera fit in
                // addMarkerPointsToMap does not trigger a new load.
                isSearchNotReload = isUseForSearch && pointInfo && "0".equals(parentId);

                showRoundCircle = pointInfo;
                // Only real province ids are recorded. "0" and "-1" parse to 0 and -1 and are
                // skipped.
                if (Integer.parseInt(parentId) > 1) {
                    loadedProvinceIds.add(parentId);
                }
                // The button message is queued on the main handler before the marker messages, so
                // the button updates first.
                threadHandler.post(() -> {
                    if (pointInfo) {
                        handler.sendEmptyMessage(4354);
                        addMarkerPointsToMap(list, addIndex);
                    } else {
                        if (setFilterView()) {
                            handler.sendEmptyMessage(4353);
                        }
                        addMarkerPointsJuHeToMap(list, addIndex);
                    }
                });
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
                if (isUseForSearch)
                    fragment.hideSoftInputMethod(fragment.getEditSearch());
            }
        });
    }

    /**
     * Each cluster gets a MapJuheView at least 50 dp square showing its count, centred on the
     * coordinate. The index is checked on every item, so a stale list stops partway, although
     * messages already queued are still added.
     */
    private void addMarkerPointsJuHeToMap(List<ApiMapUtils.PollutionPoint> list, final int addMarkerIndex) {
        for (int i = 0; i < list.size(); i++) {
            if (addMarkerIndex != mAddMarkerIndex) return;
            ApiMapUtils.PollutionPoint point = list.get(i);
            // A zero latitude or longitude means no usable position, so that item gets no marker.
            if (point.latitude == 0 || point.longitude == 0) continue;
            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(point.latitude, point.longitude));

            MapJuheView view = new MapJuheView(getContext());
            view.setMinWidth(getDimen(R.dimen.dp_50));
            view.setMinHeight(getDimen(R.dimen.dp_50));
            // Formats the count with the default locale's digits, for example 37 becomes "37".
            view.setText(String.format(Locale.getDefault(), "%d", point.count));

            options.icon(BitmapDescriptorFactory.fromView(view));
            options.anchor(0.5f, 0.5f);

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
     * Builds the national and province count markers. The label shows the province name, then the
     * count on a second line in bold, enlarged white text.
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
            provinceName.setText(Html.fromHtml(item.getProvinceName() + "<br><font color=#ffffff><b><big>" +
                    item.getCount() + "</big></b></font>", Html.FROM_HTML_MODE_LEGACY));

            // The view is rendered into a bitmap here, so text changes made after this line never
            // reach the marker.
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
     * info.icon must be numeric or Integer.parseInt throws on the worker thread. If no drawable
     * matches the built name, the image keeps the layout default.
     */
    private void addMarkerPointsToMap(final List<ApiMapUtils.PollutionPoint> list, final int addMarkerIndex) {
        for (int i = 0; i < list.size(); i++) {
            if (addMarkerIndex != mAddMarkerIndex) return;
            ApiMapUtils.PollutionPoint info = list.get(i);
            if (info.latitude == 0 || info.longitude == 0) continue;
            // Example: icon "3" and color "4" become 3 and 3, giving icon_blueindex_industry_3_3.
            // An icon of 12 falls back to 9, and an empty color uses 6.
            int iconValue = Integer.parseInt(info.icon);
            if (iconValue > 11 || iconValue < 1) {
                iconValue = 9;
            }
            int colorValue;
            if (TextUtils.isEmpty(info.color)) {
                colorValue = 6;
            } else {
                colorValue = Integer.parseInt(info.color);
            }
            // Colour 2 is drawn with the icon set of 1, and 4 with the set of 3.
            if (colorValue == 2) colorValue = 1;
            else if (colorValue == 4) colorValue = 3;
            String iconName = "icon_blueindex_industry_" + iconValue + "_" + colorValue;
            int id = getResources().getIdentifier(iconName, "drawable", getContext().getPackageName());
            View view = View.inflate(context, R.layout.tv_pollution_round_point, null);
            ImageView imagePoint = view.findViewById(R.id.point_image);
            TextView textPoint = view.findViewById(R.id.point_text);
            if (id != 0) {
                imagePoint.setImageResource(id);
            }
            // The text badge is shown only when warningNumber is non-zero.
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
            // With no usable coordinate the camera stays where it is, and the builder is never
            // built.
            if (!hasPoint) return;

            LatLngBounds bounds = builder.build();
            // This runs on the worker thread, so the camera move goes through handler like the
            // marker adds.
            handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)));
        }
    }

    /**
     * Reverse geocodes the point with the AMap search service within 1000 m. The camera
     * coordinates are copied onto the resulting bean, so callers get the camera centre rather than
     * the stored city centre. If setting up the search throws, the exception is swallowed and the
     * listener is never called.
     */
    private void getCityByLatLng(final double lat, final double lng, final OnCityGeocodeListener listener) {
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(getContext());
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int code) {
                    CityBean bean = getRegeocodeSearchResult(result, code);
                    if (bean != null) {
                        bean.setLatitude(lat);
                        bean.setLongitude(lng);
                    }
                    if (listener != null) listener.onResult(bean);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    // Forward geocoding is never requested here, so this path only reports null.
                    if (listener != null) listener.onResult(null);
                }
            });
            LatLonPoint point = new LatLonPoint(lat, lng);
            RegeocodeQuery query = new RegeocodeQuery(point, 1000, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
        }
    }


    /**
     * Matches the geocoded names to database rows. The city name is tried first, falling back to
     * the province name when the city field is empty, and it is trimmed of its administrative
     * suffix. null is returned for a failed code, a missing address or no matching city. The
     * province id and the district are set only when a row matches.
     */
    private CityBean getRegeocodeSearchResult(RegeocodeResult result, int resultCode) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null) {
                String provinceName = result.getRegeocodeAddress().getProvince();
                String cityName = result.getRegeocodeAddress().getCity();
                String areaName = result.getRegeocodeAddress().getDistrict();

                String matchName = cityName;
                if (TextUtils.isEmpty(matchName)) {
                    matchName = provinceName;
                }
                matchName = replaceArea(matchName, "市", "区", "县");
                CityBean city = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(matchName);
                if (city == null) {
                    return null;
                }
                // Overwrites the database name with the raw geocoder city name, which the region
                // queries then send to the server.
                city.setCityName(result.getRegeocodeAddress().getCity());
                // Strips both suffixes before the fragment normalises the name, so the like-search
                // compares bare province names.
                provinceName = provinceName.replace("市", "").replace("省", "");
                provinceName = fragment.parseProvinceName(provinceName);
                ProvinceBean province = DatabaseInitialize.getAppDatabase().provinceDao().findProvinceLikeNameSearch(provinceName);
                city.setProvince(provinceName);
                if (province != null) {
                    city.setProvinceId(province.getPId());
                }
                String matchDistrictName = replaceArea(areaName, "市", "区", "县", "自治县");
                DistrictBean district = DatabaseInitialize.getAppDatabase().districtDao().findDistrictLikeSearch(matchDistrictName, city.getCityId());
                if (district != null) {
                    city.setDistrictId(district.getId());
                    city.setDistrict(district.getName());
                }
                // Prefers the first road's name as the address and falls back to the district
                // name.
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
     * For each suffix in the given order, a name ending with it has that text removed. For
     * example, with suffixes 市, 区 and 县, "ABC区" becomes "ABC". areaName must be non-null.
     */
    private String replaceArea(String areaName, String... contain) {
        for (String s : contain) {
            if (areaName.endsWith(s)) {
                areaName = areaName.replace(s, "");
            }
        }
        return areaName;
    }

    /**
     * The controller draws only on the map and contributes no panel view of its own.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Builds a city with id "0" and the localised national name at the camera centre, so the
     * fragment shows a nationwide scope in the ALL band.
     */
    private void setCountrySyncCity(double latitude, double longitude) {
        CityBean bean = new CityBean();
        bean.setLatitude(latitude);
        bean.setLongitude(longitude);
        bean.setCityId("0");
        bean.setCityName(getString(R.string.all_country));
        fragment.setSyncCity(bean);
    }

    /**
     * Must be set before the first camera stop or filter load, because onCameraChangeFinish and
     * handleMessage call it without a null check.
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
     * Opens a bottom sheet that cannot be dismissed by the mask. Label taps write straight into
     * the shared aroundFiltrate, so a choice is stored even before confirming. Closing restores
     * the defaults, and confirming reloads the current band with the filter.
     */
    public void showFilterView() {
        BottomDialog.build(new OnBindView<BottomDialog>(R.layout.ipe_around_bottom_view_layout) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {
                        ImageView imageView = v.findViewById(R.id.img_close);
                        imageView.setOnClickListener(v1 -> {
                            // The values are copied into the existing instance rather than
                            // replacing it, because onCameraChangeFinish reads the aroundFiltrate
                            // field directly.
                            AroundFiltrate fliter__ = new AroundFiltrate();
                            aroundFiltrate.setCompany(fliter__.getCompany());
                            aroundFiltrate.setCompanyName(fliter__.getCompanyName());
                            aroundFiltrate.setViolation(fliter__.getViolation());
                            aroundFiltrate.setViolationName(fliter__.getViolationName());
                            aroundFiltrate.setOnline(fliter__.getOnline());
                            aroundFiltrate.setOnlineName(fliter__.getOnlineName());
                            aroundFiltrate.setExplained(fliter__.getExplained());
                            aroundFiltrate.setExplainedName(fliter__.getExplainedName());
                            dialog.dismiss();
                        });
                        StackLabel labelCompannt = v.findViewById(R.id.label_company);
                        StackLabel labelViolation = v.findViewById(R.id.label_violation);
                        StackLabel labelOnline = v.findViewById(R.id.label_online);
                        StackLabel labelExplained = v.findViewById(R.id.label_explained);
                        MaterialButton btnConfirm = v.findViewById(R.id.btn_confirm);
                        // 来源
                        List<String> compannt = new ArrayList<>();
                        compannt.add(getString(R.string.data_whole));
                        compannt.add(getString(R.string.monitoring_station));
                        compannt.add(getString(R.string.sewage_treatment_plant));
                        compannt.add(getString(R.string.waste_incinerator));
                        compannt.add(getString(R.string.hazardous_waste_disposal_unit));
// 违法记录
                        List<String> violation = new ArrayList<>();
                        violation.add(getString(R.string.data_whole));
                        violation.add(getString(R.string.have_a_record));
                        violation.add(getString(R.string.no_record));

// 监管记录
                        List<String> online = new ArrayList<>();
                        online.add(getString(R.string.data_whole));
                        online.add(getString(R.string.filter_data_have));
                        online.add(getString(R.string.data_none));
// 说明
                        List<String> explained = new ArrayList<>();
                        explained.add(getString(R.string.data_whole));
                        explained.add(getString(R.string.filter_data_explained_yes));
                        explained.add(getString(R.string.filter_data_explained_no));

                        labelCompannt.setLabels(compannt);
                        labelViolation.setLabels(violation);
                        labelOnline.setLabels(online);
                        labelExplained.setLabels(explained);


                        // Each group preselects the label whose name was stored with the current
                        // filter.
                        List<String> defaultCompany = new ArrayList<>();
                        defaultCompany.add(aroundFiltrate.getCompanyName());
                        List<String> defaultViolation = new ArrayList<>();
                        defaultViolation.add(aroundFiltrate.getViolationName());
                        List<String> defaultOnline = new ArrayList<>();
                        defaultOnline.add(aroundFiltrate.getOnlineName());
                        List<String> defaultExplained = new ArrayList<>();
                        defaultExplained.add(aroundFiltrate.getExplainedName());


                        labelCompannt.setSelectMode(true, defaultCompany);
                        labelViolation.setSelectMode(true, defaultViolation);
                        labelOnline.setSelectMode(true, defaultOnline);
                        labelExplained.setSelectMode(true, defaultExplained);

                        // Each source label index maps to the code that is later sent as typeid.
                        // Index 0 stores 0, which setFilterView treats as no filter.
                        labelCompannt.setOnLabelClickListener((index, tag1, selectData) -> {
// 全部
                            if (index == 0) {
                                aroundFiltrate.setCompany(0);

                            }
// 有监测点数据
                            else if (index == 1) {
                                aroundFiltrate.setCompany(1024);
                            }
// 有污水处理厂
                            else if (index == 2) {
                                aroundFiltrate.setCompany(1);
                            }
//垃圾焚烧
                            else if (index == 3) {
                                aroundFiltrate.setCompany(32);
                            }
//  危废处置
                            else if (index == 4) {
                                aroundFiltrate.setCompany(128);
                            }
                            aroundFiltrate.setCompanyName(selectData);

                        });
                        // Violation, supervision and explanation store the label index itself as
                        // the code, so index 0 (whole) means no filter.
                        labelViolation.setOnLabelClickListener((index, tag1, selectData) -> {
// 违法记录
                            aroundFiltrate.setViolation(index);
                            aroundFiltrate.setViolationName(selectData);
                        });
                        labelOnline.setOnLabelClickListener((index, tag1, selectData) -> {
// 监管记录
                            aroundFiltrate.setOnline(index);
                            aroundFiltrate.setOnlineName(selectData);
                        });
                        labelExplained.setOnLabelClickListener((index, tag1, selectData) -> {
// 说明
                            aroundFiltrate.setExplained(index);
                            aroundFiltrate.setExplainedName(selectData);
                        });
                        // Confirm applies the filter before dismissing, using the values the label
                        // taps have already written.
                        btnConfirm.setOnClickListener(v1 -> {
                            action(aroundFiltrate);
                            dialog.dismiss();
                        });
                    }
                })
                // 自定义背景
                // 关闭拦截底部控件触摸事件
                // 关闭允许点击遮罩关闭本对话框
                .setStyle(MaterialStyle.style())
                .setBackgroundColor(ContextCompat.getColor(App.getInstance().getAppContext(), R.color.feedback_line))
                .setAllowInterceptTouch(false)
                .setCancelable(false)
                .show();
    }

    /**
     * Repeats the band logic of onCameraChangeFinish without a camera move, using the stored lat,
     * lng and currZoom. It clears first, so the loaded-province check cannot skip the reload.
     */
    private void action(final AroundFiltrate fliter) {
        clearMap();
        if (zoomLevel == ZoomLevelRound.ALL) {
            mAddMarkerIndex++;
            if (isUseForSearch) {
                getBlueIndexPollutionPoint(currZoom, "0", fliter.getCompany(), fliter.getViolation(), fliter.getOnline(), fliter.getExplained(), "");
            } else {
                getBlueIndexPollutionJuHe(1, "0");
            }
            showRoundCircle = false;
        } else if (zoomLevel == ZoomLevelRound.PROVINCE) {
            final int i = ++mAddMarkerIndex;
            getCityByLatLng(lat, lng, new OnCityGeocodeListener() {
                @Override
                public void onCityGeocoded(@Nullable final CityBean bean) {
                    if (bean == null) return;
                    if (i != mAddMarkerIndex) return;
                    Space space = new Space();
                    space.setId(bean.getProvinceId());
                    space.setName(bean.getProvince());
                    space.setLatitude(bean.getLatitude());
                    space.setLongitude(bean.getLongitude());
                    fragment.setSyncCity(space);
                    if (!loadedProvinceIds.contains(bean.getProvinceId())) {
                        if (isUseForSearch) {
                            // Here the search request uses the province id as parent, unlike the
                            // camera path, so that province is then recorded as loaded.
                            getBlueIndexPollutionPoint(currZoom, bean.getProvinceId(), fliter.getCompany(), fliter.getViolation(), fliter.getOnline(), fliter.getExplained(), bean.getCityName());
                        } else {
                            getBlueIndexPollutionJuHe(2, bean.getProvinceId());
                        }
                    }
                }
            });
            showRoundCircle = false;
        } else if (zoomLevel == ZoomLevelRound.CITY) {
            final int i = ++mAddMarkerIndex;
            getCityByLatLng(lat, lng, new OnCityGeocodeListener() {
                @Override
                public void onCityGeocoded(CityBean bean) {
                    if (bean == null) return;
                    if (i != mAddMarkerIndex) return;
                    // Same rule as on camera stops: an open info window keeps the current markers.
                    if (preMarker == null) {
                        clearMap();
                    }
                    getBlueIndexPollutionPoint(currZoom, "-1", fliter.getCompany(), fliter.getViolation(), fliter.getOnline(), fliter.getExplained(), bean.getCityName());
                }
            });
        }
    }

    /**
     * Stores the search state and re-enables reloads without loading anything; the next camera
     * stop applies it.
     */
    public void setSearchParams(String searchKey, boolean isUserSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUserSearch;
        isSearchNotReload = false;
    }

    /**
     * Clears the map and nulls zoomLevel so the replayed stop at the current camera position
     * counts as a band change and loads with the new key.
     */
    public void search(String searchKey, boolean isUserSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUserSearch;
        isSearchNotReload = false;
        clearMap();
        zoomLevel = null;
        onCameraChangeFinish(aMap.getCameraPosition());
    }

    /**
     * Search mode shares a fixed sentence. Otherwise the synced city's name goes into the text, or
     * an empty name when none is synced.
     */
    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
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

}
