/*
 * Drives the wetland layer of the water map on an AMap map. It turns the current zoom level and
 * area into requests for province clusters, wetland points in the visible area, or users' shared
 * photos, and draws each result as markers. Network results go to a background HandlerThread,
 * where marker views and MarkerOptions are built; each marker is then posted as a Message to a
 * Handler on the creating thread, which adds it to the map and records it in markerList or
 * sceneryList. Camera moves are reduced to a level of 1, 2 or 3, reverse-geocoded to a city or
 * province id and fed back into setSpace, which clears and reloads when the level changes. Marker
 * taps zoom into clusters, open info windows or a report screen for wetlands, and open a detail
 * dialog for photos; panel buttons toggle a ground-overlay image, photo sharing and a
 * permission-gated track screen.
 */
package com.bm.pollutionmap.activity.map.water;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mibelix.amap.GeocodeManager;
import com.mibelix.common.utils.SpUtils;
import com.galbenia.activity.ui.login.LoginActivity;
import com.bm.pollutionmap.activity.login.QuickLoginActivity;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.pollution.ZoomLevelRound;
import com.bm.pollutionmap.activity.map.pop.GeneralWetInfoWindow;
import com.bm.pollutionmap.activity.map.pop.ImporttantInfoWindow;
import com.bm.pollutionmap.activity.map.pop.ReportInfoWindow;
import com.bm.pollutionmap.activity.map.pop.WetlandInfoWindow;
import com.galbenia.activity.ui.homepage.UserInfoShaiShaiActivity;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.PhotoBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WetBobaoBean;
import com.bm.pollutionmap.bean.WetBobao_Info;
import com.bm.pollutionmap.bean.WetClusterBean;
import com.bm.pollutionmap.bean.WetlandBean;
import com.bm.pollutionmap.browser.BrowserActivity;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.ApiWetlindUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.BaseV2Api;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.DateUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.bm.pollutionmap.util.event.Event;
import com.bm.pollutionmap.view.dialog.BaseDialog;
import com.bm.pollutionmap.view.dialog.LocationTipDialog;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galbenia.activity.R;
import com.galbenia.activity.ui.map.water.WaterMapFragment;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.galbenia.activity.ui.map.ecology.SurveyReportActivity;

/**
 * Builds on MapAreaController, which supplies aMap, context and the map callbacks overridden
 * below, and acts as the click listener for the buttons of its own inflated panel.
 */
public class WetlandController extends MapAreaController implements View.OnClickListener {

    /**
     * Message codes for the creating-thread handler: cluster markers, wetland point markers and
     * shared-photo markers. The first two kinds are stored in markerList and the third in
     * sceneryList.
     */
    private final static int MSG_ADD_JUHE = 1;
    private final static int MSG_ADD_POINT = 2;
    private static final int MSG_SCENERY_POINT = 3;
    /**
     * Zoom used when a cluster is tapped at level 1; getZoomLevel turns 10.5 into level 1 again,
     * because it is at least 10.
     */
    private static final float MIN_ZOOM = 10.5f;
    private LinearLayout ibtOnOff;
    private FrameLayout fltMasking;
    private LinearLayout lltMenu;
    /**
     * Extent of the wetland overlay image, built once in initData and passed to positionFromBounds
     * in addOverlay.
     */
    private LatLngBounds latLngBounds;
    private ImageButton tbWetLayer;
    /**
     * Whether the overlay layer is switched on. clearMap reads it to put the overlay back after
     * aMap.clear() has removed it.
     */
    private boolean isChecked;
    private GroundOverlay wetOverlay;
    private TextView tvTips;
    /**
     * Sent to requestWetMap as is; it is not reassigned anywhere in this class.
     */
    private String userId = "0";
    private final String areaId = "0";//默认查询全国
    /**
     * Id of the area in view: a city id at level 1, a province id at level 2 and "0" at level 3.
     * It is set by setSpace and by the reverse-geocode result.
     */
    private String currentCId = "33";
    private WaterMapFragment mWaterMapFragment;
    private List<Marker> sceneryList;
    private ImageView imgShare;
    /**
     * Changes only in setSpace; onMarkerClick uses it to pick the zoom for a tapped cluster.
     */
    private int currentLevel;
    /**
     * Also set directly from the camera zoom in onCameraChangeFinish, before the geocode answers,
     * so it can be ahead of currentLevel. The share button uses it to choose which photo request
     * to send.
     */
    private int currentLevelFlag;//当前放大层级
    /**
     * Background thread that builds marker views and options so that inflating and drawing them
     * stays off the thread that adds markers.
     */
    private final HandlerThread handlerThread;
    private String lastCityId = "";
    private final Handler threadHandler;
    /**
     * Cluster and wetland point markers added by handler; clearMap removes and empties them.
     */
    private final List<Marker> markerList;
    private View mRootView;
    /**
     * Last tapped wetland marker. While it is set, a level-1 setSpace does not clear the map
     * first.
     */
    private Marker wetlandurrentMarker = null;
    /**
     * Whether shared photos are shown; setSpace and the share button request photo markers only
     * while it is true.
     */
    private boolean isShare = false;//标记共享_用户拍照
    /**
     * Full image URL of the photo opened from an event; the photo marker with the same URL is
     * drawn on top.
     */
    private String currentImgUrl = "";//当前点击marker icon img url
    private Context mContext;
    /**
     * Area ids whose data has loaded since the last clearMap; setSpace skips level 2 and 3
     * requests for ids in this set. Cluster loads add "0", and point loads add only ids above
     * zero.
     */
    private final Set<String> loadedProvinceIds;
    /**
     * Created on the first photo tap and reused afterwards; each tap replaces its content view.
     */
    private Dialog markerDialog = null;

