package com.bm.pollutionmap.activity.map.water;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.hch.HCH_ReportActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.map.pop.SamplePopup;
import com.bm.pollutionmap.activity.map.view.RetractAirMenuView;
import com.bm.pollutionmap.bean.ShareJuhe;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.bean.WetBobaoBean;
import com.bm.pollutionmap.http.ApiHCHUtils;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.BitmapUtils;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.galbenia.activity.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 描述：水源地地图fragment
 *
 */
public class WaterMapFragment extends BaseMapFragment implements View
        .OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener,
        AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener,
        LocationSource, AMapLocationListener, AMap
                .OnMultiPointClickListener, IFragmentInteractionActor {

    private View view;
    private LayoutInflater mInflater;

    private double Lat;
    private double Lon;

    private AMap aMap;
    private TextView id_map_wather_points;
    private FrameLayout mWetlandView;
    private TextView preSelectedBtn;

    //判断是否加载过市区
    private Set<String> idsSet;
    private Set<String> pathIdsSet;

    private final Map<String, String> messagesCache;
    private final Map<String, String> messageshchCache;

    //定义Marker点击时的标记
    private Marker mPreMarker;

    //是否切换
    private String lastCityId = "";
    private int currentLevel;

    private Space mCity;

    private String currentCId = "0";
    private ImageButton sampleBtn;
    private ImageView zhishuTv;

    private MapAreaController mapAreaController;
    private WetlandController mWetlandController;

    private int typeId;
    private WaterTypeBean.WaterType type;
    private WaterTypeBean.WaterTypeLevel level;
    private WaterTypeBean.WaterTypeLevel qingdanLevel;
    private int showMode;
    private String searchKey;
    private final Handler handler;


    /**
     * Broadcast markers are turned off first, so late broadcast callbacks drop their results
     * instead of drawing over water points.
     */
    private void getWaterData(WaterTypeBean.WaterType type, TextView currentBtn, int mode) {

        isAddBoBao(false);

        clearMarker();
        removeGroundOverlay();
        removeDituOverlay();
        clearBobaoMap();

        showAndHide(true);

        if (mapAreaController != null) {
            mapAreaController.hide();
        }
        map_air_weather_bobao_relative.setVisibility(View.GONE);

        // typeId and showMode must be set before action() starts the request, because they record
        // which view the loaded points belong to.
        typeId = type.getValue();
        showMode = mode;
        this.action(type, WaterTypeBean.WaterTypeLevel.ALL, WaterTypeBean.WaterTypeLevel.ALL);
        // preSelectedBtn must already hold a button here; it is deselected and then replaced by
        // the button just chosen.
        preSelectedBtn.setSelected(false);
        currentBtn.setSelected(true);
        id_map_wather_points.setVisibility(View.GONE);
        preSelectedBtn = currentBtn;
        //查看样例
        sampleBtn.setImageResource(R.drawable.icon_map_description);

        // Nudging the longitude by 0.000005 makes the target differ from the current centre, so
        // the camera actually moves and camera-change callbacks run again to reload points for the
        // new type.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(Lat, Lon + 0.000005)),
                500, null);
    }

    /**
     * Mode 333 marks the wetland view; calling this again while it is shown does nothing.
     */
    private void showWetLandController() {
        //湿地
        if (showMode == 333) {
            return;
        }

        if (mapAreaController != null) {
            mapAreaController.hide();
        }

        // The wetland controller is created once and reused; later calls only show it and pass it
        // the current city and level.
        if (mWetlandController == null) {
            mWetlandController = new WetlandController(getContext(), this);
            mWetlandController.setMap(aMap);
            addAreaController(mWetlandController);

        }

        mWetlandController.show(mWetlandView);
        showMode = 333;
        mWetlandController.setSpace(mCity, currentLevel, false, true);
        mapAreaController = mWetlandController;

        // Same tiny longitude offset as in getWaterData, so the camera change is a real move and
        // camera-change handling runs for the wetland view.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Lat, Lon + 0.000005)));
    }


    /**
     * aMap.clear() runs last and removes all markers and overlays, including any the earlier steps
     * did not track.
     */
    private void clearAllViewAndLayer() {

        clearMapPoint();
        clearBobaoMap();
        clearRedMap();
        clearSceneMap();
        removeGroundOverlay();
        removeDituOverlay();
        map_water_bobao_relative.setVisibility(View.GONE);
        map_air_weather_bobao_relative.setVisibility(View.VISIBLE);
        showAndHide(false);
        aMap.clear();

    }


    private void showAndHide(boolean isSHow) {
        if (isSHow) {
            sampleBtn.setVisibility(View.VISIBLE);
            view.findViewById(R.id.ibtn_report).setVisibility(View.VISIBLE);
        } else {
            sampleBtn.setVisibility(View.GONE);
            view.findViewById(R.id.ibtn_report).setVisibility(View.GONE);
        }
    }

    /**
     * lastCityId is reset to empty so the next city check counts as a change and loads again;
     * message 1 is sent 200 ms later.
     */
    private void clearMapPoint() {
        clearMap();
        lastCityId = "";
        handler.sendEmptyMessageDelayed(1, 200L);
        idsSet.clear();
        pathIdsSet.clear();
        messagesCache.clear();
        messageshchCache.clear();
    }


    private void showSampleView(int resId) {
        int margin = getDimen(R.dimen.dp_20);
        SamplePopup samplePopup = new SamplePopup(getActivity());
        samplePopup.setSampleImageResource(resId);
        samplePopup.showAlignBottom(sampleBtn, -margin);
    }


    //播报开始

    private Handler threadHandler;
    private void setBobao(int type) {
        if (bobao != null) {
            bobao.setBackgroundResource(type);
        }

    }

    private List<String> bobaoIdList;
    private List<Marker> bobaoMarkerList;
    private List<WetBobaoBean> allBobaoList;

    /**
     * Removes every broadcast marker and forgets the requested ids, so those regions can be
     * requested again.
     */
    public void clearBobaoMap() {
        for (Marker marker : bobaoMarkerList) {
            marker.remove();
        }
        bobaoMarkerList.clear();
        bobaoIdList.clear();
    }

    /**
     * Broadcasts are either fully on or fully off; both flags always change together here.
     */
    public void isAddBoBao(boolean isAdd) {
        if (isAdd) {
            addMarker = true;
            isShowing = true;
        } else {
            addMarker = false;
            isShowing = false;
        }
    }


    private boolean isShowing;
    private boolean addMarker;

    /**
     * A region id is requested at most once until clearBobaoMap empties bobaoIdList; a null user
     * id is sent as "0".
     */
    private void getBobao(String afterString) {

        if (bobaoIdList.contains(afterString)) {
            return;
        }
        bobaoIdList.add(afterString);
        String userId = PreferenceUtil.getUserId(getActivity());
        if (userId == null) {
            userId = "0";
        }
        // addMarker stays false while the request is in flight, so icons from an earlier batch
        // that finish loading now are not posted to the map.
        addMarker = false;
        ApiWaterUtils.getBobao("0", afterString, "0", 0, 0, 0, 0, userId, "0", "0", "0", new BaseApi.INetCallback<List<WetBobaoBean>>() {
            @Override
            public void onSuccess(final String sign, final List<WetBobaoBean> list) {
                // A result that comes back after detaching, or after broadcasts were turned off,
                // is dropped.
                if (!isAttached() || !isShowing) {
                    return;
                }
                //每条数据请求图片，添加到地图上
                addMarker = true;
                // Markers are added 400 ms later on threadHandler, and any queued message 5 is
                // removed first, so only the newest batch is added.
                threadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelProgress();
                        allBobaoList.addAll(list);
                        handler.removeMessages(5);
                        addBoBaoMarkersToMap(list, 5);

                    }
                }, 400);
            }

            @Override
            public void onFail(String sign, String errorMsg) {
                cancelProgress();
            }
        });
    }

    private void getBobao_prvience(String v) {
        if (bobaoIdList.contains(v)) {
            return;
        }
        bobaoIdList.add(v);
        addMarker = false;
        ApiWaterUtils.getBobao_prvience("0", v, "0", "0", new BaseApi.INetCallback<List<WetBobaoBean>>() {
            @Override
            public void onSuccess(final String sign, final List<WetBobaoBean> list) {
                if (!isAttached() || !isShowing) {
                    return;
                }
                //每条数据请求图片，添加到地图上
                threadHandler.postDelayed(() -> {
                    addMarker = true;
                    cancelProgress();
                    allBobaoList.addAll(list);
                    handler.removeMessages(5);
                    addBoBaoMarkersToMap(list, 5);

                }, 400);
            }

            @Override
            public void onFail(String sign, String errorMsg) {
                cancelProgress();
            }
        });
    }

    /**
     * 播报
     */
    private void addBoBaoMarkersToMap(List<WetBobaoBean> list, final int message) {
        if (!isShowing) {
            return;
        }

        Collections.reverse(list);
        for (int i = 0; i < list.size(); i++) {
            if (!isShowing) {
                return;
            }
            final WetBobaoBean bobao = list.get(i);
            //排除掉无经纬度的数据和无图片的数据
            if (bobao == null || bobao.getLat() == 0 || bobao.getLng() == 0 || bobao.getImageUrl() == null) {
                continue;
            }
            setBoBaoIcon(bobao, message);
        }

    }

    /**
     * The icon loads asynchronously; the marker options travel to handler under the key
     * "markeroptions", with the bean in obj and the message code in what.
     */
    private void setBoBaoIcon(final WetBobaoBean bobao, final int message) {
        ImageLoader.getInstance().loadImage(bobao.getImageUrl(), new
                ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason
                            failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }

                        Bitmap newBitmap = BitmapUtils.getCircleBitmap(bitmap);

                        View mView = mInflater.inflate(R.layout.bobao_map_marker_icon, null);
                        ImageView bobao_map_icon = mView.findViewById(R.id.id_bobao_map_icon);
                        RelativeLayout bobao_bg = mView.findViewById(R.id.id_bobao_bg);
                        bobao_map_icon.setImageBitmap(newBitmap);
                        // A user's broadcast gets the blue circle background; others keep the
                        // layout's default.
                        if (bobao.isUser()) {
                            bobao_bg.setBackgroundResource(R.mipmap.small_blue_yuan);
                        }
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(bobao.getLat(),
                                bobao.getLng()));
                        markerOptions.icon(BitmapDescriptorFactory.fromView(mView));
                        Message msg = Message.obtain();
                        Bundle b = new Bundle();
                        b.putParcelable("markeroptions", markerOptions);
                        msg.what = message;
                        msg.obj = bobao;
                        msg.setData(b);
                        // addMarker is read when the image finishes, not when the request was
                        // made, so a batch that was switched off in the meantime is not posted.
                        if (addMarker) {
                            handler.sendMessageDelayed(msg, 20);
                        }

                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
    }

    //播报结束


    //图例与点位
    private void updateLayerOrPoint(int layer_type, WaterTypeBean.WaterType type, TextView textView) {
        clearMarker();
        dislayGraphicDituOverlay();
        setZongheLayer(layer_type);

        typeId = type.getValue();
        showMode = layer_type;
        lastCityId = "";

        action(type,
                WaterTypeBean.WaterTypeLevel.ALL,
                WaterTypeBean.WaterTypeLevel.ALL);
        preSelectedBtn.setSelected(false);
        textView.setSelected(true);
        preSelectedBtn = textView;
        //查看样例
        sampleBtn.setImageResource(R.drawable.water_tuli);

        // The tiny longitude offset forces a real camera change, so points for the new layer are
        // loaded through the camera-change path.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Lat, Lon + 0.000005)));
    }
    //图例与点位结束

    //举报界面

    private RetractAirMenuView map_water_bobao_relative;
    private RelativeLayout map_air_weather_bobao_relative;
    private TextView bobao;

    private void createReport() {
        Intent intent = new Intent(getContext(), HCH_ReportActivity.class);
        startActivity(intent);
    }

    //举报界面结束


    //水源地所有过滤器改变之后的回调
    public void setFilter(WaterTypeBean.WaterType type) {
        switch (type.getValue()) {
            case 0:
                zhishuTv.setImageResource(R.drawable.water_all);
                break;
            case 1:
                zhishuTv.setImageResource(R.drawable.surface_water);
                break;
            case 2:
                zhishuTv.setImageResource(R.drawable.ground_water);
                break;
            case 3:
                zhishuTv.setImageResource(R.drawable.watersources);
                break;
            case 4:
                zhishuTv.setImageResource(R.drawable.foulfilthy);
                break;
            case 5:
                zhishuTv.setImageResource(R.drawable.seawater);
                break;
            default:
                break;
        }

    }


    public void action(WaterTypeBean.WaterType type, WaterTypeBean.WaterTypeLevel level,
                       WaterTypeBean.WaterTypeLevel qingdanLevel) {

        MarkerOptions markerOption = new MarkerOptions();
        // The previously selected marker gets its unselected icon back and is dropped before any
        // filter change, so no marker stays highlighted.
        if (null != mPreMarker) {
            mPreMarker.hideInfoWindow();
            markerOption.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean
                    .PointWaterBean) mPreMarker.getObject(), false)));
            mPreMarker = null;
        }

        // Re-selecting the same type and levels keeps the current points and caches; only a
        // changed filter clears the map and refetches.
        if (this.type == type && this.level == level && this.qingdanLevel == qingdanLevel) {
            //如果只是点击之前的,就什么也不做
        } else {
            // The id sets and message caches are cleared together with the map, so points already
            // loaded for a city are requested and drawn again under the new filter.
            clearMap();
            handler.sendEmptyMessageDelayed(1, 200L);
            idsSet.clear();
            pathIdsSet.clear();
            messagesCache.clear();
            messageshchCache.clear();
            getCityWater("0", currentCId, searchKey, type.getValue
                    (), level.getValue(), qingdanLevel.getValue(), "1");
            // Only the FOUL type also loads the aggregated report points, with geo type 4, for the
            // current city id.
            if (type == WaterTypeBean.WaterType.FOUL) {
                getJuheData(currentCId, 4, "0", "0");
            }
        }

        // The fields are updated after the comparison above, so the next call compares against
        // this selection.
        this.level = level;
        this.type = type;
        this.qingdanLevel = qingdanLevel;
    }


    private Marker marker;
    private final Set<String> loadedSpace;

    /**
     * An empty city id is sent as 0; a non-numeric id makes parseInt throw. The raw id string is
     * recorded in loadedSpace before the request, even if the request fails.
     */
    private void getJuheData(final String currentCId, final int geo_Type, String accessUserId, String dbAccessUserId) {
        int currentCBId = 0;
        if (!TextUtils.isEmpty(currentCId)) {
            currentCBId = Integer.parseInt(currentCId);
        }

        loadedSpace.add(currentCId);

        ApiHCHUtils.GetHchJuheApi(accessUserId, dbAccessUserId, geo_Type, currentCBId, new BaseApi.INetCallback<List<ShareJuhe>>() {
            @Override
            public void onSuccess(final String sign, final List<ShareJuhe> shareJuhes) {
                threadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        addMapPoint(shareJuhes);
                    }
                });

            }

            @Override
            public void onFail(String sign, String errorMsg) {
            }
        });
    }


    /**
     * Drawing happens only while isRedMarker is set; turning it off stops the loop partway, and
     * the markers already added stay in markerList.
     */
    private void addMapPoint(List<ShareJuhe> shareJuhes) {
        if (!isRedMarker) {
            return;
        }
        for (ShareJuhe shareJuhe : shareJuhes) {
            if (!isRedMarker) {
                break;
            }

            double lat1 = shareJuhe.latitude;
            double lng1 = shareJuhe.longitude;
            LatLng Point2 = new LatLng(lat1, lng1);

            MarkerOptions markerOptions = new MarkerOptions();

            ImageView imageView = new ImageView(getActivity());
            // The view is at least 30dp each way, so the camera icon keeps a fixed minimum size on
            // the map.
            imageView.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.dp_30));
            imageView.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen
                    .dp_30));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(R.drawable.icon_hch_camera_report);
            markerOptions.icon(BitmapDescriptorFactory.fromView(imageView));

            markerOptions.position(Point2);

            Marker marker = aMap.addMarker(markerOptions);
            marker.setObject(shareJuhe);

            markerList.add(marker);
        }
    }

    private final List<Marker> markerList;
    private boolean isRedMarker;

    /**
     * Every point of the overlay uses the unselected icon of this one bean, centred on its
     * position by the 0.5 anchor.
     */
    private MultiPointOverlay getMapOverlay(WaterPointBean.PointWaterBean pointBean) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(setIcon
                (pointBean, false));

        MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();
        overlayOptions.icon(bitmapDescriptor);
        overlayOptions.anchor(0.5f, 0.5f);
        MultiPointOverlay overlay = aMap.addMultiPointOverlay(overlayOptions);
        return overlay;
    }


}
