/*
 * Shows temperature points as coloured markers on an AMap layer, and opens an hourly temperature
 * popup when a marker is tapped. setSpace and search start a network fetch. On success the points
 * are appended to allPointList and handed to a HandlerThread, where addMarkersToMap builds each
 * marker's icon and options and posts them to handler. handler adds them to the map on the looper
 * of the constructing thread and records them in markerList. The isShowing and addMarker flags
 * gate both the worker loop and handler, show replays allPointList, and onDestroy quits the worker
 * thread.
 */
package com.galbenia.activity.ui.map.air;

import android.annotation.SuppressLint;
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
import com.hjq.toast.ToastUtils;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class AirMapTempPointController extends MapAreaController implements View.OnClickListener {

    /**
     * The message code shared by the worker loop, which sends it, and handler, which consumes it
     * and clears it with removeMessages.
     */
    private static final int CODE_ADD_MAP_MARKER = 3;

    private final AirMapFragment fragment;
    private final HandlerThread handlerThread;
    private final Handler threadHandler;
    /**
     * The city id taken from the last setSpace call, forced to "0" at level 2. setSpace compares
     * it with lastCityId to decide whether to refetch.
     */
    private String currentCId = "33";
    /**
     * The city whose points are loaded or being loaded. The empty string means none, so the next
     * setSpace in China always fetches.
     */
    private String lastCityId = "";
    private String searchKey = "";
    /**
     * The last map level from setSpace. It is mapped to an API level in getCurrentCityPoints and
     * setView.
     */
    private int currentLevel;
    private boolean isShowing;
    private boolean isUseForSearch;
    private View sampleBtn;

    private TemperaturePointBean bean1;
    private TemperaturePointBean bean2;
    private TemperaturePointBean bean3;
    /**
     * Every marker this layer has put on the map, so clearMap can remove exactly these and nothing
     * else.
     */
    private final List<Marker> markerList;
    /**
     * Every point fetched since the last clear. show replays it onto the map. It is appended and
     * cleared through threadHandler, so these changes keep the queue order of that thread.
     */
    private final List<TemperaturePointBean> allPointList;
    /**
     * The marker currently drawn in its selected icon, restored to the normal icon on the next map
     * or marker click.
     */
    private Marker mPreMarker;
    private AppCompatTextView tvStatistics;
    /**
     * Set to false while a fetch or city change is pending and back to true when results arrive.
     * While false, the worker loop stops sending and handler drops queued markers.
     */
    private boolean addMarker = true;

    // Adds the markers prepared on the worker thread to the map
    Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CODE_ADD_MAP_MARKER && isShowing && addMarker) {
                TemperaturePointBean bean = (TemperaturePointBean) msg.obj;
                Bundle data = msg.getData();
                Marker marker = aMap.addMarker((MarkerOptions) data.getParcelable("markeroptions"));
                marker.setObject(bean);
                // Each marker gets a non-empty title, and the bean attached with setObject is what
                // getInfoWindow and the click handlers read back.
                marker.setTitle("a");
                markerList.add(marker);
            }
        }
    };

    public AirMapTempPointController(Context context, AirMapFragment fragment) {
        super(context);
        this.fragment = fragment;
        // The worker thread builds the marker icon views and options so the map thread only calls
        // addMarker. It lives until onDestroy.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
        allPointList = new ArrayList<>();
        markerList = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        markerList.clear();
        allPointList.clear();
        // quitSafely stops the worker looper after messages already due, so the delayed replays
        // from show or a fetch are discarded.
        handlerThread.quitSafely();
    }

    @Override
    public void onViewCreated(View view) {}

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout is inflated once and cached. Later calls return the same view, and a call
        // with no cached view and a null inflater returns null.
        if (rootView != null) return rootView;
        if (inflater == null) return null;

        rootView = inflater.inflate(R.layout.layout_air_map_temp_point, null);

        sampleBtn = rootView.findViewById(R.id.ibtn_sample);
        sampleBtn.setOnClickListener(this);
        rootView.findViewById(R.id.img_location).setOnClickListener(this);
        tvStatistics = rootView.findViewById(R.id.tv_statistics);
        tvStatistics.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void show(ViewGroup viewGroup) {
        super.show(viewGroup);
        isShowing = true;
        // After 200 ms the worker drops marker messages still queued from an earlier pass, then
        // requeues every stored point.
        threadHandler.postDelayed(() -> {
            handler.removeMessages(CODE_ADD_MAP_MARKER);
            addMarkersToMap(allPointList);
        }, 200);

        // The toggle's selected state and label mirror the current map type, using the same
        // pairing as onClick: type 1 means selected with the satellite label.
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
        // Queued marker messages are removed before clearMap, so nothing already posted is added
        // after the map is cleared.
        handler.removeMessages(CODE_ADD_MAP_MARKER);
        clearMap();
    }

    private void addMarkersToMap(List<TemperaturePointBean> list) {
        addMarkersToMap(list, CODE_ADD_MAP_MARKER);
    }

    /**
     * Runs on the worker thread. Each point with non-empty lat and lng gets its unselected icon
     * and options built here, then is sent to handler with a 10 ms delay. Points without
     * coordinates are skipped. The loop stops as soon as the layer is hidden or addMarker turns
     * false.
     */
    private void addMarkersToMap(List<TemperaturePointBean> list, int msgWhat) {
        if (!isShowing) return;

        // Reverses the given list in place, so markers are queued last-to-first. When called from
        // show the list is allPointList itself, so its stored order is flipped on every show.
        Collections.reverse(list);

        for (int i = 0; i < list.size(); i++) {
            if (!isShowing) {
                return;
            }
            TemperaturePointBean bean = list.get(i);
            if (bean.getLat() != null && bean.getLng() != null
                    && !TextUtils.isEmpty(bean.getLat())
                    && !TextUtils.isEmpty(bean.getLng())) {

                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(
                        Double.parseDouble(bean.getLat()),
                        Double.parseDouble(bean.getLng())));
                options.icon(BitmapDescriptorFactory.fromView(setIcon(bean, false)));

                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("markeroptions", options);
                msg.what = msgWhat;
                msg.obj = bean;
                msg.setData(bundle);

                if (!addMarker) {
                    break;
                }
                // The delay is measured from each send, so the markers reach handler in the order
                // they were queued here.
                handler.sendMessageDelayed(msg, 10);
            }
        }
        // In search mode the camera is fitted to all points with valid coordinates, with 100 px
        // padding. If none have them, the camera is left as it is.
        if (isUseForSearch) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            boolean hasPoint = false;
            for (TemperaturePointBean item : list) {
                if (item.getLat() != null && item.getLng() != null
                        && !TextUtils.isEmpty(item.getLat())
                        && !TextUtils.isEmpty(item.getLng())) {
                    builder.include(new LatLng(
                            Double.parseDouble(item.getLat()),
                            Double.parseDouble(item.getLng())));
                    hasPoint = true;
                }
            }
            if (hasPoint) {
                LatLngBounds bounds = builder.build();
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            }
        }

    }

    @Override
    public void clearMap() {
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
    }

    @Override
    public void setSpace(Space space, int level, boolean isQU, boolean isChina) {
        // The id is taken from the new space before any comparison. At level 2 it becomes "0", the
        // same id used for the all-points and search fetches.
        super.setSpace(space, level, isQU, isChina);
        if (space != null) {
            currentCId = space.getId();
            if (level == 2) {
                currentCId = "0";
            }
        }

        // Inside China, a district (isQU) or a city change wipes the markers and the stored
        // points, and resets lastCityId so the block below always fetches. For example, moving
        // from city "33" to "10" clears everything, then fetches "10".
        if (isChina && (isQU || !lastCityId.equals(currentCId))) {
            addMarker = false;
            clearMap();
            // The clear is posted to the worker queue, so it runs before the delayed addAll of the
            // fetch started just below.
            threadHandler.post(allPointList::clear);
            lastCityId = "";
        }

        currentLevel = level;

        // Outside China nothing is fetched, though currentLevel is still updated. At level 1 only
        // the current city (plus searchKey) is loaded, and at any other level all points are
        // loaded.
        if (isChina && !lastCityId.equals(currentCId)) {
            lastCityId = currentCId;
            if (level == 1) {
                getCurrentCityPoints(lastCityId, searchKey);
            } else {
                getAllPoints();
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();
            options.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((TemperaturePointBean) (mPreMarker.getObject()), false)));
            mPreMarker = null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        MarkerOptions options = new MarkerOptions();
        if (mPreMarker != null) {
            options.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((TemperaturePointBean) (mPreMarker.getObject()), false)));
        }
        if (marker.getObject() != null) {
            options.position(marker.getPosition());
            marker.setIcon(BitmapDescriptorFactory.fromView(setIcon((TemperaturePointBean) marker.getObject(), true)));
            mPreMarker = marker;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(mPreMarker.getPosition()));
            mPreMarker.showInfoWindow();
        } else {
            mPreMarker.hideInfoWindow();
            mPreMarker = null;//没有添加数据的不做记录
        }
        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof TemperaturePointBean) {
            @SuppressLint("InflateParams")
            View view = View.inflate(context, R.layout.pop_air_tem, null);
            setView(marker, view);
            return view;
        }
        return null;
    }
    /**
     * Points at the hourly chart of the info window inflated most recently. The asynchronous
     * callback in setView draws into whatever this field holds when it runs.
     */
    TempHourLayout temp;
    /**
     * Fills the popup in the background: the close button hides it, then the hourly temperatures
     * for the point's id are requested. The title and chart are only filled once the request
     * succeeds with a non-empty list. On failure the popup stays without data.
     */
    private void setView(final Marker marker, View v) {
        TextView tv_name = v.findViewById(R.id.title);
        temp = v.findViewById(R.id.hour_view_layout);
        v.findViewById(R.id.ibtn_close).setOnClickListener(view -> marker.hideInfoWindow());
        TemperaturePointBean temperaturePointBean = (TemperaturePointBean) marker.getObject();
        if (temperaturePointBean == null) {
            return;
        }
        int level = 0;
        // Level 1 is sent to the API as 0, and every other level as 1.
        if (currentLevel==1){
            level = 0;
        }else {
            level=1;
        }
        ApiAirUtils.getTemparetureInfoWindow(temperaturePointBean.getId(), level, new BaseApi.INetCallback<List<TemperaturePointBean>>() {
            @Override
            public void onSuccess(String path, List<TemperaturePointBean> temperaturePointBeans) {
                if (temperaturePointBeans != null && !temperaturePointBeans.isEmpty()) {
                    tv_name.setText(temperaturePointBeans.get(0).getCity());
                    // An extra entry stamped with the current time is added so the chart can mark
                    // "now". The minute is zero-padded but the hour is not: 9:05 gives "<today>
                    // 9:05:00".
                    LocalTime localTime = LocalTime.now();
                    int hour = localTime.getHour();
                    int minute = localTime.getMinute();
                    bean3 = new TemperaturePointBean();
                    if (minute < 10) {
                        bean3.setTime(DateUtils.getTodayDate() + " " + hour + ":0" + minute + ":00");
                    } else {
                        bean3.setTime(DateUtils.getTodayDate() + " " + hour + ":" + minute + ":00");
                    }
                    temperaturePointBeans.add(bean3);
                    // Entries are ordered by hour, then by minute, as read back by DateUtils from
                    // their time strings. This places the "now" entry between the hourly readings.
                    temperaturePointBeans.sort( (t1, t2) -> {
                        int hour1 = DateUtils.getHour(t1.getTime());
                        int hour2 = DateUtils.getHour(t2.getTime());
                        int minutes1 = DateUtils.getMinutes(t1.getTime());
                        int minutes2 = DateUtils.getMinutes(t2.getTime());
                        if (hour1 != hour2) {
                            return Double.compare(hour1, hour2);
                        } else {
                            return Double.compare(minutes1, minutes2);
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
                        // The "now" entry takes the temperature of the reading just before it. For
                        // example, with 08:00 at 20° and 09:00 at 22°, an entry for 09:05 gets
                        // 22°.
                        if (bean3 != null && temperaturePointBeans.get(i) == bean3) {
                            if (temperaturePointBeans.get(i - 1) != null) {
                                temperaturePointBeans.get(i).setTem(temperaturePointBeans.get(i - 1).getTem());
                            } else {
                                if (temperaturePointBeans.get(i + 1) != null) {
                                    temperaturePointBeans.get(i).setTem(temperaturePointBeans.get(i + 1).getTem());
                                }
                            }
                        }
                    }
                    }catch (Exception e){

                    }
                    // The sorted list is handed to the chart. Scrolling to the current hour and
                    // drawing are delayed 200 ms, after the list has been set.
                    temp.set24HourTemp(temperaturePointBeans);
                    temp.postDelayed(() -> {
                        temp.scrollToNow();
                        temp.startDraw();
                    }, 200);
                }
            }
            @Override
            public void onFail(String path, String fail) {
            }
        });
    }

    /**
     * 获取所有点位
     */
    private void getAllPoints() {
        // addMarker stays false until results arrive, which stops any earlier marker pass. Unlike
        // the city fetch, no progress is shown here, but it is cancelled on both outcomes.
        addMarker = false;
        GetAllAirTemperaTureApi api = new GetAllAirTemperaTureApi("0", "", 1);
        api.setCallback(new BaseApi.INetCallback<List<TemperaturePointBean>>() {
            @Override
            public void onSuccess(String path, final List<TemperaturePointBean> result) {
                // Marking "0" as loaded means a later setSpace with id "0" does not fetch again.
                lastCityId = "0";
                mPreMarker = null;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarker = true;
                // Points are stored even while the layer is hidden. addMarkersToMap then returns
                // at once, and the next show draws them from allPointList.
                threadHandler.postDelayed(() -> {
                    allPointList.addAll(result);
                    addMarkersToMap(result);
                }, 200);
                fragment.cancelProgress();
            }

            @Override
            public void onFail(String path, String fail) {
                fragment.cancelProgress();
            }
        });
        api.execute();
    }

    /**
     * 获取当前地点的点位
     */
    private void getCurrentCityPoints(final String cityId, String searchKey) {
        addMarker = false;
        fragment.showProgress();
        int level = 0;
        // Map level 1 becomes API level 0, level 2 becomes 1, and any other level becomes 2. A
        // search always uses API level 1, whatever the map level.
        switch (currentLevel) {
            case 1:
                level = 0;
                break;
            case 2:
                level = 1;
                break;
            default:
                level = 2;
                break;
        }
        if (isUseForSearch) {
            level = 1;
        }
        GetAirTemperatureApi api = new GetAirTemperatureApi(cityId, searchKey, level);
        api.setCallback(new BaseApi.INetCallback<List<TemperaturePointBean>>() {
            @Override
            public void onSuccess(String path, final List<TemperaturePointBean> result) {
                // The progress shown earlier is cancelled on every path, including the one below
                // that drops results when the fragment is detached or the layer is hidden.
                fragment.cancelProgress();
                if (!fragment.isAttached() || !isShowing()) {
                    return;
                }
                if (isUseForSearch) {
                    fragment.hideSoftInputMethod(fragment.getEditSearch());
                    // A search replaces the markers on screen and empties allPointList, so the
                    // next show draws only the new points.
                    clearMap();
                    threadHandler.post(allPointList::clear);
                }
                // An empty result only shows a toast. The flags below are still reset, so the
                // markers already cleared stay gone.
                if (result.isEmpty()) {
                    ToastUtils.show(getContext().getString(R.string.no_related_data_found));
                }

                // lastCityId is set to the fetched id only on success, so setSpace compares later
                // ids against what actually loaded.
                lastCityId = cityId;
                mPreMarker = null;
                addMarker = true;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                threadHandler.postDelayed(() -> {
                    allPointList.addAll(result);
                    addMarkersToMap(result);
                }, 200);
            }

            @Override
            public void onFail(String path, String fail) {
                fragment.cancelProgress();
            }
        });
        api.execute();

    }

    /**
     * Builds the marker view: the label shows the temperature with a degree sign, over a
     * background chosen by band. Each band includes its upper bound, so 5 falls in (0, 5] and 22
     * falls in (20, 25]. Anything above 38 gets the top band. A selected marker hides the number
     * and shows the point image.
     */
    private View setIcon(TemperaturePointBean bean, boolean click) {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.tv_tem_qi, null);
        TextView textView = view.findViewById(R.id.tv_num);
        ImageView ivPoint = view.findViewById(R.id.iv_image);
        textView.setText(bean.getTem() + "°");
        if (bean.getTem() <= -38) {
            textView.setBackgroundResource(R.drawable.negative_thirty_eight);
        } else if (bean.getTem() <= -20 && bean.getTem() > -38) {
            textView.setBackgroundResource(R.drawable.negative_twenty);
        } else if (bean.getTem() <= -15 && bean.getTem() > -20) {
            textView.setBackgroundResource(R.drawable.negative_fifteen_twenty);
        } else if (bean.getTem() <= -10 && bean.getTem() > -15) {
            textView.setBackgroundResource(R.drawable.negative_ten_fifteen);
        } else if (bean.getTem() <= -5 && bean.getTem() > -10) {
            textView.setBackgroundResource(R.drawable.negative_five_ten);
        } else if (bean.getTem() <= 0 && bean.getTem() > -5) {
            textView.setBackgroundResource(R.drawable.negative_zero_five);
        } else if (bean.getTem() <= 5 && bean.getTem() > 0) {
            textView.setBackgroundResource(R.drawable.zero_tive);
        } else if (bean.getTem() <= 10 && bean.getTem() > 5) {
            textView.setBackgroundResource(R.drawable.mfive);
        } else if (bean.getTem() <= 15 && bean.getTem() > 10) {
            textView.setBackgroundResource(R.drawable.ten_fifteen);
        } else if (bean.getTem() <= 20 && bean.getTem() > 15) {
            textView.setBackgroundResource(R.drawable.fifteen_twenty);
        } else if (bean.getTem() <= 25 && bean.getTem() > 20) {
            textView.setBackgroundResource(R.drawable.twenty_tweenty_five);
        } else if (bean.getTem() <= 30 && bean.getTem() > 25) {
            textView.setBackgroundResource(R.drawable.twenty_five_threeth);
        } else if (bean.getTem() <= 35 && bean.getTem() > 30) {
            textView.setBackgroundResource(R.drawable.treenth_treenth_five);
        } else if (bean.getTem() <= 38 && bean.getTem() > 35) {
            textView.setBackgroundResource(R.drawable.treeth_five_treenth_eight);
        } else {
            textView.setBackgroundResource(R.drawable.thirty_eight);
        }
        if (click) {
            textView.setText("");
            ivPoint.setVisibility(View.VISIBLE);
        } else {
            ivPoint.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Only stores the keyword and search mode. They take effect on the next fetch that setSpace
     * starts.
     */
    public void setSearchParams(String keyword, boolean isUseForSearch) {
        this.searchKey = keyword;
        this.isUseForSearch = isUseForSearch;
    }

    /**
     * Fetches with city id "0" and the keyword. When isUseForSearch is true, the callback also
     * clears existing markers and fits the camera to the results. The level argument is ignored.
     */
    public void search(int level, String keyword, boolean isUseForSearch) {
        this.searchKey = keyword;
        this.isUseForSearch = isUseForSearch;
        getCurrentCityPoints("0", keyword);
    }

    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        // The share text is the current time formatted with the given pattern, followed by fixed
        // text. It is delivered only when a listener is passed.
        String share = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，";
        share += "#蔚蓝地图# 定位所在城市+24小时逐时气温变化：";
        if (listener != null) {
            listener.onContentComplete(share);
        }
    }

    private void showSampleView() {
        // The popup is aligned under the sample button and shifted left by the dp_20 dimension.
        int offsetX = getDimen(R.dimen.dp_20);
        SamplePopup samplePopup = new SamplePopup(context);
        samplePopup.setSampleImageResource(R.drawable.air_tempareture_img);
        samplePopup.showAlignBottom(sampleBtn, -offsetX);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ibtn_sample) {
            showSampleView();
        } else if (view.getId() == R.id.img_location) {
            fragment.updateLocation();
        } else if (view.getId() == R.id.tv_statistics) {
            // The button switches between map types 1 and 2, and sets the label and selected state
            // to the same pairing that show applies.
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
}
