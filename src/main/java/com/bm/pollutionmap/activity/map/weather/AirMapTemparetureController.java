/*
 * Shows weather warning markers on an AMap map for the area chosen through setSpace, search or
 * filter. A load calls GetAllAirWeaningApi for one city or, with id "0", for the whole country,
 * appends the result to allPointList and posts it to a background HandlerThread after 200 ms.
 * There, addMarkersToMap starts one Glide icon load per point, and each finished icon is sent to
 * the handler, which adds the marker and records it in markerList. The isShowing and addMarker
 * flags are checked at several of these steps, so hiding or starting a new request stops pending
 * markers. Tapping a marker fetches its warning details and shows them in a WeaningDialogFragment.
 */
package com.bm.pollutionmap.activity.map.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.air.AirMapFragment;
import com.bm.pollutionmap.activity.map.air.WeaningDialogFragment;
import com.bm.pollutionmap.activity.map.blueindex.BlueIndexDialogFragment;
import com.bm.pollutionmap.activity.map.pop.SamplePopup;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.TemperaturePointBean;
import com.bm.pollutionmap.bean.WeaningInfoWindowBean;
import com.bm.pollutionmap.bean.WeaningWeatherBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAllAirWeaningApi;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.mapair.TempHourLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AirMapTemparetureController extends MapAreaController implements View.OnClickListener, BlueIndexDialogFragment.OnSwitchListener {

    /**
     * Id of the latest non-null Space given to setSpace; it holds "33" until one arrives.
     */
    private String currentCId = "33";
    /**
     * Set to "0" after a nationwide load and to "" when setSpace resets, so the next needLoad
     * comparison against currentCId differs and a request is made.
     */
    private String lastCityId = "33";//上一次的城市Id
    private String lastCityName = "";//上次的城市名字
    private TemperaturePointBean bean3;
    private TemperaturePointBean bean2;
    private TemperaturePointBean bean1;
    private BaseMapFragment fragment;
    private LayoutInflater mInflater;
    private HandlerThread handlerThread;
    private Handler threadHandler;
    /**
     * City ids whose warnings are already loaded or being drawn. getCurrentCityPoints returns
     * early for any id in it. filter, a setSpace reset and search clear it.
     */
    private Set<String> idsList;
    /**
     * Read by getPointsMessage and cleared together with idsList.
     */
    private Map<String, String> messagesCache;
    /**
     * Every point loaded since the last reset, appended on the background thread. show copies it
     * to redraw markers after a hide, because clearMap leaves it intact.
     */
    private List<WeaningWeatherBean> allPointList;
    private List<WeaningWeatherBean> allWorldPointList;
    /**
     * Markers added for CODE_ADD_MAP_MARKER messages; clearMap removes them from the map and
     * empties the list.
     */
    private List<Marker> markerList;
    private List<Marker> markerWorldList;
    private FragmentManager fragmentManager;
    private WeaningDialogFragment detailFragment;
    private int lastLevel;
    /**
     * Level of the last setSpace call, or 3 when forced by search. getCurrentCityPoints sends flag
     * 0 at level 1 and 1 at every other level.
     */
    private int currentLevel;
    /**
     * True between show and hide. Checked before each point, in the handler, and by show's delayed
     * redraw.
     */
    private boolean isShowing;
    private String searchKey = "";
    private LatLngBounds latLngBounds;
    /**
     * Set false while a request is in flight and true when it succeeds. Icon callbacks and the
     * handler check it, so stale loads do not add markers meanwhile.
     */
    private boolean addMarker = true;
    private boolean search = false;
    private String index = "aqi";
    private List<ApiMapUtils.TemLayerDate> imageDateList;
    private GroundOverlay groundOverlay;
    private View sampleBtn;
    TempHourLayout temp;

    /**
     * Starts the worker thread at once; onDestroy stops it. indexMap maps the display labels of
     * pollutants to request keys. The SO2, NO2 and O3 labels come from string resources, so their
     * keys follow the app's locale. zhishu starts as "AQI".
     */
    public AirMapTemparetureController(Context context, BaseMapFragment fragment, FragmentManager fragmentManager) {
        super(context);
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.aMap = aMap;
        mInflater = LayoutInflater.from(context);
        LatLng southwest = new LatLng(10.289688560000005, 73.36194508);
        LatLng northeast = new LatLng(58.2061676, 135.19842412);
        latLngBounds = new LatLngBounds.Builder()
                .include(southwest)
                .include(northeast).build();

        // start must come before getLooper, which returns null for a thread that is not yet alive.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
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
    public void onDestroy() {
        super.onDestroy();
        markerList.clear();
        markerWorldList.clear();
        allWorldPointList.clear();
        allPointList.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            handlerThread.quitSafely();
        } else {
            handlerThread.quit();
        }
    }

    @Override
    public View getView(LayoutInflater inflater) {
        if (rootView != null) {
            return rootView;
        }
        if (null == inflater) {
            return null;
        }
        rootView = inflater.inflate(R.layout.layout_air_map_temp_point, null);
        sampleBtn = rootView.findViewById(R.id.ibtn_sample);
        sampleBtn.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView) {
    }

    @Override
    public void show(ViewGroup parent) {
        super.show(parent);
        isShowing = true;
        final List<WeaningWeatherBean> cachedPoints = new ArrayList<>(allPointList);
        threadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Drops marker messages still queued from an earlier pass, so those points are not
                // added twice alongside this redraw.
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarkersToMap(cachedPoints);
            }
        }, 200);
    }

    @Override
    public void hide() {
        super.hide();
        isShowing = false;
        handler.removeMessages(CODE_ADD_MAP_MARKER);
        clearMap();
    }

    @Override
    public void switchToRecord(Bundle extras) {

    }

    @Override
    public void switchToPollution(Bundle extras) {

    }

    @Override
    public void filter(String zhishu) {
        //重新打点
        int level = mapLevel;
        String t = indexMap.get(zhishu);
        if (!zhishu.equals(this.zhishu)) {
            clearMap();
            // Without clearing idsList, getCurrentCityPoints would skip the already-loaded city
            // and nothing would be redrawn.
            idsList.clear();
            messagesCache.clear();
            if (level == 1) {
                getCurrentCityPoints(t, lastCityId, searchKey);
            } else {
                getAllPoints(t);
            }
        }
        if (searchCallback != null) {
            searchCallback.onIndexChanged(t);
        }
        this.zhishu = zhishu;
    }

    private void addMarkersToMap(List<WeaningWeatherBean> points) {
        addMarkersToMap(points, CODE_ADD_MAP_MARKER);
    }

    /**
     * code picks which handler branch, and so which marker list, receives the markers. Points
     * whose lat or lon is null or empty are skipped. isShowing is rechecked per point so a hide
     * mid-loop stops the pass.
     */
    private void addMarkersToMap(final List<WeaningWeatherBean> pointsList, final int code) {
        if (!isShowing) {
            return;
        }
        for (int i = 0; i < pointsList.size(); i++) {
            if (!isShowing) {
                return;
            }
            final WeaningWeatherBean point = pointsList.get(i);
            if (point.getLat() != null && point.getLon() != null &&
                    !TextUtils.isEmpty(point.getLat()) && !TextUtils.isEmpty(point.getLon())) {
                setYuJingIcon(point,code);
            }
        }
    }

    private void setYuJingIcon(WeaningWeatherBean bean,final int code) {
        // Only the first warning of a point gets an icon; points with no warnings, or a null first
        // warning, get no marker. The icon URL is qz, "/", identify and ".png", so identify "7_11"
        // gives qz + "/7_11.png".
        List<WeaningWeatherBean.Weaning> weaning = bean.getWeaning();
        if (weaning == null || weaning.size() <= 0) {
            return;
        }
        WeaningWeatherBean.Weaning weaning1 = weaning.get(0);
        if (weaning1 == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(weaning1.getQz()).append("/").append(weaning1.getIdentify()).append(".png");

        Glide.with(context).asBitmap()
                .load(sb.toString())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource == null) {
                            return ;
                        }
                        // The icon is scaled by 1.4 and drawn into a view that becomes the marker
                        // icon. The options travel in the message Bundle under "markeroptions" and
                        // the bean travels as obj, so the handler can attach it to the marker.
                        View v = LayoutInflater.from(context).inflate(R.layout.layout_weaning_map_icon,null);
                        ImageView iv = (ImageView) v.findViewById(R.id.id_weaning_map_icon);
                        iv.setImageBitmap(BitmapUtils.scaleBitmap2(resource,1.4f));
                        MarkerOptions options = new MarkerOptions();
                        double lat = Double.parseDouble(bean.getLat());
                        double lon = Double.parseDouble(bean.getLon());
                        options.position(new LatLng(lat, lon));
                        options.icon(BitmapDescriptorFactory.fromView(v));
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("markeroptions", options);
                        msg.what = code;
                        msg.obj = bean;
                        msg.setData(bundle);
                        // addMarker is read when the bitmap arrives, not when the load started, so
                        // icons requested before a new request began are dropped.
                        if (addMarker) {
                            handler.sendMessageDelayed(msg, 20);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    private static final int CODE_ADD_MAP_MARKER = 3;
    private static final int CODE_ADD_MAP_MARKER_WORLD = 4;
    // Adds the prepared markers to the map on the main thread
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_ADD_MAP_MARKER:
                    // The flags are checked again because the message may arrive 20 ms or more
                    // after a hide or a new request. The bean is stored on the marker for
                    // onMarkerClick.
                    if (isShowing && addMarker) {
                        WeaningWeatherBean m = (WeaningWeatherBean) msg.obj;
                        Bundle bundle = msg.getData();
                        MarkerOptions options = bundle.getParcelable("markeroptions");
                        Marker marker = aMap.addMarker(options);
                        marker.setObject(m);
                        marker.setTitle("a");
                        markerList.add(marker);
                    }
                    break;
                case CODE_ADD_MAP_MARKER_WORLD:
                    // Same gating as the branch above, but the marker is recorded in
                    // markerWorldList.
                    if (!isShowing || !addMarker) {
                        return;
                    }
                    WeaningWeatherBean k = (WeaningWeatherBean) msg.obj;
                    Bundle bundle = msg.getData();
                    MarkerOptions options = bundle.getParcelable("markeroptions");
                    Marker marker = aMap.addMarker(options);
                    marker.setObject(k);
                    marker.setTitle("a");
                    markerWorldList.add(marker);
                    break;
            }
        }
    };

    /**
     * Returns null when the id has no entry.
     */
    public String getPointsMessage(String id) {
        return messagesCache.get(id);
    }


    /**
     * Last marker tapped that carried a bean; reset to null whenever a load succeeds.
     */
    private Marker mPreMarker;

    @Override
    public void clearMap() {
        for (Marker newsMarker : markerList) {
            newsMarker.remove();
        }
        markerList.clear();

        for (Marker marker : markerWorldList) {
            marker.remove();
        }
        markerWorldList.clear();
    }


    @Override
    public void setSpace(Space space, int level, boolean clear, boolean needLoad) {
        super.setSpace(space, level, clear, needLoad);
        if (space != null) {
            currentCId = space.getId();
        }
        if (currentLevel != level || clear) {
            addMarker = false;
            clearMap();
            allPointList.clear();
            lastCityId = "";

            idsList.clear();
            messagesCache.clear();
        }
        currentLevel = level;
        if (needLoad && (!lastCityId.equals(currentCId) || currentLevel != level)) {
            lastCityName = space.getName();
            lastCityId = currentCId;
            if (level == 3) {
                getAllPoints(zhishu);
            } else {
                getCurrentCityPoints(zhishu, lastCityId, searchKey);
            }
        }
        // cityName is the place name used in the mapAreaShare text.
        if (level == 3) {
            cityName = getString(R.string.all_country);
        } else if (space != null){
            cityName = space.getName();
        }
        boolean removeWorld = currentLevel != level && (currentLevel == 3 || level == 3);
        if (removeWorld) {
            for (Marker marker : markerWorldList) {
                marker.remove();
            }
            markerWorldList.clear();
            allWorldPointList.clear();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        MarkerOptions options = new MarkerOptions();
        if (marker.getObject() != null) {
            WeaningWeatherBean bean = (WeaningWeatherBean) marker.getObject();
            if(bean != null && bean.getWeaning().size() > 0){
                if(bean.getWeaning().get(0) != null){
                    ApiAirUtils.getWeaningInfoWindow(bean.getWeaning().get(0).getWeaningId(), new BaseApi.INetCallback<WeaningInfoWindowBean>() {
                        @Override
                        public void onSuccess(String requestTag, WeaningInfoWindowBean result) {
                            if(result == null)
                                return;
                            WeaningDialogFragment fragment = getDialogFragment();
                            fragment.setWeaningInfoWindowBean(result);
                            fragment.setWeaningWeatherBean(bean);
                            fragment.show(fragmentManager, "dialogwarn");
                        }

                        @Override
                        public void onFail(String requestTag, String message) {

                        }
                    });
                }
            }
            mPreMarker = marker;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Keeps a single dialog instance created through Fragment.instantiate and dismisses it before
     * it is reused, so one dialog is visible at a time.
     */
    private WeaningDialogFragment getDialogFragment() {
        if (detailFragment == null) {
            detailFragment = (WeaningDialogFragment) Fragment.instantiate(getContext(),
                    WeaningDialogFragment.class.getName());
        } else {
            detailFragment.dismiss();
        }
        return detailFragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    private void loadScreenPoint(boolean clear) {
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        StringBuilder builder = new StringBuilder();
        double left = visibleRegion.latLngBounds.southwest.latitude;
        double bottom = visibleRegion.latLngBounds.southwest.longitude;
        double right = visibleRegion.latLngBounds.northeast.latitude;
        double top = visibleRegion.latLngBounds.northeast.longitude;

        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        String index = indexMap.get(zhishu);
        int level = mapLevel;

    }

    private void getAllPoints(final String zhishu1) {
        // Requests with city id "0" and flag 1, whatever zhishu1 is. A null or empty result
        // returns early, so addMarker stays false and cancelProgress is not called.
        addMarker = false;
        if(currentLevel == 1){

        }
        final GetAllAirWeaningApi allAirWeaningApi = new GetAllAirWeaningApi("0","",1);
        allAirWeaningApi.setCallback(new BaseApi.INetCallback<List<WeaningWeatherBean>>() {
            @Override
            public void onSuccess(String requestTag, final List<WeaningWeatherBean> t) {
                if(t == null || t.size() == 0)
                    return;
                // Recording "0" in idsList makes a later getCurrentCityPoints for "0" return at
                // once until the set is cleared.
                lastCityId = "0";
                lastCityName = context.getString(R.string.all_country);
                mPreMarker = null;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                addMarker = true;
                // Appending and drawing run on the worker thread after 200 ms, in the same way as
                // show.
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

            @Override
            public void onFail(String requestTag, String message) {

            }
        });
        allAirWeaningApi.execute();
    }

    /**
     * Returns at once for ids already in idsList. Otherwise it shows progress and requests the
     * city. For example, setSpace with city "33" at level 2 sends GetAllAirWeaningApi("33", "",
     * 1), while level 1 sends flag 0.
     */
    private void getCurrentCityPoints(final String zhishu1, final String cityId, String searchKey) {
        if (idsList.contains(cityId)) {
            return;
        }
        addMarker = false;
        //根据城市id请求预警
        fragment.showProgress();
        if (!"AQI".equals(zhishu1)) {
            zhishu1.equals("PM2.5");
        }
        boolean zhandian = currentLevel != 1;
        GetAllAirWeaningApi allAirWeaningApi = new GetAllAirWeaningApi(cityId, "", zhandian == true ? 1 : 0);
        allAirWeaningApi.setCallback(new BaseApi.INetCallback<List<WeaningWeatherBean>>() {
            @Override
            public void onSuccess(String requestTag, final List<WeaningWeatherBean> t) {
                // An empty list shows a toast but still completes below, marking the city as
                // loaded.
                if(t.size() == 0){
                    Toast.makeText(context,getResources().getString(R.string.warning_eara),Toast
                            .LENGTH_SHORT).show();
                }
                lastCityId = cityId;
                mPreMarker = null;
                addMarker = true;
                handler.removeMessages(CODE_ADD_MAP_MARKER);
                // Checked again because another response for the same id may have been recorded
                // after this request was sent. That keeps its points from being appended twice.
                if (!idsList.contains(cityId)) {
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
            public void onFail(String requestTag, String message) {
                // The id is not added to idsList on failure, so a later call requests the city
                // again.
                fragment.cancelProgress();
                if (searchCallback != null) {
                    searchCallback.onFail(requestTag, message);
                }
            }
        });
        allAirWeaningApi.execute();
    }

    // Maps a warning identifier to the id of the icon resource used for it
    public String getIconId(String iconId) {
        // Any id not listed is returned unchanged: "4_6" gives "8_30", while "1_1" stays "1_1".
        if (TextUtils.equals(iconId, "4_6")) {
            return "8_30";
        } else if (TextUtils.equals(iconId, "4_116")) {
            return "8_127";
        } else if (TextUtils.equals(iconId, "4_117")) {
            return "8_51";
        } else if (TextUtils.equals(iconId, "4_135")) {
            return "8_12";
        } else if (TextUtils.equals(iconId, "4_143")) {
            return "8_147";
        } else if (TextUtils.equals(iconId, "7_11") || TextUtils.equals(iconId, "31_162")) {
            return "9_13";
        } else if (TextUtils.equals(iconId, "7_24") || TextUtils.equals(iconId, "31_164")) {
            return "9_14";
        } else if (TextUtils.equals(iconId, "7_25") || TextUtils.equals(iconId, "31_163")) {
            return "9_137";
        } else if (TextUtils.equals(iconId, "7_126") || TextUtils.equals(iconId, "31_165")) {
            return "9_28";
        } else if (TextUtils.equals(iconId, "7_146") || TextUtils.equals(iconId, "31_166")) {
            return "9_148";
        } else if (TextUtils.equals(iconId, "360_668")) {
            return "30_119";
        } else if (TextUtils.equals(iconId, "360_669")) {
            return "30_120";
        } else {
            return iconId;
        }
    }

    /**
     * Resolves the icon by name as a mipmap "m" plus the mapped id, so identify "7_11" looks up
     * "m9_13". getIdentifier returns 0 when no such resource exists. The resolved id is also
     * stored as the view's tag.
     */
    private View setImg(WeaningWeatherBean bean) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_weaning_map_icon, null);
        ImageView mImg = (ImageView) view.findViewById(R.id.id_weaning_map_icon);
        if (bean != null && bean.getWeaning().size() > 0) {
            if (bean.getWeaning().get(0).getIdentify() != null) {
                String id = getIconId(bean.getWeaning().get(0).getIdentify());
                String uri = "m" + id;
                int imgId = getResources().getIdentifier(uri, "mipmap", this.getContext().getPackageName());
                mImg.setImageResource(imgId);
                view.setTag(imgId);
            }
        }
        return view;
    }


    private String zhishu;
    private String cityName;
    private AirMapFragment.SearchCallback searchCallback;
    private Map<String, String> indexMap;

    /**
     * Reruns search with the last city id, the stored key and callback, and no camera move.
     */
    public void searchFilter(String zhishu) {
        search(zhishu, lastCityId, searchKey, null, searchCallback);
    }

    /**
     * The search forces level 3 and clears all loaded ids, so getCurrentCityPoints always issues
     * the request. The camera and map-loaded listeners are detached first. This keeps camera
     * movement from triggering another load, and the camera is then moved to latLng, when given, at zoom 5.
     */
    public void search(String zhishu, String id, String searchKey, LatLng latLng, AirMapFragment.SearchCallback callback) {
        aMap.setOnCameraChangeListener(null);
        aMap.setOnMapLoadedListener(null);
        this.zhishu = zhishu;
        lastCityId = id;
        currentLevel = 3;
        this.searchKey = searchKey;
        searchCallback = callback;
        handler.removeMessages(CODE_ADD_MAP_MARKER);
        clearMap();
        allPointList.clear();
        idsList.clear();
        messagesCache.clear();
        if (latLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 5));
        }
        getCurrentCityPoints(zhishu, lastCityId, searchKey);
    }

    @Override
    public void mapAreaShare(IMapTarget.OnMapShareContentAddedListener listener) {
        String time = Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点") + "，";
        String content = time + "#蔚蓝地图#" + cityName + "预警图示：";
        if (listener != null) {
            listener.onContentComplete(content);
        }
    }


    /**
     * Shows the legend image in a popup aligned to the sample button, offset by the negated dp_20
     * dimension.
     */
    private void showSampleView() {
        int offsetY = getDimen(R.dimen.dp_20);
        SamplePopup popup = new SamplePopup(context);
        popup.setSampleImageResource(R.drawable.air_tempareture_img);
        popup.showAlignBottom(sampleBtn, -offsetY);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibtn_sample) {
            showSampleView();
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
