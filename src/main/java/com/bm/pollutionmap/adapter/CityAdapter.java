/*
 * Shows categories of cities, each with an optional title above a three-column grid built by the
 * inner CityItemAdapter. Tapping a city that has coordinates marks it followed and sends a follow
 * request. It then saves the city as the local city, stores the first-open flag as false, opens
 * MainActivity and finishes the host. A city with a zero latitude or longitude first fetches
 * coordinates from the server. The entry named by the location_city string instead shows a
 * permission dialog, takes a device fix through LocationManager and saves the located city. That
 * dialog also opens by itself once, the first time the entry is bound, tracked by the is_location
 * flag in SpUtils.
 */
package com.bm.pollutionmap.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.mibelix.amap.location.LocationManager;
import com.mibelix.common.utils.SizeUtil;
import com.mibelix.common.utils.SpUtils;
import com.galbenia.activity.ui.MainActivity;
import com.galbenia.activity.ui.AddDefaultCityActivity;
import com.galbenia.activity.widget.item.FullyGridLayoutManager;
import com.bm.pollutionmap.bean.CategoryBean;
import com.bm.pollutionmap.db.DatabaseInitialize;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiSpaceUtils;
import com.bm.pollutionmap.http.api.AddOrRemoveCityApi;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.dialog.BaseDialog;
import com.bm.pollutionmap.view.dialog.LocationTipDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbenia.activity.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    /**
     * This is the host screen. It supplies the context for dialogs, preferences, the progress
     * indicator and navigation, and it is finished once a city has been chosen.
     */
    private final AddDefaultCityActivity mActivity;

    public CityAdapter(AddDefaultCityActivity activity) {
        super(R.layout.ipe_city_item_layout);
        this.mActivity = activity;
    }

    /**
     * Holds the grid adapter created by the latest convert call. Each bind replaces it, so it
     * refers only to the most recently bound category.
     */
    CityItemAdapter itemAdapter;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CategoryBean categoryBean) {
        TextView title = baseViewHolder.getView(com.mibelix.common.R.id.tv_title);
        // A null or empty title hides the header, so the category shows just its grid.
        if (TextUtils.isEmpty(categoryBean.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(categoryBean.getTitle());
        }

        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_city);
        // A new layout manager and a new child adapter are set on every bind, so a recycled row
        // never shows the previous category's cities.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(itemAdapter = new CityItemAdapter(categoryBean.getCityBeans()));

        // The entry whose name equals the location_city string starts device location instead of
        // choosing a fixed city.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            CityBean cityBean = (CityBean) adapter.getItem(position);
            if (cityBean.getCityName().equals(getContext().getString(R.string.location_city))) {
                showLocationDialog();
            } else {
                // The focus flag is set to "1" before either path saves the city, so the stored
                // local city carries it.
                cityBean.setIsFocus("1");
                // Either coordinate being exactly zero counts as missing. For example, latitude
                // 31.2 with longitude 0 still goes through getCoordinate before navigation.
                if (cityBean.getLatitude() == 0 || cityBean.getLongitude() == 0){
                    getCoordinate(cityBean);
                }else{
                    onToMain(cityBean);
                }
            }
        });
    }

    /**
     * Completes a city choice. It sends the follow request without waiting for the result, then
     * writes the local city and the first-open flag to preferences. It then starts MainActivity
     * and finishes the host activity.
     */
    private void onToMain(CityBean cityBean) {
        cityBean.setLocal(true);
        requestAddOrRemoveCity(cityBean);
        PreferenceUtil.setLocalCity(mActivity, cityBean);
        PreferenceUtil.savefirstopen(mActivity, false);
        Intent intent = new Intent(mActivity, MainActivity.class);
        mActivity.startActivity(intent);
        mActivity.finish();
    }
    /**
     * 关注/取消关注城市
     */
    private void requestAddOrRemoveCity(CityBean cityBean) {
        // Both callbacks are empty, so neither the result nor a failure of this request changes
        // what the user sees.
        AddOrRemoveCityApi call = new AddOrRemoveCityApi(cityBean.getCityId(), true);
        call.setCallback(new BaseApi.INetCallback<BaseApi.Response>() {
            @Override
            public void onSuccess(String sign, BaseApi.Response response) {

            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
        call.execute();
    }
    /**
     * Fetches coordinates from the server and then calls onToMain. An id that parses to a positive
     * integer uses GetCityIdBySpaceNameLatLng_V; any other number uses getCityInfoByCityName. An
     * id that is not numeric, including an empty one, makes Integer.parseInt throw
     * NumberFormatException. On failure neither branch navigates, so the user stays on this
     * screen.
     */
    public void getCoordinate(CityBean cityBean) {
        if (Integer.parseInt(cityBean.getCityId()) > 0) {
            ApiSpaceUtils.GetCityIdBySpaceNameLatLng_V(cityBean.getCityName(), 0, 0, new BaseApi.INetCallback<CityBean>() {
                @Override
                public void onSuccess(String sign, CityBean cityBeanNew) {
                    // Only latitude and longitude are copied from the response. The tapped city's
                    // own name, id and focus flag are kept.
                    cityBean.setLatitude(cityBeanNew.getLatitude());
                    cityBean.setLongitude(cityBeanNew.getLongitude());
                    onToMain(cityBean);
                }

                @Override
                public void onFail(String sign, String msg) {

                }
            });
        } else {
            ApiSpaceUtils.getCityInfoByCityName(cityBean.getCityName(), "", 0, 0, new BaseApi.INetCallback<CityBean>() {
                @Override
                public void onSuccess(String sign, CityBean cityBeanNew) {
                    cityBean.setLatitude(cityBeanNew.getLatitude());
                    cityBean.setLongitude(cityBeanNew.getLongitude());
                    onToMain(cityBean);
                }

                @Override
                public void onFail(String sign, String msg) {

                }
            });
        }

    }
    private void showLocationDialog() {
        // The dialog width is 80 percent of the screen width, truncated to an int; for example, a
        // 1080 px screen gives 864 px.
        int width = (int) (SizeUtil.getScreenWidth() * 0.8);
        // The dialog is neither cancelable nor closed by outside touches, so it is answered
        // through its listener. Confirm asks for fine and coarse location permission, and location
        // starts only from the onGranted callback.
        new LocationTipDialog.Builder(mActivity)
                .setWidth(width)
                .setIcon(R.mipmap.icon_location_dialog)
                .setTextContent(getContext().getString(R.string.location_tips))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new LocationTipDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        XXPermissions.with(getContext())
                                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        initLocation();

                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        // Denial and cancel show the same toast and leave the user
                                        // on this screen.
                                        ToastUtils.show(mActivity.getString(R.string.cancel_and_addcity));
                                    }
                                });
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        ToastUtils.show(mActivity.getString(R.string.cancel_and_addcity));
                    }
                })
                .show();
    }

    private void initLocation() {
        // The progress shown here is dismissed in success after the city is saved, or in error.
        mActivity.showProgress(mActivity.getString(R.string.location_loading));
        LocationManager locationManager = new LocationManager(mActivity);
        locationManager.setOnLocationListener(new LocationManager.OnLocationListener() {
            @Override
            public void success(AMapLocation location) {
                // A fix without a city name is skipped and location is not stopped, so a later
                // callback may still supply a city.
                if (TextUtils.isEmpty(location.getCity()))
                    return;
                locationManager.onStopLocation();

                // Looks up a stored city whose name matches the located one. With no match the id
                // stays an empty string, and the saved city has no id.
                CityBean db_cityBean = DatabaseInitialize.getAppDatabase().cityDao().findCityLikeNameSearch(location.getCity());
                String cityId = "";
                if (db_cityBean != null) {
                    cityId = db_cityBean.getCityId();
                }

                CityBean cityBean = new CityBean();
                cityBean.setCityId(cityId);
                cityBean.setCityName(location.getCity());
                cityBean.setLocal(true);
                cityBean.setLongitude(location.getLongitude());
                cityBean.setLatitude(location.getLatitude());
                cityBean.setProvince(location.getProvince());
                cityBean.setDistrict(location.getDistrict());
                cityBean.setAdcode(location.getAdCode());

                String street = location.getStreet();
                // Drops everything from the first 靠近 onward. For example, a street "A路靠近B" becomes
                // "A路", and a street without it is kept whole.
                if (!TextUtils.isEmpty(street) && street.contains("靠近")) {
                    int index = street.indexOf("靠近");
                    street = street.substring(0, index);
                }
                cityBean.setStreet(street);
                cityBean.setAddress(location.getAddress());
                cityBean.setIsFocus("1");
                // Unlike onToMain, this path saves and navigates without sending a follow request.
                PreferenceUtil.setLocalCity(mActivity, cityBean);
                PreferenceUtil.savefirstopen(mActivity, false);
                mActivity.cancelProgress();

                ToastUtils.show(mActivity.getString(R.string.location_succeed));
                Intent intent = new Intent(mActivity, MainActivity.class);
                mActivity.startActivity(intent);
                mActivity.finish();
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                mActivity.cancelProgress();
                ToastUtils.show(mActivity.getString(R.string.local_fail));
                locationManager.onStopLocation();
            }
        });

        // The manager is registered as an observer of the host lifecycle only after its listener
        // is set, so lifecycle events reach it with the listener already in place.
        mActivity.getLifecycle().addObserver(locationManager);
    }

    /**
     * Grid adapter for one category's cities. As an inner class, it can call the outer
     * showLocationDialog.
     */
    public class CityItemAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

        public CityItemAdapter(List<CityBean> cityBeans) {
            super(R.layout.ipe_city_child_item_layout, cityBeans);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CityBean cityBean) {
            baseViewHolder.setText(R.id.tv_city_name, cityBean.getCityName());
            // Only the location_city entry shows the pin icon. Every other cell hides it, so
            // recycled cells never keep it.
            if (cityBean.getCityName().equals(getContext().getString(R.string.location_city))) {
                baseViewHolder.getView(R.id.img_location).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.img_location).setVisibility(View.GONE);
            }

            // The is_location flag defaults to true and is written false before the dialog shows.
            // Only the first bind of this entry ever opens the dialog automatically.
            if (cityBean.getCityName().equals(getContext().getString(R.string.location_city)) && SpUtils.getInstance().decodeBoolean("is_location", true)) {
                SpUtils.getInstance().encode("is_location", false);
                showLocationDialog();
            }
        }
    }
}
