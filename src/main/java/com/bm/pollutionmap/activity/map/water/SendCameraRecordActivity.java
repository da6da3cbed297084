/*
 * Builds and publishes a photo record from an image path, optional image coordinates and a result
 * string passed in the starting Intent. The screen first seeds weather, air values and coordinates
 * from the saved local city. It then takes one device location fix, reverse-geocodes it to fill
 * the address fields and resolve a CityBean, and fetches that city's weather and AQI. The user
 * types up to 50 characters, picks exactly one label, and may tap the map or open an address
 * search to change the place. Publishing uploads the image first, then posts the text and all
 * collected fields, and on success broadcasts the photo's path and coordinates.
 */
package com.bm.pollutionmap.activity.map.water;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.share.create.SearchArroundAddressActivity;
import com.bm.pollutionmap.adapter.LabelTagAdapter;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.LabelBean;
import com.bm.pollutionmap.bean.PhotoBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.DistrictBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiBaiduUtils;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetAQIInfoApi;
import com.bm.pollutionmap.http.api.GetWeatherInfoByCityIdApi;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.util.AppManager;
import com.bm.pollutionmap.util.NetWorkUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.util.event.EventBusUtils;
import com.bm.pollutionmap.view.MyMapView;
import com.bm.pollutionmap.view.tag.FlowTagLayout;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * 发布打卡
 */
