/*
 * Drives a map layer that shows temperature points as custom markers with a forecast image
 * overlay, and opens a detail dialog when a point is tapped. setSpace reacts to level and area
 * changes: it clears stale markers and point lists, then requests either all points (levels 3 and
 * 4) or one city's points. When told the area is outside China, it also requests world points
 * inside the visible region. Markers are made in two stages: addMarkersToMap renders each point's
 * view once its icon loads, then posts a message. The main-thread handler adds the marker only if
 * the layer is still shown and addMarker is true. The isShowing and addMarker flags, idsList and
 * the point and marker lists are shared by all these steps, so clearing them together keeps old
 * points from reappearing.
 */
package com.bm.pollutionmap.activity.map.air;

import android.content.Context;
import android.graphics.Bitmap;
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.pop.SamplePopup;
import com.bm.pollutionmap.bean.AirMapWeatherDialogBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.TemperaturePointBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAirTemperatureApi;
import com.bm.pollutionmap.http.api.GetAllAirTemperaTureApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.air.AirMapFragment;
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
 * @desc :温度点查询
 */
public class AirMapTemperaturePointController extends MapAreaController implements View.OnClickListener {

    /**
     * Message codes for the handler: regular points go into markerList and world points into
     * markerWorldList; hide only cancels pending messages of the first kind.
     */
    private final static int CODE_ADD_MAP_MARKER = 3;
    private final static int CODE_ADD_MAP_MARKER_WORLD = 4;

    /**
     * Maps the display key given to filter, for example "PM2.5", to the request key, "PM2_5";
     * three of the keys come from string resources.
     */
    private final Map<String, String> indexMap;
    /**
     * Runs delayed work on the main looper, used to put off marker building and overlay loading by
     * 200 ms.
     */
    private final Handler threadHandler;

    private final String searchKey = "";

    /**
     * The single forecast image overlay, created on demand by displayGraphicOverlay and removed by
     * hide or initGroundOverlay.
     */
    private GroundOverlay groundOverlay;

    /**
     * Gate checked both when a marker message is posted and when it is handled. Request methods
     * set it false before loading and true on success, so messages built for an outdated area are
     * dropped.
     */
    private boolean addMarker = true;
    private List<Marker> mapScreenMarkers;
    private Marker mPreMarker;
    private final AirMapFragment fragment;
    private final FragmentManager fragmentManager;

    private final boolean search = false;
    private boolean isShowing;
    private final boolean isChina = true;
    /**
     * Lower-cased overlay key kept by initGroundOverlay; a change of key resets imageDateList.
     */
    private String index = "aqi";

    /**
     * Read only for AM_PM when labelling markers; it is filled once, when the controller is built.
     */
    private final GregorianCalendar ca = new GregorianCalendar();

    /**
     * currentCId follows the latest Space id; lastCityId is the id whose points were last
     * requested or loaded, and becomes "0" after a load of all points.
     */
    private String currentCId = "33";
    private String lastCityId = "33";
    private String lastCityName = "";
    private int lastLevel;
    /**
     * Level seen by the previous setSpace call; it also picks the type sent to the point requests
     * and the sourceType used on marker clicks.
     */
    private int currentLevel;

    private final LayoutInflater mInflater;

    /**
     * City ids whose points are already loaded. getCurrentCityPoints returns early for any id in
     * this set, so it is cleared wherever the markers and allPointList are cleared for a reload.
     */
    private final Set<String> idsList;
    private final Map<String, String> messagesCache;
    /**
     * Points for the current area; show() rebuilds the regular markers from this list.
     */
    private final List<TemperaturePointBean> allPointList;
    /**
     * World points gathered by loadScreenPoint; the ids of those in view are sent with the next
     * world request.
     */
    private final List<TemperaturePointBean> allWorldPointList;
    private final List<Marker> markerList;
    private final List<Marker> markerWorldList;
    private View sampleBtn;
    private AppCompatTextView tvStatistics;
    /**
     * Currently selected display key, starting at "AQI"; filter compares new keys against it, and
     * setSpace passes it on to the point requests.
     */
    private String zhishu;

    private ImageView imgLocation;

    private int imgFlag;

    /**
     * Fixed bounds that the forecast image is stretched over.
     */
    private final LatLngBounds latLngBounds;

    private String cityName;

