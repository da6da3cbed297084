/*
 * Shows traffic sites on the map as markers and, when one is tapped, an info window with a line
 * chart of that site's detail data. On show, the controller requests a site list for the selected
 * traffic type and hands marker building to ThreadUtil; hide bumps a generation counter so that
 * late replies are dropped, then clears the map. Each marker carries its TrafficBean, which the
 * info window reads back. The info window's day/month toggle stores its choice in a shared field,
 * and both the detail request and the chart setup read that field.
 */
package com.bm.pollutionmap.activity.map.carbon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.mibelix.amap.utils.ThreadUtil;
import com.mibelix.common.bean.TrafficBean;
import com.mibelix.common.bean.TrafficDetailBean;
import com.mibelix.common.utils.LineCharManager;
import com.mibelix.common.utils.ShapeUtils;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.DensityUtil;
import com.galbenia.activity.R;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TrafficController extends MapAreaController {

    private View mRootView;
    /**
     * Markers built from the current list; emptied on hide, together with the map.
     */
    private final List<Marker> mTrafficMarker = new ArrayList<>();

    private final Context mContext;
    /**
     * Last tapped marker, kept so a tap on empty map can close its info window.
     */
    private Marker currentMarket;

    /**
     * Sent with the list request and used to pick icons: 0 colours each site by its own type,
     * while 1 and 2 set an icon only for sites of that type.
     */
    private int trafficType;

    /**
     * Each load takes a new value and each hide increments it, so a callback holding an older
     * value belongs to a superseded show and does nothing; volatile because the network callback
     * and the ThreadUtil task read it.
     */
    private volatile int mLoadGeneration;

    public TrafficController(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated once and reused on every later call.
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = LayoutInflater.from(context).inflate(R.layout.ipe_traffic_layout, null);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void show(ViewGroup container) {
        super.show(container);
        loadData();
    }

    @Override
    public void hide() {
        super.hide();
        // Invalidates any load still in flight before clearing, so a reply arriving after hide
        // cannot put markers back.
        mLoadGeneration++;
        mTrafficMarker.clear();
        aMap.clear(true);
    }


    /**
     * Takes effect only on the next loadData, that is, the next show.
     */
    public void setTrafficType(int type) {
        this.trafficType = type;
    }

    private void loadData() {
        // Example: the first show gets 1; a hide makes it 2, so when the reply for 1 arrives it is
        // discarded.
        final int generation = ++mLoadGeneration;
        ApiCarbonUtils.GetLowCarbon_GetTraffic(trafficType, new BaseV2Api.INetCallback<List<TrafficBean>>() {
            @Override
            public void onSuccess(String sign, List<TrafficBean> trafficBeans) {
                if (generation != mLoadGeneration) {
                    return;
                }
                // Checked again inside the task because hide can run between the callback and the
                // task.
                ThreadUtil.getInstance().execute(() -> {
                    if (generation == mLoadGeneration) {
                        addMarkerToMap(trafficBeans);
                    }
                });
            }

            // Failure is ignored; the map simply stays without markers.
            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }

    /**
     * For each site, inflates the marker layout, sizes and fills its image, then renders the whole
     * view to a bitmap icon.
     */
    private void addMarkerToMap(List<TrafficBean> trafficBeans) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (TrafficBean trafficBean : trafficBeans) {
            @SuppressLint("InflateParams") View inflate = inflater.inflate(R.layout.ipe_traffic_marker_layout, null);
            ImageView imageView = inflate.findViewById(R.id.img_traffic);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // The style must be non-null because equals is called on it: "small" gives 24dp, "mid"
            // gives 36dp, any other value gives 58dp.
            if (trafficBean.getIconSizeStyle().equals("small")) {
                layoutParams.width = DensityUtil.dip2px(24);
                layoutParams.height = DensityUtil.dip2px(24);
                imageView.setLayoutParams(layoutParams);
            } else if (trafficBean.getIconSizeStyle().equals("mid")) {
                layoutParams.width = DensityUtil.dip2px(36);
                layoutParams.height = DensityUtil.dip2px(36);
                imageView.setLayoutParams(layoutParams);
            } else {
                layoutParams.width = DensityUtil.dip2px(58);
                layoutParams.height = DensityUtil.dip2px(58);
                imageView.setLayoutParams(layoutParams);
            }
            // Every branch uses the same two big images whatever the size; in modes 1 and 2, sites
            // of the other type or with a style outside small/mid/big keep the layout's default
            // image.
            if (trafficType == 0) {
                if (trafficBean.getIconSizeStyle().equals("small")) {
                    if (trafficBean.getTrafficType() == 1) {
                        imageView.setImageResource(R.mipmap.icon_green_big);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_blue_big);
                    }
                } else if (trafficBean.getIconSizeStyle().equals("mid")) {
                    if (trafficBean.getTrafficType() == 1) {
                        imageView.setImageResource(R.mipmap.icon_green_big);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_blue_big);
                    }
                } else if (trafficBean.getIconSizeStyle().equals("big")) {
                    if (trafficBean.getTrafficType() == 1) {
                        imageView.setImageResource(R.mipmap.icon_green_big);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_blue_big);
                    }
                }
            } else if (trafficType == 1) {
                if (trafficBean.getIconSizeStyle().equals("small")) {
                    if (trafficBean.getTrafficType() == 1) {
                        imageView.setImageResource(R.mipmap.icon_green_big);
                    }
                } else if (trafficBean.getIconSizeStyle().equals("mid")) {
                    if (trafficBean.getTrafficType() == 1) {
                        imageView.setImageResource(R.mipmap.icon_green_big);
                    }
                } else if (trafficBean.getIconSizeStyle().equals("big")) {
                    if (trafficBean.getTrafficType() == 1) {
                        imageView.setImageResource(R.mipmap.icon_green_big);
                    }
                }
            } else if (trafficType == 2) {
                if (trafficBean.getIconSizeStyle().equals("small")) {
                    if (trafficBean.getTrafficType() == 2) {
                        imageView.setImageResource(R.mipmap.icon_blue_big);
                    }
                } else if (trafficBean.getIconSizeStyle().equals("mid")) {
                    if (trafficBean.getTrafficType() == 2) {
                        imageView.setImageResource(R.mipmap.icon_blue_big);
                    }
                } else if (trafficBean.getIconSizeStyle().equals("big")) {
                    if (trafficBean.getTrafficType() == 2) {
                        imageView.setImageResource(R.mipmap.icon_blue_big);
                    }
                }
            }

            // Anchor (0.5, 1) puts the icon's bottom centre on the coordinate; zIndex 1 and
            // setToTop keep it above other overlays.
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(trafficBean.getLat(), trafficBean.getLng()))
                    .title(trafficBean.getAddress())
                    .zIndex(1)
                    .icon(BitmapDescriptorFactory.fromView(inflate))
                    .anchor(0.5f, 1f);
            Marker market = aMap.addMarker(markerOptions);
            market.setToTop();
            mTrafficMarker.add(market);
            // Stored so getMarkerInfoWindow can recover the site from the marker alone.
            market.setObject(trafficBean);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        // Tapping empty map closes the open window.
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        currentMarket = marker;
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
        }
        currentMarket.showInfoWindow();
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentMarket.getPosition()));
        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return getMarkerInfoWindow(marker);
    }

    /**
     * 0 means daily data and 1 means monthly; shared by every info window and read again when a
     * detail reply arrives.
     */
    private int isMonth = 0;

    /**
     * Builds a new view on every call, so tab state lives in isMonth rather than in the view.
     */
    private View getMarkerInfoWindow(Marker market) {
        TrafficBean trafficBean = (TrafficBean) market.getObject();
        View markerView = LayoutInflater.from(getContext()).inflate(R.layout.ipe_traffic_info_window_layout, null);
        TextView titleTextView = markerView.findViewById(com.mibelix.common.R.id.tv_title);
        TextView tvTrafficType = markerView.findViewById(R.id.tv_traffic_type);
        titleTextView.setText(trafficBean.getAddress());

        TextView tvDay = markerView.findViewById(R.id.tv_day);
        TextView tvMonth = markerView.findViewById(R.id.tv_month);
        LineChart mLineChar = markerView.findViewById(R.id.line_chart);

        if (trafficBean.getTrafficType() == 1) {
            tvTrafficType.setBackground(ShapeUtils.createRectangleDrawable(mContext.getResources().getColor(R.color.traffic_green), DensityUtil.dip2px(4)));
            tvTrafficType.setText(R.string.road_data);
        } else {
            tvTrafficType.setText(R.string.aviation_data);
            tvTrafficType.setBackground(ShapeUtils.createRectangleDrawable(mContext.getResources().getColor(R.color.traffic_blue), DensityUtil.dip2px(4)));
        }
        // The posted click runs after this method returns, by which point the day listener below
        // is registered, so each window opens on daily data.
        tvDay.post(() -> tvDay.performClick());


        // Day tab: highlights itself, clears the month highlight and reloads the chart.
        tvDay.setOnClickListener(v -> {
            isMonth = 0;
            tvMonth.setBackground(null);
            tvDay.setBackground(ShapeUtils.createRectangleDrawable(mContext.getResources().getColor(R.color.traffic_white_bg), DensityUtil.dip2px(1)));
            getTrafficDetails(trafficBean, mLineChar);
        });

        // Month tab: the mirror of the day tab with isMonth set to 1.
        tvMonth.setOnClickListener(v -> {
            isMonth = 1;
            tvDay.setBackground(null);
            tvMonth.setBackground(ShapeUtils.createRectangleDrawable(mContext.getResources().getColor(R.color.traffic_white_bg), DensityUtil.dip2px(1)));
            getTrafficDetails(trafficBean, mLineChar);
        });
        return markerView;
    }


    private void getTrafficDetails(TrafficBean trafficBean, LineChart mLineChar) {
        // The detail request is keyed by the site's own type and id plus the day/month flag.
        ApiCarbonUtils.GetLowCarbon_GetTraffic_Detail(trafficBean.getTrafficType(), trafficBean.getId(), isMonth, new BaseV2Api.INetCallback<TrafficDetailBean>() {
            @Override
            public void onSuccess(String sign, TrafficDetailBean trafficDetailBean) {
                // Passes the value isMonth holds when the reply arrives.
                initLineChar(mLineChar, trafficDetailBean, trafficBean.getTrafficType(), isMonth);
            }

            @Override
            public void onFail(String sign, String msg) {
                // Server message shown as a toast; the chart keeps its previous contents.
                ToastUtils.show(msg);
            }
        });

    }

    private void initLineChar(LineChart mLineChar, TrafficDetailBean trafficDetailBean, int trafficType, int isMonth) {
        // A new manager for each reply configures the chart by type and period, then fills it.
        LineCharManager manager = new LineCharManager(mContext, mLineChar, trafficType, isMonth);
        manager.setData(trafficDetailBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls hide so that pending loads are invalidated and the markers removed.
        hide();
    }
}
