/*
 * Places an industry carbon marker on the map for each site inside the visible region and builds
 * the info window for each marker. show() clears old markers and requests sites for the current
 * bounds. The callback adds markers only if mLoadToken still matches the value captured when the
 * request started, so a response that arrives after hide() or a newer load is dropped. Each marker
 * carries its IndustryCarbonBean through setObject. getInfoWindow reads that bean to choose a
 * company or a year layout, whose record link opens BrowserActivity with a URL built from the
 * bean's id and icon type.
 */
package com.galbenia.activity.ui.map.carbon;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bm.pollutionmap.bean.IndustryCarbonBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.ThreadPoolUtils;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.MapAreaController;
import com.galbenia.activity.utils.ThreadUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 企业碳信息界面地图控制器
 *
 */
public class CompanyCarBonController extends MapAreaController {

    /**
     * Holds every marker this controller has placed, so hide() can remove them all from the map;
     * markers are added by addMarkers and cleared by hide.
     */
    public final List<Marker> markers = new CopyOnWriteArrayList<>();
    /**
     * Marker most recently tapped, set in onMarkerClick.
     */
    public Marker mCurMarker;
    public View mView;
    /**
     * Load generation counter: hide() increments it, and a load applies its result only if the
     * counter still equals the value it captured. Example: a load captures 3, hide() raises it to
     * 4, and the late response sees 4 != 3 and discards its beans.
     */
    private int mLoadToken;

    public CompanyCarBonController(@NonNull Context context) {
        super(context);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflates the tool bar layout on the first call only; later calls return the same view.
        if(mView != null){
            return mView;
        }
        mView = LayoutInflater.from(context).inflate(R.layout.view_map_enterprise_carbon_tool_bar,null);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view) {

    }

    @Override
    public void show(ViewGroup parent) {
        super.show(parent);
        // Every show() reloads the sites for the current visible region.
        loadCompaniesInView();
    }

