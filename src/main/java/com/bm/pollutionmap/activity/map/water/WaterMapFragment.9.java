package com.bm.pollutionmap.activity.map.water;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.IMapTarget;
import com.bm.pollutionmap.activity.map.filter.WaterMapFilterView;
import com.bm.pollutionmap.application.App;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.db.entities.ProvinceBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.ApiWaterUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.http.api.GetWaterPointApi;
import com.bm.pollutionmap.util.DialogUtil;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.util.Tools;
import com.galbenia.activity.R;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WaterMapFragment extends BaseMapFragment implements View.OnClickListener,
        AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener,
        LocationSource, AMapLocationListener, AMap.OnMultiPointClickListener, IFragmentInteractionActor {

private AMap aMap;

private MapWaterListView waterListView;

private Set<String> idsSet;
private Set<String> pathIdsSet;
private List<BobaoBean> allSceneBobaoList;
private Set<String> idsBoBaoList;

private TextureMapView mapView;
private TextView tvMessage;
private TextView tv_wetland;

private WaterMapFilterView waterMapFilterView;

private Marker mPreMarker;
private Marker marker;
private FrameLayout frameLayout;

private Marker myMarker;
private int currentLevel;
// Water Filter相关
//控制滤镜是否显示
private boolean isShowType = false;
private Space mCity;
private boolean isQu = false;
private String lastCityId = "";
private String lastCityName = "";
private final Map<String, String> messagesCache;
private int typeId;
private int levelId;
private WaterTypeBean.WaterTypeLevel level;
private int showMode;
private boolean isPoint;
private Context mContext;
private String lastDingWeiCityId;
private boolean isUserSelectCity;
private LayoutInflater mInflater;
private boolean isShowList;
private boolean isUseForSearch;
private Handler threadHandler;
private final Handler handler;
private boolean isSceneMarker;
private final List<WaterPointBean.PointWaterBean> pointList;

private void getCityWater(final String ValleyId, final String cityId, final String key, final int typeId,
                          final int levelId, final int qingdanId, String ishistory) {
    // Handling of action 4102 sets this flag false for two seconds, so loads triggered while the
    // filter is being switched programmatically are dropped.
    if (!App.home_page_goto_water) {
        return;
    }
    boolean b = setModeState();
    if (!b) return;
    // 该城市已加载过
    if (idsSet.contains(cityId)) {
        //拿缓存的信息
        if (messagesCache.containsKey(cityId)) {
            String message = messagesCache.get(cityId);
            tvMessage.setText(parseDescMessage(message));
        }
        return;
    }
    showProgress();
    // pointList is emptied before each fresh request so markers from the previous city are not
    // carried into the new one.
    pointList.clear();
    getWaterPoint(ValleyId, cityId, key, typeId, levelId, qingdanId, ishistory);
}

/**
 * Returns false to skip loading. Mode 333 never loads; modes 1, 2, 3 and 1000 load only when
 * isPoint is set; any other mode always loads.
 */
private boolean setModeState() {
    if (showMode == 333) return false;
    else if (showMode == 1000 || showMode == 1 || showMode == 3 || showMode == 2) return isPoint;
    else return true;
}

private void getWaterPoint(final String ValleyId, final String cityId, final String key, int typeId,
                           int levelId, int qingdanId, String ishistory) {

    GetWaterPointApi api = new GetWaterPointApi(ValleyId, cityId, key, typeId, levelId, qingdanId, ishistory);
    api.setCallback(new BaseApi.INetCallback<WaterPointBean>() {
        @Override
        public void onSuccess(String sign, final WaterPointBean t) {
            // The response can arrive after the screen has closed; touching views or the map then
            // would fail, so the result is dropped.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (isUseForSearch) {
                hideSoftInputMethod(getEditSearch());
                clearMap();
            }
            if (t.list.size() == 0) {
                ToastUtils.show(getContext().getString(R.string.no_related_data_found));
            }
            cancelProgress();
            lastCityId = cityId;
            tvMessage.setText(parseDescMessage(t.message));
            MarkerOptions options = new MarkerOptions();
            // The previously selected marker is reset to its unselected icon and forgotten, so no
            // stale selection survives a reload.
            if (mPreMarker != null) {
                mPreMarker.hideInfoWindow();
                options.position(mPreMarker.getPosition());
                mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), false)));
                mPreMarker = null;
            }
            // Marker building runs on threadHandler, off the calling thread; the map itself is
            // changed later through handler messages.
            threadHandler.post(() -> addMarkersToMap(t.list));
            // The city is marked loaded and its message cached only on success, so a failed
            // request can be retried.
            idsSet.add(cityId);
            messagesCache.put(cityId, t.message);
        }

        @Override
        public void onFail(String sign, String msg) {
            cancelProgress();
        }
    });
    api.execute();
}