public class SendCameraRecordActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapClickListener,
        AMapLocationListener, LocationSource {

    /**
     * Right-hand title button labelled "finish"; tapping it starts the publish flow in onClick.
     */
    private TextView tvRight;
    //待上传的图片
    private String imgUrl = "";
    //输入文字
    private EditText editInput;
    //统计输入文字
    private TextView tv_num;
    //标签
    private LinearLayout lltLabel;
    /**
     * Single-select tag list whose items come from loadData; the tapped item becomes label in
     * setListener.
     */
    private FlowTagLayout mFlowTagLayout;
    private LabelTagAdapter mAdapter;
    //地图、地图控制器
    private MyMapView mapView;
    /**
     * Created once in initMap; every marker, camera move and location setting goes through it.
     */
    private AMap aMap;
    //所在的位置
    private TextView tvLocation;
    /**
     * Strings sent with the post: seeded from the saved city in initData and overwritten when
     * getWeather's callbacks succeed.
     */
    private String temperature = "";
    private String wet = "";
    private String aqi = "";

    //图片经纬度
    private double imglat;
    /**
     * Coordinates taken from the Intent; when no extra is present they default to 0, which
     * onLocationChanged treats as "no image location".
     */
    private double imglng;
    /**
     * Coordinates actually posted. initData seeds them from the saved city, a location fix or the
     * image coordinates replace them, and a later map tap replaces them again.
     */
    private double lng;
    private double lat;
    /**
     * Filled only by getWeather callbacks; getEditContentDefault adds the weather and air parts
     * only once these have arrived.
     */
    private WeatherBean weatherBean;
    private AirBean air;
    /**
     * Currently selected label; null until the user picks one, and checkData blocks publishing
     * while it is null.
     */
    LabelBean label = null;
    /**
     * Passed from the Intent to the post request unchanged.
     */
    private String airesult = "";

    /**
     * City resolved by reverse geocoding; it stays null until getAdress returns a matched city,
     * and getWeather and the summary text both depend on it.
     */
    CityBean localCity;

    /**
     * The views looked up in initView must exist before initMap and setListener use them, so that
     * call comes first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipe_send_camera_record_layout);
        initData(getIntent());
        initView();
        initTitle();
        initMap();
        loadData();
        initLabelTag();
        setListener();
    }

    /**
     * A missing Intent leaves every field at its declared default, including empty strings and
     * zero coordinates.
     */
    private void initData(Intent intent) {
        if (intent != null) {
            // This local variable shadows the localCity field, so the field is not set here; the
            // saved city only supplies the starting weather values and coordinates.
            CityBean localCity = PreferenceUtil.getLocalCity(mContext);
            airesult = intent.getStringExtra("airesult");
            imgUrl = intent.getStringExtra("imgUrl");
            imglat = intent.getDoubleExtra("imglat", 0);
            imglng = intent.getDoubleExtra("imglng", 0);

            if (localCity != null) {
                // The AQI is read only alongside the weather, so a saved city without weather
                // leaves all three values empty.
                if (null!=localCity.weatherBean){
                    temperature = localCity.weatherBean.currentTemp;
                    wet = localCity.weatherBean.humidity;
                    aqi = localCity.aqi.getAQI();
                }
                lat = localCity.getLatitude();
                lng = localCity.getLongitude();
            }
        }
    }

    private void initTitle() {
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        TextView title = findViewById(com.mibelix.common.R.id.tv_title);
        title.setText(getString(R.string.trail_photo_title));

        tvRight = findViewById(R.id.id_my_feedback);
        tvRight.setOnClickListener(this);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getString(R.string.finish));
    }

    private void initView() {
        lltLabel = findViewById(R.id.llt_label);
        mapView = findViewById(R.id.wet_map_view);
        mFlowTagLayout = findViewById(R.id.flow_tag);
        tvLocation = findViewById(R.id.tv_location);
        editInput = findViewById(R.id.id_edit);
        tvLocation.setOnClickListener(this);
        tv_num = findViewById(R.id.tv_index);
    }

    /**
     * The map is configured only once, but the location client is started on every call because
     * initLacation sits outside the null check.
     */
    private void initMap() {
        if (aMap == null) {
            mapView.onCreate(null);
            aMap = mapView.getMap();
            UiSettings settings = aMap.getUiSettings();
            settings.setRotateGesturesEnabled(false);//关闭旋转手势
            settings.setMyLocationButtonEnabled(false);//关闭定位按钮
            aMap.setMyLocationEnabled(false);//关闭定位图层
            settings.setZoomControlsEnabled(false);//关闭缩放按钮
            aMap.setMapLanguage(App.getInstance().getLanguage());

            aMap.setOnMapClickListener(this);
        }
        initLacation();
    }

    /**
     * Replaces the location icon with a drawable and sets the accuracy circle's fill and stroke to
     * the transparent colour.
     */
    private void initMapStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myLocationStyle.radiusFillColor(android.R.color.transparent);
        myLocationStyle.strokeColor(android.R.color.transparent);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    //定位
    private void initLacation() {
        // Registers this activity as the LocationSource, so AMap calls activate and deactivate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//关闭定位按钮
        // If the client cannot be created, mLocationClient stays null, no fix arrives, and lat/lng
        // keep the saved-city values from initData.
        try {
            this.mLocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.mLocationClient != null) {
            //设置定位监听
            this.mLocationClient.setLocationListener(this);
            //声明 定位参数配置类
            mLocationOption = new AMapLocationClientOption();
            //设置为高精度定位模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            //只定位一次(定位一次结束后，就不再继续发起定位请求)
            mLocationOption.setOnceLocation(true);
            mLocationOption.setWifiActiveScan(true);
            mLocationOption.setMockEnable(false);
            mLocationOption.setInterval(2000);
            // Turns the location layer on again after initMap turned it off.
            aMap.setMyLocationEnabled(true);
            this.mLocationClient.setLocationOption(this.mLocationOption);
            // The result arrives in onLocationChanged, which also stops the client after the first
            // successful fix.
            this.mLocationClient.startLocation();
        }
    }

    private void initLabelTag() {
        mAdapter = new LabelTagAdapter(this);
        // 单选模式
        mFlowTagLayout.setTagCheckedMode(1);
        mFlowTagLayout.setAdapter(mAdapter);
    }

    /**
     * On failure the label row is hidden, so no label can be chosen and checkData will refuse to
     * publish.
     */
    private void loadData() {
        ApiWetlindUtils.GetWet_GuiJi_ImgBiaoQian(new BaseV2Api.INetCallback<List<LabelBean>>() {
            @Override
            public void onSuccess(String sign, List<LabelBean> list) {
                lltLabel.setVisibility(View.VISIBLE);
                // Replaces the adapter's items with the returned labels.
                mAdapter.clearAndAddAll(list);
            }

            @Override
            public void onFail(String sign, String message) {
                lltLabel.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            // Publishing needs a connection; without one only a toast is shown.
            case R.id.id_my_feedback:
                if (NetWorkUtils.isConnected(mContext)) {
                    sendCameraRecord();
                } else {
                    ToastUtils.show(getString(R.string.no_net));
                }
                break;
            // The current address and type are handed to the search screen; its answer comes back
            // in onActivityResult under REQUEST_CODE_ADDRESS.
            case R.id.tv_location:
                intent = new Intent(SendCameraRecordActivity.this, SearchArroundAddressActivity.class);
                intent.putExtra("address", address);
                intent.putExtra("type", addressType);
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                break;

        }
    }

    /**
     * Builds the summary text sent as data. Without a resolved localCity it returns only the two
     * hashtags. With one it adds the current time formatted to the hour and the city name. It then
     * adds weather and air quality for whichever of weatherBean and air have already arrived, and
     * ends with a full stop.
     */
    private String getEditContentDefault() {
        StringBuilder builder = new StringBuilder();
        builder.append("#蔚蓝地图");
        builder.append("#实景。");
        if (localCity != null) {
            // Tools.parse formats the current epoch milliseconds with a pattern that stops at the
            // hour.
            builder.append(Tools.parse("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点"));
            // If the city name is empty, the city, weather and air parts are all skipped; the text
            // goes straight from the time to the full stop.
            if (!TextUtils.isEmpty(localCity.getCityName())) {
                builder.append("，");
                builder.append(localCity.getCityName());
                builder.append("，");
                if (weatherBean != null) {
                    builder.append(weatherBean.weatherState.getName())
                            .append("，")
                            .append(weatherBean.currentTemp)
                            .append("℃")
                            .append("，")
                            .append("湿度")
                            .append(weatherBean.humidity)
                            .append("%")
                            .append("，")
                            .append("风力")
                            .append(weatherBean.windspeed)
                            .append("，")
                            .append("风向")
                            .append(weatherBean.wind);
                }
                if (air != null) {
                    builder.append("，").append("空气质量").append(air.findAItem().text);
                }
            }
            builder.append("。");
        }

        return builder.toString();

    }

    /**
     * Two steps in sequence: the upload returns a server path, and only then does sendWet post the
     * record with that path.
     */
    private void sendCameraRecord() {
        if (checkData()) {
            String userId = PreferenceUtil.getUserId(getApplicationContext());
            showProgress(getString(R.string.publishing));
            // 先上传照片图片，再上传文字
            ApiBaiduUtils.uploadImage(imgUrl, userId, false, new BaseV2Api.INetCallback<String>() {
                @Override
                public void onSuccess(String sign, String path) {
                    sendWet(userId, path);
                }

                @Override
                public void onFail(String sign, String message) {
                    // An upload failure only hides the progress dialog; the user gets no message
                    // and the record is not posted.
                    cancelProgress();
                }
            });
        }
    }

    /**
     * Builds the summary text when publishing, so it reflects whatever weather and AQI results
     * have arrived by then.
     */
    private void sendWet(String userId, String path) {
        String data = getEditContentDefault();

        // The label id is sent as a string; sending it is safe because checkData has already
        // rejected a null label.
        ApiBaiduUtils.GetWet_GuiJi_PushImg(userId, "0", path, lat, lng,
                label.getId() + "", editInput.getText().toString(), temperature, wet, aqi,
                airesult, province, cityName, area, address, data, new BaseV2Api.INetCallback<BaseV2Api.Response>() {
                    @Override
                    public void onSuccess(String sign, BaseV2Api.Response response) {
                        cancelProgress();
                        ToastUtils.show(getString(R.string.publish_success));
                        // Closes the selection, crop and identify screens that led here, so the
                        // user lands back before the capture flow.
                        AppManager.getInstance().killActivity(MultiImageSelectorActivity.class);
                        AppManager.getInstance().killActivity(CropImageActivity.class);
                        AppManager.getInstance().killActivity(IdentifyResultsActivity.class);
                        // 打卡记录
                        PhotoBean bean = new PhotoBean();
                        bean.path = path;
                        bean.lat = lat;
                        bean.lng = lng;
                        // The event id 0x333333 is what subscribers must match to receive the new
                        // record's path and posted coordinates.
                        EventBusUtils.sendEvent(new Event<PhotoBean>(0x333333, bean));
                        finish();
                    }

                    @Override
                    public void onFail(String sign, String message) {
                        cancelProgress();
                        ToastUtils.show(getString(R.string.publish_failed));
                    }
                });
    }

    /**
     * 检测输入数据
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(editInput.getText().toString())) {
            ToastUtils.show(getString(R.string.trail_photo_dec_title));
            return false;
        }
        else if (label == null) {
            ToastUtils.show(getString(R.string.select_one_label));
            return false;
        } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(cityName) || TextUtils.isEmpty(area) || TextUtils.isEmpty(address)) {
            ToastUtils.show("定位异常，未获取到位置信息");
        }
        return true;
    }

    /**
     * Keeps the counter in step with the text and enforces the 50-character limit.
     */
    private void setListener() {
        editInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting text that brings the field to 60 characters cuts it to the
                // first 50 and moves the cursor to the end. setText runs this method again, which
                // now sees 50 and shows "50/50".
                int number = editInput.getText().toString().length();
                if (number <=50){
                    String s1 = number + "/50";
                    tv_num.setText(s1);
                }else {
                    editInput.setText(s.toString().substring(0,50));
                    editInput.setSelection(50);
                    ToastUtils.show(getString(R.string.trail_photo_edit_num));
                }
            }
        });

        /**
         * 标签监听
         */
        mFlowTagLayout.setOnTagSelectListener((parent, selectedList) -> {
            if (selectedList != null && selectedList.size() > 0) {
                label = (LabelBean) parent.getAdapter().getItem(selectedList.get(0));
            } else {
                label = null;
            }
        });
    }


    /**
     * The map view must receive the activity's lifecycle calls to render and release its
     * resources.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // The client is stopped first and then destroyed, which also shuts down its local location
        // service.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }

    }

    /**
     * An error code of 0 means a valid fix. The camera, marker and reverse geocoding all use the
     * device position. Only after that do the image coordinates, if present, replace lat/lng. The
     * map then shows where the user is, while the post carries where the photo was taken.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();
                // 设置焦点位置
                CameraPosition cp = new CameraPosition.Builder().target(
                        new LatLng(lat, lng)).zoom(15).build();
                // 给地图一个初始位置
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
                // These values come straight from the fix; getAdress's callback overwrites them
                // when the reverse-geocode result arrives.
                address = aMapLocation.getAddress();
                province = aMapLocation.getProvince();
                cityName = aMapLocation.getCity();
                area = aMapLocation.getDistrict();
                tvLocation.setText(address);
                addMyMark(lat, lng);
                getAdress(lat, lng);
                mLocationClient.stopLocation();
                // 判断图片中是否有经纬度，如果有，更新经纬度
                if (imglat > 0 && imglng > 0) {
                    lat = imglat;
                    lng = imglng;
                }

            }
        }
    }

    /**
     * The marker is kept in clickMarker so a later map tap can remove it before placing its own.
     */
    private void addMyMark(double lat, double lng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(lat, lng));
        //给标记提供可拖动的属性
        markerOptions.draggable(true);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_edit_map_click);
        markerOptions.icon(bitmapDescriptor);
        //将标记显示到地图上
        clickMarker = aMap.addMarker(markerOptions);

    }

    /**
     * AMap supplies this listener through activate and clears it through deactivate.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * 地图点击后的 Maker
     */
    private Marker clickMarker;

    /**
     * A tap moves the posted coordinates to the tapped point and replaces the marker. It overrides
     * both the device fix and the image coordinates, then reverse-geocodes the new point.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (clickMarker != null) {
            clickMarker.remove();
        }
        if (latLng != null) {
            lat = latLng.latitude;
            lng = latLng.longitude;
        }

        // The marker is drawn as a view 25dp square, converted to pixels for the current screen.
        int mapMarkerClickWidth = getResources().getDimensionPixelSize(R.dimen.dp_25);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.
                fromView(createMarkerView(mapMarkerClickWidth, R.drawable.icon_edit_map_click)));
        clickMarker = aMap.addMarker(markerOptions);
        getAdress(latLng.latitude, latLng.longitude);
    }


    /**
     * Returns a square ImageView of the given pixel size with the drawable scaled to fit inside
     * it.
     */
    private View createMarkerView(int markerClickWidth, int resource) {
        ImageView view = null;
        view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(resource);
        view.setLayoutParams(new ViewGroup.LayoutParams(markerClickWidth, markerClickWidth));
        return view;

    }

    /**
     * Reverse-geocodes asynchronously within a 1000-metre radius using AMap coordinates. The
     * callback replaces localCity, which may become null when no city matches. It overwrites all
     * four address fields whenever the result has an address, including one picked in the search
     * screen, and then refreshes weather and AQI. If the search object cannot be created, the
     * exception is printed and nothing is updated.
     */
    private void getAdress(final double lat, final double lon) {
        try {
            GeocodeSearch mGeocodeSearch = new GeocodeSearch(this);
            mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    CityBean mLocalCity = getRegeocodeSearchResult(result, rCode);
                    localCity = mLocalCity;
                    if (result != null && result.getRegeocodeAddress() != null) {
                        address = result.getRegeocodeAddress().getFormatAddress();
                        province = result.getRegeocodeAddress().getProvince();
                        cityName = result.getRegeocodeAddress().getCity();
                        area = result.getRegeocodeAddress().getDistrict();
                    }

                    if (TextUtils.isEmpty(address)) {
                        tvLocation.setText(getString(R.string.location_no));
                    } else {
                        tvLocation.setText(address);
                    }
                    getWeather();
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {

                }
            });
            LatLonPoint latLonPoint = new LatLonPoint(lat, lon);

            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000f, GeocodeSearch.AMAP);
            // 异步逆地理编码请求
            mGeocodeSearch.getFromLocationAsyn(query);
        } catch (Exception e) {
           e.printStackTrace();
        }

    }

    /**
     * Maps a geocode result onto a city from the app's database, returning null on a failed code,
     * a missing address or an unknown city. When the result's city is empty, the province stands
     * in for it. For example, "北京市" loses its "市" suffix and becomes "北京" for the lookup. The
     * district is then looked up within the matched city's id.
     */
    private CityBean getRegeocodeSearchResult(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            if (result.getRegeocodeAddress() == null) {
                return null;
            }
            String provinceResult = result.getRegeocodeAddress().getProvince();
            String cityStr = TextUtils.isEmpty(result.getRegeocodeAddress().getCity()) ? provinceResult : result.getRegeocodeAddress().getCity();
            String districtStr = result.getRegeocodeAddress().getDistrict();
            cityStr = replaceArea(cityStr, "市", "区", "县");
            CityBean city = App.getInstance().findCityByName(cityStr);
            if (city == null) {
                return null;
            }
            // The display name is the raw geocoded city, which can differ from the stripped name
            // used for the lookup.
            city.setCityName(result.getRegeocodeAddress().getCity());

            // Example: "浙江省" becomes "浙江", which parseProvinceName keeps at two characters.
            provinceResult = provinceResult.replace("市", "");
            provinceResult = provinceResult.replace("省", "");
            provinceResult = parseProvinceName(provinceResult);
            // 在数据库中查询省份
            ProvinceBean pb = App.getInstance().findProvinceByName(provinceResult);

            city.setProvince(provinceResult);
            if (pb != null) {
                city.setProvinceId(pb.getPId());
            }
            districtStr = replaceArea(districtStr, "市", "区", "县", "自治县");
            DistrictBean district = App.getInstance().findDistrictByName(districtStr, city.getCityId());

            if (district != null) {
                city.setDistrictId(district.getId());
                city.setDistrict(district.getName());
            }
            result.getRegeocodeAddress().getRoads();

            city.setAddress(result.getRegeocodeAddress().getFormatAddress());

            return city;
        }

        return null;
    }

    /**
     * Each suffix is tested in the order given, and String.replace then removes every occurrence
     * of it, not just the trailing one. Because "县" is checked before "自治县", a name ending in
     * "自治县" loses its final "县" first. What remains ends in "自治", so the "自治县" test no longer
     * matches.
     */
    private String replaceArea(String areaName, String... regexs) {
        for (String regex : regexs) {
            if (areaName.endsWith(regex)) {
                areaName = areaName.replace(regex, "");
            }
        }

        return areaName;
    }

    /**
     * 获取的省份如果是"内蒙古自治区"，或者"黑龙江"等，截取前三个字，其余截取前两个字
     */
    private String parseProvinceName(String provinceName) {
        if (!TextUtils.isEmpty(provinceName)) {
            if (provinceName.contains("内蒙古") || provinceName.contains("黑龙江")) {
                provinceName = provinceName.substring(0, 3);
            } else {
                provinceName = provinceName.substring(0, 2);
            }
        }

        return provinceName;
    }

    /**
     * addressType holds the type returned by the search screen and is sent back to it the next
     * time it opens.
     */
    private static final int REQUEST_CODE_ADDRESS = 0;
    private int addressType = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked address is shown and sent. The province, city and area that are sent keep
        // their geocoded values.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK && data != null) {
            address = data.getStringExtra("address");
            addressType = data.getIntExtra("type", 0);
            updateAddress(address);
        }
    }

    /**
     * All four must be non-empty to avoid the location warning in checkData; onLocationChanged,
     * getAdress's callback and onActivityResult write them.
     */
    private String address = "";
    private String province = "";
    private String cityName = "";
    private String area = "";

    /**
     * Shows a placeholder when the picked address is empty; the address field itself keeps the
     * empty value.
     */
    private void updateAddress(String newaddress) {
        if (TextUtils.isEmpty(newaddress)) {
            tvLocation.setText(getString(R.string.location_no));
        } else {
            tvLocation.setText(newaddress);
        }
    }


    /**
     * Starts two independent requests for the resolved city. Each success overwrites the values
     * sent with the post, while failures are ignored, so the values from initData stay in place.
     */
    private void getWeather() {
        // 逆地理编码未匹配到城市时无法查询
        if (localCity == null) {
            return;
        }
        GetWeatherInfoByCityIdApi getWeatherInfoByCityIdApi = new GetWeatherInfoByCityIdApi(localCity.getCityId());
        getWeatherInfoByCityIdApi.setCallback(new BaseApi.INetCallback<WeatherBean>() {
            @Override
            public void onSuccess(String sign, WeatherBean data) {
                weatherBean = data;
                temperature = data.currentTemp;
                wet = data.humidity;
            }

            @Override
            public void onFail(String sign, String message) {
            }
        });

        getWeatherInfoByCityIdApi.execute();

        // The AQI query uses the matched city's stored coordinates, not the tapped or located
        // point.
        GetAQIInfoApi apiAQI = new GetAQIInfoApi(localCity.getCityId(), localCity.getLatitude(), localCity.getLongitude(), PreferenceUtil.getUserId(mContext));
        apiAQI.setCallback(new BaseApi.INetCallback<AirBean>() {
            @Override
            public void onSuccess(String sign, AirBean data) {
                air = data;
                aqi = data.getAQI();
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
        apiAQI.execute();
    }
}
