/*
 * Shows a week of forecast days for one city in a horizontal list, and fills a detail panel for
 * the selected day with its condition, high and low temperature, wind, UV value, air quality level
 * and a blurred background. The city, day list, current weather and starting day arrive as intent
 * extras, and onCreate reads them before setting up the views, title bar and list, because those
 * steps use them. Tapping a day calls switchTab, and the share button builds text from the
 * selected day plus a capture of the root layout. Living indexes are fetched from the network and
 * shown in a grid whose items open a detail screen.
 */
package com.bm.pollutionmap.activity.home.weather;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.adapter.HomeLivingAdapter;
import com.bm.pollutionmap.adapter.WeatherWeekAdapter;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.LivingBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetLiveIndexListApi;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BlurImageUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galbenia.activity.R;
import com.galbenia.activity.base.App;
import com.galbenia.activity.ui.home.live.LivingIndexDetailActivity;
import com.galbenia.activity.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekWeatherDetailActivity extends BaseActivity {
    /**
     * Forecast days shown in the list; dayPosition indexes into it.
     */
    private ArrayList<WeatherBean> weekList;

    private CityBean city;

    /**
     * Current conditions; switchTab uses only this, not the selected day, to choose between day
     * and night fields.
     */
    private WeatherBean weather;
    private TitleBarView mTitleBarView;
    private RecyclerView mRecyclerView;
    private WeatherWeekAdapter mWeekAdapter;
    /**
     * Stays 0 when the intent has no "dayPosition" extra.
     */
    private int dayPosition = 0;
    private ViewGroup rootLayout;
    private TextView weatherStatus;
    private TextView weather_air_level;
    private TextView weather_air_pollution;
    private TextView temperature;
    private TextView windLevel;
    private TextView wind;
    private TextView zwx;
    private TextView bottom_temperature;
    private IndexGridLayout indexGrid;
    private HomeLivingAdapter indexAdapter;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.ac_week_weather);
        // initData runs first because initTitleBar reads city and initWeather reads weekList and
        // dayPosition. initLivingIndex must run before loadData so indexAdapter exists when the
        // live index request succeeds.
        initData(getIntent());
        initView();
        initTitleBar();
        initWeather();
        initLivingIndex();
        loadData();

    }

    private void initData(Intent intent) {
        if (intent != null) {
            // Extras are read as they are; with no intent every field keeps its default (null
            // list, city and weather, day 0).
            weekList = (ArrayList<WeatherBean>) intent.getSerializableExtra("weekList");
            city = (CityBean) intent.getSerializableExtra("city");
            weather = (WeatherBean) intent.getSerializableExtra("weather");
            dayPosition = intent.getIntExtra("dayPosition", 0);
        }
    }

    private void initView() {
        mTitleBarView = (TitleBarView) findViewById(R.id.titleBar);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_weather);
        rootLayout = (ViewGroup) findViewById(R.id.root_layout);
        weatherStatus = (TextView) findViewById(R.id.tv_weather_status);
        weather_air_level = (TextView) findViewById(R.id.tv_weather_air_level);
        weather_air_pollution = (TextView) findViewById(R.id.tv_weather_air_pollution);
        temperature = (TextView) findViewById(R.id.tv_temperature);
        windLevel = (TextView) findViewById(R.id.tv_wind_level);
        wind = (TextView) findViewById(R.id.tv_fx);
        zwx = (TextView) findViewById(R.id.id_week_zwx);
        indexGrid = findViewById(R.id.home_living_grid);
        //温度
        Typeface mtypeface = Typeface.createFromAsset(getAssets(), "font/DIN-Bold.otf");
        temperature.setTypeface(mtypeface);
        bottom_temperature = (TextView) findViewById(R.id.id_bottom_temperature);
        bottom_temperature.setTypeface(Typeface.createFromAsset(getAssets(), "font/DIN-Bold.otf"));

    }

    private void initTitleBar() {
        mTitleBarView.setOnLeftTextClickListener(v -> finish());
        mTitleBarView.setTitleMainText(city.getCityName());
        mTitleBarView.setRightTextDrawable(R.drawable.icon_share_white);
        mTitleBarView.setOnRightTextClickListener(v -> onShare());

    }

    private void onShare() {
        // Sharing needs a logged-in user; otherwise the login screen opens and nothing is shared.
        if (PreferenceUtil.getLoginStatus(WeekWeatherDetailActivity.this)) {
            //分享
            if (builder == null) {
                builder = new StringBuilder();
            }
            // The builder is kept across shares, so it is emptied here to stop earlier share text
            // from piling up.
            builder.setLength(0);
            addShareText();
            // The share image is a scaled capture of rootLayout, so it shows whichever day is
            // currently selected.
            UmengLoginShare.ShowShareBoard(WeekWeatherDetailActivity.this, UmengLoginShare.getScaleBitmap(rootLayout, this), "", "", builder.toString(), 1, null);
        } else {
            startActivity(new Intent(WeekWeatherDetailActivity.this, LoginActivity.class));
        }
    }

    private void initWeather() {
        mWeekAdapter = new WeatherWeekAdapter(weekList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mWeekAdapter);
        // Highlights the starting day before the first switchTab fills the panel for it.
        mWeekAdapter.setCurrentPosition(dayPosition);
        mWeekAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                WeatherBean entity = (WeatherBean) adapter.getItem(position);
                // The adapter position is updated before switchTab, so addShareText later reads
                // the day the user picked.
                mWeekAdapter.setCurrentPosition(position);
                switchTab(entity);
            }
        });
        switchTab(weekList.get(dayPosition));
    }


    private void initLivingIndex() {
        // The click listener reads indexAdapter only when an item is tapped, so it can be set
        // before the adapter is created; the grid itself gets the adapter only after the request
        // succeeds.
        indexGrid.setColumnCount(4);
        indexGrid.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(WeekWeatherDetailActivity.this, LivingIndexDetailActivity.class);
            intent.putExtra("EXTRA_CITY", city);
            intent.putExtra("EXTRA_INDEX_ID", (LivingBean) indexAdapter.getItem(position));
            startActivity(intent);
        });
        indexAdapter = new HomeLivingAdapter(this);
        indexAdapter.setShowDesc(true);
        indexAdapter.setShowSelected(false);
        indexAdapter.setUseForHome(true);
    }

    /**
     * Reused share-text buffer, created on the first share.
     */
    StringBuilder builder;

    private void addShareText() {
        // Uses the adapter's selected day, not dayPosition, which only holds the starting day.
        WeatherBean entity = mWeekAdapter.getItem(mWeekAdapter.getPosition());
        builder.append(city.getCityName());
        builder.append(getWeekString(entity));
        int aqi = 0;
        try {
            aqi = Integer.parseInt(entity.aqiLevel);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Levels are 1-based, so "3" becomes index 2. A level of 0 or an unparseable value clamps
        // to sItems[0], so the share text always names a level, unlike setAqi, which hides it.
        if (--aqi < 0) aqi = 0;
        AirLevel level = AirBean.sItems[aqi];
        builder.append("当前站点空气质量" + level.text + "，");
        builder.append(getOutText(level));
        builder.append("。");
        builder.append(city.getCityName()).append("5天空气质量预报和天气预报，详见#蔚蓝地图#");
    }

    private String getOutText(AirLevel aqi) {
        // The reminder array needs at least six entries: five named levels map to indexes 0 to 4
        // and every other level uses index 5.
        String[] strings = getResources().getStringArray(R.array.go_out_reminder);
        switch (aqi) {
            case YOU:
                return strings[0];
            case LIANG:
                return strings[1];
            case QING_WURAN:
                return strings[2];
            case ZHONG_WURAN:
                return strings[3];
            case ZHONGDU_WURAN:
                return strings[4];
            default:
                return strings[5];
        }
    }

    private void refreshLiveIndex() {
        // Requests this city's living indexes for its monitoring point.
        GetLiveIndexListApi liveIndexApi = new GetLiveIndexListApi(city.getCityId(), "0", city.monitoringPointId);
        liveIndexApi.setCallback(new BaseApi.INetCallback<List<LivingBean>>() {
            @Override
            public void onSuccess(String sign, List<LivingBean> data) {
                // The progress indicator is closed on both success and failure; on failure the
                // grid never gets an adapter.
                cancelProgress();
                indexAdapter.setData(data);
                indexGrid.setAdapter(indexAdapter);
            }

            @Override
            public void onFail(String sign, String desc) {
                cancelProgress();
            }
        });
        liveIndexApi.execute();
    }

    private void switchTab(WeatherBean entity) {
        // Day or night is decided from the current weather, so every selected day shows its night
        // fields while it is night now.
        boolean isNight = !WeatherBean.isDayOn(weather);
        // The UV value comes from preferences, not from entity, so it is the same for every day;
        // an empty value shows "-".
        String mZwx = PreferenceUtil.getZWX(this);
        if (isNight) {
            weatherStatus.setText(entity.weatherNightState.getResId());
            // Both branches show the same topTemp and bottomTemp; only the condition, wind fields
            // and blur radius differ.
            temperature.setText(entity.topTemp);
            bottom_temperature.setText(entity.bottomTemp);
            windLevel.setText(entity.nightWindspeed);
            wind.setText(entity.nightWind);
            if (TextUtils.isEmpty(mZwx)) {
                zwx.setText("-");
            } else {
                zwx.setText(mZwx);
            }
            int resid = UIUtils.getWeatherBackgroundResid(entity.weatherNightState,
                    null, isNight);//天气背景图
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resid);
            // Night backgrounds are blurred with radius 70, day backgrounds with 50.
            bitmap = BlurImageUtils.FastBlur.doBlurWithScale(bitmap, 70, true, 3);
            ImageView weather_image_bg = (ImageView) findViewById(R.id.weather_image_bg);
            weather_image_bg.setImageBitmap(bitmap);
        } else {
            weatherStatus.setText(entity.weatherState.getResId());
            temperature.setText(entity.topTemp);
            bottom_temperature.setText(entity.bottomTemp);
            windLevel.setText(entity.windspeed);
            wind.setText(entity.wind);
            if (TextUtils.isEmpty(mZwx)) {
                zwx.setText("-");
            } else {
                zwx.setText(mZwx);
            }
            int resid = UIUtils.getWeatherBackgroundResid(entity.weatherState,
                    null, isNight);//天气背景图
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resid);
            bitmap = BlurImageUtils.FastBlur.doBlurWithScale(bitmap, 50, true, 3);
            ImageView weather_image_bg = (ImageView) findViewById(R.id.weather_image_bg);
            weather_image_bg.setImageBitmap(bitmap);
        }
        // aqiLevel is guarded here, as in the share text. A non-numeric aqiLevel counts as level 0.
        int aqiLevel = 0;
        try {
            aqiLevel = Integer.parseInt(entity.aqiLevel);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        setAqi(aqiLevel);
    }

    private void loadData() {
        refreshLiveIndex();
        // App.myAqiData is shown verbatim, and its parsed value picks the rounded background for
        // its level; it does not change with the selected day.
        if (!TextUtils.isEmpty(App.myAqiData)) {
            AirLevel level = AirBean.findAItem(Integer.parseInt(App.myAqiData));
            weather_air_pollution.setText(App.myAqiData);
            weather_air_pollution.setBackgroundResource(UIUtils.getAirRoundBgByAQI(level));
        }
    }

    private void setAqi(int aqiLevel) {
        AirLevel level;

        // Levels are 1-based: 1 maps to sItems[0]. A level of 0 or below, which includes the
        // non-numeric case, hides the label but keeps its space, since the view becomes INVISIBLE.
        if (--aqiLevel >= 0) {
            level = AirBean.sItems[aqiLevel];
            weather_air_level.setText(level.resId);
            weather_air_level.setVisibility(View.VISIBLE);
        } else {
            weather_air_level.setVisibility(View.INVISIBLE);
        }
    }

    private String getWeekString(WeatherBean entity) {
        Calendar calendar = Calendar.getInstance();
        long current = calendar.getTimeInMillis();
        // entity.time is read as "month/day"; for example, "6/16" sets month index 5 and day 16 in
        // the current year.
        String[] s = entity.time.split("/");
        int monthInt = Integer.parseInt(s[0]);
        int dayInt = Integer.parseInt(s[1]);
        calendar.set(Calendar.MONTH, monthInt - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayInt);
        // Only month and day change, so the time of day stays equal to now and tt differs from
        // current by whole days. For example, on June 15, "6/16" gives a difference of 86,400,000
        // ms and reads as tomorrow.
        long tt = calendar.getTimeInMillis();
        String w = entity.week;
        // English always uses the weekday name; other languages say yesterday, today or tomorrow
        // when the offset is exactly one day or zero.
        if (App.getInstance().isEnglishLanguage()) {
            return getString(UIUtils.getWeekResId(w));
        } else {
            if (tt < current && current - tt == 24 * 60 * 60 * 1000) {
                return getString(R.string.yesterday);
            } else if (tt == current) {
                return getString(R.string.today);
            } else if (tt > current && tt - current == 24 * 60 * 60 * 1000) {
                return getString(R.string.tomorrow);
            } else {
                return getString(UIUtils.getWeekResId(w));
            }
        }
    }
}
