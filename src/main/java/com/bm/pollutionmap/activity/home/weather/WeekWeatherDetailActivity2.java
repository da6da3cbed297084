/*
 * Shows a several-day weather forecast for one city. onCreate reads the city, the current weather,
 * the list of days and a starting index from the Intent, builds one tappable column per day in a
 * horizontal strip, and loads a grid of living indexes from the network. Selecting a day, by tap
 * or by the delayed first selection, runs switchTab, which fills the detail views, sets a
 * processed background and slides an indicator under that column. The selected column's view state
 * records which day is current, and the share button reads it back to compose the share text.
 */
package com.bm.pollutionmap.activity.home.weather;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.pollutionmap.activity.BaseActivity2;
import com.galbenia.activity.ui.home.live.LivingIndexDetailActivity;
import com.galbenia.activity.ui.home.live.LivingIndexListActivity;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.adapter.HomeLivingAdapter;
import com.bm.pollutionmap.application.App;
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
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * @Description: 一周天气详情
 */
public class WeekWeatherDetailActivity2 extends BaseActivity2 implements View.OnClickListener {

    private CityBean city;
    /**
     * Current weather passed in by the caller; switchTab uses it only to choose between each day's
     * day or night fields.
     */
    private WeatherBean weather;
    private ArrayList<WeatherBean> weekList;
    private TextView tv_title; //城市名称
    private TextView weatherStatus;
    private TextView temperature;
    private TextView humidity;
    private TextView windLevel;
    private TextView wind;
    private LinearLayout weekLayout;
    private HorizontalScrollView weekScrollView;
    private HomeLivingAdapter indexAdapter;
    private IndexGridLayout indexGrid;
    private ImageView mIndicatorImage;

