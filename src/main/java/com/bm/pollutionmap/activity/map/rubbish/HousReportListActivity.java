/*
 * Shows one record picked by an id passed in the intent: a header with its name, address,
 * classification icon and counts, a map of garbage cover markers, and a paged list of reports.
 * Intent extras are read first, because the map centre, the title and all three network requests
 * depend on them. Cover data from the network is posted to a background HandlerThread, which skips
 * points already on screen. Glide then loads each icon, and the resulting MarkerOptions go to a
 * main-thread Handler that adds the marker and attaches its bean. pagerIndex is shared by the
 * refresh and load-more paths: it decides whether the list is cleared and which indicator is
 * finished. Tapping a list row or a cover marker opens ReportDetailsActivity.
 */
package com.bm.pollutionmap.activity.map.rubbish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.HoustInfoBean;
import com.bm.pollutionmap.bean.HoustListBean;
import com.bm.pollutionmap.bean.RubbishVillageCoverBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.http.ApiHousUtils;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.view.MyMapView;
import com.bm.pollutionmap.view.bubble.BTImageButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.bm.pollutionmap.adapter.HousReportListAdapter;
import com.galbenia.activity.base.App;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼栋列表
 */
public class HousReportListActivity extends BaseActivity implements AMap.OnMapClickListener,
        AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
    /**
     * Intent extra keys for the optional map centre coordinates.
     */
    public static final String LNG = "lng";
    public static final String LAT = "lat";
    /**
     * Created once in initMap and reused; the handler thread and callbacks all read this same
     * instance.
     */
    private AMap aMap;
    String areaId;
    private LatLng centerLatLng;
    /**
     * Falls back to the locally stored city when not already set; its coordinates centre the map
     * when no extras coordinates are given.
     */
    private Space city;
    BTImageButton imgLeft;
    ImageView imgCategory;
    BTImageButton imgRight;
    /**
     * Record id from the intent, default 1. It is passed to the header, cover and list requests.
     */
    private int id;
    private double lat;
    String cityName;
    private double lng;
    /**
     * Collects each cover marker the main-thread handler adds to the map.
     */
    private List<Marker> markerList;
    MyMapView mapView;
    String userId;
    RefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    HousReportListAdapter mAdapter;
    TextView tvCenterTitle;
    TextView tvHousAddressName;
    TextView tvLocationAddress;
    TextView tvTime;
    TextView tvRubbishCategory;
    TextView tvTotal;

    /**
     * Backing list handed to the adapter by reference, so it is cleared and appended in place
     * rather than replaced.
     */
    List<HoustListBean> reportBeans = new ArrayList<>();
    /**
     * One-based page number. A value of 1 means a refresh that replaces the list; higher values
     * append.
     */
    private int pagerIndex = 1;
    /**
     * Posts work to a background HandlerThread started in init(); onDestroy() quits that thread.
     */
    private Handler threadHandler;
    /**
     * Initial zoom level for the camera set in initMap.
     */
    public float currZoom = 17.0f;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        Tools.setWindowStatusBarColor(this, R.color.weather_add_city);
        setContentView(R.layout.ipe_hous_details_list_layout);
        // Views must be looked up before init, because init wires map, title and list behaviour
        // onto them.
        initView();
        init();
    }

    private void initView() {
        imgLeft = findViewById(R.id.ibtn_back);
        imgRight = findViewById(R.id.ibtn_right);
        tvCenterTitle = findViewById(com.drake.net.R.id.title);

        tvHousAddressName = findViewById(R.id.tv_hous_address_name);
        tvLocationAddress = findViewById(R.id.tv_location_address);
        imgCategory = findViewById(R.id.img_category);
        tvTotal = findViewById(R.id.tv_total_appear);
        tvRubbishCategory = findViewById(R.id.tv_rubbish_category);
        tvTime = findViewById(R.id.tv_rubbish_time);

        mRefreshLayout = findViewById(R.id.refresh);
        mRecyclerView = findViewById(R.id.recyclerView);
        mapView = findViewById(R.id.map_view);
    }

    private void init() {
        markerList = new ArrayList<>();
        // The background thread that runs addMarkerPointsCoverToMap. Its looper is quit in
        // onDestroy.
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());

        // Must run first: initMap reads lat and lng, initTitleBar reads cityName, and loadData
        // reads id, areaId and userId.
        initData(getIntent());
        initMap();
        initTitleBar();
        initRecyclerView();

        // The first load runs before the listeners are set; later loads come only from refresh or
        // load-more.
        loadData();
        setListener();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The guard keeps the map setup, listeners and UI settings from being applied twice.
        if (aMap == null) {
            // A null bundle means the MapView restores no saved state.
            mapView.onCreate(null);
            aMap = mapView.getMap();
            // 禁用旋转手势
            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            // 不显示蓝色定位小点
            aMap.setMyLocationEnabled(false);
            // 不显示缩放按钮+ -
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMapLanguage(App.getInstance().getLanguage());
            aMap.setOnMapClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnMarkerClickListener(this);
        }

        if (city == null) {
            city = PreferenceUtil.getLocalCity(this);
        }

        // Extras coordinates are used only when both are positive. For example, lat 39.9 and lng
        // 116.4 centre there, while lat 0 falls back to the stored city's position.
        if (lat > 0 && lng > 0) {
            centerLatLng = new LatLng(lat, lng);
        } else {
            if (city != null) {
                centerLatLng = new LatLng(city.getLatitude(), city.getLongitude());
            }
        }

        //设置中心点和缩放比例
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(centerLatLng).zoom(currZoom).build();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // The location marker is placed at the stored city, not at the extras coordinates. It
        // carries no object, which onMarkerClick relies on to tell it apart from cover markers.
        if (city != null) {
            initMyMark(city.getLatitude(), city.getLongitude());
        }
    }

    /**
     * 绘制系统默认的1种marker背景图片
     */
    private void initMyMark(double lat, double lng) {
        // No object is attached, so getObject on this marker yields null.
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(lat, lng));
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        aMap.addMarker(markerOptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity lifecycle forwarded to it; each call is guarded in case the
        // view was never found.
        if (mapView != null) mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) mapView.onDestroy();
        // Quitting the looper stops the background thread; runnables still queued on it are
        // dropped.
        if (threadHandler != null) threadHandler.getLooper().quit();
    }

    private void initData(Intent intent) {
        if (intent != null) {
            // Defaults when an extra is absent: id 1, a fixed city name, area "0", coordinates 0
            // and user "0".
            id = intent.getExtras().getInt("id", 1);
            cityName = intent.getExtras().getString("cityName", "北京");
            areaId = intent.getExtras().getString("areaid", "0");
            lat = intent.getExtras().getDouble(LAT, 0);
            lng = intent.getExtras().getDouble(LNG, 0);
            userId = intent.getExtras().getString("userId", "0");
        }
    }

    private void initTitleBar() {
        imgLeft.setOnClickListener(view -> finish());
        tvCenterTitle.setText(cityName);
        imgRight.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // The adapter holds reportBeans itself, so notifyDataSetChanged after mutating the list is
        // enough to refresh rows.
        mAdapter = new HousReportListAdapter(reportBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void loadData() {
        // The header updates only when the response status S equals "1"; a failure leaves the
        // header as it was.
        ApiHousUtils.requestHoustInfo(id, new BaseV2Api.INetCallback<HoustInfoBean>() {
            @Override
            public void onSuccess(String sign, HoustInfoBean carouselBean) {
                if (carouselBean.getS().equals("1")) {
                    updateTopView(carouselBean);
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
        // Map covers are requested by id alone, with the coordinate and filter arguments zeroed.
        // The result is processed on the background thread, not in this callback.
        ApiMapUtils.GetGarbage_Map(0,0,0,0,"0","0","0",id+"",new BaseV2Api.INetCallback<List<RubbishVillageCoverBean>>() {
            @Override
            public void onSuccess(String code, final List<RubbishVillageCoverBean> rubbishVillageCoverBeans) {
                //在后台线程中添加覆盖物
                threadHandler.post(() -> addMarkerPointsCoverToMap(rubbishVillageCoverBeans));
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });

        // The list page is requested together with the header and covers, so a refresh reloads all
        // three.
        requestHoustList();
    }

    private void requestHoustList() {
        showProgress();
        // The page size 15 here must match the "< 15" checks below, which decide whether more
        // pages exist.
        ApiHousUtils.requestHoustList(userId, "0", areaId, id, pagerIndex, 15, new BaseV2Api.INetCallback<List<HoustListBean>>() {
            @Override
            public void onSuccess(String sign, List<HoustListBean> carouselBean) {
                cancelProgress();
                if (carouselBean != null && carouselBean.size() > 0) {
                    if (pagerIndex == 1) {
                        // Clearing only on page 1 makes a refresh replace the list while load-more
                        // appends.
                        reportBeans.clear();
                        // A short page marks the end. For example, 12 rows on page 1 finish the
                        // refresh with no more data, which stops further load-more.
                        if (carouselBean.size() < 15) {
                            mRefreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            mRefreshLayout.finishRefresh();
                        }
                    } else {
                        if (carouselBean.size() < 15) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    reportBeans.addAll(carouselBean);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty or null result also ends paging, for whichever indicator is active.
                    if (pagerIndex == 1) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the refresh or load-more indicator is finished as unsuccessful.
                cancelProgress();
                if (pagerIndex == 1) {
                    mRefreshLayout.finishRefresh(false);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void updateTopView(HoustInfoBean houstInfoBean) {
        tvHousAddressName.setText(houstInfoBean.getName());
        tvLocationAddress.setText(houstInfoBean.getAddress());
        // Codes "1" to "4" choose the classification icon; any other value leaves imgCategory
        // unchanged.
        switch (houstInfoBean.getIsFL()) {
            case "1":
                // Glide rejects loads started for a destroyed activity, and this callback can
                // arrive after the activity is gone.
                if (!isDestroyed()) {
                    Glide.with(this).load(R.drawable.category).transition(DrawableTransitionOptions.withCrossFade()).into(imgCategory);
                }
                break;
            case "2":
                if (!isDestroyed()) {
                    Glide.with(this).load(R.drawable.uncategory).transition(DrawableTransitionOptions.withCrossFade()).into(imgCategory);
                }
                break;
            case "3":
                if (!isDestroyed()) {
                    Glide.with(this).load(R.drawable.garbage_community_classify_wait).transition(DrawableTransitionOptions.withCrossFade()).into(imgCategory);
                }
                break;
            case "4":
                if (!isDestroyed()) {
                    Glide.with(this).load(R.drawable.garbage_basic_classify).transition(DrawableTransitionOptions.withCrossFade()).into(imgCategory);
                }
                break;
            default:
                break;
        }
        // The string resources are format patterns with placeholders; Html.fromHtml renders any
        // markup they contain.
        Spanned html = Html.fromHtml(String.format(getString(R.string.appear_num), houstInfoBean.getC()));
        tvTotal.setText(html);
        Spanned html1 = Html.fromHtml(String.format(getString(R.string.category_num), houstInfoBean.getFL(), houstInfoBean.getWFL()));
        tvRubbishCategory.setText(html1);
        // An empty time shows "--"; otherwise DateUtils formats it into the time string.
        if (!TextUtils.isEmpty(houstInfoBean.getAddtime())) {
            tvTime.setText(String.format(getString(R.string.hous_report_time), DateUtils.timeToLongToMD(houstInfoBean.getAddtime())));
        } else {
            tvTime.setText("--");
        }
    }

    private void setListener() {
        // 刷新监听
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh resets to page 1 and reruns loadData, which also refetches the header and
            // map covers.
            pagerIndex = 1;
            loadData();
        });

        //加载更多监听
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced before the request, so requestHoustList sends the next
            // page.
            pagerIndex++;
            requestHoustList();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked row's id, user and city are passed to the details screen under the keys
            // it reads.
            HoustListBean houstListBean = (HoustListBean) adapter.getItem(position);
            Intent intent = new Intent(HousReportListActivity.this, ReportDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("reportId", houstListBean.getId());
            bundle.putString("userId", houstListBean.getUserId());
            bundle.putString("cityName", houstListBean.getCityName());
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Runs on the background thread via threadHandler. Any exception ends the whole loop and is
     * only logged, so later beans get no marker.
     */
    private void addMarkerPointsCoverToMap(List<RubbishVillageCoverBean> rubbishVillageCoverBeans) {
        try {
            //获取此时地图中已经在屏幕显示的Marker
            List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
            for (int i = 0; i < rubbishVillageCoverBeans.size(); i++) {
                RubbishVillageCoverBean v = rubbishVillageCoverBeans.get(i);
                // Beans with a zero latitude or longitude are skipped entirely.
                if (v.getLat() != 0 && v.getLng() != 0) {
                    // The camera moves only when the first bean has coordinates; if index 0 is
                    // skipped, no later bean moves it.
                    if (i == 0)
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(v.getLat(), v.getLng())));
                    //判断该点Marker是否已在地图显示
                    boolean isShow = true;
                    for (int j = 0; j < mapScreenMarkers.size(); j++) {
                        Marker marker = mapScreenMarkers.get(j);
                        LatLng position = marker.getPosition();
                        // Duplicates are found by exact double equality, so a bean at precisely an
                        // existing marker's position, such as the city location marker, gets no
                        // new marker.
                        if (position != null && position.latitude == v.getLat() && position.longitude == v.getLng()) {
                            isShow = false;
                            break;
                        }
                    }
                    if (isShow)
                        setCoverMarker(v);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("log_error", "addMarkerPointsCoverToMap: " + e);
        }
    }

    private void setCoverMarker(RubbishVillageCoverBean v) {
        // Beans without an image URL produce no marker.
        if (TextUtils.isEmpty(v.getImgUrl())) return;
        Glide.with(mContext).asBitmap().load(v.getImgUrl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Bitmap bitmap = BitmapUtils.getCircleBitmap(resource);
                View view = LayoutInflater.from(HousReportListActivity.this).inflate(R.layout.layout_rubbish_cover_marker_icon, null);
                ImageView ivBrandIcon = view.findViewById(R.id.id_map_brand_icon);
                ImageView ivCrown = view.findViewById(R.id.id_village_crown);

                // When istj is set, the crown shows an image chosen by isfl codes "1" to "4".
                // Other codes keep the layout's own crown image.
                if (v.isIstj()) {
                    ivCrown.setVisibility(View.VISIBLE);
                    if (TextUtils.equals(v.getIsfl(),"1")){
                        ivCrown.setImageResource(R.drawable.village_list_blue_classification);
                    }else if (TextUtils.equals(v.getIsfl(),"2")){
                        ivCrown.setImageResource(R.drawable.village_list_red_classification);
                    }else if (TextUtils.equals(v.getIsfl(),"3")){
                        ivCrown.setImageResource(R.drawable.village_list_yellow_classification);
                    }else if (TextUtils.equals(v.getIsfl(),"4")){
                        ivCrown.setImageResource(R.drawable.village_list_green_classification);
                    }

                } else {
                    ivCrown.setVisibility(View.GONE);
                }
                ivBrandIcon.setImageBitmap(bitmap);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(v.getLat(), v.getLng()));
                // fromView renders the inflated view into a bitmap, so the view is not needed
                // after this point.
                markerOptions.icon(BitmapDescriptorFactory.fromView(view));

                // The options travel in the bundle and the bean in obj. The handler needs both to
                // add the marker and attach the bean.
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("markeroptions", markerOptions);
                message.what = MSG_ADD_COVER;//添加小区覆盖物
                message.obj = v;
                message.setData(bundle);
                handler.sendMessageDelayed(message, 20);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * Message code for adding a cover marker, checked in handleMessage.
     */
    private static final int MSG_ADD_COVER = 3;

    /**
     * 主线程Handler，主要负责更新UI的处理
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ADD_COVER) {//添加小区 覆盖物
                try {
                    Bundle bundle = msg.getData();
                    MarkerOptions markerOptions = bundle.getParcelable("markeroptions");
                    // The bean is attached so onMarkerClick can read it back. Any failure here is
                    // only printed, and that marker is dropped.
                    Marker martView = aMap.addMarker(markerOptions);
                    RubbishVillageCoverBean model = (RubbishVillageCoverBean) msg.obj;
                    martView.setObject(model);
                    markerList.add(martView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Cover markers carry their RubbishVillageCoverBean; the location marker yields null.
        RubbishVillageCoverBean v = (RubbishVillageCoverBean) marker.getObject();
        // 定位标记没有关联数据
        if (v == null) {
            return false;
        }
        Intent intent = new Intent(HousReportListActivity.this, ReportDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("reportId", v.getId());
        // Marker taps always send user "0", unlike list rows, which pass the report's own user id.
        bundle.putString("userId", "0");
        bundle.putString("cityName",cityName);
        intent.putExtras(bundle);
        startActivity(intent);
        // Returning false leaves the map's default marker-click handling in place after the
        // details screen opens.
        return false;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null from both info-window methods leaves rendering to the map's default.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
