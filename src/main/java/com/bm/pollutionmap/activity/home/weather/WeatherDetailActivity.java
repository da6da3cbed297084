/*
 * Shows current weather for the city passed in the launching intent. It reads intent extras for
 * the city, AQI, wind direction and pressure, then requests weather details and the living-index
 * list, filling the views as each callback arrives. Sensor readings can replace the pressure
 * value, and location updates can reveal altitude, but only when the intent marks the screen as
 * opened from home. The shared mWeather is set by the weather callback and feeds both the share
 * text and the feedback screen, so both see null until that request succeeds. Sharing captures the
 * layout as a bitmap and requires login first.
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

/** 天气详情 */
public class WeatherDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * onActivityResult reloads the index grid whenever a result with this code returns, whatever
     * its result code.
     */
    public static final int REQUEST_CODE_LIVINGINDEX = 1;
    private CityBean mCity;
    private String aqiData;
    private String levelName;
    TextView tv_weather_temp;
    TextView tv_weather_desc;
    TextView tv_sd;
    TextView wind_level;
    private ImageView imgWeather;
    /**
     * Set from the "isHome" extra in init. It gates both the live pressure display and the
     * altitude display.
     */
    private boolean isHome = false;
    private HomeLivingAdapter mIndexAdapter;
    IndexGridLayout home_living_grid;
    TextView tv_fx;
    TextView tv_zwx;
    TextView tv_weather_cuttent_air;
    TextView tv_weather_air_pollution;
    TextView tv_weather_air_level;
    RelativeLayout fl;
    ImageView weather_backgroud;
    private TextView feedback;
    private LocationManagerUtils mLocationManagerUtils;
    private SensorManagerUtils mSensorManagerUtils;
    /**
     * True only when initSensor registered the sensor. init reads it, so initSensor must run
     * before initView.
     */
    private boolean isSensor = false;
    /**
     * Reused buffer for the share text. It is created on the first share and cleared before each
     * share.
     */
    private StringBuilder builder;
    private TitleBarView mTitleBarView;
    /**
     * Null until the weather request succeeds, and null again if a success delivers a null bean.
     */
    private WeatherBean mWeather;
    TextView tv_pa_value;
    TextView tv_pa_name;
    private TextView tv_altitude;
    private View tv_al_name;

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    /**
     * Order matters here. initSensor must set isSensor before init (run from initView) checks it,
     * and initView must assign mTitleBarView before initTitleBar configures it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_detail2);
        initSensor();
        initView();
        initTitleBar();
        initLocation();
    }

    private void initTitleBar() {
        mTitleBarView.setDividerVisible(false);
        mTitleBarView.setBackgroundColor(Color.TRANSPARENT);
        mTitleBarView.setOnLeftTextClickListener(view -> finish());
        mTitleBarView.setRightTextDrawable(R.drawable.icon_title_share);
        mTitleBarView.setOnRightTextClickListener(view -> onShare());
    }

    /**
     * Logged-in users share the captured layout with freshly rebuilt text. Others go to the login
     * screen with request code 3. onActivityResult here only acts on REQUEST_CODE_LIVINGINDEX, so
     * after logging in the user must tap share again.
     */
    private void onShare() {
        if (PreferenceUtil.getLoginStatus(this)) {
            if (builder == null) {
                builder = new StringBuilder();
            }
            // Clearing stops text from an earlier share from being repeated in this one.
            builder.setLength(0);
            addShareText();
            shareImage();
        } else {
            Intent loginIntent = new Intent(WeatherDetailActivity.this, LoginActivity.class);
            startActivityForResult(loginIntent, 3);
        }
    }

    /**
     * The altitude views change only when registerLocation reports success and the screen was
     * opened from home. The text is the listener value followed by "M", so 35.2 becomes "35.2M".
     */
    private void initLocation() {
        mLocationManagerUtils = new LocationManagerUtils(this);
        if (mLocationManagerUtils.registerLocation()) {
            mLocationManagerUtils.setOnUpdateAltitudelistener(altitude -> {
                if (isHome) {
                    tv_altitude.setVisibility(View.VISIBLE);
                    tv_al_name.setVisibility(View.VISIBLE);
                    tv_altitude.setText(altitude + "M");
                }
            });
        }
    }

    private void initSensor() {
        mSensorManagerUtils = new SensorManagerUtils(this);
        isSensor = mSensorManagerUtils.registerSensor();
    }

    private void initView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.titleBar);

        imgWeather = (ImageView) findViewById(R.id.img_weather_icon);
        findViewById(R.id.home_add_living).setOnClickListener(this);
        feedback = (TextView) findViewById(R.id.tv_feedback);
        feedback.setOnClickListener(this);
        fl = (RelativeLayout) findViewById(R.id.fl);
        tv_weather_air_pollution = (TextView) findViewById(R.id.tv_weather_air_pollution);
        tv_weather_temp = (TextView) findViewById(R.id.tv_weather_temp);
        tv_weather_desc = (TextView) findViewById(R.id.tv_weather_desc);
        tv_sd = (TextView) findViewById(R.id.tv_sd);
        wind_level = (TextView) findViewById(R.id.wind_level);
        tv_fx = (TextView) findViewById(R.id.tv_fx);
        tv_zwx = (TextView) findViewById(R.id.tv_zwx);
        tv_weather_cuttent_air = (TextView) findViewById(R.id.tv_weather_cuttent_air);
        tv_weather_air_level = (TextView) findViewById(R.id.tv_weather_air_level);
        weather_backgroud = (ImageView) findViewById(R.id.id_weather_backgroud);
        home_living_grid = (IndexGridLayout) findViewById(R.id.home_living_grid);
        tv_pa_value = (TextView) findViewById(R.id.tv_pa_value);
        tv_pa_name = (TextView) findViewById(R.id.tv_pa_name);
        tv_altitude = findViewById(R.id.tv_altitude);
        tv_al_name = findViewById(R.id.tv_al_name);
        init();
    }

    public void init() {
        // mCity is dereferenced below without a null check, so callers must put a CityBean under
        // "city".
        mCity = (CityBean) getIntent().getSerializableExtra("city");
        levelName = getIntent().getStringExtra("levelName");
        aqiData = getIntent().getStringExtra("aqiData");
        String windFx = getIntent().getStringExtra("windFx");
        String paString = getIntent().getStringExtra("pa");
        isHome = getIntent().getBooleanExtra("isHome", false);
        // There are three pressure cases. From home with a registered sensor, each reading updates
        // the label and value, so 1012.5 shows as "1012.5hPa". Otherwise an empty "pa" extra shows
        // "-". Otherwise the extra is parsed as a float and truncated, so "1013.7" shows
        // "1013hPa"; a non-numeric extra makes parseFloat throw NumberFormatException.
        if (isHome && isSensor) {
            mSensorManagerUtils.setOnPressureListener(pressure -> {
                tv_pa_name.setText(R.string.realtime_pa);
                tv_pa_value.setText(String.format("%shPa",pressure));
            });
        } else if (TextUtils.isEmpty(paString)) {
            tv_pa_name.setText(R.string.pa);
            tv_pa_value.setText("-");
        } else {
            int pa = (int) Float.parseFloat(paString);
            tv_pa_name.setText(R.string.pa);
            tv_pa_value.setText(String.format("%dhPa",pa));
        }

        // Local cities show the feedback entry and a title built from the district (or the city
        // name when the district is empty) plus the street. Titles longer than 9 characters are
        // cut to their first 8 plus "...". An 11-character address becomes 8 characters and "...",
        // while a 9-character one stays whole.
        if (mCity.isLocal()) {
            feedback.setVisibility(View.VISIBLE);
            String address = TextUtils.isEmpty(mCity.getDistrict()) ? mCity.getCityName() : mCity.getDistrict();
            address = address + mCity.getStreet();
            if (address.length() > 9) {
                CharSequence charSequence = address.subSequence(0, 8);
                address = charSequence + "...";
            }
            mTitleBarView.setTitleMainText(address);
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
        // Items are laid out four per row. Tapping one opens its detail screen with the city and
        // the LivingBean at that adapter position.
        home_living_grid.setColumnCount(4);
        home_living_grid.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(WeatherDetailActivity.this, LivingIndexDetailActivity.class);
            intent.putExtra("EXTRA_CITY", mCity);
            intent.putExtra("EXTRA_INDEX_ID", (LivingBean) mIndexAdapter.getItem(position));
            startActivity(intent);
        });
        tv_weather_temp.setTypeface(Typeface.createFromAsset(getAssets(), "font/DIN-Bold.otf"));
        // Both requests start here without a progress dialog, yet the living-index callbacks still
        // call cancelProgress. The monitoring point id becomes a string by concatenation.
        getWeatherByCityid(mCity.getCityId(), "" + mCity.monitoringPointId);
        refreshLiveIndex();
    }

    private void getWeatherByCityid(String cityId, String mid) {
        GetWeatherDetailByCityIdApi_B1 api = new GetWeatherDetailByCityIdApi_B1(cityId, mid);
        api.setCallback(weatherCallback);
        api.execute();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_add_living) {
            startActivityForResult(
                    new Intent(WeatherDetailActivity.this, LivingIndexListActivity.class), REQUEST_CODE_LIVINGINDEX);
        } else if (v.getId() == R.id.tv_feedback) { // 意见反馈
            Intent intent = new Intent(mContext, WeatherFeedBackActivity.class);
            intent.putExtra("weather", mWeather);
            startActivity(intent);
        }
    }

    /**
     * Created during field initialization, so it exists before onCreate reaches
     * getWeatherByCityid.
     */
    final BaseApi.INetCallback<WeatherBean> weatherCallback = new BaseApi.INetCallback<WeatherBean>() {
        @Override
        public void onSuccess(String sign, final WeatherBean weather) {
            // Stored before the null check, so the share text and the feedback screen see exactly
            // what the last response delivered.
            mWeather = weather;
            if (weather != null) {
                if (!TextUtils.isEmpty(aqiData)) {
                    // aqiData is parsed as an int, and a non-numeric value throws
                    // NumberFormatException here. The resulting level picks the rounded background
                    // for the number.
                    AirLevel level = AirBean.findAItem(Integer.parseInt(aqiData));
                    tv_weather_air_pollution.setText(aqiData);
                    tv_weather_air_pollution.setBackgroundResource(UIUtils.getAirRoundBgByAQI(level));
                }
                if (!TextUtils.isEmpty(levelName) && !TextUtils.isEmpty(aqiData)) {
                    // This branch tests levelName but parses aqiData, so it relies on aqiData
                    // being a numeric string whenever both are set.
                    AirLevel level = AirBean.findAItem(Integer.parseInt(aqiData));
                    tv_weather_air_level.setText(getString(level.resId));
                }
                // A null weatherState is handled like an unmapped state.
                int weatherType = weather.weatherState != null ? weather.weatherState.value() : -1;
                // getWeatherType turns the state into an icon number, and the drawable is looked
                // up by name at runtime; state 7, for example, yields "weather_icon_5".
                // getIdentifier returns 0 when no mipmap of that name exists.
                String name = "weather_icon_" + getWeatherType(weatherType);
                int resId = WeatherDetailActivity.this.mContext.getResources().getIdentifier(name, "mipmap",
                        WeatherDetailActivity.this.mContext.getPackageName());
                imgWeather.setImageResource(resId);
                String weatherDesc = weather.weatherState != null
                        ? WeatherDetailActivity.this.getResources().getString(weather.weatherState.getResId()) : "";
                tv_weather_cuttent_air.setText(weatherDesc);
                tv_weather_desc.setText(weather.desc);
                if (!TextUtils.isEmpty(weather.humidity)) {
                    tv_sd.setText(String.format("%s%%", weather.humidity));
                } else {
                    tv_sd.setText("-");
                }
                if (!TextUtils.isEmpty(weather.ziWaiXian)) {
                    tv_zwx.setText(weather.ziWaiXian);
                } else {
                    tv_zwx.setText("-");
                }
                wind_level.setText(weather.windspeed);
                tv_weather_temp.setText(weather.currentTemp);
                // The background depends on both the weather state and day or night. The decoded
                // resource is blurred before display, and the view is found again by id rather
                // than through the weather_backgroud field.
                boolean isNight = !WeatherBean.isDayOn(weather);
                int backgroundResid = UIUtils.getWeatherBackgroundResid(weather.weatherState, null, isNight);
                Bitmap bm = BitmapFactory.decodeResource(getResources(), backgroundResid);
                Bitmap fastBlur = BlurImageUtils.FastBlur.doBlurWithScale(bm, 70, true, 3f);
                ImageView imageView = findViewById(R.id.id_weather_backgroud);
                imageView.setImageBitmap(fastBlur);
            }
        }

        @Override
        public void onFail(String sign, String msg) {
            // Only a toast is shown; the views keep whatever they displayed before.
            showToast(msg);
        }
    };

    private void shareImage() {
        // Captures the fl layout and composes it with a bottom strip. The raw capture is then
        // recycled, because only the composed bitmap goes to the share board.
        final Bitmap bm1 = BitmapUtils.getViewBitmap(fl);
        final Bitmap bm = UmengLoginShare.addShareBottomBitmap(this, bm1);
        BitmapUtils.recycleBitmap(bm1);
        UmengLoginShare.ShowShareBoard(this, bm, "", "", builder.toString(), 1,
                new UMShareListener() {

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // The composed bitmap is recycled on result, error or cancel, but not on
                        // start, since the share is still running then.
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
        // Any return from the living-index list reloads the grid, so changes made there appear.
        // Either refresh callback dismisses the progress shown here.
        if (requestCode == REQUEST_CODE_LIVINGINDEX) {
            showProgress();
            refreshLiveIndex();
        }
    }

    private void refreshLiveIndex() {
        // The city id passes through parseCityId and is sent together with the monitoring point
        // id.
        GetLiveIndexListApi api = new GetLiveIndexListApi(parseCityId(mCity.getCityId()), "0", mCity.monitoringPointId);
        api.setCallback(new BaseApi.INetCallback<List<LivingBean>>() {

            @Override
            public void onSuccess(String sign, List<LivingBean> list) {
                cancelProgress();
                // The adapter is attached again after each new data set so the grid rebuilds its
                // items.
                mIndexAdapter.setData(list);
                home_living_grid.setAdapter(mIndexAdapter);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }

        });
        api.execute();
    }

    private void addShareText() {
        // The text is the current time formatted to the hour, a fixed tag, the city name, and the
        // weather description only once a weather result has arrived.
        builder.append(Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点"));
        builder.append("#蔚蓝地图#提示");
        builder.append(mCity.getCityName());
        if (mWeather != null) {
            builder.append(mWeather.desc);
        }
    }

    @Override
    protected void onDestroy() {
        // Sensor and location listeners are released here. The null checks cover destruction
        // before the helpers were created.
        super.onDestroy();
        if (mSensorManagerUtils != null) {
            mSensorManagerUtils.unregisterSensor();
        }
        if (mLocationManagerUtils != null) {
            mLocationManagerUtils.unregisterLocation();
        }
    }

    // 把天气状态值映射为 weather_icon_ 图标的编号，未知状态返回 0
    public int getWeatherType(int weather) {
        // Each branch compares exact values, and several states share one icon number. The -1 used
        // for a null state falls through to the default.
        if (weather == 0) {
            return 1;
        } else if (weather == 1) {
            return 2;
        } else if (weather == 2) {
            return 3;
        } else if (weather == 3 || weather == 4) {
            return 4;
        } else if (weather == 7 || weather == 21) {
            return 5;
        } else if (weather == 8 || weather == 19 || weather == 22 || weather == 32) {
            return 6;
        } else if (weather == 9 || weather == 23) {
            return 7;
        } else if (weather == 10 || weather == 11 || weather == 12 || weather == 24 || weather == 25) {
            return 8;
        } else if (weather == 53) {
            return 9;
        } else if (weather == 31 || weather == 64) {
            return 10;
        } else if (weather == 14 || weather == 26) {
            return 11;
        } else if (weather == 13 || weather == 15 || weather == 27 || weather == 33) {
            return 12;
        } else if (weather == 16 || weather == 17 || weather == 28) {
            return 13;
        } else if (weather == 6) {
            return 14;
        } else if (weather == 30) {
            return 15;
        } else if (weather == 60) {
            return 16;
        } else if (weather == 20 || weather == 29) {
            return 17;
        } else if (weather == 5) {
            return 18;
        } else if (weather == 18 || weather == 58 || weather == 57) {
            return 19;
        } else {
            return 0;
        }
    }

}
