/*
 * Draws one cylinder marker per area on the map, sized and coloured from data fetched for either
 * the province level or the city level. getView inflates the panel once and sets up a two-tab
 * switch; showing the panel and each tab change call loadData, which fetches the cylinder list and
 * hands it to a background thread that builds and adds the markers. The cylinderMarker list also
 * serves as the lock for activeData, so markers still being built for a load that has been
 * replaced are removed instead of kept. Tapping a marker opens an info window that asks for that
 * area's detail and fills in its texts when the answer arrives; its "more" link opens a browser
 * page built from that detail.
 */
package com.bm.pollutionmap.activity.map.carbon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.mibelix.amap.utils.ThreadUtil;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.bean.CylinderBean;
import com.bm.pollutionmap.bean.DoubleCarbonBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiCarbonUtils;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.DensityUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.segment.OnTabSelectListener;
import com.bm.pollutionmap.view.segment.SegmentTabLayout;
import com.galbenia.activity.R;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;

public class DoubleCarbonActionController extends MapAreaController implements View.OnClickListener {

    private View mRootView;

    private Space mSpace;
    /**
     * Markers added for the current load, and the monitor object that guards activeData.
     */
    private final List<Marker> cylinderMarker = new ArrayList<>();
    // Data of the latest load whose markers may still be added; guarded by cylinderMarker.
    private List<CylinderBean> activeData;

    // "0" = province level, "1" = city level
    private String typeid = "0";

    /**
     * Marker whose info window was opened last, kept so that map clicks and tab switches can close
     * that window.
     */
    private Marker currentMarket;
    private SegmentTabLayout mSegmentTabLayout;

    public DoubleCarbonActionController(Context context) {
        super(context);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The root view is cached, so initView and initSegment run only on the first inflation and
        // their listeners are not registered twice.
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = LayoutInflater.from(context).inflate(R.layout.ipe_double_carbon_layout, null);
        initView();
        initSegment();
        return mRootView;
    }

    private void initView() {
        mRootView.findViewById(R.id.ibtn_description).setOnClickListener(this);
        mSegmentTabLayout = mRootView.findViewById(R.id.segment);
    }

