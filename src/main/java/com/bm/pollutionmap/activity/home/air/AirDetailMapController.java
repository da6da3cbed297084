/*
 * Shows a city's air-quality monitoring points and user "bobao" photo posts as markers on an AMap
 * map view, with a popup for each marker. initMap creates the map once and calls getCurrentPiont,
 * which positions the camera and requests both data sets: foreign cities by the visible bounds
 * after an animated move plus a URL tile overlay, domestic cities by city id after an instant
 * move. Network results are posted to a background HandlerThread that builds MarkerOptions, bobao
 * icons only after Glide loads their image, and sends them to the `handler` field, which adds them
 * to the map. getInfoWindow and onMarkerClick then branch on the bean type stored on each marker.
 * getView must run before onViewCreated or any lifecycle call, since it assigns mapView.
 */
package com.bm.pollutionmap.activity.home.air;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;
import com.amap.api.maps.model.VisibleRegion;
import com.bm.pollutionmap.activity.IAreaController;
import com.bm.pollutionmap.activity.IFragmentInteractionListener;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.bean.AirPointBean;
import com.bm.pollutionmap.bean.BoBao_detailBean;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiAirUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetAirPointApi_V2;
import com.bm.pollutionmap.http.api.share.ShareZanApi;
import com.bm.pollutionmap.http.api.share.ShareZanRemoveApi;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.bm.pollutionmap.activity.BaseFragment;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 空气页面地图
 */
public class AirDetailMapController extends IAreaController implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnMapClickListener, AdapterView.OnItemClickListener {

    /**
     * Request code for the comment editor opened from a bobao popup.
     */
    private static final int CODE_BOBAO_COMMENT = 1;
    /**
     * Detail of whichever bobao popup finished loading last, shared by all popups; only the popup
     * image's click handler reads it.
     */
    private BoBao_detailBean boBaoDetailBean;
    private TextureMapView mapView;
    private AMap aMap;
    /**
     * Overwritten with the icon view of each bobao marker layout as its image arrives, so it only
     * ever refers to the latest one.
     */
    private ImageView bobao_map_icon;
    private LinearLayout pop_bobao_aqi_linear;
    /**
     * Created on the first foreign city and made visible again on later ones; it is never removed
     * here.
     */
    private TileOverlay tileOverlay;
    /**
     * lat and lon are copied from the city in getCurrentPiont just before the camera is moved.
     */
    private double lat;
    private double lon;
    private CityBean city;
    /**
     * Reset to "0" each time the comment editor is opened from a bobao popup.
     */
    protected String replyCommentId = "0";

    /**
     * Collects every marker the main-looper handler adds, of both kinds.
     */
    private final List<Marker> markerList;
    /**
     * Air-point marker currently drawn in its selected style; it is redrawn with its number icon
     * when another air marker is tapped or the map is tapped.
     */
    private Marker mPreMarker;
    /**
     * Last bobao marker whose popup was opened; a map tap hides that popup but keeps the
     * reference.
     */
    private Marker mPreBobaoMarker;

    private ImageView air_to_map;
    private final BaseFragment fragment;
    /**
     * Background looper, started in the constructor. Network callbacks post marker building here
     * after a short delay, and the map itself is only changed through `handler`.
     */
    private final HandlerThread handlerThread;
    private final Handler threadHandler;
    private static final int CODE_ADD_MAP_MARKER = 3;
    private static final int CODE_ADD_BOBAO_MARKER = 4;
    /**
     * Runs on the looper of the thread that constructs this controller. Each message carries the
     * MarkerOptions in its Bundle under "markeroptions" and the bean in obj, and addMarkersToMap
     * and setBoBaoIcon both fill it that way.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case CODE_ADD_MAP_MARKER:
                case CODE_ADD_BOBAO_MARKER:
                    // Air points and bobao posts share this branch, so the marker object's
                    // type decides how it is stored. getInfoWindow and onMarkerClick later
                    // dispatch on this same type.
                    if (msg.obj instanceof AirPointBean.PointAQIBean) {
                        AirPointBean.PointAQIBean aqiBean = (AirPointBean.PointAQIBean) msg.obj;
                        Bundle data = msg.getData();
                        MarkerOptions markerOptions = data.getParcelable("markeroptions");
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(aqiBean);
                        marker.setTitle("a");
                        markerList.add(marker);
                    } else if (msg.obj instanceof BobaoBean) {
                        BobaoBean aqiBean = (BobaoBean) msg.obj;
                        Bundle data = msg.getData();
                        MarkerOptions markerOptions = data.getParcelable("markeroptions");
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(aqiBean);
                        marker.setTitle("a");
                        markerList.add(marker);
                    }
                    break;
            }
        }
    };

    /**
     * The background thread starts here, before any view exists. city may be null, in which case
     * initMap loads nothing.
     */
    public AirDetailMapController(@NonNull Context context, BaseFragment fragment, CityBean city) {
        super(context);
        this.fragment = fragment;
        this.city = city;
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
        markerList = new ArrayList<>();
    }

