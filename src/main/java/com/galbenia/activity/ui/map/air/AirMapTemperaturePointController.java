/*
 * Draws a weather layer on an AMap map: a semi-transparent temperature image over a fixed bounding
 * box, plus one weather-icon marker per point showing its temperature range. Point lists come from
 * request classes whose callback objects receive this controller and reach its state through the
 * static accessors at the end. Markers are built after Glide loads each icon, then added to the
 * map through a Handler message so that hide() can drop pending additions. The isShowing and
 * addMarker flags gate every marker step, and setSpace and filter clear the cached points before
 * refetching. Tapping a marker fetches that point's forecast and opens it in a dialog fragment.
 */
package com.galbenia.activity.ui.map.air;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.bm.pollutionmap.bean.AirMapWeatherDialogBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.TemperaturePointBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAirTemperatureApi;
import com.bm.pollutionmap.http.api.GetAllAirTemperaTureApi;
import com.bm.pollutionmap.util.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.config.WebUrl;
import com.galbenia.activity.ui.map.IMapTarget;
import com.galbenia.activity.ui.map.MapAreaController;
import com.bm.pollutionmap.activity.map.air.AirMapPointDialogFragment;
import com.galbenia.activity.ui.map.pop.SamplePopup;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends MapAreaController, from which it gets aMap, context, rootView and mapLevel; it also
 * handles clicks on its own overlay buttons.
 */
public class AirMapTemperaturePointController extends MapAreaController implements View.OnClickListener {

    private final AirMapFragment fragment;
    /**
     * Created lazily by displayGraphicOverlay and set back to null whenever it is removed, so a
     * non-null value means an overlay is currently on the map.
     */
    private GroundOverlay groundOverlay;

    private View sampleBtn;
    /**
     * Holds the dialog last returned by getDialogFragment; detailFragment is the single instance
     * that gets reused.
     */
    AirMapPointDialogFragment dialogFragment;
    private AirMapPointDialogFragment detailFragment;
    private final FragmentManager fragmentManager;
    /**
     * Display name of the selected indicator, such as "AQI" or "PM2.5"; filter compares the new
     * name against it to decide whether to refetch.
     */
    private String zhishu;
    /**
     * Message codes that decide which marker list the handler stores a new marker in: markerList
     * for city points, markerWorldList for world points.
     */
    private static final int CODE_ADD_MAP_MARKER = 3;
    private static final int CODE_ADD_MAP_MARKER_WORLD = 4;
    private ImageView imgLocation;
    /**
     * Lower-cased indicator key that initGroundOverlay keeps up to date.
     */
    private String index = "aqi";
    private final String searchKey = "";
    /**
     * Fixed area, built in the constructor, that the temperature image is stretched across.
     */
    private final LatLngBounds latLngBounds;
    private final GregorianCalendar ca = new GregorianCalendar();
    /**
     * Bound to the main looper; show() uses it to delay marker re-adding and the overlay load by
     * 200 ms.
     */
    private final Handler threadHandler;
    /**
     * getCurrentCityPoints returns early for any city id found here; filter and setSpace clear it
     * so the same city can be fetched again.
     */
    private final Set<String> idsList;
    private final Map<String, String> messagesCache;
    /**
     * Cached city-level points, re-added as markers each time show() runs; world-level points are
     * kept apart in allWorldPointList.
     */
    private final List<TemperaturePointBean> allPointList;
    private final List<TemperaturePointBean> allWorldPointList;
    private final List<Marker> markerList;
    private final List<Marker> markerWorldList;
    private AppCompatTextView tvStatistics;
    private String currentCId = "33";
    private String lastCityId = "33";//为了区别是否更换点击城市更换了，获取新数据
    /**
     * While false, finished icon loads do not post a marker message and the handler ignores queued
     * ones; the fetch methods set it to false before requesting, and callbacks can restore it
     * through setAddMarker.
     */
    private boolean addMarker = true;
    /**
     * Last level passed to setSpace; the fetch methods turn it into the API level code.
     */
    private int currentLevel;
    private boolean isShowing;
    private String cityName;
    /**
     * Maps indicator display names to API keys; SO2, NO2 and O3 are keyed by localized strings, so
     * the names passed to filter must match the current locale's text.
     */
    private final Map<String, String> indexMap;

