/*
 * Shows the chosen photos in a pager, lets the user stamp weather, air-quality and picture
 * watermarks onto each page, crops the first page once, and saves every page as a flattened JPEG
 * before opening the next screen. Start-up reads the intent, then either queries weather and AQI
 * for the known city or asks AMap for a location first. Those results land in weatherBean, aqiBean
 * and airBean, which the marker rendering reads later. A marker click records the marker id per
 * image path in mStickerMap, renders the marker layout to a bitmap on a background HandlerThread
 * and adds it to the page's sticker view on the UI thread. Saving is a message loop on that same
 * thread: each MSG_SAVE_NEXT_IMAGE takes one path, crops and captures the page on the UI thread,
 * and hands the bitmap back as MSG_SAVE_IMAGE_TO_SDCARD, which writes it, copies EXIF position and
 * time, and then either loops or opens the result screen.
 */
package com.bm.pollutionmap.activity.map.water;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.mibelix.common.utils.AppUtils;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiShareUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetAQIBasicApi;
import com.bm.pollutionmap.http.api.GetAQIInfoApi;
import com.bm.pollutionmap.http.api.GetWeatherDetailByCityIdApi;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.Constant;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.EffectUtil;
import com.bm.pollutionmap.util.Matrix3;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.Utils;
import com.bm.pollutionmap.view.BaseDialog;
import com.bm.pollutionmap.view.CropImageView2;
import com.bm.pollutionmap.view.ShareViewPager;
import com.bm.pollutionmap.view.photoview.ImageSaveTask;
import com.bm.pollutionmap.view.weather.DragViewPagerIndicatorAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lanravex.view.ImageStickerView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Pages are found in two ways. Marker code uses mViewPager.findViewById(position), because the
 * adapter gives each page root the id of its position. The save loop uses
 * mViewPager.getChildAt(position). Inside a page, the crop frame is reached by CROP_ID and the
 * sticker layer by STICKER_ID.
 */
