/*
 * Builds and posts a photo share. The user adds images, labels, a location and text, and can
 * optionally forward the post to one social platform. On start the activity reads the image lists
 * from the intent and may run image recognition on a passed-in cropped image, which fills a result
 * list and a "wiki" text. The location fix or a map tap sets lat/lng and the address fields, and
 * the content box is prefilled with a weather and air summary. Sending runs a strict chain:
 * AddShareApi, then uploadShareLabel, then uploadShareImage once per image in order, then
 * modifyDescribe and showShare, which may share to a platform and finally opens the share list and
 * finishes.
 */
package com.bm.pollutionmap.activity.share.create;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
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
import com.mibelix.amap.location.LocationManager;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.login.QuickLoginActivity;
import com.bm.pollutionmap.activity.share.list.ShareTabListActivity;
import com.bm.pollutionmap.adapter.DiscernAdapter;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.IdentifyBean;
import com.bm.pollutionmap.bean.ShareLabel;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiBaiduUtils;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.AddShareApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.share.ShareDeleteApi;
import com.bm.pollutionmap.http.api.share.UploadShareImageApi;
import com.bm.pollutionmap.http.api.share.UploadShareLabelApi;
import com.bm.pollutionmap.imageselector.MultiImageSelectorActivity;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.NetWorkUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.LoadingDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bm.pollutionmap.view.photoview.PhotoViewActivity;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.AcShareEditableBinding;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditableActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AMap.OnMapClickListener {

    /**
     * Size limit handed to BitmapUtils.scaleBitmapByByte before each image upload; the unit is
     * whatever that helper uses.
     */
    private static final int MAX_IMAGE_SIZE = 200;
    /**
     * Upper bound on images. The grid shows an "add" tile only while the count is below this, and
     * the picker's maximum is this minus the current count, so 4 images allow 5 more.
     */
    public static final int DEFAULT_IMAGE_COUNT = 9;

    /**
     * Request codes for startActivityForResult; the image picker uses the literal 259 instead of a
     * constant, and onActivityResult matches that same literal.
     */
    private static final int REQUEST_CODE_ADDRESS = 0;
    private static final int REQUEST_CODE_LOGIN = 1;

    /**
     * Intent extra keys read in initData; "select_image_source" and "select_cover_index" are read
     * there as literals rather than constants.
     */
    public static final String EXTRA_SAVED_IMAGE_PATH = "EXTRA_SAVED_IMAGE_PATH";
    public static final String EXTRA_AIR = "EXTRA_AIR";
    public static final String EXTRA_WEATHER = "EXTRA_WEATHER";
    public static final String EXTRA_CROP_IMG_PATH = "crop_image_path";
    public static final String EXTRA_TAB_LABEL_BOBAO = "tab_label_bobao";
    public static final String EXTRA_TAB_LABEL_IDS = "tab_label_ids";
    public static final String EXTRA_CACHE_KEY = "cache_key";
    public static final String EXTRA_REISSUE = "is_reissue";
    public static final String EXTRA_TIME = "time";

    /**
     * Written only in the location error path, as float copies of the fallback city coordinates.
     */
    float[] latLng = new float[2];

    private AcShareEditableBinding mBinding;

    private String cacheKey;
    private DiscernAdapter mDiscernAdapter;

    /**
     * Parallel to mSelectPath: the picker result is appended to both lists and a grid delete
     * removes the same position from both. This list feeds the picker's default selection and its
     * remaining count.
     */
    private ArrayList<String> mImagePath;
    /**
     * The images that are shown, uploaded and shared. ImageAdapter holds this same list object, so
     * removals in the adapter change it directly. Both lists come from the intent and are used
     * without null checks.
     */
    private ArrayList<String> mSelectPath;

    /**
     * Position in mSelectPath that is flagged as the cover during upload; it also picks the share
     * image, capped at the last index.
     */
    private int mCoverIndex;

    private ImageAdapter mImageAdapter;
    /**
     * Labels chosen for the post. selectLabel keeps it free of duplicates and at no more than
     * three entries, and onSendShare refuses to send while it is empty.
     */
    private List<ShareLabel> mSelectedLabel;

    private AMap aMap;
    /**
     * Start at 0. They are set by a location fix, by the stored-city fallback or by a map tap, and
     * they go out with both the recognition request and the share.
     */
    private double lat;
    private double lng;

    private CityBean city;
    private String address = "";
    private Marker clickMarker;
    /**
     * Administrative parts of the location, sent with the share as province, city and district.
     * cityName also decides whether defaultWeather adds weather and air details.
     */
    private String province = "";
    private String cityName = "";
    private String area = "";

    private AirBean airBean;// 空气质量
    private LoadingDialog progressDialog;
    /**
     * Set true only when a WEIXIN share starts. onRestart reads it before onResume clears it,
     * because the activity lifecycle runs onRestart ahead of onResume.
     */
    private boolean isSharing;
    /**
     * Round-tripped to SearchArroundAddressActivity so that screen reopens with the last chosen
     * type.
     */
    private int addressType = 0;
    private WeatherBean weatherBean;
    private boolean isReissue = false;
    private long reissueTime;// 补发的某一天
    /**
     * Descriptive text that is appended to the post after a blank line and a marker character when
     * checkbox_wiki is checked. It comes from a decoded recognition description or from the text
     * typed in the category field.
     */
    private String baiKeContent = "";
    private String cropImagePath;// 上个页面传递过来的单个截图
    private List<String> tabLabelIds;// 标签中传过来的默认标签
    private boolean is_bobao;//记录是否是播报页面进入到编辑页的
    /**
     * Name of the chosen recognition result. It is prefixed to the platform share text and sent as
     * feedback after upload. setShareAIContent fills it and clears userInput, and typing does the
     * reverse, so at most one of the two is non-empty.
     */
    private String aiResultName = "";
    private String userInput = "";
    /**
     * Last tapped row in the recognition list, or -1 after a deselect. It starts at 0 to match the
     * first result, which is applied automatically, so tapping that row first deselects it.
     */
    private int pos = 0;
    /**
     * Scratch list used only when trimming mSelectedLabel down to three entries.
     */
    private final List<ShareLabel> shareLabels = new ArrayList<>();
    /**
     * Output buffer that getBaikeContent creates and getCharWidth appends to; it must exist before
     * getCharWidth runs.
     */
    StringBuffer contentBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. initData must fill mSelectPath before initGridView binds it, and
        // initMap must receive savedInstanceState so the MapView gets its onCreate.
        super.onCreate(savedInstanceState);
        Utils.setStatusBar(this, true, false);
        mBinding = AcShareEditableBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initData(getIntent());
        initTitleBar();
        initGridView();
        initRVAIView();
        initMap(savedInstanceState);
        setListener();
        loadData();
    }

    /**
     * Reads every extra with the intent's own defaults: cover index 0, reissue false and time 0.
     * city is the locally stored city, whose id the recognition request uses.
     */
    private void initData(Intent intent) {
        mSelectedLabel = new ArrayList<>();
        if (intent != null) {
            mImagePath = intent.getStringArrayListExtra("select_image_source");
            mSelectPath = intent.getStringArrayListExtra(EXTRA_SAVED_IMAGE_PATH);
            airBean = (AirBean) intent.getSerializableExtra(EXTRA_AIR);
            weatherBean = (WeatherBean) intent.getSerializableExtra(EXTRA_WEATHER);
            cropImagePath = intent.getStringExtra(EXTRA_CROP_IMG_PATH);
            is_bobao = intent.getBooleanExtra(EXTRA_TAB_LABEL_BOBAO, false);
            tabLabelIds = intent.getStringArrayListExtra(EXTRA_TAB_LABEL_IDS);
            mCoverIndex = intent.getIntExtra("select_cover_index", 0);
            cacheKey = intent.getStringExtra(EXTRA_CACHE_KEY);
            isReissue = intent.getBooleanExtra(EXTRA_REISSUE, false);
            reissueTime = intent.getLongExtra(EXTRA_TIME, 0);
        }
        city = PreferenceUtil.getLocalCity(this);
        // Recognition starts only when a single cropped image path was passed in.
        if (!TextUtils.isEmpty(cropImagePath)) {
            uploadImage(cropImagePath);
        }
    }

    /**
     * Uploads the file first. A non-empty returned URL starts getAIResult with "1", and the
     * progress dialog stays up until getAIResult finishes. A failed upload hides the wiki panels
     * and the result list.
     */
    private void uploadImage(String imgUrl) {
        String userId = PreferenceUtil.getUserId(getApplicationContext());
        showProgress(getString(R.string.img_identify));
        ApiBaiduUtils.uploadImage(imgUrl, userId, new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String url) {
                if (!TextUtils.isEmpty(url)) getAIResult(url, "1");
            }

            @Override
            public void onFail(String sign, String msg) {
                showAndHideBaiKe(false);
                mBinding.lltAiList.setVisibility(View.GONE);
                cancelProgress();
            }
        });
    }

    /**
     * Shows or hides the top and bottom wiki containers together.
     */
    private void showAndHideBaiKe(boolean isShow) {
        if (isShow) {
            mBinding.rltBottomBaike.setVisibility(View.VISIBLE);
            mBinding.rltTopBaike.setVisibility(View.VISIBLE);
        } else {
            mBinding.rltBottomBaike.setVisibility(View.GONE);
            mBinding.rltTopBaike.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles between the text-with-image views and the text-only views in both containers;
     * exactly one pair is visible afterwards.
     */
    private void showTextAndImg(boolean isShow) {
        if (isShow) {
            mBinding.tvTopTextImg.setVisibility(View.VISIBLE);
            mBinding.tvBottomTextImg.setVisibility(View.VISIBLE);
            mBinding.tvTopBaike.setVisibility(View.GONE);
            mBinding.tvBottomBaike.setVisibility(View.GONE);
        } else {
            mBinding.tvTopTextImg.setVisibility(View.GONE);
            mBinding.tvBottomTextImg.setVisibility(View.GONE);
            mBinding.tvTopBaike.setVisibility(View.VISIBLE);
            mBinding.tvBottomBaike.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests recognition for an uploaded image URL, using the stored city's id and the current
     * lat/lng.
     */
    private void getAIResult(String url, String del) {
        ApiBaiduUtils.getShaiShaiAIResult(url, del, city.getId(), lat, lng, new BaseV2Api.INetCallback<ArrayList<IdentifyBean>>() {
            @Override
            public void onSuccess(String sign, ArrayList<IdentifyBean> identifyBeans) {
                cancelProgress();
                List<IdentifyBean> data = new ArrayList<>();
                // Keeps at most the first three results. For example, 5 results become r0, r1, r2,
                // then the "none" row added below, so that row sits at index 3.
                if (identifyBeans.size() > 3) {
                    data.addAll(identifyBeans.subList(0, 3));
                } else {
                    data.addAll(identifyBeans);
                }
                // With no results only the "none" row goes into the adapter, and the panels and
                // list are hidden. Otherwise the top result is applied at once, matching selection
                // 0 and pos 0.
                if (identifyBeans.isEmpty()) {
                    showAndHideBaiKe(false);
                    showTextAndImg(false);
                    mBinding.lltAiList.setVisibility(View.GONE);
                } else {
                    IdentifyBean b = identifyBeans.get(0);
                    setShareAIContent(b);
                }
                // A "none of these" row, built from the al_all_no string, is always appended last.
                // The click handler recognises it by comparing names with that string.
                IdentifyBean bean = new IdentifyBean();
                bean.setName(getString(R.string.al_all_no));
                bean.setSimilarity("");
                data.add(bean);
                mDiscernAdapter.setSelectPosition(0);
                mDiscernAdapter.setList(data);
            }

            @Override
            public void onFail(String sign, String msg) {
                // On failure the content box is reset to the default weather text, which replaces
                // anything typed.
                mBinding.etContent.setText(defaultWeather());
                showAndHideBaiKe(false);
                showTextAndImg(false);
                mBinding.lltAiList.setVisibility(View.GONE);
                cancelProgress();
            }
        });
    }

    private void initTitleBar() {
        // Back goes through the same confirmation dialog as the hardware back key.
        mBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mBinding.ivConfirm.setOnClickListener(v -> onSendShare());
    }

    /**
     * Posts the share. The network check and the at-least-one-label check both return before any
     * state changes.
     */
    private void onSendShare() {
        if (!NetWorkUtils.isConnected(mContext)) {
            ToastUtils.show(R.string.alert_network);
            return;
        }
        if (mSelectedLabel == null || mSelectedLabel.size() == 0) {
            ToastUtils.show("请至少选择一种标签");
            return;
        }
        // Disabling confirm stops a second tap from starting another post. It is re-enabled on any
        // failure and at the end of the upload chain.
        mBinding.ivConfirm.setEnabled(false);
        progressDialog = showProgress2(getString(R.string.sharing));
        progressDialog.show();

        String userId = PreferenceUtil.getUserId(this);
        String createdAt = Tools.getCurrentTime();
        String content = "";

        // The wiki text is attached only when the checkbox is ticked and the text is non-empty, in
        // the form text, blank line, marker character, wiki text.
        if (mBinding.checkboxWiki.isChecked() && !TextUtils.isEmpty(baiKeContent)) {
            content = mBinding.etContent.getText().toString() + "\n\n" + "\uD83C\uDF0F" + baiKeContent;
        } else {
            content = mBinding.etContent.getText().toString();
        }
        content = TextUtils.isEmpty(content) ? "" : content;
        String local = mBinding.ivLocation.getText().toString().trim();
        // The "no location" placeholder shown in the label is sent as an empty location.
        local = TextUtils.equals(local, getString(R.string.location_no)) ? "" : local;

        if (mBinding.shareSina.isChecked()) {
            MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SYNC_WEIBO");
        }
        if (mBinding.shareWeixin.isChecked()) {
            MobclickAgent.onEvent(this, "EVENT_COUNT_SHARE_SYNC_WEIXIN");
        }

        // Grade and quality default to "1" unless the freshly re-read stored city has an AQI
        // level. Temperature defaults to "-1000" when no current temperature came in.
        String grade = "1";
        String quality = "1";
        city = PreferenceUtil.getLocalCity(this);
        if (city.aqi != null && !TextUtils.isEmpty(city.aqi.getLevel())) {
            grade = city.aqi.getLevel();
            quality = city.aqi.getAQI();
        }
        String tmp = "-1000";
        if (weatherBean != null && !TextUtils.isEmpty(weatherBean.currentTemp)) {
            tmp = weatherBean.currentTemp;
        }
        // A reissued post carries the passed-in time, formatted by Tools.formatter, instead of the
        // current time.
        if (isReissue) {
            createdAt = Tools.formatter.format(new Date(reissueTime));
        }

        // This one exact coordinate pair is sent as 0,0. The fields are overwritten, so later map
        // or recognition use also sees 0,0.
        if (lat == 39.90403 && lng == 116.407525) {
            lat = 0;
            lng = 0;
        }
        AddShareApi api = new AddShareApi(userId, createdAt, content, "", local, "", lat, lng, province, cityName, area, 0, grade, "0", createdAt, createdAt, "", "0", cacheKey, isReissue, "", "", is_bobao, quality, tmp, "");
        api.setCallback(new BaseApi.INetCallback<AddShareApi.AddShareResp>() {
            @Override
            public void onSuccess(String sign, AddShareApi.AddShareResp response) {
                MobclickAgent.onEvent(EditableActivity.this, "Event_Commit_picNum");
                PreferenceUtil.setCurrentShareBean(EditableActivity.this, true);
                uploadShareLabel(response.shareid);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                ToastUtils.show(msg);
                mBinding.ivConfirm.setEnabled(true);
            }
        });
        api.execute();
    }

    private void initGridView() {
        // setData keeps a reference to mSelectPath rather than a copy.
        mImageAdapter = new ImageAdapter();
        mImageAdapter.setData(mSelectPath);
        mBinding.dragGridView.setAdapter(mImageAdapter);
        mBinding.dragGridView.setOnItemLongClickListener(null);

        mBinding.dragGridView.setOnItemClickListener((parent, view, position, id) -> {
            if (position == mSelectPath.size()) {
                startCaptureImage();
            } else if (position == 0) {
                Intent intent = new Intent(EditableActivity.this, PhotoViewActivity.class);
                String selectPath = mSelectPath.get(0);
                ArrayList<String> imagePath = new ArrayList<>();
                if (selectPath.startsWith("file://")) {
                    imagePath.add(selectPath);
                } else {
                    imagePath.add("file://" + selectPath);
                }
                intent.putExtra("EXTRA_SHARE_IMAGES", imagePath);
                intent.putExtra("EXTRA_POSITION", position);
                startActivity(intent);
            }
        });

        // The grid height can only be computed once the grid has a width, so this waits for the
        // first non-empty layout and removes itself to run just once.
        mBinding.dragGridView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom - top > 0) {
                    mBinding.dragGridView.removeOnLayoutChangeListener(this);
                    updateGridViewHeight();
                }
            }
        });
    }

    private void initRVAIView() {
        // Builds the recognition result list; tapping a row changes which text and panels the post
        // will carry.
        mBinding.idRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDiscernAdapter = new DiscernAdapter();
        mBinding.idRecyclerView.setAdapter(mDiscernAdapter);
        mDiscernAdapter.setOnItemClickListener((adapter, view, position) -> {
            IdentifyBean bean = (IdentifyBean) adapter.getItem(position);
            mDiscernAdapter.setPos(position);
            // The "none" row opens the manual input field and clears all wiki text and both names.
            // A repeated tap on it also hides the keyboard, and pos ends up at this row either
            // way.
            if (TextUtils.equals(bean.getName(), getString(R.string.al_all_no))) {
                mBinding.fltInput.setVisibility(View.VISIBLE);
                mBinding.rltBottomBaike.setVisibility(View.GONE);
                mBinding.tvBottomBaike.setText("");
                mBinding.tvBottomTextImg.setText("");
                mBinding.etInputCategory.setText("");
                mBinding.rltTopBaike.setVisibility(View.GONE);
                baiKeContent = "";
                if (pos == position) {
                    hideSoftInputMethod(mBinding.etInputCategory);
                    pos = -1;
                }
                aiResultName = "";
                userInput = "";
                pos = position;
            } else {
                hideSoftInputMethod(mBinding.etInputCategory);
                // Tapping the already-selected result deselects it: the wiki text views are
                // emptied, the panels hidden, the name cleared and pos set to -1. A different row
                // shows the panels, hides manual input and applies that result.
                if (pos == position) {
                    mBinding.tvBottomBaike.setText("");
                    mBinding.tvBottomTextImg.setText("");
                    mBinding.rltBottomBaike.setVisibility(View.GONE);
                    mBinding.rltTopBaike.setVisibility(View.GONE);
                    aiResultName = "";
                    userInput = "";
                    pos = -1;
                } else {
                    mBinding.rltTopBaike.setVisibility(View.VISIBLE);
                    mBinding.rltBottomBaike.setVisibility(View.VISIBLE);
                    mBinding.fltInput.setVisibility(View.GONE);
                    setShareAIContent(bean);
                    pos = position;
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isSharing) {
            isSharing = false;
            if (mBinding.shareWeixin.isChecked()) {
                goToIntent();
                setResult(Activity.RESULT_OK);
                finishSelf();
            }
        }
    }

    private void initMap(Bundle savedInstanceState) {
        // The null guard makes setup run once. The MapView needs this onCreate here and its
        // resume, pause and destroy calls forwarded from the matching lifecycle methods below.
        if (aMap == null) {
            mBinding.mapView.onCreate(savedInstanceState);
            aMap = mBinding.mapView.getMap();

            aMap.getUiSettings().setRotateGesturesEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(false);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMapLanguage(App.getInstance().getLanguage());
            aMap.setOnMapClickListener(this);
            initLocation();
        }
    }

    private void initLocation() {
        // The location dot uses a custom icon with transparent accuracy circle and border, though
        // the built-in my-location layer is turned off.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myLocationStyle.radiusFillColor(android.R.color.transparent);
        myLocationStyle.strokeColor(android.R.color.transparent);
        aMap.setMyLocationStyle(myLocationStyle);

        // The manager is registered as a lifecycle observer, so its start and stop follow the
        // activity.
        LocationManager manager = new LocationManager(mContext);
        manager.setOnLocationListener(new LocationManager.OnLocationListener() {
            @Override
            public void success(AMapLocation aMapLocation) {

                // Fixes without a city name are ignored and the manager keeps listening; the first
                // fix that has one stops it.
                if (TextUtils.isEmpty(aMapLocation.getCity())) {
                    return;
                }
                manager.onStopLocation();
                lat = aMapLocation.getLatitude();
                lng = aMapLocation.getLongitude();

                // cityName is set before defaultWeather runs below, because defaultWeather adds
                // weather and air only when cityName is non-empty.
                address = aMapLocation.getAddress();
                province = aMapLocation.getProvince();
                cityName = aMapLocation.getCity();
                area = aMapLocation.getDistrict();
                mBinding.ivLocation.setText(address);

                CameraPosition position = new CameraPosition.Builder().target(new LatLng(lat, lng)).zoom(15).build();
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                // A successful fix overwrites the content box with the generated summary,
                // replacing anything typed before it arrived.
                mBinding.etContent.setText(defaultWeather());
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                // On a location error everything falls back to the stored city: coordinates, place
                // names and address. An empty province is filled with the city name.
                manager.onStopLocation();
                city = PreferenceUtil.getLocalCity(EditableActivity.this);
                if (city != null) {
                    lat = city.getLatitude();
                    lng = city.getLongitude();
                    latLng[0] = (float) lat;
                    latLng[1] = (float) lng;
                    province = city.getProvince();
                    cityName = city.getCityName();
                    area = city.getDistrict();
                    if (TextUtils.isEmpty(province)) {
                        province = cityName;
                    }
                    address = city.getAddress();
                    if (TextUtils.isEmpty(address)) {
                        address = "";
                    }
                    updateAddress(address);

                    CameraPosition position = new CameraPosition.Builder().target(new LatLng(lat, lng)).zoom(15).build();
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                    defaultWeather();
                }
            }
        });
        getLifecycle().addObserver(manager);
    }

    private String defaultWeather() {
        // A reissued post gets no generated text at all.
        if (isReissue) {
            return "";
        }
        city = PreferenceUtil.getLocalCity(this);
        StringBuilder builder = new StringBuilder();
        // Always starts with a fixed hashtag and label. The timestamp is added only when a stored
        // city exists, and the weather and air details only when cityName is set.
        builder.append("#蔚蓝地图#").append("实景。");
        if (city != null) {
            builder.append(Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点"));
            if (!TextUtils.isEmpty(cityName)) {
                builder.append("，").append(cityName);
                // Weather and air passed in through the intent take priority over those stored
                // with the city; each part is skipped when both sources are null.
                WeatherBean weatherBean = this.weatherBean;
                if (weatherBean == null)
                    weatherBean = city.weatherBean;
                // weather
                builder.append("，");
                if (weatherBean != null) {
                    builder.append(weatherBean.weatherState.getName());
                    builder.append("，").append(weatherBean.currentTemp);
                    builder.append("℃");
                    builder.append("，").append("湿度").append(weatherBean.humidity);
                    builder.append("%");
                    builder.append("，").append("风力").append(weatherBean.windspeed);
                    builder.append("，").append("风向").append(weatherBean.wind);
                }
                // air
                AirBean airBean = this.airBean;
                if (airBean == null)
                    airBean = city.aqi;
                if (airBean != null) {
                    builder.append("，").append("空气质量").append(airBean.findAItem().text);
                }
            }
            builder.append("。");
        }
        return builder.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
        // Any pending WEIXIN marker has already been read by onRestart at this point.
        isSharing = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.mapView.onDestroy();
        // Releases the share helper's hold on this activity.
        UmengLoginShare.release(EditableActivity.this);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // At most one tap marker exists; the previous one is removed first.
        if (clickMarker != null) {
            clickMarker.remove();
        }
        if (latLng != null) {
            lat = latLng.latitude;
            lng = latLng.longitude;
        }
        // The marker icon is a 25dp ImageView rendered from a drawable.
        int markerSize = getResources().getDimensionPixelSize(R.dimen.dp_25);
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromView(createMarkerView(markerSize, R.drawable.icon_edit_map_click)));
        clickMarker = aMap.addMarker(options);

        // The reverse-geocode result updates only the address field and the label. Province, city
        // and district keep their earlier values.
        getAdress(latLng.latitude, latLng.longitude);
    }

    private View createMarkerView(int size, int res) {
        ImageView markerImageView = new ImageView(this);
        markerImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        markerImageView.setImageResource(res);
        markerImageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return markerImageView;
    }

    /**
     * Reverse-geocodes within 1000 meters in AMap coordinates. The result arrives asynchronously,
     * and an empty or failed result shows the "no location" placeholder, which onSendShare turns
     * back into an empty location.
     */
    private void getAdress(final double lat, final double lng) {
        try {
            GeocodeSearch search = new GeocodeSearch(this);
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int errorCode) {

                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
                    address = getRegeocodeSearchResult(result, errorCode);
                    if (TextUtils.isEmpty(address)) {
                        mBinding.ivLocation.setText(getString(R.string.location_no));
                    } else {
                        mBinding.ivLocation.setText(address);
                    }
                }
            });
            LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1000, "autonavi");
            search.getFromLocationAsyn(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the formatted address only when the code signals success and an address is present;
     * otherwise it returns null, which the caller treats as empty.
     */
    public String getRegeocodeSearchResult(RegeocodeResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            if (result.getRegeocodeAddress() == null) {
                return null;
            }
            String streetName = result.getRegeocodeAddress().getFormatAddress();
            return streetName;
        }
        return null;
    }

    private void updateGridViewHeight() {
        // Assumes square cells: rows = ceil(count / columns), and each row is (inner width /
        // columns) tall. For example, with width 1000, no padding, 4 columns and 6 tiles including
        // the add tile, rows = 2 and height = 250 × 2 = 500.
        int col = mBinding.dragGridView.getNumColumns();
        int count = mImageAdapter.getCount();
        int row = count / col + (count % col == 0 ? 0 : 1);
        int gvw = mBinding.dragGridView.getWidth();
        int width = gvw - mBinding.dragGridView.getPaddingLeft() - mBinding.dragGridView.getPaddingRight();
        int height = width / col * row + mBinding.dragGridView.getPaddingTop() + mBinding.dragGridView.getPaddingBottom();
        ViewGroup.LayoutParams params = mBinding.dragGridView.getLayoutParams();
        params.height = height;
        mBinding.dragGridView.requestLayout();
    }

    private void startCaptureImage() {
        Intent intent = new Intent(EditableActivity.this, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // select mode
        intent.putExtra("select_count_mode", 1);
        // max select image amount
        intent.putExtra("max_select_count", DEFAULT_IMAGE_COUNT - mImagePath.size());
        // default select images (support array list)
        intent.putExtra("default_list", mImagePath);

        // 259 is matched as a literal in onActivityResult.
        startActivityForResult(intent, 259);
    }

    private void setShareAIContent(IdentifyBean b) {
        // Choosing a result clears any typed category, so only the chosen name is fed back.
        aiResultName = b.getName();
        userInput = "";
        // The description is base64; it is decoded into the views and into baiKeContent. Without a
        // description the panels hide and all wiki text clears. With an image URL the
        // text-with-image views are used and the image loads into both containers.
        if (TextUtils.isEmpty(b.getDescribe())) {
            showAndHideBaiKe(false);
            mBinding.tvTopBaike.setText("");
            mBinding.tvBottomBaike.setText("");
            mBinding.tvTopTextImg.setText("");
            mBinding.tvBottomTextImg.setText("");
            baiKeContent = "";
        } else {
            showAndHideBaiKe(true);
            if (TextUtils.isEmpty(b.getImgUrl())) {
                showTextAndImg(false);
                mBinding.tvTopBaike.setText(Tools.base64ToString(b.getDescribe()));
                mBinding.tvBottomBaike.setText(Tools.base64ToString(b.getDescribe()));
            } else {
                showTextAndImg(true);
                mBinding.tvTopTextImg.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_weight));
                mBinding.tvTopTextImg.setText(Tools.base64ToString(b.getDescribe()));
                mBinding.tvBottomTextImg.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_weight));
                mBinding.tvBottomTextImg.setText(Tools.base64ToString(b.getDescribe()));

                ImageLoadManager.getInstance().displayImage(this, b.getImgUrl(), mBinding.idAlBaikeImg);
                ImageLoadManager.getInstance().displayImage(this, b.getImgUrl(), mBinding.idBaikeContentImg);
            }
            baiKeContent = Tools.base64ToString(b.getDescribe());
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; only the dialog's commit button closes the activity.
        BaseDialog dialog = new BaseDialog(this) {
            @Override
            public void onCancelClick() {
                dismiss();
            }

            @Override
            public void onCommitClick() {
                dismiss();
                EditableActivity.this.finish();
            }
        };
        dialog.setTitle(R.string.alert);
        dialog.setContent(getString(R.string.alert_exit_share));
        dialog.show();
    }

    private void setListener() {
        mBinding.layoutAddress.setOnClickListener(this);
        // The four platform boxes are made mutually exclusive by onCheckedChanged. SINA is checked
        // by default after the listener is attached, so this call also unchecks the others.
        mBinding.shareSina.setOnCheckedChangeListener(this);
        mBinding.shareWeixin.setOnCheckedChangeListener(this);
        mBinding.shareWeichat.setOnCheckedChangeListener(this);
        mBinding.shareQqzone.setOnCheckedChangeListener(this);
        mBinding.shareSina.setChecked(true);

        mBinding.etContent.setOnClickListener(view -> {
            MobclickAgent.onEvent(getBaseContext(), "EVENT_COUNT_SHARE_ADD_TEXT");
        });

        // Typing a category replaces recognition text as the wiki content and becomes userInput.
        // Clearing the field drops the wiki text and both names.
        mBinding.etInputCategory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    mBinding.tvBottomBaike.setText("");
                    mBinding.rltBottomBaike.setVisibility(View.GONE);
                    mBinding.idAlEditNum.setVisibility(View.GONE);
                    mBinding.etInputCategory.setPadding(getDimen(com.chad.library.R.dimen.dp_10), getDimen(com.chad.library.R.dimen.dp_10), getDimen(com.chad.library.R.dimen.dp_10), getDimen(com.chad.library.R.dimen.dp_10));
                    baiKeContent = "";
                    aiResultName = "";
                    userInput = "";
                } else {
                    // The larger bottom padding leaves room for the character counter, shown as
                    // length/100.
                    mBinding.etInputCategory.setPadding(getDimen(com.chad.library.R.dimen.dp_10), getDimen(com.chad.library.R.dimen.dp_10), getDimen(com.chad.library.R.dimen.dp_10), getDimen(R.dimen.dp_17));
                    mBinding.idAlEditNum.setVisibility(View.VISIBLE);
                    String strNum = s.length() + "/100";
                    mBinding.idAlEditNum.setText(strNum);
                    mBinding.rltBottomBaike.setVisibility(View.VISIBLE);
                    mBinding.tvBottomTextImg.setVisibility(View.GONE);
                    mBinding.tvBottomBaike.setVisibility(View.VISIBLE);
                    mBinding.tvBottomBaike.setText(s.toString());
                    baiKeContent = s.toString();
                    // Index 3 is the "none" row when three results were listed, as in r0, r1, r2,
                    // none.
                    mDiscernAdapter.setSelectPosition(3);
                    aiResultName = "";
                    userInput = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void loadData() {
        // Only the label catalogue is fetched at start.
        loadAllTag();
    }

    @Override
    public void onClick(View v) {
        // Both ids open the address search, seeded with the current address and type.
        switch (v.getId()) {
            case R.id.layout_address:
            case R.id.location_delete:
                Intent intent = new Intent(this, SearchArroundAddressActivity.class);
                intent.putExtra("address", address);
                intent.putExtra("type", addressType);
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ADDRESS:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // This local name shadows the field, so only the label changes. onSendShare
                    // reads the label text, so the label is what gets posted.
                    String address = data.getStringExtra("address");
                    addressType = data.getIntExtra("type", 0);
                    updateAddress(address);
                }
                break;
            case 259:
                // A cancelled picker is ignored. On RESULT_OK the intent is read without a null
                // check, and new paths are appended to both lists before the grid and its height
                // refresh.
                if (resultCode != Activity.RESULT_OK) return;
                List<String> selecteds = data.getStringArrayListExtra("select_result");
                if (selecteds != null && !selecteds.isEmpty()) {
                    mSelectPath.addAll(selecteds);
                    mImagePath.addAll(selecteds);
                }
                if (mImageAdapter != null) {
                    mImageAdapter.setData(mSelectPath);
                    updateGridViewHeight();
                }
                break;
            case REQUEST_CODE_LOGIN:
                // After login the platform share runs only if login actually succeeded; otherwise
                // the activity stays open.
                if (PreferenceUtil.getLoginStatus(this)) {
                    runOnUiThread(this::shareToThirdPlatform);
                }
                break;
            default:
                break;
        }
    }

    private void updateAddress(String address) {
        // An empty or null address shows the "no location" placeholder.
        if (TextUtils.isEmpty(address)) {
            mBinding.ivLocation.setText(getString(R.string.location_no));
        } else {
            mBinding.ivLocation.setText(address);
        }
    }

    private void addTagView(final List<ShareLabel> list) {
        // One chip per catalogue label. Tapping a chip adds that label to the selection.
        for (int i = 0; i < list.size(); i++) {
            final TextView tv = new TextView(EditableActivity.this);
            tv.setText(list.get(i).name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(11);
            tv.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_55));
            tv.setMinHeight(getResources().getDimensionPixelSize(R.dimen.dp_25));
            tv.setBackgroundResource(R.drawable.bg_round_gray_blue_edit);
            tv.setTextColor(getResources().getColor(R.color.text_color_normal));
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectLabel(list.get(finalI));
                }
            });
            tv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Tints the text while pressed. Returning false lets the click still fire.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            tv.setTextColor(getResources().getColor(R.color.title_blue));
                            break;
                        case MotionEvent.ACTION_UP:
                            tv.setTextColor(getResources().getColor(R.color.text_color_weight));
                            break;
                    }
                    return false;
                }
            });

            mBinding.allLabelLayout.addView(tv);
        }
        // After 200 ms the first chip is clicked, so the first catalogue label is preselected.
        mBinding.allLabelLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.allLabelLayout.getChildAt(0).performClick();
            }
        }, 200);
    }

    private void selectLabel(final ShareLabel selectLabel) {
        // Repeats are ignored through List.contains, and a fourth label is refused with a toast,
        // so the list never exceeds three.
        if (mSelectedLabel.contains(selectLabel)) {
            return;
        }
        if (mSelectedLabel.size() >= 3) {
            Toast.makeText(this, getString(R.string.max_Label), Toast.LENGTH_LONG).show();
            return;
        }
        mSelectedLabel.add(selectLabel);
        View view = LayoutInflater.from(this).inflate(R.layout.item_share_create_label, null);
        TextView nameView = view.findViewById(com.mibelix.common.R.id.name);
        ImageView closeView = view.findViewById(R.id.ibtn_close);
        nameView.setText(selectLabel.name);
        // The close button removes both the label and its chip, which frees a slot for another
        // label.
        closeView.setOnClickListener(v -> {
            mSelectedLabel.remove(selectLabel);
            mBinding.selectedLabelLayout.removeView(view);
        });
        mBinding.selectedLabelLayout.addView(view);
    }

    private void loadAllTag() {
        ApiShareUtils.getShareLabel("0", "0", false, new BaseV2Api.INetCallback<List<ShareLabel>>() {
            @Override
            public void onSuccess(String sign, List<ShareLabel> shareLabels) {
                addTagView(shareLabels);
                // Labels whose id was passed in through tabLabelIds are preselected, subject to
                // the same three-label limit.
                for (ShareLabel label : shareLabels) {
                    if (tabLabelIds != null && tabLabelIds.contains(label.id)) {
                        selectLabel(label);
                    }
                }
            }

            @Override
            public void onFail(String sign, String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private void uploadShareLabel(final String shareid) {
        // With no labels the chain goes straight to the images.
        if (mSelectedLabel.size() == 0) {
            uploadShareImage(0, shareid);
            mBinding.ivConfirm.setEnabled(true);
            return;
        }
        if (mSelectedLabel.size() > 3) {
            for (int i = 0; i < 3; i++) {
                shareLabels.add(mSelectedLabel.get(i));
            }
            mSelectedLabel.clear();
            mSelectedLabel.addAll(shareLabels);
        }
        // Success and failure both continue to the image uploads, so a label error does not stop
        // the post.
        UploadShareLabelApi api = new UploadShareLabelApi(shareid, mSelectedLabel);
        api.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {
                uploadShareImage(0, shareid);
            }

            @Override
            public void onFail(String sign, String msg) {
                uploadShareImage(0, shareid);
            }
        });
        api.execute();
    }

    private void uploadShareImage(final int index, final String shareid) {
        // Uploads one image per call and recurses on success, so images go up strictly in list
        // order. For example, 3 images show progress 1/3, 2/3 and 3/3.
        if (index < mSelectPath.size()) {

            final String path = mSelectPath.get(index);
            boolean isCoverPic = index == mCoverIndex;
            progressDialog = showProgress2(index + 1 + "/" + mSelectPath.size());
            progressDialog.show();
            final String filePath = mSelectPath.get(index);
            final String scalePath = BitmapUtils.scaleBitmapByByte(filePath.startsWith("file://") ? filePath.replace("file://", "") : filePath, null, MAX_IMAGE_SIZE);
            String userId = PreferenceUtil.getUserId(EditableActivity.this);
            UploadShareImageApi api = new UploadShareImageApi(userId, shareid, scalePath, Tools.getCurrentTime(), isCoverPic);
            api.setCallback(new BaseV2Api.INetCallback<String>() {
                @Override
                public void onSuccess(String sign, String data) {
                    uploadShareImage(index + 1, shareid);
                    // The scaled file is deleted after the upload ends whenever its path differs
                    // from the selected path.
                    if (!path.equals(scalePath)) {
                        new File(scalePath).delete();
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    cancelProgress();
                    mBinding.ivConfirm.setEnabled(true);
                    ToastUtils.show(msg);
                    // A failed image stops the chain and asks the server to delete the whole
                    // share, so a post is not left with only some of its images.
                    deleteShare(shareid);
                    if (!path.equals(scalePath)) {
                        new File(scalePath).delete();
                    }
                }
            });
            api.execute();
        } else {
            mBinding.ivConfirm.setEnabled(true);
            cancelProgress();
            ToastUtils.show("正在发布");
            modifyDescribe(shareid);
            showShare();
        }
    }

    private void modifyDescribe(String shareid) {
        // Sends the chosen recognition name or the typed category for this share; both outcomes
        // are ignored.
        ApiShareUtils.ShareWall_GetPicAI_FeedBack(shareid, aiResultName, userInput, new BaseV2Api.INetCallback<String>() {
            @Override
            public void onSuccess(String sign, String data) {

            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    private void showShare() {
        // With no platform checked the flow ends at once. Otherwise sharing needs a login, and if
        // the user is not logged in the share resumes from the REQUEST_CODE_LOGIN result.
        if (!mBinding.shareSina.isChecked() && !mBinding.shareWeixin.isChecked() && !mBinding.shareWeichat.isChecked() && !mBinding.shareQqzone.isChecked()) {
            goToIntent();
            setResult(Activity.RESULT_OK);
            finishSelf();
        } else {
            boolean isLogin = PreferenceUtil.getLoginStatus(this);
            if (isLogin) {
                runOnUiThread(this::shareToThirdPlatform);
            } else {
                startActivityForResult(new Intent(this, QuickLoginActivity.class), REQUEST_CODE_LOGIN);
            }
        }
    }

    private void deleteShare(String shareId) {
        String userId = PreferenceUtil.getUserId(EditableActivity.this);
        // Runs with no callback, so its outcome is not checked.
        ShareDeleteApi api = new ShareDeleteApi(userId, shareId);
        api.execute();
    }

    private void goToIntent() {
        // Opens the share list with its fixed type and title arguments.
        Intent intent = ShareTabListActivity.createIntent(this, "1", "实景", false, null);
        startActivity(intent);
    }

    private void shareToThirdPlatform() {
        // Takes the first checked box in this order; because the boxes are exclusive, at most one
        // is checked.
        if (mBinding.shareSina.isChecked()) {
            shareToSina();
        } else if (mBinding.shareWeixin.isChecked()) {
            shareToWeiXin();
        } else if (mBinding.shareWeichat.isChecked()) {
            shareToWeiChat();
        } else if (mBinding.shareQqzone.isChecked()) {
            shareToQQZone();
        }
    }

    private void shareToSina() {
        Toast.makeText(this, R.string.share_sync_to_weibo, Toast.LENGTH_SHORT).show();
        share(SHARE_MEDIA.SINA);
    }

    private void shareToWeiXin() {
        if (!mBinding.shareWeixin.isChecked())
            return;
        Toast.makeText(this, R.string.share_sync_to_wechat, Toast.LENGTH_SHORT).show();
        share(SHARE_MEDIA.WEIXIN);
    }

    private void shareToWeiChat() {
        if (!mBinding.shareWeichat.isChecked())
            return;
        Toast.makeText(this, R.string.share_sync_to_wechat_timeline, Toast.LENGTH_SHORT).show();
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void shareToQQZone() {
        if (!mBinding.shareQqzone.isChecked())
            return;
        Toast.makeText(this, R.string.share_sync_to_qzone, Toast.LENGTH_SHORT).show();
        share(SHARE_MEDIA.QZONE);
    }


    private String getBaikeContent(String str) {
        // Splits the combined text at the marker character. The part before it goes into
        // contentBuffer, and the marker plus wiki text is wrapped to the screen width minus 15dp
        // on each side. Without the marker, or with nothing after it, the generated summary is
        // returned instead.
        contentBuffer = new StringBuffer();
        if (str.contains("\uD83C\uDF0F")) {
            String[] parts = str.split("\uD83C\uDF0F");
            if (parts.length > 0) {
                contentBuffer.append(parts[0]);
            }
            if (parts.length > 1) {
                String result2 = "\uD83C\uDF0F" + parts[1];
                String content = getCharWidth(result2, Tools.getScreensWidth(EditableActivity.this) - Tools.dip2px(EditableActivity.this, 15) * 2);
                return content;
            }
        }
        return defaultWeather();
    }

    /**
     * 文本自动换行
     */
    private String getCharWidth(String text, int width) {
        // Measures each character at 16dp. When the running width passes four line widths, the
        // text is cut after the next "。" and a newline is added. If no full stop lies ahead, the
        // rest is appended and the loop stops. For example, with a width of 1000 the threshold is
        // 4000 measured pixels. The result includes whatever contentBuffer already held.
        float charWidth = 0;
        int lengthSum = 0;
        int length = text.length();
        Paint p = new Paint();
        p.setTextSize(Tools.dip2px(EditableActivity.this, 16));//要测量字符的字体大小
        float dst[] = new float[length];
        p.getTextWidths(text, dst);
        for (int i = 0; i < length; i++) {
            charWidth += dst[i];
            if (charWidth >   width * 4) {
                String subStr = "";
                int index = text.indexOf("。", i) + 1;
                if (index <= lengthSum) {
                    subStr = text.substring(lengthSum, length);
                    contentBuffer.append(subStr.trim());
                    break;
                } else {
                    subStr = text.substring(lengthSum, index).trim() + "\n";
                    lengthSum = index;
                }


                contentBuffer.append(subStr);
                charWidth = 0;
            } else if (i == length - 1) {
                String subStr = text.substring(lengthSum, length);
                contentBuffer.append(subStr.trim());
            }
        }
        return contentBuffer.toString();
    }

    public void share(SHARE_MEDIA platform) {
        String shareTxt = "";

        // The wiki text is wrapped through getBaikeContent only when the checkbox is ticked and
        // the wiki text is non-empty; otherwise the plain content is used.
        if (mBinding.checkboxWiki.isChecked() && !TextUtils.isEmpty(baiKeContent)) {
            shareTxt = getBaikeContent(mBinding.etContent.getText().toString() + "\n\n" + "\uD83C\uDF0F" + baiKeContent);
        } else {
            shareTxt = mBinding.etContent.getText().toString();
        }

        // The chosen name, or else the typed category, is prefixed with a full stop. For example,
        // a name X gives "X。" followed by the text.
        if (!TextUtils.isEmpty(aiResultName)) {
            shareTxt = aiResultName + "。" + shareTxt;
        } else {
            if (!TextUtils.isEmpty(userInput)) {
                shareTxt = userInput + "。" + shareTxt;
            }
        }
        // shareImgUrl is always empty here, so the cover path is used, or the last image when the
        // cover index is past the end. The full mSelectPath list is what gets shared.
        String shareImgUrl = "";
        if (TextUtils.isEmpty(shareImgUrl)) {
            shareImgUrl = mSelectPath.get(Math.min(mCoverIndex, mSelectPath.size() - 1));
        }
        if (!TextUtils.isEmpty(shareImgUrl)) {
            UmengLoginShare.shareTextAndImage(this, mSelectPath, shareTxt, platform, false, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    // Only a WEIXIN start sets the marker that onRestart checks.
                    if (share_media == SHARE_MEDIA.WEIXIN) isSharing = true;
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Success, error and cancel all end the flow with RESULT_OK; only success
                    // shows a toast.
                    Toast.makeText(EditableActivity.this, getString(R.string.share_success), Toast.LENGTH_LONG).show();
                    goToIntent();
                    setResult(Activity.RESULT_OK);
                    finishSelf();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    goToIntent();
                    setResult(Activity.RESULT_OK);
                    finishSelf();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    goToIntent();
                    setResult(Activity.RESULT_OK);
                    finishSelf();
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking is ignored, so every box can be off. The setChecked(false) calls below come
        // back here with isChecked false and return at once, which prevents recursion.
        if (!isChecked) {
            return;
        }
        // Whichever box gets checked unchecks the other three.
        if (buttonView == mBinding.shareSina) {
            mBinding.shareWeixin.setChecked(false);
            mBinding.shareQqzone.setChecked(false);
            mBinding.shareWeichat.setChecked(false);
        } else if (buttonView == mBinding.shareWeixin) {
            mBinding.shareQqzone.setChecked(false);
            mBinding.shareWeichat.setChecked(false);
            mBinding.shareSina.setChecked(false);
        } else if (buttonView == mBinding.shareWeichat) {
            mBinding.shareWeixin.setChecked(false);
            mBinding.shareQqzone.setChecked(false);
            mBinding.shareSina.setChecked(false);
        } else if (buttonView == mBinding.shareQqzone) {
            mBinding.shareWeixin.setChecked(false);
            mBinding.shareWeichat.setChecked(false);
            mBinding.shareSina.setChecked(false);
        }
    }

    class ImageAdapter extends BaseAdapter {
        /**
         * The same object as mSelectPath once setData runs.
         */
        List<String> mList;

        public void setData(List<String> list) {
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Adds a trailing "add" tile while under the limit. For example, 5 images give 6
            // tiles, and 9 images give 9 tiles with no add tile.
            if (mList.size() < DEFAULT_IMAGE_COUNT) {
                return mList.size() + 1;
            }
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Viewholder vh;
            if (convertView == null) {
                convertView = LayoutInflater.from(EditableActivity.this).inflate(R.layout.item_share_image_thumb, null);
                vh = new Viewholder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (Viewholder) convertView.getTag();
            }
            // Rebound on every getView because views are reused. The last remaining image cannot
            // be removed, and a removal updates both lists and the grid height.
            vh.deleteButton.setOnClickListener(v -> {
                if (mList.size() == 1) {
                    ToastUtils.show(R.string.retain_one_image);
                    return;
                }
                mList.remove(position);
                mImagePath.remove(position);
                notifyDataSetChanged();
                updateGridViewHeight();
            });
            // The position one past the last image is the add tile; it hides the delete and cover
            // views and shows the add icon.
            if (position == mList.size()) {
                vh.deleteButton.setVisibility(View.GONE);
                vh.coverView.setVisibility(View.GONE);
                vh.imageView.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
                vh.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadManager.getInstance().displayLocalImage(mContext, R.drawable.icon_share_image_add, vh.imageView);
            } else {
                // The first tile gets the cover background color; the others get white.
                if (position == 0) {
                    vh.imageView.setBackgroundColor(mContext.getResources().getColor(R.color.cover_image_bg));
                } else {
                    vh.imageView.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
                }
                vh.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoadManager.getInstance().displayLocalImage(mContext, new File(mList.get(position)), vh.imageView);
            }
            return convertView;
        }

        /**
         * Caches the three child views of a recycled thumbnail.
         */
        public class Viewholder {
            ImageView imageView;
            View deleteButton;
            View coverView;

            public Viewholder(View view) {
                imageView = view.findViewById(R.id.image_view);
                deleteButton = view.findViewById(R.id.ibtn_delete);
                coverView = view.findViewById(R.id.cover_tag);
            }

        }

    }

}
