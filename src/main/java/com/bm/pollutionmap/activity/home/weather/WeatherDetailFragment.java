/*
 * Shows weather details for one city passed in the fragment arguments. init reads the city, AQI,
 * wind direction and pressure from the Bundle and fills the fixed fields. It then starts two
 * network requests: the weather callback fills the icon, text, humidity, UV and blurred
 * background, and the living-index callback fills the grid. For the home city, live barometer
 * readings and location altitude are shown through listeners that onCreateView registers and
 * onDestroy unregisters. Sharing captures the layout fl as a bitmap and adds a text line built
 * from the city and the latest weather reply.
 */
package com.bm.pollutionmap.activity.home.weather;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseFragment;
import com.bm.pollutionmap.activity.home.air.WeatherFeedBackFragment;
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
import com.galbenia.activity.ui.home.live.LivingIndexDetailActivity;
import com.galbenia.activity.ui.home.live.LivingIndexListActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.hjq.toast.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 首页本地天气Fragment
 */

public class WeatherDetailFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    IndexGridLayout home_living_grid;
    TextView tv_fx;
    TextView tv_zwx;
    TextView tv_sd, wind_level;
    private ImageView imgWeather;
    TextView tv_weather_temp, tv_weather_desc, tv_weather_air_pollution,
            tv_weather_cuttent_air, tv_weather_air_level;
    private CityBean mCity;
    private TitleBarView mTitleBarView;
    RelativeLayout fl;
    ImageView weather_backgroud;
    private HomeLivingAdapter mIndexAdapter;
    TextView tv_pa_value;
    TextView tv_pa_name;
    TextView tv_altitude;
    private WeatherBean mWeather;
    /**
     * AQI value as a string from the arguments. The weather callback parses it with
     * Integer.parseInt, so a non-empty value that is not an integer throws there.
     */
    private String aqiData;
    private String levelName;
    private TextView feedback;
    public final static int REQUEST_CODE_LIVINGINDEX = 1;
    /**
     * Read from the arguments in init. It gates the live-pressure listener and is also checked
     * each time an altitude update arrives.
     */
    private boolean isHome = false;
    /**
     * Set by initSensor from the result of registerSensor. init reads it, so initSensor must run
     * before initView.
     */
    private boolean isSensor = false;
    private LocationManagerUtils mLocationManagerUtils;
    private View tv_al_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_weather_detail2, container, false);
        // The order matters. initSensor sets isSensor before init reads it, and initView assigns
        // mTitleBarView and tv_altitude before initTitleBar and the altitude listener use them.
        initSensor();
        initView(view);
        initTitleBar();
        initLocation();
        return view;
    }

    private void initTitleBar() {
        mTitleBarView.setDividerVisible(false);
        mTitleBarView.setBackgroundColor(Color.TRANSPARENT);
        mTitleBarView.setOnLeftTextClickListener(v -> getMainActivity().onBackPressed());
        mTitleBarView.setRightTextDrawable(R.drawable.icon_title_share);
        mTitleBarView.setOnRightTextClickListener(v -> {
            onShare();
        });
    }

    private SensorManagerUtils mSensorManagerUtils;

    private void onShare() {
        // Users who are not logged in are sent to LoginActivity instead of sharing.
        boolean isLogin = PreferenceUtil.getLoginStatus(mContext);
        if (isLogin) {
            if (builder == null) {
                builder = new StringBuilder();
            }
            // The builder is reused across shares, so it is cleared first; without this, each
            // share would append to the previous text.
            builder.setLength(0);
            addShareText();
            shareImage();
        } else {//去登录
            Intent intent = new Intent(mContext, LoginActivity.class);
            // onActivityResult acts only on REQUEST_CODE_LIVINGINDEX, so coming back from login
            // with code 3 triggers no reload here.
            startActivityForResult(intent, 3);
        }
    }

    private void initLocation() {
        mLocationManagerUtils = new LocationManagerUtils(mContext);
        // The altitude listener is attached only when registration succeeds. isHome is checked on
        // every update, so for other cities the altitude views keep their layout visibility.
        boolean isRegister = mLocationManagerUtils.registerLocation();
        if (isRegister) {
            mLocationManagerUtils.setOnUpdateAltitudelistener(altitude -> {
                if (isHome) {
                    tv_altitude.setVisibility(View.VISIBLE);
                    tv_al_name.setVisibility(View.VISIBLE);
                    // An altitude of 45 displays as "45M".
                    tv_altitude.setText(altitude + "M");
                }
            });
        }
    }

    private void initSensor() {
        mSensorManagerUtils = new SensorManagerUtils(mContext);
        isSensor = mSensorManagerUtils.registerSensor();
    }

    private void initView(View view) {
        mTitleBarView = (TitleBarView) view.findViewById(R.id.titleBar);
        imgWeather = (ImageView) view.findViewById(R.id.img_weather_icon);
        view.findViewById(R.id.home_add_living).setOnClickListener(this);
        feedback = (TextView) view.findViewById(R.id.tv_feedback);
        feedback.setOnClickListener(this);
        fl = (RelativeLayout) view.findViewById(R.id.fl);
        tv_weather_air_pollution = (TextView) view.findViewById(R.id.tv_weather_air_pollution);
        tv_weather_temp = (TextView) view.findViewById(R.id.tv_weather_temp);
        tv_weather_desc = (TextView) view.findViewById(R.id.tv_weather_desc);
        tv_sd = (TextView) view.findViewById(R.id.tv_sd);
        wind_level = (TextView) view.findViewById(R.id.wind_level);
        tv_fx = (TextView) view.findViewById(R.id.tv_fx);
        tv_zwx = (TextView) view.findViewById(R.id.tv_zwx);
        tv_weather_cuttent_air = (TextView) view.findViewById(R.id.tv_weather_cuttent_air);
        tv_weather_air_level = (TextView) view.findViewById(R.id.tv_weather_air_level);
        weather_backgroud = (ImageView) view.findViewById(R.id.id_weather_backgroud);
        home_living_grid = (IndexGridLayout) view.findViewById(R.id.home_living_grid);

        tv_pa_value = (TextView) view.findViewById(R.id.tv_pa_value);
        tv_pa_name = (TextView) view.findViewById(R.id.tv_pa_name);
        tv_altitude = (TextView) view.findViewById(R.id.tv_altitude);
        tv_al_name = view.findViewById(R.id.tv_al_name);
        init();
    }

    /**
     * 初始化View
     */
    public void init() {
        mCity = (CityBean) getArguments().getSerializable("city");
        levelName = getArguments().getString("levelName");
        aqiData = getArguments().getString("aqiData");
        String windFx = getArguments().getString("windFx");
        String pa = getArguments().getString("pa");
        isHome = getArguments().getBoolean("isHome", false);

        // Live pressure replaces the passed value only for the home city on a device where the
        // sensor registered. Otherwise the "pa" argument is shown, or "-" when it is empty.
        if (isHome && isSensor) {
            mSensorManagerUtils.setOnPressureListener(pressure -> {
                tv_pa_name.setText(R.string.realtime_pa);
                // The pressure value is inserted as text, so a reading of 1013.2 shows as
                // "1013.2hPa".
                tv_pa_value.setText(String.format("%shPa", pressure));
            });
        } else {
            if (TextUtils.isEmpty(pa)) {
                tv_pa_name.setText(R.string.pa);
                tv_pa_value.setText("-");
            } else {
                // The fraction is truncated by the int cast: "1012.8" becomes 1012 and shows as
                // "1012hPa". A non-numeric string makes parseFloat throw.
                int newPa = (int) Float.parseFloat(pa);
                tv_pa_name.setText(R.string.pa);
                tv_pa_value.setText(String.format("%dhPa", newPa));
            }
        }

        // Local cities show the feedback entry and a title built from the district (or the city
        // name when the district is empty) followed by the street. Other cities show only the city
        // name.
        if (mCity.isLocal()) {
            feedback.setVisibility(View.VISIBLE);
            String cityName = !TextUtils.isEmpty(mCity.getDistrict()) ? mCity.getDistrict() : mCity.getCityName();
            String street = cityName + mCity.getStreet();
            // Titles longer than 9 characters keep their first 8 plus "...". A 12-character title
            // becomes 8 characters and "...", while one of exactly 9 is kept whole.
            if (street.length() > 9) {
                street = street.subSequence(0, 8) + "...";
            }
            mTitleBarView.setTitleMainText(street);
        } else {
            feedback.setVisibility(View.GONE);
            mTitleBarView.setTitleMainText(mCity.getCityName());
        }

        if (!TextUtils.isEmpty(windFx)) {
            tv_fx.setText(windFx);
        } else {
            tv_fx.setText("-");
        }

        mIndexAdapter = new HomeLivingAdapter(mContext);
        mIndexAdapter.setShowDesc(true);
        mIndexAdapter.setShowSelected(false);
        mIndexAdapter.setUseForHome(true);
        // 每行4个
        home_living_grid.setColumnCount(4);
        // The clicked position indexes the adapter's current data. The detail screen receives the
        // city and the chosen LivingBean.
        home_living_grid.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(mContext, LivingIndexDetailActivity.class);
            intent.putExtra("EXTRA_CITY", mCity);
            intent.putExtra("EXTRA_INDEX_ID", (LivingBean) mIndexAdapter.getItem(position));
            startActivity(intent);
        });

        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/DIN-Bold.otf");
        tv_weather_temp.setTypeface(typeface);

        String cityId = mCity.getCityId();
        // Concatenating with "" turns the monitoring point id into the string form the weather
        // request takes.
        String monitoringPointId = mCity.monitoringPointId + "";
        getWeatherByCityid(cityId, monitoringPointId);
        refreshLiveIndex();
    }

    private void getWeatherByCityid(String cityId, String monitoringPointId) {
        GetWeatherDetailByCityIdApi_B1 getWeatherByCityIdApi = new GetWeatherDetailByCityIdApi_B1(cityId, monitoringPointId);
        getWeatherByCityIdApi.setCallback(weatherCallback);
        getWeatherByCityIdApi.execute();
    }


    /**
     * Runs when the weather request returns. mWeather is assigned even when the reply is null, in
     * which case addShareText leaves out the description.
     */
    final BaseApi.INetCallback<WeatherBean> weatherCallback = new BaseApi.INetCallback<WeatherBean>() {

        @Override
        public void onSuccess(String sign, final WeatherBean weather) {
            mWeather = weather;
            if (weather != null) {
                if (!TextUtils.isEmpty(aqiData)) {
                    // The AQI number picks the level that sets the round background of the AQI
                    // label.
                    AirLevel airLevel = AirBean.findAItem(Integer.parseInt(aqiData));
                    tv_weather_air_pollution.setText(aqiData);
                    tv_weather_air_pollution.setBackgroundResource(UIUtils.getAirRoundBgByAQI(airLevel));
                }
                // The level text comes from the AQI-derived level. levelName only decides whether
                // the label is filled at all.
                if (!TextUtils.isEmpty(levelName) && !TextUtils.isEmpty(aqiData)) {
                    AirLevel airLevel = AirBean.findAItem(Integer.parseInt(aqiData));
                    tv_weather_air_level.setText(getString(airLevel.resId));
                }
                if (weather.weatherState != null) {
                    int weatherNumberIcon = weather.weatherState.value();
                    // The state value goes through getWeatherType to build a mipmap name; for
                    // example, a state of 3 or 4 gives "weather_icon_4". getIdentifier returns 0
                    // when no resource has that name.
                    String imgName = "weather_icon_" + getWeatherType(weatherNumberIcon);
                    int id = mContext.getResources().getIdentifier(imgName, "mipmap", mContext.getPackageName());
                    imgWeather.setImageResource(id);
                }
                String weatherName = weather.weatherState == null ? "" : getResources().getString(weather.weatherState.getResId());
                tv_weather_cuttent_air.setText(weatherName);
                tv_weather_desc.setText(weather.desc);
                if (!TextUtils.isEmpty(weather.humidity)) {
                    // "%%" writes a literal percent sign, so a humidity of "65" shows as "65%".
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
                // The flag is true when isDayOn reports false, and it selects the night variant of
                // the background.
                boolean isOnDayNight = !WeatherBean.isDayOn(weather);
                int resId = UIUtils.getWeatherBackgroundResid(weather.weatherState, null, isOnDayNight);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
                // The background resource is decoded and blurred before display, so the detail
                // text stays readable on top of it.
                Bitmap newBm = BlurImageUtils.FastBlur.doBlurWithScale(bitmap, 70, true, 3);
                // view is the root inflated in onCreateView, looked up again here instead of
                // through the weather_backgroud field.
                ImageView weatherBg = view.findViewById(R.id.id_weather_backgroud);
                weatherBg.setImageBitmap(newBm);
            }
        }

        @Override
        public void onFail(String sign, String msg) {
            // On failure only the message is shown as a toast; the fields keep what init set.
            ToastUtils.show(msg);
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.home_add_living) {
            Intent intent = new Intent(mContext, LivingIndexListActivity.class);
            startActivityForResult(intent, REQUEST_CODE_LIVINGINDEX);
        } else if (id == R.id.tv_feedback) {
            // This entry is reachable only for local cities, because init hides it for the others.
            startFragment(WeatherFeedBackFragment.class.getName(), null);
        }
    }


    private void shareImage() {
        // Captures fl as it is rendered now. addShareBottomBitmap returns the bitmap that is
        // shared, so the raw capture is recycled at once.
        final Bitmap bitmap = BitmapUtils.getViewBitmap(fl);
        final Bitmap bm = UmengLoginShare.addShareBottomBitmap(mContext, bitmap);
        BitmapUtils.recycleBitmap(bitmap);
        UmengLoginShare.ShowShareBoard(getActivity(), bm, "", "", builder.toString(), 1, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The shared bitmap is recycled on result, error or cancel, but not on start,
                // because the board is still using it then.
                BitmapUtils.recycleBitmap(bm);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                BitmapUtils.recycleBitmap(bm);

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                BitmapUtils.recycleBitmap(bm);

            }

        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LIVINGINDEX) {
            // The progress indicator is cancelled in both callbacks of refreshLiveIndex. The first
            // load from init shows none, but it still calls cancelProgress.
            showProgress();
            refreshLiveIndex();
        }
    }

    /**
     * 刷新生活指数
     */
    private void refreshLiveIndex() {
        GetLiveIndexListApi api = new GetLiveIndexListApi(parseCityId(mCity.getCityId()), "0", mCity.monitoringPointId);
        api.setCallback(new BaseApi.INetCallback<List<LivingBean>>() {

            @Override
            public void onSuccess(String sign, List<LivingBean> data) {
                cancelProgress();
                // The adapter is set again after each load, so the grid rebuilds from the new
                // list. This also covers the reload after the index list screen returns.
                mIndexAdapter.setData(data);
                home_living_grid.setAdapter(mIndexAdapter);
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
            }
        });
        api.execute();
    }

    /**
     * Created lazily in onShare and cleared there. addShareText assumes it is non-null.
     */
    private StringBuilder builder;


    private void addShareText() {
        // The share text is the current time formatted to the hour, then a fixed tag phrase, the
        // city name and, when a weather reply has arrived, its description.
        builder.append(Tools.parse(System.currentTimeMillis() + "", "yyyy年MM月dd日HH点"));
        builder.append("#蔚蓝地图#提示");
        builder.append(mCity.getCityName());
        if (mWeather != null) {
            builder.append(mWeather.desc);
        }

    }

    @Override
    public void onDestroy() {
        // Releases both the sensor and the location registration made in onCreateView, so their
        // listeners stop updating views after destruction.
        super.onDestroy();
        if (mSensorManagerUtils != null) {
            mSensorManagerUtils.unregisterSensor();
        }
        if (mLocationManagerUtils != null) {
            mLocationManagerUtils.unregisterLocation();
        }
    }

    /**
     * Maps the weather state code to an icon number from 1 to 19 by explicit lists; codes are
     * grouped and not contiguous, so 8, 19, 22 and 32 all give 6. Any unlisted code gives 0, which
     * leads to the name "weather_icon_0".
     */
    public int getWeatherType(int weatherNumberIcon) {
        int weatherType = 0;
        if (weatherNumberIcon == 0) {
            weatherType = 1;
        } else if (weatherNumberIcon == 1) {
            weatherType = 2;
        } else if (weatherNumberIcon == 2) {
            weatherType = 3;
        } else if (weatherNumberIcon == 3 || weatherNumberIcon == 4) {
            weatherType = 4;
        } else if (weatherNumberIcon == 7 || weatherNumberIcon == 21) {
            weatherType = 5;
        } else if (weatherNumberIcon == 8 || weatherNumberIcon == 19 || weatherNumberIcon == 22 || weatherNumberIcon == 32) {
            weatherType = 6;
        } else if (weatherNumberIcon == 9 || weatherNumberIcon == 23) {
            weatherType = 7;
        } else if (weatherNumberIcon == 10 || weatherNumberIcon == 11 || weatherNumberIcon == 12 || weatherNumberIcon == 24 || weatherNumberIcon == 25) {
            weatherType = 8;
        } else if (weatherNumberIcon == 53) {
            weatherType = 9;
        } else if (weatherNumberIcon == 31 || weatherNumberIcon == 64) {
            weatherType = 10;
        } else if (weatherNumberIcon == 14 || weatherNumberIcon == 26) {
            weatherType = 11;
        } else if (weatherNumberIcon == 15 || weatherNumberIcon == 27 || weatherNumberIcon == 33 || weatherNumberIcon == 13) {
            weatherType = 12;
        } else if (weatherNumberIcon == 16 || weatherNumberIcon == 17 || weatherNumberIcon == 28) {
            weatherType = 13;
        } else if (weatherNumberIcon == 6) {
            weatherType = 14;
        } else if (weatherNumberIcon == 30) {
            weatherType = 15;
        } else if (weatherNumberIcon == 60) {
            weatherType = 16;
        } else if (weatherNumberIcon == 20 || weatherNumberIcon == 29) {
            weatherType = 17;
        } else if (weatherNumberIcon == 5) {
            weatherType = 18;
        } else if (weatherNumberIcon == 18 || weatherNumberIcon == 58 || weatherNumberIcon == 57) {
            weatherType = 19;
        } else {
            weatherType = 0;
        }
        return weatherType;
    }

}