public class CropImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ImageSaveTask.SaveCompeteListener,
        View.OnClickListener {
    /**
     * Single worker thread shared by marker rendering and the save loop. It is started in
     * createThread and quit in onDestroy, so everything posted to mThreadHandler runs in order on
     * this one thread.
     */
    private final HandlerThread mHandlerThread = new HandlerThread("HandlerThread");
    private final static int CROP_ID = R.id.crop_image;
    private final static int STICKER_ID = R.id.sticker_panel;
    /**
     * Message codes for MyThreadHandler: the first prepares and captures the next queued page, the
     * second writes a captured bitmap to disk.
     */
    private final static int MSG_SAVE_NEXT_IMAGE = 0x01;
    private final static int MSG_SAVE_IMAGE_TO_SDCARD = 0x02;
    private ImageView bobao_ins;
    private ImageView bobao_water_ins;

    private ShareViewPager mViewPager;
    private View mWaterMarkerLayout, mWaterMarkerTouchView;
    private HorizontalScrollView mWaterMakerScrollview;
    private ImageView mWaterMarker;
    /**
     * mSelectPath is the list the pager shows and also supplies the keys of mStickerMap. mTempPath
     * is a copy of it that the save loop consumes from the front. mSavedPath collects the written
     * files in save order, and its first entry is what the next screen receives.
     */
    private ArrayList<String> mTempPath, mSelectPath, mSavedPath;//裁剪图片的保存路径是原图和非原图路径
    private ImageAdapter mImageAdapter;
    private MyThreadHandler mThreadHandler;
    private TextView tvSkip;
    private View markerWeather, markerAir,markerNewDay, markerCode, markerAirDetail, markerWeatherDetail;
    private View markerAirAQI, markerAirPM, markerYuanAir,water_day,water_day_1;
    private View markerBlackAirAQI, markerBlackAirPM;
    private View markerBoBao, marker_bobao_o,markerFingertip,share_bobao_shidu,share_bird;
    private ImageView share_mark_wild_animals;
    private final boolean is_bobao = false;
    private CityBean city = null;
    private boolean isSkip = false;
    /**
     * Converted coordinates of the last photo whose EXIF held a position, set by
     * getCoordinateConverter during saving. They stay 0 if no saved photo had GPS data and are
     * sent to the results screen as imglat and imglng.
     */
    private double latt = 0;
    private double lngg = 0;
    private String guijiId;
    /**
     * Taken from the launching intent and passed unchanged to whichever screen follows the save;
     * 0.0 when the extra is missing.
     */
    private double lat;// 图片经纬度
    private double lng;
    /**
     * Set by the crop step of the save loop and sent as "crop" to the results screen.
     */
    String cropImagePath;//裁剪图片保存路径
    /**
     * True until the first crop has run. The save loop clears it, so only the first page handled
     * in the first save pass is cropped, and later passes reuse the earlier cropImagePath.
     */
    boolean isCropStatus = true;
    /**
     * Maps an image path to the ids of the marker views already stamped on that image. It is used
     * to refuse a second copy of the same marker and to set the selected state of the marker
     * buttons.
     */
    private Map<String, Set<Integer>> mStickerMap;
    private WeatherBean weatherBean;//天气
    /**
     * aqiBean comes from GetAQIInfoApi and supplies the primary pollutant and the id for the basic
     * query. airBean comes from GetAQIBasicApi and supplies the numbers drawn on markers. Each
     * stays null until its request succeeds, and the update methods then skip the fields that need
     * it.
     */
    private AirBean aqiBean;
    private AirBean airBean;//污染

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBar(this, true, false);

        // The call order matters. initData must run first because initViewPager reads mSelectPath
        // and city. createThread must come before any marker click or save. initView must come
        // before initViewPager and setListener, which use the views it finds.
        setContentView(R.layout.ipe_crop_image_layout);
        initData(getIntent());
        checkAndRequestPermission();
        createThread();
        initView();
        initViewPager();
        setListener();
    }

    /**
     * 初始化数据
     */
    private void initData(Intent intent) {
        city = PreferenceUtil.getLocalCity(this);
        if (city == null) {
            city = App.getInstance().getDefaultCity();
        }
        guijiId = intent.getStringExtra("guijiId");
        lat = intent.getDoubleExtra("lat", 0.0);// 获取经纬度,前面是传值，后面是没有参数默认值
        lng = intent.getDoubleExtra("lng", 0.0);
        // Assigned after the fallback above, so the intent's "city" extra decides the value, null
        // included. initViewPager then treats a null city, or one at the default coordinates, as
        // unknown and starts locating.
        city = (CityBean) intent.getSerializableExtra("city");
        mStickerMap = new HashMap<>();
        mSelectPath = new ArrayList<>();
        mSavedPath = new ArrayList<>();
        mTempPath = new ArrayList<>();
        List<String> temp = intent.getStringArrayListExtra("select_result");
        if (temp != null && !temp.isEmpty()) {
            mSelectPath.clear();
            for (int i = 0; i < temp.size(); i++) {
                String path = temp.get(i);
                if(path.startsWith("file://")){
                    path = path.replace("file://","");
                }
                path = BitmapUtils.scaleBitmapByByte(path, null, 1024);
                mSelectPath.add(path);
            }
        }
    }
    // 坐标转换
    private void getCoordinateConverter(double srcLat, double srcLng) {
        // Converts a position read from photo EXIF from the GPS coordinate type into AMap's
        // coordinate type and stores it in latt and lngg. On a null result or an exception, both
        // fields keep their previous values.
        CoordinateConverter converter  = new CoordinateConverter(getApplicationContext());
        converter.from(CoordinateConverter.CoordType.GPS); // 待转换坐标类型
        DPoint point = new DPoint(srcLat,srcLng);
        try {
            converter.coord(point);
            DPoint dPoint = converter.convert();
            if (dPoint!=null){
                latt = dPoint.getLatitude();
                lngg = dPoint.getLongitude();
                Log.e("kjk",lat + "==2222==" + lng);
                Log.e("kjk",latt + "====" + lngg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The looper exists only after start(), so the handler must be built after it. A HandlerThread
     * cannot be started twice, so this runs once per activity.
     */
    private void createThread() {
        mHandlerThread.start();
        mThreadHandler = new MyThreadHandler(mHandlerThread.getLooper());
    }

    /**
     * Only checks state. With permission granted and location services on, it does nothing here,
     * because initViewPager decides whether to locate. With services off it shows the GPS dialog,
     * and without permission it requests it.
     */
    private void checkAndRequestPermission() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (XXPermissions.isGranted(getApplicationContext(), permissions)) {
            if (!AppUtils.isLocServiceEnable(this)) {
                setDialog();
            }
        } else {
            requestPermission(permissions);
        }
    }
    private void requestPermission(final String... permissions) {
        XXPermissions.with(mContext)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    // Starts locating as soon as permission is granted, whether or not
                    // initViewPager already used a known city. A successful fix then replaces city
                    // and fetches weather again through locationListener. Denial only shows a
                    // toast and leaves city as it was.
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!AppUtils.isLocServiceEnable(mContext)) {
                            setDialog();
                        } else {
                            startLocation(false, locationListener);
                        }
                    }

                    @Override
                    public void onDenied(List<String> grantedList, boolean d) {
                        Toast.makeText(mContext, getString(R.string.go_gps_tip2), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void initView() {
        tvSkip = findViewById(R.id.tv_skip);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_confirm).setOnClickListener(this);
        markerAir = findViewById(R.id.share_mark_air);
        markerAirDetail = findViewById(R.id.share_mark_air_detail);
        markerWeather = findViewById(R.id.share_mark_weather);
        markerWeatherDetail = findViewById(R.id.share_mark_weather_detail);
        markerAirAQI = findViewById(R.id.share_air_aqi);
        markerAirPM = findViewById(R.id.share_air_pm);
        markerYuanAir = findViewById(R.id.share_mark_yuan_air);
        markerCode = findViewById(R.id.share_mark_code);
        markerBlackAirAQI = findViewById(R.id.share_black_air_aqi);
        markerBlackAirPM = findViewById(R.id.share_black_air_pm);
        markerBoBao = findViewById(R.id.share_bobao);
        marker_bobao_o = findViewById(R.id.share_bobao_o);
        markerNewDay = findViewById(R.id.share_new_day);
        share_bobao_shidu=findViewById(R.id.share_bobao_shidu);
        water_day = findViewById(R.id.share_water_day);
        water_day_1 = findViewById(R.id.share_water_day_1);
        share_bird=findViewById(R.id.share_bird);
        markerFingertip = findViewById(R.id.share_mark_fingertip);
        // The logo marker has no field. It is wired to markerListener here and looked up again in
        // refreshMarkerViewsSelector.
        findViewById(R.id.share_mark_logo).setOnClickListener(markerListener);

        mViewPager = findViewById(R.id.view_pager);
        mViewPager.setCanScroll(false);
        mWaterMarkerLayout = findViewById(R.id.layout_watermark);
        mWaterMarkerTouchView = findViewById(R.id.touch_view);
        mWaterMakerScrollview = findViewById(R.id.horizon_scrollview);
        mWaterMarker = findViewById(R.id.btn_water_marker);
        bobao_ins = (ImageView) findViewById(R.id.id_bobao_ins);
        bobao_water_ins = (ImageView) findViewById(R.id.id_bobao_water_ins);
        share_mark_wild_animals=findViewById(R.id.share_mark_wild_animals);
    }

    /**
     * Data markers and picture markers go to markerListener, which renders a layout. markerNewDay
     * and markerFingertip go to marker2Listener, which loads the icon URL from the view's
     * WaterMarker tag.
     */
    private void setListener() {
        tvSkip.setOnClickListener(this);
        markerAir.setOnClickListener(markerListener);
        markerAirDetail.setOnClickListener(markerListener);
        markerWeather.setOnClickListener(markerListener);
        markerWeatherDetail.setOnClickListener(markerListener);
        markerAirAQI.setOnClickListener(markerListener);
        markerAirPM.setOnClickListener(markerListener);
        markerYuanAir.setOnClickListener(markerListener);
        markerCode.setOnClickListener(markerListener);
        markerBlackAirAQI.setOnClickListener(markerListener);
        markerBlackAirPM.setOnClickListener(markerListener);
        markerBoBao.setOnClickListener(markerListener);
        marker_bobao_o.setOnClickListener(markerListener);
        markerNewDay.setOnClickListener(marker2Listener);
        share_bobao_shidu.setOnClickListener(markerListener);
        water_day.setOnClickListener(markerListener);
        water_day_1.setOnClickListener(markerListener);
        share_bird.setOnClickListener(markerListener);
        markerFingertip.setOnClickListener(marker2Listener);
        mWaterMarker.setOnClickListener(this);
        share_mark_wild_animals.setOnClickListener(markerListener);
        // The touch view covers the screen while the marker panel is up, so a tap outside the
        // panel closes it.
        mWaterMarkerTouchView.setOnClickListener(view -> {
            mWaterMarkerTouchView.setVisibility(View.INVISIBLE);
            hideWaterMarkerLayout();
        });
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A fix with error code 0 stops locating and resolves the city by name. Any other
            // result also stops locating and clears city, so setIsChoose refuses data markers;
            // after 400 ms the fingertip picture marker is stamped instead.
            if (location != null && location.getErrorCode() == 0) {
                // 解析定位结果
                stopLocation();
                String cityStr = location.getCity();
                location.getDistrict();
                //北京市 区特殊处理
                if (!TextUtils.isEmpty(cityStr)) {
                    // Drops administrative suffixes before the lookup, for example '北京市' becomes
                    // '北京'. String.replace removes every occurrence, not only a trailing one.
                    cityStr = cityStr.replace("市", "").replace("区", "").replace("县", "").replace("盟", "");
                }
                // If the name has no match, city becomes null and no weather request is made, so
                // setIsChoose later shows the GPS dialog for data markers.
                city = App.getInstance().findCityByName(cityStr);
                if (city != null) {
                    getWeather();
                }
            } else {
                stopLocation();
                city = null;
                // 定位失败
                mViewPager.postDelayed(() -> marker2Listener.onClick(findViewById(R.id.share_mark_fingertip)), 400);
            }
        }
    };


    private Dialog dialog = null;

    /**
     * Builds the dialog once and reuses it, but its texts and click handlers are set again on
     * every call. The open-GPS button finishes this activity before opening location settings. If
     * that page is missing it falls back to the general settings page and ignores any further
     * failure.
     */
    private void setDialog() {
        if (dialog == null) {
            dialog = DialogUtil.showDialog(this);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView title = dialog.findViewById(R.id.dialog_title);
        TextView text = dialog.findViewById(R.id.dialog_content);

        title.setText(getString(R.string.alert));
        text.setText(getString(R.string.go_gps_tip));

        text.setTextColor(getResources().getColor(R.color.text_color_weight));
        Button commit = dialog.findViewById(com.mibelix.common.R.id.btn_commit);
        commit.setText(getString(R.string.open_gps));
        Button cancel = dialog.findViewById(com.mibelix.common.R.id.btn_cancel);
        cancel.setText(getString(R.string.talk_later));
        cancel.setTextColor(getResources().getColor(R.color.text_color_light));
        cancel.setVisibility(View.VISIBLE);
        commit.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        cancel.setOnClickListener(view -> dialog.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 260 with RESULT_OK passes OK up and closes. Code 259 appends newly picked
        // images, and code 262 replaces the current image with the returned one. Other codes, and
        // any result other than OK, change nothing.
        if (requestCode == 260) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finishSelf();
            }
        } else if (259 == requestCode) {//原图图片
            if (resultCode != RESULT_OK)
                return;
            List<String> temp = data.getStringArrayListExtra("select_result");
            if (temp != null && !temp.isEmpty()) {
                for (int i = 0; i < temp.size(); i++) {
                    String path = temp.get(i);
                    if(path.startsWith("file://")){
                        path = path.replace("file://","");
                    }
                    path = BitmapUtils.scaleBitmapByByte(path, null, 1024);
                    mSelectPath.add(path);
                }
            }
            if (mImageAdapter != null) {
                mImageAdapter.setData(mSelectPath);
                mViewPager.setOffscreenPageLimit(mSelectPath.size());
            }
        } else if (262 == requestCode) {// 裁剪图片
            if (resultCode == RESULT_OK) {
                List<String> list = data.getStringArrayListExtra("select_result");
                if (null != list && list.size() > 0) {
                    String filePath = list.get(0);
                    // Example: with paths [a, b, c] and index 1, the list becomes [a, new, c].
                    // With an empty list nothing is removed and the new path goes in at index 0.
                    // Stickers recorded in mStickerMap stay under the old path key.
                    int index = mViewPager.getCurrentItem();
                    if (!mSelectPath.isEmpty()) {
                        mSelectPath.remove(index);
                    }
                    mSelectPath.add(index, filePath);
                    if (mImageAdapter != null) {
                        mImageAdapter.setData(mSelectPath);
                    }
                }
            }
        }
    }


    private View.OnClickListener markerListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Needs at least one image, and setIsChoose then refuses data markers while city is
            // null. A marker already on this image is ignored, so each marker id appears at most
            // once per image; tapping the AQI marker twice on page 0 adds one sticker.
            if (mSelectPath.size() == 0) {
                ToastUtils.show("请选择图片");
                return;
            }
            if (setIsChoose(v)) return;
            MobclickAgent.onEvent(mContext,"EVENT_COUNT_SHARE_ADD_WATERMARK");
            int currentItem = mViewPager.getCurrentItem();
            String key = mSelectPath.get(currentItem);
            Set<Integer> integers = mStickerMap.get(key);
            if (integers != null && integers.contains(v.getId())) {
                return;
            }
            if (integers == null) {
                integers = new HashSet<>();
                mStickerMap.put(key, integers);
            }
            integers.add(v.getId());
            refreshMarkerViewsSelector(integers);
            // The page is found by the id the adapter gave it, which is its position. The marker
            // id is recorded before the render, so the button shows as selected even before the
            // sticker appears. The bitmap is built on the worker thread, and adding it to the
            // sticker view goes back to the UI thread.
            View childAt = mViewPager.findViewById(currentItem);
            ImageStickerView mStickerView = childAt.findViewById(STICKER_ID);
            mThreadHandler.post(() -> {
                // createMarkerBitmap reads the weather and air fields at the moment it runs. A
                // marker stamped before those requests finish shows whatever the fields hold then.
                Bitmap jpegBitmap = createMarkerBitmap(v);
                runOnUiThread(() -> {
                    if (mStickerView != null)
                        mStickerView.addBitImage(jpegBitmap, v.getId());
                    hideWaterMarkerLayout();
                });
            });

        }
    };


    /**
     * Returns true, after opening the GPS dialog, only when city is null and the clicked marker is
     * one of the city-data markers listed. share_mark_air, the logo, the code marker and the
     * picture markers go through even without a city.
     */
    private boolean setIsChoose(View v) {
        if (city==null && (v.getId() == R.id.share_bobao
                || v.getId() == R.id.share_bobao_shidu
                || v.getId() == R.id.share_bobao_o
                || v.getId() == R.id.share_air_pm
                || v.getId() == R.id.share_air_aqi
                || v.getId() == R.id.share_mark_weather
                || v.getId() == R.id.share_mark_weather_detail
                || v.getId() == R.id.share_mark_air_detail
                || v.getId() == R.id.share_mark_yuan_air
                || v.getId() == R.id.share_black_air_aqi
                || v.getId() == R.id.share_black_air_pm)) {
            setDialog();
            return true;
        }
        return false;
    }

    private View.OnClickListener marker2Listener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Unlike markerListener, this does not check the city and does not render a layout.
            // The icon URL comes from the WaterMarker that addMarkerView or addSolarMarkerView
            // stored as the view's tag, and Glide delivers the bitmap straight to the sticker
            // view. The id is recorded and the panel closed before the image arrives.
            if (mSelectPath.size() == 0) {
                ToastUtils.show("请选择图片");
                return;
            }
            MobclickAgent.onEvent(mContext,"EVENT_COUNT_SHARE_ADD_WATERMARK");
            final ApiShareUtils.WaterMarker tag = (ApiShareUtils.WaterMarker) v.getTag();
            int currentItem = mViewPager.getCurrentItem();
            String key = mSelectPath.get(currentItem);
            Set<Integer> integers = mStickerMap.get(key);
            if (integers != null && integers.contains(v.getId())) {
                return;
            }
            if (integers == null) {
                integers = new HashSet<>();
                mStickerMap.put(key, integers);
            }
            integers.add(v.getId());
            refreshMarkerViewsSelector(integers);
            View childAt = mViewPager.findViewById(currentItem);
            if (childAt == null) return;
            final ImageStickerView mStickerView = childAt.findViewById(STICKER_ID);
            Glide.with(mContext).asBitmap().load(tag.icon).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    mStickerView.addBitImage(resource, v.getId());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });

            hideWaterMarkerLayout();
        }
    };
    /**
     * Marks each marker button selected exactly when its id is in the given set, so the panel
     * mirrors the stickers on the current image. A null set, meaning nothing is stamped on that
     * image, clears all of them. A marker view shows selection state only if it is added to this
     * list.
     */
    private void refreshMarkerViewsSelector(Set<Integer> integers) {
        View shareMarkLogo = findViewById(R.id.share_mark_logo);
        List<View> list = new ArrayList<>();
        list.add(markerAir);
        list.add(markerAirDetail);
        list.add(markerWeather);
        list.add(markerFingertip);
        list.add(markerWeatherDetail);
        list.add(markerAirAQI);
        list.add(markerAirPM);
        list.add(markerYuanAir);
        list.add(markerCode);
        list.add(water_day);
        list.add(water_day_1);
        list.add(markerBlackAirAQI);
        list.add(markerBlackAirPM);
        list.add(markerBoBao);
        list.add(marker_bobao_o);
        list.add(share_bobao_shidu);
        list.add(share_bird);
        list.add(markerNewDay);
        list.add(share_mark_wild_animals);
        list.add(shareMarkLogo);
        for (View view : list) {
            if (integers == null)
                view.setSelected(false);
            else
                view.setSelected(integers.contains(view.getId()));
        }
        list.clear();
    }
    /**
     * 创建水印图层
     */
    private Bitmap createMarkerBitmap(View v) {
        // Picks a layout by the clicked view's id and fills it from airBean, weatherBean, aqiBean
        // and city. It then lays the view out off-screen and copies its drawing cache into a
        // mutable ARGB_8888 bitmap. Several ids share a layout and differ only in flags; for
        // example, both bobao ids use layout_share_bobao, and the second shows O3 instead of
        // PM2.5.
        LayoutInflater inflater = LayoutInflater.from(this);
        View markView = null;
        int id = v.getId();
        if (id == R.id.share_air_aqi) {
            markView = inflater.inflate(R.layout.share_mark_air_aqi, null);
            updateMarkerAirAQIOrPM(markView,airBean, true, false, false);
        } else if (id == R.id.share_air_pm) {
            markView = inflater.inflate(R.layout.share_mark_air_pm, null);
            updateMarkerAirAQIOrPM(markView, airBean, false, false, false);
        } else if (id == R.id.share_mark_logo) {
            markView = inflater.inflate(R.layout.share_mark_logo, null);
        } else if (id == R.id.share_mark_air) {
            markView = inflater.inflate(R.layout.share_mark_air, null);
            updateMarkerAir(markView,airBean);
        } else if (id == R.id.share_mark_air_detail) {
            markView = inflater.inflate(R.layout.share_mark_air_detail, null);
            updateMarkerAirDetail(markView, airBean, weatherBean);
        } else if (id == R.id.share_mark_weather) {
            markView = inflater.inflate(R.layout.share_mark_simple_weather, null);
            updateMarkerWeather(markView,weatherBean);
        } else if (id == R.id.share_mark_weather_detail) {
            markView = inflater.inflate(R.layout.share_mark_weather_detail, null);
            updateMarkerWaterDetail(markView, airBean, weatherBean);
        } else if (id == R.id.share_mark_yuan_air) {
            markView = inflater.inflate(R.layout.share_mark_yuan_weather, null);
            updateMarkerYuanAir(markView, airBean, weatherBean);
        } else if (id == R.id.share_black_air_aqi) {
            // The black AQI id renders the PM layout and the black PM id renders the AQI layout,
            // both with black text.
            markView = inflater.inflate(R.layout.share_mark_air_pm, null);
            updateMarkerAirAQIOrPM(markView, airBean, false, true, false);
        } else if (id == R.id.share_black_air_pm) {
            markView = inflater.inflate(R.layout.share_mark_air_aqi, null);
            updateMarkerAirAQIOrPM(markView, airBean, true, true, false);
        }else if (id == R.id.share_mark_code) {
            // Picture markers share one layout and differ only in the drawable put into
            // bg_share_img, so they need no weather or air data.
            markView = inflater.inflate(R.layout.share_marker_code, null);
            ((ImageView) markView.findViewById(R.id.bg_share_img)).setImageResource(R.drawable.share_code);
        }else if (id == R.id.share_mark_wild_animals) {
            markView = inflater.inflate(R.layout.share_marker_code, null);
            ((ImageView) markView.findViewById(R.id.bg_share_img)).setImageResource(R.drawable.share_wild_animals_l);
        }else if (id == R.id.share_water_day) {
            markView = inflater.inflate(R.layout.share_marker_code, null);
            ((ImageView) markView.findViewById(R.id.bg_share_img)).setImageResource(R.drawable.share_water_photo_day);
        }else if (id == R.id.share_water_day_1) {
            markView = inflater.inflate(R.layout.share_marker_code, null);
            ((ImageView) markView.findViewById(R.id.bg_share_img)).setImageResource(R.drawable.share_water_photo_day_1);
        }else if (id == R.id.share_bird) {
            markView = inflater.inflate(R.layout.share_marker_code, null);
            ((ImageView) markView.findViewById(R.id.bg_share_img)).setImageResource(R.drawable.share_bird_1);
        }else if (id == R.id.share_bobao) {
            markView = inflater.inflate(R.layout.layout_share_bobao, null);
            updateMarkerAirAQIOrPM(markView,airBean, false, false, false);
        }else if (id == R.id.share_bobao_o) {
            markView = inflater.inflate(R.layout.layout_share_bobao, null);
            updateMarkerAirAQIOrPM(markView,airBean, false, false, true);
        }else if (id == R.id.share_bobao_shidu) {
            markView = inflater.inflate(R.layout.layout_share_shidu, null);
            updateMarkerAirShidu(markView,airBean,weatherBean);
        }

        // AT_MOST with the pager's size lets the marker wrap its content but never exceed the
        // page; a 1080-px-wide pager caps a wide marker at 1080 px. layout() has to follow
        // measure() so the drawing cache gets a size. The cache is copied because disabling the
        // cache on the next line destroys the bitmap the view owns.
        markView.measure(View.MeasureSpec.makeMeasureSpec(mViewPager.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(mViewPager.getHeight(), View.MeasureSpec.AT_MOST));
        markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
        markView.setDrawingCacheEnabled(true);
        Bitmap markBitmap = markView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        markView.setDrawingCacheEnabled(false);
        // 返回用于显示的bitmap
        return markBitmap;
    }

    /**
     * Fills the six pollutant cells of the detail marker through getAirValue and measures again
     * against the pager's size. The parameter named mViewPager shadows the field and supplies only
     * that size. The cells are left untouched when airBean is null.
     */
    private View updateAirIndexView(View markView, AirBean airBean, View mViewPager) {
        TextView tv_air_type_CO = markView.findViewById(R.id.tv_air_type_CO);
        TextView tv_air_type_SO2 = markView.findViewById(R.id.tv_air_type_SO2);
        TextView tv_air_type_O3 = markView.findViewById(R.id.tv_air_type_O3);
        TextView tv_air_type_PM10 = markView.findViewById(R.id.tv_air_type_PM10);
        TextView tv_air_type_PM2_5 = markView.findViewById(R.id.tv_air_type_PM2_5);
        TextView tv_air_type_NO2 = markView.findViewById(R.id.tv_air_type_NO2);
        if (airBean != null) {
            tv_air_type_CO.setText(getAirValue(airBean.getCo()));
            tv_air_type_SO2.setText(getAirValue(airBean.getSo2()));
            tv_air_type_O3.setText(getAirValue(airBean.getO3()));
            tv_air_type_PM10.setText(getAirValue(airBean.getPm10()));
            tv_air_type_PM2_5.setText(getAirValue(airBean.getPm2_5()));
            tv_air_type_NO2.setText(getAirValue(airBean.getNo2()));
        }
        markView.measure(View.MeasureSpec.makeMeasureSpec(mViewPager.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(mViewPager.getHeight(), View.MeasureSpec.AT_MOST));
        return markView;
    }

    /**
     * Maps missing data to a dash. Null, empty or exactly "0" give "-", and anything else is shown
     * as is, so "0.8" stays "0.8" and "0.0" is not treated as missing.
     */
    private String getAirValue(String co) {
        if (TextUtils.isEmpty(co) || "0".equals(co)) {
            return "-";
        } else {
            return co;
        }
    }

    /**
     * Starts two independent requests for the current city. Weather success stores weatherBean,
     * and failure keeps the old value. AQI-info success stores aqiBean and starts the basic query
     * by the returned id; AQI-info failure falls back to the basic query by city id.
     */
    private void getWeather() {
        GetWeatherDetailByCityIdApi weatherDetailByCityIdApi = new GetWeatherDetailByCityIdApi(city.getWeatherCId());
        weatherDetailByCityIdApi.setCallback(new BaseApi.INetCallback<WeatherBean>() {
            @Override
            public void onSuccess(String sign, WeatherBean t) {
                weatherBean = t;
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
        weatherDetailByCityIdApi.execute();

        GetAQIInfoApi getAQIInfoApi = new GetAQIInfoApi(city.getCityId(), city.getLatitude(), city.getLongitude(), PreferenceUtil.getUserId(this));
        getAQIInfoApi.setCallback(new BaseApi.INetCallback<AirBean>() {
            @Override
            public void onSuccess(String sign, AirBean t) {
                aqiBean = t;
                getAQIBasicData(t.getId() + "", false);
                // 400 ms after the AQI info arrives, the bobao marker is stamped on the current
                // page by simulating its click. The sticker shows whatever airBean the basic query
                // has stored by the time the worker renders it.
                mViewPager.postDelayed(() -> markerListener.onClick(findViewById(R.id.share_bobao)), 400);
            }

            @Override
            public void onFail(String sign, String msg) {
                getAQIBasicData(city.getCityId(), true);
            }
        });
        getAQIInfoApi.execute();
    }

    /**
     * An offscreen limit equal to the image count keeps every page attached. The save loop reads
     * pages with getChildAt and skips any page that is not a child of the pager.
     */
    private void initViewPager() {
        mImageAdapter = new ImageAdapter();
        mImageAdapter.setData(mSelectPath);
        mViewPager.setAdapter(mImageAdapter);
        mViewPager.setOffscreenPageLimit(mSelectPath.size());
        // The fallback to locating needs both coordinates to equal the default pair. A city that
        // differs in either one, for example latitude 39.91 with the default longitude, goes to
        // the weather request directly.
        if (city != null && (city.getLongitude() != 116.407525 || city.getLatitude() != 39.90403)) {// 获取首页的定位城市
            getWeather();
        }else {
            // 没有城市或为默认坐标（天安门广场）时重新定位
            startLocation(false, locationListener);
        }
        // getJson tags the fingertip marker from the built-in JSON string. The network call tags
        // markerNewDay and shows it once a result arrives.
        getJson();
        getGetShareWallWaterMark();

    }

    /**
     * Each row in "L" is read by position: index 0 is the id, 1 the icon URL, 2 the image URL and
     * 3 the tab id list.
     */
    String json = "{\"S\":\"1\",\"L\":[[\"1\",\"http://files.example//Upload/201805280557541632.png\",\"http://files.example//Upload/201805290936411684.jpg\",[7]]]}";

    /**
     * Gson parses into plain maps and lists because no bean type is given, so each row is read by
     * index and cast.
     */
    private void getJson() {
        Gson gson = new Gson();
        Map<String, Object> data = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
        List<List> list = (List<List>) data.get("L");
        List<ApiShareUtils.WaterMarker> studyData = new ArrayList<>();
        for (List l : list) {
            ApiShareUtils.WaterMarker item = new ApiShareUtils.WaterMarker();
            item.tabIds = (List<Integer>) l.get(3);
            item.image = l.get(2).toString();
            item.icon = l.get(1).toString();
            item.id = l.get(0).toString();
            studyData.add(item);
        }
        addMarkerView(studyData);
    }

    /**
     * Only the tag is applied. Each item in turn becomes markerFingertip's tag, so the last item
     * wins, and marker2Listener loads that item's icon.
     */
    private void addMarkerView(List<ApiShareUtils.WaterMarker> waterMarkerList) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getDimen(R.dimen.dp_100), getDimen(R.dimen.dp_100));
        params.leftMargin = getDimen(com.lihang.R.dimen.dp_5);
        for (ApiShareUtils.WaterMarker item : waterMarkerList) {
            markerFingertip.setTag(item);
        }
    }
    /**
     * Image URL last loaded into markerNewDay. When a later response carries an equal URL,
     * addSolarMarkerView stops before loading it again.
     */
    String url;
    private void getGetShareWallWaterMark() {
        ApiShareUtils.getGetShareWallWaterMark(Tools.getCurrentTime(), new BaseV2Api.INetCallback<List<ApiShareUtils.WaterMarker>>() {
            @Override
            public void onSuccess(String sign, List<ApiShareUtils.WaterMarker> props) {
                addSolarMarkerView(props);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    /**
     * For each item the tag is set first; the loop then returns if the item's image equals url.
     * Otherwise markerNewDay is made visible, url is updated, and Glide sets the image as the
     * view's background. With several items, each new URL starts a load, and the tag ends on the
     * last item processed.
     */
    private void addSolarMarkerView(List<ApiShareUtils.WaterMarker> waterMarkerList) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getDimen(R.dimen.watermarker_width), getDimen(R.dimen.watermarker_height));
        params.leftMargin = getDimen(com.lihang.R.dimen.dp_5);
        for (ApiShareUtils.WaterMarker item : waterMarkerList) {
            markerNewDay.setTag(item);
            if (TextUtils.equals(url,item.image))return;
            markerNewDay.setVisibility(View.VISIBLE);
            url = item.image;
            Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    BitmapDrawable drawable = new BitmapDrawable(resource);
                    markerNewDay.setBackground(drawable);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
    }

    /**
     * flag tells the API whether cityId is a city id (true, on the fallback path) or the id
     * returned by the AQI info call (false). Only success writes airBean; failure leaves the
     * previous value.
     */
    private void getAQIBasicData(String cityId, boolean flag) {
        GetAQIBasicApi aqiBasicApi = new GetAQIBasicApi(cityId, flag);// 查询的ID，flag 表示是否为城市ID
        aqiBasicApi.setCallback(new BaseApi.INetCallback<AirBean>() {
            @Override
            public void onSuccess(String sign, AirBean t) {
                airBean = t;
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        aqiBasicApi.execute();
    }


    /**
     * Weather fields are filled only when weatherBean exists, and the state text is set from a
     * string resource id. The city field is filled whenever the layout has it and city is known,
     * with every '市' removed, so '上海市' gives '上海'.
     */
    private void updateMarkerWeather(View markerWeather, WeatherBean weatherBean) {
        if (weatherBean != null) {
            TextView temp = markerWeather.findViewById(R.id.id_share_simple_weather_temp);
            TextView weather = markerWeather.findViewById(R.id.id_share_simple_weather_weather);
            TextView date = markerWeather.findViewById(R.id.id_share_simple_weather_date);
            temp.setText(weatherBean.currentTemp);
            if (weatherBean.weatherState != null) {
                weather.setText(weatherBean.weatherState.getResId());
            }
            //只显示日期，不显示星期
            date.setText(DateUtils.getTodayDate2());
        }
        TextView city_tv = markerWeather.findViewById(R.id.id_share_simple_weather_city);
        if (city_tv != null && city != null) {
            String temp = city.getCityName();
            if (temp.contains("市")) {
                temp=city.getCityName().replace("市","");
            }
            city_tv.setText(temp);
        }
    }
    /**
     * The AQI and the weather name share one field, separated by four spaces; without a weather
     * state only the AQI shows. A PM2.5 of exactly "0" shows as a dash. The city line joins city
     * name and district with no separator.
     */
    private void updateMarkerYuanAir(View markerWeatherDetail, AirBean airBean, WeatherBean weatherBean) {
        if (airBean != null) {
            TextView marker_weather_aqi = markerWeatherDetail.findViewById(R.id.id_share_mark_yuan_weather_aqi);
            TextView marker_weather_aqi_level = markerWeatherDetail.findViewById(R.id.id_share_mark_yuan_weather_pm);

            String aqiStr = airBean.getAQI();
            if (weatherBean!=null && weatherBean.weatherState!=null){
                aqiStr = airBean.getAQI() + "    " + weatherBean.weatherState.getName();
            }
            marker_weather_aqi.setText(aqiStr);
            if (TextUtils.equals("0",airBean.getPm2_5())){
                marker_weather_aqi_level.setText("PM2.5: " + "-");
            }else{
                marker_weather_aqi_level.setText("PM2.5: " + airBean.getPm2_5() + "μg/m³");
            }

        }
        TextView city_tv = markerWeatherDetail.findViewById(R.id.id_share_mark_yuan_weather_city);
        if (city_tv != null && city != null) {
            city_tv.setText(city.getCityName() + city.getDistrict());
        }
    }

    /**
     * The local TextView named city shadows the field, so the CityBean is reached as this.city.
     * The level text comes from airBean.findAItem().
     */
    private void updateMarkerWaterDetail(View markerWeatherDetail, AirBean airBean, WeatherBean weatherBean) {
        TextView city = markerWeatherDetail.findViewById(R.id.marker_city);
        if (city != null && this.city != null) {
            String temp = this.city.getCityName();
            if (temp.contains("市")) {
                temp=this.city.getCityName().replace("市","");
            }
            city.setText(temp);
        }
        if (airBean != null) {
            TextView marker_weather_aqi = markerWeatherDetail.findViewById(R.id.marker_weather_aqi);
            TextView marker_weather_aqi_level = markerWeatherDetail.findViewById(R.id.marker_weather_aqi_level);
            marker_weather_aqi.setText(airBean.getAQI());
            marker_weather_aqi_level.setText(airBean.findAItem().text);
        }
    }

    /**
     * aqi chooses between the AQI layout, with AQI, PM2.5 and PM10 cells, and the single-value PM
     * layout. o3 switches the PM layout to O3 and its label, and isBlack turns the text black.
     * Values are bold with a μg/m³ suffix, so PM2.5 "35" shows bold 35 then μg/m³, while an empty
     * value or "0" gives "-".
     */
    private void updateMarkerAirAQIOrPM(View markerAir, AirBean airBean, boolean aqi, boolean isBlack,boolean o3) {
        if (airBean != null) {
            if (aqi) {
                TextView tv_marker_aqi = markerAir.findViewById(R.id.marker_aqi);
                TextView tv_marker_pm_two_half = markerAir.findViewById(R.id.marker_pm_two_half);
                TextView tv_marker_pm_ten = markerAir.findViewById(R.id.marker_pm_ten);
                TextView marker_aqi_state = markerAir.findViewById(R.id.marker_aqi_state);
                String aqiStr = airBean.getAQI();
                tv_marker_aqi.setText(aqiStr);
                if (!TextUtils.isEmpty(airBean.getPm2_5()) && !TextUtils.equals("0", airBean.getPm2_5())) {
                    tv_marker_pm_two_half.setText(Html.fromHtml("<strong>" + airBean.getPm2_5() + "</strong>μg/m³"));
                } else {
                    tv_marker_pm_two_half.setText("-");
                }
                if (!TextUtils.isEmpty(airBean.getPm10()) && !TextUtils.equals("0", airBean.getPm10())) {
                    tv_marker_pm_ten.setText(Html.fromHtml("<strong>" + airBean.getPm10() + "</strong>μg/m³"));
                } else {
                    tv_marker_pm_ten.setText("-");
                }
                if (isBlack){
                    tv_marker_aqi.setTextColor(getResources().getColor(R.color.color_black));
                    tv_marker_pm_two_half.setTextColor(getResources().getColor(R.color.color_black));
                    tv_marker_pm_ten.setTextColor(getResources().getColor(R.color.color_black));
                    TextView aqi_tv = markerAir.findViewById(R.id.marker_aqi_tv);
                    TextView aqi_half = markerAir.findViewById(R.id.id_marker_pm_two_half_tv);
                    TextView aqi_ten = markerAir.findViewById(R.id.marker_pm_ten_tv);
                    aqi_tv.setTextColor(getResources().getColor(R.color.color_black));
                    aqi_half.setTextColor(getResources().getColor(R.color.color_black));
                    aqi_ten.setTextColor(getResources().getColor(R.color.color_black));
                }
            } else {
                TextView tv_marker_aqi = markerAir.findViewById(R.id.id_air_pm_tv);
                TextView marker_pm_two_half = markerAir.findViewById(R.id.id_air_pm);
                // In the O3 case the label and value keep the layout's colours, because isBlack is
                // applied only on the PM2.5 path below.
                if (o3){
                    tv_marker_aqi.setText(getString(R.string.text_O3_mark) + " ");
                    if (!TextUtils.isEmpty(airBean.getO3()) && !TextUtils.equals("0", airBean.getO3())) {
                        marker_pm_two_half.setText(Html.fromHtml("<strong>" + airBean.getO3() + "</strong>μg/m³"));
                    } else {
                        marker_pm_two_half.setText("-");
                    }
                }else{
                    if (!TextUtils.isEmpty(airBean.getPm2_5()) && !TextUtils.equals("0", airBean.getPm2_5())) {
                        marker_pm_two_half.setText(Html.fromHtml("<strong>" + airBean.getPm2_5() + "</strong>μg/m³"));
                    } else {
                        marker_pm_two_half.setText("-");
                    }
                    if (isBlack){
                        marker_pm_two_half.setTextColor(getResources().getColor(R.color.color_black));
                        tv_marker_aqi.setTextColor(getResources().getColor(R.color.color_black));
                    }
                }

            }
        }
        // The city cell is filled for every variant, with '市' removed. Black mode then recolours
        // it, which needs the layout to contain marker_city.
        TextView city = markerAir.findViewById(R.id.marker_city);
        if (city != null && this.city != null) {
            String temp = this.city.getCityName();
            if (temp.contains("市")) {
                temp=this.city.getCityName().replace("市","");
            }
            city.setText(temp);
        }
        if (isBlack){
            city.setTextColor(getResources().getColor(R.color.color_black));
        }
    }

    /**
     * Humidity is shown bold, and its unit sits in a separate view. That view is shown only when
     * humidity is non-empty and not "0"; otherwise it is hidden and the value shows "-".
     */
    private void updateMarkerAirShidu(View markerAir, AirBean airBean,WeatherBean weatherBean) {
        if (airBean != null) {
            TextView marker_pm_two_half = markerAir.findViewById(R.id.id_air_pm);
                if (!TextUtils.isEmpty(airBean.getPm2_5()) && !TextUtils.equals("0", airBean.getPm2_5())) {
                    marker_pm_two_half.setText(Html.fromHtml("<strong>" + airBean.getPm2_5() + "</strong>μg/m³"));
                } else {
                    marker_pm_two_half.setText("-");
                }
        }
        if (weatherBean != null){
            TextView id_air_shidu = markerAir.findViewById(R.id.id_air_shidu);
            TextView id_air_unit = markerAir.findViewById(R.id.id_air_unit);
            if (!TextUtils.isEmpty(weatherBean.humidity) && !TextUtils.equals("0", weatherBean.humidity)) {
                id_air_unit.setVisibility(View.VISIBLE);
                id_air_shidu.setText(Html.fromHtml("<strong>" + weatherBean.humidity + "</strong>"));
            } else {
                id_air_shidu.setText("-");
                id_air_unit.setVisibility(View.GONE);
            }
        }

        TextView city = markerAir.findViewById(R.id.marker_city);
        if (city != null && this.city != null) {
            String temp = this.city.getCityName();
            if (temp.contains("市")) {
                temp=this.city.getCityName().replace("市","");
            }
            city.setText(temp);
        }
    }

    /**
     * A level name of one or two characters gets a prefix, so '良' becomes '空气质量良'; longer names
     * are shown alone. Unlike the other markers, this city name keeps '市', and the street goes
     * into marker_address.
     */
    private void updateMarkerAir(View markerAir, AirBean airBean) {
        if (airBean != null) {
            TextView marker_aqi = markerAir.findViewById(R.id.marker_aqi);
            TextView marker_aqi_state = markerAir.findViewById(R.id.marker_aqi_state);
            marker_aqi.setText(airBean.getAQI());
            String levelName = airBean.getLevelName();
            if (!TextUtils.isEmpty(levelName) && levelName.length() <= 2) {
                marker_aqi_state.setText("空气质量" + levelName);
            } else {
                marker_aqi_state.setText(levelName);
            }
        }
        TextView city = markerAir.findViewById(R.id.marker_city);
        TextView cityAddress = markerAir.findViewById(R.id.marker_address);
        TextView industry = markerAir.findViewById(R.id.marker_first_industry);
        if (city != null && this.city != null) {
            city.setText(this.city.getCityName());
        }
        if (cityAddress != null && this.city != null) {
            cityAddress.setText(this.city.getStreet());
        }
        // Runs only when the layout has the pollutant view, both beans exist and aqiBean names a
        // pollutant; otherwise the view keeps its layout state. Example: AQI "120" shows the line,
        // while "50", "45" or "-" hide it.
        if (industry != null && aqiBean != null && airBean != null && !TextUtils.isEmpty(aqiBean.getMajorPollutant())) {
            // The primary pollutant is hidden when the AQI is 50 or below, or not a number. The
            // AQI comes from airBean, while the pollutant name comes from aqiBean.
            if (!airBean.getAQI().matches("\\d+(\\.\\d+)?") || Double.parseDouble(airBean.getAQI()) <= 50) {
                industry.setVisibility(View.GONE);
            } else {
                industry.setVisibility(View.VISIBLE);
            }
            // Removes '颗粒物(' and every ')', so '颗粒物(PM2.5)' becomes 'PM2.5', then adds the '首要污染物'
            // prefix. The text is set even when the view is hidden.
            industry.setText("首要污染物" + aqiBean.getMajorPollutant().replace("颗粒物(", "").replace(")", ""));
        }
    }

    /**
     * Uses the same level-name rule as updateMarkerAir. Humidity gets a '%' appended and wind
     * speed is shown as is. The six-cell pollutant grid is filled only if the layout has ll_PM25,
     * through updateAirIndexView, which also copes with a null airBean.
     */
    private void updateMarkerAirDetail(View markerAirDetail, AirBean airBean, WeatherBean weatherBean) {
        if (airBean != null) {
            TextView marker_weather_aqi = markerAirDetail.findViewById(R.id.marker_aqi);
            TextView marker_aqi_state = markerAirDetail.findViewById(R.id.marker_aqi_state);
            marker_weather_aqi.setText(airBean.getAQI());
            String levelName = airBean.getLevelName();
            if (!TextUtils.isEmpty(levelName) && levelName.length() <= 2) {
                marker_aqi_state.setText("空气质量" + levelName);
            } else {
                marker_aqi_state.setText(levelName);
            }
        }
        if (weatherBean != null) {
            TextView marker_aqi_weather_shidu = markerAirDetail.findViewById(R.id.marker_aqi_weather_shidu);
            TextView marker_aqi_weather_speed = markerAirDetail.findViewById(R.id.marker_aqi_weather_speed);
            marker_aqi_weather_shidu.setText(weatherBean.humidity + "%");
            marker_aqi_weather_speed.setText(weatherBean.windspeed);
        }
        if (markerAirDetail.findViewById(R.id.ll_PM25) != null)
            updateAirIndexView(markerAirDetail, airBean, mViewPager);
        TextView city = markerAirDetail.findViewById(R.id.marker_city);
        if (city != null && this.city != null) {
            city.setText(this.city.getCityName() + this.city.getDistrict());
        }
    }

    /**
     * Confirm and skip both start the same save loop; isSkip only decides which screen opens when
     * it ends. The watermark button uses translationY as the open flag: any non-zero value means
     * the panel is up.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            onBackPressed();

        } else if (i == R.id.iv_confirm) {
            isSkip = false;
            onNext();

        } else if (i == R.id.btn_water_marker) {
            if (mWaterMarkerLayout.getTranslationY() != 0) {
                hideWaterMarkerLayout();
            } else {
                showWaterMarkerLayout();
            }

        } else if (i == R.id.tv_skip) {
            isSkip = true;
            onNext();
        }
    }

    /**
     * Clears the results of any earlier run and queues a copy of the current path list, so the
     * queue is separate from mSelectPath. The loop runs on the worker thread, which closes the
     * progress dialog when it finishes or reports a failure.
     */
    private void onNext() {
        showProgress("正在保存图片");
        mSavedPath.clear();
        mTempPath.clear();
        mTempPath.addAll(mSelectPath);
        mThreadHandler.sendEmptyMessage(MSG_SAVE_NEXT_IMAGE);
    }

    /**
     * Slides the panel up by the scroll view's height minus dp_40; a 300 px scroll view and a 40
     * px dimension give a translationY of -260. The touch view is shown first so a tap outside
     * closes the panel, and a panel already up is left alone.
     */
    private void showWaterMarkerLayout() {
        if (mWaterMarkerLayout.getTranslationY() != 0)
            return;
        mWaterMarkerTouchView.setVisibility(View.VISIBLE);
        int videoCardHeight = mWaterMakerScrollview.getHeight() - (int) getResources().getDimension(com.chad.library.R.dimen.dp_40);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mWaterMarkerLayout, "translationY", 0, -videoCardHeight);
        // Besides moving the panel, every animation frame shows bobao_ins and hides
        // bobao_water_ins.
        alphaAnim.addUpdateListener(animation -> {
            bobao_ins.setVisibility(View.VISIBLE);
            bobao_water_ins.setVisibility(View.GONE);
            mWaterMarkerLayout.setTranslationY((Float) animation.getAnimatedValue());
        });
        alphaAnim.start();
    }

    /**
     * Animates from the current offset back to 0, then at the end hides the touch view and both
     * hint images. A panel already at 0 is left alone, so the calls made after each marker click
     * do nothing when the panel is closed.
     */
    private void hideWaterMarkerLayout() {
        if (mWaterMarkerLayout.getTranslationY() == 0)
            return;
        int offset = (int) mWaterMarkerLayout.getTranslationY();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mWaterMarkerLayout, "translationY", offset, 0);
        alphaAnim.addUpdateListener(animation -> mWaterMarkerLayout.setTranslationY((Float) animation.getAnimatedValue()));
        alphaAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mWaterMarkerTouchView.setVisibility(View.GONE);
                bobao_ins.setVisibility(View.GONE);
                bobao_water_ins.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        alphaAnim.start();
    }

    /**
     * 保存图片的sdcard时同时保存gps
     *
     * @param orig 原图
     * @param save 裁剪图
     */
    private boolean saveScaleImageGps(String orig, String save) {
        // Copies position and time from the source photo's EXIF to the saved file. When the source
        // has a latitude and longitude, they are converted into latt and lngg, and the four raw
        // GPS tags plus DATETIME are written. DATETIME is then written again in every case, so a
        // photo without GPS still keeps its time. Returns whether the source had a position; an
        // IOException is logged and ends the copy.
        boolean result = false;
        try {
            float[] latLong = new float[2];
            ExifInterface ei = new ExifInterface(orig);
            result = ei.getLatLong(latLong);
            String dadetime = ei.getAttribute(ExifInterface.TAG_DATETIME);
            if (result) {
                float latitude = latLong[0];
                float longitude = latLong[1];
                // Side effect: latt and lngg now hold this photo's converted position, and the
                // last such photo in a save pass is what the results screen receives.
                getCoordinateConverter(latitude, longitude);
                String latitudeGPS = ei.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                String latitude_REF_GPS = ei.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                String longitudeGPS = ei.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                String longitude_REF_GPS = ei.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
                ExifInterface saveExif = new ExifInterface(save);
                saveExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, latitudeGPS);
                saveExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude_REF_GPS);
                saveExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, longitudeGPS);
                saveExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude_REF_GPS);
                saveExif.setAttribute(ExifInterface.TAG_DATETIME, dadetime);
                saveExif.saveAttributes();
            }
            ExifInterface saveExif = new ExifInterface(save);
            saveExif.setAttribute(ExifInterface.TAG_DATETIME, dadetime);
            saveExif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs on mHandlerThread, and each page takes two messages. MSG_SAVE_NEXT_IMAGE prepares the
     * page and posts work to the UI thread, which replies with MSG_SAVE_IMAGE_TO_SDCARD. The next
     * page starts only after that write, so pages are saved one at a time in mTempPath order.
     */
    class MyThreadHandler extends Handler {

        public MyThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SAVE_NEXT_IMAGE:
                    if (mTempPath.isEmpty())
                        return;
                    // The position is the path's first index in mSelectPath, so two identical
                    // paths both resolve to the first such page. A page that is not among the
                    // pager's children is skipped by sending this message again.
                    String temp = mTempPath.remove(0);
                    int position = mSelectPath.indexOf(temp);
                    final View childAt = mViewPager.getChildAt(position);
                    if (childAt == null) {
                        this.sendEmptyMessage(MSG_SAVE_NEXT_IMAGE);
                        return;
                    }
                    final ImageView imageView = childAt.findViewById(R.id.item_image);
                    final CropImageView2 cropView = childAt.findViewById(R.id.crop_image);
                    final ImageStickerView stickerView = childAt.findViewById(STICKER_ID);
                    // This is measured on the handler thread from the drawable bounds and the
                    // matrix. A null result ends the batch before the crop: the progress dialog
                    // is dismissed and no further message is sent.
                    final int[] imageSize = getImageSize(imageView);
                    if (imageSize == null) {
                        ToastUtils.show("保存失败");
                        runOnUiThread(() -> cancelProgress());
                        return;
                    }
                    // Both runnables are queued on the UI thread in this order. The crop step
                    // therefore finishes, and sets the crop frame to GONE, before the second one
                    // captures the page, and a GONE view is not drawn into the capture.
                    runOnUiThread(() -> {
                        stickerView.setHideRectAndBit(false);
                        if (isCropStatus) {
                            RectF cropRect = cropView.getCropRect();
                            float[] values = new float[9];
                            imageView.getImageMatrix().getValues(values);
                            Matrix3 matrix3 = new Matrix3(values);
                            // The crop rectangle is in view coordinates, and mapping it through
                            // the inverse of the image matrix gives bitmap pixels. Example: at
                            // scale 0.5 with no offset, a view rectangle from 100,100 to 300,300
                            // becomes bitmap 200,200 to 600,600.
                            Matrix3 inverseMatrix = matrix3.inverseMatrix();
                            Matrix matrix1 = new Matrix();
                            matrix1.setValues(inverseMatrix.getValues());
                            matrix1.mapRect(cropRect);
                            // Cuts the source bitmap to the mapped rectangle after truncating its
                            // edges to int. The file name adds the page position to the current
                            // time in milliseconds.
                            Bitmap cropBitmap = Bitmap.createBitmap(((BitmapDrawable) (imageView.getDrawable())).getBitmap(), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
                            String cropName = "CROP_" + (System.currentTimeMillis() + position) + ".jpg";
                            cropImagePath = Constant.CACHE_IMAGE_PATH + File.separator + cropName;
                            try {
                                BitmapUtils.savaBitmap2SDCard(cropBitmap, new File(cropImagePath), false);
                                cropView.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Cleared even when writing the crop fails, so the crop is attempted
                            // only once per activity.
                            isCropStatus = false;
                        }
                    });
                    runOnUiThread(() -> {
                        childAt.setDrawingCacheEnabled(true);
                        childAt.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        Bitmap viewBitmap = childAt.getDrawingCache();
                        final int width = imageSize[0];
                        final int height = imageSize[1];
                        // Takes the displayed image area from the centre of the page capture.
                        // Example: a 1080×1920 capture and a 1080×810 image give x = 0 and y =
                        // (1920 − 810) / 2 = 555. Today's date is then drawn onto the result.
                        Bitmap saveBitmap = Bitmap.createBitmap(viewBitmap, (viewBitmap.getWidth() - width) / 2, (viewBitmap.getHeight() - height) / 2, width, height);
                        saveBitmap = BitmapUtils.drawTextToBitmap(mContext, saveBitmap, DateUtils.getTodayDate2(),
                                getResources().getColor(R.color.color_white_p60), getResources().getDimensionPixelSize(R.dimen.dp_11));
                        childAt.setDrawingCacheEnabled(false);
                        // Inside the lambda, this is the handler, so the message goes back to the
                        // worker thread. It carries the bitmap as obj and the page position in its
                        // Bundle.
                        Message msg2 = this.obtainMessage(MSG_SAVE_IMAGE_TO_SDCARD, saveBitmap);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        msg2.setData(bundle);
                        this.sendMessage(msg2);
                    });
                    break;
                case MSG_SAVE_IMAGE_TO_SDCARD:
                    try {
                        Bitmap saveBitmap = (Bitmap) msg.obj;
                        int currentPosition = msg.getData().getInt("position");
                        String saveName = "IMG_" + (System.currentTimeMillis() + currentPosition) + ".jpg";
                        String savePath = Constant.CACHE_IMAGE_PATH + File.separator + saveName;

                        String origPath = mSelectPath.get(currentPosition);
                        if(origPath.startsWith("file://")) {
                            origPath = origPath.replace("file://", "");
                        }
                        // A false return from the save becomes an exception, so every failure
                        // takes the same route: a toast, the progress dialog closed, and the batch
                        // stopped with the remaining pages unsaved.
                        if (!BitmapUtils.savaBitmap2SDCard(saveBitmap, new File(savePath), false)) {
                            throw new IOException(savePath);
                        }
                        mSavedPath.add(savePath);//裁剪图片路径添加到结果集中
                        // The bitmap is recycled once it is on disk; the EXIF copy reads only the
                        // two files, not the bitmap.
                        saveBitmap.recycle();
                        saveScaleImageGps(origPath, savePath);//保存gps信息
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("保存失败");
                        runOnUiThread(() -> cancelProgress());
                        return;
                    }
                    // The run is done when the queue is empty. The next screen is started on the
                    // UI thread unless the activity is finishing, and both targets receive only
                    // mSavedPath.get(0), the first page saved.
                    if (mTempPath.isEmpty()) {
                        runOnUiThread(() -> {
                            cancelProgress();
                            if (isFinishing()) return;
                            // 跳过识别时进入轨迹拍照页，否则进入识别结果页
                            if (isSkip){
                                // Skip route: imgUrl is the first saved file, and alresult is
                                // passed as an empty string.
                                Intent intent = new Intent(mContext, TrailPhotoActivity.class);
                                intent.putExtra("imgUrl", mSavedPath.get(0));//图片路径
                                intent.putExtra("guiji", guijiId);//轨迹id
                                intent.putExtra("lat", lat);
                                intent.putExtra("lng", lng);
                                intent.putExtra("alresult", "");
                                intent.putExtra("city", city);// 城市
                                startActivity(intent);
                            }else {
                                // Results route: "original" is the first saved page, "crop" is the
                                // file cut by the crop step, and imglat and imglng are the
                                // converted EXIF coordinates, or 0 if no photo had a position.
                                Intent intent = new Intent(CropImageActivity.this, IdentifyResultsActivity.class);//识别结果页
                                intent.putExtra("original", mSavedPath.get(0));
                                intent.putExtra("crop", cropImagePath);
                                intent.putExtra("imglat",latt );//拍照图片的纬度
                                intent.putExtra("imglng",lngg );//拍照图片的经度
                                intent.putExtra("guijiId", guijiId);//轨迹id
                                intent.putExtra("lat", lat);
                                intent.putExtra("lng", lng);
                                intent.putExtra("city",city);// 城市
                                intent.putExtra("flag", 1);
                                startActivity(intent);
                            }
                        });
                    } else {
                        this.sendEmptyMessage(MSG_SAVE_NEXT_IMAGE);
                    }
                    break;
            }
        }

    }

    /**
     * Displayed size of the drawable: its bounds times the matrix scale entries (index 0 for x, 4
     * for y), truncated to int. Example: bounds of 2000×1500 at scale 0.54 give 1080×810. Returns
     * null when there is no drawable yet, for instance before Glide has delivered the image.
     */
    private int[] getImageSize(ImageView imageView) {
        if (imageView == null || imageView.getDrawable() == null)
            return null;
        int[] size = new int[2];
        int imgWidth = imageView.getDrawable().getBounds().width();
        int imgHeight = imageView.getDrawable().getBounds().height();
        Matrix matrix = imageView.getImageMatrix();
        float[] values = new float[10];
        matrix.getValues(values);
        size[0] = (int) (imgWidth * values[0]);
        size[1] = (int) (imgHeight * values[4]);
        return size;
    }

    /**
     * Pages are cached in viewList by position, and destroyItem never drops them, so returning to
     * a position re-attaches the same view with its stickers. getItemPosition returns
     * POSITION_NONE, so every setData makes the pager rebuild its pages through instantiateItem.
     */
    class ImageAdapter extends PagerAdapter implements DragViewPagerIndicatorAdapter {
        List<String> mList;
        ArrayList<View> viewList = new ArrayList<View>();

        public ImageAdapter(){

        }

        public void setData(List<String> mList){
            this.mList = mList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Reuse path: the cached view is detached from any old parent before it is added,
            // since a view can have only one parent. Only position 0 shows the crop frame, which
            // is reset to the image's displayed bounds; this reads the loaded bitmap from the
            // image view.
            if (position < viewList.size()) {
                View view1 = viewList.get(position);
                if (view1.getParent() != null) {
                    ((ViewGroup) view1.getParent()).removeView(view1);
                }
                view1.setId(position);
                CropImageView2 cropImageView = view1.findViewById(R.id.crop_image);
                ImageView itemImage = view1.findViewById(R.id.item_image);
                if (position == 0) {
                    cropImageView.setVisibility(View.VISIBLE);
                    Bitmap bitmap = ((BitmapDrawable) (itemImage.getDrawable())).getBitmap();
                    RectF rectF = new RectF();
                    rectF.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    itemImage.getImageMatrix().mapRect(rectF);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins((int) (rectF.left + 50), (int) (rectF.top + 30), 0, 0);
                    cropImageView.setCropRect(rectF);
                    cropImageView.setOnMoveFinishListener(new CropImageView2.OnMoveFinishListener() {
                        @Override
                        public void onStartMove() {
                        }

                        @Override
                        public void onMoveFinish(RectF cropRect) {
                        }
                    });
                } else {
                    cropImageView.setVisibility(View.GONE);
                }
                container.addView(view1);
                return view1;
            }
            // New page: a full-size RelativeLayout whose id is the position, holding the overlay
            // layout with the image, the sticker layer and the crop frame.
            RelativeLayout rl = new RelativeLayout(getBaseContext());
            rl.setId(position);
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            @SuppressLint("InflateParams") View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_drawable_overlay, null);
            final ImageView imageView = view.findViewById(R.id.item_image);
            final ImageStickerView stickerView = view.findViewById(R.id.sticker_panel);
            final CropImageView2 cropImageView = view.findViewById(R.id.crop_image);

            cropImageView.setId(CROP_ID);
            cropImageView.setTag(position);

            // Deleting a sticker removes its marker id from the set stored for this page's path
            // and refreshes the buttons, so that marker can be added again.
            stickerView.setOnStickerListener(id -> {
                Set<Integer> integers = mStickerMap.get(mSelectPath.get(position));
                integers.remove(id);
                refreshMarkerViewsSelector(integers);
            });

            // Glide delivers the bitmap into the image view. For page 0, the crop frame is then
            // set to the drawable's intrinsic size mapped through the image matrix; a 2000×1500
            // image shown at 0.54 with a 555 px top offset gives a frame from (0, 555) to (1080,
            // 1365).
            Glide.with(mContext).asBitmap().load(mList.get(position)).into(new ImageViewTarget<Bitmap>(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    if (position == 0) {
                        cropImageView.setVisibility(View.VISIBLE);
                        imageView.setImageBitmap(resource);
                        Drawable drawable = imageView.getDrawable();
                        RectF rectF = new RectF();
                        rectF.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        imageView.getImageMatrix().mapRect(rectF);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins((int) (rectF.left + 50), (int) (rectF.top + 30), 0, 0);
                        cropImageView.setCropRect(rectF);
                        cropImageView.setOnMoveFinishListener(new CropImageView2.OnMoveFinishListener() {
                            @Override
                            public void onStartMove() {
                            }

                            @Override
                            public void onMoveFinish(RectF cropRect) {
                            }
                        });
                    } else {
                        imageView.setImageBitmap(resource);
                        cropImageView.setVisibility(View.GONE);
                    }
                }
            });
            view.setLayoutParams(rlParams);
            rl.addView(view);
            container.addView(rl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewList.add(rl);
            return rl;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in viewList for reuse.
            container.removeView((View)object);
        }

        @Override
        public String getIconPath(int position) {
            return mList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EffectUtil.clear();
        // Quitting stops the worker looper, and any messages still queued on it, such as an
        // unfinished save, are dropped.
        mHandlerThread.quit();
        if (mImageAdapter != null){
            mImageAdapter.viewList.clear();
        }
    }
    /**
     * Back opens a confirmation dialog instead of closing; only its confirm button finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        BaseDialog dialog = new BaseDialog(this){
            @Override
            public void onCancelClick() {
                dismiss();
            }
            @Override
            public void onCommitClick() {
                dismiss();
                CropImageActivity.this.finish();
            }
        };
        dialog.setTitle(R.string.alert);
        dialog.setContent(getString(R.string.alert_exit_share));
        dialog.show();
    }

    /**
     * Replaces the path at index with the saved file's path, so later reads of mSelectPath at that
     * index see the new file.
     */
    @Override
    public void onSaveCompete(String savepath, int index) {
        mSelectPath.set(index, savepath);
    }

    /**
     * Mirrors the selected page's stickers on the marker buttons; a page with nothing stamped
     * clears them.
     */
    @Override
    public void onPageSelected(int position) {
        Set<Integer> integers = mStickerMap.get(mSelectPath.get(position));
        refreshMarkerViewsSelector(integers);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