    public WetlandController(Context context, WaterMapFragment waterMapFragment) {
        super(context);
        EventBus.getDefault().register(this);
        mContext = context;
        mWaterMapFragment = waterMapFragment;
        // getLooper() waits until the started thread has its looper, so threadHandler is bound to
        // the background thread.
        handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
        markerList = new ArrayList<>();
        sceneryList = new ArrayList<>();
        loadedProvinceIds = new HashSet<>();
        initData();

    }

    /**
     * Fixes the overlay extent from a southwest corner and a northeast corner. Building the bounds
     * from just these two points makes them the exact corners.
     */
    private void initData() {

        LatLng southwestLatLng = new LatLng(10.289688560000005, 73.36194508);// 西南
        LatLng northeastLatLng = new LatLng(58.20616760, 135.19842412); // 东北

        //获取GroundOverlay显示的范围
        latLngBounds = new LatLngBounds.Builder().include(southwestLatLng).include(northeastLatLng).build();

    }

    /**
     * true opens the menu and the dimming mask and hides the menu button; false does the reverse.
     * Tapping the mask or starting the survey or track screen closes the menu.
     */
    private void showAndHideView(boolean isShow) {
        if (isShow) {
            lltMenu.setVisibility(View.VISIBLE);
            ibtOnOff.setVisibility(View.GONE);
            fltMasking.setVisibility(View.VISIBLE);
        } else {
            lltMenu.setVisibility(View.GONE);
            ibtOnOff.setVisibility(View.VISIBLE);
            fltMasking.setVisibility(View.GONE);
        }

    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(LayoutInflater inflater) {
        // The panel is inflated and wired only once; later calls return the same view.
        if (mRootView != null) return mRootView;

        mRootView = LayoutInflater.from(context).inflate(R.layout.ipe_wetland_child_layout, null);
        initView();
        return mRootView;
    }

    private void initView() {
        ibtOnOff = mRootView.findViewById(R.id.ibt_wetland_menu);
        lltMenu = mRootView.findViewById(R.id.llt_menu);
        fltMasking = mRootView.findViewById(R.id.flt_masking);
        tbWetLayer = mRootView.findViewById(R.id.toggleButton);
        tvTips = mRootView.findViewById(R.id.tv_map_layer_tips);
        mRootView.findViewById(R.id.tv_track).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_survey).setOnClickListener(this);
        mRootView.findViewById(R.id.ibtn_description).setOnClickListener(this);
        imgShare = mRootView.findViewById(R.id.img_scenery);
        imgShare.setOnClickListener(this);
        tbWetLayer.setOnClickListener(this);
        ibtOnOff.setOnClickListener(this);
        // Tapping outside the menu, on the mask, closes it.
        fltMasking.setOnClickListener(v -> showAndHideView(false));

    }
    @Override
    public void hide() {

        super.hide();
        // Pending cluster and point messages are dropped first, so markers built before hide are
        // not added after clearMap empties the map.
        handler.removeMessages(MSG_ADD_JUHE);
        handler.removeMessages(MSG_ADD_POINT);
        clearMap();
        removeOverlay();
        // Removes the overlay and resets the button icon but leaves isChecked as it is, so the
        // next clearMap can re-add the overlay.
        showAndHideMapLayer(false);

    }


    /**
     * Loads data for the given area and level. For example, zooming from level 2 into level 1
     * differs from currentLevel, so the map is cleared and a city-level point request follows;
     * staying at level 2 in an already loaded province sends nothing.
     */
    @Override
    public void setSpace(Space mSpace, int mapLevel, boolean isQU, boolean isChina) {

        super.setSpace(mSpace, mapLevel, isQU, isChina);
        if (mSpace != null) {
            currentCId = mSpace.getId();
        }
        // A level change or an isQU call clears everything, including loadedProvinceIds, so the
        // requests below always run after it.
        if (currentLevel != mapLevel || isQU) {
            clearMap();
            lastCityId = "";
        }
        // Level 3 loads the nationwide clusters under id "0"; once they are loaded, "0" is in
        // loadedProvinceIds and further level-3 calls skip the request.
        if (mapLevel == 3) {
            if (!loadedProvinceIds.contains(currentCId)) {
                requestWetlandMapJuhe("0");
                if (isShare) {
                    requestAllScenery("0");
                }
            }
        } else if (mapLevel == 2) {
            // A province id is added to loadedProvinceIds by a successful point load, so a
            // province is fetched only once until the next clear.
            if (!loadedProvinceIds.contains(currentCId)) {
                requestWetlandMap(currentCId);
                if (isShare) {
                    clearSceneryMarker();
                    requestAllScenery(currentCId);
                }
            }
        } else if (mapLevel == 1) {
            // Level 1 reloads on every call; keeping a selected marker avoids removing the marker
            // whose info window may be open.
            if (wetlandurrentMarker == null) {
                clearMap();
            }
            requestWetlandMap(currentCId);
            if (isShare) {
                requestSceneryPoint(currentCId);
            }
        }

        lastCityId = currentCId;
        currentLevel = mapLevel;
        currentLevelFlag = mapLevel;
    }


