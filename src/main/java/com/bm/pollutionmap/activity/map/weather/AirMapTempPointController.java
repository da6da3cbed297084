/*
 * Shows temperature points as markers on an AMap map, fetching them for one city or for the whole
 * country through the API classes and colouring each marker by its temperature band. Network
 * callbacks pass the point lists to a background HandlerThread. That thread inflates one icon view
 * per point and posts a message for each point to the handler field, which adds the marker only
 * while the layer is showing and addMarker is set. idsList records which city ids are already
 * loaded and is cleared whenever the index, level or search changes, so that the next request is
 * not skipped. Tapping a marker swaps in a selected icon and opens an info window that loads a
 * 24-hour temperature curve. onDestroy must run to stop the background thread.
 */
package com.bm.pollutionmap.activity.map.weather;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.air.AirMapFragment;
import com.bm.pollutionmap.activity.map.pop.SamplePopup;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.TemperaturePointBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAirTemperatureApi;
import com.bm.pollutionmap.http.api.GetAllAirTemperaTureApi;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.mapair.TempHourLayout;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AirMapTempPointController extends MapAreaController implements View.OnClickListener {

    private BaseMapFragment fragment;
    private View sampleBtn;

    /**
     * Message code for markers built from city or country-wide lists; the handler stores these
     * markers in markerList.
     */
    private static final int CODE_ADD_MAP_MARKER = 3;
    
    /**
     * Message code for markers built from world points in loadScreenPoint; the handler stores
     * these markers in markerWorldList.
     */
    private static final int CODE_ADD_MAP_MARKER_WORLD = 4;

    private LayoutInflater mInflater;

    /**
     * Id of the space last passed to setSpace; starts as "33".
     */
    private String currentCId = "33";

    /**
     * City id whose points were requested last. getAllPoints sets it to "0", and setSpace sets it
     * to "" so that the following comparison starts a new load.
     */
    private String lastCityId = "33";

    /**
     * Name of the area last loaded; written by setSpace and getAllPoints.
     */
    private String lastCityName = "";

    /**
     * Search text passed to GetAirTemperatureApi; replaced by search.
     */
    private String searchKey = "";

    /**
     * Gate for adding markers. It is cleared before a request starts, so queued messages from the
     * previous list are dropped in handleMessage and addMarkersToMap stops queueing. It is set
     * again in the success callbacks.
     */
    private boolean addMarker = true;

    private boolean search = false;

    private boolean isChina = true;

    /**
     * City ids whose points have already been loaded. getCurrentCityPoints returns early for an id
     * in this set, so the set must be cleared whenever the shown data becomes stale.
     */
    private Set<String> idsList;

    /**
     * Lookup by city id used by getPointsMessage; cleared together with idsList.
     */
    private Map<String, String> messagesCache;

    /**
     * Background thread on which addMarkersToMap and the list updates run, so icon views are
     * inflated away from the handler's thread. onDestroy quits it.
     */
    private HandlerThread handlerThread;

    private Handler threadHandler;

    /**
     * Hour chart inside the info window built most recently; setView replaces it each time.
     */
    TempHourLayout temp;

    /**
     * Maps the index labels shown to the user to request keys, e.g. "PM2.5" to "PM2_5". Three of
     * the keys come from string resources, so they match whatever text those resources hold.
     */
    private Map<String, String> indexMap;

    private List<Marker> markerList;
    
    private List<Marker> markerWorldList;

    /**
     * Every point loaded for the current view; show re-adds markers for all of it.
     */
    private List<TemperaturePointBean> allPointList;
    
    /**
     * World points loaded so far; loadScreenPoint sends the ids of those on screen and appends
     * each response.
     */
    private List<TemperaturePointBean> allWorldPointList;

    /**
     * Currently selected index label, the key into indexMap; starts as "AQI".
     */
    private String zhishu;
    private boolean isShowing;
    /**
     * Map level from the last setSpace call, or 3 after search; getCurrentCityPoints derives its
     * request level from it.
     */
    private int currentLevel;

    private int lastLevel;

    private AirMapFragment.SearchCallback searchCallback;

    /**
     * Marker currently drawn with the selected icon. The next marker click or map click restores
     * its normal icon, and it is nulled when a new list loads.
     */
    private Marker mPreMarker;

    /**
     * Starts the HandlerThread at once, so threadHandler can be used right after construction.
     */
    public AirMapTempPointController(Context context, BaseMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        this.aMap = aMap;
        mInflater = LayoutInflater.from(context);
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        // Handler bound to the background looper; Runnables posted here run in order on that
        // thread.
        threadHandler = new Handler(handlerThread.getLooper());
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

    @Override
    public void onViewCreated(View rootView) {
    }

    /**
     * quitSafely (API 18 and up) still runs messages that are already due before stopping; quit on
     * older versions drops all pending ones.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        markerList.clear();
        markerWorldList.clear();
        allPointList.clear();
        allWorldPointList.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            handlerThread.quitSafely();
        } else {
            handlerThread.quit();
        }
    }

    /**
     * Inflates the layout once and caches it in rootView. Before the first inflation, a null
     * inflater yields null.
     */
    @Override
    public View getView(LayoutInflater inflater) {
        if (rootView == null) {
            if (inflater != null) {
                rootView = inflater.inflate(R.layout.layout_air_map_temp_point, null);
                sampleBtn = rootView.findViewById(R.id.ibtn_sample);
                sampleBtn.setOnClickListener(this);
            } else {
                return null;
            }
        }
        return rootView;
    }

    /**
     * After 200 ms on the background thread, drops queued city-marker messages and rebuilds
     * markers for every loaded point, so markers removed by hide come back.
     */
    @Override
    public void show(ViewGroup container) {
        super.show(container);
        isShowing = true;
        threadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarkersToMap(allPointList);
            }
        }, 200);
    }

    /**
     * Clearing isShowing makes the handler ignore late messages and stops any running
     * addMarkersToMap loop; the queued messages and drawn markers are then removed.
     */
    @Override
    public void hide() {
        super.hide();
        isShowing = false;
        handler.removeMessages(CODE_ADD_MAP_MARKER);
        clearMap();
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the controller. Every aMap.addMarker call made here runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_ADD_MAP_MARKER:
                    // Drops messages queued before hide, or before a new request cleared
                    // addMarker.
                    if (!isShowing || !addMarker) {
                        return;
                    }
                    TemperaturePointBean bean = (TemperaturePointBean) msg.obj;
                    Bundle bundle = msg.getData();
                    // The MarkerOptions built on the background thread arrive in the Bundle as a
                    // Parcelable.
                    Marker marker = aMap.addMarker(bundle.getParcelable("markeroptions"));
                    marker.setObject(bean);
                    marker.setTitle("a");
                    markerList.add(marker);
                    break;
                case CODE_ADD_MAP_MARKER_WORLD:
                    if (!isShowing || !addMarker) {
                        return;
                    }
                    TemperaturePointBean beanWorld = (TemperaturePointBean) msg.obj;
                    Bundle bundleWorld = msg.getData();
                    Marker markerWorld = aMap.addMarker(bundleWorld.getParcelable("markeroptions"));
                    markerWorld.setObject(beanWorld);
                    markerWorld.setTitle("a");
                    markerWorldList.add(markerWorld);
                    break;
            }

        }
    };

    /**
     * Reloads only when the label differs from the current one, e.g. switching from "AQI" to
     * "PM2.5" clears the markers and loaded ids and requests again with "PM2_5". At mapLevel 1 it
     * reloads the last city; at any other level it loads country-wide points. The callback is told
     * the key even when nothing is reloaded.
     */
    @Override
    public void filter(String index) {
        int level = mapLevel;
        String value = indexMap.get(index);
        if (!index.equals(zhishu)) {
            clearMap();
            idsList.clear();
            messagesCache.clear();
            if (level == 1) {
                getCurrentCityPoints(value, lastCityId, searchKey);
            } else {
                getAllPoints(value, "0");
            }
        }
        if (searchCallback != null) {
            searchCallback.onIndexChanged(value);
        }
        // Stored after the comparison so the next call compares against this label.
        zhishu = index;
    }

    /**
     * 添加覆盖物到地图
     */
    private void addMarkersToMap(List<TemperaturePointBean> animatables) {
        // Uses the city/country message code, so the markers land in markerList.
        addMarkersToMap(animatables, CODE_ADD_MAP_MARKER);
    }

    /**
     * 添加覆盖物到地图
     */
    private void addMarkersToMap(List<TemperaturePointBean> animatables, final int code) {
        // Runs on the background thread. It reverses the given list in place, so each show call
        // flips the order of allPointList. isShowing is re-checked for every item so that a hide
        // in the middle of the loop stops it.
        if (!isShowing) {
            return;
        }
        Collections.reverse(animatables);
        for (int i = 0; i < animatables.size(); i++) {
            if (!isShowing) {
                return;
            }
            TemperaturePointBean item = animatables.get(i);
            // Points without both coordinates are skipped; Double.parseDouble throws on text that
            // is not a number.
            if (item.getLat() != null && item.getLng() != null &&
                    !TextUtils.isEmpty(item.getLat()) && !TextUtils.isEmpty(item.getLng())) {

                final MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng())));
                // Icon is the unselected view rendered to a bitmap.
                options.icon(BitmapDescriptorFactory.fromView(setIcon(item, options, false)));
                final TemperaturePointBean finalItem = item;
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("markeroptions", options);
                message.what = code;
                message.obj = finalItem;
                message.setData(bundle);
                // Ends the whole loop, not just this item, once a newer request has cleared
                // addMarker.
                if (!addMarker) {
                    return;
                }
                // Every message gets the same 10 ms delay, so they become due together and the
                // handler adds the markers in queue order.
                handler.sendMessageDelayed(message, 10);
            }
        }
    }

    /**
     * Removes markers from both lists from the map. The loaded point lists are kept, so show can
     * redraw them.
     */
    @Override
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
    public void setSpace(Space space, int currentLevel, boolean findMe, boolean isFinal) {
        super.setSpace(space, currentLevel, findMe, isFinal);
        if (space != null) {
            currentCId = space.getId();
        }
        if (isFinal) {
            if (this.currentLevel != currentLevel || findMe) {
                addMarker = false;
                clearMap();
                // Posted rather than called directly, so the clear runs in order with the
                // background add jobs instead of while one of them is iterating the list.
                threadHandler.post(allPointList::clear);
                lastCityId = "";
                idsList.clear();
                messagesCache.clear();
            }
        }
        this.currentLevel = currentLevel;
        // A final space whose id differs from lastCityId starts a load. For example, moving from
        // id "33" to another id stores the new id and name first.
        if (isFinal && (!lastCityId.equals(currentCId) || this.currentLevel != currentLevel)) {
            lastCityName = space.getName();
            lastCityId = currentCId;
            if (currentLevel == 3) {
                getAllPoints(zhishu, "0");
            } else {
                getCurrentCityPoints(zhishu, lastCityId, searchKey);
            }
        }

        boolean change = this.currentLevel != currentLevel && (this.currentLevel == 3 || currentLevel == 3);
        if (change) {
            for (Marker marker : markerWorldList) {
                marker.remove();
            }
            markerWorldList.clear();
            allWorldPointList.clear();
        }
    }

    /**
     * Restores the normal icon of the selected marker and hides its info window; a click with no
     * selection does nothing.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();
            options.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((TemperaturePointBean)mPreMarker.getObject(), options, false)));
            mPreMarker = null;
        }
    }

    /**
     * First restores the previous selection's normal icon. For a marker carrying a bean, it then
     * shows the selected icon, centres the camera on the marker and opens its info window.
     * Returning true consumes the click.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        MarkerOptions options = new MarkerOptions();
        if (mPreMarker != null) {
            options.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((TemperaturePointBean)mPreMarker.getObject(), options, false)));
        }
        if (marker.getObject() == null) {
            mPreMarker.hideInfoWindow();
            mPreMarker = null;
            return true;
        } else {
            options.position(marker.getPosition());
            marker.setIcon(BitmapDescriptorFactory.fromView(setIcon((TemperaturePointBean)marker.getObject(), options, true)));
            mPreMarker = marker;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(mPreMarker.getPosition()));
            mPreMarker.showInfoWindow();
            return true;
        }
    }

    /**
     * A fresh popup view is inflated for each point marker; returning null for other markers
     * leaves the map's default behaviour.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        Object object = marker.getObject();
        if (object instanceof TemperaturePointBean) {
            View view = mInflater.inflate(R.layout.pop_air_tem, null);
            setView(marker, view);
            return view;
        } else {
            return null;
        }
    }

    /**
     * Extra entries added to the hourly list for sunset, sunrise and the current time. The loop in
     * setView finds them by reference.
     */
    private TemperaturePointBean bean1;
    private TemperaturePointBean bean2;
    private TemperaturePointBean bean3;
    private String riseString = null;

    /**
     * Wires the close button, then requests the hourly list for the point: flag 0 at level 1,
     * otherwise 1. The callback fills the chart only when the list is non-empty; a failure leaves
     * it empty.
     */
    private void setView(final Marker marker, View view) {
        final TextView tv_name = (TextView) view.findViewById(R.id.title);
        temp = (TempHourLayout) view.findViewById(R.id.hour_view_layout);
        View ibtnClose = view.findViewById(R.id.ibtn_close);
        ibtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marker.hideInfoWindow();
            }
        });
        TemperaturePointBean temperatureBean = (TemperaturePointBean) marker.getObject();

        if (temperatureBean == null) {
            return;
        }
        int flag = currentLevel ==1?0:1;
        App.getInstance().findCityByName(temperatureBean.getCity());
        ApiAirUtils.getTemparetureInfoWindow(temperatureBean.getId(), flag, new BaseApi.INetCallback<List<TemperaturePointBean>>() {
            @Override
            public void onSuccess(String id, final List<TemperaturePointBean> list) {
                if (list != null && list.size() != 0) {
                    tv_name.setText(list.get(0).getCity());
                    // Extra entries for sunset, sunrise and the current time; each takes its neighbour's temperature after sorting
                    if (App.weatherBean != null) {
                        bean1 = new TemperaturePointBean();
                        bean1.setTime(DateUtils.getTodayDate() + " " + App.weatherBean.sunSet + ":" + "00");
                        list.add(bean1);
                        bean2 = new TemperaturePointBean();
                        // Strips the first '0' from the sunrise text, e.g. "06:12" becomes "6:12",
                        // and ":00" is appended below.
                        if (App.weatherBean.sunRise.startsWith("0")) {
                            riseString = App.weatherBean.sunRise.replaceFirst("0", "").trim();
                        } else {
                            riseString = App.weatherBean.sunRise;
                        }
                        bean2.setTime(DateUtils.getTodayDate() + " " + riseString + ":" + "00");
                        list.add(bean2);
                    }

                    // Builds the current time as H:mm:00. Minutes below 10 get a leading zero,
                    // e.g. 9:05 becomes "9:05:00"; the hour is not padded.
                    Date date4 = new Date();
                    date4.getDate();
                    int hour = date4.getHours();
                    int minutes = date4.getMinutes();
                    bean3 = new TemperaturePointBean();
                    if (minutes < 10) {
                        bean3.setTime(DateUtils.getTodayDate() + " " + hour + ":" + "0" + minutes + ":" + "00");
                    } else {
                        bean3.setTime(DateUtils.getTodayDate() + " " + hour + ":" + minutes + ":" + "00");
                    }
                    list.add(bean3);
                    // Sorts by hour, then minute, as parsed by DateUtils; the date part plays no
                    // role in the order.
                    Collections.sort(list, new Comparator<TemperaturePointBean>() {
                        @Override
                        public int compare(TemperaturePointBean o1, TemperaturePointBean o2) {
                            int hour1 = DateUtils.getHour(o1.getTime());
                            int hour2 = DateUtils.getHour(o2.getTime());

                            int minutes1 = DateUtils.getMinutes(o1.getTime());
                            int minutes2 = DateUtils.getMinutes(o2.getTime());
                            if (hour1 != hour2) {
                                return Double.valueOf(hour1).compareTo(Double.valueOf(hour2));
                            } else {
                                return Double.valueOf(minutes1).compareTo(Double.valueOf(minutes2));
                            }
                        }
                    });
                    // Each inserted entry copies the temperature of the entry before it. When one
                    // sorts to index 0, get(-1) throws and the catch ends the whole pass, so
                    // inserted entries later in the list keep no copied value.
                    try {
                        int i;
                        for (i = 0; i < list.size(); i++) {
                            if (bean1 != null && list.get(i) == bean1) {
                                list.get(i).setTem(list.get(i - 1).getTem());
                            }
                            if (bean2 != null && list.get(i) == bean2) {
                                list.get(i).setTem(list.get(i - 1).getTem());
                            }
                            if (bean3 != null && list.get(i) == bean3) {
                                if (list.get(i - 1) != null) {
                                    list.get(i).setTem(list.get(i - 1).getTem());
                                } else {
                                    if (list.get(i + 1) != null) {
                                        list.get(i).setTem(list.get(i + 1).getTem());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The chart gets the weather data and the sorted list. Scrolling to now and
                    // drawing are posted on the view and run 200 ms later on its thread.
                    temp.setWeather(App.weatherBean);
                    temp.set24HourTemp(list);
                    temp.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            temp.scrollToNow();
                            temp.startDraw();
                        }
                    }, 200);
                }

            }

            @Override
            public void onFail(String id, String msg) {

            }
        });
    }

    /**
     * Collects the ids of loaded world points inside the visible bounds as a comma list, e.g. ids
     * "12" and "40" give "12,40". It sends that list with the bounds, using level argument 0 at
     * mapLevel 3 and 1 otherwise. Integer.parseInt turns "007" into "7" and throws on ids that are
     * not numbers.
     */
    private void loadScreenPoint(boolean ordinary) {
        VisibleRegion region = aMap.getProjection().getVisibleRegion();
        StringBuilder sb = new StringBuilder();
        double latitudeMin = region.latLngBounds.southwest.latitude;
        double longitudeMin = region.latLngBounds.southwest.longitude;
        double latitudeMax = region.latLngBounds.northeast.latitude;
        double longitudeMax = region.latLngBounds.northeast.longitude;
        for (TemperaturePointBean item : allWorldPointList) {
            LatLng latLng = new LatLng(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLng()));
            if (region.latLngBounds.contains(latLng)) {
                sb.append(Integer.parseInt(item.getId()));
                sb.append(",");
            }
        }
        // Removes the trailing comma; with no point on screen the list stays empty.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        final String value = indexMap.get(zhishu);
        ApiAirUtils.GetTempertureLayer_Point_World("", mapLevel == 3 ? 0 : 1, latitudeMin, longitudeMin,
                latitudeMax, longitudeMax, sb.toString(), new BaseApi.INetCallback<List<TemperaturePointBean>>() {
                    @Override
                    public void onSuccess(String zhishu, final List<TemperaturePointBean> t) {
                        // Appends rather than replaces, so points from earlier screens stay and
                        // their ids go into later requests.
                        allWorldPointList.addAll(t);
                        addMarker = true;
                        fragment.cancelProgress();
                        threadHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            addMarkersToMap(t, CODE_ADD_MAP_MARKER_WORLD);
                            }
                        }, 200);
                    }

                    @Override
                    public void onFail(String zhishu, String err) {
                        fragment.cancelProgress();
                    }
                });
    }

    /**
     * Returns null for an id with no entry.
     */
    public String getPointsMessage(final String cityId) {
        return messagesCache.get(cityId);
    }

    /**
     * Requests the country-wide list. On success it records lastCityId "0", clears the selection,
     * drops queued city messages and re-enables adding. It then appends the points to allPointList
     * and adds their markers on the background thread.
     */
    private void getAllPoints(final String zhishu, final String cityId) {
        // Stops marker adding until the response arrives, so queued points from the previous
        // request are discarded.
        addMarker = false;
        final int lastLevel = currentLevel;
        GetAllAirTemperaTureApi api = new GetAllAirTemperaTureApi("0", "", 1);
        api.setCallback(new BaseApi.INetCallback<List<TemperaturePointBean>>() {
            @Override
            public void onSuccess(String zhishu, final List<TemperaturePointBean> t) {
                lastCityId = "0";
                lastCityName = context.getString(R.string.all_country);
                mPreMarker = null;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarker = true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allPointList.addAll(t);
                        addMarkersToMap(t);
                    }
                }, 200);
                // Marks "0" as loaded; getCurrentCityPoints then skips a later request for id "0".
                idsList.add(lastCityId);
                fragment.cancelProgress();
            }

            @Override
            public void onFail(String zhishu, String err) {
                fragment.cancelProgress();
            }
        });
        api.execute();
    }

    /**
     * Returns at once when the city id is already loaded. The request level follows currentLevel:
     * 2 gives 1, 1 gives 0, anything else gives 2, e.g. 3 after search.
     */
    private void getCurrentCityPoints(final String zhishu, final String cityId, final String searchKey) {
        if (idsList.contains(cityId)) {
            return;
        }
        addMarker = false;
        fragment.showProgress();

        if (!"AQI".equals(zhishu)) {
            zhishu.equals("PM2.5");
        }
        final int lastLevel = currentLevel;
        int level = 2;
        switch (lastLevel) {
            case 2:
                level = 1;
                break;
            case 1:
                level = 0;
                break;
        }
        GetAirTemperatureApi api = new GetAirTemperatureApi(cityId, searchKey, level);
        api.setCallback(new BaseApi.INetCallback<List<TemperaturePointBean>>() {
            @Override
            public void onSuccess(String zhishu, final List<TemperaturePointBean> t) {
                lastCityId = cityId;
                mPreMarker = null;
                addMarker = true;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                // A second response for an id that has already been recorded adds nothing;
                // progress is only cancelled on the first one.
                if (!idsList.contains(lastCityId)) {
                    threadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            allPointList.addAll(t);
                            addMarkersToMap(t);
                        }
                    }, 200);
                    idsList.add(lastCityId);
                    fragment.cancelProgress();
                }
            }

            @Override
            public void onFail(String zhishu, String err) {
                // Failures also reach searchCallback, when one is set.
                fragment.cancelProgress();
                if (searchCallback != null) {
                    searchCallback.onFail(zhishu, err);
                }
            }
        });
        api.execute();
    }

    /**
     * 获取覆盖物
     */
    private View setIcon(TemperaturePointBean item, MarkerOptions options, boolean select) {
        View view = mInflater.inflate(R.layout.tv_tem_qi, null);
        TextView button = (TextView) view.findViewById(R.id.tv_num);
        ImageView image = (ImageView) view.findViewById(R.id.iv_image);
        button.setText((item.getTem() + "°").trim());
        if (item.getTem() <= -38) {
            button.setBackgroundResource(R.drawable.negative_thirty_eight);
        } else if (item.getTem() <= -20 && item.getTem() > -38) {
            button.setBackgroundResource(R.drawable.negative_twenty);
        } else if (item.getTem() <= -15 && item.getTem() > -20) {
            button.setBackgroundResource(R.drawable.negative_fifteen_twenty);
        } else if (item.getTem() <= -10 && item.getTem() > -15) {
            button.setBackgroundResource(R.drawable.negative_ten_fifteen);
        } else if (item.getTem() <= -5 && item.getTem() > -10) {
            button.setBackgroundResource(R.drawable.negative_five_ten);
        } else if (item.getTem() <= 0 && item.getTem() > -5) {
            button.setBackgroundResource(R.drawable.negative_zero_five);
        } else if (item.getTem() <= 5 && item.getTem() > 0) {
            button.setBackgroundResource(R.drawable.zero_tive);
        } else if (item.getTem() <= 10 && item.getTem() > 5) {
            button.setBackgroundResource(R.drawable.mfive);
        } else if (item.getTem() <= 15 && item.getTem() > 10) {
            button.setBackgroundResource(R.drawable.ten_fifteen);
        } else if (item.getTem() <= 20 && item.getTem() > 15) {
            button.setBackgroundResource(R.drawable.fifteen_twenty);
        } else if (item.getTem() <= 25 && item.getTem() > 20) {
            button.setBackgroundResource(R.drawable.twenty_tweenty_five);
        } else if (item.getTem() <= 30 && item.getTem() > 25) {
            button.setBackgroundResource(R.drawable.twenty_five_threeth);
        } else if (item.getTem() <= 35 && item.getTem() > 30) {
            button.setBackgroundResource(R.drawable.treenth_treenth_five);
        } else if (item.getTem() <= 38 && item.getTem() > 35) {
            button.setBackgroundResource(R.drawable.treeth_five_treenth_eight);
        } else {
            button.setBackgroundResource(R.drawable.thirty_eight);
        }

        if (select) {
            button.setText("");
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Re-runs search with the stored city id and search text, without moving the camera.
     */
    public void searchFilter(String index) {
        search(index, lastCityId, searchKey, null, searchCallback);
    }

    /**
     * Detaches the camera-change and map-loaded listeners, forces level 3 and clears every marker,
     * list and loaded id, so the following city request is never skipped. A given position moves
     * the camera there at zoom 5.
     */
    public void search(String zhiShu, String lastCityId, String searchKey, LatLng latLng,
                       AirMapFragment.SearchCallback callback) {
        aMap.setOnCameraChangeListener(null);
        aMap.setOnMapLoadedListener(null);
        this.zhishu = zhiShu;
        this.lastCityId = lastCityId;
        this.currentLevel = 3;
        this.searchKey = searchKey;
        this.searchCallback = callback;
        handler.removeMessages(CODE_ADD_MAP_MARKER);

        clearMap();
        allPointList.clear();
        idsList.clear();
        messagesCache.clear();
        // searchFilter passes a null latLng; the camera then stays where it is.
        if (latLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5f));
        }
        getCurrentCityPoints(this.zhishu, this.lastCityId, this.searchKey);
    }

    /**
     * Builds share text from the current time, formatted by Tools.parse down to the hour, followed
     * by a fixed caption. Nothing is sent when the callback is null.
     */
    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener callback) {
        StringBuilder builder = new StringBuilder();
        String date = Tools.parse("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点") + "，";
        builder.append(date);
        builder.append("#蔚蓝地图# 定位所在城市+24小时逐时气温变化：");
        if (callback != null) {
            callback.onContentComplete(builder.toString());
        }
    }

    /**
     * Shows the legend image in a popup aligned to the bottom of the sample button, offset by the
     * negative of the dp_20 dimension.
     */
    private void showSampleView() {
        int dx = getDimen(R.dimen.dp_20);
        SamplePopup samplePopup = new SamplePopup(context);
        samplePopup.setSampleImageResource(R.drawable.air_tempareture_img);
        samplePopup.showAlignBottom(sampleBtn, -dx);
    }

    /**
     * The sample button is the only view handled; clicks on other views are ignored.
     */
    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.ibtn_sample) {
            showSampleView();
        }
    }

}