    public AirMapTemperaturePointController(Context context, AirMapFragment fragment, FragmentManager fragmentManager) {
        super(context);
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        // Southwest and northeast corners of the box that positions the temperature image.
        LatLng southwestLat = new LatLng(10.289688560000005, 73.36194508);
        LatLng northeastLat = new LatLng(58.2061676, 135.19842412);
        latLngBounds = new LatLngBounds.Builder().include(southwestLat).include(northeastLat).build();
        threadHandler = new Handler(Looper.getMainLooper());
        idsList = new HashSet<>();
        messagesCache = new HashMap<>();
        allPointList = new ArrayList<>();
        allWorldPointList = new ArrayList<>();
        markerList = new ArrayList<>();
        markerWorldList = new ArrayList<>();
        zhishu = "AQI";
        indexMap = new HashMap<>();
        indexMap.put("AQI", "aqi");
        indexMap.put("PM2.5", "PM2_5");
        indexMap.put("PM10", "PM10");
        indexMap.put("CO", "CO");
        indexMap.put(context.getString(R.string.text_so2), "SO2");
        indexMap.put(context.getString(R.string.text_no2), "NO2");
        indexMap.put(context.getString(R.string.text_O3), "O3");
    }

    @Override
    public void onViewCreated(View rootView) {

    }



    /**
     * City-level shortcut: markers built from this list land in markerList.
     */
    private void addMarkersToMap(List<TemperaturePointBean> list) {
        addMarkersToMap(list, CODE_ADD_MAP_MARKER);
    }

    /**
     * 加载弧GIS图片
     */
    @SuppressLint("CheckResult")
    public void loadArcGISImages() {
        // Progress is shown before the request and cancelled in both onFail and onSuccess, so it
        // does not stay on screen when the request fails.
        if (fragment != null) {
            fragment.showProgress();
        }
        ApiMapUtils.getTemperatureLayers(new BaseApi.INetCallback<List<ApiMapUtils.TemLayerDate>>() {
            @Override
            public void onFail(String code, String message) {

                if (getFragment(AirMapTemperaturePointController.this) != null) {
                    getFragment(AirMapTemperaturePointController.this).cancelProgress();
                }
            }

            @Override
            public void onSuccess(String code, List<ApiMapUtils.TemLayerDate> temLayerDateList) {
                if (temLayerDateList != null && !temLayerDateList.isEmpty()) {
                    // Only the first layer entry is drawn; an empty or null list leaves the
                    // current overlay untouched.
                    final ApiMapUtils.TemLayerDate date = temLayerDateList.get(0);
                    displayGraphicOverlay(date);
                }
                if (getFragment(AirMapTemperaturePointController.this) != null) {
                    getFragment(AirMapTemperaturePointController.this).cancelProgress();
                }

            }
        });
    }

