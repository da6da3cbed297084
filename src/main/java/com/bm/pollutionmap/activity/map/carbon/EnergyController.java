/*
 * Shows an energy map layer. After show, it fetches the yearly images for the current type, builds
 * the year seek bar from them and stretches the default year's image over the fixed bounds as a
 * ground overlay. Moving the seek bar swaps the overlay and updates selectYear. A map or POI click
 * drops a single marker and reverse-geocodes it to a province name, then requests detail for that
 * province, year and type; the detail is stored on the marker and drawn by getInfoWindow as a bar
 * chart. setEnergyType should be called before show, because the image request, the legend and the
 * detail request all read type.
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
import com.bm.pollutionmap.bean.EnergyDetailBean;
import com.bm.pollutionmap.bean.EnergyImgBean;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.view.CarbonYearSeekBar;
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

public class EnergyController extends MapAreaController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private final Context mContext;
    /**
     * The one click marker on the map; each new click removes the previous marker before adding a
     * new one, and hide removes it.
     */
    private Marker currentMarket;
    private View mRootView;
    private CarbonYearSeekBar mSeekBar;
    private GroundOverlay groundOverlay;
    /**
     * Geographic rectangle that every year's overlay image is stretched over.
     */
    private final LatLngBounds latLngBounds;
    private String type;
    /**
     * Year sent with detail requests; set from the default item when the images load and from the
     * seek bar afterwards.
     */
    private String selectYear;
    /**
     * Images in the same order as the seek bar's year labels, so a seek bar progress value is an
     * index into this list.
     */
    private List<EnergyImgBean> mEnergyImgBeans;

    public String getYear() {
        return selectYear;
    }

    public String getZhibiao() {
        return type;
    }

    public EnergyController(Context context, LatLngBounds latLngBounds) {
        super(context);
        this.mContext = context;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The view is inflated once and cached, so the POI click listener below is registered only
        // on the first call.
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.ipe_energy_layout, null);
        initView();
        // Unlike onMapClick, a POI click always places a new marker, even when an info window is
        // open.
        aMap.setOnPOIClickListener(poi -> {
            if (currentMarket != null && currentMarket.isInfoWindowShown()) {
                currentMarket.hideInfoWindow();
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(poi.getCoordinate().latitude, poi.getCoordinate().longitude));
            markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(R.drawable.icon_weilanindex_map_click)));
            if (currentMarket != null) {
                currentMarket.remove();
            }
            currentMarket = aMap.addMarker(markerOptions);
            initGeoCode(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
        });
        return mRootView;
    }

    private void initView() {
        mRootView.findViewById(R.id.ibtn_description).setOnClickListener(this);

        mSeekBar = mRootView.findViewById(R.id.carbon_progress_bar);
    }

    public void setEnergyType(String type) {
        this.type = type;
    }

    @Override
    public void show(ViewGroup parent) {
        super.show(parent);
        loadData();
    }

    private void loadData() {
        // Uses the type at call time; a failed request leaves the seek bar and overlay as they
        // were.
        ApiCarbonUtils.GetLowCarbon_Energy_Images(type, new BaseV2Api.INetCallback<List<EnergyImgBean>>() {
            @Override
            public void onSuccess(String tag, List<EnergyImgBean> data) {
                if (data != null) {
                    mEnergyImgBeans = data;
                    initSeekBar(data);
                    // Every item marked default draws an overlay, and selectYear ends as the last
                    // such year. Each call removes the overlay before it and replaces the
                    // groundOverlay field.
                    for (EnergyImgBean item : data) {
                        if (item.isDefault()) {
                            displayGraphicOverlay(item);
                            selectYear = item.getYear();
                        }
                    }
                }
            }

            @Override
            public void onFail(String tag, String message) {

            }
        });

    }

    /**
     * The default index is that of the last item marked default, or 0 when none is marked.
     */
    private void initSeekBar(List<EnergyImgBean> data) {
        int index = 0;
        int defaultIndex = index;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getYear());
            if (data.get(i).isDefault()) {
                defaultIndex = i;
            }
        }

        // The listener is detached while max and labels change, so those steps don't call
        // onProgressChanged. It is attached again before setProgress, so moving to the default
        // index can redraw the overlay through onProgressChanged.
        mSeekBar.setOnSeekBarChangeListener(null);
        mSeekBar.setMax(list.size() - 1);
        mSeekBar.setYearList(list);
        mSeekBar.setOnSeekBarChangeListener(this);
        mSeekBar.setProgress(defaultIndex);
    }


    @Override
    public void hide() {
        // Removes the marker and the overlay, so the layer leaves nothing on the map once hidden.
        super.hide();
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
        }
        if (currentMarket != null) {
            currentMarket.remove();
        }
        clearGroundOverlay();
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        // A click while an info window is open only closes it; the next click places a new marker
        // and starts a lookup.
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
        } else {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(R.drawable.icon_weilanindex_map_click)));
            if (currentMarket != null) {
                currentMarket.remove();
            }
            currentMarket = aMap.addMarker(markerOptions);
            initGeoCode(latLng.latitude, latLng.longitude);
        }
    }

    /**
     * Reverse-geocodes the point within a 1000 radius and looks the returned province up in the
     * local province table by name. When there is no match, city1 stays as initialised and is
     * still sent to requestInfoWindowData.
     */
    private void initGeoCode(double latitude, double longitude) {
        GeocodeManager manager = new GeocodeManager(mContext);
        manager.onStartRegeocoding(new LatLonPoint(latitude, longitude), 1000, "autonavi", new GeocodeManager.OnReGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult) {
                String city = regeocodeResult.getRegeocodeAddress().getProvince();
                if (!TextUtils.isEmpty(city)) {
                    ProvinceBean provinceBean = DatabaseInitialize.getAppDatabase().provinceDao().findProvinceLikeNameSearch(city);
                    String city1 = "";
                    if (provinceBean != null) {
                        city1 = provinceBean.getPName();
                    }
                    requestInfoWindowData(city1);
                } else {
                    ToastUtils.show(getString(R.string.city_no_data));
                }
            }

            @Override
            public void onError(int i) {

            }
        });
    }

    public void requestInfoWindowData(String pName) {

        // selectYear and type are read when the request is made, so the detail matches the year
        // chosen on the seek bar at that moment.
        ApiCarbonUtils.GetLowCarbon_Energy_Detail(pName, selectYear, type, new BaseV2Api.INetCallback<EnergyDetailBean>() {
            @Override
            public void onSuccess(String tag, EnergyDetailBean data) {
                if (data != null) {
                    currentMarket.setSnippet(data.getSpacename());
                    currentMarket.setTitle(data.getSpacename());
                    // The bean is stored on the marker so that getInfoWindow can read it back when
                    // showInfoWindow asks for the window view.
                    currentMarket.setObject(data);
                    currentMarket.showInfoWindow();
                    // Moves the camera to the marker so the opened info window is centred on
                    // screen.
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentMarket.getPosition()));
                }
            }

            @Override
            public void onFail(String tag, String message) {
                ToastUtils.show(message);
            }
        });
    }


    private View createMarkerView(int markerIcon) {
        ImageView markerImage = new ImageView(mContext);
        markerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        markerImage.setImageResource(markerIcon);
        // The view is a 1 by 1 layout that wraps the click icon, and the marker bitmap is made
        // from it.
        markerImage.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        return markerImage;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        return getMarkerInfoWindow(marker);
    }

    /**
     * Casts the marker's object to EnergyDetailBean, so it depends on requestInfoWindowData having
     * called setObject before showInfoWindow. A new view and chart are inflated on each call.
     */
    private View getMarkerInfoWindow(Marker marker) {
        EnergyDetailBean bean = (EnergyDetailBean) marker.getObject();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ipe_carbon_info_window_layout, null);
        TextView title = view.findViewById(com.mibelix.common.R.id.tv_title);
        TextView number = view.findViewById(R.id.tv_value);
        TextView typeName = view.findViewById(R.id.tv_type_name);
        BarChart barChart = view.findViewById(R.id.barChart);
        title.setText(bean.getSpacename());
        number.setText(bean.getScore());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtil.dip2px(5f));
        gradientDrawable.setColor(Color.parseColor("#E66560"));
        number.setBackground(gradientDrawable);
        typeName.setText(bean.getZiduan());
        initBarChart(barChart, bean.getDatas());
        return view;
    }

    /**
     * Takes one bar per item, coloured by the item's own color string, and then zooms and scrolls
     * the chart according to the number of bars.
     */
    private void initBarChart(BarChart barChart, List<EnergyDetailBean.EnergyItem> datas) {

        // The touch matrix is kept so the animator below can write scale and translation into it
        // directly.
        final Matrix mMatrixTouch = barChart.getViewPortHandler().getMatrixTouch();
        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(6);
        barChart.setDrawGridBackground(false);
        barChart.setNoDataText(getString(R.string.city_no_data));
        barChart.setScaleEnabled(false);
        barChart.setDrawBarShadow(false);

        barChart.getAxisRight().setEnabled(false);
        barChart.animateY(1500);

        Legend l = barChart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // A minimum of -0.5 leaves half a bar width before the first bar, whose centre is at x =
        // 0.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.parseColor("#333333"));
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The modulo keeps the index within the list; for example, value 7 with 5 items
                // gives index 2, and -0.5 truncates to index 0.
                int index = (int) (value % datas.size());
                return datas.get(index).getKey();
            }
        });

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        // Forcing exactly five labels splits 0 to yMaxValue into four equal steps.
        leftAxis.setLabelCount(5, true);

        ArrayList<BarEntry> values1 = new ArrayList<>();
        float maxVale = 0;
        int[] colors = new int[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            // Each value and color arrives as a string and is parsed here; maxVale tracks the
            // tallest bar, starting at 0.
            float val = Float.parseFloat(datas.get(i).getValue());
            values1.add(new BarEntry(i, val));
            colors[i] = Color.parseColor(datas.get(i).getColor());
            maxVale = Math.max(maxVale, val);
        }
        // Rounds the tallest bar up to a clean axis top. Up to 5 it rounds up to a whole number
        // (3.2 gives 4), and up to 10 it is 10. Up to 100000 it rounds up to the leading digit's
        // power of ten (347 gives 347.5, formatted as "348", 3 digits, power 100, top 400).
        float yMaxValue = 10;
        if (maxVale <= 5) {
            yMaxValue = (float) Math.ceil(maxVale);
        } else if (maxVale <= 10) {
            yMaxValue = 10;
        } else if (maxVale <= 100000) {
            double abs = maxVale + 0.5;
            double pow = Math.pow(10, String.format("%.0f", abs).length() - 1);
            yMaxValue = (float) (Math.ceil(maxVale / pow) * pow);
        } else {
            // Above 100000 the top is always an even count of 10000s, at least one step over the
            // ceiling; 250000 gives 25, then 26, so 260000, and 240000 gives 24, then 26, so
            // 260000. An even count makes each of the four label steps a multiple of 5000.
            int i = (int) Math.ceil(maxVale / 10000);
            if (i % 2 == 0) {
                i = i + 2;
            } else {
                i = i + 1;
            }
            yMaxValue = i * 10000;
        }
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(yMaxValue);
        leftAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels under 100 keep two decimals and larger ones none; 12.5 shows "12.50" and
                // 250 shows "250".
                return value < 100 ? String.format("%.2f", value) : String.format("%.0f", value);
            }
        });
        BarDataSet set1;
        set1 = new BarDataSet(values1, "Data Set");
        set1.setColors(colors);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);
        set1.setValueTextSize(12f);
        set1.setValueTypeface(Typeface.DEFAULT_BOLD);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setBarWidth(0.5f); // set custom bar width
        barChart.setData(data);
        // At most six bars fit the visible range at once; more bars need the scroll animation
        // below.
        barChart.setVisibleXRangeMaximum(6f);
        barChart.setFitBars(true); // make the x-axis fit exactly all bars

        barChart.animateX(1000, Easing.Linear);

        // The zoom factor m depends only on the bar count: 1 to 4 bars give 0.25 to 1.0, 5 to 16
        // give 2.7, and more than 16 give 4.7. The factor is also set as the largest allowed X
        // scale.
        float m = 0;
        if (datas.size() == 1) {
            m = 0.25f;
            barChart.getViewPortHandler().setMaximumScaleX(m);
        } else if (datas.size() == 2) {
            m = 0.5f;
            barChart.getViewPortHandler().setMaximumScaleX(m);
        } else if (datas.size() == 3) {
            m = 0.75f;
            barChart.getViewPortHandler().setMaximumScaleX(m);
        } else if (datas.size() == 4) {
            m = 1.0f;
            barChart.getViewPortHandler().setMaximumScaleX(m);
        } else if (datas.size() > 16) {
            m = 4.7f;
            barChart.getViewPortHandler().setMaximumScaleX(m);
        } else {
            m = 2.7f;
            barChart.getViewPortHandler().setMaximumScaleX(m);
        }

        final float finalM = m;
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setFloatValues(0, 1);
        valueAnimator.setDuration(2000);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Translation grows from 0 to -(width × (m - 1)); with m = 2.7 and a 300px content
            // width it ends at -510px, the right edge of the zoomed content. With m = 1 it stays
            // at 0.
            float trans = -(barChart.getContentRect().width() * value * (finalM - 1f));
            // setTranslate resets the matrix on every frame, so scale and translation are rebuilt
            // from the animated value rather than added to the previous frame.
            mMatrixTouch.setTranslate(trans, 0f);
            mMatrixTouch.preScale(finalM, 1f);
            barChart.getViewPortHandler().refresh(mMatrixTouch, barChart, true);
        });
        valueAnimator.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs hide so the marker and overlay are removed from the map when the layer is
        // destroyed.
        hide();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ibtn_description) {
            // 图例
            onLegend();
        }
    }


    private void onLegend() {
        AnyLayer.popup(mRootView.findViewById(R.id.view_tag))
                .align(PopupLayer.Align.Direction.HORIZONTAL, PopupLayer.Align.Horizontal.TO_LEFT, PopupLayer.Align.Vertical.CENTER, true)
                .contentView(R.layout.ipe_carbon_legend_layout)
                .animStyle(DialogLayer.AnimStyle.RIGHT)
                .onInitialize(layer -> {
                    AppCompatImageView imageView = layer.getView(R.id.img_legend);
                    imageView.setImageResource(getLegend());
                })
                .show();
    }

    /**
     * Maps the type codes to legend images; any other code returns -1, which is then passed to
     * setImageResource.
     */
    private int getLegend() {
        int resId = -1;
        switch (type) {
            case "2":
                resId = R.mipmap.icon_coal;
                break;
            case "5":
                resId = R.mipmap.icon_oil;
                break;
            case "11":
                resId = R.mipmap.icon_gas;
                break;
            case "12":
                resId = R.mipmap.icon_electricity;
                break;
            case "1":
                resId = R.mipmap.icon_energy;
                break;
        }
        return resId;
    }


    /**
     * Setting the field to null also makes the image callback of any pending overlay skip its
     * bitmap.
     */
    private void clearGroundOverlay() {
        if (groundOverlay != null) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    /**
     * 以 groundOverlay 的方式绘制图片
     */
    private void displayGraphicOverlay(EnergyImgBean energyImgBean) {
        // The previous overlay is removed before the map check, so even when aMap is null no stale
        // image stays on screen.
        clearGroundOverlay();
        if (aMap == null) {
            return;
        }
        String url = energyImgBean.getImgUrl();
        // The overlay is added before its image loads and filled in when Glide delivers the
        // bitmap. If the overlay is cleared or replaced first, the check drops a late bitmap.
        groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                .anchor(1.0f, 1.0f)
                .transparency(0.2f)
                .positionFromBounds(latLngBounds));
        final GroundOverlay overlay = groundOverlay;
        Glide.with(mContext)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            if (groundOverlay != null && groundOverlay == overlay) {
                                groundOverlay.setImage(BitmapDescriptorFactory.fromBitmap(resource));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) { }
                });

    }

    /**
     * Runs both for user drags and for setProgress calls from initSeekBar. The open info window is
     * closed because its detail was requested for the previous selectYear.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
        }

        if (mEnergyImgBeans != null) {
            // The progress value indexes mEnergyImgBeans directly, which relies on initSeekBar
            // having built the labels in the same order.
            EnergyImgBean energyImgBean = mEnergyImgBeans.get(progress);
            displayGraphicOverlay(energyImgBean);
            selectYear = energyImgBean.getYear();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
