/*
 * Draws company and pollution-source markers for the current country, province or city area on the
 * map, and builds the detail popups for those markers. A load starts in setSpace, getVrData,
 * onClick or search. It goes through getBlueIndexPollutionPoint to the network. The response is
 * cached, and each marker icon is built on a background looper thread. Each finished MarkerOptions
 * is then sent as a Message to a handler that adds it to the map. A shared generation counter
 * (mAddMarkerIndex), the addMarker flag and isShowing together stop a stale or hidden batch from
 * adding markers. Tapping a single point opens a custom info window that fetches its details on
 * demand.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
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
import com.bm.pollutionmap.activity.map.pollution.OnCityGeocodeListener;
import com.bm.pollutionmap.activity.map.pollution.SourceRoundDetailActivity;
import com.bm.pollutionmap.activity.map.pollution.ZoomLevelRound;
import com.bm.pollutionmap.bean.LayerCountBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.browser.BrowserActivity2;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.MapJuheView;
import com.bm.pollutionmap.view.MapPieView;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * aMap, context, rootView and mapLevel are not declared in this class and come from
 * MapAreaController; the class also acts as the click listener for the VR toggle image.
 */
public class OpenUpMapController extends MapAreaController implements View.OnClickListener {

    /**
     * Message type for cluster and count markers; these markers get the title "juhe" and are not
     * recorded in markerList.
     */
    private static final int MSG_ADD_JUHE = 1;

    /**
     * Message type for single point markers; only this type is cancelled with removeMessages, and
     * only these markers are kept in markerList so that clearMap can remove them.
     */
    private static final int MSG_ADD_POINT = 2;

    /**
     * Ids whose points have been requested; setSpace and getVrData skip a country- or
     * province-level load when the current id is already here, and clearMap empties it so the next
     * load runs.
     */
    private final Set<String> loadedProvinceIds;
    /**
     * Point markers added by the handler; clearMap calls remove on each one.
     */
    private final List<Marker> markerList;
    /**
     * Every point received since the last clearMap; show() redraws from this cache.
     */
    private final List<ApiMapUtils.PollutionPoint> pollutionPointList;

    /**
     * Background looper thread on which marker views and bitmaps are built before the options are
     * handed to the handler.
     */
    private final HandlerThread handlerThread;
    private final Handler threadHandler;
    /**
     * Centre for the round search circle, seeded from the fragment's local city on the first show
     * and then set or cleared by map clicks.
     */
    private LatLng circleLatLng;

    /**
     * Follows the mode of the last response (true for single points), and decides whether map
     * clicks move circleLatLng.
     */
    private boolean showRoundCircle = true;
    /**
     * Only true for a search at country level ("0") whose result is in single-point mode.
     */
    private boolean isSearchNotReload = false;
    private boolean isUseForSearch;
    private boolean isShowing;
    private String searchKey = "";
    private Circle mapCircle;
    private Marker roundMarker;
    private float currZoom;
    private float currentMapZoom;
    private Marker preMarker;

    /**
     * Generation counter: each load claims ++mAddMarkerIndex and passes the value to the builder
     * loop, which returns as soon as a newer load has bumped it; e.g. a load holding 3 stops once
     * show() or another request moves the counter to 4.
     */
    private int mAddMarkerIndex;

    /**
     * Set false before a clear or a new request and true only when a response arrives; while false
     * the handler drops marker messages and addMarkerPointsToMap stops queueing.
     */
    private boolean addMarker = true;// 是否允许继续把标记添加到地图
    private static final float LEVEL_SHOW_REOUND = 12;
    /**
     * Target zoom for a count-marker tap when the zoom band is neither ALL nor PROVINCE.
     */
    private static final float MIN_ZOOM = 10.5f;
    /**
     * Created without an explicit Looper, so it runs on the thread that builds the controller;
     * markers reach aMap only through this handler, while the worker thread only builds options.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ADD_JUHE:

                    // Messages queued before a hide or a reload are discarded here, so markers
                    // from an old batch never reappear after clearMap.
                    if (!isShowing || !addMarker) {
                        return;
                    }
                    try {
                        Bundle bundle = msg.getData();
                        // The options arrive as a Parcelable under "marker_options", and msg.obj
                        // holds the bean that onMarkerClick and getInfoWindow later read back with
                        // getObject.
                        MarkerOptions markerOptions = bundle.getParcelable("marker_options");
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);
                        marker.setTitle("juhe");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case MSG_ADD_POINT:

                    if (!isShowing || !addMarker) {
                        return;
                    }
                    try {
                        Bundle bundle = msg.getData();
                        MarkerOptions markerOptions = bundle.getParcelable("marker_options");
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                        // Recording the marker here is what lets clearMap remove single points
                        // later.
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Toggle image for VR mode, found in the root view and handled by onClick.
     */
    ImageView vr_img;

