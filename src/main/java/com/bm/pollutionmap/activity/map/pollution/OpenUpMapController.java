/*
 * Shows enterprise pollution points on the map and reloads them each time the camera settles. Each
 * camera stop maps the zoom to a band (whole country, province or city) and reverse-geocodes the
 * centre where needed. It then updates the fragment's synced area and requests points for that
 * area or for the search key. Results become marker options on a background HandlerThread, which
 * sends one Message per marker to a handler on the constructing thread, and that handler adds the
 * markers. The shared counter mAddMarkerIndex stamps every load, so work from an older camera stop
 * stops or is dropped; tapping a cluster zooms in, and tapping a single point opens an info window
 * filled by a detail request.
 */
package com.bm.pollutionmap.activity.map.pollution;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.galbenia.activity.ui.company.CompanyDetailActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity2;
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
import java.util.List;
import java.util.Set;

public class OpenUpMapController extends MapAreaController {

    /**
     * Message kinds for handler: cluster markers and single-point markers. Each kind gets a
     * different marker title when it is added.
     */
    private static final int MSG_ADD_JUHE = 1;
    private static final int MSG_ADD_POINT = 2;
    /**
     * Fallback zoom for a tapped count marker when the current band is neither ALL nor PROVINCE.
     */
    private static final float MIN_ZOOM = 10.5f;

    /**
     * Load generation. Each new load increments it and captures the value, and geocode callbacks,
     * worker loops and handler messages compare their captured value with the current one and give
     * up on a mismatch. It is volatile because the worker thread reads it while the main thread
     * writes it.
     */
    private volatile int mAddMarkerIndex;
    /**
     * Marker for the surrounding-area entry; tapping it opens SourceRoundDetailActivity. It is
     * removed together with mapCircle, and dropped when new search params close its window.
     */
    private Marker roundMarker;
    /**
     * Single-point marker whose info window is open. It is cleared when the zoom changes, when the
     * map is tapped or cleared, or when the window's close button is pressed.
     */
    private Marker preMarker;

    private Circle mapCircle;
    private LatLng circleLatLng;
    /**
     * Whether the surrounding circle may stay. It is set false at the country and province bands
     * and set from each result to whether that result holds single points; when it is false at the
     * end of a camera stop, removeRoundCircle runs.
     */
    private boolean showRoundCircle = true;
    private final BaseMapFragment fragment;
    /**
     * Ids of provinces whose points are already on the map, so a province-band stop inside the
     * same province skips the request. clearMap empties it.
     */
    private final Set<String> loadedProvinceIds;
    /**
     * Builds marker options off the calling thread, on the looper of the HandlerThread started in
     * the constructor.
     */
    private final Handler threadHandler;

    /**
     * Zoom of the previous camera stop. It is compared with the new zoom so that an open info
     * window closes when the zoom changes.
     */
    float currentMapZoom;
    private boolean isUseForSearch;
    /**
     * While true, camera moves do not reload points. This keeps the markers in place when the
     * camera is moved to centre search results.
     */
    private boolean isSearchNotReload = false;
    /**
     * While true, the next camera move, made to centre a tapped point, does not reload points.
     */
    private boolean isPointCentering = false;
    private String searchKey = "";

    /**
     * Band of the last handled camera stop; a different band clears the map. A null value makes
     * the next stop count as a change.
     */
    private ZoomLevelRound zoomLevel;
    /**
     * Float zoom of the last handled stop. Tapping a cluster point zooms to this value plus 1.5.
     */
    private float currZoom;