private void getBirdBobao(final String cityId, double lat1, double lng1, double lat2, double lng2,
                          final String type) {
    // Sightings for a city are fetched once; idsBoBaoList is filled only after the markers are
    // queued.
    if (idsBoBaoList.contains(cityId)) {
        return;
    }
    String userId = PreferenceUtil.getUserId(getContext());
    CityBean localCity = PreferenceUtil.getLocalCity(getContext());
    // A missing user id is sent as "0".
    if (userId == null) {
        userId = "0";
    }
    isSceneMarker = false;
    ApiMapUtils.getBirdBobao(userId, cityId, "0", lat1, lng1, lat2, lng2, userId, type,
            "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
                @Override
                public void onSuccess(String sign, final List<BobaoBean> list) {
                    // When the located city returns no sightings, a dialog is shown instead of
                    // markers and isSceneMarker stays false.
                    if (localCity != null && TextUtils.equals(lastCityId, localCity.getCityId())
                            && list.size() == 0) {
                        setDialog();
                        return;
                    }
                    isSceneMarker = true;
                    // The 400 ms delay lets earlier work settle; the set is checked again inside
                    // the task because two responses for the same city may both be pending, and
                    // only the first should add markers.
                    threadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (idsBoBaoList.contains(cityId)) {
                                return;
                            }
                            allSceneBobaoList.addAll(list);
                            // Pending what=6 messages from an earlier batch are dropped before the
                            // new batch is queued.
                            handler.removeMessages(6);
                            addWaterBoBaoMarkerToMap(list, 6, type);
                            idsBoBaoList.add(cityId);
                        }
                    }, 400);
                }

                @Override
                public void onFail(String sign, String msg) {

                }
            });
}

/**
 * Province-level variant of getBirdBobao: no bounds or user id, and no empty-result dialog.
 */
private void getBirdBobao_prvience(final String cityId, final String type) {
    if (idsBoBaoList.contains(cityId)) {
        return;
    }
    isSceneMarker = false;
    ApiMapUtils.getBirdBobao_prvience("0", cityId, type, "-183", new BaseApi.INetCallback<List<BobaoBean>>() {
        @Override
        public void onSuccess(String sign, final List<BobaoBean> list) {
            isSceneMarker = true;
            threadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (idsBoBaoList.contains(cityId)) {
                        return;
                    }
                    allSceneBobaoList.addAll(list);
                    handler.removeMessages(6);
                    addWaterBoBaoMarkerToMap(list, 6, type);
                    idsBoBaoList.add(cityId);
                }
            }, 400);
        }

        @Override
        public void onFail(String sign, String msg) {

        }
    });
}

/**
 * The list is reversed in place, so the caller's list (also appended to allSceneBobaoList) changes
 * order. The loop stops as soon as isSceneMarker turns false, which happens when a new request
 * starts.
 */
private void addWaterBoBaoMarkerToMap(List<BobaoBean> list, int what, String type) {
    Collections.reverse(list);
    for (int i = 0; i < list.size(); i++) {
        if (!isSceneMarker)
            return;
        BobaoBean bean = list.get(i);
        // Entries without coordinates or an image are skipped because the marker needs both.
        if (bean == null || bean.getLat() == null || bean.getLng() == null || bean.getImg() == null) {
            continue;
        }
        setWaterBoBaoIcon(bean, what, type);
    }
}