    /**
     * Sent with each point request to choose the VR data set; while true, setSpace records the
     * area but does not load.
     */
    boolean isVr = false;
    /**
     * Created once on the first showDialog and reused afterwards.
     */
    private Dialog dialog = null;

    /**
     * The HandlerThread must be started before getLooper can give threadHandler its looper, so
     * these three steps keep this order.
     */
    public OpenUpMapController(Context context, BaseMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        loadedProvinceIds = new HashSet<>();
        markerList = new ArrayList<>();
        pollutionPointList = new ArrayList<>();
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Inflates the layout once and returns the cached root on later calls; a null inflater returns
     * null without caching, so a later call with a real inflater can still build the view.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        if (rootView != null) {
            return rootView;
        }
        if (inflater == null) {//获取rootview传进来的暂时 为null，无法继续加载
            return null;
        }
        rootView = inflater.inflate(R.layout.layout_open_up, null);
        vr_img = rootView.findViewById(R.id.id_vr_img);
        vr_img.setOnClickListener(this);
        return rootView;
    }

    /**
     * Level from the last setSpace call, compared against the next call to detect a level change:
     * 3 is the whole country, 2 a province, anything else a city.
     */
    private int currentLevel;
    private String currentCId = "33";
    private String lastCityId = "";
    private ZoomLevelRound zoomLevel;
    private String lastCityName = "";

    /**
     * Records the area id and name, returns early in VR mode, clears the map when the level
     * changes or isQU is set, then requests points. For example, a second call at level 2 with id
     * "5" finds "5" in loadedProvinceIds and does nothing, while a switch from level 3 to 2 clears
     * first and then loads "5".
     */
    @Override
    public void setSpace(Space space, int mapLevel, boolean isQU, boolean isChina) {
        super.setSpace(space, mapLevel, isQU);
        int level = mapLevel;
        if (space != null) {
            currentCId = space.getId();
            lastCityName = space.getName();
        }

        if (isVr) {
            return;
        }

        // Turning addMarker off before clearMap makes the handler ignore markers still queued from
        // the old level, and emptying loadedProvinceIds lets the load below run.
        if (currentLevel != level || isQU) {
            addMarker = false;
            clearMap();
            lastCityId = "";
        }

        currentLevel = level;

        lastCityId = currentCId;

        // At country level the request always uses parent id "0"; the guard still tests
        // currentCId.
        if (level == 3) {   //全国的
            if (!loadedProvinceIds.contains(currentCId))
                getBlueIndexPollutionPoint("0");
        } else if (level == 2) {    //代表省
            if (!loadedProvinceIds.contains(currentCId))
                getBlueIndexPollutionPoint(currentCId);
        } else {    //市级市
            // City level always reloads, but it only clears when no info window is open, so a
            // selected marker stays; new points at the same coordinates are then skipped by the
            // on-screen check in addMarkerPointsToMap.
            if (preMarker == null)
                clearMap();
            getBlueIndexPollutionPoint(currentCId);
        }

    }

    /**
     * Marks the layer visible so handler messages and builder loops are accepted again, and makes
     * sure the circle centre has a value.
     */
    @Override
    public void show(ViewGroup container) {
        super.show(container);
        isShowing = true;
        if (circleLatLng == null) {
            CityBean cityBean = fragment.getLocalCity();
            circleLatLng = new LatLng(cityBean.getLatitude(), cityBean.getLongitude());
        }

        // After 200 ms on the worker thread, drops queued point messages and redraws the cached
        // points under a new generation, which also stops any older builder loop.
        threadHandler.postDelayed(() -> {
            handler.removeMessages(MSG_ADD_POINT);
            if (pollutionPointList.size() > 0) {
                addMarkerPointsToMap(pollutionPointList, ++mAddMarkerIndex);
            }
        }, 200);
    }

    /**
     * In search mode the round circle is not drawn, results replace the map contents, and the
     * camera is fitted to the found points.
     */
    public void setUseForSearch(boolean useForSearch) {
        isUseForSearch = useForSearch;
    }

    /**
     * isShowing goes false first so that running builder loops and queued messages stop; the
     * counter returns to 0 after the map is cleared.
     */
    @Override
    public void hide() {
        super.hide();
        isShowing = false;
        handler.removeMessages(MSG_ADD_POINT);
        clearMap();
        mAddMarkerIndex = 0;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        super.onCameraChangeFinish(position);
    }

