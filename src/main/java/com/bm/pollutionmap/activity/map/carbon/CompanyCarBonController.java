/*
 * Shows enterprise carbon markers for the part of the map currently visible. show() starts a load.
 * loadData first calls hide(), which removes old markers and bumps mLoadToken, then records the
 * token and requests companies inside the visible bounds. Results become markers on a ThreadUtil
 * task only if the token is unchanged, so responses from a superseded load or one that arrived
 * after hiding are dropped. Tapping a marker shows an info window chosen by the bean's type, with
 * a link that opens a browser page.
 */
package com.bm.pollutionmap.activity.map.carbon;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.mibelix.amap.utils.ThreadUtil;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.IndustryCarbonBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.ThreadPoolUtils;
import com.galbenia.activity.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompanyCarBonController extends MapAreaController {

    private View mRootView;
    /**
     * Markers are added inside a ThreadUtil task, and hide() iterates and clears the list. A
     * copy-on-write list lets that iteration proceed while the list changes.
     */
    private final List<Marker> mBallMarkers = new CopyOnWriteArrayList<>();
    private Marker currentMarket;
    /**
     * Generation counter that hide() increments, so any response captured under an older value is
     * ignored.
     */
    private int mLoadToken;

    public CompanyCarBonController(Context context) {
        super(context);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated once and reused on later calls.
        if (mRootView != null) return mRootView;
        mRootView = LayoutInflater.from(context).inflate(R.layout.ipe_company_carbon_layout, null);
        return mRootView;
    }

    @Override
    public void show(ViewGroup viewGroup) {
        super.show(viewGroup);
        loadData();
    }

    private void loadData() {
        // Clearing first removes the previous markers and invalidates any pending response before
        // the new request goes out.
        hide();
        final int token = mLoadToken;
        // The request covers only the visible rectangle, from its southwest corner to its
        // northeast corner.
        VisibleRegion region = aMap.getProjection().getVisibleRegion();
        LatLng southwest = region.latLngBounds.southwest;
        LatLng northeast = region.latLngBounds.northeast;
        ApiCarbonUtils.GetLowCarbon_Industry("1", southwest.latitude, southwest.longitude, northeast.latitude, northeast.longitude, "", new BaseV2Api.INetCallback<List<IndustryCarbonBean>>() {
            @Override
            public void onSuccess(String sign, List<IndustryCarbonBean> data) {
                ThreadUtil.getInstance().execute(() -> {
                    // For example, a load captures token 3, then hide() raises it to 4. When the
                    // first response arrives, 3 ≠ 4, so its markers are never added.
                    if (token == mLoadToken) {
                        addMarkerToMap(data);
                    }
                });
            }

            @Override
            public void onFail(String sign, String message) {

            }
        });
    }

    private void addMarkerToMap(List<IndustryCarbonBean> data) {
        for (IndustryCarbonBean datum : data) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ipe_carbon_ball_window_layout, null);
            ImageView ballImage = view.findViewById(R.id.img_ball);
            // Icon types 0 to 3 choose the ball image. Any other value keeps the image from the
            // layout.
            if (datum.getIconType() == 0)
                ballImage.setImageResource(R.mipmap.icon_carbon_co2_ball_orange);
            else if (datum.getIconType() == 1)
                ballImage.setImageResource(R.mipmap.icon_carbon_co2_ball_1);
            else if (datum.getIconType() == 2)
                ballImage.setImageResource(R.mipmap.icon_carbon_co2_ball_2);
            else if (datum.getIconType() == 3)
                ballImage.setImageResource(R.mipmap.icon_carbon_co2_ball_3);

            // An anchor of (0.5, 1) puts the bottom centre of the ball on the company's position.
            // The bean is attached with setObject so getInfoWindow can read it back.
            MarkerOptions options = new MarkerOptions().position(new LatLng(datum.getLatitude(), datum.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromView(view)).title(datum.getId()).anchor(0.5f, 1f);
            Marker marker = aMap.addMarker(options);
            marker.setObject(datum);
            mBallMarkers.add(marker);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Bumped on every hide, including the one at the start of each load.
        mLoadToken++;
        if (!mBallMarkers.isEmpty()) {
            for (Marker marker : mBallMarkers) {
                marker.remove();
            }
            mBallMarkers.clear();
        }
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow stops the shared IO pool and interrupts tasks still running in it.
        ThreadPoolUtils.getIoPool().shutdownNow();
    }

    public void hideInfoWindow() {
        if (currentMarket != null && currentMarket.isInfoWindowShown()) currentMarket.hideInfoWindow();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // An info window that is already open is hidden and shown again, so getInfoWindow rebuilds
        // it. Returning true marks the click as handled after the camera is centred on the marker.
        currentMarket = marker;
        if (marker != null && marker.isInfoWindowShown()) currentMarket.hideInfoWindow();
        currentMarket.showInfoWindow();
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        IndustryCarbonBean bean = (IndustryCarbonBean) marker.getObject();
        // Type "1" gets the window with the total value. Every other type gets the record window
        // with year and record count.
        if (bean.getType().equals("1")) return getLetInfoWindow(bean);
        else return getRecordInfoWindow(bean);
    }

    private View getLetInfoWindow(IndustryCarbonBean bean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ipe_carbon_let_window_layout, null);
        TextView companyNameView = view.findViewById(R.id.tv_company_name);
        TextView totalValueView = view.findViewById(R.id.tv_total_value);
        companyNameView.setText(bean.getIndustryName());
        totalValueView.setText(String.format(context.getString(R.string.carbon_unit), bean.getTypeContent()));
        StringBuilder builder = new StringBuilder();
        // Icon type 0 links with a showtype parameter, and every other type links with selfdata,
        // dataId and isc parameters. Both links carry the company id.
        if (bean.getIconType() == 0)
            builder.append("http://www.envrecords.example/IndustryRecord/regulatory-record.aspx?")
                    .append("companyId=").append(bean.getId())
                    .append("&dataType=").append("0")
                    .append("&isyh=").append("0")
                    .append("&showtype=").append("0");
        else
            builder.append("http://www.envrecords.example/IndustryRecord/regulatory-record.aspx?")
                    .append("companyId=").append(bean.getId())
                    .append("&dataType=").append("0")
                    .append("&selfdata=").append("cdp-group")
                    .append("&dataId=").append("0")
                    .append("&isyh=").append("0")
                    .append("&isc=").append("2");
        // The click handler captures the builder and reads the finished URL only when tapped.
        view.findViewById(R.id.tv_more).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), BrowserActivity.class);
            intent.putExtra("browser_url", builder.toString());
            getContext().startActivity(intent);
        });
        return view;
    }

    private View getRecordInfoWindow(IndustryCarbonBean bean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ipe_carbon_record_window_layout, null);
        TextView companyNameView = view.findViewById(R.id.tv_company_name);
        TextView recordTimeView = view.findViewById(R.id.tv_year);
        TextView totalValueView = view.findViewById(R.id.tv_record);
        companyNameView.setText(bean.getIndustryName());
        // The year and the record total are placed into format strings from resources.
        recordTimeView.setText(String.format(getString(R.string.company_new_record), bean.getYear()));
        totalValueView.setText(String.format(getString(R.string.company_total_records), bean.getTypeContent()));
        StringBuilder builder = new StringBuilder();
        if (bean.getIconType() == 0)
            builder.append("http://www.envrecords.example/IndustryRecord/regulatory-record.aspx?")
                    .append("companyId=").append(bean.getId())
                    .append("&dataType=").append("0")
                    .append("&isyh=").append("0")
                    .append("&showtype=").append("0");
        else
            builder.append("http://www.envrecords.example/IndustryRecord/regulatory-record.aspx?")
                    .append("companyId=").append(bean.getId())
                    .append("&dataType=").append("0")
                    .append("&selfdata=").append("cdp-group")
                    .append("&dataId=").append("0")
                    .append("&isyh=").append("0")
                    .append("&isc=").append("2");
        view.findViewById(R.id.tv_more).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), BrowserActivity.class);
            intent.putExtra("browser_url", builder.toString());
            getContext().startActivity(intent);
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the markers and bumping the token here means a response that arrives late adds
        // nothing. The ThreadUtil instance is destroyed afterwards.
        hide();
        ThreadUtil.getInstance().destroy();
    }
}
