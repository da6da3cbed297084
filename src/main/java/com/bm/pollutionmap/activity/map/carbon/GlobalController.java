/*
 * Drives a full-world carbon layer on the map: a year seek bar chooses one item of the
 * GlobalCarbonBean image list, and that item's image is downloaded off the main thread and laid
 * over the world as a ground overlay. setParams must run before show, because show builds the seek
 * bar from the bean's list and selects the "2019" entry. Map taps place a single tap marker whose
 * info window is filled either from a local reverse geocode, inside AMap's data coverage, or from
 * a server detail request elsewhere. currentMarket is shared by the tap, flag-click, seek-bar and
 * hide paths, and overlayRequest lets only the newest overlay download reach the map.
 */
package com.bm.pollutionmap.activity.map.carbon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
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
import com.mibelix.amap.utils.ThreadUtil;
import com.mibelix.common.utils.ShapeUtils;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.FlagBean;
import com.bm.pollutionmap.bean.GlobalCarbonBean;
import com.bm.pollutionmap.bean.GlobalDetailBean;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.view.CarbonYearSeekBar;
import com.galbenia.activity.R;
import com.galbenia.activity.databinding.IpeChinaInfoWindowLayoutBinding;
import com.galbenia.activity.databinding.IpeFlagInfoWindowLayoutBinding;
import com.galbenia.activity.databinding.IpeGlobalInfoWindowLayoutBinding;
import com.galbenia.activity.databinding.IpeGlobalLayoutBinding;
import com.galbenia.activity.ui.map.carbon.CarbonFragment;
import com.hjq.toast.ToastUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;