    /**
     * Only stores the city. initMap loads data on its first run only, so a city set after the map
     * exists is not loaded by this controller, although onClick reads it.
     */
    public void setCity(CityBean city) {
        this.city = city;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Returns the cached layout on repeat calls, so mapView and the click listener are bound
        // once.
        if (rootView != null) return rootView;
        rootView = inflater.inflate(R.layout.ac_home_weather_map, null);
        mapView = rootView.findViewById(R.id.map_view);
        air_to_map = rootView.findViewById(R.id.id_air_to_map);
        air_to_map.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view) {
        initMap();
    }

    /**
     * Same as the overridden onViewCreated, for callers without a view.
     */
    public void onViewCreated() {
        initMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The AMap SDK expects its map view to receive the host's lifecycle callbacks; mapView
        // must already be set by getView.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void initMap() {
        // The aMap null check turns later calls into no-ops, so listeners and the data load are
        // set up exactly once. onCreate gets null because no saved state is kept.
        if (aMap == null) {
            mapView.onCreate(null);
            aMap = mapView.getMap();
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            // This controller serves as info-window adapter, marker listener and map listener, all
            // of them branching on the bean type each marker carries.
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapClickListener(this);

            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));// 设置小蓝点的图标
            myLocationStyle.radiusFillColor(Color.parseColor("#20487cd3"));//设置圆形的填充颜色
            myLocationStyle.strokeWidth(1f);// 设置圆形的边框粗细
            myLocationStyle.myLocationType(1);
            myLocationStyle.showMyLocation(true);
            // 将自定义的 myLocationStyle 对象添加到地图上
            aMap.setMyLocationStyle(myLocationStyle);

            // Without a city the map shows but no camera move or request happens.
            if (city != null) {
                getCurrentPiont(city.getCityId());
            }