    /**
     * Index into weekList of the day selected first; read once by initData's delayed task.
     */
    private int dayPosition = 0;
    private ViewGroup rootLayout;
    /**
     * Share-text buffer, created on the first share and reused after that.
     */
    StringBuilder builder;
    private TextView zwx;
    private TextView weather_cuttent_air; // 当前空气质量
    private TextView weather_air_level; // 空气质量描述
    private TextView weather_air_pollution;//首页的空气质量
    private TextView bottom_temperature;//最低气温

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before any view work because initView reads city for the title and
        // initData iterates weekList.
        weekList = (ArrayList<WeatherBean>) getIntent().getSerializableExtra("weekList");
        city = (CityBean) getIntent().getSerializableExtra("city");
        weather = (WeatherBean) getIntent().getSerializableExtra("weather");
        dayPosition = getIntent().getIntExtra("dayPosition", 0);
        setContentView(R.layout.ac_week_weather2);
        // initView must run before initData, which fills the views looked up there.
        initView();
        initData();
    }

    private void initView() {
        rootLayout = (ViewGroup) findViewById(R.id.root_layout);
        mIndicatorImage = (ImageView) findViewById(R.id.week_day_indicator);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_local_white, 0,
                0, 0);
        tv_title.setText(city.getCityName());
        weatherStatus = (TextView) findViewById(R.id.tv_weather_status);
        temperature = (TextView) findViewById(R.id.tv_temperature);
        humidity = (TextView) findViewById(R.id.tv_sd);
        windLevel = (TextView) findViewById(R.id.tv_wind_level);
        wind = (TextView) findViewById(R.id.tv_fx);
        weekLayout = (LinearLayout) findViewById(R.id.week_layout);
        weekScrollView = (HorizontalScrollView) findViewById(R.id.week_scrollView);

        zwx = (TextView) findViewById(R.id.id_week_zwx);
        ImageButton shareBtn = (ImageButton) findViewById(R.id.ibtn_right);
        shareBtn.setOnClickListener(this);
        shareBtn.setImageResource(R.drawable.icon_share_white);
        findViewById(R.id.ibtn_left).setOnClickListener(this);
        findViewById(R.id.home_add_living).setOnClickListener(this);

        // Four-column grid of living indexes; a tap opens the detail screen with the city and the
        // LivingBean the adapter holds at that position.
        indexGrid = (IndexGridLayout) findViewById(R.id.home_living_grid);
        indexGrid.setColumnCount(4);
        indexGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WeekWeatherDetailActivity2.this, LivingIndexDetailActivity.class);
                intent.putExtra("EXTRA_CITY", city);
                intent.putExtra("EXTRA_INDEX_ID", (LivingBean) indexAdapter.getItem(position));
                startActivity(intent);
            }
        });

        //设置字体
        temperature.setTypeface(Typeface.createFromAsset(getAssets(), "font/DIN-Bold.otf"));
        weather_cuttent_air = (TextView) findViewById(R.id.tv_weather_cuttent_air);
        weather_air_level = (TextView) findViewById(R.id.tv_weather_air_level);
        weather_air_pollution = (TextView) findViewById(R.id.tv_weather_air_pollution);
        bottom_temperature=(TextView)findViewById(R.id.id_bottom_temperature);
        bottom_temperature.setTypeface(Typeface.createFromAsset(getAssets(), "font/DIN-Bold.otf"));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_add_living:
                // The list screen's result code is not checked; any return with this request code
                // reloads the grid in onActivityResult.
                startActivityForResult(new Intent(this, LivingIndexListActivity.class), REQUEST_CODE_LIVINGINDEX);
                break;
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ibtn_right:
                //分享
                if (PreferenceUtil.getLoginStatus(this)) {
                    if (builder == null) {
                        builder = new StringBuilder();
                    }
                    // Empties text left from an earlier share so each share starts from nothing.
                    builder.setLength(0);
                    addShareText();
                    // Shares a scaled capture of the whole root layout together with the composed
                    // text.
                    UmengLoginShare.ShowShareBoard(this,
                            UmengLoginShare.getScaleBitmap(rootLayout, this),
                            "", "", builder.toString()
                            , 1, null);
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), 3);
                }
                break;
        }
    }

    /**
     * Builds the share text from the day whose column is selected, found by scanning the strip for
     * a selected LinearLayout and reading its tagged WeatherBean.
     */
    private void addShareText() {
        int count = weekLayout.getChildCount();
        WeatherBean wb = null;
        for (int i = 0; i < count; i++) {
            View view = weekLayout.getChildAt(i);
            if (view.isSelected() && view instanceof LinearLayout) {
                wb = (WeatherBean) view.getTag();
            }
        }
        builder.append(city.getCityName());
        builder.append(getWeekString(wb));
        int aqiLevel = 0;
        try {
            aqiLevel = Integer.parseInt(wb.aqiLevel);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The data's level is one-based while sItems is zero-based: "3" gives index 2, while "0",
        // "1" or a non-numeric value all end at index 0.
        if (--aqiLevel < 0) {
            aqiLevel = 0;
        }
        AirLevel airLevel = AirBean.sItems[aqiLevel];
        builder.append("当前站点空气质量" + airLevel.text + "，");
        builder.append(getOutText(airLevel));
        builder.append("。");
        builder.append(city.getCityName()).append("5天空气质量预报和天气预报，详见#蔚蓝地图#");
    }

    /**
     * Maps the first five air levels to the matching go_out_reminder entries; any other level uses
     * the sixth entry.
     */
    private String getOutText(AirLevel airLevel) {
        String[] texts = getResources().getStringArray(R.array.go_out_reminder);
        switch (airLevel) {
            case YOU:
                return texts[0];
            case LIANG:
                return texts[1];
            case QING_WURAN:
                return texts[2];
            case ZHONG_WURAN:
                return texts[3];
            case ZHONGDU_WURAN:
                return texts[4];
            default:
                return texts[5];
        }
    }

    public static final int REQUEST_CODE_LIVINGINDEX = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A progress indicator is shown until the reload ends, whether it succeeds or fails.
        if (requestCode == REQUEST_CODE_LIVINGINDEX) {
            showProgress();
            refreshLiveIndex();
        }
    }

    /**
     * Requests the living indexes for the city and its monitoring point. On success the adapter
     * gets the new list and is set on the grid again so it redraws. On failure only the progress
     * indicator is dismissed, and the grid keeps what it had.
     */
    private void refreshLiveIndex() {
        GetLiveIndexListApi api = new GetLiveIndexListApi(city.getCityId(), "0",city.monitoringPointId);
        api.setCallback(new BaseApi.INetCallback<List<LivingBean>>() {
            @Override
            public void onSuccess(String errorCode, List<LivingBean> result) {
                cancelProgress();
                indexAdapter.setData(result);
                indexGrid.setAdapter(indexAdapter);
            }

            @Override
            public void onFail(String errorCode, String message) {
                cancelProgress();
            }
        });
        api.execute();
    }

    /**
     * Order matters: switchTab first clears every column through cancelAll, so the tapped column
     * must be marked selected afterwards or it would be cleared too.
     */
    private View.OnClickListener onDayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WeatherBean tag = (WeatherBean) v.getTag();
            switchTab(tag);
            v.setSelected(true);
        }
    };

    /**
     * Fills the detail area for one day. Night or day fields are chosen from the page's current
     * weather, not from the chosen day, so every day in one visit shows the same half.
     */
    private void switchTab(WeatherBean w) {
        cancelAll();
        //根据当前站点天气的白天黑夜改变背景
        Calendar calendar = Calendar.getInstance();
        int index = calendar.get(Calendar.HOUR_OF_DAY);
        // True when WeatherBean.isDayOn reports false for the current weather; that branch shows
        // the night state, night wind and a night background.
        boolean isDay = !WeatherBean.isDayOn(weather);

        // The UV text comes from preferences and is the same for every day; an empty value shows
        // "-".
        String zwx = PreferenceUtil.getZWX(this);
        if (isDay) {//当前站点天气如果是黑夜
            weatherStatus.setText(w.weatherNightState.getResId());
            temperature.setText(w.topTemp);
            bottom_temperature.setText(w.bottomTemp);
            windLevel.setText(w.nightWindspeed);
            wind.setText(w.nightWind);
            if (TextUtils.isEmpty(zwx)) {
                this.zwx.setText("-");
            } else {
                this.zwx.setText(zwx);
            }
            // The background is decoded from the day's night state and passed through
            // BlurImageUtils with 70 as the second argument, against 50 in the day branch.
            int residBg = UIUtils.getWeatherBackgroundResid(w.weatherNightState, null, true);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), residBg);
            bitmap = BlurImageUtils.FastBlur.doBlurWithScale(bitmap, 70, true, 3F);
            ImageView imageView = (ImageView) this.findViewById(R.id.weather_image_bg);
            imageView.setImageBitmap(bitmap);
        } else {
            weatherStatus.setText(w.weatherState.getResId());
            temperature.setText(w.topTemp);
            bottom_temperature.setText(w.bottomTemp);
            windLevel.setText(w.windspeed);
            wind.setText(w.wind);
            if (TextUtils.isEmpty(zwx)) {
                this.zwx.setText("-");
            } else {
                this.zwx.setText(zwx);
            }
            int residBg = UIUtils.getWeatherBackgroundResid(w.weatherState, null, false);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), residBg);
            bitmap = BlurImageUtils.FastBlur.doBlurWithScale(bitmap, 50, true, 3F);
            ImageView imageView = (ImageView) this.findViewById(R.id.weather_image_bg);
            imageView.setImageBitmap(bitmap);
        }
        // parseInt is guarded here, as in initData. A non-numeric aqiLevel counts as level 0.
        int aqiLevel = 0;
        try {
            aqiLevel = Integer.parseInt(w.aqiLevel);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        setAqi(aqiLevel);
        // With no columns there is nothing to place the indicator under, and the width division
        // below would divide by zero.
        if (weekLayout.getChildCount() == 0) return;
        // Centers the indicator under the day's column, assuming equal widths: a 600 px strip with
        // 6 columns gives 100 px each, and for a 20 px indicator under index 2, left = 200 + 40 =
        // 240.
        int dayPosition = weekList.indexOf(w);
        int childWidth = (weekLayout.getWidth() / weekLayout.getChildCount());
        int left = dayPosition * childWidth + (childWidth - mIndicatorImage.getWidth()) / 2;
        mIndicatorImage.setTranslationX(left);
    }

    /**
     * Clears the selected state of every column; their text views duplicate parent state, so they
     * drop it too.
     */
    private void cancelAll() {
        int count = weekLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = weekLayout.getChildAt(i);
            view.setSelected(false);
        }
    }

    /**
     * Builds one column per day in the strip, then sets up the living-index adapter and its first
     * load, schedules the first selection, and shows the current AQI held by App.
     */
    private void initData() {
        weekLayout.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_5);
        //每项宽度是屏幕5.5分之一
        float itemWidth = getResources().getDisplayMetrics().widthPixels / 5.5F;
        Iterator<WeatherBean> iterator = weekList.iterator();
        while (iterator.hasNext()) {
            WeatherBean w = iterator.next();
            LinearLayout item = new LinearLayout(this);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            // The tag carries the day to the click listener, addShareText and the delayed first
            // selection.
            item.setTag(w);
            item.setOnClickListener(onDayClickListener);

            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_13));
            textView.setTextColor(getResources().getColorStateList(R.color.text_white_gray));
            textView.setText(getWeekString(w));
            // The text views duplicate the column's state, so selecting the column switches their
            // color-state-list colors.
            textView.setDuplicateParentStateEnabled(true);

            TextView tvTime = new TextView(this);
            tvTime.setGravity(Gravity.CENTER);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dp_13));
            tvTime.setTextColor(getResources().getColorStateList(R.color.text_white_gray));
            tvTime.setText(w.time);
            tvTime.setDuplicateParentStateEnabled(true);

            TextView tvLevel = new TextView(this);
            tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.air_level_text_size));
            tvLevel.setDuplicateParentStateEnabled(true);
            tvLevel.setMinWidth(getResources().getDimensionPixelSize(R.dimen.air_level_min_width));
            tvLevel.setMinHeight(getResources().getDimensionPixelSize(R.dimen.air_level_min_height));
            tvLevel.setGravity(Gravity.CENTER);
            tvLevel.setTextColor(Color.WHITE);
            // Caps the level label at air_level_length characters and air_level_maxems ems.
            tvLevel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getResources().getInteger(R.integer.air_level_length))});
            tvLevel.setMaxEms(getResources().getInteger(R.integer.air_level_maxems));

            int aqiLevel = 0;
            try {
                aqiLevel = Integer.parseInt(w.aqiLevel);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Same one-based conversion as elsewhere, but here level 0 or a non-numeric value
            // shows "--" with no background instead of falling back to the first level.
            if (--aqiLevel >= 0) {
                AirLevel airLevel = AirBean.sItems[aqiLevel];
                tvLevel.setBackgroundResource(UIUtils.getAirRoundBgByAQI(airLevel));
                tvLevel.setText(airLevel.resId);
            } else {
                tvLevel.setBackground(null);
                tvLevel.setText("--");
            }

            item.addView(textView);
            item.addView(tvTime);
            item.addView(tvLevel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            weekLayout.addView(item, params);
        }
        indexAdapter = new HomeLivingAdapter(this);
        indexAdapter.setShowDesc(true);
        indexAdapter.setShowSelected(false);
        indexAdapter.setUseForHome(true);
        refreshLiveIndex();
        // Delayed by 300 ms so layout has had time to run before column and scroll view widths are
        // read.
        weekLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                View view = weekLayout.getChildAt(dayPosition);
                // Puts the chosen column's center at the scroll view's center: left 392, width 196
                // and a 1080 px view give 392 + 98 - 540 = -50.
                int dx = view.getLeft() + view.getWidth() / 2 - weekScrollView.getWidth() / 2;
                weekScrollView.smoothScrollTo(dx, 0);
                // switchTab clears every selection first, so the column is marked selected after
                // it.
                switchTab(weekList.get(dayPosition));
                view.setSelected(true);
            }
        }, 300);


        //数据
        if (!TextUtils.isEmpty(App.myAqiData)) {
            // Unlike the per-day levels, App.myAqiData is passed as the AQI value itself to
            // findAItem to pick the round background.
            AirLevel airLevel = AirBean.findAItem(Integer.parseInt(App.myAqiData));
            weather_air_pollution.setText(App.myAqiData);
            weather_air_pollution.setBackgroundResource(UIUtils.getAirRoundBgByAQI(airLevel));
        }
    }

    /**
     * Takes a one-based level: 1 shows the text of sItems[0]; 0 or below hides the label with
     * INVISIBLE, which keeps its space in the layout.
     */
    private void setAqi(int value) {
        value = value - 1;
        if (value >= 0) {
            AirLevel airLevel = AirBean.sItems[value];
            weather_air_level.setText(airLevel.resId);
            weather_air_level.setVisibility(View.VISIBLE);
        } else {
            weather_air_level.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Labels a day whose time is "month/day". In English the weekday name from w.week is always
     * used. Otherwise the calendar keeps the current year and time of day and only month and day
     * change, so the two instants differ by whole days: exactly one day back is yesterday, equal
     * is today, one day ahead is tomorrow, and anything else uses the weekday name.
     */
    private String getWeekString(WeatherBean w) {
        Calendar calendar = Calendar.getInstance();
        final long currentTill = calendar.getTimeInMillis();
        //格式: 月/日
        String[] arr = w.time.split("/");
        final int month = Integer.parseInt(arr[0]);
        final int day = Integer.parseInt(arr[1]);
        calendar.set(Calendar.MONTH, month - 1);//月数按照零基计算 所以我们减去1
        calendar.set(Calendar.DAY_OF_MONTH, day);
        final long weatherTill = calendar.getTimeInMillis();

        String week = w.week;
        if (App.getInstance().isEnglishLanguage()) {
            int weekResId = UIUtils.getWeekResId(week);
            return getString(weekResId);
        }
        if (weatherTill < currentTill && (currentTill - weatherTill) == DateUtils.DAY_IN_MILLIS) {
            return getString(R.string.yesterday);
        } else if (weatherTill == currentTill) {
            return getString(R.string.today);
        } else if (weatherTill > currentTill && (weatherTill - currentTill) == DateUtils.DAY_IN_MILLIS) {
            return getString(R.string.tomorrow);
        } else {
            int weekResId = UIUtils.getWeekResId(week);
            return getString(weekResId);
        }
    }

}
