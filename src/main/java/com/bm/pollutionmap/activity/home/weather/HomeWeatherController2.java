/*
 * Builds the home weather panel from one inflated layout: a three-column pollutant grid, an
 * embedded air map controller, a four-column living-index grid, the hourly temperature strip and a
 * horizontal row of daily forecast cards. The owning fragment pushes data in through setBasicAQI,
 * setWeather, set24HourTemp, set5DayWeather and setLiving. Click handlers open detail screens
 * using the shared weekList and mWeather fields, which hold whatever the latest setWeather and
 * set5DayWeather calls stored, or null before then. Resume, pause and destroy are passed on to the
 * map controller once it exists.
 */
package com.bm.pollutionmap.activity.home.weather;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.pollutionmap.activity.IAreaController;
import com.galbenia.activity.ui.home.live.LivingIndexDetailActivity;
import com.bm.pollutionmap.activity.home.adapter.HomeAqi;
import com.bm.pollutionmap.activity.home.adapter.WeatherAqiAdapter;
import com.bm.pollutionmap.activity.home.air.AirDetailMapController;
import com.galbenia.activity.widget.item.FullyGridLayoutManager;
import com.galbenia.activity.widget.item.GridSpacingItemDecoration;
import com.bm.pollutionmap.activity.more.wiki.BaikeDetailActivity;
import com.bm.pollutionmap.adapter.HomeLivingAdapter;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.LivingBean;
import com.bm.pollutionmap.bean.TempBean;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.weather.IndexGridLayout;
import com.bm.pollutionmap.view.weather.TempHourLayout;
import com.bm.pollutionmap.view.weather.TempVerticalView;
import com.galbenia.activity.R;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeWeatherController2 extends IAreaController implements View.OnClickListener {

    public View view;
    private final HomeWeatherFragment mFragment;
    private final Context context;
    private HomeLivingAdapter mIndexAdapter;
    private AirDetailMapController airDetailMapController;
    private TempHourLayout mTempHourLayout;
    private IndexGridLayout mLivingGrid;
    private LinearLayout mMapLayout;
    private LinearLayout m5dayLayout;
    private RecyclerView mRecyclerView;
    private WeatherAqiAdapter mAqiAdapter;
    /**
     * One listener serves every day card; it tells cards apart by the view id set to each card's
     * list index in set5DayWeather.
     */
    private final ToWeekWeather toWeekClick;
    /**
     * Last non-empty list given to set5DayWeather; null until then, and sent to detail screens by
     * both the day-card and living-index clicks.
     */
    List<WeatherBean> weekList;

    public HomeWeatherController2(Context context, HomeWeatherFragment fragment) {
        super(context);
        this.mFragment = fragment;
        this.context = context;
        toWeekClick = new ToWeekWeather();
        // Inflated with no parent, then also stored in the inherited rootView field.
        view = LayoutInflater.from(context).inflate(R.layout.ac_home_weather_2, null);
        rootView = this.view;
        // initView must run first because the later init steps use the views it looks up.
        initView(view);
        initAqi();
        setMapControllerView();
        initLivingIndex();
    }

    private void initView(View view) {
        this.mTempHourLayout = (TempHourLayout) view.findViewById(R.id.hour_view_layout);
        this.mLivingGrid = (IndexGridLayout) view.findViewById(R.id.home_living_grid);
        this.mMapLayout = (LinearLayout) view.findViewById(R.id.home_map_view_layout);
        this.m5dayLayout = (LinearLayout) view.findViewById(R.id.weather_5day_layout);
        this.mRecyclerView = view.findViewById(R.id.rv_aqi);
    }

    private void initAqi() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // Item spacing is 8dp converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(getContext(), 8f), false));
        mAqiAdapter = new WeatherAqiAdapter();
        mRecyclerView.setAdapter(mAqiAdapter);
        // The item's type becomes the wiki id; for these tiles it is the last constructor argument
        // given in setBasicAQI.
        mAqiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HomeAqi homeAqi = (HomeAqi) adapter.getItem(position);
            Intent intent = new Intent(getContext(), BaikeDetailActivity.class);
            intent.putExtra("baike_id", homeAqi.getType());
            getContext().startActivity(intent);
        });
    }

    /**
     * The null checks make this a no-op without a map container and keep repeated calls from
     * creating and attaching a second map.
     */
    public void setMapControllerView() {
        if (mMapLayout != null && airDetailMapController == null) {
            // The map receives the fragment's city at creation; getAirDetailMapController pushes a
            // newer city later.
            airDetailMapController = new AirDetailMapController(context, mFragment, mFragment.getCity());
            View mapView = airDetailMapController.getView(LayoutInflater.from(context));
            mMapLayout.addView(mapView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void initLivingIndex() {
        mLivingGrid.setDividerColor(getContext().getResources().getColor(R.color.color_white_p30));
        mLivingGrid.setColumnCount(4);
        mIndexAdapter = new HomeLivingAdapter(context);
        mIndexAdapter.setShowDesc(true);
        mIndexAdapter.setShowSelected(false);
        mIndexAdapter.setShowAdd(true);
        mIndexAdapter.setUseForHome(true);
        mLivingGrid.setOnItemClickListener((parent, view, position, id) -> {
            // The last grid cell is taken as the add cell enabled by setShowAdd, so it opens the
            // full index list instead of a detail page; with a count of 8, position 7 opens the
            // list.
            if (position == (mIndexAdapter.getCount() - 1)) {
                mFragment.startLivingIndexList();
                return;
            }

            LivingBean bean = (LivingBean) mIndexAdapter.getItem(position);

            Intent intent = new Intent(mFragment.getActivity(), LivingIndexDetailActivity.class);
            intent.putExtra("EXTRA_CITY", mFragment.getCity());
            intent.putExtra("EXTRA_INDEX_ID", bean);
            // weekList is null until set5DayWeather has stored a list, and the cast needs the
            // stored list to be an ArrayList at runtime.
            intent.putExtra("EXTRA_CITY_WEATHER", (ArrayList<WeatherBean>) weekList);
            mFragment.startActivity(intent);

            // Reports an analytics event tagged with the tapped index's name.
            Map<String, String> extra = new HashMap<>();
            extra.put("index", bean.name);
            MobclickAgent.onEvent(getContext(), "EVENT_COUNT_HOME_INDEX", extra);
        });
    }

    /**
     * Rebuilds all six pollutant tiles on each call in a fixed order (PM2.5, PM10, O₃, SO₂, NO₂,
     * CO) and replaces the adapter's data; CO is in mg/m³, the rest in μg/m³.
     */
    public void setBasicAQI(AirBean aqi) {
        HomeAqi pm25 = new HomeAqi(aqi.getPm2_5(), "μg/m³", "PM2.5", getContext().getString(R.string.text_pm_25), "85");
        HomeAqi pm10 = new HomeAqi(aqi.getPm10(), "μg/m³", "PM10", getContext().getString(R.string.text_pm_10), "86");
        HomeAqi o3 = new HomeAqi(aqi.getO3(), "μg/m³", "O₃", getContext().getString(R.string.text_o3), "83");
        HomeAqi so2 = new HomeAqi(aqi.getSo2(), "μg/m³", "SO₂", getContext().getString(R.string.text_so2), "80");
        HomeAqi no2 = new HomeAqi(aqi.getNo2(), "μg/m³", "NO₂", getContext().getString(R.string.text_no2), "81");
        HomeAqi co = new HomeAqi(aqi.getCo(), "mg/m³", "CO", getContext().getString(R.string.text_co), "82");
        List<HomeAqi> datas = new ArrayList<>();
        datas.add(pm25);
        datas.add(pm10);
        datas.add(o3);
        datas.add(so2);
        datas.add(no2);
        datas.add(co);
        mAqiAdapter.setNewInstance(datas);
    }

    /**
     * Makes the map container visible and refreshes the controller with the fragment's current
     * city, then reruns its onViewCreated; the return value is always null.
     */
    public AirDetailMapController getAirDetailMapController() {
        mMapLayout.setVisibility(View.VISIBLE);
        if (airDetailMapController != null) {
            airDetailMapController.setCity(mFragment.getCity());
            airDetailMapController.onViewCreated();
        }
        return null;
    }

    public ViewGroup getMapLayout() {
        return mMapLayout;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return view;
    }

    /**
     * Left empty: the constructor already finds and sets up the views.
     */
    @Override
    public void onViewCreated(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller is null when the layout has no map container, hence the check in each
        // lifecycle callback.
        if (airDetailMapController != null) {
            airDetailMapController.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (airDetailMapController != null) {
            airDetailMapController.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (airDetailMapController != null) {
            airDetailMapController.onDestroy();
        }
    }

    WeatherBean mWeather;

    public void setWeather(WeatherBean weather) {
        mWeather = weather;
        mTempHourLayout.setWeather(weather);
    }

    /**
     * A null or empty list hides the 24-hour section only for foreign cities; for other cities the
     * section keeps its current visibility.
     */
    public void set24HourTemp(List<TempBean> list) {
        if (list != null && list.size() != 0) {
            view.findViewById(R.id.temp_24_layout).setVisibility(View.VISIBLE);
            mTempHourLayout.setVisibility(View.VISIBLE);
            mTempHourLayout.set24HourTemp(list);
            // Scrolling to the current hour is posted with a 200 ms delay, so it runs on the UI
            // thread later instead of inside this call.
            mTempHourLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTempHourLayout.scrollToNow();
                }
            }, 200);
        } else if (mFragment.getCity().isForeignCity()) {
            view.findViewById(R.id.temp_24_layout).setVisibility(View.GONE);
            mTempHourLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the forecast cards from scratch: one pass finds the overall temperature range, a
     * second inflates a card per day with labels, icons, temperature bar, wind and air level.
     */
    public void set5DayWeather(List<WeatherBean> list) {
        if (list != null && !list.isEmpty()) {
            m5dayLayout.removeAllViews();

            weekList = list;
            // maxTemp starts at 0, so when every high is below zero it stays 0; for highs of -3
            // and -1 the bar scale tops out at 0. A non-numeric temperature throws and ends the
            // whole rebuild.
            int maxTemp = 0;
            int minTemp = Integer.MAX_VALUE;
            for (WeatherBean w : list) {
                int max = Integer.parseInt(w.topTemp);
                int min = Integer.parseInt(w.bottomTemp);
                if (maxTemp < max) {
                    maxTemp = max;
                }

                if (minTemp > min) {
                    minTemp = min;
                }
            }

            // The return value is not used.
            WeatherBean.isDayOn(this.mWeather);
            // Defaults to the last card, so if no date matches today every card but the last is
            // dimmed.
            int todayPos = list.size() - 1;
            Calendar c = Calendar.getInstance();
            // now holds the current time of day; each card's date below keeps that same time, so
            // dates compare as whole-day differences.
            long now = c.getTimeInMillis();

            float density = context.getResources().getDisplayMetrics().density;

            float rate = 5;
            // Sizes each card so about five and a half fit across the screen; at 1080 px wide and
            // density 3, (1080 − 15) / 5.5 gives cards about 193 px wide.
            float width = (context.getResources().getDisplayMetrics().widthPixels - density * rate) / 5.5f;

            boolean isEnglish = App.getInstance().isEnglishLanguage();

            for (int i = 0; i < list.size(); i++) {
                // A divider of one dp (density pixels) goes before every card except the first.
                boolean needOffset = i != 0;
                if (needOffset) {
                    View vertical = new View(context);
                    vertical.setBackgroundResource(R.drawable.line_divider_vertical);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) density, LinearLayout.LayoutParams.MATCH_PARENT);
                    m5dayLayout.addView(vertical, lp);
                }

                View item = LayoutInflater.from(context).inflate(R.layout.layout_home_weather5, null);
                item.setOnClickListener(toWeekClick);
                // The card's id is its list index, sent as dayPosition when the card is tapped.
                item.setId(i);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) width, LinearLayout.LayoutParams.WRAP_CONTENT);
                m5dayLayout.addView(item, lp);

                WeatherBean weather = list.get(i);
                TextView week_tv = (TextView) item.findViewById(R.id.weather_day_week);
                TextView date_tv = (TextView) item.findViewById(R.id.weather_day_date);

                ImageView weather_icon = (ImageView) item.findViewById(R.id.weather_day_weather_icon);
                TextView weather_tv = (TextView) item.findViewById(R.id.weather_day_weather);

                ImageView weather_icon_night = (ImageView) item.findViewById(R.id.weather_day_weather_icon_night);
                TextView weather_tv_night = (TextView) item.findViewById(R.id.weather_day_weather_night);

                TempVerticalView temp_tv = (TempVerticalView) item.findViewById(R.id.weather_day_temp);
                TextView windy_tv = (TextView) item.findViewById(R.id.weather_day_windy);
                TextView aqiLevel = (TextView) item.findViewById(R.id.weather_day_aqi_level);
                TextView white_windy_tv = (TextView) item.findViewById(R.id.weather_white_day_windy);

                //处理星期
                String dayTextString = weather.time;
                // time is read as month/day; the month is reduced by one because Calendar months
                // start at zero, while year and time of day stay as now.
                String[] days = dayTextString.split("/");
                int month = Integer.parseInt(days[0]);
                int day = Integer.parseInt(days[1]);
                c.set(Calendar.MONTH, month - 1);
                c.set(Calendar.DAY_OF_MONTH, day);

                long temp = c.getTimeInMillis();
                String weekString = weather.week;

                // A card is today only when its timestamp equals now exactly, which holds because
                // only month and day were changed.
                if (temp == now) {
                    todayPos = i;
                }

                // English always shows the weekday name; other languages show yesterday, today or
                // tomorrow for dates exactly one day (86,400,000 ms) from now, else the weekday.
                if (isEnglish) {
                    weekString = context.getString(UIUtils.getWeekResId(weekString));
                } else {
                    if (temp < now && now - temp == 24 * 60 * 60 * 1000) {//早前一天
                        weekString = context.getString(R.string.yesterday);
                    } else if (temp == now) {
                        weekString = context.getString(R.string.today);
                    } else if (temp > now && temp - now == 24 * 60 * 60 * 1000) {//晚后一天
                        weekString = context.getString(R.string.tomorrow);
                    } else {
                        weekString = context.getString(UIUtils.getWeekResId(weekString));
                    }
                }

                //处理天气透明度
                if (i < todayPos) {
                    item.setAlpha(0.7f);
                } else {
                    item.setAlpha(1.0f);
                }

                week_tv.setText(weekString);
                date_tv.setText(weather.time);

                if (weather.weatherState != null) {
                    weather_tv.setText(weather.weatherState.getResId());
                }

                // The day code is turned into an icon number by getWeatherType and looked up by
                // name as a mipmap; an unlisted code yields number 0, and a name not found gives
                // resource id 0.
                String dimg = "weather_icon_" + getWeatherType(Integer.parseInt(weather.getWeatherNum()));
                int id = App.getInstance().getResources().getIdentifier(dimg, "mipmap", App.getInstance().getPackageName());
                weather_icon.setImageResource(id);

                if (weather.weatherNightState != null) {
                    weather_tv_night.setText(weather.weatherNightState.getResId());
                }

                // The night icon is left unset when the night code is empty; icon numbers 1 and 2
                // use dedicated night drawables instead of the shared day set.
                if (!TextUtils.isEmpty(weather.getWeatherNightNum())) {
                    int num = getWeatherType(Integer.parseInt(weather.getWeatherNightNum()));
                    if (num == 1) {
                        weather_icon_night.setImageResource(R.drawable.weather_icon_night_qing);
                    } else if (num == 2) {
                        weather_icon_night.setImageResource(R.drawable.weather_icon_night_yin);
                    } else {
                        String dimg1 = "weather_icon_" + num;
                        id = App.getInstance().getResources().getIdentifier(dimg1, "mipmap", App.getInstance().getPackageName());
                        weather_icon_night.setImageResource(id);
                    }
                }

                // Every card gets the same overall max and min, so the temperature bars share one
                // scale.
                temp_tv.setWeatherMinMax(weather, maxTemp, minTemp);


                white_windy_tv.setText(weather.wind + "\n" + weather.windspeed);
                windy_tv.setText(weather.nightWind + "\n" + weather.nightWindspeed);

                // aqiLevel is a 1-based level: "3" selects sItems[2]. An unparsable value stays 0,
                // becomes -1 after the decrement and shows "--" with no background.
                int aqi = 0;
                try {
                    aqi = Integer.parseInt(weather.aqiLevel);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                aqi--;
                if (aqi >= 0) {
                    AirLevel airLevel = AirBean.sItems[aqi];
                    aqiLevel.setBackgroundResource(UIUtils.getAirRoundBgByAQI(airLevel));
                    aqiLevel.setText(airLevel.resId);
                } else {
                    aqiLevel.setBackground(null);
                    aqiLevel.setText("--");
                }

            }
        } else {
            // An empty or null list clears the cards but leaves weekList and its earlier contents
            // unchanged.
            m5dayLayout.removeAllViews();
        }
    }

    /**
     * Opens the weekly detail screen with the full list, the current weather, the city and the
     * tapped card's index.
     */
    class ToWeekWeather implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(context, WeekWeatherDetailActivity.class);
            intent.putExtra("weekList", (Serializable) weekList);
            intent.putExtra("weather", mWeather);
            intent.putExtra("city", mFragment.getCity());
            intent.putExtra("dayPosition", v.getId());
            context.startActivity(intent);
        }
    }

    // 天气编号转换为图标编号
    public int getWeatherType(int state) {
        switch (state) {
            case 0://晴
                return 1;
            case 1://多云
                return 2;
            case 2://阴
                return 3;
            case 3://阵雨
            case 4://雷阵雨
                return 4;
            case 7://小雨
            case 21://小雨-中雨
                return 5;
            case 8://中雨
            case 19://冻雨
            case 22://中雨-大雨
            case 32://中雨
                return 6;
            case 9://大雨
            case 23://大雨-暴雨
                return 7;
            case 10://暴雨
            case 11://大暴雨
            case 12://特大暴雨
            case 24://暴雨-大暴雨
            case 25://大暴雨-特大暴雨
                return 8;
            case 53://霾
                return 9;
            case 31://中雪
            case 64://中雪
                return 10;
            case 14://小雪
            case 26://小雪-中雪
                return 11;
            case 13://阵雪
            case 15://大雪
            case 27://雨夹雪
            case 33://雨夹雪
                return 12;
            case 16://暴雪
            case 17://大暴雪
            case 28://大雪-暴雪
                return 13;
            case 6://雷电
                return 14;
            case 30://沙尘暴
                return 15;
            case 60://雾
                return 16;
            case 20://扬沙
            case 29://浮尘
                return 17;
            case 5: //雨转雪
                return 18;
            case 18://雾霾
            case 58://浮尘-雾
            case 57://扬沙-雾
                return 19;
        }
        return 0;
    }


    /**
     * Empty; the pollutant tiles are filled by setBasicAQI instead.
     */
    public void setAQI(AirBean aqi) {

    }

    /**
     * The adapter is given the new data and attached to the grid again on every call.
     */
    public void setLiving(List<LivingBean> list) {
        mIndexAdapter.setData(list);
        mLivingGrid.setAdapter(mIndexAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the add-living-index view is handled; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.home_add_living:
                mFragment.startLivingIndexList();
                break;
        }
    }

    /**
     * Starts drawing the temperature strip once its bottom edge is inside the list. Both positions
     * are window coordinates, so the list top is subtracted; with the list top at 200, the strip
     * top at 900 and a height of 300, the bottom is 1000, which is less than a list height of
     * 1200, so drawing starts.
     */
    public void onScroll(ListView scrollView) {
        int[] location = new int[2];
        scrollView.getLocationInWindow(location);
        int scrollViewTop = location[1];

        mTempHourLayout.getLocationInWindow(location);
        int top = location[1] - scrollViewTop;
        int h = mTempHourLayout.getHeight();
        int to = top + h;
        if (to < scrollView.getHeight()) {
            mTempHourLayout.startDraw();
        }
    }
}