    /**
     * A tap on empty map closes any open info window. When circle mode is on, a tap while the
     * circle is visible clears circleLatLng, and any other tap moves it to the tapped point.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        if (preMarker != null) {
            preMarker.hideInfoWindow();
            preMarker = null;
        }
        if (showRoundCircle) {
            if (mapCircle != null && mapCircle.isVisible()) {
                circleLatLng = null;
            } else {
                circleLatLng = latLng;
            }
        }
    }

    /**
     * The round marker opens the round-detail screen. A count bean zooms one administrative level
     * deeper. A single point centres the map and opens its info window, and a point cluster zooms
     * in. A marker without an object returns false, so the map applies its default click handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        LatLng position = marker.getPosition();
        if (roundMarker != null && marker.getId().equals(roundMarker.getId())) {
            Intent intent = SourceRoundDetailActivity.createIntent(context, position);
            context.startActivity(intent);
            return true;
        }

        preMarker = null;
        Object obj = marker.getObject();
        if (obj == null) {
            return false;
        }
        if (obj instanceof LayerCountBean.CountBean) {
            // Zoom choice: band ALL goes to the start of PROVINCE, band PROVINCE to the start of
            // CITY, and any other band to MIN_ZOOM (10.5).
            float zoom = MIN_ZOOM;
            if (zoomLevel == ZoomLevelRound.ALL) {
                zoom = ZoomLevelRound.PROVINCE.start;
            } else if (zoomLevel == ZoomLevelRound.PROVINCE) {
                zoom = ZoomLevelRound.CITY.start;
            }
            aMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(position, zoom));

        } else if (obj instanceof ApiMapUtils.PollutionPoint) {
            ApiMapUtils.PollutionPoint point = (ApiMapUtils.PollutionPoint) obj;
            if (point.isPoint) {
                // Storing the marker lets onMapClick and the close button in getInfoWindow hide
                // this window later.
                preMarker = marker;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(preMarker.getPosition()));
                marker.showInfoWindow();
            } else {
                currZoom = aMap.getCameraPosition().zoom;
                // A cluster tap at zoom 8, for example, animates to zoom 9.5 centred on the
                // cluster.
                float zoom = currZoom + 1.5f;
                aMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(position, zoom));
            }
        }

        return true;
    }

    /**
     * Builds a popup only for a PollutionPoint with isPoint set; anything else returns null and
     * gets no custom window. The view is returned at once, and its texts and detail buttons are
     * filled when GetBlueOpenUpPointInfo answers.
     */
    @Override
    public View getInfoWindow(final Marker marker) {
        if (marker.getObject() instanceof ApiMapUtils.PollutionPoint) {
            final ApiMapUtils.PollutionPoint point = (ApiMapUtils.PollutionPoint) marker.getObject();
            if (!point.isPoint) {
                return null;
            }
            View v = LayoutInflater.from(context).inflate(R.layout.pop_rubbish_blue_open_up_industry,
                    null);

            final TextView title = v.findViewById(R.id.id_title);
            final TextView site = v.findViewById(R.id.id_site);
            final TextView people = v.findViewById(R.id.id_people);
            final TextView tel = v.findViewById(R.id.id_tel);
            final TextView btn = v.findViewById(R.id.btn_xiangqing);
            final TextView xiangqing_one = v.findViewById(R.id.btn_xiangqing_one);

            final ImageView vr_img = v.findViewById(R.id.id_vr_img);
            final LinearLayout vr_linear = v.findViewById(R.id.id_vr_linear);

            // A non-empty vr_url shows the VR image and row and hides the detail button; an empty
            // one does the reverse.
            if (!TextUtils.isEmpty(point.vr_url)) {
                vr_img.setVisibility(View.VISIBLE);
                vr_linear.setVisibility(View.VISIBLE);
                v.findViewById(R.id.btn_xiangqing).setVisibility(View.GONE);

            } else {
                vr_img.setVisibility(View.GONE);
                vr_linear.setVisibility(View.GONE);
                v.findViewById(R.id.btn_xiangqing).setVisibility(View.VISIBLE);
            }

            // The logo opens BrowserActivity2 on a fixed page with the open_up_logo title.
            v.findViewById(R.id.id_open_up_logo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BrowserActivity2.class);
                    intent.putExtra("browser_url",
                            "http://www.gov.cn/xinwen/2017-05/25/content_5196798.htm");
                    intent.putExtra("browser_title", getString(R.string.open_up_logo));
                    context.startActivity(intent);
                }
            });

            // Clearing preMarker with the window keeps onMapClick and setSpace from treating the
            // marker as still selected.
            v.findViewById(R.id.ibtn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    marker.hideInfoWindow();
                    preMarker = null;
                }
            });

            v.findViewById(R.id.btn_vr).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first VR tap shows the explanation dialog, whose submit button
                    // opens the page; the flag is then turned off, so later taps open the page
                    // straight away.
                    if (PreferenceUtil.getFirstOpenUpVR(context)) {
                        showDialog(point.vr_url);
                        PreferenceUtil.setFirstOpenUpVR(context, false);
                    } else {
                        goBrower(point.vr_url);
                    }
                }
            });
            // Details are fetched by point.id on every popup build; on failure the views keep
            // their layout defaults and the detail buttons get no listener.
            ApiMapUtils.GetBlueOpenUpPointInfo(point.id, new BaseApi.INetCallback<ApiMapUtils.KaiFangInfoWindow>() {

                @Override
                public void onSuccess(String result_code, final ApiMapUtils.KaiFangInfoWindow t) {
                    title.setText(t.N);
                    site.setText(t.TY);
                    people.setText(t.Pe);
                    tel.setText(t.Co);

                    // When t.C is non-zero, the button opens company details with tag TAG_GCA if
                    // warningNumber is 2 and TAG_RECORD otherwise. When t.C is 0, hasOnline
                    // decides between always using TAG_GCA and greying both buttons out.
                    if (t.C != 0) {
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // If the user is logged out and getMk returns "0", the tap opens
                                // LoginActivity for result with request code 261 and stops;
                                // otherwise it goes on to the detail screen.
                                if (!PreferenceUtil.getLoginStatus(context)) {
                                    if (TextUtils.equals(PreferenceUtil.getMk(context),
                                            "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        ((Activity) context).startActivityForResult(intent, 261);
                                        return;
                                    }
                                }
                                String tag = "TAG_RECORD";
                                if (point.warningNumber == 2) {
                                    tag = "TAG_GCA";
                                }
                                CompanyDetailActivity.start(context, t.Id, t.N, tag);
                            }
                        });
                        xiangqing_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The second button forwards to the first, so both share the same
                                // login check and tag.
                                btn.performClick();
                            }
                        });
                    } else {
                        if (t.hasOnline) {
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!PreferenceUtil.getLoginStatus(context)) {
                                        if (TextUtils.equals(PreferenceUtil.getMk(context),
                                                "0") && TextUtils.equals("0", PreferenceUtil.getMk(context))) {
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            ((Activity) context).startActivityForResult(intent, 261);
                                            return;
                                        }
                                    }
                                    CompanyDetailActivity.start(context, t.Id, t.N, "TAG_GCA");
                                }
                            });
                            xiangqing_one.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    btn.performClick();
                                }
                            });
                        } else {
                            // Only the text is dimmed; no listener is attached, so taps do
                            // nothing.
                            btn.setTextColor(getResources().getColor(R.color.color_black_p30));
                            xiangqing_one.setTextColor(getResources().getColor(R.color.color_black_p30));
                        }
                    }
                }

                @Override
                public void onFail(String result_code, String result_msg) {
                }
            });
            return v;
        }
        return null;
    }

    /**
     * Removes the single-point markers, empties the point cache and the loaded ids, and drops the
     * selection. This is why a following setSpace or getVrData load is not skipped.
     */
    @Override
    public void clearMap() {
        super.clearMap();
        for (Marker marker : markerList) {
            marker.remove();
        }

        pollutionPointList.clear();
        loadedProvinceIds.clear();
        preMarker = null;
        lastCityId = "";
    }

    /**
     * Removes the search circle and its marker, and nulls both fields so that a later
     * addRoundCircle starts fresh.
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
     * Does nothing in search mode or for a null centre; otherwise it replaces any earlier circle
     * and marker.
     */
    private void addRoundCircle(LatLng latLng) {

        if (isUseForSearch) {
            return;
        }
        if (latLng == null) {
            return;
        }

        this.circleLatLng = latLng;

        // 在地图上添加圆
        int centerColor = getResources().getColor(R.color.title_blue);
        // Alpha is out of 255, so the fill (50) is about 20% opaque and the stroke (100) about
        // 39%, both in the title_blue hue.
        int fillColor = Color.argb(50, Color.red(centerColor), Color.green
                (centerColor), Color.blue(centerColor));
        int strokeColor = Color.argb(100, Color.red(centerColor), Color.green
                (centerColor), Color.blue(centerColor));

        if (mapCircle != null) {
            mapCircle.remove();
        }
        if (roundMarker != null) {
            roundMarker.remove();
        }

        // AMap circle radius is given in metres, so this circle spans 5 km around the centre.
        mapCircle = aMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(5000)
                .fillColor(fillColor)
                .strokeColor(strokeColor)
                .strokeWidth(5));

        // The marker icon is a rendered TextView; onMarkerClick recognises it by comparing ids
        // with roundMarker.
        TextView textView = new TextView(context);
        textView.setText(R.string.discover);
        textView.setBackgroundResource(R.drawable.icon_map_source_round);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);

        MarkerOptions options = new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromView(textView));
        roundMarker = aMap.addMarker(options);
    }

    /**
     * 集合扎堆
     *
     * @param mapLevel 区域等级
     * @param parentId 上级id,如 "0"
     */
    private void getBlueIndexPollutionJuHe(int mapLevel, final String parentId) {
        // Loads count data for the given level under parentId; parentId must parse as an int. The
        // response marks parentId as loaded and builds pie markers on the worker thread under this
        // call's generation.
        fragment.showProgress();
        final int addIndex = ++mAddMarkerIndex;

        ApiMapUtils.GetBlueIndexPollutionJuHe(mapLevel, Integer.parseInt(parentId),
                new BaseApi.INetCallback<LayerCountBean>() {
                    @Override
                    public void onSuccess(String result_code,
                                          final LayerCountBean t) {

                        // A response arriving after the fragment detaches or the layer hides is
                        // dropped before the progress indicator is cancelled.
                        if (!fragment.isAttached() || !isShowing()) {
                            return;
                        }

                        fragment.cancelProgress();
                        loadedProvinceIds.add(parentId);
                        threadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                addMarkersJuHeToMap(t.list, addIndex);
                            }
                        });
                    }

                    @Override
                    public void onFail(String result_code, String result_msg) {
                        fragment.cancelProgress();
                    }
                });
    }

    /**
     * Host fragment that supplies progress display, the local and synced city, the search box and
     * province-name parsing.
     */
    private final BaseMapFragment fragment;

    /**
     * Main point loader. The id is marked loaded before the request is sent, so repeated setSpace
     * calls at country or province level do not send it twice. addMarker stays false until the
     * response arrives, which mutes messages from the previous batch.
     */
    private void getBlueIndexPollutionPoint(final String parentId) {

        loadedProvinceIds.add(parentId);
        addMarker = false;
        final int addIndex = ++mAddMarkerIndex;
        fragment.showProgress();
        String cityId = "1";

        ApiMapUtils.GetOpenUpPollutionPoint_V(searchKey, parentId, isVr, cityId, new BaseV2Api.INetCallback<List<ApiMapUtils.PollutionPoint>>() {
            @Override
            public void onSuccess(String result_code, final List<ApiMapUtils.PollutionPoint> pollutionPoints) {
                // Late responses for a detached fragment or a hidden layer are ignored, and
                // addMarker then stays false.
                if (!fragment.isAttached() || !isShowing()) {
                    return;
                }
                // A search result replaces the current markers rather than adding to them.
                if (isUseForSearch) {
                    fragment.hideSoftInputMethod(fragment.getEditSearch());
                    clearMap();
                }
                if (pollutionPoints.size() == 0) {
                    ToastUtils.show(getContext().getString(R.string.no_related_data_found));
                }
                fragment.cancelProgress();

                // The first element decides the mode for the whole list; an empty list counts as
                // cluster mode, turns the circle mode off and adds nothing.
                boolean isPointMode = pollutionPoints.size() > 0 && pollutionPoints.get(0).isPoint;
                // For example, a search from country level ("0") whose first point has isPoint set
                // gives true.
                isSearchNotReload = isUseForSearch && isPointMode && "0".equals(parentId);
                showRoundCircle = isPointMode;
                if (Integer.parseInt(parentId) > 1) {
                    loadedProvinceIds.add(parentId);
                }
                // Re-enabling adds and purging queued point messages before the post means only
                // this batch's messages reach the map.
                addMarker = true;
                handler.removeMessages(MSG_ADD_POINT);
                // The cache is filled on the worker thread, the same thread show() later reads it
                // from.
                threadHandler.post(() -> {
                    pollutionPointList.addAll(pollutionPoints);
                    if (isPointMode) {
                        addMarkerPointsToMap(pollutionPoints, addIndex);
                    } else {
                        addMarkerPointsJuHeToMap(pollutionPoints, addIndex);
                    }
                });

                if (isUseForSearch && pollutionPoints.size() == 1) {    // 搜索状态下并且只有一条数据时需要定位到该点
                    ApiMapUtils.PollutionPoint point = pollutionPoints.get(0);
                    // The camera jumps at once, without waiting for the markers to be added.
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(point.latitude, point.longitude)));
                }
            }

            @Override
            public void onFail(String result_code, String result_msg) {
                fragment.cancelProgress();
            }
        });
    }

    /**
     * Turns each point into a round count badge (at least 50 dp square, centred on the coordinate)
     * and queues it at once as a cluster message. Points with a zero latitude or longitude are
     * skipped, and the loop stops when a newer load bumps the generation.
     */
    private void addMarkerPointsJuHeToMap(List<ApiMapUtils.PollutionPoint> pollutionPointList, final int addIndex) {

        for (int i = 0; i < pollutionPointList.size(); i++) {

            if (addIndex != mAddMarkerIndex) {
                return;
            }

            final ApiMapUtils.PollutionPoint point = pollutionPointList.get(i);

            if (point.latitude == 0 || point.longitude == 0) {
                continue;
            }

            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(point.latitude, point.longitude));

            MapJuheView view = new MapJuheView(getContext());
            view.setMinWidth(getDimen(R.dimen.dp_50));
            view.setMinHeight(getDimen(R.dimen.dp_50));

            view.setText(point.count + "");
            options.icon(BitmapDescriptorFactory
                    .fromView(view));
            options.anchor(0.5f, 0.5f);

            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", options);
            msg.what = MSG_ADD_JUHE;
            msg.obj = point;
            msg.setData(bundle);

            handler.sendMessage(msg);
        }
    }

    /**
     * Builds a pie marker per count bean, labelled with the province name over the count.
     * notExceedCount is set equal to count before the bean is given to the view; beans with a zero
     * coordinate are skipped.
     */
    private void addMarkersJuHeToMap(List<LayerCountBean.CountBean> countBeanList, final int addIndex) {

        for (int i = 0; i < countBeanList.size(); i++) {

            if (addIndex != mAddMarkerIndex) {
                return;
            }

            final LayerCountBean.CountBean countBean = countBeanList.get(i);
            if (countBean.getLatitude() == 0 || countBean.getLongitude() == 0) {
                continue;
            }

            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(countBean.getLatitude(),
                    countBean.getLongitude()));
            MapPieView view = (MapPieView) LayoutInflater.from(context).inflate(R.layout.tv_feiqi, null);

            countBean.setNotExceedCount(countBean.getCount());
            view.setText(countBean.getProvinceName() + "\n" + countBean.getCount());
            view.setCountBean(countBean);

            options.icon(BitmapDescriptorFactory
                    .fromView(view));
            options.anchor(0.5f, 0.5f);

            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", options);
            msg.what = MSG_ADD_JUHE;
            msg.obj = countBean;
            msg.setData(bundle);

            handler.sendMessage(msg);
        }
    }

    /**
     * Builds single-point markers on the worker thread. It skips points at coordinates already
     * shown on screen, picks each icon drawable by name, and queues each marker 10 ms ahead.
     * Building stops when the layer hides, a newer generation starts or addMarker turns false.
     */
    private void addMarkerPointsToMap(List<ApiMapUtils.PollutionPoint> pollutionPointList, final int addIndex) {

        if (!isShowing) {
            return;
        }

        // The snapshot holds only markers already on the map, so points within this same list are
        // not compared with each other.
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        for (int i = 0; i < pollutionPointList.size(); i++) {

            if (!isShowing) {
                return;
            }
            if (addIndex != mAddMarkerIndex) {
                return;
            }

            final ApiMapUtils.PollutionPoint point = pollutionPointList.get(i);
            if (point.latitude == 0 || point.longitude == 0) {
                continue;
            }

            boolean isAddMarker = true;
            for (Marker marker : mapScreenMarkers) {
                LatLng position = marker.getPosition();
                if (position != null && position.latitude == point.latitude &&
                        position.longitude == point.longitude) {
                    isAddMarker = false;
                    break;
                }
            }

            if (!isAddMarker) {
                continue;
            }

            // icon must parse as an int; values outside 1 to 11 become 9, and an empty color
            // becomes 6.
            int icon = Integer.parseInt(point.icon);
            int color = TextUtils.isEmpty(point.color) ? 6 : Integer.parseInt(point.color);
            if (icon > 11 || icon < 1) {
                icon = 9;
            }

            // Colour 2 is drawn as 1 and 4 as 3; e.g. icon "14" with color "4" resolves to
            // icon_blueindex_industry_9_3, or to icon_open_industry_9_3 when isMonitor is set.
            switch (color) {
                case 2:
                    color = 1;
                    break;
                case 4:
                    color = 3;
                    break;
            }

            String resourceName = point.isMonitor ? "icon_open_industry_9_" + color : "icon_blueindex_industry_" + icon + "_" + color;
            // getIdentifier returns 0 when no drawable has that name; the image then keeps the
            // layout's default.
            int resId = getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
            View layout = layoutInflater.inflate(R.layout.tv_pollution_round_point, null);
            ImageView imageView = (ImageView) layout.findViewById(R.id.point_image);
            TextView textView = (TextView) layout.findViewById(R.id.point_text);
            if (resId != 0) {
                imageView.setImageResource(resId);
            }
            // The label is shown only for points with a non-zero warningNumber.
            textView.setVisibility(point.warningNumber != 0 ? View.VISIBLE : View.GONE);
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(point.latitude, point.longitude))
                    .icon(BitmapDescriptorFactory.fromView(layout))
                    .anchor(0.5f, 1.1f);

            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", options);
            msg.what = MSG_ADD_POINT;
            msg.obj = point;
            msg.setData(bundle);

            if (addMarker) {
                // Once addMarker turns false, the loop stops and does not build the rest of the
                // list.
                handler.sendMessageDelayed(msg, 10);
            } else {
                break;
            }
        }

        // In search mode the camera is fitted, with 100 px padding, to every point in the list
        // with non-zero coordinates.
        if (isUseForSearch) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (ApiMapUtils.PollutionPoint point : pollutionPointList) {
                if (point.latitude == 0 || point.longitude == 0) {
                    continue;
                }
                builder.include(new LatLng(point.latitude, point.longitude));
            }
            LatLngBounds latLngBounds = builder.build();
            // This runs on the worker thread, so the camera move goes through handler like the
            // marker adds.
            handler.post(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100)));
        }
    }

    /**
     * location by latLng
     *
     * @param lat      lat
     * @param lng      lng
     * @param listener OnCityGeocodeListener
     */
    private void getCityByLatLng(final double lat, final double lng,
                                 final OnCityGeocodeListener listener) {
        // Starts an asynchronous reverse geocode within 1000 m using "autonavi" coordinates. The
        // listener receives the matched CityBean with the query's coordinates, or null. An
        // exception while setting up the search is only printed, and the listener is then never
        // called.
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(getContext());
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    CityBean cityBean = getRegeocodeSearchResult(regeocodeResult, i);
                    if (cityBean != null) {
                        cityBean.setLatitude(lat);
                        cityBean.setLongitude(lng);
                    }
                    if (listener != null) {
                        listener.onResult(cityBean);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                    if (listener != null) {
                        listener.onResult(null);
                    }
                }
            });

            LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000f, "autonavi");
            geocoderSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a non-success code, a missing result or address, or a city name the app's
     * city table does not know.
     */
    private CityBean getRegeocodeSearchResult(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            return null;
        }
        if (regeocodeResult == null) {
            return null;
        }
        if (regeocodeResult.getRegeocodeAddress() == null) {
            return null;
        }
        String province = regeocodeResult.getRegeocodeAddress().getProvince();
        String city = regeocodeResult.getRegeocodeAddress().getCity();
        String district = regeocodeResult.getRegeocodeAddress().getDistrict();
        // Where the address has no city, the province is used instead; e.g. province "北京市" with an
        // empty city becomes "北京" after the suffix strip and is looked up as a city.
        city = TextUtils.isEmpty(city) ? province : city;
        city = replaceArea(city, "市", "区", "县");
        CityBean cityBean = App.getInstance().findCityByName(city);

        if (cityBean == null) {
            return null;
        } else {
            // The stored city name is the raw city field of the address, not the stripped lookup
            // name.
            cityBean.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
            province = province.replace("市", "").replace("省", "");
            // Both suffixes are removed before the fragment normalises the name; the province id
            // is set only when the table has a match.
            province = fragment.parseProvinceName(province);
            ProvinceBean provinceBean = App.getInstance().findProvinceByName(province);
            cityBean.setProvince(province);
            if (provinceBean != null) {
                cityBean.setProvinceId(provinceBean.getId());
            }
            district = replaceArea(district, "市", "区", "县", "自治县");
            // The district is looked up within the matched city, and its id and name are copied
            // only on a match.
            DistrictBean districtBean = App.getInstance().findDistrictByName(district,
                    cityBean.getCityId());
            if (districtBean != null) {
                cityBean.setDistrictId(districtBean.getId());
                cityBean.setDistrict(districtBean.getName());
            }

            List<RegeocodeRoad> list = regeocodeResult.getRegeocodeAddress().getRoads();
            // The address is the first road's name when roads exist; otherwise it falls back to
            // the district text.
            cityBean.setAddress(list != null && list.size() > 0 ?
                    list.get(0).getName() : regeocodeResult.getRegeocodeAddress().getDistrict());
            return cityBean;
        }
    }

    /**
     * area must not be null. When it ends with a listed suffix, every occurrence of that suffix is
     * removed, not only the trailing one; e.g. "苏州市" with ("市", "区", "县") gives "苏州".
     */
    private String replaceArea(String area, String... areas) {
        for (String a : areas) {
            if (area.endsWith(a)) {
                area = area.replace(a, "");
            }
        }
        return area;
    }

    /**
     * Hands the fragment a whole-country city with id "0" at the given coordinates.
     */
    private void setCountrySyncCity(double lat, double lng) {
        CityBean cityBean = new CityBean();
        cityBean.setLatitude(lat);
        cityBean.setLongitude(lng);
        cityBean.setCityId("0");
        cityBean.setCityName(getString(R.string.all_country));
        fragment.setSyncCity(cityBean);
    }

    /**
     * Stores the search key and mode without loading; the next load uses them.
     */
    public void setSearchParams(String entKey, boolean isSearch) {
        this.searchKey = entKey;
        this.isUseForSearch = isSearch;
    }

    /**
     * Stores the search key and mode, then loads from country level (parent "0").
     */
    public void search(int type, String entKey, boolean isSearch) {
        this.searchKey = entKey;
        this.isUseForSearch = isSearch;
        getBlueIndexPollutionPoint("0");
    }

    /**
     * Builds one share sentence, a search phrase in search mode or the synced city's name
     * otherwise (empty when there is none), and passes it to a non-null listener straight away.
     */
    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener shareContentAddedListener) {
        StringBuilder builder = new StringBuilder();
        if (isUseForSearch) {
            builder.append("我在使用#蔚蓝地图#检索企业");
        } else {
            builder.append("#蔚蓝地图#")
                    .append(fragment.getSyncCity() == null ? "" : fragment.getSyncCity().getName())
                    .append("周边企业分布。");
        }
        if (shareContentAddedListener != null) {
            shareContentAddedListener.onContentComplete(builder.toString());
        }
    }

    /**
     * Each tap flips VR mode and swaps the icon; entering VR also zooms out to level 4. Both
     * directions mute queued markers, clear the map and reload.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_vr_img) {
            if (isVr) {
                vr_img.setImageResource(R.drawable.white_open_up);
                isVr = false;
            } else {
                vr_img.setImageResource(R.drawable.blue_open_up);
                aMap.animateCamera(CameraUpdateFactory.zoomTo(4));
                isVr = true;
            }
            addMarker = false;
            clearMap();
            lastCityId = "";
            getVrData();
        }
    }

    /**
     * Reloads only while VR mode is on.
     */
    public void setVrData() {
        if (!isVr) {
            return;
        }
        getVrData();
    }

    /**
     * Uses the same level rules as setSpace, but reads the inherited mapLevel rather than
     * currentLevel; the clear in onClick has emptied loadedProvinceIds beforehand, so the guards
     * pass.
     */
    public void getVrData() {
        if (mapLevel == 3) {   //全国的
            if (!loadedProvinceIds.contains(currentCId))
                getBlueIndexPollutionPoint("0");
        } else if (mapLevel == 2) {    //代表省
            if (!loadedProvinceIds.contains(currentCId))
                getBlueIndexPollutionPoint(currentCId);
        } else {    //市级市
            if (preMarker == null)
                clearMap();
            getBlueIndexPollutionPoint(currentCId);
        }
    }

    /**
     * The Dialog is reused, but a new content view is inflated on each call; the window sits at
     * the bottom and spans the full screen width, and submit closes it before opening the page.
     */
    public void showDialog(final String vr_url) {
        if (dialog == null) {
            dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        }
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_open_up, null);
        dialogView.findViewById(R.id.id_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                goBrower(vr_url);
            }
        });
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog
                .getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWight = Tools.getScreensWidth(getContext());
        lp.width = screenWight;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Opens the VR page in BrowserActivity under the vr_secne title.
     */
    private void goBrower(String vr_url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("browser_url", vr_url);
        intent.putExtra("browser_title", getString(R.string.vr_secne));
        context.startActivity(intent);
    }

}
