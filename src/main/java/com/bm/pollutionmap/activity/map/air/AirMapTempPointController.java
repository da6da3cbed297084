/*
 * Shows temperature points as coloured markers on the map for the selected area and index. A fetch
 * through getCurrentCityPoints or getAllPoints hands the points to a background HandlerThread.
 * That thread stores them in allPointList, builds each marker icon and posts the MarkerOptions as
 * a message to the handler on the constructing thread, which adds the marker and records it in
 * markerList. The isShowing and addMarker flags are checked at both ends, so hiding the layer,
 * changing level or starting a new fetch stops pending additions. Tapping a marker highlights it,
 * centres it and opens an info window that loads and draws an hourly temperature chart.
 */
package com.bm.pollutionmap.activity.map.air;

import android.content.Context;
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

import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.pop.SamplePopup;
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
import com.galbenia.activity.ui.map.air.AirMapFragment;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirMapTempPointController extends MapAreaController implements View.OnClickListener {

    /**
     * Message codes for the main-thread handler; each message carries one point in obj and its
     * prepared MarkerOptions under the "markeroptions" bundle key.
     */
    private final static int CODE_ADD_MAP_MARKER = 3;
    private final static int CODE_ADD_MAP_MARKER_WORLD = 4;
    /**
     * 当前城市id
     */
    private String currentCId = "33";
    /**
     * 上一次所在的城市id，当currentCityId和lastCityId不同时表示城市切换
     */
    private String lastCityId = "33";
    /**
     * 上一次所在的城市name
     */
    private String lastCityName = "";
    /**
     * Search text passed to the city request; set through setSearchParams or search.
     */
    private String searchKey = "";
    /**
     * 当前地图是否是当前页面
     */
    private boolean isShowing;
    /**
     * 是否添加Marker到地图上
     */
    private boolean addMarker = true;
    private final boolean search = false;
    /**
     * Area level from the last setSpace call. Here 1 and 2 are city-scale levels and 3 triggers
     * the fetch of all points.
     */
    private int currentLevel;
    private int lastLevel;
    private final boolean isChina = true;
    Handler handler;
    private final AirMapFragment fragment;
    private final LayoutInflater mInflater;
    private View sampleBtn;
    private ImageView imgLocation;
    private AppCompatTextView tvStatistics;
    TempHourLayout temp;
    /**
     * Compared by reference in the info window's fill step; bean3 is the synthetic "now" entry
     * inserted there.
     */
    private TemperaturePointBean bean1;
    private TemperaturePointBean bean2;
    private TemperaturePointBean bean3;
    private String riseString = null;
    private final HandlerThread handlerThread;
    private final Handler threadHandler;
    /**
     * Marker currently drawn with the selected icon, or null. Reset after each successful fetch
     * because earlier markers are removed.
     */
    private Marker mPreMarker;
    private final Map<String, String> messagesCache;
    /**
     * Points from the latest fetch. They are only cleared or appended inside threadHandler tasks,
     * so its single thread keeps a posted clear ordered before a later addAll.
     */
    private final List<TemperaturePointBean> allPointList;
    private final List<TemperaturePointBean> allWorldPointList;
    private final List<Marker> markerList;
    private final List<Marker> markerWorldList;
    private boolean isUseForSearch;
    /**
     * Display name of the active index, for example "PM2.5". filter compares against it to detect
     * a change.
     */
    private String zhishu = "AQI";
    /**
     * Maps an index's display name to its request key, for example "PM2.5" to "PM2_5". The SO2,
     * NO2 and O3 names come from string resources so they match the localized labels.
     */
    private final Map<String, String> indexMap;


    public AirMapTempPointController(Context context, AirMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        mInflater = LayoutInflater.from(context);

        //创建新的线程
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();//启动线程
        threadHandler = new Handler(handlerThread.getLooper());

        messagesCache = new HashMap<>();
        allPointList = new ArrayList<>();
        allWorldPointList = new ArrayList<>();
        markerList = new ArrayList<>();
        markerWorldList = new ArrayList<>();
        indexMap = new HashMap<>();
        indexMap.put("AQI", "aqi");
        indexMap.put("PM2.5", "PM2_5");
        indexMap.put("PM10", "PM10");
        indexMap.put("CO", "CO");
        indexMap.put(context.getString(R.string.text_SO2), "SO2");
        indexMap.put(context.getString(R.string.text_NO2), "NO2");
        indexMap.put(context.getString(R.string.text_O3), "O3");

        // Bound to the looper of the thread that constructs the controller, so aMap.addMarker and
        // the edits to markerList run there.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {//该方法在主线程中执行
                switch (msg.what) {
                    case CODE_ADD_MAP_MARKER: {
                        //当界面不可见或addMarker为false则不添加Marker到地图上
                        if (!isShowing || !addMarker) {
                            return;
                        }
                        TemperaturePointBean object = (TemperaturePointBean) msg.obj;
                        Bundle data = msg.getData();
                        Marker marker = aMap.addMarker(data.getParcelable("markeroptions"));
                        marker.setObject(object);
                        // Every point marker gets the same title, so info window requests reach
                        // getInfoWindow.
                        marker.setTitle("a");
                        markerList.add(marker);
                        break;
                    }
                    case CODE_ADD_MAP_MARKER_WORLD: {
                        //当界面不可见或addMarker为false则不添加Marker到地图上
                        if (!isShowing || !addMarker) {
                            return;
                        }
                        TemperaturePointBean object = (TemperaturePointBean) msg.obj;
                        Bundle data = msg.getData();
                        Marker marker = aMap.addMarker(data.getParcelable("markeroptions"));
                        marker.setObject(object);
                        marker.setTitle("a");
                        markerWorldList.add(marker);
                        break;
                    }
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        markerList.clear();
        markerWorldList.clear();
        allWorldPointList.clear();
        allPointList.clear();
        handlerThread.quitSafely();
    }

    @Override
    public View getView(LayoutInflater inflater) {
        if (null != rootView) {
            return rootView;
        }
        if (null == inflater) {
            return null;
        }
        rootView = inflater.inflate(R.layout.layout_air_map_temp_point, null);
        sampleBtn = rootView.findViewById(R.id.ibtn_sample);
        sampleBtn.setOnClickListener(this);
        imgLocation = (ImageView) rootView.findViewById(R.id.img_location);
        imgLocation.setOnClickListener(this);
        tvStatistics = (AppCompatTextView) rootView.findViewById(R.id.tv_statistics);
        tvStatistics.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void show(ViewGroup parent) {
        super.show(parent);
        isShowing = true;
        threadHandler.postDelayed(() -> {
            handler.removeMessages(CODE_ADD_MAP_MARKER);
            addMarkersToMap(allPointList);
        }, 200);

        if (aMap.getMapType() == 1) {
            tvStatistics.setSelected(true);
            tvStatistics.setText(context.getString(R.string.map_satellite));
        } else {
            tvStatistics.setSelected(false);
            tvStatistics.setText(context.getString(R.string.map_two_d));
        }
    }

    @Override
    public void hide() {
        super.hide();
        isShowing = false;
        // Queued additions are removed before the markers are cleared; otherwise markers could
        // reappear after hiding.
        handler.removeMessages(CODE_ADD_MAP_MARKER);
        clearMap();
    }

    @Override
    public void filter(String indexName) {
        int mapLevel = super.mapLevel;
        String indexname = indexMap.get(indexName);
        if (!indexName.equals(zhishu)) {
            clearMap();
            threadHandler.post(allPointList::clear);
            messagesCache.clear();
            if (mapLevel == 1) {
                getCurrentCityPoints(indexname, lastCityId, searchKey);
            } else {
                getAllPoints(indexname, "0");
            }
        }
        zhishu = indexName;
    }

    private void addMarkersToMap(List<TemperaturePointBean> list) {
        addMarkersToMap(list, CODE_ADD_MAP_MARKER);
    }

    /**
     * Runs on threadHandler's thread. The list is reversed in place, so calling this on
     * allPointList flips its stored order each time, and messages are posted in that reversed
     * order. Each marker is posted with a 10 ms delay. Points with null or empty coordinates are
     * skipped. Once addMarker turns false the loop stops building.
     */
    private void addMarkersToMap(List<TemperaturePointBean> list, int code) {
        if (!isShowing) {
            return;
        }
        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            if (!isShowing) {
                return;
            }
            TemperaturePointBean bean = list.get(i);
            if (bean.getLat() != null && bean.getLng() != null && !TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLng())) {
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng())));
                options.icon(BitmapDescriptorFactory.fromView(setIcon(bean, options, false)));
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("markeroptions", options);
                message.what = code;
                message.obj = bean;
                message.setData(bundle);
                //满足条件后才发送Message，以免执行过多无用的Message影响主线程效率
                if (addMarker) {
                    handler.sendMessageDelayed(message, 10);
                } else {
                    break;
                }
            }
        }

        // In search mode the camera is fitted to every point with valid coordinates, using 100 px
        // padding. If none qualify, the camera is left as it is.
        if (isUseForSearch) {
            LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
            boolean hasPoint = false;
            for (TemperaturePointBean bean : list) {
                if (bean.getLat() != null && bean.getLng() != null && !TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLng())) {
                    latLngBounds.include(new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng())));
                    hasPoint = true;
                }
            }
            if (hasPoint) {
                LatLngBounds bounds = latLngBounds.build();
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            }
        }
    }

    /**
     * 清除所有marker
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
    public void setSpace(Space space, int level, boolean isQHApi, boolean isChina) {
        super.setSpace(space, level, isQHApi, isChina);
        // A null space keeps the previous currentCId.
        if (space != null) {
            currentCId = space.getId();
        }

        if (isChina) {
            if (currentLevel != level || isQHApi) {
                addMarker = false;
                clearMap();
                threadHandler.post(allPointList::clear);
                lastCityId = "";
                messagesCache.clear();
            }
        }
        currentLevel = level;
        if (isChina) {
            if (!lastCityId.equals(currentCId) || currentLevel != level) {
                lastCityName = space.getName();
                lastCityId = currentCId;
                // Level 3 loads all points; any other level loads points for the current city id.
                if (level == 3) {
                    getAllPoints(zhishu, "0");
                } else {
                    getCurrentCityPoints(zhishu, lastCityId, searchKey);
                }
            }
        }
        boolean b = currentLevel != level && (currentLevel == 3 || level == 3);
        if (b) {
            for (Marker marker : markerWorldList) {
                marker.remove();
            }
            markerWorldList.clear();
            allWorldPointList.clear();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();
            options.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((TemperaturePointBean) mPreMarker.getObject(), options, false)));
            mPreMarker = null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        MarkerOptions options = new MarkerOptions();
        if (mPreMarker != null) {
            options.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((TemperaturePointBean) mPreMarker.getObject(), options, false)));
        }
        if (marker.getObject() != null) {
            options.position(marker.getPosition());
            marker.setIcon(BitmapDescriptorFactory.fromView(setIcon((TemperaturePointBean) marker.getObject(), options, true)));
            mPreMarker = marker;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(mPreMarker.getPosition()));//移动到中心点
            mPreMarker.showInfoWindow();
            return true;
        } else {
            if (mPreMarker != null) {
                mPreMarker.hideInfoWindow();
            }
            mPreMarker = null;
            return true;
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof TemperaturePointBean) {
            View view = mInflater.inflate(R.layout.pop_air_tem, null);
            setView(marker, view);
            return view;
        }
        return null;
    }

    /**
     * The point's id is sent with flag 0 at level 1 and 1 otherwise. On success the city name is
     * shown and a synthetic entry stamped with the current time is added. The list is sorted by
     * hour, then minute. The synthetic entry takes its neighbour's temperature before the chart is
     * drawn.
     */
    private void setView(final Marker marker, View v) {
        TextView tvName = v.findViewById(R.id.title);
        temp = v.findViewById(R.id.hour_view_layout);
        v.findViewById(R.id.ibtn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                marker.hideInfoWindow();
            }
        });
        TemperaturePointBean bean = (TemperaturePointBean) marker.getObject();
        if (bean == null) {
            return;
        }
        // Level 1 requests with 0; all other levels request with 1.
        int currentTime = currentLevel == 1 ? 0 : 1;
        ApiAirUtils.getTemparetureInfoWindow(bean.getId(), currentTime, new BaseApi.INetCallback<List<TemperaturePointBean>>() {
            @Override
            public void onSuccess(String sign, List<TemperaturePointBean> temperaturePointBeans) {
                if (temperaturePointBeans == null || temperaturePointBeans.size() == 0) {
                    return;
                }
                tvName.setText(temperaturePointBeans.get(0).getCity());
                Date date = new Date();
                // Date.getDate and getHours use the device's local time zone.
                int days = date.getDate();//获得当前的号数
                int hours = date.getHours();//获得点数
                int min = date.getMinutes();//获得当前的分数

                bean3 = new TemperaturePointBean();
                // Only the minute is zero-padded. For example, 9:05 becomes "<today> 9:05:00".
                if (min < 10) {
                    bean3.setTime(DateUtils.getTodayDate() + " " + hours + ":" + "0" + min + ":00");
                } else {
                    bean3.setTime(DateUtils.getTodayDate() + " " + hours + ":" + min + ":00");

                }
                temperaturePointBeans.add(bean3);

                // Orders by hour, then minute; the date part is ignored. For example, entries at
                // 08:00 and 09:00 with the synthetic 09:05 sort as 08:00, 09:00, 09:05.
                Collections.sort(temperaturePointBeans, new Comparator<TemperaturePointBean>() {
                    @Override
                    public int compare(TemperaturePointBean pointBean, TemperaturePointBean t1) {
                        int o1 = DateUtils.getHour(pointBean.getTime());//获得点数
                        int mon = DateUtils.getHour(t1.getTime());//获得点数
                        int minute1 = DateUtils.getMinutes(pointBean.getTime());//获得分数
                        int minute2 = DateUtils.getMinutes(t1.getTime());//获得分数
                        if (o1 != mon) {
                            return Double.valueOf(o1).compareTo(Double.valueOf(mon));
                        } else {
                            return Double.valueOf(minute1).compareTo(Double.valueOf(minute2));
                        }
                    }
                });

                try {
                    for (int i = 0; i < temperaturePointBeans.size(); i++) {
                        if (bean1 != null && temperaturePointBeans.get(i) == bean1) {
                            if (i != 0) {
                                temperaturePointBeans.get(i).setTem(temperaturePointBeans.get(i - 1).getTem());
                            } else {
                                temperaturePointBeans.get(i).setTem(temperaturePointBeans.get(i).getTem());
                            }
                        }
                        if (bean2 != null && temperaturePointBeans.get(i) == bean2) {

                            if (i != 0) {
                                temperaturePointBeans.get(i).setTem(temperaturePointBeans.get(i - 1).getTem());
                            } else {
                                temperaturePointBeans.get(i).setTem(temperaturePointBeans.get(i).getTem());
                            }
                        }
                        // The synthetic entry copies the temperature of the entry sorted before
                        // it. In the example above, 09:05 takes 09:00's value.
                        if (bean3 != null && temperaturePointBeans.get(i) == bean3) {
                            if (temperaturePointBeans.get(i - 1) != null) {
                                temperaturePointBeans.get(i).setTem(temperaturePointBeans.get(i - 1).getTem());
                            } else if (temperaturePointBeans.get(i + 1) != null) {
                                temperaturePointBeans.get(i).setTem(temperaturePointBeans.get(i + 1).getTem());
                            }
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                temp.set24HourTemp(temperaturePointBeans);
                // Scrolling and drawing wait 200 ms, presumably so the chart has been laid out
                // first.
                temp.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        temp.scrollToNow();
                        temp.startDraw();
                    }
                }, 200);

            }

            @Override
            public void onFail(String sign, String error) {

            }
        });
    }


    /**
     * 获取全国的所有点
     */
    private void getAllPoints(String indexName, final String cityId) {
        // Pending and future marker additions stop until the response sets addMarker back to true.
        addMarker = false;
        if (currentLevel == 1) {

        }
        GetAllAirTemperaTureApi allAirTemperaTureApi = new GetAllAirTemperaTureApi("0", "", 1);


        allAirTemperaTureApi.setCallback(new BaseApi.INetCallback<List<TemperaturePointBean>>() {
            @Override
            public void onSuccess(String dataSign, final List<TemperaturePointBean> points) {
                // On success the area is recorded as the whole country (id "0"). Old queued adds
                // are dropped. After 200 ms the points are appended to allPointList and drawn on
                // the background thread. The progress indicator is cancelled on both success and
                // failure.
                lastCityId = "0";
                lastCityName = context.getString(R.string.all_country);
                mPreMarker = null;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarker = true;
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allPointList.addAll(points);
                        addMarkersToMap(points);
                    }
                }, 200);
                fragment.cancelProgress();
            }

            @Override
            public void onFail(String dataSign, String message) {
                fragment.cancelProgress();
            }
        });
        allAirTemperaTureApi.execute();
    }

    /**
     * 获取当前城市的点
     */
    private void getCurrentCityPoints(String indexname, final String cityId, String searchKey) {
        // The request level is derived from currentLevel: 1 maps to 0, 2 maps to 1, anything else
        // maps to 2. A search always uses 1. Example: searching at level 3 sends level 1, not 2.
        addMarker = false;
        fragment.showProgress();
        switch (indexname) {
            case "AQI":
                break;
            case "PM2.5":
                break;
        }
        int level;
        if (currentLevel == 1) {
            level = 0;
        } else if (currentLevel == 2) {
            level = 1;
        } else {
            level = 2;
        }
        if (isUseForSearch) {
            level = 1;
        }
        GetAirTemperatureApi api = new GetAirTemperatureApi(cityId, searchKey, level);
        api.setCallback(new BaseApi.INetCallback<List<TemperaturePointBean>>() {
            @Override
            public void onSuccess(String dataSign, final List<TemperaturePointBean> points) {
                // A response that arrives after the fragment detaches or the layer hides is
                // dropped. The progress indicator is still cancelled in that case.
                if (!fragment.isAttached() || !isShowing()) {
                    fragment.cancelProgress();
                    return;
                }
                // In search mode the keyboard is hidden and previous markers and points are
                // dropped, so only the results remain.
                if (isUseForSearch) {
                    fragment.hideSoftInputMethod(fragment.getEditSearch());
                    clearMap();
                    threadHandler.post(allPointList::clear);
                }
                // An empty result shows a toast, but the rest still runs and records cityId as
                // lastCityId.
                if (points.size() == 0) {
                    ToastUtils.show(getContext().getString(R.string.no_related_data_found));
                }
                lastCityId = cityId;
                mPreMarker = null;
                addMarker = true;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                threadHandler.postDelayed(() -> {
                    allPointList.addAll(points);
                    addMarkersToMap(points);
                }, 200);
                fragment.cancelProgress();
            }

            @Override
            public void onFail(String dataSign, String message) {
                fragment.cancelProgress();
            }
        });
        api.execute();
    }


    /**
     * Builds the marker view. The text shows the temperature with a degree sign, and the
     * background is chosen by band. Each band includes its upper bound: 5 falls in (0,5], 6 in
     * (5,10], and -38 in the lowest band. Anything above 38 uses the last drawable. For the
     * selected point the text is cleared and the image is shown instead. The MarkerOptions
     * argument is not read here.
     */
    private View setIcon(TemperaturePointBean bean, MarkerOptions markerOptions, boolean currentPoint) {
        View v = mInflater.inflate(R.layout.tv_tem_qi, null);
        TextView tvName = (TextView) v.findViewById(R.id.tv_num);
        ImageView num = (ImageView) v.findViewById(R.id.iv_image);
        tvName.setText(bean.getTem() + ("\u00B0"));
        if (bean.getTem() <= -38) {
            tvName.setBackgroundResource(R.drawable.negative_thirty_eight);
        } else if (bean.getTem() <= -20 && bean.getTem() > -38) {
            tvName.setBackgroundResource(R.drawable.negative_twenty);
        } else if (bean.getTem() <= -15 && bean.getTem() > -20) {
            tvName.setBackgroundResource(R.drawable.negative_fifteen_twenty);
        } else if (bean.getTem() <= -10 && bean.getTem() > -15) {
            tvName.setBackgroundResource(R.drawable.negative_ten_fifteen);
        } else if (bean.getTem() <= -5 && bean.getTem() > -10) {
            tvName.setBackgroundResource(R.drawable.negative_five_ten);
        } else if (bean.getTem() <= 0 && bean.getTem() > -5) {
            tvName.setBackgroundResource(R.drawable.negative_zero_five);
        } else if (bean.getTem() <= 5 && bean.getTem() > 0) {
            tvName.setBackgroundResource(R.drawable.zero_tive);
        } else if (bean.getTem() <= 10 && bean.getTem() > 5) {
            tvName.setBackgroundResource(R.drawable.mfive);
        } else if (bean.getTem() <= 15 && bean.getTem() > 10) {
            tvName.setBackgroundResource(R.drawable.ten_fifteen);
        } else if (bean.getTem() <= 20 && bean.getTem() > 15) {
            tvName.setBackgroundResource(R.drawable.fifteen_twenty);
        } else if (bean.getTem() <= 25 && bean.getTem() > 20) {
            tvName.setBackgroundResource(R.drawable.twenty_tweenty_five);
        } else if (bean.getTem() <= 30 && bean.getTem() > 25) {
            tvName.setBackgroundResource(R.drawable.twenty_five_threeth);
        } else if (bean.getTem() <= 35 && bean.getTem() > 30) {
            tvName.setBackgroundResource(R.drawable.treenth_treenth_five);
        } else if (bean.getTem() <= 38 && bean.getTem() > 35) {
            tvName.setBackgroundResource(R.drawable.treeth_five_treenth_eight);
        } else {
            tvName.setBackgroundResource(R.drawable.thirty_eight);
        }

        if (currentPoint) {
            tvName.setText("");
            num.setVisibility(View.VISIBLE);
        } else {
            num.setVisibility(View.GONE);
        }
        return v;
    }


    /**
     * Stores search state without fetching; the next fetch uses it. search() stores the same state
     * and fetches immediately.
     */
    public void setSearchParams(String searchKey, boolean isUseForSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUseForSearch;
    }

    public void search(int level, String searchKey, boolean isUseForSearch) {
        this.searchKey = searchKey;
        this.isUseForSearch = isUseForSearch;
        // The search request uses city id "0" together with the key.
        getCurrentCityPoints(zhishu, "0", searchKey);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_sample) {
            showSampleView();
        } else if (v.getId() == R.id.img_location) {
            fragment.updateLocation();
        } else if (v.getId() == R.id.tv_statistics) {
            // Toggles between map types 1 and 2 and updates the label and selected state to match
            // the new type.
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
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        // Formats the current time to the hour, then appends a fixed share text. Nothing is sent
        // when listener is null.
        String timeStr = Tools.parse("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点");
        timeStr += "，";
        String shareStr;
        shareStr = timeStr + "#蔚蓝地图# 定位所在城市+24小时逐时气温变化：";
        if (listener != null) {
            listener.onContentComplete(shareStr);
        }
    }

    private void showSampleView() {
        // The popup is aligned under the sample button and shifted left by dp_20.
        int xOff = getDimen(R.dimen.dp_20);
        SamplePopup samplePopup = new SamplePopup(context);
        samplePopup.setSampleImageResource(R.drawable.air_tempareture_img);
        samplePopup.showAlignBottom(sampleBtn, -xOff);
    }
}
