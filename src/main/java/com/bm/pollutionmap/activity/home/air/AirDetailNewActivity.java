/*
 * Shows the air-quality detail for the city passed under the "city" extra: current AQI and
 * pollutant readings, humidity and wind, a forecast row, a history chart with hour, day, month and
 * year tabs, the city's ranking, and a sortable list of monitoring points. onCreate binds the
 * views, then getRefreshData sends the weather, monitoring-point, ranking and basic AQI requests;
 * a successful basic AQI reply starts the history and forecast requests. mCurrentPoint decides
 * whether requests target a selected point or the city. The history caches (hourList, dayList,
 * monthList, yearList) are filled by replies and cleared whenever a new point is picked.
 */
package com.bm.pollutionmap.activity.home.air;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.title.TitleBarView;
import com.bm.pollutionmap.activity.BaseActivity;
import com.bm.pollutionmap.activity.home.adapter.MonitorPointAdapter;
import com.bm.pollutionmap.activity.home.city.AirCitySortListActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.AirBean;
import com.bm.pollutionmap.bean.AirLevel;
import com.bm.pollutionmap.bean.AirYearData;
import com.bm.pollutionmap.bean.CityMonitorPoint;
import com.bm.pollutionmap.bean.IndexBean;
import com.bm.pollutionmap.bean.MonthDate;
import com.bm.pollutionmap.bean.WeatherBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.http.api.GetAQIBasicApi;
import com.bm.pollutionmap.http.api.GetAQIDetailApi;
import com.bm.pollutionmap.http.api.GetAQIDetailByMonthApi;
import com.bm.pollutionmap.http.api.GetAQIDetailByYearApi;
import com.bm.pollutionmap.http.api.GetCitySortApi;
import com.bm.pollutionmap.http.api.GetMonitoringPointsByCityidApi;
import com.bm.pollutionmap.http.api.GetWeather6JDayByCityIdApi;
import com.bm.pollutionmap.interfaces.ActionInterfaceInt;
import com.bm.pollutionmap.share.UmengLoginShare;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.UIUtils;
import com.bm.pollutionmap.view.PopIndex;
import com.bm.pollutionmap.view.weather.AirHistoryLayout;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.galbenia.activity.R;
import com.galbenia.activity.http.ApiWeatherUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ActionInterfaceInt so that choices in the point-list index popup (popIndex) arrive in
 * action().
 */
public class AirDetailNewActivity extends BaseActivity implements View.OnClickListener, ActionInterfaceInt {

    private TitleBarView mTitleBarView;// 标题栏
    private RecyclerView mRecyclerView;

    private TextView tv_index;
    private PopIndex mPop2Index;


    private TextView tvAirPm10;
    private TextView tvAirPm2_5;
    private TextView tvAirO3;
    private TextView tvAirCO;
    private TextView tvAirSO2;
    private TextView tvAirNO2;
    private TextView tvAirO3_8h;

    /**
     * Null means "not fetched yet"; refreshAQIHistoryView requests data whenever the cache for the
     * checked tab is null.
     */
    private List<AirBean> hourList;//数据列表
    private List<AirBean> dayList;
    /**
     * Keyed by the index request name (mIndexName at request time), so each pollutant's monthly
     * history is cached separately.
     */
    private final Map<String, List<MonthDate>> monthList = new HashMap<>();
    /**
     * Only ever holds the key "PM2_5", because the year tab always shows PM2.5.
     */
    private final Map<String, List<AirYearData>> yearList = new HashMap<>();
    private WeatherBean myWeatherData;
    /**
     * Replaced by the list each monitoring-point reply delivers, then sorted in place by
     * updatePointAdapter.
     */
    private List<CityMonitorPoint> mMonitorList;
    /**
     * Index used to request the monitoring-point list; getPage2 sets it to the first entry (AQI)
     * before getRefreshData reads it.
     */
    private IndexBean mCurrentIndexBean;
    /**
     * When null, requests fall back to the city's monitoringPointId, or to the city id if that is
     * 0.
     */
    private CityMonitorPoint mCurrentPoint;

    /**
     * Seven indexes for the history selector; mIndexlist2 holds the same seven plus O₃-8H for the
     * point-list popup.
     */
    private ArrayList<IndexBean> mIndexlist;
    private ArrayList<IndexBean> mIndexlist2;

