/*
 * Shows a detailed weather screen for one city passed in the launching intent, with air quality,
 * pressure, altitude and a grid of living indices. onCreate sets up the sensor helper, binds the
 * views and reads the intent extras. It then fires two independent network requests: the weather
 * detail, whose callback fills the text fields, the icon and a blurred background, and the living
 * index list, which fills a four-column grid. The fetched weather is kept in mWeather so the share
 * text can reuse its description. Sharing captures the layout as an image once the user is logged
 * in, and returning from the index list reloads the grid.
 */
package com.bm.pollutionmap.activity.home.weather;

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
import com.galbenia.activity.ui.home.live.LivingIndexDetailActivity;
import com.galbenia.activity.ui.home.live.LivingIndexListActivity;
import com.galbenia.activity.ui.login.LoginActivity;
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
import com.bm.pollutionmap.util.BlurImageUtils;
import com.bm.pollutionmap.util.LocationManagerUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.SensorManagerUtils;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.galbenia.activity.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class WeatherDetailActivity2 extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the living index list screen; onActivityResult reloads the grid only for
     * this code, so any other result, including the login request code 3, is ignored here.
     */
    public static final int REQUEST_CODE_LIVINGINDEX = 1;
    private CityBean mCity;
    private HomeLivingAdapter mIndexAdapter;
    private TitleBarView mTitleBarView;
    /**
     * Both come from intent extras; a non-empty aqiData must be integer text because the weather
     * callback parses it with Integer.parseInt.
     */
    private String levelName;
    private String aqiData;
    private ImageView imgWeather;
    /**
     * Created lazily on the first share and cleared before each share, so text from an earlier
     * share never carries over.
     */
    private StringBuilder builder;
    private SensorManagerUtils mSensorManagerUtils;
    /**
     * True only when registerSensor succeeded; init() checks it to choose between live pressure
     * and the pressure passed in the intent.
     */
    private boolean isSensor = false;
    private LocationManagerUtils mLocationManagerUtils;
    private TextView tv_altitude;
    private View tv_al_name;
    /**
     * Read from the "isHome" extra, default false; it gates both the live pressure listener and
     * the altitude display.
     */
    private boolean isHome = false;
    /**
     * Root layout that shareImage captures as the share picture.
     */
    RelativeLayout fl;

    /**
     * 空气质量
     */
    TextView tv_weather_air_pollution;
    /**
     * 温度
     */
    TextView tv_weather_temp;
    /**
     * 天气描述
     */
    TextView tv_weather_desc;
    /**
     * 湿度
     */
    TextView tv_sd;
    /**
     * 风力
     */
    TextView wind_level;
    /**
     * 风向
     */
    TextView tv_fx;
    /**
     * 紫外线
     */
    TextView tv_zwx;
    /**
     * 天气状态
     */
    TextView tv_weather_cuttent_air;

    /**
     * 空气质量等级
     */
    TextView tv_weather_air_level;

    /**
     * 天气背景
     */
    ImageView weather_backgroud;
    /**
     * 生活指数列表
     */
    IndexGridLayout home_living_grid;
    /**
     * 当前气压值
     */
    TextView tv_pa_value;

    /**
     * 气压名称
     */
    TextView tv_pa_name;


    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_detail2);
        // The order matters: initSensor runs first because init(), reached through initView, reads
        // isSensor. initView assigns mTitleBarView and the altitude views, which initTitleBar and
        // the altitude listener in initLocation then use.
        initSensor();
        initView();
        initTitleBar();
        initLocation();
    }

    private void initTitleBar() {
        mTitleBarView.setDividerVisible(false);
        mTitleBarView.setBackgroundColor(Color.TRANSPARENT);
        mTitleBarView.setOnLeftTextClickListener(v -> {
            finish();
        });
        mTitleBarView.setRightTextDrawable(R.drawable.icon_title_share);
        mTitleBarView.setOnRightTextClickListener(v -> {
            onShare();
        });
    }

    private void onShare() {
        // Sharing needs a logged-in user; otherwise the login screen opens with request code 3,
        // which onActivityResult does not act on, so the user must tap share again after logging
        // in.
        if (PreferenceUtil.getLoginStatus(this)) {
            if (builder == null) {
                builder = new StringBuilder();
            }
            builder.setLength(0);
            // The text is built before the image because shareImage passes builder's content to
            // the share board.
            addShareText();
            shareImage();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 3);
        }
    }


    private void initLocation() {
        mLocationManagerUtils = new LocationManagerUtils(this);
        boolean tag = mLocationManagerUtils.registerLocation();
        // The altitude listener is attached only when location registration succeeded; otherwise
        // this class never touches the altitude views.
        if (tag) {
            mLocationManagerUtils.setOnUpdateAltitudelistener(height -> {
                // isHome was already set by init() during initView, so the flag is ready before
                // any update arrives; a height of 52 shows as "52M".
                if (isHome) {
                    tv_altitude.setVisibility(View.VISIBLE);
                    tv_al_name.setVisibility(View.VISIBLE);
                    tv_altitude.setText(height + "M");
                }

            });
        }

    }

    private void initSensor() {
        mSensorManagerUtils = new SensorManagerUtils(this);
        isSensor = mSensorManagerUtils.registerSensor();

    }

    private void initView() {
        mTitleBarView = findViewById(R.id.titleBar);
        imgWeather = findViewById(R.id.img_weather_icon);
        findViewById(R.id.home_add_living).setOnClickListener(this);
        findViewById(R.id.tv_feedback).setOnClickListener(this);
        fl = findViewById(R.id.fl);

        tv_weather_air_pollution = findViewById(R.id.tv_weather_air_pollution);
        tv_weather_temp = findViewById(R.id.tv_weather_temp);
        tv_weather_desc = findViewById(R.id.tv_weather_desc);
        tv_sd = findViewById(R.id.tv_sd);
        wind_level = findViewById(R.id.wind_level);
        tv_fx = findViewById(R.id.tv_fx);
        tv_zwx = findViewById(R.id.tv_zwx);
        tv_weather_cuttent_air = findViewById(R.id.tv_weather_cuttent_air);
        tv_weather_air_level = findViewById(R.id.tv_weather_air_level);
        weather_backgroud = findViewById(R.id.id_weather_backgroud);
        home_living_grid = findViewById(R.id.home_living_grid);
        tv_pa_value = findViewById(R.id.tv_pa_value);
        tv_pa_name = findViewById(R.id.tv_pa_name);
        tv_altitude = findViewById(R.id.tv_altitude);
        tv_al_name = findViewById(R.id.tv_al_name);
        init();
    }

    public void init() {
        // The city extra is required, since mCity is dereferenced below and in both requests
        // without a null check.
        mCity = (CityBean) getIntent().getSerializableExtra("city");
        levelName = getIntent().getStringExtra("levelName");
        aqiData = getIntent().getStringExtra("aqiData");
        String windFx = getIntent().getStringExtra("windFx");
        String pa = getIntent().getStringExtra("pa");
        isHome = getIntent().getBooleanExtra("isHome", false);
        // On the home path with a working sensor, the label switches to real-time pressure and
        // each sensor value is shown; otherwise the static "pa" extra is used.
        if (isHome && isSensor) {
            mSensorManagerUtils.setOnPressureListener(value -> {
                tv_pa_name.setText(R.string.realtime_pa);
                tv_pa_value.setText(String.format("%shPa", value));
            });
        } else {
            if (TextUtils.isEmpty(pa)) {
                tv_pa_name.setText(R.string.pa);
                tv_pa_value.setText("-");
            } else {
                // The cast truncates, so "1013.6" becomes 1013 and shows as "1013hPa"; non-numeric
                // text throws NumberFormatException out of onCreate.
                int paValue = (int) Float.parseFloat(pa);
                tv_pa_name.setText(R.string.pa);
                tv_pa_value.setText(String.format("%dhPa", paValue));
            }
        }
        // A local city is titled by district, or city name when the district is empty, plus
        // street; other cities show only the city name.
        if (mCity.isLocal()) {
            String cityAddr;
            if (TextUtils.isEmpty(mCity.getDistrict())) {
                cityAddr = mCity.getCityName() + mCity.getStreet();
            } else {
                cityAddr = mCity.getDistrict() + mCity.getStreet();
            }
            // Titles longer than 9 characters are cut to 8 plus "...", so a 12-character address
            // becomes 11 characters, while exactly 9 stays whole.
            if (cityAddr.length() > 9) {
                cityAddr = cityAddr.subSequence(0, 8) + "...";
            }
            mTitleBarView.setTitleMainText(cityAddr);
        } else {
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
        // Tapping a grid cell opens its detail screen with the city and the LivingBean taken from
        // the adapter at that position.
        home_living_grid.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, LivingIndexDetailActivity.class);
            intent.putExtra("EXTRA_CITY", mCity);
            LivingBean liv = (LivingBean) mIndexAdapter.getItem(position);
            intent.putExtra("EXTRA_INDEX_ID", liv);
            startActivity(intent);
        });
        tv_weather_temp.setTypeface(Typeface.createFromAsset(getAssets(), "font/DIN-Bold.otf"));
        // The weather and living index requests run independently and may finish in either order.
        getWeatherByCityid(mCity.getCityId(), mCity.monitoringPointId + "");
        refreshLiveIndex();
    }


    /**
     * 获取天气信息
     */
    private void getWeatherByCityid(String cityid, String mid) {
        // The result is handled asynchronously by weatherCallback.
        GetWeatherDetailByCityIdApi_B1 weatherapi = new GetWeatherDetailByCityIdApi_B1(cityid, mid);
        weatherapi.setCallback(weatherCallback);
        weatherapi.execute();
    }

    private WeatherBean mWeather;

    final BaseApi.INetCallback<WeatherBean> weatherCallback = new BaseApi.INetCallback<WeatherBean>() {
        @Override
        public void onSuccess(String sign, final WeatherBean weather) {
            // Stored before the null check, so a null response clears earlier weather and the
            // share text then omits the description.
            mWeather = weather;
            if (weather != null) {
                if (!TextUtils.isEmpty(aqiData)) {
                    // The AQI pill text and background come from aqiData in the intent, not from
                    // the fetched weather.
                    AirLevel airLevel = AirBean.findAItem(Integer.parseInt(aqiData));
                    tv_weather_air_pollution.setText(aqiData);
                    tv_weather_air_pollution.setBackgroundResource(UIUtils.getAirRoundBgByAQI(airLevel));
                }
                // The level label is filled only when both levelName and aqiData are non-empty,
                // but its text comes from the AirLevel found for aqiData.
                if (!TextUtils.isEmpty(levelName) && !TextUtils.isEmpty(aqiData)) {
                    AirLevel airLevel = AirBean.findAItem(Integer.parseInt(aqiData));
                    tv_weather_air_level.setText(getString(airLevel.resId));
                }
                // weatherState may be null; a missing state maps to no icon type.
                int rsId = weather.weatherState != null ? weather.weatherState.value() : -1;
                String name = "weather_icon_" + getWeatherType(rsId);
                //  获取资源id
                int resid = mContext.getResources().getIdentifier(name, "mipmap", mContext.getPackageName());
                imgWeather.setImageResource(resid);
                String curStatus = "";
                if (weather.weatherState != null) {
                    curStatus = getResources().getString(weather.weatherState.getResId());
                }
                tv_weather_cuttent_air.setText(curStatus);
                tv_weather_desc.setText(weather.desc);
                // Humidity "65" is shown as "65%"; an empty value shows "-".
                if (!TextUtils.isEmpty(weather.humidity))
                    tv_sd.setText(String.format("%s%%", weather.humidity));
                else
                    tv_sd.setText("-");
                if (!TextUtils.isEmpty(weather.ziWaiXian))
                    tv_zwx.setText(weather.ziWaiXian);
                else
                    tv_zwx.setText("-");
                wind_level.setText(weather.windspeed);
                tv_weather_temp.setText(weather.currentTemp);
                // The background picture depends on the weather state and on day or night; it is
                // decoded from resources and blurred before being set.
                boolean isNight = !WeatherBean.isDayOn(weather);
                int bgResId = UIUtils.getWeatherBackgroundResid(weather.weatherState, null, isNight);
                Bitmap temp = BitmapFactory.decodeResource(getResources(), bgResId);
                Bitmap blur = BlurImageUtils.FastBlur.doBlurWithScale(temp, 70, true, 3);
                ImageView im = findViewById(R.id.id_weather_backgroud);
                im.setImageBitmap(blur);
            }
        }

        @Override
        public void onFail(String sign, String message) {
            // The server message is shown as a toast, and the fields keep whatever they showed
            // before.
            showToast(message);
        }
    };

    /**
     * 获取天气对应的ICON
     */
    public int getWeatherType(int type) {
        // Maps a weather state value to an icon suffix from 1 to 19 by grouping codes. Any code
        // not listed yields 0, including the -1 used for a missing state; for example 23 gives 7
        // and 40 gives 0.
        int id = 0;
        if (type == 0) {
            id = 1;
        } else if (type == 1) {
            id = 2;
        } else if (type == 2) {
            id = 3;
        } else if (type == 3 || type == 4) {
            id = 4;
        } else if (type == 7 || type == 21) {
            id = 5;
        } else if (type == 8 || type == 19 || type == 22 || type == 32) {
            id = 6;
        } else if (type == 9 || type == 23) {
            id = 7;
        } else if (type == 10 || type == 11 || type == 12 || type == 24 || type == 25) {
            id = 8;
        } else if (type == 53) {
            id = 9;
        } else if (type == 31 || type == 64) {
            id = 10;
        } else if (type == 14 || type == 26) {
            id = 11;
        } else if (type == 13 || type == 15 || type == 27 || type == 33) {
            id = 12;
        } else if (type == 16 || type == 17 || type == 28) {
            id = 13;
        } else if (type == 6) {
            id = 14;
        } else if (type == 30) {
            id = 15;
        } else if (type == 60) {
            id = 16;
        } else if (type == 20 || type == 29) {
            id = 17;
        } else if (type == 5) {
            id = 18;
        } else if (type == 18 || type == 58 || type == 57) {
            id = 19;
        }
        return id;
    }

    @Override
    public void onClick(View v) {
        // The add button opens the index list for a result, so the grid reloads on return.
        if (v.getId() == R.id.home_add_living) {
            Intent intent = new Intent(this, LivingIndexListActivity.class);
            startActivityForResult(intent, REQUEST_CODE_LIVINGINDEX);
        } else if (v.getId() == R.id.tv_feedback) {

        }
    }

    private void shareImage() {
        // Captures the fl layout and adds the share footer, recycling the raw capture once the
        // composite bitmap has been built.
        Bitmap bitmap = BitmapUtils.getViewBitmap(fl);
        final Bitmap bm = UmengLoginShare.addShareBottomBitmap(this, bitmap);
        BitmapUtils.recycleBitmap(bitmap);
        UmengLoginShare.ShowShareBoard(this, bm, "", "", builder.toString(), 1, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The composite bitmap is recycled in each of result, error and cancel, but not in
                // onStart.
                BitmapUtils.recycleBitmap(bm);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                BitmapUtils.recycleBitmap(bm);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                BitmapUtils.recycleBitmap(bm);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LIVINGINDEX) {
            // The progress indicator is shown only for this reload; the first load from init()
            // runs without it.
            showProgress();
            refreshLiveIndex();
        }
    }

    private void refreshLiveIndex() {
        // Requests the indices for the current city and its monitoring point.
        GetLiveIndexListApi liveApi = new GetLiveIndexListApi(parseCityId(mCity.getCityId()), "0", mCity.monitoringPointId);
        liveApi.setCallback(new BaseApi.INetCallback<List<LivingBean>>() {
            @Override
            public void onSuccess(String sign, List<LivingBean> livingBeans) {
                // Both success and failure cancel the progress, so the indicator never stays on
                // screen after a reload.
                cancelProgress();
                mIndexAdapter.setData(livingBeans);
                // The adapter is set again after each data change so the grid shows the new list.
                home_living_grid.setAdapter(mIndexAdapter);
            }

            @Override
            public void onFail(String sign, String message) {
                cancelProgress();
            }
        });
        liveApi.execute();
    }

    private void addShareText() {
        // The share text is the current time in this pattern, then the tag text, the city name
        // and, when weather has loaded, its description.
        String dateFormat = "yyyy年MM月dd日HH点";
        builder.append(
                Tools.parse(System.currentTimeMillis() + "", dateFormat)

        );
        builder.append("#蔚蓝地图#提示");
        builder.append(mCity.getCityName());
        if (mWeather != null) {
            builder.append(mWeather.desc);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null guards cover the case where onCreate stopped before the helpers were created;
        // both are unregistered here because they were registered in onCreate.
        if (mSensorManagerUtils != null) {
            mSensorManagerUtils.unregisterSensor();
        }
        if (mLocationManagerUtils != null) {
            mLocationManagerUtils.unregisterLocation();
        }
    }
}