private void setWaterBoBaoIcon(BobaoBean bean, int what, String type) {
    View mView = mInflater.inflate(R.layout.layout_tv_qi, null);
    ImageView bobao_map_icon = mView.findViewById(R.id.img);

    // Only type "2" chooses between red and blue icons by isRed(); every other type is always red.
    if (TextUtils.equals(type, "2")) {
        if (bean != null && bean.isRed()) {
            bobao_map_icon.setImageResource(R.drawable.map_air_red_photo);
        } else {
            bobao_map_icon.setImageResource(R.drawable.map_air_blue_photo);
        }
    } else {
        bobao_map_icon.setImageResource(R.drawable.map_air_red_photo);
    }
    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(new LatLng(bean.getLat(), bean.getLng()));
    markerOptions.icon(BitmapDescriptorFactory.fromView(mView));
    Message msg = Message.obtain();
    Bundle b = new Bundle();
    b.putParcelable("markeroptions", markerOptions);
    msg.what = what;
    msg.obj = bean;
    msg.setData(b);
    // Each marker is posted to handler 20 ms later as message what with its options in the bundle;
    // nothing is sent if a newer request has cleared isSceneMarker meanwhile.
    if (isSceneMarker)
        handler.sendMessageDelayed(msg, 20);
}

private void setDialog() {
    final Dialog dialog = DialogUtil.showDialog(getActivity());
    dialog.show();
    TextView title = dialog.findViewById(R.id.dialog_title);
    TextView content = dialog.findViewById(R.id.dialog_content);
    if (title != null) {
        title.setText(getString(R.string.alert));
    }

    if (content != null) {
        content.setText(getString(R.string.bobao_dialog_content));
    }
    Button cancel = dialog.findViewById(R.id.btn_cancel);
    if (cancel != null) {
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    Button submit = dialog.findViewById(R.id.btn_commit);
    submit.setText(getString(R.string.go_camera));
    submit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();

        }
    });
}

private void getBlackWaterPath(final String spaceId, String searchKey) {
    // The id is recorded before the request so repeated calls don't send duplicates; onFail
    // removes it so a later call can retry.
    if (pathIdsSet.contains(spaceId)) return;
    pathIdsSet.add(spaceId);
    ApiWaterUtils.GetWaterBlackWaterPath("0", spaceId, searchKey, new BaseApi.INetCallback<List<ApiWaterUtils.BlackWaterPath>>() {
        @Override
        public void onSuccess(String sign, final List<ApiWaterUtils.BlackWaterPath> list) {
            pathIdsSet.add(spaceId);
            threadHandler.post(() -> {
                for (ApiWaterUtils.BlackWaterPath path : list) {
                    PolylineOptions options = new PolylineOptions().addAll(path.path).width(getDimen(R.dimen.dp_3))
                            .color(path.level == 1 ? getResources().getColor(R.color.hch_qingdu) : getResources().getColor(R.color.hch_zhongdu));
                    // Polylines go to handler as message 4, which adds them to the map.
                    handler.sendMessage(handler.obtainMessage(4, options));
                }
            });
        }

        @Override
        public void onFail(String sign, String msg) {
            pathIdsSet.remove(spaceId);
        }
    });
}

@Override
public void mapToggle(int type) {
    if (type == 1) {
        // Before any city has loaded, the list falls back to the city found by location.
        if (TextUtils.isEmpty(lastCityId)) {
            waterListView.setData(lastDingWeiCityId, typeId, levelId);
        } else {
            waterListView.setData(lastCityId, typeId, levelId);
        }
        showListView();
        isShowList = true;
    } else {
        hideListView();
        isShowList = false;
    }
}

private void showListView() {
    frameLayout.addView(waterListView.getView());
    frameLayout.setVisibility(View.VISIBLE);
}

private void hideListView() {
    frameLayout.removeView(waterListView.getView());
}

