/*
 * Shows the weather detail screen for one city, filled from intent extras, a weather request and a
 * living-index request. onCreate runs initSensor, then initView (which calls init), then
 * initTitleBar and initLocation, and init reads the isSensor flag and the sensor helper that
 * initSensor sets up. init fills the static labels and starts both requests; weatherCallback
 * stores the result in mWeather and fills the weather views, and the living-index callback fills
 * the grid. Sharing reuses mWeather and mCity for its text and captures the fl layout as its
 * image. onDestroy releases the sensor and location helpers.
 */
package com.galbenia.activity.ui.home.weather;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.HomeLivingAdapter;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.LivingBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetLiveIndexListApi;
import com.bm.pollutionmap.http.api.GetWeatherDetailByCityIdApi_B1;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.BlurImageUtils.FastBlur;
import com.bm.pollutionmap.util.LocationManagerUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.SensorManagerUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.home.live.LivingIndexDetailActivity;
import com.galbenia.activity.ui.home.live.LivingIndexListActivity;
import com.galbenia.activity.ui.login.QuickLoginActivity;
import com.galbenia.activity.utils.StatusBarManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class WeatherDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for LivingIndexListActivity; onActivityResult reloads the living-index grid
     * when a result comes back with this code.
     */
    public static final int REQUEST_CODE_LIVINGINDEX = 1;
    private TitleBarView mTitleBarView;
    ImageView weather_backgroud;
    private ImageView imgWeather;
    private TextView feedback; // 信息报错
    TextView tv_weather_air_pollution;
    TextView tv_weather_temp;
    TextView tv_weather_desc;
    TextView tv_sd; // 湿度
    TextView tv_fx; // 风向
    TextView wind_level; // 风力
    TextView tv_zwx; // 紫外线
    TextView tv_weather_cuttent_air;
    TextView tv_weather_air_level;
    // 生活指数
    IndexGridLayout home_living_grid;
    RelativeLayout fl;
    private HomeLivingAdapter mIndexAdapter;
    // 气压
    TextView tv_pa_value, tv_pa_name;
    TextView tv_altitude; // 海拔
    private View tv_al_name;
    public int pageType = 8;
    public String groupId = "0";
    public String pointId = "0";

    private boolean isHome = false;
    private boolean isSensor = false;
    /**
     * Taken from the "city" extra in init and then dereferenced without a null check, so callers
     * must always pass it.
     */
    private CityBean mCity;
    private String levelName;
    private String aqiData;

    /**
     * Null until weatherCallback runs; addShareText skips the description while it is null, and
     * the feedback screen receives whatever value it holds.
     */
    private WeatherBean mWeather;
    /**
     * Share text buffer, created on the first share and emptied before each later one.
     */
    private StringBuilder builder;

    private LocationManagerUtils mLocationManagerUtils;
    private SensorManagerUtils mSensorManagerUtils;

    /**
     * The static accessors below read or write the fields of the given activity; weatherCallback
     * reaches the activity's state through them.
     */
    public static String getLevelName(WeatherDetailActivity activity) {
        return activity.levelName;
    }

    public static String getAqiData(WeatherDetailActivity activity) {
        return activity.aqiData;
    }

    public static ImageView getImgWeather(WeatherDetailActivity activity) {
        return activity.imgWeather;
    }

    public static HomeLivingAdapter getIndexAdapter(WeatherDetailActivity activity) {
        return activity.mIndexAdapter;
    }

    public static void setWeather(WeatherDetailActivity activity, WeatherBean weather) {
        activity.mWeather = weather;
    }


    // 添加分享文字
    private void addShareText() {
        // The current time is formatted to the hour, so two shares within the same hour carry the
        // same timestamp.
        builder.append(Tools.formatDate("" + System.currentTimeMillis(), "yyyy年MM月dd日HH点"));
        builder.append("#蔚蓝地图#提示");
        builder.append(mCity.getCityName());
        if (mWeather != null) {
            builder.append(mWeather.desc);
        }
    }

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    // 将天气状态映射为天气图标的编号
    public int getWeatherType(int weatherState) {
        int wType = 0;
        switch (weatherState) {
            case 0:
                wType = 1;
                break;
            case 1:
                wType = 2;
                break;
            case 2:
                wType = 3;
                break;
            case 3:
            case 4:
                wType = 4;
                break;
            case 7:
            case 21:
                wType = 5;
                break;
            case 8:
            case 19:
            case 22:
            case 32:
                wType = 6;
                break;
            case 9:
            case 23:
                wType = 7;
                break;
            case 10:
            case 11:
            case 12:
            case 24:
            case 25:
                wType = 8;
                break;
            case 53:
                wType = 9;
                break;
            case 31:
            case 64:
                wType = 10;
                break;
            case 14:
            case 26:
                wType = 11;
                break;
            case 13:
            case 15:
            case 27:
            case 33:
                wType = 12;
                break;
            case 16:
            case 17:
            case 28:
                wType = 13;
                break;
            case 6:
                wType = 14;
                break;
            case 30:
                wType = 15;
                break;
            case 60:
                wType = 16;
                break;
            case 20:
            case 29:
                wType = 17;
                break;
            case 5:
                wType = 18;
                break;
            case 18:
            case 58:
            case 57:
                wType = 19;
                break;
            default:
                wType = 0;
                break;

        }
        return wType;
    }

    /**
     * Must run after initView has bound the views and after initSensor has set isSensor, because
     * the pressure branch reads both.
     */
    public void init() {
        mCity = (CityBean) getIntent().getSerializableExtra("city"); // 地址
        levelName = getIntent().getStringExtra("levelName"); // 空气质量等级
        aqiData = getIntent().getStringExtra("aqiData"); // aqi空气质量数值
        String windFx = getIntent().getStringExtra("windFx"); // 风向
        String pa = getIntent().getStringExtra("pa"); // 气压
        isHome = getIntent().getBooleanExtra("isHome", false);
        // When the screen is opened from home and the pressure sensor started, live sensor
        // readings drive the pressure row and the "pa" extra is ignored.
        if (isHome && isSensor) {
            mSensorManagerUtils.setPressureListener((mLevel) -> {
                tv_pa_name.setText(R.string.environment_sensor_pressure);
                tv_pa_value.setText(String.format("%shPa", mLevel));
            });
        } else {
            if (TextUtils.isEmpty(pa)) {
                tv_pa_name.setText(R.string.live_index_pa);
                tv_pa_value.setText("-");
            } else {
                // The extra is parsed as a float and truncated toward zero, so "1013.7" shows as
                // "1013hPa"; a non-numeric value throws here.
                int iPa = (int) Float.parseFloat(pa);
                tv_pa_name.setText(R.string.live_index_pa);
                tv_pa_value.setText(String.format(Locale.getDefault(), "%dhPa", iPa));
            }
        }

        if (mCity.isLocal()) {
            feedback.setVisibility(View.VISIBLE); // 地址有错  信息报错
            // For a located city the title is the district, or the city name when the district is
            // empty, followed by the street.
            String district = TextUtils.isEmpty(mCity.getDistrict()) ? mCity.getCityName() : mCity.getDistrict();
            String street = mCity.getStreet();
            String title = district + street;
            // Titles longer than nine characters are cut to their first eight plus "...", so a
            // ten-character title becomes eight characters and the ellipsis, while a
            // nine-character title is kept whole.
            if (title.length() > 9) {
                title = title.subSequence(0, 8) + "...";
            }
            mTitleBarView.setTitleMainText(title);
        } else {
            feedback.setVisibility(View.GONE);
            mTitleBarView.setTitleMainText(mCity.getCityName());
        }
        if (!TextUtils.isEmpty(windFx)) {
            tv_fx.setText(windFx);
        } else {
            tv_fx.setText("-");
        }


        mIndexAdapter = new HomeLivingAdapter(this);
        mIndexAdapter.setShowDesc(true);
        mIndexAdapter.setShowSelected(false);
        mIndexAdapter.setUseForHome(true);
        home_living_grid.setColumnCount(4);
        // A tapped cell opens the detail screen with the city and the LivingBean at that adapter
        // position.
        home_living_grid.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, LivingIndexDetailActivity.class);
            intent.putExtra("EXTRA_CITY", mCity);
            intent.putExtra("EXTRA_INDEX_ID", (LivingBean) mIndexAdapter.getItem(position));
            startActivity(intent);
        });
        tv_weather_temp.setTypeface(Typeface.createFromAsset(getAssets(), "font/DIN-Bold.otf"));
        // The monitoring point id is converted to a string for the weather request, while
        // refreshLiveIndex passes it as it is.
        getWeatherByCityid(mCity.getGroupId(), "" + mCity.monitoringPointId);
        // No progress indicator is shown for this first load, but the callbacks still call
        // cancelProgress.
        refreshLiveIndex();
    }

    private void initSensor() {
        mSensorManagerUtils = new SensorManagerUtils(this);
        // The boolean returned by start() becomes isSensor, which init checks to choose between
        // sensor pressure and the intent extra.
        isSensor = mSensorManagerUtils.start();
    }

    /**
     * Runs after initView because mTitleBarView is assigned there; the left text closes the screen
     * and the right icon starts sharing.
     */
    private void initTitleBar() {
        mTitleBarView.setDividerVisible(false);
        mTitleBarView.setBackgroundColor(Color.TRANSPARENT);
        mTitleBarView.setOnLeftTextClickListener(view -> finish());
        mTitleBarView.setRightTextDrawable(R.mipmap.weather_share_icon);
        mTitleBarView.setOnRightTextClickListener(view -> onShare());
    }


    private void initView() {
        mTitleBarView = findViewById(R.id.titlebar);
        imgWeather = findViewById(R.id.img_weather);
        findViewById(R.id.tv_living_setting).setOnClickListener(this); // 设置
        feedback = findViewById(R.id.tv_weather_feedback);
        feedback.setOnClickListener(this);
        fl = findViewById(R.id.fl); // 分享的背景布局
        tv_weather_air_pollution = findViewById(R.id.tv_weather_air_pollution);// 当前空气质量
        tv_weather_temp = findViewById(R.id.tv_weather_temp); // 温度
        tv_weather_desc = findViewById(R.id.tv_weather_desc); // 天气描述
        tv_sd = findViewById(R.id.tv_sd); // 湿度
        wind_level = findViewById(R.id.wind_level);// 风量级别
        tv_fx = findViewById(R.id.tv_fx);
        tv_zwx = findViewById(R.id.tv_zwx); // 紫外线
        tv_weather_cuttent_air = findViewById(R.id.tv_weather_current_air); // 当前天气
        tv_weather_air_level = findViewById(R.id.tv_weather_air_level); // 当前空气质量
        weather_backgroud = findViewById(R.id.weather_backgroud);
        home_living_grid = findViewById(R.id.home_living_grid); // 生活指数的布局
        tv_pa_value = findViewById(R.id.tv_pa_value); // 气压
        tv_pa_name = findViewById(R.id.tv_pa_name);
        tv_altitude = findViewById(R.id.tv_altitude); // 海拔的值
        tv_al_name = findViewById(R.id.tv_al_name); // 海拔的类型
        // init is called last, after every view used by init and weatherCallback has been bound.
        init();
    }


    /**
     * 天气和空气接口返回结果监听
     */
    final BaseApi.INetCallback<WeatherBean> weatherCallback = new BaseApi.INetCallback<WeatherBean>() {

        @Override
        public void onSuccess(String result, WeatherBean weather) {
            // The result is stored before the null check, so a null response also clears any
            // weather stored earlier.
            setWeather(WeatherDetailActivity.this, weather); // 将数据保存起来
            if (weather != null) {
                // An empty AQI value leaves the pollution badge and the level text untouched. A
                // non-empty value must parse as an integer.
                if (!TextUtils.isEmpty(getAqiData(WeatherDetailActivity.this))) { // 空气质量 值
                    AirLevel mAirLevel = AirBean.findAItem(Integer.parseInt(getAqiData(WeatherDetailActivity.this)));
                    tv_weather_air_pollution.setText(getAqiData(WeatherDetailActivity.this));
                    tv_weather_air_pollution.setBackgroundResource(UIUtils.getAirLevelBackground(mAirLevel));
                    if (!TextUtils.isEmpty(getLevelName(WeatherDetailActivity.this))) { // 空气质量 等级
                        tv_weather_air_level.setText(getString(mAirLevel.resId));
                    }
                }

                // A null weatherState is handled like an unmapped state.
                int typeResId = weather.weatherState != null ? weather.weatherState.value() : -1; // 当前天气
                String img = "weather_icon_" + getWeatherType(typeResId);
                // The icon is looked up by name at runtime in the mipmap resources, so an
                // "weather_icon_N" entry must exist for each number getWeatherType can return.
                int resId = mContext.getResources().getIdentifier(img, "mipmap", mContext.getPackageName());
                getImgWeather(WeatherDetailActivity.this).setImageResource(resId);

                // A missing weather state leaves the condition label empty.
                String weatherName = weather.weatherState != null ? getResources().getString(weather.weatherState.getResId()) : ""; // 当前的天气情况
                tv_weather_cuttent_air.setText(weatherName);
                tv_weather_desc.setText(weather.desc);
                if (!TextUtils.isEmpty(weather.humidity)) { // 湿度
                    // The humidity value is shown with a percent sign added; empty humidity and
                    // empty UV values both show "-".
                    tv_sd.setText(String.format("%s%%", weather.humidity));
                } else {
                    tv_sd.setText("-");
                }
                if (!TextUtils.isEmpty(weather.ziWaiXian)) { // 紫外线
                    tv_zwx.setText(weather.ziWaiXian);
                } else {
                    tv_zwx.setText("-");
                }
                wind_level.setText(weather.windspeed); // 风速
                tv_weather_temp.setText(weather.currentTemp); // 当前气温
                boolean dayOn = !WeatherBean.isDayOn(weather);
                // 设置背景
                int resBgId = UIUtils.getWeatherIconRes(weather.weatherState, null, dayOn);
                Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), resBgId);
                float blurRadius = 3f;
                Bitmap blurBitmap = FastBlur.blur(originalBitmap, 70, true, blurRadius);
                weather_backgroud.setImageBitmap(blurBitmap);
            }
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            // A failed weather request only shows the error message; the views keep whatever they
            // held before.
            showToast(errorMsg);
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from LivingIndexListActivity reloads the grid; the progress shown here is
        // dismissed by either callback of refreshLiveIndex.
        if (requestCode == REQUEST_CODE_LIVINGINDEX) {
            showProgress();
            refreshLiveIndex();
        }
    }

    @Override
    public void onClick(View view) {
        // The settings entry opens the living-index list for result so its changes trigger a
        // reload, while feedback opens without waiting for a result and passes the current
        // mWeather.
        if (view.getId() == R.id.tv_living_setting) {
            Intent intent = new Intent(this, LivingIndexListActivity.class);
            intent.putExtra("currentCity", mCity);
            startActivityForResult(intent, REQUEST_CODE_LIVINGINDEX);
        } else if (view.getId() == R.id.tv_weather_feedback) {
            Intent intent = new Intent(mContext, WeatherFeedBackActivity.class);
            intent.putExtra("mWeather", mWeather);
            startActivity(intent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_detail);
        // The order of the init calls below matters, because init needs isSensor from initSensor
        // and initTitleBar needs the title bar bound in initView.
        StatusBarManager.setStatusBar(this, false);
        setupWindowInsets(false);
        initSensor();
        initView(); // 初始化视图
        initTitleBar(); // 初始化导航栏
        initLocation();
    }

    @SuppressLint("SetTextI18n")
    private void initLocation() {
        // The altitude listener is registered only when start() returns true.
        mLocationManagerUtils = new LocationManagerUtils(this);
        boolean isGranted = mLocationManagerUtils.start();
        if (isGranted) {
            mLocationManagerUtils.setLocationListener((altitude) -> {
                // Altitude is shown only when the screen was opened from home; isHome is set in
                // init, which has already run by the time initLocation is called.
                if (isHome) {
                    tv_altitude.setVisibility(View.VISIBLE);
                    tv_al_name.setVisibility(View.VISIBLE);
                    tv_altitude.setText(altitude + "M");
                }
            });
        }
    }

    /**
     * 分享图片
     */
    private void shareImage() {
        // The visible fl layout is captured, a bottom strip is added, and the result is saved to
        // the cache to produce the file that is shared.
        Bitmap shareBitmap = BitmapUtils.getViewBitmap(fl);
        Bitmap resultBitmap = UmengLoginShare.addShareBottomBitmap(this, shareBitmap);
        String sharepicPath = UmengLoginShare.saveBitmapToCache(mContext, resultBitmap);
        File file = new File(sharepicPath);
        // Only the raw capture is recycled here; the composed bitmap is kept until the share board
        // reports a result, an error or a cancel.
        BitmapUtils.recycleBitmap(shareBitmap);
        UmengLoginShare.ShowShareBoard(WeatherDetailActivity.this, file, "", "", builder.toString(), 1,
                new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    // Each of the three end callbacks recycles the composed bitmap, so whichever
                    // way the share ends, it is freed once.
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // 分享成功后回收此bitmap
                        BitmapUtils.recycleBitmap(resultBitmap);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        BitmapUtils.recycleBitmap(resultBitmap);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        BitmapUtils.recycleBitmap(resultBitmap);
                    }
                });
    }

    /**
     * Sharing requires a logged-in user; otherwise the login screen opens with request code 3,
     * which onActivityResult only passes to the superclass, so the user has to tap share again.
     */
    private void onShare() {
        if (PreferenceUtil.getLoginStatus(this)) {
            if (builder == null) {
                builder = new StringBuilder();
            }
            // The buffer is emptied so repeated shares do not stack earlier text.
            builder.setLength(0);
            addShareText();
            shareImage();
        } else {
            Intent intent = new Intent(this, QuickLoginActivity.class);
            startActivityForResult(intent, 3);
        }
    }

    /**
     * Results are delivered to weatherCallback, which fills the weather views.
     */
    private void getWeatherByCityid(String groupId, String montionginPointId) {
        BaseApi<WeatherBean> api = new GetWeatherDetailByCityIdApi_B1(groupId, montionginPointId);
        api.setCallback(weatherCallback);
        api.execute();
    }

    // 刷新生活指数
    private void refreshLiveIndex() {
        // The list is requested for the current city and monitoring point and replaces the grid
        // contents each time it succeeds.
        BaseApi<List<LivingBean>> api = new GetLiveIndexListApi(parseCityId(mCity.getCityId()), "0",
                mCity.monitoringPointId);
        api.setCallback(new BaseApi.INetCallback<List<LivingBean>>() {

            @Override
            public void onSuccess(String result, List<LivingBean> weather) {
                cancelProgress();
                // The adapter is set on the grid again after new data, so the grid rebuilds its
                // cells from the updated list.
                mIndexAdapter.setData(weather);
                home_living_grid.setAdapter(mIndexAdapter);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                cancelProgress();
            }
        });
        api.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks protect against onCreate failing before the helpers were created; both
        // helpers are released so their listeners stop after the screen is gone.
        if (mSensorManagerUtils != null) mSensorManagerUtils.release();
        if (mLocationManagerUtils != null) mLocationManagerUtils.release();
    }


}