public class GlobalController extends MapAreaController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private final LatLngBounds latLngBounds;
    IpeGlobalLayoutBinding mBinding;
    private GroundOverlay groundOverlay;
    /**
     * Generation counter for overlay downloads, bumped by each new request and by each clear; a
     * finished download compares its own number against it before touching the map.
     */
    private int overlayRequest;
    private final CarbonFragment fragment;
    private GlobalCarbonBean bean;
    private final Context mContext;
    /**
     * Holds either the tap marker this controller added or a flag marker owned by another layer,
     * told apart by whether its object is a FlagBean.
     */
    private Marker currentMarket;
    private CarbonYearSeekBar mSeekBar;
    /**
     * Year string of the seek-bar item last applied; it stays null until the seek bar or loadData
     * first picks an item, and it is sent with detail requests.
     */
    private String selectYear;

    public String getYear() {
        return selectYear;
    }

    /**
     * Needs setParams to have run first, since bean is only assigned there.
     */
    public String getIndexId() {
        return bean.getId();
    }

    public GlobalController(Context context, CarbonFragment fragment) {
        super(context);
        this.fragment = fragment;
        this.mContext = context;
        // whole-world bounds for the ground overlay image
        LatLng southwest = new LatLng(-85.099321, -179.999989);
        LatLng northeast = new LatLng(85.014175, 179.999989);
        latLngBounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
    }

    @Override
    public void onViewCreated(View contentView) {

    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The binding is built once and reused, so repeated show/hide cycles keep the same views
        // and the click listener set in initView.
        if (mBinding != null) return mBinding.getRoot();
        mBinding = IpeGlobalLayoutBinding.inflate(fragment.getLayoutInflater());
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.ibtnDescription.setOnClickListener(this);
        mSeekBar = mBinding.carbonProgressBar;
    }


    public void setParams(GlobalCarbonBean bean) {
        this.bean = bean;
    }

    @Override
    public void show(ViewGroup parent) {
        // loadData reads bean, so a null bean here fails at bean.getImgList().
        super.show(parent);
        loadData();
    }

    /**
     * Example with years [2017, 2018, 2019]: initSeekBar calls setProgress(2), which can start a
     * download for 2019 through onProgressChanged; the loop below then starts another, and the
     * counter drops the first, so only one overlay is added.
     */
    private void loadData() {
        initSeekBar(bean.getImgList());
        for (GlobalCarbonBean.GlobalItem item : bean.getImgList()) {
            if (item.getYear().equals("2019")) {
                displayGraphicOverlay(item);
                selectYear = item.getYear();
            }
        }
    }

    private void initSeekBar(List<GlobalCarbonBean.GlobalItem> list) {
        List<String> years = new ArrayList<>();
        int def = 0;
        for (int i = 0; i < list.size(); i++) {
            years.add(list.get(i).getYear());
            if (list.get(i).getYear().equals("2019")) def = i;
        }

        // The listener is detached so that changing max and the year list cannot run
        // onProgressChanged against a half-set bar.
        mSeekBar.setOnSeekBarChangeListener(null);
        mSeekBar.setMax(years.size() - 1);
        mSeekBar.setYearList(years);
        mSeekBar.setOnSeekBarChangeListener(this);
        // Attached again first, so a change to the "2019" index loads that overlay; if no item is
        // "2019", def stays 0.
        mSeekBar.setProgress(def);
    }

    @Override
    public void hide() {
        super.hide();
        // Only an info window is closed for a flag marker; the marker itself is left in place.
        if (null != currentMarket) {
            if (currentMarket.isInfoWindowShown()) {
                currentMarket.hideInfoWindow();
            }
            // A tap marker goes with the layer; a flag belongs to the flag layer.
            if (!(currentMarket.getObject() instanceof FlagBean)) {
                currentMarket.remove();
            }
        }
        clearGroundOverlay();
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only flag markers react to clicks: they are centred and show their info window, and
        // currentMarket now points at the flag.
        if (marker.getObject() instanceof FlagBean) {
            currentMarket = marker;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentMarket.getPosition()));
            marker.showInfoWindow();
        }
        // Returning true consumes the click for every marker, so the map's own marker click
        // handling does not run.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        // A tap while an info window is open only closes it, so the next tap is needed to place a
        // new marker.
        if (null != currentMarket) {
            if (currentMarket.isInfoWindowShown()) {
                currentMarket.hideInfoWindow();
                return;
            }
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromView(createMarkerView(1, R.drawable.icon_weilanindex_map_click)));
        // The previous tap marker is removed before currentMarket is replaced; a flag stays.
        if (currentMarket != null && !(currentMarket.getObject() instanceof FlagBean)) {
            currentMarket.remove();
        }
        currentMarket = aMap.addMarker(markerOptions);

        // Inside AMap coverage the country is found by reverse geocoding and no server call is
        // made; elsewhere the server looks the point up by coordinates with an empty country name.
        if (isChina(latLng.latitude, latLng.longitude)) {
            initGeoCode(latLng.latitude, latLng.longitude);
        } else {
            requestInfoWindowData("", latLng.latitude, latLng.longitude);
        }
    }

    private void initGeoCode(double latitude, double longitude) {
        GeocodeManager geocodeManager = new GeocodeManager(mContext);
        // A 1000 radius and the "autonavi" coordinate type are passed with the point; errors are
        // ignored, so the marker then stays without an info window.
        geocodeManager.onStartRegeocoding(new LatLonPoint(latitude, longitude), 1000, "autonavi", new GeocodeManager.OnReGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult) {
                String country = regeocodeResult.getRegeocodeAddress().getCountry();
                GlobalDetailBean detailBean = new GlobalDetailBean();
                detailBean.setCountryname(country);
                // parseInt throws if selectYear is not numeric. The year is left unset while no
                // year has been selected yet.
                if (selectYear != null) {
                    detailBean.setYear(Integer.parseInt(selectYear));
                }
                // The callback writes to whatever currentMarket is when the result arrives, which
                // may be a newer marker than the tapped one.
                currentMarket.setTitle(detailBean.getCountryname());
                currentMarket.setSnippet(detailBean.getCountryname());
                currentMarket.setObject(detailBean);
                currentMarket.showInfoWindow();
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentMarket.getPosition()));
            }

            @Override
            public void onError(int rCode) {

            }
        });
    }

    /**
     * The size goes into the ImageView's layout params, and FIT_CENTER scales the drawable to
     * them.
     */
    private View createMarkerView(int size, int resId) {
        ImageView markerImageView = new ImageView(mContext);
        markerImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        markerImageView.setImageResource(resId);
        markerImageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return markerImageView;
    }

    public boolean isChina(double latitude, double longitude) {
        return CoordinateConverter.isAMapDataAvailable(latitude, longitude);
    }

    public void requestInfoWindowData(String countryName, double latitude, double longitude) {
        // The request carries the current indicator id and selectedYear, so the answer matches the
        // overlay year on screen.
        ApiCarbonUtils.GetLowCarbon_Global_Detail(bean.getId(), selectYear, countryName, latitude, longitude, new BaseV2Api.INetCallback<GlobalDetailBean>() {
            @Override
            public void onSuccess(String sign, GlobalDetailBean result) {
                // A null result leaves the new tap marker on the map with no object and no info
                // window.
                if (result == null) return;
                currentMarket.setTitle(result.getCountryname());
                currentMarket.setSnippet(result.getCountryname());
                currentMarket.setObject(result);
                currentMarket.showInfoWindow();
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentMarket.getPosition()));
            }

            @Override
            public void onFail(String sign, String desc) {
                ToastUtils.show(desc);

            }
        });
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The marker's object picks the layout: a FlagBean gets the flag window, and a
        // GlobalDetailBean gets the China window inside AMap coverage or the global window with
        // the index value outside it.
        if (marker.getObject() instanceof FlagBean) {
            return getMarkerFlagInfoWindow(marker);
        } else if (isChina(marker.getPosition().latitude, marker.getPosition().longitude)) {
            return getMarkerChinaInfoWindow(marker);
        } else {
            return getMarkerInfoWindow(marker);
        }
    }

    private View getMarkerFlagInfoWindow(Marker marker) {
        FlagBean bean = (FlagBean) marker.getObject();
        IpeFlagInfoWindowLayoutBinding binding = IpeFlagInfoWindowLayoutBinding.inflate(fragment.getLayoutInflater());
        binding.tvCountry.setText(bean.getCountryName());
        binding.tvYear.setText(bean.getYear());
        // Year badge background: fill and stroke colours, a 1 px border and a 3 dp corner radius.
        GradientDrawable gradientDrawable = ShapeUtils.createRectangleDrawable(Color.parseColor("#ffffff"), Color.parseColor("#DDE0E4"), 1, DensityUtil.dip2px(3));
        binding.tvYear.setBackground(gradientDrawable);
        binding.tvType.setText(bean.getTypename());
        return binding.getRoot();
    }

    private View getMarkerChinaInfoWindow(Marker marker) {
        GlobalDetailBean bean = (GlobalDetailBean) marker.getObject();
        IpeChinaInfoWindowLayoutBinding binding = IpeChinaInfoWindowLayoutBinding.inflate(fragment.getLayoutInflater());
        binding.tvCountry.setText(bean.getCountryname());
        // The year is widened to double and printed with no decimals, so 2019 shows as "2019".
        binding.tvYear.setText(String.format("%.0f", bean.getYear() * 1.0));
        // The China window offers a search button that hands over to the fragment's province view,
        // and shows no index value.
        binding.tvSearch.setOnClickListener(v -> {
            fragment.switchToProvinceTotal();
        });


        return binding.getRoot();
    }

    private View getMarkerInfoWindow(Marker marker) {

        GlobalDetailBean bean = (GlobalDetailBean) marker.getObject();
        IpeGlobalInfoWindowLayoutBinding binding = IpeGlobalInfoWindowLayoutBinding.inflate(fragment.getLayoutInflater());
        binding.tvCountry.setText(bean.getCountryname());
        binding.tvYear.setText(String.format("%.0f", bean.getYear() * 1.0));
        // Index value and name both come from the server detail response; the geocode path never
        // fills them.
        binding.tvIndexValue.setText(bean.getIndexValue());

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dip2px(3));
        drawable.setColor(Color.parseColor("#fffa9c38"));
        binding.rlt.setBackground(drawable);

        binding.rlt.setPadding(DensityUtil.dip2px(10), DensityUtil.dip2px(6), DensityUtil.dip2px(10), DensityUtil.dip2px(10));
        binding.tvIndexName.setText(bean.getIndexName());
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // hide runs after super.onDestroy, so the tap marker and the ground overlay are still
        // removed from the map.
        ThreadUtil.getInstance().destroy();
        hide();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_description) {
            onLegend();
        }
    }

    private void onLegend() {
        Layer anyLayer = AnyLayer.popup(mBinding.viewTag).align(PopupLayer.Align.Direction.HORIZONTAL, PopupLayer.Align.Horizontal.TO_LEFT, PopupLayer.Align.Vertical.CENTER, true)
                .contentView(R.layout.ipe_carbon_legend_layout).animStyle(DialogLayer.AnimStyle.RIGHT)
                .onInitialize(dialog -> {
                    AppCompatImageView ivLegend = (AppCompatImageView) dialog.getView(R.id.img_legend);
                    ivLegend.setImageResource(getLegend());
                });
        anyLayer.show();
    }

    private int getLegend() {
        String id = bean.getId();
        // Only ids "8" and "10" have a legend image; any other id falls to the default branch.
        switch (id) {
            case "8":
                return R.mipmap.icon_co2;
            case "10":
                return R.mipmap.icon_greenhouse_gases;
            default:
                return -1;
        }
    }

    private void clearGroundOverlay() {
        // Bumping the counter here makes any download still in flight drop its result, so a hidden
        // layer gets no overlay later.
        overlayRequest++;
        if (null != groundOverlay) {
            groundOverlay.remove();
            groundOverlay = null;
        }
    }

    private void displayGraphicOverlay(GlobalCarbonBean.GlobalItem bean) {
        // Without a map nothing is requested and the counter is left unchanged.
        if (aMap == null) {
            return;
        }
        // The number is captured before the thread starts, so the check after download compares
        // against any clear or request made meanwhile.
        final int request = ++overlayRequest;
        // The HTTP download and bitmap decode run on a new thread; a failure is only printed, so
        // that year shows no overlay.
        new Thread(() -> {
            try {
                URL newUrl = new URL(bean.getImgName());
                HttpURLConnection conn = (HttpURLConnection) newUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                Handler handler = new Handler(Looper.getMainLooper());
                // Map changes are posted to the main looper, as the map is driven from the UI
                // thread.
                handler.post(() -> {
                    if (request != overlayRequest) return;
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                    // Only the latest download writes groundOverlay. A download that finishes
                    // after clearGroundOverlay or a newer request is dropped.
                    groundOverlay = aMap.addGroundOverlay(new GroundOverlayOptions()
                            .anchor(1f, 1.0f)
                            .transparency(0.2f)
                            .image(bitmapDescriptor)
                            .positionFromBounds(latLngBounds));
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }).start();

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any open info window is closed because its data belongs to the old year.
        if (null != currentMarket) {
            if (currentMarket.isInfoWindowShown()) {
                currentMarket.hideInfoWindow();
            }
        }
        if (bean != null && bean.getImgList() != null) {
            // progress is used as a list index; max was set to size - 1, so it stays in range for
            // the list used to build the bar.
            GlobalCarbonBean.GlobalItem item = bean.getImgList().get(progress);
            clearGroundOverlay();
            displayGraphicOverlay(item);
            selectYear = item.getYear();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


}