    /**
     * Popup for the point-list index; mPop2Index is the separate, lazily built popup for the
     * history chart index.
     */
    private PopIndex popIndex;
    private ConsecutiveScrollerLayout mScrollerLayout;
    private ViewGroup airForcastLayout;

    private TextView tv_air_index_count;
    private TextView tv_pollution_status;
    private TextView tv_LevelMsg;
    private TextView tv_humidity;
    private TextView tv_wind;
    private TextView tvIndexUnit;
    private TextView index_year;
    private RadioButton tab_year;
    private TextView mHistoryIndexText;// 回溯指数选择器
    private RadioGroup historyTabLayout;
    private RadioButton tab_hour;
    private RadioButton tab_day;
    private RadioButton tab_month;
    private MonitorPointAdapter pointAdapter;
    /**
     * Single underline drawable that setGroupState moves onto whichever history tab is checked.
     */
    private Drawable drawable;
    private CityBean mCity;
    private AirHistoryLayout mAirHistoryLayout;// 历史小折线图
    private String mIndexName = "aqi";// 指数名称（最新aqi、6项指数）的缩写
    /**
     * Sort direction for the point list, flipped by each tap on the ranking header.
     */
    private boolean isDecs = true;
    private View rootView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData sets drawable before getPage2 uses it, getPage2 sets
        // mCurrentIndexBean before getRefreshData reads it, and initRecyclerView creates
        // pointAdapter before setListener attaches to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipe_air_detail_new_layout);
        initData(getIntent());
        initView();
        initTitleBar();
        initRecyclerView();
        setListener();
        getRefreshData();
    }


    private void initData(Intent intent) {
        if (intent != null) {
            // The activity expects a CityBean under "city"; later steps read mCity directly.
            mCity = (CityBean) intent.getExtras().getSerializable("city");
        }
        drawable = getResources().getDrawable(R.drawable.air_shape_btn_blue_rect2);
        mMonitorList = new ArrayList<>();

    }

    private void initView() {
        rootView = findViewById(R.id.root_view);
        mScrollerLayout = findViewById(R.id.csll);
        mTitleBarView = findViewById(R.id.titleBar);
        mRecyclerView = findViewById(R.id.recyclerView);
        getPage1();
        getPage2();
    }

    private void initTitleBar() {
        mTitleBarView.setDividerVisible(false);
        mTitleBarView.setBackgroundColor(Color.TRANSPARENT);
        mTitleBarView.setOnLeftTextClickListener(v -> finish());
        mTitleBarView.setRightTextDrawable(R.drawable.icon_title_share);
        mTitleBarView.setOnRightTextClickListener(v -> onShare());
    }

    private void onShare() {
        // Captures the whole root view, so the shared image shows the page as currently scrolled
        // and filled in.
        Bitmap bitmap = BitmapUtils.getViewBitmap(rootView);
        if (bitmap != null) {
            bitmap = UmengLoginShare.addShareBottomBitmap(this, bitmap);
            UmengLoginShare.ShowShareBoard(this, bitmap, "", "", "", 1, null);
        }
    }

    private void initRecyclerView() {
        pointAdapter = new MonitorPointAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(pointAdapter);
    }

    private void setListener() {
        // Picking a point clears all four history caches because they hold the previous point's
        // data; the basic AQI reply then refetches history and the forecast for the new point.
        pointAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCurrentPoint = pointAdapter.getItem(position);
            hourList = null;
            dayList = null;
            monthList.clear();
            yearList.clear();
            showProgress();
            getAQIBasicByMid(mCurrentPoint.id, false);
        });
    }

    /**
     * Binds the summary block; the six pollutant cells and the ranking text register this activity
     * as click listener.
     */
    private void getPage1() {
        airForcastLayout = findViewById(R.id.air_forcast_layout);
        tvAirO3 = findViewById(R.id.tv_air_type_O3);
        tvAirPm10 = findViewById(R.id.tv_air_type_PM10);
        tvAirPm2_5 = findViewById(R.id.tv_air_type_PM2_5);
        LinearLayout ll_PM10 = findViewById(R.id.ll_PM10);
        LinearLayout ll_PM2_5 = findViewById(R.id.ll_PM25);
        LinearLayout ll_O3 = findViewById(R.id.ll_O3);

        ll_PM10.setOnClickListener(this);
        ll_PM2_5.setOnClickListener(this);
        ll_O3.setOnClickListener(this);

        tvAirCO = findViewById(R.id.tv_air_type_CO);
        tvAirSO2 = findViewById(R.id.tv_air_type_SO2);
        tvAirNO2 = findViewById(R.id.tv_air_type_NO2);
        LinearLayout ll_SO2 = findViewById(R.id.ll_SO2);
        LinearLayout ll_NO2 = findViewById(R.id.ll_NO2);
        LinearLayout ll_CO = findViewById(R.id.ll_CO);
        ll_SO2.setOnClickListener(this);
        ll_NO2.setOnClickListener(this);
        ll_CO.setOnClickListener(this);

        tv_air_index_count = findViewById(R.id.tv_air_index_count);
        tv_pollution_status = findViewById(R.id.tv_pollution_status);
        tv_LevelMsg = findViewById(R.id.tv_LevelMsg);

        tv_humidity = findViewById(R.id.tv_humidity);
        tv_wind = findViewById(R.id.tv_wind);
        ImageView tv_waittime = findViewById(R.id.air_city_sort_animate);
        // The ranking area's frame animation starts as soon as the view is bound.
        AnimationDrawable drawable = (AnimationDrawable) tv_waittime.getBackground();
        drawable.start();
        tv_LevelMsg.setOnClickListener(this);
        tvAirO3_8h = findViewById(R.id.tv_air_type_O3_8h);
    }

    /**
     * Binds the history chart, its tabs and index selector, and the point-list header with its
     * index popup.
     */
    private void getPage2() {

        tvIndexUnit = findViewById(R.id.history_unit);
        index_year = findViewById(R.id.index_year);
        mAirHistoryLayout = findViewById(R.id.air_history_layout);

        historyTabLayout = findViewById(R.id.history_tab_layout);
        tab_hour = findViewById(R.id.tab_hour);
        tab_day = findViewById(R.id.tab_day);
        tab_month = findViewById(R.id.tab_month);
        tab_year = findViewById(R.id.tab_year);
        // The year tab starts underlined before any tab-change event fires.
        tab_year.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
        // On each tab change the underline moves first, then the chart is redrawn from cache or
        // fetched.
        historyTabLayout.setOnCheckedChangeListener((group, checkedId) -> {
            setGroupState(checkedId);
            refreshAQIHistoryView();
        });

        mHistoryIndexText = findViewById(R.id.index_selector);
        mHistoryIndexText.setOnClickListener(this);

        TextView tvPaiMing = findViewById(R.id.tv_paiming);
        tv_index = findViewById(R.id.tv_index);
        tv_index.setOnClickListener(this);
        tvPaiMing.setOnClickListener(this);


        // Request names double as API parameters and as monthList keys.
        mIndexlist = new ArrayList<>();
        mIndexlist.add(new IndexBean("AQI", "aqi"));
        mIndexlist.add(new IndexBean("PM2.5", "PM2_5"));
        mIndexlist.add(new IndexBean("PM10", "PM10"));
        mIndexlist.add(new IndexBean("O\u2083", "O3"));
        mIndexlist.add(new IndexBean("SO\u2082", "SO2"));//SO₂
        mIndexlist.add(new IndexBean("NO\u2082", "NO2"));//NO₂
        mIndexlist.add(new IndexBean("CO", "CO"));
        // Keeps popIndex and mIndexlist2 from being rebuilt if getPage2 runs again.
        if (popIndex == null) {
            mIndexlist2 = new ArrayList<>();
            mIndexlist2.addAll(mIndexlist);
            mIndexlist2.add(new IndexBean("O\u2083-8H", "O3_8H"));//O₃-8H
            mCurrentIndexBean = mIndexlist2.get(0);
            popIndex = new PopIndex(this, this, mIndexlist2);
            // Popup width is three dp_25 units.
            popIndex.setWidth(getResources().getDimensionPixelSize(R.dimen.dp_25) * 3);
        }

    }

    /**
     * Only the checked tab shows the underline; an id matching none of the four tabs leaves every
     * tab unchanged.
     */
    private void setGroupState(int checkId) {
        drawable.setBounds(0, 10, 0, 0);
        if (checkId == R.id.tab_hour) {
            tab_hour.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            tab_day.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tab_month.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tab_year.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else if (checkId == R.id.tab_day) {
            tab_hour.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tab_day.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            tab_month.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tab_year.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else if (checkId == R.id.tab_month) {
            tab_hour.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tab_day.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tab_month.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
            tab_year.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        } else if (checkId == R.id.tab_year) {
            tab_hour.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tab_day.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tab_month.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tab_year.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
        }
    }

    /**
     * Maps the checked tab to a type code (1 hour, 2 day, 3 month, 4 year) and its cache, then
     * either draws the cached list or fetches it. An empty but non-null cached list still counts
     * as cached and is drawn without refetching.
     */
    private void refreshAQIHistoryView() {
        int aqiType = 1;
        List<?> aqiList = null;
        String indexName = mIndexName;
        int checkedId = historyTabLayout.getCheckedRadioButtonId();
        if (checkedId == R.id.tab_hour) {
            aqiList = hourList;
            aqiType = 1;
            tvIndexUnit.setText("");
        } else if (checkedId == R.id.tab_day) {
            aqiList = dayList;
            aqiType = 2;
            tvIndexUnit.setText("");
        } else if (checkedId == R.id.tab_month) {
            aqiList = monthList.get(mIndexName);
            aqiType = 3;
            tvIndexUnit.setText("");
        } else if (checkedId == R.id.tab_year) {
            indexName = "PM2_5";
            aqiList = yearList.get(indexName);//必须传递“PM2_5”，也只有它才能匹配
            aqiType = 4;
            tvIndexUnit.setText(R.string.unit_μg);
            index_year.setText(R.string.pm2_5);
        }
        // On the year tab the index selector is hidden and the fixed PM2.5 label takes its place.
        mHistoryIndexText.setVisibility(aqiType == 4 ? View.GONE : View.VISIBLE);
        index_year.setVisibility(aqiType == 4 ? View.VISIBLE : View.GONE);
        if (aqiList != null) {
            mAirHistoryLayout.setHistoryData(aqiList, aqiType, indexName);
        } else {
            // Same id rule as elsewhere: a selected point wins, then the city's nonzero
            // monitoringPointId, else the city id flagged as a city; with no city nothing is
            // fetched.
            String mid = "";
            boolean isCityId = true;
            if (mCurrentPoint != null) {
                isCityId = false;
                mid = mCurrentPoint.id;
            } else if (mCity != null) {
                if (mCity.monitoringPointId == 0) {
                    isCityId = true;
                    mid = mCity.getId();
                } else {
                    isCityId = false;
                    mid = String.valueOf(mCity.monitoringPointId);
                }
            } else {
                return;
            }
            getAQIDetailByMid(mid, isCityId);
        }
    }

    /**
     * The type is read from the checked tab at call time. Each reply is cached under that type,
     * but drawn only if the same tab (and, for months, the same index) is still selected when it
     * arrives, so a late reply never overwrites the chart of a tab the user moved to.
     */
    private void getAQIDetailByMid(String mid, boolean isCityId) {
        int type = getAQIDetailType();
        if (type == 4) {
            BaseApi<List<AirYearData>> api;
            showProgress();
            // The year request always asks for PM2.5, whatever mIndexName is.
            api = new GetAQIDetailByYearApi(mid, isCityId, "PM2_5");
            ((GetAQIDetailByYearApi) api).setCallback(new BaseApi.INetCallback<List<AirYearData>>() {

                @Override
                public void onSuccess(String sign, List<AirYearData> list) {
                    cancelProgress();
                    // Cached even if the user has left the year tab, so returning to it needs no
                    // new request.
                    yearList.put("PM2_5", list);
                    tvIndexUnit.setText(R.string.unit_μg);
                    index_year.setText(R.string.pm2_5);
                    index_year.setVisibility(View.VISIBLE);
                    if (type == getAQIDetailType()) {
                        mAirHistoryLayout.setHistoryData(list, type, "PM2_5");
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    cancelProgress();

                    // A toast appears only when the server sent a message.
                    if (!TextUtils.isEmpty(msg)) {
                        Toast.makeText(AirDetailNewActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                }
            });
            api.execute();
        } else if (type == 3) {
            BaseApi<List<MonthDate>> api;
            // Captured now so the reply is stored under the index it was requested for, even if
            // the user picks another index meanwhile.
            String indexName = mIndexName;
            showProgress();
            // mid becomes "0" whenever the city's monitoringPointId is 0, even if a different id
            // was passed in; isCityId is not sent for months.
            if (mCity.monitoringPointId == 0) {
                mid = "0";
            }
            api = new GetAQIDetailByMonthApi(mid, mIndexName);
            ((GetAQIDetailByMonthApi) api).setCallback(new BaseApi.INetCallback<List<MonthDate>>() {

                @Override
                public void onSuccess(String sign, List<MonthDate> list) {
                    cancelProgress();
                    monthList.put(indexName, list);
                    if (indexName.equals(mIndexName) && type == getAQIDetailType()) {
                        mAirHistoryLayout.setHistoryData(list, type, indexName);
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                    // Nothing is cached on failure, so the next visit to the month tab requests
                    // again.
                    cancelProgress();

                }
            });
            api.execute();
        } else {

            // Hour and day share one API, distinguished by type 1 or 2; this branch shows no
            // progress dialog.
            BaseApi<List<AirBean>> api = new GetAQIDetailApi(mid, isCityId, type);
            ((GetAQIDetailApi) api).setCallback(new BaseApi.INetCallback<List<AirBean>>() {
                @Override
                public void onSuccess(String sign, List<AirBean> list) {
                    // Hour and day replies are cached either way, and drawn only if their tab is
                    // still the checked one.
                    if (type == 2) {
                        dayList = list;
                        if (type == getAQIDetailType()) {
                            mAirHistoryLayout.setHistoryData(list, type, mIndexName);
                        }
                    } else if (type == 1) {
                        hourList = list;
                        if (type == getAQIDetailType()) {
                            mAirHistoryLayout.setHistoryData(list, type, mIndexName);
                        }
                    }
                }

                @Override
                public void onFail(String sign, String msg) {
                }
            });
            api.execute();
        }
    }


    /**
     * Same mapping as refreshAQIHistoryView; no checked button (-1) or an unknown id falls back to
     * 1, the hour type.
     */
    private int getAQIDetailType() {
        int checkedId = historyTabLayout.getCheckedRadioButtonId();
        if (checkedId == R.id.tab_hour) {
            return 1;
        } else if (checkedId == R.id.tab_day) {
            return 2;
        } else if (checkedId == R.id.tab_month) {
            return 3;
        } else if (checkedId == R.id.tab_year) {
            return 4;
        }
        return 1;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_LevelMsg:
                // The ranking text is only filled by a successful getCitySort reply, so tapping
                // opens the ranking list only after that.
                if (!TextUtils.isEmpty(tv_LevelMsg.getText().toString())) {
                    Intent intent = new Intent(this, AirCitySortListActivity.class);
                    intent.putExtra("cityid", mCity.getId());
                    startActivity(intent);
                }

                break;
            case R.id.index_selector:
                // Built on first tap only; later taps reuse the same popup.
                if (mPop2Index == null) {
                    mCurrentIndexBean = mIndexlist.get(0);
                    mPop2Index = new PopIndex(this, index -> {
                        // mIndexName is updated before the refresh so the month lookup uses the
                        // new key; hour and day caches are not keyed by index and are simply
                        // redrawn with the new name.
                        mIndexName = mIndexlist.get(index).getReqestName();
                        mHistoryIndexText.setText(mIndexlist.get(index).getShowName());
                        refreshAQIHistoryView();
                        // Runs after the refresh, which blanked the unit: AQI (index 0) has no
                        // unit, CO (the last entry) uses mg, the rest μg; for example NO₂ at index
                        // 5 shows μg.
                        if (index == 0) {
                            tvIndexUnit.setText("");
                        } else if (index == mIndexlist.size() - 1) {
                            tvIndexUnit.setText(R.string.unit_mg);
                        } else {
                            tvIndexUnit.setText(R.string.unit_μg);
                        }
                    }, mIndexlist);
                    // 2.5 dp_25 units, truncated to whole pixels.
                    mPop2Index.setWidth((int) (getResources().getDimensionPixelSize(R.dimen.dp_25) * 2.5));
                }
                mPop2Index.showAsDropDown(v, 0, 0);
                break;
            case R.id.tv_index:
                // A choice in this popup is delivered to action().
                popIndex.showAsDropDown(v, 0, 0);
                break;
            case R.id.tv_paiming:
                // Flips the direction, then re-sorts the current list.
                isDecs = !isDecs;
                updatePointAdapter();
                break;
            default:
                break;
        }
    }

    private void updatePointAdapter() {
        // Sorts in place by indexValue parsed as a double; isDecs true puts the highest first. An
        // empty or unparsable indexValue counts as NaN, which sorts above every number.
        Collections.sort(mMonitorList, (o1, o2) -> {
            if (isDecs) {
                return Double.compare(MonitorPointAdapter.indexValue(o2), MonitorPointAdapter.indexValue(o1));
            } else {
                return Double.compare(MonitorPointAdapter.indexValue(o1), MonitorPointAdapter.indexValue(o2));
            }
        });
        // The adapter also receives the direction.
        pointAdapter.setList(mMonitorList, isDecs);
    }

    /**
     * Loads the current readings for a point or the city. On success it fills the summary and then
     * requests history for the checked tab and the forecast; on failure it still requests history,
     * treating the id as a point.
     */
    private void getAQIBasicByMid(String mid, boolean isCityId) {
        BaseApi.INetCallback<AirBean> callback = new BaseApi.INetCallback<AirBean>() {
            @Override
            public void onSuccess(String s, AirBean bean) {
                // Scrolls back to the top so the newly loaded summary is in view.
                mScrollerLayout.scrollTo(0, 0);
                cancelProgress();
                boolean isCity = false;
                pointAdapter.setCurrentCityAQI(bean);
                // A point query stores the returned id on the city, so later history and forecast
                // requests address that point.
                if (!isCityId) {
                    mCity.monitoringPointId = bean.getId();
                }
                mCity.aqi = bean;
                // The level object supplies both the status text and its background colour.
                AirLevel level = bean.findAItem();
                tv_air_index_count.setText(bean.getAQI());
                if (mCity != null) {
                    mTitleBarView.setTitleMainText(mCity.getCityName() + bean.getName());
                }
                tv_pollution_status.setText(level.getFullResId());
                tv_pollution_status.setBackgroundResource(UIUtils.getAirBgByAQI(level));

                // Argument order is pm2_5, pm10, no2, so2, co, o3, o3_8h.
                setRelativeIndex(bean.getPm2_5(), bean.getPm10(), bean.getNo2(), bean.getSo2(), bean.getCo(), bean.getO3(), bean.getO3_8h());

                String mid;
                if (mCurrentPoint != null) {
                    isCity = false;
                    mid = mCurrentPoint.id;
                } else {
                    if (mCity.monitoringPointId != 0) {
                        isCity = false;
                        mid = String.valueOf(mCity.monitoringPointId);
                    } else {
                        isCity = true;
                        mid = mCity.getId();
                    }
                }

                getAQIDetailByMid(mid, isCity);

                // Passes the city id plus the point id as a string, which is "0" for a city-level
                // view; getAirForcast5dayByCityId swaps "0" for the city id.
                getAirForcast5dayByCityId(mCity.getId(), String.valueOf(mCity.monitoringPointId));
            }

            @Override
            public void onFail(String s, String message) {

                // Falls back to a point-level history request; with no selected point and
                // monitoringPointId 0 this sends "0" with isCityId false.
                cancelProgress();
                String mid1 = "";
                if (mCurrentPoint != null) {
                    mid1 = mCurrentPoint.id;
                } else {
                    mid1 = String.valueOf(mCity.monitoringPointId);
                }
                getAQIDetailByMid(mid1, false);
            }
        };

        BaseApi<AirBean> api = new GetAQIBasicApi(mid, isCityId);
        ((GetAQIBasicApi) api).setCallback(callback);
        api.execute();
    }

    /**
     * Empty text becomes "-"; a number equal to zero, such as "0.0", becomes "-"; any other
     * number, such as "12.5", is returned unchanged. Text that does not parse is passed to
     * Tools.getDecimalTwo, and if that throws too the original text is kept.
     */
    private String checkNum(String str) {
        if (TextUtils.isEmpty(str)) {
            return "-";
        } else {
            try {
                if (Double.parseDouble(str) == 0) {
                    return "-";
                }
            } catch (Exception e) {

                try {
                    str = Tools.getDecimalTwo(str);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return str;
        }
    }

    private void setRelativeIndex(String pm2_5, String pm10, String no2, String so2, String co, String o3, String o3_8h) {
        tvAirPm2_5.setText(checkNum(pm2_5));
        tvAirPm10.setText(checkNum(pm10));
        tvAirNO2.setText(checkNum(no2));
        tvAirSO2.setText(checkNum(so2));
        tvAirO3.setText(checkNum(o3));
        tvAirCO.setText(checkNum(co));
        // O₃-8h is shown rounded to a whole number, e.g. "87.6" shows "88"; a missing or zero
        // value shows "-".
        if (checkNum(o3_8h).equals("-")) {
            tvAirO3_8h.setText(checkNum(o3_8h));
        } else {
            tvAirO3_8h.setText(String.format("%.0f", Float.parseFloat(o3_8h)));
        }
    }


    private void getAirForcast5dayByCityId(String cityId, String mid) {
        // An empty or "0" point id means a city-level view, so the city id is sent in both places.
        if (TextUtils.isEmpty(mid) || "0".equals(mid)) {
            mid = mCity.getId();
        }
        GetWeather6JDayByCityIdApi api = new GetWeather6JDayByCityIdApi(cityId, mid);
        api.setCallback(weather5dayCallback);
        api.execute();
    }

    BaseApi.INetCallback<List<WeatherBean>> weather5dayCallback = new BaseApi.INetCallback<List<WeatherBean>>() {
        @Override
        public void onSuccess(String sign, List<WeatherBean> list) {
            // Clears the previous cards so repeated replies rebuild the row instead of appending
            // to it.
            airForcastLayout.removeAllViews();
            airForcastLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(AirDetailNewActivity.this);
            if (list.size() > 6) {//最多显示六项
                list = list.subList(0, 6);
            }
            for (int i = 0; i < list.size(); i++) {
                View forcastView = inflater.inflate(R.layout.item_air_detail_forecast, null);
                TextView mairDay = forcastView.findViewById(R.id.tv_air_day);
                TextView mairDate = forcastView.findViewById(R.id.tv_air_date);
                TextView maqilevel = forcastView.findViewById(R.id.tv_aqi_level);
                // Widens the level badge in English, where level names are longer.
                if (App.getInstance().isEnglishLanguage()) {
                    maqilevel.setMinWidth(getDimen(R.dimen.dp_60));
                }
                WeatherBean weatherBean = list.get(i);
                // Calendar numbers days Sunday 1 to Saturday 7, and the checks below compare week
                // on that scale. For example on Monday (2): an entry with week 1 (Sunday) is
                // skipped as yesterday, 2 shows "today", 3 "tomorrow", and later days their
                // weekday name.
                int timeWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                int week = UIUtils.getWeekNum(weatherBean.week);
                String showTime = weatherBean.week;
                if (timeWeek - 1 == week || (timeWeek == 1 && week == 7)) {
                    // 跳过昨天
                } else {
                    if (timeWeek == week) {
                        showTime = getString(R.string.today);
                    } else if ((timeWeek + 1) == week) {
                        showTime = getString(R.string.tomorrow);
                    } else {
                        showTime = getString(UIUtils.getWeekResId(showTime));
                    }
                    mairDay.setText(showTime);
                    mairDate.setText(weatherBean.time);
                    // aqiLevel is 1-based: "3" selects sItems[2]; text that fails to parse stays
                    // 0, and like "0" it drops to -1 and shows "--".
                    int aqiItem = 0;
                    try {
                        aqiItem = Integer.parseInt(weatherBean.aqiLevel);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (--aqiItem >= 0) {
                        AirLevel airLevel = AirBean.sItems[aqiItem];
                        maqilevel.setBackgroundResource(UIUtils.getAirBitmapBgByAQI(airLevel));
                        maqilevel.setText(airLevel.resId);
                        maqilevel.setVisibility(View.VISIBLE);
                    } else {
                        maqilevel.setText("--");
                    }
                    // WRAP_CONTENT for both sides; weight 1 spreads the cards evenly across
                    // the row.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.weight = 1;
                    airForcastLayout.addView(forcastView, param);
                }
            }
        }

        @Override
        public void onFail(String sign, String msg) {
            // The whole forecast row is hidden when the forecast cannot be loaded.
            if (airForcastLayout != null) {
                airForcastLayout.setVisibility(View.GONE);
            }
        }
    };


    /**
     * position indexes mIndexlist2, so all eight entries including O₃-8H are valid. The chosen
     * name is saved to preferences and the point list is reloaded for that index; on failure the
     * list is emptied so the adapter shows no stale ranking.
     */
    @Override
    public void action(int position) {
        mCurrentIndexBean = mIndexlist2.get(position);
        tv_index.setText(mCurrentIndexBean.getShowName());
        PreferenceUtil.saveIndexType(this, tv_index.getText().toString().trim());
        showProgress();
        getMonitoringPointsByCityid(mCurrentIndexBean.getReqestName(), new BaseApi.INetCallback<List<CityMonitorPoint>>() {
            @Override
            public void onSuccess(String sign, List<CityMonitorPoint> bean) {
                cancelProgress();
                mMonitorList = bean;
                updatePointAdapter();
            }

            @Override
            public void onFail(String sign, String msg) {
                cancelProgress();
                mMonitorList.clear();
                updatePointAdapter();
            }
        });

    }

    /**
     * Always asks for the points of the current city, not of a selected point.
     */
    private void getMonitoringPointsByCityid(String name, BaseApi.INetCallback<List<CityMonitorPoint>> callback) {
        GetMonitoringPointsByCityidApi api = new GetMonitoringPointsByCityidApi(mCity.getId(), name);
        api.setCallback(callback);
        api.execute();
    }

    /**
     * Sends four independent requests; the progress dialog shown here is dismissed by the basic
     * AQI reply.
     */
    private void getRefreshData() {
        showProgress();
        ApiWeatherUtils.INSTANCE.GetWeatherInfoByCityid(mCity.getWeatherCId(), new BaseV2Api.INetCallback<WeatherBean>() {

            @Override
            public void onSuccess(String sign, WeatherBean mtqbean) {
                if (mtqbean != null) {
                    myWeatherData = mtqbean;
                    // Shows the humidity label followed by the value and a percent sign, e.g.
                    // humidity "65" shows the label then "65%".
                    tv_humidity.setText(String.format("%s%s%%", AirDetailNewActivity.this.getString(R.string.text_sd),myWeatherData.humidity));
                    // Direction and speed are joined with no separator.
                    String wind = myWeatherData.wind + myWeatherData.windspeed;

                    tv_wind.setText(wind);
                }
            }

            @Override
            public void onFail(String sign, String msg) {
            }
        });
        getMonitoringPointsByCityid(mCurrentIndexBean.getReqestName(), pointCallback);
        getCitySort(mCity.getId());
        // A selected point wins, then the city's nonzero monitoringPointId, otherwise the city id
        // flagged as a city.
        boolean isCityId = false;
        String mid = "";
        if (mCurrentPoint != null) {
            mid = mCurrentPoint.id;
        } else {
            if (mCity.monitoringPointId != 0) {
                mid = String.valueOf(mCity.monitoringPointId);
            } else {
                mid = mCity.getId();
                isCityId = true;
            }
        }
        getAQIBasicByMid(mid, isCityId);


    }

    /**
     * On success the list is replaced and sorted; on failure a city-level basic AQI request is
     * sent, in addition to the one getRefreshData already made.
     */
    BaseApi.INetCallback<List<CityMonitorPoint>> pointCallback = new BaseApi.INetCallback<List<CityMonitorPoint>>() {
        @Override
        public void onSuccess(String s, List<CityMonitorPoint> list) {
            mMonitorList = list;
            updatePointAdapter();
        }

        @Override
        public void onFail(String s, String message) {
            getAQIBasicByMid(mCity.getId(), true);
        }
    };


    /**
     * Builds the ranking sentence from the total and the rank, then enlarges the rank 1.2×, turns
     * it white and fakes bold; the styling starts at the last place the rank text occurs in the
     * sentence.
     */
    private void getCitySort(String cityId) {
        GetCitySortApi getCitySortApi = new GetCitySortApi(parseCityId(cityId));
        getCitySortApi.setCallback(new BaseApi.INetCallback<GetCitySortApi.SortBean>() {

            @Override
            public void onSuccess(String sign, GetCitySortApi.SortBean bean) {

                String txt = String.format(getString(R.string.text_air_city_sort), bean.total, bean.sort);
                SpannableStringBuilder builder = new SpannableStringBuilder(txt);
                int start = txt.lastIndexOf(bean.sort);
                int end = start + bean.sort.length();
                builder.setSpan(new RelativeSizeSpan(1.2f), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(0xFFFFFFFF), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Style NORMAL with this subclass gives bold through the paint's fake-bold flag
                // rather than a bold typeface.
                builder.setSpan(new BoldStyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_LevelMsg.setText(builder);
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
        getCitySortApi.execute();
    }

    /**
     * StyleSpan that turns on fake bold for both measuring and drawing, so the measured width
     * matches the bold glyphs that are drawn; the other overrides just delegate to StyleSpan.
     */
    static class BoldStyleSpan extends StyleSpan {

        public BoldStyleSpan(int style) {
            super(style);
        }

        @Override
        public int getSpanTypeId() {
            return super.getSpanTypeId();
        }

        @Override
        public int getStyle() {
            return super.getStyle();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setFakeBoldText(true);
            super.updateDrawState(ds);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setFakeBoldText(true);
            super.updateMeasureState(paint);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
        }
    }


}