    public OpenUpMapController(Context context, BaseMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        this.loadedProvinceIds = new HashSet<>();
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        this.threadHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void setSpace(Space space, int position, boolean isFirstSet) {
        super.setSpace(space, position, isFirstSet);
    }

    @Override
    public void show(ViewGroup rootView) {
        super.show(rootView);
        // The circle centre defaults to the fragment's local city only when no map tap has set
        // one.
        if (circleLatLng == null) {
            CityBean city = fragment.getLocalCity();
            circleLatLng = new LatLng(city.getLatitude(), city.getLongitude());
        }
    }

    public void setUseForSearch(boolean useForSearch) {
        isUseForSearch = useForSearch;
    }

    @Override
    public void hide() {
        super.hide();
        clearMap();
        // Resetting the generation to 0 drops every pending message. For example, with the counter
        // at 5, messages stamped 5 fail the check in handler because 0 differs from 5.
        mAddMarkerIndex = 0;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        super.onCameraChangeFinish(position);
        // 地图级别
        float zoomLevel = position.zoom;
        if (preMarker != null) {
            // A pure pan at the same zoom keeps the window open, while a change such as 12.0 to
            // 13.0 closes it.
            if (currentMapZoom != position.zoom) {
                preMarker.hideInfoWindow();
                preMarker = null;
            }
        }
        currentMapZoom = position.zoom;

        ZoomLevelRound level = ZoomLevelRound.getLevel(position.zoom);
        // 地图中心点纬度
        double latitude = position.target.latitude;
        // 地图中心点经度
        double longitude = position.target.longitude;

        // Compared with the band of the last handled stop. Both early returns below leave
        // this.zoomLevel and currZoom unchanged, so the band change still counts at the next
        // handled stop.
        boolean needClearMap = this.zoomLevel != level;
        // Stays set until setSearchParams or search resets it, so every later camera move keeps
        // the search result.
        if (isSearchNotReload) {
            return;
        }
        if (isPointCentering) {
            // One-shot: only the camera move started by a single-point tap is skipped.
            isPointCentering = false;
            return;
        }
        if (needClearMap) {
            clearMap();
        }
        // At country level, parent "0" and space "0" request the whole country. The counter is
        // bumped here and again inside getBlueIndexPollutionPoint.
        if (level == ZoomLevelRound.ALL) {
            setCountrySyncCity(position.target.latitude, position.target.longitude);
            mAddMarkerIndex++;
            getBlueIndexPollutionPoint(zoomLevel, "0", "0");
            showRoundCircle = false;
        } else if (level == ZoomLevelRound.PROVINCE) {
            // The generation is captured before the asynchronous geocode, and a callback that
            // arrives after a newer stop returns without doing anything. The synced area is a
            // Space built from the province id and name, with the geocoded centre coordinates.
            int addIndex = ++mAddMarkerIndex;
            boolean finalNeedClearMap = needClearMap;
            getCityByLatLng(latitude, longitude, (city) -> {
                if (city == null) return;
                if (addIndex != mAddMarkerIndex) return;
                Space space = new Space();
                space.setId(city.getProvinceId());
                space.setName(city.getProvince());
                space.setLatitude(city.getLatitude());
                space.setLongitude(city.getLongitude());
                fragment.setSyncCity(space);
                if (finalNeedClearMap) {
                    clearMap();
                }
                // Skips the request when this province is already loaded. In search mode the space
                // id is "0", so the key is searched everywhere, while the province id still marks
                // the province as loaded.
                if (!loadedProvinceIds.contains(city.getProvinceId())) {
                    String spaceId = isUseForSearch ? "0" : city.getProvinceId();
                    getBlueIndexPollutionPoint(zoomLevel, city.getProvinceId(), spaceId);
                }
            });
            showRoundCircle = false;
        } else if (level == ZoomLevelRound.CITY) {
            int addIndex = ++mAddMarkerIndex;
            getCityByLatLng(latitude, longitude, (city) -> {
                if (city == null) return;
                if (addIndex != mAddMarkerIndex) return;
                if (preMarker == null) {
                    clearMap();
                }
                fragment.setSyncCity(city);
                String spaceId = isUseForSearch ? "0" : city.getCityId();
                getBlueIndexPollutionPoint(zoomLevel, "-1", spaceId);
            });
        }

        this.currZoom = zoomLevel;
        this.zoomLevel = level;
        // The fragment receives the float zoom, not the band.
        fragment.setMapSyncLevel(zoomLevel);

        // Country and province stops set showRoundCircle to false, so the circle and its marker
        // are removed at once rather than waiting for a result.
        if (!showRoundCircle) {
            removeRoundCircle();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        if (preMarker != null) {
            preMarker.hideInfoWindow();
            preMarker = null;
        }
        // Toggles the circle centre. When no circle is visible the tap becomes the new centre;
        // when one is visible the centre is cleared.
        if (showRoundCircle) {
            if (mapCircle == null || !mapCircle.isVisible()) {
                circleLatLng = latLng;
            } else {
                circleLatLng = null;
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng position = marker.getPosition();
        if (roundMarker != null) {
            // Markers are matched by id, so only the exact round marker opens the detail screen.
            if (marker.getId().equals(roundMarker.getId())) {
                Intent intent = SourceRoundDetailActivity.createIntent(context, position);
                context.startActivity(intent);
                return true;
            }
        }

        // Tapping any other marker stops tracking the previously opened window.
        preMarker = null;

        Object object = marker.getObject();
        if (object == null) {
            // A marker with no payload returns false, so the map's default marker handling runs.
            return false;
        }
        if (object instanceof LayerCountBean.CountBean) {
            // Steps one band down: ALL zooms to the start of PROVINCE, PROVINCE zooms to the start
            // of CITY, and any other band zooms to MIN_ZOOM.
            float zoomLevel = MIN_ZOOM;
            if (this.zoomLevel == ZoomLevelRound.ALL) {
                zoomLevel = ZoomLevelRound.PROVINCE.start;
            } else if (this.zoomLevel == ZoomLevelRound.PROVINCE) {
                zoomLevel = ZoomLevelRound.CITY.start;
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoomLevel));
        } else if (object instanceof ApiMapUtils.PollutionPoint) {
            ApiMapUtils.PollutionPoint point = (ApiMapUtils.PollutionPoint) object;
            // A single point centres the camera and shows its window. isPointCentering is set so
            // that move does not reload and wipe the markers.
            if (point.isPoint) {
                preMarker = marker;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker.getPosition()));
                isPointCentering = true;
                marker.showInfoWindow();
                return true;
            }
            // A cluster point zooms in by 1.5 around itself; for example, currZoom 9 gives 10.5.
            float zoom = currZoom + 1.5f;
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
        }
        return true;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // Only single points get a custom window. Returning null for clusters and other markers
        // leaves the map's default behaviour.
        if (marker.getObject() instanceof ApiMapUtils.PollutionPoint) {
            final ApiMapUtils.PollutionPoint point = (ApiMapUtils.PollutionPoint) marker.getObject();
            if (!point.isPoint) {
                return null;
            }
            // The view is returned at once with empty texts, and the detail request below fills
            // them when it succeeds. On failure, the texts stay as inflated.
            View inflate = LayoutInflater.from(context).inflate(R.layout.pop_blue_open_up_industry, null);
            final TextView idTitle = (TextView) inflate.findViewById(R.id.id_title);
            final TextView idSite = (TextView) inflate.findViewById(R.id.id_site);
            final TextView idPeople = (TextView) inflate.findViewById(R.id.id_people);
            final TextView idTel = (TextView) inflate.findViewById(R.id.id_tel);
            final TextView btnXiangqing = (TextView) inflate.findViewById(R.id.btn_xiangqing);
            inflate.findViewById(R.id.id_open_up_logo).setOnClickListener((v) -> {
                Intent intent = new Intent(context, BrowserActivity2.class);
                intent.putExtra("browser_url", "http://www.gov.cn/xinwen/2017-05/25/content_5196798.htm");
                intent.putExtra("browser_title", getString(R.string.open_up_logo));
                context.startActivity(intent);
            });
            inflate.findViewById(R.id.ibtn_close).setOnClickListener((v) -> {
                marker.hideInfoWindow();
                preMarker = null;
            });
            // Asks the server for the point's details by point.id. The result fills the texts and
            // chooses what the details button opens.
            ApiMapUtils.GetBlueOpenUpPointInfo(point.id, new BaseApi.INetCallback<ApiMapUtils.KaiFangInfoWindow>() {
                @Override
                public void onSuccess(String string, final ApiMapUtils.KaiFangInfoWindow info) {
                    idTitle.setText(info.N);
                    idSite.setText(info.TY);
                    idPeople.setText(info.Pe);
                    idTel.setText(info.Co);
                    // The detail tag follows from the data. With C not 0, warningNumber 2 gives
                    // TAG_GCA and anything else gives TAG_RECORD. With C equal to 0, hasOnline
                    // gives TAG_GCA, otherwise TAG_RECORD.
                    if (info.C != 0) {
                        btnXiangqing.setOnClickListener((v) -> {
                            // When the user is not logged in and mk is "0", the button opens
                            // LoginActivity with request code 261 instead of the details. The cast
                            // requires context to be an Activity.
                            if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                ((Activity) context).startActivityForResult(intent, 261);
                            } else {
                                String tag = "TAG_RECORD";
                                if (point.warningNumber == 2) {
                                    tag = "TAG_GCA";
                                }
                                CompanyDetailActivity.start(context, info.Id, info.N, tag);
                            }
                        });
                    } else {
                        if (info.hasOnline) {
                            btnXiangqing.setOnClickListener((v) -> {
                                if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 261);
                                } else {
                                    CompanyDetailActivity.start(context, info.Id, info.N, "TAG_GCA");
                                }
                            });
                        } else {
                            btnXiangqing.setOnClickListener((v) -> {
                                if (!PreferenceUtil.getLoginStatus(context) && TextUtils.equals(PreferenceUtil.getMk(context), "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    ((Activity) context).startActivityForResult(intent, 261);
                                } else {
                                    CompanyDetailActivity.start(context, info.Id, info.N, "TAG_RECORD");
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFail(String string, String error) {

                }
            });

            return inflate;
        }
        return null;
    }

    @Override
    public void clearMap() {
        super.clearMap();
        fragment.clearMap();
        // Forgetting the loaded provinces makes the next province-band stop request points again.
        loadedProvinceIds.clear();
        preMarker = null;
    }

    /**
     * Removes the surrounding circle and its marker and nulls both, so calling it again does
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
     * 获取蓝+企业点
     */
    private void getBlueIndexPollutionPoint(float zoom, final String parentId, String spaceId) {
        // A search with an empty key sends no request and leaves the counter unchanged.
        if (isUseForSearch && TextUtils.isEmpty(searchKey)) {
            return;
        }
        // The success callback does not check this value itself; it passes it on, and the worker
        // loops and handler do the check.
        final int addIndex = ++mAddMarkerIndex;
        ApiMapUtils.GetOpenUpPollutionPoint(searchKey, spaceId, new BaseApi.INetCallback<List<ApiMapUtils.PollutionPoint>>() {
            @Override
            public void onSuccess(String string, final List<ApiMapUtils.PollutionPoint> pollutionPoints) {
                // Results that arrive after the fragment detaches or the controller hides are
                // dropped.
                if (!fragment.isAttached() || !isShowing()) {
                    return;
                }
                // In search mode, each result replaces the previous markers and closes the
                // keyboard.
                if (isUseForSearch) {
                    fragment.hideSoftInputMethod(fragment.getEditSearch());
                    clearMap();
                }

                if (isUseForSearch && pollutionPoints.size() == 0) {
                    ToastUtils.show(context.getResources().getString(R.string.map_round_no_search));
                    return;
                }

                // The first element decides the whole list: it is drawn either as single points or
                // as clusters.
                final boolean hasPoints = pollutionPoints.size() > 0 && pollutionPoints.get(0).isPoint;
                // Pins the search result only for a country-level search, where parentId is "0",
                // that returned single points.
                isSearchNotReload = isUseForSearch && hasPoints && ("0".equals(parentId));
                showRoundCircle = hasPoints;

                // "0" and "-1" never register; a province id above 1 is recorded as loaded.
                if (Integer.parseInt(parentId) > 1) {
                    loadedProvinceIds.add(parentId);
                }

                // Marker building runs on the worker thread, and the generation travels with it.
                threadHandler.post(() -> {
                    if (hasPoints) {
                        addMarkerPointsToMap(pollutionPoints, addIndex);
                    } else {
                        addMarkerPointsJuHeToMap(pollutionPoints, addIndex);
                    }
                });
            }

            @Override
            public void onFail(String s, String error) {

            }
        });
    }

    /**
     * Turns cluster entries into round count markers, one Message per point. It stops as soon as a
     * newer load starts.
     */
    private void addMarkerPointsJuHeToMap(List<ApiMapUtils.PollutionPoint> pointList, final int addIndex) {
        for (int i = 0; i < pointList.size(); i++) {
            if (addIndex != mAddMarkerIndex) return;

            ApiMapUtils.PollutionPoint pointT = pointList.get(i);
            // Entries with a zero latitude or longitude get no marker.
            if (pointT.latitude == 0 || pointT.longitude == 0) {
                continue;
            }

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(pointT.latitude, pointT.longitude));
            MapJuheView tv = new MapJuheView(getContext());
            tv.setMinWidth(getDimen(R.dimen.dp_50));
            tv.setMinHeight(getDimen(R.dimen.dp_50));
            // The cluster's count is drawn as the marker text, on a view at least 50dp square.
            tv.setText(pointT.count + "");
            markerOptions.icon(BitmapDescriptorFactory.fromView(tv));
            // Centre anchor: the count bubble sits centred on its coordinate.
            markerOptions.anchor(0.5f, 0.5f);
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", markerOptions);
            msg.what = MSG_ADD_JUHE;
            // arg1 carries the generation for the stale check in handler. obj is the point that
            // handler attaches to the marker, so taps and info windows can read it.
            msg.arg1 = addIndex;
            msg.obj = pointT;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * Turns single points into icon markers, one Message per point, and in search mode then fits
     * the camera to them.
     */
    private void addMarkerPointsToMap(List<ApiMapUtils.PollutionPoint> pointList, final int addIndex) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        for (int i = 0; i < pointList.size(); i++) {
            if (addIndex != mAddMarkerIndex) return;

            ApiMapUtils.PollutionPoint pointT = pointList.get(i);

            if (pointT.latitude == 0 || pointT.longitude == 0) {
                continue;
            }

            // Icon and colour are clamped into drawable names. For example, icon "3" with colour
            // "4" gives "icon_blueindex_industry_3_3"; icon "15" becomes 9, an empty colour
            // becomes 6, and colour 2 becomes 1.
            int icon = Integer.parseInt(pointT.icon);
            int colorType = TextUtils.isEmpty(pointT.color) ? 6 : Integer.parseInt(pointT.color);
            if (icon > 11 || icon < 1) icon = 9;
            if (colorType == 2)
                colorType = 1;

            else if (colorType == 4)
                colorType = 3;

            String iconName = "icon_blueindex_industry_" + icon + "_" + colorType;
            if (pointT.isMonitor) {
                iconName = "icon_open_industry_9_" + colorType;
            }
            // getIdentifier returns 0 when no drawable has that name, and then the layout's
            // default image stays.
            int drawableRE = getResources().getIdentifier(iconName, "drawable", getContext().getPackageName());

            View textRound = mInflater.inflate(R.layout.tv_pollution_round_point, null);
            ImageView pointImage = (ImageView) textRound.findViewById(R.id.point_image);
            TextView pointText = (TextView) textRound.findViewById(R.id.point_text);
            if (drawableRE != 0) {
                pointImage.setImageResource(drawableRE);
            }

            // The warning label shows only for a non-zero warningNumber.
            if (pointT.warningNumber == 0) {
                pointText.setVisibility(View.GONE);
            } else {
                pointText.setVisibility(View.VISIBLE);
            }

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(pointT.latitude, pointT.longitude))
                    .icon(BitmapDescriptorFactory.fromView(textRound))
                    .anchor(0.5f, 1.1f);

            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", markerOptions);
            msg.what = MSG_ADD_POINT;
            msg.arg1 = addIndex;
            msg.obj = pointT;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        if (isUseForSearch) {
            // Bounds cover every point in the list, and the camera fits them with 100 pixels of
            // padding.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ApiMapUtils.PollutionPoint point : pointList) {
                builder.include(new LatLng(point.latitude, point.longitude));
            }
            LatLngBounds latlngBounds = builder.build();
            // This runs on the worker thread, so the camera move goes through handler like the
            // marker adds.
            handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, 100)));
        }
    }

    /**
     * Reverse-geocodes a coordinate into a CityBean and reports it to listener, or reports null
     * when the lookup fails. The result keeps the queried coordinates, not the geocoder's.
     */
    private void getCityByLatLng(final double lat, final double lng, final OnCityGeocodeListener listener) {
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(getContext());
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    CityBean city = getRegeocodeSearchResult(regeocodeResult, i);
                    if (city != null) {
                        city.setLatitude(lat);
                        city.setLongitude(lng);
                    }
                    if (listener != null) {
                        listener.onResult(city);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    // A forward-geocode result is not expected here, so it is reported as null.
                    if (listener != null) {
                        listener.onResult(null);
                    }
                }
            });
            LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
            // Searches within 1000 metres of the point, using AMAP coordinates.
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 1000, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        } catch (Exception e) {
            // When an exception is thrown here, the listener is never called, so the waiting
            // camera stop loads nothing.
            e.printStackTrace();
        }
    }

    /**
     * Maps a reverse-geocode result to a local CityBean. It returns null on a non-success code,
     * when the address is missing, or when no local city matches.
     */
    private CityBean getRegeocodeSearchResult(RegeocodeResult regeocodeResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                String province = regeocodeResult.getRegeocodeAddress().getProvince();
                String city = regeocodeResult.getRegeocodeAddress().getCity();
                String district = regeocodeResult.getRegeocodeAddress().getDistrict();

                // When the city is empty, the province name is used for the city lookup.
                if (TextUtils.isEmpty(city)) {
                    city = province;
                }
                //去掉市区县结尾
                city = replaceArea(city, "市", "区", "县");
                // Looks up the city by its stripped name, for example "杭州市" becomes "杭州". No match
                // makes the whole result null.
                CityBean cityBean = App.getInstance().findCityByName(city);

                if (cityBean == null) {
                    //未找到对应城市
                    return null;
                }
                // The display name is the geocoder's raw city, not the stripped lookup name.
                cityBean.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                //设置省名称不带市省
                province = province.replace("市", "").replace("省", "");
                province = fragment.parseProvinceName(province);
                ProvinceBean provinceBean = App.getInstance().findProvinceByName(province);
                cityBean.setProvince(province);
                if (provinceBean != null) {
                    // The province id is set only when the parsed name matches a local province.
                    cityBean.setProvinceId(provinceBean.getPId());
                }
                //去掉市区县、自治县结尾
                district = replaceArea(district, "市", "区", "县", "自治县");
                // The district lookup is scoped to the matched city's id, and its id and name are
                // set only on a match.
                DistrictBean districtBean = App.getInstance().findDistrictByName(district, cityBean.getCityId());
                if (districtBean != null) {
                    cityBean.setDistrictId(districtBean.getId());
                    cityBean.setDistrict(districtBean.getName());
                }
                List<RegeocodeRoad> roads = regeocodeResult.getRegeocodeAddress().getRoads();
                //获取当前点位置的街道
                String address = (roads != null && roads.size() > 0) ? roads.get(0).getName() : regeocodeResult.getRegeocodeAddress().getDistrict();
                cityBean.setAddress(address);
                return cityBean;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Checks the suffixes in the given order against the running result. A match removes every
     * occurrence of that text, not only the ending; for example, "西湖区" with 市, 区, 县 gives "西湖".
     */
    private String replaceArea(String area, String... areas) {
        String result = area;
        for (String item : areas) {
            if (result.endsWith(item)) {
                result = result.replace(item, "");
            }
        }
        return result;
    }

    /**
     * Publishes a country-wide pseudo-city with id "0" and the all-country name, centred on the
     * camera target.
     */
    private void setCountrySyncCity(double lat, double lng) {
        CityBean bean = new CityBean();
        bean.setLatitude(lat);
        bean.setLongitude(lng);
        bean.setCityId("0");
        bean.setCityName(getString(R.string.all_country));
        fragment.setSyncCity(bean);
    }

    /**
     * Stores the key and mode without reloading. It unpins the search so the next camera stop
     * reloads.
     */
    public void setSearchParams(String searchKey, boolean isUseForSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUseForSearch;
        this.isSearchNotReload = false;
        if (roundMarker != null && roundMarker.isInfoWindowShown()) {
            roundMarker.hideInfoWindow();
            roundMarker = null;
        }
    }

    /**
     * Starts a search at once. Nulling the band forces needClearMap, and the current camera
     * position is replayed through onCameraChangeFinish to load points.
     */
    public void search(int selectMapLevel, String key, boolean isUseForSearch) {
        this.searchKey = key;
        this.isUseForSearch = isUseForSearch;
        this.isSearchNotReload = false;
        clearMap();
        this.zoomLevel = null;
        CameraPosition cameraPosition = aMap.getCameraPosition();
        onCameraChangeFinish(cameraPosition);
    }

    @Override
    public void mapAreaShare(final IMapTarget.OnMapShareContentAddedListener listener) {

        // Builds the share text: a fixed search sentence in search mode, otherwise hashtag text
        // with the synced area's name when one is set.
        StringBuilder sb = new StringBuilder();
        if (isUseForSearch) {
            sb.append("我在使用#蔚蓝地图#检索企业");
        } else {
            sb.append("#蔚蓝地图#");
            if (fragment.getSyncCity() != null) {
                sb.append(fragment.getSyncCity().getName());
            }
            sb.append("周边企业分布。");
        }
        if (listener != null) {
            listener.onContentComplete(sb.toString());
        }
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // This layer adds no panel view of its own.
        return null;
    }

    @Override
    public void onViewCreated(View rootView) {

    }

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Drops messages from a load that a newer camera stop or a hide has replaced.
            if (msg.arg1 != mAddMarkerIndex) {
                return;
            }
            switch (msg.what) {
                case MSG_ADD_JUHE:
                    try {
                        Bundle bundle = msg.getData();
                        // Adds the marker from the parcelled options and attaches the point, which
                        // onMarkerClick and getInfoWindow read back. Failures are printed, and the
                        // loop goes on with the next message.
                        Marker marker = aMap.addMarker(bundle.getParcelable("marker_options"));
                        marker.setObject(msg.obj);
                        marker.setTitle("juhe");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_ADD_POINT:
                    try {
                        Bundle bundle = msg.getData();
                        Marker marker = aMap.addMarker(bundle.getParcelable("marker_options"));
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
}