    /**
     * 展示带有气温数据的层
     */
    private void displayGraphicOverlay(ApiMapUtils.TemLayerDate res) {
        // Without a map nothing is created; the request result is simply dropped.
        if (aMap == null) {
            return;
        }
        // The overlay is created once and reused. The image is set asynchronously through
        // AirMapTemperaturePointControllerOverlayImageTarget when Glide finishes loading it.
        if (groundOverlay == null) {
            groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1, 1)
                    .transparency(0.2f)
                    .positionFromBounds(latLngBounds)
            );
        }
        // A null result still leaves an overlay on the map, just without an image.
        if (res != null) {
            final String url = res.url;
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(new AirMapTemperaturePointControllerOverlayImageTarget(this));
        }
    }


    /**
     * 获取所有气温点
     */
    private void getAllPoints(String zhibiao) {
        //加载所有的初始数据
        addMarker = false;
        // Maps the current level to the request's level code: 1 becomes 0, 2 becomes 1, 3 becomes
        // 2, and any other level, such as 0 or 4, becomes 3.
        int levelCode = 3;
        if (currentLevel == 1) {
            levelCode = 0;
        } else if (currentLevel == 2) {
            levelCode = 1;
        } else if (currentLevel == 3) {
            levelCode = 2;
        }
        // The zhibiao argument is not sent; every call asks for the same point set at the chosen
        // level.
        BaseApi<List<TemperaturePointBean>> api = new GetAllAirTemperaTureApi("0", "", levelCode);
        // The callback receives this controller and works on its lists through the static
        // accessors.
        api.setCallback(new AirMapTemperaturePointControllerAllPointsCallback(this));
        api.request();
    }

    private void getCurrentCityPoints(String zhishu, String id, String key) {
        // A city already in idsList is not requested again until filter or setSpace clears the
        // set.
        if (idsList.contains(id)) {
            return;
        }
        // Disables marker posting before the request, so icons still loading for an earlier list
        // produce no markers.
        addMarker = false;
        fragment.showProgress();
        // Level code here is 0 for level 1, 1 for level 2 and 2 for every other level; the
        // indicator name does not change it.
        int levelCode = 2;
        if ("AQI".equals(zhishu)) {
        } else if (zhishu.equals("PM2.5")) {
        }
        if (currentLevel == 1) {
            levelCode = 0;
        } else if (currentLevel == 2) {
            levelCode = 1;
        }
        BaseApi<List<TemperaturePointBean>> api = new GetAirTemperatureApi(id, key, levelCode);
        // The city id goes to the callback so its results can be linked to the city that was asked
        // for.
        api.setCallback(new AirMapTemperaturePointControllerCityPointsCallback(this, id));
        api.request();
    }

    private void addMarkersToMap(List<TemperaturePointBean> list, final int what) {
        // Does nothing while the layer is hidden; the loop also checks isShowing on each pass, so
        // hide() stops it partway through.
        if (isShowing) {
            // Reverses the caller's list in place, so calling twice with allPointList restores its
            // earlier order.
            Collections.reverse(list);
            for (int i = 0; i < list.size() && isShowing; i++) {
                final TemperaturePointBean pointBean1 = list.get(i);
                // Points without coordinates are skipped, since the marker position parses both
                // strings as doubles.
                if (pointBean1 != null && !TextUtils.isEmpty(pointBean1.getLat()) && !TextUtils.isEmpty(pointBean1.getLng())) {
                    // The icon file name comes from the point's icon code; the marker is built
                    // only once this image has loaded.
                    Glide.with(context).load(WebUrl.MAP_WEATHER_FORECAST + pointBean1.getAllIcon() + ".png").into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(Drawable drawable) {

                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                            // A fresh view is inflated for each point and rendered into the marker
                            // bitmap by BitmapDescriptorFactory.fromView.
                            View view = LayoutInflater.from(context).inflate(R.layout.layout_map_temporature_pointview, null);
                            ImageView imgThermometerIcon = (ImageView) view.findViewById(R.id.img_weather);
                            TextView textView = view.findViewById(R.id.title);
                            String minTemp = pointBean1.getMinTemp();
                            String maxTemp = pointBean1.getMaxTemp();
                            // AM_PM of 0 is morning, so the maximum comes first; in the afternoon
                            // the text reads minimum~maximum, for example "3~12°".
                            if (ca.get(GregorianCalendar.AM_PM) == 0) {
                                textView.setText(maxTemp + "~" + minTemp + "°");
                            } else {
                                textView.setText(minTemp + "~" + maxTemp + "°");
                            }
                            Glide.with(context)
                                    .load(WebUrl.MAP_WEATHER_FORECAST + pointBean1.getAllIcon() + ".png")
                                    .into(imgThermometerIcon);
                            // The already loaded drawable is set right away, so the view has its
                            // icon when it is turned into a bitmap below.
                            imgThermometerIcon.setImageDrawable(resource);

                            LinearLayout layout = view.findViewById(R.id.llayout_temBg);

                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
                            // With either temperature missing, the background keeps the width from
                            // the layout file.
                            if (TextUtils.isEmpty(maxTemp) || TextUtils.isEmpty(minTemp)) {

                            } else {
                                // Both temperatures must be integer text; Integer.parseInt throws
                                // on values like "12.5".
                                int maxT = Integer.parseInt(maxTemp);
                                int minT = Integer.parseInt(minTemp);
                                // The background width grows with the number of characters in the
                                // range; for example max 12 and min 3 give d55, max 5 and min -3
                                // give d45, max -12 and min -15 give d76, while max -12 and min -5
                                // leave the width unchanged.
                                if (maxT >= 10) {
                                    if (minT >= 10) {
                                        layoutParams.width = getDimen(R.dimen.d60);
                                    } else if (minT >= 0) {
                                        layoutParams.width = getDimen(R.dimen.d55);
                                    } else if (minT > -10) {
                                        layoutParams.width = getDimen(R.dimen.d55);
                                    } else {
                                        layoutParams.width = getDimen(R.dimen.d55);
                                    }
                                } else if (maxT >= 0) {
                                    if (minT >= 0 && minT < 10) {
                                        layoutParams.width = getDimen(R.dimen.d45);
                                    } else if (minT < 0 && minT > -10) {
                                        layoutParams.width = getDimen(R.dimen.d45);
                                    } else {
                                        layoutParams.width = getDimen(R.dimen.d55);
                                    }
                                } else if (maxT >= -10) {
                                    if (minT < 0 && minT > -10) {
                                        layoutParams.width = getDimen(R.dimen.d45);
                                    } else {
                                        layoutParams.width = getDimen(R.dimen.d60);
                                    }
                                } else {
                                    if (minT < -10) {
                                        layoutParams.width = getDimen(R.dimen.d76);
                                    }
                                }
                                layout.setLayoutParams(layoutParams);
                            }
                            // Position and icon go into MarkerOptions, which travels in the
                            // message bundle and is read back in the handler.
                            MarkerOptions options = new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(pointBean1.getLat()), Double.parseDouble(pointBean1.getLng())))
                                    .icon(BitmapDescriptorFactory.fromView(view));
                            // The message carries the point bean as obj and the what code that
                            // picks the target list.
                            Message message = Message.obtain();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("markeroptions", options);
                            message.what = what;
                            message.obj = pointBean1;
                            message.setData(bundle);
                            // addMarker is read when the icon finishes loading, not when the loop
                            // ran, so a fetch that started meanwhile cancels this marker.
                            if (addMarker) {
                                handler.sendMessageDelayed(message, 10);
                            }
                        }
                    });
                }

            }
        }
    }

    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        // The current time in milliseconds is formatted as a Chinese date and hour to start the
        // share text.
        String sdf = System.currentTimeMillis() + "";
        String time = Tools.formatTime(sdf, "yyyy年MM月dd日HH点");
        // cityName is set by setSpace, so sharing before the first setSpace puts "null" into the
        // text.
        String shareText = time + "，" + "#蔚蓝地图#" + cityName + "天气预报图如图所示：";
        if (listener != null) {
            listener.onContentAdded(shareText);
        }
    }

    @Override
    public void onDestroy() {
        // Only the references held here are dropped; the map objects are not removed first.
        super.onDestroy();
        markerList.clear();
        markerWorldList.clear();
        allWorldPointList.clear();
        allPointList.clear();
    }

    /**
     * Markers are added to aMap only inside this handler, so hide() can cancel pending city-level
     * additions with removeMessages.
     */
    Handler handler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case CODE_ADD_MAP_MARKER:
                    // Checked again at delivery because the layer may have been hidden, or a new
                    // fetch started, during the 10 ms delay.
                    if (isShowing && addMarker) {
                        TemperaturePointBean pointBean = (TemperaturePointBean) msg.obj;
                        Bundle bundle = msg.getData();
                        MarkerOptions options = bundle.getParcelable("markeroptions");
                        Marker marker = aMap.addMarker(options);
                        // The bean stored on the marker is what onMarkerClick reads to tell which
                        // point was tapped.
                        marker.setObject(pointBean);
                        marker.setTitle("a");
                        markerList.add(marker);
                    }
                    break;
                // Same steps as the city case, except the marker goes into markerWorldList so
                // clearWorldMap can remove it separately.
                case CODE_ADD_MAP_MARKER_WORLD:
                    if (isShowing && addMarker) {
                        TemperaturePointBean pointBean = (TemperaturePointBean) msg.obj;
                        Bundle bundle = msg.getData();
                        MarkerOptions options = bundle.getParcelable("markeroptions");
                        Marker marker = aMap.addMarker(options);
                        marker.setObject(pointBean);
                        marker.setTitle("a");
                        markerWorldList.add(marker);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View getView(LayoutInflater inflater) {
        // The view is inflated once and the same instance is returned on every later call.
        if (rootView != null) {
            return rootView;
        }
        // With no cached view and no inflater there is nothing to return.
        if (inflater == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.layout_map_temperature, null);
        sampleBtn = rootView.findViewById(R.id.icon_sample);
        sampleBtn.setOnClickListener(this);
        // The legend button is wired up but starts hidden.
        sampleBtn.setVisibility(View.GONE);

        imgLocation = rootView.findViewById(R.id.img_location);
        imgLocation.setOnClickListener(this);

        tvStatistics = rootView.findViewById(R.id.tv_statistics);
        tvStatistics.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void filter(String zhibiao) {
        // mapLevel comes from the base class; only level 1 refetches the remembered city, every
        // other level refetches all points.
        int levelcode = mapLevel;
        String indexName = indexMap.get(zhibiao);
        // Selecting the indicator that is already active changes nothing; any other choice clears
        // markers and caches before the refetch.
        if (!zhibiao.equals(zhishu)) {
            clearMap();
            allPointList.clear();
            idsList.clear();
            messagesCache.clear();
            // indexName is null for a name missing from indexMap; getCurrentCityPoints then throws
            // on its indexName.equals check.
            if (levelcode == 1) {
                getCurrentCityPoints(indexName, lastCityId, searchKey);
            } else {
                getAllPoints(indexName);
            }
        }
        // Stored after the comparison so the next filter call compares against this choice.
        zhishu = zhibiao;
    }

    @Override
    public void clearMap() {
        // Removes the markers from the map but keeps the cached point lists, so show() can rebuild
        // city markers from allPointList.
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();

        for (Marker marker : markerWorldList) {
            marker.remove();
        }
        markerWorldList.clear();

    }

    /**
     * Unlike clearMap, this also drops the cached world points and leaves city markers in place.
     */
    public void clearWorldMap() {
        for (Marker marker : markerWorldList) {
            marker.remove();
        }
        markerWorldList.clear();
        allWorldPointList.clear();
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void hide() {
        // isShowing is cleared before the cleanup so that loops and handler messages still running
        // add nothing more.
        super.hide();
        isShowing = false;
        // Drops city-level marker messages that are still queued; the overlay is removed as well
        // and is rebuilt by the next show().
        handler.removeMessages(CODE_ADD_MAP_MARKER);
        clearMap();
        removeGroundOverlay();
    }

    /**
     * Nulling the field lets displayGraphicOverlay create a new overlay next time.
     */
    public void removeGroundOverlay() {
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    @Override
    public void show(ViewGroup parentView) {
        // Called before super.show, so any leftover overlay is removed before the layer appears.
        initGroundOverlay(index);
        super.show(parentView);
        isShowing = true;
        //清空和添加标记放在地图显示后的200毫秒
        threadHandler.postDelayed(() -> {
            // Clears queued messages first so markers already pending are not added twice when the
            // cached list is posted again.
            handler.removeMessages(CODE_ADD_MAP_MARKER);
            addMarkersToMap(allPointList);
        }, 200);
        // The overlay image is requested on the same 200 ms delay as the markers.
        threadHandler.postDelayed(this::loadArcGISImages, 200);
        // The statistics label follows the map type: selected with the "on" text on the normal
        // map, otherwise unselected with the "off" text.
        if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
            tvStatistics.setSelected(true);
            tvStatistics.setText(context.getString(R.string.statistics_on));
        } else {
            tvStatistics.setSelected(false);
            tvStatistics.setText(context.getString(R.string.statistics_off));
        }
    }

    @SuppressLint("CheckResult")
    public void initGroundOverlay(String index) {
        // Removing here means the overlay is always rebuilt from a fresh request after show().
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
        // Callers may pass any case; for example "AQI" is stored as "aqi".
        index = index.toLowerCase();
        if (!this.index.equals(index)) {
            this.index = index;
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Only markers carrying a point bean, set in the handler, lead to a request.
        if (marker.getObject() != null) {
            // The wait dialog is dismissed by each onFail, by showDialogFragment for an empty
            // list, or by the dialog itself.
            WaitDialog.show(R.string.loading);
            final TemperaturePointBean pn = (TemperaturePointBean) marker.getObject();
            if (pn == null) return false;
            // Level 1 requests level code 0; every other level requests 1.
            int levelCode = currentLevel == 1 ? 0 : 1;
            // Points inside AMap's data area use the China request, which also sends the user's
            // local city id and coordinates.
            if (isChina(Double.parseDouble(pn.getLat()), Double.parseDouble(pn.getLng()))) {
                ApiAirUtils.getChinaPointWeather(pn.getId(), fragment.getLocalCity().getCityId(),
                        fragment.getLocalCity().getLatitude(), fragment.getLocalCity().getLongitude(),
                        levelCode, new BaseApi.INetCallback<AirMapWeatherDialogBean>() {
                            @Override
                            public void onFail(String code, String message) {
                                WaitDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(String code, AirMapWeatherDialogBean airMapWeatherDialogBean) {
                                relayDialogFragment(AirMapTemperaturePointController.this, airMapWeatherDialogBean, pn);
                            }
                        });
            } else {
                // Points outside that area use the world request, which sends the point's own
                // coordinates with zeros for the other two numeric arguments.
                ApiAirUtils.getWorldPointWeather(pn.getId(), 0, 0,
                        pn.getLat(), pn.getLng(),new BaseApi.INetCallback<AirMapWeatherDialogBean>() {
                            @Override
                            public void onFail(String code, String message) {
                                WaitDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(String code, AirMapWeatherDialogBean airMapWeatherDialogBean) {
                                relayDialogFragment(AirMapTemperaturePointController.this, airMapWeatherDialogBean, pn);
                            }
                        });

            }

        }
        // Returning false lets AMap carry on with its default marker-click handling.
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Null makes AMap use its default info window.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.icon_sample) {
            showSampleView();
        } else if (v.getId() == R.id.img_location) {
            fragment.updateLocation();
        } else if (v.getId() == R.id.tv_statistics) {
            // Switches between normal and satellite map types, and the label follows as it does in
            // show().
            if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                tvStatistics.setSelected(false);
                tvStatistics.setText(context.getString(R.string.statistics_off));
            } else {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                tvStatistics.setSelected(true);
                tvStatistics.setText(context.getString(R.string.statistics_on));
            }
        }
    }


    @Override
    public void setSpace(Space space, int level, boolean clearData, boolean needChange) {
        // The base class handles the space first; the id is kept only when a space is given.
        super.setSpace(space, level, clearData, needChange);
        if (space != null) {
            currentCId = space.getId();
        }
        // A level change or an explicit clear resets markers and caches; emptying lastCityId makes
        // the check below treat any city as new.
        if (currentLevel != level || clearData) {
            addMarker = false;
            clearMap();
            allPointList.clear();
            lastCityId = "";
            idsList.clear();
            messagesCache.clear();
        }
        if (currentLevel != level) {
            // World markers and points are dropped only when level 3 is entered or left.
            if (currentLevel == 3 || level == 3) {
                for (Marker marker : markerWorldList) {
                    marker.remove();
                }
                markerWorldList.clear();
                allWorldPointList.clear();
            }
        }
        // Stored before the fetch because both fetch methods read currentLevel to pick their level
        // code.
        currentLevel = level;
        //为了区别是否更换点击城市更换了，获取新数据
        if (needChange && !lastCityId.equals(currentCId)) {
            // For example, going from city "33" to "35" with needChange fetches once and records
            // "35", so a repeat call with "35" skips the fetch.
            lastCityId = currentCId;
            // Levels 3 and 4 load every point; other levels load the chosen city's points.
            if (level == 3 || level == 4) {
                getAllPoints(zhishu);
            } else {
                getCurrentCityPoints(zhishu, lastCityId, searchKey);
            }
        }
        if (level == 3) {
            cityName = getString(R.string.area_word);
        } else {
            // For any level other than 3 the space must not be null, since its name is read here.
            cityName = space.getName();
        }
        // A city change drops world points; otherwise the points in the visible region are loaded,
        // flagged as world when the level is 3.
        if (needChange) {
            clearWorldMap();
        } else {
            boolean isWorld = level == 3;
            loadScreenPoint(isWorld);
        }
    }

    /**
     * @param world 是否全球
     */
    private void loadScreenPoint(boolean world) {
        // The current visible region bounds both the request and the list of ids sent with it.
        VisibleRegion region = aMap.getProjection().getVisibleRegion();
        StringBuilder ids = new StringBuilder();
        double minLat = region.latLngBounds.southwest.latitude;
        double minLon = region.latLngBounds.southwest.longitude;
        double maxLat = region.latLngBounds.northeast.latitude;
        double maxLon = region.latLngBounds.northeast.longitude;
        // Ids of cached world points inside the visible region are joined with commas; for
        // example, points 5 and 9 give "5,9".
        for (TemperaturePointBean weatherModelBean : allWorldPointList) {
            if (!TextUtils.isEmpty(weatherModelBean.getLat()) && !TextUtils.isEmpty(weatherModelBean.getLng())) {
                if (region.latLngBounds.contains(new LatLng(Double.parseDouble(weatherModelBean.getLat()), Double.parseDouble(weatherModelBean.getLng())))) {
                    // Ids must be integer text; parsing also drops leading zeros, so "007" is sent
                    // as 7.
                    ids.append(Integer.parseInt(weatherModelBean.getId())).append(",");
                }
            }
        }
        // Strips the trailing comma; with no matching points an empty string is sent.
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        // Map levels 3 and 4 ask for level 1 points; all others ask for level 0.
        int level = 0;
        if (mapLevel == 3 || mapLevel == 4) {
            level = 1;
        }
        ApiAirUtils.getScreenTemperaturePoints("", level, minLat, minLon, maxLat, maxLon, ids.toString(),
                new AirMapTemperaturePointControllerScreenPointsCallback(this));
    }

    private AirMapPointDialogFragment getDialogFragment() {
        // One dialog instance is created and reused; an existing one is dismissed before it is
        // filled with new data.
        if (detailFragment == null) {
            detailFragment = (AirMapPointDialogFragment) Fragment.instantiate(getContext(), AirMapPointDialogFragment.class.getName());
        } else {
            detailFragment.dismiss();
        }
        return detailFragment;
    }

    private void showDialogFragment(AirMapWeatherDialogBean bean, TemperaturePointBean pointBean) {
        // The dialog is only shown when the weather list is non-empty, and it dismisses the wait
        // dialog once its rows are added. Otherwise the wait dialog is dismissed here.
        if (bean.getAirMapWeatherBeans() != null && !bean.getAirMapWeatherBeans().isEmpty()) {
            dialogFragment = getDialogFragment();
            dialogFragment.setAirMapWeatherDialogBean(bean);
            dialogFragment.setCity(pointBean.getCity());
            dialogFragment.show(fragmentManager, "dialog");
        } else {
            WaitDialog.dismiss();
        }
    }

    private void showSampleView() {
        // Negative offset moves the legend popup to the left of the button it is aligned under.
        int x = -getDimen(R.dimen.w235);

        SamplePopup samplePopup = new SamplePopup(context);
        samplePopup.setSampleImageResource(R.mipmap.corlor_sample);
        samplePopup.showAlignBottom(sampleBtn, x);
    }

    /**
     * 通过经纬度判断是否是国内
     */
    private boolean isChina(Double latitude, Double longitude) {
        // Uses AMap's data coverage test, so the result depends on AMap's own area rather than on
        // a border.
        return CoordinateConverter.isAMapDataAvailable(latitude, longitude);
    }

    // 供回调类访问的静态方法
    public static boolean isAddMarker(AirMapTemperaturePointController controller) {
        // These static helpers let the callback classes, which only hold a controller reference,
        // read and change its private state.
        return controller.addMarker;
    }

    public static List getAllPointList(AirMapTemperaturePointController controller) {
        return controller.allPointList;
    }

    public static List getAllWorldPointList(AirMapTemperaturePointController controller) {
        return controller.allWorldPointList;
    }

    public static GregorianCalendar getCalendar(AirMapTemperaturePointController controller) {
        return controller.ca;
    }

    public static AirMapFragment getFragment(AirMapTemperaturePointController controller) {
        return controller.fragment;
    }

    public static GroundOverlay getGroundOverlay(AirMapTemperaturePointController controller) {
        return controller.groundOverlay;
    }

    public static Set getIdsList(AirMapTemperaturePointController controller) {
        return controller.idsList;
    }

    public static boolean isShowing(AirMapTemperaturePointController controller) {
        return controller.isShowing;
    }

    public static String getLastCityId(AirMapTemperaturePointController controller) {
        return controller.lastCityId;
    }

    public static List getMarkerList(AirMapTemperaturePointController controller) {
        return controller.markerList;
    }

    public static List getMarkerWorldList(AirMapTemperaturePointController controller) {
        return controller.markerWorldList;
    }

    public static Handler getThreadHandler(AirMapTemperaturePointController controller) {
        return controller.threadHandler;
    }

    /**
     * Callbacks use this to turn marker posting back on after a fetch disabled it.
     */
    public static void setAddMarker(AirMapTemperaturePointController controller, boolean addMarker) {
        controller.addMarker = addMarker;
    }

    public static void setLastCityId(AirMapTemperaturePointController controller, String lastCityId) {
        controller.lastCityId = lastCityId;
    }

    /**
     * Passes the list to the city-level add, so the markers land in markerList.
     */
    public static void addMarkersFromList(AirMapTemperaturePointController controller, List list) {
        controller.addMarkersToMap(list);
    }

    /**
     * The what code picks the target list, for example CODE_ADD_MAP_MARKER_WORLD for
     * markerWorldList.
     */
    public static void addMarkersFromListWithLevel(AirMapTemperaturePointController controller, List list, int what) {
        controller.addMarkersToMap(list, what);
    }

    /**
     * Lets the layer callback apply a layer result to the overlay.
     */
    public static void relayGraphicOverlay(AirMapTemperaturePointController controller, ApiMapUtils.TemLayerDate date) {
        controller.displayGraphicOverlay(date);
    }

    /**
     * Used by the marker-click callbacks to show the fetched forecast for the tapped point.
     */
    public static void relayDialogFragment(AirMapTemperaturePointController controller, AirMapWeatherDialogBean bean,
            TemperaturePointBean pointBean) {
        controller.showDialogFragment(bean, pointBean);
    }

}