    @Override
    public void hide() {
        super.hide();
        // The token is incremented before the markers are cleared, so any request still in flight
        // cannot add markers after this point.
        mLoadToken++;
        if (!markers.isEmpty()) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);

    }

    /**
     * 加载可视范围内的碳资产企业站点
     */
    private void loadCompaniesInView() {
        // hide() removes earlier markers and bumps the token, so the token captured next belongs
        // to this load alone.
        hide();
        final int token = mLoadToken;

        // The bounds are read once here, and onCameraChangeFinish does not reload, so moving the
        // map afterwards does not change the requested area.
        final LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
        final LatLng southwest = latLngBounds.southwest;
        final LatLng northeast = latLngBounds.northeast;
        // The corners are sent as southwest latitude and longitude, then northeast latitude and
        // longitude.
        ApiCarbonUtils.getIndustryCarbonList("1",
                southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude, "", new BaseV2Api.INetCallback<List<IndustryCarbonBean>>() {

                    @Override
                    public void onFail (String code, String msg) {

                    }

                    @Override
                    public void onSuccess (String code, List<IndustryCarbonBean> beans) {
                        // The result is handled through ThreadUtil's post, whose pending tasks
                        // onDestroyView cancels with cancelAll.
                        ThreadUtil.getInstance().post(() -> {
                            if (token == mLoadToken) {
                                addMarkers(beans);
                            }
                        });
                    }
                });
    }

    /**
     * Each bean gets a marker whose icon is chosen by getIconType 0 to 3; any other value keeps
     * the layout's default image. The anchor (0.5, 1) puts the bottom centre of the icon on the
     * coordinate, and the bean is attached so getInfoWindow can read it.
     */
    public final void addMarkers(List<IndustryCarbonBean> beans) {
        for (IndustryCarbonBean data : beans) {
            final View marker = LayoutInflater.from(getContext()).inflate(R.layout.inflate_site_station_marker, null);
            final ImageView stationMarker = (ImageView) marker.findViewById(R.id.station_marker);
            if (data.getIconType() == 0) {
                stationMarker.setImageResource(R.mipmap.img_company_regulatory_one_level);
            } else if (data.getIconType() == 1) {
                stationMarker.setImageResource(R.mipmap.img_company_regulatory_two_level);
            } else if(data.getIconType() == 2) {
                stationMarker.setImageResource(R.mipmap.img_company_regulatory_three_level);
            } else if(data.getIconType() == 3){
                stationMarker.setImageResource(R.mipmap.img_company_regulatory_four_level);
            }
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(data.getLatitude(), data.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromView(marker))
                    .title(data.getId())
                    .anchor(0.5f, 1f);
            Marker addMarker = aMap.addMarker(options);
            addMarker.setObject(data);
            markers.add(addMarker);
        }
    }

    /**
     * A bean whose getType is "1" gets the company window; every other type gets the year window.
     */
    @Override
    public View getInfoWindow (Marker marker) {
        IndustryCarbonBean industryCarbonBean = (IndustryCarbonBean) marker.getObject();
        if(industryCarbonBean.getType().equals("1")){
            return buildCompanyInfoWindow(industryCarbonBean);
        }else {
            return buildYearInfoWindow(industryCarbonBean);
        }
    }

    /**
     * Fills the company name and the formatted asset class, then builds a record URL that the
     * record row opens in BrowserActivity under the "browser_url" extra.
     */
    public final View buildCompanyInfoWindow(IndustryCarbonBean industryCarbonBean) {
        View mCompanyCarBonWindow = LayoutInflater.from(getContext()).inflate(R.layout.inflate_carbon_tool_bar_marker, null);
        TextView company_name = mCompanyCarBonWindow.findViewById(R.id.company_name);
        TextView assetClassText = mCompanyCarBonWindow.findViewById(R.id.asset_class);
        company_name.setText(industryCarbonBean.getIndustryName());
        assetClassText.setText(String.format(context.getString(R.string.asset_class_carbon), industryCarbonBean.getTypeContent()));

        StringBuilder dataUrl = new StringBuilder();
        //按图标类型拼接不同的记录页参数
        if (industryCarbonBean.getIconType() == 0) {
            dataUrl.append("http://www.carbon-records.example/IndustryRecord/regulatory-record.aspx?");
            dataUrl.append("companyId=");

            dataUrl.append(industryCarbonBean.getId());
            dataUrl.append("&dataType=");
            dataUrl.append("0");
            dataUrl.append("&isyh=0");
            dataUrl.append("&showtype=0");

        } else {
            dataUrl.append("http://www.carbon-records.example/IndustryRecord/regulatory-record.aspx?");
            dataUrl.append("companyId=");

            dataUrl.append(industryCarbonBean.getId());
            dataUrl.append("&dataType=");
            dataUrl.append("0");
            dataUrl.append("&selfdata=");
            dataUrl.append("cdp-group");
            dataUrl.append("&dataId=");
            dataUrl.append("0");
            dataUrl.append("&isyh=0");
            dataUrl.append("&isc=2");
        }



        // The click listener captures dataUrl, which is built once per window when the window is
        // created.
        mCompanyCarBonWindow.findViewById(R.id.ll_carbon_record).setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("browser_url", dataUrl.toString());
                getContext().startActivity(intent);
            }
        });
        return mCompanyCarBonWindow;
    }

    /**
     * Same URL and click handling as buildCompanyInfoWindow, but with a layout that also shows the
     * year, and with format strings from getString.
     */
    public final View buildYearInfoWindow(IndustryCarbonBean industryCarbonBean) {
        View mYearCarBonWindow = LayoutInflater.from(getContext()).inflate(R.layout.inflate_carbon_tool_bar_marker_date, null);
        TextView company_name = mYearCarBonWindow.findViewById(R.id.company_name);
        TextView assetClassYearText = mYearCarBonWindow.findViewById(R.id.asset_class_year);
        TextView assetClassText = mYearCarBonWindow.findViewById(R.id.asset_class);
        company_name.setText(industryCarbonBean.getIndustryName());
        assetClassYearText.setText(String.format(getString(R.string.asset_class_year), industryCarbonBean.getYear()));
        assetClassText.setText(String.format(getString(R.string.asset_class), industryCarbonBean.getTypeContent()));

        StringBuilder dataUrl = new StringBuilder();
        //按图标类型拼接不同的记录页参数
        if (industryCarbonBean.getIconType() == 0) {
            dataUrl.append("http://www.carbon-records.example/IndustryRecord/regulatory-record.aspx?");
            dataUrl.append("companyId=");

            dataUrl.append(industryCarbonBean.getId());
            dataUrl.append("&dataType=");
            dataUrl.append("0");
            dataUrl.append("&isyh=0");
            dataUrl.append("&showtype=0");

        } else {
            dataUrl.append("http://www.carbon-records.example/IndustryRecord/regulatory-record.aspx?");
            dataUrl.append("companyId=");

            dataUrl.append(industryCarbonBean.getId());
            dataUrl.append("&dataType=");
            dataUrl.append("0");
            dataUrl.append("&selfdata=");
            dataUrl.append("cdp-group");
            dataUrl.append("&dataId=");
            dataUrl.append("0");
            dataUrl.append("&isyh=0");
            dataUrl.append("&isc=2");
        }

        mYearCarBonWindow.findViewById(R.id.ll_carbon_record).setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                Intent intent = new Intent(getContext(), BrowserActivity.class);
                intent.putExtra("browser_url", dataUrl.toString());
                getContext().startActivity(intent);
            }
        });
        return mYearCarBonWindow;
    }

    @Override
    public boolean onMarkerClick (Marker marker) {
        mCurMarker = marker;
        // Hiding an open window before showing it again makes it rebuild through getInfoWindow.
        if (marker != null && marker.isInfoWindowShown()) {
            mCurMarker.hideInfoWindow();
        }
        mCurMarker.showInfoWindow();
        // Centres the camera on the tapped marker; returning true consumes the click, so the map
        // skips its default marker handling.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        return true;
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Clears the markers and invalidates any pending load before the queued ThreadUtil tasks
        // are cancelled.
        hide();
        ThreadUtil.getInstance().cancelAll();
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // shutdownNow stops the ThreadPoolUtils executor and attempts to interrupt any tasks still
        // running on it.
        ThreadPoolUtils.getExecutor().shutdownNow();
    }
}