    private List<ApiMapUtils.TemLayerDate> imageDateList;

    public AirMapTemperaturePointController(Context context, AirMapFragment fragment,
                                            FragmentManager fragmentManager) {
        super(context);
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        mInflater = LayoutInflater.from(context);

        // Corners of latLngBounds, the area covered by the forecast overlay image.
        LatLng southwest = new LatLng(10.289688560000005, 73.36194508);
        LatLng northeast = new LatLng(58.2061676, 135.19842412);

        latLngBounds = new LatLngBounds.Builder()
                .include(southwest)
                .include(northeast)
                .build();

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
        indexMap.put(context.getString(R.string.text_SO2), "SO2");
        indexMap.put(context.getString(R.string.text_NO2), "NO2");
        indexMap.put(context.getString(R.string.text_O3), "O3");

    }


    /**
     * Only drops references to markers and points; removing markers from the map is done by hide
     * through clearMap.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        markerList.clear();
        markerWorldList.clear();
        allWorldPointList.clear();
        allPointList.clear();
    }

    /**
     * Inflates the layout once and caches it in rootView; with no cached view, a null inflater
     * gives null. The sample button starts hidden.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        if (rootView != null) {
            return rootView;
        }
        if (inflater == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.layout_air_map_temp_point, null);
        sampleBtn = rootView.findViewById(R.id.ibtn_sample);
        sampleBtn.setOnClickListener(this);
        sampleBtn.setVisibility(View.GONE);


        imgLocation = rootView.findViewById(R.id.img_location);
        imgLocation.setOnClickListener(this);

        tvStatistics = rootView.findViewById(R.id.tv_statistics);
        tvStatistics.setOnClickListener(this);
        return rootView;
    }

    /**
     * initGroundOverlay runs first so any previous overlay is gone before the layer shows.
     * isShowing must be true before the delayed tasks run, because addMarkersToMap and the overlay
     * callback both check it.
     */
    @Override
    public void show(ViewGroup parent) {
        initGroundOverlay(index);
        super.show(parent);
        isShowing = true;
        threadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Pending marker messages are dropped before markers are rebuilt from
                // allPointList, so a point queued by an earlier request is not added a second
                // time.
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarkersToMap(allPointList);
            }
        }, 200);

        threadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadArcGISImages();
            }
        }, 200);
        // The label follows the current map type: type 1 gets the satellite string and selected
        // state, any other type the 2D string.
        if (aMap.getMapType() == 1) {
            tvStatistics.setSelected(true);
            tvStatistics.setText(context.getString(R.string.map_satellite));
        } else {
            tvStatistics.setSelected(false);
            tvStatistics.setText(context.getString(R.string.map_two_d));

        }
    }

    /**
     * isShowing goes false so callbacks still in flight stop adding markers. World marker messages
     * are not removed here, but the handler drops them through the same flag.
     */
    @Override
    public void hide() {
        super.hide();
        isShowing = false;
        handler.removeMessages(CODE_ADD_MAP_MARKER);
        clearMap();
        removeGroundOverlay();
    }

    public void onViewCreated(View view) {
    }

    /**
     * Bound to the looper of the thread that builds the controller. Both codes read the
     * MarkerOptions from the message bundle and the point from msg.obj. Each attaches the point to
     * the marker for onMarkerClick, and they differ only in the list the marker joins.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == CODE_ADD_MAP_MARKER) {
                // Both checks repeat the ones made when posting, since the layer may have been
                // hidden or the area changed during the 10 ms delay.
                if (!isShowing) {
                    return;
                }
                if (!addMarker) {
                    return;
                }
                TemperaturePointBean pointBean = (TemperaturePointBean) msg.obj;
                Bundle bundle = msg.getData();
                Marker marker = aMap.addMarker(bundle.getParcelable("markeroptions"));
                marker.setObject(pointBean);
                marker.setTitle("a");
                markerList.add(marker);
            } else if (msg.what == CODE_ADD_MAP_MARKER_WORLD) {
                if (!isShowing) {
                    return;
                }
                if (!addMarker) {
                    return;
                }
                TemperaturePointBean pointBean = (TemperaturePointBean) msg.obj;
                Bundle bundle = msg.getData();
                Marker marker = aMap.addMarker(bundle.getParcelable("markeroptions"));
                marker.setObject(pointBean);
                marker.setTitle("a");
                markerWorldList.add(marker);
            }
        }
    };

    /**
     * Lower-cases the key before comparing, so "AQI" matches the default "aqi" and keeps
     * imageDateList, while "PM10" becomes "pm10", clears it and is stored.
     */
    public void initGroundOverlay(String index) {
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
        index = index.toLowerCase();
        if (!this.index.equals(index)) {
            imageDateList = null;
            this.index = index;
        }
    }


    public void removeGroundOverlay() {
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }


    /**
     * Only the first returned layer is drawn, and only if the layer is still shown when the reply
     * arrives; progress is cancelled on both success and failure.
     */
    public void loadArcGISImages() {
        if (fragment != null) {
            fragment.showProgress();
        }

        ApiMapUtils.getAirTempWeather(new BaseApi.INetCallback<List<ApiMapUtils.TemLayerDate>>() {
            @Override
            public void onSuccess(String s, List<ApiMapUtils.TemLayerDate> temLayerDates) {
                if (isShowing && temLayerDates != null && temLayerDates.size() > 0) {
                    AirMapTemperaturePointController.this.displayGraphicOverlay(temLayerDates.get(0));
                }
                if (fragment != null) {
                    fragment.cancelProgress();
                }
            }

            @Override
            public void onFail(String s, String errMsg) {
                if (fragment != null) {
                    fragment.cancelProgress();
                }
            }
        });
    }

    /**
     * Reuses the overlay if one exists, otherwise adds it over latLngBounds with 0.2 transparency.
     * The image is fetched by Glide and set 100 ms later through handler.
     */
    private void displayGraphicOverlay(ApiMapUtils.TemLayerDate imageDate) {
        if (aMap == null)
            return;
        if (groundOverlay == null) {
            groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                    .anchor(1.0f, 1.0f)
                    .transparency(0.2f)
                    .positionFromBounds(latLngBounds));
        }
        if (imageDate != null) {
            String url = imageDate.url;
            Glide.with(context).asBitmap()
                    .load(url)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                if (groundOverlay != null && bitmap != null) {
                                    // The inner try catches failures from setImage, such as when
                                    // the overlay has been removed in the meantime.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(bitmap));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 100);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

    }


    /**
     * index is a display key that indexMap turns into the request key. Only a change from zhishu
     * triggers a reload: level 1 reloads the points of lastCityId, other levels load all points.
     * idsList is cleared first because getCurrentCityPoints skips any city already in it.
     */
    public void filter(String index) {
        int currLevel = this.mapLevel;
        String requestStr = indexMap.get(index);
        //指数变化时重新加载：一级地图按城市加载，其他级别加载全部点位
        if (!index.equals(zhishu)) {
            clearMap();
            allPointList.clear();
            idsList.clear();
            messagesCache.clear();

            if (currLevel == 1) {
                getCurrentCityPoints(requestStr, lastCityId, searchKey);
            } else {
                getAllPoints(requestStr);
            }

        }
        zhishu = index;
    }


    /**
     * Adds the points as regular markers, not world markers.
     */
    private void addMarkersToMap(List<TemperaturePointBean> list) {
        addMarkersToMap(list, CODE_ADD_MAP_MARKER);
    }


    /**
     * Reverses the list in place, so the caller's list changes; when show() passes allPointList,
     * its stored order flips on each call. Points lacking either coordinate are skipped. Each
     * remaining point waits for its icon before its view is built, so markers appear in icon-load
     * order rather than list order.
     */
    private void addMarkersToMap(List<TemperaturePointBean> list, final int handleMsg) {
        if (!isShowing) {
            return;
        }
        //反序添加
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            if (!isShowing) {
                return;
            }
            final TemperaturePointBean bean = list.get(i);
            if (bean == null || TextUtils.isEmpty(bean.getLat()) || TextUtils.isEmpty(bean.getLng())) {
                continue;
            }
            Glide.with(context).load("https://weather-icons.example/map/" + bean.getAllIcon() + ".png")
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable1, @Nullable Transition<? super Drawable> transition) {
                            View view = LayoutInflater.from(context).inflate(R.layout.layout_air_temp_layer_infowindow, null);
                            ImageView btn_weather = view.findViewById(R.id.btn_weather);
                            TextView textTitle = view.findViewById(com.drake.net.R.id.title);
                            String sMinTemp = bean.getMinTemp();
                            String sMaxTemp = bean.getMaxTemp();

                            // AM_PM is 0 before noon: with max 20 and min 8 the label reads
                            // "20~8°" in the morning and "8~20°" after noon. The calendar is not
                            // refreshed here, so it reflects the time of construction.
                            int hour = ca.get(GregorianCalendar.AM_PM);

                            if (hour == 0) {

                                textTitle.setText(sMaxTemp + "~" + sMinTemp + "°");
                            } else {
                                textTitle.setText(sMinTemp + "~" + sMaxTemp + "°");
                            }


                            Glide.with(context).load("https://weather-icons.example/map/" + bean.getAllIcon() + ".png").into(btn_weather);
                            btn_weather.setImageDrawable(drawable1);

                            LinearLayout layout = view.findViewById(R.id.id_air_point_backgroud);

                            ViewGroup.LayoutParams layoutParamsNew = layout.getLayoutParams();
                            FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) layoutParamsNew;
                            // Width is chosen from both temperatures, which must parse as
                            // integers. For example, max 25 and min 12 give dp_55, max 5 and min
                            // -3 give dp_45, max -5 and min -15 give dp_55, and max -15 and min
                            // -20 give dp_65. With max below -10 and min at -10 or above, no
                            // branch matches and the layout keeps its original width.
                            if (!TextUtils.isEmpty(sMaxTemp) && !TextUtils.isEmpty(sMinTemp)) {
                                int maxTemp = Integer.parseInt(sMaxTemp);
                                int minTemp = Integer.parseInt(sMinTemp);
                                if (maxTemp >= 10) {
                                    if (minTemp >= 10) {
                                        param.width = getDimen(R.dimen.dp_55);
                                    } else if (minTemp >= 0 && minTemp < 10) {
                                        param.width = getDimen(R.dimen.dp_50);
                                    } else if (minTemp < 0 && minTemp > -10) {
                                        param.width = getDimen(R.dimen.dp_50);
                                    } else {
                                        param.width = getDimen(R.dimen.dp_50);
                                    }
                                } else if (maxTemp >= 0) {
                                    if (minTemp >= 0 && minTemp < 10) {
                                        param.width = getDimen(R.dimen.dp_45);
                                    } else if (minTemp < 0 && minTemp > -10) {
                                        param.width = getDimen(R.dimen.dp_45);
                                    } else {
                                        param.width = getDimen(R.dimen.dp_50);
                                    }
                                } else if (maxTemp >= -10) {
                                    if (minTemp < 0 && minTemp > -10) {
                                        param.width = getDimen(R.dimen.dp_45);
                                    } else {
                                        param.width = getDimen(R.dimen.dp_55);
                                    }
                                } else {
                                    if (minTemp < -10) {
                                        param.width = getDimen(R.dimen.dp_65);
                                    }
                                }
                                layout.setLayoutParams(param);

                                // The point matching the stored local city, by city id or district
                                // id, gets the highlighted background and white text; this check
                                // runs only when both temperatures are present.
                                CityBean bean1 = PreferenceUtil.getLocalCity(context);
                                if (bean1 != null && (TextUtils.equals(bean1.getCityId(), bean.getId()) || TextUtils.equals(bean1.getDistrictId(), bean.getId()))) {
                                    layout.setBackgroundResource(R.drawable.info6);
                                    textTitle.setTextColor(getResources().getColor(R.color.color_white));
                                }
                            }

                            // The view is rendered into the marker icon now, while the marker
                            // itself is added later by handler; the bundle carries the options as
                            // a parcelable.
                            MarkerOptions makerOptions = new MarkerOptions();
                            makerOptions.position(new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng())));
                            makerOptions.icon(BitmapDescriptorFactory.fromView(view));
                            Message message = Message.obtain();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("markeroptions", makerOptions);
                            message.what = handleMsg;
                            message.obj = bean;
                            message.setData(bundle);
                            // Skips posting if a newer request has already reset addMarker.
                            if (addMarker) {
                                handler.sendMessageDelayed(message, 10);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable drawable) {

                        }
                    });
        }
    }


    /**
     * Removes world markers from the map and forgets the world points, so the next loadScreenPoint
     * sends no known ids.
     */
    public void clearWorldMap() {
        for (Marker marker : markerWorldList) {
            marker.remove();
        }
        markerWorldList.clear();
        allWorldPointList.clear();
    }

    /**
     * Removes both kinds of markers but keeps the point lists; callers that want a reload also
     * clear allPointList and idsList.
     */
    public void clearMap() {
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
        for (Marker marker : markerWorldList) {
            marker.remove();
        }
        markerWorldList.clear();
    }

    @Override
    public void setSpace(Space space, int mapLevel, boolean isLocal, boolean isChina) {
        super.setSpace(space, mapLevel, isLocal, isChina);
        if (space != null) {
            currentCId = space.getId();
        }
        final int lastLevel = this.currentLevel;
        boolean isNeedClear = false;
        if (lastLevel != mapLevel || isLocal) {
            // With addMarker false, marker messages still pending from the old area are discarded
            // by handler.
            addMarker = false;
            clearMap();
            allPointList.clear();
            lastCityId = "";
            idsList.clear();
            messagesCache.clear();
        }
        if ((lastLevel != mapLevel) && (lastLevel == 3 || mapLevel == 3)) {
            isNeedClear = true;
        }
        if (isNeedClear) {
            for (Marker marker : markerWorldList) {
                marker.remove();
            }
            markerWorldList.clear();
            allWorldPointList.clear();
        }


        // currentLevel has just been set to mapLevel, so the reload depends only on lastCityId
        // differing from currentCId. For example, staying at level 2 on city "33" after it was
        // loaded sends nothing.
        currentLevel = mapLevel;
        if (isChina && (!lastCityId.equals(currentCId) || this.currentLevel != mapLevel)) {
            // space may be null here, in which case the previous city name is kept.
            if (space != null) {
                lastCityName = space.getName();
            }
            lastCityId = currentCId;
            // Levels 3 and 4 load all points; other levels load the points of lastCityId.
            if (mapLevel == 3 || mapLevel == 4) {
                getAllPoints(zhishu);
            } else {
                getCurrentCityPoints(zhishu, lastCityId, searchKey);
            }
        }
        // cityName feeds the share text: the whole-country string at level 3, otherwise the space
        // name. If space is null below level 3, it is left unchanged.
        if (mapLevel == 3) {
            cityName = getString(R.string.all_country);
        } else if (space != null) {
            cityName = space.getName();
        }
        // When isChina is false, points in the visible region are requested; otherwise the world
        // markers are removed.
        if (isChina) {
            clearWorldMap();
        } else {
            if (mapLevel == 3) {
                loadScreenPoint(true);
            } else {
                loadScreenPoint(false);
            }
        }
    }

    /**
     * Returns the live list held by the controller, not a copy.
     */
    public List getAllWorldPoint() {
        return allWorldPointList;
    }

    /**
     * Uses the AMap coordinate check to choose between the domestic and the world detail request.
     */
    private boolean isChina(Double latitude, Double longitude) {
        return CoordinateConverter.isAMapDataAvailable(latitude, longitude);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * Only markers carrying a point start a request; the method returns false for them and true
     * for any other marker. The wait dialog is closed on failure or an empty reply. sourceType is
     * 0 at level 1 and 1 otherwise. Domestic points send the local city id and position from the
     * fragment, world points their own coordinates.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        final MarkerOptions markerOption = new MarkerOptions();
        if (marker.getObject() != null) {
            WaitDialog.show(R.string.request_data);
            final TemperaturePointBean bean = (TemperaturePointBean) marker.getObject();
            if (bean != null) {
                int sourceType = currentLevel == 1 ? 0 : 1;
                //国内点位与国外点位使用不同接口
                boolean isInChina = isChina(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
                if (isInChina) {
                    ApiAirUtils.getTemparetureInfoWindow(bean.getId(), fragment.getLocalCity().getCityId(), fragment.getLocalCity().getLatitude(), fragment.getLocalCity().getLongitude(), sourceType, new BaseApi.INetCallback<AirMapWeatherDialogBean>() {
                        @Override
                        public void onSuccess(String s, AirMapWeatherDialogBean airMapWeatherDialogBean) {
                            showDialogFragment(airMapWeatherDialogBean, bean);
                        }

                        @Override
                        public void onFail(String s, String errMsg) {
                            WaitDialog.dismiss();
                        }
                    });
                } else {
                    ApiAirUtils.GetTempertureLayer_Point_InfoWindow_V3_World(bean.getId(), 0, 0, bean.getLat(), bean.getLng(), new BaseApi.INetCallback<AirMapWeatherDialogBean>() {
                        @Override
                        public void onSuccess(String s, AirMapWeatherDialogBean airMapWeatherDialogBean) {
                            showDialogFragment(airMapWeatherDialogBean, bean);
                        }

                        @Override
                        public void onFail(String s, String errMsg) {
                            WaitDialog.dismiss();
                        }
                    });
                }
            }
            mPreMarker = marker;
            return false;
        }
        return true;
    }

    /**
     * Shows the dialog only when the reply has at least one weather entry; otherwise it just
     * closes the wait dialog.
     */
    private void showDialogFragment(AirMapWeatherDialogBean airMapWeatherDialogBean, TemperaturePointBean bean) {
        if (airMapWeatherDialogBean.getAirMapWeatherBeans() != null && !airMapWeatherDialogBean.getAirMapWeatherBeans().isEmpty()) {
            dialogFragment = getDialogFragment();
            dialogFragment.setAirMapWeatherDialogBean(airMapWeatherDialogBean);
            dialogFragment.setCity(bean.getCity());
            dialogFragment.show(fragmentManager, "dialog");
        } else {
            WaitDialog.dismiss();
        }
    }

    private AirMapPointDialogFragment detailFragment;
    AirMapPointDialogFragment dialogFragment;
    /**
     * Keeps one dialog instance: the first call creates it, and later calls dismiss it before it
     * is shown again with new data.
     */
    private AirMapPointDialogFragment getDialogFragment() {
        if (detailFragment == null) {
            detailFragment =
                    (AirMapPointDialogFragment) Fragment.instantiate(getContext(),
                            AirMapPointDialogFragment.class.getName());
        } else {
            detailFragment.dismiss();
        }
        return detailFragment;
    }

    /**
     * Sends the visible region's corners plus a comma-separated list of known world point ids in
     * view. For example, points 12 and 40 give "12,40" once the trailing comma is cut. Ids must
     * parse as integers, and parsing drops leading zeros. mapType is 1 at levels 3 and 4, else 0.
     */
    private void loadScreenPoint(boolean isWorld) {
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        StringBuilder stringBuilder = new StringBuilder();

        double leftDownLat = visibleRegion.latLngBounds.southwest.latitude;
        double leftDownLot = visibleRegion.latLngBounds.southwest.longitude;
        double rightUpLat = visibleRegion.latLngBounds.northeast.latitude;
        double rightUpLot = visibleRegion.latLngBounds.northeast.longitude;
        for (TemperaturePointBean bean : allWorldPointList) {
            if (TextUtils.isEmpty(bean.getLat()) || TextUtils.isEmpty(bean.getLng())) {
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
            if (visibleRegion.latLngBounds.contains(latLng)) {
                stringBuilder.append(Integer.parseInt(bean.getId())).append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        String index = indexMap.get(zhishu);
        int mapType = 0;

        if (mapLevel == 3 || mapLevel == 4) {
            mapType = 1;
        }
        ApiAirUtils.GetTempertureLayer_Point_World("", mapType, leftDownLat, leftDownLot,
                rightUpLat, rightUpLot, stringBuilder.toString(), new BaseApi.INetCallback<List<TemperaturePointBean>>() {
                    @Override
                    public void onSuccess(String sign, List<TemperaturePointBean> data) {
                        // New points are appended to earlier ones, and only the new batch becomes
                        // world markers, 200 ms later.
                        allWorldPointList.addAll(data);
                        addMarker = true;
                        fragment.cancelProgress();
                        threadHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addMarkersToMap(data, CODE_ADD_MAP_MARKER_WORLD);
                            }
                        }, 200);

                    }

                    @Override
                    public void onFail(String sign, String errMsg) {
                        fragment.cancelProgress();
                    }
                });
    }

    /**
     * Formats the current time to the hour with the pattern shown, then appends cityName; nothing
     * is delivered when the listener is null.
     */
    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener onMapShareContentAddedListener) {
        long currTimeMills = System.currentTimeMillis();
        String timeStr = Tools.parse("" + currTimeMills, "yyyy年MM月dd日HH点") + "，";
        timeStr = timeStr + "#蔚蓝地图#" + cityName + "天气预报图如图所示：";
        if (onMapShareContentAddedListener != null) {
            onMapShareContentAddedListener.onContentComplete(timeStr);
        }

    }

    /**
     * Shows the sample image in a popup under the sample button, raised by dp_20.
     */
    private void showSampleView() {
        int offset = getDimen(R.dimen.dp_20);
        SamplePopup samplePopup = new SamplePopup(context);
        samplePopup.setSampleImageResource(R.drawable. air_tempareture_img);
        samplePopup.showAlignBottom(sampleBtn, -offset);
    }

    /**
     * The map-type button switches between types 1 and 2 and keeps its label in step with the rule
     * used in show().
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_sample) {
            showSampleView();
        } else if (v.getId() == R.id.img_location) {
            fragment.updateLocation();
        } else if (v.getId() == R.id.tv_statistics) {
            if (aMap.getMapType() == 1) {
                aMap.setMapType(2);
                tvStatistics.setSelected(false);
                tvStatistics.setText(context.getString(R.string.map_two_d));
            } else {
                aMap.setMapType(1);
                tvStatistics.setSelected(true);
                tvStatistics.setText(context.getString(R.string.map_satellite));
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Returns null for a region with no cached message.
     */
    public String getPointsMessage(String regionid) {
        return messagesCache.get(regionid);
    }

    /**
     * Requests every point at the current level: levels 1 to 3 map to types 0 to 2, and any other
     * level maps to 3. On success the load counts as whole-country, so lastCityId becomes "0" and
     * is recorded in idsList. The points join allPointList in the delayed task before
     * addMarkersToMap reverses data, so the stored list keeps the reply's order.
     */
    private void getAllPoints(String zhishu) {
        addMarker = false;
        int type = 0;
        if (currentLevel == 1) {
            type = 0;
        } else if (currentLevel == 2) {
            type = 1;
        } else if (currentLevel == 3) {
            type = 2;
        } else {
            type = 3;
        }
        GetAllAirTemperaTureApi getAllAirQutalityApi = new GetAllAirTemperaTureApi("0", searchKey, type);
        getAllAirQutalityApi.setCallback(new BaseApi.INetCallback<List<TemperaturePointBean>>() {

            @Override
            public void onSuccess(String sign, final List<TemperaturePointBean> data) {
                lastCityId = "0";
                lastCityName = context.getString(R.string.all_country);
                mPreMarker = null;
                // Pending markers from an earlier request are dropped before the new batch is
                // scheduled.
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarker = true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allPointList.addAll(data);
                        addMarkersToMap(data);
                    }
                }, 200);
                idsList.add(lastCityId);
                fragment.cancelProgress();
            }

            @Override
            public void onFail(String sign, String errMsg) {
            }
        });
        getAllAirQutalityApi.execute();

    }

    /**
     * Returns at once when cityId is in idsList, so the same city is not fetched again until the
     * set is cleared. Level 1 maps to type 0, level 2 to 1, and any other level to 2.
     */
    private void getCurrentCityPoints(final String zhishu, final String cityId, String searchKey) {
        if (idsList.contains(cityId)) {
            return;
        }
        addMarker = false;
        fragment.showProgress();
        if ("AQI".equals(zhishu)) {
        } else if ("PM2.5".equals(zhishu)) {
        }
        int type = 0;
        if (currentLevel == 1) {
            type = 0;
        } else if (currentLevel == 2) {
            type = 1;
        } else {
            type = 2;
        }
        GetAirTemperatureApi getAirQualityApi
                = new GetAirTemperatureApi(cityId, searchKey, type);
        getAirQualityApi.setCallback(new BaseApi.INetCallback<List<TemperaturePointBean>>() {

            @Override
            public void onSuccess(String sign, final List<TemperaturePointBean> data) {
                lastCityId = cityId;
                mPreMarker = null;
                addMarker = true;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                // Checked again because another request for the same city may have finished first;
                // only the first reply adds points and records the id.
                if (!idsList.contains(cityId)) {
                    threadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            allPointList.addAll(data);
                            addMarkersToMap(data);
                        }
                    }, 200);
                    idsList.add(lastCityId);
                    fragment.cancelProgress();
                }
            }

            @Override
            public void onFail(String sign, String errMsg) {
                fragment.cancelProgress();
            }
        });
        getAirQualityApi.execute();
    }
}