    private void initSegment() {
        String[] titles = new String[]{getString(R.string.province), getString(R.string.shi)};
        mSegmentTabLayout.setTabData(titles);
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Setting activeData to null under the lock makes an addMarkerToMap call still
                // running for the old tab remove the next marker it adds and stop.
                synchronized (cylinderMarker) {
                    cylinderMarker.clear();
                    activeData = null;
                }
                aMap.clear(true);
                if (currentMarket != null && currentMarket.isInfoWindowShown()) {
                    currentMarket.hideInfoWindow();
                }
                // The first tab maps to province level "0". Any other position maps to city level
                // "1".
                if (position == 0) {
                    typeid = "0";
                } else {
                    typeid = "1";
                }
                loadData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void show(@NonNull ViewGroup containerView) {
        super.show(containerView);
        loadData();
    }

    @Override
    public void setSpace(Space space, int level, boolean cut) {
        super.setSpace(space, level, cut);
        mSpace = space;
    }

    private void loadData() {
        // Holds the typeid that was current when the request was sent. If the user switches from
        // province to city while the request is pending, typeid becomes "1" while requestTypeid
        // stays "0", so the late response is dropped.
        final String requestTypeid = typeid;
        ApiCarbonUtils.GetDaFeng_Index(typeid, new BaseV2Api.INetCallback<List<CylinderBean>>() {
            @Override
            public void onSuccess(String from, List<CylinderBean> data) {
                if (!requestTypeid.equals(typeid)) {
                    return;
                }
                synchronized (cylinderMarker) {
                    // The list becomes the active load before the worker starts, so the identity
                    // check in addMarkerToMap passes for it until a newer load or a tab switch
                    // replaces it.
                    activeData = data;
                }
                ThreadUtil.getInstance().execute(() -> addMarkerToMap(data));
                // At city level the camera centres on the stored local city at zoom 7.5. At
                // province level the camera is left where it is.
                if (typeid.equals("1")) {
                    CityBean currentCity = PreferenceUtil.getLocalCity(getContext());
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(currentCity.getLatitude(), currentCity.getLongitude())).zoom(7.5f).build();
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            }

            @Override
            public void onFail(String from, String failReason) {

            }
        });
    }

    /**
     * Runs on the ThreadUtil worker. For each bean it inflates the cylinder layout and turns that
     * view into the marker's bitmap icon.
     */
    private void addMarkerToMap(List<CylinderBean> data) {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (CylinderBean bean : data) {
            View view = inflater.inflate(R.layout.ipe_carbon_cylinder_layout, null);
            TextView textView = view.findViewById(R.id.tv_bubble);
            ImageView imageView = view.findViewById(R.id.img_cylinder);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // The height in pixels is value / 2 plus 20dp converted to pixels. For example, a
            // value of 100 on a screen with density 2 gives 50 + 40 = 90px.
            layoutParams.height = (int) (bean.getValue() / 2.0f + DensityUtil.dip2px(20.0f));

            textView.setText(bean.getArea());
            imageView.setLayoutParams(layoutParams);

            // A type outside these six keeps the layout's default background.
            if (bean.getType().equals("vanguard")) {
                imageView.setBackgroundResource(R.mipmap.icon_cylinder_green);
            } else if (bean.getType().equals("leading")) {
                imageView.setBackgroundResource(R.mipmap.icon_cylinder_blue);
            } else if (bean.getType().equals("flat")) {
                imageView.setBackgroundResource(R.mipmap.icon_cylinder_yellow);
            } else if (bean.getType().equals("potential")) {
                imageView.setBackgroundResource(R.mipmap.icon_cylinder_orange);
            } else if (bean.getType().equals("following")) {
                imageView.setBackgroundResource(R.mipmap.icon_cylinder_red);
            } else if (bean.getType().equals("chasing")) {
                imageView.setBackgroundResource(R.mipmap.icon_cylinder_purple);
            }

            // An anchor of (0.5, 1) places the bottom centre of the cylinder on the area's
            // coordinates.
            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(bean.getLat(), bean.getLng()))
                    .title(bean.getArea())
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .anchor(0.5f, 1.0f);

            final Marker marker = aMap.addMarker(markerOptions);
            // The marker is already on the map at this point. If activeData no longer points to
            // this list, the marker is taken off again and the rest of the list is skipped.
            synchronized (cylinderMarker) {
                if (data != activeData) {
                    marker.remove();
                    return;
                }
                cylinderMarker.add(marker);
            }
            // The bean stored here is what getMarkerInfoWindow reads back to request the area's
            // detail.
            marker.setObject(bean);
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Drops the marker references and clears the map's overlays when the panel is hidden.
        cylinderMarker.clear();
        aMap.clear(true);
    }

    @Override
    public void onMapClick(LatLng position) {
        super.onMapClick(position);
        if (currentMarket != null && currentMarket.isInfoWindowShown()) {
            currentMarket.hideInfoWindow();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Closes any open window on the tapped marker, opens it again and pans the camera to the
        // marker. Returning true marks the click as handled.
        this.currentMarket = marker;
        if (currentMarket != null && marker.isInfoWindowShown()) {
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

    private View getMarkerInfoWindow(Marker marker) {
        // The cast depends on the object set in addMarkerToMap.
        CylinderBean obj = (CylinderBean) marker.getObject();
        @SuppressLint("InflateParams")
        View infoWindow = LayoutInflater.from(getContext()).inflate(R.layout.ipe_carbon_cylinder_window_layout, null);
        TextView tvArea = infoWindow.findViewById(R.id.tv_area);
        TextView textView = infoWindow.findViewById(com.mibelix.common.R.id.tv_title);
        // The title follows the current typeid, not the level that was active when the marker was
        // made.
        if (typeid.equals("0")) {
            textView.setText(getString(R.string.peak_carbon));
        } else {
            textView.setText(getString(R.string.city_peak_carbon));
        }
        TextView tvIndexName = infoWindow.findViewById(R.id.tv_status);
        // The builder starts empty and receives the link only if the detail request succeeds with
        // a non-null bean.
        StringBuilder builder = new StringBuilder();
        // The window view is returned before this request completes, so its area and status texts
        // are filled in later, in the callback.
        ApiCarbonUtils.GetDaFeng_Index_Detail(obj.getArea(), typeid, new BaseV2Api.INetCallback<DoubleCarbonBean>() {
            @Override
            public void onSuccess(String from, DoubleCarbonBean doubleCarbonBean) {
                if (doubleCarbonBean != null) {
                    tvArea.setText(doubleCarbonBean.getSpacename());
                    tvIndexName.setText(doubleCarbonBean.getIndexName());
                    // Uses the same six type names as the cylinder colours, here mapped to text
                    // colours. Other types keep the layout's text colour.
                    if (doubleCarbonBean.getType().equals("vanguard")) {
                        tvIndexName.setTextColor(getContext().getResources().getColor(R.color.carbon_green));
                    } else if (doubleCarbonBean.getType().equals("leading")) {
                        tvIndexName.setTextColor(getContext().getResources().getColor(R.color.carbon_blue));
                    } else if (doubleCarbonBean.getType().equals("flat")) {
                        tvIndexName.setTextColor(getContext().getResources().getColor(R.color.carbon_yellow));
                    } else if (doubleCarbonBean.getType().equals("potential")) {
                        tvIndexName.setTextColor(getContext().getResources().getColor(R.color.carbon_orange));
                    } else if (doubleCarbonBean.getType().equals("following")) {
                        tvIndexName.setTextColor(getContext().getResources().getColor(R.color.carbon_red));
                    } else if (doubleCarbonBean.getType().equals("chasing")) {
                        tvIndexName.setTextColor(getContext().getResources().getColor(R.color.carbon_purple));
                    }

                    // The detail link is built from the returned tid and the current typeid.
                    builder.append("http://www.pollution-portal.example/Climate/ClimateDetail.aspx?")
                            .append("id=")
                            .append(doubleCarbonBean.getTid())
                            .append("&typeid=")
                            .append(typeid);
                }
            }

            @Override
            public void onFail(String from, String failReason) {

            }
        });
        // The builder is read when "more" is clicked, not when the window is built, so the link
        // appears only once the detail response has arrived.
        infoWindow.findViewById(R.id.tv_more).setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), BrowserActivity.class);
            intent.putExtra("browser_url", builder.toString());
            getContext().startActivity(intent);
        });
        return infoWindow;
    }

    @Override
    public void onViewCreated(@NonNull View rootView) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_description) {
            onLegend();
        }
    }

    /**
     * Shows the legend image in a popup anchored to view_tag, placed to its left, centred
     * vertically, and sliding in from the right.
     */
    private void onLegend() {
        AnyLayer.popup(mRootView.findViewById(R.id.view_tag))
                .align(PopupLayer.Align.Direction.HORIZONTAL, PopupLayer.Align.Horizontal.TO_LEFT,
                        PopupLayer.Align.Vertical.CENTER, true)
                .contentView(R.layout.ipe_carbon_legend_layout)
                .animStyle(DialogLayer.AnimStyle.RIGHT)
                .onInitialize(layer -> {
                    AppCompatImageView imageView = layer.getView(R.id.img_legend);
                    imageView.setImageResource(R.mipmap.icon_double_carbon);
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears markers and overlays through hide, then shuts down the shared worker that
        // addMarkerToMap runs on.
        hide();
        ThreadUtil.getInstance().destroy();
    }
}