    /**
     * Receives a photo to highlight on the main thread. It switches photo sharing on and moves the
     * camera to the photo's location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<PhotoBean> event) {

        // Other event codes are ignored.
        if (event.getCode() == 3355443) {
            PhotoBean photoBean = event.getData();
            if (photoBean != null) {
                currentImgUrl = photoBean.path;//赋值marker 点击所需参数
                // The full URL is kept so it can be compared with getImageUrl() when photo markers
                // are added in handleMessage.
                currentImgUrl = "https://oa.wetmap.example/" + currentImgUrl;
                // When sharing is already on, old photo markers are removed so the reload that
                // follows the camera move starts empty.
                if (isShare) {//清除之前共享
                    clearSceneryMarker();
                } else {
                    isShare = true;
                    imgShare.setSelected(true);
                }
                // Only positive coordinates move the camera. Zoom 14 maps to level 1, so once
                // onCameraChangeFinish runs for the new position, photos of that city are
                // requested.
                if (photoBean.lat > 0 && photoBean.lng > 0) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(photoBean.lat, photoBean.lng), 14.0f));
                }
            }

        }
    }

    /**
     * 查询所有用户共享
     */
    private void requestAllScenery(String pid) {

        // Requests shared photos for a province, or for the whole country with "0". Failures are
        // shown as a toast.
        ApiWaterUtils.getBobao_prvience(
                "0",
                pid,
                "0",
                "0",
                new BaseApi.INetCallback<List<WetBobaoBean>>() {

                    @Override
                    public void onSuccess(String sign, final List<WetBobaoBean> data) {
                        // After 400 ms on the background thread, photo messages still waiting in
                        // handler are dropped before the new batch is loaded.
                        threadHandler.postDelayed(() -> {
                            handler.removeMessages(MSG_SCENERY_POINT);
                            addSceneryMarkersToMap(data);
                        }, 400L);

                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 当前镇用户共享
     *
     * @param cityId 镇的cid
     */
    private void requestSceneryPoint(String cityId) {
        // Requests shared photos for one city, passing the logged-in user id. Failures are ignored
        // without a message.
        ApiWaterUtils.getBobao(
                "0",
                cityId,
                "0",
                0.0,
                0.0,
                0.0,
                0.0,
                PreferenceUtil.getUserId(mContext),
                "0",
                "0",
                "0",
                new BaseApi.INetCallback<List<WetBobaoBean>>() {
                    @Override
                    public void onSuccess(String sign, final List<WetBobaoBean> data) {
                        threadHandler.postDelayed(() -> {
                            handler.removeMessages(MSG_SCENERY_POINT);
                            addSceneryMarkersToMap(data);
                        }, 400L);

                    }

                    @Override
                    public void onFail(String sign, String msg) {

                    }
                });
    }

    /**
     * 添加摄影到地图
     */
    private void addSceneryMarkersToMap(List<WetBobaoBean> data) {
        // Reverses the received list in place before loading. Each image then loads on its own, so
        // markers may appear in a different order.
        Collections.reverse(data);
        for (WetBobaoBean wetBobaoBean : data) {
            // Items with a zero latitude or longitude are skipped rather than placed.
            if (wetBobaoBean.getLat() == 0.0 || wetBobaoBean.getLng() == 0.0) {
                continue;
            }
            setSceneryIcon(wetBobaoBean);
        }
    }

    /**
     * Loads one photo through Glide with the application context. When the bitmap arrives, it is
     * cropped to a circle, placed in a marker view and sent to handler as a photo marker; nothing
     * is added when the load fails.
     */
    private void setSceneryIcon(WetBobaoBean wetBobaoBeans) {
        Glide.with(App.getInstance()).asBitmap().load(wetBobaoBeans.getImageUrl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                // 制作圆形图片
                Bitmap circlePhotoMap = BitmapUtils.getCircleBitmap(resource);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.bobao_map_marker_icon, null);
                ImageView id_bobao_map_icon = inflate.findViewById(R.id.id_bobao_map_icon);
                RelativeLayout id_bobao_bg = inflate.findViewById(R.id.id_bobao_bg);
                id_bobao_map_icon.setImageBitmap(circlePhotoMap);
                // The current user's own photos get a different background ring.
                if (wetBobaoBeans.isUser()) {
                    id_bobao_bg.setBackgroundResource(R.mipmap.small_blue_yuan);
                }


                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(wetBobaoBeans.getLat(), wetBobaoBeans.getLng()));
                markerOptions.icon(BitmapDescriptorFactory.fromView(inflate));
                // The options travel in the Bundle and the bean in obj, so the handler can attach
                // the bean to the marker.
                Message msg = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putParcelable("marker_options", markerOptions);
                msg.what = MSG_SCENERY_POINT;
                msg.obj = wetBobaoBeans;
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

    }

    /**
     * Requests wetland points for an area within the part of the map visible at call time, with a
     * progress indicator shown until the reply or failure.
     */
    private void requestWetlandMap(final String cityId) {
        // The bounds are read when the request is made, so points outside the view at that moment
        // are not loaded.
        final VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
        // 获取可视区域西南角和东北角的经纬度
        final LatLng southwest = visibleRegion.latLngBounds.southwest;
        final LatLng northeast = visibleRegion.latLngBounds.northeast;
        final double minLatitude = southwest.latitude;
        final double minLongitude = southwest.longitude;
        final double maxLatitude = northeast.latitude;
        final double maxLongitude = northeast.longitude;

        mWaterMapFragment.showProgress();
        ApiWetlindUtils.requestWetMap(
                userId,
                cityId,
                areaId,
                minLatitude,
                minLongitude,
                maxLatitude,
                maxLongitude,
                new BaseV2Api.INetCallback<List<WetlandBean>>() {
                    @Override
                    public void onSuccess(String sign, final List<WetlandBean> wetlandBeans) {
                        mWaterMapFragment.cancelProgress();
                        // parseInt throws on an id that is not numeric. "0" is not recorded, so a
                        // request for the whole country repeats each time.
                        int cid = Integer.parseInt(cityId);
                        if (cid > 0) {
                            loadedProvinceIds.add(cityId);
                        }
                        // Marker views are built on the background thread; handler adds them to
                        // the map.
                        threadHandler.post(() -> {
                            addMarkerWetlandIcon(wetlandBeans);
                        });
                    }

                    @Override
                    public void onFail(String sign, String msg) {
                        mWaterMapFragment.cancelProgress();
                    }
                });
    }

    /**
     * 添加湿地点到地图上面
     *
     * @param wetlandBeans 湿地data数据
     */
    private void addMarkerWetlandIcon(List<WetlandBean> wetlandBeans) {
        // Snapshot of markers on screen, used to skip a wetland whose exact position already
        // carries a marker, so repeated loads of overlapping areas do not stack duplicates.
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        for (WetlandBean wetlandBean : wetlandBeans) {
            // Wetlands at latitude or longitude 0.0 are skipped.
            if (wetlandBean.lat == 0.0 || wetlandBean.lng == 0.0) {
                continue;
            }
            boolean isPosition = true;
            for (Marker marker : mapScreenMarkers) {
                LatLng position = marker.getPosition();
                if (position == null) {
                    continue;
                }
                // Uses exact double equality; a point that moved by any amount counts as new.
                if (position.latitude == wetlandBean.lat && position.longitude == wetlandBean.lng) {
                    isPosition = false;
                    break;
                }
            }
            if (!isPosition) {
                continue;
            }
            // The drawable is looked up by name, for example iconType 3 gives icon_wetland_3. If
            // there is no such drawable, resId is 0 and the layout's default image stays.
            String iconName = "icon_wetland_" + wetlandBean.getIconType();
            int resId = getResources().getIdentifier(iconName, "drawable", getContext().getPackageName());
            @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.ipe_wetland_icon_layout, null);
            ImageView img = view.findViewById(R.id.img_wet_icon);
            ImageView bg_user_img = view.findViewById(R.id.bg_user_img);
            // The extra background is shown only when a user is logged in and owns the wetland.
            if (PreferenceUtil.getLoginStatus(getContext())) {
                if (TextUtils.equals(wetlandBean.getUserId(), PreferenceUtil.getUserId(getContext()))) {
                    bg_user_img.setVisibility(View.VISIBLE);
                } else {
                    bg_user_img.setVisibility(View.GONE);
                }

            } else {
                bg_user_img.setVisibility(View.GONE);
            }
            // Type 1 icons get a fixed dp_23 square size.
            if (wetlandBean.iconType == 1) {
                img.setLayoutParams(new FrameLayout.LayoutParams(getContext().getResources().getDimensionPixelSize(R.dimen.dp_23), getContext().getResources().getDimensionPixelSize(R.dimen.dp_23)));
            }
            if (resId != 0) {
                img.setImageResource(resId);
            }

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(wetlandBean.lat, wetlandBean.lng))
                    .title(String.valueOf(wetlandBean.getId()))
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .anchor(0.5f, 1.1f);
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", markerOptions);
            msg.what = MSG_ADD_POINT;
            msg.obj = wetlandBean;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * 全国湿地
     */
    private void requestWetlandMapJuhe(final String cityId) {
        mWaterMapFragment.showProgress();
        ApiWetlindUtils.requestWetlandJuhe(new BaseV2Api.INetCallback<List<WetClusterBean>>() {
            @Override
            public void onSuccess(String sign, final List<WetClusterBean> wetlandJuheBeans) {
                mWaterMapFragment.cancelProgress();
                loadedProvinceIds.add(cityId);
                threadHandler.post(() -> addMarkersJuHeToMap(wetlandJuheBeans));
            }

            @Override
            public void onFail(String sign, String msg) {
                mWaterMapFragment.cancelProgress();
            }
        });

    }


    /**
     * 处理湿地聚合数据的方法
     *
     * @param wetlandJuheBeans data数据
     */
    private void addMarkersJuHeToMap(List<WetClusterBean> wetlandJuheBeans) {
        // Builds one cluster marker per province and skips entries with a zero coordinate.
        for (int i = 0; i < wetlandJuheBeans.size(); i++) {
            WetClusterBean wetlandJuheBean = wetlandJuheBeans.get(i);
            if (wetlandJuheBean.getLatitude() == 0.0 || wetlandJuheBean.getLongitude() == 0.0) {
                continue;
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(wetlandJuheBean.getLatitude(), wetlandJuheBean.getLongitude()));

            @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.ipe_wet_juhe_layout, null);
            TextView tvContent = view.findViewById(R.id.id_round_city);
            // Shows the province name, then the count on a second line in bold, large white text.
            tvContent.setText(Html.fromHtml(wetlandJuheBean.getProvinceName() + "<br><font color=#ffffff><b><big>" + wetlandJuheBean.getCount() + "</big></b></font>"));
            markerOptions.icon(BitmapDescriptorFactory.fromView(view));
            // The province id title is replaced with "juhe" once the handler adds the marker.
            markerOptions.title(wetlandJuheBean.getProvinceId());
            markerOptions.anchor(0.5f, 0.5f);
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putParcelable("marker_options", markerOptions);
            msg.what = MSG_ADD_JUHE;
            msg.obj = wetlandJuheBean;
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }


    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {

            int msgs = msg.what;
            switch (msgs) {
                case MSG_ADD_JUHE:
                    // Each message is handled on its own; a failure to add one marker is printed
                    // and does not stop later messages.
                    try {
                        Bundle bundle = msg.getData();
                        MarkerOptions markerOptions = bundle.getParcelable("marker_options");
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);//在Marker中存放对应的数据对象
                        // Replaces the title from the options; markers are told apart by their
                        // attached object, not by their title.
                        marker.setTitle("juhe");
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_ADD_POINT:
                    try {
                        Bundle bundle = msg.getData();
                        MarkerOptions markerOptions = bundle.getParcelable("marker_options");
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                        markerList.add(marker);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_SCENERY_POINT:
                    try {
                        WetBobaoBean bobaoBeans = (WetBobaoBean) msg.obj;
                        Bundle bundle = msg.getData();
                        MarkerOptions markerOptions = bundle.getParcelable("marker_options");
                        Marker marker = aMap.addMarker(markerOptions);
                        marker.setObject(msg.obj);
                        marker.setTitle("point");
                        sceneryList.add(marker);
                        // The photo opened from an event is raised above the other markers.
                        if (TextUtils.equals(bobaoBeans.getImageUrl(), currentImgUrl)) {
                            marker.setToTop();
                            marker.setZIndex(1f);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Converts the final zoom to a level at once, then resolves the area through the reverse
     * geocode, which calls setSpace.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        super.onCameraChangeFinish(cameraPosition);

        currentLevelFlag = getZoomLevel(cameraPosition.zoom);

        initGeoCode(cameraPosition.target.latitude, cameraPosition.target.longitude);
    }

    /**
     * Reverse-geocodes within a 1000 m radius. The level decides the id: city at 1, province at 2,
     * "0" at 3. The result is then applied through setSpace; a city or province with no match in the
     * local tables loads nothing. Geocode errors are ignored.
     */
    private void initGeoCode(Double lat, Double lng) {
        GeocodeManager geocodeManager = new GeocodeManager(context);
        geocodeManager.onStartRegeocoding(
                new LatLonPoint(lat, lng),
                1000,
                GeocodeSearch.AMAP,
                new GeocodeManager.OnReGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result) {
                        if (currentLevelFlag == 1) {

                            String city = result.getRegeocodeAddress().getCity();
                            CityBean cityId = App.getInstance().findCityByName(city);
                            if (cityId == null) return;
                            currentCId = cityId.getCityId();

                        } else if (currentLevelFlag == 2) {
                            String province = result.getRegeocodeAddress().getProvince();
                            ProvinceBean provinceBean = App.getInstance().findProvinceByName(province);
                            if (provinceBean == null) return;
                            currentCId = provinceBean.getPId();
                        } else {
                            currentCId = "0";
                        }

                        Space space = new Space();
                        space.setId(currentCId);
                        setSpace(space, currentLevelFlag, false, true);

                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
    }


    @Override
    public void onMapClick(LatLng latLng) {
        super.onMapClick(latLng);
        // A tap on empty map closes the open info window and forgets the marker; if the window is
        // already hidden, the marker stays selected.
        if (wetlandurrentMarker != null) {
            if (wetlandurrentMarker.isInfoWindowShown()) {
                wetlandurrentMarker.hideInfoWindow();
                wetlandurrentMarker = null;
            }
        }

    }

    /**
     * Opens the observation report for a type-5 wetland, passing its id as "guijiid".
     */
    private void goObserveReport(WetlandBean wetlandBean) {
        Intent intent = new Intent(context, ObserveReportActivity.class);
        intent.putExtra("guijiid", wetlandBean.id);
        context.startActivity(intent);
    }

    /**
     * Chooses the action from the object attached to the marker. Returning true consumes the tap,
     * so the map does not run its own default marker handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Object wetlandObject = marker.getObject();

        if (wetlandObject instanceof WetlandBean) {
            WetlandBean wetlandBean = (WetlandBean) marker.getObject();
            wetlandurrentMarker = marker;
            marker.setObject(wetlandBean);

            // The camera centres on the wetland before its info window or report screen opens.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(wetlandurrentMarker.getPosition()));
            wetlandurrentMarker.setToTop();
            if (wetlandBean.iconType == 5) {
                goObserveReport(wetlandBean);
            } else {
                wetlandurrentMarker.showInfoWindow();
            }
        } else if (wetlandObject instanceof WetClusterBean) {
            float zoom;


            // A cluster tap zooms one step finer: country to PROVINCE.start, province to
            // CITY.start, and otherwise to MIN_ZOOM.
            if (currentLevel == 3) {
                zoom = ZoomLevelRound.PROVINCE.start;
            } else if (currentLevel == 2) {
                zoom = ZoomLevelRound.CITY.start;
            } else {
                zoom = MIN_ZOOM;
            }
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), zoom));
        } else if (wetlandObject instanceof WetBobaoBean) {
            setMarkerDialog(marker);
        }
        return true;
    }

    /**
     * Shows a dialog for a shared photo. The dialog opens at once with an empty layout, and its
     * views are filled when the detail request answers; a failed request leaves them empty.
     */
    private void setMarkerDialog(Marker marker) {
        WetBobaoBean wetBobaoBean = (WetBobaoBean) marker.getObject();
        if (markerDialog == null) {
            markerDialog = new Dialog(getContext(), R.style.dialog_base);
        }
        // A fresh layout is inflated on every tap, so views from an earlier photo are not reused.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_wet_marker_info, null);
        ImageView user_head_img = inflate.findViewById(R.id.id_user_head_img);
        TextView user_head_name = inflate.findViewById(R.id.id_user_head_name);
        TextView alresult = inflate.findViewById(R.id.id_alresult);
        ImageView img = inflate.findViewById(R.id.img);
        TextView content = inflate.findViewById(R.id.content);
        TextView label_title = inflate.findViewById(R.id.id_label_title);
        TextView label = inflate.findViewById(R.id.label);
        TextView time = inflate.findViewById(R.id.time);
        TextView temp = inflate.findViewById(R.id.id_temp);
        TextView wet = inflate.findViewById(R.id.id_wet);
        TextView aqi = inflate.findViewById(R.id.id_aqi);

        inflate.findViewById(R.id.close).setOnClickListener((view) -> {
            markerDialog.dismiss();
        });

        if (wetBobaoBean != null) {
            ApiMapUtils.wet_GuiJi_Map_InfoWindow(wetBobaoBean.getId(), new BaseV2Api.INetCallback<WetBobao_Info>() {
                @Override
                public void onSuccess(String sign, WetBobao_Info wetBobaoInfo) {
                    if (wetBobaoInfo != null) {
                        Glide.with(context)
                                .load(wetBobaoInfo.getUrl())
                                .into(img);
                        ImageLoadManager.getInstance().displayHeadImage(getContext(), wetBobaoInfo.getHeadimg(), user_head_img);
                        user_head_name.setText(wetBobaoInfo.getUsername());
                        // When there is no AI result, the same format string is used with the "not
                        // added" text.
                        String airText = !TextUtils.isEmpty(wetBobaoInfo.getAiresult()) ? String.format(getString(R.string.trail_al_result), wetBobaoInfo.getAiresult()) : String.format(getString(R.string.trail_al_result), getString(R.string.al_no_add));
                        alresult.setText(Html.fromHtml(airText));
                        String contentText = String.format(getString(R.string.trail_content), wetBobaoInfo.getDes());
                        content.setText(Html.fromHtml(contentText));
                        String labelText = String.format(getString(R.string.trail_lebel));
                        label_title.setText(Html.fromHtml(labelText));
                        label.setText(wetBobaoInfo.getLabelname());
                        // The server time is converted by DateUtils before it goes into the time
                        // format string.
                        String time_data = DateUtils.timeToLong3(wetBobaoInfo.getTime());
                        String time_text = String.format(getString(R.string.trail_time), time_data);
                        time.setText(Html.fromHtml(time_text));
                        temp.setText(wetBobaoInfo.getTemperature() + "℃");
                        String wetData = wetBobaoInfo.getWet();
                        // Humidity is rounded to a whole number, e.g. "63.6" gives "64".
                        // A missing value is shown empty; Float.parseFloat throws if the value is
                        // not numeric.
                        DecimalFormat df = new DecimalFormat("#");
                        wetData = TextUtils.isEmpty(wetData) ? "" : df.format(Float.parseFloat(wetData));
                        String wetText = getString(R.string.air_detail_text_sd_2) + wetData + "%";
                        wet.setText(wetText);
                        aqi.setText("AQI：" + wetBobaoInfo.getAqi());
                        // Opening the poster's profile requires login; otherwise the login screen
                        // opens.
                        user_head_img.setOnClickListener(v -> {
                            if (!PreferenceUtil.getLoginStatus(getContext())) {
                                getContext().startActivity(new Intent(context, LoginActivity.class));
                                return;
                            }
                            Intent intent = new Intent(context, UserInfoShaiShaiActivity.class);
                            intent.putExtra("userId", wetBobaoInfo.getUserid());
                            intent.putExtra("name", wetBobaoInfo.getUsername());
                            intent.putExtra("userImage", wetBobaoInfo.getHeadimg());
                            getContext().startActivity(intent);
                        });
                    }
                }

                @Override
                public void onFail(String sign, String msg) {

                }
            });
        }

        markerDialog.setContentView(inflate);
        markerDialog.show();

    }

    /**
     * Picks an info-window class by wetland type: types 1 and 2, 3, 4 and 5 each have their own
     * class. Other types and non-wetland markers get null.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof WetlandBean) {
            WetlandBean wetlandBean = (WetlandBean) marker.getObject();

            int iconType = wetlandBean.getIconType();
            if (iconType == 1 || iconType == 2) {
                return getWetlandView(wetlandBean);
            } else if (iconType == 3) {
                return getGeneralWet(wetlandBean);
            } else if (iconType == 4) {
                return getImportantWet(wetlandBean);
            } else if (iconType == 5) {
                return getReportInfoWindow(wetlandBean);
            }
        }
        return null;
    }

    /**
     * 图标类型4的信息窗口
     */
    private View getImportantWet(WetlandBean wetlandBean) {
        // A new window object is built for every call, so the data is read again each time the
        // window is drawn.
        ImporttantInfoWindow importtantInfoWindow = new ImporttantInfoWindow(getContext());
        importtantInfoWindow.setWetlnadData(wetlandBean);
        return importtantInfoWindow.getView();
    }

    /**
     * 图标类型3的信息窗口
     */
    private View getGeneralWet(WetlandBean wetlandBean) {
        GeneralWetInfoWindow generalWetInfoWindow = new GeneralWetInfoWindow(getContext());
        generalWetInfoWindow.setWetlnadData(wetlandBean);

        return generalWetInfoWindow.getView();
    }

    /**
     * 图标类型5的信息窗口
     */
    private View getReportInfoWindow(WetlandBean wetlandBean) {
        ReportInfoWindow reportInfoWindow = new ReportInfoWindow(getContext());
        reportInfoWindow.setWetlnadData(wetlandBean);
        return reportInfoWindow.getView();
    }

    /**
     * 图标类型1、2的信息窗口
     */
    private View getWetlandView(WetlandBean wetlandBean) {

        WetlandInfoWindow wetlandInfoWindow = new WetlandInfoWindow(getContext());
        wetlandInfoWindow.setWetlandData(wetlandBean);
        return wetlandInfoWindow.getView();
    }

    /**
     * aMap.clear() removes every map object, including photo markers and the overlay. sceneryList
     * still holds its old references afterwards; the overlay is added again if the layer is on.
     * Emptying loadedProvinceIds makes the next setSpace reload its data.
     */
    @Override
    public void clearMap() {
        // aMap.clear() runs before the overlay check, so the re-added overlay is the only object
        // left on the map when the layer is on.
        super.clearMap();
        aMap.clear();
        wetOverlay = null;
        if (isChecked) {
            addOverlay();
        }
        for (Marker marker : markerList) {
            marker.remove();
        }
        markerList.clear();
        loadedProvinceIds.clear();
        lastCityId = "";
    }


    /**
     * Handles the panel buttons. The Intent created first is used by the survey entry; the
     * description entry builds its own.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ibt_wetland_menu:

                // The menu button first shows an explanation dialog when location permission is
                // missing.
                if (XXPermissions.isGranted(context, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
                    goTrail();
                } else {
                    showDialig();
                }


                break;
            case R.id.tv_track:
                //已有定位权限则直接进入轨迹，否则先申请
                if (XXPermissions.isGranted(context, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
                    goTrail();
                } else {
                    requestPermission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
                }
                break;
            case R.id.tv_survey:
                // The survey screen opens only for a logged-in user; otherwise the quick login
                // screen opens.
                if (PreferenceUtil.getLoginStatus(getContext())) {
                    intent.setClass(getContext(), SurveyReportActivity.class);
                } else {
                    intent.setClass(getContext(), QuickLoginActivity.class);
                }
                context.startActivity(intent);
                showAndHideView(false);

                break;
            case R.id.ibtn_description:
                intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("browser_url", "http://www.wetmap.example/apphelp/wetland/index.html");
                intent.putExtra("browser_title", getString(R.string.illustration));
                getContext().startActivity(intent);
                break;

            case R.id.img_scenery:
                // The share button toggles photo markers; turning it on requests photos for the
                // country, the province or the city, depending on currentLevelFlag.
                if (isShare) {
                    isShare = false;
                    imgShare.setSelected(false);
                    clearSceneryMarker();
                } else {
                    isShare = true;
                    imgShare.setSelected(true);
                    if (currentLevelFlag == 3) {
                        requestAllScenery("0");
                    } else if (currentLevelFlag == 2) {
                        requestAllScenery(currentCId);

                    } else {
                        requestSceneryPoint(currentCId);
                    }


                }


                break;
            case R.id.toggleButton:


                // The layer button flips isChecked and shows or hides the overlay to match.
                if (isChecked) {
                    isChecked = false;
                    showAndHideMapLayer(false);
                } else {
                    isChecked = true;
                    showAndHideMapLayer(true);
                }
                break;

        }

    }

    /**
     * Removes only photo markers; wetland and cluster markers stay on the map.
     */
    private void clearSceneryMarker() {
        for (Marker marker : sceneryList) {
            marker.remove();
        }
        sceneryList.clear();
    }

    /**
     * Explains the need for location in a dialog that is 80% of the screen width and cannot be
     * dismissed by a tap outside. Confirming starts the permission request.
     */
    private void showDialig() {
        int screenWidth = (int) (Tools.getScreenWidth(mContext) * 0.8);
        new LocationTipDialog.Builder(mWaterMapFragment.getActivity())
                .setWidth(screenWidth)
                .setIcon(R.mipmap.icon_location_dialog)
                .setTextContent(mContext.getString(R.string.track_tips))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setListener(new LocationTipDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        XXPermissions.with(mWaterMapFragment.getActivity())
                                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Once granted, requestPermission runs again and its own
                                        // onGranted opens the track screen.
                                        requestPermission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);


                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        ToastUtils.show("没有定位权限，请在权限管理中心开启");


                                    }
                                });
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancelling stores a true "dialog_tips" flag in SpUtils.
                        SpUtils.getInstance().encode("dialog_tips", true);

                    }
                })

                .show();

    }

    /**
     * 去轨迹界面
     */
    private void goTrail() {
        // Opens the track screen when Tools.isOPen is true and the user is logged in. Without
        // login the login screen opens; otherwise Tools.openGPS is called.
        if (Tools.isOPen(context)) {
            if (PreferenceUtil.getLoginStatus(context)) {
                context.startActivity(new Intent(context, WetlindTrackActivity.class));
                showAndHideView(false);
            } else {
                context.startActivity(new Intent(context, LoginActivity.class));
            }
        } else {
            Tools.openGPS(context);
        }

    }

    /**
     * Requests the given permissions. If granted, goTrail runs; if denied, a long toast is shown.
     */
    private void requestPermission(String... permission) {
        XXPermissions.with(context)

                .permission(permission)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        goTrail();

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                        Toast.makeText(context, "如果拒绝，不可使用轨迹", Toast.LENGTH_LONG).show();


                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in the constructor, so events stop reaching this controller.
        EventBus.getDefault().unregister(this);
        clearMap();
        // quitSafely lets tasks already due run, then ends the background thread. Tasks posted
        // later are not run.
        handlerThread.quitSafely();
    }

    /**
     * Adds or removes the overlay and switches the tip text and the button icon; the tip is made
     * INVISIBLE, so it keeps its space.
     */
    public void showAndHideMapLayer(boolean isShow) {

        if (isShow) {
            addOverlay();
            tvTips.setVisibility(View.VISIBLE);
            tbWetLayer.setImageResource(R.drawable.wet_map_layer_on);
        } else {
            removeOverlay();
            tvTips.setVisibility(View.INVISIBLE);
            tbWetLayer.setImageResource(R.drawable.wet_map_layer_off);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view) {

    }


    /**
     * Adds the overlay only when none exists, so repeated calls do not stack images. The bitmap is
     * decoded on each add, and any exception is printed and swallowed.
     */
    private void addOverlay() {
        try {
            if (wetOverlay == null) {
                // zIndex 1 keeps the overlay above map layers with a lower z-index; the image is
                // set only if AMap returned an overlay.
                wetOverlay = aMap.addGroundOverlay(new GroundOverlayOptions().anchor(1.0f, 1.0f).zIndex(1.0f).positionFromBounds(latLngBounds));

                //图标最好使用png格式
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.water_wet_layer);
                if (wetOverlay != null) {
                    wetOverlay.setImage(BitmapDescriptorFactory.fromBitmap(bm));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets the field so that a later addOverlay creates a new overlay.
     */
    private void removeOverlay() {
        if (wetOverlay != null) {
            wetOverlay.remove();
            wetOverlay = null;
        }
    }

    /**
     * Maps a zoom to a level: 10 and above gives 1, from 6 up to 10 gives 2, below 6 gives 3. For
     * example, zoom 8.5 gives 2 and zoom 5.9 gives 3.
     */
    public int getZoomLevel(float mapZoom) {
        int zoomLevel = 1;
        if (mapZoom >= 10) {
            zoomLevel = 1;
        } else if (mapZoom >= 6) {
            zoomLevel = 2;
        } else {
            zoomLevel = 3;
        }
        return zoomLevel;
    }


}