@Override
public void mapChangeSpace(Space space) {
    isUserSelectCity = true;
    mCity = space;
    CityBean cityBean = App.getInstance().findCityByName(space.getName());
    ProvinceBean provinceBean = App.getInstance().findProvinceByName(space.getName());
    // Zoom by space kind: city 10, province 8, id "0" 4, anything else 8 and marks isQu.
    int movezoom = 8;
    if (cityBean != null) {
        movezoom = 10;
    } else if (provinceBean != null) {
        movezoom = 8;
    } else {
        if (space.getId().equals("0"))
            movezoom = 4;
        else {
            movezoom = 8;
            isQu = true;
        }
    }

    CameraPosition cameraPosition = new CameraPosition.Builder().target(
            new LatLng(space.getLatitude(), space.getLongitude())).zoom(movezoom).build();
    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    waterListView.setData(space.getId(), typeId, levelId);
    setSyncCity(mCity, showMode);
    setMapSyncLevel(movezoom);
}

@Override
public void mapGetShareContent(final IMapTarget.OnMapShareContentAddedListener listener) {
    String dateFormat = "yyyy年MM月dd日HH点";
    // The share text begins with the current time in dateFormat, e.g. "2024年05月01日08点，".
    String text = Tools.parse(System.currentTimeMillis() + "", dateFormat) + "，";
    StringBuilder builder = new StringBuilder();
    builder.append(text);
    if (isShowList) {
        builder.append(lastCityName).append("部分监测站点水质。");
    } else {
        // Level 2 shows a wider region, so a generic word replaces the city name.
        if (currentLevel == 2) {
            builder.append("区域");
        } else {
            builder.append(lastCityName);
        }
        builder.append("河流湖泊水质图示。");
    }
    if (listener != null) {
        listener.onContentComplete(builder.toString());
    }
}

@Override
public View mapGetShareView() {
    return getView();
}

@Override
public TextureMapView getMapView() {
    return mapView;
}

/**
 * Maps zoom to a level: 8.8 and up gives 1 (message shown unless searching), 5.6 up to 8.8 gives
 * 2, below gives 3. For example 9.0 gives 1, 6.0 gives 2, 4.0 gives 3.
 */
public int getNewZoomLevel2(float mapZoom) {
    tvMessage.setVisibility(View.INVISIBLE);
    if (mapZoom >= 8.8 && !isUseForSearch) {
        tvMessage.setVisibility(View.VISIBLE);
        return 1;
    } else if (mapZoom >= 5.6)
        return 2;
    else
        return 3;
}

@Override
public boolean receiveAction(int action) {
    return false;
}

@Override
public void handleAction(int action, Bundle bundle) {
    switch (action) {
        case 4102:
            App.home_page_goto_water = false;
            // After 2 s the filter is switched to type index 3 and confirmed by simulated clicks,
            // then loading is re-enabled.
            handler.postDelayed(() -> {
                waterMapFilterView.setTypeIndex(3);
                waterMapFilterView.getTypeViewsList().get(3).performClick();
                waterMapFilterView.getOkBtn().performClick();
                App.home_page_goto_water = true;
            }, 2000);
            break;
        case 4112:
            handler.postDelayed(() -> tv_wetland.performClick(), 200);
            break;
    }
}

private void moveTomyLocation() {
    showProgress(getString(R.string.loading_location));
    // Without fine location permission the saved local city is used instead; if none is saved the
    // camera stays put.
    if (XXPermissions.isGranted(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
        startLocation(true, aMapLocation -> {
            cancelProgress();
            initMyMark(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
            // Location is stopped after the first fix, so this is a one-shot move.
            stopLocation();
        });
    } else {
        cancelProgress();
        CityBean localCity = PreferenceUtil.getLocalCity(mContext);
        if (localCity != null) {
            initMyMark(localCity.getLatitude(), localCity.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(localCity.getLatitude(), localCity.getLongitude())));
        }
    }
}

private void initMyMark(double lat, double lng) {
    // Only one location marker is kept; the old one is removed first.
    if (myMarker != null) myMarker.remove();
    MarkerOptions myMarkerOption = new MarkerOptions();
    myMarkerOption.position(new LatLng(lat, lng));
    myMarkerOption.draggable(true);//设置Marker可拖动
    myMarkerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
    myMarker = aMap.addMarker(myMarkerOption);
}

@Override
public boolean onBackPressed() {
    // An open filter view consumes back and is closed first.
    if (isShowType) {
        waterMapFilterView.hide();
        return true;
    }
    return super.onBackPressed();
}
}
