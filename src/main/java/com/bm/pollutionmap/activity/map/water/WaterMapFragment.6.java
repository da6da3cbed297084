package com.bm.pollutionmap.activity.map.water;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bm.pollutionmap.activity.IFragmentInteractionActor;
import com.bm.pollutionmap.activity.function.EditCommentActivity;
import com.bm.pollutionmap.activity.hch.HCH_RiverDetailActivity;
import com.bm.pollutionmap.activity.login.LoginActivity;
import com.bm.pollutionmap.activity.map.BaseMapFragment;
import com.bm.pollutionmap.activity.map.MapAreaController;
import com.bm.pollutionmap.activity.user.other.OtherUserCenterCalendar;
import com.bm.pollutionmap.activity.user.other.OtherUserNewCenterCalendar;
import com.bm.pollutionmap.bean.BoBao_detailBean;
import com.bm.pollutionmap.bean.BobaoBean;
import com.bm.pollutionmap.bean.ShareBean;
import com.bm.pollutionmap.bean.ShareJuhe;
import com.bm.pollutionmap.bean.Space;
import com.bm.pollutionmap.bean.WaterPointBean;
import com.bm.pollutionmap.bean.WaterTypeBean;
import com.bm.pollutionmap.bean.WetBobaoBean;
import com.bm.pollutionmap.bean.WetClusterBean;
import com.bm.pollutionmap.bean.WetlandBean;
import com.bm.pollutionmap.db.entities.CityBean;
import com.bm.pollutionmap.http.ApiMapUtils;
import com.bm.pollutionmap.http.api.BaseApi;
import com.bm.pollutionmap.util.PreferenceUtil;
import com.bm.pollutionmap.view.MapScaleView;
import com.bm.pollutionmap.view.glide.ImageLoadManager;
import com.galbenia.activity.R;
import com.hjq.toast.ToastUtils;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WaterMapFragment extends BaseMapFragment implements View.OnClickListener, AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnMapClickListener, AMap.OnMapLoadedListener, LocationSource, AMapLocationListener,
        AMap.OnMultiPointClickListener, IFragmentInteractionActor {

    private LayoutInflater mInflater;

    private int currentLevel;
    private boolean isFirst = true;
    private boolean isUserSelectCity;
    private boolean isQu = false;

    private AMap aMap;

    private double Lat;
    private double Lon;
    private View view;
    private float zoom;
    private boolean addMarker;
    private boolean isPoint;

    private CameraPosition cameraPosition;
    //当前模式
    private int showMode;

    private float currZoom = 8.8f;

    private MapScaleView mapScaleView;
    private Marker clickMarker;
    private Marker mPreMarker;
    private Marker mPreBobaoMarker;
    private Marker mPreSceneBobaoMarker;
    private CityBean cityBean_marker;

    private String lastCityId = "";

    //当前所在城市 name
    private String lastCityName = "";
    private String currentCId = "0";
    private final Map<String, String> messagesCache;
    private final Map<String, String> messageshchCache;
    private List<Marker> myMarkerList;
    private MapAreaController mapAreaController;
    private WaterTypeBean.WaterTypeLevel level;
    private boolean isUseForSearch;
    //搜索关键字
    private String searchKey;
    private Set<String> pathIdsSet;
    private Set<String> idsSet;
    private final Handler handler;
    protected String replyCommentId;

    @Override
    public void onMapLoaded() {
        // isFirst only ever goes from true to false, on the first map load.
        if (isFirst) {
            isFirst = false;
        }
    }

    /**
     * 清除标注
     */
    private void clearMarker() {
        MarkerOptions op = new MarkerOptions();
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();
            op.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), false)));
            mPreMarker = null;
        }
        if (clickMarker != null) {
            clickMarker.hideInfoWindow();
            clickMarker.remove();
            clickMarker = null;
        }
    }


    @Override
    public void onMapClick(LatLng arg0) {
        // Mode 333 hands taps to the area controller and skips the marker cleanup below.
        if (showMode == 333) {
            if (mapAreaController != null) {
                mapAreaController.onMapClick(arg0);
            }
            return;
        }
        MarkerOptions op = new MarkerOptions();
        // The previously selected water point gets its normal, unselected icon back instead of
        // being removed. op is filled but never added to the map.
        if (mPreMarker != null) {
            mPreMarker.hideInfoWindow();
            op.position(mPreMarker.getPosition());
            mPreMarker.setIcon(BitmapDescriptorFactory.fromView(setIcon((WaterPointBean.PointWaterBean) mPreMarker.getObject(), false)));
            mPreMarker = null;
        }
        if (clickMarker != null) {
            clickMarker.hideInfoWindow();
            clickMarker.remove();
            clickMarker = null;
        }
        if (mPreBobaoMarker != null) {
            mPreBobaoMarker.hideInfoWindow();
            mPreBobaoMarker = null;
        }
        if (mPreSceneBobaoMarker != null) {
            mPreSceneBobaoMarker.hideInfoWindow();
            mPreSceneBobaoMarker = null;
        }
        // In modes 0, 4, 5, 6 and 7 a map tap only clears selections and adds no click marker.
        if (showMode == 0 ||
                showMode == 4 ||
                showMode == 5 ||
                showMode == 6 ||
                showMode == 7)
            return;
//        地图标注
        int iconWidth = getResources().getDimensionPixelSize(R.dimen.dp_25);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(arg0);
        markerOption.icon(BitmapDescriptorFactory.fromView(createMarkerView(iconWidth, R.drawable.icon_weilanindex_map_click)));
        clickMarker = aMap.addMarker(markerOption);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(clickMarker.getPosition()));
        LatLng latLng = clickMarker.getPosition();
        // The click marker stays on the map while the city lookup runs. If no city is found, it is
        // removed and a "no data" toast is shown. Otherwise the city is kept in cityBean_marker
        // for the info window, which is then opened.
        getCityByLatLng(latLng.latitude, latLng.longitude, cityBean -> {
            if (cityBean == null) {
                clickMarker.hideInfoWindow();
                clickMarker.remove();
                clickMarker = null;
                ToastUtils.show("暂无数据");
                return;
            }
            cityBean_marker = cityBean;
            clickMarker.showInfoWindow();
        });
    }


    private View createMarkerView(int iconWidth, int drawable) {
        // 标注图标
        ImageView img = new ImageView(getActivity());
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setImageResource(drawable);
        img.setLayoutParams(new ViewGroup.LayoutParams(iconWidth, iconWidth));

        return img;
    }


    @Override
    public void onCameraChange(CameraPosition camera) {
        if (camera != null) {
            mapScaleView.refreshScaleView(aMap);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (showMode == 333) {
            // A camera move caused by a user choosing a city only pushes that city to the area
            // controller. It does not re-read the zoom level or position. The flag is consumed
            // here, so the next move goes through the normal path.
            if (isUserSelectCity) {
                mapAreaController.setSpace(getSyncCity(), currentLevel, isQu, true);
                isUserSelectCity = false;
            } else {
                zoom = cameraPosition.zoom;
                int level = getNewZoomLevel2(zoom);
                // This is the same level-change reset as in originalOnCameraChangeFinisg, but only
                // the bobao layer is cleared, and addMarker is turned off before message 1 is
                // posted.
                if (currentLevel != level || isQu) {
                    handler.removeMessages(2);
                    handler.removeMessages(3);
                    clearBobaoMap();
                    lastCityId = "";
                    addMarker = false;
                    handler.sendEmptyMessageDelayed(1, 200);
                }
                getAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
                currentLevel = level;
                currZoom = zoom;
                Lat = cameraPosition.target.latitude;
                Lon = cameraPosition.target.longitude;
            }
            return;
        }
        // In search use, the map only records zoom, level and position and looks up the address.
        // No layers are cleared or reloaded.
        if (!isUseForSearch) {
            originalOnCameraChangeFinisg(cameraPosition);
        } else {
            zoom = cameraPosition.zoom;
            int level = getNewZoomLevel2(zoom);
            currentLevel = level;
            currZoom = zoom;
            Lat = cameraPosition.target.latitude;
            Lon = cameraPosition.target.longitude;
            getAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        }
    }

    private void originalOnCameraChangeFinisg(CameraPosition cameraPosition) {
        zoom = cameraPosition.zoom;
        int level = getNewZoomLevel2(zoom);
        // Everything drawn for the old level is dropped when the zoom level changes. It is also
        // dropped on every camera stop while isQu is true. Pending messages 2 and 3 are cancelled
        // first so they cannot redraw stale data, and message 1 is posted 200 ms later. The id
        // sets and the two message caches are cleared too, so the next level starts empty.
        if (currentLevel != level || isQu) {
            handler.removeMessages(2);
            handler.removeMessages(3);
            clearMap();
            clearBobaoMap();
            clearSceneMap();
//            这里不能保存 lastcityId ,切换模式要重新调 getCityWaterCount
            lastCityId = "";
            handler.sendEmptyMessageDelayed(1, 200);

            idsSet.clear();
            pathIdsSet.clear();
            messagesCache.clear();
            messageshchCache.clear();
        }
        if (level == 3) {
            isShowRedPhoto();
            if (showMode == 0 ||
                    showMode == 4 ||
                    showMode == 5 ||
                    showMode == 6 ||
                    showMode == 7) {
                // Only on entering level 3 from another level is the synced city reset to the
                // whole country and the count fetched. Later moves within level 3 just update the
                // synced city's coordinates to the camera target.
                if (currentLevel != level) {
                    currentCId = "0";
                    CityBean bean = new CityBean();
                    bean.setCityId("0");
                    bean.setCityName(getString(R.string.all_country));
                    setSyncCity(bean);
                    lastCityName = getString(R.string.all_country);
                    getCityWaterCount(currentCId, searchKey);
                    lastCityId = currentCId;
                }
                Space b = getSyncCity();
                b.setLatitude(cameraPosition.target.latitude);
                b.setLongitude(cameraPosition.target.longitude);
            } else {
                quanChina(level);
            }
        } else {
            getAddress(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        }
        // The new level, zoom and target are stored last, so the comparisons above still see the
        // previous level during this pass.
        currentLevel = level;
        currZoom = zoom;
        Lat = cameraPosition.target.latitude;
        Lon = cameraPosition.target.longitude;
    }

    public void quanChina(int level) {
        currentCId = "0";
        CityBean bean = new CityBean();
        bean.setCityId("0");
        bean.setCityName(getString(R.string.all_country));
        setSyncCity(bean, showMode);
        lastCityName = getString(R.string.all_country);
        // The count is fetched only when points are shown and the country id differs from the last
        // fetched city id. This avoids refetching on every camera stop at level 3.
        if (isPoint && !TextUtils.equals(lastCityId, currentCId)) {
            getCityWaterCount(currentCId, searchKey);
            lastCityId = currentCId;
        }
        // This reads the cameraPosition field, not a parameter, so that field must already be set
        // before quanChina is called.
        Space beans = getSyncCity();
        beans.setLatitude(cameraPosition.target.latitude);
        beans.setLongitude(cameraPosition.target.longitude);
    }

    @Override
    public boolean onPointClick(MultiPointItem multiPointItem) {
        // Only water-point items are handled; returning false lets other point types fall through.
        // A highlighted marker built with the selected icon is laid over the tapped point. It is
        // centered on the point and raised above others, and it replaces any previous highlight.
        if (multiPointItem.getObject() instanceof WaterPointBean.PointWaterBean) {
            if (mPreMarker != null) {
                mPreMarker.hideInfoWindow();
                mPreMarker.remove();
            }
            View view = setIcon((WaterPointBean.PointWaterBean) multiPointItem.getObject(), true);

            mPreMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .position(multiPointItem.getLatLng()));
            mPreMarker.setObject(multiPointItem.getObject());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(mPreMarker.getPosition()));
            mPreMarker.setToTop();
            mPreMarker.showInfoWindow();
            // Each highlight marker is also recorded in myMarkerList.
            myMarkerList.add(mPreMarker);
            return true;
        }
        return false;
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Wetland and cluster markers are handled by the area controller when one exists;
        // otherwise the click is consumed. WetBobao markers return false, so the map shows their
        // info window by default.
        if (marker.getObject() instanceof WetlandBean || marker.getObject() instanceof WetClusterBean) {
            if (mapAreaController != null)
                return mapAreaController.onMarkerClick(marker);
            else
                return true;
        } else if (marker.getObject() instanceof WetBobaoBean) {
            mPreBobaoMarker = marker;
            return false;
        } else if (marker.getObject() instanceof BobaoBean) {
            if (marker.getObject() == null) {
                mPreSceneBobaoMarker.hideInfoWindow();
                mPreSceneBobaoMarker = null;
                return false;
            }
            // Scene bobao markers are remembered so a later map tap can close their window. The
            // camera is centered on them and true is returned, because the window is opened here.
            mPreSceneBobaoMarker = marker;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
            mPreSceneBobaoMarker.showInfoWindow();
            return true;
        }
        return false;
    }

    private void intentDetails(ShareJuhe reportJuhe) {
        Intent intent = new Intent(getActivity(), HCH_RiverDetailActivity.class);
        intent.putExtra("Mid", reportJuhe.id);
        intent.putExtra("river_name", reportJuhe.name);
        intent.putExtra("lat", reportJuhe.latitude);
        intent.putExtra("lon", reportJuhe.longitude);
        getActivity().startActivity(intent);
    }

    @Override
    public View getInfoContents(Marker arg0) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null means the map uses no custom window. ShareJuhe and WetBobao markers use
        // this call to open a detail screen or dialog instead of showing a window.
        if (marker.getObject() instanceof WaterPointBean.PointWaterBean) {
            View pointInfoWindow;
            WaterPointBean.PointWaterBean pointWaterBean = (WaterPointBean.PointWaterBean) marker.getObject();
            //为黑水
            if (pointWaterBean.getWaterType() == WaterTypeBean.WaterType.FOUL) {
                pointInfoWindow = getBlackView(marker);
            }
//            饮用水源
            else if (pointWaterBean.getWaterType() == WaterTypeBean.WaterType.DRINKING) {
                pointInfoWindow = getDRINKINGView(marker);
                // Drinking-water windows are shifted by 12dp.
                pointInfoWindow.scrollBy(0, -(int) getResources().getDimension(R.dimen.dp_12));
            } else {
                pointInfoWindow = getWaterView(marker);
            }
            return pointInfoWindow;
        } else if (marker.getObject() instanceof ShareJuhe) {
            ShareJuhe reportJuhe = (ShareJuhe) marker.getObject();
            intentDetails(reportJuhe);
            return null;
        } else if (clickMarker != null && marker.getId().equals(clickMarker.getId())) {
            return getClickMarkerInfoWindow(marker);
        } else if (marker.getObject() instanceof WetBobaoBean) {
            setMarkerDialog(marker);
            return null;
        } else if (marker.getObject() instanceof BobaoBean) {
            View v = mInflater.inflate(R.layout.pop_bobao, null);
            setSceneBoBaoView(marker, v);
            return v;
        } else {
            // Any other marker gets a window only in mode 333, and only from the area controller.
            if (showMode == 333) {
                if (mapAreaController != null)
                    return mapAreaController.getInfoWindow(marker);
                else
                    return null;
            }
            return null;
        }

    }

    private BoBao_detailBean boBaoSceneDetailBean;//场景 博报详情

    /**
     * 场景 博报 详情
     */
    public void setSceneBoBaoView(final Marker marker, final View v) {
        ImageView img = v.findViewById(R.id.id_bobao_InfoWindow_img);
        final TextView temp_tv = v.findViewById(R.id.id_pop_bobao_temp);
        final ImageView comment = v.findViewById(R.id.id_pop_bobao_comment);
        final ImageView zan = v.findViewById(R.id.id_pop_bobao_zan);
        final ImageView tou = v.findViewById(R.id.id_pop_bobao_tou);
        final RelativeLayout pop_bobao_tou_linear = v.findViewById(R.id.id_pop_bobao_tou_linear);
        final BobaoBean bobaoBean = ((BobaoBean) marker.getObject());
        final String userId = PreferenceUtil.getUserId(getActivity());
        pop_bobao_tou_linear.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), OtherUserNewCenterCalendar.class);
            intent.putExtra("EXTRA_USERID", boBaoSceneDetailBean.getUserId());
            intent.putExtra("EXTRA_TAG", "TAG_DAY");
            startActivityForResult(intent, 263);
        });
        img.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), OtherUserCenterCalendar.class);
            // The share extra is added only when detail with a share id has arrived. Dates are
            // passed with "-" replaced by "/", so 2020-01-02 becomes 2020/01/02. The share id must
            // parse as an int.
            if(boBaoSceneDetailBean!=null&&boBaoSceneDetailBean.getShareId()!=null){
                intent.putExtra("EXTRA_USERID", boBaoSceneDetailBean.getUserId());
                ShareBean shareBean = new ShareBean();
                shareBean.id = Integer.parseInt(boBaoSceneDetailBean.getShareId());
                shareBean.uid = boBaoSceneDetailBean.getUserId();
                String neweTime = boBaoSceneDetailBean.getTime().replace("-", "/");
                shareBean.publishTime = neweTime;
                intent.putExtra("EXTRA_SHARE", shareBean);
            }
            intent.putExtra("EXTRA_TAB_TYPE", "0");
            intent.putExtra("EXTRA_TAG", "TAG_MONTH");
            startActivityForResult(intent, 263);
        });
        comment.setOnClickListener(view -> {
            if (PreferenceUtil.getLoginStatus(getActivity())) {
                // replyCommentId "0" marks a new top-level comment rather than a reply.
                replyCommentId = "0";
                Intent intent = new Intent(getActivity(), EditCommentActivity.class);
                intent.putExtra("shareid", bobaoBean.getShareId());
                intent.putExtra("isbobao", true);
                startActivityForResult(intent, 1);
                getActivity().overridePendingTransition(R.anim.alpha_in, 0);
            } else {
                LoginActivity.start(getActivity(), 261);
            }
        });
        zan.setOnClickListener(view -> {
            onFocusClick(zan, bobaoBean);
        });
        if (bobaoBean.getImg() != null) {
            ImageLoadManager.getInstance().displayCircleImage(getContext(), bobaoBean.getImg(), img);
        }
        ApiMapUtils.getBobao_detail(userId, bobaoBean.getShareId(), new BaseApi.INetCallback<BoBao_detailBean>() {
            @Override
            public void onSuccess(String sign, BoBao_detailBean boBao_detailBean) {
                // A null detail leaves the popup showing only the avatar image, and a failed
                // request changes nothing. The author header is shown only when a head image is
                // present.
                if (boBao_detailBean != null) {
                    boBaoSceneDetailBean = boBao_detailBean;
                    setTemp(boBao_detailBean, temp_tv);
                    setAqi(boBao_detailBean, v);
                    zan.setSelected(boBao_detailBean.isZan());
                    if (!TextUtils.isEmpty(boBao_detailBean.getTou())) {
                        pop_bobao_tou_linear.setVisibility(View.VISIBLE);
                        ImageLoadManager.getInstance().displayCircleImage(getContext(), boBao_detailBean.getTou(), tou);
                    } else {
                        pop_bobao_tou_linear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String sign, String msg) {

            }
        });
    }


    private void onFocusClick(ImageView zan, BobaoBean bobaoBean) {
        if (PreferenceUtil.getLoginStatus(getContext())) {
            // The like icon's selected state decides between adding and removing a like. Users who
            // are not logged in are sent to login instead.
            if (!zan.isSelected()) {
                addFocus(zan, bobaoBean);
            } else {
                removeFocus(zan, bobaoBean);
            }
        } else {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }


}
