/*
 * Shows carbon emission maps on the map screen and per-region detail on tap. When the panel is
 * shown, a config id is chosen from the carbon type and the province/city tab, the year images are
 * fetched, the seek bar gets at most the last six years, and the default year's image is laid over
 * the map as a ground overlay. A map or POI tap moves a single marker, reverse-geocodes the point
 * and matches the name against the local database. It then requests that region's detail and opens
 * an info window holding a bar chart. The fields year, typeid, zhibiaotype and currentLevel are
 * shared by both requests, so setCarbonType and the tab choice must be in place before data loads.
 * getView must run before show, because the image callback fills mSeekBar.
 */
package com.bm.pollutionmap.activity.map.carbon;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mibelix.amap.GeocodeManager;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.CarbonDetailBean;
import com.bm.pollutionmap.bean.CarbonGisBean;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.view.CarbonYearSeekBar;
import com.bm.pollutionmap.view.segment.OnTabSelectListener;
import com.bm.pollutionmap.view.segment.SegmentTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;

public class GreenhouseGasesController extends MapAreaController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Used to inflate the root layout, build marker icon views and create the geocoder.
     */
    private final Context mContext;
    private View mRootView;

    private SegmentTabLayout mSegmentTabLayout;

    /**
     * The one tapped-point marker. Each tap removes it and replaces it, and its object slot
     * carries the CarbonDetailBean that getInfoWindow reads.
     */
    private Marker currentMarket;

    /**
     * Value of currentLevel for the city tab. It is set together with typeid "0".
     */
    public static final int LEVEL_CITY = 1;

    /**
     * Value of currentLevel for the province tab (tab 0), set together with typeid "1".
     */
    public static final int LEVEL_PRVIENCE = 2;

    private CarbonYearSeekBar mSeekBar;

    /**
     * Year sent with the detail request. It is replaced by the default image entry's year and by
     * every seek bar move.
     */
    private String year = "2019";

    /**
     * Set only by setCarbonType (0→"2", 1→"1", 2→"3"). It is sent as the indicator type and picks
     * the legend image.
     */
    private String zhibiaotype = "2";

    /**
     * Constant sent unchanged with every detail request.
     */
    private final String zhibiao = "1";

    /**
     * "1" for the province tab, "0" for the city tab. It selects the config id, which name the
     * detail request sends, the legend set and the bar width.
     */
    private String typeid = "1";

    /**
     * Starts at 0, not at either constant. Because the geocode callback takes the city branch only
     * for LEVEL_CITY, this start value behaves like the province tab, which matches typeid's
     * initial "1".
     */
    private int currentLevel;

    /**
     * Expected values are 0, 1 or 2. Any other value leaves zhibiaotype and configid as they were.
     */
    private int carbonType;

    private ImageButton imgDescription;

    //设置图片覆盖的位置
    private final LatLngBounds latLngBounds;

    /**
     * The overlay currently on the map, or null after clearGroundOverlay. Image callbacks compare
     * against it to skip stale loads.
     */
    private GroundOverlay groundOverlay;

    /**
     * The entries behind the seek bar, at most six, where seek bar progress is the index into this
     * list.
     */
    private List<CarbonGisBean> newGisBean = null;

    /**
     * Server id of the image set. loadData derives it from carbonType and typeid.
     */
    private String configid;

    /**
     * Only fixes the overlay bounds from two corner points. Views are created later, in getView.
     */
    public GreenhouseGasesController(Context context) {
        super(context);
        this.mContext = context;

        LatLng southwest = new LatLng(10.289688560000005, 73.36194508);
        LatLng northeast = new LatLng(58.2061676, 135.19842412);

        latLngBounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
    }

    public SegmentTabLayout getSegmentTabLayout() {
        return mSegmentTabLayout;
    }

    @Override
    public void onViewCreated(View view) {

    }

    public String getYear() {
        return year;
    }

    public String getZhibiaotype() {
        return zhibiaotype;
    }

    public String getZhibiao() {
        return zhibiao;
    }

    public String getTypeid() {
        return typeid;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    /**
     * Inflates and wires the view only once. Later calls return the cached root, so the tab and
     * POI listeners are registered a single time.
     */
    @Override
    public View getView(LayoutInflater layoutInflater) {
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.ipe_co2_layout, null);
        initView();
        initSegment();
        // POI taps follow the same path as plain map taps: they hide the old info window, replace
        // the marker and geocode the point.
        aMap.setOnPOIClickListener(poi -> {
            if (currentMarket != null && currentMarket.isInfoWindowShown()) {
                currentMarket.hideInfoWindow();
            }
            if (currentMarket != null) {
                currentMarket.remove();
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(poi.getCoordinate().latitude, poi.getCoordinate().longitude));
            markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(1, R.drawable.icon_weilanindex_map_click)));
            currentMarket = aMap.addMarker(markerOptions);
            initGeoCode(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
        });
        return mRootView;
    }

    /**
     * Closes the open info window but keeps the marker on the map.
     */
    public void hideInfoWindow() {
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
        }
    }

    /**
     * Only stores the type and its indicator code, and it does not reload. The change takes effect
     * at the next loadData, for example through show or a tab switch.
     */
    public void setCarbonType(int carbonType) {
        this.carbonType = carbonType;
        if (carbonType == 0) {
            this.zhibiaotype = "2";
        } else if (carbonType == 1) {
            this.zhibiaotype = "1";
        } else if (carbonType == 2) {
            this.zhibiaotype = "3";
        }
    }

    /**
     * Looks up the seek bar, the tab control and the description button, which opens the legend
     * popup.
     */
    private void initView() {
        mRootView.findViewById(R.id.ibtn_description).setOnClickListener(this);
        mSeekBar = mRootView.findViewById(R.id.carbon_progress_bar);
        mSegmentTabLayout = mRootView.findViewById(R.id.segment);
        imgDescription = mRootView.findViewById(R.id.ibtn_description);
        imgDescription.setOnClickListener(this);
    }


    @Override
    public void show(ViewGroup container) {
        super.show(container);
        loadData();
    }

    @Override
    public void hide() {
        super.hide();
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
        }
        if (currentMarket != null) {
            currentMarket.remove();
        }
        clearGroundOverlay();
    }

    /**
     * Tab 0 is the province view and tab 1 the city view. A switch clears the overlay and closes
     * the info window, then reloads with the new typeid.
     */
    private void initSegment() {
        String[] titles = new String[]{getString(R.string.province), getString(R.string.shi)};
        mSegmentTabLayout.setTabData(titles);
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int positon) {
                clearGroundOverlay();
                if (currentMarket != null && currentMarket.isInfoWindowShown()) {
                    currentMarket.hideInfoWindow();
                }
                if (positon == 0) {
                    typeid = "1";
                    currentLevel = LEVEL_PRVIENCE;
                } else {
                    typeid = "0";
                    currentLevel = LEVEL_CITY;
                }
                loadData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Maps the pair to ids 1 to 6: province gives 1, 2 or 3 for carbon types 0, 1 or 2, and city
     * gives 4, 5 or 6. For example, carbon type 1 on the city tab gives "5".
     */
    private void loadData() {
        if (carbonType == 0) {
            if (typeid.equals("1")) {
                configid = "1";
            } else {
                configid = "4";
            }
        } else if (carbonType == 1) {
            if (typeid.equals("1")) {
                configid = "2";
            } else {
                configid = "5";
            }
        } else if (carbonType == 2) {
            if (typeid.equals("1")) {
                configid = "3";
            } else {
                configid = "6";
            }
        }
        requestGisImg();
    }

    /**
     * On success the seek bar is rebuilt, and every entry flagged default sets year and redraws
     * the overlay. A failure or a null list leaves the seek bar and the overlay as they were.
     */
    private void requestGisImg() {
        ApiCarbonUtils.GetGisImg(configid, new BaseV2Api.INetCallback<List<CarbonGisBean>>() {
            @Override
            public void onSuccess(String tag, List<CarbonGisBean> carbonGisBeans) {
                if (carbonGisBeans != null) {
                    initSeekBar(carbonGisBeans);
                    // Every entry marked default replaces the overlay; displayGraphicOverlay
                    // clears the previous one first.
                    for (CarbonGisBean bean : carbonGisBeans) {
                        if (bean.isDefault()) {
                            year = bean.getYear();
                            displayGraphicOverlay(bean);
                        }
                    }
                }
            }

            @Override
            public void onFail(String tag, String errMsg) {

            }
        });
    }

    /**
     * 初始化滑动选择条
     */
    private void initSeekBar(List<CarbonGisBean> carbonGisBeans) {
        // Stays 0 when no entry in the window is flagged default.
        int defaultPos = 0;
        // Keeps only the last six entries. With ten entries, indices 4 to 9 remain and become seek
        // positions 0 to 5.
        if (carbonGisBeans.size() > 6) {
            newGisBean = carbonGisBeans.subList(carbonGisBeans.size() - 6, carbonGisBeans.size());
        } else {
            newGisBean = carbonGisBeans;
        }
        List<String> yearList = new ArrayList<>();
        for (int i = 0; i < newGisBean.size(); i++) {
            yearList.add(newGisBean.get(i).getYear());
            if (newGisBean.get(i).isDefault()) {
                defaultPos = i;
            }
        }
        // The listener is detached while max and labels change, so that a progress clamp caused by
        // setMax does not redraw from the list. It is reattached before setProgress, so a change
        // of position draws that entry.
        mSeekBar.setOnSeekBarChangeListener(null);
        // The seek bar has one step per year, so the range 0 to size-1 keeps progress a valid list
        // index.
        mSeekBar.setMax((yearList.size() - 1));
        mSeekBar.setYearList(yearList);
        mSeekBar.setOnSeekBarChangeListener(this);
        mSeekBar.setProgress(defaultPos);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Replaces the previous marker with a new one at the tapped point and then geocodes that
        // point, the same path as a POI tap.
        super.onMapClick(latLng);
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
        }
        if (currentMarket != null) {
            currentMarket.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // With size 1, the marker icon view is one pixel square.
        markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(1, R.drawable.icon_weilanindex_map_click)));
        currentMarket = aMap.addMarker(markerOptions);
        initGeoCode(latLng.latitude, latLng.longitude);
    }

    /**
     * 把经纬度转换成 城市或省
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void initGeoCode(double latitude, double longitude) {
        // Asks for the address within 1000 around the point, using the "autonavi" coordinate type.
        // Errors are ignored, so a failed lookup leaves the marker without an info window.
        GeocodeManager geocodeManager = new GeocodeManager(mContext);
        geocodeManager.onStartRegeocoding(new LatLonPoint(latitude, longitude), 1000, "autonavi", new GeocodeManager.OnReGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult) {
                String city = "";
                String province = "";
                // Only the field for the current level is filled. The other one stays empty, and
                // requestInfoWindowData then sends only the name that matches typeid.
                if (currentLevel == LEVEL_CITY) {
                    city = regeocodeResult.getRegeocodeAddress().getCity();
                    if (!TextUtils.isEmpty(city)) {
                        // The geocoded name is matched loosely against the local table and
                        // replaced with the stored name. With no match, the name is cleared.
                        CityBean cityBean = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(city);
                        if (cityBean != null) {
                            city = cityBean.getCityName();
                        } else {
                            city = "";
                        }
                    } else {
                        city = "";
                    }
                } else {
                    province = regeocodeResult.getRegeocodeAddress().getProvince();
                    if (!TextUtils.isEmpty(province)) {
                        ProvinceBean provinceBean = DatabaseInitialize.getAppDatabase().provinceDao().findProvinceLikeNameSearch(province);
                        if (provinceBean != null) {
                            province = provinceBean.getPName();
                        } else {
                            province = "";
                        }
                    } else {
                        province = "";
                    }
                }
                // Both names are empty when the level's field was empty or had no database match,
                // so a toast is shown and no request is sent.
                if (TextUtils.isEmpty(city) && TextUtils.isEmpty(province)) {
                    ToastUtils.show(getContext().getString(R.string.city_no_data));
                } else {
                    requestInfoWindowData(city, province);
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    /**
     * 请求地图infoWindow 需要的数据  type 0 城市 1省份
     */
    public void requestInfoWindowData(String city, String province) {
        // The city name is sent only when typeid is "0" and the province name only when it is "1",
        // and the other argument is empty. The current year and indicator codes are sent
        // alongside.
        ApiCarbonUtils.GetLowCarbon_Detail(typeid.equals("0") ? city : "", typeid.equals("1") ? province : "", zhibiaotype, zhibiao, year, typeid, new BaseV2Api.INetCallback<CarbonDetailBean>() {
            @Override
            public void onSuccess(String tag, CarbonDetailBean carbonDetailBean) {
                if (carbonDetailBean != null) {
                    // Storing the bean on the marker lets showInfoWindow build its content in
                    // getInfoWindow, and the camera then centres on the marker.
                    currentMarket.setTitle(carbonDetailBean.getSpaceName());
                    currentMarket.setSnippet(carbonDetailBean.getSpaceName());
                    currentMarket.setObject(carbonDetailBean);
                    currentMarket.showInfoWindow();
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentMarket.getPosition()));
                }
            }

            @Override
            public void onFail(String tag, String errMsg) {
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Size is in pixels and is applied to both sides of the icon view.
     */
    private View createMarkerView(int size, int resIcon) {
        ImageView imgIcon = new ImageView(mContext);
        // 缩放类型
        imgIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 设置图标的样式
        imgIcon.setImageResource(resIcon);
        imgIcon.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return imgIcon;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return getMarkerInfoWindow(marker);
    }

    private View getMarkerInfoWindow(Marker marker) {
        CarbonDetailBean infoWindowBean = (CarbonDetailBean) marker.getObject();
        View infoWindow = LayoutInflater.from(getContext()).inflate(R.layout.ipe_carbon_info_window_layout, null);
        TextView tvTitle = infoWindow.findViewById(com.mibelix.common.R.id.tv_title);
        TextView tvValue = infoWindow.findViewById(R.id.tv_value);
        TextView tvTypeName = infoWindow.findViewById(R.id.tv_type_name);
        BarChart barChart = infoWindow.findViewById(R.id.barChart);
        tvTitle.setText(infoWindowBean.getSpaceName());
        // The score sits on a rounded red badge built in code instead of a drawable resource.
        tvValue.setText(infoWindowBean.getScore());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dip2px(5));
        drawable.setColor(Color.parseColor("#E66560"));
        tvValue.setBackground(drawable);
        tvTypeName.setText(infoWindowBean.getZiduan());
        // 添加bitChart
        initBarChart(barChart, infoWindowBean.getDatas());
        return infoWindow;
    }

    /**
     * 生成barChart
     */
    private void initBarChart(BarChart barChart, List<CarbonDetailBean.CarbonItem> datas) {
        // This is the chart's own touch matrix, which the animator at the end rewrites to pan and
        // scale the view.
        Matrix matrixTouch = barChart.getViewPortHandler().getMatrixTouch();
        barChart.getDescription().setEnabled(false);
        // 超过6个项目时不显示数据标签
        barChart.setMaxVisibleValueCount(6);
        // 禁用绘画格网背景
        barChart.setDrawGridBackground(false);
        //设置没数据时文字
        barChart.setNoDataText(getString(R.string.city_no_data));
        // 禁止缩放
        barChart.setScaleEnabled(false);
        barChart.setDrawBarShadow(false);
        // 隐藏右侧的 Y 轴
        barChart.getAxisRight().setEnabled(false);
        // 设置动画效果
        barChart.animateY(1500);
        // 图例设置
        Legend l = barChart.getLegend();
        l.setEnabled(false);

        // 获取xAxis句柄，并对x轴线进行设置
        XAxis xAxis = barChart.getXAxis();
        // 设置x轴的位置底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 不在x轴轴绘制网格线
        xAxis.setDrawGridLines(false);
        // 设置x轴两个单位间的间隔, 防止拖拽后x轴的重复刻度
        xAxis.setGranularity(1f);
        // Starting the axis at -0.5 leaves room for the first bar, which is centred on x = 0.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bars sit at x = 0, 1, 2 and so on, so the value cast to int indexes the item
                // whose key is the label. The granularity of 1 keeps labels on those integers.
                return datas.get((int) value).getKey();
            }
        });

        // 获取y轴的左侧轴线进行设置
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisMinimum(0f);


        ArrayList<BarEntry> values = new ArrayList<>();
        float maxValue = 0;
        float currentValue;

        int color[] = new int[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            // Each item's value and colour arrive as strings and are parsed here. Bar i gets
            // colour i.
            currentValue = Float.parseFloat(datas.get(i).getValue());
            values.add(new BarEntry(i, currentValue));
            maxValue = Math.max(maxValue, currentValue);
            color[i] = Color.parseColor(datas.get(i).getColor());
        }

        float axisMaximum;
        // Up to 5 the maximum is rounded up to a whole number, for example 3.2 gives 4. Above 5
        // and up to 10 it is fixed at 10.
        if (maxValue <= 5) {
            axisMaximum = (int) Math.ceil(maxValue);
        } else if (maxValue <= 10) {
            axisMaximum = 10;
        } else if (maxValue <= 100000) {
            // The digit count of the rounded value minus one gives the power of ten, and the
            // maximum is rounded up to a multiple of it. For 345, "346" has 3 digits, giving power
            // 2 and a top of ceil(3.45)·100 = 400. For 99999.6 the rounded value is "100000",
            // giving power 5 and a top of 100000.
            double log10 = String.format("%.0f", maxValue + 0.5).length() - 1;
            axisMaximum = (float) (Math.ceil(maxValue / Math.pow(10, log10)) * Math.pow(10, log10));
        } else {
            // Above 100000 the top is taken in tens of thousands and pushed to the next even count
            // with headroom. For 250000, 25 is odd and becomes 26, giving 260000. For 240000, 24
            // is even and becomes 26, also giving 260000.
            int ceil = (int) Math.ceil(maxValue / 10000);
            if (ceil % 2 == 0) {
                ceil += 2;
            } else {
                ceil += 1;
            }
            axisMaximum = (float) ceil * 10000;
        }
        leftAxis.setAxisMaximum(axisMaximum);
        leftAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values below 100 are labelled with two decimals, larger values as whole numbers.
                if (value < 100) {
                    return String.format("%.2f", value);
                } else {
                    return String.format("%.0f", value);
                }
            }
        });


        // 对数据进行封装
        BarDataSet set1;
        // 这里是设置数据集
        set1 = new BarDataSet(values, "Data Set");
        set1.setColors(color);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);

        // 设置数据显示颜色及字体大小
        set1.setValueTextSize(12f);
        set1.setValueTypeface(Typeface.DEFAULT_BOLD);
        // 把数据集加入到数据集合的list中
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        // 通过数据集集合来初始化BarData
        BarData data = new BarData(dataSets);
        // 设置柱子的百分比宽度
        if (typeid.equals("0")) {
            if (datas.size() > 4) {
                data.setBarWidth(0.7f);
            } else {
                data.setBarWidth(0.5f);
            }
        } else {
            data.setBarWidth(0.5f);
        }
        barChart.setData(data);
        float v;
        // 设置可见的柱子范围(x轴)，最多显示6个
        barChart.setVisibleXRangeMaximum(6f);
        barChart.setFitBars(true);
        // 设置动画效果
        barChart.animateX(1000, Easing.Linear);
        // The horizontal zoom factor depends on the number of bars: one to four bars give 0.25,
        // 0.5, 0.75 and 1, and five or more give 2.7.
        if (datas.size() == 1) {
            barChart.getViewPortHandler().setMaximumScaleX(0.25f);
            v = 0.25f;
        } else if (datas.size() == 2) {
            barChart.getViewPortHandler().setMaximumScaleX(0.5f);
            v = 0.5f;
        } else if (datas.size() == 3) {
            barChart.getViewPortHandler().setMaximumScaleX(0.75f);
            v = 0.75f;
        } else if (datas.size() == 4) {
            barChart.getViewPortHandler().setMaximumScaleX(1f);
            v = 1f;
        } else {
            barChart.getViewPortHandler().setMaximumScaleX(2.7f);
            v = 2.7f;
        }
        float value = v;
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(0, 1);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(animation -> {
            float v1 = (float) animation.getAnimatedValue();
            float width = barChart.getContentRect().width();
            // Over two seconds the offset grows from 0 to -width·(v-1) while the scale stays at v.
            // With v = 2.7 the view ends 1.7 widths to the left, at the right end of the scaled
            // bars. With v = 1 it does not move.
            float translateX = -width * v1 * (value - 1);
            matrixTouch.setTranslate(translateX, 0);
            matrixTouch.preScale(value, 1f);
            // Pushing the edited matrix back through the viewport handler makes the chart redraw
            // at the new pan on each animation frame.
            barChart.getViewPortHandler().refresh(matrixTouch, barChart, true);
        });
        valueAnimator.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hiding on destroy also removes the overlay and the tapped marker and closes the open
        // info window.
        hide();
    }

    @Override
    public void onClick(View v) {
        // Only the description button is handled here. It opens the legend popup.
        int id = v.getId();
        if (id == R.id.ibtn_description) {
            onLegend();
        }
    }

    private void onLegend() {
        // The popup opens to the left of the view_tag view, vertically centred, and slides in from
        // the right.
        AnyLayer.popup(mRootView.findViewById(R.id.view_tag))
                .align(PopupLayer.Align.Direction.HORIZONTAL, PopupLayer.Align.Horizontal.TO_LEFT, PopupLayer.Align.Vertical.CENTER, true)
                .contentView(R.layout.ipe_carbon_legend_layout)
                .animStyle(DialogLayer.AnimStyle.RIGHT)
                .onInitialize(layer -> {
                    AppCompatImageView imgLegend = layer.getView(R.id.img_legend);
                    imgLegend.setImageResource(getLegend());
                })
                .show();
    }


    /**
     * Province tab icons are used when typeid is "1", city icons otherwise, and the indicator code
     * picks per-capita, total or GDP. Since zhibiaotype only ever holds "1", "2" or "3", the -1
     * default is not reached.
     */
    private int getLegend() {
        int resId = -1;
        if (typeid.equals("1")) {
            switch (zhibiaotype) {
                case "1":
                    resId = R.mipmap.icon_p_percapita;
                    break;
                case "2":
                    resId = R.mipmap.icon_p_total;
                    break;
                case "3":
                    resId = R.mipmap.icon_p_gdp;
                    break;
            }
        } else {
            switch (zhibiaotype) {
                case "1":
                    resId = R.mipmap.icon_c_percapita;
                    break;
                case "2":
                    resId = R.mipmap.icon_c_total;
                    break;
                case "3":
                    resId = R.mipmap.icon_c_gdp;
                    break;
            }
        }
        return resId;
    }

    //清空覆盖物
    private void clearGroundOverlay() {
        // Nulling the reference is what lets a pending image load see that its overlay is no
        // longer current.
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    /**
     * Draws one year's image over the fixed bounds at 0.2 transparency. Nothing is drawn if the
     * map is not yet available.
     */
    private void displayGraphicOverlay(CarbonGisBean bean) {
        clearGroundOverlay();
        if (aMap == null) {
            return;
        }
        // The overlay is created before its image arrives. The Glide callback checks that this
        // overlay is still the current one because a clear or a newer year can run in between.
        groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                //设置图片的锚点
                .anchor(1.0f, 1.0f)
                //设置透明度
                .transparency(0.2f)

                .positionFromBounds(latLngBounds));
        final GroundOverlay targetOverlay = groundOverlay;
        //设置图片
        Glide.with(getContext()).asBitmap().load(bean.getImgUrl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Errors from setting the image are printed and swallowed, so a bad bitmap leaves
                // the overlay empty.
                try {
                    if (groundOverlay != null && groundOverlay == targetOverlay) {
                        groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for the programmatic setProgress in initSeekBar. The info window
        // closes because its data belongs to the previous year, while the marker stays.
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
        }
        if (newGisBean != null) {
            // The progress is always within 0 to size-1 here, because initSeekBar sets max from
            // the same list before reattaching this listener.
            CarbonGisBean bean = newGisBean.get(progress);
            year = bean.getYear();
            displayGraphicOverlay(bean);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