            mapView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adds a 256-pixel raster tile layer fetched from the URL template in Constant.WAPIAN.
     * getTileUrl receives x, y and zoom and puts them, as strings, into the template's
     * placeholders in that order. For example, with three %s placeholders, tile x=3, y=5, zoom=4
     * becomes "3", "5", "4". If formatting or URL parsing throws, that tile's URL is null. zIndex
     * -9999 keeps the layer below other map content. Tiles are cached both on disk under the
     * external cache directory and in memory.
     */
    private void useOMCMap() {
        String url = Constant.WAPIAN;
        TileOverlayOptions options = new TileOverlayOptions().tileProvider(
                new UrlTileProvider(256, 256) {
                    @Override
                    public URL getTileUrl(int i, int i1, int i2) {
                        URL url1;
                        try {
                            String realUrl = String.format(url, String.valueOf(i).trim(), String.valueOf(i1).trim(), String.valueOf(i2).trim());
                            url1 = new URL(realUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                            url1 = null;
                        }

                        return url1;
                    }
                });
        options.diskCacheEnabled(true)//设置启用磁盘缓存
                .diskCacheDir(getContext().getExternalCacheDir().getAbsolutePath())//设置磁盘缓存目录
                .diskCacheSize(100000)//设置磁盘缓存大小
                .memoryCacheEnabled(true)//设置启用内存缓存
                .memCacheSize(100000).zIndex(-9999);//设置内存缓存大小
        tileOverlay = aMap.addTileOverlay(options);
    }

    /**
     * Precondition: city is non-null. The check below only guards the coordinate copy, and
     * isForeignCity is called on it unguarded; initMap checks this before calling. cityId is only
     * sent in the domestic branch.
     */
    private void getCurrentPiont(String cityId) {
        if (city != null) {
            lat = city.getLatitude();
            lon = city.getLongitude();
        }
        if (city.isForeignCity()) {//国外城市
            // Foreign cities animate to zoom 7 over 500 ms. Their points are requested by the
            // visible rectangle, because that is only known once the camera has settled.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(lat, lon)).zoom(7).build();
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, new AMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    // The bounds are read once the animation has ended, and used for both requests.
                    VisibleRegion region = aMap.getProjection().getVisibleRegion();
                    LatLng southwest = region.latLngBounds.southwest;
                    LatLng northeast = region.latLngBounds.northeast;
                    ApiAirUtils.GetWorldAirMonitorPoints("AQI", "", 0, 0, 1, southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude, 0, "", new BaseApi.INetCallback<AirPointBean>() {
                        @Override
                        public void onSuccess(String sign, final AirPointBean airPointBean) {
                            // Marker building waits 200 ms on the background thread. Failures in
                            // either request are ignored, so the map simply stays without those
                            // markers.
                            threadHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    addMarkersToMap(airPointBean.list);
                                }
                            }, 200);
                        }

                        @Override
                        public void onFail(String sign, String message) {

                        }
                    });
                    // Bobao posts for foreign cities are queried with city id "0" and the same
                    // bounds.
                    getBobao("0", southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude);
                }

                @Override
                public void onCancel() {
                    // An interrupted animation still loads data, for whatever area is visible at
                    // that moment.
                    onFinish();
                }
            });
            // The tile layer is applied only in the foreign branch; the domestic branch leaves its
            // visibility unchanged.
            if (tileOverlay == null) {
                useOMCMap();
            } else {
                tileOverlay.setVisible(true);
            }
        } else {//国内城市
            // Domestic cities jump straight to zoom 10 with no animation. Both requests go by city
            // id, so the bobao query gets zero bounds.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(lat, lon)).zoom(10).build();
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            GetAirPointApi_V2 api = new GetAirPointApi_V2("AQI", cityId, "", 1);
            api.setCallback(new BaseApi.INetCallback<AirPointBean>() {
                @Override
                public void onSuccess(String sign, final AirPointBean airPointBean) {
                    threadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addMarkersToMap(airPointBean.list);
                        }
                    }, 200);
                }

                @Override
                public void onFail(String sign, String message) {

                }
            });
            api.execute();
            getBobao(cityId, 0, 0, 0, 0);
        }
    }


    /**
     * 添加波报标注
     */
    private void getBobao(String cityId, double bottomLat, double bottomLng, double topLat, double topLng) {
        // The first and third arguments are fixed at "0". Successful results are handled 400 ms
        // later on the background thread, after the 200 ms delay the point markers use.
        ApiMapUtils.getBobao("0", cityId, "0", bottomLat, bottomLng, topLat, topLng, new BaseApi.INetCallback<List<BobaoBean>>() {
            @Override
            public void onSuccess(String sign, final List<BobaoBean> bobaoBeans) {
                threadHandler.postDelayed(() -> {
                    // Drops bobao marker-add messages still queued before the new bobao markers
                    // are queued. Air-point markers use their own code and are kept.
                    handler.removeMessages(CODE_ADD_BOBAO_MARKER);
                    addBoBaoMarkersToMap(bobaoBeans, CODE_ADD_BOBAO_MARKER);
                }, 400);
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
    }

    /**
     * Reverses the caller's list in place, so marker messages are queued from its last element to
     * its first. Points whose latitude or longitude is exactly 0 are treated as having no position
     * and skipped. Icon views are inflated and rendered on the background thread, and each marker
     * is then handed to the main-looper handler with a 10 ms delay.
     */
    private void addMarkersToMap(List<AirPointBean.PointAQIBean> data) {
        Collections.reverse(data);
        for (int i = 0; i < data.size(); i++) {
            AirPointBean.PointAQIBean pointBean = data.get(i);
            if (pointBean.getLatitude() == 0 || pointBean.getLongitude() == 0)
                continue;
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(pointBean.getLatitude(), pointBean.getLongitude()));
            View icon_qi = setIcon(pointBean, markerOption, false);
            markerOption.icon(BitmapDescriptorFactory.fromView(icon_qi));
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("markeroptions", markerOption);
            msg.what = CODE_ADD_MAP_MARKER;
            msg.obj = pointBean;
            msg.setData(bundle);
            handler.sendMessageDelayed(msg, 10);
        }
    }

    /**
     * Reverses the list in place, but each kept post starts its own image load, so markers are
     * added in the order loads finish, not list order. Posts with no bean, no latitude, longitude
     * or image are skipped, because the marker needs a position and its icon is the image itself.
     */
    private void addBoBaoMarkersToMap(List<BobaoBean> data, int what) {
        Collections.reverse(data);
        for (int i = 0; i < data.size(); i++) {
            BobaoBean bobaoBean = data.get(i);
            if (bobaoBean == null || bobaoBean.getLat() == null || bobaoBean.getLng() == null || bobaoBean.getImg() == null)
                continue;
            setBoBaoIcon(bobaoBean, what);
        }
    }

    /**
     * The image is cropped to a circle and placed in a marker layout, and the marker is queued
     * with the caller's message code and a 20 ms delay. onLoadCleared does nothing, and a failed
     * load simply produces no marker.
     */
    private void setBoBaoIcon(final BobaoBean bobaoBean, final int what) {
        Glide.with(App.getInstance())
                .asBitmap().load(bobaoBean.getImg())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmap = BitmapUtils.getCircleBitmap(resource);
                        View view = LayoutInflater.from(context).inflate(R.layout.bobao_map_marker_icon, null);
                        bobao_map_icon = view.findViewById(R.id.id_bobao_map_icon);
                        bobao_map_icon.setImageBitmap(bitmap);
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(new LatLng(bobaoBean.getLat(), bobaoBean.getLng()));
                        markerOption.icon(BitmapDescriptorFactory.fromView(view));
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("markeroptions", markerOption);
                        msg.what = what;
                        msg.obj = bobaoBean;
                        msg.setData(bundle);
                        handler.sendMessageDelayed(msg, 20);

                    }
                });
    }

    /**
     * Builds the number badge for an air point. An empty value shows as 0. A whole value is shown
     * without decimals, for example "35" gives 35, and any other value is rounded half-up to one
     * decimal, for example 87.66 gives 87.7. A non-numeric value makes Double.valueOf throw. When
     * flag is true, the selected style is used: the number is cleared and the image is shown. The
     * options argument is not read.
     */
    private View setIcon(AirPointBean.PointAQIBean pointAQIBean, MarkerOptions options, boolean flag) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tv_qi, null);
        TextView tv_num = view.findViewById(R.id.tv_num);
        ImageView imageView = view.findViewById(R.id.iv_image);
        double qi;
        if (Tools.isNull(pointAQIBean.getValue())) {
            qi = 0;
        } else {
            qi = Double.valueOf(pointAQIBean.getValue());
        }
        int qi1 = (int) qi;
        if (qi - qi1 == 0) {
            tv_num.setText(qi1 + "");
        } else {
            tv_num.setText(new BigDecimal(qi).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "");
        }
        // Levels 1 to 6 each get their own background. Any other level uses the fallback
        // background, and its number is drawn bold when the value is 500 or more.
        switch (pointAQIBean.getLevel()) {
            case 1:
                tv_num.setBackgroundResource(R.drawable.icon_map_air_you);
                break;
            case 2:
                tv_num.setBackgroundResource(R.drawable.icon_map_air_liang);
                break;
            case 3:
                tv_num.setBackgroundResource(R.drawable.icon_map_air_qingdu);
                break;
            case 4:
                tv_num.setBackgroundResource(R.drawable.icon_map_air_middle);
                break;
            case 5:
                tv_num.setBackgroundResource(R.drawable.icon_map_air_zhongdu);
                break;
            case 6:
                tv_num.setBackgroundResource(R.drawable.icon_map_air_yanzhong);
                break;
            default:
                tv_num.getPaint().setFakeBoldText(qi >= 500);
                tv_num.setBackgroundResource(R.drawable.icon_map_air_baobiao);
                break;
        }
        if (flag) {
            tv_num.setText("");
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        return view;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public View getMapRootView() {
        // Null until getView has been called.
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id1 = v.getId();
        // Hands the current city id, monitoring point id and coordinates to the hosting activity
        // as action "map" with code 4103. The activity must implement
        // IFragmentInteractionListener, and city must be set.
        if (id1 == R.id.id_air_to_map) {
            Bundle bundle = new Bundle();
            bundle.putString("FORECAST_CID", city.getCityId());
            bundle.putString("FORECAST_PID", String.valueOf(city.monitoringPointId));
            bundle.putDouble("FORECAST_LAT", city.getLatitude());
            bundle.putDouble("FORECAST_LNG", city.getLongitude());
            ((IFragmentInteractionListener) fragment.getActivity()).sendAction("map", 4103, bundle);

        }
    }

    /**
     * Picks the popup layout from the bean type set by the handler. A marker carrying neither type
     * gets an unfilled air popup.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof AirPointBean.PointAQIBean) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_air, null);
            setView(marker, view);
            return view;
        } else if (marker.getObject() instanceof BobaoBean) {
            View view = LayoutInflater.from(context).inflate(R.layout.pop_bobao, null);
            setBoBaoView(marker, view);
            return view;
        } else
            return LayoutInflater.from(context).inflate(R.layout.pop_air,null);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Fills the bobao popup. The detail is fetched again each time it is shown and stored in the
     * shared boBaoDetailBean field, so the image click handler below uses whichever detail arrived
     * last.
     */
    private void setBoBaoView(final Marker marker, View view) {
        final ImageView bobao_info_view_img = view.findViewById(R.id.id_bobao_InfoWindow_img);
        final TextView pop_bobao_temp = view.findViewById(R.id.id_pop_bobao_temp);
        final ImageView pop_bobao_comment = view.findViewById(R.id.id_pop_bobao_comment);
        final ImageView pop_bobao_zan = view.findViewById(R.id.id_pop_bobao_zan);
        final ImageView pop_bobao_tou = view.findViewById(R.id.id_pop_bobao_tou);
        final RelativeLayout pop_bobao_tou_linear = view.findViewById(R.id.id_pop_bobao_tou_linear);//头像

        final BobaoBean shareBean = (BobaoBean) marker.getObject();
        final String userId = PreferenceUtil.getUserId(context);
        // One-element holder that this popup's lambdas capture and the detail callback fills, so
        // each popup's avatar tap uses its own detail, unlike the shared boBaoDetailBean field.
        final BoBao_detailBean[] popupDetail = new BoBao_detailBean[1];

        // Reads this popup's detail only when clicked. Before it has arrived the tap does nothing.
        pop_bobao_tou_linear.setOnClickListener(v -> {
            if (popupDetail[0] == null) return;
            Intent intent = new Intent(context, OtherUserNewCenterCalendar.class);
            intent.putExtra("EXTRA_USERID", popupDetail[0].getUserId());
            intent.putExtra("EXTRA_TAG", "TAG_DAY");
            fragment.getActivity().startActivityForResult(intent, 263);
        });

        // If the detail or its share id is missing, the calendar opens with only the month tag.
        // Otherwise the share id must parse as an int, and every dash in its time becomes a slash.
        bobao_info_view_img.setOnClickListener(v -> {
            Intent intent = new Intent(context, OtherUserCenterCalendar.class);
            if (boBaoDetailBean != null && boBaoDetailBean.getShareId() != null) {
                intent.putExtra("EXTRA_USERID", boBaoDetailBean.getUserId());
                ShareBean bean = new ShareBean();
                bean.id = Integer.parseInt(boBaoDetailBean.getShareId());
                bean.uid = boBaoDetailBean.getUserId();
                bean.publishTime = boBaoDetailBean.getTime().replace("-", "/");
                intent.putExtra("EXTRA_SHARE", bean);
            }
            intent.putExtra("EXTRA_TAG", "TAG_MONTH");
            fragment.getActivity().startActivityForResult(intent, 263);
        });
        //评论
        pop_bobao_comment.setOnClickListener(v -> {
            // Logged-out users are sent to login with request code 261 instead of the editor.
            if (PreferenceUtil.getLoginStatus(context)) {
                replyCommentId = "0";
                Intent intent = new Intent(fragment.getActivity(), EditCommentActivity.class);
                intent.putExtra("shareid", shareBean.getShareId());
                intent.putExtra("isbobao", true);
                fragment.getActivity().startActivityForResult(intent, CODE_BOBAO_COMMENT);
                fragment.getActivity().overridePendingTransition(R.anim.alpha_in, 0);
            } else {
                LoginActivity.start(fragment.getActivity(), 261);
            }
        });
        //点赞
        pop_bobao_zan.setOnClickListener(v -> {
            // The like button's selected state stands for whether the user has liked this post;
            // onFocusClick toggles it.
            onFocusClick(pop_bobao_zan, shareBean);
        });

        // The post image is shown at once; temperature, AQI, like state and avatar wait for the
        // detail request below.
        if (shareBean.getImg() != null) {
            ImageLoadManager.getInstance().displayCircleImage(context, shareBean.getImg(), bobao_info_view_img);
        }
        // The detail is requested with the current user id so its isZan reflects this user's like.
        // A null bean or a failure leaves the popup's defaults in place.
        ApiMapUtils.getBobao_detail(userId, shareBean.getShareId(), new BaseApi.INetCallback<BoBao_detailBean>() {
            @Override
            public void onSuccess(String sign, BoBao_detailBean bean) {
                if (bean != null) {
                    boBaoDetailBean = bean;
                    popupDetail[0] = bean;
                    setTemp(bean,pop_bobao_temp);
                    setAqi(bean, view);
                    pop_bobao_zan.setSelected(bean.isZan());
                    // The avatar row shows only when the detail has an avatar URL, and a tap on it
                    // does nothing until then.
                    if (!TextUtils.isEmpty(bean.getTou())) {
                        pop_bobao_tou_linear.setVisibility(View.VISIBLE);
                        ImageLoadManager.getInstance().displayCircleImage(context, bean.getTou(), pop_bobao_tou);
                    }else {
                        pop_bobao_tou_linear.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
    }

    /**
     * The badge background must be a GradientDrawable, since it is cast without a check. It gets a
     * white 1-pixel stroke and a fill by AQI level: levels 1 to 6 have their own colours, and any
     * other level gets the fallback colour.
     */
    private void setAqi(BoBao_detailBean bean, View view) {
        TextView pop_bobao_aqi = view.findViewById(R.id.id_pop_bobao_aqi);

        pop_bobao_aqi.setText(bean.getAqi());
        pop_bobao_aqi_linear = view.findViewById(R.id.id_pop_bobao_aqi_linear);

        GradientDrawable drawable = (GradientDrawable) pop_bobao_aqi_linear.getBackground();
        drawable.setStroke(1, context.getResources().getColor(R.color.color_white));
        switch (bean.getAqiLevel()) {
            case 1:
                drawable.setColor(context.getResources().getColor(R.color.color_you));
                break;
            case 2:
                drawable.setColor(context.getResources().getColor(R.color.color_liang));
                break;
            case 3:
                drawable.setColor(context.getResources().getColor(R.color.color_qingdu));
                break;
            case 4:
                drawable.setColor(context.getResources().getColor(R.color.color_middle_red));
                break;
            case 5:
                drawable.setColor(context.getResources().getColor(R.color.color_wine_red));
                break;
            case 6:
                drawable.setColor(context.getResources().getColor(R.color.color_dark_red));
                break;
            default:
                drawable.setColor(context.getResources().getColor(R.color.color_baobiao));
                break;
        }
    }

    /**
     * A temperature of exactly 0 shows no text, while any other value gets a ℃ suffix, for example
     * 12 becomes "12℃". The background fill is chosen from bands that include their upper bound:
     * 12 falls in the over-10-up-to-15 band, 38 in the over-35-up-to-38 band. Values of -38 or
     * below and values above 38 share the same extreme colour, for example 39 and -40.
     */
    private void setTemp(BoBao_detailBean bean, TextView pop_bobao_temp) {
        if (bean.getTem() == 0){
            pop_bobao_temp.setText("");
        }else {
            pop_bobao_temp.setText(bean.getTem() + "\u2103");//℃
        }
        GradientDrawable drawable = (GradientDrawable) pop_bobao_temp.getBackground();
        drawable.setStroke(1,context.getResources().getColor(R.color.color_white));
        if (bean.getTem() <= -38) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_38));
        } else if (bean.getTem() <= -20 && bean.getTem() > -38) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_negative_20_38));
        } else if (bean.getTem() <= -15 && bean.getTem() > -20) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_negative_15_20));
        } else if (bean.getTem() <= -10 && bean.getTem() > -15) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_negative_10_15));
        } else if (bean.getTem() <= -5 && bean.getTem() > -10) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_negative_5_10));
        } else if (bean.getTem() <= 0 && bean.getTem() > -5) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_negative_5_0));
        } else if (bean.getTem() <= 5 && bean.getTem() > 0) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_0_5));
        } else if (bean.getTem() <= 10 && bean.getTem() > 5) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_5_10));
        } else if (bean.getTem() <= 15 && bean.getTem() > 10) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_10_15));
        } else if (bean.getTem() <= 20 && bean.getTem() > 15) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_15_20));
        } else if (bean.getTem() <= 25 && bean.getTem() > 20) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_20_25));
        } else if (bean.getTem() <= 30 && bean.getTem() > 25) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_25_30));
        } else if (bean.getTem() <= 35 && bean.getTem() > 30) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_30_35));
        } else if (bean.getTem() <= 38 && bean.getTem() > 35) {
            drawable.setColor(context.getResources().getColor(R.color.bobao_35_38));
        } else {
            drawable.setColor(context.getResources().getColor(R.color.bobao_38));
        }
    }

    //点赞
    private void onFocusClick(ImageView view, BobaoBean focus) {
        // A logged-in user adds a like when the view is unselected and removes it when selected.
        // Otherwise login is started from a Context with FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when the Context may not be an Activity.
        if (PreferenceUtil.getLoginStatus(getContext())) {
            if (!view.isSelected()) {
                addFocus(view, focus);
            } else {
                removeFocus(view, focus);
            }
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /**
     * The selected state changes only when the server answers. Success marks the post liked and
     * failure marks it unliked. Toasts appear only while the fragment is still added.
     */
    private void addFocus(final ImageView view, BobaoBean focus) {
        MobclickAgent.onEvent(getContext(), "EVENT_COUNT_SHARE_PRAISE");
        ShareZanApi api = new ShareZanApi(focus.getShareId(), PreferenceUtil.getUserId(getContext()), "");
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                view.setSelected(true);
                if (fragment.isAdded())
                    ToastUtils.show(context.getString(R.string.focus_add_success));
            }

            @Override
            public void onFail(String sign, String message) {
                view.setSelected(false);
                if (fragment.isAdded())
                    ToastUtils.show(context.getString(R.string.focus_add_fail));

            }
        });
        api.execute();
    }

    /**
     * Mirror of addFocus: success unselects, failure reselects, toasts only while the fragment is
     * added, and no analytics event is sent.
     */
    private void removeFocus(final ImageView view, BobaoBean focus) {
        ShareZanRemoveApi api = new ShareZanRemoveApi(focus.getShareId(), PreferenceUtil.getUserId(getContext()), "");
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                view.setSelected(false);
                if (fragment.isAdded())
                    ToastUtils.show(R.string.focus_remove_success);
            }

            @Override
            public void onFail(String sign, String message) {
                view.setSelected(true);
                if (fragment.isAdded())
                    ToastUtils.show(R.string.focus_remove_fail);

            }
        });
        api.execute();
    }

    /**
     * Fills an air-point popup. A marker without a bean leaves the inflated layout as it is.
     */
    private void setView(final Marker marker, View view) {
        TextView tv_cityName = view.findViewById(R.id.tv_name);
        TextView tv_time = view.findViewById(R.id.tv_time);
        TextView tv_content = view.findViewById(R.id.tv_index);
        TextView index_unit = view.findViewById(R.id.tv_index_unit);
        TextView tv_level = view.findViewById(R.id.tv_level);
        ImageButton ibtn_close = view.findViewById(R.id.ibtn_close);

        AirPointBean.PointAQIBean cityAQIBean = (AirPointBean.PointAQIBean) marker.getObject();
        if (cityAQIBean == null)
            return;
        tv_cityName.setText(cityAQIBean.getPointName());
        // The server time is parsed as "yyyy-MM-dd HH:mm:ss" and re-shown in the localized
        // day-hour pattern. If parsing fails, the time field keeps its layout text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat(context.getResources().getString(R.string.format_day_hour));
        try {
            tv_time.setText(format1.format(format.parse(cityAQIBean.getTime())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ibtn_close.setOnClickListener(v -> {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        });
        tv_content.setText(UIUtils.getAirIndexShowName(getContext(), cityAQIBean.getIndexName()) + ": " + cityAQIBean.getValue());
        index_unit.setText(UIUtils.getAirIndexUnit(cityAQIBean.getIndexName()));
        // The level decides the colours of the level label, the value and the unit; the last
        // argument is true only for the level label.
        UIUtils.setBgColorAndLevel(String.valueOf(cityAQIBean.getLevel()), tv_level, context, true);
        UIUtils.setBgColorAndLevel(String.valueOf(cityAQIBean.getLevel()), tv_content, context, false);
        UIUtils.setBgColorAndLevel(String.valueOf(cityAQIBean.getLevel()), index_unit, context, false);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map deselects the air marker: its popup is hidden, it is redrawn with its
        // number icon, and the reference is cleared. The bobao popup is only hidden.
        MarkerOptions markerOptions = new MarkerOptions();
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();
            markerOptions.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((AirPointBean.PointAQIBean) mPreMarker.getObject(), markerOptions, false)));
            mPreMarker = null;
        }
        if (mPreBobaoMarker != null) {
            mPreBobaoMarker.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The previous air marker is always redrawn unselected first, even when it is the one
        // tapped again, so only the tapped marker ends up with the selected icon. Returning true
        // marks the tap as handled by this listener, and any other marker type also ends at return
        // true.
        if (marker.getObject() instanceof AirPointBean.PointAQIBean) {
            MarkerOptions markerOptions = new MarkerOptions();
            if (mPreMarker != null) {
                markerOptions.position(mPreMarker.getPosition());
                mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((AirPointBean.PointAQIBean) mPreMarker.getObject(), markerOptions, false)));
            }
            if (marker.getObject() != null) {
                markerOptions.position(marker.getPosition());
                marker.setIcon(BitmapDescriptorFactory.fromView(setIcon((AirPointBean.PointAQIBean) marker.getObject(), markerOptions, true)));
                mPreMarker = marker;
                marker.showInfoWindow();
                return true;
            } else {
                mPreMarker.hideInfoWindow();
                mPreMarker = null;
                return false;
            }
        } else if (marker.getObject() instanceof BobaoBean) {
            // Bobao markers keep their icon and only open their popup; mPreMarker is left as it
            // was.
            mPreBobaoMarker = marker;
            marker.showInfoWindow();
        }
        return true;
    }
}
